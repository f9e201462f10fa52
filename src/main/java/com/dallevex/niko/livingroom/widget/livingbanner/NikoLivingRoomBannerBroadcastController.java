/*
 * Shows live-room banners one at a time, taking them in arrival order from a single FIFO queue
 * into one container view. Banners come from three sources: Rx streams (user-level and websocket
 * notices) set up by init, EventBus handlers filtered by the enabled flag, the scene, the
 * audioRoom flag and the room's game status, and direct or test calls to enqueueBanner. Every
 * source ends in enqueueBanner, which appends to the queue and calls showNextBanner.
 * showNextBanner inflates the next broadcast's view, slides it in and out with two translationX
 * animators, and the hide animator's end callback frees the slot and pulls the next item. Call
 * init before events arrive, because it creates the de-duplication sets and registers with
 * EventBus; release stops all intake and display and cannot be undone.
 */
package com.dallevex.niko.livingroom.widget.livingbanner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.ActivityBannerNotice;
import com.duowan.Show.NoticeAutioPkAward;
import com.duowan.Show.UserLevelUpgradeNotice;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.utils.TimeUtils;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.widget.livingbanner.NikoLivingRoomBannerView.SCENES;
import com.dallevex.niko.livingroom.widget.livingbanner.impl.AudioRankingTopBannerBroadcast;
import com.dallevex.niko.livingroom.widget.livingbanner.impl.LivingRoomActivityBannerBroadcast;
import com.dallevex.niko.livingroom.widget.livingbanner.impl.LivingRoomBlindBoxBroadcast;
import com.dallevex.niko.livingroom.widget.livingbanner.impl.LivingRoomBuffBannerBroadcast;
import com.dallevex.niko.livingroom.widget.livingbanner.impl.LuckyGiftAwardDiamondBroadcast;
import com.dallevex.niko.livingroom.widget.livingbanner.impl.NikoAudioPkAwardBannerBroadcast;
import com.dallevex.niko.livingroom.widget.livingbanner.impl.NikoGiftAccumulateBroadcast;
import com.dallevex.niko.livingroom.widget.livingbanner.impl.NikoLivingRoomCommonBroadcast;
import com.dallevex.niko.livingroom.widget.livingbanner.impl.NikoMagicBoxBroadcast;
import com.dallevex.niko.livingroom.widget.livingbanner.impl.NikoNoblePaymentBroadcast;
import com.dallevex.niko.livingroom.widget.livingbanner.impl.NikoUserLevelBannerBroadcast;
import com.dallevex.niko.usersystem.model.impl.NikoUserLevelModel;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.BlindBoxNotice;
import com.dallevex.omhcg.hcg.BlindBoxReward;
import com.dallevex.omhcg.hcg.CoreGiftRankingList;
import com.dallevex.omhcg.hcg.EUriLuckyGiftAwardNotice;
import com.dallevex.omhcg.hcg.GiftBuffNotice;
import com.dallevex.omhcg.hcg.GiftEffectInfo;
import com.dallevex.omhcg.hcg.GoldenHourRankFamilyInfoNotice;
import com.dallevex.omhcg.hcg.GoldenHourRankInfoNotice;
import com.dallevex.omhcg.hcg.OpenNobleBannerNotice;
import com.dallevex.omhcg.hcg.RoomBroadcastNotice;
import com.dallevex.omhcg.hcg.RoomGiftSponsorNotice;
import com.dallevex.omhcg.hcg.RoomLotteryBoxBannerNotice;
import com.dallevex.omhcg.hcg.RoomLotteryBoxNotice;
import com.dallevex.omhcg.hcg.RoomRankTopUsersInfoNotice;
import com.dallevex.omhcg.hcg.RoomRankUpdateNotice;
import com.dallevex.omhcg.hcg.SendCoreGiftNotice;
import com.dallevex.omhcg.hcg.SendCoreGiftRankingListNotice;
import com.dallevex.omhcg.hcg.UserInfo;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.manager.NoticeManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.websocket.RxWebSocket;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.SystemUI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间Banner控制器，按队列依次展示横幅。
 */
public final class NikoLivingRoomBannerBroadcastController {

    /**
     * Logging tag used with LogUtils throughout the controller.
     */
    public static final String TAG = "NikoLivingRoomBannerBroadcastController";
    /**
     * Pending broadcasts in FIFO order: enqueueBanner appends at the tail and showNextBanner
     * removes index 0, so banners appear in the order they were queued.
     */
    private final List<NikoIBannerBroadcast> broadcastQueue = new LinkedList<>();
    /**
     * Parent view that receives each banner view; release clears all of its children.
     */
    private ViewGroup container;
    private LayoutInflater inflater;
    /**
     * Set once by release and never reset, even by init; once true, showNextBanner and the hide
     * animator's end callback do nothing.
     */
    private boolean released;
    /**
     * True from the moment a banner view is added until its hide animation ends, or until release;
     * while it is true, new items only wait in the queue.
     */
    private volatile boolean bannerShowing;
    /**
     * Screen width, read once in the constructor; the animators use it as the off-screen start
     * (+width) and end (-width) of the slide.
     */
    private int screenWidth;
    private AccelerateDecelerateInterpolator interpolator;
    /**
     * Holds the level and websocket subscriptions set up by installDisposable; the notice-1046
     * subscription is kept apart in noticeDisposable.
     */
    private CompositeDisposable disposables;
    /**
     * Compared with a notice's roomId to decide whether a core-gift banner comes from another
     * room; it stays 0 until setRoomId is called.
     */
    private long roomId;
    /**
     * 埋点上报的游戏id
     */
    public long gameId;
    /**
     * 埋点上报的群组id
     */
    public long groupId;

