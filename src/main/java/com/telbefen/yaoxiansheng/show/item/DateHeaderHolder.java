/*
 * Shows a day header above a feed entry only for the entry whose position is the one the adapter's
 * positionIndex map records for that day; other entries get an invisible divider and blank text.
 * createView must run first to store the adapter and context and find the views, and feedItem and
 * position must be set before bindDate.
 */
package com.telbefen.yaoxiansheng.show.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.adapter.PostListAdapter;
import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;

import java.util.HashMap;

public class DateHeaderHolder {

	public PostListAdapter dataSource;
	public Context context;
	private TextView dateView;
	private View divider;
	public ShowBean feedItem;
	public int position;
	private TextView timeView;

	private View inflateViews(int layoutId) {
		View view = LayoutInflater.from(this.context).inflate(layoutId, null);
		this.dateView = ((TextView) view.findViewById(R.id.date));
		this.timeView = ((TextView) view.findViewById(R.id.time));
		this.divider = view.findViewById(R.id.divider);
		return view;
	}
	
    /**
     * True only when the map has an entry for dateStr whose value equals position; a day missing
     * from the map, or any other item of the same day, gives false.
     */
    private boolean isDateHeader(String dateStr, int position, HashMap<String, Integer> map) {
        Logger.debug("map_IsHeadDate==>>" + map.size() + " ;;==>" + map.toString());
        return map.containsKey(dateStr) && map.get(dateStr).intValue() == position;
    }

	public View createView(Context mContext, int layoutId,
			PostListAdapter inAdapter) {
		dataSource = inAdapter;
		context = mContext;
		return inflateViews(layoutId);
	}

	public void bindDate() {
		// The item time, read as "yyyy-MM-dd HH:mm:ss", is cut down to its day as "yyyy-MM-dd" so
		// it can be looked up in the map.
		if (isDateHeader(TimeUtils.reformatDate(feedItem.getTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", false), position, dataSource.positionIndex)) {
           
			divider.setVisibility(View.VISIBLE);
			// The header text shows only month and day, and the time view is hidden.
			String datetime = TimeUtils.reformatDate(feedItem.getTime(),"yyyy-MM-dd HH:mm:ss", "MM-dd", false);
			dateView.setText(datetime);
            timeView.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.INVISIBLE);
            dateView.setText("");
            timeView.setText("");
        }
	}

}
