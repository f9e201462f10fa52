/*
 * Shows a floating combo button in the living room that keeps resending the chosen gift while a
 * countdown runs, and removes itself when the countdown ends or the player stops. bindGift (or
 * updateCombo) must store the gift, sender, anchor and buff data before the view is attached,
 * because onAttachedToWindow builds the CountDownFinishListener from those fields; later bindGift
 * calls push the new values into that listener. The countdown view calls the listener on each
 * count change, which sends the gift and fills the buff ring, and on finish, which detaches the
 * view, publishes a GiftDataEvent and reports a tracker event. Activity lifecycle flags gate the
 * button animation.
 */
package com.dallevex.niko.livingroom.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.broadcast.LivingRoomPlayerStateMgr;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.common.websocket.bean.NikoPublicGiftEffectEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.gift.GiftDataEvent;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.manager.gift.NikoGiftViewMgr;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.niko.livingroom.widget.giftdialog.GiftGiveBagResultListener;
import com.dallevex.niko.livingroom.widget.giftdialog.GiftGiveResultListener;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.GiftPackage;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.DottedCircleProgress;
import com.opensource.svgaplayer.SVGAImageView;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Holds the combo data between bindGift and attachment; once attached, the nested listener owns
 * the running send and buff totals.
 */
public class NikoGiftComboView extends FrameLayout implements View.OnClickListener {

    private static final String TAG = "NikoGiftComboView";

    private FragmentActivity activity;
    private NikoGiftComboCountDownView countDownView;
    private ImageView bgImage;
    private SVGAImageView comboButton;
    private View comboView;
    /**
     * Countdown setting from server config, 5 by default; onAttachedToWindow passes it divided by
     * 10 with integer division, so 30 gives 3 and any value under 10, the default included, gives
     * 0.
     */
    private int comboExpireTimes = 5;
    /**
     * Both flags are written by the activity lifecycle observer and read in onGiftReceive;
     * volatile keeps each write visible to any reading thread.
     */
    private volatile boolean destroyed = false;
    private volatile boolean paused = false;
    /**
     * Player-state subscription made on attach and disposed on detach, or before a new
     * subscription replaces it.
     */
    private Disposable stateDisposable;
    private GiftPackage giftPackage;
    private boolean fastSend;
    private long senderUid;
    private long anchorUid;
    private long roomId;
    private int from;
    /**
     * Buff step parsed from the item's comboBuffAmount in bindGift; zero means attach does no buff
     * ring work.
     */
    private int buffAmount;
    private DottedCircleProgress progressBar;
    private PropsItem propsItem;
    /**
     * Gift count carried into the combo at bind time; on attach it may grow by a matching pending
     * GiftDataEvent before it is copied into the listener.
     */
    private int giftTotalCount;
    /**
     * Kept so onDetachedFromWindow can remove the same observer it added.
     */
    private LifecycleObserver lifecycleObserver;
    /**
     * Handed to this view's CountDownFinishListener, which updates it as the buff ring fills.
     */
    private ImageView buffIcon;
    /**
     * Created on every attach from the current fields and dropped on detach, so it is null while
     * the view is detached; this is why bindGift checks it.
     */
    private CountDownFinishListener countDownListener;

    public NikoGiftComboView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public NikoGiftComboView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NikoGiftComboView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Requires the context to be a FragmentActivity, since the cast fails otherwise and the
     * activity is later used for lifecycle, resources and gift sending. The room id is read once
     * here, so a view built before a room change keeps the old room.
     */
    private void initView(Context context) {
        activity = (FragmentActivity) context;
        roomId = LivingRoomManager.getInstance().getRoomId();
        LogUtils.d("NikoGiftComboView giftComboCountDownView roomId = " + roomId);
        LayoutInflater.from(activity).inflate(R.layout.living_room_combo_view, this, true);
        countDownView = (NikoGiftComboCountDownView) findViewById(R.id.vCountDownView);
        bgImage = (ImageView) findViewById(R.id.ivBG);
        comboView = findViewById(R.id.vCombo);
        progressBar = findViewById(R.id.dial_progress_bar);
        buffIcon = findViewById(R.id.iv_buff);
        comboButton = findViewById(R.id.svga_combo_btn);
        // Runs after inflation so the countdown setting is ready before the first attach reads it.
        loadComboSettings();
    }

