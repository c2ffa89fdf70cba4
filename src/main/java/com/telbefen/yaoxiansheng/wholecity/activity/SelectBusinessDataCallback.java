/*
 * Loads the business list into SelectBusinessActivity: the received data replaces the contents of
 * the businesses list, and the adapter is told to redraw.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import java.util.ArrayList;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.wholecity.bean.BusinessBean;

class SelectBusinessDataCallback implements RequestCallback {

  final SelectBusinessActivity activity;

  SelectBusinessDataCallback(SelectBusinessActivity activity) { this.activity = activity; }

  @Override
  public void onStart() {
  }

  @Override
  public void onSuccess(Object data) {
    // Clear-then-addAll changes only the contents, so the businesses list object stays the same.
    ArrayList<BusinessBean> list = (ArrayList<BusinessBean>) data;
    activity.businesses.clear();
    activity.businesses.addAll(list);
    activity.businessAdapter.notifyDataSetChanged();
  }

  /**
   * On failure the previous list is left untouched and nothing is shown.
   */
  @Override
  public void onFailure(String description) {
  }

}
