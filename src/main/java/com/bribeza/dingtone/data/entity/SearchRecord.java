/*
 * Room entity for one saved search keyword, with its time and an integer type, keyed by a random
 * string id.
 */
package com.bribeza.dingtone.data.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.UUID;

/**
 * One search keyword, per search type, with the time it was last searched.
 */
@Entity
public class SearchRecord {
    @PrimaryKey
    @NonNull
    private String id;
    private long time;
    private String keyword;
    private int type;

    public SearchRecord(String keyword, long time, int type) {
        // Each new record gets a fresh random UUID, so saving the same keyword twice yields two
        // distinct ids.
        this.id = UUID.randomUUID().toString();
        this.keyword = keyword;
        this.time = time;
        this.type = type;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getType() {
        return type;
    }
}
