package com.telbefen.yaoxiansheng.system.activity;

import com.telbefen.yaoxiansheng.R;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.StatusBarUtil;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.LogoutView;

/**
 * 继承自Activity的父类.
 */
public abstract class BaseActivity extends Activity {
	/**
	 * 定义BroadcastReceiver
	 */
	public BroadcastReceiver receiver;
	/**
	 * 定义IntentFilter
	 */
	public IntentFilter intentFilter;

	protected abstract int getLayoutId();

	/**
	 * 通知界面组件
	 */
	protected abstract void initViews();

	/**
	 * 登录失效的提示框
	 */
	private ChoiceDialog logoutDialog;

	/**
	 * 接受广播后显示登录失效的提示框
	 */
	private void showLogoutDialog() {
		logoutDialog = new ChoiceDialog(this);
		LogoutView logoutView = new LogoutView(this, logoutDialog);
		logoutDialog.setDialogView(logoutView, false);
		logoutDialog.show();
	}

	/**
	 * 初始化数据
	 */
	protected abstract void initData();

	/**
	 * 初始化View Listener
	 */
	protected abstract void initListeners();

	/**
	 * 初始化Title
	 */
	protected abstract void initTitle();

	/**
	 * 广播接受器事件通知
	 */
	protected void onBroadcastReceived(Context context, Intent intent) {
		if (intent.getAction().equals("com.tentinet.telbefen.warning_out_of_login")) {
			showLogoutDialog();
		} else if (intent.getAction().equals("com.tentinet.telbefen.logout_dialog_show")) {
			if (logoutDialog != null && logoutDialog.isShowing()) {
				logoutDialog.dismiss();
			}
		} else if (TextUtils.equals(intent.getAction(),
				"com.tentinet.telbefen.login.broadcast")) {
			if (!Tapplication.userInfo.isVerified()) {
				for (Activity activity : Tapplication.activityStack) {
					Logger.debug("closeAllActivities------>"
							+ activity.getClass().getName());
					activity.finish();
				}
				ActivityLauncher.startActivityClearTop(this, MainActivity.class);
			}
		}
	}

	/**
	 * 创建消息订阅
	 */
	protected void createIntentFilter() {
		intentFilter = new IntentFilter();
		intentFilter.addAction("com.tentinet.telbefen.show_add");
		intentFilter.addAction("com.tentinet.telbefen.im.service.show_message");
		intentFilter.addAction("com.tentinet.telbefen.downloadfinish");
		intentFilter.addAction("com.tentinet.telbefen.update_user_succeed");
		intentFilter.addAction("com.tentinet.telbefen.receive_group_message");
		intentFilter.addAction("com.tentinet.telbefen.im.service.IMService.message");
		intentFilter.addAction("com.tentinet.telbefen.receive_kick_meal");
		intentFilter.addAction("com.tentinet.telbefen.receive_exit_meal");
		intentFilter.addAction("com.tentinet.telbefen.receive_cancel_meal");
		intentFilter.addAction("com.tentinet.telbefen.recivie_join_meal");
		intentFilter.addAction("com.tentinet.telbefen.warning_out_of_login");
		intentFilter.addAction("com.tentinet.telbefen.logout_dialog_show");
	}

	/**
	 * 注册广播 接受
	 */
	protected void registerBroadcastReceiver() {
		createIntentFilter();
		receiver = new BaseActivityReceiver(this);
		if (android.os.Build.VERSION.SDK_INT >= 33) {
			registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, intentFilter);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int id = getLayoutId();
		if (id != 0) {
			setContentView(id);
		}
		StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.title_background));
		// 解析数据，实例化组件，注册事件，实例化TitleHandler，注册广播
		initData();
		initViews();
		initListeners();
		initTitle();
		registerBroadcastReceiver();
		Tapplication.activityStack.add(this);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		Tapplication.activityStack.remove(this);
		super.onDestroy();
	}

	/**
	 * 系统退出监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			finish();
			this.overridePendingTransition(R.anim.anim_slide_from_left,
					R.anim.anim_slide_to_right);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		Tapplication.enabled = true;
		super.onPause();
	}

	@Override
	protected void onResume() {
		Tapplication.enabled = false;
		super.onResume();
	}

}
