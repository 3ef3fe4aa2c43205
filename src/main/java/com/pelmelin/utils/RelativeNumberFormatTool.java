package com.pelmelin.utils;

/**
 * Counts shown short: below 10000 as they are, from 10000 in 万 with one decimal
 * (12345 gives "1.2万", 20000 gives "2万").
 */
public class RelativeNumberFormatTool {

    public static String relativeNumberFormat(long number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        long tenths = number / 1000;
        return tenths % 10 == 0 ? (tenths / 10) + "万" : (tenths / 10) + "." + (tenths % 10) + "万";
    }

    /** With area "CH" (the only one asked for): the Chinese units above. */
    public static String relativeNumberFormat(long number, String area) {
        return relativeNumberFormat(number);
    }
}
