/*
 * Checks the search history that DataRepository keeps for each search type. The test clears both
 * types, records keywords through helpers that settle and pause after each insert, then reads the
 * keywords back in the order the repository returns them.
 */
package com.bribeza.dingtone.data;

import static org.junit.Assert.assertEquals;

import com.bribeza.dingtone.AppRun;
import com.bribeza.dingtone.data.entity.SearchRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The search history store (Room, through DataRepository): newest first, one row per keyword, cleared per type. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {
    private final DataRepository repository = DataRepository.getInstance(RuntimeEnvironment.getApplication());

    /**
     * Collects keywords inside the asynchronous callback, so the list is filled only once
     * AppRun.settle() has run the pending work; returning before the settle would give an empty
     * list.
     */
    private List<String> keywords(int type) {
        List<String> out = new ArrayList<>();
        repository.getSearchRecord(type, records -> {
            for (SearchRecord record : records) {
                out.add(record.getKeyword());
            }
        });
        AppRun.settle();
        return out;
    }

    private void search(String keyword, int type) throws InterruptedException {
        repository.insertSearchHistory(keyword, type, record -> { });
        AppRun.settle();
        // The pause makes each record land at a later moment than the one before it, so inserts
        // made in a row still have a defined order.
        Thread.sleep(5);
    }

    @Test
    public void historyIsNewestFirstWithoutRepeatsAndClearedPerType() throws InterruptedException {
        repository.deleteAllSearch(SearchType.MALL, done -> { });
        repository.deleteAllSearch(SearchType.NEWS, done -> { });
        search("water", SearchType.MALL);
        search("cup", SearchType.MALL);
        // Searching "water" again must move it ahead of "cup" rather than add a second row, which
        // the assertion below expects as ["water", "cup"].
        search("water", SearchType.MALL);
        search("health", SearchType.NEWS);
        assertEquals(List.of("water", "cup"), keywords(SearchType.MALL));

        repository.deleteAllSearch(SearchType.MALL, done -> { });
        AppRun.settle();
        assertEquals(List.of(), keywords(SearchType.MALL));
        assertEquals(List.of("health"), keywords(SearchType.NEWS));
    }
}
