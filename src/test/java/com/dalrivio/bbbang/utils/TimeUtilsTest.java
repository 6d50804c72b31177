package com.dalrivio.bbbang.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dalrivio.bbbang.AppTest;

import org.junit.Test;

public class TimeUtilsTest extends AppTest {
    /** Server date-times and dates read and written back as the screens show them. */
    @Test
    public void serverDatesReadAndShown() {
        long start = TimeUtils.dateToStamp("2024-03-05 14:07:09");
        assertEquals("2024-03-05 14:07:09", TimeUtils.getDateStr(start, null));
        assertEquals(start, TimeUtils.dateToStamp(TimeUtils.stampToDate(start)));
        assertEquals("2024-03-05 14:07", TimeUtils.times(start / 1000));
        assertEquals("03月05日 14:07 14:07 2024年03月", TimeUtils.stampToDate5(start) + " " + TimeUtils.stampToDate3(start) + " " + TimeUtils.times7(start));
        assertEquals(TimeUtils.dateToStamp("2024-03-05 00:00:00"), TimeUtils.dateToStamp1("2024-03-05 14:07:09"));
        assertEquals("星期二 Tuesday 周二", TimeUtils.getWeek("1", "2024-03-05") + " " + TimeUtils.getWeek("2", "2024-03-05 14:07:09") + " " + TimeUtils.getWeek(start));
        assertEquals(0, TimeUtils.dateToStamp("") + TimeUtils.dateToStamp1(null) + TimeUtils.dateToStamp("2024/03/05"));
    }

    /** Day counts, elapsed times and play positions that the dialogs and players decide on. */
    @Test
    public void spansCountedAsCallersExpect() {
        long lateEvening = TimeUtils.dateToStamp("2024-03-05 23:50:00");
        long nextMorning = TimeUtils.dateToStamp("2024-03-06 00:10:00");
        assertEquals(1, TimeUtils.getBetweenNowDays(lateEvening, nextMorning));
        assertEquals(1, TimeUtils.getBetweenNowDays(nextMorning, lateEvening));
        assertEquals(0, TimeUtils.getBetweenNowDays(nextMorning, TimeUtils.dateToStamp("2024-03-06 23:59:00")));
        assertEquals(7, TimeUtils.getDateTime("2024-03-12 08:00:00", "2024-03-05 23:00:00"));
        long expired = lateEvening + (25 * 60 + 30) * 60 * 1000L;
        assertEquals(25, TimeUtils.getBetweenNowHours(lateEvening, expired));
        assertEquals(30, TimeUtils.getBetweenNowMins(25, lateEvening, expired));
        assertEquals(20, TimeUtils.getBetweenNowMins(lateEvening, nextMorning));
        assertEquals("01:02:05", TimeUtils.times1(3725));
        assertEquals(3725 + 125, TimeUtils.dateToSec("01:02:05") + TimeUtils.dateToSec("02:05"));
        assertEquals(3600000, TimeUtils.dateToStamp2("10:30") - TimeUtils.dateToStamp2("09:30"));
        TimeUtils.isFastClick();
        assertFalse(TimeUtils.isFastClick());
    }
}
