/*
 * Shows a tip inflated from a layout whose arrow starts hidden. setArrowPosition reveals the
 * arrow, shifts it to match a numbered slot, and schedules the whole tip to turn invisible three
 * seconds later. The hide is posted on the arrow and cancelled in onDetachedFromWindow, so it does
 * not run after the view leaves the window.
 */
package com.dallevex.omhcg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.ScreenUtil;

public class PkGiftTipLayout extends LinearLayout {
    public PkGiftTipLayout(Context context) {
        super(context,null);
    }

    public PkGiftTipLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PkGiftTipLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.gift_layout_tip,this);
        arrow = (ImageView) findViewById(R.id.iv_arrow);
        container = findViewById(R.id.rl_container);
        arrow.setVisibility(GONE);
    }
    private Runnable hideRunnable;
    ImageView arrow;
    View container;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (hideRunnable!=null) {
            arrow.removeCallbacks(hideRunnable);
        }
    }

    public void setArrowPosition(int position) {
        // Position 0 leaves the arrow hidden and schedules no hide.
        if (position!=0) {
            arrow.setVisibility(VISIBLE);
            LayoutParams lp = (LayoutParams) arrow.getLayoutParams();

            // Slots are 50dp apart from a 21dp start, so position 1 gives 71dp and position 2
            // gives 121dp.
            lp.setMarginStart(ScreenUtil.dp2px(50*position+18+14-11));


            arrow.setLayoutParams(lp);
            hideRunnable = new Runnable() {
                @Override
                public void run() {
                    // Hides the whole layout, not just the arrow.
                    setVisibility(INVISIBLE);
                }
            };
            arrow.postDelayed(hideRunnable,3000);
        }
    }
}
