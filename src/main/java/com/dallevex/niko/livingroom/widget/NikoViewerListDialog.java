/*
 * A bottom-anchored dialog that lists a live room's audience page by page and shows the current
 * user's noble status. onCreate reads the room, the anchor and whether the user is the anchor from
 * the fragment arguments. onCreateView inflates the layout, binds the views and starts the list in
 * a refreshing state. Pull-to-refresh asks the presenter for page 1 and load-more asks for the
 * next page. Replies come back through showViewerList or appendViewerList, and both go to
 * bindAudienceList, which also decides whether load-more stays enabled. mPage and mMaxPage are
 * shared between the two listeners and that method, while the noble info is requested separately
 * and switches the status views between a joined style and a join style.
 */
package com.dallevex.niko.livingroom.widget;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.util.LiveGameManager;
import com.dallevex.niko.livingroom.presenter.impl.NikoLivingRoomViewerListPresenterImpl;
import com.dallevex.niko.livingroom.utils.Lists;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.niko.livingroom.utils.ShareUtil;
import com.dallevex.niko.livingroom.utils.StringUtil;
import com.dallevex.niko.livingroom.view.INikoLivingRoomViewerListView;
import com.dallevex.niko.livingroom.view.adapter.NikoLivingRoomViewerListAdapter;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.hcg.GetRoomAudienceListRsp;
import com.dallevex.omhcg.hcg.GetUserNobleInfoRsp;
import com.dallevex.omhcg.hcg.RoomListUserInfo;
import com.dallevex.omhcg.hcg.UserNobleInfo;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.model.entity.NobleLevelConfig;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.web.PayWebActivity;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.view.nobleman.NobleOpenStatusView;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.loading.INikoStateViewHelper;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.widget.OnLoadMoreListener;
import huya.com.libcommon.widget.OnRefreshListener;
import huya.com.libcommon.widget.SnapPlayRecyclerView;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

/**
 * Implements the viewer-list view interface so that the presenter returned by createPresenter can
 * push its replies back into this dialog.
 */
public class NikoViewerListDialog extends NikoBaseDialogFragment implements View.OnClickListener, INikoLivingRoomViewerListView {

    /**
     * Argument keys read in onCreate. A missing key leaves the matching field at 0 or false, or at
     * an empty string for the two text values.
     */
    public static final String ARG_ANCHOR_ID = "anchor_id";
    public static final String ARG_ROOM_ID = "room_id";
    public static final String ARG_ANCHOR_NAME = "anchor_name";
    public static final String ARG_ANCHOR_HEAD = "anchor_head";
    public static final String ARG_IS_ANCHOR = "is_anchor";

    private SnapPlayRecyclerView mListView;
    private NikoLivingRoomViewerListAdapter mAdapter;
    /**
     * Page index starting at 1. The refresh listener resets it to 1, and the load-more listener
     * increments it before each request.
     */
    private int mPage = 1;
    private int mPageSize = 20;
    /**
     * Page count from the last reply. Load-more stays enabled only while mPage is below this
     * value.
     */
    private int mMaxPage;
    private long mAnchorId;
    private long mRoomId;
    private boolean mIsAnchor;
    private String mAnchorName;
    private String mAnchorHead;
    private View mRootView;
    private TextView mViewerCountTv;
    private TextView mShareTv;
    private View mNoDataTipsView;

    /**
     * Never negative, because showViewerList clamps the reported total at 0.
     */
    private int mTotalAudienceNum;
    /**
     * The count text includes this value only when it is above 0.
     */
    private int mGuestNum;

    /**
     * Filled by ButterKnife.bind in onCreateView through the matching ViewBinder, before initViews
     * runs.
     */
    @Bind(R.id.tv_noble_expiry_date)
    AppCompatTextView mNobleExpiryDateTv;
    @Bind(R.id.tv_nobleman_join_or_detail)
    NobleOpenStatusView mNobleStatusTv;

