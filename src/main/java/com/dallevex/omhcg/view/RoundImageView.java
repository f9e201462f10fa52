/*
 * Image view that clips its drawing to a rectangle with rounded corners. The corner radius comes
 * from the RoundImageView attribute set, and onLayout records the current size. onDraw builds the
 * clip path from that size and then lets the image draw inside it.
 */
package com.dallevex.omhcg.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.dallevex.omhcg.R;

public class RoundImageView extends AppCompatImageView {

    /**
     * Radius in pixels; it stays 0 when the attribute is absent.
     */
    private int cornerRadius;
    public RoundImageView(Context context) {
        this(context,null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE,null);//解决某些机型 不支持硬件加速无法使用 clipPath
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, 0, 0);
        final int n = typedArray.getIndexCount();
        for (int i=0;i<n;i++) {
            int index = typedArray.getIndex(i);

            // Only the attribute at styleable index 0 is read.
            if (index==0) {
                cornerRadius = typedArray.getDimensionPixelSize(index,cornerRadius);
            }
        }

        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached for onDraw; both values are 0 until the first layout, so nothing is clipped
        // before then.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    float viewWidth,viewHeight;
    @Override
    protected void onDraw(Canvas canvas) {
        // Clips only when both sides exceed the radius; with radius 0 the path is the full
        // rectangle.
        if (viewWidth>cornerRadius&&viewHeight>cornerRadius) {
            Path path = new Path();
            path.moveTo(cornerRadius, 0);
            path.lineTo(viewWidth - cornerRadius, 0);
            // Each corner is a quadratic curve that uses the true corner as its control point; for
            // a 100 by 100 view with radius 20, this curve runs from (80,0) to (100,20).
            path.quadTo(viewWidth, 0, viewWidth, cornerRadius);
            path.lineTo(viewWidth, viewHeight - cornerRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - cornerRadius, viewHeight);
            path.lineTo(cornerRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - cornerRadius);
            path.lineTo(0, cornerRadius);
            path.quadTo(0, 0, cornerRadius, 0);
            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }
}
