/*
 * Null-safe emptiness checks that return true only when a list or string actually has content.
 */
package com.telnelix.videomergedemo.utils;

import java.util.List;

public class IsNonEmptyUtils {
    public static boolean isList(List<?> data) {
        if (data != null && data.size() > 0)
            return true;
        return false;
    }

    public static boolean isString(String data) {
        // Whitespace-only strings count as empty, because the length is measured after trimming.
        if (data != null && data.trim() != null && data.trim().length() > 0)
            return true;
        return false;
    }
}
