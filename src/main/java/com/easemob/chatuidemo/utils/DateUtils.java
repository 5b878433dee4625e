/*
 * Formats a message time relative to the current day. It picks a SimpleDateFormat pattern from how
 * far the date lies from now, then formats with the Chinese locale.
 */
package com.easemob.chatuidemo.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天时间显示：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "M月d日"，更早 "yyyy年M月d日"；
 * showTime 为 true 时今年和更早的日期后也带 " HH:mm"。
 */
public class DateUtils {

    public static String getTimestampString(Date date, boolean showTime) {
        Calendar target = Calendar.getInstance();
        target.setTime(date);
        Calendar now = Calendar.getInstance();
        String pattern;
        if (isSameDay(target, now)) {
            pattern = "HH:mm";
        } else {
            // now is moved back one day so the same isSameDay check can detect yesterday. For
            // example, with today on 10 March, a date of 9 March at 08:05 becomes "昨天 08:05".
            now.add(Calendar.DAY_OF_YEAR, -1);
            if (isSameDay(target, now)) {
                pattern = "昨天 HH:mm";
            } else {
                // now already holds yesterday at this point, so the year compared is yesterday's
                // year; on 1 January that is the previous year.
                pattern = target.get(Calendar.YEAR) == now.get(Calendar.YEAR) ? "M月d日" : "yyyy年M月d日";
                if (showTime) {
                    pattern += " HH:mm";
                }
            }
        }
        // A new formatter is built on every call, so no SimpleDateFormat instance is ever shared
        // between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
