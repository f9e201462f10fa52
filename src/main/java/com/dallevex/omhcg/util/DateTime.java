/*
 * Formats epoch times and durations for display and parses birthdays. Shared SimpleDateFormat
 * fields cover fixed patterns, while formatMillis builds a new formatter per call for any pattern.
 * The relative labels use the device's default time zone through Calendar, and elapsed-time labels
 * come from the app's string resources via BaseApp. A DateTime object just holds one moment in
 * milliseconds for formatting.
 */
package com.dallevex.omhcg.util;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time formatting of the app. Message times (createTime) are epoch milliseconds; user
 * profile times (birthday, last online) are epoch seconds.
 */
public class DateTime {
    /** Year/month/day, split on "/" by PrefUtil. */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
    /** Day stamp of the log file names. */
    public static final SimpleDateFormat compactFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
    /** A duration in milliseconds as minutes:seconds. */
    public static final SimpleDateFormat minuteSecondFormat = new SimpleDateFormat("mm:ss", Locale.ENGLISH);
    static {
        // UTC keeps the local offset out of a duration: 65,000 ms gives '01:05'. Only minutes and
        // seconds show, so 3,725,000 ms gives '02:05'.
        minuteSecondFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /** Year and month, the folder of uploaded pictures. */
    public static final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyyMM", Locale.ENGLISH);
    /**
     * The same formatter object as monthFormat, under a second name.
     */
    public static final SimpleDateFormat MONTH_FORMAT = monthFormat;

    private static final String BIRTHDAY_PATTERN = "yyyy-MM-dd";
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /** The moment this object stands for, in epoch milliseconds. */
    private final long millis;

    /** Now. */
    public DateTime() {
        this(System.currentTimeMillis());
    }

    public DateTime(long millis) {
        this.millis = millis;
    }

    public long getMillis() {
        return millis;
    }

    /** This moment in the pattern, e.g. "yyyyMM/dd" gives "202612/13". */
    public String format2(String pattern) {
        return formatMillis(millis, pattern);
    }

    /** This moment as the date folder of uploaded files, "yyyyMM/dd" (e.g. "202612/13"). */
    @Override
    public String toString() {
        return format2("yyyyMM/dd");
    }

    public static String formatMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }

    /**
     * The start (00:00) of today in local time, in milliseconds.
     */
    public static long getTodayStartMillis() {
        // Clearing the time fields of a Calendar in the default zone gives that zone's midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * A chat time label: "HH:mm" today, "MM-dd HH:mm" earlier this year, else "yyyy-MM-dd HH:mm".
     */
    public static String formatRelativeTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        // Today is the half-open range from midnight to midnight plus 24 hours. A later time this
        // year, like an earlier one, takes the 'MM-dd HH:mm' form.
        if (millis >= getTodayStartMillis() && millis < getTodayStartMillis() + DAY) {
            return formatMillis(millis, "HH:mm");
        }
        // Years are compared in the default time zone, so a time from any other year always
        // carries its year.
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return formatMillis(millis, "MM-dd HH:mm");
        }
        return formatMillis(millis, "yyyy-MM-dd HH:mm");
    }

    public static String formatHourMinute(long millis) {
        return formatMillis(millis, "HH:mm");
    }

    /**
     * A date given in epoch seconds, as "yyyy-MM-dd".
     */
    public static String formatUnixSeconds(long seconds) {
        // Seconds are scaled to milliseconds first; the date is taken in the device's default
        // zone.
        return formatMillis(seconds * 1000L, BIRTHDAY_PATTERN);
    }

    /** Same as formatUnixSeconds. */
    public static String formatBirthday(long seconds) {
        return formatUnixSeconds(seconds);
    }

    /** Same as formatUnixSeconds. */
    public static String formatDate(long seconds) {
        return formatUnixSeconds(seconds);
    }

    /** Same as formatUnixSeconds. */
    public static String getAge(long birthdaySeconds) {
        return formatUnixSeconds(birthdaySeconds);
    }

    /**
     * Full years from a "yyyy-MM-dd" birthday to today; 0 for text that is not such a date.
     */
    public static int getAge(String birthday) {
        if (birthday == null || birthday.isEmpty()) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat(BIRTHDAY_PATTERN, Locale.ENGLISH).parse(birthday);
            Calendar born = Calendar.getInstance();
            born.setTime(date);
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            // The age drops by one while today's day of the year has not reached the birth day:
            // years 30 apart, birth day 200 and today 100 give 29.
            if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
                age--;
            }
            // A birthday in the future would give a negative value, so it is floored at 0.
            return Math.max(age, 0);
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A date given in epoch seconds, as a long date of the device language ("March 5, 2021").
     */
    public static String formatLongDate(long seconds) {
        return java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG, Locale.getDefault())
                .format(new Date(seconds * 1000L));
    }

    /**
     * A duration in seconds as "H:mm:ss", with the days in front when there are any ("2d 3:04:05").
     */
    public static String formatDuration(long seconds) {
        if (seconds < 0) {
            // Negative input is treated as zero, giving '0:00:00'.
            seconds = 0;
        }
        // Example: 90,061 s is 1 day with 3,661 s left, giving '1d 1:01:01'.
        long days = seconds / 86400;
        long rest = seconds % 86400;
        String hms = String.format(Locale.ENGLISH, "%d:%02d:%02d", rest / 3600, (rest % 3600) / 60, rest % 60);
        return days > 0 ? days + "d " + hms : hms;
    }

    /**
     * A duration in milliseconds as "HH:mm:ss" (whole seconds, rounded down).
     */
    public static String formatDurationHms(long millis) {
        // Negative millis clamp to 0 and the division drops the remainder: 3,725,999 ms gives
        // '01:02:05'. Hours past 99 simply take more digits.
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }

    /**
     * How long ago a time in epoch seconds was: "just now", "5 min ago", "3 h ago", "2 days ago".
     */
    public static String formatElapsed(long seconds) {
        // A time in the future gives a negative elapsed value and so 'just now'. Each bucket
        // divides down: 7,300,000 ms elapsed is 2 hours.
        long elapsed = System.currentTimeMillis() - seconds * 1000L;
        BaseApp app = BaseApp.getInstance();
        if (elapsed < MINUTE) {
            return app.getString(R.string.base_time_just_now);
        } else if (elapsed < HOUR) {
            return app.getString(R.string.base_time_minutes_ago, elapsed / MINUTE);
        } else if (elapsed < DAY) {
            return app.getString(R.string.base_time_hours_ago, elapsed / HOUR);
        }
        // Days have no upper bound, so old times keep counting in days.
        return app.getString(R.string.base_time_days_ago, elapsed / DAY);
    }

    /** Same as formatElapsed. */
    public static String formatOnlineTime(long seconds) {
        return formatElapsed(seconds);
    }

    /** Same as formatElapsed. */
    public static String formatTime(long seconds) {
        return formatElapsed(seconds);
    }
}
