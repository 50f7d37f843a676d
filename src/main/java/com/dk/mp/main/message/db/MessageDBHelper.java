/*
 * Gives the SQL that creates the MESSAGE table if it is absent: an integer key plus text columns.
 */
package com.dk.mp.main.message.db;

/**
 * 消息表
 */
public class MessageDBHelper {
	public static String createTable() {
		return "CREATE TABLE IF NOT EXISTS MESSAGE(id INTEGER PRIMARY KEY, id_msg text, time text, title text, content text, moudel text, read text, param text)";
	}
}
