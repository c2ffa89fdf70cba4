/*
 * Extends SQLiteOpenHelper with cached database handles and query, insert and update shortcuts,
 * delegating schema creation and upgrades to a DbCallback. query2 and the write methods share one
 * cached handle, and close releases the last query cursor and the database, then resets the cache
 * so the next call reopens it.
 */
package com.telbefen.yaoxiansheng.system.util.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {
	/**
	 * Last handle returned by getWritable or getReadable; close sets it back to null.
	 */
	private SQLiteDatabase database;
	/**
	 * Only the cursor from the most recent query2 is kept, for close to release.
	 */
	private Cursor cursor;
	private DbCallback callback;

	public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, null, version);
	}

	public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version, DbCallback callback) {
		super(context, name, null, version);
		this.callback = callback;
	}

	/**
	 * 返回查询结果的Cursor
	 * 
	 * @param table
	 * @param columns
	 * @param selection
	 * @param selectionArgs
	 * @param groupBy
	 * @param having
	 * @param orderBy
	 * @param limit
	 * @return
	 */
	public Cursor query2(String table, String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having,
			String orderBy, String limit) {
		cursor = getReadable().query(table, columns, selection, selectionArgs,
				groupBy, having, orderBy, limit);
		return cursor;
	}

	/**
	 * 获得可写的SQLiteDatabase
	 * 
	 * @return
	 */
	public SQLiteDatabase getWritable() {
		if (database == null || database.isReadOnly())
			database = getWritableDatabase();
		return database;
	}

	/**
	 * Returns false without touching the database when keys and values differ in length, e.g. two
	 * keys with three values. Otherwise every value is stored as a string and true is returned
	 * whatever insert reports. With autoClose the helper is closed afterward, which also closes
	 * any cursor from query2.
	 */
	public boolean insert2(boolean autoClose, String table, String[] keys,
			String[] values) {
		boolean result = false;

		if (keys.length == values.length) {
			ContentValues cv = new ContentValues();
			for (int i = 0; i < keys.length; i++) {
				cv.put(keys[i], values[i]);
			}

			getWritable().insert(table, null, cv);
			if (autoClose)
				close();
			result = true;
		}
		return result;
	}

	/**
	 * 完成update的操作
	 * 
	 * @param table
	 * @param keys
	 * @param values
	 * @param whereClause
	 * @param whereArgs
	 */
	public boolean update2(boolean autoClose, String table, String[] keys,
			String[] values, String whereClause, String[] whereArgs) {
		boolean result = false;
		if (keys.length == values.length) {
			ContentValues cv = new ContentValues();
			for (int i = 0; i < keys.length; i++) {
				cv.put(keys[i], values[i]);
			}

			// The count of updated rows is discarded, so true means only that the lengths matched,
			// even if no row fit the where clause.
			getWritable().update(table, cv, whereClause, whereArgs);
			if (autoClose)
				close();
			result = true;
		}
		return result;

	}

	/**
	 * 获得可读的SQLiteDatabase
	 * 
	 * @return
	 */
	public SQLiteDatabase getReadable() {
		if (database == null || !database.isReadOnly())
			database = getReadableDatabase();
		return database;
	}

	@Override
	public void close() {
		if (cursor != null && !cursor.isClosed())
			cursor.close();

		if (database != null && database.isOpen()) {
		}

		super.close();
		database = null;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		callback.onCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		callback.onUpgrade(db, oldVersion, newVersion);
	}
}
