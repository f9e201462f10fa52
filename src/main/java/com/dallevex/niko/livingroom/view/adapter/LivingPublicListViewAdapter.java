/*
 * Feeds a RecyclerView with a live room's public message list, turning each LivingRoomMessageEvent
 * into one of many row layouts. The constructor subscribes to the room-info stream. On each
 * emission with a non-zero anchor id, it swaps in that room's message list from LivingRoomManager
 * and prepends a greeting row. getItemViewType maps event.type to a view-type constant,
 * onCreateViewHolder inflates the holder for it, and onBindViewHolder binds the event and passes
 * on the listeners the caller stored through the setters. insertMessage, reached through
 * addMessage, trims the head of the list, notifies the inserted row and keeps the view at the
 * bottom while autoScroll is set; replaceLastMessage and updateLastMessage rewrite the last row
 * with a payload for a partial rebind.
 */
package com.dallevex.niko.livingroom.view.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.view.OnNickNameClickByPubMsgListener;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.AnchorShareViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.AudioPKStartViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.AudioPKTeamStartViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingAudioRoomDiceResultViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingAudioRoomGameResultViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingRoomAudioAddMarkViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingRoomAudioStateViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingRoomBuyVipViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingRoomChatViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingRoomFollowAnchorViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingRoomGameCenterResultViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingRoomGiftViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingRoomNobleViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingRoomRankTopViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingRoomRankUpGuestViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingRoomRankUpViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingRoomShareInfoViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingRoomSystemForbidViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingRoomSystemMsgViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingRoomWinningViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.NikoLivingRoomBurstBonusHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.NikoLivingRoomFocusViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.NikoLivingRoomFriendLivingViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.NikoLivingRoomFriendStartLivingViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.NikoLivingRoomRankTop1ViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.NikoLivingRoomSayHiViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.NikoLivingRoomSendFlyGiftViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.NikoLivingRoomSubscribeRoomViewHolder;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.MessageNotice;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import huya.com.libcommon.http.udb.bean.UserInfoBean;
import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.functions.Consumer;

import java.util.LinkedList;
import java.util.List;

/**
 * Lint's leaked-subscription check is silenced for the class; the one subscription it makes is
 * ended by RxLifecycleAndroid.bindView when the RecyclerView detaches from its window.
 */
