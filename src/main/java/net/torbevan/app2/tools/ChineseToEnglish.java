package net.torbevan.app2.tools;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Friend-list sort key: each Chinese character becomes its upper-case toneless pinyin (first
 * reading), so "王小明" gives "WANGXIAOMING"; every other character is kept as it is.
 */
public class ChineseToEnglish {
    /**
     * Shared by every call; the static block sets it once before first use.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // Writes ü as V, so the key holds no ü.
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static String getEnglishLetters(String text) {
        // Null gives an empty key rather than an exception.
        if (text == null)
            return "";
        StringBuilder sb = new StringBuilder();
        // Works per char: a character outside the BMP arrives as two surrogate chars, each kept as
        // is.
        for (char c : text.toCharArray()) {
            String[] pinyin; // null for characters that are not Chinese
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                pinyin = null;
            }
            // A character with several readings takes the first, which may not be the one meant in
            // that name.
            if (pinyin != null && pinyin.length > 0)
                sb.append(pinyin[0]);
            else
                sb.append(c);
        }
        return sb.toString();
    }
}
