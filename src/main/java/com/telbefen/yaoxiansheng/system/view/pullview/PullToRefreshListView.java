/*
 * A concrete pull container whose content is a FooterListView carrying the platform list id; when
 * inflated from XML without a mode it allows both pull directions. It maps the container's footer
 * hooks onto the list's own footer row: showFooter adds the row and scrolls to the last position,
 * and hideFooter leaves it removed. Size changes go to an optional listener and also schedule a
 * task on a handler 100 ms later.
 */
package com.telbefen.yaoxiansheng.system.view.pullview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ContextMenu;

public class PullToRefreshListView extends AbsListPullBase<FooterListView>
{
    
    /**
     * Public, static and mutable: changing it affects every instance inflated afterwards without a
     * mode attribute.
     */
    public static int defaultMode = MODE_BOTH;
    
    private final int mode2 = MODE_PULL_DOWN_TO_REFRESH;
    
    /**
     * The same object as contentView; it is assigned while the superclass constructor runs
     * createContentView.
     */
    private FooterListView listView;
    private OnSizeChangedListener sizeChangedListener;
    
    
    public PullToRefreshListView(Context context)
    {
        super(context);
    }
    
    public PullToRefreshListView(Context context, int mode)
    {
        super(context, mode);
    }
    
    public PullToRefreshListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    /**
     * Field initialisers run after the superclass constructor returns, so this is still null
     * during createContentView.
     */
    Handler handler2 = new UiHandler(this);
    
    @Override
    protected FooterListView createContentView(Context context, AttributeSet attrs)
    {
        return init(context, attrs);
    }
    
    protected final FooterListView init(Context context, AttributeSet attrs)
    {
        listView = new FooterListView(context);
        // android.R.id.list is the id that ListActivity and ListFragment look up.
        listView.setId(android.R.id.list);
        return listView;
    }
    
    /**
     * The lists page, so pulling up loads more unless the layout sets another mode.
     */
    @Override
    protected int getDefaultMode()
    {
        return defaultMode;
    }
    
    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo()
    {
        return super.getContextMenuInfo();
    }
    
    @Override
    protected void showFooter()
    {
        ((FooterListView)getContentView()).addFooter();
        FooterListView view = null;
        if (getContentView() instanceof FooterListView)
        {
            view = (FooterListView)getContentView();
        }
        if (view != null)
        {
            view.addFooter();
            // getCount includes the footer, so selecting the last position scrolls the footer row
            // into view.
            view.setSelection(view.getCount() - 1);
        }
    }
    
    @Override
    protected void hideFooter()
    {
        ((FooterListView)getContentView()).addFooter();
        FooterListView view = null;
        if (getContentView() instanceof FooterListView)
        {
            view = (FooterListView)getContentView();
        }
        if (view != null)
        {
            view.removeFooter();
        }
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        if (sizeChangedListener != null)
        {
            sizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
        // The listener is told synchronously first, and the task then runs 100 ms later on
        // handler2.
        handler2.postDelayed(new PostSizeChangeTask(this), 100);
        super.onSizeChanged(w, h, oldw, oldh);
    }
    
    
    
}
