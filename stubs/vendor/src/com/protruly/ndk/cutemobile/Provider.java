// Stand-in for the protruly camera module (com.protruly.ndk.cutemobile.Provider), a native vendor
// library driving a remote camera, which cannot be had here. Only the members the app calls.
//
// Settings a test sets: openResult (what OpenCamera answers), saveResult (what SavePhoto2Cloud
// answers) and photoUrl (what GetPhotoUrl answers). The codes are the module's: 0 done, -1 no
// answer yet, 501/6200/6201/6202 errors. Unset, the module never answers (-1) and has no photo
// (null). The calls made are recorded in calls ("OpenCamera keys user", ...) for a test to read.
// The stand-in pushes no messages of its own to the MessageListener.
package com.protruly.ndk.cutemobile;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Provider {

    public static volatile int openResult = -1;
    public static volatile int saveResult = -1;
    public static volatile String photoUrl;
    public static final List<String> calls = new CopyOnWriteArrayList<String>();

    private final MessageListener listener;
    private boolean installed;

    public Provider(Context context, MessageListener listener) {
        this.listener = listener;
    }

    public void InstallModule() {
        installed = true;
        calls.add("InstallModule");
    }

    public int OpenCamera(String keys, String userId) {
        calls.add("OpenCamera " + keys + " " + userId);
        return installed ? openResult : -1;
    }

    public int CancelPhoto(String keys, String userId) {
        calls.add("CancelPhoto " + keys + " " + userId);
        return 0;
    }

    public int SavePhoto2Cloud(String keys, String userId) {
        calls.add("SavePhoto2Cloud " + keys + " " + userId);
        return installed ? saveResult : -1;
    }

    public String GetPhotoUrl() {
        return photoUrl;
    }
}
