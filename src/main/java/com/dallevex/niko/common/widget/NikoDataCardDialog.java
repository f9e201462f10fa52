/*
 * Shows a user's profile card as a full-screen dialog inside a living room and lets the viewer act
 * on that user. onCreate reads the arguments written by the newInstance factories. onCreateView
 * wires the views, registers audio-room listeners, draws the seat-management panel and starts the
 * noble lookup. onActivityCreated asks NikoDataCardPresenter for the user data, which comes back
 * through the INikoDataCardView callbacks (showUserData, follow and report results). Clicks are
 * routed through onClick to follow, gift, seat, mic, kick, report, admin and noble actions, chosen
 * by the viewer's role and the audio-room seat state. onDestroyView removes the listeners and
 * detaches the gift-position presenter, and onDestroy unregisters from the event bus.
 */
package com.dallevex.niko.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.FixedLinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.GetUserLocateInfoRsp;
import com.duowan.Show.UserActivityPrivilegeUtil;
import com.duowan.ark.util.KLog;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.reflect.TypeToken;
import com.dallevex.niko.bean.BitmapHolder;
import com.dallevex.niko.broadcast.activity.NikoBroadcastGroupActivity;
import com.dallevex.niko.common.event.NikoImReportSuccessEvent;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.common.widget.adapter.NikoReportAdapter;
import com.dallevex.niko.homepage.util.NumberConvertUtil;
import com.dallevex.niko.livingroom.bean.ReportReasonBean;
import com.dallevex.niko.livingroom.event.LivingRoomManageResultEvent;
import com.dallevex.niko.livingroom.event.NikoLivingRoomFollowEvent;
import com.dallevex.niko.livingroom.manager.FamliyCrestManager;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.AudioRoomApiHelper;
import com.dallevex.niko.livingroom.manager.audio_room.AudioRoomEventHelper;
import com.dallevex.niko.livingroom.manager.audio_room.base.BaseAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.audio_room.listener.SimpleAudioRoomEventListener;
import com.dallevex.niko.livingroom.presenter.impl.NikoDataCardPresenter;
import com.dallevex.niko.livingroom.presenter.impl.NikoRoomManagePresenter;
import com.dallevex.niko.livingroom.utils.LivingRoomPreMedalHolder;
import com.dallevex.niko.livingroom.utils.LivingRoomReportEventUtil;
import com.dallevex.niko.livingroom.utils.OnMicEventHelper;
import com.dallevex.niko.livingroom.utils.ShareUtil;
import com.dallevex.niko.livingroom.view.INikoDataCardView;
import com.dallevex.niko.livingroom.widget.giftdialog.INikoGiftPositionCardView;
import com.dallevex.niko.livingroom.widget.giftdialog.NikoGiftPositionCardPresenter;
import com.dallevex.niko.usersystem.bean.NikoAnchorFollowInfoBean;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.UserPrefUtils;
import com.dallevex.omhcg.hcg.CheckUserMessageStateRsp;
import com.dallevex.omhcg.hcg.GetUserNobleInfoRsp;
import com.dallevex.omhcg.hcg.InvitaUpMcRsp;
import com.dallevex.omhcg.hcg.JoinUser;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.McUser;
import com.dallevex.omhcg.hcg.RoomListUserInfo;
import com.dallevex.omhcg.hcg.UserActivityPrivilege;
import com.dallevex.omhcg.hcg.UserDataRsp;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.model.entity.NobleLevelConfig;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.CustomerServiceActivity;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.ui.web.PayWebActivity;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.AvatarViewWithFrame;
import com.dallevex.omhcg.view.util.DialogUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.http.udb.bean.PrivilegeResBean;
import huya.com.libcommon.loading.INikoStateViewHelper;
import huya.com.libcommon.loading.NikoStateViewHelper;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.GsonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.widget.MarqueeTextView;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One fragment serves as the view for two presenters: the base-class presenter (mPresenter, built
 * by newPresenter) and a NikoGiftPositionCardPresenter made in initViews. It also handles clicks
 * for all of its buttons through onClick.
 */
public class NikoDataCardDialog extends NikoBaseDialogFragment implements View.OnClickListener, INikoDataCardView, INikoGiftPositionCardView {

    public static final String USER_ID_KEY = "user_id_key";
    public static final String USER_NOBLE_KEY = "user_noble_key";

    private static final String TAG = NikoDataCardDialog.class.getName();

    /**
     * Argument keys shared by both newInstance factories and onCreate. A renamed key has to change
     * in all three places, or onCreate falls back to that key's defaults.
     */
    private static final String ANCHOR_ID_KEY = "anchorId";
    private static final String NOBLE_LEVEL_KEY = "noble_level";
    private static final String FROM_KEY = "from";
    private static final String REPORT_TYPE_KEY = "report_type";
    private static final String IS_SHOW_IM_BTN_KEY = "is_show_im_btn";
    private static final String IM_HALF_SCREEN_KEY = "im_half_screen";
    private static final String REPORT_CHAT_CONTENT_KEY = "report_chat_content";
    private static final String LIVE_TYPE_KEY = "live_type";

    /**
     * Root of the inflated layout. A click on it dismisses the card, so tapping outside the
     * content closes the dialog.
     */
    private View rootView;
    /**
     * Target of the loading overlay and content object of the state-view helper. showUserData
     * makes it visible once valid data arrives.
     */
    private View contentPanel;

    private AvatarViewWithFrame avatarView;
    private MarqueeTextView nameText;
    private TextView idText;
    private LinearLayout followButton;
    private TextView followText;
    private ImageView followIcon;
    private TextView topText;

    private TextView reportButton;
    private View sendGiftButton;

    private View managerView;
    private View seatView;
    private View forbidChatView;
    private View kickOutView;
    private View micView;

    private TextView seatText;
    private TextView forbidChatText;
    private TextView micText;
    /**
     * Cached seat state of the card's user. refreshSeatButtons and startAnimation recompute
     * isOnSeat and isMicOn. isForbidChat changes only from the server check in refreshSeatButtons
     * and from LivingRoomManageResultEvent. onClick reads all three to pick the action.
     */
    private boolean isOnSeat,isMicOn,isForbidChat;
    /**
     * Udb id of the user shown on the card, not necessarily the room anchor. It is compared with
     * UserManager.getUdbUserId() wherever the code checks whether the viewer is looking at their
     * own card.
     */
    private long anchorId;
    private String from;
    /**
     * Both factories fill this from getReportType, so cards built by them hold 1 when the user is
     * the room anchor and 3 otherwise. buildReportReasons and isImReportType also handle 2, 4, 5
     * and 6.
     */
    private int reportType;
    private int liveType;
    /**
     * updateFollowButton and onFollowClick treat 1 and 3 as followed, with 3 drawn with the
     * mutual-follow icon. Any other value is shown as not followed.
     */
    private int followStatus;
    private boolean isImHalfScreen ;
    private String reportChatContent;
    private ArrayList<UserActivityPrivilege> privileges;
    /**
     * Set in onAttach, either from a host that implements Listener or from
     * NikoBroadcastGroupActivity's live fragment. Cleared in onDetach.
     */
    private Listener listener;
    private boolean isAnchor;
    /**
     * Built on the first showReportDialog call and reused afterwards. It keeps the reason list
     * passed on that first call. onDestroyView dismisses it if it is still showing.
     */
    private NikoReportDialog reportDialog;
    private OnFollowClickListener followClickListener;
    /**
     * True when LivingRoomManager says the viewer owns the room. It turns the report button into a
     * group-manager entry and changes the onClick report branch.
     */
    private boolean isStreamer;
    /**
     * False only when a logged-in viewer is looking at their own card. updateFollowVisibility
     * hides the follow button in that case.
     */
    private boolean canFollow;
    private boolean hasFollowFlagA, hasFollowFlagB = false;
    /**
     * Latest response handed to showUserData. onClick does nothing while it is null, so no button
     * acts before the first load.
     */
    private UserDataRsp userDataRsp;

    private AppCompatImageView nobleTopBg;
    private AppCompatImageView nobleCenterBg;
    private AppCompatImageView nobleLevelIcon;
    private AppCompatTextView payNobleButton;
    private TextView locationText;
    private TextView likeText;
    private TextView contributionText;
    private TextView charmText;
    /**
     * Starts as the noble level from the arguments. loadNobleInfo may replace it with the fetched
     * maximum level. refreshSeatButtons passes it to isNobleAllowed to decide whether seat and
     * kick controls appear.
     */
    private int nobleLevel;

    /**
     * Kept in fields so onDestroyView can remove the same listener instance from the same manager.
     * Both are set before initViews runs: the manager in onCreate and the listener inside
     * initViews.
     */
    SimpleAudioRoomEventListener audioRoomEventListener;
    BaseAudioRoomMgr audioRoomMgr;

    /**
     * Registered in initViews and removed in onDestroyView, alongside audioRoomEventListener.
     */
    private SimpleAudioRoomEventListener audioRoomListener = new SimpleAudioRoomEventListener() {
        @Override
        public void onSeatUpdated(SeatInfo info) {
            if (info != null && info.mcUser != null) {
                long uid = info.mcUser.lUid;
                long currentAnchorId = NikoDataCardDialog.this.anchorId;
            }
        }

        @Override
        public void onSeatLocked(SeatInfo info) {
            if (info != null && info.mcUser != null) {
                long uid = info.mcUser.lUid;
                long currentAnchorId = NikoDataCardDialog.this.anchorId;
            }
        }
    };

    /**
     * Created and attached in initViews, detached in onDestroyView. It carries out mic forbid,
     * timed PK-seat forbid and kick requests for seated users.
     */
    NikoGiftPositionCardPresenter giftPositionPresenter;

    /**
     * Last message-state response from the forbid-chat check in refreshSeatButtons.
     */
    CheckUserMessageStateRsp checkStateRsp;

