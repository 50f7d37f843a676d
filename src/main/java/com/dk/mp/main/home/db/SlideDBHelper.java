/*
 * Caches slide news in the NEWS_SLIDE SQLite table. createTable supplies the schema, insertTable
 * upserts a batch keyed by the news id, getSlideImageList reads back the five newest rows, and
 * delete empties the table. The constructor opens one writable database, and every public instance
 * method closes it in its finally block. A helper therefore serves a single operation, and a new
 * one must be created for the next.
 */
package com.dk.mp.main.home.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dk.mp.core.util.Logger;
import com.dk.mp.main.home.entity.SlideNews;
import com.dk.mp.sqlite.MySQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SlideDBHelper {
	private MySQLiteOpenHelper myOpenHelper;
	private SQLiteDatabase sqlitedb;

	private static final String TABLE_SLIDE = "NEWS_SLIDE";

	private static final String TITLE = "title";
	private static final String ID = "id_news";
	private static final String CONTENT = "content";
	private static final String IMG = "img";

	public SlideDBHelper(Context ctx) {
		super();
		this.myOpenHelper = new MySQLiteOpenHelper(ctx);
		this.sqlitedb = myOpenHelper.getWritableDatabase();
	}

	/**
	 * Column id is an auto-assigned integer primary key that follows insertion order. The news
	 * item's own id is stored separately as text in id_news, so the schema does not reject a
	 * repeated news id; insertTable handles repeats instead.
	 */
	public static String createTable() {
		StringBuffer sql = new StringBuffer("CREATE TABLE  IF NOT EXISTS ");
		sql.append(TABLE_SLIDE).append("(").append("id INTEGER PRIMARY KEY ");
		sql.append("," + ID + " text");
		sql.append("," + TITLE + " text");
		sql.append("," + CONTENT + " text");
		sql.append("," + IMG + " text");
		sql.append(" )");
		return sql.toString();
	}

	public void insertTable(List<SlideNews> slideNewsArray) {
		// Each row is written separately, without a transaction. If one write throws, the rows
		// before it stay written and the rest of the batch is skipped.
		try {
			ContentValues cv;
			for (int i = 0; i < slideNewsArray.size(); i++) {
				SlideNews slideNews = slideNewsArray.get(i);
				cv = new ContentValues();
				cv.put(ID, slideNews.getIdSlide());
				cv.put(TITLE, slideNews.getTitle());
				cv.put(CONTENT, slideNews.getContent());
				cv.put(IMG, slideNews.getImage());
				// An existing id_news row is updated in place and keeps its primary key, so
				// sending a slide again does not move it up the newest-first order.
				if (!checkExsit(slideNews.getIdSlide())) {
					sqlitedb.insert(TABLE_SLIDE, null, cv);
				} else {
					sqlitedb.update(TABLE_SLIDE, cv, ID + "=?", new String[] { String.valueOf(slideNews.getIdSlide()) });
				}
			}
		} catch (Exception e) {
			Logger.info("批量插入huandeng数据失败");
			e.printStackTrace();
		} finally {
			sqlitedb.close();
		}
	}

	/**
	 * 检查该轮播新闻是否已存在
	 * 
	 * @return
	 */
	private boolean checkExsit(String title) {
		boolean isExist = false;
		StringBuffer sql = new StringBuffer("SELECT * FROM ");
		sql.append(TABLE_SLIDE).append(" WHERE ").append(ID).append("=?");
		// Matches on id_news, so the parameter receives the slide id despite its name. Any row
		// count above zero counts as existing.
		Cursor cur = sqlitedb.rawQuery(sql.toString(), new String[] { String.valueOf(title) });
		if (cur != null && cur.getCount() > 0) {
			isExist = true;

		}
		if (cur != null) {
			cur.close();
		}
		return isExist;
	}

	public List<SlideNews> getSlideImageList() {
		List<SlideNews> list = new ArrayList<>();
		Cursor cur = null;
		try {
			StringBuffer sql = new StringBuffer("SELECT * FROM ");
			// Sorting by the auto-increment key in descending order with limit 0,5 keeps the five
			// most recently inserted rows. For example, keys 1..8 return rows 8, 7, 6, 5 and 4.
			sql.append(TABLE_SLIDE).append(" ORDER BY id DESC limit 0,5");
			cur = sqlitedb.rawQuery(sql.toString(), null);
			if (cur != null) {
				while (cur.moveToNext()) {
					SlideNews slideNews = new SlideNews();
					slideNews.setIdSlide(cur.getString(cur.getColumnIndex(ID)));
					slideNews.setTitle(cur.getString(cur.getColumnIndex(TITLE)));
					slideNews.setImage(cur.getString(cur.getColumnIndex(IMG)));
					slideNews.setContent(cur.getString(cur.getColumnIndex(CONTENT)));
					list.add(slideNews);
				}
			}
		} catch (Exception e) {
			// On failure, whatever rows were read before the exception are returned.
			Logger.info("query SLIDE_LIST fail");
		} finally {
			if (cur != null) {
				cur.close();
			}
			sqlitedb.close();
		}
		return list;

	}

	public void delete() {
		try {
			sqlitedb.delete(TABLE_SLIDE, null, null);
		} catch (Exception e) {
			Logger.info("query SLIDE_LIST fail");
		} finally {
			sqlitedb.close();
		}
	}

}
