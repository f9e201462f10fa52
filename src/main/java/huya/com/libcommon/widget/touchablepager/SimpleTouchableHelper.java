/*
 * Keeps a list of views and answers, per event, whether the event's screen point lies inside one
 * of them. TouchableViewPager asks it on each down event to decide whether to leave the gesture
 * alone. The views stay referenced here until they are unregistered.
 */
package huya.com.libcommon.widget.touchablepager;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the views that must get their own touches (buttons, sliders, inputs on a swipeable
 * page). A gesture that starts on a shown registered view is left to that view rather than
 * taken by the pager.
 */
public class SimpleTouchableHelper {

    private final Activity activity;
    private final List<View> views = new ArrayList<>();
    /**
     * Reused on every check, so hit-testing allocates nothing per event.
     */
    private final Rect rect = new Rect();
    private final int[] location = new int[2];

    public SimpleTouchableHelper(Activity activity) {
        this.activity = activity;
    }

    public void registerView(View... toRegister) {
        if (toRegister == null) {
            return;
        }
        for (View view : toRegister) {
            // Nulls and views already present are skipped, so the list holds each view once.
            if (view != null && !views.contains(view)) {
                views.add(view);
            }
        }
    }

    public void unRegisterView(View... toRemove) {
        if (toRemove == null) {
            return;
        }
        for (View view : toRemove) {
            // Views that were never registered are ignored.
            views.remove(view);
        }
    }

    /**
     * Whether the event's screen position lies on a registered view that is shown.
     */
    public boolean isTouchOnRegisteredView(MotionEvent ev) {
        // A missing or finishing activity answers false, so the pager handles the gesture itself.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        for (View view : views) {
            // isShown is false when the view or any ancestor is not visible, or when the view is
            // detached.
            if (view.isShown()) {
                view.getLocationOnScreen(location);
                // Raw event coordinates and on-screen bounds share the same screen space, wherever
                // the view sits in the hierarchy.
                rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
                if (rect.contains(x, y)) {
                    return true;
                }
            }
        }
        return false;
    }
}
