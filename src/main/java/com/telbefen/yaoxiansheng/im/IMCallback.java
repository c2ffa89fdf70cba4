/*
 * Callback contract with success, failure-with-exception and completion hooks.
 */
package com.telbefen.yaoxiansheng.im;

public interface IMCallback {
    void onSuccess();

    void onFailure(Exception e);

    void onComplete();
}
