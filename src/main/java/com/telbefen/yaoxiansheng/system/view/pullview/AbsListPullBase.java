/*
 * Adapts the pull container to list-type content by deciding whether the list sits at its top edge
 * (for pulling down) or its bottom edge (for pulling up). It makes this decision by inspecting the
 * first and last visible child rows. Every constructor registers this view as the list's scroll
 * listener. Each scroll callback first feeds a load-more trigger and is then passed on to an
 * optional second listener. The list is wrapped in a frame that takes the height left in the
 * vertical layout.
 */
package com.telbefen.yaoxiansheng.system.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class AbsListPullBase<T extends AbsListView> extends
    PullToRefreshBase<T> implements OnScrollListener
{
    
    /**
     * Receives each onScroll and onScrollStateChanged call after this class has handled it; when
     * null, nothing is forwarded.
     */
    private OnScrollListener scrollListener;
    /**
     * Called from onScroll when the list's end comes into view; when null, no load-more check runs
     * and lastTriggerPosition is only cleared.
     */
    private OnLoadMoreListener loadMoreListener;
    
    private FrameLayout contentContainer;
    /**
     * First visible position recorded at the last load-more trigger, or -1 when none is pending;
     * it keeps the callback from firing again for the same position.
     */
    private int lastTriggerPosition = -1;
    
    
    public AbsListPullBase(Context context)
    {
        super(context);
        // The registration needs contentView, which the superclass constructor creates through
        // createContentView, so it can only happen after super returns.
        contentView.setOnScrollListener(this);
    }
    
    public AbsListPullBase(Context context, int mode)
    {
        super(context, mode);
        contentView.setOnScrollListener(this);
    }
    
    public AbsListPullBase(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        contentView.setOnScrollListener(this);
    }
    
    private boolean updateScroll()
    {
        // True when the list can be pulled down: an empty list, or position 0 shown first with its
        // row not above the list's top. For example, with the list top at 0, a first row at top -5
        // (partly scrolled off) gives false.
        if (contentView.getCount() == 0)
        {
            return true;
        }
        
        if (contentView.getFirstVisiblePosition() != 0)
        {
            return false;
        }
        
        final View child = contentView.getChildAt(0);
        if (child != null)
        {
            return child.getTop() >= contentView.getTop();
        }
        
        // A missing first child, such as before the first layout, counts as not at the top.
        return false;
    }
    
    /**
     * 判断ListView滚动到底
     * @return true: listView滚动到底
     *           false: listView没有滚动到底
     */
    private boolean canPull()
    {
        // An empty list counts as at the bottom. Otherwise the last adapter position must be
        // visible and its row's bottom within the list's bottom. The index turns the adapter
        // position into a child index: last position 19 with first visible 12 reads child 7.
        boolean canPull = true;
        int count = contentView.getCount();
        int lastVisiblePosition = contentView.getLastVisiblePosition();
        
        if (count != 0)
        {
            if (lastVisiblePosition == count - 1)
            {
                int index = lastVisiblePosition - contentView.getFirstVisiblePosition();
                
                View lastVisiableChild = contentView.getChildAt(index);
                if (lastVisiableChild != null)
                {
                    return lastVisiableChild.getBottom() <= contentView.getBottom();
                }
            }
            // Reached when the last position is not visible or its child view is missing.
            canPull = false;
        }
        return canPull;
    }
    
    @Override
    protected void addContentView(Context context, T contentView)
    {
        // The frame gets height 0 with weight 1, so it takes whatever height the header and footer
        // strips leave in the vertical LinearLayout.
        contentContainer = new FrameLayout(context);
        contentContainer.addView(contentView, FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT);
        
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
    }
    
    @Override
    public boolean canPullDown()
    {
        return updateScroll();
    }
    
    @Override
    public boolean canPullUp()
    {
        return canPull();
    }
    
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
        int totalItemCount)
    {
        // Fires once per distinct firstVisibleItem while the last item is visible, and
        // visibleItemCount > 0 excludes empty lists. For example, 20 items with 8 shown from 12
        // fire once and record 12; lastTriggerPosition is reset once the end leaves view.
        if (loadMoreListener != null && visibleItemCount > 0
            && (firstVisibleItem + visibleItemCount == totalItemCount)
            && firstVisibleItem != lastTriggerPosition)
        {
            lastTriggerPosition = firstVisibleItem;
            loadMoreListener.onLoadMore();
        }
        else if (firstVisibleItem + visibleItemCount != totalItemCount)
        {
            lastTriggerPosition = -1;
        }
        // Forwarding happens on every call, after the load-more check.
        if (scrollListener != null)
        {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
    
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        if (scrollListener != null)
        {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }
    
}
