/*
 * Handles the fix started by the clear action, which empties the location row first; the received
 * names go back into selectedCity and, when complete, into the row.
 */
package com.telbefen.yaoxiansheng.system.view;

import com.baidu.location.BDLocation;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.LocationCallback;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.util.city.CityBean;
import com.telbefen.yaoxiansheng.system.util.city.CityDao;

class CityRelocateListener implements LocationCallback {
    final CityPickerDialog dialog;

    CityRelocateListener(CityPickerDialog cityPickerDialog) {
        dialog = cityPickerDialog;
    }

    @Override
    public void onLocationFailed() {
        ToastUtils.showToast(dialog.context, dialog.context.getString(R.string.locationFailed));
    }

    @Override
    public void onLocationReceived(BDLocation location) {
        // The names are copied before the check, so an incomplete fix still replaces
        // selectedCity's names, possibly with null or empty values.
        dialog.selectedCity.setCityName(location.getCity());
        dialog.selectedCity.setProvinceName(location.getProvince());
        dialog.selectedCity.setAreaName(location.getDistrict());
        // Only when province, city and district are all non-empty is the row shown and the areaId
        // looked up in CityDao; otherwise the row stays blank and the earlier areaId remains.
        if (!StringUtils.isNullOrEmpty(location.getCity())
                && !StringUtils.isNullOrEmpty(location.getProvince())
                && !StringUtils.isNullOrEmpty(location.getDistrict())
                ) {
            dialog.locationText.setText(location.getProvince() + " "
                    + location.getCity() + " "+location.getDistrict());

            CityBean cityBean = CityDao.findCityByArea(location.getCity(), location.getProvince(),
                    location.getDistrict());
            dialog.selectedCity.setAreaId(cityBean.getAreaId());
        }else{
            dialog.locationText.setText("");
        }
    }
}
