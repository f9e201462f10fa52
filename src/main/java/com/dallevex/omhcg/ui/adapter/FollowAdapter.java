/*
 * Adapter for a list of user relation items that shows each user's avatar, frame, online status,
 * gender icon, live badge and a follow button. The button's icon and click action depend on
 * followType and on the item's iRelation code. Follow and unfollow requests go through FollowMgr
 * and are bound to the host activity's DESTROY event. A successful response writes the new
 * relation back into the item and redraws the list. A search-header holder debounces typed text
 * and passes the trimmed keyword to the ISearch callback.
 */
package com.dallevex.omhcg.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.niko.livingroom.utils.LivingRoomReportEventUtil;
import com.dallevex.niko.usersystem.manager.FollowMgr;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.hcg.SimpleRelationItem;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.hcg.UserRelationItem;
import com.dallevex.omhcg.ui.friendmsg.UnFollowAlertDialog;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.KeyboardUtil;
import com.dallevex.omhcg.util.LivingUtils;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.opensource.svgaplayer.SVGAImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.utils.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * Rows come from the inherited dataList. The inner holders read and change the outer adapter's
 * fields and list, so a mutation in one holder is seen by the whole adapter.
 */
public class FollowAdapter extends SingleBaseAdapter<UserRelationItem> {
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_ITEM = 1;

    private UserHeadClickCallback headClickCallback;
    /**
     * The activity is held weakly and read back on each follow or unfollow. The result is cast to
     * BaseActivity, so the activity passed in must be one, and it must still be reachable when a
     * button is pressed.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Width cap for nickname text, applied once in each row holder's constructor.
     */
    private int nickNameMaxWidth;
    /**
     * Value 0 selects the three-way button logic in bindData and removes rows on unfollow. Value 1
     * selects the two-way logic. Other values leave the button as it was last bound.
     */
    private int followType;
    private ISearch searchCallback;
    /**
     * Both searchRunnable and searchHandler are created together on the first text change and then
     * reused, so one pending search exists at a time for the whole adapter.
     */
    private Runnable searchRunnable;
    private Handler searchHandler;

    private FollowAdapter.OnEmptyListener emptyListener;

    public FollowAdapter(Activity activity,
                         UserHeadClickCallback headClickCallback,
                         ISearch searchCallback) {
        // Example: on a screen 1080 px wide where dip2px(170) gives 510 px, nicknames are capped
        // at 570 px, leaving room for the avatar and button.
        nickNameMaxWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(170);
        activityRef = new WeakReference<>(activity);
        this.headClickCallback = headClickCallback;
        this.searchCallback = searchCallback;
    }

