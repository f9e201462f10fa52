/*
 * Bottom control bar of an audio room: message, mute, gift, game switch, menu and game-center
 * buttons plus a queue panel, each forwarding taps to one OnBottomContainerClickListener.
 * Construction runs refreshState, which reads room-manager and audio-room singletons to set
 * visibility and mute state, subscribes to admin-list changes and parses a server setting to
 * configure the game-center button. Attaching to a window registers a forbid-speak listener with
 * the audio-room manager for non-owners, and detaching removes it. Clicks pass a fast-click guard
 * and are then dispatched by view identity; the message button also records role-based tracking
 * events.
 */
package com.dallevex.niko.livingroom.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.audio_room.listener.SimpleAudioRoomEventListener;
import com.dallevex.niko.livingroom.widget.content.LivingRoomImButtonView;
import com.dallevex.niko.livingroom.widget.content.LivingRoomSendGiftButtonView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.NikoBaseConstraintLayoutView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NikoAudioRoomBottomContainer extends NikoBaseConstraintLayoutView {


    private static final String TAG = "NikoAudioRoomBottomContainer";

    /**
     * Filled by the companion ViewBinder, which assigns these fields directly, so they cannot be
     * made private.
     */
    @Bind(R.id.btn_message)    ImageView                mBtnMessage;
    @Bind(R.id.btn_mute)     ImageView                  mBtnMute;
    @Bind(R.id.send_gift_button)  LivingRoomSendGiftButtonView  mSendGiftButton;
    @Bind(R.id.tv_audio_room_state)    NikoAudioRoomQueuePanel mNikoAudioRoomQueuePanel;
    @Bind(R.id.btn_game_switch)    ImageView                btn_game_switch;
    @Bind(R.id.btn_menu)    View                            btn_menu;
    @Bind(R.id.btn_game_center)            ImageView        btn_game_center;

    /**
     * Single receiver for all taps; every dispatch checks it for null, so before it is set only
     * the mute button's own toggle and tracking and the message tracking still happen.
     */
    private OnBottomContainerClickListener bottomContainerClickListener;

    private AudienceAudioRoomMgr.OnAudienceEventListener audienceEventListener;
    /**
     * Kept so the same instance can be removed on detach; assigned only when the room is not the
     * user's own.
     */
    private SimpleAudioRoomEventListener audioRoomEventListener;
    /**
     * Taken from the openUrl key of the game-center setting; stays null when the setting is empty
     * or lacks the key, and is passed unchanged to onGameCenterClick.
     */
    private String gameCenterOpenUrl;
    /**
     * Height in dp from the setting, truncated to int; 0 when absent, and converted to pixels only
     * at click time.
     */
    private int gameCenterHeight;

    public NikoAudioRoomBottomContainer(@NonNull Context context) {
        this(context, null);
    }

    public NikoAudioRoomBottomContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors chain here, and refreshState runs right after super, so the bound view
     * fields must already be set when the base constructor returns.
     */
    public NikoAudioRoomBottomContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refreshState();
    }

    /**
     * Runs once per construction; later changes arrive only through the admin-list subscription,
     * the forbid-speak listener and the mute button's own clicks.
     */
    private void refreshState() {

        mNikoAudioRoomQueuePanel.setIsAnchor(LivingRoomManager.getInstance().checkIsOwnRoom());

        // The mute button is shown only when the current user's uid is on a mic seat.
        mBtnMute.setVisibility(AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isUidOnMic(UserManager.getUdbUserId()) ? View.VISIBLE : View.GONE);
        // A null seat means this user has no seat, and the button's selected state is left
        // unchanged.
        SeatInfo seatInfo = AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getMicSeatByUid(UserManager.getUdbUserId());
        if(seatInfo != null){
            // Forbidden speech forces the button selected and unclickable, so the user cannot
            // toggle it.
            if(seatInfo.isForbidSpeak){
                mBtnMute.setSelected(true);
                mBtnMute.setClickable(false);
            }else{
                LogUtils.tag(TAG).d("mBtnMute "+!AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isMyMicOpen());
                // Here selected means the mic is closed: isMyMicOpen true gives selected false.
                mBtnMute.setSelected(!AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isMyMicOpen());
            }
        }

        // The game switch is shown to the room owner or an admin; the subscription below
        // re-evaluates this on each admin-list emission.
        if (LivingRoomManager.getInstance().checkIsOwnRoom() || LivingRoomManager.getInstance().isAdminUser(UserManager.getUdbUserId())) {
            btn_game_switch.setVisibility(View.VISIBLE);
        } else {
            btn_game_switch.setVisibility(View.GONE);
        }

        addDisposable(LivingRoomManager.getInstance().getAdminUserIdsProperty().subscribe(new Consumer<List<Long>>() {
            @Override
            public void accept(List<Long> longs) throws Exception {
                // A null list counts as no admins, which leaves visibility to the own-room check
                // alone.
                if ((longs != null && longs.contains(UserManager.getUdbUserId())) || LivingRoomManager.getInstance().checkIsOwnRoom()) {
                    btn_game_switch.setVisibility(View.VISIBLE);
                } else {
                    btn_game_switch.setVisibility(View.GONE);
                }
            }
        }));

        //游戏中心
        final String gameCenterConfig = ServerGlobalSettingManager.getInstance().getSetting("live_room_game_center");

        LogUtils.d("live_room_game_center :" + gameCenterConfig);

        // An empty setting leaves the game-center button at its layout visibility, with the url
        // null and the height 0.
        if (!StringUtil.isEmpty(gameCenterConfig)) {
            addDisposable(Observable.just(gameCenterConfig)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<String, Map<String, Object>>() {
                        @Override
                        public Map<String, Object> apply(String s) throws Exception {
                            try {
                                // Parses into a raw HashMap. Malformed JSON is logged and replaced
                                // by an empty map, which hides the button because openSwith is
                                // then null.
                                return GsonUtil.fromJson(gameCenterConfig, HashMap.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return new HashMap<>();
                        }

                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Map<String, Object>>() {
                        @Override
                        public void accept(Map<String, Object> stringObjectMap) throws Exception {
                            if(stringObjectMap != null){

                                // Values are cast directly, so a JSON value of another type, such
                                // as a string for openSwith, makes the cast throw inside this
                                // consumer.
                                Boolean openSwith = (Boolean) stringObjectMap.get("openSwith");
                                if (openSwith != null && openSwith) {
                                    btn_game_center.setVisibility(View.VISIBLE);
                                } else {
                                    btn_game_center.setVisibility(View.GONE);
                                }

                                String icon = (String) stringObjectMap.get("icon");
                                // Only a non-empty icon URL replaces the image, with the built-in
                                // drawable as the placeholder.
                                if (!TextUtils.isEmpty(icon)) {
                                    GlideImageLoader.loadUrlWithPlaceholder(btn_game_center, icon, R.drawable.ic_audio_room_game_center);
                                }

                                gameCenterOpenUrl = (String) stringObjectMap.get("openUrl");

                                // Gson reads numbers in an untyped map as Double, hence the cast;
                                // a config height of 420 arrives as 420.0 and is stored as 420.
                                Double height = (Double) stringObjectMap.get("height");
                                LogUtils.d("live game center height:" + height);
                                gameCenterHeight = height != null ? height.intValue() : 0;
                            }

                        }
                    }));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // Edit mode skips both super and listener registration; onDetachedFromWindow mirrors this
        // so registration and removal stay paired.
        if (isInEditMode()) {
            return;
        }
        super.onAttachedToWindow();
        registerAudioRoomListener();
    }


    @Override
    protected void onDetachedFromWindow() {
        if (isInEditMode()) {
            return;
        }
        super.onDetachedFromWindow();
        unregisterAudioRoomListener();
    }


    /**
     * No presenter is used, and loadData is empty, because all state comes from refreshState and
     * its subscriptions.
     */
    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }


    @Override
    protected int getContentLayoutResId() {
        return R.layout.niko_audio_room_bottom_panel;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void loadData() {

    }

    /**
     * All six buttons share onClick, which tells them apart by identity; the queue panel reports
     * an index instead.
     */
    @Override
    protected void initListener() {
        btn_game_center.setOnClickListener(this::onClick);
        btn_game_switch.setOnClickListener(this::onClick);
        mBtnMessage.setOnClickListener(this::onClick);
        mBtnMute.setOnClickListener(this::onClick);
        mSendGiftButton.setOnClickListener(this::onClick);
        btn_menu.setOnClickListener(this::onClick);

        mNikoAudioRoomQueuePanel.setQueuePanelClickListener(i -> dispatchQueuePanelClick(i));

    }

    /**
     * Passes the queue panel's index to the listener unchanged, and drops it if no listener is
     * set.
     */
    private void dispatchQueuePanelClick(int i) {
        if(bottomContainerClickListener != null){
            bottomContainerClickListener.onQueueItemClick(i);
        }
    }



    public View getGiftButton() {
        return mSendGiftButton;
    }


    /**
     * Removes only the listener created in registerAudioRoomListener; for room owners it is null
     * and nothing is removed. The field is not cleared, and the next attach overwrites it.
     */
    private void unregisterAudioRoomListener() {
        AudienceAudioRoomMgr audienceAudioRoomMgr = AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin();
        if (audienceAudioRoomMgr == null) {
            return;
        }

        if (audioRoomEventListener != null) {
            audienceAudioRoomMgr.removeEventListener(audioRoomEventListener);
        }

    }

    /**
     * Owners get no listener. Each non-owner attach builds a new instance, which replaces the one
     * removed on the previous detach.
     */
    private void registerAudioRoomListener() {
        if (!LivingRoomManager.getInstance().checkIsOwnRoom()) {
            AudienceAudioRoomMgr audienceAudioRoomMgr = AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin();
            if (audienceAudioRoomMgr == null) {
                return;
            }
            audioRoomEventListener = new SimpleAudioRoomEventListener(){
                @Override
                public void onForbidSpeakChanged(boolean forbidSpeak) {
                    LogUtils.d("mBtnMute onMyMicStateChange :" + forbidSpeak);
                    // The selected state is set to the negation of forbidSpeak, so forbidSpeak
                    // true leaves the button unselected.
                    mBtnMute.setSelected(!forbidSpeak);
                }
            };
            audienceAudioRoomMgr.addEventListener(audioRoomEventListener);
        }
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are ignored before any branch runs, including the mute tracking and
        // toggle.
        if (RxClickUtils.isFastClick()) {
            return;
        }
        if (v == mBtnMessage) {
            trackSayHiClick();
            if (bottomContainerClickListener != null) {
                bottomContainerClickListener.onMessageClick();
            }
        } else if (v == mSendGiftButton) {
            if (bottomContainerClickListener != null) {
                bottomContainerClickListener.onSendGiftClick();
            }
        } else if (v == mBtnMute) {
            // res records the selected state before the toggle: "1" if the button was selected.
            TrackerManager.getInstance().onEvent(EventEnum.ROOM_MIC_CLICK,
                    "res", mBtnMute.isSelected() ? "1" : "0",
                    "from", "panel",
                    "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
            // The toggle happens before the listener is told, so the button flips even with no
            // listener; onMuteToggled receives the new state.
            mBtnMute.setSelected(!mBtnMute.isSelected());
            if (bottomContainerClickListener != null) {
                bottomContainerClickListener.onMuteToggled(mBtnMute.isSelected());
            }
        }  else if (v == btn_game_switch) {
            if (bottomContainerClickListener != null) {
                bottomContainerClickListener.onGameSwitchClick();
            }

        } else if (v == btn_menu) {
            if (bottomContainerClickListener != null) {
                // The menu x is the button's x plus this container's x, which puts it in the
                // parent's coordinates. A button at 600 in a container at 40 gives 640, passed
                // with the button's width and the container's height.
                bottomContainerClickListener.onMenuClick((int) (btn_menu.getX() + getX()), btn_menu.getWidth(), getHeight());
            }
        } else if (v == btn_game_center) {
            if (bottomContainerClickListener != null) {
                LogUtils.d("WebBrowserDialogFragment gameCenterHeight:" + gameCenterHeight);
                // The dp height becomes pixels here. With no config, the height is 0 and the url
                // may be null.
                bottomContainerClickListener.onGameCenterClick(gameCenterOpenUrl, ScreenUtil.dpToPx(gameCenterHeight));
            }
        }
    }

    /**
     * Picks a role label from the first check that holds: own room, then this uid linked on mic,
     * then admin, else the default. Each branch sends the same two events, differing only in that
     * label, and from carries CacheManager.greetInterval as text.
     */
    private void trackSayHiClick() {
        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_SAYHI_BUTTON_CLICK,
                    "character", "房主",
                    "from", String.valueOf(CacheManager.greetInterval),
                    "roominfo", LivingRoomManager.getInstance().getLivingModeReport());
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_ROOM_SAYHIBUTTON_CLICK,
                    "character", "房主",
                    "from", String.valueOf(CacheManager.greetInterval),
                    "roominfo", LivingRoomManager.getInstance().getLivingModeReport());
        } else if (LivingRoomManager.getInstance().isAudienceLinked(UserManager.getUdbUserId())) {
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_SAYHI_BUTTON_CLICK,
                    "character", "麦上嘉宾",
                    "from", String.valueOf(CacheManager.greetInterval),
                    "roominfo", LivingRoomManager.getInstance().getLivingModeReport());
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_ROOM_SAYHIBUTTON_CLICK,
                    "character", "麦上嘉宾",
                    "from", String.valueOf(CacheManager.greetInterval),
                    "roominfo", LivingRoomManager.getInstance().getLivingModeReport());
        } else if (LivingRoomManager.getInstance().isAdminUser(UserManager.getUdbUserId())) {
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_SAYHI_BUTTON_CLICK,
                    "character", "管理",
                    "from", String.valueOf(CacheManager.greetInterval),
                    "roominfo", LivingRoomManager.getInstance().getLivingModeReport());
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_ROOM_SAYHIBUTTON_CLICK,
                    "character", "管理",
                    "from", String.valueOf(CacheManager.greetInterval),
                    "roominfo", LivingRoomManager.getInstance().getLivingModeReport());
        } else {
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_SAYHI_BUTTON_CLICK,
                    "character", "观众",
                    "from", String.valueOf(CacheManager.greetInterval),
                    "roominfo", LivingRoomManager.getInstance().getLivingModeReport());
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_ROOM_SAYHIBUTTON_CLICK,
                    "character", "观众",
                    "from", String.valueOf(CacheManager.greetInterval),
                    "roominfo", LivingRoomManager.getInstance().getLivingModeReport());
        }
    }


    /**
     * Of these callbacks, this class calls only onMessageClick, onQueueItemClick, onMenuClick,
     * onGameCenterClick, onMuteToggled, onSendGiftClick and onGameSwitchClick.
     */
    public interface OnBottomContainerClickListener {

        void onMessageClick();

        void onQueueItemClick(int pos);

        void onMenuClick(int menuX, int viewWidth, int height);

        void onImButtonSelected(LivingRoomImButtonView btnSpeechRecognition);

        void onGameCenterClick(String gameCenterOpenUrl, int gameCenterHeight);

        void onMuteToggled(boolean isMute);

        void onMuteViewToggled(boolean isMute, View view);

        void onSendGiftClick();

        void onSpeakStateChanged(boolean isMute);

        void onPanelClosed();

        void onGameSwitchClick();

        void onRoomStateChanged();

    }

    /**
     * Replaces any earlier listener; passing null silences all dispatch.
     */
    public void setBottomContainerClickListener(OnBottomContainerClickListener bottomContainerClickListener) {
        this.bottomContainerClickListener = bottomContainerClickListener;
    }


    /**
     * Returns the live button, so an outside change to its selected state decides what the next
     * click toggles from and what it tracks.
     */
    public ImageView getBtnMute() {
        return mBtnMute;
    }
    public NikoAudioRoomQueuePanel getNikoAudioRoomQueuePanel(){
        return mNikoAudioRoomQueuePanel;
    }

}