    /**
     * Current scene; several handlers show a banner only in certain scenes, and its type value
     * goes into every tracking event.
     */
    public SCENES scene = SCENES.SCENES_DEFAULT;

    /**
     * 是否是语音房
     */
    private boolean audioRoom;

    /**
     * 横幅展示开关
     */
    public boolean enabled;

    /**
     * giftGivenId values, as strings, of core-gift ranking notices already handled; created again,
     * and so emptied, by each init.
     */
    private HashSet<String> rankingGiftIds;
    /**
     * giftGivenId values, as strings, of core-gift notices already handled, so a repeated notice
     * makes no second banner; created again by each init.
     */
    private HashSet<String> magicGiftIds;
    /**
     * Kept outside the composite so that setAudioRoom(false), which only clears the composite,
     * leaves this subscription running; release and init dispose it explicitly.
     */
    private Disposable noticeDisposable;

    /**
     * Captures the inflater and screen width from the container's context, and one interpolator
     * that every show and hide animator shares.
     */
    public NikoLivingRoomBannerBroadcastController(ViewGroup container) {
        this.container = container;
        this.inflater = LayoutInflater.from(container.getContext());
        this.screenWidth = SystemUI.getScreenWidth(container.getContext());
        interpolator = new AccelerateDecelerateInterpolator();
    }

    /**
     * Disposes any earlier subscriptions before installing new ones, so a repeated init does not
     * subscribe twice; it also creates fresh de-dup sets, and registers for the EventBus handlers
     * below.
     */
    public void init() {
        uninstallDisposable();
        disposeNoticeDisposable();
        installDisposable();
        LogUtils.tag(TAG).d("init");
        rankingGiftIds = new HashSet<>();
        magicGiftIds = new HashSet<>();
        EventBusManager.register(this);
    }

    /**
     * Disposes only the separate notice-1046 subscription and leaves the composite untouched.
     */
    void disposeNoticeDisposable() {
        RxUtils.dispose(noticeDisposable);
        LogUtils.tag(TAG).d("disposableLivingRoomNotice");
    }

