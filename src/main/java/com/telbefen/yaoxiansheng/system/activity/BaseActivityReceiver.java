package com.telbefen.yaoxiansheng.system.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 通知类型广播: 
 * 		1.更新用户信息成功.
 * 		2.下载文件完成发送的更新通知.
 * 		3.新消息处理的通知.
 */
class BaseActivityReceiver extends BroadcastReceiver {
	final BaseActivity activity;	/* 父类activity */

	BaseActivityReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.onBroadcastReceived(context, intent);
	}
}
