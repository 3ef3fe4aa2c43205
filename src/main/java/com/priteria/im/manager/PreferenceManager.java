/*
 * Holds the chat module's SharedPreferences for the whole process. init must run before
 * getInstance, which returns null until then.
 */
package com.priteria.im.manager;

import android.content.Context;
import android.content.SharedPreferences;

/** Settings of the chat module kept in SharedPreferences. */
public class PreferenceManager {
    private static final String PREF_NAME = "im_preferences";
    private static final String KEY_SOFT_KEYBOARD_HEIGHT = "soft_keyboard_height";
    private static PreferenceManager instance;
    private final SharedPreferences preferences;

    private PreferenceManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            // Later calls are ignored once the instance exists. The application context is kept so
            // the singleton does not hold on to an activity.
            instance = new PreferenceManager(context.getApplicationContext());
        }
    }

    public static PreferenceManager getInstance() {
        return instance;
    }

    public void setSoftKeybardHeight(int height) {
        preferences.edit().putInt(KEY_SOFT_KEYBOARD_HEIGHT, height).apply();
    }
}
