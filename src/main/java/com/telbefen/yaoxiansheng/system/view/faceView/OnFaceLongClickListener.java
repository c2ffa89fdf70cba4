/*
 * Callback that receives the FaceBean of a long-pressed grid cell.
 */
package com.telbefen.yaoxiansheng.system.view.faceView;

public interface OnFaceLongClickListener {
    void onFaceLongClick(FaceBean faceBean);
}
