/*
 * Shows one meal's detail: it fetches the meal using the "mealid" extra and the logged-in user's
 * id, and bindMeal fills the header, participant avatars, info rows and phone row from the
 * returned MealBean. The status code decides which of the four bottom buttons is visible and
 * whether the phone row can be tapped to dial. Clicks on the action buttons send a join request
 * for currentMeal, or open the login screen for a user who is not enabled. The detail is fetched
 * again when the kick-meal broadcast arrives, so the same binding code runs on every refresh.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.meal.model.MealUser;
import com.telbefen.yaoxiansheng.meal.request.MealRequest;
import com.telbefen.yaoxiansheng.show.activity.PersonalAlbumActivity;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.RoundedCornerTransformation;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.image.ImageBrowseActivity;
import com.telbefen.yaoxiansheng.system.view.TitleView;

import java.util.ArrayList;

/**
 * 饭局信息页面
 * Description :
 */

public class MealInfoActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Optional info rows. bindMeal hides each row when its text is empty, and it draws the second
     * row's text struck through.
     */
    private RelativeLayout strikePriceLayout, firstInfoLayout, thirdInfoLayout;
    private TextView strikePriceText, firstInfoText, thirdInfoText;

    private TitleView titleView;
    private ImageView coverImage, avatarImage;
    /**
     * Several text views hold other data than their names suggest: countText shows the location,
     * priceText the join count, timeText the business name, summaryText the date and moneyText the
     * phone number.
     */
    private TextView nameText, detailText, priceText, summaryText, countText, timeText, moneyText;
    private TextView statusText, bottomLeftText, bottomRightText, extraText;
    private LinearLayout participatorLayout, actionLayout;
    private RelativeLayout moneyLayout;
    private Button primaryButton, secondaryButton, tertiaryButton, quaternaryButton;
    private LinearLayout extraLayout;

    /**
     * Shared service used for detail fetches. It is created in initListeners, so requestMealDetail
     * fails if it is called before that.
     */
    private MealRequest mealService;
    /**
     * bindMeal fills this bundle with the meal id under "mealid" and the participant list under
     * "participators".
     */
    private Bundle mealParams;

    /**
     * Read from the "mealid" extra. It stays null when the activity starts without extras, and the
     * null is still sent with the detail request.
     */
    private String mealId; //饭局id
    /**
     * currentMeal is created empty in initListeners, and onClick and sendJoinMealRequest read it;
     * mealBean comes from the "mealbean" extra and is not read again in this class.
     */
    MealBean currentMeal, mealBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mealinfo;
    }

    @Override
    protected void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        String action = intent.getAction();
        // Only the kick-meal action triggers a refetch. The same meal id and current user id are
        // sent again, so the page is rebound with fresh status and participants.
        if (TextUtils.equals(action, "com.tentinet.telbefen.receive_kick_meal")) {
            requestMealDetail(mealId, Tapplication.userInfo.getUserId());
        }
    }

    @Override
    protected void initViews() {
        // Extras are optional here; without them mealId and mealBean stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mealId = bundle.getString("mealid");
            mealBean = (MealBean) bundle.getSerializable("mealbean");
        }
    }

    @Override
    protected void initData() {
        titleView = (TitleView) findViewById(R.id.title);
        coverImage = (ImageView) findViewById(R.id.image_meal_cover);
        nameText = (TextView) findViewById(R.id.text_meal_name);
        avatarImage = (ImageView) findViewById(R.id.image_avatar);
        detailText = (TextView) findViewById(R.id.text_user_info);
        priceText = (TextView) findViewById(R.id.text_price);
        summaryText = (TextView) findViewById(R.id.text_summary);

        countText = (TextView) findViewById(R.id.text_count);
        timeText = (TextView) findViewById(R.id.text_time);
        bottomLeftText = (TextView) findViewById(R.id.text_bottom_left_info);
        statusText = (TextView) findViewById(R.id.text_status);
        bottomRightText = (TextView) findViewById(R.id.text_bottom_right_info);
        extraText = (TextView) findViewById(R.id.text_extra);
        moneyText = (TextView) findViewById(R.id.text_money);

        moneyLayout = (RelativeLayout) findViewById(R.id.layout_money);
        participatorLayout = (LinearLayout) findViewById(R.id.layout_participator);
        //底部按钮
        tertiaryButton = (Button) findViewById(R.id.button_third);
        quaternaryButton = (Button) findViewById(R.id.button_forth);
        secondaryButton = (Button) findViewById(R.id.button_second);
        primaryButton = (Button) findViewById(R.id.button_main);
        actionLayout = (LinearLayout) findViewById(R.id.layout_action);
        extraLayout = (LinearLayout) findViewById(R.id.layout_extra_info);

        firstInfoLayout = (RelativeLayout) findViewById(R.id.layout_one);
        firstInfoText = (TextView) findViewById(R.id.text_one);
        strikePriceLayout = (RelativeLayout) findViewById(R.id.layout_two);
        strikePriceText = (TextView) findViewById(R.id.text_two);
        thirdInfoLayout = (RelativeLayout) findViewById(R.id.layout_three);
        thirdInfoText = (TextView) findViewById(R.id.text_three);
    }

    @Override
    protected void initListeners() {
        // Depends on initData having assigned titleView. The detail request is issued last, so the
        // service, currentMeal and mealParams all exist before it goes out.
        mealService = new MealRequest();
        currentMeal = new MealBean();
        titleView.setTitleText(R.string.activity_title_mealinfo);
        mealParams = new Bundle();
        requestMealDetail(mealId, Tapplication.userInfo.getUserId());
    }

    @Override
    protected void initTitle() {
        titleView.showBackButton();
        titleView.setRightImageButton(R.mipmap.icon_share, new MealInfoShareClickListener(this));
        primaryButton.setOnClickListener(this);
        secondaryButton.setOnClickListener(this);
        quaternaryButton.setOnClickListener(this);
        coverImage.setOnClickListener(this);
        moneyLayout.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 with RESULT_OK passes the returned "mealbean" on unchanged as this
        // activity's own result and closes the activity. If data or its extras are null the
        // activity stays open. The super call runs in every case.
        if (requestCode == 10 && RESULT_OK == resultCode) {
            if (data != null && data.getExtras() != null) {
                MealBean bean = (MealBean) data.getSerializableExtra("mealbean");
                Intent intent = new Intent();
                intent.putExtra("mealbean", bean);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_meal_cover:
                // currentMeal.getImages() is a comma-separated list; showImages does nothing when
                // it is null or empty.
                showImages(currentMeal.getImages());
                break;
            case R.id.image_avatar:
                if (Tapplication.userInfo.isEnabled()) {
                    Bundle bundle = new Bundle();
                    // The sponsor id is joined to an empty string so it can go into the bundle as
                    // a String. The album screen is started with request code 9.
                    bundle.putString(getString(R.string.mine_share_user_id), "" + currentMeal.getSponsorId());
                    bundle.putString(getString(R.string.mine_share_user_avatar), currentMeal.getSponsorPortrait());
                    ActivityLauncher.startActivityWithBundleForResult(this, PersonalAlbumActivity.class, bundle, 9);
                } else {
                    // Users who are not enabled go to login with a plain start, not the clear-top
                    // start used by the join buttons.
                    ActivityLauncher.startActivity(this, LoginActivity.class);
                }
                break;
            case R.id.layout_money:
                // Reached only while the row is clickable, which applyMealButtons controls per
                // status. The dialog shows the unmasked number, and DialPhoneListener is passed as
                // its listener.
                DialogUtils.showAlertDialog(this, "", currentMeal.getPhoneNum(), getString(R.string.activity_title_cancel),
                        getString(R.string.activity_title_call_phone),
                        new DialPhoneListener(this));
                break;
            case R.id.button_main:
            // All three listened action buttons do the same thing: they join for enabled users and
            // otherwise open login with the clear-top start.
            case R.id.button_forth:
            case R.id.button_second:
                if (Tapplication.userInfo.isEnabled()) {
                    sendJoinMealRequest();
                } else {
                    ActivityLauncher.startActivityClearTop(this, LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    private void sendJoinMealRequest() {
        // Sends currentMeal's id, so the join targets whatever meal currentMeal holds at click
        // time.
        new MealRequest().fetchJoinMeal(Tapplication.userInfo.getUserId(),
                currentMeal.getId(), new JoinMealCallback(this));
    }

    /**
     * All four buttons are set to GONE first, so a refresh never leaves a button from the previous
     * status showing; then at most one is shown. For example, status 5 shows only secondaryButton,
     * status 8 shows none, and an unlisted status such as 7 shows primaryButton with whatever
     * background it already had.
     */
    void applyMealState(int status) {
        Logger.debug(" meal state==>>" + status);
        tertiaryButton.setVisibility(View.GONE);
        primaryButton.setVisibility(View.GONE);
        secondaryButton.setVisibility(View.GONE);
        quaternaryButton.setVisibility(View.GONE);
        switch (status) {
            case 1:
                primaryButton.setVisibility(View.VISIBLE);
                // Statuses 1, 9 and 10 share primaryButton and differ only in background color, so
                // the color is set again on each of these branches.
                primaryButton.setBackgroundColor(getResources().getColor(R.color.meal_state_primary));
                break;
            case 2:
            case 5:
                secondaryButton.setVisibility(View.VISIBLE);
                break;
            case 3:
                tertiaryButton.setVisibility(View.VISIBLE);
                break;
            case 4:
            case 6:
                quaternaryButton.setVisibility(View.VISIBLE);
                break;
            case 8:
                break;
            case 9:
            case 10:
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setBackgroundColor(getResources().getColor(R.color.meal_state_closed));
                break;
            default:
                primaryButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void requestMealDetail(String mealid, String userid) {
        // MealInfoLoadCallback handles the response and receives this activity and the requested
        // id.
        mealService.fetchShakeMealInfo(mealid, userid, new MealInfoLoadCallback(this, mealid));
    }

    /**
     * 饭局查看照片
     *
     * @param photos
     */
    private void showImages(String photos) {
        // Example: "a.jpg,b.jpg" becomes two URLs, Tapplication.fileUrl + "a.jpg" and
        // Tapplication.fileUrl + "b.jpg".
        if (!StringUtils.isNullOrEmpty(photos)) {
            ArrayList<String> strings = new ArrayList<>();
            String[] products = photos.split(",");
            for (int i = 0; i < products.length; i++) {
                strings.add(Tapplication.fileUrl + products[i]);
            }
            // The URLs travel through the shared static Tapplication.recentSearches list rather
            // than the bundle. Clearing it first drops any earlier set, so only this meal's images
            // remain. The bundle carries only the multi flag.
            Tapplication.recentSearches.clear();
            Tapplication.recentSearches.addAll(strings);
            Tapplication.selectedIndex = 1;
            Bundle bundle = new Bundle();
            bundle.putBoolean(getString(R.string.key_browse_image_multi), false);
            ActivityLauncher.startActivityWithBundle(this, ImageBrowseActivity.class, bundle);
        }
    }

    /**
     * 显示参与人列表
     *
     * @param list
     */
    private void showParticipatorAvatars(ArrayList<MealUser> list) {
        // Clearing first lets bindMeal run on every refresh without stacking duplicate avatars; an
        // empty list hides the whole row.
        participatorLayout.removeAllViews();
        if (list.size() == 0) {
            participatorLayout.setVisibility(View.GONE);
        } else {
            participatorLayout.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.size() > 0 && i < list.size()) {
                RelativeLayout relativeLayout = new RelativeLayout(this);
                ImageView imageView = new ImageView(this);
                // Each avatar gets id i+100 and its badge id i+200. The badge's ALIGN_RIGHT and
                // ALIGN_BOTTOM rules point at the avatar inside the same RelativeLayout, which
                // pins the badge to the avatar's bottom-right corner.
                imageView.setId(i + 100);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        getResources().getDimensionPixelOffset(R.dimen.albumImageSize),
                        getResources().getDimensionPixelOffset(R.dimen.albumImageSize));
                imageView.setLayoutParams(layoutParams);
                Glide.with(this).load(Tapplication.fileUrl + list.get(i).getPortrait())
                        .placeholder(ContextCompat.getDrawable(this, R.mipmap.icon_avatar_default))
                        .transform(new RoundedCornerTransformation(this, 1000))
                        .into(imageView);
                relativeLayout.addView(imageView);
                LinearLayout.LayoutParams paramsI = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // The right margin spaces each avatar cell from the next one in
                // participatorLayout.
                paramsI.rightMargin = getResources().getDimensionPixelSize(R.dimen.dim12);
                // User type 2 gets no badge, type 0 gets the male icon, and every other type gets
                // the female icon. For example, types 0, 2, 1 give male, none, female.
                if (2 != list.get(i).getUserType()) {
                    RelativeLayout.LayoutParams paramsSex = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    paramsSex.addRule(RelativeLayout.ALIGN_RIGHT, i + 100);
                    paramsSex.addRule(RelativeLayout.ALIGN_BOTTOM, i + 100);
                    ImageView imageSex = new ImageView(this);
                    imageSex.setId(i + 200);
                    imageSex.setImageResource(list.get(i).getUserType() == 0 ? R.mipmap.icon_male : R.mipmap.icon_female);
                    imageSex.setLayoutParams(paramsSex);
                    relativeLayout.addView(imageSex);
                }
                participatorLayout.addView(relativeLayout, paramsI);
                final UserBean mealUser = list.get(i);
                // Only the avatar image is clickable, and each listener holds its own participant.
                imageView.setOnClickListener(new MealAlbumClickListener(this, mealUser));
            }
        }
    }

    final void bindMeal(MealBean data) {
        applyMealState(data.getStatus());
        // 显示参与人
        showParticipatorAvatars(data.getParticipants());
        // 显示饭局封面
        String products[] = data.getImages().split(",");
        Glide.with(this).load(Tapplication.fileUrl + products[0])
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.icon_default_image).centerCrop().into(coverImage);
        // 显示发起人头像
        Glide.with(this).load(Tapplication.fileUrl + data.getSponsorPortrait())
                .placeholder(ContextCompat.getDrawable(this, R.mipmap.icon_avatar_default))
                .transform(new RoundedCornerTransformation(this, 1000))
                .into(avatarImage);
        // 显示饭局名称
        nameText.setText(data.getTheme());
        // 显示发起人个人信息
        if (!StringUtils.isNullOrEmpty(data.getSponsorNick())) {
            detailText.setText(data.getSponsorNick());
        } else if (!StringUtils.isNullOrEmpty(data.getSponsorName())) {
            detailText.setText(data.getSponsorName());
        }
        // 显示饭局地点
        countText.setText(data.getLocation());
        // 显示参与人数
        priceText.setText(String.format(getString(R.string.mealinfo_joincount), data.getJoinCount()));
        timeText.setText(data.getBusinessName());
        summaryText.setText(data.getDate());
        applyMealButtons(data);
        // The remark block is hidden when there is no remark, so no empty section is left.
        if (StringUtils.isNullOrEmpty(data.getRemark())) {
            extraLayout.setVisibility(View.GONE);
        } else {
            extraLayout.setVisibility(View.VISIBLE);
            extraText.setText(data.getRemark());
        }
        //显示参与性别等,状态
        statusText.setText(data.getParticipateCount());
        bottomLeftText.setText(data.getSex());
        bottomRightText.setText(data.getPayType());

        mealParams.putString("mealid", data.getId());
        mealParams.putSerializable("participators", data.getParticipants());
        // Status 7 hides the action bar. Nothing here shows it again, so it stays hidden on later
        // refreshes of this activity.
        if (Integer.valueOf(data.getMealStatus()).intValue() == 7) {
            actionLayout.setVisibility(View.GONE);
        }

        // All three optional rows follow one rule: hidden when the value is null or empty,
        // otherwise shown with the value.
        if (StringUtils.isNullOrEmpty(data.getName())) {
            firstInfoLayout.setVisibility(View.GONE);
        } else {
            firstInfoLayout.setVisibility(View.VISIBLE);
            firstInfoText.setText(data.getName());
        }

        if (StringUtils.isNullOrEmpty(data.getPrice())) {
            strikePriceLayout.setVisibility(View.GONE);
        } else {
            strikePriceLayout.setVisibility(View.VISIBLE);
            // Strike-through is added to the paint's existing flags.
            strikePriceText.getPaint().setFlags(strikePriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            strikePriceText.setText(data.getPrice());
        }
        if (StringUtils.isNullOrEmpty(data.getOffers())) {
            thirdInfoLayout.setVisibility(View.GONE);
        } else {
            thirdInfoLayout.setVisibility(View.VISIBLE);
            thirdInfoText.setText(data.getOffers());
        }
    }

    /**
     * Sets the phone row from the status. Statuses 1, 3, 9 and 10 pass the number through
     * StringUtils.replaceRange with "****" for positions 4 to 7 and disable tapping. Statuses 2,
     * 4, 5, 6 and 8 show the full number, mark the row selected and allow tapping to dial. Any
     * other status shows the full number but disables tapping.
     */
    public void applyMealButtons(MealBean detailBean) {
        switch (detailBean.getStatus()) {
            case 1:
            case 3:
            case 9:
            case 10:
                moneyText.setText(StringUtils.replaceRange(detailBean.getPhoneNum(), 4, 7, "****"));
                // setClickable(false) overrides the clickable state that setOnClickListener gave
                // the row in initTitle, so onClick is not reached for these statuses.
                moneyLayout.setSelected(false);
                moneyLayout.setClickable(false);
                break;
            case 2:
            case 4:
            case 5:
            case 6:
            case 8:
                moneyText.setText(detailBean.getPhoneNum());
                moneyLayout.setSelected(true);
                moneyLayout.setClickable(true);
                break;
            default:
                moneyText.setText(detailBean.getPhoneNum());
                moneyLayout.setSelected(false);
                moneyLayout.setClickable(false);
                break;
        }
    }
}
