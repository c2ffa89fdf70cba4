/*
 * Receives the create and upgrade events DbHelper forwards from SQLiteOpenHelper.
 */
package com.telbefen.yaoxiansheng.system.util.database;

import android.database.sqlite.SQLiteDatabase;

public interface DbCallback {
	public void onCreate(SQLiteDatabase db);
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
