/*
 * Maps emoji characters to drawable names and back, using a "u" plus four hex digits for each
 * UTF-16 unit. createSpannable scans the text for surrogate pairs and turns each pair into a name
 * with resourceNameOf. It looks that name up among the app's drawables and, on a match, lays an
 * ImageSpan over the two characters. resolveEmoticon reverses the mapping, turning a drawable name
 * back into the characters to insert.
 */
package com.dallevex.omhcg.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.dallevex.omhcg.base.BaseApp;

import java.util.Locale;

/**
 * The chat's emoji. Each emoji picture is a drawable named after the UTF-16 units of its
 * character ("ud83dude00" is U+1F600), so a message keeps the plain emoji characters and the
 * pictures are put over them when shown.
 */
public class EmoticonUtil {

    /**
     * The emoji text of a drawable name ("ud83dude00" gives "\ud83d\ude00"); null for a name that
     * is not such a sequence.
     */
    public static String resolveEmoticon(String resName) {
        // Each unit takes exactly five characters, so a length such as 7 can never be a sequence;
        // an empty name is rejected as well.
        if (resName == null || resName.isEmpty() || resName.length() % 5 != 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < resName.length(); i += 5) {
            if (resName.charAt(i) != 'u') {
                return null;
            }
            try {
                // Four hex digits parse to at most 0xffff, which fits a char; a chunk such as
                // "u00zz" throws and the whole name gives null.
                sb.append((char) Integer.parseInt(resName.substring(i + 1, i + 5), 16));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return sb.toString();
    }

    /**
     * The drawable name of an emoji character sequence (the reverse of resolveEmoticon).
     */
    static String resourceNameOf(CharSequence emoji) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < emoji.length(); i++) {
            // %04x pads each unit to four lower-case hex digits, so U+1F600 (units d83d and de00)
            // becomes "ud83dude00"; Locale.ENGLISH keeps the digits ASCII whatever the device
            // locale.
            sb.append('u').append(String.format(Locale.ENGLISH, "%04x", (int) emoji.charAt(i)));
        }
        return sb.toString();
    }

    /**
     * The text with every emoji that has a picture shown as that picture, sizePx high.
     */
    public static SpannableString createSpannable(CharSequence text, int sizePx) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Context context = BaseApp.getInstance();
        // The loop stops one short of the end because each step reads the pair at i and i+1.
        for (int i = 0; i < spannable.length() - 1; i++) {
            char high = spannable.charAt(i);
            char low = spannable.charAt(i + 1);
            if (!Character.isHighSurrogate(high) || !Character.isLowSurrogate(low)) {
                continue;
            }
            // Only surrogate pairs are looked up, so a symbol held in a single char never gets a
            // picture here.
            String name = resourceNameOf(spannable.subSequence(i, i + 2));
            // getIdentifier returns 0 when no drawable has this name, and the characters then stay
            // plain text.
            int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            if (resId != 0) {
                Drawable drawable = context.getResources().getDrawable(resId);
                // ImageSpan draws the drawable at its bounds, so this fixes the picture to a
                // sizePx square.
                drawable.setBounds(0, 0, sizePx, sizePx);
                spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), i, i + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Skips the low surrogate whether or not a picture was found, so a pair is never
            // checked again from its second half.
            i++;
        }
        return spannable;
    }
}
