/*
 * Supplies the message database schema steps for DbHelper: creation builds table_message, and
 * upgrade hands off to MessageDbUtil.upgradeTables only when the new version is higher than the
 * old.
 */
package com.telbefen.yaoxiansheng.system.util.database;

import android.database.sqlite.SQLiteDatabase;

import com.telbefen.yaoxiansheng.system.util.Logger;

final class MessageDbCallback implements DbCallback {

	@Override
	public void onCreate(SQLiteDatabase db) {
		Logger.debug("===== 创建数据库 =========");
		MessageDbUtil.createMessageTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Logger.debug("数据库==>>" + oldVersion + " or " + newVersion);
		if (newVersion > oldVersion) {
			MessageDbUtil.upgradeTables(db, newVersion, oldVersion);
		}
	}

}
