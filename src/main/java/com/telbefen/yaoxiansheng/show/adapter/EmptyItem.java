/*
 * Declares an empty type with no fields or methods.
 */
package com.telbefen.yaoxiansheng.show.adapter;

class EmptyItem {
}
