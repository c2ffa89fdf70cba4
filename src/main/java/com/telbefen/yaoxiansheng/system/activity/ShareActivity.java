/*
 * Builds a post that shares a coupon (shareType 5) or a meal (shareType 6). The type and its data
 * object come from intent extras keyed by string resources. initViews reads the extras, initData
 * finds the views, initListeners starts a beacon scan and fills the coupon or meal preview while
 * setting targetId, and initTitle wires the publish and close buttons. Publishing goes through
 * ShareConfirmListener to submitShow, whose result is handled by ShareResultCallback. The back key
 * and the close button both go through confirmExit, and the scan is stopped in onDestroy.
 */
package com.telbefen.yaoxiansheng.system.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.show.service.ShowService;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.BeaconScanner;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;

/**
 * 分享界面：主要用于用户：分享广告、优惠券、餐品信息进行分享
 */
public class ShareActivity extends BaseActivity {


    // View
    TitleView titleView;
    /**
     * Package-visible so ShareConfirmListener can read the typed text.
     */
    EditText inputEdit;
    /**
     * Set from the trimmed input just before submitShow sends it.
     */
    String content;

    private TextView shareTitle, shareContent, businessNameText, scopeText, useTimeText, mealName;//优惠券标题,内容
    private RelativeLayout couponLayout;//优惠券背景
    private LinearLayout couponContainer, mealContainer;//优惠券容器,餐品容器
    private ImageView mealImage;


    // 基础信息
    private int shareType = 0;
    /**
     * Cast to CouponBean for type 5 or MealBean for type 6 in initListeners, according to
     * shareType.
     */
    private Object shareData;
    /**
     * Empty by default; sent as the last three text values in submitShow.
     */
    String extraA = "", extraB = "", extraC = "";
    /**
     * Stays null unless shareData was present for type 5 or type 6.
     */
    private String targetId;

    // Object
    private BeaconScanner beaconScanner;

    private void bindCoupon(CouponBean coupon) {
        // As loaded, index 0 is green, 1 is blue and 2 is purple.
        Drawable[] backgroundDrawable = new Drawable[]{
                getResources().getDrawable(R.mipmap.share_coupon_green_bg),
                getResources().getDrawable(R.mipmap.share_coupon_blue_bg),
                getResources().getDrawable(R.mipmap.share_coupon_purple_bg)
        };


        // Type 1 uses blue, type 2 green and type 3 purple. Types 1 and 2 format the conditions
        // into the collect string, while type 3 shows them as they are. Any other type leaves the
        // background, title and content untouched, but still sets the time, business name and
        // scope.
        switch (coupon.getType()) {

            case 1:
                couponLayout.setBackgroundDrawable(backgroundDrawable[1]);
                shareTitle.setText(String.format(getString(R.string.share_coupon_collect_number), coupon.getConditions()));
                shareContent.setText(buildTitleSpan(1, coupon.getCashDiscount()));
                break;
            case 2:
                couponLayout.setBackgroundDrawable(backgroundDrawable[0]);
                shareTitle.setText(String.format(getString(R.string.share_coupon_collect_number), coupon.getConditions()));
                shareContent.setText(buildTitleSpan(2, coupon.getCashDiscount()));
                break;
            case 3:
                couponLayout.setBackgroundDrawable(backgroundDrawable[2]);
                shareTitle.setText(coupon.getConditions());
                shareContent.setText(buildTitleSpan(3, coupon.getCashDiscount()));
                break;
        }

        useTimeText.setText(String.format(getString(R.string.coupon_valid_date), coupon.getUseTime()));
        businessNameText.setText(coupon.getBusinessName());
        scopeText.setText(coupon.getScope());

    }

