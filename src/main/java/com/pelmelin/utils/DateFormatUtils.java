/*
 * Turns times into text. The two pattern-based methods format through SimpleDateFormat instances
 * kept in a shared static map keyed by pattern, created on first request and reused afterwards.
 * formatSeconds renders a count of seconds as a clock-style duration.
 */
package com.pelmelin.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtils {

    /**
     * Keyed by the pattern text. Entries are never removed, so one formatter exists per distinct
     * pattern.
     */
    private static final Map<String, SimpleDateFormat> STRING_SIMPLE_DATE_FORMAT_MAP = new HashMap<>();

    /**
     * 将日期格式转换成不同的格式
     *
     * @param dateFormat 指定格式
     * @return 返回{SimpleDateFormat}
     */
    public static SimpleDateFormat getSimpleDateFormat(String dateFormat) {
        if (!STRING_SIMPLE_DATE_FORMAT_MAP.containsKey(dateFormat)) {
            STRING_SIMPLE_DATE_FORMAT_MAP.put(dateFormat, new SimpleDateFormat(dateFormat));
        }
        return STRING_SIMPLE_DATE_FORMAT_MAP.get(dateFormat);
    }

    /**
     * 获取毫秒级的转换时间
     *
     * @param formatType 时间格式
     * @param time       时间戳，毫秒级
     * @return
     */
    public static String format(String formatType, long time) {
        if (!STRING_SIMPLE_DATE_FORMAT_MAP.containsKey(formatType)) {
            STRING_SIMPLE_DATE_FORMAT_MAP.put(formatType, new SimpleDateFormat(formatType));
        }
        return STRING_SIMPLE_DATE_FORMAT_MAP.get(formatType).format(new Date(time));
    }

    /**
     * 转换成标准的时间格式，例如：xx:xx:xx
     *
     * @param second
     * @return xx:xx:xx
     */
    public static String formatSeconds(long second) {
        String FORMAT_STANDARD_TIME;
        // Zero and negative counts give 00:00. Below an hour the result is minutes:seconds, for
        // example 125 gives 02:05. From 3600 on, hours are added, for example 3725 gives 01:02:05.
        if (second <= 0) {
            FORMAT_STANDARD_TIME = "00:00";
        } else if (second < 60) {
            FORMAT_STANDARD_TIME = String.format(Locale.getDefault(), "00:%02d", second % 60);
        } else if (second < 60 * 60) {
            FORMAT_STANDARD_TIME = String.format(Locale.getDefault(), "%02d:%02d", second / 60, second % 60);
        } else {
            FORMAT_STANDARD_TIME = String.format(Locale.getDefault(), "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
        }
        return FORMAT_STANDARD_TIME;
    }
}
