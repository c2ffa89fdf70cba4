/*
 * Shows a page whose address comes from a server request, built on the BaseFragment lifecycle. On
 * each resume, an enabled user triggers a BeaconScanner scan. AuthCallback stores the returned
 * credentials and calls submitForm, and ResultCallback stores the returned URL and calls checkUrl.
 * UrlChecker then tests the URL on a worker thread, and MessageHandler either loads it into the
 * web view or reports failure. The package-private fields are the state these helper classes share
 * with the fragment, and a user who is not enabled is sent to LoginActivity instead.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.greens.ShakeGreensApi;
import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.BeaconScanner;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.ShakeDetector;
import com.telbefen.yaoxiansheng.system.util.StatusBarUtil;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.CustomWebView;
import com.telbefen.yaoxiansheng.system.view.LoadingView;
import com.telbefen.yaoxiansheng.system.view.TitleView;

public class WebFragment extends BaseFragment {
    private BeaconScanner userManager;
    private ShakeGreensApi mealService;
    private ShakeDetector pageTimer;
    private TitleView titleView;
    private ChoiceDialog loadingDialog;
    private LoadingView menuView;
    /**
     * Credential fields written by AuthCallback: set from the scan result on success and cleared
     * to empty strings on failure or error.
     */
    String memberId;
    String sessionToken;
    String accountId;
    /**
     * URL returned by the last successful request; ReloadListener reloads it after a page error.
     */
    String resultUrl;
    private RelativeLayout errorLayout;
    private RelativeLayout loadingLayout;
    CustomWebView webView;
    /**
     * Created together with the fragment, so it is bound to the looper of the constructing thread,
     * and UrlChecker posts to it from its worker thread.
     */
    Handler handler = new MessageHandler(this);

    final void checkUrl(String url) {
        // Each call starts a new thread, and results come back only through handler.
        new Thread(new UrlChecker(this, url)).start();
    }

    final void submitForm(
            String longitude,
            String latitude,
            String tel,
            String mobile,
            String address
    ) {
        // Does nothing if initData has not yet created the service. The three credential fields
        // are read at call time, so AuthCallback must set them first.
        if (this.mealService != null) {
            this.mealService.requestShakeGreensAsync(
                    this.accountId,
                    this.memberId,
                    this.sessionToken,
                    longitude,
                    latitude,
                    tel,
                    mobile,
                    address,
                    new ResultCallback(this)
            );
        }
    }


    /**
     * showWebView and showLoading mirror each other: after either call, exactly one of the loading
     * layout and the web view is visible.
     */
    final void showWebView() {
        this.loadingLayout.setVisibility(View.GONE);
        this.webView.setVisibility(View.VISIBLE);
    }

    final void showLoading() {
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.webView.setVisibility(View.GONE);
    }

    final void hideLoading() {
        // Does nothing unless both the loading dialog and its view are set.
        if (this.loadingDialog != null && this.menuView != null) {
            this.errorLayout.setVisibility(View.VISIBLE);
            this.menuView.stopAnimation();
            this.loadingDialog.dismiss();
        }
    }

    private void loadUserData() {
        // Skipped when initData has not yet created the scanner.
        if (this.userManager != null) {
            this.userManager.startScan(new AuthCallback(this));
        }
    }

    /**
     * 生成fragment布局文件
     *
     * @return 生成的Fragment View
     */
    @ Override protected View createView() {
        // Inflated without a parent, so the same view can be attached later by onCreateView.
        this.rootView = LayoutInflater.from(this.getActivity()).inflate( R.layout.webview_layout, null);
        return rootView;
    }

    /**
     * 初始化参数
     */
    @ Override protected void initParams() {
    }

    /**
     * 找到所有的控件
     */
    @ Override protected void findViews() {
        this.titleView = (TitleView) this.rootView.findViewById(R.id.tv_about);
        this.loadingLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_progress);
        this.webView = (CustomWebView) this.rootView.findViewById(R.id.activity_view);
        this.errorLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_refresh);
    }

    /**
     * 初始化数据
     */
    @ Override protected void initData() {
        this.mealService = new ShakeGreensApi();
        this.userManager = new BeaconScanner(this.getActivity());
        this.titleView.setTitle( R.string.str_meal);
        this.pageTimer = new ShakeDetector(this.getActivity());

    }

    /**
     * 绑定监听器
     */
    @ Override protected void bindListeners() {
        this.webView.setErrorListener(new ReloadListener(this));
    }

    @ Override public void onDestroy() {
        super.onDestroy();
    }

    @ Override public void onPause() {
        super.onPause();
        // Stops the ShakeDetector started in onResume, so it runs only between resume and pause.
        this.pageTimer.stop();
    }

    @ Override public void onResume() {
        super.onResume();
        this.pageTimer.start();
        // The cast holds because BaseFragment.onAttach sets context to the attached activity.
        StatusBarUtil.setStatusBarColor((Activity) this.context, this.getResources().getColor( R.color.colorWhite));
        // Checked on every resume, so returning to the fragment repeats the scan and the request.
        if(Tapplication.userInfo.isEnabled()) {
            this.loadUserData();
        }else{
            ActivityLauncher.startActivityClearTop(this.context, LoginActivity.class);
        }
    }
}
