/*
 * Base class for the anchor's live-room content fragment. onCreate reads room and anchor data from
 * the arguments, and initViewsAndEvents then builds a ViewPager whose page count and page views
 * come from the subclass, opens it on page 1 and posts every page change on the event bus. Shared
 * listeners for the top view, viewer list, chat senders and sharing open data cards, the fans-name
 * setting dialog, the viewer list dialog or the share flow. The current user's rank is kept from
 * online-user notices and handed to the input bar. Keyboard changes go to onKeyboardStateChanged,
 * and a back press first closes any open bottom panel.
 */
package com.dallevex.niko.broadcast.activity.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.v4.app.Fragment;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.NikoDialogQueueManager;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.broadcast.ViewPagerChangeEvent;
import com.dallevex.niko.broadcast.presenter.NikoAnchorLiveBaseContentPresenter;
import com.dallevex.niko.livingroom.activity.fragment.LivingLandDialogFragment;
import com.dallevex.niko.livingroom.event.NikoAnchorFansNameSettingEvent;
import com.dallevex.niko.livingroom.manager.LivingInputBarManager;
import com.dallevex.niko.livingroom.manager.LivingRoomBottomPanelMgr;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.niko.livingroom.utils.ShareUtil;
import com.dallevex.niko.livingroom.view.adapter.NikoLivingRoomTopViewFansAdapter;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.AnchorShareViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingRoomChatViewHolder;
import com.dallevex.niko.livingroom.widget.NikoAnchorFansSettingDialog;
import com.dallevex.niko.livingroom.widget.NikoLivingRoomTopView;
import com.dallevex.niko.livingroom.widget.NikoViewerListDialog;
import com.dallevex.niko.livingroom.widget.content.LivingRoomImButtonView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.hcg.RoomListUserInfo;
import com.dallevex.omhcg.hcg.RoomOnlineUsersChgNotice;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.NikoSoftKeyboardStateHelper;
import huya.com.libcommon.view.ui.BaseFragment;
import huya.com.libcommon.widget.touchablepager.SimpleTouchableHelper;
import huya.com.libcommon.widget.touchablepager.TouchableViewPager;

import io.reactivex.annotations.NonNull;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * T and P are the view and presenter types of BaseFragment; the fans-name features only work when
 * the presenter is a NikoAnchorLiveBaseContentPresenter.
 */
public abstract class NikoAnchorLiveContentFragmentBase<T, P extends AbsBasePresenter<T>> extends BaseFragment<T, P> {

    /**
     * These argument keys are read in onCreate and reused as the keys of the arguments passed to
     * NikoViewerListDialog.
     */
    public static final String ROOM_ID_KEY = "room_id";
    public static final String ANCHOR_ID_KEY = "anchor_id";
    public static final String ANCHOR_NAME_KEY = "anchor_name";
    public static final String ANCHOR_HEAD_KEY = "anchor_head";
    /**
     * Rank of the current user, taken from the last online-users notice that listed them; it stays
     * 0 until such a notice arrives.
     */
    private int viewerRank;

