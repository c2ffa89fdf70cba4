/*
 * Puts a location fix into HomeFragment's city state and then loads data. A failed fix still loads
 * data with whatever city is already set.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.LocationCallback;

class HomeLocationCallback
  implements LocationCallback
{
  final HomeFragment owner;

  HomeLocationCallback(HomeFragment paramHomeFragment)
  {
    this.owner = paramHomeFragment;
  }

  @Override
  public void onLocationFailed()
  {
    this.owner.loadData();
  }

  @Override
  public void onLocationReceived(BDLocation paramBDLocation)
  {
    // A fix with no city name changes nothing and does not call loadData. Otherwise the name goes
    // into the title, the picker's matching city into Tapplication.cityHelper, and its id into
    // selectedCity before loading.
    if (!TextUtils.isEmpty(paramBDLocation.getCity()))
    {
      this.owner.city = paramBDLocation.getCity();
      this.owner.titleView.getCityTextView().setText(this.owner.city);
      Tapplication.cityHelper.setCity(this.owner.cityPicker.findCity(this.owner.city));
      this.owner.selectedCity = Tapplication.cityHelper.getCityId();
      this.owner.cityName = this.owner.city;
      this.owner.loadData();
    }
  }
}
