/*
 * Copies prepackaged SQLite database files from the app's assets into the app's database directory
 * on first request, and returns their full paths. Each create method checks for its file under
 * DB_PATH. If the file is missing, it opens and closes the helper's own database so the directory
 * exists, then streams the asset with the same name into place. DB_PATH is static and only the
 * constructor sets it, so build an instance before checking or resolving paths.
 */
package com.veltetia.pregicare.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBHelper extends SQLiteOpenHelper {

	/**
	 * Each value is both an asset name and a target file name. checkDataBase and getDatabasePath
	 * compare against string literals equal to these values, so changing a field alone stops those
	 * matches.
	 */
	public static String DB_WBW_NAME = "pregicare_database.db";
	public static String DB_DAILY_DIGEST_NAME = "pregicare_digest.db";
	public static String DB_TOOLKIT_NAME = "pregicare_toolkit.db";
	public static String DB_GROWTH_TRACTION = "growth_traction.db";
	public static String DB_YOGA = "yoga.db";
	public static String DB_PATH;
	private final Context context;

	public DBHelper(Context context) {
		super(context, DB_WBW_NAME, null, 1);
		this.context = context;
		// Ends with "/" so names append directly, e.g. ".../databases/" + "yoga.db" gives
		// ".../databases/yoga.db".
		DB_PATH = context.getDatabasePath(DB_WBW_NAME).getParent()+"/";
	}

	/**
	 * An unrecognised name yields false, the same as a missing file.
	 */
	private boolean checkDataBase(String db_name) {
		if(db_name.equals("pregicare_database.db")){
			return new File(DB_PATH+DB_WBW_NAME).exists();
		}else if(db_name.equals("pregicare_digest.db")){
			return new File(DB_PATH+DB_DAILY_DIGEST_NAME).exists();

		}else if(db_name.equals("pregicare_toolkit.db")){
			return new File(DB_PATH+DB_TOOLKIT_NAME).exists();

		}else if(db_name.equals("growth_traction.db")){
			return new File(DB_PATH+DB_GROWTH_TRACTION).exists();

		}else if(db_name.equals("yoga.db")){
			return new File(DB_PATH+DB_YOGA).exists();

		}else{
			return false;
		}
	}

	/**
	 * Streams the asset in 1024-byte chunks until read returns -1. Any existing file at the target
	 * path is overwritten.
	 */
	private void copyDataBase(String dbfileName) throws IOException{
		InputStream myInput = context.getAssets().open(dbfileName);
		String outFileName = DB_PATH + dbfileName;
		OutputStream myOutput = new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0){
			myOutput.write(buffer, 0, length);
		}
		myOutput.close();
		myOutput.flush();
		myInput.close();
		Log.i("Database", "New database has been copied to device!");

	}

	public void createWbWDataBase() throws IOException{
		boolean dbExist = checkDataBase("pregicare_database.db");
		if(dbExist) {
			Log.d("database", "wbw database exist");
		}else{
			// Opening the helper's database creates the databases directory, without which
			// FileOutputStream cannot create the target file.
			this.getReadableDatabase();
			this.close();

			try {
				copyDataBase(DB_WBW_NAME);
			} catch (IOException e) {
				// The IOException is rethrown as an unchecked Error, so a failed copy escapes
				// callers that only catch IOException.
				throw new Error("Error copying database");
			}
		}

	}


	public void createDailyDigestDataBase() throws IOException{
		boolean dbExist = checkDataBase("pregicare_digest.db");
		if(dbExist) {
			Log.d("database", "dailyDigest database exist");
		}else{
			this.getReadableDatabase();
			this.close();
			try {
				copyDataBase(DB_DAILY_DIGEST_NAME);
			} catch (IOException e) {
				throw new Error("Error copying database");
			}
		}

	}

	public void createToolkitDataBase() throws IOException{
		boolean dbExist = checkDataBase("pregicare_toolkit.db");
		if(dbExist) {
			Log.d("database", "dailyDigest database exist");
		}else{
			this.getReadableDatabase();
			this.close();
			try {
				copyDataBase(DB_TOOLKIT_NAME);
			} catch (IOException e) {
				throw new Error("Error copying database");
			}
		}
	}


	public void createGrowthTraction() throws IOException{
		boolean dbExist = checkDataBase("growth_traction.db");
		if(dbExist) {
			Log.d("database", "growth traction database exist");
		}else{
			this.getReadableDatabase();
			this.close();
			try {
				copyDataBase(DB_GROWTH_TRACTION);
			} catch (IOException e) {
				throw new Error("Error copying database");
			}
		}
	}

	public void createYogaDatabase() throws  IOException{
		boolean dbExist = checkDataBase("yoga.db");
		if(dbExist) {
			Log.d("database", "yoga database exist");
		}else{
			this.getReadableDatabase();
			this.close();
			try {
				copyDataBase(DB_YOGA);
			} catch (IOException e) {
				throw new Error("Error copying database");
			}
		}
	}


	/**
	 * Returns null for any name not among the five known files.
	 */
	public String getDatabasePath(String dbname){

		if(dbname.equals("pregicare_database.db")){
			return DB_PATH+DB_WBW_NAME;
		}else if(dbname.equals("pregicare_digest.db")){
			return DB_PATH+DB_DAILY_DIGEST_NAME;
		}else if(dbname.equals("pregicare_toolkit.db")){
			return DB_PATH+DB_TOOLKIT_NAME;
		}else if(dbname.equals("growth_traction.db")){
			return DB_PATH+DB_GROWTH_TRACTION;
		}else if(dbname.equals("yoga.db")){
			return DB_PATH+DB_YOGA;
		}else{
			return null;
		}
	}


	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public void onOpen(SQLiteDatabase db) {

			// From API 28 on, write-ahead logging is turned off, so writes go into the .db file
			// itself rather than a separate -wal file.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

				db.disableWriteAheadLogging();
			}
			super.onOpen(db);

	}

}
