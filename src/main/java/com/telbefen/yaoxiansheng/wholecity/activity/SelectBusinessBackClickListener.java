/*
 * Back button for the business picker: a visible sub-business filter panel is hidden first, and
 * otherwise the picker closes without setting a result.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.view.View;

class SelectBusinessBackClickListener implements View.OnClickListener {

  final SelectBusinessActivity activity;

  SelectBusinessBackClickListener(SelectBusinessActivity activity) { this.activity = activity; }

  @Override
  public void onClick(View v) {
    if (activity.filterPanel.getVisibility() == View.VISIBLE)
      activity.filterPanel.setVisibility(View.GONE);
    else
      activity.finish();
  }

}
