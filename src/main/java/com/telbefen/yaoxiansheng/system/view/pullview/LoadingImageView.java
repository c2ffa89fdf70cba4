/*
 * An ImageView that sets the common_loading frame animation as its background and starts it in the
 * constructor, so each instance animates as soon as it exists.
 */
package com.telbefen.yaoxiansheng.system.view.pullview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.telbefen.yaoxiansheng.R;

public class LoadingImageView extends ImageView
{
    
    /**
     *
     * @param context 当前应用上下文
     */
    public LoadingImageView(Context context)
    {
        super(context);
        startLoadingAnimation(context);
    }
    
    /**
     *
     * @param context 当前应用上下文
     */
    private void startLoadingAnimation(Context context)
    {
        setBackgroundResource(R.anim.common_loading);
        // getBackground returns the drawable built from that resource; the cast holds only when
        // the resource is an animation list.
        AnimationDrawable animationDrawable = (AnimationDrawable)getBackground();
        animationDrawable.start();
    }
    
}
