/*
 * Renders one cell per daily check-in award inside a vlayout DelegateAdapter. Each cell's state
 * comes from comparing its zero-based position with currentDay: earlier cells show a cover
 * overlay, the cell at currentDay shows a highlight overlay, and later cells show neither. A full
 * bind loads the award image and sizes the overlays to a square width that is measured after
 * layout and then cached in iconWidth. Binding the current cell also records its coin count and
 * highlight view, and loads its image into the external ImageView passed to setAwardData.
 * setCurrentDay rebinds with a payload, which only toggles the overlays.
 */
package com.dallevex.omhcg.ui.sign;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.CheckinAwardInfo;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SignInDailyAdapter  extends DelegateAdapter.Adapter {

    private ArrayList<CheckinAwardInfo> awards;
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Zero-based index of the highlighted cell; with currentDay 2, cells 0 and 1 get the cover and
     * cell 2 gets the highlight.
     */
    private int currentDay = 1;
    private View currentIcon;
    /**
     * Written only while the current-day cell is being fully bound, so it reads 0 until that bind
     * has happened.
     */
    private int currentCoinNum = 0;
    private ImageView currentIconImage;
    /**
     * Stays 0 until the first layout measurement; after that, cells other than the last are sized
     * from it without waiting for layout.
     */
    private int iconWidth;

    public SignInDailyAdapter(Activity activity, LayoutHelper layoutHelper,
                              ArrayList<CheckinAwardInfo> awardInfos, int currentDay) {
        this.awards = awardInfos;
        this.activity = activity;
        this.layoutHelper = layoutHelper;
        this.currentDay = currentDay;
    }

    /**
     * The full refresh rebinds every cell, so the current cell reloads its image into the newly
     * passed ImageView.
     */
    public void setAwardData(ArrayList<CheckinAwardInfo> awardInfos, ImageView currentIconImg, int currentDay) {
        this.currentDay = currentDay;
        awards = awardInfos;
        currentIconImage = currentIconImg;
        notifyDataSetChanged();
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
        // A non-empty payload routes each bind to bindItemWithPayloads, which changes overlay
        // visibility without reloading images or touching currentIcon and currentCoinNum.
        notifyItemRangeChanged(0, getItemCount(), "notify");
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        bindItemWithPayloads((RecyclerViewHolder) holder, position, payloads);
    }

    @NonNull
    public RecyclerViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_signin_daily, parent, false);
        return new RecyclerViewHolder(activity, view);
    }

    public void bindItemWithPayloads(@NonNull RecyclerViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.size() > 0) {
            if (position == currentDay) {
                holder.getImageView(R.id.icon_cover).setVisibility(View.GONE);
                holder.getImageView(R.id.icon_current).setVisibility(View.VISIBLE);
            } else if (position <= currentDay - 1) {
                holder.getImageView(R.id.icon_current).setVisibility(View.GONE);
                holder.getImageView(R.id.icon_cover).setVisibility(View.VISIBLE);
            } else {
                holder.getImageView(R.id.icon_current).setVisibility(View.GONE);
                holder.getImageView(R.id.icon_cover).setVisibility(View.GONE);
            }
        } else {
            bindItem(holder, position);
        }
    }

    public void bindItem(@NonNull final RecyclerViewHolder holder, final int position) {
        final CheckinAwardInfo awardInfo = awards.get(position);
        // The title is one-based, so position 0 reads as day 1.
        holder.getTextView(R.id.tv_title).setText(String.format(activity.getResources().getString(R.string.title_singnin_day_count), String.valueOf(position + 1)));
        LogUtils.d("awardInfo.imgUrl %s", awardInfo.imgUrl);
        GlideImageLoader.loadImage(holder.getImageView(R.id.icon_img), awardInfo.imgUrl);

        // The last cell is always measured after layout, and so is any cell while iconWidth is
        // still 0.
        if (iconWidth > 0 && position != getItemCount() - 1) {
            setItemSize(iconWidth, iconWidth, holder.getImageView(R.id.icon_cover), holder.getImageView(R.id.icon_current));
        } else {
            // Measure the icon once laid out and reuse its width as the item height
            holder.getImageView(R.id.icon_img).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on the first callback, so each bind resizes only
                    // once.
                    holder.getImageView(R.id.icon_img).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int viewWidth = holder.getImageView(R.id.icon_img).getMeasuredWidth();
                    // Only the first measured width is cached; a later measurement sizes its
                    // overlays as its own width by the cached height, e.g. 150 by 120 if the first
                    // width was 120.
                    if (iconWidth == 0) {
                        iconWidth = viewWidth;
                    }
                    setItemSize(viewWidth, iconWidth, holder.getImageView(R.id.icon_cover), holder.getImageView(R.id.icon_current));
                    ViewGroup.LayoutParams layoutParams = holder.getImageView(R.id.icon_img).getLayoutParams();
                    layoutParams.height = iconWidth;
                    holder.getImageView(R.id.icon_img).setLayoutParams(layoutParams);
                }
            });
        }
        // The background is picked by relaId; any other value gets the grey style.
        if (awardInfo.relaId == 84) {
            holder.getImageView(R.id.icon_img).setBackgroundResource(R.drawable.bg_deep_blue_small_radius);
        } else if (awardInfo.relaId == 104) {
            holder.getImageView(R.id.icon_img).setBackgroundResource(R.drawable.bg_deep_green_small_radius);
        } else {
            holder.getImageView(R.id.icon_img).setBackgroundResource(R.drawable.btn_bg_grey_small_radius_style_pre);
        }

        // The count label is shown only for type 3 awards.
        if (awardInfo.type == 3) {
            holder.getTextView(R.id.tv_num).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_num).setText(String.valueOf(awardInfo.canGetNum));
        } else {
            holder.getTextView(R.id.tv_num).setVisibility(View.GONE);
        }

        if (position == currentDay) {
            holder.getImageView(R.id.icon_cover).setVisibility(View.GONE);
            holder.getImageView(R.id.icon_current).setVisibility(View.VISIBLE);
            // This is reset before the type check, so a current award of another type reports 0
            // rather than an older value.
            currentCoinNum = 0;
            if (awardInfo.type == 3) {
                currentCoinNum = awardInfo.canGetNum;
            }
        } else if (position <= currentDay - 1) {
            holder.getImageView(R.id.icon_current).setVisibility(View.GONE);
            holder.getImageView(R.id.icon_cover).setVisibility(View.VISIBLE);
        } else {
            holder.getImageView(R.id.icon_current).setVisibility(View.GONE);
            holder.getImageView(R.id.icon_cover).setVisibility(View.GONE);
        }
        // currentIconImage is used here without a null check, so setAwardData must have supplied
        // it before the current cell binds; its tag is "coin" for type 3 awards.
        if (position == currentDay) {
            currentIcon = holder.getImageView(R.id.icon_current);
            GlideImageLoader.loadImage(currentIconImage, awardInfo.imgUrl);
            if (awardInfo.type == 3) {
                currentIconImage.setTag(R.id.tag_second, "coin");
            } else {
                currentIconImage.setTag(R.id.tag_second, "tickes");
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return awards != null ? awards.size() : 0;
    }

    public View getCurrentIcon() {
        return currentIcon;
    }

    public int getCurrentCoinNum() {
        return currentCoinNum;
    }

    /**
     * Both views are given the same LayoutParams instance, taken from coverView, so they share one
     * width and height.
     */
    public void setItemSize(int width, int height, View coverView, View iccon) {
        LogUtils.d("SignInDailyAdapter initView");
        ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        coverView.setLayoutParams(layoutParams);
        iccon.setLayoutParams(layoutParams);
    }
}
