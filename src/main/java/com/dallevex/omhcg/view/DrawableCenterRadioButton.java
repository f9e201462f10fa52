/*
 * Radio button that vertically centers its top compound drawable together with one line of text by
 * shifting the whole canvas down before the normal drawing runs.
 */
package com.dallevex.omhcg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

public class DrawableCenterRadioButton extends AppCompatRadioButton {
    float contentWidth; // 文字宽度+图文间距
    int iconSpacing;
    int drawableWidth = -1;
    int drawableHeight = -1;
    int spareSize = -1;

    public DrawableCenterRadioButton(Context context) {
        super(context);
    }

    public DrawableCenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null && drawables[1] != null) {
            Drawable drawableTop = drawables[1];
            // Sizes are cached on the first draw that has a top drawable; both come from the
            // intrinsic width, so the drawable is drawn square.
            if (drawableHeight < 0) {
                float textWidth = getPaint().measureText(getText().toString());
                contentWidth = textWidth + getCompoundDrawablePadding();

                drawableHeight = drawableTop.getIntrinsicWidth();
                drawableWidth = drawableTop.getIntrinsicWidth();
            }

            // Subtracts the text height plus padding from the available height.
            int offsetV = (getHeight() - drawableHeight - (int) (getPaint().descent() - getPaint().ascent()) - getCompoundDrawablePadding()) / 2 ;
            drawableTop.setBounds(0, 0, drawableWidth, drawableHeight);
            // e.g. height 100, drawable 40, text 20 and padding 8 give (100 - 40 - 20 - 8) / 2 =
            // 16px down.
            canvas.translate(0, offsetV);

        }
        super.onDraw(canvas);
    }
}
