/*
 * Runs the anchor's side of an audio live room as a three-page pager. Page 0 is a blank view, page
 * 1 is the main room UI with its message, gift, banner and queue widgets, and page 2 is a public
 * gift view. onFirstShow starts the network and socket subscriptions, and instantiateItemView
 * wires the page 1 widgets to the mic, charm, gift and game actions. The shared pageType sets the
 * public message height and the game container's visibility through updateLayout. onLiveStopped
 * adds a PK content fragment in its own container and sets pageType to 2, and onLiveReset removes
 * it and sets it back to 0.
 */
package com.dallevex.niko.broadcast.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.NoticeAudioPkStop;
import com.duowan.Show.NoticeMcResponse;
import com.dallevex.niko.audio_pk.fragment.NikoAudioPkContentFragment;
import com.dallevex.niko.audio_pk.manager.AudioPkMgr;
import com.dallevex.niko.broadcast.activity.audio.viewer.NikoAudioViewerListAnchorDialog;
import com.dallevex.niko.broadcast.activity.base.NikoAnchorLiveContentFragmentBase;
import com.dallevex.niko.broadcast.presenter.NikoAnchorLiveAudioContentPresenter;
import com.dallevex.niko.broadcast.view.INikoAnchorLiveAudioContentView;
import com.dallevex.niko.common.ui.LiveRoomBannerView;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.common.utils.widgetlifecycle.WidgetLifecycleManager;
import com.dallevex.niko.common.widget.CommonDialog;
import com.dallevex.niko.livingroom.game.GameContainerView;
import com.dallevex.niko.livingroom.game.NikoLivingRoomGameDialog;
import com.dallevex.niko.livingroom.game.event.ShowZilchRuleEvent;
import com.dallevex.niko.livingroom.game.event.ShowZilchSettingEvent;
import com.dallevex.niko.livingroom.game.poko.PokoLivingRoomGameDialog;
import com.dallevex.niko.livingroom.game.zilch.Zilch;
import com.dallevex.niko.livingroom.game.zilch.ui.ZilchSettingDialog;
import com.dallevex.niko.livingroom.manager.LivingRoomBottomPanelMgr;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AnchorAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.utils.LayoutSizeHelper;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.niko.livingroom.widget.LivingRoomPublicMessageView;
import com.dallevex.niko.livingroom.widget.NikoAudioRoomBottomContainer;
import com.dallevex.niko.livingroom.widget.NikoAudioRoomQueuePanel;
import com.dallevex.niko.livingroom.widget.NikoAudioRoomTopContainer;
import com.dallevex.niko.livingroom.widget.NikoLivingRoomEnterNoticeView;
import com.dallevex.niko.livingroom.widget.NikoLivingRoomPublicGiftView;
import com.dallevex.niko.livingroom.widget.NikoViewerListDialog;
import com.dallevex.niko.livingroom.widget.content.LivingRoomImButtonView;
import com.dallevex.niko.livingroom.widget.fullscreen_gift.NikoFullScreenGiftView;
import com.dallevex.niko.livingroom.widget.livingbanner.NikoAnchorLivingAwardController;
import com.dallevex.niko.livingroom.widget.livingbanner.NikoLivingRoomBannerView;
import com.dallevex.niko.livingroom.widget.normal_gift.NikoNormalGiftViewGroup;
import com.dallevex.niko.livingroom.widget.sharedraw.NikoAudioRoomShareButton;
import com.dallevex.niko.payment_barrage.NikoPaymentBarrageAnimViewGroup;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.CommonRecom;
import com.dallevex.omhcg.hcg.GetTaskStatusRsp;
import com.dallevex.omhcg.hcg.LivingRoomConfig;
import com.dallevex.omhcg.hcg.McUser;
import com.dallevex.omhcg.hcg.RoomRankTopUsersInfoNotice;
import com.dallevex.omhcg.hcg.UpdateCharmCalculatorRsp;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.util.KVUtils;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.util.DialogUtil;
import com.dallevex.websocket.RxWebSocket;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most view fields stay null until instantiateItemView builds page 1, so code that uses them
 * expects that page to exist.
 */
