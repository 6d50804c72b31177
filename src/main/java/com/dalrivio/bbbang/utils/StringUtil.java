package com.dalrivio.bbbang.utils;

/** String checks. */
public class StringUtil {

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Removes spaces, tabs and line breaks; null stays null. */
    public static String replaceBlank(String s) {
        return s == null ? null : s.replaceAll("\\s", "");
    }
}
