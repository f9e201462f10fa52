/*
 * Fills one cell of the gift dialog's baggage grid with a GiftPackage: its name, icon and owned
 * amount, a highlight when it matches the package held in NikoGiftViewMgr, a corner sign and a
 * buff mark. getView inflates a cell only when no recycled view is passed, styling it once by
 * styleType, then rebinds every field from the item at that position. The corner sign and buff
 * mark follow the same branch order as NikoGridViewItemAdapter. items, checkedPositions and
 * selectable come from AbsNikoGridViewItemAdapter.
 */
package com.dallevex.niko.livingroom.widget.giftdialog.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.niko.homepage.util.NumberConvertUtil;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.manager.gift.NikoGiftViewMgr;
import com.dallevex.niko.livingroom.widget.giftdialog.AbsNikoGridViewItemAdapter;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.GiftPackage;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import huya.com.libcommon.utils.ResourceUtils;

public class NikoGridViewBaggageItemAdapter extends AbsNikoGridViewItemAdapter<GiftPackage> {

    private int styleType;
    /**
     * 0 picks the landscape cell layout; 1 or any other value picks the portrait one.
     */
    int layoutMode = 1;

    public NikoGridViewBaggageItemAdapter(int styleType, int layoutType) {
        this.styleType = styleType;
        this.layoutMode = layoutType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated and styled only here. Recycled views keep the styling they got at
        // inflation, which stays correct because styleType is fixed for the adapter's lifetime.
        if (convertView == null) {
            if (layoutMode == 1) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.niko_gift_dialog_baggage_item, parent, false);
            } else if (layoutMode == 0) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.niko_gift_dialog_baggage_item_land, parent, false);
            } else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.niko_gift_dialog_baggage_item, parent, false);
            }
            holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.quantityText = (TextView) convertView.findViewById(R.id.tv_quantity);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.backgroundView = convertView.findViewById(R.id.item_bg);
            holder.dividerView = convertView.findViewById(R.id.view_divider);
            holder.cornerSignView = (ImageView) convertView.findViewById(R.id.iv_corner_sign);
            holder.buffIcon = (ImageView) convertView.findViewById(R.id.iv_buff);
            // Style 4 switches to the light item background with darker name and quantity text;
            // every other style only sets white name text.
            if (styleType == 4) {
                convertView.setBackgroundResource(R.drawable.im_gift_item_bg);
                holder.dividerView.setBackgroundColor(Color.parseColor("#bbb7b4"));
                holder.nameText.setTextColor(ResourceUtils.getColor(R.color.item_title_txt_color));
                holder.quantityText.setTextColor(ResourceUtils.getColor(R.color.item_title_txt_color));
            } else {
                holder.nameText.setTextColor(ResourceUtils.getColor(R.color.color_ffffff));
            }
            convertView.setTag(holder);
        }

        GiftPackage giftPackage = items.get(position);
        holder = (ViewHolder) convertView.getTag();
        PropsItem propsItem = giftPackage.propsItem;
        // Example: an amount of 3 shows as x3.
        holder.quantityText.setText("x" + giftPackage.userPackage.amount);
        GiftPackage lastSelectedGift = NikoGiftViewMgr.getInstance().getGiftPackageProperty().getPropertiesValue();
        // Packages are matched by userPackage.id, not by props id. The selected cell hides its
        // icon as INVISIBLE so the cell keeps its size; the else branch resets both for recycled
        // cells.
        if (lastSelectedGift != null && lastSelectedGift.userPackage.id == giftPackage.userPackage.id) {
            holder.backgroundView.setBackgroundResource(R.drawable.niko_bg_give_gift_button_enbled_bg);
            holder.iconImage.setVisibility(View.INVISIBLE);
        } else {
            holder.iconImage.setVisibility(View.VISIBLE);
            holder.backgroundView.setBackgroundResource(0);
        }
        // Name, icon, corner sign and buff mark are set only when the package carries a props
        // item.
        if (propsItem != null) {
            holder.nameText.setText(propsItem.sPropsName);

            GlideImageLoader.loadImage(holder.iconImage, (Object) giftPackage.propsItem.tPhoneResource.sIcon);

            boolean isGift = false;
            boolean isTreasureGift = false;
            boolean isFansGift = false;
            boolean isNewGift = false;


            boolean hasTagUrl = !StringUtil.isEmpty(propsItem.tagUrl);
            // A tag image overrides every other sign, so when tagUrl is set the four checks are
            // skipped and stay false.
            if (!hasTagUrl) {
                isTreasureGift = GiftDataMgr.getInstance().isNormalGift(propsItem);
                isFansGift = GiftDataMgr.getInstance().isTypeTwoGift(propsItem);
                isNewGift = GiftDataMgr.getInstance().isGiftNew(propsItem.iPropsId);
                isGift = propsItem.vEffectInfo != null && propsItem.vEffectInfo.size() != 0 && propsItem.vEffectInfo.get(0).iEffectType == 1001;
            }

            int cornerSign = GiftDataMgr.getInstance().getGiftFlag(propsItem.iPropsId);
            // isGift only makes the sign visible and has no image branch of its own. Example: no
            // tag url, not new, treasure or fans, first effect type 1001 and flag 0:
            // getFlagResource(0) is 0, so the cool icon is shown.
            if (hasTagUrl || isNewGift || isGift || isTreasureGift || isFansGift || cornerSign > 0) {
                holder.cornerSignView.setVisibility(View.VISIBLE);
                // Branch order sets the priority: tag url (with the bonus icon as placeholder),
                // then new, treasure, fans, the flag drawable, and finally the cool icon.
                if (hasTagUrl) {
                    GlideImageLoader.loadUrlWithPlaceholder(holder.cornerSignView, propsItem.tagUrl, R.drawable.gift_bonus_icon);
                } else if (isNewGift) {
                    holder.cornerSignView.setImageResource(R.drawable.gift_new_icon);
                } else if (isTreasureGift) {
                    holder.cornerSignView.setImageResource(R.drawable.ic_gift_treasure_cornersign);
                } else if (isFansGift) {
                    holder.cornerSignView.setImageResource(R.drawable.ic_gift_fans_cornersign);
                } else if (getFlagResource(cornerSign) > 0) {
                    holder.cornerSignView.setImageResource(getFlagResource(cornerSign));
                } else {
                    holder.cornerSignView.setImageResource(R.drawable.gift_cool_icon_mirrored);
                }
            } else {
                holder.cornerSignView.setVisibility(View.GONE);
            }
            // -1 when extMap is missing; otherwise the parsed buffType entry, with -1 as the
            // default.
            int buffType = -1;
            if (propsItem.extMap != null) {
                buffType = NumberConvertUtil.parseInt(propsItem.extMap.get("buffType"), -1);
            }
            // findViewById gives null when the inflated layout has no iv_buff, so the mark is
            // skipped there. It is hidden first so a recycled cell does not keep an old mark.
            if (holder.buffIcon != null) {
                holder.buffIcon.setVisibility(View.GONE);
                // checkedPositions is looked up by props id. A match shows the plain buff icon;
                // otherwise buff type 2 shows the core buff icon, but only while selectable is
                // set.
                if (checkedPositions.contains(propsItem.iPropsId)) {
                    holder.buffIcon.setImageResource(R.drawable.ic_gift_buff);
                    holder.buffIcon.setVisibility(View.VISIBLE);
                } else {
                    if (buffType == 2 && selectable) {
                        holder.buffIcon.setImageResource(R.drawable.ic_core_gift_buff);
                        holder.buffIcon.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        return convertView;
    }

    /**
     * Corner sign drawable for a gift flag type, 0 if there is none.
     */
    private int getFlagResource(int type) {
        // Example: flag 1 gives the music drawable; any other flag gives 0, which sends getView on
        // to its cool icon fallback.
        switch (type) {
            case 1:
                return R.drawable.live_room_flag_music;
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return position;
    }

    /**
     * Caches the cell's views; stored as the cell's tag so the lookups happen once per inflation.
     */
    static class ViewHolder {
        TextView nameText;
        TextView quantityText;
        TextView priceText;
        ImageView iconImage;
        View dividerView;
        View backgroundView;
        ImageView cornerSignView;
        ImageView buffIcon;
    }
}
