/*
 * Thin read-only view of ActivityStack for code that only needs to look up activities. Both
 * methods delegate to the shared stack instance and add no state of their own.
 */
package com.dallevex.omhcg.base;

import android.app.Activity;

import io.reactivex.functions.Predicate;

/**
 * Looks up the running activities; it reads the app's ActivityStack.
 */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /**
     * The topmost running activity that matches, or null.
     */
    public Activity getCurrentActivity(Predicate<Activity> predicate) {
        return ActivityStack.getInstance().findActivity(predicate);
    }

    /**
     * The stack's top activity as the superclass reports it; this may be null when no activity is
     * tracked.
     */
    public Activity getTopActivity() {
        return ActivityStack.getInstance().getTopActivity();
    }
}
