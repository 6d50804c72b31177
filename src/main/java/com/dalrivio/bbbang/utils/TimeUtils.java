package com.dalrivio.bbbang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers. Names ending in a stamp ("stampToDate*", "times6".."times14") take epoch
 * milliseconds; times/times0..times4 take epoch seconds. Parsers return 0 for an empty or
 * unparsable string. Server date-times come as "yyyy-MM-dd HH:mm:ss", dates as "yyyy-MM-dd".
 */
public class TimeUtils {

    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final String[] WEEK_CN = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] WEEK_SHORT = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] WEEK_EN = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    private static final String[] MONTH_EN = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private static final String[] MONTH_CN = {"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};
    private static long lastClickTime;

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** Parses the leading part of s that matches pattern; trailing text (seconds, zone) is ignored. */
    private static long parse(String pattern, String s) {
        if (s == null || s.trim().isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(s.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long getcurrenttimestamp() {
        return System.currentTimeMillis();
    }

    public static String currentDateTimeNormal1() {
        return format("yyyy-MM-dd", getcurrenttimestamp());
    }

    /** Today as "yyyy-MM-dd", the once-a-day key of the start ad. */
    public static String getData() {
        return currentDateTimeNormal1();
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** Current month, 1 to 12. */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** Month 1..12 as its English short name, e.g. 9 gives "Sep". */
    public static String getMonth(int month) {
        return MONTH_EN[(month + 11) % 12];
    }

    /** Month 1..12 in Chinese numerals, e.g. 9 gives "九月". */
    public static String getBigtMonth(int month) {
        return MONTH_CN[(month + 11) % 12];
    }

    /** The device's current UTC offset, e.g. "GMT+08:00". */
    public static String getCurrentTimeZone() {
        int minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        return String.format(Locale.ENGLISH, "GMT%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }

    /** "yyyy-MM-dd HH:mm:ss" to epoch millis. */
    public static long dateToStamp(String s) {
        return parse("yyyy-MM-dd HH:mm:ss", s);
    }

    /** "yyyy-MM-dd" (a longer date-time is cut to its day) to epoch millis. */
    public static long dateToStamp1(String s) {
        return parse("yyyy-MM-dd", s);
    }

    /** "HH:mm" to millis after 1970-01-01 00:00 local time; only differences are meaningful. */
    public static long dateToStamp2(String s) {
        return parse("HH:mm", s);
    }

    /** "yyyy-MM-dd HH:mm" (seconds, if present, are ignored) to epoch millis. */
    public static long dateToStamp3(String s) {
        return parse("yyyy-MM-dd HH:mm", s);
    }

    public static long dateToStamp5(String s) {
        return parse("yyyy-MM-dd HH:mm", s);
    }

    /** A play position "mm:ss" or "HH:mm:ss" as seconds. */
    public static long dateToSec(String time) {
        long sec = 0;
        if (time == null) {
            return 0;
        }
        for (String part : time.trim().split(":")) {
            try {
                sec = sec * 60 + Long.parseLong(part.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return sec;
    }

    /** Epoch millis formatted with pattern, or as "yyyy-MM-dd HH:mm:ss" when pattern is null. */
    public static String getDateStr(long millis, String pattern) {
        return format(pattern == null ? "yyyy-MM-dd HH:mm:ss" : pattern, millis);
    }

    /** Whole days from the date of last to the date of current, both strings starting "yyyy-MM-dd". */
    public static long getDateTime(String current, String last) {
        return epochDay(dateToStamp1(current)) - epochDay(dateToStamp1(last));
    }

    /** Calendar days between the local dates of the two stamps, whichever comes first. */
    public static long getBetweenNowDays(long start, long end) {
        return Math.abs(epochDay(end) - epochDay(start));
    }

    private static long epochDay(long millis) {
        return Math.floorDiv(millis + TimeZone.getDefault().getOffset(millis), DAY);
    }

    /** Whole hours from start to end (negative when end is earlier). */
    public static long getBetweenNowHours(long start, long end) {
        return (end - start) / (60 * 60 * 1000L);
    }

    /** Whole minutes from start to end (negative when end is earlier). */
    public static long getBetweenNowMins(long start, long end) {
        return (end - start) / (60 * 1000L);
    }

    /** The minutes left over from start to end once the given whole hours are taken off. */
    public static long getBetweenNowMins(long hours, long start, long end) {
        return (end - start - hours * 60 * 60 * 1000L) / (60 * 1000L);
    }

    /** type "1": "星期一"; type "2": "Monday"; date starts "yyyy-MM-dd". */
    public static String getWeek(String type, String date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dateToStamp1(date));
        int i = c.get(Calendar.DAY_OF_WEEK) - 1;
        return "2".equals(type) ? WEEK_EN[i] : WEEK_CN[i];
    }

    /** Short weekday of the stamp, e.g. "周一". */
    public static String getWeek(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return WEEK_SHORT[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** True when at least one second has passed since the last accepted call (which it records). */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= 1000) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    public static String stampToDate(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    public static String stampToDate1(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    public static String stampToDate3(long millis) {
        return format("HH:mm", millis);
    }

    public static String stampToDate4(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    public static String stampToDate5(long millis) {
        return format("MM月dd日 HH:mm", millis);
    }

    public static String stampToDate6(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    public static String stampToDate7(long millis) {
        return format("MM-dd HH:mm", millis);
    }

    public static String stampToDate8(long millis) {
        return format("yyyy年MM月dd日", millis);
    }

    public static String stampToDate9(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    public static String times(long seconds) {
        return format("yyyy-MM-dd HH:mm", seconds * 1000);
    }

    public static String times0(long seconds) {
        return format("yyyy-MM-dd", seconds * 1000);
    }

    /** A duration in seconds as "HH:mm:ss", e.g. 65 gives "00:01:05". */
    public static String times1(long seconds) {
        seconds = Math.max(0, seconds);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String times2(long seconds) {
        return format("dd", seconds * 1000);
    }

    public static String times3(long seconds) {
        return format("yyyy-MM-dd", seconds * 1000);
    }

    public static String times4(long seconds) {
        return format("yyyy", seconds * 1000);
    }

    public static String times6(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** Month key of the stamp, e.g. "2022年09月". */
    public static String times7(long millis) {
        return format("yyyy年MM月", millis);
    }

    public static String times8(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    public static String times9(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    public static String times10(long millis) {
        return format("MM月dd日 HH:mm", millis);
    }

    public static String times11(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    public static String times12(long millis) {
        return format("MM-dd", millis);
    }

    /** Hour of day, "00" to "23". */
    public static String times13(long millis) {
        return format("HH", millis);
    }

    /** Day of month, "01" to "31". */
    public static String times14(long millis) {
        return format("dd", millis);
    }
}
