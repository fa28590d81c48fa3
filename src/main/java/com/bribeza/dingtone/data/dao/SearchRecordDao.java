/*
 * Room data-access contract for saved search history, kept separately per type: records are
 * inserted or replaced, their time refreshed by id, listed newest first, looked up by keyword and
 * type, or cleared one type at a time.
 */
package com.bribeza.dingtone.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bribeza.dingtone.data.entity.SearchRecord;

import java.util.List;

@Dao
public interface SearchRecordDao {

    /**
     * A row that clashes with an existing key or unique column is overwritten instead of raising
     * an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHistory(SearchRecord searchRecord);

    @Query("UPDATE SearchRecord SET TIME = :time WHERE id = :id")
    void updateHistory(long time, String id);

    @Query("DELETE FROM SearchRecord WHERE type = :type")
    void deleteAll(int type);

    @Query("select * from SearchRecord " +
            "where type = :type order by time desc")
    List<SearchRecord> getSearchRecord(int type);

    @Query("SELECT * FROM SearchRecord WHERE keyword=:keyword and type = :type")
    SearchRecord getHistory(String keyword, int type);

}
