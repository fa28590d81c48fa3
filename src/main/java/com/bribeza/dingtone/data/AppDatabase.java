/*
 * Declares the Room database holding only SearchRecord rows at schema version 1, without exporting
 * the schema, and exposes its DAO.
 */
package com.bribeza.dingtone.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.bribeza.dingtone.data.dao.SearchRecordDao;
import com.bribeza.dingtone.data.entity.SearchRecord;

@Database(entities = {SearchRecord.class},version = 1,exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract SearchRecordDao searchRecordDao();
}
