/*
 * Callback that receives the FaceBean of a tapped grid cell.
 */
package com.telbefen.yaoxiansheng.system.view.faceView;

public interface OnFaceClickListener {
    void onFaceClick(FaceBean faceBean);
}
