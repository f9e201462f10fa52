/*
 * Draws a top-fan entry whose avatar is framed by a privilege widget, as one delegate of
 * NikoLivingRoomTopViewFansAdapter. It uses that adapter's inflater and viewer click listener.
 * isForViewType picks the rows, createViewHolder inflates the widget fans layout, and
 * bindViewHolder fills the avatar, rank badge, click handler and noble icon from the
 * RoomListUserInfo at that position.
 */
package com.dallevex.niko.livingroom.view.adapter.delegate;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallevex.niko.common.utils.Constant;
import com.dallevex.niko.common.utils.UIUtil;
import com.dallevex.niko.common.widget.adapterdelegate.AdapterDelegate;
import com.dallevex.niko.livingroom.view.adapter.NikoLivingRoomTopViewFansAdapter;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.RoomListUserInfo;
import com.dallevex.omhcg.hcg.UserActivityPrivilege;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.model.entity.NobleLevelConfig;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * Handles top-fan rows for users whose privileges include an avatar widget with a picture URL; it
 * is the opposite of NikoLivingRoomTopNormalAdapterDelegate.isForViewType.
 */
public class NikoLivingRoomTopWidgetAdapterDelegate extends AdapterDelegate<List<RoomListUserInfo>> {

    /**
     * The owning adapter supplies the inflater and the viewer click listener.
     */
    private NikoLivingRoomTopViewFansAdapter adapter;

    public NikoLivingRoomTopWidgetAdapterDelegate(NikoLivingRoomTopViewFansAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<RoomListUserInfo> items, int position) {
        // Positions past the end of the list are declined instead of throwing.
        if (position >= items.size()) {
            return false;
        }
        RoomListUserInfo userInfo = items.get(position);
        // A null or empty privilege list can never hold a widget, so such a row is declined.
        if (null == userInfo.vUserActivityPrivilegeList || userInfo.vUserActivityPrivilegeList.isEmpty()) {
            return false;
        }
        // The first avatar-widget privilege with a non-empty picture URL claims the row. A widget
        // privilege with an empty URL does not count.
        for (UserActivityPrivilege activityPrivilege : userInfo.vUserActivityPrivilegeList) {
            if (activityPrivilege.iTypeId == Constant.PrivilegeType.AVATAR_WIDGET.getType() &&
                    !TextUtils.isEmpty(activityPrivilege.sPicUrl)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new VH(adapter.getInflater().inflate(R.layout.niko_living_room_top_view_fans_widget_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull List<RoomListUserInfo> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final RoomListUserInfo info = items.get(position);
        VH vh = (VH) holder;
        // The avatar URL and the full privilege list are passed together to
        // UIUtil.bindAvatarWithWidget, which fills the NikoAvatarView.
        UIUtil.bindAvatarWithWidget(vh.avatar, info.getSAvatarUrl(), info.vUserActivityPrivilegeList);
        // Visibility is reset on each bind because a recycled holder may have hidden the rank
        // icon.
        vh.rankIcon.setVisibility(View.VISIBLE);
        // In right-to-left layouts the row is mirrored horizontally; the scale is never set back.
        if (LanguageUtil.isLayoutRtl()) {
            vh.rootView.setScaleX(-1.0f);
        }
        // Ranks 1 to 3 use the ic_viewer_top badges, not the ic_top badges used for plain rows.
        // Any other rank hides the icon and clears its background.
        switch (info.getIRank()) {
            case 1:
                vh.rankIcon.setImageResource(R.drawable.ic_viewer_top1);
                break;
            case 2:
                vh.rankIcon.setImageResource(R.drawable.ic_viewer_top2);
                break;
            case 3:
                vh.rankIcon.setImageResource(R.drawable.ic_viewer_top3);
                break;
            default:
                vh.rankIcon.setVisibility(View.GONE);
                vh.rankIcon.setBackgroundResource(0);
                break;
        }
        // Reports the user with the source tag "top3_fans" when a listener is present at tap time.
        vh.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.getViewerClickListener() != null) {
                    adapter.getViewerClickListener().onViewerClick(info, "top3_fans");
                }
            }
        });
        // The noble icon is shown only when a VIP level above zero has a config with a non-empty
        // icon URL. Otherwise it is hidden, so recycled rows do not keep an old icon.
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
     * The avatar view here is a NikoAvatarView so it can show the widget frame. The rank view id
     * comes from another module's R class.
     */
    private class VH extends RecyclerView.ViewHolder {
        public View rootView;
        public NikoAvatarView avatar;
        public ImageView rankIcon;
        public ImageView nobleIcon;

        public VH(View view) {
            super(view);
            rootView = view;
            avatar = (NikoAvatarView) view.findViewById(R.id.iv_avatar);
            rankIcon = (ImageView) view.findViewById(com.dallevex.pokogame.R.id.iv_rank);
            nobleIcon = (ImageView) view.findViewById(R.id.iv_noble);
        }
    }
}
