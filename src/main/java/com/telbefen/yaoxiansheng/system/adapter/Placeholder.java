/*
 * Package-private class with no fields, constructors or methods.
 */
package com.telbefen.yaoxiansheng.system.adapter;

class Placeholder {
}
