package com.dalrivio.bbbang.utils;

/** Shortens text for watermarks. */
public class TextSubUtils {

    /** The first max characters, with "..." when cut; null gives "". */
    public static String subStr(String text, int max) {
        if (text == null) {
            return "";
        }
        return text.length() > max ? text.substring(0, max) + "..." : text;
    }
}
