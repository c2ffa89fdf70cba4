/*
 * Wraps a top-anchored DialogPlus that shows a coupon in one of three states. State 0 shows the
 * icon, title, message, detail and confirm button; state 1 hides the texts but keeps the button
 * with different text; state 2 shows only the icon. bindData picks state 0 or 2 from the coupon,
 * fills the texts, shows the dialog and wires the close icon and confirm button. setState switches
 * the state later, and refreshView redraws the views for the current state.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class StatusDialog {

	private Context context;
	// contentholder
	private View dialogView;
	private ImageView iconView, closeView;
	private TextView titleView, messageView, detailView;
	private Button confirmButton;
	/**
	 * Package-visible because the click listeners read it at the moment a click happens.
	 */
	DialogPlus dialog;
	/**
	 * Holds 0, 1 or 2; any other value makes refreshView change nothing, since the switch has no
	 * default.
	 */
	private int currentState = 0;

	public StatusDialog(Context context) {
		this.context = context;
		dialogView = LayoutInflater.from(this.context).inflate(
				R.layout.dialog_status, null);
		confirmButton = (Button) dialogView.findViewById(R.id.dialog_confirm);
		titleView = (TextView) dialogView.findViewById(R.id.dialog_title);
		messageView = (TextView) dialogView.findViewById(R.id.dialog_message);
		detailView = (TextView) dialogView.findViewById(R.id.dialog_detail);
		iconView = (ImageView) dialogView.findViewById(R.id.dialog_iv_icon);
		closeView = (ImageView) dialogView.findViewById(R.id.dialog_iv_close);
		// setCancelable(false) keeps back presses and outside touches from closing it; the close
		// icon and dismiss still close it.
		dialog = DialogPlus
				.newDialog(context)
				.setContentHolder(new ViewHolder(dialogView))
				.setContentBackgroundResource(0)
				.setGravity(Gravity.TOP)
				.setExpanded(false)
				.setCancelable(false).create();
	}

	public void setState(int state) {
		currentState = state;
		refreshView();
	}

	public void bindData(CouponBean c1, OnClickListener listener) {
		// The non-short-circuit & evaluates all three checks. State 2 applies only when name,
		// discount and id are all empty; for example, a coupon with just an id still gets state 0.
		if (TextUtils.isEmpty(c1.getBusinessName()) & TextUtils.isEmpty(c1.getCashDiscount()) & TextUtils.isEmpty(c1.getCouponId())) {
			currentState = 2;
		} else {
			currentState = 0;
		}
		refreshView();
		// Types other than 1, 2 and 3 leave the title's earlier text in place.
		if (c1.getType() == 1) {
			titleView.setText(context.getString(R.string.card_member_tip));
		} else if (c1.getType() == 2) {
			titleView.setText(context.getString(R.string.card_flight_delay));
		} else if (c1.getType() == 3) {
			titleView.setText(context.getString(R.string.card_android_buy_phone));
		}
		messageView.setText(c1.getBusinessName());
		detailView.setText(String.format(context.getString(R.string.card_coupon_format), c1.getCashDiscount()));
		if (dialog != null) {
			if (!dialog.isShowing()) {
				dialog.show();
			}
		}
		// Fresh listeners are attached on every bind and replace the previous ones; the confirm
		// listener receives the wrapped dialog.
		closeView.setOnClickListener(new DialogCloseListener(this));
		confirmButton.setOnClickListener(new DialogClickForwarder(this, listener));
	}

	public boolean isShowing() {
		if (dialog != null) {
			return dialog.isShowing();
		}
		return false;
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@SuppressWarnings("deprecation")
	public void refreshView() {
		switch (this.currentState) {
		case 0:
			iconView.setBackground(context.getResources().getDrawable(
					R.drawable.coupon_dialog_show));
			titleView.setVisibility(View.VISIBLE);
			messageView.setVisibility(View.VISIBLE);
			detailView.setVisibility(View.VISIBLE);
			confirmButton.setVisibility(View.VISIBLE);
			confirmButton.setText(context.getString(R.string.card_snap_up));
			break;

		case 1:
			iconView.setBackground(context.getResources().getDrawable(
					R.drawable.coupon_dialog_grabed));
			titleView.setVisibility(View.GONE);
			messageView.setVisibility(View.GONE);
			detailView.setVisibility(View.GONE);
			confirmButton.setVisibility(View.VISIBLE);
			confirmButton.setText(context.getString(R.string.card_goto_noweb));
			break;

		case 2:
			iconView.setBackground(context.getResources().getDrawable(
					R.drawable.coupon_dialog_error));
			titleView.setVisibility(View.GONE);
			messageView.setVisibility(View.GONE);
			detailView.setVisibility(View.GONE);
			confirmButton.setVisibility(View.GONE);
			Logger.debug("changetype==>>" + this.currentState);
			break;
		}

	}

	public int getState() {
		return this.currentState;
	}

}
