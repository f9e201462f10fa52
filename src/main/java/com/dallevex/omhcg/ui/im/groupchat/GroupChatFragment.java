/*
 * Runs the chat screen of one group: the message list, the text input with @-mention suggestions,
 * a horizontal grid of games to invite members to, and a top banner for the current game battle.
 * initViews reads the group id and type from the arguments and either joins a chat room (groupType
 * 2) or offers a join button. It then wires the input, game grid and chat list, and registers
 * listeners on the GroupDataManager and GroupGameManager singletons, which push new messages, send
 * states and battle changes into chatAdapter. onLoadData requests history pages of 200, loads the
 * game list and, outside chat rooms, fetches the members used for mention filtering. MyTextWatcher
 * tracks where the pending @ sits as the text changes, so suggestions follow the typed name and
 * deleted mention spans leave mentionUsers, whose uids sendText passes on with the message.
 */
package com.dallevex.omhcg.ui.im.groupchat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GetGroupMembersReq;
import com.dallevex.omhcg.hcg.GetGroupMembersRsp;
import com.dallevex.omhcg.hcg.GroupBattleData;
import com.dallevex.omhcg.hcg.GroupData;
import com.dallevex.omhcg.hcg.GroupInfo;
import com.dallevex.omhcg.hcg.GroupMemberInfo;
import com.dallevex.omhcg.hcg.GroupSystemNotice;
import com.dallevex.omhcg.hcg.JoinGroupRsp;
import com.dallevex.omhcg.hcg.SubChatRoomRsp;
import com.dallevex.omhcg.manager.GameListManager;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.manager.groupchat.GroupDataManager;
import com.dallevex.omhcg.model.db.dao.GroupAtDao;
import com.dallevex.omhcg.model.db.dao.GroupMsgDao;
import com.dallevex.omhcg.model.db.table.GroupMessage;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.GroupChatApi;
import com.dallevex.omhcg.presenter.GroupMsgPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.adapter.ChatAdapter;
import com.dallevex.omhcg.ui.adapter.GroupChatGameAdapter;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.KeyboardUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.GroupOperationPopupMenu;
import com.dallevex.omhcg.view.chatview.ChatListView;
import com.dallevex.omhcg.view.chatview.LoadStatus;
import com.welrenor.x.spedit.SpUtilKt;
import com.welrenor.x.spedit.view.SpXEditText;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.tuple.MutablePair;
import org.json.JSONArray;
import org.json.JSONObject;

import spedit.mention.MentionUser;

public class GroupChatFragment extends BaseFragment {


    /**
     * Tracks one pending @ in edit_text. atPosition is its index, or -1 when there is none, and
     * lastSearchText is the text typed after it. Each change either moves atPosition, closes the
     * suggestions, or refilters the members by that text.
     */
    class MyTextWatcher implements TextWatcher {
        int atPosition = -1;
        CharSequence lastSearchText;
        /**
         * True when the text was non-empty before the current change. afterTextChanged uses it so
         * the send button is refreshed only when the text moves between empty and non-empty.
         */
        boolean hasText;
        /**
         * Snapshot of the text taken before each change. onTextChanged reads the spans of removed
         * text from it, because by then the live text no longer holds them.
         */
        Editable editableCopy;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Taken on every change before it is applied, so it matches the text that the start
            // and before arguments of the following onTextChanged refer to.
            editableCopy = new Editable.Factory().newEditable(edit_text.getText());

            if (s != null && s.length() > 0) {
                hasText = true;
            } else {
                hasText = false;
            }

            LogUtils.tag("GroupChatFragment").d(StringUtils.formatString("onTextChanged s: %s, start : %d, after : %d, count : %d", s, start, after, count));
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Chat rooms (groupType 2) get no suggestions, and because the whole method returns
            // here they also get no mention-span cleanup.
            if (groupType == 2) {
                // 聊天室不需要输入联想
                return;
            }

            // At 1024 characters or more the suggestion list is closed and @ tracking is not
            // updated for this change.
            if (s.length() >= MAX_INPUT_LENGTH) {
                hideMemberList();
                return;
            }

            // at了
            if (count == 1 && "@".equals(s.subSequence(start, start + 1).toString())) {
                // A single typed @ starts a new mention, and the list opens with every member
                // because a null search text means no filter. Example: typing @ after "hi " gives
                // start 3 and count 1, so atPosition becomes 3.
                atPosition = start;
                lastSearchText = null;
                filterMembers(lastSearchText);
            } else if (atPosition > -1) {
                // Example of removal with atPosition 3. Deleting two characters at start 2 covers
                // index 3, so the mention is dropped. Deleting one character at start 0 shifts the
                // @ to 2. Deleting at start 5 keeps it and refilters by the text between the @ and
                // the cursor.
                if (before > 0) {
                    // 删除@的情况下,后续操作可能导致以下几种情况
                    // 1. @就在删除的字段里    (关闭提示即可)
                    // 2. @在删除的字段外, 且@在start右侧 (更新atPosition, 关闭提示即可)
                    // 3. @在删除的字段外, 且@在start左侧  (更新提示范围)
                    // 操作包括: 1. 删除, 2. 由删除操作产生的替换操作
                    if (start <= atPosition && (start + before) > atPosition) {
                        atPosition = -1;
                        lastSearchText = null;

                        // 关闭提示框
                        hideMemberList();
                    } else if (start < atPosition) {
                        atPosition -= before;

                        // 关闭提示框
                        hideMemberList();
                    } else {
                        int selectionStart = edit_text.getSelectionStart();
                        String string = s.subSequence(atPosition + 1, selectionStart).toString();
                        lastSearchText = string;
                        filterMembers(lastSearchText);
                    }
                } else { // 添加字符的情况下, 后续操作可能导致以下几种情况
                    // 1. @在添加字符的右侧 (更新atPosition, 关闭提示即可)
                    // 2. @在添加字符的左侧 (更新提示范围)
                    // 操作包括: 1. 普通输入 2. 粘贴 3. 其他产生替换的操作
                    if (start <= atPosition) {
                        // Example with atPosition 3: pasting two characters at start 1 moves the @
                        // to 5 and closes the list.
                        atPosition += count;

                        // 关闭提示框
                        hideMemberList();
                    } else {
                        // Example with atPosition 3: typing "a" at start 4 leaves the cursor at 5,
                        // so the search text is the "a" between index 4 and 5.
                        int selectionStart = edit_text.getSelectionStart();
                        // A cursor at or before the @ means the user is no longer typing the name,
                        // so the list closes.
                        if (selectionStart > atPosition) {
                            String string = s.subSequence(atPosition + 1, selectionStart).toString();
                            lastSearchText = string;
                            filterMembers(lastSearchText);
                        } else {
                            hideMemberList();
                        }
                    }
                }
            }

