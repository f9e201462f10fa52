/*
 * setBitmaps copies the first four entries into the view's own list and redraws. onDraw places
 * each bitmap in a square taken from the smaller side of the view and anchored at the top left.
 */
package com.dallevex.omhcg.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A group avatar composed of up to four members' round avatars, laid out in a 2x2 grid.
 */
public class ComposeAvatarView extends View {
    private final List<UrlBitmap> bitmaps = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Rect dest = new Rect();

    public ComposeAvatarView(Context context) {
        this(context, null);
    }

    public ComposeAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmaps(List<UrlBitmap> avatars) {
        bitmaps.clear();
        if (avatars != null) {
            // Entries past the fourth are ignored, and a null list leaves the view blank.
            for (int i = 0; i < avatars.size() && i < 4; i++) {
                bitmaps.add(avatars.get(i));
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = bitmaps.size();
        if (count == 0) {
            return;
        }
        // The square's side is 2 * half, so a 100 x 80 view uses an 80 x 80 square and leaves 20
        // px unused on the right.
        int half = Math.min(getWidth(), getHeight()) / 2;
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = bitmaps.get(i).bitmap;
            if (bitmap == null) {
                // The slot stays empty but keeps its place, so later avatars do not move up.
                continue;
            }
            if (count == 1) {
                // A single avatar fills the whole square.
                dest.set(0, 0, half * 2, half * 2);
            } else {
                int col = i % 2;
                int row = i / 2;
                // Two avatars sit side by side in the middle row. With three, the third takes the
                // bottom left and the bottom right stays empty.
                int top = count == 2 ? half / 2 : row * half;
                dest.set(col * half, top, col * half + half, top + half);
            }
            // A null source rect scales the whole bitmap into dest.
            canvas.drawBitmap(bitmap, null, dest, paint);
        }
    }

    /**
     * A member's avatar bitmap with the url it was loaded from.
     */
    public static class UrlBitmap {
        public String url;
        public Bitmap bitmap;
    }
}
