/*
 * Formats a double with exactly two decimals and no forced leading zero, so 0.5 becomes .50.
 */
package com.pelmelin.utils;

import java.text.DecimalFormat;

public class DoubleUtils {

    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.00");

    /**
     * 将double转成小数点后两位有效
     *
     * @param money
     * @return
     */
    public static String cast2Format(double money) {
        return DECIMAL_FORMAT.format(money);
    }
}
