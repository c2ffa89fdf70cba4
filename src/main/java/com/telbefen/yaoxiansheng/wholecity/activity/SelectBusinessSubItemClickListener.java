/*
 * Handles a tap in the sub-business panel: it returns the chosen area's id and name under the
 * intent_key_id and intent_key_data keys with RESULT_OK, then closes the picker, giving the same
 * result shape as a single business from the main list.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import com.telbefen.yaoxiansheng.R;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SelectBusinessSubItemClickListener implements AdapterView.OnItemClickListener {

  final SelectBusinessActivity activity;

  SelectBusinessSubItemClickListener(SelectBusinessActivity activity) { this.activity = activity; }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent intent = new Intent();
    intent.putExtra(activity.getString(R.string.intent_key_id),
      activity.areas.get(position).getId());
    intent.putExtra(activity.getString(R.string.intent_key_data),
      activity.areas.get(position).getName());
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }

}
