/*
 * Static helpers for the live room: following and unfollowing anchors, sending paid, package and
 * free gifts, sending chat barrages, running raffles, and opening user data cards, web dialogs and
 * on-screen gift views. Gift and barrage sends first pass checkSendPrerequisites (network, then
 * login). They then call the shared ILivingRoomModel or a manager singleton and report back
 * through caller-supplied Consumers or listeners and EventBus posts. The paid-gift and
 * diamond-barrage paths check the local PayManager balance and emit into a PublishSubject whose
 * subscriber debits that balance before the server call; when the balance is short, a recharge
 * page or noble prompt opens instead. Static state is shared by every caller across rooms and
 * activities: the follow id sets, the last barrage time, the lack-money dialog and the treasure
 * JSON cache.
 */
package com.dallevex.niko.livingroom.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Nimo.EAuditTextCode;
import com.duowan.Nimo.GetUserInfoRsp;
import com.duowan.Show.UserDataRsp;
import com.duowan.ark.util.KLog;
import com.google.gson.Gson;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.niko.common.utils.Util;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.common.webview.WebBrowserDialogFragment;
import com.dallevex.niko.common.widget.CommonDialog;
import com.dallevex.niko.common.widget.NikoDataCardDialog;
import com.dallevex.niko.common.widget.NikoNormalDialog;
import com.dallevex.niko.livingroom.bean.FollowResult;
import com.dallevex.niko.livingroom.bean.LivingTreasureBean;
import com.dallevex.niko.livingroom.event.GiftConsumeSuccessEvent;
import com.dallevex.niko.livingroom.event.LivingFollowStatusEvent;
import com.dallevex.niko.livingroom.event.LivingSequence;
import com.dallevex.niko.livingroom.focus_guide.FocusGuideMgr;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.niko.livingroom.model.ILivingRoomModel;
import com.dallevex.niko.livingroom.model.impl.LivingRoomModelImpl;
import com.dallevex.niko.livingroom.widget.NikoGiftComboView;
import com.dallevex.niko.livingroom.widget.NikoGiftSendGuideView;
import com.dallevex.niko.livingroom.widget.giftdialog.BoxRaffleListener;
import com.dallevex.niko.livingroom.widget.giftdialog.CoreGiftResuleListener;
import com.dallevex.niko.livingroom.widget.giftdialog.GiftGiveBagResultListener;
import com.dallevex.niko.livingroom.widget.giftdialog.GiftGiveResultListener;
import com.dallevex.niko.livingroom.widget.giftdialog.GiftLackMoneyTipsDialog;
import com.dallevex.niko.livingroom.widget.giftdialog.NikoGiftDialogStatisticsUtil;
import com.dallevex.niko.livingroom.widget.giftdialog.RaffleListener;
import com.dallevex.niko.payment_barrage.NikoPaymentBarrageController;
import com.dallevex.niko.usersystem.bean.FollowOptionResponse;
import com.dallevex.niko.usersystem.manager.FollowMgr;
import com.dallevex.niko.usersystem.model.impl.NikoUserLevelModel;
import com.dallevex.niko.usersystem.serviceapi.api.NikoUserHomepageApi;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.base.SharedPreferenceManager;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.hcg.BulletFormat;
import com.dallevex.omhcg.hcg.CheckUserMessageStateRsp;
import com.dallevex.omhcg.hcg.ContentFormat;
import com.dallevex.omhcg.hcg.FollowAnchorRsp;
import com.dallevex.omhcg.hcg.ForbidUserMessageRsp;
import com.dallevex.omhcg.hcg.FreeGiftConsumeRsp;
import com.dallevex.omhcg.hcg.GetCoreGiftRsp;
import com.dallevex.omhcg.hcg.GetUserNobleInfoRsp;
import com.dallevex.omhcg.hcg.GiftConsumeRsp;
import com.dallevex.omhcg.hcg.GiftPackage;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.LotteryBoxRaffleRsp;
import com.dallevex.omhcg.hcg.MessageNotice;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.hcg.RaffleCoreGiftRsp;
import com.dallevex.omhcg.hcg.RoomListUserInfo;
import com.dallevex.omhcg.hcg.SendMessageRsp;
import com.dallevex.omhcg.hcg.SenderInfo;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.payment.purchase.PayManager;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.web.PayWebActivity;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.noble.NoblePref;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.http.api.ErrorCode;
import huya.com.libcommon.http.exception.RuntimeCodeException;
import huya.com.libcommon.http.exception.TafException;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.monitor.NikoFollowCollector;
import huya.com.libcommon.monitor.NikoMonitorManager;
import huya.com.libcommon.network.NetworkManager;
import huya.com.libcommon.subscriber.DefaultObservableSubscriber;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.GsonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The silenced lint checks cover the many subscribe calls below whose returned Disposable is
 * dropped, and the timer subscription in scheduleFollowTip, which has no error consumer.
 */
@SuppressLint({"RxLeakedSubscription", "CheckResult", "RxSubscribeOnError"})
public class LivingRoomUtil {
    private static final String TAG = "LivingRoomUtil";
    // One model instance, created when the class loads, serves every static method, so all gift,
    // raffle, chat and user-info requests go through the same object.
    private static ILivingRoomModel model = new LivingRoomModelImpl();

    // scene codes passed to the send prerequisite check
    public static final int SCENE_CODE_50 = 50;
    public static final int SCENE_CODE_51 = 51;
    public static final int SCENE_CODE_52 = 52;
    public static final int SCENE_CODE_53 = 53;
    public static final int SCENE_CODE_54 = 54;
    // Preference file and key used by saveTreasure, loadTreasure and clearTreasure; changing
    // either one makes previously saved records unreadable.
    private static final String TREASURE_PREFS_FILE = "treasure_file";
    private static final String TREASURE_KEY = "treasure";
    private static final String USE_GOLD_CONFIRM_KEY = "use_gold_confirm";
    // 72 hours in milliseconds: 72 * 60 * 60 * 1000 = 259,200,000, computed in long arithmetic
    // because of the L suffix.
    private static final long THREE_DAYS_MILLIS = 72 * 60 * 60 * 1000L;
    // Time of the last barrage attempt that got past the throttle in sendBarrage. Calls within
    // 1000 ms of it are dropped. Because the field is static, the window is shared by every room
    // and activity in the process.
    private static long lastSendMillis;
    // Barrage type values that sendMessage routes to the free-count path (PAID) or the one-diamond
    // path (DIAMOND); any other type is sent as an ordinary chat message.
    public static final int BARRAGE_TYPE_PAID = 1;
    public static final int BARRAGE_TYPE_DIAMOND = 2;
    // The single lack-money dialog. showLackMoneyTips and handleGiftError skip creating a new one
    // while this one is showing, and dismissLackMoneyDialog clears it so the next call builds a
    // fresh dialog.
    private static GiftLackMoneyTipsDialog lackMoneyDialog;
    // In-memory id sets that live for the process. Only the mark methods add to them, and nothing
    // in this class removes entries. followAnchor and unfollowAnchor do not update these sets
    // themselves.
    private static final Set<Long> followedIds = new HashSet<>();
    private static final Set<Long> unfollowedIds = new HashSet<>();
    // Copy of the last JSON written by saveTreasure. loadTreasure reads it before the preference
    // file, so a load right after a save sees the new value even while the background preference
    // write is still pending.
    private static String cachedTreasureJson;

    public static boolean isFollowed(long id) {
        return followedIds.contains(id);
    }

    // The two sets are independent: marking an id unfollowed does not remove it here, so
    // isFollowed keeps returning true for it.
    public static void markFollowed(long id) {
        followedIds.add(id);
    }

    public static boolean isUnfollowed(long id) {
        return unfollowedIds.contains(id);
    }

    public static void markUnfollowed(long id) {
        unfollowedIds.add(id);
    }

    // Convenience overload that delegates with roomId 0 and an empty position string.
    public static Disposable followAnchor(long anchorUid, long currentUserId, Consumer<FollowResult> consumer) {
        return followAnchor(anchorUid, currentUserId, 0, "", consumer);
    }

