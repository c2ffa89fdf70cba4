package com.telbefen.yaoxiansheng.system.activity;

import com.telbefen.yaoxiansheng.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.StatusBarUtil;

/**
 * 继承自FragmentActivity的父类.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {	
	/**
	 * 定义BroadcastReceiver
	 */
	public BroadcastReceiver receiver;

	/**
	 * 定义IntentFilter: 注册广播类型
	 */
	public IntentFilter intentFilter;

	/**
	 * 获取布局ID号
	 */
	protected abstract int getLayoutId();

	/** 重写此方法 通知界面组件 */
	protected abstract void initViews();

	/** 重写此方法 初始化数据 */
	protected abstract void initData();

	/** 重写此方法 初始化View Listener */
	protected abstract void initListeners();

	/** 重写此方法 初始化Title */
	protected abstract void initTitle();

	/** 广播接受器事件通知 */
	protected void onBroadcastReceived(Context context, Intent intent) {
	}

	/**
	 * 创建消息订阅
	 * <p>
	 * 子类可以重写此方法 添加自己特有的消息订阅是事件
	 */
	protected void createIntentFilter() {
		intentFilter = new IntentFilter();
		intentFilter.addAction("com.tentinet.telbefen.show_add");
		intentFilter.addAction("com.tentinet.telbefen.update_user_succeed");
		intentFilter.addAction("com.tentinet.telbefen.im.service.IMService.message");
	}

	/**
	 * 注册广播 以便接受activity的消息
	 * <p>
	 * 派生类就算要重写此方法 请务必要先调用 super.registerBroadcastReceiver()
	 */
	protected void registerBroadcastReceiver() {
		createIntentFilter();
		receiver = new BaseFragmentReceiver(this);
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
