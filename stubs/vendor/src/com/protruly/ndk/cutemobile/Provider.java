// Stand-in for the protruly camera module (com.protruly.ndk.cutemobile.Provider), a native vendor
// library driving a remote camera, which cannot be had here. Only the members the app calls.
//
// Settings a test sets: openResult (what OpenCamera answers), saveResult (what SavePhoto2Cloud
// answers) and photoUrl (what GetPhotoUrl answers). The codes are the module's: 0 done, -1 no
// answer yet, 501/6200/6201/6202 errors. Unset, the module never answers (-1) and has no photo
// (null). The stand-in pushes no messages of its own to the MessageListener.
package com.protruly.ndk.cutemobile;

import android.content.Context;

public class Provider {

    public static volatile int openResult = -1;
    public static volatile int saveResult = -1;
    public static volatile String photoUrl;

    private boolean installed;

    public Provider(Context context, MessageListener listener) {
    }

    public void InstallModule() {
        installed = true;
    }

    public int OpenCamera(String keys, String userId) {
        return installed ? openResult : -1;
    }

    public int CancelPhoto(String keys, String userId) {
        return 0;
    }

    public int SavePhoto2Cloud(String keys, String userId) {
        return installed ? saveResult : -1;
    }

    public String GetPhotoUrl() {
        return photoUrl;
    }
}