    // Sends the follow request and reports the outcome to consumer as a FollowResult for
    // anchorUid. Success is true only for server status 200. Every outcome is also timed and
    // reported to the follow monitor. Disposing the returned Disposable stops both callbacks.
    public static Disposable followAnchor(final long anchorUid, long currentUserId, long roomId, String position, Consumer<FollowResult> consumer) {
        // Captured before subscribing, so each reported deltaTime covers the whole round trip,
        // including any retries or queuing inside FollowMgr.
        final long startTime = System.currentTimeMillis();
        return FollowMgr.followAnchorInCurrentRoom(anchorUid, currentUserId).subscribe(new Consumer<TafResponse<FollowAnchorRsp>>() {
            @Override
            public void accept(TafResponse<FollowAnchorRsp> r) throws Exception {
                // When the response is not a success or carries no data, neither the consumer nor
                // the monitor is called, so callers waiting on the result get nothing.
                if (r.isSuccess() && r.getData() != null) {
                    final FollowAnchorRsp rsp = r.getData();
                    FollowResult result = new FollowResult();
                    result.setAnchorId(anchorUid);
                    final NikoFollowCollector nikoFollowCollector = NikoMonitorManager.getInstance().getNikoFollowCollector();
                    long deltaTime = System.currentTimeMillis() - startTime;
                    // Status 200 is the only success. The follow event is posted and the monitor
                    // gets result tag "0" with the status.
                    if (rsp.iStatus == 200) {
                        result.setSuccess(true);
                        consumer.accept(result);
                        EventBusManager.post(new LivingFollowStatusEvent(true, anchorUid));
                        nikoFollowCollector.reportDeltaTime(deltaTime, "0", rsp.iStatus);
                    } else if (rsp.iStatus == 16004) {
                        EventBusManager.post(new LivingFollowStatusEvent(true, anchorUid));
                        LogManager.d(TAG, "重复关注");
                        result.setSuccess(false);
                        consumer.accept(result);
                        nikoFollowCollector.reportDeltaTime(deltaTime, "2", rsp.iStatus);
                    } else if (rsp.iStatus == 16003) {
                        result.setSuccess(false);
                        consumer.accept(result);
                        nikoFollowCollector.reportDeltaTime(deltaTime, "2", rsp.iStatus);
                    } else {
                        ToastUtil.showShort(R.string.follow_failed);
                        LogManager.d(TAG, "请求过于频繁");
                        result.setSuccess(false);
                        consumer.accept(result);
                        nikoFollowCollector.reportDeltaTime(deltaTime, "2", rsp.iStatus);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The consumer is told about the failure before the monitor call, so an exception
                // thrown by the monitor cannot stop the caller from learning the result.
                FollowResult result = new FollowResult();
                result.setAnchorId(anchorUid);
                result.setSuccess(false);
                consumer.accept(result);
                NikoFollowCollector nikoFollowCollector = NikoMonitorManager.getInstance().getNikoFollowCollector();
                long deltaTime = System.currentTimeMillis() - startTime;
                // Timeouts are tagged "1" with code 0. A RuntimeCodeException contributes its own
                // code, and any other throwable is reported as code -1.
                if (throwable instanceof SocketTimeoutException) {
                    nikoFollowCollector.reportDeltaTime(deltaTime, "1", 0);
                } else if (throwable instanceof RuntimeCodeException) {
                    nikoFollowCollector.reportDeltaTime(deltaTime, "2", ((RuntimeCodeException) throwable).code);
                } else {
                    nikoFollowCollector.reportDeltaTime(deltaTime, "2", -1);
                }
            }
        });
    }

    // Mirror of followAnchor for unfollowing, without the timing report. Code 200 posts a
    // followed=false event and reports success. The other branches report failure, and an unknown
    // code also shows the unfollow_failed toast.
    public static Disposable unfollowAnchor(final long anchorId, long currentUserId, Consumer<FollowResult> consumer) {
        return FollowMgr.unFollowAnchor2(anchorId, currentUserId).subscribe(new Consumer<FollowOptionResponse>() {
            @Override
            public void accept(FollowOptionResponse r) throws Exception {
                FollowResult result = new FollowResult();
                result.setAnchorId(anchorId);
                if (r.code == 200) {
                    EventBusManager.post(new LivingFollowStatusEvent(false, anchorId));
                    result.setSuccess(true);
                    consumer.accept(result);
                } else if (r.code == 16004) {
                    // As with following, 16004 still posts the status event, so the UI flips to
                    // unfollowed even though the result reports failure.
                    EventBusManager.post(new LivingFollowStatusEvent(false, anchorId));
                    result.setSuccess(false);
                    consumer.accept(result);
                } else if (r.code == 16004 || r.code == 16003) {
                    result.setSuccess(false);
                    consumer.accept(result);
                } else {
                    ToastUtil.showShort(R.string.unfollow_failed);
                    result.setSuccess(false);
                    consumer.accept(result);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network or parsing errors only produce a failed result: no toast and no event.
                FollowResult result = new FollowResult();
                result.setAnchorId(anchorId);
                result.setSuccess(false);
                consumer.accept(result);
            }
        });
    }

    // Builds the "type" value as "send" followed by the count, for example 9 becomes "send9" and
    // 42 becomes "send42"; the listed counts produce the same strings as the general case.
    private static void trackGiftPanel(int count, PropsItem propsItem) {
        Map<String, String> info = new HashMap<>();
        if (count == 1) {
            info.put("type", "send1");
        } else if (count == 9) {
            info.put("type", "send9");
        } else if (count == 99) {
            info.put("type", "send99");
        } else if (count == 188) {
            info.put("type", "send188");
        } else if (count == 999) {
            info.put("type", "send999");
        } else {
            info.put("type", "send" + count);
        }
        // The gift is identified by its prop id written as a decimal string.
        info.put("gifttype", String.valueOf(propsItem.iPropsId));
        NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_ROOM_GIFT_PANEL, info);
    }

    // Clearing the reference after dismissing lets the next lack-money prompt create a new dialog
    // instead of finding a stale one.
    public static void dismissLackMoneyDialog() {
        if (null != lackMoneyDialog) {
            lackMoneyDialog.dismiss();
            lackMoneyDialog = null;
        }
    }

    // Overload that reads the current room id and anchor id from LivingRoomManager at the moment
    // of the call.
    public static void sendGift(FragmentActivity activity, PropsItem propsItem, int count, boolean isChat,
                                int source,
                                GiftGiveResultListener giftGiveResultListener) {
        long roomId = LivingRoomManager.getInstance().getRoomId();
        long anchorId = LivingRoomManager.getInstance().getAnchorId();
        sendGift(roomId, anchorId, activity, propsItem, count, isChat, source, giftGiveResultListener);
    }

    // Sends a priced gift. It first checks network and login, then splits count into
    // free-allowance units (iMaxNum) and paid units and derives the gold or diamond cost. If the
    // local balance covers the cost, it emits into a PublishSubject whose subscriber debits the
    // local balance and calls the server. If the balance is short, it opens a recharge page or the
    // noble prompt. Server failures are sorted by code: silent, retry after refreshing user data,
    // gift list refresh, or a toast or dialog.
    public static void sendGift(final long roomId, final long anchorId, final FragmentActivity activity, final PropsItem propsItem,
                                final int count, final boolean isChat, final int source, final GiftGiveResultListener giftGiveResultListener) {
        final GiftGiveResultListener listener = giftGiveResultListener;
        // When the check fails it has already shown a toast or opened login, and the listener is
        // never called.
        if (!checkSendPrerequisites(activity, "", SCENE_CODE_51)) {
            return;
        }

        // Tracked before the balance check, so attempts that end on the recharge page are counted
        // too.
        trackGiftPanel(count, propsItem);
        // free gifts left in iMaxNum are used first, only the part beyond them is paid
        int remainMaxNum = 0;
        // sendCost counts only paid units; the server request below still sends the full count.
        int sendCost = count;

        boolean hasMaxNum = false;
        // Free allowance is used first. With iMaxNum 5 and count 8, overMaxNum is -3, so 3 units
        // are paid and 0 remain. With iMaxNum 10 and count 4, nothing is paid and 6 remain. An
        // iMaxNum of 0 or less makes the whole count paid.
        if (propsItem.iMaxNum > 0) {
            hasMaxNum = true;
            int overMaxNum = propsItem.iMaxNum - count;
            if (overMaxNum < 0) {
                sendCost = Math.abs(overMaxNum);
                remainMaxNum = 0;
            } else {
                sendCost = 0;
                remainMaxNum = overMaxNum;
            }
        }

        //计算送出此次礼物所需的消耗值
        long costGold = propsItem.fCostSilver > 0 ? (long) (propsItem.fCostSilver * sendCost) : 0;
        // Gold and diamond costs are exclusive: a positive fCostSilver prices the gift in gold,
        // otherwise fCostGold prices it in diamonds. The product is truncated by the long cast,
        // for example 2.5 * 3 = 7.5 becomes 7.
        long costDiamond = propsItem.fCostSilver > 0 ? 0 : (long) (propsItem.fCostGold * sendCost);
        int comboCount = count;
        LogUtils.tag(TAG).d("costDiamond is %s ,costGold is %s maxnum is %s,count is %s", costDiamond, costGold, propsItem.iMaxNum, comboCount);
        // Logs the balances before any local debit so they can be compared with the cost above.
        KLog.info(TAG, "balance diamond:%d ,gold:%d ", PayManager.getInstance().getDiamond(), PayManager.getInstance().getGemStore());
        // A PublishSubject does not replay, so the subscriber below must be attached before onNext
        // is called later in this method. Otherwise the send would be lost.
        final PublishSubject<Boolean> behaviorSubject = PublishSubject.create();
        final long finalCostGold = costGold;
        final long finalCostDiamond = costDiamond;
        final boolean finalHasMaxNum = hasMaxNum;
        // Runs synchronously inside onNext on the calling thread, so the local debit and the
        // request start before sendGift returns.
        behaviorSubject.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean useCoin) throws Exception {
                int paymode = 0;
                // A noble-level gift sent by a user below the top noble level goes out with
                // paymode 0 and no local debit.
                if (hasNobleLevel(propsItem) && !isMaxNoble()) {
                    paymode = 0;
                } else if (useCoin) {
                    paymode = 1;
                    PayManager.getInstance().updateGoldCoinBalance(-finalCostGold);
                } else {
                    // Diamond path: VIP diamonds are spent first. With 30 VIP and a cost of 50,
                    // paymode is 3, 30 VIP and 20 normal diamonds are debited. With 80 VIP,
                    // paymode is 2 and only 50 VIP are debited. With no VIP diamonds, paymode
                    // stays 0 and 50 normal diamonds are debited.
                    long cost = finalCostDiamond;
                    long diamondVipBalance =
                            PayManager.getInstance().getDiamondVip();
                    if (diamondVipBalance > 0) {
                        long restCost = 0;
                        if (diamondVipBalance - cost >= 0) {
                            paymode = 2;
                        } else {
                            paymode = 3;
                            restCost = cost - diamondVipBalance;
                            cost = diamondVipBalance;
                        }
                        // vip diamonds are spent first, the rest comes from normal diamonds
                        PayManager.getInstance().updateDiamondVipBalance(-cost);
                        cost = restCost;
                    }
                    PayManager.getInstance().updateDiamondBalance(-cost);
                }
                // Room info is attached only when the room id differs from the anchor id; when
                // they are equal the model receives null.
                LiveRoomRsp liveRoomRsp = roomId != anchorId ? LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue() : null;
                // The full count is sent, not sendCost, under consumeModeOne; the server applies
                // the free allowance itself.
                model.sendGift(roomId, anchorId, liveRoomRsp, UserManager.toUserInfoBean(), propsItem, count, 1, paymode, LivingRoomModelImpl.consumeModeOne,
                        new Consumer<GiftConsumeRsp>() {
                            @Override
                            public void accept(GiftConsumeRsp giftConsumeRsp) throws Exception {
                                // A non-zero pay code in a delivered response is turned into a
                                // TafException, so it does not go on to the success steps below.
                                if (giftConsumeRsp.iPayRespCode != 0) {
                                    throw new TafException(giftConsumeRsp.iPayRespCode);
                                }

                                if (useCoin && finalCostDiamond != 0) {
                                    String tips = ResourceUtils.getString(R.string.niko_dialog_gold_consume_succeed_tips, finalCostGold);
                                    ToastUtil.show(tips, 0);
                                }
                                // iMaxNum was already lowered before the emit, so this pushes the
                                // remaining free allowance into the shared gift data.
                                if (finalHasMaxNum) {
                                    GiftDataMgr.getInstance().syncMaxNum(propsItem);
                                }
                                FocusGuideMgr.getInstance().canShow();
                                //上报android 设备 ID 以及 adID
                                NikoTrackerManager.getInstance().onEvent(EventEnum.DEVICE_ID,
                                        "value", CommonUtil.getAndroidId(BaseApp.getInstance()),
                                        "adId", CommonUtil.getAdvertisingID(BaseApp.getInstance()),
                                        "from", "gift_send_success");

                                // gift result track
                                trackGiftResult(propsItem, count, anchorId, giftConsumeRsp.iPayRespCode, isChat, source);

                                // The listener is optional; the success event below is posted
                                // whether or not one was given.
                                if (listener != null) {
                                    listener.onGiveResult(propsItem, count);
                                }
                                EventBusManager.post(new GiftConsumeSuccessEvent());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Decides whether a tip is shown. For a TafException the code is
                                // switched on directly. For any other throwable the cause chain is
                                // searched for a WupError, and the first one found decides.
                                KLog.error(TAG, throwable);
                                boolean showTips = true;
                                TafException tafException = null;
                                if (throwable instanceof TafException) {
                                    tafException = (TafException) throwable;
                                }
                                // The loop stops at the first WupError in the chain. If the chain
                                // has no WupError, showTips stays true.
                                if (tafException == null) {
                                    Throwable temp = throwable;
                                    outer:
                                    while (temp != null) {
                                        if (temp instanceof WupError) {
                                            switch (((WupError) temp).mCode) {
                                                // Code 525 ends the search without any tip.
                                                case 525: {
                                                    showTips = false;

                                                    break outer;
                                                }

                                                // Code 526 refreshes the current user's card, and
                                                // once that succeeds it reruns the entire sendGift
                                                // with the same arguments. The rerun repeats the
                                                // prerequisite check, the balance check and the
                                                // local debit. If the card fetch fails, no retry
                                                // happens.
                                                case 526: {
                                                    showTips = false;

                                                    fetchUserData(new Consumer<UserDataRsp>() {
                                                        @Override
                                                        public void accept(UserDataRsp userDataRsp) throws Exception {
                                                            //发送礼物
                                                            sendGift(roomId, anchorId, activity, propsItem, count, isChat, source, giftGiveResultListener);
                                                        }
                                                    });

                                                    break outer;
                                                }

                                                // Any other WupError code ends the search with the
                                                // tip enabled.
                                                default: {
                                                    showTips = true;
                                                    break outer;
                                                }
                                            }
                                        }

                                        // Walks to the next cause; the loop ends when getCause
                                        // returns null.
                                        temp = temp.getCause();
                                    }
                                } else {
                                    // Codes from TafException, including the pay-code TafException
                                    // thrown above, follow the same rules, plus 5101, which shows
                                    // the noble prompt in place of a toast.
                                    switch (tafException.code) {
                                        case 525: {
                                            //不弹窗提示
                                            showTips = false;
                                            break;
                                        }

                                        case 526: {
                                            showTips = false;

                                            fetchUserData(new Consumer<UserDataRsp>() {
                                                @Override
                                                public void accept(UserDataRsp userDataRsp) throws Exception {
                                                    //发送礼物
                                                    sendGift(roomId, anchorId, activity, propsItem, count, isChat, source, giftGiveResultListener);
                                                }
                                            });
                                            break;
                                        }

                                        case 5101: {
                                            // the noble prompt replaces the error tip
                                            showNoblePrompt(source, activity);
                                            showTips = false;
                                            break;
                                        }

                                        default: {
                                            showTips = true;
                                            break;
                                        }
                                    }
                                }

                                // ErrorCode turns the throwable into one integer used for the
                                // gift-list refresh, tracking and the tip. For 506 or 521 the
                                // anchor's gifts are cleared and reloaded, and the effect resource
                                // manager starts observing the network; 503 skips that switch.
                                int error = ErrorCode.fromThrowable(throwable);
                                if (error != 503) {
                                    switch (error) {
                                        case 506: {
                                            GiftDataMgr.getInstance().clearAnchorGifts();
                                            GiftDataMgr.getInstance().refreshGifts();
                                            GiftEffectResourceMgr.getInstance().observeNetwork();
                                            break;
                                        }

                                        case 521: {
                                            GiftDataMgr.getInstance().clearAnchorGifts();
                                            GiftDataMgr.getInstance().refreshGifts();
                                            GiftEffectResourceMgr.getInstance().observeNetwork();
                                            break;
                                        }
                                    }
                                }

                                // Tracked with the error code as the pay code, so the result is
                                // recorded as false unless the code maps to 0.
                                trackGiftResult(propsItem, count, anchorId, error, isChat, source);
                                if (showTips) {
                                    // isGiftBag false means a 503 opens the lack-money dialog
                                    // rather than the package toast.
                                    handleGiftError(activity, error, source, false);
                                }
                            }
                        });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Error consumer of the subject itself; it only logs.
                KLog.error(throwable.getMessage());
            }
        });

