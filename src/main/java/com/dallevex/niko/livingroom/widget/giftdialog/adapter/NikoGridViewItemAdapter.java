/*
 * Fills one cell of the gift dialog's grid with a PropsItem: name, count, price or free label,
 * icon, selection highlight, corner sign, buff mark and level icon. getView inflates a cell only
 * when no recycled view is passed, then rebinds every field on each call. The selected gift is
 * read from NikoGiftViewMgr and compared by props id. Gifts of type 3 are shown as free and report
 * a show event through TrackerManager, and lastShownPosition keeps repeated binds of one position
 * from reporting twice in a row. Icons come from a bitmap held by GiftEffectResourceMgr when one
 * exists, otherwise from the url loader.
 */
package com.dallevex.niko.livingroom.widget.giftdialog.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.homepage.util.NumberConvertUtil;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.niko.livingroom.manager.gift.NikoGiftViewMgr;
import com.dallevex.niko.livingroom.widget.giftdialog.AbsNikoGridViewItemAdapter;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.ResourceUtils;

public class NikoGridViewItemAdapter extends AbsNikoGridViewItemAdapter<PropsItem> {

    /**
     * Position of the last free gift that reported a show event; -1 means none yet. Only
     * back-to-back binds of the same position are deduplicated. Example: free gifts at 2 and 5
     * bound in the order 2, 2, 5, 2 report three events.
     */
    int lastShownPosition = -1;

    private int styleType;
    /**
     * 0 picks the landscape cell layout; 1 or any other value picks the portrait one.
     */
    int layoutType = 1;

