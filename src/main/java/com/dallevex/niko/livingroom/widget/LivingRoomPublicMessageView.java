/*
 * Shows a live room's public message feed as a scrolling list with an expand button and a "new
 * messages" tip. Event-bus notices, room property streams from LivingRoomManager and RxJava timers
 * are each turned into a LivingRoomMessageEvent with a numeric type code. Most of these pass
 * through handleMessageEvent, which asks the adapter to append, replace or update a row and then
 * shows or hides the tip. The subscription, rank and announcement handlers call the adapter
 * directly and leave the tip alone. The constructor starts the timers and property subscriptions,
 * attaching registers for bus events, and detaching unregisters and disposes what was started.
 */
package com.dallevex.niko.livingroom.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.NoticeAudioPkApply;
import com.duowan.Show.NoticeAudioPkStart;
import com.duowan.Show.NoticeMcResponse;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.bean.TransDownAnchorPacketRsp;
import com.dallevex.niko.common.bean.TransDownRankTopRsp;
import com.dallevex.niko.common.utils.TransDownPacketUtils;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.common.widget.NikoNormalDialog;
import com.dallevex.niko.livingroom.event.LivingRoomSendPublicMessageEvent;
import com.dallevex.niko.livingroom.game.event.GameDiceResultPublicEvent;
import com.dallevex.niko.livingroom.game.poko.model.LiveGameResultPublicEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.view.OnNickNameClickByPubMsgListener;
import com.dallevex.niko.livingroom.view.adapter.LivingPublicListViewAdapter;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.AnchorShareViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingRoomChatViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingRoomGameCenterResultViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.NikoLivingRoomFriendStartLivingViewHolder;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.MessageNotice;
import com.dallevex.omhcg.hcg.NoticeRoomMcEvent;
import com.dallevex.omhcg.hcg.OpenNobleMagicNotice;
import com.dallevex.omhcg.hcg.RoomAdminUpdateNotice;
import com.dallevex.omhcg.hcg.RoomAnnouncementUpdateNotice;
import com.dallevex.omhcg.hcg.RoomRankUpdateNotice;
import com.dallevex.omhcg.hcg.SubscribeNotice;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.entity.NobleOpenGuideConfig;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.noble.NoblePref;
import com.dallevex.omhcg.util.report.EventEnum;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.env.NikoEnv;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.widget.MaxHeightRecyclerView;
import huya.com.libcommon.widget.SpaceItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The lint suppression covers the subscribe calls below that pass only an onNext consumer, such as
 * the timers and the stream URL subscription.
 */
@SuppressLint("RxSubscribeOnError")
public class LivingRoomPublicMessageView extends FrameLayout implements View.OnClickListener {

    /**
     * Tag used for the KLog error lines in the event handlers.
     */
    private static String TAG = LivingRoomPublicMessageView.class.getSimpleName();
    private MaxHeightRecyclerView messageList;
    private LinearLayoutManager layoutManager;
    private TextView newTipsView;
    /**
     * Owns the message rows and the auto-scroll flag; every row added by this view goes through
     * it.
     */
    private LivingPublicListViewAdapter adapter;

    private OnExpandClickListener expandClickListener;
    private FrameLayout expandLayout;
    /**
     * Holds the anchor id passed to setAdapterState.
     */
    private long adapterStateTime;
    private Disposable publicTipDisposable;
    /**
     * Index into the guide config's show list of the next guide tip to schedule. It is 1 when
     * today's guide was already shown, so the first entry is skipped. It is set to 100 once this
     * user opens a noble, which stops scheduling for any list of 100 entries or fewer.
     */
    private int guideShowIndex = 0;
    /**
     * Null until the first guide timer exists; scheduleGuideTip uses that null to know it is on
     * its first call and must measure the delay from the current live duration.
     */
    private Disposable guideDisposable;
    /**
     * Each Disposable below is kept so onDetachedFromWindow can cancel the timer or subscription
     * it holds.
     */
    private Disposable helloDisposable;
    private Disposable autoTipDisposable;
    private Disposable roomInfoDisposable;
    private Disposable roomStateDisposable;
    private Disposable acceptGiftDisposable;

