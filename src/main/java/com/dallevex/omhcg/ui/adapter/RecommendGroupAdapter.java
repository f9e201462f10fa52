/*
 * Binds a list of groups, each row showing a round-cornered icon, the group's ename and its member
 * count over its member limit. There is a single view type, and each row's layout comes from
 * item_msg_recommend_group.
 */
package com.dallevex.omhcg.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.hcg.GroupComInfo;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import java.util.Locale;

public class RecommendGroupAdapter extends SingleBaseAdapter<GroupComInfo> {

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new VHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_recommend_group, parent,false));
    }

    private static class VHolder extends BaseViewHolder<GroupComInfo> {

        private ImageView avatarView;
        private TextView nameView;
        private TextView memberCountView;

        public VHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.imageView);
            nameView = (TextView) itemView.findViewById(R.id.nameTextView);
            memberCountView = (TextView) itemView.findViewById(R.id.onlineTextView);
        }

        @Override
        public void bind(int position, GroupComInfo model) {
            // Uses a corner radius of 12 and the default group image as placeholder.
            // model.groupInfo must be non-null, or bind throws.
            GlideImageLoader.loadRoundCorner(avatarView, (Object) model.groupInfo.iconUrl,12,R.drawable.group_profile_default);
            nameView.setText(model.groupInfo.ename);
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale. For example,
            // memberCount 35 and memberLimit 100 show as 35/100.
            memberCountView.setText(String.format(Locale.ENGLISH,"%d/%d",model.groupInfo.memberCount,model.groupInfo.memberLimit));
        }
    }

}
