/*
 * Binds gift entries of type PropsItem to the cells of a grid in the gift dialog. A new cell is
 * inflated in portrait or landscape form according to layoutMode, and its child views are cached
 * in a ViewHolder kept in the view's tag. Each bind then fills in the name, the count and the
 * price, and takes the icon from GiftEffectResourceMgr's bitmap or else loads it by URL. It then
 * highlights the item that matches the selection held by NikoGiftViewMgr, chooses at most one
 * badge, and shows or hides an optional level icon.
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

public class NikoGridViewNobleAdapter extends AbsNikoGridViewItemAdapter<PropsItem> {
    /**
     * Holds the position of the last gift-type-3 cell that sent a tracking event, so that binding
     * the same position twice in a row sends only one event. It starts at -1, so the first such
     * bind always sends. Binding positions 0, 1 and then 0 again sends three events.
     */
    int lastFreeGiftPosition = -1;
    // 1: portrait layout, 0: landscape layout
    int layoutMode = 1;
    /**
     * Set once in the constructor and read on every bind. Only the value 4 changes anything: the
     * cell background, the divider colour and the name colour.
     */
    private int style;

    public NikoGridViewNobleAdapter(int style, int layoutMode) {
        this.style = style;
        this.layoutMode = layoutMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are inflated and looked up only when there is no recycled view to reuse. The
        // getTag cast further down works only because every view inflated here stores its
        // ViewHolder as the tag.
        if (convertView == null) {
            // Any value other than 0, including unexpected ones, gets the portrait cell.
            if (layoutMode == 1) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.living_room_gift_item, parent, false);
            } else if (layoutMode == 0) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.living_room_gift_item_land, parent, false);
            } else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.living_room_gift_item, parent, false);
            }
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.numText = (TextView) convertView.findViewById(R.id.tv_num);
            viewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.iconImage = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.unitIconImage = (ImageView) convertView.findViewById(R.id.iv_unit_icon);
            viewHolder.cornerSignImage = (ImageView) convertView.findViewById(R.id.iv_corner_sign);
            viewHolder.nobleImage = (ImageView) convertView.findViewById(R.id.iv_con_noble);
            viewHolder.itemBgView = convertView.findViewById(R.id.item_bg);
            viewHolder.dividerView = convertView.findViewById(R.id.view_divider);
            viewHolder.levelIconImage = (ImageView) convertView.findViewById(R.id.iv_level_icon);
            viewHolder.nameText.setTextColor(ResourceUtils.getColor(R.color.color_ffffff));
            convertView.setTag(viewHolder);
        }
        PropsItem item = items.get(position);
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // This runs on every bind and overrides the white name colour that was set at inflation.
        if (this.style == 4) {
            convertView.setBackgroundResource(R.drawable.im_gift_item_bg);
            viewHolder.dividerView.setBackgroundColor(Color.parseColor("#bbb7b4"));
            viewHolder.nameText.setTextColor(ResourceUtils.getColor(R.color.item_title_txt_color));
        }
        viewHolder.nameText.setText(item.sPropsName);

        // A gift of type 3 shows the max count even when it is zero, and shows the free label in
        // place of a price. Other gifts show the count only when it is positive.
        if (GiftDataMgr.getInstance().hasGiftType(item, 3)) {
            if (lastFreeGiftPosition != position) {
                lastFreeGiftPosition = position;
                TrackerManager.getInstance().onEvent(EventEnum.AUDIO_LIVE_ROOM_FREE_GIFT_SHOW, "type", item.iPropsId + "");
            }
            viewHolder.numText.setText(StringUtils.formatString("x%d", item.iMaxNum));
            viewHolder.numText.setVisibility(View.VISIBLE);
            viewHolder.priceText.setTextColor(ResourceUtils.getColor(R.color.color_36A8FA));
            viewHolder.priceText.setText(BaseApp.getInstance().getString(R.string.label_free));
        } else {
            if (item.iMaxNum > 0) {
                viewHolder.numText.setText(StringUtils.formatString("x%d", item.iMaxNum));
                viewHolder.numText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.numText.setVisibility(View.GONE);
            }
            // Silver cost is checked before gold cost. The float is truncated to a long before it
            // is formatted, so a cost of 1234.9 is formatted as 1234. If neither cost is positive,
            // the price text is cleared.
            if (item.fCostSilver > 0) {
                viewHolder.priceText.setText(NumberConvertUtil.formatThousands((long) item.fCostSilver));
                viewHolder.priceText.setTextColor(ResourceUtils.getColor(R.color.color_FFE223));
                viewHolder.unitIconImage.setImageResource(R.drawable.gift_dialog_bottom_gold);
            } else if (item.fCostGold > 0) {
                viewHolder.priceText.setText(NumberConvertUtil.formatThousands((long) item.fCostGold));
                viewHolder.priceText.setTextColor(ResourceUtils.getColor(R.color.color_36A8FA));
                viewHolder.unitIconImage.setImageResource(R.drawable.gift_dialog_bottom_diamond);
            } else {
                viewHolder.priceText.setText("");
            }
        }


        // A bitmap that GiftEffectResourceMgr can supply is used first. The asynchronous load by
        // URL happens only when loadBitmap returns null.
        Bitmap bitmap = GiftEffectResourceMgr.getInstance().loadBitmap(item.tPhoneResource.sIcon);
        if (bitmap != null) {
            viewHolder.iconImage.setImageBitmap(bitmap);
        } else {
            ImageLoadManager.getInstance().with(viewHolder.iconImage.getContext()).url(item.tPhoneResource.sIcon).into(viewHolder.iconImage);
        }

        // 设置选中效果
        PropsItem propsItemSelectionProperty = NikoGiftViewMgr.getInstance().getPropsItemSelectionProperty().getPropertiesValue();
        // Items are matched to the selection by iPropsId. The selected cell gets the highlighted
        // background, and its icon is made INVISIBLE, which keeps the icon's space in the layout.
        // The else branch resets both, because a recycled view may still carry the highlight from
        // an earlier item.
        if (propsItemSelectionProperty != null && propsItemSelectionProperty.iPropsId == item.iPropsId) {
            viewHolder.itemBgView.setBackgroundResource(R.drawable.niko_bg_give_gift_button_enbled_bg);
            viewHolder.iconImage.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.iconImage.setVisibility(View.VISIBLE);
            viewHolder.itemBgView.setBackgroundResource(0);
        }

        // 设置角标
        boolean hasTagUrl = !StringUtil.isEmpty(item.tagUrl);
        // A non-empty tagUrl forces each of the other badge flags to false, so the tag image takes
        // priority over every other badge.
        boolean hasNormalIcon = !hasTagUrl && GiftDataMgr.getInstance().isNormalGift(item);
        boolean hasTypeTwoIcon = !hasTagUrl && GiftDataMgr.getInstance().isTypeTwoGift(item);
        boolean hasNewIcon = !hasTagUrl && GiftDataMgr.getInstance().isGiftNew(item.iPropsId);
        boolean hasHotIcon = false;
        if (!hasTagUrl) {
            if (item.vEffectInfo != null && item.vEffectInfo.size() != 0) {
                switch (item.vEffectInfo.get(0).iEffectType) {
                    // hot effect type
                    case 1001:
                        hasHotIcon = true;
                        break;
                }
            }
        }
        int flagType = GiftDataMgr.getInstance().getGiftFlag(item.iPropsId);
        // A flagType of zero or less means there is no flag. When no condition holds, both badge
        // views are hidden.
        if (!hasTagUrl && !hasNewIcon && !hasHotIcon && !hasNormalIcon && !hasTypeTwoIcon && flagType <= 0) {
            viewHolder.cornerSignImage.setVisibility(View.GONE);
            viewHolder.nobleImage.setVisibility(View.GONE);
        } else {
            viewHolder.cornerSignImage.setVisibility(View.VISIBLE);
            viewHolder.nobleImage.setVisibility(View.GONE);
            // The order of precedence is tagUrl, then new, normal, type two, and finally the flag.
            // The tag image is shown in nobleImage through Glide, and the corner sign is hidden.
            if (hasTagUrl) {
                viewHolder.nobleImage.setVisibility(View.VISIBLE);
                viewHolder.cornerSignImage.setVisibility(View.GONE);
                GlideImageLoader.loadImage(viewHolder.nobleImage, (Object) item.tagUrl);
            } else if (hasNewIcon) {
                viewHolder.cornerSignImage.setImageResource(R.drawable.gift_new_icon);
            } else if (hasNormalIcon) {
                viewHolder.cornerSignImage.setImageResource(R.drawable.ic_gift_treasure_cornersign);
            } else if (hasTypeTwoIcon) {
                viewHolder.cornerSignImage.setImageResource(R.drawable.ic_gift_fans_cornersign);
            } else {
                // This branch is reached by a hot gift or by a gift with a flag. For example, a
                // hot gift with flagType 0 gets 0 back from getFlagResource and falls through to
                // the mirrored cool icon, while flagType 1 gets the music drawable.
                if (getFlagResource(flagType) > 0) {
                    viewHolder.cornerSignImage.setImageResource(getFlagResource(flagType));
                } else {
                    viewHolder.cornerSignImage.setImageResource(R.drawable.gift_cool_icon_mirrored);
                }
            }

        }

        //礼物等级
        String levelUrl = null;
        // The level URL is read from extMap under the key "levelUrl". If the map is null or the
        // key is missing, levelUrl stays null and the icon is hidden.
        if(item.extMap != null){
            levelUrl = item.extMap.get("levelUrl");
        }
        if(!TextUtils.isEmpty(levelUrl)){
            GlideImageLoader.loadImage(viewHolder.levelIconImage, (Object) levelUrl);
        }
        // Visibility is set on every bind, so a recycled cell does not keep showing the level icon
        // of the item it held before.
        viewHolder.levelIconImage.setVisibility(TextUtils.isEmpty(levelUrl) ? View.GONE : View.VISIBLE);

        return convertView;
    }


    /**
     * Holds the child views that are looked up once at inflation and reused on every later bind.
     */
    static class ViewHolder {
        TextView nameText;
        TextView numText;
        TextView priceText;
        ImageView iconImage;
        ImageView unitIconImage;
        ImageView cornerSignImage;
        ImageView nobleImage;
        View itemBgView;
        View dividerView;
        ImageView levelIconImage;
    }

    /**
     * Maps a gift flag to a drawable, and returns 0 when there is none. The caller in getView
     * treats 0 as "use the fallback icon".
     */
    private int getFlagResource(int type) {
        switch (type) {
            // music flag
            case 1:
                return R.drawable.live_room_flag_music;
            default:
                return 0;
        }
    }

    /**
     * The id is the position, so it follows the position rather than the item.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }
}
