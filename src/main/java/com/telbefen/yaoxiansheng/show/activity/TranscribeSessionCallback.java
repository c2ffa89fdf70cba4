/*
 * Copies the three strings from a BeaconCallback success into TranscribeVoiceActivity's tagOne,
 * tagTwo and tagThree, ignoring the id. A failure or error resets all three to empty strings, so
 * neither path leaves values from an earlier success in place.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.system.net.BeaconCallback;

class TranscribeSessionCallback implements BeaconCallback {

    final TranscribeVoiceActivity activity;

    TranscribeSessionCallback(TranscribeVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(String error) {
        activity.tagOne = "";
        activity.tagTwo = "";
        activity.tagThree = "";
    }

    @Override
    public void onSuccess(String id, String[] addressList) {
        // Indexes 0 to 2 are read without a length check, so addressList needs at least three
        // entries.
        activity.tagOne = addressList[0];
        activity.tagTwo = addressList[1];
        activity.tagThree = addressList[2];
    }

    @Override
    public void onError(String error) {
        activity.tagOne = "";
        activity.tagTwo = "";
        activity.tagThree = "";
    }
}
