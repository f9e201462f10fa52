/*
 * Static string helpers: formatting with a fixed locale that yields "" on failure, an emptiness
 * test that also matches the text "null", and a display-width count.
 */
package com.dallevex.omhcg.base;

import java.util.Locale;

public class StringUtils {

    public static String formatString(String template, Object... args) {
        try {
            return String.format(Locale.ENGLISH, template, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || str.equals("null");
    }

    public static int getDisplayLength(String str) {
        char[] c = str.toCharArray();
        int len = 0;
        // Example: "ab中" gives 1+1+2 = 4; characters from 0x0100 to 0x0390 or above 0xFFE5 add
        // nothing.
        for (int i = 0; i < c.length; i++) {
            // 0x0391~0xFFE5 范围内的字符计为2，0x00~0xFF 范围内的字符计为1
            if (c[i] >= 0x0391 && c[i] <= 0xFFE5) {
                len += 2;
            } else if (c[i] >= 0x0000 && c[i] <= 0x00FF) {
                len++;
            }
        }
        return len;
    }
}
