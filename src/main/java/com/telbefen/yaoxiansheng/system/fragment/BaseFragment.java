/*
 * Base for the app's fragments. It builds and wires up the view during onCreate through five
 * abstract hooks called in a fixed order. It then registers a broadcast receiver on the host
 * activity for nine app-specific actions and unregisters it in onDestroy. Broadcasts reach
 * handleBroadcast through FragmentReceiver, and the root view built once in createView is returned
 * from every onCreateView call.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.LogoutView;

public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected BroadcastReceiver receiver;
    protected View rootView;

    public IntentFilter intentFilter;
    /**
     * Holds only the most recently created logout dialog, so the dismiss branch in handleBroadcast
     * cannot reach an earlier one.
     */
    private ChoiceDialog logoutDialog;


    /**
     * Builds a fresh dialog on each warning, so repeated warnings replace the field rather than
     * reuse the old dialog.
     */
    private void showLogoutDialog() {
        logoutDialog = new ChoiceDialog(context);
        LogoutView logoutView = new LogoutView(context, logoutDialog);
        logoutDialog.setDialogView(logoutView, false);
        logoutDialog.show();
    }

    /**
     * 生成fragment布局文件
     *
     * @return 生成的Fragment View
     */
    protected abstract View createView();


    /**
     * Of the nine registered actions, only these two are acted on here; the rest are ignored
     * unless a subclass overrides this method. The dismiss happens only when a dialog exists and
     * is currently showing.
     */
    protected void handleBroadcast(Context context, Intent intent) {
        if (intent.getAction().equals("com.tentinet.telbefen.warning_out_of_login")) {
            this.showLogoutDialog();
            Logger.debug("LogoutView==>Frag====", this.getClass().getName());
        } else if (intent.getAction().equals("com.tentinet.telbefen.logout_dialog_show") && this.logoutDialog != null && this.logoutDialog.isShowing()) {
            this.logoutDialog.dismiss();
        }
    }

    /**
     * 初始化参数
     */
    protected abstract void initParams();

    /**
     * 找到所有的控件
     */
    protected abstract void findViews();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 绑定监听器
     */
    protected abstract void bindListeners();

    /**
     * Called by registerBroadcastReceiver before each registration, so the filter is rebuilt each
     * time and a subclass can override it to change the action set.
     */
    protected void createIntentFilter() {

        this.intentFilter = new IntentFilter();
        this.intentFilter.addAction("com.tentinet.telbefen.receive_kick_meal");
        this.intentFilter.addAction("com.tentinet.telbefen.receive_exit_meal");
        this.intentFilter.addAction("com.tentinet.telbefen.receive_cancel_meal");
        this.intentFilter.addAction("com.tentinet.telbefen.im.service.show_message");
        this.intentFilter.addAction("com.tentinet.telbefen.warning_out_of_login");
        this.intentFilter.addAction("com.tentinet.telbefen.logout_dialog_show");
        this.intentFilter.addAction("com.tentinet.telbefen.select_address");
        this.intentFilter.addAction("com.tentinet.telbefen.login.broadcast");
        this.intentFilter.addAction("com.tentinet.telbefen.login_out");
    }

    protected void registerBroadcastReceiver() {
        this.createIntentFilter();
        this.receiver = new FragmentReceiver(this);
        // The overload taking RECEIVER_NOT_EXPORTED exists from API 33, and with it broadcasts
        // from other apps are not delivered to this receiver. Earlier versions use the plain
        // overload.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            this.getActivity().registerReceiver(this.receiver, this.intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.getActivity().registerReceiver(this.receiver, this.intentFilter);
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stores the activity as the context used by dialogs and subclasses. onAttach runs before
        // onCreate, so context is set by the time the hooks run.
        this.context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: createView must set rootView before findViews looks up its children, and
        // initData and bindListeners use the views found there. Registration also relies on
        // getActivity returning the host.
        this.createView();
        this.initParams();
        this.findViews();
        this.initData();
        this.bindListeners();
        this.registerBroadcastReceiver();
        super.onCreate(savedInstanceState);
    }

    @ Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // the root view is created once and reused, so detach it from any previous parent
        if (this.rootView.getParent() != null) {
            (( ViewGroup) this. rootView.getParent()).removeView(this. rootView);
        }

        return this.rootView;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration made in onCreate, so it must use the same activity the
        // receiver was registered on.
        this.getActivity().unregisterReceiver(this.receiver);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
