/*
 * Static helper whose getCurrentUser returns null on every call.
 */
package com.telbefen.yaoxiansheng.im;

public class IMSessionHelper {

    public static String getCurrentUser() {
         return null;
    }
}
