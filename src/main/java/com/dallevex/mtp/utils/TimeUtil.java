/*
 * Formats millisecond values as wall-clock dates and times or as elapsed durations. The duration
 * helpers split a count into whole hours, minutes within the hour and seconds within the minute,
 * then pad each to two digits. format instead shifts the value by the default zone offset so a
 * pattern like HH:mm:ss prints the span as if in UTC. formatWithPattern and isSameYear share one
 * Calendar, and formatWithPattern reuses one formatter, setting each before use.
 */
package com.dallevex.mtp.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {

	public static final SimpleDateFormat dateMinuteFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");
	public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	public static final SimpleDateFormat shortDateFormat = new SimpleDateFormat(
			"MM-dd HH:mm");
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");
	public static final SimpleDateFormat minuteSecondFormat = new SimpleDateFormat(
			"mm:ss");
	public static final SimpleDateFormat timeFormat = new SimpleDateFormat(
			"HH:mm:ss");

	/**
	 * 'SS' prints milliseconds with at least two digits, so 5 ms shows as "05" and 123 ms as
	 * "123".
	 */
	public static final SimpleDateFormat dateTimeMillisFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss:SS");

	private static final Calendar calendar = Calendar.getInstance();
	private static final SimpleDateFormat localizedFormat = new SimpleDateFormat();

	public static String formatClock(long millis) {
		Date date = new Date();
		date.setTime(millis);
		return timeFormat.format(date);
	}

	public static String format(long millis, SimpleDateFormat format) {
		// Subtracting the offset cancels the zone the formatter applies, so in a UTC+8 zone
		// 3,723,000 ms formats with timeFormat as "01:02:03".
		long millis1 = millis - TimeZone.getDefault().getOffset(millis);
		Date date = new Date();
		date.setTime(millis1);
		return format.format(date);
	}

	public static String formatTime(long millis) {
		return format(millis, timeFormat);
	}

	public static String formatMinuteSecond(long millis) {
		return format(millis, minuteSecondFormat);
	}

	public static String formatDate(long millis) {
		return format(millis, dateFormat);
	}

	public static String formatDuration(long millis) {
		if (getHours(millis) > 0) {
			return formatTime(millis);
		} else {
			return formatMinuteSecond(millis);
		}
	}

	public static long getSeconds(long millis) {
		// Seconds within the current minute: 3,723,000 ms is 62 whole minutes, leaving 3,000 ms,
		// so 3.
		return (millis - getTotalMinutes(millis) * 60000) / 1000;
	}

	private static long getTotalMinutes(long millis) {
		return millis / 60000;
	}

	public static long getHours(long millis) {
		return millis / (60 * 60 * 1000);
	}

	public static long getMinutes(long millis) {
		// Minutes within the current hour: 3,723,000 ms leaves 123,000 ms after one hour, so 2.
		return (millis - getHours(millis) * 1000 * 60 * 60) / (60 * 1000);
	}

	public static long getTotalHours(long millis) {
		return millis / (60 * 60 * 1000);
	}

	public static String formatMinutesSeconds(long millis) {
		long minutes = getMinutes(millis);
		long seconds = getSeconds(millis);
		return String.format("%02d:%02d", minutes, seconds);
	}

	public static String formatElapsed(long millis) {
		long hours = getTotalHours(millis);
		// Under one hour the hours field is left out: 125,000 ms gives "02:05".
		if (hours == 0) {
			return formatMinutesSeconds(millis);
		}
		long minutes = getMinutes(millis);
		long seconds = getSeconds(millis);
		return String.format("%02d:%02d:%02d", hours, minutes, seconds);
	}

	public static String formatHoursMinutesSeconds(long millis) {
		// Hours are not capped at 24, so 90,000,000 ms gives "25:00:00".
		long hours = getTotalHours(millis);
		long minutes = getMinutes(millis);
		long seconds = getSeconds(millis);
		return String.format("%02d:%02d:%02d", hours, minutes, seconds);
	}

	public static String formatWithPattern(String pattern, long millis) {
		calendar.setTimeInMillis(millis);
		// The pattern is read with the default locale's localized pattern letters and stays on the
		// shared formatter until the next call.
		localizedFormat.applyLocalizedPattern(pattern);
		return localizedFormat.format(calendar.getTime());
	}
	
	/**
	 * @desc 判断时间是否是同一年
	 */
	public static boolean isSameYear(long millis){
		calendar.setTimeInMillis(millis);
		int myear = calendar.get(Calendar.YEAR);
		calendar.setTimeInMillis(System.currentTimeMillis());
		int cyear = calendar.get(Calendar.YEAR);
		if(myear == cyear){
			return true;
		}
		return false;
	}
}
