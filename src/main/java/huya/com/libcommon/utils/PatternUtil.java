/*
 * Screens user-entered text for two kinds of unwanted characters: isEmoji walks the string by
 * Unicode code point and tests each one against fixed ranges, while isSp searches the whole string
 * once with a precompiled character class. Both answer false for null.
 */
package huya.com.libcommon.utils;

import java.util.regex.Pattern;

/**
 * Text checks for user input such as fan-club names.
 */
public class PatternUtil {

    /**
     * Special characters that names may not contain.
     */
    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"]");

    /**
     * Whether the text holds an emoji (a supplementary-plane symbol, or a symbol from the
     * dingbat and miscellaneous-symbol blocks).
     */
    public static boolean isEmoji(String text) {
        if (text == null) {
            return false;
        }
        // Steps by code point rather than by char, so a surrogate pair such as U+1F600 is read
        // whole (i advances by 2) and is caught by the first test in isEmojiCodePoint.
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (isEmojiCodePoint(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmojiCodePoint(int codePoint) {
        return codePoint >= 0x1F000
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0x200D || codePoint == 0xFE0F;
    }

    /**
     * Whether the text holds a special (punctuation) character.
     */
    public static boolean isSp(String text) {
        // find() succeeds on any single listed character anywhere in the text; an empty string
        // gives false.
        return text != null && SPECIAL.matcher(text).find();
    }
}
