/*
 * Shape view that forces a square size after normal measuring, copying either the measured width
 * or the measured height onto the other side according to marchType.
 */
package com.dallevex.niko.common.widget.shape;

import android.content.Context;
import android.util.AttributeSet;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class NiMoSquareShapeView extends NiMoShapeView {

    // 和宽度相同
    public static final int MARCH_WIDTH = 1;
    // 和高度相同
    public static final int MARCH_HEIGHT = 2;

    private int marchType = MARCH_WIDTH;


    public NiMoSquareShapeView(@NonNull Context context) {
        super(context);
    }

    public NiMoSquareShapeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NiMoSquareShapeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (width == height) {
            return;
        }
        // For example, a measured 200x120 becomes 200x200 with MARCH_WIDTH and 120x120 with
        // MARCH_HEIGHT; any other value keeps 200x120.
        if (this.marchType == MARCH_WIDTH) {
            setMeasuredDimension(width, width);
        } else if (this.marchType == MARCH_HEIGHT) {
            setMeasuredDimension(height, height);
        }

    }

    /**
     * The new type applies on the next measure pass, since no layout request is made here.
     */
    public void setMarchType(int type) {
        this.marchType = type;
    }
}