    /**
     * Reads comboExpireTimes from the JSON in the live_room_setting server value; an empty
     * setting, a missing key or any parse error leaves the current value.
     */
    private void loadComboSettings() {
        String setting = ServerGlobalSettingManager.getInstance().getSetting("live_room_setting");
        if (!StringUtil.isEmpty(setting)) {
            try {
                JSONObject jsonObject = new JSONObject(setting);
                if (jsonObject.has("comboExpireTimes")) {
                    comboExpireTimes = jsonObject.getInt("comboExpireTimes");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.register(this);
        // Drops any earlier subscription, so a re-attach never leaves two observers.
        RxUtils.dispose(stateDisposable);
        // Player state is observed off the main thread and delivered on it; a STOP state removes
        // this view, and errors are only logged.
        stateDisposable = MediaSDKWrapper.getInstance().getPlayerState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> onPlayerStateChanged(state), throwable -> logThrowable(throwable));

        // Taps on the background image, not this view's onClick, drive the combo.
        bgImage.setOnClickListener(v -> onComboClick(v));

        // Needs a parent at this point, because the listener removes this view from it when the
        // countdown ends. It also takes the package, item, total and source stored by bindGift, so
        // bindGift must run first.
        countDownListener = new CountDownFinishListener(activity, (ViewGroup) getParent(), this, progressBar, buffIcon, roomId, giftPackage, propsItem, giftTotalCount, from);
        countDownListener.setGiving(fastSend);
        countDownListener.setSenderUid(senderUid);
        countDownListener.setAnchorUid(anchorUid);
        countDownListener.setBuffAmount(buffAmount);

        countDownView.setCountDownListener(countDownListener);
        countDownView.setCountdownTime(comboExpireTimes / 10);
        countDownView.startCountDown();
        // For buff gifts, a pending GiftDataEvent for the same item carries its count into this
        // combo: with a total of 3 and a pending count of 4, the listener starts at 7. The pending
        // event is then cleared and the ring redrawn.
        if (buffAmount > 0) {
            LogUtils.tag("NikoGiftComboView").d("setDialProgressValue giftTotalCount %s", giftTotalCount);

            if (GiftDataMgr.getInstance().getGiftDataEvent() != null && GiftDataMgr.getInstance().getGiftDataEvent().propsId == propsItem.iPropsId) {
                giftTotalCount += GiftDataMgr.getInstance().getGiftDataEvent().giftCount;
                countDownListener.setGiftTotalCount(giftTotalCount);
            }

            LogUtils.tag("NikoGiftComboView").d("setDialProgressValue2 giftTotalCount %s", giftTotalCount);

            GiftDataMgr.getInstance().clearGiftDataEvent();
            countDownListener.refreshCombo();
        }

        // The observer only flips the paused and destroyed flags; it does not stop the countdown.
        if (activity != null && activity.getLifecycle() != null) {
            activity.getLifecycle().addObserver(lifecycleObserver = new android.arch.lifecycle.LifecycleObserver() {

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                void destroy() {
                    LogUtils.tag("ComboView").d("Lifecycle.Event.ON_DESTROY");
                    destroyed = true;
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                void pause() {
                    paused = true;
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                void resume() {
                    paused = false;
                }
            });
        }
    }

    /**
     * Only STOP acts; every other state is ignored.
     */
    private void onPlayerStateChanged(LivingRoomPlayerStateMgr.State state) throws Exception {
        if (state == LivingRoomPlayerStateMgr.State.STOP) {
            Log.i("ComboView", "state :" + state);
            removeFromParent();
        }
    }

    private static void logThrowable(Throwable throwable) throws Exception {
        LogUtils.d("throwable=" + throwable);
    }

    /**
     * Each tap restarts the countdown. The pulse runs only while attached, and the fast-send
     * tracker fires only for fast-send combos.
     */
    private void onComboClick(View v) {
        if (countDownView != null) {
            countDownView.restart();
        }
        if (isAttachedToWindow()) {
            playScaleAnimation();
        }
        if (fastSend) {
            NikoTrackerManager.getInstance().onEvent(EventEnum.USR_CLICK_FASTSEND_COMBO_ROOM, "type", "1");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes attach: event bus, player-state subscription, countdown listener and lifecycle
        // observer.
        EventBusManager.unregister(this);
        if (null != stateDisposable && !stateDisposable.isDisposed()) {
            stateDisposable.dispose();
        }
        LogUtils.d("giftComboCountDownView :" + (countDownView == null ? "null" : countDownView) + ", this:" + this);
        if (countDownView != null) {
            // Unhooking the listener keeps the countdown from calling back into a detached combo.
            countDownView.setCountDownListener(null);
        }

        countDownListener = null;
        // Publishes a GiftDataEvent with code -1 on every detach, whether or not the countdown
        // finished.
        GiftDataEvent giftDataEvent = new GiftDataEvent(-1);
        NikoGiftViewMgr.getInstance().getGiftDataEventSubject().onNext(giftDataEvent);
        if (activity != null && activity.getLifecycle() != null && lifecycleObserver != null) {
            activity.getLifecycle().removeObserver(lifecycleObserver);
        }

        LogUtils.d("NikoGiftComboView onDetachedFromWindow" + hashCode());
    }

    /**
     * Pulses comboView on both axes to 1.2 times its size and back, over 700 ms.
     */
    private void playScaleAnimation() {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(comboView, "scaleX", 1, 1.2f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(comboView, "scaleY", 1, 1.2f, 1);

        AnimatorSet s = new AnimatorSet();
        s.play(scaleX).with(scaleY);
        s.setDuration(700);
        s.start();
    }

    /**
     * Maps the combo's total price to a level from 3 to 7. The cast applies to fCostGold alone, so
     * a cost of 2.9 counts as 2; with a cost of 12 and 5 combos the price is 60, giving level 5.
     * Prices below 1, and prices from 50 to 54, reach the final branch and give 3.
     */
    private int getComboLevel(int comboCount, PropsItem item) {
        int comboLevel = 3;
        int price = (int) item.fCostGold * comboCount;
        if (price >= 1 && price <= 9) {
            comboLevel = 3;
        } else if (price >= 10 && price <= 49) {
            comboLevel = 4;
        } else if (price >= 55 && price <= 99) {
            comboLevel = 5;
        } else if (price >= 100 && price <= 499) {
            comboLevel = 6;
        } else if (price >= 500) {
            comboLevel = 7;
        } else {
            comboLevel = 3;
        }
        return comboLevel;
    }

    /**
     * Has no effect when there is no parent or the view is not attached, so a STOP after the
     * countdown has already removed the view changes nothing.
     */
    private void removeFromParent() {
        if (getParent() == null || !isAttachedToWindow()) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
    }

    /**
     * Rebinds with no package, so the item passed in becomes the gift.
     */
    public void updateCombo(PropsItem changedItem, boolean fastSend, long senderUid, long anchorUid, int giftTotalCount, int from) {
        bindGift(null, changedItem, fastSend, senderUid, anchorUid, giftTotalCount, from);
    }

    /**
     * changedItem must not be null, because its extMap is read below. When a package is given, its
     * item overrides changedItem as the gift.
     */
    public void bindGift(GiftPackage formData, PropsItem changedItem, boolean fastSend, long senderUid, long anchorUid, int giftTotalCount, int from) {
        this.giftPackage = formData;
        this.fastSend = fastSend;
        this.senderUid = senderUid;
        this.anchorUid = anchorUid;
        this.from = from;
        this.propsItem = changedItem;
        this.giftTotalCount = giftTotalCount;
        if (formData != null) {
            this.propsItem = formData.propsItem;
        }
        // Only set after attach. The listener keeps the package and item it was built with; only
        // these values and the buff step are forwarded.
        if (countDownListener != null) {
            countDownListener.setGiving(fastSend);
            countDownListener.setSenderUid(senderUid);
            countDownListener.setAnchorUid(anchorUid);
            countDownListener.setGiftTotalCount(this.giftTotalCount);
        }

        // A null extMap leaves the buff amount and ring visibility unchanged.
        if (changedItem.extMap != null) {
            if (changedItem.extMap.containsKey("buffType")) {
                // The ring and icon show only for buffType 1 with a positive comboBuffAmount. A
                // zero or negative amount under buffType 1 still updates buffAmount but leaves
                // visibility as it was, and non-numeric values make parseInt throw.
                if (Integer.parseInt(changedItem.extMap.get("buffType")) == 1 && changedItem.extMap.containsKey("comboBuffAmount")) {
                    this.buffAmount = Integer.parseInt(changedItem.extMap.get("comboBuffAmount"));
                    if (buffAmount > 0) {
                        progressBar.setVisibility(VISIBLE);
                        buffIcon.setVisibility(VISIBLE);
                    }
                    if (countDownListener != null) {
                        countDownListener.setBuffAmount(buffAmount);
                    }
                    LogUtils.tag(TAG).d("comboBuffAmount %s giftTotalCount %s", buffAmount, this.giftTotalCount);
                } else {
                    progressBar.setVisibility(GONE);
                    buffIcon.setVisibility(GONE);
                }
            } else {
                progressBar.setVisibility(GONE);
                buffIcon.setVisibility(GONE);
            }
        }
    }

    /**
     * Runs on the main thread for each public gift effect. The button animation restarts only for
     * gifts sent by the logged-in user, while the activity is neither paused nor destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftReceive(NikoPublicGiftEffectEvent event) {
        LogUtils.tag(TAG).d("onGiftReceive %s", event.giftName);
        if (paused || destroyed) {
            return;
        }
        if (event.senderUid != UserManager.getUid()) {
            return;
        }
        if (null != comboButton) {
            if (comboButton.isAnimating()) {
                comboButton.clearAnimation();
            }
            comboButton.startAnimation();
        }
    }

    /**
     * Receives countdown callbacks for one attached combo. Each count change sends the gift once
     * more and grows the running total, and the finish callback closes the combo. It owns the buff
     * ring math: comboStep is the number of gifts per full ring and giftTotalCount is the progress
     * within the current ring.
     */
    public static class CountDownFinishListener implements NikoGiftComboCountDownView.OnCountDownFinishListener {

        private PropsItem propsItem;
        private GiftPackage giftPackage;
        /**
         * Latest count from onCountChanged; the tracker reports it plus one.
         */
        private int comboCount = 0;
        /**
         * Reset to false before each send and set true by a success callback; a finish before any
         * send reports success.
         */
        private boolean giveSuccess = true;
        private long roomId;
        private GiftDataEvent currentGiftData;
        private FragmentActivity activity;
        private ViewGroup parentView;
        private View comboView;
        /**
         * Starts as the fast-send flag and becomes true after the first count change.
         */
        private boolean giving;
        private long senderUid;
        private long anchorUid;
        private int from;
        /**
         * Gifts per full buff ring, set from the view's buffAmount; zero makes refreshCombo do
         * nothing.
         */
        private int comboStep;
        /**
         * Full rings counted by the last refreshCombo that split the total; it keeps that value
         * until a later split replaces it.
         */
        int loopCount = 0;
        private int giftTotalCount;
        private DottedCircleProgress progressBar;
        private ImageView buffIcon;

        public CountDownFinishListener(FragmentActivity activity, ViewGroup parentView, View comboView,
                                       DottedCircleProgress progressBar, ImageView buffIcon,
                                       long reportRoomId,
                                       GiftPackage formData, PropsItem changedItem, int giftTotalCount, int from) {
            this.parentView = parentView;
            this.comboView = comboView;
            this.activity = activity;
            this.propsItem = changedItem;
            this.giftPackage = formData;
            this.roomId = reportRoomId;
            this.from = from;
            this.giftTotalCount = giftTotalCount;
            this.progressBar = progressBar;
            this.buffIcon = buffIcon;

            currentGiftData = GiftDataMgr.getInstance().getGiftDataEvent();
        }

        public void setGiftTotalCount(int notDispatchedUseTotalCount) {
            this.giftTotalCount = notDispatchedUseTotalCount;
        }

        public void setBuffAmount(int buffAmount) {
            // The buff amount is stored as the ring step.
            this.comboStep = buffAmount;
        }

        void setGiving(boolean giving) {
            this.giving = giving;
        }

        public void setSenderUid(long senderUid) {
            this.senderUid = senderUid;
        }

        public void setAnchorUid(long anchorUid) {
            this.anchorUid = anchorUid;
        }

        /**
         * Clears the pending GiftDataEvent first, so a later combo does not carry this one's
         * count. The rest runs only while the parent is attached: it removes this combo, zeroes
         * the shared count, publishes GiftDataEvent(1) and reports the click tracker.
         */
        @Override
        public void onCountDownFinish() {
            LogUtils.tag("NikoGiftComboView").d("countDownFinished");
            GiftDataMgr.getInstance().clearGiftDataEvent();
            if (parentView != null && comboView != null && parentView.isAttachedToWindow()) {
                parentView.removeView(comboView);
                NikoGiftViewMgr.getInstance().getCountProperty().setPropertiesValue(0);
                GiftDataEvent giftDataEvent = new GiftDataEvent(1);
                giftDataEvent.propsItem = propsItem;
                giftDataEvent.giving = giving;
                giftDataEvent.roomId = roomId;
                //特效
                if (propsItem.vEffectInfo != null && propsItem.vEffectInfo.size() > 0) {
                    // The flag is true only when the item's first effect has type 1001.
                    giftDataEvent.fullScreenEffect = (propsItem.vEffectInfo.get(0).iEffectType == 1001 ? true : false);
                } else {
                    giftDataEvent.fullScreenEffect = false;
                }
                NikoGiftViewMgr.getInstance().getGiftDataEventSubject().onNext(giftDataEvent);

                //tracker
                String type = "1";
                LiveRoomRsp roomInfo = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
                // type is 2 in the portrait layout and 1 otherwise.
                if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait) {
                    type = "2";
                }

                // duixiang is 1 when the receiver is the room's anchor, 2 when the receiver is on
                // a mic, and 3 otherwise.
                String interlocutor = "3";
                if (anchorUid == LivingRoomManager.getInstance().getAnchorId()) {
                    interlocutor = "1";
                } else if (AudienceAudioRoomMgr.getInstance().isUidOnMic(anchorUid)) {
                    interlocutor = "2";
                }
                // Checks run in order, so a gift of type 3 reports 1 even if it has a silver cost
                // or effects. After that, a silver cost gives 2, effect 1001 gives 4, effect 1002
                // gives 3, and anything else gives an empty string.
                String giftType = "";
                if (GiftDataMgr.getInstance().hasGiftType(propsItem, 3)) {
                    giftType = "1";
                } else if (propsItem.fCostSilver > 0) {
                    giftType = "2";
                } else if (propsItem.vEffectInfo != null && propsItem.vEffectInfo.size() > 0 && propsItem.vEffectInfo.get(0).iEffectType == 1001) {
                    giftType = "4";
                } else if (propsItem.vEffectInfo != null && propsItem.vEffectInfo.size() > 0 && propsItem.vEffectInfo.get(0).iEffectType == 1002) {
                    giftType = "3";
                }
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_COMBO,
                        "giftid", String.valueOf(propsItem.iPropsId),
                        "combocnt", String.valueOf(comboCount + 1),
                        "type", type,
                        "gifttype", giftType,
                        "operator", LivingRoomManager.getInstance().getAudienceRoleCode(),
                        "duixiang", interlocutor,
                        "result", giveSuccess ? "1" : "2",
                        "from", String.valueOf(from));
            }
        }

        /**
         * Sends GiftDataMgr's current gift count once per count change. It takes the bag route
         * when a package is bound, the free route for items of gift type 3, and the paid route
         * otherwise. Success callbacks add the sent number to the running total and redraw the
         * ring.
         */
        @Override
        public void onCountChanged(int comboCount) {
            this.comboCount = comboCount;
            // Marks the combo as giving, and not yet successful until a callback says otherwise.
            giving = true;
            giveSuccess = false;
            int count = GiftDataMgr.getInstance().getGiftCount();
            if (giftPackage != null) {
                LivingRoomUtil.sendGiftBag(senderUid, anchorUid, activity, giftPackage, count, true, from, new GiftGiveBagResultListener() {
                    @Override
                    public void onGiveBagResult(GiftPackage formData, int sendCount, int num) {
                        LogUtils.d("NikoGiftComboView onGiveSuccess sendNum %s lastNum %s", sendCount, num);
                        giveSuccess = true;
                        giftTotalCount += sendCount;
                        refreshCombo();
                    }

                    @Override
                    public void onGiveBagCompleted() {
                        LogUtils.d("onNumNotEnough");
                    }
                });
            } else if (GiftDataMgr.getInstance().hasGiftType(propsItem, 3)) {
                LivingRoomUtil.sendFreeGift(senderUid, anchorUid, activity, propsItem, count, true, from, new GiftGiveResultListener() {
                    @Override
                    public void onGiveResult(PropsItem propsItem, int sendNum) {
                        giveSuccess = true;
                        giftTotalCount += sendNum;
                        refreshCombo();
                    }

                    @Override
                    public void onGiveCompleted() {
                        // Completion of the free-gift route removes the combo through
                        // LivingRoomUtil.
                        LivingRoomUtil.removeGiftCombo(activity);
                    }
                });
            } else {
                sendComboGift(count);
            }
        }

        /**
         * Paid route; unlike the free route, its completion callback does nothing here.
         */
        public void sendComboGift(int count) {
            LivingRoomUtil.sendGift(senderUid, anchorUid, activity, propsItem, count, true, from, new GiftGiveResultListener() {
                @Override
                public void onGiveResult(PropsItem propsItem, int sendNum) {
                    giveSuccess = true;
                    giftTotalCount += sendNum;
                    refreshCombo();
                }

                @Override
                public void onGiveCompleted() {

                }
            });
        }

        /**
         * Draws the ring for the given loop count, resetting a ring left full first. Above one
         * loop it animates the ring to full and then stores the leftover total. Otherwise it sets
         * the ring to the share of comboStep already given: a step of 10 with a total of 5 gives
         * half the maximum and the empty buff icon.
         */
        public void updateProgress(int loop) {
            if (progressBar.getPrecent() >= 1.0f) {
                progressBar.reset();
            }

            if (loop > 1) {
                LogUtils.tag(TAG).d("loop >1");
                buffIcon.setImageResource(R.drawable.ic_combo_buff);
                progressBar.animateValue(progressBar.getMaxValue(), 500, new Callback() {

                    @Override
                    public void onCallback(Object arg) {
                        refreshLoopCount((Integer) arg);
                    }

                    public void refreshLoopCount(Integer loop) {
                        LogUtils.tag(TAG).d("onCallback progressloop giftTotalCount %s", giftTotalCount);
                        updateGiftCount(giftTotalCount);
                        buffIcon.setImageResource(R.drawable.ic_combo_buff);
                    }
                });
            } else {
                // A zero total is taken as exactly one full step, so the ring shows full along
                // with the buff icon.
                if (giftTotalCount == 0) {
                    giftTotalCount = comboStep;
                    buffIcon.setImageResource(R.drawable.ic_combo_buff);
                }
                float value = (giftTotalCount * 1.0f) / comboStep * progressBar.getMaxValue();
                if (value >= progressBar.getMaxValue()) {
                    buffIcon.setImageResource(R.drawable.ic_combo_buff);
                } else {
                    buffIcon.setImageResource(R.drawable.ic_combo_buff_none);
                }

                progressBar.setValue(value);
            }
            // Stores the total through GiftDataMgr right away; in the animated case the callback
            // stores it again.
            updateGiftCount(giftTotalCount);
        }

        /**
         * Does nothing without a buff step. A total above the step is split into full loops and a
         * remainder: a step of 10 and a total of 25 give loopCount 2 and a total of 5, so the ring
         * animates to full. A total equal to the step is not split; with loopCount still 0, it
         * draws a full ring.
         */
        public void refreshCombo() {
            if (comboStep > 0) {
                // 循环次数
                if (giftTotalCount > comboStep) {
                    loopCount = giftTotalCount / comboStep;
                    // 剩余数量
                    giftTotalCount = giftTotalCount % comboStep;
                }

                updateProgress(loopCount);
            }
        }

        /**
         * Records the count through GiftDataMgr under this item's id. onAttachedToWindow reads a
         * pending event with the same item id to carry a count into a new combo.
         */
        public void updateGiftCount(int count) {
            GiftDataMgr.getInstance().updateGiftDataEvent(propsItem.iPropsId, count);
        }
    }

    /**
     * True only when the item's first effect has type 1001; a null item or an empty effect list
     * gives false.
     */
    private boolean hasSpecialEffect() {
        if (propsItem != null) {
            if (propsItem.vEffectInfo != null && propsItem.vEffectInfo.size() > 0) {
                return propsItem.vEffectInfo.get(0).iEffectType == 1001;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Bottom-right placement whose bottom margin is dp0 for items with that effect and dp35
     * otherwise.
     */
    public LayoutParams getEffectLayoutParams() {
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        if (hasSpecialEffect()) {
            layoutParams.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.dp0);
            layoutParams.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.dp0);
        } else {
            layoutParams.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.dp35);
            layoutParams.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.dp0);
        }
        return layoutParams;
    }

    /**
     * Bottom-right placement with a dp35 bottom margin in both branches, whatever the effect.
     */
    public LayoutParams getFixedLayoutParams() {
        LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        if (hasSpecialEffect()) {
            layoutParams.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.dp35);
            layoutParams.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.dp0);
        } else {
            layoutParams.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.dp35);
            layoutParams.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.dp0);
        }
        return layoutParams;
    }


}
