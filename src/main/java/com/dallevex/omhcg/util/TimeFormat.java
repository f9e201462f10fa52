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
        if (minutes > 0 && minutes % (24 * 60) == 0) {
            return app.getString(R.string.base_duration_days, minutes / (24 * 60));
        }
        if (minutes > 0 && minutes % 60 == 0) {
            return app.getString(R.string.base_duration_hours, minutes / 60);
        }
        return app.getString(R.string.base_duration_minutes, minutes);
    }

    /**
     * A duration in seconds, in the largest whole unit that fits ("2 days", "3 h", "5 min").
     */
    public static String formatDuration(long seconds) {
        BaseApp app = BaseApp.getInstance();
        if (seconds >= 24 * 3600) {
            return app.getString(R.string.base_duration_days, seconds / (24 * 3600));
        }
        if (seconds >= 3600) {
            return app.getString(R.string.base_duration_hours, seconds / 3600);
        }
        return app.getString(R.string.base_duration_minutes, Math.max(1, (seconds + 59) / 60));
    }
}
