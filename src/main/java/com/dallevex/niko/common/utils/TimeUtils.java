/*
 * Static helpers that build Calendar values for now or for given epoch millis, format and re-parse
 * the fixed local date-time pattern, and render second counts as clock texts. Each call creates
 * its own SimpleDateFormat, so no formatter state is shared between calls.
 */
package com.dallevex.niko.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts of the live module, in the device's time zone. Durations are in seconds.
 */
public class TimeUtils {
    /**
     * Shared by formatLocalDateTime and the parse in reformatDate, so a text produced by one can
     * be read back by the other.
     */
    private static final String LOCAL_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static long calendarNowMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    public static Calendar calendarOf(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return calendar;
    }

    /** "yyyy-MM-dd HH:mm:ss" of the moment. */
    public static String formatDateTime(long timeInMillis) {
        return com.dallevex.niko.usersystem.util.TimeUtils.formatDateTime(timeInMillis);
    }

    /** Same as formatDateTime. */
    public static String formatLocalDateTime(long timeInMillis) {
        return new SimpleDateFormat(LOCAL_DATE_TIME, Locale.getDefault()).format(new Date(timeInMillis));
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" text in another format; the text itself when it can't be read.
     */
    public static String reformatDate(String localDateTime, SimpleDateFormat format) {
        try {
            Date date = new SimpleDateFormat(LOCAL_DATE_TIME, Locale.getDefault()).parse(localDateTime);
            return format.format(date);
        } catch (ParseException e) {
            return localDateTime;
        }
    }

    /**
     * "HH:mm:ss" of a duration in seconds, e.g. 3725 gives "01:02:05".
     */
    public static String formatHms(long seconds) {
        long s = Math.max(0, seconds);
        // %02d only pads to at least two digits, so hours past 99 print wider: 360000 seconds
        // gives "100:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    /**
     * A duration in seconds as "mm:ss", or "HH:mm:ss" from an hour on.
     */
    public static String formatDuration(long seconds) {
        // Negative input is clamped to 0, giving "00:00"; 125 seconds gives "02:05", and 3600
        // switches to the three-part form "01:00:00".
        long s = Math.max(0, seconds);
        if (s < 3600) {
            return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
        }
        return formatHms(s);
    }

    /**
     * Whether the date (written in the format) is the day before today.
     */
    public static boolean isYesterdayDate(String date, SimpleDateFormat format) {
        Calendar yesterday = Calendar.getInstance();
        // Subtracting a DAY_OF_YEAR rolls over month and year ends, so on January 1 this yields
        // December 31 of the year before. The match is exact text equality, so a format that
        // includes the time of day only matches a text written at that same instant.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return format.format(yesterday.getTime()).equals(date);
    }
}