@SuppressLint("RxLeakedSubscription")
public class LivingPublicListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; they are
     * local to the adapter and do not equal the event.type values that select them (event type 7
     * gives 3, event type 20 gives 15).
     */
    private static final int VIEW_TYPE_CHAT = 1;
    private static final int VIEW_TYPE_FOLLOW_ANCHOR = 3;

    private static final int VIEW_TYPE_SYSTEM_MSG = 4;
    private static final int VIEW_TYPE_SYSTEM_FORBID = 5;
    private static final int VIEW_TYPE_RANK_TOP = 6;
    private static final int VIEW_TYPE_RANK_UP = 7;
    private static final int VIEW_TYPE_RANK_UP_GUEST = 8;
    private static final int VIEW_TYPE_WINNING = 9;
    private static final int VIEW_TYPE_SAY_HI = 10;
    private static final int VIEW_TYPE_SEND_FLY_GIFT = 11;
    private static final int VIEW_TYPE_SYSTEM_MSG_12 = 12;
    private static final int VIEW_TYPE_FRIEND_LIVING = 13;
    private static final int VIEW_TYPE_FRIEND_START_LIVING = 14;
    private static final int VIEW_TYPE_FOLLOW_ANCHOR_15 = 15;
    private static final int VIEW_TYPE_SYSTEM_MSG_16 = 16;
    private static final int VIEW_TYPE_SYSTEM_MSG_17 = 17;
    private static final int VIEW_TYPE_SHARE_INFO = 18;
    private static final int VIEW_TYPE_BROADCAST_AWARD = 19;
    private static final int VIEW_TYPE_BUY_VIP = 21;
    private static final int VIEW_TYPE_BURST_BONUS = 22;
    /**
     * From here on the trailing N is the event.type that getItemViewType maps to the constant,
     * e.g. event type 3 yields VIEW_TYPE_GIFT, whose value is 29.
     */
    private static final int VIEW_TYPE_AUDIO_STATE = 23; //N = 25
    private static final int VIEW_TYPE_AUDIO_ADD_MARK = 24; //N = 26
    private static final int VIEW_TYPE_DICE_RESULT = 25; //N = 28
    private static final int VIEW_TYPE_AUDIO_PK_START = 26; //N = 29
    private static final int VIEW_TYPE_AUDIO_PK_TEAM_START = 27; //N = 30
    private static final int VIEW_TYPE_ANCHOR_SHARE = 28; //N = 31
    private static final int VIEW_TYPE_GIFT = 29; //N = 3
    private static final int VIEW_TYPE_GAME_RESULT = 30; //N = 32
    private static final int VIEW_TYPE_RANK_TOP1 = 31; //N = 33
    private static final int VIEW_TYPE_SUBSCRIBE = 33; //N = 39
    private static final int VIEW_TYPE_GAME_CENTER = 34; //N = 40

    /**
     * Rows in display order, index 0 at the top. The whole list is replaced by
     * LivingRoomManager.getRoomMessages for the room on each accepted room-info emission, and
     * later inserts go into whatever list that call returned; insertMessage keeps it at about 300
     * entries.
     */
    private LinkedList<LivingRoomMessageEvent> messages = new LinkedList<>();
    /**
     * Cast from the RecyclerView's layout manager in the constructor, so a LinearLayoutManager
     * must already be set before the adapter is built; insertMessage scrolls through it with a
     * zero offset.
     */
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Read on each room-info emission to choose the greeting text; it starts from
     * LivingRoomManager.checkIsOwnRoom and can be overwritten by setOwnRoom.
     */
    private boolean ownRoom;
    /**
     * Passed to the say-hi and focus holders on every bind; null until setSourceText is called.
     */
    private String sourceText;
    /**
     * Whether new rows pull the list to the bottom. scrollToBottom sets it to true, and so does a
     * self-sent chat in insertMessage; only setAutoScroll sets it to false.
     */
    private Boolean autoScroll = true;
    /**
     * The listener fields below are read inside onBindViewHolder, so a listener set after rows are
     * bound reaches only rows bound later.
     */
    private OnNickNameClickByPubMsgListener nickNameClickListener;
    private OnScrollToBottomListener scrollListener;
    private LivingRoomChatViewHolder.OnSenderClickListener senderClickListener;
    private View.OnClickListener friendLivingClickListener;
    private NikoLivingRoomFriendStartLivingViewHolder.Listener friendStartListener;
    private AnchorShareViewHolder.OnShareClickListener shareClickListener;
    private LivingRoomGameCenterResultViewHolder.OnOpenGameCenterListener openGameCenterListener;

    /**
     * Stores the view and layout manager, takes the initial own-room flag, then listens for room
     * info for as long as the view stays attached.
     */
    @SuppressLint("CheckResult")
    public LivingPublicListViewAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.ownRoom = LivingRoomManager.getInstance().checkIsOwnRoom();
        LivingRoomManager.getInstance().getRoomInfoProperty()
                .compose(RxLifecycleAndroid.bindView(recyclerView))
                .subscribe(new Consumer<LiveRoomRsp>() {
                    @Override
                    public void accept(LiveRoomRsp roomInfo) throws Exception {
                        // An anchor id of 0 is skipped: the current list and rows are left
                        // untouched and no greeting is added.
                        if (roomInfo.getLAnchorId() == 0) {
                            return;
                        }
                        // Switches to the stored list for room lId and redraws everything before
                        // the greeting is added, so the greeting's insert notification is counted
                        // against the new list.
                        messages = LivingRoomManager.getInstance().getRoomMessages(roomInfo.lId);
                        notifyDataSetChanged();
                        // Type 1 makes getItemViewType choose VIEW_TYPE_SYSTEM_MSG, so the
                        // greeting is drawn as a system row.
                        LivingRoomMessageEvent event = new LivingRoomMessageEvent();
                        event.type = 1;
                        event.messageNotice = new MessageNotice();
                        if (!ownRoom) {
                            // A visitor sees the owner tag from LivingRoomManager when it is
                            // non-empty; otherwise the enter-room string is formatted with the
                            // anchor name.
                            if (TextUtils.isEmpty(LivingRoomManager.getInstance().getOwnerTag())) {
                                event.messageNotice.sContent = String.format(ResourceUtils.getString(R.string.enter_livingroom_system_info), roomInfo.getSAnchorName());
                            } else {
                                event.messageNotice.sContent = LivingRoomManager.getInstance().getOwnerTag();
                            }

                        } else {
                            // In the user's own room the fixed welcome string is used instead.
                            event.messageNotice.sContent = ResourceUtils.getString(R.string.welcome_to_livestream);
                        }
                        // first=true puts the greeting at index 0, above messages already held.
                        // The start value only matters for self-sent chats, and a type 1 event is
                        // never one, so the scroll here depends on autoScroll alone.
                        insertMessage(event, true, 0);
                    }
                }, new Consumer<Throwable>() {
                    // An error terminates the Rx stream, so no later room-info emission reaches
                    // this adapter after one failure.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // errors are ignored
                    }
                });
    }

    /**
     * Affects only greetings built on later room-info emissions; greeting rows already in the list
     * keep their text.
     */
    public void setOwnRoom(boolean own) {
        this.ownRoom = own;
    }

    /**
     * Takes effect at the next bind of say-hi or focus rows; rows already on screen are not
     * refreshed.
     */
    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }


    /**
     * Each event type is tested once, so the order of the checks does not change the result. Types
     * 1, 15, 34, 36 and 38 share the system-message row, and any type not listed, such as 2, falls
     * through to the chat row.
     */
    @Override
    public int getItemViewType(int position) {
        LivingRoomMessageEvent event = messages.get(position);
        if (event.type == 7) {
            return VIEW_TYPE_FOLLOW_ANCHOR;
        }
        if (event.type == 1 || event.type == 36 || event.type == 34 || event.type == 38) {
            return VIEW_TYPE_SYSTEM_MSG;
        }
        if (event.type == 15) {
            return VIEW_TYPE_SYSTEM_MSG;
        }
        if (event.type == 8) {
            return VIEW_TYPE_SYSTEM_FORBID;
        }
        if (event.type == 10) {
            return VIEW_TYPE_RANK_TOP;
        }
        if (event.type == 11) {
            // Type 11 needs a non-null rankUpRsp. An inner type of 0 selects the rank-up row and
            // any other value selects the guest variant.
            if (event.rankUpRsp.getType() == 0) {
                return VIEW_TYPE_RANK_UP;
            }
            return VIEW_TYPE_RANK_UP_GUEST;
        }
        if (event.type == 12) {
            return VIEW_TYPE_WINNING;
        }
        if (event.type == 13) {
            return VIEW_TYPE_SAY_HI;
        }
        if (event.type == 14) {
            return VIEW_TYPE_SEND_FLY_GIFT;
        }
        if (event.type == 16) {
            return VIEW_TYPE_FRIEND_LIVING;
        }
        if (event.type == 17) {
            return VIEW_TYPE_FRIEND_START_LIVING;
        }
        if (event.type == 20) {
            return VIEW_TYPE_FOLLOW_ANCHOR_15;
        }
        if (event.type == 18) {
            return VIEW_TYPE_SYSTEM_MSG_16;
        }
        if (event.type == 19) {
            return VIEW_TYPE_SYSTEM_MSG_17;
        }
        if (event.type == 21) {
            return VIEW_TYPE_SHARE_INFO;
        }
        if (event.type == 22) {
            return VIEW_TYPE_BROADCAST_AWARD;
        }
        if (event.type == 24) {
            return VIEW_TYPE_BUY_VIP;
        }
        if (event.type == 25) {
            return VIEW_TYPE_AUDIO_STATE;
        }
        if (event.type == 26) {
            return VIEW_TYPE_AUDIO_ADD_MARK;
        }
        if (event.type == 27) {
            return VIEW_TYPE_BURST_BONUS;
        }
        if (event.type == 28) {
            return VIEW_TYPE_DICE_RESULT;
        }
        if (event.type == 29) {
            return VIEW_TYPE_AUDIO_PK_START;
        }
        if (event.type == 30) {
            return VIEW_TYPE_AUDIO_PK_TEAM_START;
        }
        if (event.type == 31) {
            return VIEW_TYPE_ANCHOR_SHARE;
        }
        if (event.type == 3) {
            return VIEW_TYPE_GIFT;
        }
        if (event.type == 33) {
            return VIEW_TYPE_RANK_TOP1;
        }
        if (event.type == 32) {
            return VIEW_TYPE_GAME_RESULT;
        }
        if (event.type == 39) {
            return VIEW_TYPE_SUBSCRIBE;
        }
        if (event.type == 40) {
            return VIEW_TYPE_GAME_CENTER;
        }
        return VIEW_TYPE_CHAT;
    }

    /**
     * This listener is told (true, true) each time insertMessage scrolls to the last row.
     */
    public void setScrollToBottomListener(OnScrollToBottomListener l) {
        this.scrollListener = l;
    }

    /**
     * Each view type inflates its own layout against parent with attachToRoot false, leaving
     * attachment to RecyclerView. Any type not matched below, VIEW_TYPE_CHAT included, gets the
     * chat holder and chat layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOLLOW_ANCHOR) {
            return new LivingRoomFollowAnchorViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.living_public_follow_anchor_item, parent, false));
        }
        if (viewType == VIEW_TYPE_SYSTEM_MSG ||
                viewType == VIEW_TYPE_SYSTEM_MSG_12 ||
                viewType == VIEW_TYPE_SYSTEM_MSG_16 ||
                viewType == VIEW_TYPE_SYSTEM_MSG_17) {
            return new LivingRoomSystemMsgViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.living_public_system_msg_item, parent, false));
        }
        // Broadcast-award rows reuse the system-message holder with a different layout. They are
        // therefore bound through the system-message branch of onBindViewHolder and also receive
        // the nickname listener.
        if (viewType == VIEW_TYPE_BROADCAST_AWARD) {
            return new LivingRoomSystemMsgViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.niko_item_living_public_broadcast_award, parent, false));
        }
        if (viewType == VIEW_TYPE_SYSTEM_FORBID) {
            return new LivingRoomSystemForbidViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.living_public_system_forbid_item, parent, false));
        }
        // Rank-top and rank-up-guest rows inflate the same layout with different holders.
        if (viewType == VIEW_TYPE_RANK_TOP) {
            return new LivingRoomRankTopViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.living_public_rank_up_msg_item, parent, false));
        }
        if (viewType == VIEW_TYPE_RANK_UP) {
            return new LivingRoomRankUpViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.living_public_rank_up_item, parent, false));
        }
        if (viewType == VIEW_TYPE_RANK_UP_GUEST) {
            return new LivingRoomRankUpGuestViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.living_public_rank_up_msg_item, parent, false));
        }
        if (viewType == VIEW_TYPE_WINNING) {
            return new LivingRoomWinningViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.living_public_winning_msg_item, parent, false));
        }
        if (viewType == VIEW_TYPE_SAY_HI) {
            return new NikoLivingRoomSayHiViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.niko_living_public_say_hi_item, parent, false));
        }
        if (viewType == VIEW_TYPE_FOLLOW_ANCHOR_15) {
            return new NikoLivingRoomFocusViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.niko_living_public_focus_anchor_item, parent, false));
        }
        if (viewType == VIEW_TYPE_SEND_FLY_GIFT) {
            return new NikoLivingRoomSendFlyGiftViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.niko_item_living_public_chat_send_fly_gift, parent, false));
        }
        if (viewType == VIEW_TYPE_FRIEND_LIVING) {
            return new NikoLivingRoomFriendLivingViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.niko_item_friend_living, parent, false));
        }
        if (viewType == VIEW_TYPE_FRIEND_START_LIVING) {
            return new NikoLivingRoomFriendStartLivingViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.niko_item_friend_start_living, parent, false));
        }
        if (viewType == VIEW_TYPE_SHARE_INFO) {
            return new LivingRoomShareInfoViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.living_public_system_share_item, parent, false));
        }
        if (viewType == VIEW_TYPE_AUDIO_STATE) {
            return new LivingRoomAudioStateViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.niko_living_public_audio_state_item, parent, false));
        }
        if (viewType == VIEW_TYPE_AUDIO_ADD_MARK) {
            return new LivingRoomAudioAddMarkViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.niko_living_public_audio_add_mark_item, parent, false));
        }

        if (viewType == VIEW_TYPE_BURST_BONUS) {
            return new NikoLivingRoomBurstBonusHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.niko_living_public_burst_bonus_item, parent, false));
        }
        // Dice-result rows, like rank-top1 rows further down, inflate the chat item layout but are
        // wrapped in their own holder class.
        if (viewType == VIEW_TYPE_DICE_RESULT) {
            return new LivingAudioRoomDiceResultViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.living_public_chat_item, parent, false));
        }
        if (viewType == VIEW_TYPE_AUDIO_PK_START) {
            return new AudioPKStartViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.audio_pk_start_item, parent, false));
        }
        // The team PK row shares audio_pk_start_item with the plain PK row; only the holder
        // differs.
        if (viewType == VIEW_TYPE_AUDIO_PK_TEAM_START) {
            return new AudioPKTeamStartViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.audio_pk_start_item, parent, false));
        }
        if (viewType == VIEW_TYPE_ANCHOR_SHARE) {
            return new AnchorShareViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_living_room_share, parent, false));
        }
        // The gift, rank-top1 and buy-VIP holders are built from the view alone, without the
        // Context that the other holders take.
        if (viewType == VIEW_TYPE_GIFT) {
            return new LivingRoomGiftViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_living_room_gift, parent, false));
        }
        if (viewType == VIEW_TYPE_GAME_RESULT) {
            return new LivingAudioRoomGameResultViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.living_public_game_result, parent, false));
        }
        if (viewType == VIEW_TYPE_RANK_TOP1) {
            return new NikoLivingRoomRankTop1ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.living_public_chat_item, parent, false));
        }
        if (viewType == VIEW_TYPE_BUY_VIP) {
            return new LivingRoomBuyVipViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.living_public_buy_vip_item, parent, false));
        }
        if (viewType == VIEW_TYPE_SUBSCRIBE) {
            return new NikoLivingRoomSubscribeRoomViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.niko_living_public_subscribe_room_item, parent, false));
        }
        if (viewType == VIEW_TYPE_GAME_CENTER) {
            return new LivingRoomGameCenterResultViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.living_game_center_result_item, parent, false));
        }
        return new LivingRoomChatViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                .inflate(R.layout.living_public_chat_item, parent, false));
    }

    /**
     * Partial rebind path used after replaceLastMessage or updateLastMessage, which pass the new
     * event as payload. Only a fly-gift holder whose first payload is an event is handled here,
     * and it skips the sender-listener setup; every other case, empty payloads included, runs the
     * full bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        //刷新
        if (holder instanceof NikoLivingRoomSendFlyGiftViewHolder && payloads != null && payloads.size() > 0
                && payloads.get(0) instanceof LivingRoomMessageEvent) {
            LivingRoomMessageEvent event = (LivingRoomMessageEvent) payloads.get(0);
            // With no flyGiftBean the holder is fully rebound from messages at this position,
            // which already holds the same event because both callers set the row before
            // notifying.
            if (event.flyGiftBean == null) {
                onBindViewHolder(holder, position);
            } else {
                ((NikoLivingRoomSendFlyGiftViewHolder) holder).bind(event);
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type: the first matching instanceof
     * wins, and a holder whose class is not listed is left unbound. Branches that take a listener
     * pass the stored field, which is null if its setter was never called.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Declared final so the background callback below compares against the event this row was
        // bound to.
        final LivingRoomMessageEvent event = messages.get(position);
        if (holder instanceof LivingRoomChatViewHolder) {
            LivingRoomChatViewHolder chatViewHolder = (LivingRoomChatViewHolder) holder;
            ((LivingRoomChatViewHolder) holder).setSenderClickListener(senderClickListener);
            ((LivingRoomChatViewHolder) holder).bind(event);
            // When the holder reports that its background has updated, the list scrolls to the
            // last row again. This happens only if auto-scroll is on and this row's event still
            // equals the last message, so rows already pushed up by newer messages do nothing.
            chatViewHolder.setBackgroundListener(new LivingRoomNobleViewHolder.NobleViewHolderListener() {
                @Override
                public void onBackgroundUpdated() {
                    if (autoScroll) {
                        if (event.equals(messages.getLast())) {
                            // The size guard turns a target of -1 into 0.
                            recyclerView.scrollToPosition(messages.size() - 1 < 0 ? 0 : messages.size() - 1);
                        }
                    }
                }
            });
        } else if (holder instanceof LivingRoomFollowAnchorViewHolder) {
            ((LivingRoomFollowAnchorViewHolder) holder).bind(event);
        } else if (holder instanceof LivingRoomSystemMsgViewHolder) {
            ((LivingRoomSystemMsgViewHolder) holder).setNickNameClickListener(nickNameClickListener);
            ((LivingRoomSystemMsgViewHolder) holder).bind(event);
        } else if (holder instanceof LivingRoomSystemForbidViewHolder) {
            ((LivingRoomSystemForbidViewHolder) holder).bind(event);
        } else if (holder instanceof LivingRoomRankTopViewHolder) {
            ((LivingRoomRankTopViewHolder) holder).bind(event);
        } else if (holder instanceof LivingRoomRankUpViewHolder) {
            ((LivingRoomRankUpViewHolder) holder).bind(event);
        } else if (holder instanceof LivingRoomRankUpGuestViewHolder) {
            ((LivingRoomRankUpGuestViewHolder) holder).bind(event);
        } else if (holder instanceof LivingRoomWinningViewHolder) {
            ((LivingRoomWinningViewHolder) holder).bind(event);
        } else if (holder instanceof NikoLivingRoomSayHiViewHolder) {
            ((NikoLivingRoomSayHiViewHolder) holder).setSayHiText(event, sourceText);
        } else if (holder instanceof NikoLivingRoomFocusViewHolder) {
            ((NikoLivingRoomFocusViewHolder) holder).showFocusMessage(event, sourceText);
        } else if (holder instanceof NikoLivingRoomSendFlyGiftViewHolder) {
            ((NikoLivingRoomSendFlyGiftViewHolder) holder).bind(event);
            ((NikoLivingRoomSendFlyGiftViewHolder) holder).setSenderClickListener(senderClickListener);
        } else if (holder instanceof NikoLivingRoomFriendLivingViewHolder) {
            ((NikoLivingRoomFriendLivingViewHolder) holder).bind(event);
            ((NikoLivingRoomFriendLivingViewHolder) holder).setClickListener(friendLivingClickListener);
        } else if (holder instanceof NikoLivingRoomFriendStartLivingViewHolder) {
            ((NikoLivingRoomFriendStartLivingViewHolder) holder).bind(event);
            ((NikoLivingRoomFriendStartLivingViewHolder) holder).setListener(friendStartListener);
        } else if (holder instanceof LivingAudioRoomGameResultViewHolder) {
            ((LivingAudioRoomGameResultViewHolder) holder).setOnSenderClickListener(senderClickListener);
            ((LivingAudioRoomGameResultViewHolder) holder).bind(event);
        } else if (holder instanceof LivingRoomShareInfoViewHolder) {
            ((LivingRoomShareInfoViewHolder) holder).bind(event);
        } else if (holder instanceof LivingRoomAudioStateViewHolder) {
            ((LivingRoomAudioStateViewHolder) holder).bind(event);
        } else if (holder instanceof LivingRoomAudioAddMarkViewHolder) {
            ((LivingRoomAudioAddMarkViewHolder) holder).bind(event);
        } else if (holder instanceof NikoLivingRoomBurstBonusHolder) {
            ((NikoLivingRoomBurstBonusHolder) holder).bind(event);
        } else if (holder instanceof LivingAudioRoomDiceResultViewHolder) {
            ((LivingAudioRoomDiceResultViewHolder) holder).bind(event);
        } else if (holder instanceof AudioPKStartViewHolder) {
            ((AudioPKStartViewHolder) holder).bind(event);
        } else if (holder instanceof AudioPKTeamStartViewHolder) {
            ((AudioPKTeamStartViewHolder) holder).bind(event);
        } else if (holder instanceof AnchorShareViewHolder) {
            ((AnchorShareViewHolder) holder).bind(event);
            ((AnchorShareViewHolder) holder).setOnShareClickListener(shareClickListener);
        } else if (holder instanceof LivingRoomGiftViewHolder) {
            ((LivingRoomGiftViewHolder) holder).bind(event);
            ((LivingRoomGiftViewHolder) holder).setSenderClickListener(senderClickListener);
        } else if (holder instanceof NikoLivingRoomRankTop1ViewHolder) {
            ((NikoLivingRoomRankTop1ViewHolder) holder).bind(event);
        } else if (holder instanceof LivingRoomBuyVipViewHolder) {
            ((LivingRoomBuyVipViewHolder) holder).applyTextGradient(event);
        } else if (holder instanceof NikoLivingRoomSubscribeRoomViewHolder) {
            ((NikoLivingRoomSubscribeRoomViewHolder) holder).bind(event);
            ((NikoLivingRoomSubscribeRoomViewHolder) holder).setSenderClickListener(senderClickListener);
        } else if (holder instanceof LivingRoomGameCenterResultViewHolder) {
            ((LivingRoomGameCenterResultViewHolder) holder).bind(event);
            ((LivingRoomGameCenterResultViewHolder) holder).setNickNameClickListener(nickNameClickListener);
            ((LivingRoomGameCenterResultViewHolder) holder).setOpenGameCenterListener(openGameCenterListener);
        }
    }

    /**
     * Returns zero when messages is null instead of throwing.
     */
    @Override
    public int getItemCount() {
        if (messages != null) {
            return messages.size();
        }
        return 0;
    }

    /**
     * Shared by the greeting (first=true) and addMessage (first=false). start is only compared
     * with 0, to decide whether a self-sent chat may force a scroll.
     */
    private void insertMessage(LivingRoomMessageEvent messageEvent, boolean first, int start) {
        // A message counts as sent by the current user only for event type 2 when the sender uid
        // equals the logged-in user's udbUserId. With no logged-in user it stays false.
        boolean sendSelfMsg = false;
        UserInfoBean user = UserManager.toUserInfoBean();
        if (user != null) {
            if (messageEvent.type != 3 && messageEvent.type == 2) {
                if (messageEvent.messageNotice.tUserInfo.lUid == user.udbUserId) {
                    sendSelfMsg = true;
                }
            }
        }

        // The head is trimmed before the add, so the list settles at 301 entries: at size 301 one
        // row is removed (300) and the new one added (301), while at size 300 nothing is removed.
        // The removed row is always the top one, even when the new row is then added at the top.
        if (messages.size() > 300) {
            messages.remove(0);
            notifyItemRemoved(0);
        }
        // index is read after trimming, so an appended row is reported at its real position; e.g.
        // 301 rows trimmed to 300 gives index 300.
        int index = messages.size();
        if (first) {
            messages.addFirst(messageEvent);
            notifyItemInserted(0);
        } else {
            messages.add(messageEvent);
            notifyItemInserted(index);
        }
        // A self-sent chat with start 0 always jumps to the bottom and turns auto-scroll back on;
        // otherwise the jump happens only if auto-scroll is already on. The target is the last row
        // even when the new row went to the top.
        if (sendSelfMsg && start == 0) {
            layoutManager.scrollToPositionWithOffset(messages.size() - 1 < 0 ? 0 : messages.size() - 1, 0);
            autoScroll = true;
            if (scrollListener != null) {
                scrollListener.onScrollToBottom(true, true);
            }
        } else if (autoScroll) {
            layoutManager.scrollToPositionWithOffset(messages.size() - 1 < 0 ? 0 : messages.size() - 1, 0);
            if (scrollListener != null) {
                scrollListener.onScrollToBottom(true, true);
            }
        }
    }

    /**
     * Appends to the bottom; start is passed unchanged to insertMessage.
     */
    public void addMessage(LivingRoomMessageEvent messageEvent, int start) {
        insertMessage(messageEvent, false, start);
    }

    /**
     * Overwrites the last row and notifies it with the event as payload, which sends a fly-gift
     * row through the partial bind in onBindViewHolder. The list must not be empty.
     */
    public void replaceLastMessage(LivingRoomMessageEvent messageEvent) {
        messages.set(messages.size() - 1, messageEvent);
        notifyItemChanged(getItemCount() - 1, messageEvent);

    }

    /**
     * Same steps as replaceLastMessage: it swaps the last row and notifies with the event as
     * payload.
     */
    public void updateLastMessage(LivingRoomMessageEvent messageEvent) {
        messages.set(messages.size() - 1, messageEvent);
        notifyItemChanged(getItemCount() - 1, messageEvent);
    }

    /**
     * Returns null for a null or empty list instead of letting getLast throw.
     */
    public LivingRoomMessageEvent getLastMessage() {
        if (messages == null || messages.size() == 0) {
            return null;
        }
        return messages.getLast();
    }

    /**
     * Scrolls through the RecyclerView rather than the layout manager that insertMessage uses, and
     * turns auto-scroll back on so later inserts follow the bottom again.
     */
    public void scrollToBottom() {
        recyclerView.scrollToPosition(messages.size() - 1 < 0 ? 0 : messages.size() - 1);
        autoScroll = true;
    }

    /**
     * false stops insertMessage and the chat background callback from scrolling, except that a
     * self-sent chat with start 0 turns it back on.
     */
    public void setAutoScroll(Boolean scroll) {
        autoScroll = scroll;
    }

    /**
     * Reports the flag that insertMessage and scrollToBottom may have switched back on since it
     * was last set.
     */
    public boolean isAutoScroll() {
        return autoScroll;
    }

    /**
     * Shared by chat, fly-gift, game-result, gift and subscribe rows.
     */
    public void setSenderClickListener(LivingRoomChatViewHolder.OnSenderClickListener listener) {
        this.senderClickListener = listener;
    }

    /**
     * Given to friend-living rows after their bind.
     */
    public void setFriendLivingClickListener(View.OnClickListener listener) {
        this.friendLivingClickListener = listener;
    }

    /**
     * Given to friend-start-living rows after their bind.
     */
    public void setFriendStartListener(NikoLivingRoomFriendStartLivingViewHolder.Listener friendStartListener) {
        this.friendStartListener = friendStartListener;
    }

    /**
     * Given to anchor-share rows after their bind.
     */
    public void setShareClickListener(AnchorShareViewHolder.OnShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    /**
     * Used by system-message rows, broadcast-award rows included, and by game-center rows.
     */
    public void setNickNameClickListener(OnNickNameClickByPubMsgListener nickNameClickListener) {
        this.nickNameClickListener = nickNameClickListener;
    }

    /**
     * Only game-center rows receive it, after their bind and their nickname listener.
     */
    public void setOpenGameCenterListener(LivingRoomGameCenterResultViewHolder.OnOpenGameCenterListener openGameCenterListener) {
        this.openGameCenterListener = openGameCenterListener;
    }

    /**
     * Callback for insertMessage's scroll to the last row; this adapter passes true for both
     * arguments in every call.
     */
    public interface OnScrollToBottomListener {
        void onScrollToBottom(boolean isLast, boolean isGiftSelf);
    }
}
