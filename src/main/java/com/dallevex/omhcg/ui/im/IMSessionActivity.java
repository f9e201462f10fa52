/*
 * Runs the one-to-one chat screen with a single peer. It reads the peer and launch options from
 * the Intent, hands them to three layout fragments (header, input bar and message list), and acts
 * as their listener. It also reacts to game invites, voice chat and incoming-message events from
 * shared managers. The static start helpers keep one session per peer: they bring an existing
 * session to front, or finish the others before launching. A side drawer shows a cached merge of
 * the user's game history and the full game list; picking a game downloads it if needed and then
 * sends an invite. Keyboard detection, invite cards and the drawer lock share the drawerOpened
 * flag, and a voice channel for the pair is acquired in initData and released in onDestroy.
 */
package com.dallevex.omhcg.ui.im;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.media.ExifInterface;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.common.websocket.bean.NikoPublicGiftEffectEvent;
import com.dallevex.niko.common.websocket.bean.PublicGiftEffectEvent;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.widget.fullscreen_gift.NikoFullScreenGiftView;
import com.dallevex.niko.livingroom.widget.giftdialog.NikoLivingRoomGiftDialog2;
import com.dallevex.niko.livingroom.widget.livingbanner.NikoLivingRoomBannerView;
import com.dallevex.niko.livingroom.widget.normal_gift.NikoNormalGiftViewGroup;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.base.permission.MCPermissionCallBack;
import com.dallevex.omhcg.base.permission.PermissionDialog;
import com.dallevex.omhcg.base.toolbar.StatusBarUtil;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GameGrade;
import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.hcg.UserGame;
import com.dallevex.omhcg.manager.GameHistoryManager;
import com.dallevex.omhcg.manager.GameInviteManager;
import com.dallevex.omhcg.manager.GameListManager;
import com.dallevex.omhcg.manager.IMService;
import com.dallevex.omhcg.manager.PendingTeamGameErrorHandler;
import com.dallevex.omhcg.manager.QuickInputListManager;
import com.dallevex.omhcg.manager.VoiceChannelManager;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.db.dao.MsgSessionDao;
import com.dallevex.omhcg.model.db.dao.UserDao;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.db.table.MessageSession;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.ui.common.PreviewImageActivity;
import com.dallevex.omhcg.ui.game.GameClient;
import com.dallevex.omhcg.ui.game.GameContext;
import com.dallevex.omhcg.ui.game.match.team.TeamGameMatchActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.LivingUtils;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.util.DialogUtil;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.eventbus.EventBusManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.tuple.MutablePair;
import org.jetbrains.annotations.NotNull;

/**
 * Adds itself as a listener to IMService and GameInviteManager in initData and removes itself in
 * onDestroy. The header, input bar and message list fragments call back through the other three
 * interfaces.
 */
