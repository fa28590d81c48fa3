/*
 * Static entry points for the bill table. Each call builds a fresh DBManager and passes it a fixed
 * SQL string with the caller's arguments; DBManager closes the database after the statement.
 * initSQLite opens the database once so that onCreate runs early, and keeps that helper in the
 * static field.
 */
package com.bribeza.dingtone.util.mysqlite;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SQLiteUtils {
    public static MyDBHelper helper;


    public static void initSQLite(Context context){
        helper = new MyDBHelper(context);
        helper.getReadableDatabase();
    }

    /**
     * params must hold ten values in column order, from billType through email, to match the ten
     * placeholders.
     */
    public static void insert(Context context,Object[] params){

        Log.i("TAG:","插入数据到数据库表：person中:"+params.toString());
        DBManager dbManager = new DBManager(context);
        MyDBHelper helper = new MyDBHelper(context);
        helper.getWritableDatabase();
        helper.close();
        dbManager.upDataSql("insert into bill ( billType , headUpType , headUp ,number ,address ,account ,openBank ,phone ,remark ,email ) values ( ? , ? , ? , ? , ? , ? , ? , ? , ? , ?)", params);

    }


    /**
     * params holds a single value, the _id of the row to remove.
     */
    public static void delete(Context context,Object[] params){
        DBManager dbManager = new DBManager(context);
        dbManager.upDataSql("delete from bill where _id =  ? ",params);


    }


    /**
     * params holds eleven values: the ten columns in order, then the _id of the row to change.
     */
    public static void update(Context context,Object[] params){
        MyDBHelper helper = new MyDBHelper(context);
        helper.getReadableDatabase();
        helper.close();
        DBManager dbManager = new DBManager(context);
        dbManager.upDataSql("update bill set  billType=? , headUpType=? , headUp=? ,number=? ,address=? ,account=? ,openBank=? ,phone=? ,remark=? ,email=?  where _id=?",params);

    }


    /**
     * A null params returns every row. Otherwise LIKE '%'+params matches each _id whose text ends
     * with params, so "5" matches 5, 15 and 105, not only 5.
     */
    public static List<HashMap<String, String>> query(Context context,String params){
        DBManager dbManager = new DBManager(context);
        List<HashMap<String, String>> hashMapList = new ArrayList<>();
        if (params == null){
            hashMapList = dbManager
                    .queryData("select * from bill", null);
        }else {
            hashMapList = dbManager
                    .queryData("select * from bill where _id like ?", new String[]{"%" + params});
        }
        Log.i("TAG:","查询完毕，返回数据："+hashMapList.size());

        return hashMapList;
    }

}
