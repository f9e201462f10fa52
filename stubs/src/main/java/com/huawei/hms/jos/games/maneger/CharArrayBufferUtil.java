/*
 * Stand-in for the HMS game SDK (not served by the registry): copies a string into a CharArrayBuffer, growing it when needed.
 */
package com.huawei.hms.jos.games.maneger;

import android.database.CharArrayBuffer;

public final class CharArrayBufferUtil {
    private CharArrayBufferUtil() {
    }

    public static void copy(String text, CharArrayBuffer buffer) {
        if (buffer == null) {
            return;
        }
        if (text == null) {
            buffer.sizeCopied = 0;
            return;
        }
        if (buffer.data == null || buffer.data.length < text.length()) {
            buffer.data = text.toCharArray();
        } else {
            text.getChars(0, text.length(), buffer.data, 0);
        }
        buffer.sizeCopied = text.length();
    }
}
