/*
 * Shows recommended users in a list whose position 0 is a header built from a caller-supplied
 * view, with each later position bound from dataList. The constructor puts a placeholder into
 * dataList so the header has an entry at index 0. Follow and unfollow buttons call FollowMgr, and
 * the request is bound to the hosting activity's DESTROY event. On success the entry's isFollow is
 * overwritten and notifyItemChanged redraws that row, whose next bind chooses the button icon and
 * click action from isFollow. The header shows the cached current user, while its follow button
 * acts on the placeholder entry.
 */
package com.dallevex.omhcg.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.niko.livingroom.utils.LivingRoomReportEventUtil;
import com.dallevex.niko.usersystem.bean.FollowOptionResponse;
import com.dallevex.niko.usersystem.manager.FollowMgr;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.hcg.FollowAnchorRsp;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.hcg.UserRecomUser;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.friendmsg.UnFollowAlertDialog;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public class RecomFriendsAdapter extends SingleBaseAdapter<UserRecomUser> {
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_ITEM = 1;
    /**
     * Held weakly so the adapter does not keep the activity or header alive; get() can return null
     * once they are collected.
     */
    private WeakReference<BaseActivity> activityRef;
    private WeakReference<View> headViewRef;

    UserHeadClickCallback headClickCallback;

    public RecomFriendsAdapter(BaseActivity activity, View headView, UserHeadClickCallback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.headViewRef = new WeakReference<>(headView);
        this.headClickCallback = callback;

        //placeholder item occupying the head position
        UserRecomUser dummy = new UserRecomUser();
        // Gives position 0, which getItemViewType always maps to the header, an entry of its own,
        // so the first recommended user sits at position 1.
        dataList.add(dummy);
    }

    /**
     * Removes only the first entry whose user uid matches; entries that are null are skipped. This
     * method changes dataList only and makes no notify call itself.
     */
    public void removeUser(long uid){
        UserRecomUser recomUser = null;
        Iterator<UserRecomUser> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            UserRecomUser cur = iterator.next();
            if (cur != null && cur.user.getUid() == uid){
                recomUser = cur;
                // Stopping before removal matters: calling dataList.remove while this iterator is
                // still in use would make the next iterator call throw
                // ConcurrentModificationException.
                break;
            }
        }
        if (recomUser != null){
            dataList.remove(recomUser);
        }
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //return viewholder according to type
        if (viewType == TYPE_HEAD) {
            //just reuse head view
            View headView = headViewRef.get();
            // A View can have only one parent, so the shared header is detached from any earlier
            // parent first; otherwise RecyclerView's addView would throw IllegalStateException.
            if (headView != null && headView.getParent() != null) {
                ViewGroup headGroup = (ViewGroup) headView.getParent();
                headGroup.removeView(headView);
            }
            return new ViewHolderHead(headView);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_friend_list_item, parent, false);
        return new ViewHolder(view);
    }

    private void unfollowUser(UserRecomUser userRecomUser, int position) {
        if (userRecomUser == null || userRecomUser.user == null) {
            return;
        }
        // position is the one captured when the row was bound. bindUntilEvent disposes the request
        // if the activity is destroyed first, so neither callback runs against a dead screen.
        FollowMgr.unFollowAnchor2(userRecomUser.user.udbId, UserManager.getUserUdbId().longValue())
                .compose(activityRef.get().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(rsp -> onUnfollowResponse(userRecomUser, position, rsp),
                        throwable -> onUnfollowError(throwable));
    }

    /**
     * Only code 200 counts as success, and the server's follow value replaces isFollow before the
     * row is redrawn. Any other code leaves the model as it is and shows a failure toast.
     */
    private void onUnfollowResponse(UserRecomUser userRecomUser, int position, FollowOptionResponse rsp) throws Exception {
        //取关
        if (rsp.code == 200) {
            userRecomUser.isFollow = rsp.data.follow;
            notifyItemChanged(position);

        } else {
            ToastUtil.showShort(R.string.unfollow_failed);
        }
    }

    private static void onUnfollowError(Throwable throwable) throws Exception {
        ToastUtil.showShort(R.string.unfollow_failed);
    }

    private void followUser(UserRecomUser userRecomUser, final int position) {
        // Guests never reach FollowMgr and get the login-improvement dialog instead. The cast
        // relies on the held activity being an RxAppCompatActivity.
        if (UserManager.isGuest()) {
            if (activityRef.get() == null) {
                return;
            }
            GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity) activityRef.get(), new ClickFilter(),
                    R.string.livingroom_follow_guest_improve, R.drawable.livingroom_guest_improve_bg);
            return;
        }

        if (userRecomUser == null || userRecomUser.user == null) {
            return;
        }
        FollowMgr.followAnchor2(userRecomUser.user.udbId, UserManager.getUserUdbId().longValue(), 0)
                .compose(activityRef.get().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(rsp -> onFollowResponse(userRecomUser, position, rsp),
                        throwable -> onFollowError(throwable));
    }

    private void onFollowResponse(UserRecomUser userRecomUser, int position, TafResponse<FollowAnchorRsp> rsp) throws Exception {
        //关注
        if (rsp.isSuccess() && rsp.getData() != null) {
            if (rsp.getData().iStatus == 200) {
                userRecomUser.isFollow = rsp.getData().iRelation;
                notifyItemChanged(position);
            } else if (rsp.getData().iStatus == 113) {
                ToastUtil.showShort(R.string.subscri_failed_user_not_login);
            } else {
                ToastUtil.showShort(R.string.follow_failed);
            }
        }
    }

    private static void onFollowError(Throwable throwable) throws Exception {
        ToastUtil.showShort(R.string.follow_failed);
    }



    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_HEAD;
        else
            return TYPE_ITEM;
    }

    /**
     * Row for one recommended user, with avatar, frame overlay, online dot, name, source line and
     * a follow button.
     */
    class ViewHolder extends BaseViewHolder<UserRecomUser> {
        ImageView avatarView;
        ImageView beautifyView;
        ImageView statusView;
        TextView nameView;
        TextView fromView;
        ImageView addView;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.profile);
            beautifyView = (ImageView) itemView.findViewById(R.id.iv_beautify);
            statusView = (ImageView) itemView.findViewById(R.id.iv_status);
            nameView = (TextView) itemView.findViewById(R.id.name);
            fromView = itemView.findViewById(R.id.txt_from);
            addView = itemView.findViewById(R.id.iv_add);
            UIUtil.addPressScaleEffect(addView);
        }

        @Override
        public void bind(final int position, final UserRecomUser model) {
            // Skips entries without a user, which leaves the recycled views showing whatever they
            // last held.
            if (model == null || model.user == null) return;

            // Any exception thrown while binding, such as a null activity in the recomType branch,
            // is printed, and the rest of the bind is skipped.
            try {
                // Listeners are set again on every bind because holders are recycled, so each
                // click acts on this model and position. For example, a follow response with
                // iRelation 3 stores isFollow 3, and the redraw shows the both-followed icon with
                // the unfollow dialog.
                if (model.isFollow == 1) {
                    //已关注，点击可取关
                    addView.setImageResource(R.drawable.contact_following_selector);
                    addView.setOnClickListener(view -> showUnfollowDialog(model, position, view));
                }else if (model.isFollow == 3) {
                    //已关注，点击可取关
                    addView.setImageResource(R.drawable.contact_both_followed);
                    addView.setOnClickListener(view -> showBothFollowedDialog(model, position, view));
                } else {
                    //未关注，点击可关注
                    addView.setImageResource(R.drawable.contact_follow_btn_selector);
                    addView.setOnClickListener(view -> followClick(model, position, view));
                }

                if (model.user != null) {
                    nameView.setText(model.user.nickName);
                    if (model.user.onlineStatus == 1) {
                        statusView.setImageResource(R.drawable.icon_status_online);
                    } else {
                        statusView.setImageResource(R.drawable.icon_status_offline);
                    }
                }

                avatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (headClickCallback != null) {
                            headClickCallback.onClickHead(model.user.uid);
                        }

                    }
                });

                // recomType 1 and 2 format the source text with the entry's name, and 3 shows the
                // formatted userOrigin. Any other value leaves fromView's text unchanged,
                // including text from a previously bound row.
                switch (model.recomType) {
                    case 1:
                        //from fb friend
                        fromView.setText(activityRef.get().getString(R.string.come_from_fb, model.name));
                        break;
                    case 2:
                        //from contact
                        fromView.setText(activityRef.get().getString(R.string.come_from_contact, model.name));
                        break;
                    case 3:
                        fromView.setText(UIUtil.formatNumericText(model.userOrigin));
                        break;
                    default:
                        break;
                }
                GlideImageLoader.loadWithPlaceholder(avatarView, model.user.avatarUrl, R.drawable.user_profile_default);
                // INVISIBLE rather than GONE keeps the overlay's layout space, so an empty
                // faceFrame does not shift the avatar.
                if (!TextUtils.isEmpty(model.user.faceFrame)) {
                    GlideImageLoader.load(beautifyView, model.user.faceFrame);
                    beautifyView.setVisibility(View.VISIBLE);
                } else {
                    beautifyView.setVisibility(View.INVISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Confirming the dialog sends the unfollow request and dismisses the dialog. Cancelling
         * sends nothing.
         */
        private void showUnfollowDialog(UserRecomUser model, int position, View view) {
            final UnFollowAlertDialog dialog = new UnFollowAlertDialog(itemView.getContext());
            dialog.setOnConfirmClickListener(v -> confirmUnfollow(model, position, dialog, v));
            dialog.show();
        }

        private void confirmUnfollow(UserRecomUser model, int position, UnFollowAlertDialog dialog, View v) {
            unfollowUser(model, position);
            dialog.dismiss();
        }

        /**
         * The both-followed state opens the same unfollow dialog and runs the same request as the
         * plain-following state.
         */
        private void showBothFollowedDialog(UserRecomUser model, int position, View view) {
            final UnFollowAlertDialog dialog = new UnFollowAlertDialog(itemView.getContext());
            dialog.setOnConfirmClickListener(v -> confirmBothUnfollow(model, position, dialog, v));
            dialog.show();
        }

        private void confirmBothUnfollow(UserRecomUser model, int position, UnFollowAlertDialog dialog, View v) {
            unfollowUser(model, position);
            dialog.dismiss();
        }

        private void followClick(UserRecomUser model, int position, View view) {
            followUser(model, position);
        }
    }


    /**
     * Header row; it is handed the placeholder entry at index 0 as its model.
     */
    public class ViewHolderHead extends BaseViewHolder<UserRecomUser> {
        View invitedView;
        ImageView headAvatarView;
        ImageView beautifyView;
        ImageView onlineView;
        ImageView addView;
        TextView nicknameView;
        TextView onlineTimeView;
        View lineView;

        public ViewHolderHead(View itemView) {
            super(itemView);
            invitedView = itemView.findViewById(R.id.view_invited);
            headAvatarView = itemView.findViewById(R.id.iv_head);
            beautifyView = itemView.findViewById(R.id.iv_beautify);
            onlineView = itemView.findViewById(R.id.iv_online);
            addView = itemView.findViewById(R.id.iv_add);
            nicknameView = itemView.findViewById(R.id.tv_nickname);
            onlineTimeView = itemView.findViewById(R.id.tv_online_time);
            lineView = itemView.findViewById(R.id.view_line);
        }

        @Override
        public void bind(int position, UserRecomUser model) {
            //always update to latest if cached
            final UserMini user = CacheManager.getCachedUser();
            if (user != null) {
                invitedView.setVisibility(View.VISIBLE);

                GlideImageLoader.loadWithPlaceholder(headAvatarView, user.avatarUrl, R.drawable.user_profile_default);
                if (TextUtils.isEmpty(user.faceFrame)) {
                    beautifyView.setVisibility(View.INVISIBLE);
                } else {
                    GlideImageLoader.load(beautifyView, user.faceFrame);
                    beautifyView.setVisibility(View.VISIBLE);
                }
                nicknameView.setText(user.nickName);
                // The follow state comes from model, which is the placeholder entry, not from the
                // cached user, and requests use model.user. unfollowUser returns at once if that
                // user is null.
                if (model.isFollow == 1) {
                    //已关注，点击可取关
                    addView.setImageResource(R.drawable.contact_following_selector);
                    addView.setOnClickListener(v -> showUnfollowDialog(model, position, v));
                } else if (model.isFollow == 3) {
                    //已关注，点击可取关
                    addView.setImageResource(R.drawable.contact_both_followed);
                    addView.setOnClickListener(b -> showBothFollowedDialog(model, position, b));
                } else {
                    //未关注，点击可关注
                    addView.setImageResource(R.drawable.contact_follow_btn_selector);
                    addView.setOnClickListener(view -> followClick(model, position, view));
                }

                if (user.onlineStatus == 1) {
                    onlineView.setImageResource(R.drawable.icon_status_online);
                    // Online shows the colored online string. Offline shows the elapsed time since
                    // lastOnlineTime when it is positive, and otherwise the plain offline string.
                    onlineTimeView.setText(Html.fromHtml(String.format("<font color=\"#06D580\">%s</font>", BaseApp.getInstance().getString(R.string.online))));
                } else {
                    onlineView.setImageResource(R.drawable.icon_status_offline);
                    if (user.lastOnlineTime > 0) {
                        onlineTimeView.setText(DateTime.formatElapsed(user.lastOnlineTime));
                    } else {
                        onlineTimeView.setText(BaseApp.getInstance().getString(R.string.offline));
                    }
                }

                headAvatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Does nothing if the activity has already been collected, so a late click
                        // cannot start a screen from a dead context.
                        if (activityRef != null && activityRef.get() != null) {
                            PersonalHomeActivity.startWithoutIm((Context) activityRef.get(), user.uid);
                        }
                    }
                });
            } else {
                invitedView.setVisibility(View.GONE);
                lineView.setVisibility(View.VISIBLE);
            }
        }

        private void showUnfollowDialog(UserRecomUser model, int position, View view) {
            // Unlike the rows' handlers, the header reports the follow click, with the value 5,
            // before opening the dialog or sending the request.
            LivingRoomReportEventUtil.reportFollowClick(5);
            final UnFollowAlertDialog dialog = new UnFollowAlertDialog(itemView.getContext());
            dialog.setOnConfirmClickListener(v -> confirmUnfollow(model, position, dialog, v));
            dialog.show();
        }

        private void confirmUnfollow(UserRecomUser model, int position, UnFollowAlertDialog dialog, View v) {
            unfollowUser(model, position);
            dialog.dismiss();
        }

        private void showBothFollowedDialog(UserRecomUser model, int position, View view) {
            LivingRoomReportEventUtil.reportFollowClick(5);
            final UnFollowAlertDialog dialog = new UnFollowAlertDialog(itemView.getContext());
            dialog.setOnConfirmClickListener(v -> confirmBothUnfollow(model, position, dialog, v));
            dialog.show();
        }

        private void confirmBothUnfollow(UserRecomUser model, int position, UnFollowAlertDialog dialog, View v) {
            unfollowUser(model, position);
            dialog.dismiss();
        }

        private void followClick(UserRecomUser model, int position, View view) {
            LivingRoomReportEventUtil.reportFollowClick(5);
            followUser(model, position);
        }
    }

}
