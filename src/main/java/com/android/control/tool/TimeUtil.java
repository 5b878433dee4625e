/*
 * Calendar helpers in the device's default time zone: shifting a date by days, getting local
 * midnight some days from today, and testing whether instants fall on the same day, yesterday,
 * today, tomorrow or the current month. The day checks build fresh Calendars from the current
 * clock, so their results change as the local date changes.
 */
package com.android.control.tool;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {

    /**
     * 获取指定天数之前的日期
     * @return
     */
    public static Date getDateBefore(int days) {
        // A null start means the current time.
        return getDateBefore(null, days);
    }

    public static Date getDateBefore(Date startDate, int days) {
        Date myDate = null;
        Calendar calendar = Calendar.getInstance();
        if (startDate != null) {
            calendar.setTime(startDate);
        }

        // Calendar is lenient by default, so an out-of-range day rolls into the previous month;
        // e.g. 2 March minus 3 days gives 27 February in a non-leap year. The time of day is kept.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - days);// 日期减去指定天数
        myDate = calendar.getTime();
        return myDate;
    }

    public static Calendar getDateBeforeZeroTime(int days) {
        // Negates days and reuses the after-midnight helper.
        return getDateAfterZeroTime(-days);
    }

    public static Calendar getDateAfterZeroTime(int days) {
        // Starts at today's local midnight and adds days, crossing month and year ends as needed.
        Calendar calendar = getTodayDateZeroTime();
        calendar.add(Calendar.DAY_OF_YEAR, days);// 加一个负数代表天数减
        return calendar;
    }

    public static Calendar getTodayDateZeroTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static boolean isSameDay(long milliseconds1, long milliseconds2) {
        long diff = milliseconds1 - milliseconds2;
        // The ±24 h guard first rules out distant instants, then both are compared as local day
        // numbers. Example: 23:00 and 01:00 the next morning are 2 h apart but have different day
        // numbers, so the result is false.
        return diff < 24 * 60 * 60 * 1000 && diff > -24 * 60 * 60 * 1000 && millis2Days(milliseconds1) == millis2Days(milliseconds2);
    }

    private static long millis2Days(long millis) {
        // Adds the zone offset at that instant before dividing by a day in ms, so the day number
        // follows local midnight rather than UTC midnight.
        return (millis + TimeZone.getDefault().getOffset(millis)) / (24 * 60 * 60 * 1000);
    }


    public static boolean isYesterday(Date dateStr) {
        Calendar cur = Calendar.getInstance();
        cur.setTime(new Date(System.currentTimeMillis()));
        // Compares year and day of year with now minus one day, so 31 December counts as yesterday
        // on 1 January.
        cur.add(Calendar.DAY_OF_YEAR, -1);
        //截止时间
        Calendar fin = Calendar.getInstance();
        fin.setTime(dateStr);
        return (fin.get(Calendar.YEAR) == cur.get(Calendar.YEAR)) && (fin.get(Calendar.DAY_OF_YEAR) - cur.get(Calendar.DAY_OF_YEAR) == 0);
    }

    /**
     * 判断是否是今天
     *
     * @param dateStr
     * @return
     */
    public static boolean isToday(Date dateStr) {
        Calendar cur = Calendar.getInstance();
        cur.setTime(new Date(System.currentTimeMillis()));
        //截止时间
        Calendar fin = Calendar.getInstance();
        fin.setTime(dateStr);

        return (fin.get(Calendar.YEAR) == cur.get(Calendar.YEAR)) && (fin.get(Calendar.DAY_OF_YEAR) - cur.get(Calendar.DAY_OF_YEAR) == 0);
    }

    /**
     * 判断是否是明天
     */
    public static boolean isTomorrow(Date dateStr) {
        Calendar cur = Calendar.getInstance();
        cur.setTime(new Date(System.currentTimeMillis()));
        // Same test against now plus one day.
        cur.add(Calendar.DAY_OF_YEAR, 1);
        //截止时间
        Calendar fin = Calendar.getInstance();
        fin.setTime(dateStr);
        return (fin.get(Calendar.YEAR) == cur.get(Calendar.YEAR)) && (fin.get(Calendar.DAY_OF_YEAR) - cur.get(Calendar.DAY_OF_YEAR) == 0);
    }

    /**
     * 判断是否是当月
     * @param dateStr
     * @return
     */
    public static boolean isCurrentMonth(Date dateStr) {
        Calendar cur = Calendar.getInstance();
        cur.setTime(new Date(System.currentTimeMillis()));
        //截止时间
        Calendar fin = Calendar.getInstance();
        fin.setTime(dateStr);
        // Month alone is not enough; the year must also match.
        return (fin.get(Calendar.YEAR) == cur.get(Calendar.YEAR)) && (fin.get(Calendar.MONTH) - cur.get(Calendar.MONTH)) == 0;
    }

}
