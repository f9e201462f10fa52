/*
 * Routes touch events from a scrolling parent to registered children that scroll horizontally, and
 * stops forwarding once a vertical drag is detected. Children register through one shared
 * attach-state listener that walks up the view tree to the nearest IScrollableParent and registers
 * or unregisters the child as it attaches or detaches. On ACTION_DOWN, dispatchTouchEvent picks
 * the first visible child under the finger that can scroll horizontally. Later events go to that
 * child until a vertical move beyond the touch slop sets intercepted, after which the gesture is
 * no longer forwarded except for its final up or cancel.
 */
package huya.com.libcommon.widget.scrollable;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import huya.com.libcommon.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleScrollableHelper implements IScrollableParent {
   
    /**
     * Scanned in registration order on ACTION_DOWN, so where children overlap the earliest
     * registered one wins; remove drops one entry if a child was added twice.
     */
    List<IScrollableChild> mScrollableChildrens = new ArrayList<>();
    /**
     * Child that received ACTION_DOWN; stays null when no child matched, and then later events of
     * that gesture are not forwarded.
     */
    private IScrollableChild mTouchTarget;
    /**
     * Raw screen coordinates of the down point, moved to the current point when interception
     * begins.
     */
    private int mTouchX;
    private int mTouchY;

    @Override
    public void registerChild(IScrollableChild child) {
        mScrollableChildrens.add(child);
    }

    @Override
    public void unRegisterChild(IScrollableChild child) {
        mScrollableChildrens.remove(child);
    }

    /**
     * True from the first qualifying vertical move until the next ACTION_DOWN.
     */
    boolean intercepted;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Masking strips the pointer index so the action compares with the plain constants.
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            mTouchTarget = null;
            intercepted = false;
            mTouchX = (int) ev.getRawX();
            mTouchY = (int) ev.getRawY();
            for (IScrollableChild child: mScrollableChildrens) {
                // Raw coordinates are used because hit testing is against the screen rectangles
                // from getRectOnScreen.
                if (isInChildTouchRect(child, ev.getRawX(), ev.getRawY()) && child.canScrollHorizontal(ev)) {
                    mTouchTarget = child;
                    return ((View)mTouchTarget).dispatchTouchEvent(ev);
                }
            }
        } else if (intercepted || action == MotionEvent.ACTION_MOVE && ViewConfiguration.getTouchSlop() < Math.abs(ev.getRawY() - mTouchY) && Math.abs(ev.getRawX() - mTouchX) < Math.abs(ev.getRawY() - mTouchY)) {
            if (!intercepted) {
                mTouchX = (int) ev.getRawX();
                mTouchY = (int) ev.getRawY();
                //还没有拦截
                intercepted = true;
            }

            // On the last event the target gets a cancel instead of the up unless it reports it
            // has already scrolled.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (mTouchTarget instanceof View) {
                    if (!mTouchTarget.hasScrolled()) {
                        // 拦截时，通过修改action为取消来取消原来的touch
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                    ((View)mTouchTarget).dispatchTouchEvent(ev);
                }
                return false;
            }
            return false;
        } else if (mTouchTarget instanceof View){
            View targetView = (View)mTouchTarget;
            // Forwards only while the target lies fully within its parent's height; once it is
            // partly scrolled out, events are dropped and false is returned.
            if (targetView.getParent() != null && targetView.getTop() >= 0 && targetView.getBottom() <= ((View) targetView.getParent()).getHeight()) {
                return ((View)mTouchTarget).dispatchTouchEvent(ev);
            }
        }
        return false;
    }


    /**
     * Children that are not Views or not VISIBLE never match.
     */
    private boolean isInChildTouchRect(IScrollableChild child, float x, float y) {
        if (child instanceof View) {
            View childView = (View) child;
            if ( childView != null && childView.getVisibility() == View.VISIBLE ) {
                return getRectOnScreen(childView).contains((int)x , (int)y);
            }
        }
        return false;
    }

    private Rect getRectOnScreen(View view){
        if (view == null) {
            return null;
        }
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }

    /**
     * Only adds the listener; registration with a parent happens in the attach callback, and a
     * non-View child is ignored.
     */
    public static void registScrollableChild(IScrollableChild deleteAbleChild) {
        if (deleteAbleChild instanceof View) {
            ((View) deleteAbleChild)
                    .addOnAttachStateChangeListener(sOnAttachListener);
        }
    }

    /**
     * One static listener shared by all children; it keeps no per-view fields and caches parent
     * lookups in each view's tag.
     */
    private static final View.OnAttachStateChangeListener sOnAttachListener = new View.OnAttachStateChangeListener() {
        // The tag is written on the view whose direct parent is the IScrollableParent, so the
        // cache speeds up later lookups only for that view.
        private IScrollableParent findScrollableParent(View view) {
            ViewParent parent = view.getParent();
            if (parent instanceof IScrollableParent){
                view.setTag(R.id.swipe_target, parent);
                return (IScrollableParent) parent;
            } else if (parent instanceof View) {
                return findScrollableParent((View)parent);
            } else {
                return null;
            }
        }

        private IScrollableParent getParent(View view) {
            // A parent cached in the tag is returned without walking the tree again.
            Object tag = view.getTag(R.id.swipe_target);
            if (tag instanceof IScrollableParent) {
                return (IScrollableParent) tag;
            } else {
                return findScrollableParent(view);
            }
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            if (v instanceof IScrollableChild) {
                IScrollableParent parent = getParent(v);
                if (parent != null) {
                    parent.registerChild((IScrollableChild) v);
                }
            }

        }

        @Override
        public void onViewDetachedFromWindow(View v) {

            if (v instanceof IScrollableChild) {
                // Uses the same lookup as attach to find the parent to unregister from.
                IScrollableParent parent = getParent(v);
                if (parent != null) {
                    parent.unRegisterChild((IScrollableChild) v);
                }
            }

        }
    };
}
