/*
 * Declares an empty public class with no members.
 */
package com.telbefen.yaoxiansheng.system.view.EditText;

public class EditTextStub {
}
