package com.telbefen.yaoxiansheng.im;

/**
 * 占位类
 */
public class IMPlaceholder {
}
