/*
 * Backs a friends list whose row 0 is a search header and whose other rows are friend entries. The
 * header holder reports the trimmed keyword to the ISearch callback. It does this 500 ms after
 * typing stops, or at once on the search button or the keyboard's search action. When the row-0
 * user has a positive id, the header also shows a card for that user: tapping the avatar opens
 * their home page, and the add button sends a friend request. Friend rows show avatar, frame,
 * online state, gender icon and live animation, and report avatar taps to UserHeadClickCallback.
 * removeUser, clear and updateNickName edit dataList in place without notifying, and the debounce
 * Handler and Runnable live on the adapter, shared by all header holders.
 */
package com.dallevex.omhcg.ui.adapter;

import android.app.Activity;
import android.content.Context;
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

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.FriendPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.KeyboardUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.WeakReference;

public class FriendsAdapter extends SingleBaseAdapter<UserInfo> {

    /**
     * Held weakly so the adapter does not keep the activity reachable; the header reads it on each
     * tap and gets null once the activity has been collected.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Receives the uid of a friend whose avatar is tapped in a friend row; when null, taps do
     * nothing.
     */
    UserHeadClickCallback headClickCallback;
    /**
     * Receives the keyword from the header's search box; when null, searching does nothing.
     */
    ISearch searchCallback;

    public FriendsAdapter(Activity activity, UserHeadClickCallback headClickCallback, ISearch searchCallback) {
        this.activityRef = new WeakReference<>(activity);
        this.headClickCallback = headClickCallback;
        this.searchCallback = searchCallback;
    }

    /**
     * Scans dataList in order, skips null entries and removes only the first friend whose uid
     * matches; an unknown uid leaves the list unchanged. No notify call is made, so the caller
     * must refresh the list.
     */
    public void removeUser(long uid) {
        UserInfo target = null;

        for (UserInfo friend : dataList) {
            if (friend != null) {
                if (friend.getUid() == uid) {
                    target = friend;
                    break;
                }
            }
        }

        if (target != null) {
            dataList.remove(target);
        }
    }

    /**
     * Drops every friend row but keeps row 0 (the user's own row under the search header); the
     * caller must notify the adapter.
     */
    public void clear() {
        // subList(1, size).clear() drops indexes 1 to size-1 in one step: five items leave just
        // item 0, and with 0 or 1 items nothing is removed.
        if (dataList.size() > 1) {
            dataList.subList(1, dataList.size()).clear();
        }
    }