    @Override
    protected AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a style with no title bar. The window's size and position are set afterwards in
        // onStart.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen_NoDim);
        // Without arguments, both ids stay 0, mIsAnchor stays false and both strings stay null.
        if (getArguments() != null) {
            mAnchorId = getArguments().getLong(ARG_ANCHOR_ID);
            mRoomId = getArguments().getLong(ARG_ROOM_ID);
            mIsAnchor = getArguments().getBoolean(ARG_IS_ANCHOR);
            mAnchorName = getArguments().getString(ARG_ANCHOR_NAME, "");
            mAnchorHead = getArguments().getString(ARG_ANCHOR_HEAD, "");
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mListView;
    }

    @Override
    public void showViewerList(GetRoomAudienceListRsp getRoomAudienceListRsp) {
        // Clamps a negative total to 0; for example, -1 becomes 0.
        mTotalAudienceNum = Math.max(getRoomAudienceListRsp.lTotalAudienceNum, 0);
        mGuestNum = getRoomAudienceListRsp.lGuestNum;
        // Rebuilds the list from scratch. updateViewerCountText then reads the two counts just
        // stored.
        bindAudienceList(getRoomAudienceListRsp, false);
        updateViewerCountText();
    }

    @Override
    public void onStart() {
        super.onStart();
        // In portrait layout with a live game active, the sheet takes 70% of the screen height:
        // for example, a 1920 px screen gives 1344 px. Otherwise the sheet is a fixed 316 dp tall.
        if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait
                && LiveGameManager.getInstance().isActive()) {
            //将窗口置底
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM;
            //设置窗口宽度为屏幕宽度
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = (int) (ScreenUtil.getScreenHeight() * 0.7);
            getDialog().getWindow().setAttributes(params);
            // Returning here stops the fixed-height block below from overwriting these attributes.
            return;
        }
        //将窗口置底
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = CommonUtil.dp2px(316);
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void clearViewers() {
        // Only stops the refresh spinner; the rows already in the adapter stay in place.
        mListView.setRefreshing(false);
    }

    @Override
    public void appendViewerList(GetRoomAudienceListRsp getRoomAudienceListRsp) {
        bindAudienceList(getRoomAudienceListRsp, true);
    }

