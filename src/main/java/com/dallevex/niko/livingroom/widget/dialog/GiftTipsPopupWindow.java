/*
 * Shows a small tip above a gift with its name, optional description and price. The constructor
 * fixes the width at 270dp, inflates the semi-transparent content and looks up its text views.
 * show fills the texts from the PropsItem, then posts a runnable on the anchor. That runnable
 * measures the content and places the popup above the anchor. onDismiss removes a show request
 * that is still queued.
 */
package com.dallevex.niko.livingroom.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.homepage.util.NumberConvertUtil;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.PropsItem;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.UiUtil;

public class GiftTipsPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private static final String TAG = "GiftTipsPopupWindow";
    private View anchorView;
    private AppCompatTextView nameText;
    private AppCompatTextView diamondText;
    private AppCompatTextView goldText;
    private AppCompatTextView descText;

    public GiftTipsPopupWindow(Context context) {
        super();
        setWidth(CommonUtil.dp2px(270));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // On older platforms a PopupWindow needs a background drawable for outside touches to
        // close it. The drawable is transparent, so only the content's own background is visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflating with a null root drops the layout's root params; the size comes from setWidth
        // and setHeight instead.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_gift_tips2, null);
        contentView.setElevation(10f);
        Drawable drawable = contentView.getBackground();
        // mutate keeps the alpha change on this drawable instance rather than on the state shared
        // with other uses of the same resource. The layout must set a background, or this line
        // throws; 200 of 255 makes it slightly see-through.
        drawable.mutate().setAlpha(200);
        setContentView(contentView);
        bindViews(contentView);
        setOnDismissListener(this);
    }

    private void bindViews(View contentView) {
        nameText = (AppCompatTextView) contentView.findViewById(R.id.tv_gift_name);
        diamondText = (AppCompatTextView) contentView.findViewById(R.id.tv_gift_diamond);
        goldText = (AppCompatTextView) contentView.findViewById(R.id.tv_gift_gold);
        descText = (AppCompatTextView) contentView.findViewById(R.id.tv_gift_desc);
    }

    public void show(View anchor, PropsItem item) {
        anchorView = anchor;
        bindProps(item);

        // Posting defers placement until the anchor's message queue runs, after layout, so the
        // anchor's width and height are known.
        anchorView.post(showRunnable);
    }

    private Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            // The popup is not showing yet, so its size comes from measuring the content view
            // rather than from a layout pass.
            int popupWindowHeight = UiUtil.getViewMeasuredHeight(getContentView());
            int popupWindowWidth = UiUtil.getViewMeasuredWidth(getContentView());
            LogUtils.tag(TAG).d("popupWindowWidth:" + popupWindowWidth);
            LogUtils.tag(TAG).d("popupWindowHeight:" + popupWindowHeight);
            // For example, a popup 810px wide over a 210px anchor gives an xOff of 300. Math.abs
            // keeps the shift to the right even when the anchor is wider.
            int xOff = Math.abs(popupWindowWidth - anchorView.getWidth()) / 2;
            // showAsDropDown puts the popup's top at the anchor's bottom. Subtracting the anchor
            // height and the popup height puts the popup's bottom at the anchor's top; for
            // example, heights 300 and 150 give -450.
            int yOff = -(popupWindowHeight + anchorView.getHeight());
            PopupWindowCompat.showAsDropDown(GiftTipsPopupWindow.this, anchorView, xOff, yOff, Gravity.START);
        }
    };

    private void bindProps(PropsItem item) {
        nameText.setText(item.getSPropsName());
        String desc = item.getLongDescn();
        if (!TextUtils.isEmpty(desc)) {
            descText.setVisibility(View.VISIBLE);
            descText.setText(desc);
        } else {
            descText.setVisibility(View.GONE);
        }
        LogUtils.tag(TAG).d("name:" + item.getSPropsName() + ", desc:" + desc);
        // A silver cost takes precedence over a gold cost. The long cast truncates fractions, so
        // 1500.7 is formatted as 1500. With neither cost positive, no price is shown.
        if (item.fCostSilver > 0) {
            goldText.setVisibility(View.VISIBLE);
            diamondText.setVisibility(View.GONE);
            goldText.setText(NumberConvertUtil.formatThousands((long) item.fCostSilver));
            resetGoldMargin();
        } else if (item.fCostGold > 0) {
            goldText.setVisibility(View.GONE);
            diamondText.setVisibility(View.VISIBLE);
            diamondText.setText(NumberConvertUtil.formatThousands((long) item.fCostGold));
        } else {
            goldText.setVisibility(View.GONE);
            diamondText.setVisibility(View.GONE);
        }
    }

    private void resetGoldMargin() {
        // This cast requires goldText's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) goldText.getLayoutParams();
        lp.leftMargin = 0;
        goldText.setLayoutParams(lp);
    }

    @Override
    public void onDismiss() {
        // Removing the callback drops a show request still queued on the anchor, so the popup does
        // not pop up again after being dismissed.
        setOnDismissListener(null);
        if (anchorView != null)
            anchorView.removeCallbacks(showRunnable);
    }
}