        // Same gold-or-diamond choice as the cost calculation, so useCoin is true exactly when
        // costGold was computed.
        boolean useCoin = propsItem.fCostSilver > 0;
        final boolean isEnable;
        if (useCoin) {
            long goldCoinBalance = PayManager.getInstance().getGoldCoin();
            // Because && binds tighter than ||, this reads (costGold <= 0 && no free allowance) ||
            // balance >= costGold. A gift fully covered by its allowance has cost 0, so it passes
            // through the balance comparison.
            isEnable = costGold <= 0 && !finalHasMaxNum || goldCoinBalance >= costGold;
        } else {
            long diamondBalance = PayManager.getInstance().getDiamond();
            isEnable = costDiamond <= 0 && !finalHasMaxNum || diamondBalance >= costDiamond;
        }

        if (isEnable) {
            if (finalHasMaxNum) {
                // The local allowance is lowered only once the send is allowed, before the emit
                // that starts the request.
                propsItem.iMaxNum = remainMaxNum;
            }
            // onNext runs the subscriber synchronously. onComplete then ends the subject, so it
            // cannot fire a second time.
            behaviorSubject.onNext(useCoin);
            behaviorSubject.onComplete();
        } else {
            // Recharge page parameters. Source 4 uses source 9 with payType 4. If room info is
            // present, the room id is reported with payType 2 and source 13. Otherwise payType 2
            // is used with source 3. The last argument is 2 for gold and 1 for diamonds.
            int source1 = 3;
            int payType = 4;
            long roomIdReport = 0;

            if (source == 4) {
                source1 = 9;
            } else if (LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue() != null) {
                roomIdReport = LivingRoomManager.getInstance().getRoomId();
                payType = 2;
                source1 = 13;
            } else {
                payType = 2;
            }


            // A noble-level gift for a non-top noble opens the noble prompt instead of the
            // recharge page.
            if (hasNobleLevel(propsItem) && !isMaxNoble()) {
                showNoblePrompt(source, activity);
            } else {
                PayWebActivity.launchNoble(activity, source1, payType,
                        useCoin ? 2 : 1, roomIdReport);
            }
        }

    }

    // True when the gift lists at least one noble level; a null list counts as none.
    private static boolean hasNobleLevel(PropsItem propsItem) {
        return propsItem.nobleLevels != null && propsItem.nobleLevels.size() > 0;
    }

    // True only when stored noble info exists and its max noble level is 100 or more; missing info
    // counts as not top level.
    private static boolean isMaxNoble() {
        GetUserNobleInfoRsp nobleInfoRsp = NoblePref.getUserNobleInfo();
        if (nobleInfoRsp != null && nobleInfoRsp.getMaxNobleLevel() >= 100) {
            return true;
        }
        return false;
    }

    // Shows a noble-gift dialog that cannot be dismissed by tapping outside. With source 4 the
    // positive button opens PayWebActivity.launch. Otherwise, a logged-in non-special user gets
    // the noble page for the current room, and anyone else gets the guest login-improve dialog.
    // The negative button and dismiss do nothing.
    private static void showNoblePrompt(final int source, final FragmentActivity activity) {
        new NikoNormalDialog(activity)
                .setCancelableOnTouchOutside(false)
                .setMessage(ResourceUtils.getString(R.string.noble_gift_open_tip))
                .setListener(new NikoNormalDialog.Listener() {
                    @Override
                    public void onDismiss2() {
                    }

                    @Override
                    public void onPositiveClick(View v) {
                        if (source != 4) {
                            if (UserManager.isLoggedIn() && !UserManager.isSpecialUser()) {
                                PayWebActivity.launchNoble(activity, 29, 2
                                        , 3, LivingRoomManager.getInstance().getRoomId());
                            } else {
                                // The guest dialog is anchored to the top of the activity stack,
                                // not to the activity passed in. If that top activity is not an
                                // RxAppCompatActivity, nothing appears.
                                Activity mRealSource = ActivityStack.getInstance().getTopActivity();
                                if (mRealSource instanceof RxAppCompatActivity) {
                                    GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity) mRealSource,
                                            new ClickFilter(), R.string.livingroom_send_gift_guest_improve, R.drawable.livingroom_guest_improve_bg);
                                }
                            }
                        } else {
                            PayWebActivity.launch(activity, 29, 4, 3);
                        }
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }
                })
                .show();
    }

    // Sends gifts from the user's package. It sends at most the package amount and reports the
    // sent and remaining counts through the listener. No PayManager balance is debited on this
    // path. A package with an amount of 0 or less sends nothing and calls no listener.
    public static void sendGiftBag(final long roomId, final long anchorId, final FragmentActivity activity, final GiftPackage giftPackage,
                                   final int count, final boolean isChat, final int source, final GiftGiveBagResultListener giftGiveResultListener) {
        final GiftGiveBagResultListener listener = giftGiveResultListener;

        if (!checkSendPrerequisites(activity, "", SCENE_CODE_51)) {
            return;
        }

        trackGiftPanel(count, giftPackage.propsItem);
        int remainAmount = 0;
        int sendCost = count;
        // With an amount of 3 and a count of 5, 3 are sent and 0 remain. With an amount of 10 and
        // a count of 4, 4 are sent and 6 remain.
        if (giftPackage.userPackage.amount > 0) {
            remainAmount = giftPackage.userPackage.amount - count;
            if (remainAmount < 0) {
                remainAmount = 0;
                sendCost = giftPackage.userPackage.amount;
            }
        } else {
            remainAmount = 0;
            sendCost = 0;
        }

        final PublishSubject<Boolean> behaviorSubject = PublishSubject.create();
        final int finalRemainAmount = remainAmount;
        final int finalSendCost = sendCost;
        behaviorSubject.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean useCoin) throws Exception {
                // paymode comes from the package's prop price (1 when it has a positive
                // fCostSilver, else 0), not from the emitted flag.
                int paymode = giftPackage.propsItem != null && giftPackage.propsItem.fCostSilver > 0 ? 1 : 0;
                LiveRoomRsp liveRoomRsp = roomId != anchorId ? LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue() : null;
                // Sends sendCost, not the requested count, under consumeModeTwo.
                model.sendGift(roomId, anchorId, liveRoomRsp, UserManager.toUserInfoBean(), giftPackage.propsItem, finalSendCost, 1, paymode, LivingRoomModelImpl.consumeModeTwo,
                        new Consumer<GiftConsumeRsp>() {
                            @Override
                            public void accept(GiftConsumeRsp giftConsumeRsp) throws Exception {
                                if (giftConsumeRsp.iPayRespCode != 0) {
                                    throw new TafException(giftConsumeRsp.iPayRespCode);
                                }

                                FocusGuideMgr.getInstance().canShow();
                                NikoTrackerManager.getInstance().onEvent(EventEnum.DEVICE_ID,
                                        "value", CommonUtil.getAndroidId(BaseApp.getInstance()),
                                        "adId", CommonUtil.getAdvertisingID(BaseApp.getInstance()),
                                        "from", "gift_send_success");
                                // Tracking uses the requested count, which can be larger than what
                                // was sent.
                                trackGiftResult(giftPackage.propsItem, count, anchorId, giftConsumeRsp.iPayRespCode, isChat, source);
                                if (listener != null) {
                                    // Passing both numbers lets the caller update its package
                                    // display without refetching.
                                    listener.onGiveBagResult(giftPackage, finalSendCost, finalRemainAmount);
                                }
                                EventBusManager.post(new GiftConsumeSuccessEvent());
                            }

                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                KLog.error(TAG, throwable);
                                // On failure the listener is told the send has ended and any combo
                                // view is removed before the tip decision.
                                int error = ErrorCode.fromThrowable(throwable);
                                if (listener != null) {
                                    listener.onGiveBagCompleted();
                                }
                                removeGiftCombo(activity);

                                boolean showTips = true;
                                TafException tafException = null;
                                if (throwable instanceof TafException) {
                                    tafException = (TafException) throwable;
                                }
                                if (tafException == null) {
                                    Throwable temp = throwable;
                                    outer:
                                    while (temp != null) {
                                        if (temp instanceof WupError) {
                                            // Unlike sendGift, 525 and 526 are both only silenced
                                            // here; there is no user-data refresh and no retry.
                                            switch (((WupError) temp).mCode) {
                                                case 525:
                                                case 526:
                                                    showTips = false;

                                                    break outer;

                                                default:
                                                    showTips = true;
                                                    break outer;
                                            }
                                        }

                                        temp = temp.getCause();
                                    }
                                } else {
                                    switch (tafException.code) {
                                        case 525:
                                        case 526:
                                            //不弹窗提示
                                            showTips = false;
                                            break;
                                        default:
                                            showTips = true;
                                            break;
                                    }
                                }

                                // Codes 506 and 521 trigger the same gift-list reset as in
                                // sendGift.
                                switch (error) {
                                    case 506: {
                                        GiftDataMgr.getInstance().clearAnchorGifts();
                                        GiftDataMgr.getInstance().refreshGifts();
                                        GiftEffectResourceMgr.getInstance().observeNetwork();
                                        break;
                                    }

                                    case 521: {
                                        GiftDataMgr.getInstance().clearAnchorGifts();
                                        GiftDataMgr.getInstance().refreshGifts();
                                        GiftEffectResourceMgr.getInstance().observeNetwork();
                                        break;
                                    }
                                }
                                trackGiftResult(giftPackage.propsItem, count, anchorId, error, isChat, source);
                                if (showTips) {
                                    // isGiftBag true turns a 503 into the package-shortage toast
                                    // instead of the lack-money dialog.
                                    handleGiftError(activity, error, source, true);
                                }
                            }
                        });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                KLog.error(throwable.getMessage());
            }
        });

        // Only a positive sendCost triggers the request; otherwise the method returns without any
        // callback.
        boolean isEnable = finalSendCost > 0;
        if (isEnable) {
            behaviorSubject.onNext(true);
            behaviorSubject.onComplete();
        }

    }

    // Sends a free gift. It requires current room info with non-zero room and anchor ids and a
    // non-null prop, and shows gift_consume_failed otherwise. The server's remaining amount then
    // replaces the prop's iMaxNum. A 1202 code shows a shortage toast and may open a web page.
    public static void sendFreeGift(long roomId, long anchorId, final FragmentActivity activity, final PropsItem propsItem, int count,
                                    final boolean isChat, final int source, final GiftGiveResultListener giftGiveResultListener) {
        if (!checkSendPrerequisites(activity, "", SCENE_CODE_51)) {
            return;
        }

        final GiftGiveResultListener listener = giftGiveResultListener;
        final LiveRoomRsp roomInfo = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
        if (roomInfo == null || propsItem == null) {
            ToastUtil.showShort(R.string.gift_consume_failed);
            KLog.info("giftConsume-->roomInfo==null " + (roomInfo == null) + " propsItem==null " + (propsItem == null));
            return;
        } else if (roomInfo.getLId() == 0 || roomInfo.getLAnchorId() == 0) {
            ToastUtil.showShort(R.string.gift_consume_failed);
            LogUtils.i("error 1");
            KLog.info("giftConsume-->roomInfo.getLId()== " + roomInfo.getLId() + " roomInfo.getLAnchorId()="
                    + roomInfo.getLAnchorId());
            return;
        }

        // The click is tracked only after validation passes.
        TrackerManager.getInstance().onEvent(EventEnum.AUDIO_LIVE_ROOM_FREE_GIFT_SEND_CLICK,
                "type", String.valueOf(propsItem.iPropsId));
        model.sendFreeGift(roomId, anchorId, LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue(), UserManager.toUserInfoBean(),
                propsItem, count, 1, 0, new Consumer<TafResponse<FreeGiftConsumeRsp>>() {
                    @Override
                    public void accept(TafResponse<FreeGiftConsumeRsp> freeGiftConsumeRspTafResponse) throws Exception {
                        if (freeGiftConsumeRspTafResponse != null) {
                            LogUtils.d("freeGiftConsume code :" + freeGiftConsumeRspTafResponse.getCode());
                        }
                        if (freeGiftConsumeRspTafResponse != null) {
                            if (freeGiftConsumeRspTafResponse.isSuccess()) {
                                FreeGiftConsumeRsp freeGiftConsumeRsp = freeGiftConsumeRspTafResponse.getData();
                                // The server's amount is taken as the new free allowance rather
                                // than subtracting locally, then pushed into the shared gift data.
                                propsItem.iMaxNum = freeGiftConsumeRsp.amount;
                                GiftDataMgr.getInstance().syncMaxNum(propsItem);
                                EventBusManager.post(new GiftConsumeSuccessEvent());
                                if (listener != null) {
                                    listener.onGiveResult(propsItem, count);
                                }
                            } else if (freeGiftConsumeRspTafResponse.getCode() == 1202) {
                                com.dallevex.omhcg.util.ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.not_enough));
                                if (freeGiftConsumeRspTafResponse.getData() != null && !TextUtils.isEmpty(freeGiftConsumeRspTafResponse.getData().redirectUrl)) {
                                    if (listener != null) {
                                        listener.onGiveCompleted();
                                    }
                                    // The mode argument is two-thirds of the screen width,
                                    // truncated; a 1080 px screen gives 720. bgFlag is 1.
                                    LivingRoomUtil.showWebDialog(activity.getSupportFragmentManager(), roomInfo.getLAnchorId(), freeGiftConsumeRspTafResponse.getData().redirectUrl, (int) (ScreenUtil.getScreenWidth() * 2.0 / 3), 1);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors are only logged; the listener is not called.
                        LogUtils.e(TAG, throwable);
                    }
                });
    }

    // Maps a send to a statistics type. A gift of type 3 in GiftDataMgr is 1. A chat send is 3.
    // Otherwise a gold-priced gift is 2, a gift whose first effect type is 1001 is 3, and anything
    // else is 0. Result is true only for pay code 0.
    private static void trackGiftResult(PropsItem propsItem, int count, long anchorId, int payCode, boolean isChat, int source) {
        boolean result = payCode == 0;
        String code = String.valueOf(payCode);
        int type = 1;
        if (!GiftDataMgr.getInstance().hasGiftType(propsItem, 3)) {
            if (!isChat) {
                if (propsItem.getFCostSilver() > 0) {
                    type = 2;
                } else if (propsItem.getVEffectInfo() != null && propsItem.getVEffectInfo().size() > 0 && propsItem.getVEffectInfo().get(0).iEffectType == 1001) {
                    type = 3;
                } else {
                    type = 0;
                }
            } else {
                type = 3;
            }
        }
        NikoGiftDialogStatisticsUtil.trackGiftSendResult(propsItem.getIPropsId(), count, type, anchorId, result, code, source);
    }

    // A roomId of 0 or less returns without calling the listener. The success path null-checks the
    // listener but the error path calls it directly.
    public static void drawCoreGiftRaffle(long roomId, final RaffleListener listener) {
        if (roomId <= 0) {
            return;
        }
        model.raffleCoreGift(roomId, new Consumer<RaffleCoreGiftRsp>() {
            @Override
            public void accept(RaffleCoreGiftRsp raffleCoreGiftRsp) throws Exception {
                LogUtils.tag("Raffle").d("raffleCoreGiftRsp:" + raffleCoreGiftRsp);
                if (null != listener) {
                    listener.onRaffleResult(raffleCoreGiftRsp);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.tag("Raffle").d("throwable:" + throwable);
                listener.onRaffleError(throwable);
            }
        });
    }

    // Same pattern as the core-gift raffle, for the lottery box; a roomId of 0 or less returns
    // without callbacks.
    public static void drawBoxRaffle(long roomId, final BoxRaffleListener listener) {
        if (roomId <= 0) {
            return;
        }
        model.raffleLotteryBox(roomId, new Consumer<LotteryBoxRaffleRsp>() {
            @Override
            public void accept(LotteryBoxRaffleRsp raffleCoreGiftRsp) throws Exception {
                LogUtils.tag("Raffle").d("raffleCoreGiftRsp:" + raffleCoreGiftRsp);
                if (null != listener) {
                    listener.onRaffleSuccess(raffleCoreGiftRsp);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.tag("Raffle").d("throwable:" + throwable);
                listener.onRaffleError(throwable);
            }
        });
    }

    // Only a non-null response with code 1 reaches the listener; any other response is dropped
    // silently, and errors are only logged.
    public static void queryCoreGifts(long roomId, final CoreGiftResuleListener listener) {
        if (roomId <= 0) {
            return;
        }
        model.fetchCoreGift(roomId, new Consumer<GetCoreGiftRsp>() {
            @Override
            public void accept(GetCoreGiftRsp rsp) throws Exception {
                if (rsp == null || rsp.code != 1) {
                    return;
                }

                LogUtils.d("========GetCoreGiftRsp : " + rsp);
                if (null != listener) {
                    listener.onGetAvailableCoreGiftList(rsp.getTotalCount(), rsp.getCoreGifts());
                }
            }
        }, e -> logError(e));
    }


    // Declared to throw Exception so it can be used as an RxJava Consumer lambda.
    private static void logError(Throwable e) throws Exception {
        LogUtils.e(TAG, e);
    }

    // Fetches the current user's card and passes it to consumer. On error it only logs, so
    // consumer is never called and any retry waiting on it does not happen.
    private static void fetchUserData(final Consumer<UserDataRsp> consumer) {
        NikoUserHomepageApi.getInstance().getUserCard(UserManager.getUdbUserId())
                .subscribe(
                        new Consumer<UserDataRsp>() {
                            @Override
                            public void accept(UserDataRsp rsp) throws Exception {
                                if (consumer != null) {
                                    consumer.accept(rsp);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                KLog.error(throwable.getMessage());
                            }
                        }
                );
    }

    // Tracks the insufficient-balance event on every call, even when the dialog is already
    // showing. The context is cast to Activity, so it must be one. The dialog gets source 0.
    public static void showLackMoneyTips(boolean isChat, Context context) {

        EventEnum eventEnum = EventEnum.EVENT_ROOM_GIFT_PANEL;
        if (isChat) {
            eventEnum = EventEnum.EVENT_ROOM_FAST_GIFT;
        }
        NikoTrackerManager.getInstance().onEvent(eventEnum, "result", "faild_insufficient balance");
        if (lackMoneyDialog != null && lackMoneyDialog.isShowing()) {
            return;
        }

        lackMoneyDialog = new GiftLackMoneyTipsDialog((Activity) context, 0);
        lackMoneyDialog.show();
    }

    // Package overload: isChat is false and the room and anchor are given explicitly.
    public static void showGiftCombo(FragmentActivity activity, FrameLayout parentLayout, GiftPackage giftPackage, PropsItem propsItem, long roomId, long anchorId,
                                     int comboCount, int source) {
        showGiftCombo(activity, parentLayout, giftPackage, propsItem, false, roomId, anchorId, comboCount, source);
    }

    // Chat-side overload without a package; room and anchor come from LivingRoomManager at call
    // time.
    public static void showGiftCombo(FragmentActivity activity, FrameLayout parentLayout, PropsItem propsItem, boolean isChat, int comboCount, int source) {
        showGiftCombo(activity, parentLayout, null, propsItem, isChat, LivingRoomManager.getInstance().getRoomId(), LivingRoomManager.getInstance().getAnchorId(), comboCount, source);
    }

    // Shows the combo button only for gifts GiftDataMgr does not class as normal, and never for
    // source 4. Any existing combo view is removed first, so at most one exists per window. The
    // view is added only when the activity is alive and the parent is attached; otherwise it is
    // discarded.
    private static void showGiftCombo(FragmentActivity activity, FrameLayout parentLayout, GiftPackage giftPackage, PropsItem propsItem, boolean isChat,
                                      long roomId, long anchorId, int comboCount, int source) {
        if (!GiftDataMgr.getInstance().isNormalGift(propsItem) && source != 4) {
            if (parentLayout == null) {
                return;
            }

            removeGiftCombo(activity);

            NikoGiftComboView giftComboView = new NikoGiftComboView(activity);
            giftComboView.bindGift(giftPackage, propsItem, isChat, roomId, anchorId, comboCount, source);
            FrameLayout.LayoutParams layoutParams = giftComboView.getEffectLayoutParams();
            // Living type 3 uses the combo view's fixed layout params instead of the effect
            // params.
            if (LivingRoomManager.getInstance().getLivingType() == 3) {
                layoutParams = giftComboView.getFixedLayoutParams();
            }
            // removeGiftCombo finds the view by this tag, so both must stay identical.
            giftComboView.setTag("GiftComboView");
            if (activity != null && !activity.isFinishing() && parentLayout.isAttachedToWindow()) {
                parentLayout.addView(giftComboView, layoutParams);
            }
        }

    }

    // Searches the whole window's decor view, so it finds the combo view under any parent.
    // findViewWithTag returns the first match, and only that one view is removed per call.
    public static void removeGiftCombo(Activity activity) {
        if (activity == null || activity.isDestroyed() || activity.getWindow() == null) {
            return;
        }
        FrameLayout rootLayout = (FrameLayout) activity.getWindow().getDecorView();
        if (rootLayout != null) {
            View view = rootLayout.findViewWithTag("GiftComboView");
            if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    // Maps an error code to user feedback. 101 and 103 show the not-logged-in toast. 503 shows a
    // package toast for bags or the single lack-money dialog otherwise. 512 shows nothing.
    // Unlisted codes show the generic failure toast.
    private static void handleGiftError(Context context, int error, int source, boolean isGiftBag) {
        switch (error) {
            case 101:
            case 103:
                ToastUtil.showShort(R.string.niko_not_login_toast);
                break;

            case 503:
                if (isGiftBag) {
                    ToastUtil.showLong(R.string.toast_not_enough_package_gift);
                } else {
                    if (lackMoneyDialog != null && lackMoneyDialog.isShowing()) {
                        return;
                    }
                    // The gift source is passed to the dialog; context must be an Activity.
                    lackMoneyDialog = new GiftLackMoneyTipsDialog((Activity) context, source);
                    lackMoneyDialog.show();
                }
                break;
            case 512:
                break;
            case 515:
                ToastUtil.showShort(R.string.niko_validate_black_user);
                break;
            case 5100:
                ToastUtil.showShort(R.string.toast_unuse_gift_time);
                break;
            case 5101:
                ToastUtil.showShort(R.string.toast_vip_consume_level_permmission);
                break;
            case 5105:
                ToastUtil.showShort(R.string.toast_consume_level_permmission);
                break;
            case 5106:
                ToastUtil.showShort(R.string.toast_gift_lock);
                break;
            default:
                ToastUtil.showShort(R.string.gift_consume_failed);
                LogUtils.i("error 2");
                break;
        }
    }

    // Checks the network first, then login. A logged-out user gets a toast and the login screen,
    // which requires context to be an Activity.
    private static boolean checkSendPrerequisites(Context context, String content, int sceneCode) {
        if (!NetworkManager.isNetworkAvailable(context)) {
            ToastUtil.showShort(R.string.network_error);
            return false;
        }
        if (!UserManager.isLoggedIn()) {
            ToastUtil.showShort(R.string.login_first);
            LoginActivity.start((Activity) context);
            return false;
        }
        return true;
    }


    // Default overload using SCENE_CODE_51 and isPaid false.
    public static void sendBarrage(FragmentActivity activity, int barrageType, String content, int type) {
        sendBarrage(activity, barrageType, content, type, SCENE_CODE_51, false);
    }

    // Sends a chat barrage. It checks network and login, throttles to one attempt per second,
    // filters and rejects blank text, and handles a matching room key locally. It then asks the
    // server whether the user is muted in this room before dispatching by type.
    public static void sendBarrage(FragmentActivity activity, int barrageType, String content, final int type, int sceneCode, boolean isPaid) {
        if (!checkSendPrerequisites(activity, "", sceneCode)) {
            return;
        }
        // Calls within 1000 ms are dropped silently: with the last send at 5,000 ms, a call at
        // 5,800 ms returns, and the timestamp is not updated.
        if (System.currentTimeMillis() - lastSendMillis < 1000) {
            return;
        }
        // Set before the content checks, so a blank message also starts a new one-second window.
        lastSendMillis = System.currentTimeMillis();
        // Content is filtered before the blank check, so text that filters down to whitespace is
        // rejected and tracked with result "1".
        content = Util.filterContent(content);
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            ToastUtil.showShort(R.string.not_send_blank_messages);
            trackSendResult("1", type);
            return;
        }

        final String finalContent = content;
        // Text equal to the room key, and different from the current room notice, never goes to
        // the server. Room-ready is set false, then postLocalMessage shows the text and sets it
        // true again.
        if (BarrageDataMgr.getInstance().getRoomKey().equals(finalContent) && !finalContent.equals(LivingRoomManager.getInstance().getRoomNoticeProperty().getPropertiesValue())) {
            LivingRoomManager.getInstance().getRoomReadyProperty().setPropertiesValue(false, true);
            postLocalMessage(barrageType, finalContent);
            return;
        }
        // The mute check runs for the current user and room. A null response is treated like a
        // mute and shows the ban toast. Request errors are only logged and tracked nowhere.
        model.checkUserMessageState2(UserManager.getUdbUserId(), LivingRoomManager.getInstance().getRoomId()).subscribe(new Consumer<CheckUserMessageStateRsp>() {
            @Override
            public void accept(CheckUserMessageStateRsp rsp) throws Exception {
                if (rsp != null && !rsp.bIsForbid) {
                    sendMessage(activity, finalContent, type);
                } else {
                    ToastUtil.showLong(ResourceUtils.getString(R.string.living_room_data_card_ban_speak_toast));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.e(throwable);
                KLog.error(TAG, throwable);
            }
        });

    }

    // Routes diamond and paid types to their own senders; any other type goes straight to the chat
    // request.
    private static void sendMessage(FragmentActivity activity, String content, final int type) {
        if (type == BARRAGE_TYPE_DIAMOND) {
            sendDiamondBarrage(activity, content, type);
            return;
        } else if (type == BARRAGE_TYPE_PAID) {
            sendPaidBarrage(activity, content, type);
            return;
        }
        model.sendChatMessage(LivingRoomManager.getInstance().getRoomId(), LivingRoomManager.getInstance().getAnchorId(),
                UserManager.toUserInfoBean(), content, type, new Consumer<SendMessageRsp>() {
                    @Override
                    public void accept(SendMessageRsp rsp) throws Exception {
                        onSendMessageSuccess(rsp, type);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                        handleSendError(activity, throwable, type);
                    }
                });
    }

    // Paid barrages take one free message from the local count before the request. On success the
    // count is replaced by the server's iFreeBulletMsgCnt, and on failure the one taken is added
    // back.
    private static void sendPaidBarrage(FragmentActivity activity, String content, int type) {
        if (type != BARRAGE_TYPE_PAID) {
            return;
        }
        NikoPaymentBarrageController.getInstance().addFreeAmount(-1);
        model.sendChatMessage(LivingRoomManager.getInstance().getRoomId(), LivingRoomManager.getInstance().getAnchorId(), UserManager.toUserInfoBean()
                , content, type, new Consumer<SendMessageRsp>() {
                    @Override
                    public void accept(SendMessageRsp rsp) throws Exception {
                        NikoPaymentBarrageController.getInstance().setFreeAmount(rsp.iFreeBulletMsgCnt);
                        onSendMessageSuccess(rsp, type);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                        NikoPaymentBarrageController.getInstance().addFreeAmount(1);
                        handleSendError(activity, throwable, type);
                    }
                });
    }

    // Diamond barrage costing one diamond. The gold equivalent is 3.3333333 * 1 rounded up at
    // scale 0, which is 4, and only the gold branch would use it. The subject is emitted with
    // false, so this method spends one VIP diamond when any exist and otherwise one normal
    // diamond.
    private static void sendDiamondBarrage(final FragmentActivity activity, final String content, int type) {
        if (type != BARRAGE_TYPE_DIAMOND) {
            return;
        }
        final long costDiamond = 1;
        BigDecimal gemValueBigDouble = new BigDecimal(3.3333333);
        BigDecimal costDiamondBigDouble = new BigDecimal(costDiamond);
        long costGold = gemValueBigDouble.multiply(costDiamondBigDouble).setScale(0, BigDecimal.ROUND_UP).longValue();
        KLog.info(TAG, "costDiamond is 1,costGold is " + costGold);
        final long finCostGold = costGold;
        // As in sendGift, the subscriber must be attached before onNext because a PublishSubject
        // does not replay.
        PublishSubject<Boolean> notifyUpdateBar = PublishSubject.create();
        notifyUpdateBar.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean useGold) throws Exception {
                if (useGold) {
                    PayManager.getInstance().updateGemBalance(-finCostGold);
                } else if (PayManager.getInstance().getDiamondVip() > 0) {
                    PayManager.getInstance().updateDiamondVipBalance(-1);
                } else {
                    PayManager.getInstance().updateDiamondBalance(-1);
                }
                model.sendChatMessage(LivingRoomManager.getInstance().getRoomId(), LivingRoomManager.getInstance().getAnchorId(), UserManager.toUserInfoBean()
                        , content, type, new Consumer<SendMessageRsp>() {
                            @Override
                            public void accept(SendMessageRsp rsp) throws Exception {
                                onSendMessageSuccess(rsp, type);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e(throwable);
                                handleSendError(activity, throwable, type);
                            }
                        });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                KLog.error(TAG, throwable);
                LogUtils.e(throwable);
            }
        });
        // Only the normal diamond balance is checked. Below 1, the recharge page opens with action
        // 13 when the room has a game and 3 otherwise, and nothing is sent.
        long costDiamondBalance = PayManager.getInstance().getDiamond();
        if (costDiamondBalance >= 1) {
            notifyUpdateBar.onNext(false);
            notifyUpdateBar.onComplete();
        } else {
            LiveRoomRsp liveRoomRsp = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
            int action = liveRoomRsp.getGame() != null ? 13 : 3;
            long currentRoomId = LivingRoomManager.getInstance().getRoomId();
            PayWebActivity.launchNoble(activity, action, 2
                    , 1, currentRoomId);
        }
    }

    // Maps send failures. 301 marks the room ready and tracks "3". 302 tracks "2". 526, 515 and
    // 511 show toasts without tracking. 503 opens the recharge page. Anything else marks the room
    // not ready and tracks "other".
    private static void handleSendError(FragmentActivity activity, Throwable throwable, int type) {
        KLog.error(TAG, throwable);
        int errorType = ErrorCode.fromThrowable(throwable);
        switch (errorType) {
            case 301:
                LivingRoomManager.getInstance().getRoomReadyProperty().setPropertiesValue(true, true);
                trackSendResult("3", type);
                break;
            case 302:
                trackSendResult("2", type);
                break;
            case 526:
                ToastUtil.showShort(R.string.niko_vip_not_use);
                break;
            case 515:
            case 511:
                ToastUtil.showShort(R.string.niko_validate_black_user);
                break;
            case 503:
                LiveRoomRsp liveRoomRsp = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
                int action = liveRoomRsp.getGame() != null ? 13 : 3;
                long currentRoomId = LivingRoomManager.getInstance().getRoomId();
                PayWebActivity.launchNoble(activity, action, 2
                        , 1, currentRoomId);
                break;
            default:
                LivingRoomManager.getInstance().getRoomReadyProperty().setPropertiesValue(false, true);
                trackSendResult("other", type);
                break;
        }
    }

    // Every successful send is tracked as "0" and marks the room ready. A BAN or ILL_WORD audit
    // reason also posts a LivingSequence of kind 3 with the server's retTime.
    private static void onSendMessageSuccess(SendMessageRsp rsp, final int type) {
        trackSendResult("0", type);
        LivingRoomManager.getInstance().getRoomReadyProperty().setPropertiesValue(true, true);
        if (rsp.reason == EAuditTextCode.BAN.getValue()
                || rsp.reason == EAuditTextCode.ILL_WORD.getValue()) {
            EventBusManager.post(new LivingSequence(3, rsp.retTime));
        }
    }

    // Tracking codes: paid becomes "1", diamond becomes "3", and every other type becomes "0".
    private static String messageTypeCode(int type) {
        String code = "0";
        if (type == BARRAGE_TYPE_PAID) {
            code = "1";
        } else if (type == BARRAGE_TYPE_DIAMOND) {
            code = "3";
        }
        return code;
    }

    private static void trackSendResult(String result, final int type) {
        Map<String, String> info = new HashMap<>();
        info.put("result", result);
        info.put("type", messageTypeCode(type));
        // The "room" field carries CacheManager.greetInterval as a string.
        info.put("room", String.valueOf(CacheManager.greetInterval));
        info.put("roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
        info.put("roominfo", LivingRoomManager.getInstance().getLivingModeReport());
        NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_SEND_MESSAGE, info);
    }

    // Shows a message locally without a server round trip. If the stored notice belongs to the
    // current room, its content is overwritten in place, which changes that shared object.
    // Otherwise a new notice is built from the current user's id, nickname, barrage type and
    // level. Both cases post action 2 and then mark the room ready.
    private static void postLocalMessage(int barrageType, String finalContent) {
        LivingRoomMessageEvent messageEvent = new LivingRoomMessageEvent();
        MessageNotice propertiesValue = LivingRoomManager.getInstance().getMessageNoticeProperty().getPropertiesValue();
        if (propertiesValue != null && propertiesValue.getLRoomId() == LivingRoomManager.getInstance().getRoomId()) {
            propertiesValue.sContent = finalContent;
            messageEvent.messageNotice = propertiesValue;
            messageEvent.action = 2;
        } else {
            MessageNotice notice = new MessageNotice();
            notice.tUserInfo = new SenderInfo(UserManager.getUdbUserId(), UserManager.toUserInfoBean().nickName, 0, barrageType, NikoUserLevelModel.getInstance().getLevel(), null, 0, null);
            notice.lRoomId = LivingRoomManager.getInstance().getRoomId();
            notice.sContent = finalContent;
            notice.tFormat = new ContentFormat(-1, 4, 0);
            notice.tBulletFormat = new BulletFormat(-1, 4, 0, 1, 0);
            messageEvent.messageNotice = notice;
            messageEvent.action = 2;
        }
        EventBusManager.post(messageEvent);
        LivingRoomManager.getInstance().getRoomReadyProperty().setPropertiesValue(true, true);
    }

    // Starts a five-minute timer on the schedulers from RxThreadComposeUtil. When it fires, and
    // CommonViewUtil.isValidActivity returns false for the activity, a follow-tip dialog with the
    // given listener is shown. Disposing the result cancels a pending timer.
    public static Disposable scheduleFollowTip(final Activity activity, final CommonDialog.NormalDialogListener listener) {
        return Observable.timer(5, TimeUnit.MINUTES).compose(RxThreadComposeUtil.<Long>applySchedulers())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (!CommonViewUtil.isValidActivity(activity)) {
                            final CommonDialog dialog = new CommonDialog(activity);
                            dialog.setMessage(ResourceUtils.getString(R.string.follow_anchor_tips))
                                    .setNormalDialogListener(listener).show();
                        }
                    }
                });
    }

    // Thin pass-through to the model; the subscriber receives the result and errors.
    public static void getUserInfo(long userId, DefaultObservableSubscriber<GetUserInfoRsp> subscriber) {
        model.fetchUserInfo(userId, subscriber);
    }

    // Thin pass-through to the model's per-room forbid request for the two uids.
    public static void queryForbidState(long roomId, long anchorUid, long cuAnchorUid, DefaultObservableSubscriber<TafResponse<ForbidUserMessageRsp>> subscriber) {
        model.forbidUserMessageByRoom(roomId, anchorUid, cuAnchorUid, subscriber);
    }

    // Serializes with Gson and updates the memory cache at once. The preference write runs later
    // on the io scheduler, so it does not block the caller.
    public static void saveTreasure(LivingTreasureBean bean) {
        final String json = GsonUtil.getInstance().toJson(bean, LivingTreasureBean.class);
        cachedTreasureJson = json;
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                SharedPreferenceManager.setString(TREASURE_PREFS_FILE, TREASURE_KEY, json);
            }
        });

    }

    // Prefers the memory cache and falls back to the preference file with an empty default. Empty
    // JSON returns null; otherwise Gson builds a new LivingTreasureBean on every call.
    public static LivingTreasureBean loadTreasure() {
        final Gson gson = GsonUtil.getInstance();
        final String json = CommonUtil.isEmpty(cachedTreasureJson) ? SharedPreferenceManager.getString(TREASURE_PREFS_FILE, TREASURE_KEY, "") : cachedTreasureJson;
        if (!CommonUtil.isEmpty(json)) {
            return gson.fromJson(json, LivingTreasureBean.class);
        } else {
            return null;
        }
    }

    // Clears the memory cache and writes an empty string synchronously on the caller's thread,
    // which makes loadTreasure return null.
    public static void clearTreasure() {
        cachedTreasureJson = null;
        SharedPreferenceManager.setString(TREASURE_PREFS_FILE, TREASURE_KEY, "");
    }


    // Ignores a uid of 0 or less. It reuses a data card already registered under the class-name
    // tag, or creates one. For a new card, isFullScreen is honored only when showIMButton is true.
    // The card is shown, and marked as anchor or not, only when it is not already added, with
    // state loss allowed.
    private static void showDataCard(FragmentManager fm, long uid, String uniqueId, boolean isAnchor, int source, String chatContent, boolean showIMButton, boolean isFullScreen, int resIcon, int liveType) {
        if (uid <= 0) {
            return;
        }
        NikoDataCardDialog dialog = (NikoDataCardDialog) fm.findFragmentByTag(NikoDataCardDialog.class.getName());
        if (dialog == null) {
            dialog = NikoDataCardDialog.newInstance(uid, uniqueId, source, chatContent, showIMButton, showIMButton ? isFullScreen : false, resIcon, liveType);
        }
        if (!dialog.isAdded()) {
            dialog.setAnchor(isAnchor);
            dialog.showAllowingStateLoss(fm, NikoDataCardDialog.class.getName());
        }
    }

    // Replay-feed variant. A null entry or a user id of 0 or less does nothing, and the card is
    // never marked as anchor.
    public static void showDataCard(FragmentManager fm, RoomListUserInfo replayFeedBean, String uniqueId) {
        if (replayFeedBean == null || replayFeedBean.getLUserId() <= 0) {
            return;
        }

        NikoDataCardDialog dialog = (NikoDataCardDialog) fm.findFragmentByTag(NikoDataCardDialog.class.getName());
        if (dialog == null) {
            dialog = NikoDataCardDialog.newInstance(replayFeedBean, uniqueId);
        }

        if (!dialog.isAdded()) {
            dialog.setAnchor(false);
            dialog.showAllowingStateLoss(fm, NikoDataCardDialog.class.getName());
        }
    }

    // Passes resIcon 0.
    private static void showDataCard(FragmentManager fm, long uid, String uniqueId, boolean isAnchor, int source, String chatContent, boolean showIMButton, boolean isFullScreen, int livingAPIServiceCode) {
        showDataCard(fm, uid, uniqueId, isAnchor, source, chatContent, showIMButton, isFullScreen, 0, livingAPIServiceCode);
    }

    // Turns on the IM button.
    public static void showDataCard(FragmentManager fm, long uid, String uniqueId, boolean isAnchor, int source, String chatContent, boolean isFullScreen, int livingAPIServiceCode) {
        showDataCard(fm, uid, uniqueId, isAnchor, source, chatContent, true, isFullScreen, livingAPIServiceCode);
    }

    // Uses empty chat content.
    public static void showDataCard(FragmentManager fm, long uid, String uniqueId, boolean isAnchor, int source, boolean isFullScreen, int livingAPIServiceCode) {
        showDataCard(fm, uid, uniqueId, isAnchor, source, "", isFullScreen, livingAPIServiceCode);
    }

    // Non-anchor card with source 1, IM button on and full screen.
    public static void showDataCard(FragmentManager fm, long uid, String uniqueId, int livingAPIServiceCode) {
        showDataCard(fm, uid, uniqueId, false, 1, "", true, true, livingAPIServiceCode);
    }

    // Non-anchor card with empty chat content.
    public static void showDataCard(FragmentManager fm, long uid, String uniqueId, int source, boolean isFullScreen, int livingAPIServiceCode) {
        showDataCard(fm, uid, uniqueId, false, source, "", isFullScreen, livingAPIServiceCode);
    }

    // Non-anchor card carrying chat content.
    public static void showDataCard(FragmentManager fm, long uid, String uniqueId, int source, String chatContent, boolean isFullScreen, int livingAPIServiceCode) {
        showDataCard(fm, uid, uniqueId, false, source, chatContent, isFullScreen, livingAPIServiceCode);
    }

    // Non-anchor card with source 0 and empty chat content.
    public static void showDataCard(FragmentManager fm, long uid, String uniqueId, boolean isFullScreen, int livingAPIServiceCode) {
        showDataCard(fm, uid, uniqueId, false, 0, "", isFullScreen, livingAPIServiceCode);
    }

    // Replaces any previous guide view in the parent with a new 115 by 150 dp view at the
    // bottom-end corner. It is tagged so removeGiftSendGuide can find it.
    public static void showGiftSendGuide(FragmentActivity activity, ViewGroup parentLayout, PropsItem propsItem) {
        removeGiftSendGuide(parentLayout);
        NikoGiftSendGuideView view = new NikoGiftSendGuideView(activity);
        view.setData(propsItem);
        // FrameLayout params are used whatever type the parent is, so the gravity setting below
        // takes effect only in a FrameLayout parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(CommonUtil.dp2px(115.0F), CommonUtil.dp2px(150.0F));
        params.gravity = Gravity.BOTTOM | Gravity.END;
        view.setTag("GiftSendGuideView");
        parentLayout.addView(view, params);
    }

    // A null parent is a no-op; only the first view with the tag is removed.
    public static void removeGiftSendGuide(ViewGroup parentLayout) {
        if (parentLayout != null) {
            View view = parentLayout.findViewWithTag("GiftSendGuideView");
            if (view != null) {
                parentLayout.removeView(view);
            }
        }
    }

    // Overload using bgFlag 0.
    public static void showWebDialog(FragmentManager fragmentManager, long anchorId, String url, int mode) {
        showWebDialog(fragmentManager, anchorId, url, mode, 0);
    }

    // Overload with isEventUrl false.
    public static void showWebDialog(FragmentManager fragmentManager, long anchorId, String url, int mode, final int bgFlag) {
        showWebDialog(fragmentManager, anchorId, url, mode, bgFlag, false);
    }

    // Appends the anchor id to the URL as a query parameter and shows a centered web dialog. A
    // null URL does nothing. The separator depends on the URL: "/page" becomes
    // "/page?anchorId=42", "/page?a=1" becomes "/page?a=1&anchorId=42", and "/page?" becomes
    // "/page?anchorId=42".
    public static void showWebDialog(FragmentManager fragmentManager, long anchorId, String url, int mode, final int bgFlag, boolean isEventUrl) {
        if (url == null) {
            return;
        }

        if (!url.contains("?")) {
            url += "?";
        } else if (!url.endsWith("?")) {
            url += "&";
        }
        WebBrowserDialogFragment fragment = WebBrowserDialogFragment.newInstanceCentered(anchorId, url + StringUtils.formatString("anchorId=%d", anchorId), mode, bgFlag, isEventUrl);
        // A new fragment is created and shown on every call. Unlike the data card, no existing one
        // is looked up by tag.
        fragment.show(fragmentManager, WebBrowserDialogFragment.class.getSimpleName());
    }

}
