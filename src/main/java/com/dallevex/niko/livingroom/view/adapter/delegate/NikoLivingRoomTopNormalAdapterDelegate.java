/*
 * Draws a top-fan entry, made of an avatar, a rank badge and a noble icon, as one delegate of
 * NikoLivingRoomTopViewFansAdapter. It takes its inflater and viewer click listener from that
 * adapter. isForViewType chooses the rows this delegate draws, createViewHolder inflates the plain
 * fans layout, and bindViewHolder fills it from the RoomListUserInfo at that position.
 */
package com.dallevex.niko.livingroom.view.adapter.delegate;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.duowan.ark.util.FP;
import com.dallevex.niko.common.utils.Constant;
import com.dallevex.niko.common.widget.adapterdelegate.AdapterDelegate;
import com.dallevex.niko.livingroom.view.adapter.NikoLivingRoomTopViewFansAdapter;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.RoomListUserInfo;
import com.dallevex.omhcg.hcg.UserActivityPrivilege;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.model.entity.NobleLevelConfig;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * Handles top-fan rows for users with no avatar-widget privilege; it is the exact opposite of
 * NikoLivingRoomTopWidgetAdapterDelegate.isForViewType, so each position matches one delegate.
 */
public class NikoLivingRoomTopNormalAdapterDelegate extends AdapterDelegate<List<RoomListUserInfo>> {

    /**
     * The owning adapter supplies the layout inflater and the viewer click listener, both read
     * each time they are needed.
     */
    private NikoLivingRoomTopViewFansAdapter adapter;

    public NikoLivingRoomTopNormalAdapterDelegate(NikoLivingRoomTopViewFansAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<RoomListUserInfo> items, int position) {
        // Positions past the end of the list are declined instead of throwing.
        if (position >= items.size()) {
            return false;
        }
        RoomListUserInfo roomListUserInfo = items.get(position);
        // A user whose privilege list FP.empty reports as empty always gets a plain row.
        if (FP.empty(roomListUserInfo.vUserActivityPrivilegeList)) {
            return true;
        }
        // A single avatar-widget privilege with a non-empty picture URL is enough to decline the
        // row. A widget privilege with an empty URL is ignored.
        for (UserActivityPrivilege activityPrivilege : roomListUserInfo.vUserActivityPrivilegeList) {
            if (activityPrivilege.iTypeId == Constant.PrivilegeType.AVATAR_WIDGET.getType() &&
                    !TextUtils.isEmpty(activityPrivilege.sPicUrl)) {
                return false;
            }
        }
        return true;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new VH(adapter.getInflater().inflate(R.layout.niko_living_room_top_view_fans_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull List<RoomListUserInfo> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final RoomListUserInfo info = items.get(position);
        VH vh = (VH) holder;
        // An empty or null URL sets the placeholder directly. Otherwise the image is loaded at
        // SMALL size, cropped to a circle, with the same placeholder shown while loading and on
        // error.
        if (!TextUtils.isEmpty(info.getSAvatarUrl())) {
            ImageLoadManager.getInstance().with(vh.avatar.getContext()).asCircle()
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .error(R.drawable.place_holder_avatar_circle)
                    .url(info.getSAvatarUrl(), RequestConfig.UrlSize.SMALL)
                    .into(vh.avatar);
        } else {
            vh.avatar.setImageResource(R.drawable.place_holder_avatar_circle);
        }
        // Visibility is reset on each bind because a recycled holder may have hidden the rank icon
        // for an earlier user.
        vh.rankIcon.setVisibility(View.VISIBLE);
        // In right-to-left layouts the whole row is mirrored horizontally. The scale is only ever
        // set here and never restored.
        if (LanguageUtil.isLayoutRtl()) {
            vh.rootView.setScaleX(-1.0f);
        }
        // Only ranks 1 to 3 get a badge. Any other rank, for example 4 or 0, hides the icon and
        // clears its background.
        if (info.getIRank() == 1) {
            vh.rankIcon.setImageResource(R.drawable.ic_top1);
        } else if (info.getIRank() == 2) {
            vh.rankIcon.setImageResource(R.drawable.ic_top2);
        } else if (info.getIRank() == 3) {
            vh.rankIcon.setImageResource(R.drawable.ic_top3);
        } else {
            vh.rankIcon.setVisibility(View.GONE);
            vh.rankIcon.setBackgroundResource(0);
        }
        // Reports the user with the source tag "top3_fans", and only when the owning adapter has a
        // click listener at tap time.
        vh.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.getViewerClickListener() != null) {
                    adapter.getViewerClickListener().onViewerClick(info, "top3_fans");
                }
            }
        });
        // The noble icon is shown only for a VIP level above zero that has a config with a
        // non-empty icon URL. Every other case hides it.
        if (info.getIVipLev() > 0) {
            NobleLevelConfig levelConfig = NobleCenter.getInstance().getLevelConfig(info.getIVipLev());
            if (levelConfig != null && !TextUtils.isEmpty(levelConfig.getSIcon())) {
                vh.nobleIcon.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImage(vh.nobleIcon, (Object) levelConfig.getSIcon());
            } else {
                vh.nobleIcon.setVisibility(View.GONE);
            }
        } else {
            vh.nobleIcon.setVisibility(View.GONE);
        }
    }


    /**
     * The rank view id comes from another module's R class, unlike the other two ids.
     */
    private class VH extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView avatar;
        public ImageView rankIcon;
        public ImageView nobleIcon;

        public VH(View view) {
            super(view);
            rootView = view;
            avatar = (ImageView) view.findViewById(R.id.iv_avatar);
            rankIcon = (ImageView) view.findViewById(com.dallevex.pokogame.R.id.iv_rank);
            nobleIcon = (ImageView) view.findViewById(R.id.iv_noble);
        }
    }
}
