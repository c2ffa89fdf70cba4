/*
 * Launch screen that prepares app-wide values and then decides where to go. initListeners requests
 * the city list through RegionService and stores size limits derived from the screen. It also
 * colours the status bar, sets up storage folders and constructs a LoadingCityTask.
 * onCityListRequestDone sends a first launch to GuideActivity; on later launches, saved
 * credentials start an automatic login and missing ones open MainActivity.
 */
package com.telbefen.yaoxiansheng.system.activity;

import android.content.Context;
import android.os.Handler;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.LoginService;
import com.telbefen.yaoxiansheng.system.net.RegionService;
import com.telbefen.yaoxiansheng.system.util.DensityUtil;
import com.telbefen.yaoxiansheng.system.util.FileUtils;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.PreferencesHelper;
import com.telbefen.yaoxiansheng.system.util.StatusBarUtil;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

/**
 * app启动加载页
 */
public class LoadingActivity extends BaseActivity {

    /**
     * Preference key shared with GuideActivity, which sets it to true, and with
     * AdvertisementActivity, which reads it.
     */
    public static String GUIDE_SHOWN_KEY = "isGuideActivityShown";

    private Handler handler = new Handler();
    private boolean isGuideShown = false;

    final void onCityListRequestDone() {

        // Defaults to false, so an install with no stored value goes to the guide.
        isGuideShown = Tapplication.spHelper.getBoolean(GUIDE_SHOWN_KEY, false);

        if (isGuideShown) {
            autoLogin();
        } else {
            ActivityLauncher.startActivityAndFinish(LoadingActivity.this, GuideActivity.class);
        }
    }

    /**
     * 自动登录
     */
    private void autoLogin() {

        String username = Tapplication.spHelper.getString("username", "");
        String password = Tapplication.spHelper.getString("password", "");

        if (!StringUtils.isNullOrEmpty(username) && !StringUtils.isNullOrEmpty(password)) {
            LoginService loginService = new LoginService();
            // LoadingLoginCallback receives the password as well as this activity.
            loginService.loginAsync(username, password, new LoadingLoginCallback(this, password));
        } else {

            ActivityLauncher.startActivityAndFinish(LoadingActivity.this, MainActivity.class);
        }
    }

    /**
     * 延迟跳转到下一个启动页
     */
    private void scheduleSplash() {
        new LoadingCityTask(this);
    }

    /**
     * 请求城市列表
     */
    private void loadConfig() {

        String symbol = "";
        PreferencesHelper commonHelper =
                PreferencesHelper.getInstance(
                        getString(R.string.sharedpreferences_common_str),
                        Context.MODE_PRIVATE);
        // Symbol comes from the common preferences file, with "0" when none is stored, and is sent
        // with the city request.
        symbol = commonHelper.getString(getString(R.string.symbol_str),
                "0");
        RegionService regionService = new RegionService();
        regionService.fetchAllCities(symbol, new LoadingCityListCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        loadConfig();
        // Four fifths of the screen width, logged as maxImageWidth; the multiplication comes
        // before the integer division. Example: width 1080 gives 1080 * 4 / 5 = 864, and height
        // 1920 gives 1536 for retryCount.
        Tapplication.launchCount = DensityUtil.getScreenWidth(LoadingActivity.this) * 4 / 5;
        Tapplication.retryCount = DensityUtil.getScreenHeight(LoadingActivity.this) * 4 / 5;
        Logger.debug("maxImageWidth = " + Tapplication.launchCount + " ; "
                + "maxImageHeight = " + Tapplication.retryCount);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.level_gray_normal));
        FileUtils.initStorageDirs();
        // scheduleSplash only constructs a LoadingCityTask with this activity.
        scheduleSplash();

    }

    @Override
    protected void initTitle() {

    }


}
