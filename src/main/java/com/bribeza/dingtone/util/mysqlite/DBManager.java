package com.bribeza.dingtone.util.mysqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Runs SQL against bill.db. upDataSql closes the database in its finally block and queryData when
 * it has read the rows, so each instance serves one call; create a new DBManager for the next
 * statement.
 */
public class DBManager {
    SQLiteDatabase sqLiteDatabase;
    MyDBHelper helper ;
    public DBManager(Context context){
         helper = new MyDBHelper(context);
         sqLiteDatabase = helper.getReadableDatabase();
    }

    /**
     * Returns false instead of throwing when the statement fails; the database is closed either
     * way.
     */
    public boolean upDataSql(String sql, Object[] bindArgs){
        try {
            sqLiteDatabase.execSQL(sql, bindArgs);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }finally {
            if (sqLiteDatabase != null){
                sqLiteDatabase.close();
            }
        }
    }

    public List<HashMap<String, String>> queryData(String sql, String[] bindArgs) {
        ArrayList<HashMap<String, String>> data = new ArrayList<>();
        Cursor cursor = sqLiteDatabase.rawQuery(sql, bindArgs);
        if (cursor == null) {
            return data;
        }
        int columnCount = cursor.getColumnCount();
        HashMap<String, String> row;
        String columnName;
        String value;
        boolean moveToNext = cursor.moveToNext();
        Log.e("TAG", "queryData: "+columnCount );
        Log.e("TAG", "queryData: "+moveToNext );
        // rewind so the loop below starts at the first row
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            row = new HashMap<>();
            for (int i = 0; i < columnCount; i++) {
                columnName = cursor.getColumnName(i);
                value = cursor.getString(cursor.getColumnIndex(columnName));
                Log.e("TAG", "queryData: "+i+" --> "+columnName+" = "+value );
                // Null and empty values both become "". If a result has repeated column names, the
                // map keeps only the last one.
                if (TextUtils.isEmpty(value)) value = "";
                row.put(columnName, value);
            }
            data.add(row);
        }
        cursor.close();
        sqLiteDatabase.close();
        return data;
    }
}