            // When characters are removed or replaced, any mention span lying in the removed range
            // of the old text is dropped from mentionUsers, so its uid is no longer sent.
            if (before > 0) {
                MentionUser[] spans = editableCopy.getSpans(start, start + before, MentionUser.class);
                LogUtils.tag(getClass().getName()).d("delete mentionUsers:" + spans.length);
                if (spans != null && spans.length > 0) {
                    for (MentionUser span : spans) {
                        mentionUsers.remove(span);
                        LogUtils.tag(getClass().getName()).d("delete mention user:" + span + ", atUsers size : " + mentionUsers.size());
                    }
                }
            }

            LogUtils.tag("GroupChatFragment").d(StringUtils.formatString("onTextChanged s: %s, start : %d, before : %d, count : %d", s, start, before, count));
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Calls updateSendButton only when the text was empty before the change or is empty
            // after it, so ordinary typing in non-empty text skips it.
            if (!hasText || s == null || s.length() < 1) {
                updateSendButton();
            }
        }

        /**
         * Returns how many characters the pending mention occupies before the cursor: the @ plus
         * the search text, or 0 when no @ lies left of the cursor. Example: atPosition 3,
         * lastSearchText "ab" and the cursor at 6 give 3. insertMention passes this on to
         * replaceSelection.
         */
        public int getMentionLength() {
            boolean show = edit_text.getSelectionStart() > atPosition && atPosition != -1;
            if (show) {
                return (lastSearchText != null ? lastSearchText.length() : 0) + 1;
            } else {
                return 0;
            }
        }

