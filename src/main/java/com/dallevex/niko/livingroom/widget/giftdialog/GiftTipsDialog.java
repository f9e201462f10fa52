/*
 * Popup card that describes a gift: name, selected count, price with its currency icon,
 * description and picture, drawn above the tapped anchor. The constructor casts its context to
 * Activity and keeps the decor view as the parent for showAtLocation. show fills the views, then
 * either opens the popup or moves the one already open, so one window serves every gift.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.PropsItem;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;

/**
 * 礼物说明弹窗
 *
 */
public class GiftTipsDialog {

    private Context context;
    private PopupWindow popupWindow;
    private View decorView;
    private View contentView;
    private ImageView coverImage;
    private TextView nameText;
    private TextView countText;
    private TextView diamondText;
    private TextView descText;
    private TextView effectText;
    private ImageView unitIcon;

    public GiftTipsDialog(Context context) {
        this.context = context;
        // A non-Activity context fails here with ClassCastException.
        Activity activity = (Activity) context;
        Window window = activity.getWindow();
        decorView = window.getDecorView();
        contentView = LayoutInflater.from(context).inflate(R.layout.living_room_gift_tips_dialog_layout, null);

        nameText = contentView.findViewById(R.id.tv_name);
        countText = contentView.findViewById(R.id.tv_count);
        diamondText = contentView.findViewById(R.id.tv_diamond);
        descText = contentView.findViewById(R.id.tv_desc);
        effectText = contentView.findViewById(R.id.tv_effect);
        coverImage = contentView.findViewById(R.id.iv_cover);
        unitIcon = contentView.findViewById(R.id.iv_unit_icon);

        // Fixed at 253x83dp; the last argument makes the window focusable.
        popupWindow = new PopupWindow(contentView, DensityUtil.dip2px(context, 253), DensityUtil.dip2px(context, 83), true);
        // A transparent background gives the window a drawable, which PopupWindow relies on for
        // outside-touch dismissal on older Android versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    public void show(View anchorView, PropsItem item) {
        nameText.setText(item.sPropsName);
        // The count comes from GiftDataMgr, which the grid effect listener updates on each
        // selection.
        countText.setText("*".concat(String.valueOf(GiftDataMgr.getInstance().getGiftCount())));
        descText.setText(item.sPropsDesc);
        // Silver price takes precedence over gold; when both are zero, the price text and icon
        // keep whatever an earlier show set.
        if(item.fCostSilver > 0){
            diamondText.setTextColor(ResourceUtils.getColor(R.color.common_font_color_b4b4b4));
            diamondText.setText(String.valueOf((int)item.fCostSilver));
            unitIcon.setImageResource(R.drawable.gift_dialog_bottom_gold);
        }else if(item.fCostGold > 0){
            diamondText.setTextColor(ResourceUtils.getColor(R.color.common_font_color_0095ff));
            diamondText.setText(String.valueOf((int)item.fCostGold));
            unitIcon.setImageResource(R.drawable.gift_dialog_bottom_diamond);
        }

        // A missing cached bitmap sets null and clears the previous gift's image; a network load
        // follows only when an icon URL exists.
        Bitmap bitmap = GiftEffectResourceMgr.getInstance().loadBitmap(item.tPhoneResource.sIcon);
        coverImage.setImageBitmap(bitmap);
        if (bitmap == null && !TextUtils.isEmpty(item.tPhoneResource.sIcon)) {
            ImageLoadManager.getInstance().with(context).url(item.tPhoneResource.sIcon).into(coverImage);
        }


        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int x = location[0];
        // Raised one and a half anchor heights above the anchor's top: an anchor at y 1500 with
        // height 200 gives 1200.
        int y = location[1] - anchorView.getHeight() * 3 / 2;

        int width;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A spec of 0 is UNSPECIFIED, so this measures the content's natural width; older
            // versions use the fixed 253dp.
            contentView.measure(0, 0);
            width = contentView.getMeasuredWidth();
        } else {
            width = DensityUtil.dip2px(context, 253);
        }

        if (!popupWindow.isShowing()) {
            popupWindow.setWidth(width);
            popupWindow.showAtLocation(decorView, Gravity.START | Gravity.TOP, x, y);
        } else {
            // A height of -1 keeps the current height while the position and width change.
            popupWindow.update(x, y, width, -1, true);
        }
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();

        }
    }

}