    /**
     * Returns null for a couponType outside 1 to 3; the enlarged size is text_font_16 in pixels.
     */
    private SpannableString buildTitleSpan(int couponType, String contentString) {
        SpannableString result = null;
        AbsoluteSizeSpan spSize = new AbsoluteSizeSpan(getResources()
                .getDimensionPixelSize(R.dimen.text_font_16));
        switch (couponType) {
            case 1:
            case 3:
                result = new SpannableString(String.format(
                        getString(R.string.share_coupon_content),
                        contentString));
                // Types 1 and 3 enlarge everything from index 1 to the end. Example: a formatted
                // string of length 5 enlarges characters 1 to 4 and leaves character 0 at normal
                // size.
                result.setSpan(spSize, 1, result.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 2:
                result = new SpannableString(String.format(
                        getString(R.string.share_coupon_zhe_content),
                        contentString));
                // Type 2 enlarges only the first character, covering range 0 to 1.
                result.setSpan(spSize, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                break;

        }
        return result;
    }

    final void submitShow() {
        // Needs a non-null Tapplication.userInfo and the content set by ShareConfirmListener; the
        // eight blank strings fill slots this screen does not use.
        new ShowService().addShow(Tapplication.userInfo.getUserId(), content,
                shareType, targetId
                , "", ""
                , "", "", "", "", "", "", extraA, extraB, extraC, new ShareResultCallback(this));
    }

    final void confirmExit() {
        // Asks before leaving; ShareExitDialogCallback closes the screen when it is called.
        DialogUtils.showAlertDialog(this, null, getString(R.string.quit_share_activity), getString(R.string.cancel), getString(R.string.enter), new ShareExitDialogCallback(this));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();

        Bundle shareInfo = intent.getExtras();
        // Without extras, shareType stays 0 and shareData stays null, so neither preview is shown.
        if (shareInfo != null) {
            shareType = shareInfo.getInt(getString(R.string.share_type));
            shareData = shareInfo.getSerializable(getString(R.string.share_data));
            Logger.debug("ShareUtil1==" + shareData);

        }

    }

    @Override
    protected void initData() {
        titleView = (TitleView) findViewById(R.id.show_top_bar);
        inputEdit = (EditText) findViewById(R.id.show_content);
        shareTitle = (TextView) findViewById(R.id.share_coupon_title);
        shareContent = (TextView) findViewById(R.id.share_coupon_content);
        businessNameText = (TextView) findViewById(R.id.coupon_business_name);
        scopeText = (TextView) findViewById(R.id.coupon_use_scope);
        couponLayout = (RelativeLayout) findViewById(R.id.share_coupon_layout);
        useTimeText = (TextView) findViewById(R.id.coupon_use_time);
        couponContainer = (LinearLayout) findViewById(R.id.shop_live_layout);

        mealImage = (ImageView) findViewById(R.id.sale_photo);
        mealName = (TextView) findViewById(R.id.live_shop_name);
        mealContainer = (LinearLayout) findViewById(R.id.meal_share_layout);


    }

    @Override
    protected void initListeners() {
        // The scan starts before the preview is built and runs until onDestroy.
        beaconScanner = new BeaconScanner(this);
        beaconScanner.startScan(new ShareBeaconCallback(this));
        //优惠券
        if (shareType == 5) {//分享优惠券
            // The coupon container is made visible even when shareData is null, leaving its fields
            // unfilled.
            couponContainer.setVisibility(View.VISIBLE);
            if (shareData != null) {
                CouponBean coupon = (CouponBean) shareData;
                targetId = coupon.getCouponId();
                Logger.debug("share  coupon   =========>" + coupon.toString());

                bindCoupon(coupon);
            }
        } else if (shareType == 6) {//分享餐品
            mealContainer.setVisibility(View.VISIBLE);
            if (shareData != null) {
                MealBean meal = (MealBean) shareData;
                targetId = meal.getId();

                //显示详细信息
                mealName.setText(meal.getTheme());
                if (!StringUtils.isNullOrEmpty(meal.getImages())) {

                    // Images are comma-separated and only the first is shown, prefixed with
                    // Tapplication.fileUrl; for example, "a.jpg,b.jpg" loads fileUrl + "a.jpg".
                    // Glide caches with DiskCacheStrategy.ALL and shows default_img while loading.
                    String[] imageGroup = meal.getImages().split(",");
                    Glide.with(this).load(Tapplication.fileUrl+imageGroup[0]).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(
                            R.mipmap.default_img).into(mealImage);

                }
            }
        }
    }

    @Override
    protected void initTitle() {
        titleView.setRightButton(R.string.publish,new ShareConfirmListener(this));
        titleView.setLeftButton(R.mipmap.title_close,new ShareDialogOpenListener(this));
    }

    @Override
    protected void onDestroy() {
        // The scan is stopped before super.onDestroy.
        beaconScanner.stopScan();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean doSupper = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // super is not called for the back key, so the screen does not close on its own;
            // confirmExit asks first.
            doSupper = false;
            confirmExit();

        } else {
            doSupper = super.onKeyDown(keyCode, event);
        }
        return doSupper;
    }


}
