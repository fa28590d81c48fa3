/*
 * Implements the search-history DAO on a RoomDatabase with SQLite statements. The constructor
 * builds one insertion adapter and two shared prepared statements tied to the database. Writes
 * bind arguments by 1-based position and run inside a transaction; the update and delete also
 * acquire a shared statement first and release it afterwards. Reads bind a pooled RoomSQLiteQuery,
 * map cursor rows back into SearchRecord objects, and close the cursor and release the query in
 * finally. Every method first asserts it is not running inside a suspending transaction.
 */
package com.bribeza.dingtone.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bribeza.dingtone.data.entity.SearchRecord;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchRecordDao_Impl implements SearchRecordDao {
  // Database that every statement is built against and on which each write begins and ends its own
  // transaction.
  private final RoomDatabase __db;

  // Its SQL and bind order fix the placeholder positions 1 to 4 as id, time, keyword, type, so
  // both must change together.
  private final EntityInsertionAdapter<SearchRecord> __insertionAdapterOfSearchRecord;

  // Shared statements are reused across calls: acquire, bind, execute, then release in finally so
  // the next call can reuse them.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchRecord = new EntityInsertionAdapter<SearchRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SearchRecord` (`id`,`time`,`keyword`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchRecord value) {
        // Null id and keyword are bound as SQL NULL explicitly rather than handed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // time and type come from getters with no null check and are bound as longs.
        stmt.bindLong(2, value.getTime());
        if (value.getKeyword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeyword());
        }
        stmt.bindLong(4, value.getType());
      }
    };
    this.__preparedStmtOfUpdateHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // TIME still matches the time column because SQLite identifiers are case-insensitive.
        final String _query = "UPDATE SearchRecord SET TIME = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SearchRecord WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertHistory(SearchRecord searchRecord) {
    __db.assertNotSuspendingTransaction();
    // endTransaction in finally commits only if setTransactionSuccessful was reached, so a failed
    // insert is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchRecord.insert(searchRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHistory(long time, String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts and released only after
    // endTransaction, even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHistory.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    // A null id binds NULL, and `id = NULL` matches no row in SQL, so the update then changes
    // nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so an unknown id fails silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHistory.release(_stmt);
    }
  }

  @Override
  public void deleteAll(int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // Removes every row with this type; rows of other types stay.
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SearchRecord> getSearchRecord(int type) {
    final String _sql = "select * from SearchRecord where type = ? order by time desc";
    // Takes a pooled query sized for one argument; it must be released in finally to return to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop, and a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Pre-sized to the row count; no matching rows give an empty list, never null.
      final List<SearchRecord> _result = new ArrayList<SearchRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final SearchRecord _item;
        // id is not a constructor argument, so it is set afterwards; a NULL id column yields a
        // null id.
        _item = new SearchRecord(_tmpKeyword,_tmpTime,_tmpType);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SearchRecord getHistory(String keyword, int type) {
    final String _sql = "SELECT * FROM SearchRecord WHERE keyword=? and type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null keyword binds NULL, and `keyword = NULL` never matches, so the method then returns
    // null.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final SearchRecord _result;
      // Only the first row is read: further rows with the same keyword and type are ignored, and
      // no rows give null.
      if(_cursor.moveToFirst()) {
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result = new SearchRecord(_tmpKeyword,_tmpTime,_tmpType);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
