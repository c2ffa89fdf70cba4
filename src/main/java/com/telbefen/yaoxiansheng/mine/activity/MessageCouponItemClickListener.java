/*
 * Opens coupon details for a tapped coupon message. The message's relation id and a verify flag of
 * 1 go in as extras, whose keys come from string resources.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.bean.MessageBean;
import com.telbefen.yaoxiansheng.wholecity.activity.CouponInfoActivity;

class MessageCouponItemClickListener implements AdapterView.OnItemClickListener {
	final MessageListCouponActivity activity;

	MessageCouponItemClickListener(MessageListCouponActivity messageListCouponActivity) {
		this.activity = messageListCouponActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
		Intent intent = new Intent();
		// The click position is used directly as an index into messages, so it must line up with
		// the adapter's rows.
		intent.putExtra(this.activity.getString(R.string.couponInfo_id_extra),
				((MessageBean) this.activity.messages.get(i)).getRelationId());
		intent.putExtra(this.activity.getString(R.string.coupon_verify_extra), 1);
		intent.setClass(this.activity, CouponInfoActivity.class);
		this.activity.startActivity(intent);
	}
}
