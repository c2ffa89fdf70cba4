/*
 * Maps a grid item click to the FaceBean at the same position in the panel's faces list and passes
 * it to the listener. A null listener throws when an item is clicked.
 */
package com.telbefen.yaoxiansheng.system.view.faceView;

import android.view.View;
import android.widget.AdapterView;

class FaceItemClickListener implements AdapterView.OnItemClickListener {

    final FacePanelView panel;
    final OnFaceClickListener listener;

    FaceItemClickListener(FacePanelView panel, OnFaceClickListener listener) {
        this.panel = panel;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FaceBean faceBean = panel.faces.get(position);
        listener.onFaceClick(faceBean);
    }
}