    /**
     * Calls the no-argument constructor by reflection and rethrows each of the three failure types
     * as a RuntimeException; the caller must still set arguments before the fragment is created,
     * because onCreate reads getArguments() without a null check.
     */
    public static <T extends NikoAnchorLiveContentFragmentBase> T createFragment(@NonNull Class<T> clz) {
        T fragment;
        try {
            fragment = clz.newInstance();
        } catch (Fragment.InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + clz, e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + clz, e);
        } catch (java.lang.InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + clz, e);
        }
        return fragment;
    }


    @Bind(R.id.pager)
    public TouchableViewPager mPager;
    /**
     * Created in initViewsAndEvents and released in onDestroyView, so it only exists while the
     * view does.
     */
    protected NikoDialogQueueManager dialogQueueManager;
    protected NikoSoftKeyboardStateHelper keyboardStateHelper;
    protected long roomId;
    protected long anchorId;
    protected String anchorName;
    protected String anchorHead;
    protected Activity activity;
    protected SimpleTouchableHelper touchableHelper;
    /**
     * The pager opens on index 1; with a single page ViewPager clamps this to index 0.
     */
    private int startPage = 1;
    /**
     * Set by subclasses; while it is null, back presses and dismissBottomPanel skip panel
     * handling.
     */
    protected LivingRoomBottomPanelMgr bottomPanelMgr;

    /**
     * Logs the half-profile page event, then opens the clicked viewer's data card through the
     * activity-level fragment manager, passing the viewer's VIP level.
     */
    protected NikoLivingRoomTopViewFansAdapter.OnViewerItemClickListener viewerItemClickListener = new NikoLivingRoomTopViewFansAdapter.OnViewerItemClickListener() {
        @Override
        public void onViewerClick(RoomListUserInfo viewer, String from) {
            TrackerManager.getInstance().onEvent(EventEnum.SYS_PAGESHOW_HALFPROFILEPAGE_ROOM, "operator", "streamer", "from", "top3_fans");
            LivingRoomUtil.showDataCard(getFragmentManager(), viewer.lUserId, "top3_fans", true, 2, true, viewer.getIVipLev());
        }
    };

    protected NikoLivingRoomTopView.OnTopViewClickListener topViewClickListener = new NikoLivingRoomTopView.OnTopViewClickListener() {

        @Override
        public void onProfileClick() {
            TrackerManager.getInstance().onEvent(EventEnum.SYS_PAGESHOW_HALFPROFILEPAGE_ROOM, "operator", "streamer", "from", "top3_fans");
            // Unlike the viewer card, the anchor's own card uses the child fragment manager and
            // the field anchorId.
            LivingRoomUtil.showDataCard(getChildFragmentManager(), anchorId, "top3_fans", true, 0);
        }

        @Override
        public void onSettingsClick() {
            // When the presenter is not a NikoAnchorLiveBaseContentPresenter, the click does
            // nothing.
            if (presenter instanceof NikoAnchorLiveBaseContentPresenter) {
                String name = null;
                int fansNameStatus = ((NikoAnchorLiveBaseContentPresenter) presenter).getFansNameStatus();
                // A status of -1 or 1 pre-fills the dialog with the stored fans name; any other
                // status, for example 0, opens the dialog with a null name.
                switch (fansNameStatus) {
                    case -1:
                    case 1:
                        name = LivingRoomManager.getInstance().getFansNameProperty().getPropertiesValue();
                        break;
                }
                NikoAnchorFansSettingDialog.newInstance(name)
                        .showAllowingStateLoss(getChildFragmentManager(), NikoAnchorFansSettingDialog.class.getSimpleName());
            }
        }

        @Override
        public void onFollowClick() {
        }

        @Override
        public void onViewerCountClick() {
            // Passes the same keys that onCreate reads, plus is_anchor=true, so the viewer list
            // opens in anchor mode.
            Bundle arguments = new Bundle();
            arguments.putLong(ROOM_ID_KEY, roomId);
            arguments.putLong(ANCHOR_ID_KEY, anchorId);
            arguments.putString(ANCHOR_NAME_KEY, anchorName);
            arguments.putString(ANCHOR_HEAD_KEY, anchorHead);
            arguments.putBoolean("is_anchor", true);
            showFragmentDialog(NikoViewerListDialog.class, arguments);
        }
    };


    protected AnchorShareViewHolder.OnShareClickListener shareClickListener = new AnchorShareViewHolder.OnShareClickListener() {
        @Override
        public void onShareClick() {
            // Shares the current room with the anchor's name and avatar, and includes the current
            // PK state read from LivingRoomManager.
            ShareUtil.shareLiveRoom(getFragmentManager(), roomId, anchorId, EventEnum.ROOM_SHARE_CLICK, true, false, anchorHead, anchorName, LivingRoomManager.getInstance().getPkState());

        }
    };

    /**
     * A null or empty user list leaves viewerRank unchanged; if the current user appears more than
     * once, the last entry wins.
     */
    @Subscribe
    public void onRoomOnlineUsersChgNotice(RoomOnlineUsersChgNotice notice) {
        if (notice.vUserList != null && !notice.vUserList.isEmpty()) {
            for (RoomListUserInfo userInfo : notice.vUserList) {
                if (userInfo.lUserId == UserManager.getUserId()) {
                    viewerRank = userInfo.iRank;
                }
            }
        }
    }

    protected LivingRoomChatViewHolder.OnSenderClickListener senderClickListener = new LivingRoomChatViewHolder.OnSenderClickListener() {
        @Override
        public void onSenderClicked(String channelId, long anchorId, String nickName, int vipLev) {
            TrackerManager.getInstance().onEvent(EventEnum.SYS_PAGESHOW_HALFPROFILEPAGE_ROOM, "operator", "streamer", "from", "public_screen");
            // The anchorId parameter hides the field here, so the card shown belongs to the
            // clicked sender and not to the anchor.
            LivingRoomUtil.showDataCard(getFragmentManager(), anchorId, "1", true, 3, nickName, true, vipLev);
        }

        @Override
        public void onSenderDismissed() {
            if (presenter instanceof NikoAnchorLiveBaseContentPresenter) {
                int fansNameStatus = ((NikoAnchorLiveBaseContentPresenter) presenter).getFansNameStatus();
                // Only status 0 opens an empty fans-name dialog when the sender card is dismissed;
                // other statuses do nothing.
                switch (fansNameStatus) {
                    case 0:
                        NikoAnchorFansSettingDialog.newInstance(null)
                                .showAllowingStateLoss(getChildFragmentManager(), NikoAnchorFansSettingDialog.class.getSimpleName());
                        break;
                }
            }

        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.niko_anchor_live_room_content_base;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Missing long keys read as 0 and missing strings as null; getArguments() itself must not
        // be null.
        roomId = getArguments().getLong(ROOM_ID_KEY);
        anchorId = getArguments().getLong(ANCHOR_ID_KEY);
        anchorHead = getArguments().getString(ANCHOR_HEAD_KEY);
        anchorName = getArguments().getString(ANCHOR_NAME_KEY);
    }

    @Override
    protected void initViewsAndEvents() {
        // The dialog queue is set up before the pager so it is ready once the page views are
        // built.
        dialogQueueManager = NikoDialogQueueManager.init(getContext());
        setupPager();
        // The listener exists only on API 21 and above; it pads the root view's bottom by the
        // system-window bottom inset and returns the insets unchanged so child views still receive
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setOnApplyWindowInsetsListener(getView(), new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    LogManager.d("WindowInsets", "%d %d", insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetBottom());
                    getView().setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
                    return insets;
                }
            });
        }
        keyboardStateHelper = new NikoSoftKeyboardStateHelper(getActivity());
        // Maps SHOW to true and HIDDEN to false; any exception thrown by the subclass callback is
        // printed and swallowed, so keyboard tracking keeps running.
        keyboardStateHelper.setOnKeyboardStateListener(new NikoSoftKeyboardStateHelper.OnKeyboardStateListener() {
            @Override
            public void onStateChanged(NikoSoftKeyboardStateHelper.KeyboardState state, int height) {
                try {
                    switch (state) {
                        case SHOW:
                            onKeyboardStateChanged(true, height);
                            break;
                        case HIDDEN:
                            onKeyboardStateChanged(false, height);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setupPager() {
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The count is read from the subclass on every call, so it must stay stable while
                // the adapter is in use.
                return getPageCount();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The returned object must be the page View itself, because isViewFromObject
                // compares by identity and destroyItem casts the object to View and removes it;
                // instantiateItemView must add the view to the container itself.
                return instantiateItemView(container, position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });


        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Broadcasts the newly selected index, for example 0 after a swipe left from the
                // start page 1.
                EventBusManager.post(new ViewPagerChangeEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // A limit equal to the page count keeps every page attached; with 3 pages the limit of 3
        // covers both neighbours of any page.
        mPager.setOffscreenPageLimit(getPageCount());
        mPager.setCurrentItem(startPage);

        // The touch helper exists only from this point on, so earlier calls to register or
        // unregister views are silently ignored.
        touchableHelper = new SimpleTouchableHelper(getActivity());
        mPager.setTouchHelper(touchableHelper);
    }

    public abstract View instantiateItemView(ViewGroup container, int position);

    @Override
    protected void onEventComing(EventCenter center) {
        switch (center.getEventCode()) {
            default:
                break;
        }
    }


    /**
     * Runs on the main thread. When fans names are disabled, an empty setting dialog opens, unless
     * one with the same tag is already in the child fragment manager, which stops duplicates from
     * stacking.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnchorFansNameSettingEvent(NikoAnchorFansNameSettingEvent event) {
        LogUtils.i(event);
        if (!event.enabled && getChildFragmentManager().findFragmentByTag(NikoAnchorFansSettingDialog.class.getSimpleName()) == null) {
            NikoAnchorFansSettingDialog.newInstance(null)
                    .showAllowingStateLoss(getChildFragmentManager(), NikoAnchorFansSettingDialog.class.getSimpleName());
        }
    }

    /**
     * Forwards the event to the host listener; it is dropped when no listener is set.
     */
    public void notifyListener(Object event) {
        if (null != listener) {
            listener.onEvent(event);
        }
    }

    /**
     * No-op page hooks for subclasses to override.
     */
    public void onPageShown() {

    }

    public void onPageHidden() {

    }

    public void onPageRefresh() {

    }

    @Override
    protected void onNetworkConnected(final int type) {
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Set in onAttach when the host context implements Listener, or through setListener. onAttach
     * keeps an earlier setListener value if the context is not a Listener, and onDetach always
     * clears it.
     */
    protected Listener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            this.listener = (Listener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onDestroyView() {
        // release is a static call, so only a fragment that created a queue in this view's
        // lifetime releases it, and then drops its reference.
        super.onDestroyView();
        if (dialogQueueManager != null) {
            NikoDialogQueueManager.release();
            dialogQueueManager = null;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks to the hosting page; only onEvent has to be implemented.
     */
    public interface Listener {

        /** Whether the host page keeps the back press for itself; by default it doesn't. */
        default boolean shouldInterceptBack() {
            return false;
        }

        void onEvent(Object event);

        default void onPageShown() {
        }

        default void onPageHidden() {
        }

        default void onPageRefresh() {
        }
    }

    /**
     * A back press is consumed when a bottom panel was open and got dismissed; otherwise it falls
     * through to the base handling.
     */
    @Override
    public boolean onBackPress() {
        if (bottomPanelMgr != null && bottomPanelMgr.dismissCurrentPanel()) {
            return true;
        } else {
            return super.onBackPress();
        }
    }

    /**
     * The range annotation limits subclasses to between one and three pages, which also sets the
     * offscreen limit.
     */
    @IntRange(from = 1, to = 3)
    public abstract int getPageCount();

    /**
     * Called with the keyboard height each time the keyboard is shown or hidden.
     */
    protected abstract void onKeyboardStateChanged(boolean shown, int keyboardHeight);

    public void dismissBottomPanel() {
        if (bottomPanelMgr != null) {
            bottomPanelMgr.dismissCurrentPanel();
        }
    }

    public void registerViews(@NonNull View... views) {
        if (touchableHelper != null) {
            touchableHelper.registerView(views);
        }
    }

    /**
     * Walks the tree recursively and registers only leaf views, not the groups themselves; for a
     * layout holding a TextView and a FrameLayout with an ImageView, it registers the TextView and
     * the ImageView.
     */
    public void registerViewGroup(@NonNull ViewGroup vg) {
        if (vg == null || touchableHelper == null) {
            return;
        }
        if (vg.getChildCount() > 0) {
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                if (child instanceof ViewGroup) {
                    registerViewGroup((ViewGroup) child);
                } else {
                    touchableHelper.registerView(child);
                }
            }
        }
    }

    /**
     * Mirrors registerViewGroup, unregistering the same leaf views; it does nothing if vg is null
     * or the touch helper is not yet created.
     */
    public void unregisterViewGroup(@NonNull ViewGroup vg) {
        if (vg == null || touchableHelper == null) {
            return;
        }
        if (vg.getChildCount() > 0) {
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                if (child instanceof ViewGroup) {
                    unregisterViewGroup((ViewGroup) child);
                } else {
                    touchableHelper.unRegisterView(child);
                }
            }
        }
    }

    public void unregisterViews(@NonNull View... views) {
        if (touchableHelper != null) {
            touchableHelper.unRegisterView(views);
        }
    }

    /**
     * Hook for subclasses once the IM button view exists; empty by default.
     */
    protected void onImButtonViewCreated(LivingRoomImButtonView imButtonView) {

    }

    /**
     * 检测游客问题：游客先引导完善登录，否则打开输入栏
     */
    protected void checkGuestAndSend() {
        if (!UserManager.isGuest()) {
            showInputBar();
        } else {
            GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_LIVINGROOM_SAY.id);
            // The host context must be a RxAppCompatActivity, or this cast throws a
            // ClassCastException.
            GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity) getContext(), new ClickFilter(), R.string.livingroom_say_guest_improve, R.drawable.livingroom_guest_improve_bg);
        }
    }

    protected void showInputBar() {
        // The rank listener reads viewerRank when it is called, not when the input bar opens, so
        // later online-user notices are still reflected.
        LivingInputBarManager.getInstance().showInputBar(getFragmentManager(), true, new LivingLandDialogFragment.OnGetRankListener() {
            @Override
            public int getRankType() {
                return viewerRank;
            }
        });
    }
}
