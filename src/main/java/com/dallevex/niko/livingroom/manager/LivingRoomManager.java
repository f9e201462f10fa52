/*
 * Keeps the state of the one live room the app is in, as a process-wide singleton: room and anchor
 * ids, role flags, observable property holders for room info, ranking and admin lists, joined
 * users, and gift buffs. enterRoom leaves any open room, resets the shared state, seeds room info
 * and subscribes to the new room's push notices and audio room. leaveRoom notifies listeners,
 * tears down media, push and tracking, then runs the same reset, so the two calls bracket each
 * visit. Some property holders are built in the private constructor and others lazily by their
 * getters with default values. It also builds chat name spans (admin, top rank and noble badges)
 * and fills the tracker's live parameters.
 */
package com.dallevex.niko.livingroom.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.Pair;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.common.websocket.PushNoticeUtil;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.homepage.data.bean.LoadingBean;
import com.dallevex.niko.livingroom.bean.StreamInfoBean;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.PKManager;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.niko.livingroom.manager.audio_room.util.LiveGameManager;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.manager.status.LivingRoomRankEvent;
import com.dallevex.niko.usersystem.UserRegionLanguageMgr;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.CharmDataNotice;
import com.dallevex.omhcg.hcg.GiftBuff;
import com.dallevex.omhcg.hcg.GiftBuffNotice;
import com.dallevex.omhcg.hcg.JoinUser;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.LivingRoomConfig;
import com.dallevex.omhcg.hcg.MessageNotice;
import com.dallevex.omhcg.hcg.RoomListUserInfo;
import com.dallevex.omhcg.hcg.RoomLotteryBox;
import com.dallevex.omhcg.manager.NoticeManager;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.entity.NobleLevelConfig;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;

