/*
 * Computes the earliest bookable moment for a Service1 and formats it as a label. It starts from
 * now plus the getAheadHours lead time and skips past a vacation window. It then moves to an
 * allowed weekday and start hour via workdayCalculate and rounds up to a quarter hour. It rolls to
 * the next day when past the daily end, then re-checks the vacation before getNextTime formats the
 * result. All steps mutate one Calendar in order, so each later step depends on the earlier
 * adjustments.
 */
package com.android.control.tool;

import android.text.TextUtils;

import com.android.bean.Service1;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 最早预定时间
 */

public class ReservationTimeUtil {
    /**
     * 计算服务最早可预定时间点
     * 按提前天数、小时、分钟推算，再按可服务日、服务时段及假期调整
     * 如果已放假，则直接从假期的迄止时间后开始算
     *
     *
     * @param service
     * @return
     */
    public String getEarliestOrderTime(Service1 service){
        if (service == null) new RuntimeException("service can't null");
        String startTime = service.getStartTime();// 09:00
        String endTime = service.getEndTime();// 21:00
        String availableDays = service.getAvailableDays();// 1,3
        // availableDays lists weekday numbers on getTimeDayOfWeek's scale, Monday 0 to Sunday 6;
        // an empty value gives "".
        if (TextUtils.isEmpty(availableDays)) return "";
        double hours = service.getAheadHours();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        // Times must be "HH:mm"; without a colon, st[1] or et[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] st = startTime.split(":");
        String[] et = endTime.split(":");

        int startHourOfDay = Integer.parseInt(st[0]);
        int startMinute = Integer.parseInt(st[1]);
        int endHourOfDay = Integer.parseInt(et[0]);
        int endMinute = Integer.parseInt(et[1]);


        if (hours < 0) {
            hours = 0;
        }
        // Splits the lead time into days, whole hours and minutes; e.g. 26.5 gives 1 day, 2 hours
        // and 30 minutes. Negative input was clamped to 0 above.
        int temp_d = (int) (hours / 24);// 天
        int temp_h = (int) (hours % 24); // 小时
        int temp_m = (int) ((hours - (int) hours) * 60); // 分钟


        // 提前预定天数
        if (temp_d > 0) calendar.add(Calendar.DATE, temp_d);// 是经过今天temp_d天之后的时间
        // 提前小时
        if (temp_h > 0) calendar.add(Calendar.HOUR_OF_DAY, temp_h);
        // 提前分钟
        if (temp_m > 0) calendar.add(Calendar.MINUTE, temp_m);

        long startVacationTime = service.getStartVacationTime();
        long endVacationTime = service.getEndVacationTime();

        // Strictly inside the vacation window, the time jumps to the vacation end and the clock is
        // set to the daily start time on that day.
        long currentTimeMillis = calendar.getTimeInMillis();

        // 服务中是否包含假期
        if (currentTimeMillis > startVacationTime && currentTimeMillis < endVacationTime) {
            // 在假期内
            calendar.setTimeInMillis(endVacationTime);
            // 对齐点钟数
            calendar.set(Calendar.HOUR_OF_DAY, startHourOfDay);
            calendar.set(Calendar.MINUTE, startMinute);
        }

        workdayCalculate(availableDays, calendar, startHourOfDay, startMinute);

        // 对齐分钟数
        for (int i = 0; i < 4; i++) {
            // Rounds the minute up to the next quarter hour: 7 becomes 15, 15 stays 15, and 46
            // becomes minute 0 of the next hour. Seconds are left as they are.
            int minute = calendar.get(Calendar.MINUTE);
            if (minute <= i * 15) {
                calendar.set(Calendar.MINUTE, i * 15);
                break;
            }
            if (i == 3) {
                calendar.set(Calendar.MINUTE, 0);
                calendar.add(Calendar.HOUR_OF_DAY, 1);
            }
        }
        // 判断当前时间是否超过结束时间
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // 说明预定的时间超过结束时间 本地预定服务不跨天的
        boolean condition = (startHourOfDay < endHourOfDay || (startHourOfDay == endHourOfDay && startMinute < endMinute))
                && (hourOfDay > endHourOfDay || (hourOfDay == endHourOfDay && minute >= endMinute));
        // Applies only when the start time is before the end time on one day. A result at or after
        // the end time moves to the next day's start and is re-validated for weekday. Example with
        // 09:00–21:00: 21:00 becomes 09:00 on the next allowed day.
        if (condition) {
            // 将时间设置为下一个可使用天的首个时间点
            calendar.add(Calendar.DATE, 1);
            calendar.set(Calendar.HOUR_OF_DAY, startHourOfDay);
            calendar.set(Calendar.MINUTE, startMinute);

            workdayCalculate(availableDays, calendar, startHourOfDay, startMinute);

        }

        // 再作假期判定，因为开始时间或天数，可能会处于假期内
        currentTimeMillis = calendar.getTimeInMillis();

        // 服务假期影响
        if (currentTimeMillis > startVacationTime && currentTimeMillis < endVacationTime) {
            // 在假期内
            calendar.setTimeInMillis(endVacationTime);
            calendar.setTimeInMillis(endVacationTime);

            // After the jump to the vacation end, a time at or past the daily end moves to the
            // next day's start; the weekday check runs either way.
            hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            // 说明预定的时间超过结束时间 本地预定服务不跨天的
            boolean endHour = (hourOfDay > endHourOfDay || (hourOfDay == endHourOfDay && minute >= endMinute));
            if (endHour) {
                // 将时间设置为下一天
                calendar.add(Calendar.DATE, 1);
                // 对齐点钟数
                calendar.set(Calendar.HOUR_OF_DAY, startHourOfDay);
                calendar.set(Calendar.MINUTE, startMinute);
            }
            workdayCalculate(availableDays, calendar, startHourOfDay, startMinute);
        }

        return getNextTime(calendar.getTimeInMillis());
    }

