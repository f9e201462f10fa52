/*
 * Null-safe emptiness checks, plus joining a calling code and a local number into one digit
 * string. joinPhoneNumber does the work and its three aliases only delegate to it.
 * formatNobleExpiry picks the furthest expiry in a list and formats it through a localized string
 * resource.
 */
package com.dallevex.omhcg.base;

/**
 * Small string checks and the phone-number joining used by the login and binding screens.
 */
public class StringUtil {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(CharSequence str) {
        if (str == null) {
            return true;
        }
        // Returns false at the first non-whitespace char; an empty string falls through to true.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins a country calling code ("+86", "86") and a local number into the international digits
     * the login service takes ("8613800000000"): the "+" and any separators are dropped, and the
     * trunk zeros before the local number too. Returns "" when the number is empty.
     */
    public static String joinPhoneNumber(String countryCode, String phone) {
        // A null or digit-free number gives "", so the calling code is never returned alone.
        String number = digitsOf(phone);
        if (number.isEmpty()) {
            return "";
        }
        // Drops leading zeros but keeps a last digit, so "00" becomes "0". Example: ("+86",
        // "0138-0000-0000") gives "013800000000", then "13800000000", then "8613800000000".
        while (number.startsWith("0") && number.length() > 1) {
            number = number.substring(1);
        }
        // A null or digit-free calling code adds nothing, and only the local digits are returned.
        return digitsOf(countryCode) + number;
    }

    /**
     * Same as joinPhoneNumber.
     */
    public static String joinPhone(String countryCode, String phone) {
        return joinPhoneNumber(countryCode, phone);
    }

    /**
     * Same as joinPhoneNumber.
     */
    public static String getFullPhone(String areaCode, String phone) {
        return joinPhoneNumber(areaCode, phone);
    }

    /**
     * Same as joinPhoneNumber.
     */
    public static String formatPhoneNumber(String areaCode, String phone) {
        return joinPhoneNumber(areaCode, phone);
    }

    /**
     * Keeps only ASCII 0-9; other digit scripts, such as full-width digits, are dropped along with
     * separators.
     */
    private static String digitsOf(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * "Valid until <date>" for the noble entry that runs longest. validateTo may be in seconds or
     * milliseconds (values below 10^12 are taken as seconds). Empty for no entries.
     */
    public static String formatNobleExpiry(java.util.List<com.dallevex.omhcg.hcg.UserNobleInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            return "";
        }
        // Starting at 0 skips null entries and any validateTo that is not positive, so an all-zero
        // list returns "".
        long latest = 0;
        for (com.dallevex.omhcg.hcg.UserNobleInfo info : infos) {
            if (info != null && info.validateTo > latest) {
                latest = info.validateTo;
            }
        }
        if (latest <= 0) {
            return "";
        }
        // Example: 1600000000 is below 10^12, so it is read as seconds and becomes 1600000000000
        // ms. A value already at or above 10^12 is used unchanged.
        long millis = latest < 1000000000000L ? latest * 1000L : latest;
        // Locale.ENGLISH keeps the digits ASCII. The date is taken in the device's default time
        // zone.
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH)
                .format(new java.util.Date(millis));
        return BaseApp.getInstance().getString(com.dallevex.omhcg.R.string.base_noble_valid_until, date);
    }
}
