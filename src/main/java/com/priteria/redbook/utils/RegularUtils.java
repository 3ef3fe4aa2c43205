package com.priteria.redbook.utils;

import com.priteria.meneotime.utils.StringUtils;

public class RegularUtils {

    /** Fen to yuan with two decimals, as StringUtils.changeF2Y. */
    public static String changeF2Y(long amount) {
        return StringUtils.changeF2Y(amount);
    }
}
