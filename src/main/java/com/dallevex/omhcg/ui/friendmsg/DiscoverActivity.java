/*
 * Shows a three-column grid of discovered users, loaded page by page and filtered by sex and an
 * optional geo flag. Pull-to-refresh resets to page 1 and load-more asks for the page held in
 * pageIndex. Each page request is zipped with a one-second timer, and a sequence number drops
 * every response except the one for the latest request, so a filter change or refresh cancels the
 * effect of older loads. A location button asks for location permission, uploads the first good
 * fix and then reloads. The grid's layout manager scales and shifts cells by their distance from
 * the centre after every layout and vertical scroll.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.OnItemClickListener;
import com.dallevex.omhcg.base.permission.MCPermissionCallBack;
import com.dallevex.omhcg.base.permission.PermissionHandler;
import com.dallevex.omhcg.hcg.DiscoverUser;
import com.dallevex.omhcg.hcg.DiscoverUsersReq;
import com.dallevex.omhcg.hcg.DiscoverUsersRsp;
import com.dallevex.omhcg.hcg.GroupGenInfoReq;
import com.dallevex.omhcg.hcg.GroupGenInfoRsp;
import com.dallevex.omhcg.hcg.UserUpdateInfoRsp;
import com.dallevex.omhcg.manager.groupchat.GroupDataManager;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.FriendApi;
import com.dallevex.omhcg.model.server.GroupChatApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.adapter.DiscoverAdapter;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.config.UserConstant;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.location.LocationManager;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.popwin.EasyPopup;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;
import com.dallevex.omhcg.view.recyclerview.LoadMoreFooterView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DiscoverActivity extends BaseActivity implements com.dallevex.omhcg.view.recyclerview.OnRefreshListener {
    /**
     * Built on first showPopMenu call and reused afterwards; the three check icons below are null
     * until then, so code that updates them must run after the menu exists.
     */
    EasyPopup popMenu;
    View iconAll;
    View iconMale;
    View iconFemale;
    DiscoverAdapter adapter;
    @Bind(R.id.recyclerview)
    IRecyclerView mRecyclerView;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    @Bind(R.id.bind_loacation_layout)
    View bind_loacation_layout;
    @Bind(R.id.btn_open_location)
    View btn_open_location;
    @Bind(R.id.groupSquareLayout)
    View groupSquareLayout;
    @Bind(R.id.onlineTextView)
    TextView onlineTextView;

    /**
     * Sent as showGeo in every page request; 0 until location permission is found held at start or
     * any location callback arrives, then 1.
     */
    int geoEnabled;
    /**
     * One-based page to request next; reset to 1 by onRefresh and raised only after a successful,
     * non-empty page.
     */
    private int pageIndex = 1;
    /**
     * Raised once per page request; a response is applied only if the number captured when it was
     * sent still equals this value.
     */
    private int requestSeq;
    /**
     * 0 for all, 1 for male, 2 for female, matching the menu items and the labels sent to the
     * tracker.
     */
    int sexFilter = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, DiscoverActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discover_player;
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.icon_back_white_mirrored;
    }

    /**
     * Sets up toolbar, grid, listeners and the permission banner, then starts the first page load
     * and a single online-count request.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbarById(R.string.title_discover_player);
        setRightIconClick(R.drawable.icon_male_female, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                showPopMenu(view);
            }
        });
        findViewById(R.id.toolbar_status).setBackgroundColor(getResources().getColor(R.color.translucent));
        ((TextView) findViewById(R.id.toolbar_title)).setTextColor(getResources().getColor(R.color.white));
        // Three spans, with the zoom effect applied to every laid-out child.
        mRecyclerView.setLayoutManager(new ZoomGridLayoutManager(this, 3));
        int spacing = ScreenUtil.dp2px(5f);
        // Every cell gets spacing on the left and right and twice that below; with spacing s that
        // is s, 0, s, 2s.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(spacing, 0, spacing, spacing * 2);
            }
        });
        // Snaps a fling so the nearest cell's centre settles on the list's centre, which is where
        // the zoom effect leaves cells at full size.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        adapter = new DiscoverAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnRefreshListener(this);
        // Load-more reuses the page loader with the current pageIndex, which the last non-empty
        // page already advanced.
        mRecyclerView.setOnLoadMoreListener(loadMoreView -> removeNetworkTip());

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position, BaseViewHolder holder) {
                // Sets the shared static greet limit to 4 before each profile is opened.
                CacheManager.maxGreetCount = 4;
                TrackerManager.getInstance().onEvent(EventEnum.DISCOVER_SUGGEST_CLICK);
                DiscoverUser user = (DiscoverUser) data;
                PersonalHomeActivity.startWithoutIm(DiscoverActivity.this, user.user.uid);
            }
        });
        // Both location permissions must be held to hide the banner and request geo results;
        // otherwise geoEnabled stays 0 and the banner stays visible.
        if (PermissionHandler.hasPermissions(DiscoverActivity.this, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
            bind_loacation_layout.setVisibility(View.GONE);
            geoEnabled = 1;
        }
        btn_open_location.setOnClickListener(this::onLocationButtonClick);
        groupSquareLayout.setOnClickListener(this::onGroupSquareClick);
        // Runs after the permission check so the first request already carries the right geo flag.
        removeNetworkTip();
        // Stays hidden unless the group info request delivers data.
        onlineTextView.setVisibility(View.GONE);
        {
            GroupGenInfoReq req = new GroupGenInfoReq();
            req.tId = UserManager.getUserIdModel();
            // Subscribes on the IO scheduler, delivers on the main thread and is bound to DESTROY,
            // so no callback reaches the views after the activity is destroyed.
            RetrofitManager.getInstance().create(GroupChatApi.class)
                    .groupGenInfo(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new TafDataObserver() {
                        @Override
                        public void onData(Object data) {
                            showOnlineCount((GroupGenInfoRsp) data);
                        }

                        private void showOnlineCount(GroupGenInfoRsp data) {
                            onlineTextView.setVisibility(View.VISIBLE);
                            onlineTextView.setText(data.totalOnlineCount + "");
                        }
                    });
        }
    }

    private void onLocationButtonClick(View view) {
        requestLocationPermission();
    }

    private void onGroupSquareClick(View view) {
        GroupDataManager.getInstance().trackChatSquareEntrance(1);
        GroupSquareActivity.start(this, 1);
    }

    /**
     * A click on an item acts only when it picks a different filter from the current one; every
     * click dismisses the menu. The check icons are synced with sexFilter before each show, since
     * the filter can only change through this menu.
     */
    public void showPopMenu(View view) {
        if (popMenu == null) {
            popMenu = EasyPopup.create()
                    .setContentView(this, R.layout.discover_menu)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setDimValue(0.4f)
                    .apply();
            View item1 = popMenu.findViewById(R.id.item1);
            View item2 = popMenu.findViewById(R.id.item2);
            View item3 = popMenu.findViewById(R.id.item3);
            iconAll = popMenu.findViewById(R.id.iv_choose1);
            iconMale = popMenu.findViewById(R.id.iv_choose2);
            iconFemale = popMenu.findViewById(R.id.iv_choose3);
            item1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Choosing the active filter again only closes the menu, with no reload and no
                    // tracker event.
                    if (sexFilter != 0) {
                        sexFilter = 0;
                        hideNetworkTip();
                        // Resets to page 1 and issues a request with the new filter; its new
                        // sequence number makes any response still pending under the old filter be
                        // ignored.
                        onRefresh();
                        setRightIcon(R.drawable.icon_male_female);

                        TrackerManager.getInstance().onEvent(EventEnum.DISCOVER_FILTER_SET, "res", "all");
                    }
                    popMenu.dismiss();
                }
            });
            item2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sexFilter != 1) {
                        sexFilter = 1;
                        hideNetworkTip();
                        onRefresh();
                        setRightIcon(R.drawable.ic_male_lg);

                        TrackerManager.getInstance().onEvent(EventEnum.DISCOVER_FILTER_SET,  "res", "male");
                    }
                    popMenu.dismiss();
                }
            });
            item3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sexFilter != 2) {
                        sexFilter = 2;
                        hideNetworkTip();
                        onRefresh();
                        setRightIcon(R.drawable.ic_female_lg);

                        TrackerManager.getInstance().onEvent(EventEnum.DISCOVER_FILTER_SET,  "res", "female");
                    }
                    popMenu.dismiss();
                }
            });
        }
        hideNetworkTip();
        popMenu.showAtAnchorView(view, 3, 4, 0, getResources().getDimensionPixelSize(R.dimen.toolbar_height));
    }

    /**
     * Shows exactly one check icon, the one for the current sexFilter; a value outside 0 to 2
     * leaves all three as they were. Needs the popup to exist, because the icon fields are set
     * only when it is built.
     */
    private void hideNetworkTip() {
        if (sexFilter == 0) {
            iconAll.setVisibility(View.VISIBLE);
            iconMale.setVisibility(View.INVISIBLE);
            iconFemale.setVisibility(View.INVISIBLE);
        } else if (sexFilter == 1) {
            iconAll.setVisibility(View.INVISIBLE);
            iconMale.setVisibility(View.VISIBLE);
            iconFemale.setVisibility(View.INVISIBLE);
        } else if (sexFilter == 2) {
            iconAll.setVisibility(View.INVISIBLE);
            iconMale.setVisibility(View.INVISIBLE);
            iconFemale.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the page in pageIndex with page size 20. For page 1 a full-screen loading tip
     * appears only when the grid is empty, so a refresh over existing data shows no extra
     * indicator; later pages show the footer spinner.
     */
    private void removeNetworkTip() {
        if (pageIndex == 1) {
            if (adapter.getDataCount() < 1) {
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
            }
        } else {
            mRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        }
        DiscoverUsersReq req = new DiscoverUsersReq();
        req.setTId(UserManager.getUserIdModel());
        req.setShowGeo(geoEnabled);
        req.setPageIndex(pageIndex);
        req.setPageSize(20);
        req.setSex(sexFilter);
        // Example: page 2 is sent with seq 3, then the user changes the filter, which sends page 1
        // with seq 4; when page 2 returns, 3 differs from 4, so both its data and its
        // hideLoadingState call are skipped.
        final int seq = ++requestSeq;

        // zip emits only after both the one-second timer and the response, so results never appear
        // sooner than about a second after the request; an error from the request ends the zip
        // without waiting for the timer.
        long delay = 1;
        Observable.zip(Observable.timer(delay, TimeUnit.SECONDS), RetrofitManager.getInstance().create(FriendApi.class).discoverUsers(req),
                new BiFunction<Long, TafResponse<DiscoverUsersRsp>, TafResponse<DiscoverUsersRsp>>() {
                    @Override
                    public TafResponse<DiscoverUsersRsp> apply(Long aLong, TafResponse<DiscoverUsersRsp> discoverUsersRspTafResponse) throws Exception {
                        // Drops the timer's tick and passes the server response through unchanged.
                        return discoverUsersRspTafResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CustomObserver<TafResponse<DiscoverUsersRsp>>() {
                    @Override
                    public void handleResult(TafResponse<DiscoverUsersRsp> discoverUsersRspTafResponse) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Clears every loading indicator before the success check, so a failed or
                        // empty response also stops the spinners.
                        hideLoadingState();
                        if (discoverUsersRspTafResponse != null && discoverUsersRspTafResponse.isSuccess()
                                && discoverUsersRspTafResponse.getData() != null && discoverUsersRspTafResponse.getData().list != null) {
                            // Reads pageIndex when the response arrives, not when it was sent. The
                            // two agree because pageIndex changes only in onRefresh, which issues
                            // a new request that makes the old one stale, and in this handler.
                            if (pageIndex == 1) {
                                adapter.setData(discoverUsersRspTafResponse.getData().list);
                            } else {
                                adapter.addData(discoverUsersRspTafResponse.getData().list);
                            }
                            adapter.notifyDataSetChanged();
                            // An empty list keeps pageIndex, so the next load-more asks for the
                            // same page again; e.g. an empty page 3 leaves pageIndex at 3. A
                            // failed or null response leaves both data and pageIndex untouched.
                            if (!discoverUsersRspTafResponse.getData().list.isEmpty()) {
                                ++pageIndex;
                            }
                        }
                    }

                    @Override
                    public void showError(Throwable e) {
                        // A stale error is dropped for the same reason as a stale result, so it
                        // cannot hide the spinner of a newer request.
                        if (seq != requestSeq) {
                            return;
                        }
                        hideLoadingState();
                    }
                });
    }

    /**
     * Clears all three indicators whichever one was showing: the full-screen tip, the
     * pull-to-refresh state and the load-more footer.
     */
    private void hideLoadingState() {
        loadedTip.setVisibility(View.GONE);
        mRecyclerView.setRefreshing(false);
        mRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        removeNetworkTip();
    }

    private void requestLocationPermission() {
        // Shared by both callbacks; "res" is 1 when granted, 3 when the denial carries the single
        // "neverAsk" marker, and 2 for any other denial.
        final Map resMap = new HashMap();
        requestPermission(205,
                new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"},
                "need storage permission to work!", new MCPermissionCallBack() {
                    @Override
                    public void onPermissionGranted(int requestCode, String... perms) {
                        resMap.put("res", "1");
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_LBS_APPLY, resMap);
                        // The banner is hidden as soon as permission is granted, before any
                        // location fix arrives.
                        bind_loacation_layout.setVisibility(View.GONE);
                        LocationManager.getInstance()
                                .setLocationListener(new AMapLocationListener() {
                                    @Override
                                    public void onLocationChanged(AMapLocation aMapLocation) {
                                        // Set on every callback, error or not, so the refresh that
                                        // follows always asks for geo results.
                                        geoEnabled = 1;
                                        if (aMapLocation.getErrorCode() == 0) {
                                            UserConstant.latitude = aMapLocation.getLatitude();
                                            UserConstant.longitude = aMapLocation.getLongitude();
                                            // Country and province are joined with no separator.
                                            UserConstant.locationName = aMapLocation.getCountry() + aMapLocation.getProvince();
                                            // Location updates stop after the first fix with error
                                            // code 0, so only one upload happens for that fix.
                                            LocationManager.getInstance().stopLocation();
                                            // The grid reloads and event 16 is posted on the event
                                            // bus whether the upload succeeds or fails, so both
                                            // paths reload with the geo flag set.
                                            UserClient.updateLocation(DiscoverActivity.this, UserConstant.latitude, UserConstant.longitude, UserConstant.locationName, new CustomObserver<TafResponse<UserUpdateInfoRsp>>() {
                                                @Override
                                                public void handleResult(TafResponse<UserUpdateInfoRsp> data) {
                                                    onRefresh();
                                                    EventBusUtil.sendEvent(16);
                                                    LogUtils.d("upload location info " + (data.getCode() == 0 ? "succeed" : "failed"));
                                                }

                                                @Override
                                                public void showError(Throwable e) {
                                                    LogUtils.d(e.getMessage());
                                                    onRefresh();
                                                    EventBusUtil.sendEvent(16);
                                                }
                                            });
                                        } else {
                                            // A fix with a non-zero error code skips the upload
                                            // but still reloads and posts the same event.
                                            onRefresh();
                                            EventBusUtil.sendEvent(16);
                                        }
                                    }
                                })
                                .startLocation();
                    }

                    @Override
                    public void onPermissionDenied(int requestCode, String... perms) {
                        // A denial is tracked as 3 only when perms is exactly the single
                        // "neverAsk" marker; any other denial, including several permissions, is
                        // tracked as 2.
                        if (perms.length == 1 && perms[0].equals("neverAsk")) {
                            resMap.put("res", "3");
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_LBS_APPLY, resMap);
                        } else {
                            resMap.put("res", "2");
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_LBS_APPLY, resMap);
                        }
                    }
                });
    }

    @Override
    public int getStatusBarColor() {
        return 0xFF43337C;
    }

    /**
     * Inner, non-static class because it reads the activity's mRecyclerView to find each child's
     * adapter position.
     */
    class ZoomGridLayoutManager extends GridLayoutManager {
        public ZoomGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        public ZoomGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }

        public ZoomGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        private final float baseScale = 0.5f;
        private final float hOffsetFactor = 0.2f;
        private final float vOffsetFactor = 0.2f;
        private final float translateFactor = 0.25f;
        /**
         * Distances are capped at 90% of half the list's height or width, so cells near the edges
         * all get the strongest effect.
         */
        private final float edgeRatio = 0.9f;

        /**
         * Re-applies the effect after each full layout, so new or rebound children get their
         * transform before they are shown.
         */
        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);
            applyZoomEffect();
        }

        @Override
        public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
            // Re-applies after each vertical scroll step, so the transforms follow the cells while
            // they move.
            int ret = super.scrollVerticallyBy(dy, recycler, state);
            applyZoomEffect();
            return ret;
        }

        // Shrinks and shifts each child by its distance from the centre; the first item stays unchanged.
        private void applyZoomEffect() {
            // minDst stays 0, so every range below runs from the centre out to the capped
            // distance.
            final int spanCount = this.getSpanCount();
            final int cellWidth = getWidth() / spanCount;
            final float centerY = getHeight() / 2.f;
            final float centerX = getWidth() / 2.f;
            final float maxDst_V = centerY * edgeRatio;
            final float maxDst_H = centerX * edgeRatio;
            float minDst = 0.f;
            for (int n = 0; n < getChildCount(); ++n) {
                View child = getChildAt(n);
                // Position 0 is reset to identity explicitly because recycled views can still
                // carry the scale and offsets of an earlier position.
                if (mRecyclerView.getChildAdapterPosition(child) == 0) {
                    child.setScaleX(1.f);
                    child.setScaleY(1.f);
                    child.setTranslationX(0.f);
                    child.setTranslationY(0.f);
                    continue;
                }
                float childCenterY = (getDecoratedBottom(child) + getDecoratedTop(child)) / 2.f;
                float childCenterX = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.f;
                // Distances are measured from the decorated centre of the child, so the spacing
                // decoration is included.
                float dst_V = Math.abs(centerY - childCenterY);
                dst_V = Math.min(maxDst_V, dst_V);
                float dst_H = Math.abs(centerX - childCenterX);
                dst_H = Math.min(maxDst_H, dst_H);

                float range = maxDst_V - minDst;
                // Scale falls linearly from 1 at the vertical centre to 0.8 at the cap. Example:
                // height 1000 gives centerY 500 and a cap of 450; a child centred at 275 has dst_V
                // 225 and scale 1 - 0.2 * 225 / 450 = 0.9.
                float scale = 1.f + (0.8f - 1.f) * (dst_V - minDst) / range;

                range = maxDst_H - minDst;
                // The horizontal shift grows with vertical distance divided by the horizontal
                // range, and adding minDst adds nothing. Example: width 900 gives a cap of 405 and
                // a cell width of 300; with dst_V 225 the factor is 0.2 * 225 / 405, about 0.111,
                // or a shift of about 33 px.
                float hOffsetFactor = this.hOffsetFactor * (dst_V - minDst) / range + minDst;
                // The vertical shift grows with horizontal distance. Example: a left-column centre
                // at 150 has dst_H 300, giving 0.25 * 300 / 405, about 0.185 of the child height.
                // The factor is never negative, so cells only move down.
                float vOffsetFactor = translateFactor * (dst_H - minDst) / range + minDst;
                child.setScaleX(scale);
                child.setScaleY(scale);
                // The middle column, within 0.1 px of the centre, is not shifted sideways; cells
                // right of centre move left and cells left of centre move right, both toward the
                // middle column.
                if (dst_H < 0.1f) {
                    child.setTranslationX(0.f);
                } else if (centerX < childCenterX) {
                    child.setTranslationX(-hOffsetFactor * cellWidth);
                } else {
                    child.setTranslationX(hOffsetFactor * cellWidth);
                }
                child.setTranslationY(vOffsetFactor * child.getHeight());
            }
        }
    }
}
