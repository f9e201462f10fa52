/*
 * Stand-in for cocos2d-x's CanvasRenderingContext2DImpl, the 2D canvas a game draws text and
 * shapes into. It keeps a bitmap of its own size; drawToCanvas paints that bitmap. Nothing is
 * drawn into it without a script.
 */
package org.cocos2dx.lib.js;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class CanvasRenderingContext2DImpl {
    private static Context sContext;
    private Bitmap mBitmap;

    public static void init(Context context) {
        sContext = context;
    }

    public static void destroy() {
        sContext = null;
    }

    public static Context getContext() {
        return sContext;
    }

    public CanvasRenderingContext2DImpl() {
    }

    public void recreateBuffer(int width, int height) {
        if (width > 0 && height > 0) {
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
    }

    public void drawToCanvas(Canvas canvas, Paint paint) {
        if (canvas != null && mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, paint);
        }
    }
}
