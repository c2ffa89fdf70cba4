package com.telbefen.yaoxiansheng.system.util.database;

import android.database.sqlite.SQLiteDatabase;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.Logger;

public class MessageDbUtil {
	/**
	 * 创建数据库并建立消息表
	 * 
	 * @param accountSql 数据库名
	 */
	public static void createMessageDb(String accountSql) {
		// Builds a throwaway helper with the message callback. The explicit onCreate call repeats
		// table creation, which the "if not exists" clause makes harmless when the table already
		// exists.
		DbHelper dbHelper = new DbHelper(Tapplication.appContext, accountSql,
				null, 1, new MessageDbCallback());
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		dbHelper.onCreate(db);
		dbHelper.close();
	}

	/**
	 * 打开数据
	 * 
	 * @param dbName
	 * @return DbHelper
	 */
	public static DbHelper openDatabase(String dbName) {
		Logger.debug("===========getOperationDataBaseUtil================");
		// Each caller gets its own helper and closes it when done, so a call on one thread never
		// closes the database under a call running on another.
		return new DbHelper(Tapplication.appContext, dbName, null, 1, new MessageDbCallback());
	}

	static void createMessageTable(SQLiteDatabase db) {
		String sql2 = "create table if not exists table_message(id integer PRIMARY KEY autoincrement, user_id varchar, title varchar, content varchar, "
				+ "type varchar, image varchar, relation_id varchar, create_date varchar, is_read varchar  );";

		db.execSQL(sql2);

	}

	static void upgradeTables(SQLiteDatabase db, int newVersion, int oldVersion) {
	}
}
