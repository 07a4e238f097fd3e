package com.norralia.leifeng2.db;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The music search history that SearchMusicActivity keeps: newest first, one row a keyword. */
@RunWith(RobolectricTestRunner.class)
public class HistorySearchSQTest {
    @Test
    public void keepsEachKeywordOnceNewestFirst() {
        HistorySearchSQ db = new HistorySearchSQ(RuntimeEnvironment.getApplication());
        db.searchData("雷锋");
        db.searchData("歌声");
        db.searchData("雷锋日记");
        db.searchData("雷锋");
        assertEquals(Arrays.asList("雷锋", "雷锋日记", "歌声"), db.queryData(""));
        assertEquals(Arrays.asList("雷锋", "雷锋日记"), db.queryData("雷锋"));

        assertTrue(db.hasData("歌声"));
        db.deleteHistoryData("歌声");
        assertFalse(db.hasData("歌声"));
        assertEquals(Arrays.asList("雷锋", "雷锋日记"), db.queryData(""));
    }
}
