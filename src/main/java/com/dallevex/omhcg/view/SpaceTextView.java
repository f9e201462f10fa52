/*
 * Widens the gaps between characters by putting a no-break space after every character except the
 * last. Each such space is then shrunk or stretched with a horizontal scale span. Both setText and
 * setSpacing rebuild the displayed text from the stored original, and getText hands that original
 * back unchanged.
 */
package com.dallevex.omhcg.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;

public class SpaceTextView extends AppCompatTextView {

    public SpaceTextView(Context context) {
        super(context);
    }

    public SpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Default values */
    @SuppressWarnings("unused")
    public class Spacing {

        public static final float defaultSpacing = 0f;
    }

    private float spacing = Spacing.defaultSpacing;

    private CharSequence text;

    /**
     * @return the current letter spacing
     */
    public float getSpacing() {
        return spacing;
    }

    /**
     * Sets the spacing of this TextView.
     *
     * @param spacing The spacing between the characters
     */
    public void setSpacing(float spacing) {
        this.spacing = spacing;
        updateSpacedText();
    }

    @Override
    public void setText(CharSequence sequence, BufferType type) {
        // The raw text is kept so getText returns it without the inserted spaces and a later
        // setSpacing can rebuild from it. The requested buffer type is not used.
        text = sequence;
        updateSpacedText();
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    private void updateSpacedText() {
        // Null text leaves the display as it was, while empty text yields an empty spannable.
        if (text == null) {
            return;
        }
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(text.charAt(i));
            if (i + 1 < text.length()) {
                builder.append("\u00A0");
            }
        }
        final SpannableString finalText = new SpannableString(builder.toString());
        if (builder.toString().length() > 1) {
            // Inserted spaces sit at the odd indices: "ab" becomes a, space, b, with the span at
            // index 1. The scale is (spacing + 1) / 10, so spacing 0 gives 0.1 of a space and
            // spacing 9 gives a full one.
            for (int i = 1; i < builder.toString().length(); i += 2) {
                finalText.setSpan(new ScaleXSpan((spacing + 1) / 10), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(finalText, BufferType.SPANNABLE);
    }
}
