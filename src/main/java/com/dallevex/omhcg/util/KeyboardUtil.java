/*
 * Drives InputMethodManager through a view: showing focuses the view first, hiding uses its window
 * token, and the activity variants pick the focused view or else the decor view. isKeyboardShown
 * infers the keyboard from how much of the root view the visible display frame leaves uncovered.
 * Null views and activities are ignored.
 */
package com.dallevex.omhcg.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardUtil {

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // showSoftInput acts only on the focused view, so focus is requested first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a soft request, and the system may decline it.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showKeyboard(View view, Activity activity) {
        // The activity argument plays no part; the view alone decides.
        showKeyboard(view);
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Only the window token is passed, so any view in the window will do.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies the window token.
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }

    /**
     * Whether the keyboard covers the lower part of the window (more than a fifth of the screen).
     */
    public static boolean isKeyboardShown(Activity activity) {
        if (activity == null) {
            return false;
        }
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int screenHeight = root.getRootView().getHeight();
        // Example: a root 2000 high with the visible bottom at 1200 hides 800, which is more than
        // 400, so the result is true; a strip of about 100 alone stays under the limit.
        return screenHeight > 0 && screenHeight - visible.bottom > screenHeight / 5;
    }

    /** Same as isKeyboardShown. */
    public static boolean isKeyboardShowing(Activity activity) {
        return isKeyboardShown(activity);
    }
}
