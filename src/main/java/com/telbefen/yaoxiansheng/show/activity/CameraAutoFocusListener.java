/*
 * On a tap, switches SendBarRecordVideoActivity's camera to auto focus mode and triggers one
 * autofocus pass. It does nothing while the camera or its parameters are null.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.hardware.Camera;
import android.view.View;

/**
 * 摄像头聚焦监听接口
 *
 */
class CameraAutoFocusListener implements View.OnClickListener {

    final SendBarRecordVideoActivity activity;

    CameraAutoFocusListener(SendBarRecordVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.cameraParameters != null && activity.camera != null) {
            // The mode is set on the activity's shared Parameters object, so it stays in place for
            // any later setParameters call with that object.
            activity.cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            // A failed setParameters or autoFocus is only logged, and the tap is ignored.
            try {
                activity.camera.setParameters(activity.cameraParameters);
                activity.camera.autoFocus(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
