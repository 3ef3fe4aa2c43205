package com.priteria.meneotime.utils;

import com.priteria.meneotime.entity.CommonBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Formats of times given in milliseconds since the epoch.
 */
public class DateUtils {

    /** "yyyy-MM-dd" */
    public static String dateFormat(long time) {
        return format("yyyy-MM-dd", time);
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String dateFormatMore(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /** "yyyy.MM.dd" */
    public static String dateFormatPoint(long time) {
        return format("yyyy.MM.dd", time);
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * A remaining time as "HH:mm:ss" (hours not capped at 24): 3723000 ms gives "01:02:03".
     * Nothing left (0 or less) gives "".
     */
    public static String getCountDown(long millis) {
        if (millis <= 0) {
            return "";
        }
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * This month and the afterMonth months after it, each as a CommonBean with its year ("2024")
     * and month ("1".."12").
     */
    public static List<CommonBean> getCurrentDateAfter(int afterMonth) {
        List<CommonBean> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i <= afterMonth; i++) {
            CommonBean bean = new CommonBean();
            bean.setYear(String.valueOf(calendar.get(Calendar.YEAR)));
            bean.setMonth(String.valueOf(calendar.get(Calendar.MONTH) + 1));
            list.add(bean);
            calendar.add(Calendar.MONTH, 1);
        }
        return list;
    }
}
