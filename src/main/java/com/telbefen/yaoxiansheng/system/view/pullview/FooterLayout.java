/*
 * Builds a list footer row in code: a gray text centred in a RelativeLayout, with an animated
 * loading spinner at the right edge. The padding and spinner size come from dimension resources,
 * and three prompt strings are loaded at construction. reset shows the no-more text and hides the
 * spinner.
 */
package com.telbefen.yaoxiansheng.system.view.pullview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;

public class FooterLayout extends RelativeLayout
{
    
    private TextView textView;
    private LoadingImageView loadingView;
    
    /**
     * Loaded from string resources before any child view is built.
     */
    private String loadingText;
    private String resetText;
    private String noMoreText;
    
    private Context context;
    
    private int paddingSize;
    private int loaderSize;
    
    
    public FooterLayout(Context context)
    {
        super(context);
        this.context = context;
        initViews();
    }
    
    private void initViews()
    {
    	// Must run first, because the padding and spinner size used below are the values it loads.
    	loadResources();
        setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        // AbsListView.LayoutParams are used because the row is added to a ListView as a footer;
        // FILL_PARENT is the older name of MATCH_PARENT.
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        
        textView = new TextView(this.context);
        textView.setTextColor(Color.GRAY);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        textView.setLayoutParams(params);
        addView(this.textView);
        
        // LoadingImageView starts its frame animation in its constructor, so the spinner animates
        // from here on.
        loadingView = new LoadingImageView(this.context);
        // A fixed square in pixels, aligned right and centred vertically so it does not move the
        // centred text.
        params = new LayoutParams(loaderSize, loaderSize);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        loadingView.setLayoutParams(params);
        addView(loadingView);
        
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
    }
    
    private void loadResources()
    {
    	noMoreText = context.getString(R.string.prompt_no_more);
    	resetText = context.getString(R.string.pull_to_load);
    	loadingText = context.getString(R.string.pull_loading);
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        paddingSize = getResources().getDimensionPixelOffset(R.dimen.footer_padding);
        loaderSize = getResources().getDimensionPixelOffset(R.dimen.footer_loader_size);
    }
    
    /**
     * The row is shown only when the list has no more data, so it says so; the spinner is hidden
     * with INVISIBLE and keeps its space in the row.
     */
    public void reset()
    {
        textView.setText(noMoreText);
        loadingView.setVisibility(View.INVISIBLE);
    }
    
    
}
