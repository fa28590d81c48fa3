/*
 * Opens or creates the SQLite file bill.db at schema version 1 through SQLiteOpenHelper. The
 * one-argument constructor is the one DBManager and SQLiteUtils use, and onCreate builds the bill
 * table the first time the file is opened.
 */
package com.bribeza.dingtone.util.mysqlite;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDBHelper extends SQLiteOpenHelper {


    private static final String DATA_NAME = "bill.db";//定义数据库的名称
    private static final int DB_VERSION = 1;//定义好数据库的版本号

    public MyDBHelper(Context context) {
        super(context, DATA_NAME, null,DB_VERSION);

    }

    public MyDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public MyDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite assigns _id through AUTOINCREMENT, so inserts list only the other ten columns; IF
        // NOT EXISTS makes a second run a no-op when the table already exists.
        String sql = "CREATE TABLE IF NOT EXISTS bill(_id INTEGER PRIMARY KEY AUTOINCREMENT,billType Integer,headUpType Integer,headUp VARCHAR,number VARCHAR,address VARCHAR,account VARCHAR,openBank VARCHAR,phone VARCHAR,remark VARCHAR,email VARCHAR)";
        db.execSQL(sql);
    }

    /**
     * The body is empty, so raising DB_VERSION runs no schema change and the bill table keeps its
     * current columns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }
}
