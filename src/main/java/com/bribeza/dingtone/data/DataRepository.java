/*
 * Provides one process-wide access point to the search-history table, running every DAO call on
 * RxJava's single scheduler and delivering results to a ValueCallback on the Android main thread.
 * Because all four methods share that one-thread scheduler, their database work runs one at a time
 * in submission order. Callers get the instance from getInstance and pass a callback; failures
 * reach callback.failed with the throwable's message, except in updateHistory, which takes no
 * callback.
 */
package com.bribeza.dingtone.data;

import android.content.Context;

import androidx.room.Room;

import com.bribeza.dingtone.base.util.ValueCallback;
import com.bribeza.dingtone.data.dao.SearchRecordDao;
import com.bribeza.dingtone.data.entity.SearchRecord;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

public class DataRepository {
    private static final String DATABASE_NAME = "dingtone.db";
    private static DataRepository INSTANCE;

    private final SearchRecordDao mSearchRecordDao;

    private DataRepository(final Context context) {
        AppDatabase database = Room.databaseBuilder(context, AppDatabase.class, DATABASE_NAME).build();
        mSearchRecordDao = database.searchRecordDao();
    }

    public static DataRepository getInstance(final Context context) {
        if (INSTANCE == null) {
            synchronized (DataRepository.class) {
                if (INSTANCE == null) {
                    // The application context is stored instead of the caller's, so the singleton
                    // holds no Activity; any context passed on later calls is ignored.
                    INSTANCE = new DataRepository(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    public void getSearchRecord(@SearchType int type, ValueCallback<List<SearchRecord>> callback) {
        // subscribeOn moves the DAO query off the main thread, which Room requires by default, and
        // observeOn hands the list to callback.success on the main thread; their order in the
        // chain does not change this.
        Observable.create((ObservableEmitter<List<SearchRecord>> e) -> e.onNext(mSearchRecordDao.getSearchRecord(type)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.single())
                .doOnNext(callback::success)
                .doOnError(throwable -> callback.failed(throwable.getMessage()))
                .subscribe(records -> { }, throwable -> { });
    }

    public void insertSearchHistory(String keyword,@SearchType int type, ValueCallback<SearchRecord> callback) {
        // Built before the background work, so its timestamp is the call time, and it is what
        // callback.success receives in both branches, even when an existing row was only updated.
        final SearchRecord record = new SearchRecord(keyword, new Date().getTime(), type);
        Observable.create((ObservableEmitter<Object> e) -> {
            SearchRecord history = mSearchRecordDao.getHistory(keyword, type);
            if (history == null) {
                //insert a new search record
                mSearchRecordDao.insertHistory(record);
            } else {
                //Update its last searched timestamp
                mSearchRecordDao.updateHistory(new Date().getTime(), history.getId());
            }
            e.onComplete();
        })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> callback.success(record))
                .doOnError(throwable -> callback.failed(throwable.getMessage()))
                .subscribe(o -> { }, throwable -> { });
    }

    public void deleteAllSearch(int type,ValueCallback<Boolean> callback) {
        Observable.create((ObservableEmitter<Boolean> e) -> {
            mSearchRecordDao.deleteAll(type);
            e.onNext(true);
        })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(callback::success)
                .doOnError(throwable -> callback.failed(throwable.getMessage()))
                .subscribe(done -> { }, throwable -> { });

    }

    public void updateHistory(String id) {
        // This is fire-and-forget. There is no callback and nothing is emitted; only the timestamp
        // write happens, and a failed write is dropped.
        Observable.create((ObservableEmitter<SearchRecord> e) ->
                mSearchRecordDao.updateHistory(new Date().getTime(), id))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(record -> { }, throwable -> { });
    }
}
