/*
 * Static helpers for the chat screens: text and picture checks, time formatting with Locale.CHINA
 * patterns, a per-phone value kept in SharedPreferences, clipboard copy, initial letters for
 * grouping users, pixel sizes, and soft-keyboard detection from the decor view's layout passes.
 * The methods share no state except the "count_down" preferences file, which setCountDown writes
 * and getCountDown reads.
 */
package com.priteria.baseim.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.icu.text.Transliterator;
import android.os.Build;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewTreeObserver;

import com.priteria.baseim.model.ChatMessage;
import com.priteria.baseim.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Helpers of the chat module. */
public class CommonUtil {
    /**
     * Name of the SharedPreferences file that setCountDown and getCountDown both use; each phone
     * string is a key in it.
     */
    private static final String COUNT_DOWN = "count_down";

    /** True for null, or a text that is empty or only blanks. */
    public static boolean isBlank(Object o) {
        // Only CharSequence values are checked as text, so any other non-null object, such as an
        // Integer 0, is never blank, while "  " is.
        return o == null || (o instanceof CharSequence && o.toString().trim().isEmpty());
    }

    /** Whether the service of the given class name is running. */
    public static boolean isWorked(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : services) {
            // Matches the fully qualified class name exactly and returns at the first match.
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /** Keeps the time a code was sent to a phone (or "60"). */
    public static void setCountDown(Context context, String phone, String value) {
        // apply() writes to disk in the background, but SharedPreferences updates its in-memory
        // copy at once, so a getCountDown right after sees the new value.
        context.getSharedPreferences(COUNT_DOWN, Context.MODE_PRIVATE).edit().putString(phone, value).apply();
    }

    public static String getCountDown(Context context, String phone) {
        // A phone that was never stored gives "60".
        return context.getSharedPreferences(COUNT_DOWN, Context.MODE_PRIVATE).getString(phone, "60");
    }

    /** Milliseconds (as text) to "yy-MM-dd HH:mm:ss". */
    public static String getDateToString(String millis) {
        // The text must parse as a long, or NumberFormatException propagates; the year is printed
        // with two digits.
        return new SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }

    /** How long before now ("yyyy-MM-dd HH:mm:ss") the time in milliseconds was. */
    public static String getDuration(Context context, long time, String now) {
        long nowMillis;
        try {
            // If now can't be parsed, the device clock is used instead, so the result still has a
            // base time.
            nowMillis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(now).getTime();
        } catch (java.text.ParseException e) {
            nowMillis = System.currentTimeMillis();
        }
        // Whole minutes, truncated; a time later than now gives zero or less and takes the first
        // branch.
        long minutes = (nowMillis - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            // E.g. 90 minutes: not under 60 but under 1440, so 90 / 60 = 1 hour.
            return minutes / 60 + "小时前";
        }
        // E.g. 3000 minutes: 3000 / 1440 = 2 days.
        return minutes / (24 * 60) + "天前";
    }

    public static SpannableString getExpressionString(Context context, String content) {
        // Wraps the text unchanged; no spans are set here.
        return new SpannableString(content);
    }

    public static boolean isPicture(String url) {
        if (url == null) {
            return false;
        }
        // Lower-cased with Locale.ROOT, so "A.JPG" matches; only the end is checked, so a URL with
        // a query after the extension, like "a.png?x=1", is not a picture.
        String lower = url.toLowerCase(Locale.ROOT);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".bmp") || lower.endsWith(".webp");
    }

    public static void contentClipboard(Context context, ChatMessage msg) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the message content as plain text under an empty label and replaces the
        // clipboard's current clip.
        cm.setPrimaryClip(ClipData.newPlainText("", msg.getContent()));
    }

    /** Sets the user's section letter: A-Z from the name's first letter (pinyin of Han), else "#". */
    public static void setUserInitialLetter(UserInfo user) {
        String name = user.getName();
        String letter = "#";
        if (!isBlank(name)) {
            // Only the first character of the trimmed name is used.
            String first = name.trim().substring(0, 1);
            if (Build.VERSION.SDK_INT >= 29) {
                // ICU's Transliterator exists from API 29; it turns a Han character into its
                // pinyin, whose first letter is then taken. Below API 29 a Han character stays as
                // it is and ends up as "#".
                first = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(first);
            }
            // Transliteration can give an empty string, which keeps "#"; digits, punctuation and
            // other scripts also end up as "#".
            char c = first.isEmpty() ? '#' : Character.toUpperCase(first.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                letter = String.valueOf(c);
            }
        }
        user.setInitialLetter(letter);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest integer: 10 dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Reports the soft keyboard's height whenever the activity's visible area changes. */
    public interface OnSoftKeyboardChangeListener {
        /**
         * Passes the layout listener itself, so the callee can remove it from the ViewTreeObserver
         * when it no longer needs updates.
         */
        void onSoftKeyBoardChange(int softKeybardHeight, boolean visible,
                                  ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener);
    }

    public static void observeSoftKeyboard(Activity activity, final OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // Height hidden below the visible frame: a root of 2000 px with the visible frame
                // ending at 1200 gives 800.
                int height = decorView.getRootView().getHeight() - rect.bottom;
                // Counts as visible when more than a quarter of the root is hidden, so 800 > 500
                // is visible; the callback runs on every layout pass, whether or not anything
                // changed.
                listener.onSoftKeyBoardChange(height, height > decorView.getRootView().getHeight() / 4, this);
            }
        });
    }
}