    public String getNextTime(long nextTime){
        // 0 is treated as no time and gives "".
        if (nextTime == 0) return "";
        Date date = new Date(nextTime);
        StringBuffer str = new StringBuffer();
        SimpleDateFormat simpleFormat = new SimpleDateFormat("MM-dd(E)", Locale.CHINA);
        SimpleDateFormat HHmm = new SimpleDateFormat("HH:mm", Locale.CHINA);
        String beforeDay;
        String nextDay;
        Calendar calendar = Calendar.getInstance();
        // Days are compared through their "MM-dd(E)" text, giving "今天", "明天" or the formatted
        // date, then a space and "HH:mm"; e.g. tomorrow at 9 a.m. gives "明天 09:00".
        beforeDay = simpleFormat.format(calendar.getTime());
        nextDay = simpleFormat.format(date);

        if (TextUtils.equals(beforeDay, nextDay)) {
            str.append("今天");
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            String tomorrow = simpleFormat.format(calendar.getTime());
            if (TextUtils.equals(tomorrow, nextDay)) {
                str.append("明天");
            } else {
                str.append(nextDay);
            }

        }
        nextDay = str.append(" ").append(HHmm.format(date)).toString();
        return nextDay;
    }

    /**
     *  工作日推算
     * @param availableDays
     * @param calendar
     * @param startHourOfDay
     * @param startMinute
     */
    private void workdayCalculate (String availableDays, Calendar calendar,int startHourOfDay
            , int startMinute){
        // 判定时间是否合理
        int dayOfWeek = getTimeDayOfWeek(calendar);
        // contains is a substring test, so "1,3" allows Monday 1 and Wednesday 3. A disallowed day
        // moves to the next day's start time and recurses until an allowed day is reached. On an
        // allowed day, an earlier clock time is raised to the start time and a later one is kept.
        if (!availableDays.contains(String.valueOf(dayOfWeek))) {
            // 非可访天, 则自动增加一天 并设置首个时间点
            calendar.add(Calendar.DATE, 1);
            // 对齐点钟数
            calendar.set(Calendar.HOUR_OF_DAY, startHourOfDay);
            calendar.set(Calendar.MINUTE, startMinute);
            dayOfWeek = getTimeDayOfWeek(calendar);
            if (!availableDays.contains(String.valueOf(dayOfWeek)))
                workdayCalculate(availableDays, calendar, startHourOfDay, startMinute);

        } else {
            // 对齐点钟数
            if (calendar.get(Calendar.HOUR_OF_DAY) < startHourOfDay) {
                calendar.set(Calendar.HOUR_OF_DAY, startHourOfDay);
                calendar.set(Calendar.MINUTE, startMinute);
            } else if (calendar.get(Calendar.HOUR_OF_DAY) == startHourOfDay && calendar.get(Calendar.MINUTE) < startMinute) {
                // 对齐分钟数
                calendar.set(Calendar.MINUTE, startMinute);
            }
        }
    }

    /**
     * 周一为0 ... 周日为6
     */
    private int getTimeDayOfWeek(Calendar timeCalendar) {
        // Calendar numbers Sunday 1 to Saturday 7; mapping Sunday to 8 and subtracting 2 gives
        // Monday 0 through Saturday 5, and Sunday 6.
        int i = timeCalendar.get(Calendar.DAY_OF_WEEK);
        if (i == 1) {
            i = 8;// 1代表周日 ,周日排到最后
        }
        return i - 2;
    }
}
