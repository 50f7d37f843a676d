/*
 * Supplies the SQL that creates the NOTICE table, if absent, with an integer key and text columns.
 */
package com.dk.mp.apps.notice.db;

/**
 * 通知公告表
 */
public class NoticeDBHelper {
	public static String createNoticeTable() {
		return "CREATE TABLE IF NOT EXISTS NOTICE(id INTEGER PRIMARY KEY, id_notice text, title text, author text, publishTime text, content text)";
	}
}
