/*
 * Reads display sizes and controls the soft keyboard. The height helpers compare the real display
 * size with the usable one. hideSoftInputIfNeeded checks a touch against the focused text field
 * and falls back on hideSoftKeyBoard.
 */
package huya.com.libcommon.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Screen sizes, navigation bar and soft keyboard.
 */
public class SystemUI {

    private SystemUI() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the whole display, navigation and status bars included.
     */
    public static int getScreenRealHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            // Without a window manager, the app-area height from the display metrics is used, and
            // it may leave out the system bars.
            return context.getResources().getDisplayMetrics().heightPixels;
        }
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        return size.y;
    }

    /**
     * Height of the navigation bar currently shown (0 when there is none).
     */
    public static int getRealNavigationBarHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        // Real height minus usable height, for example 2340 - 2214 = 126 px. A bar on the side
        // only narrows the width, so the result is 0 then, and Math.max keeps it from going
        // negative.
        return Math.max(0, real.y - usable.y);
    }

    public static void hideSoftKeyBoard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // With nothing focused, the decor view's token still identifies the window, so the
            // keyboard is hidden anyway.
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * On a touch down outside the focused text field, hides the keyboard and clears the focus.
     */
    public static void hideSoftInputIfNeeded(Activity activity, MotionEvent event) {
        // Only the press starts the check, so the moves and release of the same gesture are
        // ignored.
        if (activity == null || event == null || event.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (!(focus instanceof EditText)) {
            return;
        }
        Rect rect = new Rect();
        focus.getGlobalVisibleRect(rect);
        // Compares the raw touch coordinates with the field's visible rectangle; a press inside
        // leaves the keyboard and the focus alone.
        if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
            hideSoftKeyBoard(activity);
            focus.clearFocus();
        }
    }
}
