/*
 * setAnimatedText runs the roll as two chained property animations of HALF_DURATION_MS each, and
 * swaps the text in the end action of the first.
 */
package com.dallevex.omhcg.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * A text view that can change its text with a short roll: the old text slides up and fades, the
 * new one comes in from below (e.g. the live player counts in the hall).
 */
public class AutoTextView extends AppCompatTextView {
    private static final long HALF_DURATION_MS = 150;

    public AutoTextView(Context context) {
        super(context);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the text; with animate, a different text rolls in. The same text is left as it is.
     */
    public void setAnimatedText(boolean animate, final CharSequence text) {
        if (TextUtils.equals(getText(), text)) {
            return;
        }
        // Without a measured height, or while the view is not visible, a roll could not be seen,
        // so the text is set directly.
        if (!animate || getHeight() == 0 || getVisibility() != VISIBLE) {
            setText(text);
            return;
        }
        // The distance is half the height. A 40 px view rises 20 px while fading out, then starts
        // 20 px below its place and moves up to 0 while fading in, 300 ms in all.
        final float distance = getHeight() / 2f;
        // Cancelling a roll still in flight drops its end action, so its older text is never set
        // after this newer one. The new roll starts from the current offset and alpha.
        animate().cancel();
        animate().translationY(-distance).alpha(0f).setDuration(HALF_DURATION_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                setText(text);
                setTranslationY(distance);
                animate().translationY(0f).alpha(1f).setDuration(HALF_DURATION_MS).start();
            }
        }).start();
    }
}