    public void setOnEmptyListener(FollowAdapter.OnEmptyListener listener) {
        emptyListener = listener;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    /**
     * Scans linearly and removes only the first item whose user uid matches; an unknown uid
     * changes nothing. It does not notify the adapter, so the caller must refresh the view, as
     * unfollow does with notifyDataSetChanged.
     */
    public void removeUserByUid(long uid) {

        UserRelationItem removeItem = null;
        for (UserRelationItem elem : dataList) {
            if (elem != null && elem.getUser().getUid() == uid) {
                removeItem = elem;
                break;
            }
        }

        if (removeItem != null) {
            dataList.remove(removeItem);
        }
    }

    /**
     * Copies the nickname from userItem onto the first list entry with the same uid, leaving other
     * fields alone. No redraw is requested, so callers need to notify the adapter themselves.
     */
    public void updateNickName(UserRelationItem userItem) {
        for (UserRelationItem userRelationItem : dataList) {
            if (userRelationItem != null && userRelationItem.getUser().getUid() == userItem.getUser().getUid()) {
                userRelationItem.getUser().nickName = userItem.getUser().nickName;
                break;
            }
        }
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // TYPE_HEAD inflates the search layout into ViewHolderHead; any other view type gets a
        // friend_list_item row.
        if (viewType == TYPE_HEAD) {
            return new FollowAdapter.ViewHolderHead(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_friends_list_search, parent, false));
        } else {
            return new FollowAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.friend_list_item, parent, false));
        }
    }


    @Override
    public int getItemViewType(int position) {

        return TYPE_ITEM;
    }

    public interface OnEmptyListener {
        void onEmpty();
    }

    class ViewHolderHead extends BaseViewHolder<UserRelationItem> {
        ImageView headAvatarView;
        ImageView beautifyView;
        ImageView onlineStatusView;
        TextView nicknameView;
        TextView onlineTimeView;

        EditText searchEdit;
        View clearView;
        View searchIcon;

        View noDataView;
        View invitedView;
        /**
         * Last trimmed search text. It is set by the text watcher and read both by triggerSearch
         * and by the no-data check in bindData.
         */
        String keyword;
        ImageView addView;

        public ViewHolderHead(View itemView) {
            super(itemView);

            searchEdit = itemView.findViewById(R.id.edit);
            clearView = itemView.findViewById(R.id.clear);
            searchIcon = itemView.findViewById(R.id.iv_search);
            noDataView = itemView.findViewById(R.id.txt_no_data);
            invitedView = itemView.findViewById(R.id.view_invited);
            headAvatarView = (ImageView) itemView.findViewById(R.id.iv_head);
            beautifyView = (ImageView) itemView.findViewById(R.id.iv_beautify);
            onlineStatusView = (ImageView) itemView.findViewById(R.id.iv_online);
            addView = (ImageView) itemView.findViewById(R.id.iv_add);
            nicknameView = (TextView) itemView.findViewById(R.id.tv_nickname);
            onlineTimeView = (TextView) itemView.findViewById(R.id.tv_online_time);
            searchEdit.clearFocus();

        }

        @Override
        public void bindData(int position, UserRelationItem data) {
            UserMini user = data.getUser();
            // A uid above zero fills the invited block with that user's avatar, frame, name and
            // online text. Otherwise the block is hidden and its views keep whatever they showed
            // before.
            if (user.uid > 0) {
                invitedView.setVisibility(View.VISIBLE);
                GlideImageLoader.loadAvatar(headAvatarView, user.avatarUrl, R.drawable.user_profile_default);
                if (TextUtils.isEmpty(user.faceFrame)) {
                    beautifyView.setVisibility(View.INVISIBLE);
                } else {
                    GlideImageLoader.loadImage(beautifyView, user.faceFrame);
                    beautifyView.setVisibility(View.VISIBLE);
                }
                nicknameView.setText(user.nickName);
                if (user.onlineStatus == 1) {
                    onlineStatusView.setImageResource(R.drawable.icon_status_online);
                    // The localized online label is wrapped in a green HTML font tag, and
                    // Html.fromHtml turns it into styled text.
                    onlineTimeView.setText(Html.fromHtml(String.format("<font color=\"#06D580\">%s</font>", BaseApp.getInstance().getString(R.string.online))));
                } else {
                    onlineStatusView.setImageResource(R.drawable.icon_status_offline);
                    // Offline users show a formatted last-online time when one is recorded
                    // (greater than zero), and the plain offline label otherwise.
                    if (user.lastOnlineTime > 0) {
                        onlineTimeView.setText(DateTime.formatOnlineTime(user.lastOnlineTime));
                    } else {
                        onlineTimeView.setText(BaseApp.getInstance().getString(R.string.offline));
                    }
                }

                headAvatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PersonalHomeActivity.startWithoutIm(activityRef.get(), user.uid);
                    }
                });
            } else {
                invitedView.setVisibility(View.GONE);
            }
            // The no-data text appears only when the adapter reports fewer than two data items and
            // a keyword was typed. For example, a count of 1 with keyword "ab" shows it, and a
            // count of 2 hides it.
            if (FollowAdapter.this.getDataCount() < 2 && !StringUtil.isEmpty(keyword)) {
                noDataView.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.GONE);
            }

            searchEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackerManager.getInstance().onEvent(EventEnum.CHAT_MYFRIEND_SEARCH);
                }
            });

            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The keyword is trimmed, so input of only spaces counts as empty: the clear
                    // button hides, but a search is still scheduled with the empty keyword.
                    keyword = s.toString().trim();
                    if (StringUtil.isEmpty(keyword)) {
                        clearView.setVisibility(View.GONE);
                    } else {
                        clearView.setVisibility(View.VISIBLE);
                    }

                    // Debounce: search only after typing pauses for 500 ms
                    if (searchHandler == null) {
                        searchRunnable = new Runnable() {
                            @Override
                            public void run() {
                                triggerSearch();
                            }
                        };
                        searchHandler = new Handler();
                    }
                    // Removing the pending runnable before posting restarts the delay on every
                    // edit. For example, typing "a" at 0 ms and "b" at 200 ms cancels the first
                    // run, and one search for "ab" fires at 700 ms.
                    searchHandler.removeCallbacks(searchRunnable);
                    searchHandler.postDelayed(searchRunnable, 500);
                }
            });
            searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon tap hides the keyboard and searches immediately, without waiting
                    // for the debounce delay.
                    KeyboardUtil.hideKeyboard(searchEdit);
                    triggerSearch();
                }
            });

            clearView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the text fires afterTextChanged, which hides the clear button and
                    // schedules a search with an empty keyword.
                    searchEdit.setText(null);
                }
            });

            searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the IME search action is consumed; returning false for other actions
                    // lets the editor handle them normally.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        KeyboardUtil.hideKeyboard(searchEdit);
                        triggerSearch();
                        return true;
                    }
                    return false;
                }
            });
        }

        /**
         * Sends the holder's current keyword, which may be null before any typing, to the search
         * callback when one was supplied.
         */
        private void triggerSearch() {
            if (searchCallback != null) {
                searchCallback.doSearch(keyword);
            }
        }
    }

    class ViewHolder extends BaseViewHolder<UserRelationItem> {
        ImageView avatarView;
        ImageView faceFrameView;
        ImageView statusView;
        TextView nameView;
        ImageView addView;

        SVGAImageView liveStatusView;

        public ViewHolder(View itemView) {
            super(itemView);

            avatarView = (ImageView) itemView.findViewById(R.id.profile);
            faceFrameView = (ImageView) itemView.findViewById(R.id.iv_beautify);
            statusView = (ImageView) itemView.findViewById(R.id.iv_status);
            nameView = (TextView) itemView.findViewById(R.id.name);
            addView = (ImageView) itemView.findViewById(R.id.iv_add);
            liveStatusView = itemView.findViewById(R.id.live_status);

            nameView.setMaxWidth(nickNameMaxWidth);
        }

        @Override
        public void bindData(final int position, final UserRelationItem data) {
            // A null item returns at once, so a recycled row keeps the content from its previous
            // binding.
            if (data == null) {
                return;
            }

            final UserMini user = data.getUser();
            // A row with no user hides the follow button and stops binding. The button is shown
            // again on the next bind that has a user.
            if (user == null) {
                addView.setVisibility(View.GONE);
                return;
            } else {
                addView.setVisibility(View.VISIBLE);
            }

            GlideImageLoader.loadAvatar(avatarView, user.avatarUrl, R.drawable.user_profile_default);
            // The face frame is made INVISIBLE rather than GONE when absent, so it still keeps its
            // layout space.
            if (!TextUtils.isEmpty(user.faceFrame)) {
                faceFrameView.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImage(faceFrameView, user.faceFrame);
            } else {
                faceFrameView.setVisibility(View.INVISIBLE);
            }
            nameView.setText(user.nickName);

            if (user.onlineStatus == 1) {
                statusView.setImageResource(R.drawable.icon_status_online);
            } else {
                statusView.setImageResource(R.drawable.icon_status_offline);
            }


            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Avatar taps are delegated to the adapter's callback with the row's uid,
                    // unlike the header, which opens the profile screen directly.
                    if (headClickCallback != null) headClickCallback.onClickHead(user.getUid());
                }
            });

            // A sex value of 1 picks the male icon and any other value picks the female icon. The
            // icon is drawn at the end of the nickname.
            Drawable drawableMan = BaseApp.getInstance().getResources().getDrawable(user.sex == 1 ? R.drawable.gender_male : R.drawable.gender_female);
            drawableMan.setBounds(0, 0, drawableMan.getMinimumWidth(), drawableMan.getMinimumHeight());
            nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableMan, null);

            // The animated live badge needs all three checks: a non-empty living value, the live
            // feature enabled, and LivingUtils confirming the value.
            if (!TextUtils.isEmpty(user.living)
                    && UIUtil.isLiveEnabled()
                    && LivingUtils.isLiving(user.living)) {
                liveStatusView.setVisibility(View.VISIBLE);
                liveStatusView.startAnimation();
            } else {
                liveStatusView.setVisibility(View.GONE);
            }

            final SimpleRelationItem simpleItem = data.item;
            // In mode 0, relation 1 shows the following icon and asks before unfollowing, relation
            // 3 shows the both-followed icon and also asks, and anything else shows a follow
            // button that acts at once. Mode 1 has only the both-followed case and the follow
            // case.
            if (followType == 0) {
                if (simpleItem.iRelation == 1) {
                    addView.setImageResource(R.drawable.contact_following_selector);
                    // The row position captured here is the one later redrawn when the request
                    // finishes, even if the list has shifted by then.
                    addView.setOnClickListener(v -> onFollowingClick(data, position, v));
                } else if (simpleItem.iRelation == 3) {
                    addView.setImageResource(R.drawable.contact_both_followed);
                    addView.setOnClickListener(v -> onMutualFollowClick(data, position, v));
                } else {
                    addView.setImageResource(R.drawable.contact_follow_btn_selector);
                    addView.setOnClickListener(v -> onFollowClick(data, position, v));
                }
            } else if (followType == 1) {
                if (simpleItem.iRelation == 3) {
                    addView.setImageResource(R.drawable.contact_both_followed);
                    addView.setOnClickListener(v -> onFanMutualFollowClick(data, position, v));
                } else {
                    addView.setImageResource(R.drawable.contact_follow_btn_selector);
                    addView.setOnClickListener(v -> onFanFollowClick(data, position, v));
                }
            }
        }

        private void onFollowingClick(final UserRelationItem data, final int position, View v) {
            // Unfollowing needs confirmation: the request runs only from the dialog's confirm
            // button.
            UnFollowAlertDialog dialog = new UnFollowAlertDialog(itemView.getContext());
            dialog.setOnConfirmClickListener(v1 -> onFollowingUnfollowConfirmed(data, position, dialog, v1));
            dialog.show();
        }

        private void onFollowingUnfollowConfirmed(UserRelationItem data, int position, UnFollowAlertDialog dialog, View v1) {
            // The dialog is dismissed right after the request is started, without waiting for the
            // response.
            unfollow(data, position);
            dialog.dismiss();
        }

        private void onMutualFollowClick(final UserRelationItem data, final int position, View v) {
            UnFollowAlertDialog dialog = new UnFollowAlertDialog(itemView.getContext());
            dialog.setOnConfirmClickListener(v1 -> onMutualUnfollowConfirmed(data, position, dialog, v1));
            dialog.show();
        }

        private void onMutualUnfollowConfirmed(UserRelationItem data, int position, UnFollowAlertDialog dialog, View v1) {
            unfollow(data, position);
            dialog.dismiss();
        }

        private void onFollowClick(final UserRelationItem data, final int position, View v) {
            follow(data, position);
            // Each direct follow tap also sends a follow-click report with the argument 1,
            // whatever the outcome of the request.
            LivingRoomReportEventUtil.reportFollowClick(1);
        }

        private void onFanMutualFollowClick(final UserRelationItem data, final int position, View v) {
            UnFollowAlertDialog dialog = new UnFollowAlertDialog(itemView.getContext());
            dialog.setOnConfirmClickListener(v1 -> onFanUnfollowConfirmed(data, position, dialog, v1));
            dialog.show();
        }

        private void onFanUnfollowConfirmed(UserRelationItem data, int position, UnFollowAlertDialog dialog, View v1) {
            unfollow(data, position);
            dialog.dismiss();
        }

        private void onFanFollowClick(final UserRelationItem data, final int position, View v) {
            follow(data, position);
            LivingRoomReportEventUtil.reportFollowClick(1);
        }

        private void follow(UserRelationItem data, int position) {
            // The request targets the row user's udbId on behalf of the signed-in user's udbId.
            // Binding it until the activity is destroyed stops the callbacks from reaching a dead
            // screen.
            FollowMgr.followAnchor2(data.user.udbId, UserManager.getUserUdbId(), 0).compose(((BaseActivity) activityRef.get()).bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(response -> {
                        // Responses that are not successful, or that carry no data, are dropped
                        // without any toast.
                        if (response.isSuccess()) {
                            if (response.getData() == null) {
                                return;
                            }

                            // Status 200 copies the returned relation into the item and redraws
                            // the row, so the button switches to its new icon. Status 113 shows
                            // the not-logged-in toast. Any other status, or a stream error, shows
                            // the generic follow-failure toast.
                            if (response.getData().iStatus == 200) {
                                data.item.iRelation = response.getData().iRelation;
                                notifyItemChanged(position);
                                TrackerManager.getInstance().onEvent(EventEnum.FOLLOW_SUCCESS, "from", String.valueOf(3));
                            } else if (response.getData().iStatus == 113) {
                                ToastUtil.showShort(R.string.subscri_failed_user_not_login);
                            } else {
                                ToastUtil.showShort(R.string.follow_failed);
                            }
                        }
                    }, e -> ToastUtil.showShort(R.string.follow_failed));
        }

        private void unfollow(UserRelationItem data, int position) {
            FollowMgr.unFollowAnchor2(data.user.udbId, UserManager.getUserUdbId()).compose(((BaseActivity) activityRef.get()).bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(response -> {
                        // Success here is judged by the response code, not by the isSuccess check
                        // used in follow. The returned follow value becomes the item's new
                        // relation.
                        if (response.code == 200) {
                            data.item.iRelation = response.data.follow;
                            // In mode 0 the unfollowed user leaves the list and the whole list is
                            // redrawn. When that removal empties the list, the empty listener
                            // fires. Other modes keep the row and only redraw it so its button
                            // changes.
                            if (followType == 0) {
                                removeUserByUid(data.getUser().getUid());
                                notifyDataSetChanged();
                                TrackerManager.getInstance().onEvent(EventEnum.FOLLOW_CANCEL, "from", String.valueOf(1));
                                if (dataList.isEmpty() && emptyListener != null) {
                                    emptyListener.onEmpty();
                                }
                            } else {
                                notifyItemChanged(position);
                                TrackerManager.getInstance().onEvent(EventEnum.FOLLOW_CANCEL, "from", String.valueOf(3));
                            }
                        } else {
                            // A non-200 code and a stream error both end with the same
                            // unfollow-failure toast, and the item's relation stays unchanged.
                            ToastUtil.showShort(R.string.unfollow_failed);
                        }
                    }, e -> ToastUtil.showShort(R.string.unfollow_failed));
        }
    }
}
