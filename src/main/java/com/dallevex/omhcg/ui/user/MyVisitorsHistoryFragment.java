/*
 * Pages through one of two lists, chosen by a flag in the arguments: the people who visited this
 * user, or the users this user visited. initViews builds the list, adds a header with today and
 * total counts in visitor mode, and calls loadData for the first page. The list's load-more
 * callback requests each later page. pageIndex and lastId carry the paging cursor between requests
 * and advance only on a successful response. An empty page turns load-more off, and the loading
 * tip shows empty only when no item has been loaded at all.
 */
package com.dallevex.omhcg.ui.user;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.hcg.GetVisiteesRsp;
import com.dallevex.omhcg.hcg.GetVisitorsRsp;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.user.adapter.MyHisitoryAdapter;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;
import com.dallevex.omhcg.view.recyclerview.LoadMoreFooterView;
import com.dallevex.omhcg.view.recyclerview.OnLoadMoreListener;
import com.dallevex.pokogame.R;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class MyVisitorsHistoryFragment extends BaseFragment implements OnLoadMoreListener {

    /**
     * Argument key for the mode flag; true selects the visitor list, and a missing value means
     * false.
     */
    public static final String EXTRA_VISITOR = "VISITOR_EXTRA";

    @Bind(R.id.recyclerView)
    IRecyclerView recyclerView;
    @Bind(R.id.loadingTip)
    LoadingTip loadingTip;
    MyHisitoryAdapter adapter;

    TextView totalText;
    TextView todayText;

    /**
     * Starts at 1 and goes up by one per successful page; the header counts are read only while it
     * is still 1.
     */
    private int pageIndex = 1;
    /**
     * Cursor the server returns with each page and that is sent back with the next request; it is
     * 0 for the first request.
     */
    private long lastId = 0L;
    /**
     * Kept from the first visitor page so that trackShow can report them; both stay 0 in visited
     * mode.
     */
    private int totalCount;
    private int todayCount;

    private boolean isVisitorMode;

    public static MyVisitorsHistoryFragment newInstance(boolean visitorMode) {
        MyVisitorsHistoryFragment fragment = new MyVisitorsHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_VISITOR, visitorMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return com.dallevex.omhcg.R.layout.fragment_visitor_history;
    }

    @Override
    protected void initViews() {

        isVisitorMode = getArguments().getBoolean(EXTRA_VISITOR, false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MyHisitoryAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        // The header exists only in visitor mode, so totalText and todayText stay null otherwise,
        // and the response handler checks them before use.
        if(isVisitorMode) {
            View view = LayoutInflater.from(getContext()).inflate(com.dallevex.omhcg.R.layout.item_myvisitor_head, recyclerView, false);
            totalText = (TextView) view.findViewById(com.dallevex.omhcg.R.id.tv_total);
            todayText = (TextView) view.findViewById(com.dallevex.omhcg.R.id.tv_day);
            recyclerView.addHeaderView(view);
        }

        // Adds 15 dp on both sides of each child the list lays out.
        final int margin = ScreenUtil.dp2px(15f);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = margin;
                outRect.right = margin;
            }
        });
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setRefreshEnabled(false);
        // Shows the loading state before the first request, so the empty list is not shown first.
        loadingTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    /**
     * Reports the counts kept from the last first-page load; before that response arrives, both
     * are sent as 0.
     */
    public void trackShow() {
        if (isVisitorMode) {
            TrackerManager.getInstance().onEvent(EventEnum.VISITOR_RECORD_SHOW, "res1", "" + totalCount, "res2", "" + todayCount);
        } else {
            TrackerManager.getInstance().onEvent(EventEnum.MY_FOOTPRINT_SHOW);
        }
    }

    public void loadData() {
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);

        if (isVisitorMode) {
            // bindUntilEvent(DESTROY) disposes the request when the fragment is destroyed, so no
            // callback runs after that.
            UserClient.getVisitors2(pageIndex, lastId)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new CustomObserver<TafResponse<GetVisitorsRsp>>() {
                        @Override
                        public void handleResult(TafResponse<GetVisitorsRsp> response) {

                            if (response.isSuccess()) {

                                // For example, a first response with todayCount 3 fills the today
                                // line with a bold orange 3 inside the title_visitor_today text.
                                // Later pages leave the header unchanged.
                                if (todayText != null && totalText != null && pageIndex == 1) {
                                    todayCount = response.getData().todayCount;
                                    totalCount = response.getData().totalCount;
                                    todayText.setText(Html.fromHtml(String.format(getString(com.dallevex.omhcg.R.string.title_visitor_today),
                                            "<font color=\"#FF7F00\"><b>" + todayCount +  "</b></font>")));
                                    totalText.setText(Html.fromHtml(String.format(getString(com.dallevex.omhcg.R.string.title_visitor_total),
                                            "<font color=\"#FF7F00\"><b>" + totalCount +  "</b></font>")));

                                    // Sent here as well as in trackShow, so the first load logs
                                    // the show event with fresh counts.
                                    TrackerManager.getInstance().onEvent(EventEnum.VISITOR_RECORD_SHOW, "res1", "" + totalCount, "res2", "" + todayCount);
                                }
                                // Advanced even when the page is empty. Load-more is turned off in
                                // that case, so no further request uses the new value.
                                pageIndex++;

                                lastId = response.getData().lastId;

                                if (response.getData().list != null && response.getData().list.size() > 0) {
                                    adapter.addVisitors(response.getData().list);
                                    recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                                } else {
                                    // An empty or null list marks the end. Load-more stays off for
                                    // the life of this view, because nothing here turns it back
                                    // on.
                                    recyclerView.setLoadMoreEnabled(false);
                                    recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                                }
                                // The count includes items from earlier pages, so the empty state
                                // appears only when nothing was ever loaded.
                                if (adapter.getItemCount() == 0) {
                                    loadingTip.setLoadingTip(LoadingTip.LoadStatus.empty);
                                } else {
                                    loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                                }
                            } else {
                                // pageIndex and lastId are left unchanged, so the next load-more
                                // retries the same page.
                                recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
                                loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                            }
                        }

                        // A non-success response shows the same footer and loading tip states as
                        // an error.
                        @Override
                        public void showError(Throwable throwable) {
                            super.showError(throwable);
                            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
                            loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                        }
                    });
        } else {
            UserClient.getVisitees2(pageIndex, lastId)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new CustomObserver<TafResponse<GetVisiteesRsp>>() {
                        @Override
                        public void handleResult(TafResponse<GetVisiteesRsp> response) {

                            if (response.isSuccess()) {
                                // No header and no counts here; otherwise the paging steps match
                                // the visitor branch.
                                pageIndex++;

                                lastId = response.getData().lastId;

                                if (response.getData().list != null && response.getData().list.size() > 0) {
                                    adapter.addVisitors(response.getData().list);
                                    recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                                } else {
                                    recyclerView.setLoadMoreEnabled(false);
                                    recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                                }
                                if (adapter.getItemCount() == 0) {
                                    loadingTip.setLoadingTip(LoadingTip.LoadStatus.empty);
                                } else {
                                    loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                                }
                            } else {
                                recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
                                loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                            }
                        }

                        @Override
                        public void showError(Throwable throwable) {
                            super.showError(throwable);
                            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
                            loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                        }
                    });
        }
    }

    /**
     * Each call requests the next page using the current pageIndex and lastId.
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        loadData();
    }
}
