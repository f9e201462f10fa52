package huya.com.libcommon.widget.scrollable;

import android.view.MotionEvent;

/**
 * A view inside an {@link IScrollableParent} that can take horizontal gestures itself.
 */
public interface IScrollableChild {

    /**
     * Whether the gesture starting with this down event should scroll the child.
     */
    boolean canScrollHorizontal(MotionEvent ev);

    /**
     * Whether the current gesture has moved the child.
     */
    boolean hasScrolled();
}
