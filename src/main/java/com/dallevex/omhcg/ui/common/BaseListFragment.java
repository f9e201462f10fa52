/*
 * Base fragment for a paged list: it shows a loading tip, asks the subclass for data through
 * onLoadData, and takes results back through showData, which either replaces the list on refresh
 * or appends on load-more. The isLoadingMore flag, set by onRefresh and onLoadMore, decides which
 * of those showData does, and hasMore, set by each showData call, gates further load-more
 * requests. The recycler view and the loading tip swap visibility so that one of loading, empty or
 * content is shown. Subclasses must assign adapter before the first showData, or results are
 * dropped.
 */
package com.dallevex.omhcg.ui.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;
import com.dallevex.omhcg.view.recyclerview.OnLoadMoreListener;
import com.dallevex.omhcg.view.recyclerview.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.recyclerview)
    public IRecyclerView recyclerView;
    @Bind(R.id.loadedTip)
    public LoadingTip loadedTip;

    /**
     * Must be set by the subclass before data arrives; showData returns early while it is null.
     */
    public SingleBaseAdapter adapter;
    /**
     * Set true by onLoadMore and false by onRefresh; showData does not reset it, so it records
     * which kind of request was made last.
     */
    boolean isLoadingMore = false;
    /**
     * Last value passed to showData; onLoadMore does nothing while it is false.
     */
    boolean hasMore = true;
    /**
     * Handed to the adapter once; later calls change it in place and only notify the adapter.
     */
    public List<Object> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.base_list_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps a layout manager a subclass or the layout already set; otherwise defaults to a
        // vertical list.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setRefreshEnabled(isRefreshEnabled());
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        // Until showEmpty replaces this listener, tapping the tip retries as a full refresh.
        loadedTip.setOnReloadListener(this::onRefresh);
        showLoading();
    }

    /**
     * Whether the list can be pulled down to refresh; on by default.
     */
    protected boolean isRefreshEnabled() {
        return true;
    }

    /**
     * Example: a refresh returning 20 items with hasMore true leaves items at 20; a load-more
     * returning 10 appends them to make 30 and notifies the adapter.
     */
    protected void showData(List data, boolean hasMore) {
        this.hasMore = hasMore;
        loadedTip.setVisibility(View.GONE);
        if (adapter == null) {
            return;
        }
        //刷新时清空列表
        if (!isLoadingMore) {
            items.clear();
        } else {
            //列表为空时显示noData页面
            if (CollectionUtils.isEmpty(items)) {
                showEmpty();
                return;
            }
        }
        if (!CollectionUtils.isEmpty(data)) {
            items.addAll(data);
        }

        // A header view counts as content, so an empty list with a header still shows the list.
        if (items.size() <= 0 && !recyclerView.hasHeaderView()) {
            showEmpty();
        } else {
            showContent();
            // The first call attaches the adapter with the shared items list; later calls only
            // notify the wrapped adapter.
            if (recyclerView.getAdapter() == null) {
                adapter.setData(items);
                recyclerView.setAdapter(adapter);
            } else {
                recyclerView.getIAdapter().notifyDataSetChanged();
            }
        }
    }

    protected void showLoading() {
        recyclerView.setVisibility(View.GONE);
        recyclerView.setRefreshing(false);
        loadedTip.setVisibility(View.VISIBLE);
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
    }

    protected void showEmpty() {
        recyclerView.setVisibility(View.GONE);
        recyclerView.setRefreshing(false);
        loadedTip.setVisibility(View.VISIBLE);
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
        // Retrying from the empty page calls onLoadData directly, keeping the current
        // isLoadingMore value.
        loadedTip.setOnReloadListener(this::onLoadData);
    }

    private void showContent() {
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setRefreshing(false);
        loadedTip.setVisibility(View.GONE);
    }

    private void showNoMoreToast() {
        ToastUtil.showToast("没有更多~", 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views through the generated binder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        isLoadingMore = false;
        // The loading tip shows only when nothing is listed yet, so a pull-to-refresh over
        // existing items keeps them visible.
        if (CollectionUtils.isEmpty(items)) {
            showLoading();
        }
        onLoadData();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (hasMore) {
            isLoadingMore = true;
            onLoadData();
        }
    }

}
