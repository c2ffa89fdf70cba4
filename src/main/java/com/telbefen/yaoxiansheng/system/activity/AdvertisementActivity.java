/*
 * Splash screen that shows an advertisement image passed in the launch extras, or moves on at once
 * when there is none. initViews builds the ImageBean from the "adimage" extra, and initData finds
 * the image view. initListeners then adds any saved "adurl" value and calls showAdOrSkip, so the
 * two earlier steps must already have run. With an image, the runnable r is posted two seconds
 * later, and onDestroy removes it so it cannot fire after the screen is gone.
 */
package com.telbefen.yaoxiansheng.system.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.bean.ImageBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.StringUtils;

/**
 * 欢迎启动页
 */
public class AdvertisementActivity extends BaseActivity {

    private ImageView adImage;

    private ImageBean adModel;
    boolean isGuideShown = false;
    //延迟2秒
    private Handler handler = new Handler();
    /**
     * Posted two seconds after the ad image is requested. The same instance is passed to
     * removeCallbacks in onDestroy, which only cancels posts of this exact object.
     */
    private Runnable r = new AdvertisementNavigator(this);

    /**
     * 有广告图时显示广告，否则直接跳转
     */
    private void showAdOrSkip() {
        // Read from the same preference key that GuideActivity sets to true, so without an ad the
        // guide opens only until it has been shown once.
        isGuideShown = Tapplication.spHelper.getBoolean(LoadingActivity.GUIDE_SHOWN_KEY, false);
        if (!StringUtils.isNullOrEmpty(adModel.getCImg())) {
            Glide.with(this).load(adModel.getCImg()).centerCrop().into(adImage);
            handler.postDelayed(r, 2000);
        } else {
            if (isGuideShown) {
                Bundle bundle = new Bundle();
                ActivityLauncher.startActivityAndFinish(this, MainActivity.class);
            } else {
                ActivityLauncher.startActivityAndFinish(this, GuideActivity.class);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        adModel = new ImageBean();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String imgUrl = bundle.getString("adimage");
            adModel.setCImg(imgUrl);
        }
    }

    @Override
    protected void initData() {
        adImage = (ImageView) findViewById(R.id.adImageView);
    }

    @Override
    protected void initListeners() {
        String urlStr = Tapplication.spHelper.getString("adurl", "");
        if (!StringUtils.isNullOrEmpty(urlStr)) {
            adModel.setImgUrl(urlStr);
        }
        showAdOrSkip();
    }

    @Override
    protected void initTitle() {
        adImage.setOnClickListener(new AdvertisementClickListener(this));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(r);
        super.onDestroy();
    }


}