import huya.com.libcommon.bind.DependencyProperty;
import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.widget.BackgroundSpan;
import huya.com.libcommon.widget.CenterImageSpan;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class LivingRoomManager {

    /**
     * Callback base with empty methods, so a listener overrides only the hooks it needs.
     * notifyRoomEntered and addBehaviorListener call onRoomEntered; leaveRoom calls onRoomLeft on
     * every registered listener before any room state is cleared.
     */
    public static class RoomBehaviorListener {
        public void onRoomEntered() {
        }

        public void onRoomLeft() {
        }
    }

    /**
     * Tag for the LogUtils calls in this class; it is static but not final.
     */
    public static String logTag = "LivingRoomManager";

    /**
     * Room lifecycle values kept in roomState: enterRoom sets entering, leaveRoom sets idle, and
     * setRoomState also uses them to update the duration counters. They are static but not final,
     * so assigning one changes every comparison made against it.
     */
    public static int roomStateIdle = 0;
    public static int roomStateEntering = 1;
    public static int roomStateLive = 2;
    public static int roomStateUnknown = 3;
    /**
     * Values for layoutMode; getLivingRoleCode maps landscape to role 2, portrait to role 1 and
     * any other value to 3.
     */
    public static int layoutLandscape = 1;
    public static int layoutPortrait = 2;
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    private static volatile LivingRoomManager instance;
    /**
     * Zero means no room: enterRoom leaves the old room only when this is positive, isInRoom tests
     * it, and resetRoomState sets it back to 0.
     */
    private long roomId;
    /**
     * Compared with the signed-in user's udb id by checkIsOwnRoom; 0 makes that check false.
     */
    private long anchorId;
    /**
     * Whole seconds summed by accumulateDuration each time the state turns live; cleared by
     * resetRoomState and by setRoomState with the idle value.
     */
    private int durationSeconds;
    private long entryTimeMs;
    private boolean audienceMode; // 是否为观众身份


    /**
     * Base timestamp in ms that accumulateDuration measures from; leaveRoom sets it to 0.
     */
    private long sessionStartTime;
    private long lastLeaveTime;
    private int screenWidth;
    private int screenHeight;

    private long eventRoomId;


    private boolean sideLive;
    private long linkedRoomId;
    private long secondaryRoomId;

    /**
     * Reset to 0 by resetRoomState on every room entry and exit.
     */
    private int pkState;
    /**
     * Set true by enterRoom and false by leaveRoom, so it marks a room visit in progress;
     * addBehaviorListener reads it to decide whether a new listener hears onRoomEntered at once.
     */
    private boolean recordingEnabled;
    private boolean ticketEnabled;
    private boolean broadcastingFlag = false;
    private String roomSource = "";
    private double volumeScale = 0.0;


    private String gameHelpUrl;
    private boolean gameHelpOpen;
    private boolean audioMuted;


    public double getVolumeScale() {
        return volumeScale;
    }

    public void setVolumeScale(double volumeScale) {
        this.volumeScale = volumeScale;
    }


    public boolean isBroadcasting() {
        return broadcastingFlag;
    }

    public void setBroadcasting(boolean broadcasting) {
        broadcastingFlag = broadcasting;
    }


    /**
     * Observable counterpart of the plain recordingEnabled boolean; it starts false in the
     * constructor and resetRoomState sets it false on every reset.
     */
    public DependencyProperty<Boolean> getRecordingFlagProperty() {
        return recordingFlag;
    }

    public void setRecordingFlag(Boolean flag) {
        this.recordingFlag.setPropertiesValue(flag);
    }

    public boolean isLiveLocked() {
        return liveLocked;
    }

    public void setLiveLocked(boolean liveLocked) {
        this.liveLocked = liveLocked;
    }

    public int getLinkStatus() {
        return linkStatusValue;
    }

    public void setLinkStatus(int linkStatus) {
        this.linkStatusValue = linkStatus;
    }

    public void setAutoRefreshEnabled(boolean autoRefreshEnabled) {
        this.autoRefreshEnabled = autoRefreshEnabled;
    }

    public boolean isAutoRefreshEnabled() {
        return autoRefreshEnabled;
    }

    public int getPkState() {
        return pkState;
    }

    public void setPkState(int pkState) {
        this.pkState = pkState;
    }

    /**
     * Created in the constructor with no initial value, so readers may see null until setStreamUrl
     * runs.
     */
    private DependencyProperty<String> streamUrl;
    private DependencyProperty<StreamInfoBean> streamInfo;


    public DependencyProperty<String> getStreamUrlProperty() {
        return streamUrl;
    }


    public void setStreamUrl(String streamUrl) {
        this.streamUrl.setPropertiesValue(streamUrl);
    }


    public DependencyProperty<StreamInfoBean> getStreamInfoProperty() {
        return streamInfo;
    }

    private DependencyProperty<Boolean> loadingFlag;


    /**
     * Built on first call and started at false; later calls return the same holder, so all
     * observers share it.
     */
    public DependencyProperty<Boolean> getLoadingFlagProperty() {
        if (loadingFlag == null) {
            loadingFlag = DependencyProperty.create();
            loadingFlag.setPropertiesValue(false);
        }
        return loadingFlag;
    }

    protected DependencyProperty<Boolean> chatEnabled;


    public DependencyProperty<Boolean> getChatEnabledProperty() {
        if (chatEnabled == null) {
            chatEnabled = DependencyProperty.create();
            chatEnabled.setPropertiesValue(false);
        }
        return chatEnabled;
    }

    /**
     * Per-room buff list shown to observers; resetRoomState clears this list in place rather than
     * replacing it, so anyone holding the list sees it empty.
     */
    protected DependencyProperty<List<GiftBuff>> activeGiftBuffs;


    public DependencyProperty<List<GiftBuff>> getActiveGiftBuffsProperty() {
        if (activeGiftBuffs == null) {
            activeGiftBuffs = DependencyProperty.create();
            activeGiftBuffs.setPropertiesValue(new ArrayList<>());
        }
        return activeGiftBuffs;
    }

    private DependencyProperty<ArrayList<RoomLotteryBox>> lotteryBoxes;
    private DependencyProperty<Boolean> offlineFlag;


    /**
     * Starts as an empty list; resetRoomState clears it in place, keeping the same list object in
     * the holder.
     */
    public DependencyProperty<ArrayList<RoomLotteryBox>> getLotteryBoxesProperty() {
        if (lotteryBoxes == null) {
            lotteryBoxes = DependencyProperty.create();
            lotteryBoxes.setPropertiesValue(new ArrayList<>());
        }
        return lotteryBoxes;
    }

    public DependencyProperty<Boolean> getOfflineFlagProperty() {
        return offlineFlag;
    }


    /**
     * Cleared to false by resetRoomState.
     */
    private boolean anchorLinked;
    /**
     * Living type used when the signed-in user owns the room; -1 means unset. getLivingType
     * returns it instead of the livingType property in that case.
     */
    private int pendingLivingType = -1;


    /**
     * A value from SEI overwrites the current type whenever it differs; any other source only
     * fills an unset type (-1). Example: with current type 0, type 2 from SEI becomes 2, while the
     * same 2 from elsewhere is ignored because 0 is already set. The comparison goes through
     * getLivingType, which in the user's own room reads pendingLivingType, while the write always
     * goes to the livingType property.
     */
    public synchronized void setLivingTypeForAudience(int type, boolean isFromSei) {
        int livingType = getLivingType();
        if (isFromSei && livingType != type) {
            KLog.info("LivingRoomManager", "setLivingRoomTypeForAudience type 1,type = " + type + "  isFromSei:" + isFromSei);
            this.livingType.setPropertiesValue(type);
        } else {
            if (livingType == -1) {
                KLog.info("LivingRoomManager", "setLivingRoomTypeForAudience type 2,type = " + type + "  isFromSei:" + isFromSei);
                this.livingType.setPropertiesValue(type);
            }
        }
    }


    /**
     * Takes effect through getLivingType only while checkIsOwnRoom is true; otherwise the property
     * value is read.
     */
    public synchronized void setPendingLivingType(int livingType) {
        pendingLivingType = livingType;
    }

    /**
     * Returns both sources to -1, so isSoloLiving and isMultiLiving are false until a type is set
     * again; leaveRoom calls it.
     */
    public synchronized void resetLivingType() {
        pendingLivingType = -1;
        livingType.setPropertiesValue(-1);
    }

    /**
     * The property starts at -1 in the constructor, so for another anchor's room this is -1 until
     * a type arrives.
     */
    public synchronized int getLivingType() {
        if (isOwnRoom()) {
            return pendingLivingType;
        } else {
            return livingType.getPropertiesValue();
        }
    }

    /**
     * Type 0 counts as solo and type 2 as multi by these checks; -1 matches neither.
     */
    public boolean isSoloLiving() {
        return getLivingType() == 0;
    }

    private DependencyProperty<Integer> livingType;


    public DependencyProperty<Integer> getLivingTypeProperty() {
        return livingType;
    }


    public boolean isAudienceMode() {
        return audienceMode;
    }

    public boolean isMultiLiving() {
        return getLivingType() == 2;
    }


    public boolean isRecordingEnabled() {
        return recordingEnabled;
    }


    public void setRecordingEnabled(boolean recordingEnabled) {
        this.recordingEnabled = recordingEnabled;
    }

    public boolean isTicketEnabled() {
        return ticketEnabled;
    }

    public void setTicketEnabled(boolean ticketEnabled) {
        this.ticketEnabled = ticketEnabled;
    }

    private DependencyProperty<Boolean> pendingRequestFlag;
    private boolean liveLocked;
    /**
     * Starts true; only setAutoRefreshEnabled changes it, and no reset in this class restores it.
     */
    private boolean autoRefreshEnabled = true;
    private int linkStatusValue;

    /**
     * Stores a new empty bean rather than null, so the property holds a non-null value after this
     * call.
     */
    public void resetStreamInfo() {
        streamInfo.setPropertiesValue(new StreamInfoBean());
    }

    public boolean isSideLive() {
        return sideLive;
    }

    public void setSideLive(boolean sideLive) {
        this.sideLive = sideLive;
    }

    /**
     * Double-checked locking: the unlocked read skips the lock once the instance exists, and the
     * second check inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static LivingRoomManager getInstance() {
        if (instance == null) {
            synchronized (LivingRoomManager.class) {
                if (instance == null) {
                    instance = new LivingRoomManager();
                }
            }
        }
        return instance;
    }

    public void setSessionStartTime(long startTime) {
        sessionStartTime = startTime;
    }

    public long getSessionStartTime() {
        return sessionStartTime;
    }

    public void setLastLeaveTime(long leaveTime) {
        lastLeaveTime = leaveTime;
    }

    public long getLastLeaveTime() {
        return lastLeaveTime;
    }

    public void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }


    /**
     * Delegates to checkIsOwnRoom, so the same sign-in and anchor id rules apply.
     */
    public boolean isOwnRoom() {
        return checkIsOwnRoom();
    }

    public void setAudioMuted(boolean muted) {
        audioMuted = muted;
    }

    public boolean isAudioMuted() {
        return audioMuted;
    }

    // 房间属性
    private String anchorCountryCode;
    private boolean anchorHasRank;

    /**
     * True until reportLivingParams sends the channel start event; enterRoom and leaveRoom set it
     * back to true so each visit reports one start.
     */
    private boolean channelStartPending = true;

    private DependencyProperty<LiveRoomRsp> roomInfo;
    private DependencyProperty<Boolean> roomReadyFlag;
    private DependencyProperty<LoadingBean> loadingState;
    private DependencyProperty<Boolean> pkEnabledFlag;
    private DependencyProperty<Boolean> cohostFlag;

    private DependencyProperty<Integer> rankType;
    private DependencyProperty<Boolean> foldedFlag;
    private DependencyProperty<String> roomNotice;


    /**
     * Creates the holders that room code touches without null checks, such as those set in
     * resetRoomState, and gives most a default. Others, including room info, charm notice, join
     * users and room status, are made by their getters on first use. The field initializers for
     * the gift buff maps run before this body, so resetRoomState can use them.
     */
    private LivingRoomManager() {
        roomReadyFlag = DependencyProperty.create();
        loadingState = DependencyProperty.create();
        loadingState.setPropertiesValue(new LoadingBean());
        pkEnabledFlag = DependencyProperty.create();
        pkEnabledFlag.setPropertiesValue(false);
        cohostFlag = DependencyProperty.create();
        cohostFlag.setPropertiesValue(false);
        rankType = DependencyProperty.create();
        foldedFlag = DependencyProperty.create();
        foldedFlag.setPropertiesValue(false);
        roomNotice = DependencyProperty.create();
        roomNotice.setPropertiesValue("");
        rankType.setPropertiesValue(0);
        hostTags = DependencyProperty.create();
        messageNotice = DependencyProperty.create();
        rankEvent = DependencyProperty.create();
        hostTags.setPropertiesValue(new ArrayList<>());
        streamInfo = DependencyProperty.createDefault(new StreamInfoBean());
        streamUrl = DependencyProperty.create();
        livingType = DependencyProperty.create();
        // -1 marks an unknown living type; resetLivingType restores it.
        livingType.setPropertiesValue(-1);
        pendingRequestFlag = DependencyProperty.create();
        pendingRequestFlag.setPropertiesValue(false);
        topContributorIds = DependencyProperty.create();
        topCharmIds = DependencyProperty.create();
        anchorNotice = DependencyProperty.create();
        adminUserIds = DependencyProperty.create();
        acceptGiftFlag = DependencyProperty.create();
        charmDataNotice = DependencyProperty.create();
        // A PublishSubject replays nothing: only subscribers present when addGiftBuffNotice emits
        // receive that buff.
        giftBuffSubject = PublishSubject.create();
        liveStartedFlag = DependencyProperty.create();
        noticeShownFlag = DependencyProperty.create();
        behaviorListeners = new ArrayList<>();
        pkModeFlag = DependencyProperty.create();
        pkModeFlag.setPropertiesValue(false);
        newUserFlag = DependencyProperty.create();
        newUserFlag.setPropertiesValue(false);
        pkProcessingFlag = DependencyProperty.create();
        pkProcessingFlag.setPropertiesValue(false);
        recordingFlag = DependencyProperty.create();
        recordingFlag.setPropertiesValue(false);
        offlineFlag = DependencyProperty.create();
        offlineFlag.setPropertiesValue(false);

    }

    private DependencyProperty<Integer> roomStatus;
    private DependencyProperty<Boolean> audioLinkEnabled;
    private DependencyProperty<List<JoinUser>> joinUsers;
    private DependencyProperty<List<Long>> topContributorIds;
    private DependencyProperty<List<Long>> topCharmIds;
    private DependencyProperty<String> anchorNotice;
    private DependencyProperty<List<Long>> adminUserIds;
    private DependencyProperty<Boolean> acceptGiftFlag;
    private DependencyProperty<CharmDataNotice> charmDataNotice;
    private DependencyProperty<Boolean> liveStartedFlag;
    private DependencyProperty<Boolean> noticeShownFlag;
    private List<RoomBehaviorListener> behaviorListeners;
    protected DependencyProperty<Boolean> pkModeFlag;
    protected DependencyProperty<Boolean> newUserFlag;
    protected DependencyProperty<Boolean> pkProcessingFlag;
    private DependencyProperty<Boolean> recordingFlag;
    /**
     * Per-room chat history keyed by room id. It is created on first use by getRoomMessages or
     * addRoomMessage and resetRoomState does not clear it, so returning to a room finds its
     * earlier messages.
     */
    private Map<Long, LinkedList<LivingRoomMessageEvent>> messageCache;


    public DependencyProperty<LivingRoomConfig> getLivingRoomConfigProperty() {
        if (livingRoomConfig == null) {
            livingRoomConfig = DependencyProperty.create();
        }
        return livingRoomConfig;
    }

    private DependencyProperty<LivingRoomConfig> livingRoomConfig;

    private DependencyProperty<List<String>> hostTags;
    private DependencyProperty<MessageNotice> messageNotice;
    private DependencyProperty<LivingRoomRankEvent> rankEvent;

    /**
     * Starts at 1, the same value resetRoomState restores; isRoomStatusActive treats only 4 as
     * active.
     */
    public DependencyProperty<Integer> getRoomStatusProperty() {
        if (roomStatus == null) {
            roomStatus = DependencyProperty.create();
            roomStatus.setPropertiesValue(1);
        }

        return roomStatus;
    }

    public DependencyProperty<Boolean> getAudioLinkProperty() {
        if (audioLinkEnabled == null) {
            audioLinkEnabled = DependencyProperty.create();
            audioLinkEnabled.setPropertiesValue(false);
        }

        return audioLinkEnabled;
    }

    /**
     * Starts as an empty list; resetRoomState replaces it with a new empty list rather than
     * clearing the old one.
     */
    public DependencyProperty<List<JoinUser>> getJoinUsersProperty() {
        if (joinUsers == null) {
            joinUsers = DependencyProperty.create();
            joinUsers.setPropertiesValue(new ArrayList<JoinUser>());
        }

        return joinUsers;
    }

    /**
     * Status 4 is the only value counted as active; the default 1 set on creation and on reset is
     * not.
     */
    public boolean isRoomStatusActive() {
        int rbleStatus = getRoomStatusProperty().getValue();
        if (rbleStatus == 4) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the joined user matching uid on udbId has status 4, checked on a copy of
     * the list.
     */
    public boolean isUserStatusActive(long uid) {
        boolean cohost = false;
        List<JoinUser> joinUsers = this.getJoinUsersProperty().getPropertiesValue();
        if (joinUsers != null) {
            List<JoinUser> cquUserList = new ArrayList<>();
            cquUserList.addAll(joinUsers);
            for (JoinUser cUserList : cquUserList) {
                int rbleStatus = cUserList.status;
                // Both conditions must hold: a user with the same id at another status does not
                // count, and the first match ends the loop.
                if (rbleStatus == 4 && cUserList.userInfo.udbId == uid) {
                    cohost = true;
                    break;
                }
            }
        }
        return cohost;
    }

    /**
     * Matches on udbId alone, whatever the user's status; a null list gives false.
     */
    public boolean isJoinedUser(long uid) {
        List<JoinUser> joinUsers = this.getJoinUsersProperty().getPropertiesValue();
        if (joinUsers != null) {
            List<JoinUser> joinUserList = new ArrayList<>();
            joinUserList.addAll(joinUsers);
            for (JoinUser cUserList : joinUsers) {
                if (cUserList.userInfo.udbId == uid) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * enterRoom and leaveRoom assign this field directly, bypassing setRoomState, so those
     * transitions do not run its duration timer updates.
     */
    public int roomState = roomStateIdle;
    private String streamId;
    private String myStreamName;


    public String getStreamId() {
        return streamId;
    }


    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    /**
     * Logs on every read; the value is cleared to null by leaveRoom.
     */
    public String getMyStreamName() {
        LogUtils.tag(logTag).d(" myStreamName : " + myStreamName);
        return myStreamName;
    }

    public void setMyStreamName(String myStreamName) {
        this.myStreamName = myStreamName;
    }


    /**
     * Brings per-room state back to empty defaults; enterRoom and leaveRoom both call it. Lists
     * held by properties are mostly cleared in place, so the same list objects stay in their
     * holders, while room info, charm notice, join users and coreGiftBuffs get new objects. Code
     * that kept the old coreGiftBuffs map from getCoreGiftBuffs will not see buffs added
     * afterwards.
     */
    private synchronized void resetRoomState() {
        anchorId = 0;
        roomId = 0;
        audienceMode = false;
        anchorCountryCode = "";
        anchorHasRank = false;
        pkState = 0;
        anchorLinked = false;

        pkEnabledFlag.setPropertiesValue(false);
        liveStartedFlag.setPropertiesValue(false);
        noticeShownFlag.setPropertiesValue(false);
        pkModeFlag.setPropertiesValue(false);
        newUserFlag.setPropertiesValue(false);
        pkProcessingFlag.setPropertiesValue(false);
        recordingFlag.setPropertiesValue(false);
        acceptGiftFlag.setPropertiesValue(false);

        // A new empty response rather than null, so readers such as getCurrentAnchorCountryCode
        // get an object whose fields hold the bean's defaults.
        getRoomInfoProperty().setPropertiesValue(new LiveRoomRsp());
        getCharmDataNoticeProperty().setPropertiesValue(new CharmDataNotice());
        if (hostTags != null && hostTags.getPropertiesValue() != null) {
            hostTags.getPropertiesValue().clear();
        }
        // Only the room id of the last notice is zeroed; its other fields stay in the holder.
        if (messageNotice.getPropertiesValue() != null) {
            messageNotice.getPropertiesValue().setLRoomId(0l);
        }
        if (topContributorIds != null && topContributorIds.getPropertiesValue() != null) {
            topContributorIds.getPropertiesValue().clear();
        }
        if (topCharmIds != null && topCharmIds.getPropertiesValue() != null) {
            topCharmIds.getPropertiesValue().clear();
        }
        if (adminUserIds != null && adminUserIds.getPropertiesValue() != null) {
            adminUserIds.getPropertiesValue().clear();
        }
        if (lotteryBoxes != null && lotteryBoxes.getPropertiesValue() != null) {
            lotteryBoxes.getPropertiesValue().clear();
        }
        offlineFlag.setPropertiesValue(false);
        getAudioLinkProperty().setPropertiesValue(false);
        getRoomStatusProperty().setPropertiesValue(1);
        getJoinUsersProperty().setPropertiesValue(new ArrayList<>());
        NoticeManager.getInstance().setGiftNotice(null);
        durationSeconds = 0;
        entryTimeMs = 0;

        // Replaced with a new map, unlike userGiftBuffs, which is cleared in place a few lines
        // below.
        coreGiftBuffs = new LongSparseArray<>();
        if (activeGiftBuffs != null && activeGiftBuffs.getPropertiesValue() != null) {
            activeGiftBuffs.getPropertiesValue().clear();
        }
        userGiftBuffs.clear();


    }


    /**
     * In the user's own room this is the user's language from UserRegionLanguageMgr; otherwise the
     * country code from the loaded room info, or null when no room info is held. It does not read
     * anchorCountryCode from setAnchorCountryInfo.
     */
    public String getCurrentAnchorCountryCode() {

        KLog.info("getCurrentAnchorCountryCode,isBroadcast：" + isOwnRoom());

        String countryCode;
        if (isOwnRoom()) {
            countryCode = UserRegionLanguageMgr.getLanguage();
        } else {
            DependencyProperty<LiveRoomRsp> roomInfo = getRoomInfoProperty();
            countryCode = (roomInfo.getValue() != null) ? roomInfo.getValue().getSCountryCode() : null;
        }

        return countryCode;
    }

    public DependencyProperty<List<String>> getHostTagsProperty() {
        return hostTags;
    }

    /**
     * A positive roomId means a visit is still open, so leaveRoom runs first and its listener
     * calls, media teardown and push unsubscribe act on the old room. Both methods are
     * synchronized on this object and the lock is reentrant, so the nested call does not block.
     * Then the method flags entering, resets state, stores the ids and subscribes the new room's
     * push and audio room.
     */
    public synchronized void enterRoom(long roomId, long anchorId, boolean isAudience) {
        if (this.roomId > 0) {
            leaveRoom();
        }

        channelStartPending = true;
        setRecordingEnabled(true);
        roomState = roomStateEntering; // 设置进房状态

        CacheManager.greetInterval = 2;
        resetRoomState();
        this.roomId = roomId;
        this.anchorId = anchorId;
        // Stamped after the reset, which clears it; the pull timings are measured from here.
        entryTimeMs = System.currentTimeMillis();
        // Seeded with only the two ids so readers of room info see the new room at once; the other
        // fields keep the bean's defaults.
        LiveRoomRsp liveRoomRsp = new LiveRoomRsp();
        liveRoomRsp.setLId(this.roomId);
        liveRoomRsp.setLAnchorId(this.anchorId);
        getRoomInfoProperty().setPropertiesValue(liveRoomRsp); // 进房间的时候先手动给房间信息
        // Set after resetRoomState, which had cleared it to false.
        this.audienceMode = isAudience;

        // Uses the roomId just stored; leaveRoom later unsubscribes with the same id before its
        // reset clears it.
        PushNoticeUtil.getInstance().subscribeUid(roomId);
        AudienceAudioRoomMgr.getInstance().initRoom(roomId);
        PKManager.getInstance().resetCache();

    }

    /**
     * enterRoom does not call this; the caller decides when the room counts as entered. Listeners
     * added later still get the event from addBehaviorListener while recordingEnabled is true.
     */
    public void notifyRoomEntered() {
        for (RoomBehaviorListener listener : behaviorListeners) {
            listener.onRoomEntered();
        }
    }


    public String getRoomSource() {
        return roomSource;
    }

    public void setRoomSource(String roomSource) {
        this.roomSource = roomSource;
    }

    /**
     * Logs when no room is set, then still returns 0.
     */
    public long getRoomId() {
        if (roomId == 0)
            LogUtils.d((Object) "mRoomId = 0");
        return roomId;
    }

    public long getAnchorId() {
        return anchorId;
    }


    /**
     * Read back by getAnchorCountryCode and hasAnchorRank; resetRoomState restores an empty code
     * and false.
     */
    public void setAnchorCountryInfo(String mAnchorCountryCode, boolean mAnchorHasRank) {
        this.anchorCountryCode = mAnchorCountryCode;
        this.anchorHasRank = mAnchorHasRank;
        KLog.info("setAnchorCountryInfo,mAnchorCountryCode:" + mAnchorCountryCode + "  mAnchorHasRank:" + anchorHasRank);
    }


    public boolean hasAnchorRank() {
        return anchorHasRank;
    }

    public String getAnchorCountryCode() {
        return anchorCountryCode;
    }

    public DependencyProperty<LiveRoomRsp> getRoomInfoProperty() {
        if (roomInfo == null) {
            roomInfo = DependencyProperty.create();
        }
        return roomInfo;
    }

    public DependencyProperty<LivingRoomRankEvent> getRankEventProperty() {
        return rankEvent;
    }
    public DependencyProperty<Boolean> getRoomReadyProperty() {
        return roomReadyFlag;
    }

    public DependencyProperty<LoadingBean> getLoadingStateProperty() {
        return loadingState;
    }


    public DependencyProperty<Boolean> getPkEnabledProperty() {
        return pkEnabledFlag;
    }

    public DependencyProperty<Boolean> getCohostProperty() {
        return cohostFlag;
    }


    /**
     * A missing holder or null value reads as false, so this never fails on unboxing.
     */
    public boolean isPkEnabled() {
        if (pkEnabledFlag == null || pkEnabledFlag.getPropertiesValue() == null) {
            return false;
        } else {
            return pkEnabledFlag.getPropertiesValue();
        }
    }

    public boolean isCohostEnabled() {
        if (cohostFlag == null || cohostFlag.getPropertiesValue() == null) {
            return false;
        } else {
            return cohostFlag.getPropertiesValue();
        }
    }

    /**
     * Also marks pkFlagChanged. No code here sets that marker back to false, resetRoomState
     * included, so isPkFlagChanged reports whether this setter has run in this process.
     */
    public void setPkEnabled(boolean enabled) {
        pkEnabledFlag.setPropertiesValue(enabled);
        pkFlagChanged = true;
    }

    /**
     * Same marker rule as setPkEnabled, using cohostFlagChanged.
     */
    public void setCohostEnabled(boolean enabled) {
        cohostFlag.setPropertiesValue(enabled);
        cohostFlagChanged = true;
    }

    private boolean pkFlagChanged;
    private boolean cohostFlagChanged;

    public boolean isPkFlagChanged() {
        return pkFlagChanged;
    }

    public boolean isCohostFlagChanged() {
        return cohostFlagChanged;
    }


    public DependencyProperty<MessageNotice> getMessageNoticeProperty() {
        return messageNotice;
    }

    /**
     * Returns a shallow copy of the room's cached list, so callers can change the returned list
     * without touching the cache, though the message objects are shared. An unknown room gets an
     * empty list stored for it, so each call leaves an entry in the map.
     */
    public LinkedList<LivingRoomMessageEvent> getRoomMessages(long roomId) {
        if (messageCache == null)
            messageCache = new HashMap<>();


        LinkedList<LivingRoomMessageEvent> msgList = messageCache.get(roomId);
        if (msgList == null) {
            msgList = new LinkedList<>();
        }

        messageCache.put(roomId, msgList);
        return (LinkedList<LivingRoomMessageEvent>) msgList.clone();
    }


    /**
     * Keeps at most 300 messages per room by dropping the oldest before appending: with 300
     * stored, the first is removed and the new one added, leaving 300. The put matters only when
     * the list was just created.
     */
    public void addRoomMessage(LivingRoomMessageEvent message) {
        if (messageCache == null)
            messageCache = new HashMap<>();

        LinkedList<LivingRoomMessageEvent> msgList = messageCache.get(message.roomId);
        if (msgList == null) {
            msgList = new LinkedList<>();
        }
        if (msgList.size() >= 300) {
            msgList.remove(0);
        }
        msgList.add(message);
        messageCache.put(message.roomId, msgList);

    }


    public DependencyProperty<String> getRoomNoticeProperty() {
        return roomNotice;
    }

    public long getLastActionTime() {
        return lastActionTime;
    }

    public void setLastActionTime(long lastActionTime) {
        this.lastActionTime = lastActionTime;
    }

    private long lastActionTime;

    public long getEventRoomId() {
        return eventRoomId;
    }

    public void setEventRoomId(long eventRoomId) {
        this.eventRoomId = eventRoomId;
    }

    /**
     * True only when a user is signed in, an anchor is known (anchorId not 0) and the user's udb
     * id equals it; before enterRoom or after a reset it is false.
     */
    public boolean checkIsOwnRoom() {

        if (UserManager.isLogin() && anchorId != 0) {
            return UserManager.getUdbId() == anchorId;
        }

        return false;
    }


    public boolean isAnchorLinked() {
        return anchorLinked;
    }

    public void setAnchorLinked(boolean anchorLinked) {
        this.anchorLinked = anchorLinked;
    }


    public DependencyProperty<Boolean> getPendingRequestProperty() {
        return pendingRequestFlag;
    }


    /**
     * Swaps the holder itself; anyone who fetched the old holder keeps observing the old one and
     * misses later values.
     */
    public void setPendingRequestProperty(DependencyProperty<Boolean> isPendingRequest) {
        this.pendingRequestFlag = isPendingRequest;
    }

    public void setTopContributorIds(List<Long> topIds) {
        topContributorIds.setPropertiesValue(topIds);
    }

    public DependencyProperty<List<Long>> getTopContributorIdsProperty() {

        return topContributorIds;
    }

    public void setTopCharmIds(List<Long> topIds) {
        topCharmIds.setPropertiesValue(topIds);
    }

    public DependencyProperty<List<Long>> getTopCharmIdsProperty() {

        return topCharmIds;
    }

    public void setAdminUserIds(List<Long> adminIds) {
        adminUserIds.setPropertiesValue(adminIds);
    }

    /**
     * Full at 5 or more admin ids; a null list counts as not full.
     */
    public boolean isAdminListFull() {
        return adminUserIds.getPropertiesValue() != null && adminUserIds.getPropertiesValue().size() >= 5;
    }

    /**
     * Removes the id by value from the held list in place, so the holder keeps the same list
     * object; a null list is left alone.
     */
    public void removeAdminUserId(long uid) {
        if (adminUserIds.getPropertiesValue() != null) {
            adminUserIds.getPropertiesValue().remove(Long.valueOf(uid));
        }
    }

    /**
     * The held list may be null until setAdminUserIds runs; isAdminUser, getAdminSpan and
     * isAdminListFull check for that.
     */
    public DependencyProperty<List<Long>> getAdminUserIdsProperty() {

        if (adminUserIds == null) {
            adminUserIds = DependencyProperty.create();
            adminUserIds.setPropertiesValue(new ArrayList<Long>());
        }

        return adminUserIds;
    }

    /**
     * Null is stored as an empty string, matching getAnchorNotice's fallback.
     */
    public void setAnchorNotice(String anchorNotice) {
        if (anchorNotice == null) {
            anchorNotice = "";
        }
        this.anchorNotice.setPropertiesValue(anchorNotice);
    }

    /**
     * One-way switch to true within a visit; resetRoomState sets it back to false.
     */
    public void markAcceptGift() {
        LogUtils.tag("AcceptGift").d("updateAnchorAcceptGift");
        this.acceptGiftFlag.setPropertiesValue(Boolean.TRUE);
    }

    public boolean isAcceptGift() {
        return this.acceptGiftFlag.getPropertiesValue();
    }

    public DependencyProperty<Boolean> getAcceptGiftProperty() {

        return acceptGiftFlag;
    }

    public String getAnchorNotice() {
        if (this.anchorNotice.getValue() == null) {
            return "";
        }
        return anchorNotice.getValue();
    }

    /**
     * 根据基础信息展示贵族图标
     */
    public boolean decorateUserNoble(RoomListUserInfo user, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int position, TextView tvName) {
        // Returns false at once when the user's noble level has no config. Otherwise it starts an
        // image load and returns true before the icon is applied, so true means a decoration is
        // under way, not finished. The icon, name gradient and adapter refresh happen in
        // applyNobleIcon once the drawable arrives.
        if (NobleCenter.getInstance().getLevelConfig(user.getIVipLev()) == null) {
            return false;
        }
        NobleLevelConfig nobleLevelConfig = NobleCenter.getInstance().getLevelConfig(user.getIVipLev());
        String nokeImg = "";
        if (nobleLevelConfig != null) {
            nokeImg = nobleLevelConfig.getSIcon();
            GlideImageLoader.loadDrawable(nokeImg,
                    (Callback<Drawable>) resource -> applyNobleIcon(tvName, user, adapter, position, resource));
        }

        return true;
    }

    /**
     * Prepends the icon span and a space to whatever text the view holds at this moment, so each
     * call adds one more icon in front. The colour gradient applies only when both ends of the
     * level's colour pair are non-empty. The adapter refresh is posted to the view's queue so it
     * runs after this text change.
     */
    private void applyNobleIcon(TextView tvName, RoomListUserInfo user, RecyclerView.Adapter adapter, int position, Drawable resource) {
        if (tvName != null && makeDrawableSpan(resource).length() > 0) {
            SpannableStringBuilder span2 = new SpannableStringBuilder();
            span2.append(makeDrawableSpan(resource)).append(" ");
            span2.append(tvName.getText().toString());
            tvName.setText(span2);
        }
        //渲染昵称
        NobleLevelConfig.NobleRightRuleBean.ColorNickNameBean colorNickName = NobleCenter.getInstance()
                .getColorNickName(user.getIVipLev());
        if (colorNickName != null && !TextUtils.isEmpty(colorNickName.getFrom()) && !TextUtils.isEmpty(colorNickName.getTo())) {
            UIUtil.setTextGradient(tvName, colorNickName.getFrom(), colorNickName.getTo());
        }
        tvName.post(() -> {
            notifyAdapterItem(adapter, position);
        });
    }

    /**
     * A null adapter makes this a no-op, so views outside a list can be decorated too.
     */
    private static void notifyAdapterItem(RecyclerView.Adapter adapter, int position) {
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Same flow as decorateUserNoble, but with the level passed in rather than read from a user.
     */
    public boolean decorateNobleByLevel(int level, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int position, TextView tvName) {
        if (NobleCenter.getInstance().getLevelConfig(level) == null) {
            return false;
        }
        NobleLevelConfig nobleLevelConfig = NobleCenter.getInstance().getLevelConfig(level);
        String nokeImg = "";
        if (nobleLevelConfig != null) {
            nokeImg = nobleLevelConfig.getSIcon();
            GlideImageLoader.loadDrawable(nokeImg,
                    (Callback<Drawable>) resource -> applyNobleIconByLevel(tvName, level, adapter, position, resource));
        }

        return true;
    }

    /**
     * Same steps as applyNobleIcon, looking up the colour pair by the given level.
     */
    private void applyNobleIconByLevel(TextView tvName, int level, RecyclerView.Adapter adapter, int position, Drawable resource) {
        if (tvName != null && makeDrawableSpan(resource).length() > 0) {
            SpannableStringBuilder span2 = new SpannableStringBuilder();
            span2.append(makeDrawableSpan(resource)).append(" ");
            span2.append(tvName.getText().toString());
            tvName.setText(span2);
        }
        //渲染昵称
        NobleLevelConfig.NobleRightRuleBean.ColorNickNameBean colorNickName = NobleCenter.getInstance()
                .getColorNickName(level);
        if (colorNickName != null && !TextUtils.isEmpty(colorNickName.getFrom()) && !TextUtils.isEmpty(colorNickName.getTo())) {
            UIUtil.setTextGradient(tvName, colorNickName.getFrom(), colorNickName.getTo());
        }
        tvName.post(() -> {
            notifyAdapterItemAt(adapter, position);
        });
    }

    /**
     * A null adapter makes this a no-op.
     */
    private static void notifyAdapterItemAt(RecyclerView.Adapter adapter, int position) {
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Wraps a drawable in a three-letter placeholder whose whole length is covered by a centred
     * image span, so only the image shows. The bounds are set to 20 dp square on the drawable
     * passed in, changing that object for its other users.
     */
    @NotNull
    private SpannableString makeDrawableSpan(Drawable drawable) {
        String topStr = "Top";
        SpannableString spanString = new SpannableString(topStr);
        int size = CommonUtil.dp2px(20);
        drawable.setBounds(0, 0, size, size);
        CenterImageSpan imageSpan = new CenterImageSpan(drawable);
        spanString.setSpan(imageSpan, 0, topStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Returns null for anyone not in the admin list, so callers must check before appending. For
     * admins the label Admin is drawn by a BackgroundSpan over the admin background drawable, with
     * sizes taken from 10 dp, 10 sp and 6 dp values.
     */
    public SpannableString getAdminSpan(long userId) {
        SpannableString targetSpan = null;
        if (adminUserIds.getValue() != null && adminUserIds.getValue().contains(userId)) {
            String test = "Admin";
            targetSpan = new SpannableString(test);

            int START_PADDING = DensityUtil.dip2px(BaseApp.getInstance(), 10);
            int SP_10 = DensityUtil.sp2px(BaseApp.getInstance(), 10);

            Drawable topBadge = BaseApp.getInstance().getDrawable(R.drawable.niko_public_message_admin_bg);
            BackgroundSpan backgroundSpan = new BackgroundSpan(topBadge, 0xffffffff, SP_10, START_PADDING, 0, DensityUtil.dip2px(BaseApp.getInstance(), 6), test);
            targetSpan.setSpan(backgroundSpan, 0, test.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return targetSpan;
    }

    /**
     * An index from 0 to 3 makes a badge whatever the list holds, and the label uses that index as
     * is; with index -1 the label is the user's 1-based place in topContributorIds. Example: index
     * -1 with the user third in the list gives Top3; index 2 gives Top2. Returns null when neither
     * applies, such as index -1 for a user not in the list.
     */
    public SpannableString getTopContributionSpan(long userId, int index) {
        SpannableString targetSpan = null;
        String test = "";
        if ((index > -1 && index < 4) || (topContributorIds.getValue() != null && topContributorIds.getValue().indexOf(userId) > -1)) {
            if (index > -1) {
                test = "Top" + index;
            } else {
                test = "Top" + (topContributorIds.getValue().indexOf(userId) + 1);
            }
            targetSpan = new SpannableString(test);

            Bitmap topBadge = renderTopBadge(test, R.drawable.bg_top_contribution);
            Drawable drawable = new BitmapDrawable(BaseApp.getInstance().getResources(), topBadge);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenterImageSpan imageSpan = new CenterImageSpan(drawable);
            targetSpan.setSpan(imageSpan, 0, test.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return targetSpan;
    }

    /**
     * Same rules as getTopContributionSpan, using topCharmIds and the charm background.
     */
    public SpannableString getTopCharmSpan(long userId, int index) {
        SpannableString targetSpan = null;
        String test = "";
        if ((index > -1 && index < 4) || (topCharmIds.getValue() != null && topCharmIds.getValue().indexOf(userId) > -1)) {
            if (index > -1) {
                test = "Top" + index;
            } else {
                test = "Top" + (topCharmIds.getValue().indexOf(userId) + 1);
            }
            targetSpan = new SpannableString(test);

            Bitmap topBadge = renderTopBadge(test, R.drawable.bg_top_charm);
            Drawable drawable = new BitmapDrawable(BaseApp.getInstance().getResources(), topBadge);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenterImageSpan imageSpan = new CenterImageSpan(drawable);
            targetSpan.setSpan(imageSpan, 0, test.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return targetSpan;
    }

    //把字符串渲染成Top样式图片
    private Bitmap renderTopBadge(String test, int resId) {
        // A new 44 x 14 dp ARGB bitmap per call; the background resource is stretched over the
        // whole of it, and the label is then drawn bold and centred at x = 29 dp.
        Bitmap v = Bitmap.createBitmap(CommonUtil.dp2px(44), CommonUtil.dp2px(14), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(v);
        //先画背景
        Bitmap bgBitmap = BitmapFactory.decodeResource(BaseApp.getInstance().getResources(),
                resId);
        Rect srcRect = new Rect(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight());
        Rect descRect = new Rect(0, 0, v.getWidth(), v.getHeight());
        canvas.drawBitmap(bgBitmap, srcRect, descRect, null);
        //字体大小10sp, 字体颜色 #ffffff
        Paint paint = new Paint();
        paint.setTextSize(CommonUtil.sp2px(10));
        paint.setColor(0xffffffff);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        paint.clearShadowLayer();
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centres the text vertically: ascent is negative, so subtracting half of descent plus
        // ascent puts the baseline below the middle. Example: height 28 px, ascent -10 and descent
        // 3 give 14 - (-3.5) = 17.5, truncated to 17.
        int baseLine = (int) (canvas.getHeight() / 2 - (fontMetrics.descent + fontMetrics.ascent) / 2);
        canvas.drawText(test, ScreenUtil.dpToPx(29f), baseLine, paint);
        return v;
    }

    /**
     * Null for a null or recycled bitmap; otherwise a one-letter placeholder covered by the image
     * at the bitmap's intrinsic size.
     */
    public SpannableString getBitmapSpan(Bitmap bitmap) {
        SpannableString imageNickSpan = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            String a = "A";
            imageNickSpan = new SpannableString(a);
            Drawable drawable = new BitmapDrawable(BaseApp.getInstance().getResources(), bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenterImageSpan imageSpan = new CenterImageSpan(drawable);
            imageNickSpan.setSpan(imageSpan, 0, a.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return imageNickSpan;
    }

    /**
     * Like getBitmapSpan, but the image is drawn at the given width and height in pixels instead
     * of its intrinsic size.
     */
    public SpannableString getBitmapSpanSized(Bitmap bitmap, int widthDigit, int heightDigit) {
        SpannableString imageNickSpan = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            String a = "A";
            imageNickSpan = new SpannableString(a);
            Drawable drawable = new BitmapDrawable(BaseApp.getInstance().getResources(), bitmap);
            drawable.setBounds(0, 0, widthDigit, heightDigit);
            CenterImageSpan imageSpan = new CenterImageSpan(drawable);
            imageNickSpan.setSpan(imageSpan, 0, a.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return imageNickSpan;
    }


    /**
     * A null admin list gives false.
     */
    public boolean isAdminUser(long userId) {
        return adminUserIds.getValue() != null && adminUserIds.getValue().contains(userId);
    }


    /**
     * Asks AudienceAudioRoomMgr; leaveRoom relies on this before it destroys that manager.
     */
    public boolean isAudienceLinked(long userId) {
        return AudienceAudioRoomMgr.getInstance().isUidOnMic(userId);
    }

    public DependencyProperty<CharmDataNotice> getCharmDataNoticeProperty() {
        if (charmDataNotice == null) {
            charmDataNotice = DependencyProperty.create();
        }
        return charmDataNotice;
    }

    //直播开始标识
    public DependencyProperty<Boolean> getLiveStartedProperty() {
        if (liveStartedFlag == null) {
            liveStartedFlag = DependencyProperty.create();
            liveStartedFlag.setPropertiesValue(false);
        }
        return liveStartedFlag;
    }

    /**
     * A missing holder or null value reads as false.
     */
    public boolean isLiveStarted() {
        if (liveStartedFlag == null || liveStartedFlag.getPropertiesValue() == null) {
            return false;
        } else {
            return liveStartedFlag.getPropertiesValue();
        }
    }

    public DependencyProperty<Boolean> getNoticeShownProperty() {
        if (noticeShownFlag == null) {
            noticeShownFlag = DependencyProperty.create();
            noticeShownFlag.setPropertiesValue(false);
        }
        return noticeShownFlag;
    }

    public DependencyProperty<Boolean> getPkModeProperty() {
        if (pkModeFlag == null) {
            pkModeFlag = DependencyProperty.create();
            pkModeFlag.setPropertiesValue(false);
        }
        return pkModeFlag;
    }

    public DependencyProperty<Boolean> getNewUserProperty() {
        if (newUserFlag == null) {
            newUserFlag = DependencyProperty.create();
            newUserFlag.setPropertiesValue(false);
        }
        return newUserFlag;
    }

    public DependencyProperty<Boolean> getPkProcessingProperty() {
        if (pkProcessingFlag == null) {
            pkProcessingFlag = DependencyProperty.create();
            pkProcessingFlag.setPropertiesValue(false);
        }
        return pkProcessingFlag;
    }

    /**
     * leaveRoom reads this flag for a linked user to decide whether to stop the cross-room link.
     */
    public void setPkMode(boolean isPkMode) {
        LogUtils.tag(logTag).d("setIsPKMode isPKMode : " + pkModeFlag);
        pkModeFlag.setPropertiesValue(isPkMode);
    }

    public void setNewUser(boolean newUser) {
        LogUtils.tag(logTag).d("setIsNewUser newUser : " + newUser);
        newUserFlag.setPropertiesValue(newUser);
    }

    public boolean isNewUser() {

        return newUserFlag.getPropertiesValue();
    }

    public boolean isPkMode() {
        LogUtils.tag(logTag).d("isPKMode isPKMode:" + pkModeFlag.getPropertiesValue() + ", this:" + this);
        return pkModeFlag.getPropertiesValue();
    }

    public void setPkProcessing(boolean isPKProcessing) {
        LogUtils.tag(logTag).d("setIsPKProcessing pKProcessing : " + isPKProcessing);
        pkProcessingFlag.setPropertiesValue(isPKProcessing);
    }

    public boolean isPkProcessing() {
        LogUtils.tag(logTag).d("isPKProcessing:" + pkProcessingFlag.getPropertiesValue() + ", this:" + this);
        return pkProcessingFlag.getPropertiesValue();
    }

    /**
     * Ends the current visit. Order matters: listeners and the audio room exit run while roomId is
     * still set, the mic check runs before AudienceAudioRoomMgr is destroyed, and the push
     * unsubscribe uses roomId before resetRoomState zeroes it near the end.
     */
    public synchronized void leaveRoom() {
        LogUtils.tag(logTag).i("leaveRoom");
        roomState = roomStateIdle;
        // Any audio-only show mode ends with the visit.
        liveShowMode = LIVE_SHOW_MODE_NONE;
        channelStartPending = true;
        myStreamName = null;
        streamId = null;

        for (RoomBehaviorListener listener : behaviorListeners) {
            listener.onRoomLeft();
        }

        // 离开音频房
        AudioRoomApi.existRoom2(roomId);
        // 结束频道的埋点
        NikoTrackerManager.getInstance().channelEndUp();
        // 如果自己已经是连麦的用户, 清理连麦资源
        if (isAudienceLinked(UserManager.getUdbId())) {
            MediaSDKWrapper.getInstance().stopPublish2();
            MediaSDKWrapper.getInstance().leaveChannel();
            // Cross-room PK is stopped only for a linked user while PK mode is on.
            if (pkModeFlag.getPropertiesValue()) {
                PKManager.getInstance().stopCrossRoom();
            }
        } else {
            // A viewer not on the mic only needs the player released.
            MediaSDKWrapper.getInstance().releasePlayer(true);
        }

        // 取消订阅Push
        PushNoticeUtil.getInstance().unSubscribeUid(roomId);
        LiveGameManager.getInstance().reset();
        AudienceAudioRoomMgr.getInstance().destroy();
        // 清空房间环境
        resetLivingType();

        // Clearing this stops addBehaviorListener from sending onRoomEntered to listeners added
        // after leaving.
        setRecordingEnabled(false);
        setTicketEnabled(false);
        setSessionStartTime(0);
        GiftDataMgr.getInstance().resetGiftState();
        LivingDataSessionManager.getInstance().reset();
        NikoTrackerManager.getInstance().clearLivingParams();
        NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_ENDLIVE_CHARACTER, "character", "user");
        resetRoomState();
        PKManager.getInstance().release();
        FamliyCrestManager.getInstance().clearCache();
        LogUtils.tag(logTag).i("leaveRoom end");
    }

    /**
     * Unlike enterRoom and leaveRoom, this setter also updates the timers: live adds the time
     * since sessionStartTime to durationSeconds, entering restamps entryTimeMs, idle zeroes both.
     * Turning live twice adds the span twice, each measured from the same sessionStartTime.
     */
    public void setRoomState(int roomState) {
        this.roomState = roomState;
        if (roomState == roomStateLive) {
            accumulateDuration();
        } else if (roomState == roomStateEntering) {
            entryTimeMs = new Date().getTime();
        } else if (roomState == roomStateIdle) {
            durationSeconds = 0;
            entryTimeMs = 0;
        }
    }

    public int getRoomState() {
        return roomState;
    }

    public String getGameHelpUrl() {
        return gameHelpUrl;
    }

    public void setGameHelpUrl(String gameHelpUrl) {
        LogUtils.d((Object) ("setGameHelpUrl " + gameHelpUrl));
        this.gameHelpUrl = gameHelpUrl;
    }

    public boolean isGameHelpOpen() {
        return gameHelpOpen;
    }

    public void setGameHelpOpen(boolean open) {
        LogUtils.d((Object) ("setGameHelpOpen " + open));
        gameHelpOpen = open;
    }


    /**
     * Pushes the current room's parameters to the tracker and, on the first call of a visit, sends
     * the channel start event. It reads the roomInfo field directly, so room info must have been
     * set. The resolution goes out as the product of the pair's two values, for example 720 and
     * 1280 give 921600.
     */
    public void reportLivingParams() {

        String rtmpUrl = NikoAudienceLinkerMgr.getInstance().getPushUrl();
        Pair<Integer, Integer> reso = NikoAudienceLinkerMgr.getInstance().getResolution();
        LiveRoomRsp mLiveRoomRsp = roomInfo.getPropertiesValue();

        String streamMode = null;
        String roomType = null;
        String gameid = null;

        // Mode type 2 reports the game's screen mode: 1 or 2 as is, anything else as unknown; with
        // no game both stream mode and game id carry the text game is null. Mode type 1 reports
        // stream mode 3 with the sub type as room type; any other mode type leaves all three null.
        if (mLiveRoomRsp.iModeType == 2) {
            if (mLiveRoomRsp.game != null) {
                streamMode = mLiveRoomRsp.game.getScreenMode() == 1 ? "1" : mLiveRoomRsp.game.getScreenMode() == 2 ? "2" : "unknown";
                gameid = String.valueOf(mLiveRoomRsp.game.gameId);
            } else {
                gameid = streamMode = "game is null";
            }
        } else if (mLiveRoomRsp.iModeType == 1) {
            streamMode = "3";
            roomType = String.valueOf(mLiveRoomRsp.iModeSubType);
        }

        NikoTrackerManager.getInstance().updateLivingParams(
                String.valueOf(anchorId),
                String.valueOf(roomId),
                rtmpUrl,
                String.valueOf(reso.first * reso.second),
                streamMode,
                roomType,
                gameid,
                "0",
                "2");
        if (channelStartPending) {
            channelStartPending = false;
            NikoTrackerManager.getInstance().channelStartUp();
        }
    }


    /**
     * Same codes as the stream mode in reportLivingParams but coarser: mode type 1 gives 3, a game
     * with screen mode 1 gives 1, and anything else, including a missing game or an unknown mode,
     * gives 2.
     */
    public String getLivingModeReport() {
        LiveRoomRsp livingRoomRsp = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
        if (livingRoomRsp == null) {
            return "room info is null";
        }
        if (livingRoomRsp.iModeType == 1) {
            return "3";
        } else {
            if (livingRoomRsp.game != null && livingRoomRsp.game.screenMode == 1) {
                return "1";
            } else {
                return "2";
            }
        }
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    /**
     * Adds whole seconds since sessionStartTime and drops the remainder: 90500 ms adds 90. It does
     * not move sessionStartTime, so that must be set for the current session first.
     */
    public void accumulateDuration() {
        long durationMs = new Date().getTime() - sessionStartTime;
        durationSeconds += durationMs / 1000;
    }

    public void setLinkedRoomId(long linkedRoomId) {
        this.linkedRoomId = linkedRoomId;
    }

    public long getLinkedRoomId() {
        return linkedRoomId;
    }

    public void setSecondaryRoomId(long secondaryRoomId) {
        this.secondaryRoomId = secondaryRoomId;
    }

    public long getSecondaryRoomId() {
        return secondaryRoomId;
    }

    /**
     * Null is ignored; a listener added twice is kept twice and called twice. While a visit is
     * open (recordingEnabled true) the new listener gets onRoomEntered at once, so views created
     * after entering still set up.
     */
    public void addBehaviorListener(RoomBehaviorListener mSeatViewAdapter) {
        if (mSeatViewAdapter != null) {
            behaviorListeners.add(mSeatViewAdapter);
            if (isRecordingEnabled()) {
                mSeatViewAdapter.onRoomEntered();
            }
        }
    }

    /**
     * Removes one occurrence; a listener added twice needs two calls.
     */
    public void removeBehaviorListener(RoomBehaviorListener mSeatViewAdapter) {
        if (mSeatViewAdapter != null) {
            behaviorListeners.remove(mSeatViewAdapter);
        }
    }

    /**
     * Broadcasting overrides the layout choice and always reports role 3.
     */
    public String getLivingRoleCode() {
        int role;
        if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutLandscape) {
            role = 2;
        } else if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait) {
            role = 1;
        } else {
            role = 3;
        }
        if (LivingRoomManager.getInstance().isBroadcasting()) {
            role = 3;
        }
        return String.valueOf(role);
    }

    /**
     * 1 for the room's own anchor, 2 when the user is on the mic, 3 otherwise. The mic check
     * passes UserManager.getUserId, while checkIsOwnRoom compares getUdbId.
     */
    public String getAudienceRoleCode() {
        int role;
        if (checkIsOwnRoom()) {
            role = 1;
        } else {
            if (AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUserId())) {
                role = 2;
            } else {
                role = 3;
            }
        }
        return String.valueOf(role);
    }

    public void setOwnerTag(String ownerTag) {
        this.ownerTag = ownerTag;
    }

    public String getOwnerTag() {
        return ownerTag;
    }

    public void onEmptyEvent(boolean isLive) {
    }

    public boolean isSupported() {
        return true;
    }

    /**
     * Replaces all buff state from a full list: both maps are emptied first, so a null list leaves
     * them empty. Type 1 buffs are per user and kept only when the signed-in user is the consumer,
     * grouped by presenter udb id in list order; every other type goes to the per-anchor core map,
     * which keeps one buff per type.
     */
    public void loadGiftBuffs(List<GiftBuff> buffs) {
        userGiftBuffs.clear();
        coreGiftBuffs.clear();
        if (buffs == null) {
            return;
        }
        LogUtils.tag(logTag).d("_EuriUserEnterRoomGen size %s", buffs.size());
        for (GiftBuff giftBuff : buffs) {
            if (giftBuff.buffType == 1) {
                if (giftBuff.consumerUdbId == UserManager.getUdbId()) {
                    long presenter = giftBuff.presenterUdbId;
                    List<GiftBuff> buffsList = userGiftBuffs.get(presenter);
                    if (buffsList == null) {
                        buffsList = new ArrayList<>();
                    }
                    buffsList.add(giftBuff);
                    userGiftBuffs.put(giftBuff.presenterUdbId, buffsList);
                }
            } else {
                addCoreGiftBuff(giftBuff);
            }
        }
    }

    /**
     * For each presenter keeps one buff per type, the one ending last; a tie goes to the newer
     * buff. Example: stored end 100 and new end 90 keeps the stored one; new end 100 replaces it.
     */
    private void addCoreGiftBuff(GiftBuff giftBuff) {
        long presenterUdbId = giftBuff.presenterUdbId;
        int giftType = giftBuff.buffType;
        LogUtils.tag(logTag).i("addGiftBuff2MapCoreGif giftBuff.presenterUdbId = %s,giftType = %s", presenterUdbId, giftType);
        HashMap<Integer, GiftBuff> buffs = coreGiftBuffs.get(presenterUdbId);
        if (buffs == null) {
            buffs = new HashMap<>();
        }
        GiftBuff buff = buffs.get(giftType);
        if (buff == null) {
            buffs.put(giftType, giftBuff);
        } else if (buff.endTime <= giftBuff.endTime) {
            buffs.put(giftType, giftBuff);
        }
        coreGiftBuffs.put(presenterUdbId, buffs);
    }

    public PublishSubject<GiftBuff> getGiftBuffSubject() {
        return giftBuffSubject;
    }

    /**
     * Turns a push notice into a GiftBuff, stores it in the core map whatever its type, then emits
     * it; a missing consumer or presenter leaves those ids at the GiftBuff defaults. Storing
     * before the emit means subscribers that read getCoreGiftBuffs on the event already see the
     * new buff.
     */
    public void addGiftBuffNotice(GiftBuffNotice giftBuffNotice) {
        if (giftBuffNotice == null) {
            return;
        }
        LogUtils.tag(logTag).i("addCoreGif giftBuffNotice = " + giftBuffNotice);
        GiftBuff buff = new GiftBuff();
        buff.buffType = giftBuffNotice.buffType;
        if (giftBuffNotice.consumer != null) {
            buff.consumerUid = giftBuffNotice.consumer.uid;
            buff.consumerUdbId = giftBuffNotice.consumer.udbId;
        }

        if (giftBuffNotice.presenter != null) {
            buff.presenterUid = giftBuffNotice.presenter.uid;
            buff.presenterUdbId = giftBuffNotice.presenter.udbId;
        }

        buff.startTime = giftBuffNotice.startTime;
        buff.endTime = giftBuffNotice.endTime;
        buff.giftId = giftBuffNotice.giftId;
        buff.roomId = giftBuffNotice.roomId;
        buff.buffWeight = giftBuffNotice.buffWeight;
        addCoreGiftBuff(buff);
        giftBuffSubject.onNext(buff);
    }

    /**
     * Only type 1 notices naming both parties, with the signed-in user as consumer, change
     * anything. They are stored under the presenter's udb id, held in the local named consumer. A
     * buff with the same gift id gets the notice's end time; otherwise a new copy is appended.
     * With no list or an empty one, a new list is made.
     */
    public void updateUserGiftBuff(GiftBuffNotice giftBuffNotice) {
        if (giftBuffNotice == null) {
            return;
        }
        long consumer = 0;
        if (giftBuffNotice.buffType != 1) {
            return;
        }
        if (giftBuffNotice.presenter == null || giftBuffNotice.consumer == null) {
            return;
        }
        if (giftBuffNotice.consumer.udbId != UserManager.getUdbId()) {
            return;
        }
        consumer = giftBuffNotice.presenter.udbId;


        // Reads the map through the singleton, the same object as this; indexOfKey gives a
        // negative value when the presenter has no entry.
        int index = LivingRoomManager.getInstance().getUserGiftBuffs().indexOfKey(consumer);

        List<GiftBuff> userGiftBuffs = null;
        if (index > -1) {
            userGiftBuffs = LivingRoomManager.getInstance().getUserGiftBuffs().get(consumer);
        }


        boolean isFind = false;

        if (userGiftBuffs != null && userGiftBuffs.size() > 0) {
            for (GiftBuff buff : userGiftBuffs) {
                if (buff.giftId != giftBuffNotice.giftId) {
                    continue;
                }
                buff.setEndTime(giftBuffNotice.endTime);
                isFind = true;
                break;
            }

            if (!isFind) {
                GiftBuff giftBuff = new GiftBuff();
                giftBuff.consumerUdbId = giftBuffNotice.consumer.udbId;
                giftBuff.presenterUdbId = giftBuffNotice.presenter.udbId;
                giftBuff.consumerUid = giftBuffNotice.consumer.uid;
                giftBuff.presenterUid = giftBuffNotice.presenter.uid;
                giftBuff.endTime = giftBuffNotice.endTime;
                giftBuff.startTime = giftBuffNotice.startTime;
                giftBuff.giftId = giftBuffNotice.giftId;
                giftBuff.buffType = giftBuffNotice.buffType;
                giftBuff.roomId = giftBuffNotice.roomId;
                giftBuff.buffWeight = giftBuffNotice.buffWeight;
                userGiftBuffs.add(giftBuff);
            }
        } else {
            userGiftBuffs = new ArrayList<>();
            GiftBuff giftBuff = new GiftBuff();
            giftBuff.consumerUdbId = giftBuffNotice.consumer.udbId;
            giftBuff.presenterUdbId = giftBuffNotice.presenter.udbId;
            giftBuff.consumerUid = giftBuffNotice.consumer.uid;
            giftBuff.presenterUid = giftBuffNotice.presenter.uid;
            giftBuff.endTime = giftBuffNotice.endTime;
            giftBuff.startTime = giftBuffNotice.startTime;
            giftBuff.giftId = giftBuffNotice.giftId;
            giftBuff.buffType = giftBuffNotice.buffType;
            giftBuff.roomId = giftBuffNotice.roomId;
            giftBuff.buffWeight = giftBuffNotice.buffWeight;
            userGiftBuffs.add(giftBuff);
        }
        // The put is needed for a newly made list; for an existing one it stores the same list
        // again.
        LivingRoomManager.getInstance().getUserGiftBuffs().put(consumer, userGiftBuffs);
    }


    //所有主播的核心buff
    private LongSparseArray<HashMap<Integer, GiftBuff>> coreGiftBuffs = new LongSparseArray<>();
    //所有送礼人用户对某一主播的buff
    private LongSparseArray<List<GiftBuff>> userGiftBuffs = new LongSparseArray<>();

    public LongSparseArray<HashMap<Integer, GiftBuff>> getCoreGiftBuffs() {
        return coreGiftBuffs;
    }

    public LongSparseArray<List<GiftBuff>> getUserGiftBuffs() {
        return userGiftBuffs;
    }

    private PublishSubject<GiftBuff> giftBuffSubject;
    public int layoutMode = layoutLandscape; // 1 横屏 2 竖屏
    public long defaultInterval = 60L;
    private String ownerTag = "";

    public static final int LIVE_SHOW_MODE_NONE = 0;
    /**
     * The room was packed up: it plays on without its screen, and the float ball leads back.
     */
    public static final int LIVE_SHOW_MODE_AUDIO = 1;
    /**
     * Reset to none by leaveRoom, so an audio-only mode lasts only for the visit.
     */
    public int liveShowMode = LIVE_SHOW_MODE_NONE;

    private boolean fullScreen;

    /**
     * Timings of the current pull, for the video quality reports: when the pull started, when
     * the stream arrived and when decoding started (0 when unknown).
     */
    private long pullStartTime;
    private long streamArrivedTime;
    private long decodeStartTime;
    private boolean streamSwitching;

    /**
     * The anchor's fans club name; a fans name notice sets it and leaving the room clears it.
     */
    private final DependencyProperty<String> fansName = DependencyProperty.createDefault("");
    private boolean popViewShowing;
    private int viewerCount;
    private boolean gameTypeReported;

    public DependencyProperty<String> getFansNameProperty() {
        return fansName;
    }

    /**
     * Null is stored as an empty string, matching the holder's default.
     */
    public void setFansName(String name) {
        fansName.setPropertiesValue(name == null ? "" : name);
    }

    /**
     * Whether the game room's audio room shows as a pop view over the game.
     */
    public void setPopViewShowing(boolean popViewShowing) {
        this.popViewShowing = popViewShowing;
    }

    public void setViewerCount(int viewerCount) {
        this.viewerCount = viewerCount;
    }

    /**
     * Whether the room game's type was already put into the tracker's live parameters.
     */
    public boolean isGameTypeReported() {
        return gameTypeReported;
    }

    /**
     * True from enterRoom until resetRoomState zeroes the id, which leaveRoom does at its end.
     */
    public boolean isInRoom() {
        return roomId > 0;
    }

    /**
     * entryTimeMs: stamped by enterRoom after its reset and by setRoomState with entering; 0 when
     * idle or after a reset.
     */
    public long getRoomBeginTime() {
        return entryTimeMs;
    }

    public long getPullStartTime() {
        return pullStartTime;
    }

    public void setPullStartTime(long pullStartTime) {
        this.pullStartTime = pullStartTime;
    }

    public long getStreamArrivedTime() {
        return streamArrivedTime;
    }

    public void setStreamArrivedTime(long streamArrivedTime) {
        this.streamArrivedTime = streamArrivedTime;
    }

    public long getDecodeStartTime() {
        return decodeStartTime;
    }

    public boolean isSwitchingStream() {
        return streamSwitching;
    }

    public void setStreamSwitching(boolean streamSwitching) {
        this.streamSwitching = streamSwitching;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

}