@SuppressLint({"RxLeakedSubscription", "CheckResult", "RxSubscribeOnError"})
public class NikoAnchorLiveContentFragmentAudio extends NikoAnchorLiveContentFragmentBase implements INikoAnchorLiveAudioContentView {
    // Tag used for every LogUtils call made through LogUtils.tag in this class.
    private static final String logTag = NikoAnchorLiveContentFragmentAudio.class.getCanonicalName();
    private ConstraintLayout rootLayout;
    private FrameLayout overlayFrame;
    private FrameLayout contentFrame;
    private FrameLayout extraFrame;
    private FrameLayout bottomPanelFrame;
    private NikoAudioRoomTopContainer topContainer;
    private NikoAudioRoomBottomContainer bottomContainer;
    private NikoAudioRoomShareButton shareButton;
    private boolean ready = false;
    // Gathers the gift, banner, enter notice and payment barrage widgets of page 1, and passes
    // this fragment's resume, pause and destroy-view steps on to them.
    private WidgetLifecycleManager widgetLifecycleManager = new WidgetLifecycleManager();
    // Taken from bottomContainer when page 1 is built, and used directly by the mic queue
    // callbacks onMcUserAdded and onMcUserRemoved.
    private NikoAudioRoomQueuePanel queuePanel;
    private NikoLivingRoomEnterNoticeView enterNoticeView;
    private NikoPaymentBarrageAnimViewGroup paymentBarrageView;
    private NikoNormalGiftViewGroup normalGiftView;
    private NikoFullScreenGiftView fullScreenGiftView;
    private NikoAnchorLivingAwardController awardController;
    private NikoLivingRoomBannerView bannerView;
    private LivingRoomPublicMessageView publicMessageView;
    // Created anew by each onLiveStopped that adds a PK fragment, and removed and set to null by
    // onLiveReset.
    private FrameLayout pkContainer;

    // Bound with page 1 and hidden whenever pageType is 1.
    GameContainerView gameContainerView;

    // Built in onCreate, before any page exists. It gives the public message height for each page
    // type and the seat area height used as the PK container's top margin.
    LayoutSizeHelper layoutSizeHelper;

    // Starts at 0 and becomes 2 while the PK container is shown. Change it only through
    // setPageType so that the layout follows.
    int pageType = 0;

    @Override
    public AbsBasePresenter createPresenter() {
        // Goes through createAudioPresenter, which returns a new
        // NikoAnchorLiveAudioContentPresenter.
        return createAudioPresenter();
    }

    // onFirstShow throws when the arguments are missing, so the fragment needs these arguments.
    // The viewer list bundle in topViewClickListener uses the same key names.
    public static NikoAnchorLiveContentFragmentAudio newInstance(long roomId, long anchorId, String anchorAvatar, String anchorName) {
        NikoAnchorLiveContentFragmentAudio fragmentAudio = new NikoAnchorLiveContentFragmentAudio();
        Bundle bundle = new Bundle();
        bundle.putLong("room_id", roomId);
        bundle.putLong("anchor_id", anchorId);
        bundle.putString("anchor_head", anchorAvatar);
        bundle.putString("anchor_name", anchorName);
        fragmentAudio.setArguments(bundle);
        return fragmentAudio;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that updateLayout and onLiveStopped can use it as soon as any page or
        // callback needs it.
        layoutSizeHelper = new LayoutSizeHelper(getActivity());
    }

