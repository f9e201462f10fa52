/*
 * Sends every touch event first through a SimpleScrollableHelper that holds the registered
 * children, and only events the helper does not claim reach the normal ViewPager dispatch.
 * Registration calls go straight to that helper, so children register with the pager as its
 * IScrollableParent.
 */
package huya.com.libcommon.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import huya.com.libcommon.widget.scrollable.IScrollableChild;
import huya.com.libcommon.widget.scrollable.IScrollableParent;
import huya.com.libcommon.widget.scrollable.SimpleScrollableHelper;

/**
 * A ViewPager whose horizontally scrollable children (registered through
 * {@link SimpleScrollableHelper#registScrollableChild}) get the horizontal swipes that start on
 * them, instead of the pager turning the page.
 */
public class ScrollableViewPager extends ViewPager implements IScrollableParent {

    private final SimpleScrollableHelper scrollableHelper = new SimpleScrollableHelper();

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void registerChild(IScrollableChild child) {
        scrollableHelper.registerChild(child);
    }

    @Override
    public void unRegisterChild(IScrollableChild child) {
        scrollableHelper.unRegisterChild(child);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the helper claims an event, it is consumed here, so neither the pager's paging nor
        // the normal dispatch to its children sees it.
        if (scrollableHelper.dispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
