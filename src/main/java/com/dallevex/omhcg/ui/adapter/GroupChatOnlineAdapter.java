/*
 * Shows the members of a group chat as a list of rows with name, avatar, optional face frame and a
 * live icon. The activity is held through a weak reference and is used both to inflate rows and to
 * open a user's home page on avatar tap. setUsers, moveToTop, addUser and removeUser edit the one
 * internal list that getItemCount and binding read. None of them notifies the RecyclerView, so the
 * rows on screen change only after the caller sends a notify call.
 */
package com.dallevex.omhcg.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.util.LivingUtils;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GroupChatOnlineAdapter extends RecyclerView.Adapter {

    /**
     * Held weakly, so the adapter does not keep the activity alive; once the activity is
     * collected, get() returns null.
     */
    private WeakReference<Activity> activityRef;
    private List<UserMini> users;

    public GroupChatOnlineAdapter(Activity activity) {
        activityRef = new WeakReference<>(activity);
        users = new ArrayList<>();
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not reach the adapter.
     */
    public void setUsers(List<UserMini> users) {
        this.users.clear();
        this.users.addAll(users);
    }

    /**
     * Finds the entry with the same uid and removes it, then inserts the passed object (not the
     * old entry) at index 0. If no uid matches, remove(null) leaves the list alone and the user is
     * simply prepended, so the list can grow.
     */
    public void moveToTop(UserMini user) {
        UserMini targetUser = null;
        for (UserMini item : users) {
            if (item.uid == user.uid) {
                targetUser = item;
                break;
            }
        }
        users.remove(targetUser);
        users.add(0, user);
    }

    /**
     * Does nothing if the uid is already present, which keeps uids unique. Entries with status 4
     * stay at the end. For example, with [A(1), B(4), C(4)], adding D(1) inserts at index 1 to
     * give [A, D, B, C], while adding E(4) appends it.
     */
    public void addUser(UserMini user) {
        int firstOfflinePosition = -1;
        for (int i = 0; i < users.size(); i++) {
            UserMini userMini = users.get(i);
            if (userMini.uid == user.uid) {
                return;
            } else if (firstOfflinePosition == -1 && userMini.status == 4){
                firstOfflinePosition = i;
            }

        }

        if (user.status == 4) {
            users.add(user);
        } else if (firstOfflinePosition == -1) {
            users.add(user);
        } else {
            users.add(firstOfflinePosition, user);
        }
    }

    /**
     * Matches by uid rather than by object identity, so a different UserMini with the same uid
     * still removes the stored entry.
     */
    public void removeUser(UserMini user) {
        if (users == null || users.size() < 1 || user == null) {
            return;
        }
        UserMini targetUser = null;
        for (UserMini userMini : users) {
            if (userMini.uid == user.uid) {
                targetUser = userMini;
                break;
            }
        }
        if (targetUser != null) {
            users.remove(targetUser);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.group_chat_online_list_item, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((VH) holder).bind(users.get(position));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Caches the four child views once per inflated row so bind can reuse them when rows are
     * recycled.
     */
    class VH extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView avatarView;
        ImageView frameView;
        SVGAImageView liveView;

        public VH(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            avatarView = itemView.findViewById(R.id.profile);
            frameView = itemView.findViewById(R.id.iv_beautify);
            liveView = itemView.findViewById(R.id.live_status);
        }

        /**
         * Every view is set on every bind, including hiding the frame and the live icon, so a
         * recycled row keeps nothing from the user it showed before.
         */
        public void bind(final UserMini user) {
            if (user == null) {
                return;
            }
            nameView.setText(user.nickName);
            GlideImageLoader.loadImageWithPlaceholder(avatarView, user.avatarUrl, R.drawable.user_profile_default);
            // INVISIBLE rather than GONE keeps the frame's space, so the avatar does not shift
            // between rows with and without a frame.
            if(TextUtils.isEmpty(user.faceFrame)){
                frameView.setVisibility(View.INVISIBLE);
            }else {
                GlideImageLoader.loadImage(frameView, user.faceFrame);
                frameView.setVisibility(View.VISIBLE);
            }

            // The listener is replaced on each bind so the click captures the user currently bound
            // to this row.
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击头像
                    TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_AVITOR_CLICK, "res", "online");
                    PersonalHomeActivity.startWithoutIm((Context) activityRef.get(), user.uid);
                }
            });

            // 直播中小图标
            if (!TextUtils.isEmpty(user.living) && UIUtil.isLiveTabShown() && LivingUtils.isLiving(user.living)) {
                // All three checks must pass, and the animation starts only when the icon is
                // shown; otherwise GONE removes it from the layout.
                liveView.setVisibility(View.VISIBLE);
                liveView.startAnimation();
            } else {
                liveView.setVisibility(View.GONE);
            }
        }
    }

}