public class IMSessionActivity extends BaseActivity
        implements GameInviteManager.Listener,
        IMService.Listener,
        IMSessionPageHeader.Listener,
        IMSessionPageInputBar.Listener,
        IMSessionPageMessageListFragment.Listener {
    private final static String TAG = "IMSessionActivity";

    /**
     * Only SORT_BY_PLAY_COUNT is compared against source. A source of 0 sorts history games by
     * play count and picks the "play most" prompt; any other value, including the SOURCE_
     * constants, sorts by win count and picks the "play best" prompt.
     */
    public static final int SORT_BY_PLAY_COUNT = 0;
    public static final int SOURCE_GAME_LIST = 1;
    public static final int SOURCE_FRIEND_LIST = 2;
    public static final int SOURCE_PUSH = 3;
    public static final int SOURCE_PROFILE = 4;

    /**
     * Intent extra keys read in onCreate and initData. The ten-argument start fills every key
     * except the player, game and result keys, which are set only by startWithPlayerInfo.
     */
    public static final String EXTRA_UID = "EXTRA_UID";
    public static final String EXTRA_NAME = "EXTRA_NAME";
    public static final String EXTRA_AVATAR = "EXTRA_AVATAR";
    public static final String EXTRA_FACE_FRAME = "EXTRA_FACE_FRAME";
    public static final String EXTRA_SOURCE = "EXTRA_SOURCE";
    public static final String EXTRA_BATTLE_ID = "EXTRA_BATTLE_ID";
    public static final String EXTRA_CHALLENGLE_GAME_ID = "EXTRA_CHALLENGLE_GAME_ID";
    public static final String EXTRA_LIVING = "EXTRA_LIVING";
    public static final String EXTRA_SEND_CONTENT = "EXTRA_SEND_CONTENT";
    public static final String EXTRA_PLAYERINFO = "EXTRA_PLAYERINFO";
    public static final String EXTRA_GAME = "EXTRA_GAME";
    public static final String EXTRA_GAME_RESULT = "EXTRA_GAME_RESULT";
    /**
     * onRequestPermissionsResult checks the literals 1, 2, 6 and 8, which equal the camera, album,
     * mic and storage request codes declared here.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    private static final int REQUEST_ALBUM_PERMISSION = 2;
    /*拍摄的RequestCode*/
    private static final int REQUEST_TAKE_PHOTO = 3;
    /*选择相册*/
    private static final int REQUEST_PICK_IMAGE = 4;
    private final static int REQUEST_PICK_IMAGE_N = 5;
    private static final int REQUEST_MIC_PERMISSION = 6;
    private static final int REQUEST_PREVIEW_IMAGE = 7;
    private static final int REQUEST_STORAGE_PERMISSION = 8;

    /**
     * Bundle key under which a pending camera output file survives the saved instance state.
     */
    private static final String CAMERA_OUTPUT_FILE_KEY = "KEY_CAMERA_OUTPUT_FILE";

    @Bind(R.id.layout_normal_gift)
    NikoNormalGiftViewGroup mLayoutNormalGift;

    @Bind(R.id.v_fullscreen_gift)
    NikoFullScreenGiftView mVFullScreenGift;

    @Bind(R.id.rv_more_game_list)
    RecyclerView rvMoreGameList;
    @Bind(R.id.btn_expand_game_list)
    View btnExpandGameList;
    @Bind(R.id.img_arrow)
    ImageView imgArrow;
    @Bind(R.id.drawer)
    DrawerLayout rootDrawer;
    @Bind(R.id.right_panel)
    View rightPanel;
    @Bind(R.id.anim_praised)
    SVGAImageView animPraised;
    @Bind(R.id.btn_mic_toggle)
    ImageView mMicToggle;
    @Bind(R.id.voice_chat_guide_stub)
    ViewStub mVoiceChatGuideStub;
    @Bind(R.id.quick_input_list)
    RecyclerView mQuickInputRV;
    @Bind(R.id.livingLayout)
    LinearLayout livingLayout;
    @Bind(R.id.top_banner)
    NikoLivingRoomBannerView top_banner;

    /**
     * Peer identity taken from the Intent. peerName is replaced by the stored nickname when the
     * user database holds the peer.
     */
    long peerUid;
    String peerName;
    String peerAvatar;
    String peerFaceFrame;
    int source;
    /**
     * True while the root layout is short enough to count as the keyboard being shown. Only the
     * global layout listener in initData sets it; showInvitation and handleInvitationAccepted read
     * it.
     */
    boolean drawerOpened = false;
    IMSessionMoreGameListAdapter moreGameListAdapter;
    /**
     * A single map reused for every camera permission result. Its res entry is overwritten before
     * each tracking call.
     */
    Map<String, String> analyticsParams = new HashMap<>();
    /**
     * Decoded praise animation. It is cached after the first successful parse, so later praise
     * messages replay it without decoding again.
     */
    SVGAVideoEntity praisedAnimEntity;
    boolean praisedAnimLoading;
    /**
     * Target file of the current camera capture. It is kept across instance state so that
     * onCameraResult can still find it after recreation.
     */
    File cameraOutputFile;
    PlayerInfo playerInfo;
    Game game;
    /**
     * Game result code from the Intent, or -1 when absent. A non-negative value together with a
     * game triggers both the result dialog and the game-result banner.
     */
    int gameResult;
    /**
     * Game id to auto-select once the game list loads. A value of 0 or less disables
     * auto-selection.
     */
    int challengeGameId;
    IMSessionPageHeader pageHeader;
    IMSessionPageInputBar pageInputBar;
    private String livingParam;
    IMSessionPageMessageListFragment pageMessageList;

    /**
     * Grades keyed by gameId. userGameFilter fills this for every history entry, including the
     * entries it drops.
     */
    private SparseArray<GameGrade> gameGradeMap = new SparseArray<>();

    /**
     * Shared, replaying source for the merged game list. getMoreGameObservable creates it lazily
     * and connects it once.
     */
    private ConnectableObservable<List<Game>> moreGameObservable;

    IMGameListSlideGuide gameListSlideGuide;
    /**
     * True when the slide guide was shown on this launch. showVoiceChatGuide checks it so a second
     * guide is not stacked on top.
     */
    boolean slideGuideShown;

    /**
     * Action waiting for storage permission, stored by onPermissionRequired. It is taken and
     * cleared on result code 8.
     */
    private Runnable pendingPermissionAction;
    /**
     * Set by onLinkClick. When it is not blank, sent texts and pictures are tracked as bottle
     * replies of this type.
     */
    private String bottleType;
    /**
     * Static, so the ten-minute spacing of voice invite messages in startVoice applies across
     * every session in the process, not per activity.
     */
    private static long lastVoiceConnectTime;
    /**
     * Reacts to mic changes on the shared channel. Toasts fire only while the user's own mic is
     * on, and only when the peer's mic state differs from voiceConnected. With voiceConnected
     * false and the peer's mic now on, it shows "connected" and tracks a success; with
     * voiceConnected true and the peer's mic off, it shows "disconnected". voiceConnected is then
     * resynced from the channel whatever the user's own mic state is.
     */
    private VoiceChannelManager.ChannelListener voiceChannelListener = new VoiceChannelManager.ChannelListener() {
        @Override
        public void onMicStatusChanged() {
            boolean selfMicOn = voiceChannel.isSelfMicOn();
            // The toggle's activated state mirrors the user's own mic. The toggle's click handler
            // reads it to choose between stopping and starting voice.
            mMicToggle.setActivated(selfMicOn);
            boolean uidMicOn = voiceChannel.isUidMicOn(peerUid);
            if (selfMicOn) {
                if (voiceConnected && !uidMicOn) {
                    ToastUtil.showToast(R.string.msg_voice_disconnected);
                } else if (!voiceConnected && uidMicOn) {
                    ToastUtil.showToast(R.string.msg_voice_connected);
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_VOICE_TALK_SUCCESS, "res", "im");
                }
            }
            voiceConnected = voiceChannel.isUidMicOn(peerUid);
        }

        @Override
        public void onUserJoined(long uid) {

        }

        @Override
        public void onUserOffline(long uid) {

        }

        @Override
        public void onJoinSuccess() {

        }

        @Override
        public void onVolumeIndication(List<Long> speakers) {

        }

        @Override
        public void onError() {

        }
    };
    /**
     * Channel id derived in initData from the user's own uid and peerUid through joinSortedUids.
     */
    private String voiceChannelId;
    private VoiceChannelManager.Channel voiceChannel;
    /**
     * Whether the peer's mic was on at the last status change. The listener compares against it to
     * detect connect and disconnect transitions.
     */
    private boolean voiceConnected = false;

    /**
     * Convenience launchers that fill in omitted arguments and end in the ten-argument start. The
     * overloads that take no source pass 0, which selects play-count sorting. The overloads that
     * take no challenge game pass -1, which disables auto-selection.
     */
    public static void start(Activity activity, long uid, String name, String avatar, String faceFrame, int source, int challengeGameId) {
        start(activity, uid, name, avatar, faceFrame, source, "", challengeGameId, "", "");
    }

    public static void start(Activity activity, long uid, String name, String avatar, String faceFrame, String living, int source) {
        start(activity, uid, name, avatar, faceFrame, source, "", -1, living);
    }

    public static void start(Activity activity, long uid, String name, String avatar, String faceFrame, String living) {
        start(activity, uid, name, avatar, faceFrame, 0, "", -1, living, "");
    }

    public static void start(Activity activity, long uid, String name, String avatar, String faceFrame, int source) {
        start(activity, uid, name, avatar, faceFrame, source, "", -1, "", "");
    }

    public static void start(Activity activity, long uid, String name, String avatar, String faceFrame, String living, String content) {
        start(activity, uid, name, avatar, faceFrame, 0, "", -1, living, content);
    }

    public static void start(Activity activity, long uid, String name, String avatar, String faceFrame, int source, String battleId, int challengeGameId, String living) {
        start(activity, uid, name, avatar, faceFrame, source, battleId, challengeGameId, living, "");
    }

    /**
     * Opens a session carrying a game result. If a session for this uid already exists, it is
     * brought to front and shows the result dialog directly. Otherwise the player, game and result
     * travel in the Intent and onCreate shows the dialog. A null player or context does nothing.
     */
    public static void startWithPlayerInfo(Context context, PlayerInfo playerInfo, Game game, int gameResult, int source) {
        if (playerInfo == null || context == null) return;

        // When no session matches, findExistingSession also finishes the other sessions, so the
        // launched one becomes the only tracked session.
        Pair<Boolean, FragmentActivity> ret = findExistingSession(playerInfo.uid);
        if (ret.first) {
            showGameResult(ret.second, playerInfo, game, gameResult);
            return;
        }

        Intent intent = new Intent(context, IMSessionActivity.class);
        intent.putExtra(IMSessionActivity.EXTRA_UID, playerInfo.uid);
        intent.putExtra(IMSessionActivity.EXTRA_NAME, playerInfo.nickName);
        intent.putExtra(IMSessionActivity.EXTRA_AVATAR, playerInfo.avatarUrl);
        intent.putExtra(IMSessionActivity.EXTRA_FACE_FRAME, playerInfo.faceFrame);
        intent.putExtra(IMSessionActivity.EXTRA_SOURCE, source);
        intent.putExtra(IMSessionActivity.EXTRA_PLAYERINFO, playerInfo);
        intent.putExtra(IMSessionActivity.EXTRA_GAME, game);
        intent.putExtra(IMSessionActivity.EXTRA_GAME_RESULT, gameResult);
        context.startActivity(intent);
    }

    /**
     * Looks on the ActivityStack for a session whose hideNetworkTip(), which returns its peerUid,
     * equals uid. On a match, that session is brought to front and returned with true. Otherwise
     * every IMSessionActivity on the stack is finished and (false, null) is returned, so callers
     * must check first before using second.
     */
    public static Pair<Boolean, FragmentActivity> findExistingSession(long uid) {
        Activity existingSession = ActivityStack.getInstance().findActivity(act -> {
            if (act instanceof IMSessionActivity) {
                return ((IMSessionActivity) act).hideNetworkTip() == uid;
            }
            return false;
        });

        if (existingSession != null) {
            ActivityStack.getInstance().bringToFront(act -> act == existingSession);
            return new Pair<>(true, (FragmentActivity) existingSession);
        } else {
            ActivityStack.getInstance().finishActivities(act -> act instanceof IMSessionActivity);
            return new Pair<>(false, null);
        }
    }

    /**
     * Returns without launching when a session for uid already exists, since findExistingSession
     * has already brought it forward. The existence check runs before the null check on activity.
     */
    public static void start(Activity activity, long uid, String name, String avatar, String faceFrame, int source, String battleId, int challengeGameId, String living, String content) {
        Pair<Boolean, FragmentActivity> exist = findExistingSession(uid);
        if (exist.first) return;
        if (activity == null) return;
        Intent intent = new Intent(activity, IMSessionActivity.class);
        intent.putExtra(EXTRA_UID, uid);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_AVATAR, avatar);
        intent.putExtra(EXTRA_FACE_FRAME, faceFrame);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_BATTLE_ID, battleId);
        intent.putExtra(EXTRA_CHALLENGLE_GAME_ID, challengeGameId);
        intent.putExtra(EXTRA_LIVING, living);
        intent.putExtra(EXTRA_SEND_CONTENT, content);
        activity.startActivity(intent);
    }

    /**
     * Returns peerUid. findExistingSession and the push cleanup in initData match sessions by this
     * value.
     */
    public long hideNetworkTip() {
        return peerUid;
    }

    /**
     * Saves the camera output file so that a capture can still be previewed if the activity is
     * recreated while the camera app is open.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraOutputFile != null) {
            outState.putSerializable(CAMERA_OUTPUT_FILE_KEY, cameraOutputFile);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key yields null and leaves cameraOutputFile unchanged.
        Serializable outputFile = savedInstanceState.getSerializable(CAMERA_OUTPUT_FILE_KEY);
        if (outputFile != null) {
            cameraOutputFile = (File) outputFile;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts the voice channel when one has been acquired. The field stays null until
        // initData assigns it.
        if (voiceChannel != null) voiceChannel.start();
    }

    /**
     * Reads the launch extras into fields first and calls super.onCreate last. Missing extras fall
     * back to uid 0, challenge game 0, source 0 and game result -1.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_SHOW);
        Intent intent = getIntent();
        peerUid = intent.getLongExtra(EXTRA_UID, 0);
        peerName = intent.getStringExtra(EXTRA_NAME);
        challengeGameId = intent.getIntExtra(EXTRA_CHALLENGLE_GAME_ID, 0);
        // A stored user overrides the nickname from the Intent. The avatar and face frame come
        // from the Intent and are written back to that stored user below.
        UserInfo userInfo = UserDao.getInstance().getUserInfo(peerUid);
        if (userInfo != null) {
            peerName = userInfo.nickName;
        }
        peerAvatar = intent.getStringExtra(EXTRA_AVATAR);
        peerFaceFrame = intent.getStringExtra(EXTRA_FACE_FRAME);
        source = intent.getIntExtra(EXTRA_SOURCE, 0);
        livingParam = intent.getStringExtra(EXTRA_LIVING);
        pendingSendContent = intent.getStringExtra(EXTRA_SEND_CONTENT);
        playerInfo = (PlayerInfo) intent.getSerializableExtra(EXTRA_PLAYERINFO);
        game = (Game) intent.getSerializableExtra(EXTRA_GAME);
        gameResult = intent.getIntExtra(EXTRA_GAME_RESULT, -1);
        // Both a game and a non-negative result are needed. The dialog waits 200 ms and is skipped
        // if the activity is finishing by then; the banner refresh runs 1000 ms after this call.
        if (game != null && gameResult > -1) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                if (isFinishing()) return;
                showGameResult(IMSessionActivity.this, playerInfo, game, gameResult);
            }, 200, TimeUnit.MILLISECONDS);
            scheduleBannerRefresh();
        }
        if (intent.getBooleanExtra("fromNotify", false)) {
            TrackerManager.getInstance().onEvent(EventEnum.PUSH_CLICK);
        }
        // Set to the peer here and reset to 0 in onDestroy.
        CacheManager.setLoginUid(peerUid);
        // Runs on the IO scheduler. It clears both unread counters of this peer's session and
        // saves the session, then writes the Intent's avatar and face frame into the user record
        // read above.
        Schedulers.io().scheduleDirect(() -> {
            MessageSession session = MsgSessionDao.getInstance().getSessionById(peerUid);
            if (session != null) {
                session.unread = 0;
                session.unvisibleUnread = 0;
                MsgSessionDao.getInstance().addSession(session);
            }
            if (userInfo != null) {
                userInfo.faceFrame = peerFaceFrame;
                userInfo.avatarUrl = peerAvatar;
                UserDao.getInstance().saveUserInfo(userInfo);
            }
        });
        GiftDataMgr.getInstance().requestAnchorGifts(4);
        GiftDataMgr.getInstance().requestNobleGifts(4);
        super.onCreate(savedInstanceState);
    }

    /**
     * Static, so it can target an existing session found by findExistingSession as well as this
     * activity. Any null argument skips the dialog.
     */
    private static void showGameResult(FragmentActivity imSessionActivity, PlayerInfo playerInfo, Game game, int gameResult) {
        if (imSessionActivity == null || playerInfo == null || game == null) return;
        GameResultDailog gameResultDailog = GameResultDailog.newInstance(playerInfo, game, gameResult);
        gameResultDailog.show(imSessionActivity.getSupportFragmentManager(), GameResultDailog.class.getName());
    }

    /**
     * Shows the voice chat hint only while the user's own mic is off, the slide guide was not
     * shown and the preference flag is unset. The flag is written before inflating, so the stub is
     * not inflated again while the flag persists.
     */
    private void showVoiceChatGuide() {
        if (!voiceChannel.isSelfMicOn() &&
                !PrefUtil.getInstance().getBooleanWithDefault("show_im_voice_chat_guide", false) &&
                !slideGuideShown) {
            PrefUtil.getInstance().putBoolean("show_im_voice_chat_guide", true);
            View view = mVoiceChatGuideStub.inflate();
            TextView text = view.findViewById(R.id.txt_guide);
            String voiceChat = getString(R.string.label_voice_chat);
            String content = String.format(
                    getString(R.string.label_tap_to_start_voice_chat),
                    voiceChat);
            SpannableString spanned = new SpannableString(content);
            // Makes only the voice-chat label inside the formatted sentence clickable and tinted.
            // If the formatted text does not contain the label, indexOf gives -1 and the sentence
            // is shown without a link.
            int start = content.indexOf(voiceChat);
            if (start != -1) {
                spanned.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.rgb(255, 212, 135));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        requestMicAndStartVoice();
                    }
                }, start, start + voiceChat.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            text.setText(spanned);
            // The ClickableSpan only receives taps when LinkMovementMethod is set on the TextView.
            text.setMovementMethod(LinkMovementMethod.getInstance());
            // Once a ViewStub is inflated, setVisibility on it applies to the inflated view. So
            // this listener and requestMicAndStartVoice can hide the hint through the stub
            // reference.
            view.setOnClickListener(v -> mVoiceChatGuideStub.setVisibility(View.GONE));
        }
    }

    /**
     * Undoes the setup from initData and onCreate. It detaches from and releases the voice channel
     * and clears it from the header, removes both manager listeners, resets the cache uid and
     * disposes a running game download. The gift views are destroyed before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (voiceChannel != null) {
            voiceChannel.removeListener(voiceChannelListener);
            VoiceChannelManager.getInstance().releaseChannel(voiceChannel);
            pageHeader.setVoiceChannel(null);
        }
        IMService.getInstance().removeListener(this);
        GameInviteManager.getInstance().removeListener(this);
        CacheManager.setLoginUid(0);
        GameClient.noOp(peerUid, 1);
        if (gameActionDisposable != null) {
            gameActionDisposable.dispose();
            gameActionDisposable = null;
        }
        if (mLayoutNormalGift != null) {
            mLayoutNormalGift.onDestroy();
        }
        if (mVFullScreenGift != null) {
            mVFullScreenGift.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLayoutNormalGift.onResume();
        mVFullScreenGift.onResume();
        // The banner shows only for a launch that carries a game result, using the game-result
        // scene for that game; otherwise it is hidden.
        if (top_banner instanceof NikoLivingRoomBannerView) {
            top_banner.setAudioRoom(false);
            if (game != null && gameResult > -1) {
                top_banner.setScenes(NikoLivingRoomBannerView.SCENES.GAME_RESULT);
                top_banner.setGameId(game.getGameId());
                // Starts the banner's broadcast controller once the scene is set (only the first
                // call creates it).
                top_banner.onCreate();
                top_banner.setVisibility(View.VISIBLE);
            } else {
                top_banner.setVisibility(View.GONE);
            }
        }
        // Re-requests the relationship type with the peer on every resume.
        CacheManager.requestUserRelaType(this, peerUid);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLayoutNormalGift.onPause();
        mVFullScreenGift.onPause();
    }

    /**
     * While both mics are connected, leaving needs confirmation, and only a dialog result of 1
     * leaves. In every other case the session exits at once.
     */
    @Override
    public void onBackPressed() {
        if (voiceChannel != null && voiceChannel.isSelfMicOn() && voiceChannel.isUidMicOn(peerUid)) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHATBOX_VOICE_EXIT_DIALOG_SHOW);
            DialogUtil.showSimpleResConfirmDialog(this, 0, R.string.msg_exit_while_live_voice_is_connected, result -> {
                if (result == 1) {
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHATBOX_VOICE_EXIT_DIALOG_CONFIRM);
                    exitSession();
                }
            });
        } else {
            exitSession();
        }

    }

    /**
     * Leaves voice, finishes through the default back handling, then cancels invites sent to the
     * peer and the user's own pending invitations. It also stops the banner.
     */
    private void exitSession() {
        if (voiceChannel != null) {
            if (voiceChannel.isSelfMicOn() && voiceChannel.isUidMicOn(peerUid)) {
                ToastUtil.showToast(R.string.msg_voice_disconnected);
            }
            voiceChannel.autoLeave();
        }
        super.onBackPressed();
        GameInviteManager.getInstance().cancelInvitesTo(peerUid);
        GameInviteManager.getInstance().cancelOwnInvitations();
        if (top_banner instanceof NikoLivingRoomBannerView) {
            top_banner.onDestroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_session;
    }

    @Override
    protected int getStatusBarColor() {
        // Opaque light grey in ARGB. initData also applies it through StatusBarUtil.
        return 0xFFF1F1F1;
    }

    /**
     * Wires the page in order. It finds the three fragments and hands them the peer, handles an
     * open invitation, sets up the drawer and keyboard detection, and loads the game list. It then
     * opens the voice channel, and finally sets up the quick replies, the living entry, the gift
     * views and the first top-up status.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, getStatusBarColor());
        IMService.getInstance().addListener(this);
        GameInviteManager.getInstance().addListener(this);
        FragmentManager childFragmentManager = getSupportFragmentManager();
        // The casts assume these ids host the matching fragment classes.
        pageHeader = (IMSessionPageHeader) childFragmentManager.findFragmentById(R.id.fragment_im_session_page_header);
        pageInputBar = (IMSessionPageInputBar) childFragmentManager.findFragmentById(R.id.fragment_im_session_page_input_bar);
        pageMessageList = (IMSessionPageMessageListFragment) childFragmentManager.findFragmentById(R.id.fragment_im_session_page_message_list);

        pageHeader.setListener(this);
        pageHeader.bindOverScroll(rootDrawer, rightPanel, btnExpandGameList);
        pageHeader.bindPeer(peerUid, peerName, peerAvatar, peerFaceFrame, createGameListProvider(source));
        pageInputBar.setPeerInfo(peerUid, peerName, peerAvatar);
        pageInputBar.setListener(this);
        pageMessageList.setPeer(peerUid, peerName, peerAvatar);
        pageMessageList.setListener(this);

        // An invitation already open with this peer is shown at once. When its battleId equals the
        // one in the launch Intent, it is also accepted immediately, and a team invite then
        // restores the team match screen.
        GameInviteManager.Invitation invitation = GameInviteManager.getInstance().findInvitation(peerUid);
        if (invitation != null) {
            /*处理一下之前的invitation*/
            showInvitation(invitation);
            String battleId = getIntent().getStringExtra(EXTRA_BATTLE_ID);
            if (TextUtils.equals(invitation.battleId, battleId)) {
                GameInviteManager.getInstance().accept(invitation.inviterUid, invitation.game.gameId, GameContext.Source.IM.desc,
                        new GameInviteManager.AcceptCallback() {
                            @Override
                            public void onAccepted() {
                                if (isFinishing()) return;
                                if (TextUtils.isEmpty(invitation.teamId)) return;
                                TeamGameMatchActivity.start(IMSessionActivity.this, invitation.game, invitation.teamId, TeamGameMatchActivity.LaunchType.Restore);
                            }

                            @Override
                            public void onGameUpgrade(Game game) {

                            }

                            @Override
                            public void onError(int code) {
                                LogUtils.tag(TAG).e("acceptGameInvite failed %s", code);
                                // Accept errors 501, 502 and 503 map to the team-full, team-busy
                                // and team-missing toasts; any other code shows the network error.
                                switch (code) {
                                    case 501:
                                        ToastUtil.showToast(R.string.msg_team_full);
                                        break;
                                    case 502:
                                        ToastUtil.showToast(R.string.msg_team_is_matching_or_gaming);
                                        break;
                                    case 503:
                                        ToastUtil.showToast(R.string.msg_team_not_exist);
                                        break;
                                    default:
                                        ToastUtil.showToast(com.dallevex.omhcg.R.string.net_error);
                                        break;
                                }
                            }
                        });
            }
        }

        final boolean isRtl = ScreenUtil.isRtl(this);
        // A fully transparent scrim keeps the chat visible while the panel is open.
        rootDrawer.setScrimColor(0x00000000);
        rootDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Moves the expand button along with the panel edge. With slideOffset 0.5 and a
                // 300 px panel, transX is (int)(150 + 0.5) = 150, so the button shifts by -150 in
                // left-to-right layouts and by +150 in right-to-left ones.
                float width = rightPanel.getWidth();
                int transX = (int) (slideOffset * width + 0.5f);
                int direction = isRtl ? -1 : 1;
                btnExpandGameList.setTranslationX(-transX * direction);
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_MORE_GAME_LIST_SHOW);
                imgArrow.setImageResource(R.drawable.ic_collapse_more_game_list);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                imgArrow.setImageResource(R.drawable.ic_expand_more_game_list);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The screen height is read once. The listener below compares every layout pass against
        // 80% of it.
        final int screenHeight = ScreenUtil.getScreenHeight();
        rootDrawer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int drawerHeight = rootDrawer.getHeight();

                // a root noticeably shorter than the screen means the soft keyboard is up
                boolean opened = drawerHeight <= screenHeight * 0.8f;
                // Acts only when the state changes. For example, with a 2000 px screen the
                // threshold is 1600: a root of 1200 flips to shown and calls onKeyboardShown once,
                // and later passes at 1200 do nothing until the root grows past 1600.
                if (opened != drawerOpened) {
                    drawerOpened = opened;
                    if (opened) {
                        onKeyboardShown();
                    } else {
                        onKeyboardHidden();
                    }
                }
            }
        });

        btnExpandGameList.setOnClickListener(v -> {
            if (rootDrawer.isDrawerOpen(rightPanel)) {
                rootDrawer.closeDrawer(rightPanel, true);
            } else {
                rootDrawer.openDrawer(rightPanel, true);
            }
        });
        moreGameListAdapter = new IMSessionMoreGameListAdapter(new IMSessionMoreGameListAdapter.Listener() {
            @Override
            public void onGameClick(Game game) {
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_MORE_GAME_LIST_CLICK);
                // A game with status 3 is refused with a toast instead of being selected.
                if (game.status == 3) {
                    ToastUtil.showToast(R.string.toast_off_game);
                    return;
                }
                onGameSelected(game);
            }
        });

        rvMoreGameList.setAdapter(moreGameListAdapter);
        // Two-column grid for the drawer's game list.
        rvMoreGameList.setLayoutManager(new GridLayoutManager(this, 2));
        // Starts the shared game list. The header's provider reads the same cached stream.
        loadMoreGameList();

        findViewById(R.id.btn_back).setOnClickListener((v) -> onBackPressed());

        gameListSlideGuide = new IMGameListSlideGuide();
        // Remembered so showVoiceChatGuide does not show a second guide on the same launch.
        slideGuideShown = gameListSlideGuide.show(this);
        /*在这个界面初始化一下连麦的*/
        voiceChannelId = VoiceChannelManager.joinSortedUids(UserManager.getUserId(), peerUid);
        // Acquired here and released in onDestroy. Both uids are registered so that mic state can
        // be queried for either side.
        voiceChannel = VoiceChannelManager.getInstance().acquireChannel(voiceChannelId);
        List<Long> uids = new ArrayList<>();
        uids.add(UserManager.getUserId());
        uids.add(peerUid);
        voiceChannel.updateUids(uids);
        voiceChannel.addListener(voiceChannelListener);
        pageHeader.setVoiceChannel(voiceChannel);
        mMicToggle = findViewById(R.id.btn_mic_toggle);
        mMicToggle.setActivated(voiceChannel.isSelfMicOn());
        // Activated means the user's own mic is on, so a click stops voice. Otherwise the click
        // goes through the mic permission path first.
        mMicToggle.setOnClickListener(v -> {
            if (mMicToggle.isActivated()) {
                stopVoice();
            } else {
                requestMicAndStartVoice();
            }
        });
        showVoiceChatGuide();

        // For a push launch: pulls messages now, then after one second finishes every other
        // session whose peer differs, unless this session is already finishing.
        if (getIntent() != null && getIntent().getBooleanExtra("fromPush", false)) {
            LogUtils.tag("devlog").d("pullMsg now ");
            IMService.getInstance().pullMessages(false);
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                if (isFinishing()) return;
                ActivityStack.getInstance().finishActivities(act -> act instanceof IMSessionActivity && ((IMSessionActivity) act).hideNetworkTip() != peerUid);
            }, 1000, TimeUnit.MILLISECONDS);
        }


        mQuickInputRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mQuickInputRV.setAdapter(quickInputAdapter = new QuickInputAdapter());
        mQuickInputRV.setVisibility(View.GONE);
        // The message list starts with no bottom margin while the quick reply strip is hidden. A
        // non-empty list below raises the margin to 40 dp so the strip does not cover the last
        // messages.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) pageMessageList.getView().getLayoutParams();
        lp.bottomMargin = 0;
        pageMessageList.getView().setLayoutParams(lp);
        // The subscription ends at DESTROY. An empty list leaves the strip hidden, and errors are
        // only logged.
        QuickInputListManager.Factory.getInstance().getQuickInputList()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(list -> {
                    if (!list.isEmpty()) {
                        mQuickInputRV.setVisibility(View.VISIBLE);
                        quickInputs.clear();
                        quickInputs.addAll(list);
                        quickInputAdapter.notifyDataSetChanged();
                        ViewGroup.MarginLayoutParams llp = (ViewGroup.MarginLayoutParams) pageMessageList.getView().getLayoutParams();
                        llp.bottomMargin = ScreenUtil.dp2px(40);
                        pageMessageList.getView().setLayoutParams(llp);
                        TrackerManager.getInstance().onEvent(EventEnum.chatbox_defaultreply_show);
                    }
                }, e -> LogUtils.tag(TAG).e(e));
        // Without a living value in the Intent, the stored user's value is used.
        if (TextUtils.isEmpty(livingParam)) {
            UserInfo dbUser = UserDao.getInstance().getUserInfo(peerUid);
            if (dbUser != null) {
                livingParam = dbUser.living;
            }
        }
        onLivingParamChanged(livingParam);
        pageInputBar.setInputText(pendingSendContent);
        mLayoutNormalGift.onCreate();
        mVFullScreenGift.onCreate();
        // When first top-up is missing or closed, the flatMap throws; the chain then goes to the
        // error handler, which marks live as not started. Otherwise a successful status query with
        // status 1 marks it started, and any other status leaves the property unchanged.
        AudioRoomApi.getLivingRoomConfig()
                .compose(RxThreadComposeUtil.create())
                .flatMap(config -> {
                    if (config.firstTopup == null || !config.firstTopup.open) {
                        throw new Exception("");
                    }
                    LogUtils.tag(TAG).d("getLivingRoomConfig status open");
                    return AudioRoomApi.getFirstTopupStatus2();
                })
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        LogUtils.tag(TAG).d("getLiveRoomDialog status %s ", response.getData().status);
                        if (response.getData().status == 1) {
                            LivingRoomManager.getInstance().getLiveStartedProperty().setPropertiesValue(true);
                        }
                    }
                }, throwable -> {
                    LivingRoomManager.getInstance().getLiveStartedProperty().setPropertiesValue(false);
                });
    }

    /**
     * Shows the living entry only when the live tab is shown and living parses to a positive room
     * id and uid that LivingUtils reports as live. The value needs at least two dash-separated
     * numeric parts: "12-34" gives room 12 and uid 34. A non-numeric part makes Long.parseLong
     * throw.
     */
    public void onLivingParamChanged(String living) {
        if (TextUtils.isEmpty(living) || !UIUtil.isLiveTabShown()) {
            livingLayout.setVisibility(View.GONE);
            livingLayout.setOnClickListener(null);
            return;
        }
        String[] rids = living.split("-");
        long roomId = Long.parseLong(rids[0]);
        long uid = Long.parseLong(rids[1]);
        if (roomId > 0 && uid > 0 && LivingUtils.isLiving(living)) {
            livingLayout.setVisibility(View.VISIBLE);
            livingLayout.setOnClickListener(v -> openLivingRoom(roomId, uid, v));
        } else {
            livingLayout.setVisibility(View.GONE);
            livingLayout.setOnClickListener(null);
        }
    }

    private void openLivingRoom(long roomId, long uid, View v) {
        // Passes the parsed room and host ids to OpenLivingRoomUtil with this activity as the
        // context.
        OpenLivingRoomUtil.openLivingRoom(this, roomId, uid, null, null, 5);
    }

    /**
     * Auto-selects the challenge game. After each list emission, it waits 500 ms on the main
     * thread while bound to DESTROY, then passes every game whose gameId equals challengeGameId to
     * onGameSelected. An id not in the list does nothing.
     */
    public void onGameListLoaded(List<Game> games) {
        if (challengeGameId > 0 && games != null) {
            Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(d -> {
                Observable.fromIterable(games).filter(game -> game.gameId == challengeGameId)
                        .subscribe(new CustomObserver<Game>() {
                            @Override
                            public void handleResult(@NonNull Game game) {
                                onGameSelected(game);
                            }
                        });
            });
        }
    }

    /**
     * Only hides the keyboard through the input bar. showInvitation calls it when the keyboard is
     * up.
     */
    public void removeNetworkTip() {
        pageInputBar.hideKeyboard();
    }

    /**
     * Each emission refreshes the drawer adapter and then tries the challenge auto-select. Errors
     * are printed and the drawer keeps its previous list.
     */
    private void loadMoreGameList() {
        getMoreGameObservable()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(updatedGames -> {
                            moreGameListAdapter.updateGames(updatedGames);
                            onGameListLoaded(updatedGames);
                        },
                        e -> {
                            e.printStackTrace();
                        });
    }

    /**
     * While typing, the header collapses, the drawer closes and is locked closed, and its button
     * is hidden but keeps its space.
     */
    private void onKeyboardShown() {
        pageHeader.showCollapsedHeader();
        pageMessageList.scrollToBottom();
        rootDrawer.closeDrawers();
        rootDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        btnExpandGameList.setVisibility(View.INVISIBLE);
    }

    /**
     * The drawer is unlocked again only when no invite card is showing, because showInvitation
     * keeps it locked while a card is up.
     */
    private void onKeyboardHidden() {
        pageHeader.showExpandedHeader();
        pageMessageList.scrollToBottom();
        if (!pageHeader.isInviteShowing()) {
            rootDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            btnExpandGameList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The current game download, if any. It is disposed before a new download starts, when an
     * invite is sent, in finish and in onDestroy.
     */
    Disposable gameActionDisposable;

    /**
     * Common path for every game choice: drawer, challenge auto-select and the upgrade callback.
     * Blocked peers get a toast. An available game is invited at once. Otherwise the previous
     * download is cancelled and a new one runs, inviting on completion and showing the game's
     * ename on error.
     */
    @Override
    public void onGameSelected(Game game) {
        if (CacheManager.isSpecialUid(peerUid)) {
            ToastUtil.showToast(R.string.message_peer_is_in_black_list);
            return;
        }
        GameInfoManager gameInfoManager = GameInfoManager.getInstance();
        if (gameInfoManager.isAvailable(game)) {
            sendGameInvite(game);
        } else {
            if (gameActionDisposable != null && !gameActionDisposable.isDisposed()) {
                gameActionDisposable.dispose();
                gameActionDisposable = null;
            }
            gameActionDisposable = gameInfoManager
                    .downloadGame(game)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(p -> onDownloadProgress(p),
                            throwable -> onDownloadError(game, throwable),
                            () -> onDownloadSuccess(game));
        }
    }

    private void onDownloadProgress(MutablePair<Long, Long> progress) {

    }

    private void onDownloadSuccess(Game game) {
        // The download can complete after the screen starts finishing, in which case no invite is
        // sent.
        if (isFinishing()) return;
        sendGameInvite(game);
    }

    private void onDownloadError(Game game, Throwable throwable) {
        ToastUtil.showToastText(String.format(getString(R.string.toast_message_game_download_failed), game.ename));
    }

    /**
     * Also disposes the download that led here, then tracks the event and sends the invite with
     * the IM source. Error codes 405, 500, 501 and 502 get specific toasts. Team error 500 goes to
     * PendingTeamGameErrorHandler. An upgrade response restarts selection with the new game, which
     * may download it first.
     */
    private void sendGameInvite(Game game) {
        if (isFinishing()) return;
        if (gameActionDisposable != null && !gameActionDisposable.isDisposed()) {
            gameActionDisposable.dispose();
            gameActionDisposable = null;
        }
        GameInviteManager.InviteCallback callback = new GameInviteManager.InviteCallback() {
            @Override
            public void onError(int code) {
                LogUtils.tag(TAG).e("onFailed %s", code);
                switch (code) {
                    case 405:
                        ToastUtil.showToast(R.string.has_battle);
                        break;
                    case 500:
                        ToastUtil.showToast(R.string.msg_peer_is_in_other_team);
                        break;
                    case 501:
                        ToastUtil.showToast(R.string.msg_team_full);
                        break;
                    case 502:
                        ToastUtil.showToast(R.string.msg_team_is_matching_or_gaming);
                        break;
                    default:
                        ToastUtil.showToast(com.dallevex.omhcg.R.string.net_error);
                        break;
                }
            }

            @Override
            public void onGameUpgrade(Game game) {
                if (isFinishing()) return;
                onGameSelected(game);
            }

            @Override
            public void onTeamError(int code) {
                switch (code) {
                    case 500:
                        PendingTeamGameErrorHandler errorHandler = new PendingTeamGameErrorHandler();
                        errorHandler.handlePendingGame(IMSessionActivity.this);
                        break;
                    default:
                        ToastUtil.showToast(com.dallevex.omhcg.R.string.net_error);
                        break;
                }
            }

            @Override
            public void onSuccess() {

            }
        };
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_GAMEINVITE_GO, "gameid", String.valueOf(game.gameId));
        GameInviteManager.getInstance().inviteWithSource(peerUid, peerName, peerAvatar, peerFaceFrame, game, callback, GameContext.Source.IM.desc);
    }

    /**
     * Ignored while a card is already showing. The card locks the drawer closed and hides its
     * button; if the keyboard is up, it is hidden too.
     */
    private void showInvitation(GameInviteManager.Invitation invitation) {
        if (pageHeader.isInviteShowing()) return;
        pageHeader.showInvite(invitation);
        rootDrawer.closeDrawers();
        rootDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        btnExpandGameList.setVisibility(View.INVISIBLE);
        if (drawerOpened) removeNetworkTip();
    }

    /**
     * Removes the card only if the header holds this invitation. The drawer is unlocked only when
     * the keyboard is down, matching onKeyboardHidden.
     */
    private void handleInvitationAccepted(GameInviteManager.Invitation invitation) {
        if (pageHeader.hasInviteCard(invitation)) {
            pageHeader.hideInvite(invitation);
            if (!drawerOpened) {
                rootDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                btnExpandGameList.setVisibility(View.VISIBLE);
            }
        }
    }

    private void handleInvitationOther(GameInviteManager.Invitation invitation) {
        pageHeader.updateInvite(invitation);
    }

    /**
     * Refreshes the banner once, one second later, unless the activity is finishing by then.
     */
    private void scheduleBannerRefresh() {
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (isFinishing()) return;
            if (top_banner != null) {
                top_banner.refresh();
            }
        }, 1000, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onOverScroll() {
        // Over-scrolling the header opens the game panel; onDismiss closes it.
        rootDrawer.openDrawer(rightPanel, true);
    }

    @Override
    public void onDismiss() {
        rootDrawer.closeDrawer(rightPanel, true);
    }

    @Override
    public void onInvitationChanged(GameInviteManager.Invitation invitation) {
        // Only invitations where the peer is the invitee or the inviter matter. Status 0 shows a
        // card; 1, 3, 5, 6 and 7 remove it; 8 removes it and, with a teamId, restores the team
        // match; 9 removes it and toasts an incompatible game. Any other status updates the card
        // in place.
        if (invitation.inviteeUid != peerUid && invitation.inviterUid != peerUid) {
            return;
        }
        if (invitation.status == 9) {
            handleInvitationAccepted(invitation);
            ToastUtil.showToast(R.string.toast_message_incompatible_game_invitation);
        } else if (invitation.status == 0) {
            showInvitation(invitation);
        } else if (invitation.status == 6
                || invitation.status == 1
                || invitation.status == 5
                || invitation.status == 7
                || invitation.status == 3) {
            handleInvitationAccepted(invitation);
        } else if (invitation.status == 8) {
            handleInvitationAccepted(invitation);
            if (!TextUtils.isEmpty(invitation.teamId)) {
                TeamGameMatchActivity.start(this, invitation.game, invitation.teamId, TeamGameMatchActivity.LaunchType.Restore);
            }
        } else {
            handleInvitationOther(invitation);
        }
    }

    @Override
    public void onPeerStatusChanged(long uid, int status) {
        // Peer status changes from IMService reach the header only when they concern this peer;
        // onPeerStatusUpdated below follows the same rule.
        if (uid == peerUid) {
            pageHeader.selectGame(status);
        }
    }

    @Override
    public void onPeerStatusUpdated(long uid, int status, boolean enabled) {
        if (uid == peerUid) {
            pageHeader.setGameEnabled(status, enabled);
        }
    }

    /**
     * Text from EXTRA_SEND_CONTENT, placed in the input box by initData. While it is not blank,
     * sent messages are recorded as greetings, unless a bottle type is set.
     */
    private String pendingSendContent;

    @Override
    public void onSendMessage(String content) {
        // Blocked peers cannot be messaged. Bottle-reply tracking takes priority over the greeting
        // record, so with both set only the bottle event fires.
        if (CacheManager.isSpecialUid(peerUid)) {
            ToastUtil.showToast(R.string.message_peer_is_in_black_list);
            return;
        }
        IMService.getInstance().sendTextMessage(peerUid, peerName, peerAvatar, content);
        if (!StringUtil.isBlank(bottleType)) {
            TrackerManager.getInstance().onEvent(EventEnum.MSGBOTTLE_BOTTLE_REPLY, "type", bottleType, "from", String.valueOf(UserManager.getSex()));
        } else if (!StringUtil.isBlank(pendingSendContent)) {
            CacheManager.onGreetSent(content);
        }
    }

    @Override
    public void onLinkClick(String type) {
        // Remembers the type of the last clicked link, used to track bottle replies on later
        // sends.
        bottleType = type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes 1, 2 and 6 are handled here and return before the base class sees them; code 8 and
        // unknown codes also reach super. Each branch re-checks the permission instead of reading
        // grantResults.
        if (requestCode == 1) {//拍摄
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
            return;
        } else if (requestCode == 2) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openGalleryPicker();
            }
            return;
        } else if (requestCode == 6) {
            // Mic result, tracked as res 1, 3 or 2. If granted, voice starts. If denied with no
            // rationale to show, a dialog links to the app settings. If denied with a rationale, a
            // dialog offers to ask again.
            boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                TrackerManager.getInstance().onEvent(EventEnum.PERMISSION_MIC_APPLY, "res", "1");
                startVoice();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                TrackerManager.getInstance().onEvent(EventEnum.PERMISSION_MIC_APPLY, "res", "3");
                new PermissionDialog(this).show(10, new PermissionDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        // A failed launch of the settings screen is only logged.
                        try {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        } catch (Exception e) {
                            LogUtils.tag(TAG).e(e);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                TrackerManager.getInstance().onEvent(EventEnum.PERMISSION_MIC_APPLY, "res", "2");
                new PermissionDialog(this).show(9, new PermissionDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        requestMicAndStartVoice();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            return;
        } else if (requestCode == 8) {
            if (pendingPermissionAction != null) {
                // The action is cleared before running, so a repeated result cannot run it twice.
                // If storage is still denied, the action is dropped.
                Runnable runnable = pendingPermissionAction;
                pendingPermissionAction = null;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    runnable.run();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results stop here. Camera and gallery results first go to
        // PreviewImageActivity, and only its OK result with a Uri is sent as a picture.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO://拍摄
                onCameraResult();
                break;
            case REQUEST_PICK_IMAGE:
                if (data != null) {
                    previewPicture(data.getData());
                }
                break;
            // Gallery results under either request code are handled the same way.
            case REQUEST_PICK_IMAGE_N:
                if (data != null) {
                    previewPicture(data.getData());
                }
                break;
            case REQUEST_PREVIEW_IMAGE:
                if (resultCode == RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        sendPictureMessage(uri);
                    }
                }
                break;
        }
    }

    private void sendPictureMessage(Uri data) {
        // Reads the image size without decoding pixels, then reopens the Uri for its EXIF
        // orientation because the first stream has been consumed. A 4000 x 3000 photo tagged
        // ROTATE_90 is sent as 4000 x 3000 with needFlipDimensions true. Any failure is printed
        // and nothing is sent.
        ContentResolver resolver = getContentResolver();
        try {
            InputStream is = resolver.openInputStream(data);
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, opt);
            int width = opt.outWidth, height = opt.outHeight;
            is.close();

            is = resolver.openInputStream(data);
            ExifInterface exif = new ExifInterface(is);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            is.close();

            final boolean needFlipDimensions = orientation == ExifInterface.ORIENTATION_ROTATE_90 ||
                    orientation == ExifInterface.ORIENTATION_ROTATE_270;

            LogUtils.tag(TAG).d("sendPicMsg %d*%d", width, height);
            IMService.getInstance().sendPicMessage(peerUid, peerName, peerAvatar, data, width, height, needFlipDimensions);
            if (!StringUtil.isBlank(bottleType)) {
                TrackerManager.getInstance().onEvent(EventEnum.MSGBOTTLE_BOTTLE_REPLY, "type", bottleType, "from", String.valueOf(UserManager.getSex()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadCamera() {
        // Requests the camera and both storage permissions through the base activity helper. A
        // grant opens the camera and tracks res 1. A denial tracks res 3 when the only denied
        // entry is the neverAsk marker, and res 2 otherwise.
        if (CacheManager.isSpecialUid(peerUid)) {
            ToastUtil.showToast(R.string.message_peer_is_in_black_list);
            return;
        }
        requestPermissions(204, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, "", new MCPermissionCallBack() {
            @Override
            public void onGranted(int requestCode, String... grantedPermissions) {
                openCamera();
                analyticsParams.put("res", "1");
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_CAMERA_APPLY, analyticsParams);
            }

            @Override
            public void onDenied(int requestCode, String... deniedPermissions) {
                if (deniedPermissions.length == 1 && deniedPermissions[0].equals("neverAsk")) {
                    analyticsParams.put("res", "3");
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_CAMERA_APPLY, analyticsParams);
                } else {
                    analyticsParams.put("res", "2");
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_CAMERA_APPLY, analyticsParams);
                }
            }
        });
    }

    @Override
    public void onPanelShown() {
        // Keeps the newest message in view when the input panel opens.
        if (pageMessageList != null) {
            pageMessageList.scrollToLastPosition();
        }
    }

    @Override
    public void onPanelHidden() {
        // An already added dialog is kept as it is; otherwise the peer uid goes in fresh arguments
        // on every show.
        NikoLivingRoomGiftDialog2 dialog = (NikoLivingRoomGiftDialog2) this.getSupportFragmentManager().findFragmentByTag(NikoLivingRoomGiftDialog2.class.getName());
        if (dialog != null && dialog.isAdded()) {
            return;
        }
        if (dialog == null) {
            dialog = NikoLivingRoomGiftDialog2.newInstance(4, false);
        }

        Bundle bundle = new Bundle();
        bundle.putLong("im_peer_uid", peerUid);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), NikoLivingRoomGiftDialog2.class.getName());
    }

    @Override
    public void onUploadAlbum() {
        if (CacheManager.isSpecialUid(peerUid)) {
            ToastUtil.showToast(R.string.message_peer_is_in_black_list);
            return;
        }
        // Without storage permission, it requests the permission with REQUEST_ALBUM_PERMISSION and
        // returns; the grant then arrives as code 2 and opens the picker.
        if (ActivityCompat.checkSelfPermission(IMSessionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(IMSessionActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_ALBUM_PERMISSION);
            return;
        }

        openGalleryPicker();
    }

    private void openGalleryPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // From Android N the pick result returns under REQUEST_PICK_IMAGE_N, and both codes end in
        // previewPicture. With no picker app installed, the exception is printed and nothing else
        // happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                startActivityForResult(intent, REQUEST_PICK_IMAGE_N);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            try {
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void openCamera() {
        // Each capture gets a new, uniquely named file in the external cache. From Android N, a
        // file Uri cannot be passed to another app, so a FileProvider content Uri with read and
        // write grants is used. Its authority must match a provider declared for the app.
        cameraOutputFile = new File(getExternalCacheDir(), UUID.randomUUID().toString());

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri outputUri = FileProvider.getUriForFile(this, "com.dallevex.pokogame.fileprovider", cameraOutputFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraOutputFile));
        }
        try {
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void onCameraResult() {
        // Rebuilds the same kind of Uri that openCamera handed out and sends it to preview.
        // Without a remembered file, there is nothing to show.
        if (cameraOutputFile == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri inputUri = FileProvider.getUriForFile(this, "com.dallevex.pokogame.fileprovider", cameraOutputFile);
            previewPicture(inputUri);
        } else {
            previewPicture(Uri.fromFile(cameraOutputFile));
        }
    }

    public void previewPicture(Uri inputUri) {
        // The preview answers through REQUEST_PREVIEW_IMAGE, and only an OK result there is sent
        // as a picture.
        Intent intent = new Intent(this, PreviewImageActivity.class);
        intent.setData(inputUri);
        startActivityForResult(intent, REQUEST_PREVIEW_IMAGE);
    }

    private QuickInputAdapter quickInputAdapter;
    /**
     * Backs the quick reply strip. Its contents are replaced wholesale when the manager emits a
     * non-empty list.
     */
    private final List<String> quickInputs = new ArrayList<>();

    private Observable<List<Game>> getMoreGameObservable() {
        // Zips the filtered history, where an error becomes an empty list, with the filtered full
        // list. History is sorted descending by playCount when source is 0 and by winCount
        // otherwise, then catalog games whose gameId is not yet present are appended. For example,
        // history ids [7, 3] and catalog [3, 9, 7, 12] give [7, 3, 9, 12]. replay(1) plus connect
        // runs the work once and hands the last list to every later subscriber.
        if (moreGameObservable == null) {
            moreGameObservable =
                    Observable.zip(
                            GameHistoryManager.getInstance().getUserGames().map(userGameFilter).onErrorReturnItem(Collections.emptyList()),
                            GameListManager.getInstance().getGames().map(gameListFilter),
                            (userGames, games) -> Pair.create(userGames, games))
                            .map(pair -> {
                                List<UserGame> userGames = pair.first;
                                Collections.sort(userGames, new Comparator<UserGame>() {
                                    @Override
                                    public int compare(UserGame game1, UserGame game2) {
                                        if (source == SORT_BY_PLAY_COUNT) {
                                            return Integer.compare(game2.playCount, game1.playCount);
                                        } else {
                                            return Integer.compare(game2.winCount, game1.winCount);
                                        }
                                    }
                                });
                                // fromIterable over an in-memory list completes at once, so
                                // blockingGet does not wait on other work.
                                List<Game> gamesGroupByUser = Observable.fromIterable(userGames)
                                        .map(new Function<UserGame, Game>() {
                                            @Override
                                            public Game apply(UserGame userGame) throws Exception {
                                                return userGame.game;
                                            }
                                        }).toList().blockingGet();
                                List<Game> mergedGames = new ArrayList<>(gamesGroupByUser);
                                // A linear search per catalog game keeps history games first,
                                // followed by the remaining games in catalog order.
                                for (Game game : pair.second) {
                                    boolean exists = false;
                                    for (Game existed : mergedGames) {
                                        if (existed.gameId == game.gameId) {
                                            exists = true;
                                            break;
                                        }
                                    }

                                    if (!exists) {
                                        mergedGames.add(game);
                                    }
                                }

                                return mergedGames;
                            })
                            .compose(RxThreadComposeUtil.<List<Game>>create())
                            .replay(1);
            moreGameObservable.connect();
        }
        return moreGameObservable;
    }

    /**
     * 过滤获取到的游戏
     */
    Function<List<UserGame>, List<UserGame>> userGameFilter = new Function<List<UserGame>, List<UserGame>>() {

        // Builds a new list of history entries whose game has a gameMode other than 2,
        // getLiveRoomOnly() equal to 2 and playMode 1, 2 or 4. Every entry's grade goes into
        // gameGradeMap, whether the entry is kept or not.
        @Override
        public List<UserGame> apply(List<UserGame> contactResults) throws Exception {
            List<UserGame> result = new ArrayList<>();
            for (UserGame contactResult : contactResults) {
                if (!(contactResult.game.gameMode == 2) && contactResult.game.getLiveRoomOnly() == 2) {
                    if ((contactResult.game.playMode == 1) ||
                            (contactResult.game.playMode == 2) ||
                            (contactResult.game.playMode == 4)) {
                        result.add(contactResult);
                    }
                }
                gameGradeMap.put(contactResult.game.gameId, contactResult.gameGrade);
            }
            return result;
        }
    };

    Function<List<Game>, List<Game>> gameListFilter = new Function<List<Game>, List<Game>>() {

        // Applies the same gameMode, getLiveRoomOnly and playMode rules as userGameFilter to the
        // full game list, without recording grades.
        @Override
        public List<Game> apply(List<Game> contactResults) throws Exception {
            List<Game> result = new ArrayList<>();
            for (Game contactResult : contactResults) {
                if (!(contactResult.gameMode == 2) && contactResult.getLiveRoomOnly() == 2) {
                    if ((contactResult.playMode == 1) ||
                            (contactResult.playMode == 2) ||
                            (contactResult.playMode == 4)) {
                        result.add(contactResult);
                    }
                }
            }

            return result;
        }
    };

    private IMSessionPageHeader.GameListProvider createGameListProvider(int source) {
        // The header gets at most the first 10 merged games; 15 games become a subList view of
        // indices 0 to 9. The prompt text follows the same source rule as the sorting.
        return new IMSessionPageHeader.GameListProvider() {
            @Override
            public Observable<List<Game>> getGames() {
                return getMoreGameObservable().map(games -> {
                    if (games.size() <= 10) {
                        return games;
                    }
                    return games.subList(0, 10);
                });
            }

            @Override
            public String getPeerName() {
                return source == SORT_BY_PLAY_COUNT ? getString(R.string.message_choose_a_game_play_most)
                        : getString(R.string.message_choose_a_game_play_best);
            }
        };
    }

    @Override
    public void finish() {
        // Removes this session from ActivityStack before finishing, so findExistingSession stops
        // finding it, then disposes any game download.
        ActivityStack.getInstance().remove(this);
        super.finish();
        if (gameActionDisposable != null) {
            gameActionDisposable.dispose();
            gameActionDisposable = null;
        }
    }

    @Override
    public void onMessageAdded(com.dallevex.omhcg.model.db.table.Message message) {

    }

    @Override
    public void onMessageUpdated(Message message) {

    }

    @Override
    public void onMessagesPulled(List<Message> messages, long p, boolean end) {

    }

    @Override
    public void onMessageStatusChanged(Message message) {

    }

    @Override
    public void onMessagePulled(Message message, long p, boolean end) {
        // Plays the praise animation for a message from the peer with content type 5 and sendFrom
        // 2. The asset is parsed only while no entity is cached. Once cached, it is replayed
        // unless an animation is already running, and setClearsAfterStop clears the last frame
        // when the animation ends.
        if (message.userId == peerUid && message.msgContentType == 5 && message.sendFrom == 2) {
            if (praisedAnimEntity == null) {
                praisedAnimLoading = true;
                SVGAParser parser = new SVGAParser(this);
                parser.decodeFromAssets("svga-anim/praised.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                        praisedAnimLoading = false;
                        // Finishing and a running animation are checked before caching, so a parse
                        // result that arrives while either holds is dropped, and the next praise
                        // message parses again.
                        if (isFinishing()) return;
                        if (animPraised.isAnimating()) return;
                        praisedAnimEntity = svgaVideoEntity;
                        animPraised.setVideoItem(praisedAnimEntity);
                        animPraised.startAnimation();
                        animPraised.setClearsAfterStop(true);
                    }

                    @Override
                    public void onError() {
                        praisedAnimLoading = false;
                    }
                });
            } else {
                if (animPraised.isAnimating()) return;
                animPraised.setVideoItem(praisedAnimEntity);
                animPraised.startAnimation();
                animPraised.setClearsAfterStop(true);
            }
        }
    }

    @Override
    public void onNikoPublicGiftEffect(NikoPublicGiftEffectEvent nikoPublicGiftEffectEvent) {
        // Republishes gift effects from IMService on the event bus; null events are dropped.
        if (nikoPublicGiftEffectEvent != null) {
            EventBusManager.post(nikoPublicGiftEffectEvent);
        }
    }

    @Override
    public void onPublicGiftEffect(PublicGiftEffectEvent publicGiftEffectEvent) {
        if (publicGiftEffectEvent != null) {
            EventBusManager.post(publicGiftEffectEvent);
        }
    }

    private void requestMicAndStartVoice() {
        // Hides the voice hint, then starts voice directly when mic permission is held. Otherwise
        // the answer arrives in onRequestPermissionsResult under REQUEST_MIC_PERMISSION.
        mVoiceChatGuideStub.setVisibility(View.GONE);
        boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_MIC_PERMISSION);
        } else {
            startVoice();
        }
    }

    private void startVoice() {
        // Turns the user's own mic on. If the peer's mic is already on, the connection is
        // confirmed by toast. Otherwise an invite message goes out only when more than 600000 ms
        // have passed since the last one from any session, so a second try four minutes later
        // sends nothing.
        if (voiceChannel != null) {
            voiceChannel.enableMic();
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHATBOX_MIC_CLICK, "res", "on", "from", "im");
            if (voiceChannel.isUidMicOn(peerUid)) {
                ToastUtil.showToast(R.string.msg_voice_connected);
            } else {
                long ts = System.currentTimeMillis();
                /*10分钟的间隔*/
                if (ts - lastVoiceConnectTime > 10 * 60 * 1000) {
                    lastVoiceConnectTime = ts;
                    IMService.getInstance().sendLiveVoiceInviteMessage(peerUid, peerName, peerAvatar);
                }
            }
        }
    }

    private void stopVoice() {
        // Does nothing when the user's own mic is already off. The disconnected toast appears only
        // if the peer's mic was on.
        if (voiceChannel != null && voiceChannel.isSelfMicOn()) {
            if (voiceChannel.isUidMicOn(peerUid)) {
                ToastUtil.showToast(R.string.msg_voice_disconnected);
            }
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHATBOX_MIC_CLICK, "res", "off", "from", "im");
            voiceChannel.leave();
        }
    }

    @Override
    public void onBlankClick() {
        // Tracks a voice-talk accept, then follows the same permission path as the mic button.
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_VOICE_TALK_ACCEPT);
        requestMicAndStartVoice();
    }

    public VoiceChannelManager.Channel getVoiceChannel() {
        return voiceChannel;
    }

    @Override
    public void onPermissionRequired(Runnable exec) {
        // Stores the action to run once storage permission is granted. A newer request replaces an
        // older pending action.
        pendingPermissionAction = exec;
        ActivityCompat.requestPermissions(IMSessionActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
    }

    /**
     * Each item is a TextView of its own. A tap sends that reply through onSendMessage, so the
     * block check applies, and tracks the 1-based position. The NO_POSITION check ignores taps on
     * a holder that is no longer in the list.
     */
    private class QuickInputVH extends RecyclerView.ViewHolder {
        TextView textView;

        QuickInputVH(View itemView) {
            super(itemView);
            this.textView = (TextView) itemView;
            textView.setOnClickListener(v -> {
                int position = this.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    String content = quickInputs.get(position);
                    IMSessionActivity.this.onSendMessage(content);
                    TrackerManager.getInstance().onEvent(EventEnum.chatbox_defaultreply_click, "lang", LanguageUtil.getSystemLanguageCode(), "res", String.valueOf(position + 1));
                }
            });
        }
    }

    /**
     * Raw adapter over quickInputs. onBindViewHolder can cast safely because onCreateViewHolder
     * only creates QuickInputVH.
     */
    private class QuickInputAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public QuickInputVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new QuickInputVH(LayoutInflater.from(IMSessionActivity.this).inflate(R.layout.item_im_quick_input_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            QuickInputVH vh = (QuickInputVH) holder;
            vh.textView.setText(quickInputs.get(position));
        }

        @Override
        public int getItemCount() {
            return quickInputs.size();
        }
    }
}
