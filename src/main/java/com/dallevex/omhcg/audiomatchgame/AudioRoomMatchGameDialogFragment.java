/*
 * Shows a bottom-sheet dialog that searches for a live room playing one game and opens that room
 * when a match arrives. show() stores the game arguments. loadArguments() reads them, subscribes
 * to websocket match notices and then simulates a tap on the start button, so matching starts as
 * soon as the view exists. While matching, the button tag and the matching flag hold the state,
 * and several tasks run together: a match request, a two-second heartbeat that re-requests on
 * failure, an elapsed-seconds counter and a 200 ms avatar cycle. A match can come from the request
 * response or from the notice, and both paths close the dialog, open the room and notify
 * MainActivity.
 */
package com.dallevex.omhcg.audiomatchgame;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FixedDialogFragment;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.dallevex.niko.common.widget.NikoNormalDialog;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.LiveGameMatchHeartbeatRsp;
import com.dallevex.omhcg.hcg.LiveGameMatchResultNotice;
import com.dallevex.omhcg.hcg.LiveRoomMatchRsp;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.game.GameClient;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.KVUtils;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.websocket.RxWebSocket;

import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class AudioRoomMatchGameDialogFragment extends FixedDialogFragment {
    /**
     * Argument keys written by show() and read back by loadArguments().
     */
    public static final String extraGameId = "extra_game_id";
    public static final String extraGameName = "extra_game_name";
    public static final String extraGameImg = "extra_game_img";
    public static final String extraGameScreenMode = "extra_game_screen_mode";
    /**
     * KVUtils key holding a JSON array of avatar URL strings that loadArguments() parses into
     * avatarUrls.
     */
    public static final String matchFaceKey = "key_match_face";
    /**
     * Also used as the fragment manager tag, so show() can find and dismiss an earlier instance.
     */
    public static final String logTag = "AudioRoomMatchGameDialogFragment";

    private ImageView gameIcon;
    private TextView gameName;
    private TextView onlineText;
    private TextView startGameButton;
    private ImageView matchImage;
    private ImageView closeButton;
    private TextView descText;
    private NikoAvatarView avatarView;

    /**
     * Shared cursor for the rotation over avatarUrls and defaultAvatars; the rotation task resets
     * it to 0.
     */
    private int imageIndex = 0;
    private int gameId;
    /**
     * The value 2 makes requestMatch() wait one second before entering the room.
     */
    private int screenMode;//匹配到游戏带进去的房间屏幕模式
    /**
     * Starts empty and is replaced by the parsed cached list when one exists, so the rotation
     * falls back to defaultAvatars.
     */
    private List<String> avatarUrls = new ArrayList<>();
    /**
     * True from the start tap until cancel; it makes the close button ask for confirmation and
     * gates websocket match notices.
     */
    private boolean matching = false;
    /**
     * Last value from the one-second interval, which emits 0 after the first second; after five
     * seconds of matching it holds 4. It is sent with the tracking events.
     */
    private long matchTime = 0;

    private NikoNormalDialog exitDialog;

    /**
     * Holds the in-flight startLiveRoomMatch call; requestMatch() disposes it before issuing a new
     * one, so only the latest response is handled.
     */
    private Disposable matchRequestDisposable;
    private Disposable heartbeatDisposable;
    /**
     * Holds the current single heartbeat request, replaced on every heartbeat tick.
     */
    private Disposable matchHeartbeatDisposable;
    private Disposable timerDisposable;
    private Disposable resultNoticeDisposable;
    private Disposable animationDisposable;
    /**
     * Pending one-second delayed room entry, used only in screen mode 2.
     */
    private Disposable enterRoomDisposable;

    /**
     * Game name from the arguments; it is kept apart from the gameName TextView field.
     */
    private String gameName2;
    private String gameImg;

    /**
     * Dismisses any instance already shown under logTag, then shows a new one with the arguments.
     * showAllowingStateLoss lets this run even after the activity has saved its state.
     */
    public static AudioRoomMatchGameDialogFragment show(FragmentActivity activity, int screenMode, int gameId, String gameName, String gameImg) {

        Fragment frag = activity.getSupportFragmentManager().findFragmentByTag(logTag);
        if (frag != null) {
            ((AudioRoomMatchGameDialogFragment) frag).dismissAllowingStateLoss();
        }

        AudioRoomMatchGameDialogFragment fragment = new AudioRoomMatchGameDialogFragment();
        Bundle args = new Bundle();
        args.putInt(extraGameId, gameId);
        args.putString(extraGameName, gameName);
        args.putString(extraGameImg, gameImg);
        args.putInt(extraGameScreenMode, screenMode);

        fragment.setArguments(args);
        fragment.showAllowingStateLoss(activity.getSupportFragmentManager(), logTag);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the no-title bottom style to
        // apply.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_match_game_audio_room, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Outside taps do not cancel, so the user leaves only through the close button, which asks
        // for confirmation while matching.
        getDialog().setCanceledOnTouchOutside(false);

        // initViews must run first, because loadArguments fills these views and clicks
        // startGameButton.
        initViews(view);
        loadArguments();

    }

    private void initViews(View view) {
        gameIcon = view.findViewById(R.id.iv_game_icon);
        gameName = view.findViewById(R.id.tv_game_name);
        onlineText = view.findViewById(R.id.tv_online);
        startGameButton = view.findViewById(R.id.tv_start_game);
        matchImage = view.findViewById(R.id.iv_match);
        closeButton = view.findViewById(R.id.iv_close);
        descText = view.findViewById(R.id.tv_desc);
        avatarView = view.findViewById(R.id.avatar);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (matching) {
                    showExitDialog();
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
        startGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view tag is the toggle. A null tag, or any value other than "matching",
                // means idle, so this tap starts matching; otherwise it cancels.
                if (v.getTag() == null || !v.getTag().equals("matching")) {
                    v.setTag("matching");
                    matching = true;

                    ((TextView) v).setText(R.string.btn_game_cancle_to_find);
                    descText.setText(R.string.desc_game_looking_for);
                    matchImage.setVisibility(View.VISIBLE);
                    onlineText.setVisibility(View.INVISIBLE);
                    ((TextView) v).setTextColor(Color.parseColor("#999683"));
                    v.setBackgroundResource(R.drawable.btn_bg_grey_style);

                    //开始匹配上报
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_MATCH_GAMELIVE_HOMELIST, "gameid", gameId + "");
                    // The avatar cycle starts first, then the immediate match request, then the
                    // elapsed timer and heartbeat that keep the request alive.
                    startAvatarRotation();
                    requestMatch();
                    startMatchTimers();
                } else {
                    // Cancelling stops everything except resultNoticeDisposable. Notices that
                    // arrive later are ignored because matching is now false.
                    v.setTag("none");
                    matching = false;
                    descText.setText(R.string.desc_caling_to_you);
                    matchImage.setVisibility(View.GONE);
                    onlineText.setVisibility(View.VISIBLE);
                    ((TextView) v).setText(R.string.btn_game_looking_for);
                    ((TextView) v).setTextColor(Color.parseColor("#332D07"));
                    v.setBackgroundResource(R.drawable.btn_game_selector);

                    //取消匹配上报
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CANCLEMATCH_GAMELIVE_HOMELIST, "gameid", gameId + "", "matchtime", matchTime + "");
                    // Disposing enterRoomDisposable here also drops a screen-mode-2 entry that is
                    // waiting out its one-second delay.
                    RxUtils.dispose(heartbeatDisposable);
                    RxUtils.dispose(matchRequestDisposable);
                    RxUtils.dispose(matchHeartbeatDisposable);
                    RxUtils.dispose(timerDisposable);
                    RxUtils.dispose(animationDisposable);
                    RxUtils.dispose(enterRoomDisposable);
                }
            }
        });

    }

    private void startAvatarRotation() {
        RxUtils.dispose(animationDisposable);
        // Runs on the main thread every 200 ms, with the first tick after 200 ms, and is disposed
        // on cancel or view destruction.
        animationDisposable = AndroidSchedulers.mainThread().schedulePeriodicallyDirect(new Runnable() {
            @Override
            public void run() {
                // Ticks do nothing while the dialog is hidden, and imageIndex does not advance.
                if (!getDialog().isShowing()) {
                    return;
                }
                // The index is reset after it passes 10; this matters only when more than ten URLs
                // are cached.
                if (imageIndex > 10) {
                    imageIndex = 0;
                }

                // Cached URLs win for the indexes they cover, and the rest use drawables. With
                // three URLs, indexes 0-2 load URLs and 3-9 show defaultAvatars[3..9]. At index 10
                // the else branch resets to 0 and shows the first default, and the increment makes
                // the next tick use 1.
                if (avatarUrls != null && avatarUrls.size() > imageIndex) {
                    GlideImageLoader.loadUrlWithPlaceholder(matchImage, avatarUrls.get(imageIndex), R.drawable.default_match_user1);
                } else {
                    if (imageIndex < defaultAvatars.length) {
                        matchImage.setImageResource(defaultAvatars[imageIndex]);
                    } else {
                        imageIndex = 0;
                        matchImage.setImageResource(defaultAvatars[imageIndex]);
                    }
                }
                imageIndex++;
            }
        }, 200, 200, TimeUnit.MILLISECONDS);
    }

    /**
     * Restarts the elapsed counter and heartbeat, disposing earlier ones so a second start does
     * not double them.
     */
    private void startMatchTimers() {
        RxUtils.dispose(heartbeatDisposable);
        RxUtils.dispose(timerDisposable);

        //匹配计时器
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        matchTime = aLong;
                        LogUtils.tag(logTag).d("matchTime  %s", matchTime);
                    }
                });

        //心跳
        heartbeatDisposable = AndroidSchedulers.mainThread().schedulePeriodicallyDirect(new Runnable() {
            @Override
            public void run() {
                RxUtils.dispose(matchHeartbeatDisposable);
                matchHeartbeatDisposable = AudioRoomApi.liveGameMatchHeartbeat2(gameId).subscribe(new Consumer<TafResponse<LiveGameMatchHeartbeatRsp>>() {
                    @Override
                    public void accept(TafResponse<LiveGameMatchHeartbeatRsp> liveGameMatchHeartbeatRspTafResponse) throws Exception {
                        LogUtils.tag(logTag).d("liveGameMatchHeartbeat code %s", liveGameMatchHeartbeatRspTafResponse.getCode());
                        // An unsuccessful heartbeat triggers a fresh match request, and
                        // requestMatch() cancels any request still pending. Heartbeat errors are
                        // ignored.
                        if (!liveGameMatchHeartbeatRspTafResponse.isSuccess()) {
                            requestMatch();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
            }
        }, 2, 2, TimeUnit.SECONDS);

    }

    /**
     * Reads the arguments, fills the header and avatar views, subscribes to match notices and then
     * starts matching.
     */
    private void loadArguments() {
        if (getArguments() != null) {
            gameName2 = getArguments().getString(extraGameName);
            gameId = getArguments().getInt(extraGameId);
            gameImg = getArguments().getString(extraGameImg);
            screenMode = getArguments().getInt(extraGameScreenMode);

        }

        // An empty default skips parsing. If parsing throws, avatarUrls keeps its earlier value.
        String json = KVUtils.getString(matchFaceKey, "");
        if (!StringUtil.isEmpty(json)) {
            try {
                avatarUrls = (List<String>) GsonUtil.fromJson(json, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Loads the icon with 6 as the corner argument, even when gameImg is empty.
        GlideImageLoader.loadRoundedCorners(gameIcon, (Object) gameImg, 6);
        // set data
        if (!StringUtil.isEmpty(gameName2)) {
            gameName.setText(gameName2);
        }
        if (!StringUtil.isEmpty(gameImg)) {
            GlideImageLoader.loadRoundedCorners(gameIcon, (Object) gameImg, 6);
        }

        //模拟线上
        int random = new Random().nextInt(800) + 1000;
        onlineText.setText(ResourceUtils.getString(R.string.people_online_count, random));

        // Shows the current user's avatar, plus a frame only when one is set.
        avatarView.setAvatarUrl(UserManager.getAvatarUrl());
        if (!StringUtil.isEmpty(UserManager.getFaceFrame())) {
            avatarView.setWidgetUrl(UserManager.getFaceFrame());
        }

        // Stays subscribed for the whole view lifetime, across cancel and restart, and is disposed
        // only in onDestroyView.
        resultNoticeDisposable = RxWebSocket.observeById(6050, LiveGameMatchResultNotice.class).subscribe(new Consumer<LiveGameMatchResultNotice>() {
            @Override
            public void accept(LiveGameMatchResultNotice liveGameMatchHeartbeatRsp) throws Exception {
                LogUtils.tag(logTag).d("_LiveGameMatchResultNotice roomId=%s,gameID=%s,anchorUdbId=%s", liveGameMatchHeartbeatRsp.roomId, liveGameMatchHeartbeatRsp.gameId, liveGameMatchHeartbeatRsp.anchorUdbId);
                // A notice is acted on only when both ids are non-zero and a match is in progress.
                if (liveGameMatchHeartbeatRsp.roomId != 0 && liveGameMatchHeartbeatRsp.anchorUdbId != 0 && matching) {

                    //进入直播间上报
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SUCMATCH_GAMELIVE_HOMELIST, "gameid", gameId + "", "type", liveGameMatchHeartbeatRsp.isFull + "", "matchtime", matchTime + "");
                    // Enters the room before notifying MainActivity. enterLivingRoom dismisses
                    // this dialog, but getActivity() is read before that dismissal completes.
                    enterLivingRoom(liveGameMatchHeartbeatRsp.roomId,liveGameMatchHeartbeatRsp.anchorUdbId);
                    navigateToMain();


                }
            }
        });


        // The tag is still null at this point, so the simulated click takes the start branch and
        // matching begins as soon as the dialog opens.
        startGameButton.performClick();

    }



    /**
     * Closes the confirmation dialog and this dialog first, then sets side-live on
     * LivingRoomManager and opens the room with the given ids.
     */
    public void enterLivingRoom(long roomId,long anchorId) {
        dismissExitDialog();
        dismissDialog();

        LivingRoomManager.getInstance().setSideLive(true);
        OpenLivingRoomUtil.openLivingRoom(getActivity(), roomId, anchorId,null, null, 11);
    }



    @Override
    public void onStart() {
        super.onStart();

        // The window can be null, so sizing is skipped in that case.
        if (getDialog().getWindow() == null) {
            return;
        }

        // Anchors the dialog to the bottom at full width and a fixed height of 253 dp converted to
        // pixels.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //底部弹出
        int h = ScreenUtil.dp2px(253);

        params.height = h;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing every subscription here stops timers and callbacks from touching views after
        // they are gone.
        RxUtils.dispose(heartbeatDisposable);
        RxUtils.dispose(matchRequestDisposable);
        RxUtils.dispose(matchHeartbeatDisposable);
        RxUtils.dispose(timerDisposable);
        RxUtils.dispose(resultNoticeDisposable);
        RxUtils.dispose(animationDisposable);
        RxUtils.dispose(enterRoomDisposable);

        // Also removes the confirmation dialog so it does not outlive this view.
        dismissExitDialog();
    }

    /**
     * Does nothing when no confirmation dialog exists or it is not showing.
     */
    public void dismissExitDialog() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }

    /**
     * Replaces any open confirmation. The positive button records the leave event with matchTime
     * and closes this dialog. The negative button does nothing, so matching continues.
     */
    public void showExitDialog() {
        dismissExitDialog();
        exitDialog = new NikoNormalDialog(getActivity());
        exitDialog.setCancelableOnTouchOutside(false).setPositiveText(getString(R.string.btn_cancel)).setNegativeText(getString(R.string.btn_contitnue))
                .setMessageColor(
                        this.getResources().getColor(R.color.color_F219001E)
                ).setMessage(getString(R.string.desc_exit_game_looking)).setListener(new NikoNormalDialog.Listener() {
            @Override
            public void onPositiveClick(View v) {
                //点击离开按钮-匹配
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLOSEMATCH_GAMELIVE_HOMELIST, "gameid", gameId + "", "matchtime", matchTime + "");
                dismissDialog();
            }

            @Override
            public void onDismiss2() {

            }

            @Override
            public void onNegativeClick(View v) {

            }
        }).show();
    }

    /**
     * Dismisses with state loss allowed, so it also works after onSaveInstanceState.
     */
    public void dismissDialog() {

        dismissAllowingStateLoss();
    }

    /**
     * Requests one match for gameId and discards any request still pending, so a heartbeat-driven
     * retry replaces an earlier request instead of running beside it.
     */
    public void requestMatch() {

        RxUtils.dispose(matchRequestDisposable);

        matchRequestDisposable = GameClient.startLiveRoomMatch(gameId).subscribe(new Consumer<TafResponse<LiveRoomMatchRsp>>() {
            @Override
            public void accept(final TafResponse<LiveRoomMatchRsp> liveRoomMatchRspTafResponse) throws Exception {
                if (liveRoomMatchRspTafResponse.isSuccess()) {
                    LogUtils.i("matchGame roomId %s androidId %s", liveRoomMatchRspTafResponse.getData().roomId, liveRoomMatchRspTafResponse.getData().anchorId);
                    // A successful response without positive room and anchor ids is ignored.
                    // Matching stays active, and only a failed heartbeat triggers another request.
                    if (liveRoomMatchRspTafResponse.getData().roomId <= 0 || liveRoomMatchRspTafResponse.getData().anchorId <= 0) {
                        return;
                    }
                    {
                        //屏幕模式为2时延迟1秒进入
                        if (screenMode == 2) {
                            // In screen mode 2, entry waits one second on the main thread. This
                            // task is kept in enterRoomDisposable, so cancelling or dismissing
                            // within that second stops it from calling enterLivingRoom.
                            RxUtils.dispose(enterRoomDisposable);
                            enterRoomDisposable = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    //首页匹配直播间结果上报
                                    String res = liveRoomMatchRspTafResponse.getData().roomId == UserManager.getUserId() ? "2" : "1";
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_SYS_HOME_MATCH_LIVEROOM, "res", res,
                                            "gameId", String.valueOf(gameId));
                                    enterLivingRoom(liveRoomMatchRspTafResponse.getData().roomId,liveRoomMatchRspTafResponse.getData().anchorId);
                                    navigateToMain();
                                }
                            }, 1L, TimeUnit.SECONDS);
                        } else {
                            //进入直播间上报
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SUCMATCH_GAMELIVE_HOMELIST, "gameid", gameId + "", "type", liveRoomMatchRspTafResponse.getData().fullType + "", "matchtime", matchTime + "");
                            enterLivingRoom(liveRoomMatchRspTafResponse.getData().roomId,liveRoomMatchRspTafResponse.getData().anchorId);
                            navigateToMain();

                        }

                    }

                } else {

                    // A failure code is logged and shown as a toast. The matching state is left
                    // unchanged and the heartbeat keeps running.
                    LogUtils.i("matchGame liveRoomMatch %s", liveRoomMatchRspTafResponse.getCode());
                    ToastUtil.showToast("liveRoomMatch error:" + liveRoomMatchRspTafResponse.getCode());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Transport errors are only logged, and matching continues.
                LogUtils.i("matchGame liveRoomMatch %s", throwable.getMessage());
            }
        });
    }

    /**
     * Notifies the host only when it is a MainActivity; other hosts get no callback.
     */
    public void navigateToMain() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).handleVoiceRoomMatched();
        }
    }

    /**
     * Ten fallback drawables, indexes 0 to 9, used when no cached URL covers the current rotation
     * index.
     */
    final int[] defaultAvatars = {
            R.drawable.default_match_user1,
            R.drawable.default_match_user2,
            R.drawable.default_match_user3,
            R.drawable.default_match_user4,
            R.drawable.default_match_user5,
            R.drawable.default_match_user6,
            R.drawable.default_match_user7,
            R.drawable.default_match_user8,
            R.drawable.default_match_user9,
            R.drawable.default_match_user10};

}
