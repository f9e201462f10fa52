/*
 * Shows the users in a room as a list with a single view type. Each row gets an avatar, name,
 * gender icon, owner or admin label, contribution and charm ranking labels, noble icon and online
 * dot from a LiveRoomUser. setUsers replaces the whole list and removeUser drops one entry by
 * udbId, and both refresh every row. One long-click listener is attached to each bound row, and
 * the row's tag holds the user object so the listener can tell which user was pressed.
 */
package com.dallevex.omhcg.ui.room;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.LiveRoomUser;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.model.entity.NobleLevelConfig;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class UserInfoAdapter extends RecyclerView.Adapter {

    /**
     * The adapter's own list; setUsers copies entries into it rather than keeping the caller's
     * list.
     */
    private List<LiveRoomUser> userList = new ArrayList<>();
    /**
     * Shared by all rows and attached at bind time, so rows bound before
     * setOnItemLongClickListener keep the old listener until they are bound again.
     */
    private View.OnLongClickListener longClickListener = null;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        return new ItemViewHolder(layoutInflater.inflate(R.layout.item_userinfo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int pos) {
        getItemViewType(pos);
        // Guards against a position past the end of the list.
        if (pos < userList.size()) {
            final LiveRoomUser liveUser = userList.get(pos);
            ((ItemViewHolder)viewHolder).bind(liveUser);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * A null argument is ignored and keeps the current users, while an empty list clears them.
     */
    public void setUsers(List<LiveRoomUser> users) {
        if (users != null) {
            userList.clear();
            userList.addAll(users);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes only the first entry whose user has the same udbId and skips null entries; with no
     * match the list stays as it is. The argument is dereferenced once a non-null user is reached.
     */
    public void removeUser(UserMini user) {
        int pos = -1;
        for (int i = 0; i < userList.size(); i++) {
            LiveRoomUser liveUser = userList.get(i);
            if (liveUser != null && liveUser.user != null && liveUser.user.udbId == user.udbId) {
                pos = i;
                break;
            }
        }
        if (pos != -1) {
            userList.remove(pos);
            notifyDataSetChanged();
        }
    }

    public void setOnItemLongClickListener(View.OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        public NikoAvatarView avatarView;
        public TextView nameView;
        public ImageView genderView;
        public ImageView nobleView;
        public ImageView ownerLabelView;
        public ImageView adminLabelView;
        public TextView topLabelView;
        public TextView charmLabelView;
        public ImageView onlineView;

        public ItemViewHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.iv_user_cover);
            nameView = view.findViewById(R.id.tv_user_name);
            genderView = view.findViewById(R.id.iv_gender);
            nobleView = view.findViewById(R.id.iv_noble);
            ownerLabelView = view.findViewById(R.id.iv_lable_room_owner);
            adminLabelView = view.findViewById(R.id.iv_lable_room_admin);
            topLabelView = view.findViewById(R.id.tv_lable_top);
            charmLabelView = view.findViewById(R.id.tv_lable_charm);
            onlineView = view.findViewById(R.id.iv_online);
        }

        /**
         * A null entry or user leaves the holder showing whatever it last bound. Every visibility
         * is set in both branches so a recycled row never keeps another user's labels.
         */
        public void bind(final LiveRoomUser liveUser) {
            if ((liveUser != null) && (liveUser.user != null)) {
                avatarView.setAvatarUrl(liveUser.user.avatarUrl);
                avatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the personal home for the uid of the entry captured at bind time.
                        PersonalHomeActivity.startWithoutIm(v.getContext(), liveUser.user.uid);
                    }
                });
                nameView.setText(liveUser.user.nickName + "");
                // A sex of 2 shows the female icon; any other value shows the male icon.
                if (liveUser.user.sex == 2) {
                    genderView.setImageResource(R.drawable.gender_female);
                } else {
                    genderView.setImageResource(R.drawable.gender_male);
                }
                // 房主 / 管理员
                adminLabelView.setVisibility(liveUser.userType == 2 ? View.VISIBLE : View.GONE);
                // userType 1 shows the owner label and 2 shows the admin label; other values hide
                // both.
                ownerLabelView.setVisibility(liveUser.userType == 1 ? View.VISIBLE : View.GONE);
                // 贡献榜top标签
                SpannableString topSs = LivingRoomManager.getInstance().getTopContributionSpan(liveUser.user.udbId, -1);
                // The null branch inside can't run; the outer else hides the top label instead.
                if (topSs != null) {
                    if (topSs != null) {
                        topLabelView.setText(topSs);
                        topLabelView.setVisibility(View.VISIBLE);
                    } else {
                        topLabelView.setVisibility(View.GONE);
                    }
                } else {
                    topLabelView.setVisibility(View.GONE);
                }
                // 魅力榜top标签
                SpannableString charmSs = LivingRoomManager.getInstance().getTopCharmSpan(liveUser.user.udbId, -1);
                // Each ranking label is shown only when the manager returns a span for this udbId.
                if (charmSs != null) {
                    charmLabelView.setText(charmSs);
                    charmLabelView.setVisibility(View.VISIBLE);
                } else {
                    charmLabelView.setVisibility(View.GONE);
                }
                // 贵族等级
                NobleLevelConfig config = NobleCenter.getInstance().getLevelConfig(liveUser.user.nobleLevel);
                // The noble icon needs both a level config for the user's level and a non-null
                // icon; otherwise it is hidden.
                if (config != null) {
                    if (config.getSIcon() != null) {
                        nobleView.setVisibility(View.VISIBLE);
                        GlideImageLoader.loadImage(nobleView, (Object) config.getSIcon());
                    } else {
                        nobleView.setVisibility(View.GONE);
                    }
                } else {
                    nobleView.setVisibility(View.GONE);
                }

                // Only an onlineStatus of 1 shows the online dot.
                if (liveUser.user.onlineStatus == 1) {
                    onlineView.setVisibility(View.VISIBLE);
                } else {
                    onlineView.setVisibility(View.GONE);
                }

                // The tag lets the shared long-click listener read, from the view it receives,
                // which user was pressed.
                itemView.setTag(liveUser.user);
                itemView.setOnLongClickListener(longClickListener);
            }
        }
    }
}
