/*
 * Converts between epoch milliseconds and text in five fixed patterns, with a format helper per
 * pattern and parse helpers for two of them. All helpers share static DateFormat instances built
 * once when the class loads. format and parse accept any DateFormat, and the named helpers only
 * pick one. Only the compact date pattern is tied to Locale.US; the others use the default locale.
 */
package com.dallevex.niko.usersystem.util;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * The lint suppression applies only to this first field, not to the formatters declared after
     * it.
     */
    @SuppressLint("SimpleDateFormat")
    private final static DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final static DateFormat dayMonthYearFormat = new SimpleDateFormat("dd-MM-yyyy");
    private final static DateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private final static DateFormat compactDateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    private final static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static String formatDate(long timeInMills) {
        return format(timeInMills, dateFormat);
    }
    public static String formatDateTime(long timeInMills) {
        return format(timeInMills, dateTimeFormat);
    }

    public static String formatDayMonthYear(long timeInMills) {
        return format(timeInMills, dayMonthYearFormat);
    }

    public static String formatCompactDate(long timeInMills) {
        // For example, 1700000000000 in UTC gives "20231114".
        return format(timeInMills, compactDateFormat);
    }

    public static String formatCompactDateTime(long timeInMills) {
        return format(timeInMills, compactDateTimeFormat);
    }

    /**
     * The result uses the formatter's own time zone, which is the device default for these
     * instances, so the same millis can give different text on devices in different zones.
     */
    public static String format(long timeInMills, DateFormat dateFormat) {
        return dateFormat.format(new Date(timeInMills));
    }


    /**
     * Accepts text in the same pattern formatDateTime writes, so its output parses back to the
     * same second, with the milliseconds dropped.
     */
    public static long parseDateTime(String date) {
        return parse(date, dateTimeFormat);
    }

    public static long parseDayMonthYear(String date) {
        return parse(date, dayMonthYearFormat);
    }

    /**
     * On a ParseException the stack trace is printed and -1 is returned in place of a time, so
     * callers check for -1 to detect bad input.
     */
    public static long parse(String date, DateFormat dateFormat) {
        long result = -1;
        try {
            result = dateFormat.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

}
