/*
 * Stores and reads messages in a local table named table_message, opening the database for each
 * call and closing it before returning. Each method opens the database keyed by the logged-in
 * user's id from Tapplication.userInfo, so that must be set before any call; the userId parameters
 * only filter rows. The three reads map columns onto MessageBean in the same way, and the two mark
 * methods set is_read to 1.
 */
package com.telbefen.yaoxiansheng.mine.account;

import android.database.Cursor;

import com.telbefen.yaoxiansheng.mine.bean.MessageBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.database.DbHelper;
import com.telbefen.yaoxiansheng.system.util.database.MessageDbUtil;

import java.util.ArrayList;

public class MessageDao {

	/**
	 * 获取最新消息
	 */
	public MessageBean getLatestMessage(String userId, String type) {
		// The database opened here follows the logged-in user, not the userId argument, which only
		// appears in the WHERE clause.
		DbHelper dbHelper = MessageDbUtil.openDatabase(Tapplication.userInfo
				.getUserId());
		// Rows are ordered newest first by id and limited to offset 0, count 1, so at most one
		// message comes back.
		Cursor cursor = dbHelper.query2("table_message", new String[] { "*" },
				"type=? and user_id=? ", new String[] { type, userId }, null, null,
				"id DESC ", "0,1");
		// Stays null when no row matches, so callers must handle a null return.
		MessageBean message = null;
		if (cursor.moveToNext()) {
			message = new MessageBean();
			message.setUserId(cursor.getString(cursor
					.getColumnIndex("user_id")));
			// The title column is stored as the bean's theme, and the image column as its image
			// URL.
			message.setTheme(cursor.getString(cursor.getColumnIndex("title")));

			message.setType(cursor.getString(cursor.getColumnIndex("type")));
			message.setContent(cursor.getString(cursor
					.getColumnIndex("content")));
			message.setRelationId(cursor.getString(cursor
					.getColumnIndex("relation_id")));
			message.setCreateDate(cursor.getString(cursor
					.getColumnIndex("create_date")));
			message.setIsRead(cursor.getString(cursor.getColumnIndex("is_read")));
			message.setImageUrl(cursor.getString(cursor.getColumnIndex("image")));
		}
		cursor.close();
		dbHelper.close();
		return message;
	}

	/**
	 * 标记某类消息已读
	 * 
	 * @param type
	 *            消息类型
	 */
	public void markTypeRead(String type) {
		DbHelper dbHelper = MessageDbUtil.openDatabase(Tapplication.userInfo
				.getUserId());
		// Only rows still at is_read 0 are touched, and there is no user_id condition, so every
		// unread row of this type in the opened database becomes 1.
		dbHelper.update2(true, "table_message",
				new String[] { "is_read" }, new String[] { "1" },
				"is_read = ? and type = ?", new String[] { "0", type });
		dbHelper.close();
	}

	/**
	 * 存储消息
	 */
	public void saveMessage(String userId, String title, String content, String type,
			String relationId, String createDate, String image, String isRead) {
		DbHelper dbHelper = MessageDbUtil.openDatabase(Tapplication.userInfo
				.getUserId());
		// Column names and values pair by position, with image fifth in both arrays ahead of
		// relation_id; reordering one array without the other would store values in the wrong
		// columns.
		dbHelper.insert2(
				false,
				"table_message",
				new String[] { "user_id", "title", "content", "type", "image","relation_id",
						"create_date", "is_read" }, new String[] { userId, title,
						content, type, image,relationId, createDate, isRead });
		dbHelper.close();
	}

	/**
	 * 获取未读消息
	 */
	public ArrayList<MessageBean> getUnreadMessages(String userId) {
		ArrayList<MessageBean> list = new ArrayList<MessageBean>();
		DbHelper dbHelper = MessageDbUtil.openDatabase(Tapplication.userInfo
				.getUserId());
		// The five placeholders take userId, is_read 0 and the types 1 to 4, so unread rows of any
		// other type are left out.
		Cursor cursor = dbHelper.query2("table_message",
				new String[] { "*" },
				"user_id=? and is_read=? and (type=? or type=? or type=? or type=? )",
				new String[] { userId,     "0", "1",  "2", "3", "4" }, null, null,
				" id DESC ", null);

		// Builds one bean per row, newest first; with no match the list is empty rather than null.
		while (cursor.moveToNext()) {
			MessageBean message = new MessageBean();
			message.setUserId(cursor.getString(cursor
					.getColumnIndex("user_id")));
			message.setTheme(cursor.getString(cursor.getColumnIndex("title")));

			message.setType(cursor.getString(cursor.getColumnIndex("type")));
			message.setContent(cursor.getString(cursor
					.getColumnIndex("content")));
			message.setRelationId(cursor.getString(cursor
					.getColumnIndex("relation_id")));
			message.setCreateDate(cursor.getString(cursor
					.getColumnIndex("create_date")));
			message.setIsRead(cursor.getString(cursor.getColumnIndex("is_read")));
			message.setImageUrl(cursor.getString(cursor.getColumnIndex("image")));

			list.add(message);
		}

		cursor.close();
		dbHelper.close();
		return list;
	}

	/**
	 * 获取未读消息
	 */
	public ArrayList<MessageBean> getUnreadMessagesByType(String userId, String type) {
		ArrayList<MessageBean> list = new ArrayList<MessageBean>();
		DbHelper dbHelper = MessageDbUtil.openDatabase(Tapplication.userInfo
				.getUserId());
		// Same mapping as getUnreadMessages, but for the single type the caller gives.
		Cursor cursor = dbHelper.query2("table_message",
				new String[] { "*" },
				"type=? and user_id=? and is_read=?",
				new String[] { type, userId, "0" }, null, null, "id DESC ", null);

		while (cursor.moveToNext()) {
			MessageBean message = new MessageBean();
			message.setUserId(cursor.getString(cursor
					.getColumnIndex("user_id")));
			message.setTheme(cursor.getString(cursor.getColumnIndex("title")));

			message.setType(cursor.getString(cursor.getColumnIndex("type")));
			message.setContent(cursor.getString(cursor
					.getColumnIndex("content")));
			message.setRelationId(cursor.getString(cursor
					.getColumnIndex("relation_id")));
			message.setCreateDate(cursor.getString(cursor
					.getColumnIndex("create_date")));
			message.setIsRead(cursor.getString(cursor.getColumnIndex("is_read")));
			message.setImageUrl(cursor.getString(cursor.getColumnIndex("image")));

			list.add(message);
		}

		cursor.close();
		dbHelper.close();
		return list;
	}

	/**
	 * 标记已读某个相关id的某种消息
	 * 
	 * @param type
	 *            消息类型
	 * @param relationId
	 *            相关ID
	 */
	public void markRelationRead(String type, String relationId) {
		DbHelper dbHelper = MessageDbUtil.openDatabase(Tapplication.userInfo
				.getUserId());
		// Unlike markTypeRead, this matches on type and relation_id only, with no is_read or
		// user_id condition, so rows already read are written to 1 again.
		dbHelper.update2(true, "table_message",
				new String[] { "is_read" }, new String[] { "1" },
				"type = ? and relation_id = ?", new String[] { type,
						relationId });
		dbHelper.close();
	}
}
