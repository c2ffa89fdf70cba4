/*
 * Callback passed to ShakeGreensApi requests; WebFragment's ResultCallback implements it.
 */
package com.telbefen.yaoxiansheng.system.interf;

public interface RequestCallback {
    void onStart();

    void onSuccess(Object result);

    void onFailure(String message);
}
