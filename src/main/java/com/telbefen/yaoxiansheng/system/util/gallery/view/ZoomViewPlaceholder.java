/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.view;

class ZoomViewPlaceholder {
}
