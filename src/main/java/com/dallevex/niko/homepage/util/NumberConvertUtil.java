/*
 * Static helpers that turn counts into short display strings with a k, K, M or B suffix, and parse
 * strings into int, long or boolean with a fallback. formatCount and formatThousands share one
 * body, and formatNumericString applies the same rules to a double parsed from text. formatInt and
 * formatDouble go through formatWithSuffix. The parse overloads all delegate to parseIntOrDefault,
 * parseLongOrDefault or parseBooleanOrDefault. Every formatted number uses an English or US
 * locale, so the decimal separator is a dot whatever the device locale.
 */
package com.dallevex.niko.homepage.util;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberConvertUtil {

    public static final float THOUSAND_FLOAT = 1000.f;
    public static final float ONE_MILLION_FLOAT = 1000000.f;

    /**
     * 数值转字符
     */
    public static String formatCompact(long number) {
        // The switch happens at 10000: 9999 stays "9999", and 12345 becomes "12.3 k" with a space
        // before the lower-case k.
        if (number / 10000 > 0) {
            return String.format(Locale.ENGLISH, "%.1f", number / 1000.f) + " k";
        } else {
            return String.valueOf(number);
        }
    }

    public static String formatCount(long num) {
        float number = num;
        if (number >= 1000000) {
            //百万以上显示M
            return String.format(Locale.ENGLISH, "%.1f", (number / 1000000)) + "M";
        } else if (number >= 10000) {
            //小数点后大于0 保留一位小数
            if ((int) (num % 1000) >= 100) {
                return String.format(Locale.ENGLISH, "%.1f", (number / 1000)) + "K";
            } else {
                return String.format(Locale.ENGLISH, "%.0f", (number / 1000)) + "K";
            }
        } else {
            return String.valueOf(num);
        }
    }

    /**
     * 字符解析成boolean类型
     */
    public static boolean parseBooleanOrDefault(String data, boolean def) {
        boolean result = def;
        // Boolean.parseBoolean does not throw. Any non-empty text other than a case-insensitive
        // true returns false rather than def.
        if (data != null && data.length() > 0) {
            try {
                result = Boolean.parseBoolean(data);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 字符解析成int类型，解析错误返回参数值
     */
    public static int parseIntOrDefault(String data, int def) {
        int result = def;
        if (data != null && data.length() > 0) {
            try {
                // Integer.parseInt rejects surrounding spaces and values outside the int range, so
                // inputs such as "42 " or "3000000000" return def.
                result = Integer.parseInt(data);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 字符解析成long类型，解析错误返回参数值
     */
    public static long parseLongOrDefault(String data, long def) {
        long result = def;
        if (data != null && data.length() > 0) {
            try {
                result = Long.parseLong(data);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /** Same as parseIntOrDefault. */
    public static int parseOrDefault(String data, int def) {
        return parseIntOrDefault(data, def);
    }

    /** Same as parseLongOrDefault. */
    public static long parseOrDefault(String data, long def) {
        return parseLongOrDefault(data, def);
    }

    /** Same as parseBooleanOrDefault. */
    public static boolean parseOrDefault(String data, boolean def) {
        return parseBooleanOrDefault(data, def);
    }

    /** Same as parseIntOrDefault. */
    public static int parseInt(String data, int def) {
        return parseIntOrDefault(data, def);
    }

    /** Same as parseIntOrDefault. */
    public static int toInt(String data, int def) {
        return parseIntOrDefault(data, def);
    }

    /** Same as parseIntOrDefault. */
    public static int parseWithDefault(String data, int def) {
        return parseIntOrDefault(data, def);
    }

    //千分转换
    public static String formatThousands(long num) {
        float number = num;
        if (number >= 1000000) {
            //百万以上显示M
            return String.format(Locale.ENGLISH, "%.1f", (number / 1000000)) + "M";
        } else if (number >= 10000) {
            //小数点后大于0 保留一位小数
            if ((int) (num % 1000) >= 100) {
                return String.format(Locale.ENGLISH, "%.1f", (number / 1000)) + "K";
            } else {
                return String.format(Locale.ENGLISH, "%.0f", (number / 1000)) + "K";
            }
        } else {
            return String.valueOf(num);
        }
    }


    public static String formatNumericString(String num) {
        try {
            // Any parse failure, null input included, falls to the catch and returns "0".
            double number = Double.parseDouble(num);
            if (number >= 1000000) {
                //百万以上显示M
                return String.format(Locale.ENGLISH, "%.1f", (number / 1000000)) + "M";
            } else if (number >= 10000) {
                //小数点后大于0 保留一位小数
                if ((int) (number % 1000) >= 100) {
                    return String.format(Locale.ENGLISH, "%.1f", (number / 1000)) + "K";
                } else {
                    return String.format(Locale.ENGLISH, "%.0f", (number / 1000)) + "K";
                }
            } else {
                // Below 10000 the double's own text comes back, so "123" becomes "123.0".
                return String.valueOf(number);
            }
        } catch (Exception ex) {
            return "0";
        }
    }

    public static String formatDouble(double number) {
        return formatWithSuffix(number, false, 3);
    }

    public static String formatWithSuffix(double number, boolean isUpperCase, int reserve) {
        // Below 1000 the double's text is returned as is, so 999 gives "999.0".
        if (number < 1000) {
            return String.format(Locale.ENGLISH, "%s%s", number + "", "");
        }

        String[] suffixes = {"", "K", "M", "B", "B+"};

        int index = 0;
        // Each step divides by 1000 and moves one suffix along. For example, 1234567 becomes
        // 1.234567 after two steps, landing on index 2 and the suffix M.
        while (number >= 1000 && index < suffixes.length) {
            number = number / 1000.0;
            index++;
        }

        String string = isUpperCase ? suffixes[index].toUpperCase() : suffixes[index];
        String numString = String.valueOf(number);
        String[] numStrings = numString.split("\\.");
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
        numberFormat.setRoundingMode(RoundingMode.DOWN);
        // Digit counts come from the reduced value's string form. For 1.234567 with reserve 3, the
        // integer part has length 1, which gives 1 integer digit and 2 fraction digits rounded
        // down: "1.23M". For 123.456 it gives 3 integer digits and 0 fraction digits: "123K".
        numberFormat.setMinimumFractionDigits(numStrings != null && numStrings.length > 1 ? Math.abs(reserve - numStrings[0].length()) : 0);
        numberFormat.setMaximumFractionDigits(numStrings != null && numStrings.length > 1 ? Math.abs(reserve - numStrings[0].length()) : 0);
        numberFormat.setMinimumIntegerDigits(numStrings != null && numStrings.length > 1 ? numStrings[0].length() : reserve);
        numberFormat.setMaximumIntegerDigits(numStrings != null && numStrings.length > 1 ? numStrings[0].length() : reserve);
        return String.format(Locale.ENGLISH, "%s%s", numberFormat.format(number), string);
    }

    public static String formatK(long number) {
        // Unlike formatCompact, this starts at 1000 and puts no space before the k: 1500 gives
        // "1.5k".
        if (number >= 1000) {
            return String.format(Locale.US, "%.1fk", number/1000.f);
        } else {
            return String.valueOf(number);
        }
    }

    public static String formatInt(int number) {
        // Values up to 99999 print in full. 123456 goes through formatDouble and becomes "123K".
        if (number <= 99999) {
            return number + "";
        } else {
            return formatDouble(number);
        }
    }
}
