/*
 * Orders contacts for the letter index by comparing first-letter keys, with "#" placed after every
 * other key, and breaks ties on the full pinyin. A null key counts as "", which compares below "#"
 * and sorts before the letters.
 */
package com.dorrerix.cnooc.baileina.utils;

import com.dorrerix.cnooc.baileina.bean.EMUserBean;

import java.util.Comparator;

/**
 * 联系人排序：按首字母 A-Z，"#" 排在最后；首字母相同时按拼音排序。
 */
public class PinyinComparator implements Comparator<EMUserBean> {

    @Override
    public int compare(EMUserBean o1, EMUserBean o2) {
        String f1 = nonNull(o1.getFirstPinYin());
        String f2 = nonNull(o2.getFirstPinYin());
        if (!f1.equals(f2)) {
            if ("#".equals(f1)) {
                return 1;
            }
            if ("#".equals(f2)) {
                return -1;
            }
            return f1.compareTo(f2);
        }
        // Equal first letters, such as "zhang" and "zhao", fall through to plain String order on
        // the full pinyin, so "zhang" comes first.
        return nonNull(o1.getPinYin()).compareTo(nonNull(o2.getPinYin()));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
