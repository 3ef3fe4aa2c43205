/*
 * Formats a millisecond count as hh:mm:ss.cc, padding every part to at least two digits.
 */
package com.telnelix.videomergedemo.utils;

public class TimeFormatUtils {
    public static String formatLongToTimeStr(int longTime) {
        int second = longTime / 1000;
        // Hundredths of a second: 3725678 ms gives second 3725 and mesc 67, then minute 62 and
        // second 5, then hour 1 and minute 2, so 01:02:05.67.
        int mesc = (longTime % 1000) / 10;
        int minute = 0;
        int hour = 0;
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }

        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }

        return getTwoLength(hour) + ":" + getTwoLength(minute) + ":" + getTwoLength(second) + "." + (mesc < 10 ? ("0" + mesc) : ("" + mesc));
    }

    /**
     * Values of 10 or more are printed in full, so 100 hours shows as 100.
     */
    public static String getTwoLength(int data) {
        if (data < 10) {
            return "0" + data;
        } else {
            return "" + data;
        }
    }
}
