/*
 * Fills the sponsor screen's location fields from the beacon lookup: success copies the result and
 * the first two values into detailAddress, cityName and districtName, while failure and error
 * reset all three to empty strings.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import com.telbefen.yaoxiansheng.system.net.BeaconCallback;
import com.telbefen.yaoxiansheng.system.util.Logger;

class SponsorBeaconListener implements BeaconCallback {
    final SponsorMealActivity sponsorActivity;

    SponsorBeaconListener(SponsorMealActivity activity) {
        sponsorActivity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(String message) {
        sponsorActivity.detailAddress = "";
        sponsorActivity.cityName = "";
        sponsorActivity.districtName = "";
    }

    @Override
    public void onSuccess(String beaconListJson, String[] values) {
        sponsorActivity.detailAddress = beaconListJson;
        // values needs at least two entries, city first and district second; a shorter array
        // throws here after detailAddress is already set.
        sponsorActivity.cityName = values[0];
        sponsorActivity.districtName = values[1];

        Logger.debug("beaconListJson == " + beaconListJson);
    }

    @Override
    public void onError(String message) {
        sponsorActivity.detailAddress = "";
        sponsorActivity.cityName = "";
        sponsorActivity.districtName = "";
    }
}
