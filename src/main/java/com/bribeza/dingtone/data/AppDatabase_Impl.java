/*
 * Room database implementation for the single SearchRecord table. Its open-helper callback
 * creates, drops and validates that table's schema at version 1, and the invalidation tracker
 * watches the same table for observers. Room calls createOpenHelper and createInvalidationTracker
 * while building the database. The rest of the app then uses clearAllTables, and searchRecordDao,
 * which creates its DAO lazily once per database instance.
 */
package com.bribeza.dingtone.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bribeza.dingtone.data.dao.SearchRecordDao;
import com.bribeza.dingtone.data.dao.SearchRecordDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * What Room's annotation processor would generate for AppDatabase; Room.databaseBuilder loads it by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile lets the double-checked creation in searchRecordDao hand a fully built DAO to other
  // threads.
  private volatile SearchRecordDao _searchRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to Delegate is the schema version; the two strings after the delegate are the
    // identity hashes Room checks against the ones stored in the database file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These columns must match the expected TableInfo in onValidateSchema; changing one
        // without the other makes every open fail validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchRecord` (`id` TEXT NOT NULL, `time` INTEGER NOT NULL, `keyword` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SearchRecord`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database on the RoomDatabase so its transaction helpers use it, then
        // starts change tracking on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape: id is the primary key at position 1, and keyword is the one nullable
        // column.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(4);
        _columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("SearchRecord", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, "SearchRecord");
        // A mismatch returns a failed result carrying both the expected and the found description,
        // which Room reports as an error when it opens the database.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchRecord(com.bribeza.dingtone.data.entity.SearchRecord).\n"
                  + " Expected:\n" + _info + "\n Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5f1c3e0a2b7d4c6e8f9a0b1c2d3e4f50", "c0d1e2f3a4b5c6d7e8f9a0b1c2d3e4f5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no view tables; changes to SearchRecord are what notify observers.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "SearchRecord");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SearchRecord`");
      super.setTransactionSuccessful();
    } finally {
      // This runs even if the delete throws. The transaction ends, rolled back unless it was
      // marked successful, and then the WAL is checkpointed and the file compacted.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SearchRecordDao searchRecordDao() {
    // Fast path without locking; the second null check inside the lock stops two threads from each
    // creating a DAO.
    if (_searchRecordDao != null) {
      return _searchRecordDao;
    } else {
      synchronized(this) {
        if(_searchRecordDao == null) {
          _searchRecordDao = new SearchRecordDao_Impl(this);
        }
        return _searchRecordDao;
      }
    }
  }
}
