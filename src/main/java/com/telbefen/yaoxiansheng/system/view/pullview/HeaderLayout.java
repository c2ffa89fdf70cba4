/*
 * A header or footer strip for the pull container, inflated from a layout with a text line, a
 * round progress ring showing an arrow, and an indeterminate progress bar. While dragging, the
 * container calls setProgress and setArrowState. As the threshold is crossed it calls
 * releaseToRefresh or pullToRefresh, during loading it calls refreshing, and it calls reset to
 * return to idle. The container passes in the state texts. The mode argument only chooses the
 * first arrow image.
 */
package com.telbefen.yaoxiansheng.system.view.pullview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;

public class HeaderLayout extends FrameLayout
{

    private final RoundProgressBar roundProgress;
    private final ProgressBar progressBar;
    private final TextView textView;
    
    private String pullHintText;
    private String loadingHintText;
    private String releaseText;
    private String idleText;
    private String refreshingText;
    
    /**
     * Two one-second linear rotations about the view centre, from 0 to -180 degrees and back;
     * fillAfter keeps the final angle once each one ends.
     */
    private final Animation rotateUpAnimation;
    private final Animation rotateDownAnimation;
    
    public HeaderLayout(Context context, int mode, String releaseText, String idleText, String refreshingText)
    {
        super(context);
        
        // inflate with this as root attaches the layout's views to this FrameLayout and returns
        // this, so the lookups below search its children.
        ViewGroup header = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.header, this);
        textView = (TextView)header.findViewById(R.id.pull_to_refresh_text);
        progressBar = (ProgressBar)header.findViewById(R.id.pull_to_refresh_progress);
        roundProgress = (RoundProgressBar)header.findViewById(R.id.pull_to_refresh_roundprogressbar);
        
        Interpolator interpolator = new LinearInterpolator();
        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setInterpolator(interpolator);
        rotateUpAnimation.setDuration(1000);
        rotateUpAnimation.setFillAfter(true);
        
        rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setInterpolator(interpolator);
        rotateDownAnimation.setDuration(1000);
        rotateDownAnimation.setFillAfter(true);
        loadResources();
        this.releaseText = releaseText;
        this.idleText = idleText;
        this.refreshingText = refreshingText;
        
        // Pull-up mode starts with the up arrow; any other value, MODE_BOTH included, gets the
        // pull-down arrow, which setArrowState may later replace.
        switch (mode)
        {
            case PullToRefreshBase.MODE_PULL_UP_TO_REFRESH:
                roundProgress.setImageResId(R.drawable.header_arrow_up);
                break;
            case PullToRefreshBase.MODE_PULL_DOWN_TO_REFRESH:
            default:
                roundProgress.setImageResId(R.drawable.header_arrow);
                break;
        }
    }
    
    public void setArrowState(int state, int pullDirection)
    {
        // The ring chooses its image from the state and direction without redrawing, so the new
        // arrow appears on the next draw.
        roundProgress.setImageForState(state, pullDirection);
    }
    
    public void setProgress(int progress)
    {
        roundProgress.setProgress(progress);
    }
    
    private void loadResources()
    {
        pullHintText = getContext().getString(R.string.pull_to_load);
        loadingHintText = getContext().getString(R.string.pull_loading);
    }
    
    public void reset()
    {
        // Back to idle: the ring is shown with zero progress, and the spinner is taken out of the
        // layout with GONE.
        textView.setText(idleText);
        roundProgress.setVisibility(View.VISIBLE);
        roundProgress.reset();
        progressBar.setVisibility(View.GONE);
    }
    
    public void releaseToRefresh()
    {
        textView.setText(releaseText);
    }
    
    public void setTextColor(int color)
    {
        textView.setTextColor(color);
    }
    
    public void refreshing()
    {
        textView.setText(refreshingText);
        // INVISIBLE keeps the ring's space, so the text does not shift while the spinner shows.
        roundProgress.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }
    
    public void pullToRefresh()
    {
        textView.setText(idleText);
    }
    
    
}