    public LivingRoomPublicMessageView(@NonNull Context context) {
        this(context, null);
    }


    public LivingRoomPublicMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Views are built before the edit-mode check so the layout preview still renders; timers and
     * manager subscriptions start only at runtime.
     */
    public LivingRoomPublicMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();

        if (isInEditMode())
            return;
        // After 30 seconds, a viewer who is not in their own room gets a type 13 greeting row, and
        // two tracker events record the greet interval, link status and living mode.
        helloDisposable = io.reactivex.Observable.timer(30, TimeUnit.SECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // The own-room check runs when the timer fires, not when it is scheduled, so the
                // room state at that moment decides.
                if (!isSessionActive()) {
                    LivingRoomMessageEvent event = new LivingRoomMessageEvent();
                    event.type = 13;
                    handleMessageEvent(event);
                    NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_SAYHI_SHOW, "from", String.valueOf(CacheManager.greetInterval), "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()), "roominfo", LivingRoomManager.getInstance().getLivingModeReport());
                    NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_ROOM_PUBLICNEWS_SAYHI_SHOW, "from", String.valueOf(CacheManager.greetInterval), "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()), "roominfo", LivingRoomManager.getInstance().getLivingModeReport());
                }
            }
        });
        // The host-only tip returns at once unless this is the user's own room; the guide tip
        // applies to any viewer without a noble level.
        schedulePublicTip();
        scheduleGuideTip();

        if (!isSessionActive()) {
            // For viewers only: after 120 seconds in the official environment, or 5 seconds
            // otherwise, a type 20 row is posted.
            autoTipDisposable = io.reactivex.Observable.timer(NikoEnv.isOfficial() ? 120 : 5, TimeUnit.SECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    if (isSessionActive())
                        return;
                    // A null Boolean means the cohost state is not known yet; only an explicit
                    // false posts the row.
                    Boolean hasCohost = LivingRoomManager.getInstance().getCohostProperty().getPropertiesValue();
                    if (hasCohost != null && !hasCohost) {
                        LivingRoomMessageEvent event = new LivingRoomMessageEvent();
                        event.type = 20;
                        handleMessageEvent(event);
                    }
                }
            });
        }

        // Each room info emission passes the anchor name to the adapter as its source text; errors
        // are swallowed by the empty consumer.
        roomInfoDisposable = LivingRoomManager.getInstance().getRoomInfoProperty().subscribe(new Consumer<LiveRoomRsp>() {
            @Override
            public void accept(LiveRoomRsp rsp) throws Exception {
                LivingRoomPublicMessageView.this.adapter.setSourceText(rsp.getSAnchorName());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        // Each stream URL emission redraws every row; the URL value itself is not used.
        roomStateDisposable = LivingRoomManager.getInstance().getStreamUrlProperty().subscribe(s -> refreshMessages(s));
        // The type 34 row is added only for emissions of true; false is logged and ignored.
        acceptGiftDisposable = LivingRoomManager.getInstance().getAcceptGiftProperty().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean first) throws Exception {
                LogUtils.tag("AcceptGift").d("getAnchorFirstAcceptGift %s", first);
                if(first){
                    LivingRoomMessageEvent event = new LivingRoomMessageEvent();
                    event.type = 34;
                    handleMessageEvent(event);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }


    /**
     * Rebinds all rows; the argument is ignored.
     */
    private void refreshMessages(String s) throws Exception {
        adapter.notifyDataSetChanged();
    }

    /**
     * True when the current room belongs to this user; it separates host-only messages from
     * viewer-only ones.
     */
    private boolean isSessionActive() {
        return LivingRoomManager.getInstance().isOwnRoom();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Bus handlers only run while the view is attached, and the EventCenter and send handlers
        // also check isAttachedToWindow themselves.
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
        if (!helloDisposable.isDisposed()) {
            helloDisposable.dispose();
        }
        if (autoTipDisposable != null && !autoTipDisposable.isDisposed()) {
            autoTipDisposable.dispose();
        }
        if (publicTipDisposable != null && !publicTipDisposable.isDisposed()) {
            publicTipDisposable.dispose();
        }
        if (guideDisposable != null && !guideDisposable.isDisposed()) {
            guideDisposable.dispose();
        }
        if (roomInfoDisposable != null && !roomInfoDisposable.isDisposed()) {
            roomInfoDisposable.dispose();
        }
        if (roomStateDisposable != null && !roomStateDisposable.isDisposed()) {
            roomStateDisposable.dispose();
        }
        if (acceptGiftDisposable != null && !acceptGiftDisposable.isDisposed()) {
            acceptGiftDisposable.dispose();
        }
        // Dismisses the admin-change dialog so it does not outlive the view that opened it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Audience mode shows the expand button and moves the list down 20dp to make room for it;
     * otherwise the button is hidden and the margin is reset to 0.
     */
    public void setExpandVisible(boolean isAudience) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) messageList.getLayoutParams();

        if (isAudience) {
            expandLayout.setVisibility(VISIBLE);
            layoutParams.topMargin = ScreenUtil.dp2px(20f);
        } else {
            expandLayout.setVisibility(GONE);
            layoutParams.topMargin = 0;
        }
    }


    public void setOnExpandClickListener(OnExpandClickListener listener) {
        this.expandClickListener = listener;
    }


    /**
     * Tapping the tip jumps the list to the newest row and hides the tip.
     */
    private class NewTipsOnClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.equals(newTipsView)) {
                adapter.scrollToBottom();
                newTipsView.setVisibility(GONE);
            }
        }
    }


    /**
     * Keeps the adapter's auto-scroll flag in step with where the user has scrolled.
     */
    private class MessageScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Rows still below the viewport mean the user scrolled up, so auto-scroll is turned
            // off and new rows will show the tip instead of moving the list.
            if (recyclerView.canScrollVertically(1)) {
                adapter.setAutoScroll(Boolean.valueOf(false));
            } else if (!adapter.isAutoScroll()) {
                adapter.scrollToBottom();
                newTipsView.setVisibility(GONE);
            }
        }
    }


    private void initViews() {
        // Inflates into this FrameLayout and attaches the result, so the lookups below search this
        // view's own children.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.view_living_room_public, this, true);

        expandLayout = itemView.findViewById(R.id.fl_expand);
        expandLayout.setOnClickListener(this);

        messageList = itemView.findViewById(R.id.list_view);
        newTipsView = itemView.findViewById(R.id.image_new_tips);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        messageList.setLayoutManager(layoutManager);
        messageList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(getContext(), 5), RecyclerView.VERTICAL));
        // No item animator, so frequent inserts and replacements redraw without animation.
        messageList.setItemAnimator(null);
        messageList.addOnScrollListener(new MessageScrollListener());
        adapter = new LivingPublicListViewAdapter(messageList);
        messageList.setAdapter(adapter);
        // Posted to the main looper so the jump to the last row runs after the current pass, once
        // the list is set up.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                messageList.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
        newTipsView.setOnClickListener(new NewTipsOnClickListener());
        // Seeds the adapter's own-room flag and anchor id from the manager at construction time.
        setAdapterState(LivingRoomManager.getInstance().isOwnRoom(), LivingRoomManager.getInstance().getAnchorId());
    }


    @Override
    public void onClick(View v) {
        // Only expandLayout has this view as its click listener; the listener is optional.
        if (v.equals(expandLayout) && expandClickListener != null) {
            expandClickListener.onExpandClick();
        }
    }


    public interface OnExpandClickListener {
        void onExpandClick();
    }


    public void setOnSenderClickListener(LivingRoomChatViewHolder.OnSenderClickListener listener) {
        adapter.setSenderClickListener(listener);
    }


    public void setOnFriendLivingClickListener(OnClickListener listener) {
        adapter.setFriendLivingClickListener(listener);
    }


    public void setOnFriendStartLivingClickListener(NikoLivingRoomFriendStartLivingViewHolder.Listener listener) {
        adapter.setFriendStartListener(listener);
    }


    public void setOnShareClickListener(AnchorShareViewHolder.OnShareClickListener listener) {
        adapter.setShareClickListener(listener);
    }

    public void setOnNickNameClickByPubMsgListener(OnNickNameClickByPubMsgListener listener) {
        adapter.setNickNameClickListener(listener);
    }

    public void setOnOpenGameCenterListener(LivingRoomGameCenterResultViewHolder.OnOpenGameCenterListener listener){
        adapter.setOpenGameCenterListener(listener);
    }


    /**
     * Records the anchor id and tells the adapter whether this is the user's own room, which the
     * adapter may use to render rows differently.
     */
    private void setAdapterState(boolean session, long anchorId) {
        adapterStateTime = anchorId;
        adapter.setOwnRoom(session);
    }

    /**
     * 事件的二次分发
     */
    private void handleMessageEvent(LivingRoomMessageEvent event) {
        // show stays true only when a row was added in this call; it gates the tip update at the
        // end. The replace and update branches return early, so they never touch the tip.
        boolean show = true;
        // Example: a type 14 event whose last row is also type 14 replaces that row and returns.
        // After a type 2 row it is appended instead, and the tip is then shown if auto-scroll is
        // off.
        switch (event.type) {
            // types that are always appended as a new message
            case 2:
            case 7:
            case 1:
            case 15:
            case 8:
            case 10:
            case 11:
            case 12:
            case 16:
            case 13:
            case 20:
            case 18:
            case 19:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 32:
            case 33:
            case 34:
            case 36:
            case 38:
            case 40:
                // Each event in this group is logged before it is appended.
                LogUtils.i(event);
                adapter.addMessage(event, 0);
                break;
            // isSupported gates the audio-room features elsewhere in this view as well.
            case 17: // not shown in audio rooms
                if (!LivingRoomManager.getInstance().isSupported()) {
                    adapter.addMessage(event, 0);
                } else {
                    show = false;
                }
                break;
            case 14: // replaces a directly preceding message of the same type
                if (adapter.getLastMessage() != null && adapter.getLastMessage().type == 14) {
                    adapter.replaceLastMessage(event);
                    return;
                } else {
                    adapter.addMessage(event, 0);
                }
                break;
            case 21: // updates a directly preceding message of the same type
                if (adapter.getLastMessage() != null && adapter.getLastMessage().type == 21) {
                    adapter.updateLastMessage(event);
                    return;
                } else {
                    adapter.addMessage(event, 0);
                }
                break;
            // Type 31 is the host tip from schedulePublicTip; like type 21, a new one updates an
            // immediately preceding row of the same type instead of adding another.
            case 31:
                if (adapter.getLastMessage() != null && adapter.getLastMessage().type == 31) {
                    adapter.updateLastMessage(event);
                    return;
                } else {
                    adapter.addMessage(event, 0);
                }
                break;
            // Type 3 is appended unconditionally, the same as the large group above.
            case 3:
                adapter.addMessage(event, 0);
                break;
            // Unlisted codes such as 4, 5, 6, 9, 35, 37 and 39 are dropped here without touching
            // the list or the tip.
            default:
                show = false;
                break;
        }
        if (show) {
            // With auto-scroll on, the list follows the new row, so the tip is hidden; otherwise
            // the tip tells the user that newer rows are below.
            if (adapter.isAutoScroll()) {
                newTipsView.setVisibility(GONE);
            } else {
                newTipsView.setVisibility(VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomSendPublicMessageEvent event) {
        // After the user's own message is sent successfully, the list jumps to the last row with
        // no offset; an empty list gives -1, which is clamped to 0.
        if (isAttachedToWindow() && event.success) {
            int pos = adapter.getItemCount() - 1;
            if (pos <= 0) {
                pos = 0;
            }
            layoutManager.scrollToPositionWithOffset(pos, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        // Type 23 events from the bus are dropped before dispatch, even though handleMessageEvent
        // would append them.
        if (event.type == 23) {
            return;
        }
        handleMessageEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter event) { // 其它事件， event center， 订阅事件等
        if (isAttachedToWindow()) {
            // Event code 8 carries a new follower's name and becomes a type 7 row; code 11 carries
            // a top-rank update and becomes a type 10 row. Other codes are ignored.
            if (event.getEventCode() == 8) { // 订阅事件
                // The cast assumes the packet data for code 8 is an anchor packet; code 11 is
                // assumed to carry a rank-top packet.
                TransDownAnchorPacketRsp rsp = (TransDownAnchorPacketRsp) TransDownPacketUtils.getPacketData(event);
                LivingRoomMessageEvent data = new LivingRoomMessageEvent();
                data.followerNickName = rsp.getFanName();
                data.type = 7;
                handleMessageEvent(data);
            } else if (event.getEventCode() == 11) { //top3号更新
                TransDownRankTopRsp rsp = (TransDownRankTopRsp) TransDownPacketUtils.getPacketData(event);
                LivingRoomMessageEvent data = new LivingRoomMessageEvent();
                data.rankTopRsp = rsp;
                data.type = 10;
                handleMessageEvent(data);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeMcResponse response) { //主播同意或拒绝连麦的消息
        // Audio rooms only. The refusal row appears only to the room owner, and only when iRet is
        // 1 and a name is present.
        if (!LivingRoomManager.getInstance().isSupported()) {
            KLog.error(TAG, "return");
            return;
        }
        if (response.iRet == 1 && !TextUtils.isEmpty(response.sName) && isSessionActive()) {
            LivingRoomMessageEvent event = new LivingRoomMessageEvent();
            event.type = 25;
            event.messageNotice = new MessageNotice();
            // The trailing space separates the name from the rest of the formatted text.
            event.messageNotice.sContent = String.format(ResourceUtils.getString(R.string.niko_public_message_user_refuse_audio_invite),
                    response.sName + " ");//XXX拒绝了开麦邀请
            handleMessageEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final GameDiceResultPublicEvent gameDiceResultPublicEvent) {
        // Dice results become type 28 rows only in audio rooms, with the original event kept in
        // data for the row to render.
        if (!LivingRoomManager.getInstance().isSupported()) {
            KLog.error(TAG, "onEventMainThread GameDiceResultPublicEvent return");
            return;
        }
        LivingRoomMessageEvent event = new LivingRoomMessageEvent();
        event.type = 28;
        event.data = gameDiceResultPublicEvent;
        handleMessageEvent(event);
    }

    /**
     * The admin-change dialog, kept so a newer notice replaces an open one and detaching dismisses
     * it.
     */
    NikoNormalDialog dialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final RoomAdminUpdateNotice roomAdminUpdateNotice) {
        // The room's admin list is updated on every notice, whether or not the current user is
        // affected.
        LivingRoomManager.getInstance().setAdminUserIds(roomAdminUpdateNotice.adminUdbIds);
        // The dialog appears only when the notice concerns this user: operType 1 shows the award
        // text, and any other value shows the removal text.
        if (roomAdminUpdateNotice.udbId == UserManager.getUdbUserId()) {
            String message = roomAdminUpdateNotice.operType == 1? getResources().getString(R.string.desc_award_admin) : getResources().getString(R.string.desc_remove_admin);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Requires the view's context to be an Activity, because the dialog is built from it.
            dialog = new NikoNormalDialog((Activity) getContext());
            dialog.setCancelableOnTouchOutside(true)
                    .setNegativeVisible(false)
                    .setMessage(message)
                    .show();
        }

        // Every viewer gets a type 36 public row when the notice names a user; the formatted text
        // travels in data.
        if (roomAdminUpdateNotice.user != null) {
            String msg;
            if (roomAdminUpdateNotice.operType == 1) { //add
                msg = String.format(getResources().getString(R.string.msg_promotion_admin), roomAdminUpdateNotice.user.nickName);
            } else {
                msg = String.format(getResources().getString(R.string.msg_remove_admin), roomAdminUpdateNotice.user.nickName);
            }

            LivingRoomMessageEvent event = new LivingRoomMessageEvent();
            event.type = 36;
            event.data = msg;
            handleMessageEvent(event);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final LiveGameResultPublicEvent gameResultPublicEvent) {
        // Game results become type 32 rows with no room-type check, unlike the dice results.
        LivingRoomMessageEvent event = new LivingRoomMessageEvent();
        event.type = 32;
        event.data = gameResultPublicEvent;
        handleMessageEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NoticeRoomMcEvent event) {
        // Notices for another room, or arriving outside an audio room, are logged and ignored.
        if (event.lRoomId != LivingRoomManager.getInstance().getRoomId()) {
            KLog.error(TAG, "不是当前直播间");
            return;
        }
        if (!LivingRoomManager.getInstance().isSupported()) {
            KLog.error(TAG, "不是语音房间");
            return;
        }
        // Type 1 (joining a mic) needs both a name and a non-zero seat index; it becomes a type 26
        // row carrying both.
        if (event.type == 1) {
            if (!TextUtils.isEmpty(event.sName) && event.iIndex != 0) {
                LivingRoomMessageEvent livingRoomMessageEvent = new LivingRoomMessageEvent();
                livingRoomMessageEvent.type = 26;
                livingRoomMessageEvent.nickName = event.sName;
                livingRoomMessageEvent.micIndex = event.iIndex;
                handleMessageEvent(livingRoomMessageEvent);
            }
        } else if (event.type == 2) {// audio off mic
            if (TextUtils.isEmpty(event.sName)) {
                return;
            } else {
                LivingRoomMessageEvent livingRoomMessageEvent = new LivingRoomMessageEvent();
                livingRoomMessageEvent.type = 25;
                livingRoomMessageEvent.messageNotice = new MessageNotice();
                // iReason 0 or 2 formats the leave text and 1 the kick text; any other reason sets
                // no content, and the isEmpty check below then posts nothing.
                if (event.iReason == 0 || event.iReason == 2) { // audio 下麦
                    livingRoomMessageEvent.messageNotice.sContent = String.format(ResourceUtils.getString(R.string.niko_public_message_audio_leave_mic),
                            event.sName + " ");
                } else if (event.iReason == 1) { // audio 主播踢开麦用户 下麦
                    livingRoomMessageEvent.messageNotice.sContent = String.format(ResourceUtils.getString(R.string.niko_public_message_audio_kick_out_mic),
                            " " + event.sName + " ");
                }
                if (!TextUtils.isEmpty(livingRoomMessageEvent.messageNotice.sContent)) {
                    handleMessageEvent(livingRoomMessageEvent);
                }

            }
        } else if (event.type == 7) {// audio close mic
            LivingRoomMessageEvent livingRoomMsg = new LivingRoomMessageEvent();
            livingRoomMsg.type = 25;
            livingRoomMsg.messageNotice = new MessageNotice();
            // Type 7 (mic closed): if lUid is the current user, the text names sName; otherwise,
            // if forbiddenUdbId is the current user, a fixed text is used. Notices about other
            // users produce no row.
            if (event.lUid == UserManager.getUdbUserId()) { // audio 主播关麦
                if (TextUtils.isEmpty(event.sName)) {
                    KLog.error(TAG, "event.sName  is null");
                    return;
                }
                livingRoomMsg.messageNotice.sContent = String.format(ResourceUtils.getString(R.string.niko_public_message_audio_anchor_close_mic),
                        " " + event.sName + " ");
            } else if (event.forbiddenUdbId == UserManager.getUdbUserId()) {
                livingRoomMsg.messageNotice.sContent = ResourceUtils.getString(R.string.niko_public_message_audio_close_mic); // 你已从主播被关麦
            }
            if (!TextUtils.isEmpty(livingRoomMsg.messageNotice.sContent)) {
                handleMessageEvent(livingRoomMsg);
            }

        } else if (event.type == 8) {// audio on mic
            LivingRoomMessageEvent livingRoomMsg = new LivingRoomMessageEvent();
            livingRoomMsg.type = 25;
            livingRoomMsg.messageNotice = new MessageNotice();
            if (event.lUid == UserManager.getUdbUserId()) { // audio 主播开麦
                if (TextUtils.isEmpty(event.sName)) {
                    KLog.error(TAG, "event.sName  is null");
                    return;
                }
                livingRoomMsg.messageNotice.sContent = String.format(ResourceUtils.getString(R.string.niko_public_message_audio_anchor_open_mic),
                        " " + event.sName + " ");
            } else if (event.forbiddenUdbId == UserManager.getUdbUserId()) {
                livingRoomMsg.messageNotice.sContent = ResourceUtils.getString(R.string.niko_public_message_audio_open_mic);// 你已从主播开麦
            }
            if (!TextUtils.isEmpty(livingRoomMsg.messageNotice.sContent)) {
                handleMessageEvent(livingRoomMsg);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final SubscribeNotice subscribeNotice) {
        // The type 39 row goes straight to the adapter, because handleMessageEvent has no case for
        // 39; this also leaves the tip unchanged. A notice without a user adds nothing.
        LivingRoomMessageEvent localMessage = new LivingRoomMessageEvent();
        if (subscribeNotice.user != null) {
            localMessage.nickName = subscribeNotice.user.nickName;
            localMessage.avatarUrl = subscribeNotice.user.avatarUrl;
            localMessage.udbId = subscribeNotice.user.udbId;
            localMessage.nobleLevel = subscribeNotice.user.nobleLevel;
            localMessage.type = 39;
            localMessage.data = BaseApp.getInstance().getString(R.string.subscri_room_tips);
            adapter.addMessage(localMessage, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final RoomRankUpdateNotice roomRankUpdateNotice) {
        LivingRoomMessageEvent localMessage = new LivingRoomMessageEvent();
        // Only the first user in the list is announced. Example: rankType 1 with periodType 1
        // gives the contribution label followed by the day suffix; any other values give the
        // attractive label and the weeks suffix.
        if (roomRankUpdateNotice.list != null && roomRankUpdateNotice.list.size() > 0) {
            UserMini mini = roomRankUpdateNotice.list.get(0);
            localMessage.nickName = mini.nickName;
            localMessage.avatarUrl = mini.avatarUrl;
            localMessage.type = 33;
            if (roomRankUpdateNotice.rankType == 1) {
                localMessage.data = BaseApp.getInstance().getString(R.string.btn_contribution);
            } else {
                localMessage.data = BaseApp.getInstance().getString(R.string.btn_attractive);

            }

            if (roomRankUpdateNotice.periodType == 1) {
                localMessage.data = localMessage.data + BaseApp.getInstance().getString(R.string.title_ranking_day);
            } else {
                localMessage.data = localMessage.data + BaseApp.getInstance().getString(R.string.title_ranking_weeks);
            }


            // Added directly, so the tip does not change.
            adapter.addMessage(localMessage, 0);
        }
    }


    /**
     * Host only: after 30 seconds, one type 31 tip is posted and the timer disposes itself.
     */
    private void schedulePublicTip() {
        if (!isSessionActive()) {
            return;
        }
        publicTipDisposable = io.reactivex.Observable.timer(30, TimeUnit.SECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                LivingRoomMessageEvent event = new LivingRoomMessageEvent();
                event.type = 31;
                handleMessageEvent(event);
                publicTipDisposable.dispose();
            }
        });
    }


    /**
     * Example with show list [60, 300, 600] and 100 seconds already live. On the first call the
     * loop skips 60, so the first delay is 300-100=200. When that fires, the next call waits
     * 600-300=300 seconds. The call after that finds the index at 3, past the list's end, and
     * stops.
     */
    private void scheduleGuideTip() {
        if (NoblePref.getNobleLevel() > 0) {   //  已经开过贵族 不用提示
            return;
        }
        NobleOpenGuideConfig conf = NobleCenter.getInstance().getOpenGuideConfig();
        if (conf == null || conf.getStatus() != 1 || conf.getShow() == null || conf.getShow().size() == 0) {
            return;
        }

        // Only the first call can reach this with index 0. If today's guide has not been shown it
        // is recorded now; otherwise scheduling starts at the second entry.
        if (guideShowIndex == 0) {
            if (conf.needShowDailyGuide()) {
                conf.recordShowedDailyGuide();
            } else { // 一天只提示一次
                guideShowIndex = 1;
            }
        }
        List<Integer> seq = conf.getShow();

        // skip the points in time that have already passed
        if (guideDisposable == null && LivingRoomManager.getInstance().getDurationSeconds() > 0) {
            // Skips entries whose second mark is already behind the live duration; this runs only
            // on the first call and only when the duration is above 0.
            while (guideShowIndex < seq.size() && seq.get(guideShowIndex) < LivingRoomManager.getInstance().getDurationSeconds()) {
                guideShowIndex++;
            }
        }

        if (seq.size() <= guideShowIndex) {
            return;
        }
        int delay = seq.get(guideShowIndex);
        if (guideDisposable == null) {
            // First timer: the delay is counted from the current live duration, because the marks
            // are seconds of live time.
            delay -= LivingRoomManager.getInstance().getDurationSeconds();
        } else if (guideShowIndex > 0) {
            // Later timers fire right after the previous mark, so the delay is the gap between
            // consecutive entries.
            delay -= seq.get(guideShowIndex - 1);
        }

        // Advanced before the timer starts, so the recursive call in the callback reads the next
        // entry.
        guideShowIndex++;
        guideDisposable = io.reactivex.Observable.timer(delay, TimeUnit.SECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                LivingRoomMessageEvent event = new LivingRoomMessageEvent();
                event.type = 24;
                handleMessageEvent(event);
                // Each fired tip schedules the next one, chaining through the list until it runs
                // out or is cancelled.
                scheduleGuideTip();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NoticeAudioPkStart event) {
        LogUtils.d("AudioPk onAudioPkEvent->LivingRoomMessageEvent.TYPE_AUDIO_PK_START event=" + event);
        // PK start becomes type 29 and PK team apply becomes type 30; postEvent drops both outside
        // audio rooms.
        postEvent(29, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NoticeAudioPkApply event) {
        LogUtils.d("AudioPk onAudioPkEvent->LivingRoomMessageEvent.TYPE_AUDIO_PK_TEAM_START event=" + event);
        postEvent(30, event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final RoomAnnouncementUpdateNotice event) {
        // Needs the room info to be known for the anchor name. The announcement is stored in the
        // manager, and a type 1 row is added directly, leaving the tip unchanged.
        if (LivingRoomManager.getInstance().getRoomInfoProperty().getValue() != null) {
            String nickName = LivingRoomManager.getInstance().getRoomInfoProperty().getValue().getSAnchorName();

            LivingRoomManager.getInstance().setAnchorNotice(event.announcement);

            LivingRoomMessageEvent eventMsg = new LivingRoomMessageEvent();
            eventMsg.type = 1;

            MessageNotice spNotice = new MessageNotice();
            String message = String.format(getResources().getString(R.string.notice_announcement), nickName);
            spNotice.sContent = message;
            eventMsg.messageNotice = spNotice;

            adapter.addMessage(eventMsg, 0);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final OpenNobleMagicNotice notice) {
        // When this user opens a noble, the index jump stops further guide scheduling and the
        // pending guide timer is cancelled.
        if (notice.udbId == UserManager.getUdbUserId()) {  // 开贵族后 不提示
            guideShowIndex = 100;
            if (guideDisposable != null && !guideDisposable.isDisposed()) {
                guideDisposable.dispose();
            }
        }
    }


    /**
     * Wraps a raw notice in a message event of the given type, but only in audio rooms; anywhere
     * else it is logged and dropped.
     */
    private void postEvent(int code, Object param) {
        if (!LivingRoomManager.getInstance().isSupported()) {
            KLog.error(TAG, "当前不是语音房 evnet=" + param);
            return;
        }
        LivingRoomMessageEvent publicEvent = new LivingRoomMessageEvent();
        publicEvent.type = code;
        publicEvent.data = param;
        handleMessageEvent(publicEvent);
    }
}
