/*
 * Lists recommended users, and each row shows an avatar, a nickname, an icon for how the user was
 * recommended and an add button. Tapping the avatar logs a tracking event and passes the user's
 * uid to the UserHeadClickCallback. Tapping add logs an event and sends a friend request through
 * FriendPresenter with the held activity. On success it marks the item's relation and rebinds that
 * row. The add button is disabled while CacheManager lists the uid as a pending friend.
 */
package com.dallevex.omhcg.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.hcg.UserRecomUser;
import com.dallevex.omhcg.hcg.UserRelaMini;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.FriendPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import java.lang.ref.WeakReference;

public class ContactAdapter extends SingleBaseAdapter<UserRecomUser> {

    UserHeadClickCallback callback;
    /**
     * Held weakly. The add handler sends no request once the activity is gone, and it casts the
     * activity to RxAppCompatActivity for the presenter call.
     */
    private WeakReference<BaseActivity> activityRef;

    public ContactAdapter(BaseActivity activity, UserHeadClickCallback callback) {
        activityRef = new WeakReference<>(activity);
        this.callback = callback;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.contact_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    class ViewHolder extends BaseViewHolder<UserRecomUser> {
        ImageView avatarView;
        ImageView statusView;
        TextView nameView;
        ImageView addView;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.profile);
            statusView = itemView.findViewById(R.id.iv_status);
            nameView = itemView.findViewById(R.id.name);
            addView = itemView.findViewById(R.id.iv_add);

            UIUtil.addPressScaleEffect(addView);

        }

        @Override
        public void bind(int position, UserRecomUser user) {
            // Every later step, including both click handlers, reads user.user, so a row with no
            // nested user is not bound at all.
            if (user == null || user.user == null) {
                return;
            }

            GlideImageLoader.loadAvatar(avatarView, user.user.avatarUrl, R.drawable.user_profile_default);

            if (user.user != null) {
                nameView.setText(user.user.nickName);
                // Only recomType 1, 2 and 3 set an icon. Any other value leaves whatever icon the
                // recycled holder showed before.
                if (user.recomType == 1) {
                    statusView.setImageResource(R.drawable.icon_rec_friend_fb);
                } else if (user.recomType == 2) {
                    statusView.setImageResource(R.drawable.icon_rec_friend_contact);
                } else if (user.recomType == 3) {
                    statusView.setImageResource(R.drawable.icon_rec_friend_location);
                }
                // The pending state is read from CacheManager on every bind, so rebinding a row
                // after a request checks it again.
                if (CacheManager.isPendingFriend(user.user.uid)) {
                    addView.setEnabled(false);
                } else {
                    addView.setEnabled(true);
                }
            }


            // The listeners are set again on each bind so they capture this row's user and
            // position.
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackerManager.getInstance().onEvent(EventEnum.CHAT_RELATEDFRIEND_HEADCLICK);
                    if (callback != null) {
                        callback.onClickHead(user.user.uid);
                    }
                }
            });

            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackerManager.getInstance().onEvent(EventEnum.CHAT_RELATEDFRIEND_ADD);
                    if (activityRef != null && activityRef.get() != null) {
                        // showError does nothing, so a failed request leaves the row unchanged.
                        // Only a successful response updates it.
                        FriendPresenter.sendFriendRequest((RxAppCompatActivity) activityRef.get(), user.user.uid, new CustomObserver<TafResponse<JceStruct>>() {
                            @Override
                            public void showError(Throwable e) {
                            }

                            @Override
                            public void handleResult(TafResponse<JceStruct> response) {
                                // The relation is created if it is absent, dealed is set to 0, and
                                // then the row is rebound at the position captured when the
                                // listener was set.
                                if (user.rela == null) {
                                    user.rela = new UserRelaMini();
                                }
                                user.rela.dealed = 0;
                                notifyItemChanged(position);
                            }
                        });
                    }
                }
            });
        }
    }
}
