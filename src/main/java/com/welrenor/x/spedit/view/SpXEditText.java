/*
 * Edit text that treats every span whose class lies outside the android packages as one unit.
 * onSelectionChanged moves any cursor end that lands strictly inside such a span to the span's
 * end. The input connection handed to the keyboard catches a single backspace, whether a DEL key
 * event or deleteSurroundingText(1, 0), and removes the whole span and its text when the cursor
 * sits right after one. The static helpers work on the Editable alone.
 */
package com.welrenor.x.spedit.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * An edit text in which app-defined spans (such as a mention) behave as one piece: the cursor
 * can't stop inside one, and a backspace at its end deletes it whole. Android's own styling
 * spans are left alone.
 */
public class SpXEditText extends AppCompatEditText {

    public SpXEditText(Context context) {
        super(context);
    }

    public SpXEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpXEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Framework spans, such as the selection markers and styling spans, have class names starting
     * with "android." and are ignored; any other span, e.g. one from the app's own package, is
     * integral.
     */
    static boolean isIntegral(Object span) {
        return !span.getClass().getName().startsWith("android.");
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Editable text = getText();
        if (text == null) {
            return;
        }
        // Both ends are snapped separately, so a selection that starts inside one span and ends
        // inside another is moved to the end of each.
        int newStart = snap(text, selStart);
        int newEnd = snap(text, selEnd);
        if (newStart != selStart || newEnd != selEnd) {
            // setSelection calls back into this method, but the new ends already lie outside any
            // span, so the second pass changes nothing and the recursion stops.
            Selection.setSelection(text, newStart, newEnd);
        }
    }

    /**
     * Moves a position inside an integral span to the span's end.
     */
    static int snap(Editable text, int position) {
        for (Object span : text.getSpans(position, position, Object.class)) {
            if (!isIntegral(span)) {
                continue;
            }
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // Strict comparison: with a span over [3, 8), positions 4 to 7 give 8, while 3 and 8
            // stay, so the cursor may sit just before or just after the span.
            if (position > start && position < end) {
                return end;
            }
        }
        return position;
    }

    /**
     * Deletes the integral span ending at the cursor (no selection); false when there is none.
     */
    static boolean deleteSpanBeforeCursor(Editable text) {
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        // A selected range, or a cursor at 0 with nothing before it, leaves the backspace to the
        // normal handling.
        if (start != end || start <= 0) {
            return false;
        }
        for (Object span : text.getSpans(start, start, Object.class)) {
            if (isIntegral(span) && text.getSpanEnd(span) == start) {
                int spanStart = text.getSpanStart(span);
                // The span is removed before its text, so no empty span is left behind at the
                // cursor.
                text.removeSpan(span);
                text.delete(spanStart, start);
                return true;
            }
        }
        return false;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection base = super.onCreateInputConnection(outAttrs);
        if (base == null) {
            return null;
        }
        return new InputConnectionWrapper(base, true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                // When a span was deleted, the key is consumed so the editor doesn't also delete
                // the character before the removed span.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                        && getText() != null && deleteSpanBeforeCursor(getText())) {
                    return true;
                }
                return super.sendKeyEvent(event);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                if (beforeLength == 1 && afterLength == 0 && getText() != null && deleteSpanBeforeCursor(getText())) {
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }
}
