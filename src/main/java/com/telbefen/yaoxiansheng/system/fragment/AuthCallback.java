/*
 * Receives the result of the beacon scan that WebFragment starts on resume. On success it copies
 * three credential values into the fragment and then calls submitForm with the user's location and
 * ids. On failure or error it hides the loading dialog and clears all three fields to empty
 * strings, and an error also shows its message as a toast.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.BeaconCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class AuthCallback implements BeaconCallback {
    final WebFragment webFragment;

    AuthCallback(WebFragment webFragment) {
        this.webFragment = webFragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(String message) {
        this.webFragment.hideLoading();
        this.webFragment.memberId = "";
        this.webFragment.sessionToken = "";
        this.webFragment.accountId = "";
    }

    @Override
    public void onSuccess(String address, String[] values) {
        // values must hold at least three entries, or the indexing throws. The fields are assigned
        // before submitForm runs because that method reads them back from the fragment.
        this.webFragment.memberId = values[ 0];
        this.webFragment.sessionToken = values[1];
        this.webFragment.accountId = values[2];
        // Prepending "" turns each coordinate into a string, so a longitude of 120.5 is passed as
        // "120.5".
        this.webFragment.submitForm(
                "" + Tapplication.userInfo.getLongitude(),
                "" + Tapplication.userInfo.getLatitude(),
                Tapplication.userInfo.getUserMobile(),
                Tapplication.userInfo.getUserId(),
                address
        );
    }

    @Override
    public void onError(String message) {

        this.webFragment.hideLoading();
        this.webFragment.memberId = "";
        this.webFragment.sessionToken = "";
        this.webFragment.accountId = "";
        ToastUtils.showToast(this.webFragment.context, message);
    }
}
