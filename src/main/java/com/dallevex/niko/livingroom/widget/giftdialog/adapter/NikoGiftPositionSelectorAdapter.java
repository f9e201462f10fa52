/*
 * Shows each seat of the room as an avatar chip in a RecyclerView and tracks which one is chosen
 * as the gift target. setSeats fills the list. onBindViewHolder draws each chip dimmed unless it
 * sits at selectedPosition, and stores the chip's position, seat index and user id as view tags.
 * The click listener made in onCreateViewHolder reads those tags back: it moves the selection,
 * pushes the seat index to NikoGiftViewMgr as the selected count and hands the user id to the
 * callback. getSelectedSeat lets callers read the current choice.
 */
package com.dallevex.niko.livingroom.widget.giftdialog.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.gift.NikoGiftViewMgr;
import com.dallevex.niko.livingroom.widget.giftdialog.NikoGiftDialogStatisticsUtil;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.Callback;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.widget.BaseBindViewHolder;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class NikoGiftPositionSelectorAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter; setSeats replaces its contents, not the reference, so the caller's
     * list object is never stored.
     */
    private List<SeatInfo> seatList = new ArrayList<>();

    /**
     * Index into seatList of the chosen chip; starting at 0 makes the first seat chosen by
     * default. It is not checked against the list size here, so an out-of-range value leaves every
     * chip dimmed and makes getSelectedSeat return null.
     */
    private int selectedPosition = 0;

    /**
     * Receives the uid of a clicked seat; while null, clicks still move the selection but report
     * nothing.
     */
    private Callback<Long> selectCallback = null;

    /**
     * Only stores the index and does not call notifyDataSetChanged, so visible chips keep their
     * old highlight until the next rebind.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setSelectCallback(Callback<Long> callback) {
        this.selectCallback = callback;
    }

    /**
     * Returns null for an empty list or an index outside it. Example: with three seats, position 2
     * gives the last seat and position 3 gives null.
     */
    public SeatInfo getSelectedSeat() {
        if (seatList.size() == 0) {
            return null;
        }
        if (selectedPosition >= 0 && selectedPosition < seatList.size()) {
            return seatList.get(selectedPosition);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return seatList.size();
    }

    /**
     * Copies the items in and redraws every chip; selectedPosition is left as it was, so after a
     * shorter list it can point past the end. A null argument makes addAll throw.
     */
    public void setSeats(List<SeatInfo> items) {
        seatList.clear();
        seatList.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // One listener per holder is enough because it reads the tags of the clicked view, which
        // onBindViewHolder rewrites each time the holder is bound to another seat.
        GiftPositionSelectorViewHolder giftPositionSelectorViewHolder = new GiftPositionSelectorViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.niko_layout_adapter_gift_position_selector, viewGroup, false));
        giftPositionSelectorViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("giftPositionSelectorViewHolder onclick");
                // The Integer tag is the adapter position set at bind time; a full redraw is
                // needed because the old chip must be dimmed as well as the new one lit.
                if (v.getTag() instanceof Integer) {
                    selectedPosition = (Integer) v.getTag();
                    notifyDataSetChanged();
                    NikoGiftDialogStatisticsUtil.trackGiftPanelOtherClick(true, 4);
                }
                // tag_second holds the seat index, or null for the anchor, in which case the
                // selected count falls back to 0.
                if (v.getTag(com.dallevex.base.R.id.tag_second) instanceof Integer) {
                    NikoGiftViewMgr.getInstance().setSelectedCount((Integer) v.getTag(com.dallevex.base.R.id.tag_second));
                } else {
                    NikoGiftViewMgr.getInstance().setSelectedCount(0);
                }
                if (selectCallback != null) {
                    // The callback fires only when tag_third holds a Long, which bind sets only
                    // after a seat was found for this view.
                    if (v.getTag(com.dallevex.base.R.id.tag_third) instanceof Long) {
                        LogUtils.d("giftPositionSelectorViewHolder onclick id %s", v.getTag(com.dallevex.base.R.id.tag_third));
                        selectCallback.onCallback((Long) v.getTag(com.dallevex.base.R.id.tag_third));
                    }
                }
            }
        });
        return giftPositionSelectorViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        GiftPositionSelectorViewHolder giftPositionSelectorViewHolder = (GiftPositionSelectorViewHolder) viewHolder;
        // Only the last chip gets an end padding of dp12; the else branch clears it because
        // holders are recycled between positions.
        if (i == getItemCount() - 1) {
            int dp12 = giftPositionSelectorViewHolder.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp12);
            giftPositionSelectorViewHolder.itemView.setPaddingRelative(0, 0, dp12, 0);
        } else {
            giftPositionSelectorViewHolder.itemView.setPaddingRelative(0, 0, 0, 0);
        }

        SeatInfo seatInfo = null;

        if (i < seatList.size()) {
            seatInfo = seatList.get(i);
        }

        // Example: with selectedPosition 1 and three chips, chip 1 is drawn at full alpha with the
        // stroke background, and chips 0 and 2 at half alpha with none.
        giftPositionSelectorViewHolder.itemView.setAlpha(selectedPosition == i ? 1.0f : 0.5f);
        giftPositionSelectorViewHolder.avatarIcon.setBackgroundResource(selectedPosition == i ? R.drawable.living_room_gift_avatar_stroke : 0);

        // Read back by the click listener to set selectedPosition.
        giftPositionSelectorViewHolder.itemView.setTag(i);
        if (seatInfo != null) {
            ImageLoadManager.getInstance().with(giftPositionSelectorViewHolder.avatarIcon.getContext()).url(seatInfo.mcUser.sImageUrl)
                    .asCircle().placeHolder(R.drawable.place_holder_avatar_circle)
                    .error(R.drawable.place_holder_avatar_circle)
                    .into(giftPositionSelectorViewHolder.avatarIcon);

            giftPositionSelectorViewHolder.itemView.setTag(com.dallevex.base.R.id.tag_third, seatInfo.mcUser.lUid);
            // The anchor shows the host icon instead of a number. Its view clears any tag_second
            // value left from an earlier seat.
            if (seatInfo.mcUser.lUid == LivingRoomManager.getInstance().getAnchorId()) {
                giftPositionSelectorViewHolder.itemView.setTag(com.dallevex.base.R.id.tag_second, null);
                giftPositionSelectorViewHolder.positionText.setVisibility(View.GONE);
                giftPositionSelectorViewHolder.hostIcon.setVisibility(View.VISIBLE);
            } else {
                // An index of 0 or less hides the number but is still stored in tag_second, so a
                // click passes that value to setSelectedCount.
                if (seatInfo.index > 0) {
                    giftPositionSelectorViewHolder.positionText.setText(String.valueOf(seatInfo.index));
                    giftPositionSelectorViewHolder.positionText.setVisibility(View.VISIBLE);
                } else {
                    giftPositionSelectorViewHolder.positionText.setVisibility(View.GONE);
                }
                giftPositionSelectorViewHolder.hostIcon.setVisibility(View.GONE);
                giftPositionSelectorViewHolder.itemView.setTag(com.dallevex.base.R.id.tag_second, seatInfo.index);
            }
        }
    }


    static class GiftPositionSelectorViewHolder extends BaseBindViewHolder {

        TextView positionText;
        ImageView hostIcon;
        ImageView avatarIcon;

        GiftPositionSelectorViewHolder(View itemView) {
            super(itemView);
            positionText = (TextView) itemView.findViewById(R.id.tv_position);
            hostIcon = (ImageView) itemView.findViewById(R.id.iv_host);
            avatarIcon = (ImageView) itemView.findViewById(R.id.iv_avatar);
        }
    }
}
