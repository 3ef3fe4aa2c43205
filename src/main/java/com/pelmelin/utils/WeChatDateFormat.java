/*
 * Picks one of four formats by comparing the time with local midnights: today's first, then
 * yesterday's, then the calendar year.
 */
package com.pelmelin.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A post time as chat lists show it: "HH:mm" today, "昨天 HH:mm" yesterday, "M月d日" earlier
 * this year, "yyyy年M月d日" before.
 */
public class WeChatDateFormat {

    public static String LongFormatTime(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long startOfToday = today.getTimeInMillis();
        Date date = new Date(time);
        // Times later than now also count as today and show only the hour and minute.
        if (time >= startOfToday) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        // add handles month and year edges, so on the first of a month yesterday is the previous
        // month's last day.
        today.add(Calendar.DAY_OF_MONTH, -1);
        if (time >= today.getTimeInMillis()) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        // Reached only for times before yesterday's midnight; the check compares calendar years,
        // so a time from late last year shows its year even if it is recent.
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return new SimpleDateFormat("M月d日", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(date);
    }
}