    /**
     * Disposes the composite only if one exists and is still live, so calling this before init or
     * twice is harmless.
     */
    void uninstallDisposable() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        LogUtils.tag(TAG).d("uninstallDisposable");
    }

    void installDisposable() {
        LogUtils.tag(TAG).d("installDisposable");
        // A new composite is created on each call because a disposed CompositeDisposable cannot be
        // reused. Both level streams use takeUntil on released, so each completes after the first
        // item that arrives once release has run; that item still reaches enqueueBanner, where
        // showNextBanner ignores it. The level-upgrade stream passes only milestone levels, and
        // the banner-notice stream is moved to the main thread before its handler runs.
        disposables = new CompositeDisposable();
        // 用户等级更新通知（仅需展示横幅的等级）
        disposables.add(NikoUserLevelModel.getInstance().observeLevelUpgrade()
                .filter(notice -> NikoUserLevelModel.getInstance().isMilestoneLevel(notice.level))
                .takeUntil(notice -> this.released)
                .subscribe(this::onUserLevelUpgradeNotice,
                        NikoLivingRoomBannerBroadcastController::logLevelUpgradeError));

        // 用户等级更新全局广播
        disposables.add(NikoUserLevelModel.getInstance().observeBannerNotice()
                .takeUntil(notice -> this.released)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onActivityBannerNotice, NikoLivingRoomBannerBroadcastController::logUserLevelStreamError));

        // 幸运礼物中奖
        disposables.add(RxWebSocket.observeById(9840, EUriLuckyGiftAwardNotice.class)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Every lucky-gift award notice is queued as a banner with no further
                        // filtering.
                        EUriLuckyGiftAwardNotice data = (EUriLuckyGiftAwardNotice) o;
                        enqueueBanner(new LuckyGiftAwardDiamondBroadcast(data));
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                }));

        // 幸运礼物 buff 提示
        disposables.add(RxWebSocket.observeById(1040, GiftBuffNotice.class)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GiftBuffNotice data = (GiftBuffNotice) o;
                        // Only buffType 1 shows a banner and updates the user's gift buff; any
                        // other buffType is just passed to LivingRoomManager with no banner.
                        if (data.buffType == 1) {
                            enqueueBanner(new LivingRoomBuffBannerBroadcast(data));
                            LivingRoomManager.getInstance().updateUserGiftBuff(data);
                        } else {
                            LivingRoomManager.getInstance().addGiftBuffNotice(data);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                }));

        // 直播间排行榜信息推送
        disposables.add(RxWebSocket.observeById(1041, RoomBroadcastNotice.class)
                .subscribe(this::onRoomBroadcastNotice, NikoLivingRoomBannerBroadcastController::logRoomBroadcastError));

        // 直播间广播推送（新协议）
        noticeDisposable = RxWebSocket.observeById(1046, RoomBroadcastNotice.class)
                .subscribe(this::onRoomBroadcastNewNotice, NikoLivingRoomBannerBroadcastController::logRoomBroadcastNewError);
    }

    /**
     * Queues a level banner; reached only through the level stream's milestone filter.
     */
    private void onUserLevelUpgradeNotice(UserLevelUpgradeNotice notice) throws Exception {
        enqueueBanner(new NikoUserLevelBannerBroadcast(notice));
    }

    private void onActivityBannerNotice(ActivityBannerNotice notice) throws Exception {
        KLog.info("received an common notice ->" + notice.toString());
        // 排行榜类型的广播不在此处理
        if (notice.mParamMap.containsKey("rankType") && notice.mParamMap.get("rankType").equals("1")) return;
        enqueueBanner(new NikoLivingRoomCommonBroadcast(notice));
    }

    private void onRoomBroadcastNotice(RoomBroadcastNotice notice) throws Exception {
        // A notice with empty data is dropped; otherwise the JSON is parsed as a
        // GoldenHourRankInfoNotice, and a failed parse, which gives null, makes no banner.
        if (TextUtils.isEmpty(notice.data)) {
            return;
        }
        LogUtils.tag(TAG).d("_EUriLiveRoomBroadcastNotice protocolName %s", notice.protocolName);
        GoldenHourRankInfoNotice rankInfoNotice = GsonUtil.fromJson(notice.data, GoldenHourRankInfoNotice.class);
        if (rankInfoNotice != null) {
            enqueueBanner(new TopRankBannerBroadcast(rankInfoNotice));
        }
    }

    private void onRoomBroadcastNewNotice(RoomBroadcastNotice notice) throws Exception {
        // Needs both data and protocolName; the protocol name then picks which JSON type to parse.
        if (TextUtils.isEmpty(notice.data) || TextUtils.isEmpty(notice.protocolName)) {
            return;
        }
        LogUtils.tag(TAG).d("_EUriLiveRoomBroadcastNewNotice protocolName %s", notice.protocolName);

        // Outside an audio room every protocol is ignored; inside one, unmatched protocol names
        // are ignored as well.
        if (audioRoom) {
            if (notice.protocolName.equals("RoomLotteryBoxBannerNotice")) { // 宝箱轮播广播
                RoomLotteryBoxBannerNotice bannerNotice = GsonUtil.fromJson(notice.data, RoomLotteryBoxBannerNotice.class);
                if (bannerNotice == null) return;
                enqueueBanner(new LivingRoomActivityBannerBroadcast(bannerNotice));
            } else if (notice.protocolName.equals("RoomLotteryBoxNotice")) { //宝箱开奖结果通知
                RoomLotteryBoxNotice lotteryBoxNotice = GsonUtil.fromJson(notice.data, RoomLotteryBoxNotice.class);
                if (lotteryBoxNotice == null) return;
                // Lottery result notices make no banner; they are re-posted on EventBus for other
                // subscribers.
                EventBusManager.post(lotteryBoxNotice);
            } else if (notice.protocolName.equals("GoldenHourRankFamilyInfoNotice")) { // 家族排行
                GoldenHourRankFamilyInfoNotice rankFamilyInfoNotice = GsonUtil.fromJson(notice.data, GoldenHourRankFamilyInfoNotice.class);
                if (rankFamilyInfoNotice != null) {
                    enqueueBanner(new FamilyTopRankBannerBroadcast(rankFamilyInfoNotice));
                }
            }
        }
    }

    private static void logUserLevelStreamError(Throwable throwable) throws Exception {
        KLog.error(throwable.getMessage());
    }

    private static void logRoomBroadcastError(Throwable throwable) throws Exception {
        LogUtils.tag(TAG).e(throwable);
    }

    private static void logRoomBroadcastNewError(Throwable throwable) throws Exception {
        LogUtils.tag(TAG).e(throwable);
    }

    private static void logLevelUpgradeError(Throwable throwable) throws Exception {
        KLog.error(throwable.getMessage());
    }

    /**
     * Builds a fixed common-banner notice and queues it directly, skipping
     * onActivityBannerNotice's rankType check.
     */
    public void showTestCommonBanner() {
        ActivityBannerNotice notice = new ActivityBannerNotice();
        notice.lAnchorId = 1859511634330L;
        notice.sAnchorName = "2166383743";
        notice.sBgimageURL = "https://ops-test.example/banner/D81ACF6D5F03C29F66F14135F6D719F7_D81ACF6D5F03C29F66F14135F6D719F7_D81ACF6D5F03C29F66F14135F6D719F7_720100.png";
        notice.iShowTime = 10;
        notice.sIconUrl = "https://ops-test.example/banner/15A2D4F9D51F549D7CBA36608F0FBDED_15A2D4F9D51F549D7CBA36608F0FBDED_15A2D4F9D51F549D7CBA36608F0FBDED_微信图片_20190419112621.png";
        notice.sContentMd5 = "A1958ED98AEC9A0E21B8DA9C2C149DCB";
        notice.sContentUrl = "https://ops-test.example/activity/A1958ED98AEC9A0E21B8DA9C2C149DCB_activity.lang";
        notice.lRoomId = 2166383743L;
        notice.iOperationType = 20004;
        notice.mParamMap = new HashMap<>();
        notice.mParamMap.put("actionType", "2");
        notice.mParamMap.put("${nickName}", "2166383743");
        notice.mParamMap.put("roomId", "2166383743");
        notice.sContentLang = "[{\"langId\":1028,\"value\":\"恭喜2166383743获得了宝箱礼物，快去抽奖吧\"}]";

        enqueueBanner(new NikoLivingRoomCommonBroadcast(notice));
    }

    public void showTestTopView() {
        LogUtils.tag(TAG).d("testTopView");
        LivingRoomMessageEvent event = new LivingRoomMessageEvent();
        event.avatarUrl = UserManager.getAvatarUrl();
    }

    /**
     * Must be set before core-gift notices arrive for the other-room check in
     * createMagicBoxBroadcast to be correct.
     */
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }


    /**
     * Switching to a non-audio room clears the composite subscriptions, which stay down until the
     * next init; the notice-1046 subscription continues, and its handler drops everything while
     * audioRoom is false.
     */
    public void setAudioRoom(boolean audioRoom) {
        this.audioRoom = audioRoom;
        if (!audioRoom) {
            uninstallDisposable();
        }
        LogUtils.tag(TAG).d("setAudioRoom isAudioRoom %s", audioRoom);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 语音房PK奖励横幅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutioPkAwardEvent(NoticeAutioPkAward event) {
        // PK award banners appear only in audio rooms; unlike the gift handlers, this one ignores
        // the enabled flag.
        if (audioRoom) {
            KLog.debug("onAutioPkAwardEvent, " + event.toString());
            NikoAudioPkAwardBannerBroadcast bannerBroadcast = new NikoAudioPkAwardBannerBroadcast(event);
            enqueueBanner(bannerBroadcast);
        }
    }

    /**
     * 用于测试贵族的Banner
     */
    public void scheduleTestNobleBanner() {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one; the noble banner is built and routed 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showTestNobleBanner();
            }
        }, 1000);
    }

    /**
     * 用于测试礼物连击的Banner
     */
    public void showTestGiftAccumulateBanner() {
        // Queued directly with null callbacks, so the enabled, scene and game-status checks in
        // onGiftAccumulate are not applied.
        RoomGiftSponsorNotice notice = new RoomGiftSponsorNotice();
        notice.amount = 2000;
        notice.giftId = 9;
        UserInfo user = new UserInfo();
        user.nickName = "测试昵称";
        user.avatarUrl = "https://cdn-test.example/image/face/202007/15/1594803663840/560015-200.png";
        notice.userInfo = user;
        notice.presenterNick = "测试主播";
        enqueueBanner(new NikoGiftAccumulateBroadcast(notice, true, null));
    }

    /**
     * 房间榜单更新，展示榜首横幅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomRankUpdateNotice event) {
        // Handles only audio rooms with periodType 2. An empty or null list still queues a banner,
        // whose event carries none of the user fields, type or rank name.
        if (!audioRoom || event.periodType != 2) return;
        LivingRoomMessageEvent messageEvent = new LivingRoomMessageEvent();
        boolean hasUser = event.list != null && event.list.size() > 0;
        if (hasUser) {
            UserMini userMini = event.list.get(0);
            messageEvent.faceFrame = userMini.faceFrame;
            messageEvent.nickName = userMini.nickName;
            messageEvent.avatarUrl = userMini.avatarUrl;
            messageEvent.type = 33;
            // rankType 1 picks the contribution label; any other value picks the attractive label.
            if (event.rankType == 1) {
                messageEvent.rankName = BaseApp.getInstance().getString(R.string.btn_contribution);
            } else {
                messageEvent.rankName = BaseApp.getInstance().getString(R.string.btn_attractive);
            }
        }

        AudioRankingTopBannerBroadcast broadcast = new AudioRankingTopBannerBroadcast(messageEvent);
        enqueueBanner(broadcast);
    }

    /**
     * 榜首用户信息推送，展示榜首横幅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomRankTopUsersInfoNotice event) {
        if (!audioRoom) return;
        LivingRoomMessageEvent messageEvent = new LivingRoomMessageEvent();
        // Uses only the first user under map key 2; if the key, list or user is missing, nothing
        // is queued.
        if (event.rankUsers != null && event.rankUsers.containsKey(2)) {
            ArrayList<UserMini> list = event.rankUsers.get(2);
            boolean hasUser = list != null && list.size() > 0;
            if (hasUser) {
                UserMini userMini = list.get(0);
                messageEvent.faceFrame = userMini.faceFrame;
                messageEvent.nickName = userMini.nickName;
                messageEvent.avatarUrl = userMini.avatarUrl;

                messageEvent.uid = userMini.getUid();
                messageEvent.udbId = userMini.getUdbId();
                messageEvent.type = 37;
                AudioRankingTopBannerBroadcast broadcast = new AudioRankingTopBannerBroadcast(messageEvent);
                enqueueBanner(broadcast);
            }
        }
    }

    /**
     * 礼物累计横幅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftAccumulate(RoomGiftSponsorNotice notice) {

        // Passes only when banners are enabled and the scene is one of the three audio or
        // chat-group scenes.
        if (!enabled) return;
        boolean isAudioContext = scene == SCENES.AUDIO_ROOM_FOR_FUN
                || scene == SCENES.AUDIO_ROOM_FOR_GAME
                || scene == SCENES.CHAT_GROUP;
        if (!isAudioContext) return;

        // 统计礼物连击横幅到达
        trackGiftAccumulateEvent(EventEnum.EVENT_GIFT_ACCUMULATE_BANNER_ARRIVAL, notice);

        // 语音房在游戏中不进行横幅展示
        if (audioRoom && LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue().getIGameStatus() == 1)
            return;
        // Arrival was tracked above before the game-status check, so arrivals are counted even
        // when the banner is suppressed; show and click are tracked only through these callbacks.
        NikoGiftAccumulateBroadcast broadcast = new NikoGiftAccumulateBroadcast(notice, !audioRoom, new NikoGiftAccumulateBroadcast.GiftAccumulateBannerCallBacks() {
            @Override
            public void onBannerShown(RoomGiftSponsorNotice notice) {
                // 统计礼物连击横幅展示
                if (notice != null) {
                    trackGiftAccumulateEvent(EventEnum.EVENT_GIFT_ACCUMULATE_BANNER_SHOW, notice);
                }
            }

            @Override
            public void onBannerClick(RoomGiftSponsorNotice notice) {
                // 统计礼物连击横幅点击
                if (notice != null) {
                    trackGiftAccumulateEvent(EventEnum.EVENT_GIFT_ACCUMULATE_BANNER_CLICK, notice);
                }
            }
        });
        enqueueBanner(broadcast);
    }

    /**
     * Each value is turned into a string by concatenation, so a zero id is reported as "0"; the
     * notice's userInfo must be non-null for the sender uid.
     */
    private void trackGiftAccumulateEvent(EventEnum ee, RoomGiftSponsorNotice notice) {
        TrackerManager.getInstance().onEvent(ee,
                "id", notice.noticeId + "",
                "info", notice.giftId + "",
                "room", notice.roomId + "",
                "sendid", notice.userInfo.uid + "",
                "receiveid", notice.presenterUdbId + "",
                "scenes", scene.type + "",
                "gift_amount", notice.amount + "",
                "groupid", groupId + ""
        );
    }


    /**
     * 核心礼物横幅，按 giftGivenId 去重
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftMagicBox(SendCoreGiftNotice notice) {
        if (!enabled) return;

        // The giftGivenId is recorded before the game-status check, so a notice suppressed during
        // a game is also treated as a duplicate if it arrives again later.
        if (magicGiftIds.contains(String.valueOf(notice.giftGivenId))) {
            LogUtils.tag(TAG).d("核心礼物横幅，去重" + notice.giftGivenId);
        } else {
            magicGiftIds.add(String.valueOf(notice.giftGivenId));

            trackMagicBallEvent(EventEnum.EVENT_MAGIC_BALL_BANNER_ARRIVAL, notice);

            // 语音房在游戏中不进行横幅展示
            if (audioRoom && LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue().getIGameStatus() == 1)
                return;

            NikoMagicBoxBroadcast broadcast = createMagicBoxBroadcast(notice);
            enqueueBanner(broadcast);
        }
    }

    /**
     * 盲盒礼物横幅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlindGiftBox(LivingRoomBlindBoxBroadcast broadcast) {
        enqueueBanner(broadcast);
    }

    /**
     * Replays a stored core-gift notice in game-result or game-match scenes. Example: lotteryTime
     * 30 gives 30000 ms; if now is 20000 ms after the finish time the banner is queued, but at
     * 40000 ms it is skipped. A current time at or before the finish time always queues it. The
     * stored notice is cleared either way, so it is replayed at most once.
     */
    public void checkGameResultMagicBox() {
        boolean sceneFlag = scene == SCENES.GAME_RESULT || scene == SCENES.GAME_MATCH;
        if (sceneFlag) {
            SendCoreGiftNotice notice = NoticeManager.getInstance().getGiftNotice();
            if (notice != null) {
                trackMagicBallEvent(EventEnum.EVENT_MAGIC_BALL_BANNER_ARRIVAL, notice);
                long gameFinishTime = notice.getFinishTime();
                // 当前时间戳
                long currentTime = TimeUtils.calendarNowMillis();
                // 抽奖时长
                long lotteryTime = notice.getLotteryTime() * 1000L;
                boolean needRegainStoreInfo = true;
                // The banner is skipped only when the finish time has passed and at least the
                // whole lottery window has gone by since then.
                if (currentTime > gameFinishTime && currentTime - gameFinishTime >= lotteryTime) {
                    needRegainStoreInfo = false;
                }
                if (needRegainStoreInfo) {
                    LogUtils.tag(TAG).d("================show store notice");
                    NikoMagicBoxBroadcast broadcast = createMagicBoxBroadcast(notice);
                    enqueueBanner(broadcast);
                }
                NoticeManager.getInstance().setGiftNotice(null);
            }
        }
    }

    /**
     * Returns null for a null notice; otherwise the banner is marked as from another room whenever
     * the notice's roomId differs from this controller's roomId.
     */
    private NikoMagicBoxBroadcast createMagicBoxBroadcast(SendCoreGiftNotice notice) {
        if (notice == null) return null;

        // 礼物是否来自其他房间
        boolean isRankingFriendRoom = false;

        if (roomId != notice.roomId) {
            isRankingFriendRoom = true;
        }
        NikoMagicBoxBroadcast broadcast = new NikoMagicBoxBroadcast(notice, null, null, new NikoMagicBoxBroadcast.MagicBannerCallBacks() {
            @Override
            public void onBannerShown(SendCoreGiftNotice notice, CoreGiftRankingList giftRanking) {
                // 统计核心礼物横幅展示
                if (notice != null) {
                    trackMagicBallEvent(EventEnum.EVENT_MAGIC_BALL_BANNER_SHOW, notice);
                }
            }

            @Override
            public void onBannerClick(SendCoreGiftNotice notice, CoreGiftRankingList giftRanking, ViewGroup container) {
                // 统计核心礼物横幅点击
                if (notice != null) {
                    trackMagicBallEvent(EventEnum.EVENT_MAGIC_BALL_BANNER_CLICK, notice);
                    // Clicking opens the notice's own room, using its roomId and host uid.
                    NikoMagicBoxBroadcast.openLivingRoom(container, notice.roomId, notice.roomHostUid);
                }
            }
        }, isRankingFriendRoom);
        return broadcast;
    }

    /**
     * gameId goes under "gameid" outside audio rooms and under "live_gameid" inside them, and the
     * other key gets an empty string; bannertype "1" marks a sent core gift.
     */
    private void trackMagicBallEvent(EventEnum ee, SendCoreGiftNotice notice) {
        // bannerType:1表示送出去的核心礼物的埋点, 2表示上榜排名的埋点
        TrackerManager.getInstance().onEvent(ee,
                "id", notice.giftGivenId + "",
                "info", notice.itemType + "",
                "room", notice.roomId + "",
                "sendid", notice.senderUid + "",
                "receiveid", notice.presenterUid + "",
                "scenes", scene.type + "",
                "gameid", audioRoom ? "" : String.valueOf(gameId),
                "live_gameid", audioRoom ? String.valueOf(gameId) : "",
                "bannertype", "1"
        );
    }

    /**
     * 核心礼物排行榜横幅，按 giftGivenId 去重
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftMagicBoxRanking(SendCoreGiftRankingListNotice rankingNotice) {
        // Ranking banners need the enabled flag and the chat-group or one of the two audio-room
        // scenes.
        if (!enabled) return;
        boolean sceneFlag = scene == SCENES.CHAT_GROUP || scene == SCENES.AUDIO_ROOM_FOR_FUN || scene == SCENES.AUDIO_ROOM_FOR_GAME;
        if (!sceneFlag) return;

        // Arrival is tracked once for each ranking entry, and the giftGivenId is recorded, before
        // the game-status check, so a suppressed notice is still de-duplicated.
        if (rankingGiftIds.contains(String.valueOf(rankingNotice.giftGivenId))) {
            LogUtils.tag(TAG).d("核心礼物排行榜，去重" + rankingNotice.giftGivenId);
        } else {
            for (CoreGiftRankingList bean : rankingNotice.rankingList) {
                // 统计核心礼物排行榜到达
                trackMagicBallRankingEvent(EventEnum.EVENT_MAGIC_BALL_BANNER_ARRIVAL, rankingNotice.giftGivenId, rankingNotice.roomId, bean);
            }

            rankingGiftIds.add(String.valueOf(rankingNotice.giftGivenId));

            // 语音房在游戏中不进行横幅展示
            if (audioRoom && LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue().getIGameStatus() == 1)
                return;

            // Only the chat-group scene marks the ranking banners as coming from another room.
            boolean isRankingFriendRoom = false;
            // 聊天群场景
            if (scene == SCENES.CHAT_GROUP) {
                isRankingFriendRoom = true;
            }

            // One banner is queued for each ranking entry, in list order, so a list of three shows
            // three banners in a row; every callback reports the parent notice's giftGivenId and
            // roomId together with its own entry.
            for (CoreGiftRankingList bean : rankingNotice.rankingList) {
                // 展示排行标记
                NikoMagicBoxBroadcast broadcast = new NikoMagicBoxBroadcast(null, bean, rankingNotice.magicUrl,
                        new NikoMagicBoxBroadcast.MagicBannerCallBacks() {
                            @Override
                            public void onBannerShown(SendCoreGiftNotice notice, CoreGiftRankingList giftRanking) {
                                // 统计核心礼物排行榜展示
                                trackMagicBallRankingEvent(EventEnum.EVENT_MAGIC_BALL_BANNER_SHOW, rankingNotice.giftGivenId, rankingNotice.roomId, giftRanking);
                            }

                            @Override
                            public void onBannerClick(SendCoreGiftNotice notice, CoreGiftRankingList giftRanking, ViewGroup container) {
                                // 统计核心礼物排行榜点击
                                trackMagicBallRankingEvent(EventEnum.EVENT_MAGIC_BALL_BANNER_CLICK, rankingNotice.giftGivenId, rankingNotice.roomId, giftRanking);
                                NikoMagicBoxBroadcast.openLivingRoom(container, rankingNotice.roomId, rankingNotice.roomHostUid);
                            }
                        },
                        isRankingFriendRoom);
                enqueueBanner(broadcast);
            }
        }
    }

    /**
     * Like trackMagicBallEvent but with bannertype "2"; the receiver is the ranking entry's uid,
     * or empty when the entry is null.
     */
    private void trackMagicBallRankingEvent(EventEnum ee, long giftGivenId, long roomId, CoreGiftRankingList bean) {
        // bannerType:1表示送出去的核心礼物的埋点, 2表示上榜排名的埋点
        TrackerManager.getInstance().onEvent(ee,
                "id", giftGivenId + "",
                "room", roomId + "",
                "receiveid", bean != null ? bean.getUid() + "" : "",
                "scenes", scene.type + "",
                "gameid", audioRoom ? "" : String.valueOf(gameId),
                "live_gameid", audioRoom ? String.valueOf(gameId) : "",
                "bannertype", "2"
        );
    }

    /**
     * Sends the sample notice through onNoblePaymentNotice, so the enabled, game-status and scene
     * checks all apply.
     */
    private void showTestNobleBanner() {
        OpenNobleBannerNotice notice = new OpenNobleBannerNotice();
        notice.udbId = 1;
        notice.userName = "测试用户";
        notice.avatarUrl = "https://cdn-test.example/image/face/202007/15/1594803663840/560015-200.png";
        notice.faceFrameUrl = "https://cdn-test.example/image/common2/202004/20/1587369238066/7258a991b0028080.png";
        notice.roomId = 1;
        notice.nobleLevel = 100;
        notice.buyNum = 10;
        notice.buyType = 1;
        notice.roomHostUdbId = 1;
        notice.roomHostUserName = "房主用户";
        notice.bannerUrl = "https://cdn-test.example/image/common2/202008/04/1596528024101/bf5544f7a00b8bb2.png";
        notice.bannerTextColor = "#36D043FF";
        onNoblePaymentNotice(notice);
    }

    /**
     * 贵族开通横幅，仅在语音房场景展示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoblePaymentNotice(OpenNobleBannerNotice notice) {
        // The game-status check comes before the scene check, and only the two audio-room scenes
        // pass; the chat-group scene never shows noble banners.
        if (!enabled) return;

        // 语音房在游戏中不进行横幅展示
        if (audioRoom && LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue().getIGameStatus() == 1)
            return;

        boolean isAudioContext = scene == SCENES.AUDIO_ROOM_FOR_FUN
                || scene == SCENES.AUDIO_ROOM_FOR_GAME;
        if (isAudioContext) {
            NikoNoblePaymentBroadcast broadcast = new NikoNoblePaymentBroadcast(notice, new NikoNoblePaymentBroadcast.NoblePaymentBannerCallBacks() {
                @Override
                public void onBannerClick(OpenNobleBannerNotice notice) {
                }

                @Override
                public void onBannerClose(OpenNobleBannerNotice notice) {
                }
            });
            enqueueBanner(broadcast);
        }
    }

    /**
     * Public entry for level banners that skips the milestone filter on the level stream.
     */
    public void addUserLevelBanner(UserLevelUpgradeNotice notice) {
        enqueueBanner(new NikoUserLevelBannerBroadcast(notice));
    }

    /**
     * Appends and then tries to show at once; if a banner is already showing, the item waits until
     * the current hide animation ends.
     */
    public synchronized void enqueueBanner(NikoIBannerBroadcast thunk) {
        broadcastQueue.add(thunk);
        showNextBanner();
    }

    /**
     * Does nothing after release, while a banner is showing, or when the queue is empty; the lock
     * is the same one enqueueBanner holds, so the nested call re-enters it.
     */
    private synchronized void showNextBanner() {
        if (released || bannerShowing || broadcastQueue.isEmpty()) {
            return;
        }

        // The item is taken off the queue before its view is built, so a broadcast whose
        // createView returns null is dropped, and the rest of the queue waits for the next
        // enqueueBanner call.
        NikoIBannerBroadcast broadcast = broadcastQueue.remove(0);
        View view = broadcast.createView(container, inflater);

        int centerX = 0;
        if (broadcast instanceof LuckyGiftAwardDiamondBroadcast) {
            // Lucky-gift banners stop off-center instead of at 0. Example: screenWidth 1080 and a
            // 300dp width of 900 px give (1080 - 900) / 2 = 90.
            centerX = (screenWidth - ScreenUtil.dp2px(300.0F)) / 2;
        }
        if (view != null) {
            bannerShowing = true;
            container.addView(view);

            Animator showAnim = createShowAnimator(view, broadcast, centerX);
            Animator hideAnim = createHideAnimator(view, broadcast, centerX);
            Pair<Animator, Animator> pair = new Pair<>(showAnim, hideAnim);
            // The view's tag holds the show and hide animators as a pair.
            view.setTag(pair);

            // The slide-in runs only for a positive delay; the hide animator always starts, and
            // its own start delay holds the view in place first.
            if (broadcast.getDelay() > 0) {
                showAnim.start();
            }
            hideAnim.start();
            LogUtils.tag(TAG).d("run addView");
        }
    }

    /**
     * Idempotent. Setting released first makes the hide animator's end callback skip its work, so
     * clearing the container here cannot trigger the next banner; queued items stay in the list
     * but are never shown.
     */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        disposeNoticeDisposable();
        EventBusManager.unregister(this);

        container.removeAllViews();
        bannerShowing = false;
        LogUtils.tag(TAG).d("release");
    }

    /**
     * Slides from the right edge (x = screenWidth) to centerX over getDelay() ms, makes the view
     * visible when it starts, and calls onShown when it ends.
     */
    private Animator createShowAnimator(View view, NikoIBannerBroadcast broadcast, int centerX) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", screenWidth, centerX);
        animator.setDuration(broadcast.getDelay());
        animator.setInterpolator(interpolator);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                broadcast.onShown();
            }
        });
        return animator;
    }

    /**
     * Waits displayDuration + 500 ms, then slides from centerX to -screenWidth over
     * displayDuration ms. Example: displayDuration 3000 starts the exit at 3500 ms and ends it at
     * 6500 ms.
     */
    private Animator createHideAnimator(View view, NikoIBannerBroadcast broadcast, int centerX) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", centerX, -screenWidth);
        animator.setInterpolator(interpolator);
        animator.setDuration(broadcast.getDisplayDuration());
        animator.setStartDelay(broadcast.getDisplayDuration() + 500L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The end callback alone frees the slot and shows the next item; after release it
                // does nothing.
                if (!released) {
                    container.removeView(view);
                    bannerShowing = false;
                    showNextBanner();
                }
            }
        });
        return animator;
    }

    /**
     * 构造测试 盲盒 数据
     */
    private void buildTestBlindBoxNotice() {
        // The current user's profile is used as both presenter and consumer of the sample notice.
        UserInfo mini = new UserInfo();
        mini.nickName = UserManager.getNickName();
        mini.udbId = UserManager.getUdbId();
        mini.uid = UserManager.getUid();
        mini.avatarUrl = UserManager.getAvatarUrl();
        mini.faceFrame = UserManager.getFaceFrame();

        BlindBoxNotice notice = new BlindBoxNotice();
        notice.presenter = mini;
        notice.consumer = mini;
        notice.giftId = 9;
        notice.blindBoxIcon = "https://cdn-test.example/banner/1ED0A9C1C6D3A6315CB7ED1C7791A712_1ED0A9C1C6D3A6315CB7ED1C7791A712_rose.png";
        notice.roomId = UserManager.getUid();
        // Three sample rewards are built, each with a single effect entry.
        ArrayList<BlindBoxReward> rewards = new ArrayList<>();
        ArrayList< GiftEffectInfo> effcetList = new ArrayList<>();
        GiftEffectInfo giftEffectInfo = new GiftEffectInfo();
        giftEffectInfo.iEffectType =  1001;
        giftEffectInfo.iPropsCount = 1;
        giftEffectInfo.sResource = "https://cdn-test.example/gift/4866CEC93A23B06594F34258A6FB8484_goldscepter.svga";
        effcetList.add(giftEffectInfo);
        BlindBoxReward blindBoxReward = new BlindBoxReward();
        blindBoxReward.amount = 2;
        blindBoxReward.rewardId = 337L;
        blindBoxReward.bgImg = "";
        blindBoxReward.rewardType = 1;
        blindBoxReward.effectInfoList = effcetList;
        rewards.add(blindBoxReward);
        ArrayList< GiftEffectInfo> effcetList2 = new ArrayList<>();
        GiftEffectInfo giftEffectInfo2 = new GiftEffectInfo();
        // The entry is added to the list before its fields are set; the list holds a reference to
        // the same object, so the values set next are still what the list contains.
        effcetList2.add(giftEffectInfo2);
        giftEffectInfo2.iEffectType =  1002;
        giftEffectInfo2.iPropsCount = 1;
        giftEffectInfo2.sResource = "https://cdn-test.example/banner/F958ED67F4101FA93461CD8D6EB1D44E_刀(1).png";
        BlindBoxReward blindBoxReward2 = new BlindBoxReward();
        blindBoxReward2.amount = 2;
        blindBoxReward2.rewardId = 276L;
        blindBoxReward2.bgImg = "";
        blindBoxReward2.rewardType = 1;
        blindBoxReward2.effectInfoList = effcetList2;
        rewards.add(blindBoxReward2);
        ArrayList< GiftEffectInfo> effcetList3 = new ArrayList<>();
        GiftEffectInfo giftEffectInfo3 = new GiftEffectInfo();
        effcetList3.add(giftEffectInfo3);
        giftEffectInfo3.iEffectType =  1001;
        giftEffectInfo3.iPropsCount = 1;
        giftEffectInfo3.sResource = "https://cdn-test.example/gift/B9EDE79C1B629B139060F7FE9D2976F4_qingshu.svga";
        BlindBoxReward blindBoxReward3 = new BlindBoxReward();
        blindBoxReward3.amount = 2;
        blindBoxReward3.rewardId = 326L;
        blindBoxReward3.bgImg = "";
        blindBoxReward3.rewardType = 1;
        blindBoxReward3.effectInfoList = effcetList3;
        rewards.add(blindBoxReward3);
        notice.rewards = rewards;
    }
}
