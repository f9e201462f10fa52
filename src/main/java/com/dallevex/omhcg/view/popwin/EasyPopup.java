/*
 * Collects popup settings in fields through chained setters and turns them into a PopupWindow only
 * in apply. Every setter therefore has to run before apply, and the show methods do nothing until
 * apply has run. The dim is a translucent black drawable added to the overlay of the window's root
 * when the popup is shown. The dismiss listener installed by apply removes it, and dimDrawable and
 * dimParent carry that state between the two. showAtAnchorView works out drop-down offsets from
 * the measured size of the content.
 */
package com.dallevex.omhcg.view.popwin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup built in a chain and then applied: create() makes one; setContentView sets the content;
 * setFocusAndOutsideEnable(true) makes it focusable and closes it on an outside touch;
 * setBackgroundDimEnable(true) and setDimValue dim the screen behind it; setOverScreen(true) lets it
 * reach past the screen edges; setAnimationStyle sets its animation; setOnViewListener hands the
 * content view to the caller once built; apply() builds it. showAtLocation shows it in the window,
 * showAtAnchorView(anchor, vertical, horizontal, x, y) next to a view (vertical 0 centre, 1 above,
 * 2 below, 3 align top, 4 align bottom; horizontal 0 centre, 1 left of, 2 right of, 3 align left,
 * 4 align right).
 */
public class EasyPopup {
    /**
     * Protected so that EverywherePopup can read the context, the content and the built window.
     */
    protected Context context;
    protected View contentView;
    protected PopupWindow popupWindow;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutside;
    private boolean dimEnabled;
    /**
     * A fraction of full black; addDim turns 0.7 into alpha 178.
     */
    private float dimValue = 0.7f;
    private boolean overScreen;
    /**
     * -1 means no style was set, and the window keeps its default animation.
     */
    private int animationStyle = -1;
    private OnViewListener onViewListener;
    private Drawable dimDrawable;
    /**
     * Set together with dimDrawable in addDim and cleared in removeDim; a non-null dimDrawable
     * means the dim is currently shown.
     */
    private ViewGroup dimParent;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutRes) {
        this.context = context;
        // Inflated without a parent, so the layout root's layout_ attributes are not applied; the
        // popup size comes from the width and height fields instead.
        this.contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        return this;
    }

    public EasyPopup setContentView(Context context, int layoutRes, int width, int height) {
        setContentView(context, layoutRes);
        this.width = width;
        this.height = height;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        this.focusAndOutside = focusAndOutsideEnable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean backgroundDimEnable) {
        this.dimEnabled = backgroundDimEnable;
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup setOverScreen(boolean overScreen) {
        this.overScreen = overScreen;
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        this.onViewListener = listener;
        return this;
    }

    /**
     * Builds the popup.
     */
    public EasyPopup apply() {
        if (contentView == null) {
            throw new IllegalStateException("the popup has no content");
        }
        // A new window is made on every apply; calling apply again replaces the window that the
        // show methods use.
        popupWindow = new PopupWindow(contentView, width, height);
        // A transparent background leaves only the content visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(focusAndOutside);
        popupWindow.setOutsideTouchable(focusAndOutside);
        // Clipping keeps the window inside the screen, and setOverScreen(true) turns it off.
        popupWindow.setClippingEnabled(!overScreen);
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        // Dismissal from any cause, such as an outside touch, back or dismiss(), removes the dim.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                removeDim();
            }
        });
        if (onViewListener != null) {
            // Runs after the window exists, so the listener may call popup methods that need the
            // window.
            onViewListener.initViews(contentView, this);
        }
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow == null || parent == null || parent.getWindowToken() == null) {
            return;
        }
        addDim(parent);
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void showAtAnchorView(View anchor, int verticalGravity, int horizontalGravity, int x, int y) {
        if (popupWindow == null || anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        // The content is measured unbounded on every call to learn its natural size. WRAP_CONTENT
        // is negative, so the > 0 tests below fall back to this measurement.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupWidth = width > 0 ? width : contentView.getMeasuredWidth();
        int popupHeight = height > 0 ? height : contentView.getMeasuredHeight();
        // showAsDropDown puts the popup's top-left at the anchor's bottom-left, so the offsets are
        // counted from that point. Example: an anchor 200 wide and a popup 100 wide give a centred
        // offset of (200 - 100) / 2 = 50.
        int offX;
        switch (horizontalGravity) {
            case 1:
                offX = -popupWidth;
                break;
            case 2:
                offX = anchor.getWidth();
                break;
            case 3:
                offX = 0;
                break;
            case 4:
                offX = anchor.getWidth() - popupWidth;
                break;
            default:
                offX = (anchor.getWidth() - popupWidth) / 2;
                break;
        }
        int offY;
        // Counted from the anchor's bottom edge. Example: anchor 40 high and popup 100 high give
        // -140 for above, and centre halves that to -70, which puts the popup's centre level with
        // the anchor's centre.
        switch (verticalGravity) {
            case 1:
                offY = -(popupHeight + anchor.getHeight());
                break;
            case 2:
                offY = 0;
                break;
            case 3:
                offY = -anchor.getHeight();
                break;
            case 4:
                offY = -popupHeight;
                break;
            default:
                offY = -(popupHeight + anchor.getHeight()) / 2;
                break;
        }
        // The caller's x and y are added on top of the offsets worked out from the gravities.
        addDim(anchor);
        popupWindow.showAsDropDown(anchor, offX + x, offY + y);
    }

    protected void addDim(View anyViewOfWindow) {
        // Once a dim has been added, it is not added again until removeDim clears it.
        if (!dimEnabled || dimDrawable != null) {
            return;
        }
        View root = anyViewOfWindow.getRootView();
        // When the context is an Activity, its decor view is used instead of the anchor's root.
        if (context instanceof Activity) {
            root = ((Activity) context).getWindow().getDecorView();
        }
        if (!(root instanceof ViewGroup)) {
            return;
        }
        dimParent = (ViewGroup) root;
        dimDrawable = new ColorDrawable(Color.BLACK);
        // The bounds are fixed at the root's current size and do not follow later size changes.
        dimDrawable.setBounds(0, 0, dimParent.getWidth(), dimParent.getHeight());
        dimDrawable.setAlpha((int) (255 * dimValue));
        dimParent.getOverlay().add(dimDrawable);
    }

    protected void removeDim() {
        if (dimParent != null && dimDrawable != null) {
            dimParent.getOverlay().remove(dimDrawable);
        }
        dimParent = null;
        dimDrawable = null;
    }

    /**
     * Given the popup's content view once the popup is built.
     */
    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }
}