    private void bindAudienceList(GetRoomAudienceListRsp getRoomAudienceListRsp, boolean isAppend) {
        mListView.setRefreshing(false);
        mMaxPage = getRoomAudienceListRsp.getIMaxPage();
        // Load-more stays on while pages remain. After page 2 of 3 it stays enabled; after page 3
        // of 3 it is turned off.
        mListView.setLoadMoreEnabled(mPage < mMaxPage);
        // For a fresh load, the adapter is cleared and reattached. It is then either filled, or
        // the empty tip is shown instead, together with the share button when the user is the
        // anchor.
        if (!isAppend) {
            mAdapter.clear();
            mListView.setRecycleViewAdapter(mAdapter);
            if (getRoomAudienceListRsp.getVUserList() != null
                    && getRoomAudienceListRsp.getVUserList().size() > 0) {
                mAdapter.replace(getRoomAudienceListRsp);
                mNoDataTipsView.setVisibility(View.GONE);
            } else {
                mNoDataTipsView.setVisibility(View.VISIBLE);
                if(mIsAnchor) {
                    mShareTv.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // Appending ignores null or empty pages. By this point the load-more listener has
            // already advanced mPage.
            if (getRoomAudienceListRsp.getVUserList() != null) {
                if (getRoomAudienceListRsp.getVUserList().size() > 0) {
                    mAdapter.append(getRoomAudienceListRsp);
                }
            }
        }
    }

    @Override
    protected void onRefreshClick(INikoStateViewHelper.State state) {
        // A retry from the state view only restarts the refresh spinner.
        mListView.setRefreshing(true);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters. ButterKnife.bind must fill the noble views before initViews, whose
        // requestNobleInfo callback writes to them. initViews must also create mListView and
        // mShareTv before bindListeners attaches listeners to them.
        mRootView = inflater.inflate(R.layout.niko_living_room_viewer_list, container, false);
        ButterKnife.bind(this, mRootView);
        initViews();
        bindListeners();
        return mRootView;
    }

    private void updateViewerCountText() {
        // mViewerCountTv is null until initViews runs. initViews also calls this method, so the
        // count appears whichever happens first.
        if (mViewerCountTv != null) {
            // For example, 120 viewers with 3 guests use the combined viewer-and-guest string,
            // while 0 guests use the viewer-only string.
            if (mGuestNum > 0) {
                mViewerCountTv.setText(String.format(ResourceUtils.getString(R.string.living_room_viewer_and_guest_count),
                        mTotalAudienceNum, mGuestNum));
            } else {
                mViewerCountTv.setText(String.format(ResourceUtils.getString(R.string.living_room_viewer_count),
                        mTotalAudienceNum));
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick(R.id.root_view)
    @Override
    public void onClick(View view) {
        // A tap on the root view closes the dialog, but only while the dialog is added and
        // visible.
        if (view == mRootView) {
            if (isAdded()) {
                if (isVisible()) {
                    dismiss();
                }
            }
        } else if (view == mShareTv) {
            dismiss();
            if (UserManager.isLogin()) {
                ShareUtil.shareLiveRoom(getFragmentManager(), mRoomId, mAnchorId, null, false, mAnchorHead, mAnchorName, mTotalAudienceNum);
            } else if(!RxClickUtils.isFastClick()) {
                LoginActivity.launch(getContext());
            }
        } else if(view.getId() == R.id.tv_nobleman_join_or_detail) {
            if(UserManager.isLogin() && !UserManager.isSpecialUser()) {
                PayWebActivity.launchNoble(getContext(), 18, 2, 3,
                        LivingRoomManager.getInstance().getRoomId());
            } else {
                GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity) getContext(),
                        new ClickFilter(),
                        R.string.livingroom_send_gift_guest_improve,
                        R.drawable.livingroom_guest_improve_bg);
            }
        }
    }

    private void bindListeners() {
        mListView.setOnRefreshListener(mRefreshListener);
        mListView.setOnLoadMoreListener(mLoadMoreListener);
        // mShareTv needs a listener set by hand because the ButterKnife bindings do not cover it.
        mShareTv.setOnClickListener(this);
    }

    private void initViews() {
        mShareTv = (TextView) mRootView.findViewById(R.id.tv_share);
        mNoDataTipsView = mRootView.findViewById(R.id.ll_no_data_tips);
        mViewerCountTv = (TextView) mRootView.findViewById(R.id.tv_viewer_count);
        mListView = (SnapPlayRecyclerView) mRootView.findViewById(R.id.lv_list_view);
        mListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new NikoLivingRoomViewerListAdapter(getContext());
        mListView.setRecycleViewAdapter(mAdapter);
        mListView.setRefreshEnabled(true);
        mListView.setLoadMoreEnabled(true);
        // The list starts with the spinner showing; bindAudienceList or clearViewers turns it off.
        mListView.setRefreshing(true);
        // The anchor sees share before any data arrives. A non-empty result does not hide it
        // again.
        if(mIsAnchor) {
            mShareTv.setVisibility(View.VISIBLE);
        }
        mAdapter.setOnItemClickListener(new NikoLivingRoomViewerListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RoomListUserInfo info) {
                // Dismisses first, then records which role the viewing user has and opens the
                // tapped user's data card.
                dismiss();
                // The role refers to the current user, not the tapped row. It defaults to
                // audience, becomes streamer if the user's id matches the room's anchor, and
                // otherwise becomes guest if the user is on a mic seat.
                String operation = "audience";
                final long userUid = UserManager.getUdbUserId();
                if(userUid == LivingRoomManager.getInstance().getAnchorId()) {//是否是主播
                    operation = "streamer";
                } else  if(AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isUidOnMic(userUid)) {//是否是嘉宾
                    operation = "guest";
                }
                NikoTrackerManager.getInstance().onEvent(EventEnum.SYS_PAGESHOW_HALFPROFILEPAGE_ROOM, "operator", operation, "from", "audience_list");
                // Opens the card for the tapped row's user and passes that row's VIP level.
                LivingRoomUtil.showDataCard(getFragmentManager(), info.lUserId, "2", true, info.getIVipLev());
            }
        });
        // Shows whatever counts are stored at this point, which are 0 before the first reply.
        updateViewerCountText();
        requestNobleInfo();
    }

    private void onNobleInfoReceived(GetUserNobleInfoRsp rsp) {
        showNobleInfo(rsp);
    }

    private void requestNobleInfo() {
        // The callback hands the reply to showNobleInfo, which treats a null reply as not joined.
        NobleCenter.getInstance().requestNobleInfo(rsp -> onNobleInfoReceived(rsp));
    }

    private void showNobleInfo(GetUserNobleInfoRsp rsp) {
        if (rsp != null) {
            // The highest noble level selects the config. When there is no config for that level,
            // or no reply at all, the join style is shown instead.
            int nobleLevel = rsp.getMaxNobleLevel();
            NobleLevelConfig config = NobleCenter.getInstance().getLevelConfig(nobleLevel);
            if (config != null) {
                showNobleOpened();
                // The icon loads asynchronously and becomes the start drawable of the expiry text
                // once it is ready.
                GlideImageLoader.loadDrawable(config.getSIcon(), (Callback<Drawable>) drawable -> setNobleIcon(drawable));
                showNobleExpiry(rsp);
            } else {
                showNobleNotOpened();
            }
        } else {
            showNobleNotOpened();
        }
    }

    private void setNobleIcon(Drawable drawable) {
        mNobleExpiryDateTv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    private void showNobleExpiry(GetUserNobleInfoRsp rsp) {
        ArrayList<UserNobleInfo> infos = rsp.getNobleInfos();
        // The expiry text is set only when the reply lists at least one noble entry; otherwise the
        // text is left unchanged.
        if (Lists.isNotEmpty(infos)) {
            final String dateStr = StringUtil.formatNobleValidDate(infos);
            mNobleExpiryDateTv.setText(dateStr);
        }
    }

    /**
     * The status button is visible in both states. Only its style and the visibility of the expiry
     * text differ.
     */
    private void showNobleOpened() {
        mNobleExpiryDateTv.setVisibility(View.VISIBLE);
        mNobleStatusTv.setVisibility(View.VISIBLE);
        mNobleStatusTv.applyDetailsStyle();
    }

    private void showNobleNotOpened() {
        mNobleExpiryDateTv.setVisibility(View.GONE);
        mNobleStatusTv.setVisibility(View.VISIBLE);
        mNobleStatusTv.applyJoinVipStyle();
    }

    /**
     * 上拉加载监听器
     */
    private OnLoadMoreListener mLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The page is advanced before the request so that bindAudienceList compares the new
            // page with mMaxPage. The final true flags the request as an append.
            mPage++;
            ((NikoLivingRoomViewerListPresenterImpl) mPresenter).loadViewers(getContext(), mAnchorId, mRoomId, mPageSize, mPage, true);
        }

        @Override
        public void onFirstPositionTop(int firstVisibleItem) {
        }

        @Override
        public void onScroll(int firstVisibleItem, int visibleItemCount, boolean isUserDragging) {
        }

    };
    /**
     * 下拉刷新监听器
     */
    private OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Without a presenter, no request is made and the spinner is left as it is.
            if (mPresenter == null) {
                return;
            }
            // Resets paging to page 1 and passes false, so this request, unlike load-more, is not
            // flagged as an append.
            mPage = 1;
            mMaxPage = 0;
            ((NikoLivingRoomViewerListPresenterImpl) mPresenter).loadViewers(getContext(), mAnchorId, mRoomId, mPageSize, mPage, false);
        }
    };

    /**
     * A factory used by createPresenter. Both listeners cast mPresenter to this type, so an
     * override must keep returning a NikoLivingRoomViewerListPresenterImpl.
     */
    protected NikoLivingRoomViewerListPresenterImpl newPresenter() {
        return new NikoLivingRoomViewerListPresenterImpl();
    }

}
