/*
 * Listens to global layouts on the activity's decor view and compares the whole view height with
 * the visible frame's bottom. The gap is taken as the keyboard height. The listener is told only
 * when the state flips, or when the keyboard is shown and its height changes. destroy() must be
 * called to unregister the layout listener.
 */
package huya.com.libcommon.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the activity's visible frame and reports when the soft keyboard comes up or goes
 * away, with its height. A shrink of more than a quarter of the screen counts as the keyboard.
 */
public class NikoSoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public enum KeyboardState {
        SHOW,
        HIDDEN
    }

    public interface OnKeyboardStateListener {
        void onStateChanged(KeyboardState state, int keyboardHeight);
    }

    private final View rootView;
    private OnKeyboardStateListener listener;
    private KeyboardState currentState = KeyboardState.HIDDEN;
    /**
     * Zero while hidden. It holds the last reported height, so an unchanged open keyboard is not
     * reported again.
     */
    private int lastKeyboardHeight;

    public NikoSoftKeyboardStateHelper(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setOnKeyboardStateListener(OnKeyboardStateListener listener) {
        this.listener = listener;
    }

    public KeyboardState getCurrentState() {
        return currentState;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        // Whatever the visible frame leaves uncovered at the bottom, which includes a navigation
        // bar.
        int keyboardHeight = screenHeight - visible.bottom;
        // For example, on a 2000-pixel screen a 100-pixel navigation bar stays HIDDEN (100 < 500),
        // while a gap of 800 reads as SHOW.
        KeyboardState state = keyboardHeight > screenHeight / 4 ? KeyboardState.SHOW : KeyboardState.HIDDEN;
        // Switching between keyboards of different heights while the keyboard is shown still
        // reaches the listener.
        if (state != currentState || (state == KeyboardState.SHOW && keyboardHeight != lastKeyboardHeight)) {
            currentState = state;
            lastKeyboardHeight = state == KeyboardState.SHOW ? keyboardHeight : 0;
            if (listener != null) {
                listener.onStateChanged(state, lastKeyboardHeight);
            }
        }
    }

    public void destroy() {
        listener = null;
        // Without this, the view tree observer keeps a reference to the helper after the screen is
        // gone.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
