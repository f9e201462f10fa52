/*
 * Bottom-anchored dialog fragment where the user picks a gift and sends it, either to the room's
 * anchor or a seated user, or to a peer in an IM session. onViewCreated copies the arguments into
 * fields and into the NikoGiftViewMgr singleton, then builds three tabs (0 gift, 1 noble, 2
 * baggage). Each tab has a child NikoGiftDialogFragment that is kept alive and found again by tag.
 * Selection state (tab, selected item, baggage package, count, mode) lives in the NikoGiftViewMgr
 * and GiftDataMgr singletons, which the child fragments share. Subscriptions made in bindListeners
 * react to changes there by showing or hiding the description panel and the fans bar. The give
 * button reads that shared state, picks the recipient and calls the presenter; EventBus and
 * balance listeners are attached in initViews and released in onDestroy.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.utils.ImageUtil;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.common.webview.WebBrowserDialogFragment;
import com.dallevex.niko.common.webview.event.NikoLivingRoomFansWebEvent;
import com.dallevex.niko.livingroom.activity.fragment.gift.NikoGiftDialogFragment;
import com.dallevex.niko.livingroom.event.GiftCostSuccessEvent;
import com.dallevex.niko.livingroom.event.LivingSelectedGiftCountChanged;
import com.dallevex.niko.livingroom.event.NikoGiftDialogDismissEvent;
import com.dallevex.niko.livingroom.event.PkGiftReduceEvent;
import com.dallevex.niko.livingroom.event.StartGameEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.manager.gift.NikoGiftViewMgr;
import com.dallevex.niko.livingroom.model.impl.NikoBackpackListModel;
import com.dallevex.niko.livingroom.presenter.impl.NikoLivingRoomGiftDialogImp;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.niko.livingroom.widget.NikoLivingRoomTreasureBoxController;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.GetLiveRoomBottomRsp;
import com.dallevex.omhcg.hcg.GiftPackage;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.manager.PkGiftManager;
import com.dallevex.omhcg.payment.listener.BalanceUpdateListener;
import com.dallevex.omhcg.payment.purchase.PayManager;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.UserTabUpdateController;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.PkGiftTipLayout;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.utils.UiUtil;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NikoLivingRoomGiftDialog2 extends NikoBaseDialogFragment<INikoLivingRoomGiftDialogView, AbsBasePresenter<INikoLivingRoomGiftDialogView>> implements View.OnClickListener, INikoLivingRoomGiftDialogView {
    /**
     * Argument key for the tab to open first, read into selectedTab in onViewCreated; values
     * follow the tab tags 0 gift, 1 noble, 2 baggage, and a missing key falls back to the shared
     * tab property.
     */
    public static final String KEY_SELECTED_TAB = "selected_tab";
    /**
     * Argument key for a Serializable GiftPackage; when present it is pushed into the shared gift
     * package property before any subscription is made, so the baggage stream replays it when tab
     * 2 is selected.
     */
    public static final String KEY_SELECTED_BAGGAGE = "selected_baggage";
    //房间分配的麦位号
    public static final String KEY_AUDIO_SEAT_INDEX = "audio_seat_index";
    //业务内部使用全局状态管理，所以无效果
    public static final String KEY_SELECTED_GIFT = "selected_gift";
    /**
     * Argument key for a Serializable SeatInfo; it is handed to the seat list fragment and used by
     * setupTabs to force the gift tab on PK gift seats.
     */
    public static final String KEY_AUDIO_SEAT = "audio_seat";
    /**
     * Argument key for the IM peer uid; any non-zero value switches the dialog to IM mode, which
     * hides the seat list and sends gifts to that uid.
     */
    public static final String KEY_IM_PEER_UID = "im_peer_uid";
    public static final String EMPTY_TEXT = "";
    private View giftDialogPanel;
    private NikoGiftDialogBottomView giveGiftButton;
    private LinearLayout tabLayout;
    private View luckyLayout;

    private View luckyLayoutInner;
    private TextView luckyPoolDiamondCount;
    private TextView luckyPanelTips;
    private TextView detailText;
    private ImageView luckyArrow;
    private TextView poolLabel;

    private LinearLayout fansLayout;
    private View viewLine;
    private PkGiftTipLayout pkGiftTipLayout;
    private ImageView firstChangeIcon;
    private FrameLayout seatFrame;

    /**
     * Child grid fragment currently visible; showGiftFragment hides it before showing another, and
     * it stays null until the first showGiftFragment call.
     */
    private NikoGiftDialogFragment currentGiftFragment;
    private LinearLayout bottomLayout;

    private View decorView;
    /**
     * Stays null unless the arguments carry KEY_AUDIO_SEAT.
     */
    private SeatInfo seatInfo;
    /**
     * 0 means no IM peer; the give handler checks for a value above 0 before using it as both
     * target ids.
     */
    private long imPeerUid;

    private final String logTag = NikoLivingRoomGiftDialog2.class.getSimpleName();
    /**
     * -1 means no seat index came with the arguments; onViewCreated then takes the index last
     * stored in NikoGiftViewMgr.
     */
    private int audioSeatIndex = -1;
    /**
     * -1 means no explicit tab was requested; setupTabs then uses the shared tab property.
     */
    private int selectedTab = -1;
    /**
     * Theme selector passed on to the child fragments and the presenter; value 4 switches every
     * colour and icon branch in this class to the light palette.
     */
    int themeType;

    /**
     * Does not attach an arguments bundle, so callers that need the KEY_ values must call
     * setArguments themselves before the dialog is shown.
     */
    public static NikoLivingRoomGiftDialog2 newInstance(int themeType, boolean isNeedHideBottomNav) {
        NikoLivingRoomGiftDialog2 fragment = new NikoLivingRoomGiftDialog2();
        fragment.setThemeType(themeType);
        fragment.setIsHideNav(isNeedHideBottomNav);
        return fragment;
    }

    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }

    /**
     * Null is ignored; otherwise the gift is marked seen by its id as a string, stored as the
     * selected gift, and written to the props item property, which fires the selection
     * subscriptions made in bindListeners.
     */
    public void selectProps(PropsItem propsItem) {
        if (propsItem != null) {
            GiftDataMgr.getInstance().markGiftSeen(propsItem.iPropsId + "");
            GiftDataMgr.getInstance().setSelectedGift(propsItem);
            NikoGiftViewMgr.getInstance().getPropsItemProperty().setPropertiesValue(propsItem, true);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected AbsBasePresenter createPresenter() {
        return createGiftPresenter();
    }

    protected NikoLivingRoomGiftDialogImp createGiftPresenter() {
        return new NikoLivingRoomGiftDialogImp();
    }

    /**
     * Holds the views of the fans tip row; an instance is stored as the tag of fansLayout so
     * showTips can reuse it instead of inflating again.
     */
    private static class FansItemViewHolder {
        View rootView;
        TextView titleText;
        ImageView arrowImage;
        ImageView medalImage;

        public FansItemViewHolder(View rootView) {
            titleText = rootView.findViewById(R.id.tv_title);
            arrowImage = rootView.findViewById(R.id.iv_arrow);
            medalImage = rootView.findViewById(R.id.iv_fans_medal);
        }
    }

    /**
     * Holds the views of the fans level row (levels, exp bar, medal); like FansItemViewHolder it
     * is stored as fansLayout's tag, and showGiftEffect uses the tag's type to tell which row is
     * currently inflated.
     */
    private static class FansDetailItemViewHolder {
        View rootView;
        TextView levelCurrentText;
        TextView levelNextText;
        ImageView medalImage;
        ProgressBar expProgressBar;
        ImageView arrowImage;
        TextView expText;

        public FansDetailItemViewHolder(View rootView) {
            levelCurrentText = rootView.findViewById(R.id.tv_lv_current);
            levelNextText = rootView.findViewById(R.id.tv_lv_next);
            medalImage = rootView.findViewById(R.id.iv_fans_medal);
            expProgressBar = rootView.findViewById(R.id.pb_exp);
            arrowImage = rootView.findViewById(R.id.iv_arrow);
            expText = rootView.findViewById(R.id.tv_exp);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests a fresh balance whenever the dialog resumes; the result arrives through
        // balanceListener, which refreshes the give button.
        PayManager.getInstance().triggerGetBalance(true);
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter event) {
        // Only event code 70 is handled, by reloading the backpack list; every other code posted
        // through EventCenter is ignored here.
        switch (event.getEventCode()) {
            case 70:
                LogUtils.tag("NikoGifDialogBaggagePresenterImpl").d("UPDATE_LIVING_ROOM_PACKAGE");
                NikoBackpackListModel.getInstance().refreshBackpack();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window setup is done here and not in onCreateDialog because the size and gravity set on
        // the window attributes must be applied after the dialog has been created and attached.
        Window window = getDialog().getWindow();
        if (window == null || getContext() == null) {
            return;
        }
        // Full screen width, height wrapping the content, pinned to the bottom, with dimAmount 0
        // so the room behind stays undimmed while the panel is open.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0f;
        window.setAttributes(lp);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, and the BottomDialogAnimation style supplies the enter and exit animation
        // for the bottom sheet look.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialogAnimation);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout follows the activity's requested orientation: only
        // SCREEN_ORIENTATION_LANDSCAPE gets the land layout, while portrait, any other value, or
        // no activity at all gets the portrait layout.
        if (getActivity() != null) {
            int orientation = getActivity().getRequestedOrientation();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                LogUtils.d("orientation == Configuration.ORIENTATION_LANDSCAPE");
                return inflater.inflate(R.layout.niko_living_room_gift_dialog_layout_land, container, false);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                LogUtils.d("orientation == Configuration.ORIENTATION_PORTRAIT");
                return inflater.inflate(R.layout.niko_living_room_gift_dialog_layout, container, false);
            } else {
                return inflater.inflate(R.layout.niko_living_room_gift_dialog_layout, container, false);
            }
        } else {
            return inflater.inflate(R.layout.niko_living_room_gift_dialog_layout, container, false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are read before setupViews because setupTabs, showSeatPositionList and the
        // give handler all depend on selectedTab, seatInfo, audioSeatIndex and imPeerUid.
        Bundle args = getArguments();
        if (args != null) {
            audioSeatIndex = args.getInt(KEY_AUDIO_SEAT_INDEX, -1);
            if (args.containsKey(KEY_AUDIO_SEAT)) {
                seatInfo = (SeatInfo) args.getSerializable(KEY_AUDIO_SEAT);
            }
            imPeerUid = args.getLong(KEY_IM_PEER_UID, 0);
            selectedTab = args.getInt(KEY_SELECTED_TAB, -1);
            GiftPackage selectedBaggage = (GiftPackage) args.getSerializable(KEY_SELECTED_BAGGAGE);
            if (selectedBaggage != null) {
                NikoGiftViewMgr.getInstance().getGiftPackageProperty().setPropertiesValue(selectedBaggage);
            }
        } else {
            audioSeatIndex = -1;
        }

        // An explicit index from the arguments overwrites the shared one, and otherwise the shared
        // one is adopted; for example index 3 in the arguments stores 3, while no index keeps
        // whatever an earlier dialog stored.
        if (audioSeatIndex > -1) {
            NikoGiftViewMgr.getInstance().setAudioSeatIndex(audioSeatIndex);
        } else {
            audioSeatIndex = NikoGiftViewMgr.getInstance().getAudioSeatIndex();
        }

        // The panel-show event is tracked once per view creation, before the views and
        // subscriptions exist.
        NikoGiftDialogStatisticsUtil.trackGiftPanelShow(themeType);
        setupViews();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // 是否取消弹窗
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    private void setupViews() {
        initViews();
        bindListeners();
    }

    /**
     * 展示礼物面板
     *
     * @param tab
     */
    private void showGiftFragment(int tab) {
        // Fragments are keyed by class name plus tab number, for example NikoGiftDialogFragment2
        // for baggage, so each tab keeps its own grid across switches instead of being recreated.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment fragment = getChildFragmentManager().findFragmentByTag(NikoGiftDialogFragment.class.getSimpleName() + tab);
        boolean containsKey = fragment != null ? true : false;
        if (fragment == null) {
            fragment = NikoGiftDialogFragment.newInstance(tab, themeType);
        }
        // Hiding the previous grid and showing or adding the new one in the same transaction
        // leaves exactly one grid visible.
        if (currentGiftFragment != null) {
            transaction.hide(currentGiftFragment);
        }
        if (containsKey) {
            transaction.show(fragment);
            // Hide and show do not move a fragment through its lifecycle, so onResume is called by
            // hand to let the re-shown grid refresh its content.
            fragment.onResume();
        } else {
            transaction.add(R.id.niko_gift_dialog_frame_layout, fragment, NikoGiftDialogFragment.class.getSimpleName() + tab);
        }
        // currentGiftFragment is updated right away, but the transaction is committed
        // asynchronously, so a newly added fragment is not yet attached when this method returns.
        currentGiftFragment = (NikoGiftDialogFragment) fragment;
        transaction.commitAllowingStateLoss();

    }

    @Override
    public void showGiftSent(GiftPackage response, PropsItem propsItem, long senderUid, long receiverUid, int count, int comboCount) {
        if (getActivity() == null) return;
        FrameLayout container = ((FrameLayout) getActivity().getWindow().getDecorView()).findViewById(R.id.vComboContainer);
        LivingRoomUtil.showGiftCombo(getActivity(), container, response, propsItem, senderUid, receiverUid, count, comboCount);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // Every view lookup below needs the dialog to be attached; when it is not, the fields stay
        // null.
        if (getContext() == null || getActivity() == null) return;
        decorView = getActivity().getWindow().getDecorView();

        giftDialogPanel = findViewById(R.id.ll_gift_dialog_panel);
        giveGiftButton = findViewById(R.id.give_gift_button);
        tabLayout = findViewById(R.id.layout_tab);
        luckyLayout = findViewById(R.id.layout_lucky);
        luckyLayoutInner = findViewById(R.id.layout_lucky_layout);

        luckyPanelTips = findViewById(R.id.tv_lucky_panel_tips);
        // The tip text is aligned toward the reading direction's end in RTL layouts and toward its
        // start otherwise, so it lines up with mirrored layouts.
        if (LanguageUtil.isLayoutRtl()) {
            luckyPanelTips.setGravity(Gravity.END);
        } else {
            luckyPanelTips.setGravity(Gravity.START);
        }
        poolLabel = findViewById(R.id.tv_pool);
        luckyPoolDiamondCount = findViewById(R.id.tv_lucky_pool_diamond_count);
        luckyArrow = findViewById(R.id.iv_lucky_arrow);

        detailText = findViewById(R.id.tv_detail);
        fansLayout = findViewById(R.id.layout_fans);
        viewLine = findViewById(R.id.view_line);
        pkGiftTipLayout = (PkGiftTipLayout) findViewById(R.id.pk_gift_tip_layout);
        firstChangeIcon = findViewById(R.id.iv_first_change);
        seatFrame = findViewById(R.id.seat_frame);

        luckyPoolDiamondCount.setOnClickListener(this);
        luckyArrow.setOnClickListener(this);
        detailText.setOnClickListener(this);
        detailText.getPaint().setUnderlineText(true);

        // Appends a colon to the label text coming from the layout; this runs once per view
        // creation, so the text never carries two colons.
        poolLabel.setText(poolLabel.getText().toString() + ":");

        // Both the whole panel and the inner lucky area use the same listener, so a tap in the
        // empty space of the hidden description panel dismisses the dialog wherever it lands.
        giftDialogPanel.setOnTouchListener(outsideTouchListener);
        luckyLayoutInner.setOnTouchListener(outsideTouchListener);


        // Tabs are built before the height adjustment and before the subscriptions in
        // bindListeners, so the child grid fragments and the tab children already exist when the
        // first property values are replayed.
        setupTabs();
        adjustLuckyLayoutHeight();

        KLog.info("isAudioLiveRoom " + LivingRoomManager.getInstance().isSupported());

        // With no IM peer the seat list fragment is placed in seat_frame; in IM mode the seat list
        // is hidden and the tab bar gets a solid light background instead.
        if (imPeerUid == 0) {
            showSeatPositionList();
        } else {
            seatFrame.setVisibility(View.GONE);
            tabLayout.setBackgroundColor(Color.parseColor("#F5F6F4"));
        }
        // Registration is paired with EventBusManager.unregister and removeOnBalanceUpdateListener
        // in onDestroy.
        EventBusManager.register(this);
        PayManager.getInstance().addOnBalanceUpdateListener(balanceListener);
        // Theme 4 repaints the description panel, tip text, give button and divider in the light
        // palette and passes the theme on to the give button.
        if (themeType == 4) {
            luckyLayout.setBackgroundColor(Color.parseColor("#EAEAE6"));
            luckyPanelTips.setTextColor(Color.parseColor("#1F1204"));
            giveGiftButton.setBackgroundColor(getResources().getColor(R.color.white));
            viewLine.setBackgroundColor(Color.parseColor("#F6F6F5"));
            giveGiftButton.setRoomType(themeType);
        }
    }

    /**
     * Only inside IMSessionActivity is the lucky area given a fixed height of its measured height
     * plus 50dp; for example a measured 120px at a density where dp2px(50) is 150 gives 270px.
     */
    private void adjustLuckyLayoutHeight() {
        if (getActivity() instanceof IMSessionActivity) {
            int measuredHeight = UiUtil.getViewMeasuredHeight(luckyLayoutInner);
            ViewGroup.LayoutParams tempLayoutParameter = luckyLayoutInner.getLayoutParams();
            tempLayoutParameter.width = ViewGroup.LayoutParams.MATCH_PARENT;
            tempLayoutParameter.height = measuredHeight + CommonUtil.dp2px(50);
            luckyLayoutInner.setLayoutParams(tempLayoutParameter);
        }
    }

    /**
     * The seat list fragment replaces whatever is in seat_frame and is committed synchronously, so
     * getSelectedSeatInfo can find it by tag right away; the method always returns false.
     */
    private boolean showSeatPositionList() {
        KLog.info("mAudioSeatIndex " + audioSeatIndex);
        final NikoGiftPositionListFragment fragment =
                NikoGiftPositionListFragment.newInstance(audioSeatIndex, seatInfo);
        showSeatFragment(fragment, NikoGiftPositionListFragment.class.getSimpleName());
        return false;
    }

    /**
     * Returns null outside rooms where LivingRoomManager reports support, or when no seat list
     * fragment exists, in which case the give handler keeps the anchor as recipient.
     */
    private SeatInfo getSelectedSeatInfo() {
        if (LivingRoomManager.getInstance().isSupported()) {
            NikoGiftPositionListFragment fragment = (NikoGiftPositionListFragment) findChildFragment(NikoGiftPositionListFragment.class.getSimpleName());
            if (fragment != null) {
                return fragment.getSelectedSeat();
            }
        }
        return null;
    }

    /**
     * 展示出礼物tab、贵族tab和背包tab
     */
    private void setupTabs() {
        if (getContext() == null) {
            return;
        }

        // This local shadows the field; the explicit argument tab wins, and otherwise the last tab
        // stored in the shared property is reopened.
        Integer selectedTab;
        if (this.selectedTab != -1) {
            selectedTab = this.selectedTab;
        } else {
            selectedTab = NikoGiftViewMgr.getInstance().getTabProperty().getPropertiesValue();
        }

        // The noble tab exists only when VIP gifts exist, so a remembered tab 1 falls back to 0
        // and the fallback is saved back to the shared property.
        if (!GiftDataMgr.getInstance().hasVipGifts() && selectedTab == 1) {
            selectedTab = 0;
            NikoGiftViewMgr.getInstance().getTabProperty().setPropertiesValue(selectedTab);
        }

        // When the seat is a PK gift seat, the gift tab is forced and stored regardless of what
        // was requested.
        if (PkGiftManager.getInstance().isPkGiftSeat(seatInfo)) {
            selectedTab = 0;
            NikoGiftViewMgr.getInstance().getTabProperty().setPropertiesValue(selectedTab);
        }

        final int screenWidth = CommonUtil.getScreenWidth(getContext());
        // Each tab is a quarter of the screen wide and the bar keeps a quarter-width end padding;
        // on a 1080px screen the tabs are 270px each and the padding is 270px.
        tabLayout.setPaddingRelative(0, 0, screenWidth / 4, 0);
        addGiftTab(selectedTab, screenWidth);
        if (GiftDataMgr.getInstance().hasVipGifts()) {
            addNobleTab(selectedTab, screenWidth);
        }
        addBaggageTab(selectedTab, screenWidth);

        // tabs.remove takes the Integer as an object, so it removes the value and not an index;
        // with VIP gifts and tab 1 selected, [0, 1, 2] becomes [0, 2, 1], so the selected grid is
        // shown last and stays as currentGiftFragment.
        ArrayList<Integer> tabs = new ArrayList<>();
        tabs.add(0);
        if (GiftDataMgr.getInstance().hasVipGifts()) {
            tabs.add(1);
        }
        tabs.add(2);
        tabs.remove(selectedTab);
        tabs.add(selectedTab);
        // Every tab's grid is created up front; each showGiftFragment call hides the one before,
        // so only the last, the selected one, stays visible.
        for (Integer tab : tabs) {
            showGiftFragment(tab);
        }

        final LinearLayout finalTabLayout = tabLayout;
        // The child tagged with the tab id is marked selected. When no such child exists, the
        // first tab is marked selected instead.
        View selectedChild = tabLayout.findViewWithTag(selectedTab);
        if (selectedChild == null) {
            selectedTab = 0;
            selectedChild = tabLayout.getChildAt(0);
        }
        selectedChild.setSelected(true);
        // Tracks the tab that is finally marked selected, which is 0 if the fallback above was
        // taken.
        trackTabShown(selectedTab);

        // The chat enabled property drives the red dot on the baggage tab only, the child tagged
        // 2; the subscription lives until the disposables are cleared.
        addDisposable(LivingRoomManager.getInstance().getChatEnabledProperty()
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean unreadEnabled) throws Exception {
                        for (int i = 0; i < finalTabLayout.getChildCount(); i++) {
                            final View child = finalTabLayout.getChildAt(i);
                            if (child.getTag() instanceof Integer) {
                                final int tab = (int) child.getTag();
                                if (tab == 2) {
                                    View redDot = child.findViewById(R.id.iv_red);
                                    if (redDot != null) {
                                        redDot.setVisibility(unreadEnabled ? View.VISIBLE : View.GONE);
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        KLog.error(logTag, throwable);
                    }
                }));
        GiftDataMgr.getInstance().requestAnchorGifts(5);

    }

    /**
     * Adds the baggage tab, tagged 2, as the last child; its tag is what findViewWithTag in
     * setupTabs and tabClickListener read back, and it starts with the selected or unselected text
     * colour of the current theme.
     */
    private void addBaggageTab(Integer selectedTab, int width) {
        final View tabView = LayoutInflater.from(getContext()).inflate(R.layout.niko_layout_gift_dialog_tab, tabLayout, false);
        ImageView imageView = tabView.findViewById(R.id.iv_tab);
        TextView textView = tabView.findViewById(R.id.tv_tab);
        ImageView ivRed = tabView.findViewById(R.id.iv_red);
        if (selectedTab == 2) {
            if (themeType == 4) {
                imageView.setImageResource(R.drawable.niko_im_gift_dialog_tab_gift_icon_selector);
                textView.setTextColor(Color.parseColor("#1F1204"));
            } else {
                imageView.setImageResource(R.drawable.niko_gift_dialog_tab_baggage_icon_selector);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            if (themeType == 4) {
                imageView.setImageResource(R.drawable.niko_im_gift_dialog_tab_gift_icon_selector);
                textView.setTextColor(Color.parseColor("#BBB7B3"));
            } else {
                imageView.setImageResource(R.drawable.niko_gift_dialog_tab_baggage_icon_selector);
                textView.setTextColor(Color.parseColor("#66FFFFFF"));
            }
        }
        textView.setText(ResourceUtils.getString(R.string.tab_Baggage));
        // The baggage tab has its compound drawables cleared explicitly, so the text shows no
        // drawable next to it and only the separate ImageView carries the icon.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        tabView.setTag(2);
        tabView.setOnClickListener(tabClickListener);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(width / 4, ViewGroup.LayoutParams.MATCH_PARENT);
        tabLayout.addView(tabView, marginLayoutParams);
    }

    /**
     * Adds the noble tab, tagged 1, between the gift and baggage tabs; setupTabs calls it only
     * when VIP gifts exist.
     */
    private void addNobleTab(int selectedTab, int width) {
        final View tabView = LayoutInflater.from(getContext()).inflate(R.layout.niko_layout_gift_dialog_tab, tabLayout, false);
        ImageView imageView = tabView.findViewById(R.id.iv_tab);
        TextView textView = tabView.findViewById(R.id.tv_tab);
        ImageView ivRed = tabView.findViewById(R.id.iv_red);
        if (selectedTab == 1) {
            if (themeType == 4) {
                imageView.setImageResource(R.drawable.niko_im_noble_gift_dialog_tab_gift_icon_selector);
                textView.setTextColor(Color.parseColor("#1F1204"));
            } else {
                imageView.setImageResource(R.drawable.niko_noble_gift_dialog_tab_gift_icon_selector);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            if (themeType == 4) {
                imageView.setImageResource(R.drawable.niko_im_noble_gift_dialog_tab_gift_icon_selector);
                textView.setTextColor(Color.parseColor("#BBB7B3"));
            } else {
                imageView.setImageResource(R.drawable.niko_noble_gift_dialog_tab_gift_icon_selector);
                textView.setTextColor(Color.parseColor("#66FFFFFF"));
            }
        }
        textView.setText(ResourceUtils.getString(R.string.gift_tab_noble));
        tabView.setTag(1);
        tabView.setOnClickListener(tabClickListener);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(width / 4, ViewGroup.LayoutParams.MATCH_PARENT);
        tabLayout.addView(tabView, marginLayoutParams);
    }

    /**
     * Adds the gift tab, tagged 0, always first, which is also the child used when no child
     * matches the selected tag.
     */
    private void addGiftTab(int selectedTab, int width) {
        final View tabView = LayoutInflater.from(getContext()).inflate(R.layout.niko_layout_gift_dialog_tab, tabLayout, false);
        ImageView imageView = tabView.findViewById(R.id.iv_tab);
        TextView textView = tabView.findViewById(R.id.tv_tab);
        ImageView ivRed = tabView.findViewById(R.id.iv_red);
        if (selectedTab == 0) {
            if (themeType == 4) {
                imageView.setImageResource(R.drawable.niko_im_gift_dialog_tab_gift_icon_selector);
                textView.setTextColor(Color.parseColor("#1F1204"));
            } else {
                imageView.setImageResource(R.drawable.niko_gift_dialog_tab_gift_icon_selector);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            if (themeType == 4) {
                imageView.setImageResource(R.drawable.niko_im_gift_dialog_tab_gift_icon_selector);
                textView.setTextColor(Color.parseColor("#BBB7B3"));
            } else {
                imageView.setImageResource(R.drawable.niko_gift_dialog_tab_gift_icon_selector);
                textView.setTextColor(Color.parseColor("#66FFFFFF"));
            }
        }
        textView.setText(ResourceUtils.getString(R.string.tab_gift));
        tabView.setTag(0);
        tabView.setOnClickListener(tabClickListener);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(width / 4, ViewGroup.LayoutParams.MATCH_PARENT);
        tabLayout.addView(tabView, marginLayoutParams);
    }

    /**
     * No-op when the fragment is detached from its context.
     */
    private void showSeatFragment(Fragment fragment, String tag) {
        if (getContext() == null) {
            return;
        }
        replaceFragment(R.id.seat_frame, fragment, tag);
    }

    /**
     * A null fragment or one that is already added is skipped; commitNowAllowingStateLoss runs the
     * replace synchronously and without a state-saved exception, so the tag lookup succeeds
     * immediately afterwards.
     */
    private void replaceFragment(int frameId, Fragment fragment, String tag) {
        FragmentManager fm = getChildFragmentManager();
        if (fragment == null || fragment.isAdded()) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(frameId, fragment, tag);
        transaction.commitNowAllowingStateLoss();
    }

    private Fragment findChildFragment(String tag) {
        final FragmentManager fragmentManager = getChildFragmentManager();
        return fragmentManager.findFragmentByTag(tag);
    }

    /**
     * Maps tab numbers to the tracking names baggage, gift and noble; any other value sends no
     * event.
     */
    private void trackTabShown(int tab) {
        String source = null;
        switch (tab) {
            case 2:
                source = "baggage";
                break;

            case 0:
                source = "gift";
                break;

            case 1:
                source = "noble";
                break;
        }
        if (source != null) {
            NikoTrackerManager.getInstance().onEvent(EventEnum.GIFT_MODILE_SHOW, "tab", source);
        }
    }

    // 幸运礼物说明区不可见时，点击其所在区域关闭弹窗
    private View.OnTouchListener outsideTouchListener = new View.OnTouchListener() {
        // Returns false in every case, so the touch always continues to child views. The event
        // coordinates are relative to the touched view and are compared with luckyLayout's bounds
        // inside its parent, and nothing is checked while the panel is visible.
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (luckyLayout.getVisibility() == View.VISIBLE) {
                return false;
            }
            if (event.getX() > luckyLayout.getLeft() && event.getX() < luckyLayout.getRight() && (event.getY() < luckyLayout.getBottom() && event.getY() > luckyLayout.getTop())) {
                dismiss();
                return false;
            } else {
                return false;
            }
        }
    };

    /**
     * Walks all tab children: the clicked one is selected and given the highlight colour, and the
     * others are deselected and dimmed; its Integer tag becomes the tab, and a child without one
     * leaves the tab at -1 and skips the rest.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int selectedTab = -1;
            for (int i = 0; i < tabLayout.getChildCount(); i++) {
                final View child = tabLayout.getChildAt(i);
                if (view == child) {
                    if (child.getTag() != null && child.getTag() instanceof Integer) {
                        selectedTab = (int) child.getTag();
                    }
                    view.setSelected(true);
                    View textView = child.findViewById(R.id.tv_tab);
                    if (textView instanceof TextView) {
                        if (themeType == 4) {
                            ((TextView) textView).setTextColor(Color.parseColor("#1F1204"));
                        } else {
                            ((TextView) textView).setTextColor(Color.parseColor("#FFFFFF"));
                        }
                    }
                    // Opening baggage clears its red dot, the gift update flag and the chat
                    // enabled property; the subscription in setupTabs then sees false and keeps
                    // the dot hidden.
                    if (selectedTab == 2) {
                        final View redDot = child.findViewById(R.id.iv_red);
                        redDot.setVisibility(View.GONE);
                        UserTabUpdateController.clearGiftUpdate();
                        LivingRoomManager.getInstance().getChatEnabledProperty().setPropertiesValue(false);
                    }
                } else {
                    View textView = child.findViewById(R.id.tv_tab);
                    if (textView instanceof TextView) {
                        if (themeType == 4) {
                            ((TextView) textView).setTextColor(Color.parseColor("#BBB7B3"));
                        } else {
                            ((TextView) textView).setTextColor(Color.parseColor("#66FFFFFF"));
                        }
                    }
                    child.setSelected(false);
                }
            }

            if (selectedTab != -1) {
                // The panel is hidden first; writing the tab property then lets the gift or
                // baggage subscription in bindListeners show it again for the current item or
                // package.
                hideGiftPanel();
                showGiftFragment(selectedTab);
                NikoGiftViewMgr.getInstance().getTabProperty().setPropertiesValue(selectedTab, true);
                trackTabShown(selectedTab);
                // The statistics type is 1 for the gift tab and 2 for noble or baggage.
                int tabType = 2;
                if (selectedTab == 1 || selectedTab == 2) {//1-贵族 2-背包
                    tabType = 2;
                } else {
                    tabType = 1;
                }
                NikoGiftDialogStatisticsUtil.trackGiftPanelOtherClick(LivingRoomManager.getInstance().isSupported(), tabType);
            }
        }
    };

    /**
     * Changes to any of the three balances refresh the give button; triggerGetBalance in onResume
     * is one source of these callbacks.
     */
    private BalanceUpdateListener balanceListener = new BalanceUpdateListener() {
        @Override
        public void onDiamondChanged(long diamond) {
            LogUtils.tag(logTag).d("onDiamondUpdated");
            giveGiftButton.refreshBalances();
        }

        @Override
        public void onGoldCoinChanged(long goldCoin) {
            LogUtils.tag(logTag).d("onGoldCoinUpdated");
            giveGiftButton.refreshBalances();
        }

        @Override
        public void onDiamondVipChanged(long goldCoin) {
            LogUtils.tag(logTag).d("onDiamondVipUpdated");
            giveGiftButton.refreshBalances();
        }
    };

    private void bindListeners() {
        firstChangeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeat taps are dropped; a guest-type user gets the improve-login dialog
                // and stops there.
                if (RxClickUtils.isFastClick()) return;
                if (UserManager.isSpecialUser()) {
                    GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_LIVINGROOM_SEND_GIFT.id);
                    GuestLoginManager.getInstance().showImproveLoginDialogFull(
                            (RxAppCompatActivity) NikoLivingRoomGiftDialog2.this.getContext(), new ClickFilter(),
                            R.string.livingroom_send_gift_guest_improve, R.drawable.livingroom_guest_improve_bg);
                    return;
                }
                // The redirect URL is stored under tag_second by the bottom-info callback below;
                // until that callback runs, a tap does nothing.
                if (firstChangeIcon.getTag(com.dallevex.base.R.id.tag_second) != null) {
                    showWebDialog(firstChangeIcon.getTag(com.dallevex.base.R.id.tag_second).toString());
                }
            }
        });
        //点击送出礼物
        giveGiftButton.setOnGiveClickListener(new NikoGiftDialogBottomView.OnGiveClickListener() {
            @Override
            public void onGiveClicked() {
                if (RxClickUtils.isFastClick()) return;
                if (UserManager.isSpecialUser()) {
                    GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_LIVINGROOM_SEND_GIFT.id);
                    GuestLoginManager.getInstance().showImproveLoginDialogFull(
                            (RxAppCompatActivity) NikoLivingRoomGiftDialog2.this.getContext(), new ClickFilter(),
                            R.string.livingroom_send_gift_guest_improve, R.drawable.livingroom_guest_improve_bg);
                    return;
                }
                // Nothing is sent while no presenter exists.
                if (mPresenter == null) {
                    return;
                }
                int tab = NikoGiftViewMgr.getInstance().getTabProperty().getPropertiesValue();
                long roomId = LivingRoomManager.getInstance().getRoomId();
                long uid = LivingRoomManager.getInstance().getAnchorId();
                LogUtils.tag(logTag).d("onGiveClick roomId:" + roomId + ", anchorId:" + uid);

                // In rooms with seats, an occupied seat whose user has a positive uid replaces the
                // anchor as recipient; an empty seat, a seat without a user or a uid of 0 keeps
                // the anchor.
                if (LivingRoomManager.getInstance().isSupported()) {
                    SeatInfo seat = getSelectedSeatInfo();
                    if (seat != null && seat.mcUser != null && !seat.isEmptySeat && seat.mcUser.lUid > 0) {
                        uid = seat.mcUser.lUid;
                    }
                }

                switch (tab) {
                    case 1:
                        LogUtils.d("NikoGiftViewMgr.TAB_Noble:");
                        PropsItem noblePropsItem = NikoGiftViewMgr.getInstance().getPropsItemSelectionProperty().getPropertiesValue();
                        // In IM mode the peer uid is passed as both the room id and the receiver
                        // id, and the room and seat values are ignored.
                        if (imPeerUid > 0) {
                            ((NikoLivingRoomGiftDialogImp) mPresenter).sendGift(imPeerUid, imPeerUid, noblePropsItem, ((int) NikoGiftViewMgr.getInstance().getModeProperty().getPropertiesValue()), themeType);
                        } else {
                            ((NikoLivingRoomGiftDialogImp) mPresenter).sendGift(roomId, uid, noblePropsItem, ((int) NikoGiftViewMgr.getInstance().getModeProperty().getPropertiesValue()), themeType);
                        }
                        break;

                    case 0:
                        PropsItem propsItem = NikoGiftViewMgr.getInstance().getPropsItemProperty().getPropertiesValue();
                        if (imPeerUid > 0) {
                            ((NikoLivingRoomGiftDialogImp) mPresenter).sendGift(imPeerUid, imPeerUid, propsItem, ((int) NikoGiftViewMgr.getInstance().getModeProperty().getPropertiesValue()), themeType);
                        } else {
                            ((NikoLivingRoomGiftDialogImp) mPresenter).sendGift(roomId, uid, propsItem, ((int) NikoGiftViewMgr.getInstance().getModeProperty().getPropertiesValue()), themeType);
                        }
                        break;

                    case 2:
                        if (imPeerUid > 0) {
                            ((NikoLivingRoomGiftDialogImp) mPresenter).sendGiftBag(imPeerUid, imPeerUid, ((int) NikoGiftViewMgr.getInstance().getModeProperty().getPropertiesValue()), themeType);
                        } else {
                            ((NikoLivingRoomGiftDialogImp) mPresenter).sendGiftBag(roomId, uid, ((int) NikoGiftViewMgr.getInstance().getModeProperty().getPropertiesValue()), themeType);
                        }
                        break;
                }

            }

            @Override
            public void onLoginRequired() {
                ToastUtil.showShort(R.string.login_first);
                LoginActivity.launch(getContext());
            }

            @Override
            public void onGiveMessage(String url) {
                showWebDialog(url);
            }

            @Override
            public void onCountDialogDismissed() {

            }

            @Override
            public void onCountChangedByUser() {

            }
        });

        // Merges item changes made while the gift tab is open with switches to the gift tab that
        // re-emit the current item; each emission hides the description panel and shows the fans
        // bar only when the item is a type-two gift.
        addDisposable(Observable.merge(
                NikoGiftViewMgr.getInstance().getPropsItemProperty().filter(i -> NikoGiftViewMgr.getInstance().getTabProperty().getPropertiesValue() == 0),
                NikoGiftViewMgr.getInstance().getTabProperty().filter(integer -> (integer == 0 && NikoGiftViewMgr.getInstance().getPropsItemProperty().getPropertiesValue() != null)).flatMap(giftPackage -> Observable.just(NikoGiftViewMgr.getInstance().getPropsItemProperty().getPropertiesValue())))
                .subscribe(new Consumer<PropsItem>() {
                    @Override
                    public void accept(PropsItem propsItem) throws Exception {
                        hideGiftPanel();
                        setLoading(GiftDataMgr.getInstance().isTypeTwoGift(propsItem));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        KLog.error(throwable.getMessage());
                    }
                }));

        // Merges package changes made while the baggage tab is open with switches to baggage that
        // re-emit the current package; a package with an item shows its description and detail
        // link, and anything else hides the panel.
        addDisposable(Observable
                .merge(NikoGiftViewMgr.getInstance().getGiftPackageProperty().filter(giftPackage ->
                                NikoGiftViewMgr.getInstance().getTabProperty().getPropertiesValue() == 2),
                        NikoGiftViewMgr.getInstance().getTabProperty().filter(integer -> (integer == 2 && NikoGiftViewMgr.getInstance().getGiftPackageProperty().getPropertiesValue() != null)).flatMap(giftPackage -> Observable.just(NikoGiftViewMgr.getInstance().getGiftPackageProperty().getPropertiesValue())))
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new Consumer<GiftPackage>() {
                    @Override
                    public void accept(GiftPackage giftPackage) throws Exception {
                        if (giftPackage != null && giftPackage.propsItem != null) {
                            showGiftPanel(giftPackage.propsItem.iPropsId, giftPackage.propsItem.sPropsDesc, giftPackage.propsItem.sFloatContentUrl, false);
                        } else {
                            hideGiftPanel();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        KLog.error(throwable.getMessage());
                    }
                }));

        // When the selected count drops to 0, any combo animation shown by showGiftSent is removed
        // from the activity.
        addDisposable(NikoGiftViewMgr.getInstance().getCountProperty()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> {
                            if (integer == 0) {
                                LivingRoomUtil.removeGiftCombo(getActivity());
                            }
                        }, e -> {
                            KLog.error(e.getMessage());
                        })
        );

        // Each props item that passes the filter fills the description panel with its text and
        // detail URL whatever tab is open, without the diamond pool count.
        addDisposable(NikoGiftViewMgr.getInstance().getPropsItemProperty().filter(propsItem -> propsItem != null || GiftDataMgr.getInstance().isNormalGift(propsItem)).subscribe(propsItem -> {
            LogUtils.d("click propsItem.iPropsId %s", propsItem.iPropsId);
            showGiftPanel(propsItem.iPropsId, propsItem.sPropsDesc, propsItem.sFloatContentUrl, false);
        }, e -> {
            KLog.error(logTag, e);
        }));

        // A response with status 1 shows the icon and stores the redirect URL once the drawable
        // has loaded; any other response or a failed request leaves the icon hidden.
        addDisposable(AudioRoomApi.getLiveRoomBottom2().subscribe(resp -> {
            if (resp.isSuccess() && resp.getData() != null && resp.getData().status == 1) {
                firstChangeIcon.setVisibility(View.VISIBLE);
                GlideImageLoader.loadDrawable(resp.getData().iconUrl, new Callback<Drawable>() {
                    @Override
                    public void onCallback(Drawable data) {
                        // The image callback can arrive after the dialog is gone, so it stops when
                        // the fragment is no longer added.
                        if (!isAdded()) return;
                        GlideImageLoader.loadImage(firstChangeIcon, resp.getData().iconUrl);
                        firstChangeIcon.setTag(com.dallevex.base.R.id.tag_second, resp.getData().redirectUrl);
                    }
                });
            } else {
                firstChangeIcon.setVisibility(View.GONE);
            }
        }, e -> KLog.error(logTag, e)));

        // When the live stream stops, the icon is hidden and the visible grid reloads its pages;
        // this is skipped before the first grid or the give button exists.
        addDisposable(LivingRoomManager.getInstance().getLiveStartedProperty().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean liveStarted) throws Exception {
                if (!liveStarted) {
                    if (NikoLivingRoomGiftDialog2.this.isAdded()) {
                        if (currentGiftFragment == null || giveGiftButton == null) {
                            return;
                        }
                        firstChangeIcon.setVisibility(View.GONE);
                        currentGiftFragment.refreshPager();
                    }
                }
            }
        }));
    }


    /**
     * Hides the panel when both the description and the URL are empty, and also when the URL
     * contains the first-charge address while the live stream has not started.
     */
    private void showGiftPanel(int giftId, String desc, String agreementUrl, boolean updateDiamondCount) {
        if (TextUtils.isEmpty(desc) && TextUtils.isEmpty(agreementUrl)) {
            hideGiftPanel();
            return;
        }
        if (agreementUrl.contains(BaseConfig.firstChargeUrl) && !LivingRoomManager.getInstance().isLiveStarted()) {
            hideGiftPanel();
            return;
        }
        luckyLayout.setVisibility(View.VISIBLE);
        luckyPanelTips.setText(desc);
        // Every caller in this class passes false, so the pool label and diamond count stay
        // hidden.
        poolLabel.setVisibility(updateDiamondCount ? View.VISIBLE : View.GONE);
        luckyPoolDiamondCount.setVisibility(updateDiamondCount ? View.VISIBLE : View.GONE);
        // The plain tag holds the detail URL and tag_second holds the gift id as a string; onClick
        // reads both, and clearing the plain tag makes a later tap open nothing.
        if (!TextUtils.isEmpty(agreementUrl)) {
            detailText.setTag(agreementUrl);
            detailText.setTag(com.dallevex.base.R.id.tag_second, String.valueOf(giftId));
            detailText.setVisibility(View.VISIBLE);
            luckyArrow.setVisibility(View.VISIBLE);
            TrackerManager.getInstance().onEvent(EventEnum.PANEL_GIFT_DETAIL_SHOW, "giftId", String.valueOf(giftId));
        } else {
            detailText.setTag(null);
            detailText.setVisibility(View.GONE);
            luckyArrow.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE keeps the panel's space, so the dialog height does not jump, and
     * outsideTouchListener then turns taps in that space into a dismiss; the null check covers
     * calls made before the views are bound.
     */
    private void hideGiftPanel() {
        if (luckyLayout == null) {
            return;
        }
        luckyLayout.setVisibility(View.INVISIBLE);
    }


    /**
     * Both count and cost events only refresh the balances on the give button, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftCountChanged(LivingSelectedGiftCountChanged giftCountChanged) {
        LogUtils.tag(logTag).d("onGiftCountChanged");
        giveGiftButton.refreshBalances();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftCostSuccess(GiftCostSuccessEvent costSuccessEvent) {
        LogUtils.tag(logTag).d("GiftCostSuccessEvent");
        giveGiftButton.refreshBalances();
    }

    /**
     * Dismisses the dialog when a NikoGiftDialogDismissEvent arrives; a StartGameEvent below does
     * the same.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickOutUserSuccess(NikoGiftDialogDismissEvent event) {
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartGameEvent(StartGameEvent event) {
        dismiss();
    }

    /**
     * With no thread mode this runs on the posting thread; it closes a web dialog that
     * showWebDialog opened, found by the shared class-name tag.
     */
    @Subscribe
    public void onFansWebEvent(NikoLivingRoomFansWebEvent event) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(WebBrowserDialogFragment.class.getSimpleName());
        if (fragment != null) {
            ((WebBrowserDialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onDestroy() {
        PayManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
        EventBusManager.unregister(this);
        super.onDestroy();
    }

    /**
     * The three detail controls share one handler; the gift id defaults to the empty string when
     * tag_second is missing, and nothing opens unless the plain tag is a String.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_lucky_arrow || id == R.id.tv_detail || id == R.id.tv_lucky_pool_diamond_count) {
            Object tag = detailText.getTag();
            String giftId = "";
            if (detailText.getTag(com.dallevex.base.R.id.tag_second) instanceof String) {
                giftId = (String) detailText.getTag(com.dallevex.base.R.id.tag_second);
            }
            if (tag instanceof String) {
                TrackerManager.getInstance().onEvent(EventEnum.PANEL_GIFT_DETAIL_CLICK, "giftId", giftId);
                String url = (String) tag;
                // Only the exact literal compared here opens with the treasure box dialog width as
                // its height; any other URL opens with height 0 and also records a lucky gift
                // entry click.
                if (url.equals("WEB_INSTRUCTIONS_HEIGHT")) {
                    showWebDialog((String) tag, NikoLivingRoomTreasureBoxController.DIALOG_WIDTH);
                } else {
                    showWebDialog((String) tag);
                    NikoTrackerManager.getInstance().onEvent(EventEnum.LUCKY_GIFT_ENTER_CLICK);
                }
            }
        }
    }


    /**
     * Both overloads show under the same tag, which onFansWebEvent uses to find and close the
     * dialog.
     */
    private void showWebDialog(String link) {
        WebBrowserDialogFragment.newInstance(link, 0).show(getChildFragmentManager(), WebBrowserDialogFragment.class.getSimpleName());
    }

    private void showWebDialog(String link, int height) {
        WebBrowserDialogFragment.newInstance(link, height).show(getChildFragmentManager(), WebBrowserDialogFragment.class.getSimpleName());
    }

    @Override
    public void setLoading(boolean visible) {
        // Despite its name, this toggles the fans bar; INVISIBLE rather than GONE keeps its space
        // reserved.
        LogUtils.i("setFansBarVisible:" + visible);
        // No tag means no fans row has been built yet, so the presenter is asked to consume with 0
        // before the bar's visibility changes.
        if (fansLayout.getTag() == null) {
            ((NikoLivingRoomGiftDialogImp) mPresenter).onGiftConsumed(0);
        }
        fansLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showTips(String iconUrl, String entityName, int level, int linkType) {
        FansItemViewHolder holder = null;

        // A tip holder is reused only when the current row is the tip kind; a detail row or
        // nothing is cleared first so the two layouts never stack.
        if (fansLayout.getTag() instanceof FansItemViewHolder) {
            holder = (FansItemViewHolder) fansLayout.getTag();
        } else {
            fansLayout.removeAllViews();
        }
        if (holder == null) {
            // View.inflate with a root attaches the layout and returns the root itself, so the
            // holder finds its views inside fansLayout and the tag lands on fansLayout, where the
            // type checks above read it.
            View view = View.inflate(getContext(), R.layout.niko_layout_living_room_gift_dialog_fans, fansLayout);
            holder = new FansItemViewHolder(view);
            view.setTag(holder);
        }

        View.OnClickListener clickListener = view -> onFansClick(view);
        holder.arrowImage.setOnClickListener(clickListener);
        holder.medalImage.setOnClickListener(clickListener);

        // The tip text for every linkType except 2 formats in this gift's name.
        final PropsItem propsItem = GiftDataMgr.getInstance().findTypeTwoGift();

        // linkType 1 uses the second tip string, 2 a fixed highest-level text, and any other value
        // the first tip string.
        switch (linkType) {
            default:
                holder.titleText.setText(getString(R.string.niko_anchor_fans_gift_dialog_tips1, propsItem.sPropsName));
                break;

            case 1:
                holder.titleText.setText(getString(R.string.niko_anchor_fans_gift_dialog_tips2, propsItem.sPropsName));
                break;

            case 2:
                holder.titleText.setText("Upgraded to the highest level LV5");
                break;
        }

        holder.titleText.setSelected(true);

        final FansItemViewHolder finalHolder = holder;
        // The medal bitmap is built on the io scheduler and set on the main thread; linkType 1 is
        // passed on as the boolean flag, and failures clear the image and are logged.
        addDisposable(ImageUtil.createMedalBitmap(iconUrl, entityName, linkType == 1, level, 16f).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(finalHolder1 -> {
                    setFansMedal(finalHolder, finalHolder1);
                }, throwable -> setFansMedalError(finalHolder, throwable)));
    }

    private void onFansClick(View view) {
        // Only logged-out users are sent to login; for logged-in users a tap does nothing.
        if (!UserManager.isLoggedIn()) {
            LoginActivity.launch(getContext());
        }
    }

    private static void setFansMedal(FansItemViewHolder holder, Bitmap bitmap) throws Exception {
        holder.medalImage.setImageBitmap(bitmap);
    }

    private void setFansMedalError(FansItemViewHolder holder, Throwable throwable) throws Exception {
        KLog.error(logTag, throwable);
        // Resource id 0 clears the medal image.
        holder.medalImage.setImageResource(0);
    }

    @Override
    public void showGiftEffect(int level, int nextLevel, String iconUrl, String entityName, int score, int scoreNext) {
        FansDetailItemViewHolder holder = null;
        // Reuses the detail holder only when the current row is the detail kind; otherwise the tip
        // row is removed and the detail layout is inflated into fansLayout.
        if (fansLayout.getTag() instanceof FansDetailItemViewHolder) {
            holder = (FansDetailItemViewHolder) fansLayout.getTag();
        } else {
            fansLayout.removeAllViews();
        }
        if (holder == null) {
            View view = View.inflate(getContext(), R.layout.niko_layout_living_room_gift_dialog_fans_detail, fansLayout);
            holder = new FansDetailItemViewHolder(view);
            view.setTag(holder);
        }

        View.OnClickListener clickListener = view -> onDetailClick(view);
        holder.arrowImage.setOnClickListener(clickListener);
        holder.levelNextText.setOnClickListener(clickListener);

        holder.levelCurrentText.setText("LV" + level);
        holder.levelNextText.setText("LV" + nextLevel);

        // A next level of 0 hides the next-level label, while the current level label always stays
        // visible.
        holder.levelNextText.setVisibility(nextLevel == 0 ? View.GONE : View.VISIBLE);

        // The bar max is the next-level score and the progress is the current score; for example
        // score 30 and scoreNext 100 fill the bar to 30% and show the text 30/100.
        holder.expProgressBar.setMax(scoreNext);
        holder.expProgressBar.setProgress(score);

        holder.expText.setText(score + "/" + scoreNext);

        final FansDetailItemViewHolder finalHolder = holder;
        // Unlike showTips, the detail medal always passes false as the flag; it is built on io and
        // set on the main thread.
        addDisposable(ImageUtil.createMedalBitmap(iconUrl, entityName, false, level, 16f).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(finalHolder1 -> {
                    setDetailMedal(finalHolder, finalHolder1);
                }, throwable -> setDetailMedalError(finalHolder, throwable)));
    }

    private void onDetailClick(View view) {
        if (!UserManager.isLoggedIn()) {
            LoginActivity.launch(getContext());
        }
    }

    private static void setDetailMedal(FansDetailItemViewHolder holder, Bitmap bitmap) throws Exception {
        holder.medalImage.setImageBitmap(bitmap);
    }

    private void setDetailMedalError(FansDetailItemViewHolder holder, Throwable throwable) throws Exception {
        KLog.error(logTag, throwable);
        holder.medalImage.setImageResource(0);
    }

    /**
     * A PK gift reduce event shows the PK tip and places its arrow by the event's gift count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PkGiftReduceEvent pkGiftReduceEvent) {
        pkGiftTipLayout.setVisibility(View.VISIBLE);
        pkGiftTipLayout.setArrowPosition(pkGiftReduceEvent.giftCount);
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    @Override
    public void showBottomInfo(GetLiveRoomBottomRsp rsp) {

    }

}
