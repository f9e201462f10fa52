/*
 * Asks the helper on each down event whether the touch began on a registered view. If it did, the
 * pager declines to intercept for the rest of the gesture, so the child handles it.
 */
package huya.com.libcommon.widget.touchablepager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that does not take over gestures starting on the views its
 * {@link SimpleTouchableHelper} keeps; those views handle them themselves.
 */
public class TouchableViewPager extends ViewPager {

    private SimpleTouchableHelper touchHelper;
    /**
     * Decided on the down event and kept until the next one.
     */
    private boolean childOwnsGesture;

    public TouchableViewPager(Context context) {
        super(context);
    }

    public TouchableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchHelper(SimpleTouchableHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // With no helper set, the pager behaves as a plain ViewPager.
            childOwnsGesture = touchHelper != null && touchHelper.isTouchOnRegisteredView(ev);
        }
        if (childOwnsGesture) {
            // Declining interception lets the events reach the child view.
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // pointer index out of range on fast multi-touch
            return false;
        }
    }
}
