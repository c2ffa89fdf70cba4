/*
 * Account tab: it shows the logged-in user's avatar, name and signature, or a login button when no
 * one is logged in, and routes taps on its entries to the matching account screens. Views looked
 * up in findViews are used by bindListeners, onClick, onResume and the broadcast handler, so those
 * depend on findViews having run. The profile is refilled from the shared Tapplication.userInfo on
 * every onResume and when a finish_location broadcast arrives; both also start MyCollectStateTask,
 * whose result shows or hides the unread-message badge.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.activity.MyCardActivity;
import com.telbefen.yaoxiansheng.mine.activity.MyCollectActivity;
import com.telbefen.yaoxiansheng.mine.activity.MyIntegralActivity;
import com.telbefen.yaoxiansheng.mine.activity.MyMealActivity;
import com.telbefen.yaoxiansheng.mine.activity.MyMessageActivity;
import com.telbefen.yaoxiansheng.mine.activity.MyOrderActivity;
import com.telbefen.yaoxiansheng.mine.activity.SettingActivity;
import com.telbefen.yaoxiansheng.mine.activity.UserDetailsActivity;
import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.ImageDisplayHelper;
import com.telbefen.yaoxiansheng.system.util.StatusBarUtil;
import com.telbefen.yaoxiansheng.system.view.TitleView;

public class MineFragment extends BaseFragment
        implements View.OnClickListener {

    private TitleView titleView;
    private ImageView settingsButton;
    private ImageView avatarImage;
    /**
     * Shown instead of loginButton while a user is logged in; onResume keeps exactly one of the
     * two visible.
     */
    private LinearLayout loggedInLayout;
    private TextView nicknameText;
    private TextView signatureText;
    private Button loginButton;
    /**
     * Each entry opens its own account screen, but only for a logged-in user; see onClick.
     */
    private RelativeLayout integralEntry;
    private RelativeLayout collectEntry;
    private RelativeLayout mealEntry;
    private RelativeLayout messageEntry;
    /**
     * Unread-message dot, toggled by setBadgeVisible when MyCollectStateTask finishes.
     */
    private ImageView messageBadge;
    private RelativeLayout cardEntry;
    private RelativeLayout orderEntry;


    @Override
    protected View createView() {
        // Inflated with no parent, so the layout's root params are not resolved against a
        // container.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mine, null);
        return rootView;
    }

    @Override
    protected void findViews() {
        titleView = (TitleView) rootView.findViewById(R.id.titleView);
        settingsButton = (ImageView) rootView.findViewById(R.id.iconSetting);
        avatarImage = (ImageView) rootView.findViewById(R.id.iconImg);
        loggedInLayout = (LinearLayout) rootView.findViewById(R.id.layout_person_info);
        nicknameText = (TextView) rootView.findViewById(R.id.text_name);
        signatureText = (TextView) rootView.findViewById(R.id.text_des);
        loginButton = (Button) rootView.findViewById(R.id.button_login);
        integralEntry = (RelativeLayout) rootView.findViewById(R.id.layout_jifen);
        mealEntry = (RelativeLayout) rootView.findViewById(R.id.layout_booked_meal);
        orderEntry = (RelativeLayout) rootView.findViewById(R.id.layout_meal_order);
        collectEntry = (RelativeLayout) rootView.findViewById(R.id.layout_s_c);
        messageEntry = (RelativeLayout) rootView.findViewById(R.id.layout_message);
        cardEntry = (RelativeLayout) rootView.findViewById(R.id.layout_card);
        messageBadge = (ImageView) rootView.findViewById(R.id.iconRead);
    }

    @Override
    protected void initParams() {
    }

    /**
     * Sets the title bar color; reapplyTitleBackground runs this again to restore it.
     */
    @Override
    protected void initData() {
        titleView.setTitleBackgroundColor(context.getResources().getColor(R.color.init_title_bg));
    }

    @Override
    protected void bindListeners() {
        settingsButton.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        integralEntry.setOnClickListener(this);
        mealEntry.setOnClickListener(this);
        orderEntry.setOnClickListener(this);
        collectEntry.setOnClickListener(this);
        messageEntry.setOnClickListener(this);
        cardEntry.setOnClickListener(this);
        // The title bar's right icon opens the same SettingActivity as settingsButton, through
        // MineSettingClickListener.
        titleView.setRightIcon(R.drawable.icon_setting, new MineSettingClickListener(MineFragment.this));
    }

    public void reapplyTitleBackground() {
        initData();
    }


    /**
     * Creates a MyCollectStateTask on the shared thread pool and keeps no reference to it; its
     * result toggles the unread badge.
     */
    public void loadCollectState() {
        new MyCollectStateTask(this, Tapplication.threadPool);
    }


    @Override
    public void onClick(View v) {

        // Settings is handled first and opens for everyone; every other tap needs a logged-in
        // user.
        if (v.getId() == R.id.iconSetting) {
            ActivityLauncher.startActivity(getActivity(), SettingActivity.class);
            return;
        }

        if (Tapplication.userInfo.isEnabled()) {
            switch (v.getId()) {
                case R.id.iconImg:
                    ActivityLauncher.startActivity(getActivity(), UserDetailsActivity.class);
                    break;

                case R.id.button_login:
                    ActivityLauncher.startActivity(getActivity(), LoginActivity.class);
                    break;

                case R.id.layout_jifen:
                    ActivityLauncher.startActivity(getActivity(), MyIntegralActivity.class);
                    break;

                case R.id.layout_booked_meal:
                    ActivityLauncher.startActivity(getActivity(), MyMealActivity.class);
                    break;

                case R.id.layout_meal_order:
                    ActivityLauncher.startActivity(getActivity(), MyOrderActivity.class);
                    break;

                case R.id.layout_s_c:
                    ActivityLauncher.startActivity(getActivity(), MyCollectActivity.class);
                    break;

                case R.id.layout_message:
                    ActivityLauncher.startActivity(getActivity(), MyMessageActivity.class);
                    break;

                case R.id.layout_card:
                    ActivityLauncher.startActivity(getActivity(), MyCardActivity.class);
                    break;
            }
        } else {
            // A logged-out user is sent to LoginActivity whichever entry was tapped.
            ActivityLauncher.startActivity(getActivity(), LoginActivity.class);
        }
    }

    @Override
    protected void handleBroadcast(Context context, Intent intent) {
        // The base class sees the broadcast first; only the finish_location action refreshes the
        // profile here.
        super.handleBroadcast(context, intent);
        if (TextUtils.equals(intent.getAction(), "com.tentinet.telbefen.finish_location")) {
            // Fills the profile the same way as the logged-in branch of onResume.
            ImageDisplayHelper.displayImage(avatarImage, Tapplication.fileUrl + Tapplication.userInfo.getPortrait());

            loadCollectState();
            loggedInLayout.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            nicknameText.setText(Tapplication.userInfo.getDisplayName());
            signatureText.setText(Tapplication.userInfo.getUserSign());
        }

    }

    /**
     * The null check covers calls that arrive before findViews has set messageBadge, such as a
     * badge update from the background task.
     */
    public void setBadgeVisible(boolean show) {
        if (messageBadge != null) {
            if (show) {
                messageBadge.setVisibility(View.VISIBLE);
            } else {
                messageBadge.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Casts context to Activity, so the fragment's context must be its hosting activity.
        StatusBarUtil.setColor((Activity) context, getResources().getColor(R.color.colorPrimary));
        // Profile views are rebuilt from Tapplication.userInfo on every resume, so logging in or
        // out on another screen shows up when this tab returns.
        if (Tapplication.userInfo.isEnabled()) {
            ImageDisplayHelper.displayImage(avatarImage, Tapplication.fileUrl + Tapplication.userInfo.getPortrait());

            loadCollectState();

            loggedInLayout.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            nicknameText.setText(Tapplication.userInfo.getDisplayName());
            signatureText.setText(Tapplication.userInfo.getUserSign());
        } else {
            loggedInLayout.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            nicknameText.setText("");
            signatureText.setText("");
            // Resets the portrait so a previous user's avatar is not left showing after logout.
            avatarImage.setImageResource(R.drawable.default_portrait);
        }
    }

}
