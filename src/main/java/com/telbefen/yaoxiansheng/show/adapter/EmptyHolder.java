/*
 * Declares an empty class with no fields or methods.
 */
package com.telbefen.yaoxiansheng.show.adapter;

class EmptyHolder {
}
