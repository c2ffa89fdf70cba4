/*
 * Turns a tab check in the face picker's radio group into a page selection on FaceView. The faces,
 * animo and my tabs map to pages 0, 1 and 2, and any other id is ignored.
 */
package com.telbefen.yaoxiansheng.system.view.faceView;

import android.widget.RadioGroup;

import com.telbefen.yaoxiansheng.R;

class FaceTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final FaceView faceView;

    FaceTabCheckListener(FaceView faceView) {
        this.faceView = faceView;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.faces_tab:
                faceView.selectPage(0);
                break;
            case R.id.animo_tab:
                faceView.selectPage(1);
                break;
            case R.id.my_tab:
                faceView.selectPage(2);
                break;
        }
    }
}
