/*
 * Passes the panel's FaceBean at the long-pressed position to the listener when one is set. It
 * always returns false, so the long press is reported as not consumed.
 */
package com.telbefen.yaoxiansheng.system.view.faceView;

import android.view.View;
import android.widget.AdapterView;

class FaceItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final FacePanelView panel;
    final OnFaceLongClickListener listener;

    FaceItemLongClickListener(FacePanelView panel, OnFaceLongClickListener listener) {
        this.panel = panel;
        this.listener = listener;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            listener.onFaceLongClick(panel.faces.get(position));
        }
        return false;
    }
}
