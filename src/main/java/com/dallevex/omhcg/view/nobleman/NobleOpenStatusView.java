/*
 * Gives a text view two looks: a gradient join-VIP button, applied by itself once the view is
 * inflated from XML, and a red details link with a right arrow. Each apply method sets the text,
 * the background and the compound drawables, so switching from one to the other resets those three
 * properties.
 */
package com.dallevex.omhcg.view.nobleman;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.UIUtil;

import huya.com.libcommon.utils.CommonUtil;

public class NobleOpenStatusView extends AppCompatTextView {

    public NobleOpenStatusView(Context context) {
        super(context);
    }

    public NobleOpenStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NobleOpenStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        applyJoinVipStyle();
    }

    public void applyJoinVipStyle() {
        setText(R.string.nobleman_join_vip);
        UIUtil.setTextGradient(this,"#976846","#D5AB72");
        setBackgroundResource(R.drawable.bg_join_vip);
        // This gives 5dp horizontal padding and no vertical padding, converted to pixels for the
        // screen density.
        int padding = CommonUtil.dp2px(5f);
        int topPadding = CommonUtil.dp2px(0f);
        setPadding(padding, topPadding, padding, topPadding);
        // Clearing the compound drawables removes the arrow that applyDetailsStyle adds.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }

    public void applyDetailsStyle() {
        // Unlike the join style, this method also forces the view to be visible.
        setVisibility(VISIBLE);
        setText(R.string.btn_details);
        setBackgroundDrawable(null);
        setTextColor(getResources().getColor(R.color.color_red_1));
        setCompoundDrawablePadding(CommonUtil.dp2px(6f));
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_red_right, 0);
    }
}
