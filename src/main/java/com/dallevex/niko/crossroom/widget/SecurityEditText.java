/*
 * An edit text whose input-method connection reports backspaces to an optional listener instead of
 * deleting text. DEL key events and single-character deletes from a soft keyboard both pass
 * through sendKeyEvent, where a key-down is handed to the listener and consumed.
 */
package com.dallevex.niko.crossroom.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class SecurityEditText extends AppCompatEditText {
    // 监听del删除按键
    public interface OnDelKeyEventListener {
        public void onDelKeyPressed();
    }

    private OnDelKeyEventListener delKeyListener;

    public SecurityEditText(Context context) {
        super(context);
    }

    public SecurityEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecurityEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps the connection the superclass creates on each call; true lets setTarget change the
        // wrapped connection later.
        ZanyInputConnection connection = new ZanyInputConnection(
                super.onCreateInputConnection(outAttrs), true);
        return connection;
    }

    public void setDelKeyEventListener(OnDelKeyEventListener delKeyListener) {
        this.delKeyListener = delKeyListener;
    }

    private class ZanyInputConnection extends InputConnectionWrapper {

        public ZanyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }
        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the key-down is intercepted, and only when a listener is set; the listener then
            // replaces the normal deletion, while the up event still goes to the wrapped
            // connection.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                // 输入删除键
                if (delKeyListener != null) {
                    delKeyListener.onDelKeyPressed();
                    return true;
                }
            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // a single-character backspace is turned into DEL key down/up events
            if (beforeLength == 1 && afterLength == 0) {
                // The up event is sent only if the down event reports success. Deletes of any
                // other length go to the wrapped connection unchanged.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
