/*
 * Returns seven "MM月dd日" labels for the Monday-to-Sunday week that holds the given date. A
 * Calendar is stepped back to that Monday and then forward one day at a time, so month and year
 * ends roll over correctly.
 */
package com.dorrerix.cnooc.baileina.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 给出某日期所在周（周一到周日，周日属于前一个周一开始的那周）七天的 "MM月dd日" 标签。
 */
public class WeekUtil {

    public List<String> getTitles(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK: 周日=1，周一=2 … 周六=7；换算成距本周一的天数
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            titles.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return titles;
    }
}
