/*
 * Logs the full audio URL of the host's item, then asks the host to show its voice dialog.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.view.View;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.Logger;

class PlayClickListener implements View.OnClickListener {
    final DurationHolder host;

    PlayClickListener(DurationHolder host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Logger.debug("play=============>", Tapplication.fileUrl + host.feedItem.getUrl());
        host.showVoiceDialog();
    }
}
