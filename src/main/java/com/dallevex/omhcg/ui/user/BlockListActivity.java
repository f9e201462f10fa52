/*
 * Lists a user's block list page by page in an IRecyclerView, using the id from UserManager.
 * loadPage requests one page through FriendPresenter and appends the rows to BlockListAdapter.
 * onLoadMore moves pageIndex forward, while pull-to-refresh swaps in a fresh adapter and starts
 * over. The loadingTip shows loading during each request. When the first page has no rows or
 * fails, it shows empty; on later pages the same outcome turns load-more off.
 */
package com.dallevex.omhcg.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.hcg.CommonPageReq;
import com.dallevex.omhcg.hcg.UserRelaListRsp;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.FriendPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.user.adapter.BlockListAdapter;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;
import com.dallevex.omhcg.view.recyclerview.OnLoadMoreListener;
import com.dallevex.omhcg.view.recyclerview.OnRefreshListener;
import com.dallevex.pokogame.R;

import java.util.List;

public class BlockListActivity extends BaseActivity implements OnLoadMoreListener {

    @Bind(R.id.recycler_view)
    IRecyclerView mRecyclerView;
    @Bind(R.id.loadingTip)
    LoadingTip loadingTip;

    BlockListAdapter adapter;
    /**
     * The next page to request, starting at 1. onLoadMore raises it before loading, and a refresh
     * resets it.
     */
    int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        // Reuses the favorite-game layout, which holds the recycler_view and loadingTip ids the
        // ViewBinder looks up.
        return com.dallevex.omhcg.R.layout.activity_favorite_game;
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BlockListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbarById(com.dallevex.omhcg.R.string.user_black);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new BlockListAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setRefreshEnabled(true);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(this);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.d("onRefresh.....");
                // A refresh restarts at page 1 with an empty adapter, so old rows are dropped.
                pageIndex = 1;
                adapter = new BlockListAdapter(BlockListActivity.this);
                mRecyclerView.setAdapter(adapter);
                loadPage(pageIndex);
            }
        });

        loadPage(pageIndex);
    }

    /**
     * The final parameter shadows the field, so each callback tests the page its own request asked
     * for. The loading state set here is replaced with finish once a result arrives.
     */
    public void loadPage(final int pageIndex) {
        loadingTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        CommonPageReq req = new CommonPageReq();
        req.pageIndex = pageIndex;
        req.tId = UserManager.getUserIdModel();
        FriendPresenter.getBlackListPage(this, req, new CustomObserver<TafResponse<UserRelaListRsp>>() {
            @Override
            public void handleResult(TafResponse<UserRelaListRsp> response) {
                loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                // On code 0, a non-empty vData is appended to the adapter as-is.
                if (response.getCode() == 0) {
                    List dataList = response.getData().vData;
                    if (dataList != null && dataList.size() > 0) {
                        adapter.addItems(dataList);
                    } else {
                        // An empty first page shows the empty state in place of finish. An empty
                        // later page means paging is over.
                        if (pageIndex == 1) {
                            loadingTip.setLoadingTip(LoadingTip.LoadStatus.empty);
                        } else {
                            mRecyclerView.setLoadMoreEnabled(false);
                        }
                    }
                } else {
                    // A non-zero code is handled exactly like an empty result.
                    if (pageIndex == 1) {
                        loadingTip.setLoadingTip(LoadingTip.LoadStatus.empty);
                    } else {
                        mRecyclerView.setLoadMoreEnabled(false);
                    }
                }
            }

            @Override
            public void showError(Throwable e) {
                // Request failures follow the same rule once the base handler has run.
                super.showError(e);
                if (pageIndex == 1) {
                    loadingTip.setLoadingTip(LoadingTip.LoadStatus.empty);
                } else {
                    mRecyclerView.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Increments before loading, and the value is not rolled back when that page fails.
        pageIndex++;
        LogUtils.d("onLoadMore.....pageIndex = " + pageIndex);
        loadPage(pageIndex);
    }
}
