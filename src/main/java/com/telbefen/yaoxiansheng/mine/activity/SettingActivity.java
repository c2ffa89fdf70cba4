/*
 * Settings screen with push and sound switches and rows for change password, about, update check
 * and logout. initData looks up the views and initTitle wires them. onResume either reads the two
 * switch fields from the server or, for a user who is not enabled, hides logout. Account field
 * requests go through updateUserField; the update check goes through VersionService, whose
 * callback can pass a VersionBean to showUpdateDialog.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.request.MineApi;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.bean.VersionBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.VersionService;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.system.view.UpdateDialogView;

/**
 * 描述：设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener{

    private TitleView titleView;

    CheckBox pushCheckBox;

    CheckBox soundCheckBox;

    private RelativeLayout changePasswordLayout;

    private RelativeLayout aboutLayout;

    private RelativeLayout checkUpdateLayout;

    private RelativeLayout cacheLayout;

    private TextView cacheText;

    private LinearLayout logoutLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }


    /**
     * Sends the field index as a decimal string together with the value. SettingCheckCallback gets
     * the same index as an int, so the response can be matched to the field it asked about.
     */
    public void updateUserField(final int fieldIndex, final String value) {
        new MineApi().requestAccountStatus(Tapplication.userInfo.getUserId(), fieldIndex
                + "", value, new SettingCheckCallback(this, fieldIndex));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        titleView = (TitleView) findViewById(R.id.view_title);
        pushCheckBox = (CheckBox) findViewById(R.id.pushCheckBox);
        soundCheckBox = (CheckBox) findViewById(R.id.soundCheckBox);
        changePasswordLayout = (RelativeLayout) findViewById(R.id.changePasswordLayout);
        aboutLayout = (RelativeLayout) findViewById(R.id.aboutLayout);
        cacheLayout = (RelativeLayout) findViewById(R.id.cacheLayout);
        cacheText = (TextView) findViewById(R.id.cacheText);
        logoutLayout = (LinearLayout) findViewById(R.id.logoutLayout);
        checkUpdateLayout = (RelativeLayout) findViewById(R.id.checkUpdateLayout);
    }

    @Override
    protected void initListeners() {
        titleView.setTitleRes(R.string.setting_title);
    }

    @Override
    protected void initTitle() {
        titleView.initViews();
        changePasswordLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        cacheLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        checkUpdateLayout.setOnClickListener(this);
        // The push switch reports to SettingSwitchListener and the sound switch to
        // LoginRequiredSwitchListener; each gets this activity.
        pushCheckBox
                .setOnCheckedChangeListener(new SettingSwitchListener(this));
        soundCheckBox.setOnCheckedChangeListener(new
                LoginRequiredSwitchListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changePasswordLayout:
                // Both screens open with startActivityClearTop. A user who is not enabled goes to
                // LoginActivity instead of the password screen.
                if (Tapplication.userInfo.isEnabled())
                    ActivityLauncher.startActivityClearTop(this,
                            ChangePasswordActivity.class);
                else
                    ActivityLauncher
                            .startActivityClearTop(this, LoginActivity.class);
                break;
            case R.id.aboutLayout:
                ActivityLauncher.startActivity(this, AboutUsActivity.class);
                break;
            case R.id.checkUpdateLayout:
                checkForUpdate();
                break;
            case R.id.logoutLayout:
                // Logout here only asks for confirmation; LogoutDialogListener receives the
                // choice.
                DialogUtils.showAlertDialog(this,
                        getString(R.string.generic_warning_title),
                        getString(R.string.logout_message),
                        getString(R.string.confirm_text),
                        getString(R.string.logout_text),
                        new LogoutDialogListener(this));
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the shared user with a new UserBean and copies back city, country, longitude and
     * latitude. The location carries over, while every other value comes from the new object.
     */
    final void resetUser() {
        String city = Tapplication.userInfo.getCity();
        String country = Tapplication.userInfo.getCountry();
        double longitude = Tapplication.userInfo.getLongitude();
        double latitude = Tapplication.userInfo.getLatitude();
        Tapplication.userInfo = new UserBean();
        Tapplication.userInfo.setCity(city);
        Tapplication.userInfo.setCountry(country);
        Tapplication.userInfo.setLongitude(longitude);
        Tapplication.userInfo.setLatitude(latitude);
    }


    /**
     * Starts the asynchronous check, with SettingUserInfoCallback holding this activity for the
     * result.
     */
    private void checkForUpdate() {
        VersionService service = new VersionService();
        service.checkUpdateAsync(new SettingUserInfoCallback(this));
    }

    /**
     * Wraps an UpdateDialogView for the given version in a ChoiceDialog and shows it at once; the
     * view also gets the dialog itself.
     */
    final void showUpdateDialog( VersionBean updateBean) {
        ChoiceDialog dialog = new ChoiceDialog(this);
        dialog.setDialogView(new UpdateDialogView(this, updateBean,
                dialog), false);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume queries fields 4 (sound) and 3 (push) with an empty value for an enabled
        // user. Otherwise it hides the logout row, and nothing in this class shows that row again.
        if (Tapplication.userInfo.isEnabled()) {
            updateUserField(4, "");
            updateUserField(3, "");
        } else {
            logoutLayout.setVisibility(View.GONE);
        }
    }

}
