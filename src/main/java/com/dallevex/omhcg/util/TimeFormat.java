/*
 * Turns ban durations given in minutes into localized text, choosing the largest unit that divides
 * the value evenly.
 */
package com.dallevex.omhcg.util;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;

/**
 * Texts for the group-chat ban durations.
 */
public class TimeFormat {

    /**
     * A duration in minutes: "30 min", "2 h", "3 days" (whole units when it divides evenly).
     */
    public static String formatMinutes(long minutes) {
        BaseApp app = BaseApp.getInstance();
        // Days are tested before hours because every whole-day value also divides by 60, so 2880
        // gives "2 days", not "48 h".
        if (minutes > 0 && minutes % (24 * 60) == 0) {
            return app.getString(R.string.base_duration_days, minutes / (24 * 60));
        }
        if (minutes > 0 && minutes % 60 == 0) {
            return app.getString(R.string.base_duration_hours, minutes / 60);
        }
        // Zero, negative values and amounts such as 90 fall through to minutes.
        return app.getString(R.string.base_duration_minutes, minutes);
    }

    /**
     * A ban's length as the member lists keep it, in minutes; the same text the ban screen shows.
     */
    public static String formatDuration(long minutes) {
        return formatMinutes(minutes);
    }
}
