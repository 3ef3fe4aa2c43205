package com.priteria.redbook.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The local search history, newest first, without repeats.
 */
public class SPUtils {

    private static final String FILE = "search_history";
    private static final String KEY = "history";
    /** How many entries getHistoryList gives. */
    private static final int LIST_SIZE = 10;

    private final SharedPreferences preferences;

    private SPUtils(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    /** Puts the text at the front (moving it there if it was already stored); an empty text is no entry. */
    public void save(String text) {
        if (text == null || text.trim().isEmpty()) return;
        List<String> list = read();
        list.remove(text);
        list.add(0, text);
        preferences.edit().putString(KEY, new JSONArray(list).toString()).apply();
    }

    /** All stored entries. */
    public String[] getHistoryAll() {
        return read().toArray(new String[0]);
    }

    /** The newest entries, at most 10. */
    public String[] getHistoryList() {
        List<String> list = read();
        return list.subList(0, Math.min(LIST_SIZE, list.size())).toArray(new String[0]);
    }

    public void cleanHistory() {
        preferences.edit().remove(KEY).apply();
    }

    private List<String> read() {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences.getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            // an unreadable history counts as empty
        }
        return list;
    }
}
