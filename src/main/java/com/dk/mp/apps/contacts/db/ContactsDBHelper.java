/*
 * Caches the department list in CONTACTS_DEPART for the contact form's department picker.
 * createTable only returns the DDL and runs nothing. insertDepartList rewrites the table inside
 * one transaction, and getDepartMentList reads it back in insert order.
 */
package com.dk.mp.apps.contacts.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dk.mp.apps.contacts.entity.DepartMent;
import com.dk.mp.core.util.Logger;
import com.dk.mp.sqlite.MySQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The cached department list. Each public method closes the database, so an instance serves one
 * call.
 */
public class ContactsDBHelper {
	/**
	 * Opened writable in the constructor and closed by whichever public method runs first.
	 */
	private SQLiteDatabase sqlitedb;

	private static final String TABLE_DEPART = "CONTACTS_DEPART";
	private static final String ID = "id_depart";
	private static final String NAME = "name_depart";

	public ContactsDBHelper(Context ctx) {
		this.sqlitedb = new MySQLiteOpenHelper(ctx).getWritableDatabase();
	}

	/** The auto-increment id keeps the server's order. */
	public static String createTable() {
		// Column id is the row key, while id_depart holds the server's id as text.
		return "CREATE TABLE IF NOT EXISTS " + TABLE_DEPART + "(id INTEGER PRIMARY KEY," + ID + " text," + NAME + " text)";
	}

	/** The given list replaces the cached one. */
	public void insertDepartList(List<DepartMent> list) {
		try {
			sqlitedb.beginTransaction();
			// Old rows are deleted first, so once the transaction commits the table holds just the
			// given list.
			sqlitedb.delete(TABLE_DEPART, null, null);
			for (DepartMent d : list) {
				ContentValues cv = new ContentValues();
				cv.put(ID, d.getIdDepart());
				cv.put(NAME, d.getNameDepart());
				sqlitedb.insert(TABLE_DEPART, null, cv);
			}
			// If anything throws before this mark, endTransaction rolls back and the old rows
			// stay.
			sqlitedb.setTransactionSuccessful();
		} catch (Exception e) {
			Logger.info("insert CONTACTS_DEPART fail");
		} finally {
			sqlitedb.endTransaction();
			sqlitedb.close();
		}
	}

	public List<DepartMent> getDepartMentList() {
		List<DepartMent> list = new ArrayList<DepartMent>();
		try {
			// Ordering by the row key returns departments in the order they were inserted.
			Cursor cur = sqlitedb.rawQuery("SELECT * FROM " + TABLE_DEPART + " ORDER BY id", null);
			while (cur.moveToNext()) {
				DepartMent d = new DepartMent();
				d.setIdDepart(cur.getString(cur.getColumnIndex(ID)));
				d.setNameDepart(cur.getString(cur.getColumnIndex(NAME)));
				list.add(d);
			}
			cur.close();
		} catch (Exception e) {
			Logger.info("query CONTACTS_DEPART fail");
		} finally {
			sqlitedb.close();
		}
		return list;
	}
}
