/*
 * A RelativeLayout that inflates one image and plays a frame animation on it on demand;
 * stopAnimation has an effect only after startAnimation has run.
 */
package com.telbefen.yaoxiansheng.system.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telbefen.yaoxiansheng.R;

public class LoadingView extends RelativeLayout {
    private Context context;
    private AnimationDrawable frameAnimation;
    private ImageView loadingImage;

    public LoadingView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_loading, this);
        loadingImage = (ImageView) findViewById(R.id.loading_image);
        loadingImage.setBackgroundResource(R.drawable.loading_drawable);
    }

    public void startAnimation() {
        // The background set from loading_drawable must be an AnimationDrawable, or this cast
        // throws ClassCastException.
        frameAnimation = (AnimationDrawable) loadingImage.getBackground();
        frameAnimation.start();
    }

    public void stopAnimation() {
        // Before startAnimation, frameAnimation is null, so this does nothing.
        if (frameAnimation != null && frameAnimation.isRunning()) {
            frameAnimation.stop();
        }
    }
}
