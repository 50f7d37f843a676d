/*
 * Owns the app's single SQLite database file at version 1. onCreate runs only when that file does
 * not exist yet. It then creates seven tables from the slide, message, notice, intro (three
 * tables) and contacts helpers. An existing database file is opened without running these
 * statements.
 */
package com.dk.mp.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dk.mp.apps.contacts.db.ContactsDBHelper;
import com.dk.mp.apps.notice.db.NoticeDBHelper;
import com.dk.mp.apps.schiofo.db.IntroDBHelper;
import com.dk.mp.main.home.db.SlideDBHelper;
import com.dk.mp.main.message.db.MessageDBHelper;

public class MySQLiteOpenHelper extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "com.dk.mp.db";
	public static final int VERSION = 1;

	public MySQLiteOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SlideDBHelper.createTable());
		db.execSQL(MessageDBHelper.createTable());
		db.execSQL(NoticeDBHelper.createNoticeTable());
		db.execSQL(IntroDBHelper.createIntroTable());
		db.execSQL(IntroDBHelper.createHistoryTable());
		db.execSQL(IntroDBHelper.createDepartTable());
		db.execSQL(ContactsDBHelper.createTable());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
