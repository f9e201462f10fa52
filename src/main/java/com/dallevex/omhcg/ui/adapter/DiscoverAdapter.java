/*
 * Binds discovery users to rows that show a framed avatar, a nickname, either a distance or a
 * label badge, and an animated live indicator. sourceType and markType choose between distance and
 * badge. The live indicator depends on the user's living value and on whether the live tab is
 * shown.
 */
package com.dallevex.omhcg.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.hcg.DiscoverUser;
import com.dallevex.omhcg.util.LivingUtils;
import com.dallevex.omhcg.util.UIUtil;
import com.opensource.svgaplayer.SVGAImageView;

public class DiscoverAdapter extends SingleBaseAdapter<DiscoverUser> {

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.discover_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    class ViewHolder extends BaseViewHolder<DiscoverUser> {
        NikoAvatarView avatarView;
        ImageView labelView;
        TextView nameView;
        TextView locationView;
        SVGAImageView liveStatusView;

        public ViewHolder(View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.avatar);
            labelView = itemView.findViewById(R.id.iv_label);
            nameView = itemView.findViewById(R.id.name);
            locationView = itemView.findViewById(R.id.tv_location);
            liveStatusView = itemView.findViewById(R.id.live_status);
        }

        @Override
        public void bind(int position, DiscoverUser user) {
            if (user == null || user.user == null) {
                return;
            }
            // Both branches set the frame widget and the avatar, so a recycled row never keeps an
            // earlier user's frame.
            if (!TextUtils.isEmpty(user.user.faceFrame)) {
                avatarView.setWidgetUrl(user.user.faceFrame);
                avatarView.setAvatarUrl(user.user.avatarUrl);
            } else {
                avatarView.setWidgetResId(0);
                avatarView.setAvatarUrl(user.user.avatarUrl);
            }
            int sex = user.user.sex;
            nameView.setText(user.user.nickName);

            // sourceType 3 wins even when markType is 1: the distance shows and the badge hides.
            // Otherwise markType 1 shows only the badge. The location view is made INVISIBLE,
            // which keeps its space, while the badge uses GONE.
            if (user.sourceType == 3) {
                locationView.setVisibility(View.VISIBLE);
                locationView.setText(UIUtil.formatCount(user.distance));
                labelView.setVisibility(View.GONE);
            } else if (user.markType == 1) {
                locationView.setVisibility(View.INVISIBLE);

                labelView.setVisibility(View.VISIBLE);
            } else {
                locationView.setVisibility(View.INVISIBLE);
                labelView.setVisibility(View.GONE);
            }
            //是否在直播
            if (!TextUtils.isEmpty(user.user.living) && UIUtil.isLiveTabShown() && LivingUtils.isLiving(user.user.living)) {
                liveStatusView.setVisibility(View.VISIBLE);
                liveStatusView.startAnimation();
            } else {
                liveStatusView.setVisibility(View.GONE);
            }
        }
    }
}
