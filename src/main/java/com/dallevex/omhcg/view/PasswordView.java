/*
 * Hides its own text and cursor and draws the boxes in onDraw. A TextWatcher sends every change to
 * onPasswordEdited, which compares the new length with the box count, notifies the listener and
 * stores the new validity. A LengthFilter caps typed input at the box count.
 */
package com.dallevex.omhcg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Digit password entry drawn as a row of boxes, one per digit, each filled digit shown as a dot.
 * The entry is valid when all boxes are filled; the listener hears every change, the completion
 * and each change of validity.
 */
public class PasswordView extends AppCompatEditText {

    /**
     * The box count used until setPasswordLength changes it.
     */
    public static final int DEFAULT_LENGTH = 4;

    public interface PasswordListener {
        void onPasswordChanged(String password);

        void onPasswordComplete(String password, boolean valid);

        void onValidChanged(boolean valid);
    }

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int length = DEFAULT_LENGTH;
    private PasswordListener listener;
    /**
     * Validity as of the last edit, so isValid and the listener's change checks agree.
     */
    private boolean valid;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        // The outline stroke is one dp wide, since density is the number of pixels per dp.
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(Color.parseColor("#FFBDBDBD"));
        dotPaint.setColor(Color.parseColor("#FF222222"));
        // A numeric keyboard with the password variation, so the input method treats the digits as
        // secret.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        setCursorVisible(false);
        setBackground(null);
        // Transparent text, no cursor and no background leave only what onDraw paints.
        setTextColor(Color.TRANSPARENT);
        // A 48 dp minimum height gives the boxes room even when the height wraps its content.
        setMinHeight((int) (48 * density));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onPasswordEdited(s.toString());
            }
        });
    }

    /** Number of digits; shorter entries are not valid. */
    public void setPasswordLength(int length) {
        // Lengths below 1 become 1, and the filter is replaced so input is capped at the new
        // count.
        this.length = Math.max(1, length);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.length)});
        invalidate();
    }

    public int getPasswordLength() {
        return length;
    }

    public void setPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }

    public String getPassword() {
        // Never null; unset text reads as "".
        return getText() == null ? "" : getText().toString();
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Triggers the watcher like any edit, so the listener hears "" and, if the entry was full, a
     * change to not valid.
     */
    public void clearPassword() {
        setText("");
    }

    private void onPasswordEdited(String password) {
        // Valid exactly when the length matches: with 4 boxes, "123" is not valid and "1234" is.
        boolean nowValid = password.length() == length;
        if (listener != null) {
            listener.onPasswordChanged(password);
            // valid still holds the previous state here, so this fires only on a real change: once
            // on filling the last box and once on deleting from a full entry.
            if (nowValid != valid) {
                listener.onValidChanged(nowValid);
            }
            // Fires on every edit that leaves the entry full, always with true. The order is
            // changed, then validity change, then complete.
            if (nowValid) {
                listener.onPasswordComplete(password, true);
            }
        }
        // Updated even without a listener, so a listener set later hears changes relative to the
        // current state.
        valid = nowValid;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the EditText's own text is never painted.
        float density = getResources().getDisplayMetrics().density;
        float gap = 8 * density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Boxes are square and limited by the height or by their share of the width. At density 1,
        // 200 px wide, 48 px tall, 4 boxes and 8 px gaps give min(48, (200 - 24) / 4) = 44.
        float size = Math.min(height, (width - gap * (length - 1)) / length);
        float total = size * length + gap * (length - 1);
        // Centres the row: 4 * 44 + 3 * 8 = 200, so left starts at the padding, and top is (48 -
        // 44) / 2 = 2 below it.
        float left = getPaddingLeft() + (width - total) / 2;
        float top = getPaddingTop() + (height - size) / 2;
        int filled = getPassword().length();
        for (int i = 0; i < length; i++) {
            box.set(left, top, left + size, top + size);
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint);
            if (i < filled) {
                // The dot's radius is an eighth of the box, 5.5 px for a 44 px box.
                canvas.drawCircle(box.centerX(), box.centerY(), size / 8, dotPaint);
            }
            left += size + gap;
        }
    }
}
