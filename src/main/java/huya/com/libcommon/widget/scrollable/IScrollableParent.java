/*
 * Implemented by ScrollableViewPager, which forwards registration and touch dispatch to its
 * SimpleScrollableHelper; a true dispatch result skips the container's own handling.
 */
package huya.com.libcommon.widget.scrollable;

import android.view.MotionEvent;

/**
 * A container that hands horizontal gestures to its registered scrollable children (see
 * {@link SimpleScrollableHelper}).
 */
public interface IScrollableParent {

    void registerChild(IScrollableChild child);

    void unRegisterChild(IScrollableChild child);

    /**
     * Offers the event to the children; true when one took it.
     */
    boolean dispatchTouchEvent(MotionEvent ev);
}
