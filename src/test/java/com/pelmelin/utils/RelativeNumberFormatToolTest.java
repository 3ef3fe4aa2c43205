/*
 * Counts below 10000 print as plain digits; from 10000 on they print in units of ten thousand,
 * with one decimal when needed, so 12345 gives 1.2.
 */
package com.pelmelin.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RelativeNumberFormatToolTest {

    @Test
    public void countsFromTenThousandShownInWan() {
        assertEquals("9999", RelativeNumberFormatTool.relativeNumberFormat(9999));
        assertEquals("1万", RelativeNumberFormatTool.relativeNumberFormat(10000));
        assertEquals("1.2万", RelativeNumberFormatTool.relativeNumberFormat(12345));
    }
}