    /**
     * Goes through newPresenter so a subclass can supply another NikoDataCardPresenter. Every
     * presenter call in this class casts mPresenter to that type.
     */
    @Override
    protected AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Builds a card from a room-list entry with fixed defaults: no chat content to report, IM
     * button flag on, half-screen flag on, live type 0, and the noble level taken from the entry's
     * VIP level.
     */
    public static NikoDataCardDialog newInstance(RoomListUserInfo userInfo, String from) {
        NikoDataCardDialog dialog = new NikoDataCardDialog();
        Bundle bundle = new Bundle();
        bundle.putLong(ANCHOR_ID_KEY, userInfo.lUserId);
        bundle.putString(FROM_KEY, from);
        bundle.putString(REPORT_CHAT_CONTENT_KEY, "");
        bundle.putInt(REPORT_TYPE_KEY, NikoDataCardDialog.getReportType(userInfo.lUserId));
        bundle.putBoolean(IS_SHOW_IM_BTN_KEY, true);
        bundle.putBoolean(IM_HALF_SCREEN_KEY, true);
        bundle.putInt(LIVE_TYPE_KEY, 0);
        bundle.putInt(NOBLE_LEVEL_KEY, userInfo.getIVipLev());
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Full-argument factory. The report type is still computed by getReportType from userId,
     * exactly as in the other factory.
     */
    public static NikoDataCardDialog newInstance(long userId, String from, int reportType, String reportChatContent, boolean isShowImBtn, boolean isImHalfScreen, int liveType, int nobleLevel) {
        NikoDataCardDialog dialog = new NikoDataCardDialog();
        Bundle bundle = new Bundle();
        bundle.putLong(ANCHOR_ID_KEY, userId);
        bundle.putString(FROM_KEY, from);
        bundle.putString(REPORT_CHAT_CONTENT_KEY, reportChatContent);
        bundle.putInt(REPORT_TYPE_KEY, NikoDataCardDialog.getReportType(userId));
        bundle.putBoolean(IS_SHOW_IM_BTN_KEY, isShowImBtn);
        bundle.putBoolean(IM_HALF_SCREEN_KEY, isImHalfScreen);
        bundle.putInt(LIVE_TYPE_KEY, liveType);
        bundle.putInt(NOBLE_LEVEL_KEY, nobleLevel);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Resolves the Listener from the host. A host that implements Listener wins; otherwise a
     * NikoBroadcastGroupActivity host supplies its live fragment; any other host leaves listener
     * null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            this.listener = (Listener) context;
        } else if (context instanceof NikoBroadcastGroupActivity) {
            listener = ((NikoBroadcastGroupActivity) context).getLiveFragment();
        }
    }

