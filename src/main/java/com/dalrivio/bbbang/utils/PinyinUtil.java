/*
 * Converts text to pinyin through one shared instance whose output format is set once in the
 * private constructor. convertAll looks up each char on its own and falls back to the char itself
 * when no reading comes back.
 */
package com.dalrivio.bbbang.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/** Chinese text to toneless lower-case pinyin (pinyin4j); other characters are kept as they are. */
public class PinyinUtil {

    private static final PinyinUtil INSTANCE = new PinyinUtil();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinUtil() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so 绿 gives lv.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static PinyinUtil getInstance() {
        return INSTANCE;
    }

    /** Every character's pinyin run together, e.g. "张三" gives "zhangsan"; null gives "". */
    public String convertAll(String text) {
        StringBuilder sb = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                // Returns null for characters with no Chinese reading, such as letters, digits and
                // punctuation. The fallback below keeps those characters as they are.
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                ILog.e("pinyin " + e);
            }
            // A character with several readings takes the first one listed, so a polyphonic
            // character can come out with a sound other than the one meant in context.
            sb.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
        }
        return sb.toString();
    }
}
