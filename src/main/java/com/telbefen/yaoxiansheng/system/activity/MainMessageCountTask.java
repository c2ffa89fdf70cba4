package com.telbefen.yaoxiansheng.system.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.mine.account.MessageDao;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

class MainMessageCountTask extends BackgroundTask {
	final MainActivity activity;

	MainMessageCountTask(MainActivity activity, ExecutorService service) {
		super(service);
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected void onResult(Object object) {
		ArrayList<?> list = (ArrayList<?>) object;
		if (list.size() > 0) {
			activity.unreadMessageBadge.setVisibility(View.VISIBLE);
		} else {
			activity.unreadMessageBadge.setVisibility(View.GONE);
		}
	}

	@Override
	protected Object doInBackground() {
		MessageDao dao = new MessageDao();
		return dao.getUnreadMessages(Tapplication.userInfo.getUserId());
	}

}
