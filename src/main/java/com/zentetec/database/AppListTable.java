/*
 * Static helpers that write AppInfo data into the app_list table on a database the caller opens
 * and owns. Inserts map each AppInfo getter to its column. Updates change only app_state, and
 * deletes clear every row for one page.
 */
package com.zentetec.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.zentetec.home.model.AppInfo;

import java.util.ArrayList;

public class AppListTable {

	/**
	 * Inserts one row per list entry with no transaction around them. db.insert returns -1 instead
	 * of throwing when a row fails, such as on a duplicate app_id, and that result is not checked.
	 */
	public static void insertAll(SQLiteDatabase db, ArrayList<AppInfo> apps) {
		for (AppInfo app : apps) {
			ContentValues values = new ContentValues();
			values.put("app_id", app.getId());
			values.put("app_name", app.getName());
			values.put("app_image", app.getIconUrl());
			values.put("app_desc", app.getIntroduce());
			values.put("app_size", app.getSize());
			values.put("app_secs", app.getRemainingSeconds());
			values.put("app_page", app.getAppPage());
			values.put("app_state", app.getState());
			values.put("app_filepath", app.getFilePath());
			db.insert("app_list", null, values);
		}
	}

	public static void insert(SQLiteDatabase db, AppInfo app) {
		ContentValues values = new ContentValues();
		values.put("app_id", app.getId());
		values.put("app_name", app.getName());
		values.put("app_image", app.getIconUrl());
		values.put("app_desc", app.getIntroduce());
		values.put("app_size", app.getSize());
		values.put("app_secs", app.getRemainingSeconds());
		values.put("app_page", app.getAppPage());
		values.put("app_state", app.getState());
		values.put("app_filepath", app.getFilePath());
		db.insert("app_list", null, values);
	}
	
	public static void updateState(SQLiteDatabase db, AppInfo app, String appId) {
		db.execSQL("update app_list set app_state=? where app_id=?",
				new Object[] { app.getState(), app.getId() });
	}
	
	/**
	 * Same update as updateState, but a row whose app_state is already 2 keeps it, so this method
	 * never overwrites the value 2.
	 */
	public static void updateStateIfNotInstalled(SQLiteDatabase db, AppInfo app, String appId) {
		db.execSQL("update app_list set app_state=? where app_id=? and app_state != 2",
				new Object[] { app.getState(), app.getId() });
	}
	
	public static void deleteByPage(SQLiteDatabase db, String appPage) {
		db.execSQL("delete from app_list where app_page=?", new Object[] { appPage });
	}

}
