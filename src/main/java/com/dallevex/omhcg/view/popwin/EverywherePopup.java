/*
 * Specialises EasyPopup for menus shown at a touch point. create sets the content, outside-touch
 * dismissal and an animation in one call, and apply and build return the subtype so chaining
 * continues. showAt positions the window from raw screen coordinates. The alias methods forward to
 * the same code, so the behaviour lives only in apply and showAt.
 */
package com.dallevex.omhcg.view.popwin;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * A context menu shown where the user touched (a long press): it opens at the touch point and
 * flips left or up when it would not fit on the screen there.
 */
public class EverywherePopup extends EasyPopup {

    /**
     * Returns without calling apply, so apply or build must still be called before showing.
     */
    public static EverywherePopup create(Context context, int layoutRes, int animationStyle) {
        EverywherePopup popup = new EverywherePopup();
        popup.setContentView(context, layoutRes);
        popup.setFocusAndOutsideEnable(true);
        popup.setAnimationStyle(animationStyle);
        return popup;
    }

    /**
     * Builds the popup.
     */
    public EverywherePopup apply() {
        super.apply();
        return this;
    }

    /** Same as apply. */
    public EverywherePopup build() {
        return apply();
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    /** Same as findView. */
    public <T extends View> T findPopupView(int id) {
        return findViewById(id);
    }

    /** Same as dismiss. */
    public void dismissPopup() {
        dismiss();
    }

    /**
     * Shows the menu at the screen point (raw touch coordinates).
     */
    public void showAt(View parent, int rawX, int rawY) {
        if (popupWindow == null || parent == null || parent.getWindowToken() == null) {
            return;
        }
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Uses the measured size rather than the width and height fields, which create never sets.
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();
        int screenWidth = parent.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = parent.getResources().getDisplayMetrics().heightPixels;
        // Flips the popup to the other side of the touch when it would cross the screen edge.
        // Example: a screen 1080 wide, a touch at 1000 and a popup 300 wide give 1300 > 1080, so x
        // = 700.
        int x = rawX + popupWidth > screenWidth ? rawX - popupWidth : rawX;
        int y = rawY + popupHeight > screenHeight ? rawY - popupHeight : rawY;
        addDim(parent);
        // Clamped at 0 so that a flip near the top or left edge cannot go negative; TOP | START
        // makes x and y count from the top-left corner.
        popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.START, Math.max(0, x), Math.max(0, y));
    }

    /** Same as showAt. */
    public void showEverywhere(View parent, int rawX, int rawY) {
        showAt(parent, rawX, rawY);
    }

    /** Same as showAt. */
    public void show(View parent, int rawX, int rawY) {
        showAt(parent, rawX, rawY);
    }
}
