/*
 * Tracks the most recently created or resumed Activity in a static weak reference, set by
 * lifecycle callbacks that init registers on the Application. getCurrentActivity returns that
 * activity, or null before any activity arrives or once it has been collected.
 */
package com.pelmelin.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Knows the activity in front. BaseApplication registers it at start.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityManager INSTANCE = new ActivityManager();
    /**
     * The reference is weak so a finished activity can still be garbage collected; it starts
     * empty, so getCurrentActivity returns null until a callback runs.
     */
    private static WeakReference<Activity> current = new WeakReference<>(null);

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(INSTANCE);
    }

    public static Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
