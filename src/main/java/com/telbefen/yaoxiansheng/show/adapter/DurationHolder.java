/*
 * Binds a voice post row that shows the clip length in addition to what DateHeaderHolder binds.
 * Taps on the length area go to PlayClickListener. showVoiceDialog opens a bottom choice dialog,
 * and ChoiceDialogListener handles the selection.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.item.DateHeaderHolder;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;

class DurationHolder extends DateHeaderHolder {

    private LinearLayout durationContainer;

    TextView durationText;

    View.OnClickListener clickListener = new PlayClickListener(this);

    Handler handler = new MessageHandler(this);

    public DurationHolder() {}

	@Override
	public View createView(Context context, int resId, PostListAdapter adapter) {
		View view = super.createView(context, resId, adapter);
		durationContainer = (LinearLayout)view.findViewById(R.id.ssx_Duration);
		durationText = (TextView)view.findViewById(R.id.ssx_Duration_txt);
		// The listener is attached once, when the view is built. bindDate only changes text, so
		// recycled rows keep the listener.
		durationContainer.setOnClickListener(clickListener);
		return view;
	}

	@Override
	public void bindDate() {
        super.bindDate();
        // The duration is whole seconds as text. For example, "75" becomes 75000 ms before
        // formatting with pattern mm:ss. Text that is not a whole number makes Long.valueOf throw
        // NumberFormatException.
        if (StringUtils.isNullOrEmpty(feedItem.getDuration())) {
            durationText.setText("");
        } else {
            durationText.setText(TimeUtils.formatMillis(Long.valueOf((
                    feedItem.getDuration())) * 1000, "mm:ss"));
        }

    }

    public void showVoiceDialog() {
        // The dialog has an empty title, lists the ssx_text_exchange_voice string array and sits
        // at the bottom of the screen.
        DialogUtils
                .showMultiChoiceDialog(
                        context,
                        "",
                        context.getResources().getStringArray(
                                R.array.ssx_text_exchange_voice),
                        Gravity.BOTTOM,
                        null,
                        new ChoiceDialogListener(this));
    }

}
