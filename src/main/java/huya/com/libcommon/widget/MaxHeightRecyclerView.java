/*
 * Caps a RecyclerView's measured height at a pixel limit, read from android:maxHeight or set in
 * code; a limit of 0 leaves measuring entirely to RecyclerView.
 */
package huya.com.libcommon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import huya.com.libcommon.R;

/**
 * A RecyclerView that grows with its items up to {@code android:maxHeight}, then scrolls.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
            // Read in pixels; 0 when the attribute is absent, which turns the cap off.
            maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_android_maxHeight, 0);
            a.recycle();
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // The new cap only takes effect on the next measure pass, so a layout is requested.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // The parent's height spec is replaced outright by AT_MOST the limit: with maxHeight
            // 300px, 200px of items measure 200, while 800px of items measure 300 and scroll.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
