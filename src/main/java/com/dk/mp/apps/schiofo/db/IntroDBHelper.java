package com.dk.mp.apps.schiofo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dk.mp.apps.schiofo.entity.Depart;
import com.dk.mp.apps.schiofo.entity.History;
import com.dk.mp.apps.schiofo.entity.Introduction;
import com.dk.mp.core.util.Logger;
import com.dk.mp.sqlite.MySQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Local copy of the school introduction, history and colleges. Like SlideDBHelper, each public
 * method closes the database, so an instance serves one call.
 */
public class IntroDBHelper {
	private SQLiteDatabase sqlitedb;

	private static final String TABLE_INTRO = "SCH_INTRO";
	private static final String TABLE_HISTORY = "SCH_HISTORY";
	private static final String TABLE_DEPART = "SCH_DEPART";

	private static final String CONTENT = "content";
	private static final String ID_HISTORY = "id_history";
	private static final String ID_DEPART = "id_depart";
	private static final String NAME = "name";

	public IntroDBHelper(Context ctx) {
		this.sqlitedb = new MySQLiteOpenHelper(ctx).getWritableDatabase();
	}

	public static String createIntroTable() {
		return "CREATE TABLE IF NOT EXISTS " + TABLE_INTRO + "(id INTEGER PRIMARY KEY," + CONTENT + " text)";
	}

	public static String createHistoryTable() {
		return "CREATE TABLE IF NOT EXISTS " + TABLE_HISTORY + "(id INTEGER PRIMARY KEY," + ID_HISTORY + " text,"
				+ CONTENT + " text)";
	}

	public static String createDepartTable() {
		return "CREATE TABLE IF NOT EXISTS " + TABLE_DEPART + "(id INTEGER PRIMARY KEY," + ID_DEPART + " text,"
				+ NAME + " text," + CONTENT + " text)";
	}

	/** The stored introduction, or null when none is stored. */
	public Introduction getIntroduction() {
		Introduction intro = null;
		try {
			Cursor cur = sqlitedb.query(TABLE_INTRO, null, null, null, null, null, null);
			if (cur.moveToNext()) {
				intro = new Introduction();
				intro.setContent(cur.getString(cur.getColumnIndex(CONTENT)));
			}
			cur.close();
		} catch (Exception e) {
			Logger.info("query SCH_INTRO fail");
		} finally {
			sqlitedb.close();
		}
		return intro;
	}

	/** The stored history, or null when none is stored. */
	public History getHistory() {
		History history = null;
		try {
			Cursor cur = sqlitedb.query(TABLE_HISTORY, null, null, null, null, null, null);
			if (cur.moveToNext()) {
				history = new History();
				history.setIdHistory(cur.getString(cur.getColumnIndex(ID_HISTORY)));
				history.setContext(cur.getString(cur.getColumnIndex(CONTENT)));
			}
			cur.close();
		} catch (Exception e) {
			Logger.info("query SCH_HISTORY fail");
		} finally {
			sqlitedb.close();
		}
		return history;
	}

	/** Keeps one introduction: the new one replaces the stored one. */
	public void updateSchoolInfo(Introduction introduction) {
		try {
			ContentValues cv = new ContentValues();
			cv.put(CONTENT, introduction.getContent());
			sqlitedb.delete(TABLE_INTRO, null, null);
			sqlitedb.insert(TABLE_INTRO, null, cv);
		} catch (Exception e) {
			Logger.info("update SCH_INTRO fail");
		} finally {
			sqlitedb.close();
		}
	}

	/** Keeps one history: the new one replaces the stored one. */
	public void updateHistory(History history) {
		try {
			ContentValues cv = new ContentValues();
			cv.put(ID_HISTORY, history.getIdHistory());
			cv.put(CONTENT, history.getContext());
			sqlitedb.delete(TABLE_HISTORY, null, null);
			sqlitedb.insert(TABLE_HISTORY, null, cv);
		} catch (Exception e) {
			Logger.info("update SCH_HISTORY fail");
		} finally {
			sqlitedb.close();
		}
	}

	/** The list given is the server's whole list: it replaces the stored colleges. */
	public void insertTable(List<Depart> departs) {
		try {
			sqlitedb.delete(TABLE_DEPART, null, null);
			for (Depart depart : departs) {
				ContentValues cv = new ContentValues();
				cv.put(ID_DEPART, depart.getId());
				cv.put(NAME, depart.getName());
				cv.put(CONTENT, depart.getContent());
				sqlitedb.insert(TABLE_DEPART, null, cv);
			}
		} catch (Exception e) {
			Logger.info("insert SCH_DEPART fail");
		} finally {
			sqlitedb.close();
		}
	}

	/** The stored colleges in server order, those whose name contains searchName (all when it is empty). */
	public List<Depart> getDepartList(String searchName) {
		List<Depart> list = new ArrayList<>();
		try {
			String key = searchName == null ? "" : searchName;
			Cursor cur = sqlitedb.query(TABLE_DEPART, null, NAME + " LIKE ?", new String[] { "%" + key + "%" },
					null, null, "id");
			while (cur.moveToNext()) {
				Depart depart = new Depart();
				depart.setId(cur.getString(cur.getColumnIndex(ID_DEPART)));
				depart.setName(cur.getString(cur.getColumnIndex(NAME)));
				depart.setContent(cur.getString(cur.getColumnIndex(CONTENT)));
				list.add(depart);
			}
			cur.close();
		} catch (Exception e) {
			Logger.info("query SCH_DEPART fail");
		} finally {
			sqlitedb.close();
		}
		return list;
	}
}