    /**
     * Runs before onCreateView. anchorId, isStreamer and audioRoomMgr must be set here because
     * initViews reads them at once. Missing arguments throw IllegalArgumentException instead of
     * building an empty card.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);

        Bundle bundle = getArguments();
        if (bundle == null) {
            throw new IllegalArgumentException("The arguments must be not null !");
        }
        anchorId = bundle.getLong(ANCHOR_ID_KEY);
        from = bundle.getString(FROM_KEY);
        reportChatContent = bundle.getString(REPORT_CHAT_CONTENT_KEY);
        reportType = bundle.getInt(REPORT_TYPE_KEY, 0);
        liveType = bundle.getInt(LIVE_TYPE_KEY, 0);
        isImHalfScreen = bundle.getBoolean(IM_HALF_SCREEN_KEY, false);
        nobleLevel = bundle.getInt(NOBLE_LEVEL_KEY);
        // Ownership here comes from checkIsOwnRoom. refreshSeatButtons computes its own isOwnRoom
        // by comparing the room id with the user id, so the two checks are separate calls.
        isStreamer = LivingRoomManager.getInstance().checkIsOwnRoom();
        // The same manager accessor is used by showDownMicDialog, so both act on the same
        // audio-room manager.
        this.audioRoomMgr = AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin();
    }

    /**
     * Re-reads the card user's mic seat. The mic counts as on only when the user has a seat whose
     * index is not forbidden to speak. Then it reports the state, with role "host" when the viewer
     * owns the room and "admin" otherwise, and redraws the mic button.
     */
    @Override
    public void startAnimation() {
        LogUtils.tag(TAG).d("onForbiddenMic");

        SeatInfo info = audioRoomMgr.getMicSeatByUid(anchorId);
        isOnSeat = audioRoomMgr.isUidOnMic(anchorId);
        isMicOn = info != null && !audioRoomMgr.isSeatForbidSpeak(info.index);

        TrackerManager.getInstance().onEvent(EventEnum.USERDATA_ADMINISTER_MIC, "res", (isMicOn? "1":"0"), "from", "profilecard", "role", (isStreamer?"host":"admin"), "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
        updateMicText();
    }

    /**
     * Redraws the forbid-chat button from the PK seat state: forbidden only when the user holds a
     * PK seat marked forbidden. isForbidChat is left unchanged, so the next forbid click still
     * follows the old flag.
     */
    @Override
    public void stopAnimation() {
        SeatInfo bySeatInfo = audioRoomMgr.findPkSeatByUid(anchorId);
        updateForbidChatText(bySeatInfo != null && audioRoomMgr.isPkSeatForbidden(bySeatInfo.index));
    }

    /**
     * initViews must run before bindClickListeners, because it assigns the view fields that
     * bindClickListeners dereferences.
     */
    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.niko_data_card_dialog_new, container, false);
        initViews();
        bindClickListeners();
        return rootView;
    }

    /**
     * Only the follow, gift, report, avatar, pay-noble and root listeners are set here. Seat,
     * forbid-chat, kick and mic listeners are attached inside initViews.
     */
    private void bindClickListeners() {
        followButton.setOnClickListener(this);
        rootView.setOnClickListener(this);
        sendGiftButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        payNobleButton.setOnClickListener(this);
    }

    /**
     * Looks up the views, then sets up in order: the seat listener, the first seat-panel render,
     * report-button mode, fonts, the gift-position presenter, show tracking and the async noble
     * lookup. The seat panel is drawn before reportButton is looked up; refreshSeatButtons does
     * not touch that view.
     */
    @SuppressLint("CheckResult")
    private void initViews() {
        nobleTopBg = rootView.findViewById(R.id.iv_noble_top_bg);
        nobleCenterBg = rootView.findViewById(R.id.iv_noble_center_bg);
        nobleLevelIcon = rootView.findViewById(R.id.iv_noble_level_center_icon);
        payNobleButton = rootView.findViewById(R.id.tv_pay_nobleman);

        contentPanel = rootView.findViewById(R.id.rl_content_panel);

        avatarView = rootView.findViewById(R.id.iv_avatar);
        nameText = rootView.findViewById(R.id.tv_name);
        // The id text view resolves through another module's R class, unlike its neighbours.
        idText = rootView.findViewById(com.dallevex.pokogame.R.id.tv_id);
        locationText = rootView.findViewById(R.id.tv_location);

        followButton = rootView.findViewById(R.id.btn_follow);
        likeText = rootView.findViewById(R.id.tv_like);
        contributionText = rootView.findViewById(R.id.tv_contribution);
        charmText = rootView.findViewById(R.id.tv_charm);
        followText = rootView.findViewById(R.id.tv_follow);
        followIcon = rootView.findViewById(R.id.iv_follow);
        topText = rootView.findViewById(R.id.tv_top);

        sendGiftButton = rootView.findViewById(R.id.btn_send_gift);

        managerView = rootView.findViewById(R.id.view_manager);
        seatView = rootView.findViewById(R.id.v_seat);
        forbidChatView = rootView.findViewById(R.id.v_forbid_chat);
        kickOutView = rootView.findViewById(R.id.v_kick_out);
        micView = rootView.findViewById(R.id.v_mic);

        seatText = rootView.findViewById(R.id.tv_seat);
        forbidChatText = rootView.findViewById(R.id.tv_forbid_chat);
        micText = rootView.findViewById(R.id.tv_mic);

        // A LinkMovementMethod lets link spans in topText react to touches; without it clickable
        // spans in that text would be inert.
        topText.setMovementMethod(FixedLinkMovementMethod.getSingleton());
        idText.setOnClickListener(NikoDataCardDialog::copyIdFromTag);
        // Any seat update or lock re-renders the panel. It passes false so these frequent
        // callbacks never repeat the server forbid-chat query.
        this.audioRoomMgr.addEventListener(this.audioRoomEventListener = new SimpleAudioRoomEventListener() {
            @Override
            public void onSeatUpdated(SeatInfo info) {
                refreshSeatButtons(false);
            }

            @Override
            public void onSeatLocked(SeatInfo info) {
                refreshSeatButtons(false);
            }
        });

        // The initial render is the only call that passes true, so the forbid-chat state is
        // fetched from the server once per view creation, and only when the panel ends up in the
        // off-seat management case.
        refreshSeatButtons(true);
        seatView.setOnClickListener(this);
        forbidChatView.setOnClickListener(this);
        kickOutView.setOnClickListener(this);
        micView.setOnClickListener(this);

        reportButton = rootView.findViewById(R.id.btn_report);

        // The report entry is hidden on the viewer's own card. For a room owner viewing someone
        // else it becomes the group-manager button below, and onClick opens the admin/report
        // chooser for it.
        if (anchorId == UserManager.getUdbUserId()) {
            reportButton.setVisibility(View.GONE);
        } else {
            reportButton.setVisibility(View.VISIBLE);
        }

        if (isStreamer && anchorId != UserManager.getUdbUserId()) {
            reportButton.setVisibility(View.VISIBLE);
            reportButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_grey_setting, 0, 0);
            reportButton.setText(R.string.group_manager);
        }

        // The bold digit font is loaded from assets on every view creation and applied to the
        // three count fields filled by setNumberText.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/dinbold.ttf");
        charmText.setTypeface(typeface);
        contributionText.setTypeface(typeface);
        likeText.setTypeface(typeface);

        this.audioRoomMgr.addEventListener(this.audioRoomListener);
        giftPositionPresenter = new NikoGiftPositionCardPresenter();
        // Attaching here gives the gift-position presenter its view before any seat or mic click
        // can use it.
        giftPositionPresenter.attachView(this);

        // The operator label depends on the viewer's role, checked in this order: room owner,
        // linked audience member, admin, anyone else. The first match wins, so an owner who is
        // also an admin is reported as owner.
        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_HALF_CRAD_SHOW, "operator", "房主", "from", from, "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
        } else if (LivingRoomManager.getInstance().isAudienceLinked(UserManager.getUdbUserId())) {
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_HALF_CRAD_SHOW, "operator", "麦上嘉宾", "from", from, "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
        } else if (LivingRoomManager.getInstance().isAdminUser(UserManager.getUdbUserId())) {
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_HALF_CRAD_SHOW, "operator", "管理", "from", from, "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
        } else {
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_HALF_CRAD_SHOW, "operator", "观众", "from", from, "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
        }
        loadNobleInfo();
    }

    /**
     * Copies the id stored in the view's tag by showUserData. Before the data loads the tag is not
     * a String, so the click does nothing. An empty id string is ignored as well.
     */
    private static void copyIdFromTag(View view) {
        Object tag = view.getTag();
        if (tag instanceof String) {
            String idStr = (String) tag;
            if (TextUtils.isEmpty(idStr)) return;
            ShareUtil.copyToClipboard(idStr);
            ToastUtil.showShort(R.string.niko_copy_id_tips);
            NikoTrackerManager.getInstance().onEvent(EventEnum.USR_CLICK_IDCOPY, "where", "userdetails", "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
        }
    }

    /**
     * Finds the noble card art inside the user's activity privileges. Each non-null privilege of
     * type 13 has its picture field parsed into a resource list, and the first resource's url is
     * parsed into a rule bean. The loop does not stop early, so the last type-13 privilege with
     * resources decides. Top and centre backgrounds are then shown or hidden independently,
     * depending on whether their url is non-empty.
     */
    private void updateNobleCard(UserDataRsp userDataRsp) {
        String cardUrl = null;
        String cardBgUrl = null;
        NobleLevelConfig.NobleRightRuleBean nobleRightRuleBean = null;
        if (userDataRsp.vUserActivityPrivilegeList != null) {
            for (UserActivityPrivilege privilege : userDataRsp.vUserActivityPrivilegeList) {
                if (privilege == null) continue;
                if (privilege.iTypeId == 13 ) {

                    List<PrivilegeResBean> privileges = UserActivityPrivilegeUtil.getPrivilegeResList(privilege.sPicUrl);

                    if (!CollectionUtils.isEmpty(privileges)) {
                        // Only the first resource entry of a matching privilege is used; any
                        // further entries are ignored.
                        nobleRightRuleBean = UserActivityPrivilegeUtil.getNobleRightRuleBean(privileges.get(0).getUrl());
                    }
                }
            }
        }

        if (nobleRightRuleBean != null) {
            cardUrl = nobleRightRuleBean.getCardUrl();
            cardBgUrl = nobleRightRuleBean.getCardBgUrl();
        }

        LogUtils.tag(TAG).d("cardUrl =" + cardUrl + ",cardBgUrl=" + cardBgUrl);

        if (!TextUtils.isEmpty(cardUrl)) {
            nobleTopBg.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImage(nobleTopBg, cardUrl);
        } else {
            nobleTopBg.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(cardBgUrl)) {
            nobleCenterBg.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImage(nobleCenterBg, cardBgUrl);
        } else {
            nobleCenterBg.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the user's noble info asynchronously. Only a response with code 0 and non-null data
     * changes the UI. When the maximum level has a config, the pay button and level icon are
     * shown. A changed level triggers a seat-panel re-render only if it flips isNobleAllowed.
     * Example: argument level 0 is allowed; if the fetched level's rights contain 90 the result
     * flips to not allowed, the panel is redrawn, and a non-owner loses the seat and kick buttons.
     */
    private void loadNobleInfo() {
        NobleCenter.getInstance().fetchNobleInfoByUdbId(anchorId, new CustomObserver<TafResponse<GetUserNobleInfoRsp>>() {
            @Override
            public void handleResult(TafResponse<GetUserNobleInfoRsp> rsp) {
                GetUserNobleInfoRsp userNobleInfoRsp = rsp.getData();
                if (rsp.getCode() == 0 && userNobleInfoRsp != null) {
                    NobleLevelConfig maxLevelConfig = NobleCenter.getInstance().getLevelConfig(userNobleInfoRsp.getMaxNobleLevel());
                    if (maxLevelConfig != null) {
                        payNobleButton.setVisibility(View.VISIBLE);

                        GlideImageLoader.loadImage(nobleLevelIcon, maxLevelConfig.getIcon());
                        nobleLevelIcon.setVisibility(View.VISIBLE);

                        if (nobleLevel != maxLevelConfig.getLevel()) {
                            boolean shouldRefreshSeat = isNobleAllowed(nobleLevel) != isNobleAllowed(maxLevelConfig.getLevel());
                            nobleLevel = maxLevelConfig.getLevel();
                            if (shouldRefreshSeat) {
                                refreshSeatButtons(false);
                            }
                        }
                    } else {
                        nobleLevelIcon.setVisibility(View.GONE);
                        // Without a level config the pay button stays visible only on the viewer's
                        // own card.
                        payNobleButton.setVisibility(anchorId != UserManager.getUdbUserId() ? View.GONE : View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Applies a level config directly. With a right rule, all three noble images are shown and
     * loaded. A null config hides them. A config without a rule leaves the views as they were.
     */
    private void updateNobleViews(NobleLevelConfig config) {
        if (config != null) {
            NobleLevelConfig.NobleRightRuleBean rule = config.getNobleRightRule();
            if (rule != null) {
                showNobleViews();
                GlideImageLoader.loadImage(nobleTopBg, rule.getCardUrl());
                GlideImageLoader.loadImage(nobleCenterBg, rule.getCardBgUrl());
                GlideImageLoader.loadImage(nobleLevelIcon, config.getIcon());
            }
        } else {
            hideNobleViews();
        }
    }

    private void showNobleViews() {
        nobleTopBg.setVisibility(View.VISIBLE);
        nobleCenterBg.setVisibility(View.VISIBLE);
        nobleLevelIcon.setVisibility(View.VISIBLE);
    }

    private void hideNobleViews() {
        nobleTopBg.setVisibility(View.GONE);
        nobleCenterBg.setVisibility(View.GONE);
        nobleLevelIcon.setVisibility(View.GONE);
    }

    /**
     * Fills the location line. On the viewer's own card with personal location turned off, the
     * default label is shown. Otherwise the user's city is shown, or the default label when the
     * city is empty. Nothing changes when the response or its user info is null.
     */
    private void updateLocation(UserDataRsp userDataRsp) {
        if (userDataRsp == null || userDataRsp.userInfo == null) return;
        if (anchorId == UserManager.getUdbUserId() && UserPrefUtils.isShowLocationOfPersonal() == false) {
            locationText.setText(getResources().getText(R.string.lable_me_location_default));
        } else if (!StringUtil.isEmpty(userDataRsp.userInfo.locateCity)) {
            locationText.setText(userDataRsp.userInfo.locateCity);
        } else {
            locationText.setText(R.string.lable_me_location_default);
        }
    }


    /**
     * Report type 1 is used when the card's user is the current room's anchor and 3 for anyone
     * else. reportType 1 later loads reasons from the server, while 3 builds a local list.
     */
    public static int getReportType(long anchorId) {
        if (LivingRoomManager.getInstance().getAnchorId() == anchorId) {
            //主播
            return 1;
        } else {
            //观众举报
            return 3;
        }
    }

    /**
     * The base class places its loading state over the content panel. The panel is null until
     * onCreateView has run.
     */
    @Override
    protected View getLoadingTargetView() {
        return contentPanel;
    }

    /**
     * Handles a successful follow: stores and draws the new status, tracks FOLLOW_SUCCESS with
     * source 4, then reloads the card so counts and follow state come from the server.
     */
    @Override
    public void showRequestError(int status) {
        followStatus = status;
        updateFollowButton(followStatus);
        TrackerManager.getInstance().onEvent(EventEnum.FOLLOW_SUCCESS, "from", String.valueOf(4));
        ((NikoDataCardPresenter) mPresenter).loadUserCard(anchorId, false);
    }

    /**
     * Shows the follow-failed toast only when show is true. The card is reloaded in both cases, so
     * the button returns to the server's follow state.
     */
    @Override
    public void setCardProgress(boolean show) {
        if (show) {
            ToastUtil.showShort(R.string.follow_failed);
        }
        ((NikoDataCardPresenter) mPresenter).loadUserCard(anchorId, false);
    }

    /**
     * Handles a successful unfollow the same way as a follow, but tracks FOLLOW_CANCEL before
     * reloading the card.
     */
    @Override
    public void updateFollowState(int status) {
        followStatus = status;
        updateFollowButton(followStatus);
        TrackerManager.getInstance().onEvent(EventEnum.FOLLOW_CANCEL, "from", String.valueOf(4));
        ((NikoDataCardPresenter) mPresenter).loadUserCard(anchorId, false);
    }

    /**
     * Only shows the unfollow-failed toast; the follow button is not redrawn here.
     */
    @Override
    public void showCardLoading() {
        ToastUtil.showShort(R.string.unfollow_failed);
    }

    /**
     * isAnchor is only written to the follow-status log in updateFollowButton.
     */
    public void setAnchor(boolean anchor) {
        this.isAnchor = anchor;
    }

    /**
     * Draws one of three styles: followed (status 1), mutual follow (status 3, same colours,
     * different icon), or the yellow follow call-to-action for any other value such as 0. It calls
     * getResources, so the fragment must be attached.
     */
    private void updateFollowButton(int status) {
        KLog.info(TAG, "follow status:%d , isAnchor:%s", status, String.valueOf(isAnchor));

        if (status == 1) {
            followButton.setBackgroundResource(R.drawable.live_user_panel_followed);
            followIcon.setImageResource(R.drawable.niko_unfollow_btn);
            followText.setTextColor(getResources().getColor(R.color.color_D6D6CD));
            followText.setText(R.string.has_follow);
        } else if (status == 3) {
            followButton.setBackgroundResource(R.drawable.live_user_panel_followed);
            followIcon.setImageResource(R.drawable.niko_follow_eachother);
            followText.setTextColor(getResources().getColor(R.color.color_D6D6CD));
            followText.setText(R.string.has_follow);
        } else {
            followButton.setBackgroundResource(R.drawable.niko_btn_bg_hollow_selector);
            followIcon.setImageResource(R.drawable.niko_followed_btn_yellow);
            followText.setTextColor(getResources().getColor(R.color.color_FFE224));
            followText.setText(R.string.niko_follow1);
        }
    }

    /**
     * Renders a loaded user. It stores the response, requires non-null user info, then sets follow
     * state, avatar, gendered name, copyable id, medals, location, counts and noble card. Medal
     * bitmaps load off the main thread and are appended to topText when both are ready.
     */
    @SuppressLint("RxSubscribeOnError")
    @Override
    public void showUserData(UserDataRsp userDataRsp) {
        // Assigned before the null checks, so a response without user info is still stored even
        // though nothing is drawn from it.
        this.userDataRsp = userDataRsp;
        if (userDataRsp == null || userDataRsp.userInfo == null) return;
        contentPanel.setVisibility(View.VISIBLE);

        // The follow button is hidden only when a logged-in viewer opens their own card; a guest
        // viewer gets canFollow true.
        if (UserManager.isLogin() && userDataRsp.userInfo != null &&
                UserManager.getUdbUserId() == userDataRsp.userInfo.udbId) {
            canFollow = false;
        } else {
            canFollow = true;
        }
        updateFollowVisibility();

        followStatus = userDataRsp.isFollow;
        updateFollowButton(followStatus);

        avatarView.setAvatar(userDataRsp.userInfo.avatarUrl, R.drawable.user_profile_default, userDataRsp.userInfo.faceFrame, userDataRsp.userInfo.actFaceFrame);

        Drawable sex;
        // Sex value 2 selects the female icon; every other value, including unset, gets the male
        // icon.
        if (userDataRsp.userInfo.sex == 2) {
            sex = ContextCompat.getDrawable(getContext(), R.drawable.gender_female);
        } else {
            sex = ContextCompat.getDrawable(getContext(), R.drawable.gender_male);
        }
        // setCompoundDrawablesRelative uses the drawable's existing bounds, unlike the
        // WithIntrinsicBounds variant, so explicit bounds are needed or the icon draws at zero
        // size.
        sex.setBounds(0, 0, sex.getMinimumWidth(), sex.getMinimumHeight());
        nameText.setCompoundDrawablesRelative(null, null, sex, null);
        nameText.setText(userDataRsp.userInfo.nickName);

        String uid = getResources().getString(R.string.mine_center_id);
        idText.setText(String.format(uid, String.valueOf(userDataRsp.userInfo.uid)));
        // Stores the plain uid as the tag that copyIdFromTag puts on the clipboard, separate from
        // the formatted label text.
        idText.setTag(String.valueOf(userDataRsp.userInfo.uid));

        // topText is made visible only when the user has a family level icon; this method never
        // hides it.
        if(userDataRsp!=null
                && userDataRsp.userFamily != null && !StringUtil.isEmpty(userDataRsp.userFamily.levelIconUrl)){
            topText.setVisibility(View.VISIBLE);
        }
        // Each medal Single falls back to a holder with a null bitmap, both when there is no icon
        // and when loading fails. That way the zip below still emits and the other medal is not
        // lost.
        Single<BitmapHolder> familyMedalSingle = userDataRsp.userFamily != null && !StringUtils.isEmpty(userDataRsp.userFamily.levelIconUrl) ?
                FamliyCrestManager.getInstance().createCrestSingle(userDataRsp.userFamily)
                        .map(bitmap -> new BitmapHolder(bitmap))
                        .onErrorReturn(e -> new BitmapHolder(null)) :
                Single.just(new BitmapHolder(null));
        String socialIcon = null;
        if (userDataRsp.userInfo != null && userDataRsp.userInfo.liveGrade != null) {
            socialIcon = userDataRsp.userInfo.liveGrade.icon;
        }
        // The second medal comes from the user's live-grade icon. It follows the same rule: a
        // missing icon or a load error yields an empty holder.
        Single<BitmapHolder> nobleMedalSingle = !StringUtils.isEmpty(socialIcon) ? GlideImageLoader.loadBitmapSingle(socialIcon).map(bitmap -> new BitmapHolder(bitmap)).onErrorReturn(error -> new BitmapHolder(null)) : Single.just(new BitmapHolder(null));
        // Index 0 of the zipped array holds the family medal and index 1 the live-grade medal.
        // addDisposable ties the subscription to the fragment, so the result is not applied after
        // teardown.
        addDisposable(Single.zip(familyMedalSingle, nobleMedalSingle, (familyHolder, nobleHolder) -> new BitmapHolder[] {familyHolder, nobleHolder})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BitmapHolder[]>() {
                    @Override
                    public void accept(BitmapHolder[] medalHolders) throws Exception {
                        new LivingRoomPreMedalHolder()
                                .setShowOwner(false)
                                .setFamilyBitmap(medalHolders[0].bitmap)
                                .setNobleBitmap(medalHolders[1].bitmap)
                                .setTargetView(topText)
                                .appendMedals(userDataRsp.userInfo.udbId, null);
                    }
                }));

        updateLocation(userDataRsp);

        setNumberText(likeText, userDataRsp.lFansCount);
        setNumberText(contributionText, userDataRsp.consumeValue);
        setNumberText(charmText, userDataRsp.acceptValue);
        updateNobleCard(userDataRsp);
    }

    /**
     * Values below 1000 are shown as formatted. At 1000 and above, every character but the last is
     * drawn at 20dp and the last at 14dp. Example: a formatted text of four characters has
     * characters 0–2 at 20dp and character 3 at 14dp.
     */
    private void setNumberText(TextView textView, double value) {
        String number = NumberConvertUtil.formatDouble(value);
        if (value < 1000) {
            textView.setText(number);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(number);
            builder.setSpan(new AbsoluteSizeSpan(20, true), 0, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(14, true), builder.length() - 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        }
    }

    /**
     * Handles a successful report. Ids -900004 and -900005 post NikoImReportSuccessEvent for the
     * user instead of a toast. Then one tracking event is sent per reason. IM report types 4, 5
     * and 6 use IM_DETAIL_REPORT; other types use ANCHOR_LIVING_ROOM_REPORT, where any positive
     * server id is reported by its number. Ids not listed for a category send no event.
     */
    @Override
    public void showReportReason(ReportReasonBean reason) {
        if (getActivity() == null) return;

        if (reason.getId() == -900004 || reason.getId() == -900005) {
            EventBusManager.post(new NikoImReportSuccessEvent(anchorId));
        } else {
            ToastUtil.showShort(R.string.user_report_success);
        }
        if (isImReportType(reportType)) {
            if (reason.getId() == -900004) {
                NikoTrackerManager.getInstance().onEvent(EventEnum.IM_DETAIL_REPORT,
                        "reason", "improper chats",
                        "result", "success");
            } else if (reason.getId() == -900002) {
                NikoTrackerManager.getInstance().onEvent(EventEnum.IM_DETAIL_REPORT,
                        "reason", "lllegeal avatar",
                        "result", "success");
            } else if (reason.getId() == -900001) {
                NikoTrackerManager.getInstance().onEvent(EventEnum.IM_DETAIL_REPORT,
                        "reason", "nickname violation",
                        "result", "success");
            } else if (reason.getId() == -900005) {
                NikoTrackerManager.getInstance().onEvent(EventEnum.IM_DETAIL_REPORT,
                        "reason", "lllegeal send picture",
                        "result", "success");
            }
        } else {
            if (reason.getId() == -900002) {
                NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_ROOM_REPORT,
                        "reason", "lllegeal avatar",
                        "result", "success");
            } else if (reason.getId() == -900003) {
                NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_ROOM_REPORT,
                        "reason", "improper chats",
                        "result", "success");
            } else if (reason.getId() == -900001) {
                NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_ROOM_REPORT,
                        "reason", "nickname violation",
                        "result", "success");
            } else if (reason.getId() > 0) {
                NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_ROOM_REPORT,
                        "reason", String.valueOf(reason.getId()),
                        "result", "success");
            }
        }
    }

    /**
     * Shows the report-failed toast, with the count appended after a space only when it is
     * positive. For 0 or less, only the plain text is shown.
     */
    @Override
    public void showFansCount(int count) {
        String toast;
        if (count > 0) {
            toast = ResourceUtils.getString(R.string.report_failed_toast_text) + " " + count;
            ToastUtil.showShort(toast);
        } else {
            toast = ResourceUtils.getString(R.string.report_failed_toast_text);
            ToastUtil.showShort(toast);
        }
    }

    /**
     * Handles a failed report. The toast shows the code only when it is positive, but tracking
     * always includes it, so code 0 is tracked as "fail[0]" while the toast shows no number. The
     * reason-to-event mapping matches showReportReason.
     */
    @Override
    public void showReportReasonAt(ReportReasonBean reason, int code) {
        String toast;
        if (code > 0) {
            toast = ResourceUtils.getString(R.string.report_failed_toast_text) + " " + code;
            ToastUtil.showShort(toast);
        } else {
            toast = ResourceUtils.getString(R.string.report_failed_toast_text);
            ToastUtil.showShort(toast);
        }

        if (isImReportType(reportType)) {
            if (reason.getId() == -900004) {
                NikoTrackerManager.getInstance().onEvent(EventEnum.IM_DETAIL_REPORT,
                        "reason", "improper chats",
                        "result", "fail[" + code + "]");
            } else if (reason.getId() == -900002) {
                NikoTrackerManager.getInstance().onEvent(EventEnum.IM_DETAIL_REPORT,
                        "reason", "lllegeal avatar",
                        "result", "fail[" + code + "]");
            } else if (reason.getId() == -900001) {
                NikoTrackerManager.getInstance().onEvent(EventEnum.IM_DETAIL_REPORT,
                        "reason", "nickname violation",
                        "result", "fail[" + code + "]");
            } else if (reason.getId() == -900005) {
                NikoTrackerManager.getInstance().onEvent(EventEnum.IM_DETAIL_REPORT,
                        "reason", "lllegeal send picture",
                        "result", "fail[" + code + "]");
            }
        } else {
            if (reason.getId() == -900002) {
                NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_ROOM_REPORT,
                        "reason", "lllegeal avatar",
                        "result", "fail[" + code + "]");
            } else if (reason.getId() == -900003) {
                NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_ROOM_REPORT,
                        "reason", "improper chats",
                        "result", "fail[" + code + "]");
            } else if (reason.getId() == -900001) {
                NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_ROOM_REPORT,
                        "reason", "nickname violation",
                        "result", "fail[" + code + "]");
            } else if (reason.getId() > 0) {
                NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_ROOM_REPORT,
                        "reason", String.valueOf(reason.getId()),
                        "result", "fail[" + code + "]");
            }
        }
    }

    /**
     * Seat control is refused only for a positive level whose config exists and whose rights list
     * contains 90. Level 0 or below, a missing config or a null rights list all give true.
     * Example: level 0 returns true without looking anything up.
     */
    private boolean isNobleAllowed(int level) {
        if (level > 0) {
            NobleLevelConfig config = NobleCenter.getInstance().getLevelConfig(level);
            if (config != null) {
                List<Integer> rules = config.getNobleRights();
                if (rules != null &&rules.contains(90)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Renders the seat-management panel for the card's user. A PK-mode seat is handled entirely by
     * applyAudioRoomState. Otherwise the method derives seat and mic state and then picks between
     * two branches: a self/no-rights branch and a management branch for the room owner or an admin
     * acting on an ordinary user.
     */
    @SuppressLint("CheckResult")
    private void refreshSeatButtons(boolean reqForbid) {
        if (applyAudioRoomState()) return;
        SeatInfo info = this.audioRoomMgr.getMicSeatByUid(anchorId);
        this.isOnSeat = info != null;
        // Another user's mic counts as on only when they hold a seat that is not forbidden to
        // speak. For the viewer's own card the line below replaces this with the local mic switch
        // state.
        this.isMicOn = info != null && !this.audioRoomMgr.isSeatForbidSpeak(info.index);
        if (anchorId == UserManager.getUdbUserId()) {
            this.isMicOn = this.audioRoomMgr.isMyMicOpen();
        }
        boolean isOwnRoom = LivingRoomManager.getInstance().getRoomId() == UserManager.getUserId();

        // && binds tighter than ||, so this branch is taken for the viewer's own card, or when a
        // non-owner viewer is not an admin, or the target is an admin, or the target is the room
        // anchor. Every other case reaches the management branch below.
        if (!isOwnRoom && (!LivingRoomManager.getInstance().isAdminUser(UserManager.getUdbUserId())
                || LivingRoomManager.getInstance().isAdminUser(anchorId) || LivingRoomManager.getInstance().getAnchorId() == anchorId || LivingRoomManager.getInstance().getRoomId() == UserManager.getUserId())
                || anchorId == UserManager.getUdbUserId()) {
            // Within this branch the panel appears only for the viewer's own card while seated,
            // and only with leave-seat and mic controls. Both sub-conditions draw the same views,
            // so a seated self is shown whenever either holds. Every other case hides the panel.
            if (this.isOnSeat && anchorId == UserManager.getUdbUserId()
                    && (!LivingRoomManager.getInstance().checkIsOwnRoom()
                    || LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait)) {
                this.managerView.setVisibility(View.VISIBLE);
                this.seatView.setVisibility(View.VISIBLE);
                this.seatText.setText(this.getString(R.string.live_leave_seat));
                this.seatText.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.live_user_panel_leave_seat, 0, 0);
                forbidChatView.setVisibility(View.GONE);
                kickOutView.setVisibility(View.GONE);
                micView.setVisibility(View.VISIBLE);
                updateMicText();
            } else if (this.isOnSeat && anchorId == UserManager.getUdbUserId()
                    && (LivingRoomManager.getInstance().checkIsOwnRoom()
                    || LivingRoomManager.getInstance().isAdminUser(anchorId))) {
                managerView.setVisibility(View.VISIBLE);
                seatView.setVisibility(View.VISIBLE);
                seatText.setText(getString(R.string.live_leave_seat));
                seatText.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.live_user_panel_leave_seat, 0, 0);
                forbidChatView.setVisibility(View.GONE);
                kickOutView.setVisibility(View.GONE);
                micView.setVisibility(View.VISIBLE);
                updateMicText();
            } else {
                managerView.setVisibility(View.GONE);
            }
        } else {
            // The room owner never has controls disabled. For an admin in someone else's room, a
            // target whose noble rights refuse seat control loses the seat and kick buttons.
            boolean disableSeat = !isOwnRoom && !isNobleAllowed(nobleLevel);
            managerView.setVisibility(View.VISIBLE);
            if (disableSeat) {
                seatView.setVisibility(View.GONE);
                kickOutView.setVisibility(View.GONE);
            } else {
                seatView.setVisibility(View.VISIBLE);
                kickOutView.setVisibility(View.VISIBLE);
            }

            // For a seated target, forbid-chat gives way to the mic button, and the seat button
            // becomes leave/kick.
            if (this.isOnSeat) {
                forbidChatView.setVisibility(View.GONE);
                seatText.setText(getString(R.string.live_leave_seat));
                seatText.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.live_user_panel_leave_seat, 0, 0);
                micView.setVisibility(View.VISIBLE);
                updateMicText();
            } else {
                // Only the initial render queries the server. The result sets isForbidChat and the
                // label; errors are only logged. This subscription is not added to the fragment's
                // disposables.
                if (reqForbid) {
                    new NikoRoomManagePresenter()
                            .checkUserMessageState(anchorId, LivingRoomManager.getInstance().getRoomId())
                            .subscribe(new Consumer() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    handleMessageState((CheckUserMessageStateRsp) o);
                                }

                                public void handleMessageState(CheckUserMessageStateRsp rsp) throws Exception {
                                    if (rsp != null) {
                                        checkStateRsp = rsp;
                                        isForbidChat = rsp.bIsForbid;
                                        updateForbidChatText(isForbidChat);
                                    }
                                }
                            }, new Consumer() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    handleMessageStateError((Throwable) o);
                                }

                                public void handleMessageStateError(Throwable throwable) throws Exception {
                                    if (throwable != null) {
                                        KLog.debug(NikoRoomManageDialog.class.getSimpleName(), throwable.toString());
                                    }
                                }
                            });
                }
                // With seat control disabled, forbid-chat is hidden as well. Once seat and kick
                // are also gone, nothing is left to show, so the whole panel is hidden.
                if (disableSeat) {
                    forbidChatView.setVisibility(View.GONE);
                    if (kickOutView.getVisibility() == View.GONE && seatView.getVisibility() == View.GONE) {
                        managerView.setVisibility(View.GONE);
                    }
                } else {
                    forbidChatView.setVisibility(View.VISIBLE);
                }
                micView.setVisibility(View.GONE);
                // For an off-seat target the seat button invites them up and the mic button is
                // hidden.
                seatText.setText(getString(R.string.live_ask_goto_seat));
                seatText.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.live_user_panel_on_seat, 0, 0);
            }
        }
    }

    /**
     * Returns false, leaving the normal rendering to run, unless the room is in PK mode and the
     * card's user holds a PK seat. In that case it returns true after the owner or an admin gets a
     * panel with only the forbid-chat toggle, reflecting the PK seat's forbid state; any other
     * viewer gets no panel.
     */
    private boolean applyAudioRoomState() {
        if (!LivingRoomManager.getInstance().isPkMode()) {
            return false;
        }
        SeatInfo userSeat = this.audioRoomMgr.findPkSeatByUid(anchorId);
        if (userSeat == null) {
            return false;
        }
        boolean isMyOwnRoom = LivingRoomManager.getInstance().getRoomId() == UserManager.getUserId();
        boolean isAdmin = LivingRoomManager.getInstance().isAdminUser(UserManager.getUdbUserId());
        boolean isOnSeat = userSeat != null;
        boolean isForbidden = userSeat != null && this.audioRoomMgr.isPkSeatForbidden(userSeat.index);
        if ((isMyOwnRoom || isAdmin) && isOnSeat) {
            this.managerView.setVisibility(View.VISIBLE);
            this.forbidChatView.setVisibility(View.VISIBLE);
            this.micView.setVisibility(View.GONE);
            this.kickOutView.setVisibility(View.GONE);
            this.seatView.setVisibility(View.GONE);
            this.updateForbidChatText(isForbidden);
        } else {
            this.managerView.setVisibility(View.GONE);
            this.forbidChatView.setVisibility(View.GONE);
            this.micView.setVisibility(View.GONE);
            this.kickOutView.setVisibility(View.GONE);
            this.seatView.setVisibility(View.GONE);
        }

        return true;
    }

    /**
     * A forbidden user is offered the release-speak action and anyone else the ban action. Only
     * the label and icon change; isForbidChat is left to the callers.
     */
    private void updateForbidChatText(boolean isForbidden) {
        if (isForbidden) {
            this.forbidChatText.setText(this.getString(R.string.living_room_data_card_release_speak));
            this.forbidChatText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.live_user_panel_can_chat, 0, 0);
        } else {
            this.forbidChatText.setText(this.getString(R.string.living_room_data_card_ban_speak));
            this.forbidChatText.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.live_user_panel_forbid_chat, 0, 0);
        }
    }

    /**
     * The label offers the opposite of the current state: unmute while isMicOn is false, mute
     * while it is true.
     */
    private void updateMicText() {
        if (!this.isMicOn) {
            this.micText.setText(this.getString(R.string.live_unmute));
            this.micText.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.live_user_panel_unmute, 0, 0);
        } else {
            this.micText.setText(this.getString(R.string.live_mute));
            this.micText.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.live_user_panel_mute, 0, 0);
        }
    }

    /**
     * Starts the user load after the view exists, because showUserData writes into the views. The
     * event-bus registration here is matched by the unregister in onDestroy.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((NikoDataCardPresenter) mPresenter).loadUserInfo(anchorId);
        EventBusManager.register(this);
    }

    /**
     * Asks for confirmation before unfollowing. It needs a fragment manager and loaded user info,
     * and otherwise returns silently. On confirm the presenter toggles the follow and
     * followClickListener hears false; the result comes back through the presenter's follow
     * callbacks.
     */
    private void showUnfollowDialog() {
        if (getFragmentManager() == null
                || this.userDataRsp == null
                || this.userDataRsp.userInfo == null
        ) {
            return;
        }
        NikoEnsureUnfollowDialog.UnfollowData data = new NikoEnsureUnfollowDialog.UnfollowData();
        data.mUserId = UserManager.getUdbUserId();
        data.mUserAvatar = UserManager.getAvatarUrl();
        data.mUnfollowUserId = anchorId;
        data.mUnfollowUserAvatar = this.userDataRsp.userInfo.avatarUrl;
        data.mUnfollowUserName = this.userDataRsp.userInfo.nickName;
        NikoEnsureUnfollowDialog unfollowDialog = NikoEnsureUnfollowDialog.newInstance(data);
        unfollowDialog.setOnAllowClickListener(new NikoEnsureUnfollowDialog.OnAllowClickListener() {
            @Override
            public void onRefuseIntercepted() {
                // mPresenter is checked here because this callback can fire after the fragment's
                // presenter has gone.
                if (mPresenter != null) {
                    ((NikoDataCardPresenter) mPresenter).updateFollow(anchorId, UserManager.getUdbUserId(), from);
                }
                if (followClickListener != null) {
                    followClickListener.onFollowChanged(false);
                }
            }

            @Override
            public boolean shouldInterceptRefuse() {
                return false;
            }
        });
        unfollowDialog.show(getChildFragmentManager(), NikoEnsureUnfollowDialog.class.getName());
    }

    /**
     * A successful follow event elsewhere carries the new status in position, which redraws the
     * button. A failed event leaves the current status as it is.
     */
    @Subscribe
    public void onEventMainThread(NikoLivingRoomFollowEvent event) {
        if (event.followSuccess) {
            followStatus = event.position;
            updateFollowButton(followStatus);
        }
    }

    /**
     * A guest viewer is sent to login, and the follow happens on return: up to two later RESUME
     * events each call onLifecycleEvent, which follows only if the user is logged in by then. A
     * logged-in viewer who already follows (status 1 or 3) gets the unfollow dialog; otherwise the
     * follow is requested directly.
     */
    @SuppressLint("RxSubscribeOnError")
    private void onFollowClick() {
        if (!UserManager.isLogin()) {
            if(RxClickUtils.isFastClick()){
                return;
            }
            addDisposable(getRxFragmentLifeManager().lifecycle()
                    .filter((event) -> {
                                return event == FragmentEvent.RESUME;
                            }
                    ).take(2)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe((FragmentEvent event) -> {
                        NikoDataCardDialog.this.onLifecycleEvent(event);
                            }
                            , new Consumer() {
                                @Override
                                public void accept(Object obj) throws Exception {
                                    handleLifecycleError((Throwable)obj);
                                }

                                public void handleLifecycleError(Throwable throwable) throws Exception {
                                    LogUtils.e(throwable);
                                    KLog.error(TAG, throwable);
                                }
                            }
                    ));
            LoginActivity.start(getActivity());
        } else {
            if (followStatus == 1 || followStatus == 3) {
                showUnfollowDialog();
            } else {
                requestFollow();
            }
        }

    }

    /**
     * Follows without tracking, because the login-return path has already been counted by the
     * click that started it.
     */
    private void onLifecycleEvent(FragmentEvent event) throws Exception{
        if (UserManager.isLogin()) {
            doFollow(false);
        }
    }

    private void requestFollow() {
        doFollow(true);
    }

    /**
     * Notifies followClickListener with true as soon as the request is sent, before the server
     * answers; the outcome arrives through showRequestError or setCardProgress.
     */
    private void doFollow(boolean needTrack) {
        ((NikoDataCardPresenter) mPresenter).followAnchor(anchorId, UserManager.getUdbUserId(), from, needTrack);

        if (followClickListener != null) {
            followClickListener.onFollowChanged(true);
        }
    }

    /**
     * Single dispatcher for every clickable view. Nothing works until userDataRsp is set. Most
     * branches begin with a fast-click guard; the root, report, avatar and pay-noble branches do
     * not.
     */
    @Override
    public void onClick(View v) {
        if (userDataRsp == null) {
            return;
        }

        if (v == followButton) {
            if(RxClickUtils.isFastClick(v)){
                return;
            }
            // Special users get the guest account-improvement dialog instead of a follow, and no
            // follow click is tracked.
            if(UserManager.isSpecialUser()){
                GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_LIVINGROOM_FOLLOW.id);
                GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity)getActivity(), new ClickFilter(), R.string.livingroom_follow_guest_improve, R.drawable.livingroom_guest_improve_bg);
                return;
            }

            LivingRoomReportEventUtil.reportFollowClick(4);
            onFollowClick();
        } else if (v == sendGiftButton) {
            if(RxClickUtils.isFastClick(v)){
                return;
            }
            // Gifts go to the user's mic seat when they have one. Otherwise a placeholder seat
            // with index -1, marked not empty, carries their uid, avatar and the current room id,
            // so the gift dialog can target an unseated user.
            SeatInfo seatInfo = this.audioRoomMgr.getMicSeatByUid(this.anchorId);
            if (seatInfo == null) {
                seatInfo = new SeatInfo();
                seatInfo.index = -1;
                seatInfo.isEmptySeat = false;
                McUser mcUser = new McUser();
                mcUser.lUid = this.userDataRsp.userInfo.udbId;
                mcUser.sImageUrl = this.userDataRsp.userInfo.avatarUrl;
                mcUser.lRoomId = LivingRoomManager.getInstance().getRoomId();
                seatInfo.mcUser = mcUser;
            }
            // The gift dialog goes to the parent fragment's child manager when this card is
            // nested, else to the activity's manager. The card dismisses itself afterwards in
            // either case.
            if (this.getParentFragment() != null) {
                UIUtil.showGiftDialog(this.getParentFragment().getChildFragmentManager(), seatInfo, 2, false);
            } else if (this.getActivity() != null){
                UIUtil.showGiftDialog(this.getActivity().getSupportFragmentManager(), seatInfo, 2, false);
            }
            dismiss();
        } else if (v == seatView) {
            if(RxClickUtils.isFastClick(v)){
                return;
            }
            // The card closes before the follow-up dialog opens. The action then depends on the
            // target: leave-seat for yourself, kick for a seated user, invite for anyone else.
            if (this.isAdded() && this.isVisible()) {
                this.dismiss();
            }

            if (anchorId == UserManager.getUdbUserId()) {
                this.showDownMicDialog();
            } else if (this.isOnSeat) {
                this.showKickOutDialog();
            } else {
                this.inviteToSeat();
            }
        } else if (v == forbidChatView) {
            if(RxClickUtils.isFastClick(v)){
                return;
            }
            // PK seats are toggled through handleOnSeatAction. Otherwise the cached isForbidChat
            // picks release or ban; the ban passes 0L. The flag itself changes later, when a
            // LivingRoomManageResultEvent arrives.
            if (this.handleOnSeatAction()) return;
            long roomId = LivingRoomManager.getInstance().getRoomId();
            if (isForbidChat) {
                new NikoRoomManagePresenter().releaseSpeak(this.userDataRsp, roomId);
            } else {
                new NikoRoomManagePresenter().banSpeak(this.userDataRsp, roomId, 0L);
            }
        } else if (v == kickOutView) {     // 踢出房间
            if(RxClickUtils.isFastClick(v)){
                return;
            }
            // Like the seat action, the card closes before the kick confirmation appears.
            if (this.isAdded() && this.isVisible()) {
                this.dismiss();
            }
            this.showKickDialog();
        } else if (v == micView) {
            if(RxClickUtils.isFastClick(v)){
                return;
            }
            // On the viewer's own card the local mic is toggled unless their seat is forbidden to
            // speak, in which case only a toast is shown. For another user, the speak-forbid state
            // of their seat is flipped through the gift-position presenter; nothing happens if
            // they hold no seat.
            if (anchorId == UserManager.getUdbUserId()) {
                SeatInfo seatInfo = audioRoomMgr.getMicSeatByUid(anchorId);
                if (!seatInfo.isForbidSpeak) {
                    // This event is built from the value before the toggle, so a mic that was on
                    // is tracked with res "0". trackMicClick then receives the toggled value and
                    // tracks res "1" for that same click.
                    TrackerManager.getInstance().onEvent(EventEnum.ROOM_MIC_CLICK, "res", isMicOn ? "0" : "1", "from", "profilecard", "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
                    // The assignment flips the cached flag and passes the new value to the manager
                    // in one step.
                    audioRoomMgr.setMicOpen(isMicOn = !isMicOn);
                    trackMicClick(isMicOn);
                    updateMicText();
                } else {
                    ToastUtil.showShort(R.string.niko_public_message_audio_close_mic);
                }
            } else {
                SeatInfo info = this.audioRoomMgr.getMicSeatByUid(this.anchorId);
                if (info == null) return;
                giftPositionPresenter.setAudioForbidden(anchorId,
                        !audioRoomMgr.isSeatForbidSpeak(info.index),
                        info.index);
            }
        } else if (v == rootView) {
            if (this.isAdded() && this.isVisible()) {
                this.dismiss();
            }
        } else if (v == reportButton) {
            // For the room owner a chooser appears first, after a network check. Choice 1 toggles
            // the target's admin role (op 2 to remove when the target is already an admin, 1 to
            // add). Choice 2 runs the same report flow as other viewers. A report type of 1 loads
            // reasons from the server; any other type builds them locally.
            if (isStreamer) {
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtil.showShort(R.string.net_error);
                    return;
                }
                TrackerManager.getInstance().onEvent(EventEnum.USERDATA_ADMIN_CLICK, "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
                boolean isAdmin = LivingRoomManager.getInstance().isAdminUser(anchorId);
                DialogUtil.showAudioSettingDialog(getActivity(), isAdmin, new Callback() {
                    @Override
                    public void onCallback(Object parameter) {
                        int number = (int) parameter;
                        if (number == 1) {
                            showLoading("");
                            int op = isAdmin ? 2 : 1;
                            addDisposable(UserClient.operLiveRoomAdmin2(op, anchorId)
                                    .subscribe(resp -> {
                                        hideLoading();
                                        if (resp.isSuccess()) {
                                            ToastUtil.showShort(R.string.success);
                                            dismissAllowingStateLoss();
                                        } else {
                                            // Result code 1900 gets its own toast; any other
                                            // failure shows the raw code after "Error:".
                                            if (resp.getCode() == 1900) {
                                                ToastUtil.showShort(R.string.toast_admin_max);
                                            } else {
                                                ToastUtil.showShort("Error:" + resp.getCode());
                                            }
                                        }
                                    }, e -> {
                                        hideLoading();
                                    }));
                        } else if (number == 2) {
                            if (reportType == 1) {
                                submitDirectReport();
                            } else {
                                showReportDialog(buildReportReasons(reportType));
                            }
                        }
                    }
                });
            } else {
                if (reportType == 1) {
                    submitDirectReport();
                } else {
                    showReportDialog(buildReportReasons(reportType));
                }
            }

        } else if (avatarView == v) {
            onAvatarClick();
        } else if (payNobleButton == v) {
            // Opens the noble purchase page. The page source is 2 in landscape layout and 3
            // otherwise, from getPayPageSource.
            PayWebActivity.launchNoble(getActivity(), 24, getPayPageSource(), 3, LivingRoomManager.getInstance().getRoomId());
        }
    }

    /**
     * Returns true and sends a timed forbid toggle when the room is in PK mode, the user holds a
     * PK seat and the viewer owns the room or is an admin. In every other case it returns false
     * and the caller uses the normal ban/release path.
     */
    private boolean handleOnSeatAction() {
        if (!LivingRoomManager.getInstance().isPkMode()) {
            return false;
        }

        SeatInfo userSeat = this.audioRoomMgr.findPkSeatByUid(anchorId);
        boolean isOnSeat = userSeat != null;
        if (!isOnSeat) {
            return false;
        }
        boolean isMyOwnRoom = LivingRoomManager.getInstance().getRoomId() == UserManager.getUserId();
        boolean isAdmin = LivingRoomManager.getInstance().isAdminUser(UserManager.getUdbUserId());
        if ((isMyOwnRoom || isAdmin) && isOnSeat) {
            long roomId = LivingRoomManager.getInstance().getRoomId();
            giftPositionPresenter.setAudioForbiddenWithDuration(roomId, !audioRoomMgr.isPkSeatForbidden(userSeat.index), userSeat.index, audioRoomMgr.getCurrentRoomId());
            return true;
        }
        return false;
    }

    private int getPayPageSource() {
        return LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutLandscape ? 2 : 3;
    }

    /**
     * Source type is 2 for landscape, 1 for portrait, 3 for portrait in live-room mode, and 0 for
     * any other layout. res is "0" when the mic is now on and "1" when it is now off.
     */
    private void trackMicClick(boolean isMicOn) {
        int sourceType = 0;
        if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutLandscape) {
            sourceType = 2;
        } else if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait) {
            sourceType = 1;
            if (OnMicEventHelper.INSTANCE.isLiveRoomMode()) {
                sourceType = 3;
            }
        }

        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_MIC_CLICK_LIVEROOM,
                "res", isMicOn ? "0" : "1",
                "from", " profilecard",
                "type", String.valueOf(sourceType),
                "roominfo", LivingRoomManager.getInstance().getLivingModeReport());
    }

    /**
     * Confirms before the viewer leaves their own seat. On confirm it tracks the exit, requests
     * the down-mic and hides the management panel at once, without waiting for a seat update.
     */
    private void showDownMicDialog() {
        new NikoNormalDialog(this.getActivity())
                .setCancelableOnTouchOutside(false)
                .setMessage(this.getString(R.string.niko_down_mic_confirm))
                .setListener(new NikoNormalDialog.Listener() {
                    @Override
                    public void onPositiveClick(View v) {
                        AudioRoomEventHelper.reportGuestQuitLive(NikoDataCardDialog.this.anchorId, 2);
                        OnMicEventHelper.INSTANCE.reportQuitGuest(2);
                        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().requestDownMic(false);
                        NikoDataCardDialog.this.managerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }

                    @Override
                    public void onDismiss2() {
                    }
                })
                .show();
    }

    /**
     * Targets the first empty display seat, numbered from 1, and defaults to seat 1 when none is
     * empty. Example: seats [taken, empty, empty] give index 2. Success needs no UI work here;
     * failures are turned into toasts by showInviteError.
     */
    private void inviteToSeat() {
        int emptySeatIndex = 1;

        for (SeatInfo seatInfo : this.audioRoomMgr.getDisplayMicSeats()) {
            if (seatInfo.isEmptySeat) {
                emptySeatIndex = 1 + this.audioRoomMgr.getDisplayMicSeats().indexOf(seatInfo);
                break;
            }
        }

        this.audioRoomMgr.inviteUserUpMic(
                this.anchorId,
                emptySeatIndex,
                (rsp) -> onInviteSuccess(rsp),
                NikoDataCardDialog::showInviteError);
        NikoTrackerManager.getInstance().onEvent(EventEnum.INVITE_MODULE_CLICK, "from", "profilecard");
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_INVITE_SEAT, "profilecard");
    }

    private static void onInviteSuccess(InvitaUpMcRsp inviteResult) throws Exception {
    }

    /**
     * Codes 1, 3 and 5 each map to a toast; any other code is only logged.
     */
    private static void showInviteError(AudioRoomApiHelper.ServerError serverError) throws Exception{
        KLog.error("serverError=" + serverError);
        if (serverError.code == 1) {
            ToastUtil.showShort(R.string.niko_user_leave_room);
        } else if (serverError.code == 3) {
            ToastUtil.showShort(R.string.niko_no_empty_mic);
        } else if (serverError.code == 5) {
            ToastUtil.showShort(R.string.niko_audio_invite_seat_is_taken);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * Only successful ban (manage 2) and release (manage 3) results change the cached flag and
     * label. Failures and other manage values leave them alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomManageResultEvent event) {
        if(event != null) {
            switch (event.manage) {
                case 2:
                    if (event.result == LivingRoomManageResultEvent.RESULT_SUCCESS) {
                        isForbidChat = true;
                        updateForbidChatText(isForbidChat);
                    }
                    break;
                case 3:
                    if (event.result == LivingRoomManageResultEvent.RESULT_SUCCESS) {
                        isForbidChat = false;
                        updateForbidChatText(isForbidChat);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Removes exactly the two listeners added in initViews and detaches the gift-position
     * presenter. The report dialog is dismissed only while the fragment is still added. The event
     * bus stays registered until onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (reportDialog != null && reportDialog.isShowing() && isAdded()) {
            reportDialog.dismissIfInvalid();
        }
        audioRoomMgr.removeEventListener(audioRoomListener);
        giftPositionPresenter.detachView();

        audioRoomMgr.removeEventListener(this.audioRoomEventListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    /**
     * Confirms a room kick. On confirm the user is kicked from the current room through a fresh
     * NikoRoomManagePresenter, and the card is dismissed.
     */
    private void showKickDialog() {
        LogUtils.d((Object) "showComfirmKickDialog");
        final CommonDialog dialog = new CommonDialog(this.getActivity());
        dialog.setDialogType(12)
                .setTitle(ResourceUtils.getString(BaseApp.getInstance(), R.string.living_room_data_card_promopt_title))
                .setMessage(ResourceUtils.getString(BaseApp.getInstance(), R.string.living_room_data_card_kick_confirm_msg))
                .setPositiveText(ResourceUtils.getString(BaseApp.getInstance(), R.string.living_room_data_card_comfim))
                .setNegativeText(ResourceUtils.getString(BaseApp.getInstance(), R.string.living_room_data_card_cancle))
                .setCanceledOnTouchOutside(false)
                .setShowNegative(true)
                .setNormalDialogListener(new CommonDialog.NormalDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        long roomId = LivingRoomManager.getInstance().getRoomId();
                        NikoRoomManagePresenter presenter = new NikoRoomManagePresenter();
                        presenter.kickUser(userDataRsp, roomId);
                        NikoDataCardDialog.this.dismiss();
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }

                    @Override
                    public void onDismiss(int from) {
                    }

                })
                .show();
    }

    /**
     * In portrait layout with game info, a kick from the mic is refused with a tip when the user
     * takes part in the game. In screen mode 1 any matching join user blocks the kick; in mode 2
     * only a matching user with role 1 does. Otherwise a confirmation asks before the
     * gift-position presenter kicks the user off the mic.
     */
    private void showKickOutDialog() {
        if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait) {
            LiveRoomRsp rsp = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
            // The join-users property is cast without a check; its elements are read as JoinUser
            // in the loops below.
            List<JoinUser> gameAnchors = (List) LivingRoomManager.getInstance().getJoinUsersProperty().getPropertiesValue();
            if (rsp != null && rsp.game != null) {
                int i;
                JoinUser joinUser;
                if (rsp.game.screenMode == 1) {
                    if (!CollectionUtils.isEmpty(gameAnchors)) {
                        for(i = 0; i < gameAnchors.size(); ++i) {
                            joinUser = gameAnchors.get(i);
                            if (joinUser.userInfo != null && joinUser.userInfo.udbId == anchorId) {
                                com.dallevex.omhcg.util.ToastUtil.show(BaseApp.getInstance().getString(R.string.live_room_game_req_down_mc_tip));
                                return;
                            }
                        }
                    }
                } else if (rsp.game.screenMode == 2 && !CollectionUtils.isEmpty(gameAnchors)) {
                    for(i = 0; i < gameAnchors.size(); ++i) {
                        joinUser = gameAnchors.get(i);
                        if (joinUser.userInfo != null && joinUser.userInfo.udbId == anchorId && joinUser.role == 1) {
                            com.dallevex.omhcg.util.ToastUtil.show(BaseApp.getInstance().getString(R.string.live_room_game_req_down_mc_tip));
                            return;
                        }
                    }
                }
            }
        }

        if (getActivity() == null) {
            return;
        }

        new NikoNormalDialog(getActivity())
                .setCancelableOnTouchOutside(false)
                .setMessage(getString(R.string.niko_livingroom_confirm_kickout_user_tip))
                .setListener(new NikoNormalDialog.Listener() {
                    @Override
                    public void onPositiveClick(View v) {
                        if (giftPositionPresenter != null) {
                            giftPositionPresenter.kickMcUser(anchorId);
                        }
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }

                    @Override
                    public void onDismiss2() {
                    }
                })
                .show();
    }

    /**
     * Opens the user's personal home page by uid, not udb id, and tracks the click twice. The
     * second event carries the same role label order as the show event in initViews.
     */
    private void onAvatarClick() {
        TrackerManager.getInstance().onEvent(EventEnum.SYS_PAGESHOW_HALFPROFILEPAGE_ROOM_AVATARCLICK,
                "operator", isStreamer ? "streamer" : "audience",
                "from", from,
                "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
        PersonalHomeActivity.startWithoutIm(getActivity(), userDataRsp.userInfo.uid);
        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_HALF_CARD_AVATAR_CLICK, "operator", "房主", "from", from, "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
        } else if (LivingRoomManager.getInstance().isAudienceLinked(UserManager.getUdbUserId())) {
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_HALF_CARD_AVATAR_CLICK, "operator", "麦上嘉宾", "from", from, "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
        } else if (LivingRoomManager.getInstance().isAdminUser(UserManager.getUdbUserId())) {
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_HALF_CARD_AVATAR_CLICK, "operator", "管理", "from", from, "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
        } else {
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_HALF_CARD_AVATAR_CLICK, "operator", "观众", "from", from, "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
        }
    }

    /**
     * Builds the local reason list for each report type. Type 3 includes the chat reason only when
     * there is chat content to report. Example: type 3 with empty content gives two reasons,
     * avatar and nickname. Type 1 and unknown types give an empty list, which showReportDialog
     * ignores.
     */
    private ArrayList<ReportReasonBean> buildReportReasons(int reportType) {
        ArrayList<ReportReasonBean> reasons = new ArrayList<>();
        if (reportType == 3) {
            if (!TextUtils.isEmpty(reportChatContent)) {
                reasons.add(new ReportReasonBean(-900003, ResourceUtils.getString(R.string.report_reason_improper_chats)));
            }
            reasons.add(new ReportReasonBean(-900002, ResourceUtils.getString(R.string.report_reason_illegal_avatar)));
            reasons.add(new ReportReasonBean(-900001, ResourceUtils.getString(R.string.report_reason_nickname_violation)));
        } else if (reportType == 2) {
            reasons.add(new ReportReasonBean(-900002, ResourceUtils.getString(R.string.report_reason_illegal_avatar)));
            reasons.add(new ReportReasonBean(-900001, ResourceUtils.getString(R.string.report_reason_nickname_violation)));
        } else if (reportType == 4) {
            reasons.add(new ReportReasonBean(-900004, ResourceUtils.getString(R.string.report_reason_improper_chats)));
            reasons.add(new ReportReasonBean(-900002, ResourceUtils.getString(R.string.report_reason_illegal_avatar)));
            reasons.add(new ReportReasonBean(-900001, ResourceUtils.getString(R.string.report_reason_nickname_violation)));
        } else if (reportType == 5) {
            reasons.add(new ReportReasonBean(-900005, ResourceUtils.getString(R.string.niko_report_reason_image_violation)));
            reasons.add(new ReportReasonBean(-900002, ResourceUtils.getString(R.string.report_reason_illegal_avatar)));
            reasons.add(new ReportReasonBean(-900001, ResourceUtils.getString(R.string.report_reason_nickname_violation)));
        } else if (reportType == 6) {
            reasons.add(new ReportReasonBean(-900002, ResourceUtils.getString(R.string.report_reason_illegal_avatar)));
            reasons.add(new ReportReasonBean(-900001, ResourceUtils.getString(R.string.report_reason_nickname_violation)));
        }
        return reasons;
    }

    /**
     * Does nothing for an empty list or a detached fragment. The dialog is built once and only
     * re-shown if it is not already visible.
     */
    private void showReportDialog(ArrayList<ReportReasonBean> reportReasons) {
        if (reportReasons == null || reportReasons.size() == 0 || !isAdded()) {
            return;
        }
        if (reportDialog == null) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            reportDialog = new NikoReportDialog(activity)
                    .setReportReasons(reportReasons)
                    .setListener(new NikoReportAdapter.Listener() {
                        @Override
                        public void onReasonClick(ReportReasonBean reason) {
                            // Guests are sent to login with a fast-click guard, and the reason is
                            // not submitted. Logged-in viewers submit and then close the dialog.
                            if (UserManager.isLogin()) {
                                submitReport(reason);
                                reportDialog.dismissIfInvalid();
                            } else {
                                if (RxClickUtils.isFastClick()) {
                                    return;
                                }
                                LoginActivity.start(getActivity());
                            }
                        }
                    });
        }
        if (!reportDialog.isShowing()) {
            reportDialog.show();
        }
    }

    /**
     * Sends the report that matches the reason id. Avatar, nickname and chat reports are skipped
     * silently when their text is empty. Id -900006 opens customer service instead of reporting.
     * Any other id is treated as a server-provided room report, sent with the live type.
     */
    private void submitReport(ReportReasonBean reason) {
        if (reason == null || userDataRsp == null || userDataRsp.userInfo == null) {
            return;
        }
        if (reason.getId() == -900002) {
            if (!TextUtils.isEmpty(userDataRsp.userInfo.avatarUrl)) {
                ((NikoDataCardPresenter) mPresenter).reportUserByTypeOne(userDataRsp.userInfo.uid, userDataRsp.userInfo.avatarUrl, reason);
            }
        } else if (reason.getId() == -900001) {
            if (!TextUtils.isEmpty(userDataRsp.userInfo.nickName)) {
                ((NikoDataCardPresenter) mPresenter).reportUserByTypeTwo(userDataRsp.userInfo.uid, userDataRsp.userInfo.nickName, reason);
            }
        } else if (reason.getId() == -900003) {
            if (!TextUtils.isEmpty(reportChatContent)) {
                ((NikoDataCardPresenter) mPresenter).reportBarrage(userDataRsp.userInfo.udbId, reportChatContent, reason);
            }
        } else if(reason.getId() == -900004) {
            if (userDataRsp != null && !TextUtils.isEmpty(reportChatContent)) {
                ((NikoDataCardPresenter) mPresenter).onReportSkipped(userDataRsp.userInfo.udbId, reportChatContent, reason);
            }
        } else if (reason.getId() == -900005) {
            if (userDataRsp != null && !TextUtils.isEmpty(reportChatContent)) {
                ((NikoDataCardPresenter) mPresenter).onReportIgnored(userDataRsp.userInfo.udbId, reportChatContent, reason);
            }
        } else if (reason.getId() == -900006) {
            if (getContext() != null) {
                this.startActivity(new Intent(getContext(), CustomerServiceActivity.class));
            }
        } else {
            if (userDataRsp != null) {
                ((NikoDataCardPresenter) mPresenter).reportRoom(reason, userDataRsp.userInfo.udbId, liveType);
            }
        }
    }

    /**
     * Types 4, 5 and 6 are IM reports, which choose the IM tracking event in the report callbacks.
     */
    private boolean isImReportType(int reportType) {
        if (reportType == 4 || reportType == 6 || reportType == 5) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The server reasons come back through showReportReasons.
     */
    private void submitDirectReport() {
        ((NikoDataCardPresenter) mPresenter).loadReportReasons();
    }

    /**
     * Appends the local avatar, nickname and "other" reasons to the list it was handed, so the
     * caller's list grows by three, and then shows the dialog.
     */
    @Override
    public void showReportReasons(ArrayList<ReportReasonBean> reportReasons) {
        reportReasons.add(new ReportReasonBean(-900002, ResourceUtils.getString(R.string.report_reason_illegal_avatar)));
        reportReasons.add(new ReportReasonBean(-900001, ResourceUtils.getString(R.string.report_reason_nickname_violation)));
        reportReasons.add(new ReportReasonBean(-900006, ResourceUtils.getString(R.string.report_reason_other)));
        showReportDialog(reportReasons);
    }

    /**
     * An empty message falls back to the generic network-error text.
     */
    @Override
    public void showCardMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            ToastUtil.showLong(ResourceUtils.getString(R.string.network_error));
        } else {
            ToastUtil.showLong(message);
        }
    }

    protected NikoDataCardPresenter newPresenter() {
        return new NikoDataCardPresenter();
    }

    /**
     * The state helper swaps the content panel for its loading, empty, error or no-network
     * layouts. Each retry button reloads the user info for the same anchorId.
     */
    @Override
    protected INikoStateViewHelper getNikoStateViewHelper() {
        return new NikoStateViewHelper.Builder(getContext())
                .setContentObject(contentPanel)
                .setEmptyView(R.layout.common_loading_no_data_layout, R.id.tv_common_no_data, R.id.try_btn)
                .setErrorView(R.layout.niko_layout_data_card_error, R.id.tv_common_exception, R.id.try_btn)
                .setNetWorkErrorView(R.layout.common_loading_no_network, R.id.tv_no_wifi, R.id.try_btn)
                .setLoadingView(R.layout.common_loading_bgwhite_layout, R.id.loading_text)
                .setOnRefreshListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((NikoDataCardPresenter) mPresenter).loadUserInfo(anchorId);
                    }
                })
                .build();
    }

    /**
     * The follow button is shown whenever canFollow is true, whatever the two flags hold, and
     * hidden otherwise.
     */
    private void updateFollowVisibility() {
        if (canFollow) {
            if (hasFollowFlagA) {
                if (hasFollowFlagB) {
                    followButton.setVisibility(View.VISIBLE);
                } else {
                    followButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (hasFollowFlagB) {
                    followButton.setVisibility(View.VISIBLE);
                } else {
                    followButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            followButton.setVisibility(View.GONE);
        }
    }

    /**
     * The view's parent must be a ConstraintLayout, or the cast throws ClassCastException. The
     * params are set back on the view so the new width percent, ratio and end margin take effect.
     */
    private void setupStyleOfView(View view, float matchConstraintPercentWidth, String dimensionRatio, int endMargin) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        lp.matchConstraintPercentWidth = matchConstraintPercentWidth;
        lp.dimensionRatio = dimensionRatio;
        lp.setMarginEnd(endMargin);
        view.setLayoutParams(lp);
    }

    /**
     * An empty input gives a new empty list. The TypeToken keeps the element type for Gson, so
     * entries come back as CountryValueBean rather than generic maps.
     */
    private List<NikoAnchorFollowInfoBean.CountryValueBean> parseCountryList(String countryJson) {
        if (TextUtils.isEmpty(countryJson)) {
            return new ArrayList<>();
        }
        Type type = new TypeToken<ArrayList<NikoAnchorFollowInfoBean.CountryValueBean>>() {
        }.getType();
        return (List<NikoAnchorFollowInfoBean.CountryValueBean>) GsonUtil.fromJson(countryJson, type);
    }

    /**
     * Returns null for empty input, unparsable JSON (the error is logged) or an empty country.
     * Otherwise it returns the country together with the city, or the region when the city is
     * empty or equals the country, or null when neither differs from the country. Example: country
     * "A", city "A", region "B" gives ("A", "B").
     */
    public Pair<String, String> parseLocation(@Nullable String sExtra) {
        if (TextUtils.isEmpty(sExtra)) {
            return null;
        }

        GetUserLocateInfoRsp info = null;
        try {
            info = GsonUtil.fromJson(sExtra, GetUserLocateInfoRsp.class);
        } catch (Exception e) {
            KLog.error(e.getMessage());
        }

        if (info == null) {
            return null;
        }

        if (!TextUtils.isEmpty(info.sCountry)) {
            String city = null;
            if (!TextUtils.isEmpty(info.sCity) && !TextUtils.equals(info.sCity, info.sCountry)) {
                city = info.sCity;
            } else if (!TextUtils.isEmpty(info.sRegion) && !TextUtils.equals(info.sRegion, info.sCountry)) {
                city = info.sRegion;
            }
            return new Pair<>(info.sCountry, city);
        } else {
            return null;
        }
    }

    /**
     * These gift-position view callbacks do nothing in this card.
     */
    @Override
    public void clearPositions() {

    }

    @Override
    public void setPositionsVisible(boolean positionsVisible) {

    }

    @Override
    public void showCards() {

    }

    @Override
    public void hideCards() {
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    /**
     * Host-side callbacks resolved in onAttach. Only onDataCardLoaded must be implemented. The
     * seat callbacks default to doing nothing, and both permission checks default to false.
     */
    public interface Listener {

        void onDataCardLoaded(UserDataRsp userDataRsp);

        default void onUserJoinedSeat(long uid) {

        }

        default void onUserLeftSeat(long uid) {

        }

        default boolean canSpeak(long uid) {
            return false;
        }

        default boolean canInviteToSeat(long uid) {
            return false;
        }

    }

    /**
     * Receives true when a follow request is sent and false when an unfollow is confirmed, in both
     * cases before the server answers.
     */
    public interface OnFollowClickListener {
        void onFollowChanged(boolean isFollow);
    }

}
