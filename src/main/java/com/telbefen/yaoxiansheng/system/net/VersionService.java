/*
 * Supports app update checks. getAppInfo asks the server for version data for a group and maps it
 * onto VersionBean, and checkUpdateAsync hands this service and a callback to ConfigRequestTask.
 * isUpdateAvailable compares the dotted version in Tapplication.deviceInfo with a server version
 * string.
 */
package com.telbefen.yaoxiansheng.system.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telbefen.yaoxiansheng.system.bean.VersionBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.BaseEntity;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.StringUtils;

import java.util.HashMap;

public class VersionService {


    /**
     * Package-private, so only code in this package can call it; the group id is sent as
     * c_group_id.
     */
    final ResponseBean getAppInfo(String groupId) {
        HashMap<String, String> params = ApiClient.buildParams("UserAccountOutService.appBenInfo");
        params.put("c_group_id", groupId);
        ResponseBean responseBean = ApiClient.request(params);
        Logger.debug("updateVersion==>>"+responseBean.toString());
        if (responseBean.isSuccess()) {
            BaseEntity.setResponseObject(responseBean, VersionBean.class);
        }
        return responseBean;
    }
    /**
     * Returns null when the package manager cannot find this app's own package name.
     */
    public String getVersionName(Context context) {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是当前应用的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        String version = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(),
                    0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }
    public void checkUpdateAsync(RequestCallback requestcallback)
    {
        new ConfigRequestTask(this, requestcallback);
    }
    /**
     * Compares the two versions segment by segment over the shorter length, and the first
     * differing segment decides. If all shared segments match, any extra nonzero server segment
     * means an update is available. So device 1.2 against server 1.2.1 gives true, and device 1.3
     * against server 1.2.5 gives false at the second segment. Extra device segments are never
     * read, and equal strings or null or empty input give false.
     */
    public boolean isUpdateAvailable(String paramString){
        if (!StringUtils.isNullOrEmpty(paramString)) {
            Logger.debug(Tapplication.deviceInfo);
            Logger.debug(paramString);
            String[] deviceVersion = Tapplication.deviceInfo.split("[.]"); //是以“.”来分割字符串的，需要加入正则表达式的中里的[]；
            String[] serviceVersion = paramString.split("[.]");
            int len = deviceVersion.length < serviceVersion.length ? deviceVersion.length : serviceVersion.length;
            for (int i = 0; i < len; i++) {
                Logger.debug(deviceVersion[i]);
                Logger.debug(serviceVersion[i]);
                // Segments are parsed as int, so 10 ranks above 9 and 1.10 counts as newer than
                // 1.9; a non-numeric segment throws NumberFormatException.
                if (Integer.valueOf(deviceVersion[i]) < Integer.valueOf(serviceVersion[i])) {
                    return true;
                }else if (Integer.valueOf(deviceVersion[i]) > Integer.valueOf(serviceVersion[i])) {
                    return false;
                }
            }
            for (int i = len; i < serviceVersion.length; i++) {
                if (Integer.valueOf(serviceVersion[i]) > 0) {
                    return true;
                }
            }
        }
        return false;
    }

}