    @Override
    protected void onFirstShow() {
        if (getArguments() == null) {
            throw new RuntimeException("The arguments must be not null!");
        }
        // The null check makes sure the award controller and its subscription are only set up
        // once, even if onFirstShow runs again on the same instance.
        if (awardController == null) {
            awardController = new NikoAnchorLivingAwardController(getActivity());
            addDisposable(awardController.getSubscription());
        }

        // The task status is only queried when the first top-up is open; otherwise the chain fails
        addDisposable(AudioRoomApi.getLivingRoomConfig().flatMap(new Function<LivingRoomConfig, ObservableSource<TafResponse<GetTaskStatusRsp>>>() {
            @Override
            public ObservableSource<TafResponse<GetTaskStatusRsp>> apply(LivingRoomConfig livingRoomConfig) throws Exception {
                // For example, a config whose firstTopup is null or has open set to false never
                // requests the status. The thrown exception goes to the error consumer, which sets
                // the live-started property to false.
                if(livingRoomConfig.firstTopup != null && livingRoomConfig.firstTopup.open) {
                    return AudioRoomApi.getFirstTopupStatus2();
                } else {
                    throw new Exception("");
                }
            }
        }).subscribe(new Consumer<TafResponse<GetTaskStatusRsp>>() {
            @Override
            public void accept(TafResponse<GetTaskStatusRsp> taskStatusRsp) throws Exception {
                // Only status 1 in a successful response sets the property to true. Any other
                // status, or an unsuccessful response, leaves it as it was.
                if(taskStatusRsp.isSuccess()) {
                    LogUtils.tag(logTag).d("getLiveRoomDialog status %s ", taskStatusRsp.getData().status);
                    int status = taskStatusRsp.getData().status;
                    if(status == 1) {
                        LivingRoomManager.getInstance().getLiveStartedProperty().setPropertiesValue(true);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any failure in the chain sets the property to false, whether it is the
                // deliberate throw above or a failed config or status request.
                LivingRoomManager.getInstance().getLiveStartedProperty().setPropertiesValue(false);
            }
        }));


        // Each notice that arrives with id 4024 is posted as-is to the event bus for other
        // subscribers. The disposable is tracked, so the stream ends along with the fragment's
        // other subscriptions.
        addDisposable(
                RxWebSocket.observeById(4024, RoomRankTopUsersInfoNotice.class)
                        .subscribe(new Consumer<RoomRankTopUsersInfoNotice>() {
                            @Override
                            public void accept(RoomRankTopUsersInfoNotice rankNotice) throws Exception {
                                LogUtils.tag(logTag).d("received RoomRankTopUsersInfoNotice 4024");
                                EventBusManager.post(rankNotice);
                            }
                        })
        );
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the AudioPkMgr singleton once the fragment itself is destroyed, not merely its
        // view.
        AudioPkMgr.getInstance().release();
    }

    @Override
    public void onResume() {
        super.onResume();
        widgetLifecycleManager.onResume();
        // setPageType only relayouts while the fragment is resumed, so each resume re-applies
        // whatever page type was set while it was paused.
        updateLayout();
    }

    @Override
    public void onPause() {
        super.onPause();
        widgetLifecycleManager.onPause();
    }

    // This does nothing until page 1 has been created, because publicMessageView is bound there.
    // gameContainerView is bound with page 1 too, and null-checked here.
    private void updateLayout() {
        if(publicMessageView == null){
            return;
        }

        // The height depends only on the current pageType. For example, after onLiveStopped it is
        // the helper's height for type 2.
        int newHeight = layoutSizeHelper.getHeightForPosition(pageType);

        // Requests a layout pass only when the height really changes, so a resume with no page
        // type change costs nothing.
        if(newHeight != publicMessageView.getLayoutParams().height) {
            publicMessageView.getLayoutParams().height = newHeight;
            publicMessageView.requestLayout();
        }
        if (gameContainerView != null) {
            gameContainerView.setVisibility(pageType == 1 ? View.GONE: View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bottomPanelMgr is only created when page 1 is built, so it may still be null here if
        // that page never existed.
        widgetLifecycleManager.onDestroy();
        if(bottomPanelMgr != null) {
            bottomPanelMgr.release();
        }
    }

    public NikoAnchorLiveAudioContentPresenter createAudioPresenter() {
        return new NikoAnchorLiveAudioContentPresenter();
    }

    @Override
    public int getPageCount() {
        // Must match the three branches of instantiateItemView: 0, 1, and every other position.
        return 3;
    }

    public void initRoomState() {
    }

    /**
     * The message input is a dialog of its own (LivingLandDialogFragment) that follows the
     * keyboard itself, so this page keeps its layout.
     */
    @Override
    protected void onKeyboardStateChanged(boolean shown, int keyboardHeight) {
    }

    private void initExtraViews() {
    }

    private void initGiftViews() {

    }

    private void initEvents() {
    }

    // Also called from onImButtonSelected with a LivingRoomImButtonView. That rebinds
    // publicMessageView to the message view inside it, so later updateLayout calls resize that one
    // instead. The given view must contain R.id.public_message_view.
    public void bindPublicMessageView(View rootView) {
        publicMessageView = rootView.findViewById(R.id.public_message_view);
        publicMessageView.setOnSenderClickListener(senderClickListener);
        publicMessageView.setOnShareClickListener(shareClickListener);
    }

    private void toggleCharm(boolean isOpen, View view) {
        // The button stays disabled until the request ends, so repeated taps cannot send requests
        // that overlap. Both the success and the error consumer turn it back on.
        view.setEnabled(false);
        addDisposable(
                AudioRoomApi.updateCharmCalculator2(isOpen).subscribe(new Consumer<TafResponse<UpdateCharmCalculatorRsp>>() {
                    @Override
                    public void accept(TafResponse<UpdateCharmCalculatorRsp> rsp) throws Exception {
                        if(rsp.isSuccess()){
                            // On success, opening shows a toast and the one-time charm guide, and
                            // closing only shows a toast. Both are tracked with result "1" or "0".
                            if(isOpen) {
                                ToastUtil.showShort(R.string.toast_open_charm);
                                showCharmDialogOnce();
                            } else {
                                ToastUtil.showShort(R.string.toast_close_charm);
                            }
                            TrackerManager.getInstance().onEvent(EventEnum.CHARM_COUNTER_CLICK, "result", isOpen? "1": "0");
                        } else {
                            // An unsuccessful response shows its code in a toast, and no tracking
                            // event is sent.
                            ToastUtil.showShort("Error:" + rsp.getCode());
                        }
                        view.setEnabled(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.setEnabled(true);
                    }
                })
        );
    }

    @Override
    public View instantiateItemView(ViewGroup container, int position) {
        // Page 0 is an empty view at full size with nothing bound to it.
        if(position == 0) {
            View pkPage = new View(getActivity());

            container.addView(pkPage, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return pkPage;

        } else if(position == 1) {
            // Inflated without attaching to the container, and added only after every widget has
            // been wired, at the end of this branch.
            View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.niko_audio_room_content_pager_item, container, false);

            rootLayout = rootView.findViewById(R.id.root_page_view);
            gameContainerView = rootView.findViewById(R.id.layout_game_content);

            bindPublicMessageView(rootView);

            // Created along with page 1. onDestroyView releases it, and showZilchGame and the
            // Zilch setting event also use it.
            bottomPanelMgr = new LivingRoomBottomPanelMgr(getActivity(), bottomPanelFrame);

            topContainer = rootView.findViewById(R.id.top_view_container);
            // The top container is always marked as the anchor's, unlike enterNoticeView, which
            // asks LivingRoomManager.
            topContainer.setIsAnchor(true);
            topContainer.setOnViewerItemClickListener(viewerItemClickListener);
            topContainer.setOnTopViewClickListener(topViewClickListener);

            bottomContainer = rootView.findViewById(R.id.bottom_panel_container);
            bottomContainer.setBottomContainerClickListener(new NikoAudioRoomBottomContainer.OnBottomContainerClickListener() {
                @Override
                public void onMuteToggled(boolean isMute) {
                    // The flag is inverted for the mic. For example, isMute true calls
                    // setMicOpen(false).
                    AnchorAudioRoomMgr.forbidPkSeatUsersOnJoin().setMicOpen(!isMute);
                }

                @Override
                public void onSendGiftClick() {
                    // The gift button opens the gift dialog with no seat info and seat index 1.
                    showSeatOperation(null, 1);
                }

                @Override
                public void onImButtonSelected(LivingRoomImButtonView view) {
                    bindPublicMessageView(view);
                }

                @Override
                public void onQueueItemClick(int index) {
                    // A second click within 1000 ms of the last one is ignored, so a double tap
                    // cannot stack dialogs.
                    if (RxClickUtils.isFastClick(1000)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_SEAT_INDEX", 0);

                    // Index 0 sets KEY_TYPE 1 and index 4 sets KEY_TYPE 2. Any other index opens
                    // the dialog with no KEY_TYPE, and the seat index is always 0.
                    if(index == 0) {
                        bundle.putInt("KEY_TYPE", 1);
                    } else if(index == 4) {
                        bundle.putInt("KEY_TYPE", 2);
                    }
                    NikoAudioViewerListAnchorDialog.newInstance(bundle).show(getFragmentManager(), NikoAudioViewerListAnchorDialog.class.getName());
                }

                @Override
                public void onMessageClick() {
                    checkGuestAndSend();

                    NikoTrackerManager.getInstance().onEvent(EventEnum.LIVING_ROOM_SEND_MESSAGE_CLICK, "character", "streamer", "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
                }

                @Override
                public void onGameCenterClick(String toastText, int scene) {

                }

                @Override
                public void onMenuClick(int menuId, int from, int type) {

                }

                @Override
                public void onPanelClosed() {
                    TrackerManager.getInstance().onEvent(EventEnum.VOICEROOM_EMOJI_CLICK, "from", "1");

                    // onEventComing reacts to event code 1029 by opening the Poko game dialog.
                    EventBusManager.post(new EventCenter<>(1029));
                }

                @Override
                public void onMuteViewToggled(final boolean isOpen, final View view) {
                    // Stops here when the activity is missing or finishing, because both the
                    // confirmation dialog and the toasts need a live activity.
                    if(getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    // Opening the counter calls toggleCharm right away. Closing it only does so on
                    // the positive button, and cancel or dismiss leave both the view and the
                    // counter state unchanged.
                    if(!isOpen) {
                        // Closing the charm counter asks for confirmation first
                        new CommonDialog(getActivity())
                                .setMessage(ResourceUtils.getString(BaseApp.getInstance(), R.string.desc_close_charm))
                                .setCanceledOnTouchOutside(true)
                                .setShowNegative(true)
                                .setNormalDialogListener(new CommonDialog.NormalDialogListener() {
                                    @Override
                                    public void onPositiveClick(View v) {
                                        toggleCharm(isOpen, view);
                                    }

                                    @Override
                                    public void onNegativeClick(View v) {

                                    }

                                    @Override
                                    public void onDismiss(int from) {

                                    }
                                })
                                .show();
                    } else {
                        toggleCharm(isOpen, view);
                    }
                }

                @Override
                public void onSpeakStateChanged(boolean isSpeaking) {

                }

                @Override
                public void onGameSwitchClick() {

                }

                @Override
                public void onRoomStateChanged() {

                }
            });

            queuePanel = bottomContainer.getNikoAudioRoomQueuePanel();

            enterNoticeView = rootView.findViewById(R.id.enter_notice_view);
            // The enter notice view is marked as the anchor's only when LivingRoomManager says
            // this is the user's own room.
            enterNoticeView.setIsAnchor(LivingRoomManager.getInstance().checkIsOwnRoom());

            paymentBarrageView = rootView.findViewById(R.id.layout_payment_barrage_anim);
            normalGiftView = rootView.findViewById(R.id.layout_normal_gift);
            fullScreenGiftView = rootView.findViewById(R.id.v_fullscreen_gift);
            bannerView = rootView.findViewById(R.id.layout_level_upgrade_broadcast);

            // All three gift and banner widgets are switched to audio room mode before they are
            // registered below.
            fullScreenGiftView.setAudioRoom(true);
            normalGiftView.setAudioRoom(true);
            bannerView.setAudioRoom(true);
            bannerView.setScenes(NikoLivingRoomBannerView.SCENES.AUDIO_ROOM_FOR_FUN);

            // These five widgets are registered and then created once. From then on they follow
            // onResume, onPause and onDestroyView through widgetLifecycleManager.
            widgetLifecycleManager.addWidget(normalGiftView);
            widgetLifecycleManager.addWidget(bannerView);
            widgetLifecycleManager.addWidget(enterNoticeView);
            widgetLifecycleManager.addWidget(fullScreenGiftView);
            widgetLifecycleManager.addWidget(paymentBarrageView);
            widgetLifecycleManager.onCreate();
            initGiftViews();
            LiveRoomBannerView liveRoomBannerView = rootView.findViewById(R.id.live_room_banner);
            liveRoomBannerView.setListener(new LiveRoomBannerView.Listener() {
                @Override
                public void onRecomClick(CommonRecom commonRecom) {
                    // A recommendation opens a web dialog only when it has a non-empty redirect
                    // URL. It uses anchorId and -1 as the last argument.
                    if(commonRecom != null && !TextUtils.isEmpty(commonRecom.redirectUrl)) {
                        LivingRoomUtil.showWebDialog(getChildFragmentManager(), anchorId, commonRecom.redirectUrl, -1);
                    }
                }
            });
            container.addView(rootView);
            return rootView;
        } else {
            // Every position other than 0 and 1 (with getPageCount set to 3, that is 2) gets a
            // public gift view added straight to the container.
            NikoLivingRoomPublicGiftView publicGiftView = new NikoLivingRoomPublicGiftView(getContext());
            container.addView(publicGiftView);
            return publicGiftView;
        }
    }

    protected void showCharmDialogOnce() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The FIRST_CHARM flag is stored before the dialog is shown. The guide therefore appears
        // once for as long as the KV store keeps that flag, even if the dialog is closed at once.
        boolean showedGuide = KVUtils.getBoolean("FIRST_CHARM", false);
        if (!showedGuide) {
            KVUtils.putBoolean("FIRST_CHARM", true);
            DialogUtil.showCharmInfoDialog(getActivity());
        }
    }

    protected void setOverlayVisibility(boolean visible, int page) {
        overlayFrame.setVisibility(visible ? View.VISIBLE: View.GONE);
    }

    @Override
    protected void onEventComing(EventCenter center) {
        super.onEventComing(center);
        // Code 1029 is the event that onPanelClosed posts, so closing the bottom panel opens the
        // Poko game dialog.
        if(center.getEventCode() == 1029) {
            showPokoGameDialog();
        }
    }

    private void showGameDialog() {
        // Reuses the dialog found by its class-name tag or creates a new one, then shows it and
        // sends a tracking event.
        NikoLivingRoomGameDialog gameDialog = (NikoLivingRoomGameDialog) getChildFragmentManager().findFragmentByTag(NikoLivingRoomGameDialog.class.getName());
        if (gameDialog == null) {
            gameDialog = NikoLivingRoomGameDialog.newInstance();
        }
        gameDialog.show(getChildFragmentManager(), NikoLivingRoomGameDialog.class.getName());
        NikoTrackerManager.getInstance().onEvent(EventEnum.GAME_PANEL_SET);
    }

    private void showPokoGameDialog() {
        PokoLivingRoomGameDialog gameDialog = (PokoLivingRoomGameDialog) getChildFragmentManager().findFragmentByTag(PokoLivingRoomGameDialog.class.getName());
        if(gameDialog == null) {
            gameDialog = PokoLivingRoomGameDialog.newInstance();
        }
        // The isAdded check stops a repeated event from adding the same dialog twice. Showing
        // while allowing state loss lets it open after the state has been saved.
        if (!gameDialog.isAdded()) {
            gameDialog.showAllowingStateLoss(getChildFragmentManager(), PokoLivingRoomGameDialog.class.getName());
        }
    }

    @Override
    public void onMcUserAdded(McUser user) {
        LogUtils.d("onUserJoinWaitingList size=" + AnchorAudioRoomMgr.forbidPkSeatUsersOnJoin().getWaitingUsers().size());
        // Any user added to the waiting list sets the queue panel to state 4, whatever the list
        // size is.
        queuePanel.updateState(4);
    }

    @Override
    public void onMcUserRemoved(McUser user) {
        int size = AnchorAudioRoomMgr.forbidPkSeatUsersOnJoin().getWaitingUsers().size();
        LogUtils.d("onUserLeaveWaitingList size=" + size);

        // The size is read after the removal. For example, removing the last waiting user leaves
        // size 0, which gives state 0. With users still waiting it stays at 4.
        queuePanel.updateState(size < 1 ? 0 : 4);
    }

    @Override
    public void onMcResponse(boolean userAgree, NoticeMcResponse response) {
        // Only a refusal gives feedback here. An accepted invite shows nothing in this fragment.
        if(!userAgree) {
            ToastUtil.showShort(R.string.niko_user_refuse_audio_invite);
        }
    }

    @Override
    public void onMcRequestTimeout() {
        ToastUtil.showShort(R.string.niko_audio_invite_timeout);
    }

    public void showSeatOperation(SeatInfo localSeatInfo, int seatIndex) {
        // Passes the seat info, which may be null, and the seat index to UIUtil.showGiftDialog
        // with its last flag set to false.
        UIUtil.showGiftDialog(getChildFragmentManager(), localSeatInfo, seatIndex, false);
    }

    // Opens the same dialog as a queue click at index 0: seat index 0 with KEY_TYPE 1.
    public void showViewerListDialog() {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_SEAT_INDEX", 0);
        bundle.putInt("KEY_TYPE", 1);
        NikoAudioViewerListAnchorDialog.newInstance(bundle).show(getFragmentManager(), NikoAudioViewerListAnchorDialog.class.getName());
    }

    @Override
    public void onLiveStopped() {
        // Does nothing once the fragment has no context, activity or fragment manager, because
        // every step below needs them.
        if(getContext() == null || getActivity() == null || getFragmentManager() == null) {
            return;
        }
        FragmentManager manager = getFragmentManager();

        // A PK fragment already found under this tag makes the call a no-op, so only one PK
        // container is ever added.
        if(manager.findFragmentByTag(NikoAudioPkContentFragment.class.getSimpleName()) != null) {
            return;
        }

        pkContainer = new FrameLayout(getContext());

        // The new container gets its hash code as its view id, so that the replace call below can
        // find it in rootLayout.
        int fragmentId = pkContainer.hashCode();
        pkContainer.setId(fragmentId);

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int[] location = new int[2];
        rootLayout.getLocationOnScreen(location);
        // The seat area height sets the container's top margin and is also passed to the PK
        // fragment.
        params.topMargin = layoutSizeHelper.getSeatAreaHeight();

        // Place the PK container below the enter notice view
        int index = rootLayout.indexOfChild(enterNoticeView);
        // indexOfChild returns -1 when enterNoticeView is not in rootLayout, and addView then
        // appends at the end. Otherwise the container goes in at that index, ahead of the notice
        // view in child order.
        index = Math.max(-1, index);
        rootLayout.addView(pkContainer, index, params);

        FragmentTransaction fragmentTransaction = manager.beginTransaction();

        fragmentTransaction.replace(fragmentId, NikoAudioPkContentFragment.newInstance(params.topMargin), NikoAudioPkContentFragment.class.getSimpleName());
        // The commit runs at once, so the tag lookup above finds the fragment on the next call,
        // and the container id already resolves because the view was added first.
        fragmentTransaction.commitNowAllowingStateLoss();

        // Switches the layout to page type 2, which applies now if resumed and otherwise on the
        // next onResume.
        setPageType(2);

    }

    @Override
    public void onLiveReset() {
        FragmentManager manager = getFragmentManager();
        if(manager != null) {
            Fragment fragment = manager.findFragmentByTag(NikoAudioPkContentFragment.class.getSimpleName());
            if(fragment != null) {
                // The fragment is removed with an async commit that allows state loss. The
                // container view is then removed and nulled, so the next onLiveStopped builds a
                // new one.
                manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
        if(pkContainer != null) {
            rootLayout.removeView(pkContainer);
            pkContainer = null;
        }
        // Goes back to page type 0 even when no PK container was shown.
        setPageType(0);
    }
    // Opens the viewer list with the anchor flag set, then sends two tracking events with the same
    // parameters. The "from" value comes from CacheManager.greetInterval.
    private NikoAudioRoomTopContainer.OnTopViewClickListener topViewClickListener = new NikoAudioRoomTopContainer.OnTopViewClickListener() {
        @Override
        public void onTopViewClick() {
            Bundle bundle = new Bundle();
            bundle.putLong("room_id", roomId);
            bundle.putLong("anchor_id", anchorId);
            bundle.putString("anchor_name", anchorName);
            bundle.putString("anchor_head", anchorHead);
            bundle.putBoolean("is_anchor", true);

            showFragmentDialog(NikoViewerListDialog.class, bundle);
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_ADIENCELIST_CLICK,
                    "from", String.valueOf(CacheManager.greetInterval),
                    "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()),
                    "roominfo", LivingRoomManager.getInstance().getLivingModeReport());

            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_ROOM_AUDIENCE_LIST_CLICK,
                    "from", String.valueOf(CacheManager.greetInterval),
                    "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()),
                    "roominfo", LivingRoomManager.getInstance().getLivingModeReport());
        }
    };

    public void setPageType(int type) {
        // Repeating the same type does nothing. A new type is applied at once only while resumed,
        // and otherwise onResume applies it.
        if(pageType != type) {
            pageType = type;

            if(isResumed()) {
                updateLayout();
            }

        }
    }

    public void showZilchGame() {
        // Hands bottomPanelMgr to Zilch, so it needs page 1 to have been built.
        Zilch.prepareBottomPanel(bottomPanelMgr);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowZilchRuleEvent(ShowZilchRuleEvent event) {
        if(isResumed()) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowZilchSettingEvent(ShowZilchSettingEvent event) {
        // Only while resumed, it first dismisses the "zilch_rule" panel and then opens the Zilch
        // setting dialog.
        if(isResumed()) {
            bottomPanelMgr.dismissPanel("zilch_rule");
            ZilchSettingDialog.showDialog(getFragmentManager());
        }
    }

    @Override
    public void onAudioPkStop(NoticeAudioPkStop noticeAudioPkStop) {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        // Only type 0x41 is handled, and every other event type is ignored.
        switch (event.type){
            case 0x41:
                // Opens the gift dialog with seat index 3 after a 200 ms delay on the main thread.
                // The isAdded check covers the fragment being detached during that delay.
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        if(!NikoAnchorLiveContentFragmentAudio.this.isAdded()) {
                            return;
                        }
                        showSeatOperation(null, 3);
                    }
                }, 200, TimeUnit.MILLISECONDS);
                break;
        }
    }
}