    /**
     * Copies only the nickname into the first non-null entry whose getUid() equals userInfo.id,
     * and userInfo must not be null. Nothing is notified, so the row shows the new name only after
     * the caller refreshes it.
     */
    public void updateNickName(UserInfo userInfo) {
        for (UserInfo friend : dataList) {
            if (friend != null) {
                if (friend.getUid() == userInfo.id) {
                    friend.nickName = userInfo.nickName;
                    break;
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 always gets type 0, the search header; every other position gets type 1, the
        // friend row. onCreateItemViewHolder picks its layout from these two values.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ViewHolderHead(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_friends_list_search, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_list_item, parent, false));
        }
    }

    /**
     * Set when the adapter is constructed, from the screen width at that moment. If dip2px(170)
     * gives 510 px, a 1080 px wide screen caps every name at 570 px.
     */
    private int maxNameWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(170);

    /**
     * Friend row with avatar, optional face frame, online icon, name with gender icon, and live
     * animation; its add button is always hidden.
     */
    class ViewHolder extends BaseViewHolder<UserInfo> {

        ImageView avatarImage;
        ImageView beautifyImage;
        ImageView statusImage;
        TextView nameText;
        ImageView addButton;
        SVGAImageView liveStatusView;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.profile);
            beautifyImage = itemView.findViewById(R.id.iv_beautify);
            statusImage = itemView.findViewById(R.id.iv_status);
            nameText = itemView.findViewById(R.id.name);
            addButton = itemView.findViewById(R.id.iv_add);
            liveStatusView = itemView.findViewById(R.id.live_status);
            nameText.setMaxWidth(maxNameWidth);
        }

        @Override
        public void bindData(final int position, final UserInfo data) {
            // A null item returns before any view is touched, so a recycled holder keeps the
            // content of the row it last showed.
            if (data == null) {
                return;
            }

            GlideImageLoader.loadWithPlaceholder(avatarImage, data.avatarUrl, R.drawable.user_profile_default);
            if (!TextUtils.isEmpty(data.faceFrame)) {
                beautifyImage.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImage(beautifyImage, data.faceFrame);
            } else {
                // INVISIBLE rather than GONE keeps the frame's space, so rows with and without a
                // frame lay out alike.
                beautifyImage.setVisibility(View.INVISIBLE);
            }

            nameText.setText(data.nickName);

            addButton.setVisibility(View.GONE);

            // Only onlineStatus 1 counts as online; any other value, including 0, shows the
            // offline icon.
            if (data.onlineStatus == 1) {
                statusImage.setImageResource(R.drawable.icon_status_online);
            } else {
                statusImage.setImageResource(R.drawable.icon_status_offline);
            }

            // Replaced on every bind and captures this row's data, so a tap reports the uid of the
            // friend currently shown.
            avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headClickCallback != null) {
                        headClickCallback.onClickHead(data.getUid());
                    }
                }
            });

            // sex 1 selects the male icon and any other value the female one. The icon is placed
            // at the end side of the name by the relative compound-drawable setter, which follows
            // layout direction.
            Drawable drawable = BaseApp.getContext().getResources().getDrawable(data.sex == 1 ? R.drawable.gender_male : R.drawable.gender_female);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);

            // The animation plays only when living is non-empty and UIUtil.isLiveAnimEnabled()
            // allows it; in every other case the view is GONE.
            if (!TextUtils.isEmpty(data.living)) {
                // 处于直播状态
                if (UIUtil.isLiveAnimEnabled()) {
                    liveStatusView.setVisibility(View.VISIBLE);
                    liveStatusView.startAnimation();
                } else {
                    liveStatusView.setVisibility(View.GONE);
                }
            } else {
                liveStatusView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shared by all header holders and created on the first text change. The Handler uses the
     * looper of the thread that creates it, which is the thread running the TextWatcher.
     */
    Handler handler;
    Runnable searchRunnable;

    /**
     * Header row: the search box, a no-result hint, and a card for the user bound at position 0
     * when that user's id is positive.
     */
    class ViewHolderHead extends BaseViewHolder<UserInfo> {

        EditText searchEdit;
        View clearButton;
        View searchButton;
        View noDataView;
        View invitedView;
        ImageView headImage;
        ImageView beautifyImage;
        ImageView onlineStatusImage;
        ImageView addButton;
        TextView nickNameText;
        TextView onlineTimeText;

        /**
         * Trimmed text of the search box; it stays null until the first text change, and search()
         * passes it on as is.
         */
        String keyword;

        public ViewHolderHead(View itemView) {
            super(itemView);

            searchEdit = itemView.findViewById(R.id.edit);
            clearButton = itemView.findViewById(R.id.clear);
            searchButton = itemView.findViewById(R.id.iv_search);
            noDataView = itemView.findViewById(R.id.txt_no_data);

            invitedView = itemView.findViewById(R.id.view_invited);

            headImage = itemView.findViewById(R.id.iv_head);
            beautifyImage = itemView.findViewById(R.id.iv_beautify);
            onlineStatusImage = itemView.findViewById(R.id.iv_online);
            addButton = itemView.findViewById(R.id.iv_add);
            nickNameText = itemView.findViewById(R.id.tv_nickname);
            onlineTimeText = itemView.findViewById(R.id.tv_online_time);

            searchEdit.clearFocus();
        }

        @Override
        public void bindData(int position, final UserInfo user) {

            // A positive id shows the card, and zero or negative hides it. The rest of bindData
            // runs either way, so the search box is wired in both cases.
            if (user.id > 0) {
                invitedView.setVisibility(View.VISIBLE);

                GlideImageLoader.loadWithPlaceholder(headImage, user.avatarUrl, R.drawable.user_profile_default);
                if (TextUtils.isEmpty(user.faceFrame)) {
                    beautifyImage.setVisibility(View.INVISIBLE);
                } else {
                    GlideImageLoader.loadImage(beautifyImage, user.faceFrame);
                    beautifyImage.setVisibility(View.VISIBLE);
                }
                nickNameText.setText(user.nickName);
                // The pending set in CacheManager outlives rebinding, so once a request is sent
                // the add button stays disabled whenever this card is shown again.
                if (CacheManager.isPendingFriend(user.id)) {
                    addButton.setEnabled(false);
                } else {
                    addButton.setEnabled(true);
                }

                if (user.onlineStatus == 1) {
                    onlineStatusImage.setImageResource(R.drawable.icon_status_online);
                    // Online shows the online string in green through an HTML font tag. Offline
                    // shows lastOnlineTime formatted by DateTime when it is positive, and
                    // otherwise the plain offline string.
                    onlineTimeText.setText(Html.fromHtml(String.format("<font color=\"#06D580\">%s</font>", BaseApp.getContext().getString(R.string.online))));
                } else {
                    onlineStatusImage.setImageResource(R.drawable.icon_status_offline);
                    if (user.lastOnlineTime > 0) {
                        onlineTimeText.setText(DateTime.formatTime(user.lastOnlineTime));
                    } else {
                        onlineTimeText.setText(BaseApp.getContext().getString(R.string.offline));
                    }
                }

                headImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the user's home page, using the activity from activityRef as the
                        // Context.
                        PersonalHomeActivity.startWithoutIm((Context) activityRef.get(), user.id);
                    }
                });

                addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_FRIEND_LIST_ADD_CLICK);
                        // Sending needs the activity still alive, and it is cast to
                        // RxAppCompatActivity, so the adapter must be built with an activity of
                        // that type.
                        if (activityRef != null && activityRef.get() != null) {
                            FriendPresenter.sendFriendRequest(((RxAppCompatActivity) activityRef.get()), user.id, new CustomObserver<TafResponse<JceStruct>>() {
                                @Override
                                public void handleResult(TafResponse<JceStruct> kickRoomMRsp) {
                                    // Codes 0 and 310 both count as a sent request: a toast
                                    // appears, the button is disabled and the uid is marked
                                    // pending. Any other code shows only a toast with the number.
                                    if (kickRoomMRsp.getCode() == 0 || kickRoomMRsp.getCode() == 310) {
                                        ToastUtil.showToast2(R.string.user_apply_friend);
                                        addButton.setEnabled(false);
                                        CacheManager.addPendingFriend(user.id);
                                    } else {
                                        ToastUtil.showToast3("Code:" + kickRoomMRsp.getCode());
                                    }
                                }

                                @Override
                                public void showError(Throwable throwable) {
                                }
                            });
                        }
                    }
                });

            } else {
                invitedView.setVisibility(View.GONE);
            }

            // The no-result hint appears only when getDataCount() is below 2 and a non-empty
            // keyword has been typed. With no keyword it stays hidden whatever the count.
            if (getDataCount() < 2 && !StringUtil.isEmpty(keyword)) {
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
                    // Runs on every edit. Because the text is trimmed, input of only spaces counts
                    // as empty and hides the clear button.
                    keyword = s.toString().trim();
                    if (StringUtil.isEmpty(keyword)) {
                        clearButton.setVisibility(View.GONE);
                    } else {
                        clearButton.setVisibility(View.VISIBLE);
                    }

                    // debounce the search while typing
                    if (handler == null) {
                        // Built only once, inside whichever header holder first sees a text
                        // change, so its search() always reads that holder's keyword.
                        searchRunnable = new Runnable() {
                            @Override
                            public void run() {
                                search();
                            }
                        };
                        handler = new Handler();
                    }
                    // Removing the pending post before reposting keeps a single search scheduled:
                    // edits at 0 ms and 300 ms run one search at 800 ms with the latest keyword.
                    handler.removeCallbacks(searchRunnable);
                    handler.postDelayed(searchRunnable, 500);
                }
            });

            searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyboardUtil.hideKeyboard(searchEdit);
                    // The button and the keyboard's search action hide the keyboard and search at
                    // once instead of waiting out the 500 ms delay.
                    search();
                }
            });

            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting null empties the field, which fires afterTextChanged: the clear
                    // button hides and a search with an empty keyword is scheduled.
                    searchEdit.setText(null);
                }
            });

            searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // Only IME_ACTION_SEARCH is consumed; other actions return false, so the
                    // framework's default handling still applies.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        KeyboardUtil.hideKeyboard(searchEdit);
                        search();
                        handled = true;
                    }
                    return handled;
                }
            });
        }

        /**
         * Forwards the current keyword, which may be null or empty, to searchCallback; without a
         * callback nothing happens.
         */
        private void search() {
            if (searchCallback != null) {
                searchCallback.doSearch(keyword);
            }
        }
    }
}
