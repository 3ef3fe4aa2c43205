package com.priteria.meneotime.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {

    /** Prices come in fen and are shown in yuan with two decimals. */
    @Test
    public void fenShownAsYuan() {
        assertEquals("44.98", StringUtils.changeF2Y(4498));
        assertEquals("1.00", StringUtils.changeF2Y(100));
        assertEquals("0.05", StringUtils.changeF2Y(5));
        assertEquals("20.00", StringUtils.changeF2YD(1999.5));
        assertEquals(12.3, Double.valueOf(StringUtils.changeF2YD(1230)), 0);
    }
}
