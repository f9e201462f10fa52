/*
 * Clips its child views to a shape by drawing a mask bitmap over them with DST_IN after the
 * children are drawn. When layout changes bounds, refreshShape has the ShapePathManager rebuild
 * its path for the size inside the padding and takes the mask from bitmap pool 0, drawing and
 * caching a new one on a miss. A software layer is set so the blend acts on the view's own pixels.
 * Clicks on the view are forwarded to an optional ShapeClickListener.
 */
package com.dallevex.niko.common.widget.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import huya.com.libcommon.utils.BitmapPoolUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class BaseShapeView extends FrameLayout implements View.OnClickListener {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Bitmap shapeBitmap;
    protected PorterDuffXfermode xfermode;
    protected int shapeWidth;
    protected int shapeHeight;
    protected int shapeX;
    protected int shapeY;
    /**
     * When true, the mask is shifted by the left and top padding; this class never sets it, so it
     * stays false unless a subclass does.
     */
    protected boolean applyPadding;
    /**
     * Without a manager no mask is built and children draw unclipped; setting one does not rebuild
     * the mask until the next layout that changes bounds.
     */
    private ShapePathManager pathManager;
    protected ShapeClickListener clickListener;

    public BaseShapeView(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseShapeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseShapeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setAntiAlias(true);//去除锯齿
        paint.setColor(Color.RED);
        setDrawingCacheEnabled(true);// 开启DrawingCache
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);//保留下层与形状相交的部分
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1);
        // The view listens to its own clicks, which makes it clickable and routes every click to
        // clickListener.
        setOnClickListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The mask is rebuilt only when bounds change, which keeps repeated layout passes from
        // redrawing it.
        if (changed) {
            refreshShape();
        }
    }

    private void refreshShape() {
        if (pathManager != null) {
            int h = getMeasuredHeight();
            int w = getMeasuredWidth();
            if (w > 0 && h > 0 && pathManager != null) {
                int shapeWidth = w - getPaddingLeft() - getPaddingRight();
                int shapeHeight = h - getPaddingTop() - getPaddingBottom();
                pathManager.updatePath(shapeWidth, shapeHeight);
                // Masks are shared in pool 0 under a key of "shape" plus the path manager's identity
                // and size, so views with one manager and the same inner size reuse one bitmap,
                // e.g. 100x100 with 10px padding all round shares a 80x80 mask.
                String shapeKey = "shape" + System.identityHashCode(pathManager);
                Bitmap bitmap = BitmapPoolUtil.getPool(0).getBitmap(shapeKey, shapeWidth, shapeHeight);
                // A missing or recycled pooled bitmap is replaced by a freshly drawn mask, which
                // is then put in the pool for other views with the same key.
                if (bitmap == null || bitmap.isRecycled()) {
                    shapeBitmap = pathManager.drawToBitmap(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
                    BitmapPoolUtil.getPool(0).enqueueBitmap(shapeKey, shapeBitmap);
                } else {
                    shapeBitmap = bitmap;
                }
            }
        }
        postInvalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.save();//保存当前画布
        if (applyPadding) {
            canvas.translate(getPaddingLeft(), getPaddingTop());
        }
        // With no usable mask the children stay visible unclipped.
        if (shapeBitmap == null || shapeBitmap.isRecycled()) {
            return;
        }
        // DST_IN keeps the already drawn children only where the mask is opaque; the xfermode is
        // cleared afterwards so later draws with this paint blend normally.
        paint.setXfermode(xfermode);
        canvas.drawBitmap(shapeBitmap, 0, 0, paint);
        paint.setXfermode(null);
        canvas.restore();//恢复画布位置
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onShapeClick(v);
        }
    }

    public void setShapePathManager(ShapePathManager shapePathManager) {
        this.pathManager = shapePathManager;
    }

    public ShapePathManager getShapePathManager() {
        return pathManager;
    }

    public void setShapeClickListener(ShapeClickListener listener) {
        this.clickListener = listener;
    }

    public interface ShapeClickListener {
        void onShapeClick(View v);
    }
}
