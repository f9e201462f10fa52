/*
 * Wraps link-click touch handling so that an ArrayIndexOutOfBoundsException thrown by the base
 * LinkMovementMethod is logged and swallowed instead of crashing the TextView. getSingleton hands
 * out one shared instance.
 */
package android.text.method;

import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.TextView;

import com.duowan.ark.util.KLog;

public class FixedLinkMovementMethod extends LinkMovementMethod {
    private static volatile FixedLinkMovementMethod instance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        try {
            return super.onTouchEvent(widget, buffer, event);
        } catch (ArrayIndexOutOfBoundsException e) {
            // For taps, the touch point is mapped into layout coordinates by removing padding and
            // adding scroll, so the log shows which text line was hit.
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                int line = widget.getLayout().getLineForVertical(y);
                KLog.error("line is " + line + ",x is" + x);
            }
            KLog.error("text is " + widget.getText());
            KLog.error(e.getMessage());
            // Returning false reports the event as not consumed.
            return false;
        }
    }

    public static MovementMethod getSingleton() {
        // Double-checked locking: the volatile field lets the unsynchronized first read see a
        // fully built object.
        if (instance == null) {
            synchronized (FixedLinkMovementMethod.class) {
                if (instance == null) {
                    instance = new FixedLinkMovementMethod();
                }
            }
        }
        return instance;
    }
}
