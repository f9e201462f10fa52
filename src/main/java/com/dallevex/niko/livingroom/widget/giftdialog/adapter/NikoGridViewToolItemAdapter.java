/*
 * Binds tool goods of type ToolGoodsItem to the cells of a grid in the gift dialog. It uses a
 * single cell layout and caches the child views in a ViewHolder kept in the tag. Each bind sets
 * the name and the validity text, takes the picture from GiftEffectResourceMgr's bitmap or else
 * loads it by URL, and shows either a type icon or a quantity depending on tBase.iType. It then
 * highlights the cell when its tBase.lId matches the tool held by NikoGiftViewMgr.
 */
package com.dallevex.niko.livingroom.widget.giftdialog.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.Show.ToolGoodsItem;
import com.dallevex.niko.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.niko.livingroom.manager.gift.NikoGiftViewMgr;
import com.dallevex.niko.livingroom.widget.giftdialog.AbsNikoGridViewItemAdapter;
import com.dallevex.omhcg.R;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.ResourceUtils;

public class NikoGridViewToolItemAdapter extends AbsNikoGridViewItemAdapter<ToolGoodsItem> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are looked up only for a newly inflated cell. A recycled cell already has its
        // ViewHolder stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.niko_gift_dialog_tool_item, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.quantityText = (TextView) convertView.findViewById(R.id.tv_quantity);
            viewHolder.coinImage = (ImageView) convertView.findViewById(R.id.iv_coin);
            viewHolder.iconImage = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.itemBgView = convertView.findViewById(R.id.item_bg);
            viewHolder.nameText.setTextColor(ResourceUtils.getColor(R.color.color_ffffff));
            convertView.setTag(viewHolder);
        }
        ToolGoodsItem item = items.get(position);
        NikoGridViewToolItemAdapter.ViewHolder vHolder = (NikoGridViewToolItemAdapter.ViewHolder) convertView.getTag();
        vHolder.nameText.setText(item.tBase.sName);
        bindValidity(vHolder.timeText, item);

        // The bitmap from GiftEffectResourceMgr is used first, and the URL is loaded only when it
        // returns null.
        Bitmap bitmap = GiftEffectResourceMgr.getInstance().loadBitmap(item.tBase.sPic);
        if (bitmap != null) {
            vHolder.iconImage.setImageBitmap(bitmap);
        } else {
            ImageLoadManager.getInstance().with(vHolder.iconImage.getContext()).url(item.tBase.sPic).into(vHolder.iconImage);
        }

        // Types 1 to 3 each map to a type icon, and -1 marks that the type has no icon. Type 4
        // shows iCount in place of an icon, and any other type shows neither view.
        int iconRes = -1;
        switch (item.tBase.iType) {
            case 1:
                iconRes = R.drawable.niko_gift_dialog_icon_tool_avatar;
                break;
            case 2:
                iconRes = R.drawable.niko_gift_dialog_icon_tool_medal;
                break;
            case 3:
                iconRes = R.drawable.niko_gift_dialog_icon_tool_car;
                break;
        }
        if (iconRes != -1) {
            vHolder.coinImage.setImageResource(iconRes);
            vHolder.coinImage.setVisibility(View.VISIBLE);
            vHolder.quantityText.setVisibility(View.GONE);
        } else {
            if (item.tBase.iType == 4) {
                vHolder.quantityText.setText(String.valueOf(item.tBase.iCount));
                vHolder.quantityText.setVisibility(View.VISIBLE);
                vHolder.coinImage.setVisibility(View.GONE);
            } else {
                vHolder.quantityText.setVisibility(View.GONE);
                vHolder.coinImage.setVisibility(View.GONE);
            }
        }


        // 设置选中效果
        ToolGoodsItem property = NikoGiftViewMgr.getInstance().getToolGoodsProperty().getPropertiesValue();
        // The selection is matched by tBase.lId. Both branches set the background and the icon
        // visibility, because cells are recycled.
        if (property != null && property.tBase.lId == item.tBase.lId) {
            vHolder.itemBgView.setBackgroundResource(R.drawable.niko_bg_give_gift_button_enbled_bg);
            vHolder.iconImage.setVisibility(View.INVISIBLE);

        } else {
            vHolder.itemBgView.setBackgroundResource(0);
            vHolder.iconImage.setVisibility(View.VISIBLE);

        }

        return convertView;
    }

    /**
     * For type 4 the validity text is made INVISIBLE rather than GONE, so the cell keeps its
     * height. Any other item shows "permanent" when bPermanent is 1. Otherwise iValidity is
     * divided by 86400: an item with one day or more shows whole days, so 90000 gives "1 Days" in
     * white. An item under one day shows hours and minutes without zero padding in the countdown
     * colour, so 7500 gives 2 hours and 300 remaining seconds, which is "2:5".
     */
    private void bindValidity(TextView view, ToolGoodsItem item) {
        if (item.tBase.iType == 4) {
            view.setVisibility(View.INVISIBLE);
            return;
        }
        boolean needCountdown = false;
        view.setVisibility(View.VISIBLE);
        StringBuilder builder = new StringBuilder();
        if (item.bPermanent == 1) {
            builder.append("permanent");
        } else {
            int d = item.iValidity / (3600 * 24);
            if (d == 0) {
                needCountdown = true;
                int h = item.iValidity / 3600;
                int m = item.iValidity % 3600 / 60;
                builder.append(h);
                builder.append(":");
                builder.append(m);
            } else {
                builder.append(d);
                builder.append(" Days");
            }
        }
        view.setTextColor(ResourceUtils.getColor(needCountdown ? R.color.color_FF5364 : R.color.white));
        view.setText(builder);
    }

    /**
     * The id is the position, so it follows the position rather than the item.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }


    /**
     * Holds the child views that are found at inflation, so each bind reuses them without looking
     * them up again.
     */
    static class ViewHolder {
        TextView nameText;
        TextView timeText;
        TextView quantityText;
        ImageView coinImage;
        ImageView iconImage;
        View itemBgView;
    }


}
