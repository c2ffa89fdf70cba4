/*
 * Callback contract with a start signal, success with an untyped result, and failure with a
 * message.
 */
package com.telbefen.yaoxiansheng.system.interf;

public interface DataCallback {
    void onStart();

    void onSuccess(Object result);

    void onFailure(String message);
}
