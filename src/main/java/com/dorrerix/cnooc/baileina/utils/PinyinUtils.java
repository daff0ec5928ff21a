/*
 * Builds a lowercase, toneless pinyin key from a name with pinyin4j. Each character above ASCII
 * takes its first reading, letters and digits are kept lowercased, and everything else is dropped.
 * An empty result becomes "#", so callers always get a non-empty key that PinyinComparator can
 * order.
 */
package com.dorrerix.cnooc.baileina.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（小写、无声调）。汉字取第一个读音，字母和数字原样保留（转小写），其他字符忽略。
 * 结果不会为空：没有可用字符时返回 "#"。
 */
public class PinyinUtils {

    public static String getPingYin(String input) {
        if (input == null || input.length() == 0) {
            return "#";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as "v", so 吕 becomes "lv" and not "lü".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        for (char c : input.trim().toCharArray()) {
            String[] pinyins = null;
            // ASCII characters skip the lookup and go straight to the letter-or-digit check.
            // Non-ASCII letters that have no reading, such as "é", also reach that branch and are
            // kept lowercased.
            if (c > 127) {
                try {
                    pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            }
            if (pinyins != null && pinyins.length > 0) {
                sb.append(pinyins[0]);
            } else if (Character.isLetterOrDigit(c)) {
                sb.append(Character.toLowerCase(c));
            }
        }
        // Both "   " (which trims to nothing) and "!!" (which keeps nothing) come out as "#".
        return sb.length() == 0 ? "#" : sb.toString();
    }
}
