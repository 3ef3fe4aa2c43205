package com.priteria.meneotime.utils;

import android.content.Context;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.WebPageModule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * String helpers: money in fen shown in yuan, joining ids, simple checks.
 */
public class StringUtils {

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * True when a user is signed in: the session's user has an id other than "0" or "1" (the
     * ids that mean signed out).
     */
    public static boolean isUserLogin() {
        UserInfo userInfo = WebPageModule.getUserInfo();
        return userInfo != null && !isEmpty(userInfo.getId())
                && !"0".equals(userInfo.getId()) && !"1".equals(userInfo.getId());
    }

    /**
     * Fen to yuan with two decimals: 4498 gives "44.98", 100 gives "1.00".
     */
    public static String changeF2Y(long amount) {
        return BigDecimal.valueOf(amount).divide(HUNDRED).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Fen (possibly fractional) to yuan with two decimals, rounded half up: 1999.5 gives "20.00".
     * The result parses back as a number.
     */
    public static String changeF2YD(double amount) {
        return BigDecimal.valueOf(amount).divide(HUNDRED).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The items joined by ",": [1, 2, 3] gives "1,2,3", an empty list "". */
    public static String toListComma(List<?> list) {
        return appendString(",", list);
    }

    /** The items joined by separator. */
    public static String appendString(String separator, List<?> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /** The array's values joined by ",". */
    public static String toJSONArryComma(JSONArray array) throws JSONException {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(array.get(i));
        }
        return sb.toString();
    }

    /**
     * A goods colour is stored as JSON {"color": ..., "name": ...}; this gives its name, or the
     * text itself when it is not such an object.
     */
    public static String getColor(String color) {
        try {
            return new JSONObject(color).getString("name");
        } catch (Exception e) {
            return color;
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileNo(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * A resident identity card number: 15 digits, or 18 characters whose last one is the check
     * digit (0-9 or X) computed from the first 17.
     */
    public static boolean isLegalId(String id) {
        if (id == null) {
            return false;
        }
        if (id.matches("^\\d{15}$")) {
            return true;
        }
        if (!id.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