        /**
         * Forgets the pending @ and closes the suggestion list. Called after a mention is inserted
         * or a message is sent.
         */
        public void reset() {
            lastSearchText = null;
            atPosition = -1;
            hideMemberList();
        }
    }

    /**
     * Input length at which MyTextWatcher stops offering member suggestions.
     */
    private static final int MAX_INPUT_LENGTH = 1024;
    @Bind(R.id.chat_list)
    ChatListView chat_list;
    @Bind(R.id.edit_text)
    SpXEditText edit_text;
    @Bind(R.id.btn_send)
    ImageView btn_send;
    @Bind(R.id.game_list)
    RecyclerView game_list;
    @Bind(R.id.btn_more_msg)
    View btn_more_msg;
    @Bind(R.id.top_view)
    View top_view;
    @Bind(R.id.top_game_cover)
    ImageView top_game_cover;
    @Bind(R.id.top_game_invite_close)
    ImageView top_game_invite_close;
    @Bind(R.id.top_game_inviting)
    TextView top_game_inviting;
    @Bind(R.id.bottom_view)
    View bottom_view;
    @Bind(R.id.btn_join_group)
    View btn_join_group;
    @Bind(R.id.players)
    FrameLayout players;
    @Bind(R.id.rv_members)
    RecyclerView rv_members;
    @Bind(R.id.tv_at_num)
    TextView tv_at_num;
    @Bind(R.id.at_view)
    View at_view;

    /**
     * Group shown by this fragment. groupType 2 is handled as a chat room throughout, and
     * groupType 1 gets the membership check in initViews.
     */
    long groupId;
    int groupType;
    private long atCreateTime;
    GroupChatGameAdapter gameAdapter;

    public final String tag2 = "GroupChatFragment";
    /**
     * Next history page to load. At 0 the next load replaces the list, and higher values prepend
     * older pages. hasMore turns false once a page comes back empty.
     */
    int pageIndex = 0;
    boolean hasMore = true;
    /**
     * Last touch on the chat list in list coordinates. showMessageMenu adds the list's window
     * offset to these values.
     */
    float touchX;
    float touchY;
    GroupDataManager.Listener dataListener;
    GroupGameManager.GameInviteListener gameInviteListener;
    Disposable downloadDisposable;

    /**
     * Last touch on the chat list in screen coordinates, used to place the avatar popup and the
     * member menu.
     */
    float rawX;
    float rawY;

    List<GroupMemberInfo> members = new ArrayList<>();
    List<GroupMemberInfo> filteredMembers = new ArrayList<>();
    private MemAdapter memAdapter;
    private MyTextWatcher textWatcher;
    /**
     * Mentions inserted into the input, keyed by their span with the member uid as value. Spans
     * deleted from the text are removed, and sendText sends the values.
     */
    Map<MentionUser, Long> mentionUsers = new HashMap<>();

    ChatAdapter chatAdapter;
    GroupDataManager.ChatListener chatListener;
    /**
     * Adapter positions of messages that mention the current user, in load order. at_view jumps to
     * and removes the first one, and tv_at_num shows how many remain.
     */
    List<Integer> atMessagePositions = new ArrayList<>();
    int selfMemberType;
    /**
     * True while the banner shows a playMode 2 battle. In that mode, scrolling the list no longer
     * shows or hides the banner.
     */
    private boolean isMultiPlay = false;
    private GroupBattleData currentBattle = null;

    /**
     * Packs the group id and type into the arguments so initViews can read them, including after
     * the fragment is recreated.
     */
    public static GroupChatFragment newInstance(long groupId, int groupType) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        bundle.putInt("groupType", groupType);
        GroupChatFragment fragment = new GroupChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Switches the fragment to another group. It stores the new arguments and fields, restarts
     * paging at page 0 so the next history load replaces the list, then reloads.
     */
    public void updateGroup(long groupId, int groupType) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        bundle.putInt("groupType", groupType);
        this.groupId = groupId;
        this.groupType = groupType;
        this.setArguments(bundle);
        pageIndex = 0;
        hasMore = true;
        onLoadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // On leaving a chat room, the subscription call made on entry is repeated with 2 instead
        // of 1, and the reply is ignored.
        if (groupType == 2) {
            GroupMsgPresenter.subChatRoom2(groupId, 2, new CustomObserver<TafResponse<SubChatRoomRsp>>() {
                @Override
                public void handleResult(TafResponse<SubChatRoomRsp> response) {

                }
            });
        }
    }

    @Override
    protected void initViews() {
        // The arguments are read before any branch below, because groupType decides between
        // chat-room, join and plain handling.
        if (getArguments() != null) {
            groupId = getArguments().getLong("groupId");
            groupType = getArguments().getInt("groupType");
        }
        if (groupType == 2) {
            // 加群，订阅群并获取最近聊天记录
            GroupDataManager.getInstance().subChatRoom(groupId, 1, new CustomObserver<TafResponse<SubChatRoomRsp>>() {
                @Override
                public void handleResult(TafResponse<SubChatRoomRsp> response) {
                    // A success and code 806 both count as joined. Event 43 is posted, the member
                    // type is kept, and the recent room messages replace the list.
                    if (response.isSuccess() || response.getCode() == 806) {
                        EventBusUtil.sendEvent(43);
                        if (response.getData() != null) {
                            selfMemberType = response.getData().memberType;
                            if (!CollectionUtils.isEmpty(response.getData().chatRoomMsgList)) {
                                List<GroupMessage> list = new ArrayList<>();
                                List<GroupData> chatRoomMsgList = response.getData().chatRoomMsgList;
                                GroupData groupData;
                                for (int i = 0; i < chatRoomMsgList.size(); i++) {
                                    groupData = chatRoomMsgList.get(i);
                                    // Only messages whose toMsgType is above 0 are converted; the
                                    // rest are left out of the list.
                                    int type = GroupDataManager.toMsgType(groupData);
                                    if (type > 0) {
                                        list.add(GroupDataManager.getInstance().toGroupMessage(groupData, type));
                                    }
                                }
                                chatAdapter.replaceMessages(list);
                                chatAdapter.notifyDataSetChanged();
                                scrollToBottomDelayed();
                            }
                        }
                    } else if(response.getCode() == 802) {
                        // Code 802 shows the member-limit message and closes the screen. Code 816
                        // opens the dialog whose confirm button closes it. Other codes do nothing.
                        ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.group_member_limit));
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    } else if (response.getCode() == 816) {
                        showForbidDialog();
                    }
                }

                @Override
                public void showError(Throwable e) {
                    // Any transport error leaves the room unusable, so the screen closes after the
                    // toast.
                    ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.group_join_fail));
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });

        } else if (groupType == 1 && !GroupDataManager.getInstance().isInGroup(groupId)) {
            // 不是群成员
            bottom_view.setVisibility(View.GONE);
            // A regular group the user has not joined: the input bar is replaced by a join button
            // until the join succeeds.
            btn_join_group.setVisibility(View.VISIBLE);
            btn_join_group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupDataManager.getInstance().joinGroup(groupId, new CustomObserver<TafResponse<JoinGroupRsp>>() {
                        @Override
                        public void handleResult(TafResponse<JoinGroupRsp> response) {
                            // The reply can arrive after the fragment is detached, when its views
                            // must not be touched.
                            if(!isAdded()) {
                                return;
                            }
                            // Code 806 is handled like success. Codes 802 and 804 only show a
                            // message and keep the join button.
                            if (response.isSuccess() || response.getCode() == 806) {
                                // 加入聊天
                                bottom_view.setVisibility(View.VISIBLE);
                                btn_join_group.setVisibility(View.GONE);
                            } else if(response.getCode() == 802) {
                                ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.group_member_limit));
                            } else if(response.getCode() == 804) {
                                ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.group_chat_join_group_fail_in_blacklist));
                            }
                        }
                    });
                }
            });
        }
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btn_send doubles as the game button. updateSendButton selects it whenever there
                // is text, so a selected button sends and an unselected one toggles the game grid.
                if (btn_send.isSelected()) {
                    sendInput();
                } else {
                    // game_list's selected flag records whether the grid is open, independently of
                    // its visibility.
                    if (game_list.isSelected()) {
                        // 已经显示游戏列表,则隐藏
                        game_list.setSelected(false);
                        game_list.setVisibility(View.GONE);
                    } else {
                        TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_GAME_CLICK, "groupid", groupId + "");

                        game_list.setSelected(true);
                        // Both branches show the grid and scroll to the newest message. The
                        // keyboard branch hides the keyboard first so the grid takes its place.
                        if (KeyboardUtil.isKeyboardShown(getActivity())) {
                            // 隐藏键盘
                            KeyboardUtil.hideKeyboard(edit_text);
                            // 显示游戏列表
                            game_list.setVisibility(View.VISIBLE);
                            scrollToBottomDelayed();
                        } else {
                            // 键盘未显示, 直接显示游戏列表
                            game_list.setVisibility(View.VISIBLE);
                            scrollToBottomDelayed();
                        }
                    }
                }
            }
        });
        btn_more_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_more_msg.setVisibility(View.GONE);
                // The jump to count - 1 is only made on a non-empty list.
                if (chatAdapter.getItemCount() > 0) {
                    chat_list.scrollToPosition(chatAdapter.getItemCount() - 1);
                }
            }
        });
        top_game_invite_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks GroupGameManager to cancel its current battle; this handler does not
                // hide the banner itself.
                GroupGameManager.getInstance().cancelCurrentBattle();
            }
        });
        // Order matters here. setupAtView builds memAdapter, setupInput creates textWatcher and
        // setupChatList creates chatAdapter. registerListeners comes last because every callback
        // it installs writes into chatAdapter.
        setupAtView();
        setupInput();
        setupGameList();
        setupChatList();
        registerListeners();
    }

    private void setupAtView() {
        // Chat rooms get no member list and no @-me button, so memAdapter stays null for them.
        if (groupType != 2) {
            setupMemberList();

            // 有人@我
            UIUtil.applyClickEffect(at_view);
            at_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Takes the oldest recorded @-me position. On an empty list remove(0)
                        // throws, and the catch turns the tap into a no-op. A position outside the
                        // adapter is dropped without scrolling.
                        int messagePosition = atMessagePositions.remove(0);
                        if (messagePosition >= 0 && messagePosition < chatAdapter.getItemCount()) {
                            chat_list.scrollToPosition(messagePosition);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Fills the top banner for a battle and makes it the current one. Single-play (playMode 1)
     * shows only the game name. Multi-play (playMode 2) also draws the players' avatars, and it is
     * the only mode this method makes visible.
     */
    private void showBattleBanner(GroupBattleData data) {
        currentBattle = data;
        GlideImageLoader.loadCornerImageSized(top_game_cover, data.game.coverImage, 5, R.drawable.group_chat_img_game_default
                , false, false, false, false);
        if (data.game.playMode == 1) {
            top_game_inviting.setText(getString(R.string.group_chat_game_inviting, data.game.ename));
            players.setVisibility(View.GONE);

        } else if (data.game.playMode == 2) {
            // 更新头像
            top_game_inviting.setText(R.string.label_group_chat_top_hint_multi_game_waiting);
            players.setVisibility(View.VISIBLE);
            players.removeAllViews();
            int avatarSize = ScreenUtil.dip2px(32.0F);
            int avatarMargin = ScreenUtil.dip2px(20.0F);
            // Avatars are added from the last player to the first, each 20dp further from the
            // right edge, and later children draw on top. Example with 3 players: player 2 gets
            // margin 0, player 1 gets 20dp and player 0 gets 40dp. At 32dp wide, each avatar
            // overlaps its neighbour by 12dp, with player 0 leftmost and on top.
            for (int i = data.players.size() - 1 ; i >= 0; i--) {
                ImageView imageView = new ImageView(getActivity());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(avatarSize, avatarSize, Gravity.CENTER_VERTICAL | Gravity.END);
                params.setMarginEnd((data.players.size() - i - 1) * avatarMargin);
                imageView.setLayoutParams(params);
                players.addView(imageView);
                GlideImageLoader.loadCircleImage(imageView, data.players.get(i).avatarUrl, R.drawable.user_profile_default);
            }
        }
        // isMultiPlay follows whichever battle the banner shows last.
        isMultiPlay = data.game.playMode == 2;

        // Single-play visibility is left to the scroll handler and onInviteReceived.
        if (isMultiPlay && top_view.getVisibility() != View.VISIBLE) {
            UIUtil.showWithAnimation(top_view, 1, 1, 0, 1, 1.0F, 0.0F);
        }
    }

    @SuppressLint("CheckResult")
    private void registerListeners() {
        // Removing the previous listeners first keeps a second call from registering them twice.
        GroupDataManager.getInstance().removeListener(dataListener);
        GroupGameManager.getInstance().removeListener(gameInviteListener);
        GroupDataManager.getInstance().addListener(dataListener = new GroupDataManager.Listener() {
            @Override
            public void onMessage(GroupMessage msg) {
                chatAdapter.addMessage(msg);
            }

            @Override
            public void onSystemNotice(GroupSystemNotice systemNotice) {
                // System notice 27 about the current user sets member type 3, and notice 21 sets
                // type 2. Notices about other members are ignored.
                if (systemNotice.type == 27) {
                    if (systemNotice.member.uid == UserManager.getUserId()) {
                        selfMemberType = 3;
                    }
                } else if (systemNotice.type == 21) {
                    if (systemNotice.member.uid == UserManager.getUserId()) {
                        selfMemberType = 2;
                    }
                }
            }

            @Override
            public void onGroupJoined(GroupInfo info) {
                super.onGroupJoined(info);
            }
        });
        GroupDataManager.getInstance().setChatListener(chatListener = new GroupDataManager.ChatListener() {
            @Override
            public void onMessageStatusChanged(long targetGroupId, GroupMessage message) {
                // Each event carries the group it belongs to, and only this fragment's group
                // updates the list.
                if (GroupChatFragment.this.groupId != targetGroupId) {
                    return;
                }
                chatAdapter.updateMessage(message);
            }

            @Override
            public void onMessagesReceived(long targetGroupId, List<GroupMessage> messages) {
                if (GroupChatFragment.this.groupId != targetGroupId) {
                    return;
                }
                // New messages follow the reader only when the list is already at the bottom or
                // the keyboard is up. Otherwise the scroll position is kept, and once the list has
                // more than 10 items the more-messages button appears.
                if (isAtBottom(chat_list) || KeyboardUtil.isKeyboardShown(getActivity())) {
                    chatAdapter.appendMessages(messages);
                    chatAdapter.notifyDataSetChanged();
                    chat_list.scrollToPosition(chatAdapter.getItemCount() - 1);
                } else {
                    chatAdapter.appendMessages(messages);
                    chatAdapter.notifyDataSetChanged();
                    if (chatAdapter.getItemCount() > 10) {
                        btn_more_msg.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onMessageSending(long targetGroupId, GroupMessage message) {
                if (GroupChatFragment.this.groupId != targetGroupId) {
                    return;
                }
                // Same rule as onMessagesReceived, applied to a single outgoing message inserted
                // by addMessage.
                if (isAtBottom(chat_list) || KeyboardUtil.isKeyboardShown(getActivity())) {
                    chatAdapter.addMessage(message);
                    chat_list.scrollToPosition(chatAdapter.getItemCount() - 1);
                } else {
                    chatAdapter.addMessage(message);
                    if (chatAdapter.getItemCount() > 10) {
                        btn_more_msg.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        GroupGameManager.getInstance().addListener(gameInviteListener = new GroupGameManager.GameInviteListener() {

            @Override
            public void onInviteSending(GroupMessage message) {
                // A message with sendState 3 is updated in place, and any other state is added as
                // new. In both cases the list scrolls to the end after 120ms.
                if (message.sendState == 3) {
                    chatAdapter.updateMessage(message);
                } else {
                    chatAdapter.addMessage(message);
                }
                // 自动滚动到底部
                scrollToBottomDelayed();
            }

            @Override
            public void onInviteSent(GroupMessage message) {
                showBattleBanner(message.battleData);
            }

            @Override
            public void onInviteFailed(GroupMessage message) {
                chatAdapter.updateMessage(message);
            }

            @Override
            public void onBattleReleased(String battleId, Game game) {
                // The banner is hidden only when the released battle is the one it shows, but the
                // matching message is marked timed out in every case.
                if (currentBattle != null && TextUtils.equals(currentBattle.battleId, battleId)) {
                    currentBattle = null;

                    if (top_view.getVisibility() != View.GONE) {
                        UIUtil.hideWithAnimation(top_view, 1, 1, 1, 0, 1.0F, 0.0F);
                    }

                }
                chatAdapter.markBattleTimeout(battleId);
            }

            @Override
            public void onBattleJoined(GroupBattleData t) {
                if (currentBattle != null && TextUtils.equals(currentBattle.battleId, t.battleId)) {
                    currentBattle = null;

                    if (top_view.getVisibility() != View.GONE) {
                        UIUtil.hideWithAnimation(top_view, 1, 1, 1, 0, 1.0F, 0.0F);
                    }
                }
                chatAdapter.markBattleTimeout(t.battleId);
            }

            @Override
            public void onInviteReceived(GroupMessage message) {
                showBattleBanner(message.battleData);

                // Also shows the banner for single-play invites, which showBattleBanner alone
                // would leave hidden.
                if (top_view.getVisibility() != View.VISIBLE) {
                    UIUtil.showWithAnimation(top_view, 1, 1, 0, 1, 1.0F, 0.0F);
                }
            }

            @Override
            public void onBattleRemoved(String battleId) {
                if (currentBattle != null && TextUtils.equals(currentBattle.battleId, battleId)) {
                    currentBattle = null;

                    if (top_view.getVisibility() != View.GONE) {
                        UIUtil.hideWithAnimation(top_view, 1, 1, 1, 0, 1.0F, 0.0F);
                    }
                }

                chatAdapter.markBattleOver(battleId);
            }

            @Override
            public void onBattleChanged(GroupBattleData data) {
                chatAdapter.updateBattleData(data);
                // The banner is refreshed only while it is visible and showing this same battle.
                // The message row is updated regardless.
                if (top_view.getVisibility() == View.VISIBLE && currentBattle != null && TextUtils.equals(currentBattle.battleId, data.battleId)) {
                    showBattleBanner(data);
                }

            }
        });
    }

    private void setupChatList() {
        chat_list.setCallbackListener(new ChatListView.Listener() {
            @Override
            public void onLoadStatusChanged(LoadStatus status) {

            }

            @Override
            public void onLoadMore() {
                loadChatHistory();
            }

            @Override
            public void onReachBottom() {
                btn_more_msg.setVisibility(View.GONE);
            }

            @Override
            public void onScrolled(int firstVisibleItem, int lastVisibleItem) {
                // For single-play battles, the banner is hidden while the battle's message is on
                // screen and shown again once it scrolls out. Multi-play banners are left alone.
                // Nothing happens when GroupGameManager has no current battle.
                GroupBattleData battleData = GroupGameManager.getInstance().getCurrentBattle();
                if (battleData != null) {
                    if (chatAdapter.hasBattleInRange(battleData, firstVisibleItem, lastVisibleItem)) {
                        // 关闭顶部提示
                        if (!isMultiPlay && top_view.getVisibility() != View.GONE) {
                            UIUtil.hideWithAnimation(top_view, 1, 1, 1, 0, 1.0F, 0.0F);
                        }
                    } else {
                        // 打开顶部提示
                        if (!isMultiPlay && top_view.getVisibility() != View.VISIBLE) {
                            UIUtil.showWithAnimation(top_view, 1, 1, 0, 1, 1.0F, 0.0F);
                        }
                    }
                }
            }
        });
        chat_list.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Records every touch, in list and screen coordinates, before the children see it.
                // The popups opened by long-press and avatar taps are placed from these values.
                touchX = e.getX();
                touchY = e.getY();

                rawX = e.getRawX();
                rawY = e.getRawY();

                // Any touch on the list also closes the game grid, the keyboard and the member
                // suggestions.
                game_list.setSelected(false);
                game_list.setVisibility(View.GONE);

                if (KeyboardUtil.isKeyboardShown(getActivity())) {
                    KeyboardUtil.hideKeyboard(edit_text);
                }
                if (rv_members.getVisibility() == View.VISIBLE) {
                    rv_members.setVisibility(View.GONE);
                }

                // Returning false never claims the gesture, so scrolling and item clicks still
                // work.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        chat_list.setLayoutManager(layoutManager);
        chatAdapter = new ChatAdapter(groupId, new ChatAdapter.Listener() {
            @Override
            public void onMessageLongClick(GroupMessage message, int x, int y) {
                showMessageMenu(message, x, y);
            }

            @Override
            public void onAvatarLongClick(GroupMessage msg) {
                showMemberMenu(msg);
            }

            @Override
            public void onAvatarClick(GroupMessage msg) {
                showHeadPopup(msg);
            }

            @Override
            public void onCancelInviteClick(final GroupMessage message) {
                // Only invite messages of type 2 or 5 can be cancelled. With sendState 2 the
                // message is reset locally (state 0, gameStatus -2) and the list is redrawn.
                // Otherwise GroupGameManager cancels its battle.
                if (message.msgType == 2 || message.msgType == 5) {
                    if (message.sendState == 2) {
                        message.sendState = 0;
                        message.gameStatus = -2;
                        chatAdapter.notifyDataSetChanged();
                    } else {
                        GroupGameManager.getInstance().cancelMessageBattle(getActivity(), message, true, null);
                    }
                }
            }

            @Override
            public void onResendClick(GroupMessage message) {
                GroupDataManager.getInstance().resendMsg(message, groupType);
            }

            @Override
            public void onAtMeHandled(int position) {
                // Removes by value rather than by index, which is why the Integer wrapper is
                // needed, then refreshes the badge.
                atMessagePositions.remove(Integer.valueOf(position));
                updateAtCount();
            }
        });
        chat_list.setAdapter(chatAdapter);
    }

    private void showMemberMenu(GroupMessage msg) {
        // The menu opens only when the current user's member type is higher than the sender's,
        // e.g. type 3 over type 2, never for equal types. The member is rebuilt from the message's
        // fields because only the message is at hand.
        if (selfMemberType > msg.memberType) {
            GroupMemberInfo memberInfo = new GroupMemberInfo();
            memberInfo.avatarUrl = msg.avatarUrl;
            memberInfo.uid = msg.userId;
            memberInfo.faceFrame = msg.faceFrame;
            memberInfo.memberType = msg.memberType;
            memberInfo.nickName = msg.nickName;
            GroupOperationPopupMenu groupOperationPopupMenu = new GroupOperationPopupMenu((BaseActivity) getActivity(), groupId);
            groupOperationPopupMenu.setMenuMode(groupType);
            groupOperationPopupMenu.show(selfMemberType, memberInfo, false);
            groupOperationPopupMenu.showAt(chat_list, (int) rawX, (int) rawY);
        }
    }

    private void showHeadPopup(final GroupMessage msg) {
        // 计算位置
        int[] location = {0, 0};
        chat_list.getLocationInWindow(location);
        // The popup is placed at the raw screen position of the touch that opened it, taken from
        // the list's touch listener.
        int x = (int) rawX;
        int y = (int) rawY;

        final PopupWindow popup = new PopupWindow();
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.group_head_pop_win, null);

        View btn_view_detail = contentView.findViewById(R.id.btn_view_detail);
        View btn_at = contentView.findViewById(R.id.btn_at);

        // 计算布局大小
        int width = ScreenUtil.dip2px(130.0F);
        // Measuring with an exact 130dp width and an unspecified height gives the content's height
        // before it is shown, so the popup can be sized to fit.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = contentView.getMeasuredHeight();
        btn_view_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping your own avatar only closes the popup.
                if (msg.userId != UserManager.getUserId()) {
                    TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_AVITOR_CLICK, "res", "chat", "groupid", groupId + "");
                    PersonalHomeActivity.startWithoutIm(getActivity(), msg.userId);
                }
                popup.dismiss();
            }
        });
        btn_at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // If the user was typing @name, that text is replaced by the mention. reset then
                // closes the suggestions, and the keyboard is raised so typing can continue.
                insertMention(msg.userId, msg.nickName, textWatcher.getMentionLength());
                textWatcher.reset();
                if (!KeyboardUtil.isKeyboardShown(getActivity())) {
                    KeyboardUtil.showKeyboard(edit_text, getActivity());
                }
            }
        });

        popup.setContentView(contentView);
        popup.setWidth(width);
        popup.setHeight(height);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popup.showAtLocation(chat_list, Gravity.NO_GRAVITY, x, y);
    }

    private void showMessageMenu(final GroupMessage msg, int x, int y) {
        // 计算位置
        int[] location = {0, 0};
        chat_list.getLocationInWindow(location);
        // The x and y passed by the adapter are replaced by the last touch point moved into window
        // coordinates, then shifted 25dp up and left. Example: a touch at (100, 200) in a list at
        // window (0, 150) gives (100, 350) before the shift.
        x = (int) touchX + location[0];
        y = (int) touchY + location[1];
        // 调整位置
        x -= ScreenUtil.dip2px(25.0F);
        y -= ScreenUtil.dip2px(25.0F);
        final PopupWindow popup = new PopupWindow();
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_message_menu, null);

        View btn_copy = contentView.findViewById(R.id.btn_copy);

        View btn_delete = contentView.findViewById(R.id.btn_delete);
        View btn_report = contentView.findViewById(R.id.btn_report);
        View btn_save = contentView.findViewById(R.id.btn_save);
        btn_save.setVisibility(View.GONE);
        // 计算布局大小
        int width = ScreenUtil.dip2px(130.0F);
        // Report is hidden on your own messages, copy is hidden in chat rooms and on any message
        // whose msgType is not 1, and save is always hidden.
        if (msg.userId == UserManager.getUserId()) {
            // 自己, 不能举报自己
            btn_report.setVisibility(View.GONE);
        }
        if (groupType == 2 || msg.msgType != 1) {
            btn_copy.setVisibility(View.GONE);
        }
        contentView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = contentView.getMeasuredHeight();

        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                copyToClipboard(msg.value);
            }
        });
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // A message with id 0 is removed only from the adapter; any other message is also
                // deleted through GroupMsgDao.
                if (msg.id != 0) {
                    GroupMsgDao.getInstance().deleteMessage(msg);
                }
                chatAdapter.removeMessage(msg);
            }
        });
        btn_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                reportMessage(msg);
            }
        });

        popup.setContentView(contentView);
        popup.setWidth(width);
        popup.setHeight(height);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popup.showAtLocation(chat_list, Gravity.TOP | Gravity.START, x, y);
    }

    private void reportMessage(GroupMessage msg) {
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_REPORT_PEER, "type", "chatgroup", "roomId", msg.groupId + "");
        Activity activity = getActivity();
        // Unless the host is a BaseActivity, only the tracking event above happens.
        if (activity instanceof BaseActivity) {
            String peerMsgSnapshot = "";
            // The snapshot holds the text messages among those returned by getMessagesBefore(msg,
            // 4), as {uid, content, type 4} objects packed without gaps. Example: four messages
            // with an image second give a three-element array at indices 0 to 2. On any JSON error
            // the snapshot stays empty.
            List<GroupMessage> messages = chatAdapter.getMessagesBefore(msg, 4);
            if (messages != null) {
                try {
                    JSONArray jsonArray = new JSONArray();
                    int jsonArrayIndex = 0;
                    for (int i = 0; i < messages.size(); i++) {
                        GroupMessage chatMsg = messages.get(i);
                        if (chatMsg.msgType == 1) { // 只统计文本消息
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("uid", chatMsg.userId);
                            jsonObject.put("content", chatMsg.value);
                            jsonObject.put("type", 4);
                            jsonArray.put(jsonArrayIndex, jsonObject);
                            jsonArrayIndex++;
                        }
                    }
                    peerMsgSnapshot = jsonArray.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only text messages reach the server, while the success toast below is shown for
            // every type.
            if (msg.msgType == 1) {
                // 只有文本消息举报才走接口
                UserClient.reportContentWithContext((BaseActivity) activity, msg.userId, 4, msg.value, peerMsgSnapshot, new CustomObserver<TafResponse<JceStruct>>() {
                    @Override
                    public void handleResult(TafResponse<JceStruct> jceStructTafResponse) {

                    }
                });
            }
            ToastUtil.showToast2(R.string.user_report_success);
        }
    }

    private void copyToClipboard(String msgStr) {
        // The android.text ClipboardManager used here takes plain text through setText.
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(msgStr);
    }

    private void sendInput() {
        // Sending is throttled by the manager's timer. A busy timer shows a too-fast toast and
        // keeps the text.
        if (!GroupDataManager.getInstance().isTimerIdle()) {
            ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.group_chatroom_send_too_fast));
            return;
        }
        // Whitespace-only input is ignored. Otherwise the trimmed text is sent, the field is
        // cleared and the button switches back to the game icon.
        if (edit_text.getText().toString().trim().length() > 0) {
            sendText(edit_text.getText().toString().trim());
            edit_text.setText(null);
            updateSendButton();
        }
    }

    private void sendText(String text) {
        // Guests in a chat room get a login prompt instead of sending.
        if (UserManager.isGuest() && groupType == 2) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity == null) {
                return;
            }
            GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_CHAT_IN_CHATROOM.id);
            GuestLoginManager.getInstance().showImproveLoginDialogWithText(baseActivity, new ClickFilter(), R.string.login_to_send_group_chat);
        } else {
            // Only the uids of mentions still present in the text go with the message. The map and
            // the @ tracking are then cleared for the next message.
            GroupDataManager.getInstance().sendTextMsg(groupId, groupType, text, mentionUsers.values());
            mentionUsers.clear();
            textWatcher.reset();
        }
    }

    private void setupGameList() {
        // Two rows scroll horizontally, so items fill columns top to bottom: positions 0 and 1
        // form column 0, and position p sits in column p / 2.
        game_list.setLayoutManager(new GridLayoutManager(getActivity(), 2, LinearLayoutManager.HORIZONTAL, false));
        final int space = ScreenUtil.dip2px(4.0F);
        game_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildLayoutPosition(view);
                int itemCount = state.getItemCount();
                int lastLine = itemCount - 1;
                // The first column gets 15dp at its start and the last column 15dp at its end.
                // Example with 5 items: lastLine is 4, so only position 4 is in the last column;
                // with 6 items, positions 4 and 5 are. With one or two items the first-column
                // branch wins and no end margin is added.
                if (pos == 0 || pos == 1) {
                    outRect.left = ScreenUtil.dip2px(15.0F);
                    outRect.right = space;
                    outRect.top = space;
                    outRect.bottom = space;
                } else if (pos / 2 == lastLine / 2) { // 最后一列, 多一个margin
                    outRect.right = ScreenUtil.dip2px(15.0F);
                    outRect.left = space;
                    outRect.top = space;
                    outRect.bottom = space;
                } else {
                    outRect.right = space;
                    outRect.left = space;
                    outRect.top = space;
                    outRect.bottom = space;
                }
            }
        });
        game_list.setAdapter(gameAdapter = new GroupChatGameAdapter(new GroupChatGameAdapter.Listener() {
            @Override
            public void onGameClick(Game game) {
                // Games with status 3 show the toast_off_game message instead of sending an
                // invite.
                if (game.status == 3) {
                    ToastUtil.showToast2(R.string.toast_off_game);
                    return;
                }
                // The tracked res value is "2" for multi-play games and "1" for all others.
                TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_GAME_INVITE, "gameId", game.gameId + "", "groupid", groupId + "", "res", game.playMode == 2 ? "2" : "1");

                inviteGame(game);
            }
        }, 0));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupInput() {
        // Chat rooms cancel the send timer on entry and disable text selection in the input.
        if (groupType == 2) {
            GroupDataManager.getInstance().cancelTimer();
            UIUtil.disableTextSelection(edit_text);
        }
        edit_text.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger up the game grid closes so the keyboard can take its place. Returning
                // false lets the field handle the touch itself.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    game_list.setSelected(false);
                    game_list.setVisibility(View.GONE);
                    updateSendButton();
                    scrollToBottomDelayed();
                }
                return false;
            }
        });
        // textWatcher is created here and used by insertMention and sendText, so this must run
        // before any mention or send.
        edit_text.addTextChangedListener(textWatcher = new MyTextWatcher());
    }

    private void setupMemberList() {
        rv_members.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv_members.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The first and last member rows get 10dp extra at the top and bottom of the list.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ScreenUtil.dip2px(10.0F);
                }

                if (parent.getChildAdapterPosition(view) == memAdapter.getItemCount() - 1) {
                    outRect.bottom = ScreenUtil.dip2px(10.0F);
                }
            }
        });
        rv_members.setAdapter(memAdapter = new MemAdapter());
    }

    /**
     * Records the mention with its uid, then replaces the @ and search text before the cursor
     * (mentionLength characters) with the mention's spannable text.
     */
    private void insertMention(long uid, String nickName, int mentionLength) {
        MentionUser mentionUser = new MentionUser(nickName);
        mentionUsers.put(mentionUser, uid);
        LogUtils.tag(getClass().getName()).d("replace atUsers length:" + mentionUsers.size());

        SpUtilKt.replaceSelection(edit_text.getText(), mentionUser.getSpannableString(), mentionLength);
    }

    private void hideMemberList() {
        rv_members.setVisibility(View.GONE);
    }

    /**
     * A null name shows all members. Otherwise a case-insensitive substring match on nickName
     * builds a new list. The list is shown even when nothing matches.
     */
    private void filterMembers(CharSequence nickname) {
        if (nickname == null) {
            filteredMembers.clear();
            filteredMembers.addAll(members);
        } else {
            List<GroupMemberInfo> list = new ArrayList<>();

            for (GroupMemberInfo memberInfo : members) {
                if (memberInfo.nickName.toLowerCase().contains(nickname.toString().toLowerCase())) {
                    list.add(memberInfo);
                }
            }
            filteredMembers = list;
        }
        if (filteredMembers.size() > 0) {

            // The @all row (uid -999) goes first only when some member matched and the user is
            // type 3, or type 2 while atCreateTime is below managerAtTimes or managerAtTimes
            // equals -99. Example: a type-2 user with 2 @all today and managerAtTimes 3 sees the
            // row; after the third @all it is gone.
            if (selfMemberType == 3
                    || (selfMemberType == 2 && (atCreateTime < GroupDataManager.getInstance().managerAtTimes || GroupDataManager.getInstance().managerAtTimes == -99))) {
                GroupMemberInfo atAll = new GroupMemberInfo();
                atAll.uid = -999L;
                atAll.nickName = BaseApp.getInstance().getString(R.string.at_all);
                filteredMembers.add(0, atAll);
            }
        }
        memAdapter.notifyDataSetChanged();

        rv_members.setVisibility(View.VISIBLE);
    }

    private void scrollToBottomDelayed() {
        // The 120ms delay lets the list lay out after keyboard or grid changes before jumping to
        // the last item. The isAdded check skips the jump if the fragment has left in the
        // meantime.
        chat_list.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                chat_list.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }, 120);
    }

    /**
     * True when the last adapter item is at least partly visible and the list is not scrolling. An
     * empty list reports -1 on both sides of the comparison, so it counts as at the bottom when
     * idle.
     */
    public static boolean isAtBottom(RecyclerView view) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int scrollState = view.getScrollState();
        LogUtils.tag("sss").d("lastVisibleItemPosition:" + lastVisibleItemPosition + ", totalItemCount:" + totalItemCount);
        return (lastVisibleItemPosition == totalItemCount - 1)
                && (scrollState == RecyclerView.SCROLL_STATE_IDLE);
    }

    private void updateSendButton() {
        // The selected state set here is what btn_send's click handler reads to choose between
        // sending and opening the game grid.
        if (edit_text.getText().length() < 1) {
            btn_send.setSelected(false);
            btn_send.setImageResource(R.drawable.group_chat_game_selector);
        } else {
            btn_send.setSelected(true);
            btn_send.setImageResource(R.drawable.ic_input_bar_send_selector);
        }
    }

    private void disposeDownload() {
        // Cancels a running game download. Called before starting a new download and on destroy.
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
            downloadDisposable = null;
        }
    }

    private void inviteGame(final Game game) {
        // 未下载游戏的话，下载完了再邀请
        final GameInfoManager gameInfoManager = GameInfoManager.getInstance();
        // A game not yet available is downloaded first, replacing any download still running.
        // Progress values are ignored, a failure shows a toast, and on completion the invite is
        // sent if the fragment is still added. The download stops when the fragment is destroyed.
        if (!gameInfoManager.isAvailable(game)) {
            disposeDownload();
            downloadDisposable = gameInfoManager.downloadGame(game)
                    .compose(this.<MutablePair<Long, Long>>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MutablePair<Long, Long>>() {
                        @Override
                        public void accept(MutablePair<Long, Long> longLongMutablePair) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtil.showToast3(
                                    String.format(getString(R.string.toast_message_game_download_failed), game.ename));
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            if (!isAdded()) {
                                return;
                            }
                            sendGameInvite(game);
                        }
                    });
        } else {
            sendGameInvite(game);
        }
    }

    private void sendGameInvite(Game game) {
        game_list.setVisibility(View.GONE);
        // The grid closes for any game, but only playMode 1 and 2 games send an invite.
        if (game.playMode == 1) {
            GroupGameManager.getInstance().sendGameInvite(groupId, game, "");
        } else if (game.playMode == 2) {
            GroupGameManager.getInstance().sendGameInvite(groupId, game, "");
        }
    }

    @Override
    protected void onLoadData() {
        // Each loader checks its own preconditions: history stops for chat rooms or when no pages
        // remain, games load only once, and members are skipped for chat rooms.
        loadChatHistory();
        loadGameList();
        loadGroupMembers();
    }

    @SuppressLint("CheckResult")
    private void loadGroupMembers() {
        if (groupType == 2) {
            return;
        }
        GetGroupMembersReq getGroupMembersReq = new GetGroupMembersReq();
        getGroupMembersReq.setGroupId(groupId);
        getGroupMembersReq.setTId(UserManager.getUserIdModel());
        RetrofitManager.getInstance().create(GroupChatApi.class)
                .getGroupMembers(getGroupMembersReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<TafResponse<GetGroupMembersRsp>>() {
                    @Override
                    public void accept(TafResponse<GetGroupMembersRsp> rspTafResponse) throws Exception {
                        // A non-empty successful reply replaces members. The current user's entry
                        // gives selfMemberType and is removed, so you cannot mention yourself. The
                        // loop breaks right after the removal, so the iterator is never advanced
                        // over the changed list.
                        if (rspTafResponse.isSuccess()) {
                            if (rspTafResponse.getData() != null && !CollectionUtils.isEmpty(rspTafResponse.getData().list)) {
                                members = rspTafResponse.getData().list;
                                for (GroupMemberInfo memberInfo:members) {
                                    if (memberInfo != null && memberInfo.uid == UserManager.getUserId()) {
                                        selfMemberType = memberInfo.memberType;
                                        members.remove(memberInfo);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
        // Separately, on an io thread, the count of @ records for this group since the start of
        // today is read into atCreateTime.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                atCreateTime = GroupAtDao.getInstance().countAtSince(groupId, DateTime.getTodayStartMillis());
                LogUtils.tag("GroupChatFragment").d("at.createTime atAllContUsed : " + atCreateTime);
            }
        });
    }

    private void loadChatHistory() {
        if (!hasMore || groupType == 2) {
            // 聊天室不需要获取最近消息
            return;
        }
        // Requests pages of 200 messages, with pageIndex choosing the page.
        GroupMsgPresenter.loadGroupMessages(this, groupId, pageIndex, 200,
                new CustomObserver<List<GroupMessage>>() {
                    @Override
                    public void handleResult(List<GroupMessage> msgs) {
                        if (msgs != null && msgs.size() > 0) {
                            // The first page replaces the list and jumps to its end. Indices of
                            // messages marked isAtMe are kept as positions, and the badge appears
                            // after 500ms.
                            if (pageIndex == 0) {
                                chatAdapter.replaceMessages(msgs);
                                chatAdapter.notifyDataSetChanged();
                                chat_list.scrollToPosition(chatAdapter.getItemCount() - 1);
                                for (int i = 0, len = msgs.size(); i < len; i++) {
                                    GroupMessage msg = msgs.get(i);
                                    if (msg.isAtMe) {
                                        atMessagePositions.add(i);
                                    }
                                }
                                if (!CollectionUtils.isEmpty(atMessagePositions)) {
                                    // 延迟一些显示at
                                    AndroidSchedulers.mainThread()
                                            .scheduleDirect(new Runnable() {
                                                @Override
                                                public void run() {
                                                    updateAtCount();
                                                }
                                            }, 500, TimeUnit.MILLISECONDS);
                                }
                            } else {
                                // 之前的at都清除掉
                                atMessagePositions.clear();
                                // Prepending shifts every position, so the recorded @-me positions
                                // are dropped and the badge is hidden.
                                updateAtCount();
                                chatAdapter.prependMessages(msgs);
                                // After prepending, position msgs.size() holds the message that
                                // was first before. The next line keeps it 75dp from the top, so
                                // the view does not jump.
                                chatAdapter.notifyDataSetChanged();
                                ((LinearLayoutManager) chat_list.getLayoutManager()).scrollToPositionWithOffset(msgs.size(), ScreenUtil.dip2px(75.0F));
                            }
                            // Any non-empty page moves on to the next one. An empty or null result
                            // ends paging until updateGroup sets hasMore again.
                            hasMore = true;
                            pageIndex++;
                        } else {
                            hasMore = false;
                        }
                    }

                    @Override
                    public void showError(Throwable e) {
                        // On error the list is only redrawn. pageIndex and hasMore stay unchanged,
                        // so the next load asks for the same page.
                        chatAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void updateAtCount() {
        if (CollectionUtils.isEmpty(atMessagePositions)) {
            at_view.setVisibility(View.GONE);
        } else {
            at_view.setVisibility(View.VISIBLE);
            tv_at_num.setText(String.valueOf(atMessagePositions.size()));
        }
    }

    @SuppressLint("CheckResult")
    private void loadGameList() {
        // Games load only while the grid is empty, so updateGroup does not refetch them.
        if (gameAdapter.getItemCount() > 0) {
            return;
        }
        GameListManager.getInstance().getGames()
                .compose(this.<List<Game>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<List<Game>>() {
                    @Override
                    public void accept(List<Game> games) throws Exception {
                        if (games == null || games.size() < 1) {
                            return;
                        }
                        List<Game> gamesToShow = new ArrayList<>();
                        for (Game game : games) {
                            // Keeps games whose gameMode is not 2 and whose playMode is 1 or 2,
                            // the modes sendGameInvite handles.
                            if (game.gameMode != 2) {
                                if (game.playMode == 1 || game.playMode == 2) {
                                    gamesToShow.add(game);
                                }
                            }
                        }
                        gameAdapter.setGames(gamesToShow);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes what registerListeners added and stops a pending download.
        GroupDataManager.getInstance().clearChatListener();
        GroupDataManager.getInstance().removeListener(dataListener);
        GroupGameManager.getInstance().removeListener(gameInviteListener);
        disposeDownload();
    }

    /**
     * Hides the soft keyboard for edit_text if it is shown; meant for callers outside this class.
     */
    public void hideKeyboard() {
        if (KeyboardUtil.isKeyboardShown(getActivity())) {
            KeyboardUtil.hideKeyboard(edit_text);
        }
    }

    class MemAdapter extends RecyclerView.Adapter {
        public static final int VIEW_TYPE_ALL = 1;
        public static final int VIEW_TYPE_MEMBER = 2;


        @Override
        public int getItemViewType(int position) {
            // Only position 0 can be the @all row, which is recognised by uid -999.
            if (position == 0) {
                if (filteredMembers.get(position).uid == -999) {
                    return VIEW_TYPE_ALL;
                }
            }
            return VIEW_TYPE_MEMBER;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_ALL) {
                return new MemAllHV(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_chat_mem_choose_item_all, parent, false));
            } else {
                return new MemHV(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_chat_mem_choose_item, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            GroupMemberInfo memberInfo = filteredMembers.get(position);
            if (getItemViewType(position) == VIEW_TYPE_ALL) {
                MemAllHV memAllHV = (MemAllHV) holder;
                // The count in brackets is filteredMembers.size(), which includes this row.
                memAllHV.nameView.setText(StringUtils.formatString("%s(%d)", memberInfo.nickName, filteredMembers.size()));
            } else {
                MemHV memHV = (MemHV) holder;
                memHV.nameView.setText(memberInfo.nickName);

                // The decoration image is shown only when the member has a faceFrame. Otherwise it
                // is set INVISIBLE, so the row keeps its layout.
                if (TextUtils.isEmpty(memberInfo.faceFrame)) {
                    memHV.beautifyView.setVisibility(View.INVISIBLE);
                } else {
                    GlideImageLoader.loadImage(memHV.beautifyView, UserManager.getFaceFrame());
                    memHV.beautifyView.setVisibility(View.VISIBLE);
                }
                GlideImageLoader.loadAvatar(memHV.avatarView, memberInfo.avatarUrl, R.drawable.user_white_profile_default);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    final GroupMemberInfo filteredMemberInfo = filteredMembers.get(position);
                    // When a type-2 member picks @all, an @ record is stored on an io thread and
                    // atCreateTime is raised, so the check in filterMembers sees it.
                    if (filteredMemberInfo.uid == -999) {
                        Schedulers.io().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                // 普通管理员
                                if (selfMemberType == 2) {
                                    atCreateTime++;
                                    GroupAtDao.getInstance().insertAt(groupId);
                                }
                            }
                        });
                    }
                    // Both kinds of row then insert the mention over the typed @text and close the
                    // suggestions.
                    insertMention(filteredMemberInfo.uid, filteredMemberInfo.nickName, textWatcher.getMentionLength());
                    textWatcher.reset();
                }
            });
        }

        @Override
        public int getItemCount() {
            return filteredMembers == null ? 0 : filteredMembers.size();
        }
    }

    /**
     * Holds the name, avatar and decoration image of one member row.
     */
    class MemHV extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView avatarView;
        ImageView beautifyView;

        public MemHV(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            avatarView = itemView.findViewById(R.id.iv_profile);
            beautifyView = itemView.findViewById(R.id.iv_beautify);
        }
    }

    class MemAllHV extends RecyclerView.ViewHolder {
        TextView nameView;

        public MemAllHV(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_chat;
    }

    /**
     * Shown for join code 816, and confirming closes the whole activity. Nothing is shown once the
     * fragment has no activity.
     */
    private void showForbidDialog() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.dialogTransparent);
        dialog.setContentView(R.layout.group_forbid_tip_dialog);
        dialog.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog.show();
    }

}
