/*
 * Copies the province, city and area picked in the city dialog into the add-business form, then
 * closes the dialog.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.app.Dialog;

import com.telbefen.yaoxiansheng.system.util.city.CityBean;
import com.telbefen.yaoxiansheng.system.util.city.CityDialogListener;

class AddBusinessAreaSelectListener implements CityDialogListener {

  final AddBusinessActivity activity;

  AddBusinessAreaSelectListener(AddBusinessActivity activity) { this.activity = activity; }

  @Override
  public void onDialogCity(Dialog dialog, CityBean cityBean) {
    // The names are joined with no separator, so province A, city B and area C show as "ABC"; only
    // the area id is kept on the activity.
    activity.categoryView.setText(
      cityBean.getProvinceName() + cityBean.getCityName() + cityBean.getAreaName());
    activity.areaId = cityBean.getAreaId();
    dialog.dismiss();
  }

}