    public NikoGridViewItemAdapter(int styleType, int layoutType) {
        this.styleType = styleType;
        this.layoutType = layoutType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            if (layoutType == 1) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.living_room_gift_item, parent, false);
            } else if (layoutType == 0) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.living_room_gift_item_land, parent, false);
            } else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.living_room_gift_item, parent, false);
            }
            holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.numText = (TextView) convertView.findViewById(R.id.tv_num);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.unitIcon = (ImageView) convertView.findViewById(R.id.iv_unit_icon);
            holder.cornerSignView = (ImageView) convertView.findViewById(R.id.iv_corner_sign);
            holder.backgroundView = convertView.findViewById(R.id.item_bg);
            holder.dividerView = convertView.findViewById(R.id.view_divider);
            holder.buffIcon = (ImageView) convertView.findViewById(R.id.iv_buff);
            holder.levelIcon = (ImageView) convertView.findViewById(R.id.iv_level_icon);
            // White is the default name colour; style 4 overrides it below on every bind.
            holder.nameText.setTextColor(ResourceUtils.getColor(R.color.color_ffffff));
            convertView.setTag(holder);
        }

        PropsItem giftData = items.get(position);
        holder = (ViewHolder) convertView.getTag();
        // Unlike the baggage grid, style 4 is reapplied on every bind, not only at inflation.
        if (styleType == 4) {
            convertView.setBackgroundResource(R.drawable.im_gift_item_bg);
            holder.dividerView.setBackgroundColor(Color.parseColor("#bbb7b4"));
            holder.nameText.setTextColor(ResourceUtils.getColor(R.color.item_title_txt_color));
        }
        holder.nameText.setText(giftData.sPropsName);
        // Free gifts always show their count, even x0 when iMaxNum is 0, and show the free label
        // in blue in place of a price.
        if (GiftDataMgr.getInstance().hasGiftType(giftData, 3)) {
            // Reports the show event only when this position differs from the last one reported.
            if (lastShownPosition != position) {
                lastShownPosition = position;
                TrackerManager.getInstance().onEvent(EventEnum.AUDIO_LIVE_ROOM_FREE_GIFT_SHOW, "type", String.valueOf(giftData.iPropsId));
            }
            holder.numText.setText(StringUtils.formatString("x%d", giftData.iMaxNum));
            holder.numText.setVisibility(View.VISIBLE);
            holder.priceText.setTextColor(ResourceUtils.getColor(R.color.color_36A8FA));
            holder.priceText.setText(BaseApp.getInstance().getString(R.string.label_free));
        } else {
            // Paid gifts show the count only when it is above 0.
            if (giftData.iMaxNum > 0) {
                holder.numText.setText(StringUtils.formatString("x%d", giftData.iMaxNum));
                holder.numText.setVisibility(View.VISIBLE);
            } else {
                holder.numText.setVisibility(View.GONE);
            }
            // Silver cost takes priority over gold cost. The cost is cast to long before
            // formatting, so 1234.9 is formatted as 1234. With neither cost above 0, the price
            // text is blank.
            if (giftData.fCostSilver > 0) {
                holder.priceText.setText(NumberConvertUtil.formatThousands((long) giftData.fCostSilver));
                holder.priceText.setTextColor(ResourceUtils.getColor(R.color.color_FFE223));
                holder.unitIcon.setImageResource(R.drawable.gift_dialog_bottom_gold);
            } else if (giftData.fCostGold > 0) {
                holder.priceText.setText(NumberConvertUtil.formatThousands((long) giftData.fCostGold));
                holder.priceText.setTextColor(ResourceUtils.getColor(R.color.color_36A8FA));
                holder.unitIcon.setImageResource(R.drawable.gift_dialog_bottom_diamond);
            } else {
                holder.priceText.setText("");
            }
        }

        // A bitmap already held by GiftEffectResourceMgr is used directly; the icon is fetched by
        // url only when this returns null.
        Bitmap giftBmp = GiftEffectResourceMgr.getInstance().loadBitmap(giftData.tPhoneResource.sIcon);
        if (giftBmp != null) {
            holder.iconImage.setImageBitmap(giftBmp);
        } else {
            ImageLoadManager.getInstance().with(holder.iconImage.getContext())
                    .url(giftData.tPhoneResource.sIcon)
                    .into(holder.iconImage);
        }

        PropsItem lastSelectedGift = NikoGiftViewMgr.getInstance().getPropsItemProperty().getPropertiesValue();
        // The selected gift is matched by iPropsId. Its cell gets the highlight background and
        // hides the icon as INVISIBLE so the cell keeps its size; the else branch resets both for
        // recycled cells.
        if (lastSelectedGift != null && lastSelectedGift.iPropsId == giftData.iPropsId) {
            holder.backgroundView.setBackgroundResource(R.drawable.niko_bg_give_gift_button_enbled_bg);
            holder.iconImage.setVisibility(View.INVISIBLE);
        } else {
            holder.iconImage.setVisibility(View.VISIBLE);
            holder.backgroundView.setBackgroundResource(0);
        }

        boolean isNewGift = false;
        boolean isGift = false;
        boolean isTreasureGift = false;
        boolean isFansGift = false;
        boolean hasTagUrl = !StringUtil.isEmpty(giftData.tagUrl);
        LogUtils.tag("NikoGridViewItemAdapter").d("propsItemId %s,tagUrl %s", giftData.iPropsId, giftData.tagUrl);
        // With a tag url the four checks are skipped and stay false, since the tag image takes
        // priority.
        if (!hasTagUrl) {
            isTreasureGift = GiftDataMgr.getInstance().isNormalGift(giftData);
            isFansGift = GiftDataMgr.getInstance().isTypeTwoGift(giftData);
            isNewGift = GiftDataMgr.getInstance().isGiftNew(giftData.iPropsId);
            isGift = giftData.vEffectInfo != null && giftData.vEffectInfo.size() != 0 && giftData.vEffectInfo.get(0).iEffectType == 1001;
        }

        int cornerSign = GiftDataMgr.getInstance().getGiftFlag(giftData.iPropsId);
        // isGift only makes the sign visible. Example: no tag url, not new, treasure or fans,
        // first effect type 1001 and flag 0 ends in the last else, which shows the cool icon.
        if (hasTagUrl || isNewGift || isGift || isTreasureGift || isFansGift || cornerSign > 0) {
            holder.cornerSignView.setVisibility(View.VISIBLE);
            // Priority follows branch order: tag url, new, treasure, fans, flag drawable, cool
            // icon. Here the tag url is loaded without a placeholder.
            if (hasTagUrl) {
                GlideImageLoader.loadImage(holder.cornerSignView, (Object) giftData.tagUrl);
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
        // -1 when extMap is missing; otherwise the parsed buffType entry, with -1 as the default.
        int buffType = -1;
        if (giftData.extMap != null) {
            buffType = NumberConvertUtil.parseInt(giftData.extMap.get("buffType"), -1);
        }
        // buffIcon is null when the layout has no iv_buff. The mark is hidden first so a recycled
        // cell cannot keep one. It is then shown as the plain buff when the props id is in
        // checkedPositions, or as the core buff for buff type 2 while selectable is set.
        if (holder.buffIcon != null) {
            holder.buffIcon.setVisibility(View.GONE);
            if (checkedPositions.contains(giftData.iPropsId)) {
                holder.buffIcon.setImageResource(R.drawable.ic_gift_buff);
                holder.buffIcon.setVisibility(View.VISIBLE);
            } else {
                if (buffType == 2 && selectable) {
                    holder.buffIcon.setImageResource(R.drawable.ic_core_gift_buff);
                    holder.buffIcon.setVisibility(View.VISIBLE);
                }
            }
        }
        // The level icon is loaded only for a non-empty levelUrl and is hidden otherwise, so
        // recycled cells drop an old level image.
        String levelUrl = null;
        if (giftData.extMap != null) {
            levelUrl = giftData.extMap.get("levelUrl");
        }
        if (!TextUtils.isEmpty(levelUrl)) {
            GlideImageLoader.loadImage(holder.levelIcon, (Object) levelUrl);
        }
        holder.levelIcon.setVisibility(TextUtils.isEmpty(levelUrl) ? View.GONE : View.VISIBLE);

        return convertView;
    }

    /**
     * Corner sign drawable for a gift flag type, 0 if there is none.
     */
    private int getFlagResource(int type) {
        // Example: flag 1 gives the music drawable; every other flag gives 0, which sends getView
        // on to the cool icon fallback.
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
        TextView numText;
        TextView priceText;
        ImageView iconImage;
        ImageView unitIcon;
        ImageView levelIcon;
        View backgroundView;
        View dividerView;
        ImageView cornerSignView;
        ImageView buffIcon;
    }
}
