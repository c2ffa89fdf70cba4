/*
 * Handles a tap in the business list. An entry flagged as multiple opens the filter panel filled
 * with its sub-businesses. Any other entry returns its id and name to the caller and closes the
 * picker.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import com.telbefen.yaoxiansheng.R;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SelectBusinessItemClickListener implements AdapterView.OnItemClickListener {

  final SelectBusinessActivity activity;

  SelectBusinessItemClickListener(SelectBusinessActivity activity) { this.activity = activity; }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    if (activity.businesses.get(position).isMultiple()) {
      // areas is emptied first so that sub-businesses of a previously tapped entry do not remain.
      activity.areas.clear();
      activity.areas.addAll(activity.businesses.get(position).getSubBusinesses());
      activity.areaAdapter.notifyDataSetChanged();
      activity.filterPanel.setVisibility(View.VISIBLE);
    } else {
      Intent intent = new Intent();
      intent.putExtra(activity.getString(R.string.intent_key_id),
        activity.businesses.get(position).getId());
      intent.putExtra(activity.getString(R.string.intent_key_data),
        activity.businesses.get(position).getName());
      // The id and name go under the intent_key_id and intent_key_data keys together with
      // RESULT_OK.
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    }

  }

}
