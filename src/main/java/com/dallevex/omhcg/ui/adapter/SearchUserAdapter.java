/*
 * Backs a list of user search results: each SearchUserInfo row shows avatar, optional widget,
 * nickname and user ID, plus either an add button or a friend badge when the adapter was built
 * with showAddButton. Tapping add sends a friend request through FriendPresenter using the weakly
 * held activity, and the reply either disables the button or turns the row into a friend and
 * rebinds it. Tapping the avatar passes the user ID to the UserHeadClickCallback. removeUser and
 * updateNickname edit the shared dataList in place, matching rows by user ID.
 */
package com.dallevex.omhcg.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.FriendPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.util.UIUtil;

import java.lang.ref.WeakReference;

public class SearchUserAdapter extends SingleBaseAdapter<SearchUserAdapter.SearchUserInfo> {

    /**
     * The adapter does not keep the activity alive through this reference, and add taps do nothing
     * once the activity has been collected.
     */
    private WeakReference<BaseActivity> activityRef;
    UserHeadClickCallback headClickCallback;
    /**
     * Fixed at construction; when false, holders hide the add button once and bind never touches
     * the add or friend views.
     */
    boolean showAddButton;

    public SearchUserAdapter(BaseActivity activity, boolean showAddButton, UserHeadClickCallback headClickCallback) {
        activityRef = new WeakReference<>(activity);
        this.showAddButton = showAddButton;
        this.headClickCallback=headClickCallback;
    }

    /**
     * Removes the first non-null row whose userId matches, and removes that exact instance. Later
     * rows with the same ID stay, and an unknown ID leaves the list unchanged.
     */
    public void removeUser(long userId) {
        SearchUserInfo info = null;
        for (SearchUserInfo info2 : dataList) {
            if (info2 != null) {
                if (info2.userId == userId) {
                    info = info2;
                    break;
                }
            }
        }
        if (info != null) {
            dataList.remove(info);
        }
    }

    /**
     * Copies the new nickname into the first row with the same user ID; userInfo must not be null.
     * The name on screen changes only when that row is bound again, since bind reads
     * info.nickname.
     */
    public void updateNickname(UserInfo userInfo) {
        for (SearchUserInfo info : dataList) {
            if (info != null && info.userId == userInfo.id) {
                info.nickname = userInfo.nickName;
                break;
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false, so the parent's layout params are applied but the parent adds the
        // row itself.
        View view = inflater.inflate(R.layout.search_list_item, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<SearchUserInfo> {
        NikoAvatarView avatarView;
        TextView nameView;
        TextView sourceView;
        ImageView friendStatusView;
        ImageView addView;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar);
            // The status icon in the row layout is always hidden in this list.
            itemView.findViewById(R.id.iv_status).setVisibility(View.GONE);
            nameView = itemView.findViewById(R.id.name);
            sourceView = itemView.findViewById(R.id.txt_from);
            friendStatusView = itemView.findViewById(R.id.iv_friend_status);
            addView = itemView.findViewById(R.id.iv_add);
            UIUtil.addPressScaleEffect(addView);
            UIUtil.addPressScaleEffect(friendStatusView);
            // With the button off, it is hidden once here and bind never shows it again.
            if (!showAddButton) {
                addView.setVisibility(View.GONE);
            }
        }

        @Override
        public void bind(final int position, final SearchUserInfo info) {
            if (info == null) {
                return;
            }
            // Holders are reused, so the visibility of both views and the enabled flag are set on
            // every bind rather than assumed.
            if (showAddButton) {
                if (info.isFriend) {
                    addView.setVisibility(View.GONE);
                    friendStatusView.setVisibility(View.VISIBLE);
                } else {
                    addView.setVisibility(View.VISIBLE);
                    friendStatusView.setVisibility(View.GONE);
                    // If CacheManager has a request pending for this user, the button stays
                    // visible but disabled.
                    if (CacheManager.isPendingFriend(info.userId)) {
                        addView.setEnabled(false);
                    } else {
                        addView.setEnabled(true);
                    }
                }
                // A new listener on each bind captures the current info and position, replacing
                // the one from whatever row this holder showed before.
                addView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activityRef != null && activityRef.get() != null) {
                            FriendPresenter.sendFriendRequest(activityRef.get(), info.userId, new CustomObserver<TafResponse<JceStruct>>() {
                                @Override
                                public void handleResult(TafResponse respnse) {
                                    // Success or code 302 disables the button, which blocks
                                    // further taps. Code 304 sets isFriend and rebinds, which
                                    // hides the add button and shows the friend badge. Any other
                                    // code leaves the button as it was.
                                    if (respnse.isSuccess() || respnse.getCode() == 302) {
                                        addView.setEnabled(false);
                                    } else if (respnse.getCode() == 304) {
                                        info.isFriend = true;
                                        bind(position, info);
                                    }
                                }

                                // Errors are ignored, so the button stays enabled and can be
                                // tapped again.
                                @Override
                                public void showError(Throwable error) {
                                }
                            });
                        }
                    }
                });
            }
            avatarView.setAvatarUrl(info.avatarUrl);
            // TextUtils.isEmpty covers both null and empty URLs. Running this branch on every bind
            // resets the widget that a recycled holder may still carry from another user.
            if (TextUtils.isEmpty(info.widgetUrl)) {
                avatarView.setWidgetResId(0);
            } else {
                avatarView.setWidgetUrl(info.widgetUrl);
            }
            nameView.setText(info.nickname);
            // The second text line shows the numeric user ID.
            sourceView.setText(String.valueOf(info.userId));
            avatarView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                      // The callback is optional; when it is null, avatar taps do nothing.
                      if (headClickCallback!=null){
                             headClickCallback.onClickHead(info.userId);
                      }
                 }
             }
            );

        }
    }

    /**
     * Mutable row model. bind writes isFriend back into it after a 304 reply, so the change
     * persists when the row is rebound.
     */
    public static class SearchUserInfo {
        //头像url
        public String avatarUrl;
        //挂件url
        public String widgetUrl;
        //昵称
        public String nickname;
        //用户ID
        public long userId;
        //是否为好友
        public boolean isFriend;
        public int index;

        public SearchUserInfo(String avatarUrl, String nickname, long userId, boolean isFriend, String widgetUrl) {
            this.avatarUrl = avatarUrl;
            this.widgetUrl = widgetUrl;
            this.nickname = nickname;
            this.userId = userId;
            this.isFriend = isFriend;
        }
    }

}
