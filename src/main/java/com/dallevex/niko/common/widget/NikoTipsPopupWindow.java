/*
 * A wrap-content popup that shows a tip text with an arrow and can close itself after a delay. The
 * constructor inflates and measures the layout once, so the arrow's measured width is available to
 * setArrowOffset before the popup is shown. setAutoDismiss must be called before a show method.
 * Each show override first shows the popup, then, when the flag is set, posts a delayed dismiss on
 * the parent or anchor view.
 */
package com.dallevex.niko.common.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.dallevex.omhcg.R;

public class NikoTipsPopupWindow extends PopupWindow {

    private TextView tipsText;
    private View arrowView;
    /**
     * Read only when a show method runs, so changing it affects later shows and not a popup
     * already on screen.
     */
    private boolean autoDismiss = false;
    private long delayMillis;

    public NikoTipsPopupWindow(Context context) {
        super(context);
        setContentView(LayoutInflater.from(context).inflate(R.layout.layout_anchor_link_mic_guide_button, null));
        tipsText = getContentView().findViewById(R.id.tv_tips);
        arrowView = getContentView().findViewById(R.id.v_arrow);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A fully transparent background drawable lets the outside-touch setting take effect while
        // the layout's own background stays visible.
        setBackgroundDrawable(new ColorDrawable(0x00));
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // measure(0, 0) passes UNSPECIFIED specs for both axes, which gives the content's natural
        // size; setArrowOffset relies on that.
        getContentView().measure(0, 0);
    }

    /**
     * 设置提示内容
     *
     * @param resId :提示内容
     */
    public void setTipsResId(@StringRes int resId) {
        tipsText.setText(resId);
    }

    public void setTipsText(String text) {
        tipsText.setText(text);
    }

    /**
     * setArrowOffset:设置箭头icon的位置
     *
     * @param x             pop窗口显示的原点X坐标
     * @param viewWidth     mAnchorView 的宽度
     * @param targetMarginH mAnchorView 使用左右config各定位了多少
     */
    public void setArrowOffset(int x, int viewWidth, int targetMarginH) {
        // Places the arrow's centre under the anchor's centre. For example, with x = 100,
        // viewWidth = 60, targetMarginH = 20 and an arrow 16 wide, the margin is 100 + 30 - 20 - 8
        // = 102.
        int margin = (int) (x + viewWidth / 2f - targetMarginH - arrowView.getMeasuredWidth() / 2f);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
        params.setMarginStart(margin);
        // Clears the layout gravity so that the start margin alone sets the arrow's position.
        params.gravity = Gravity.NO_GRAVITY;
        arrowView.setLayoutParams(params);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (autoDismiss) {
            // The delay is posted on the parent view, so the dismiss runs only while that view is
            // attached and its message queue is running.
            parent.postDelayed(() -> NikoTipsPopupWindow.this.dismiss(), delayMillis);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        if (autoDismiss) {
            anchor.postDelayed(() -> NikoTipsPopupWindow.this.dismiss(), delayMillis);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        if (autoDismiss) {
            anchor.postDelayed(() -> NikoTipsPopupWindow.this.dismiss(), delayMillis);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        if (autoDismiss) {
            anchor.postDelayed(() -> NikoTipsPopupWindow.this.dismiss(), delayMillis);
        }
    }

    /**
     * 设置自动隐藏
     */
    public void setAutoDismiss(boolean autoDismiss, long delayMillis) {
        this.autoDismiss = autoDismiss;
        this.delayMillis = delayMillis;
    }
}
