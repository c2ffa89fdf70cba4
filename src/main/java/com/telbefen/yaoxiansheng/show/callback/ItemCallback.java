/*
 * Callback reporting an item action with its view, position, count and data.
 */
package com.telbefen.yaoxiansheng.show.callback;

import android.view.View;

public interface ItemCallback {
	public void onItemAction(int action, View v, int position,
			int itemCount, Object data);
}
