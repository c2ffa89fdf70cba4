/*
 * Application subclass that keeps process-wide state in public static fields and sets up shared
 * services once when the process starts. The static block sets counters, service endpoints and
 * storage paths at class load, before onCreate runs. onCreate then sets up the crash handler, the
 * location and city helpers, the map SDK, shared preferences, the image loader and a thread pool.
 * Other classes read these fields directly; for example, WebFragment and AuthCallback use
 * userInfo.
 */
package com.telbefen.yaoxiansheng.system.interf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Vibrator;

import com.baidu.mapapi.SDKInitializer;
import com.telbefen.yaoxiansheng.show.model.AlbumDetailsBean;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.net.VersionService;
import com.telbefen.yaoxiansheng.system.util.CrashHandler;
import com.telbefen.yaoxiansheng.system.util.ExecutorHolder;
import com.telbefen.yaoxiansheng.system.util.SharedPreferencesHelper;
import com.telbefen.yaoxiansheng.system.util.city.CityBean;
import com.telbefen.yaoxiansheng.system.util.citydb.LocationHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.xutils.x;

/**
 * Application类
 *
 */
public class Tapplication extends Application {
    /**
     * Shared user record read by fragments; WebFragment checks isEnabled on each resume and
     * AuthCallback reads location and ids from it.
     */
    public static UserBean userInfo = new UserBean();
    public static String token = "";
    public static ArrayList<String> recentSearches = new ArrayList<>();
    public static long exitTime;
    public static ArrayList<AlbumDetailsBean> cachedItems = new ArrayList<>();
    public static int selectedIndex = 0;
    public static String brand = "examplebrand";
    public static boolean enabled = true;
    public static LocationHelper dataHelper;
    public static CityBean cityHelper;
    public static String deviceInfo;
    public static int launchCount;
    public static int retryCount;
    public static String apiBaseUrl;
    public static String uploadUrl;
    public static String scoreUrl;
    public static String fileUrl;
    /**
     * The final path fields can be assigned only once, so they are set in the static block; all
     * are built from rootDir or from the external storage root.
     */
    public static final String rootDir;
    public static final String downloadDir;
    public static final String imageDir;
    public static final String logDir;
    public static String userAudioDir;
    public static String userThumbDir;
    public static String userImageDir;
    public static Context appContext;
    public Vibrator vibrator;
    public static final String photoDir;
    public static final String tempPhotoPath;
    public static final String cameraDir;
    public static final String cameraTempPath;
    public static SharedPreferencesHelper spHelper;
    public static String userDir;
    public static ExecutorService threadPool;
    public static List<Activity> activityStack;
    public static long lastClickTime;

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        deviceInfo = (new VersionService()).getVersionName(this.getApplicationContext());
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());
        cityHelper = new CityBean();
        dataHelper = new LocationHelper(getApplicationContext());
        // "vibrator" is the standard system service name for the vibrator. The result is kept per
        // instance, unlike the static fields.
        vibrator = (Vibrator)this.getApplicationContext().getSystemService("vibrator");
        SDKInitializer.initialize(this.getApplicationContext());
        // Mode 0 is the private mode, so only this app can read the preferences file.
        spHelper = new SharedPreferencesHelper("telbefen_sp", 0, this.getApplicationContext());
        // Assigned only when still null, so a later onCreate leaves the first application context
        // in place.
        if(appContext == null) {
            appContext = this.getApplicationContext();
        }

        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(config);
        threadPool = (new ExecutorHolder()).getExecutor();
    }

    static {
        // Runs once at class load, before any instance exists, so paths and endpoints are ready
        // even before onCreate. The endpoint fields are not final and can be reassigned at
        // runtime.
        launchCount = 0;
        retryCount = 0;
        apiBaseUrl = "http://api.shop.example/router/rest";
        uploadUrl = "http://sys.shop.example/examplebrand_manage/uploadFile/upload";
        scoreUrl = "http://points.shop.example/lebi/score";
        fileUrl = "http://file.example";
        // Storage paths are fixed when the class loads, so a later change of the external storage
        // location is not reflected.
        rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TelbeFen/";
        downloadDir = rootDir + "download/";
        imageDir = rootDir + "image/";
        logDir = rootDir + "log/";
        userAudioDir = "";
        userThumbDir = "";
        userImageDir = "";
        photoDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/TelbeFen/";
        // For example, with external storage at "/storage/emulated/0", this becomes
        // "/storage/emulated/0/TelbeFen/image/temp.jpg".
        tempPhotoPath = imageDir + "temp.jpg";
        cameraDir = rootDir + "Camera/";
        // With the same storage root as the example above, this becomes
        // "/storage/emulated/0/TelbeFen/Camera/temp.jpg".
        cameraTempPath = cameraDir + "temp.jpg";
        userDir = "";
        activityStack = new ArrayList<>();
        lastClickTime = 0L;
    }
}
