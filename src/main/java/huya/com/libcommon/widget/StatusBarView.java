/*
 * Takes its height from StatusBarUtil.getStatusBarHeight and its width from the usual default
 * rules.
 */
package huya.com.libcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import huya.com.libcommon.utils.StatusBarUtil;

/**
 * A view standing in for the status bar under translucent bars: as tall as the status bar,
 * coloured by its background.
 */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        this(context, null);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = StatusBarUtil.getStatusBarHeight(getContext());
        // resolveSize lets an exact height from the layout win, caps the status bar height under
        // AT_MOST, and uses it as is when unspecified.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }
}
