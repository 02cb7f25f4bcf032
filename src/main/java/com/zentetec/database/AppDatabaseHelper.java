/*
 * Creates the local SQLite database at version 1 with two tables: app_list, holding one row of app
 * details per app_id, and app_installed, holding a state per app_id.
 */
package com.zentetec.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppDatabaseHelper extends SQLiteOpenHelper {

	private final static String databaseName = "money_db";
	private final static int databaseVersion = 1;

	public AppDatabaseHelper(Context context) {
		super(context, databaseName, null, databaseVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE app_list (app_id String primary key,"
				+ "app_name text(20),app_image text(20),app_desc text(10),"
				+ "app_size text(10),app_secs text(10),"
				+ "app_page text(20),app_state text(10),"
				+ "app_filepath text(10))");
		db.execSQL("CREATE TABLE app_installed (app_id String primary key,app_state text(10))");
	}

	/**
	 * With this body empty, raising databaseVersion runs no schema change on an existing database.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
