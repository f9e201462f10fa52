/*
 * Draws a translucent overlay across the whole view with a transparent rounded-rectangle hole over
 * one target, used as the dimmed background of the hall guide. A highlight method stores the
 * target and radius. onDraw then builds the hole in an offscreen layer by painting the rectangle
 * and drawing it again in XOR mode, which clears the pixels where both are opaque. Nothing is
 * drawn until a target has been set.
 */
package com.dallevex.omhcg.view.guide;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.apkfuns.logutils.LogUtils;

public class HallLightGuideView extends FrameLayout {

    /**
     * Corner radius in pixels for both rounded rectangles, also used as the blur radius.
     */
    private int radius;

    private PorterDuffXfermode xfermode;
    private Paint paint;
    private RectF rect;
    private RectF expandedRect;
    /**
     * Defaults to 80% black (alpha 204 of 255); only highlightWithExpand changes it.
     */
    private int overlayColor;
    private ViewInfo targetInfo;
    private BlurMaskFilter blurFilter;

    public HallLightGuideView(@NonNull Context context) {
        super(context);
        initPaint();
    }

    public HallLightGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    //  使用该方法指定高亮位置及半径
    public void highlight(ViewInfo targetInfo, int borderRadius) {
        this.targetInfo = targetInfo;
        // Clears any rectangle left by an earlier highlightWithExpand call, so onDraw XORs the
        // exact target rect.
        this.expandedRect = null;
        this.radius = borderRadius;
        rect = new RectF();
        rect.left = targetInfo.offsetX;
        rect.right = targetInfo.offsetX + targetInfo.width;
        rect.top = targetInfo.offsetY;
        rect.bottom = targetInfo.offsetY + targetInfo.height;
        // Renders this view in software, since BlurMaskFilter is not drawn by hardware
        // acceleration on older Android versions.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        blurFilter = new BlurMaskFilter(borderRadius, BlurMaskFilter.Blur.OUTER);
    }

    /**
     * 使用该方法指定高亮位置、半径及遮罩颜色
     *
     * @param overlayColor 高亮区域以外的遮罩颜色
     */
    public void highlightWithExpand(ViewInfo targetInfo, int borderRadius, int overlayColor) {
        this.targetInfo = targetInfo;
        this.radius = borderRadius;
        this.overlayColor = overlayColor;
        rect = new RectF();
        rect.left = targetInfo.offsetX;
        rect.right = targetInfo.offsetX + targetInfo.width;
        rect.top = targetInfo.offsetY;
        rect.bottom = targetInfo.offsetY + targetInfo.height;
        expandedRect = new RectF();
        // Grows the target by half a pixel on each side; e.g. offsetX 100 and width 50 give left
        // 99.5 and right 150.5.
        expandedRect.left = (float) (targetInfo.offsetX - 0.5);
        expandedRect.right = (float) (targetInfo.offsetX + targetInfo.width + 0.5);
        expandedRect.top = (float) (targetInfo.offsetY - 0.5);
        expandedRect.bottom = (float) (targetInfo.offsetY + targetInfo.height + 0.5);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        blurFilter = new BlurMaskFilter(borderRadius, BlurMaskFilter.Blur.OUTER);
        LogUtils.tag("GiftGuidDialogFragment").d("left %s right %s top %s bottom %s", rect.left, rect.right, rect.top, rect.bottom);
        requestLayout();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        overlayColor = Color.argb(204, 0, 0, 0);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a target nothing is drawn, so the children show over a transparent background.
        if (targetInfo == null) return;
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // The offscreen layer keeps the XOR step from clearing anything beneath this view;
        // restoreToCount composites the layer back.
        int layer = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawColor(overlayColor);
        // The first pass paints the target opaque white over the overlay; the XOR pass over it
        // leaves zero alpha where both are opaque, turning the target into a hole.
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setXfermode(xfermode);
        if (expandedRect != null) {
            canvas.drawRoundRect(expandedRect, radius, radius, paint);
        } else {
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        // Reset so that later draws with this shared paint are not in XOR mode.
        paint.setXfermode(null);
        canvas.restoreToCount(layer);
    }
}
