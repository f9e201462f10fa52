/*
 * Shows one user's favorite games in a paged IRecyclerView, PAGE_SIZE per request. The userId
 * comes from the launching intent. loadData requests pageIndex through GameClient; page 1 replaces
 * the adapter's games, and later pages append. onLoadMore moves pageIndex forward and shows the
 * loading footer, while a failed or offline load-more steps it back so the same page is asked for
 * again. The loadingTip follows connectivity and the adapter's item count, and regaining the
 * network reloads only an empty list.
 */
package com.dallevex.omhcg.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.hcg.UserFavoriteGamesRsp;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.game.GameClient;
import com.dallevex.omhcg.ui.user.adapter.FavoriteGameAdapter;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;
import com.dallevex.omhcg.view.recyclerview.LoadMoreFooterView;
import com.dallevex.omhcg.view.recyclerview.OnLoadMoreListener;
import com.dallevex.pokogame.R;

/**
 * 用户的游戏喜爱列表
 */

public class FavoriteGameActivity extends BaseActivity implements OnLoadMoreListener {

    private static final int PAGE_SIZE = 20;

    @Bind(R.id.recycler_view)
    IRecyclerView mRecyclerView;
    @Bind(R.id.loadingTip)
    LoadingTip loadingTip;

    private FavoriteGameAdapter adapter;
    /**
     * The page loadData requests. onLoadMore increments it first, and failures undo that step.
     */
    private int pageIndex = 1;
    /**
     * Stays 0 when there is no intent or the extra is absent.
     */
    private long userId;

    @Override
    protected int getLayoutId() {
        return com.dallevex.omhcg.R.layout.activity_favorite_game;
    }

    public static void start(Activity activity, long userId) {
        Intent intent = new Intent(activity, FavoriteGameActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            userId = getIntent().getLongExtra("userId", 0);
        }
        initToolbarById(com.dallevex.omhcg.R.string.user_home_fav_game);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setOnLoadMoreListener(this);
        // Only adapter position 0 gets a 4dp top gap; every other row gets none.
        final int spacing = ScreenUtil.dip2px(4.0F);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spacing;
                } else {
                    outRect.top = 0;
                }
            }
        });

        adapter = new FavoriteGameAdapter(this);
        mRecyclerView.setAdapter(adapter);
        loadData();
    }

    public synchronized void loadData() {
        // Nothing is requested once the activity is finishing.
        if (isFinishing()) {
            return;
        }

        // Offline, page 1 shows the error state. A later page is rolled back and its footer
        // hidden, so the next onLoadMore asks for it again. Example: a load-more that raised
        // pageIndex to 3 while offline leaves it at 2.
        if (!NetworkUtils.isConnected(this)) {
            if (pageIndex == 1) {
                loadingTip.setLoadingTip(LoadingTip.LoadStatus.error);
            } else {
                pageIndex--;
                mRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            }
            return;
        }

        // Only the first page uses the full-screen loading state; later pages rely on the footer
        // set by onLoadMore.
        if (pageIndex == 1) {
            loadingTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        }

        GameClient.loadFavoriteGames(this,userId, pageIndex, PAGE_SIZE, new CustomObserver<TafResponse<UserFavoriteGamesRsp>>() {
            @Override
            public void handleResult(TafResponse<UserFavoriteGamesRsp> response) {
                // A response that arrives after the activity starts finishing changes nothing.
                if (isFinishing()) {
                    return;
                }

                if (mRecyclerView != null) {
                    // Page 1 replaces the old items, which also covers a reload from
                    // onConnectNetwork.
                    if (pageIndex == 1) {
                        adapter.getGames().clear();
                    }

                    // A non-zero code adds nothing and leaves load-more as it is. An empty
                    // successful page turns load-more off.
                    if (response.getCode() == 0) {
                        if (response.getData().userGames != null && response.getData().userGames.size() > 0) {
                            adapter.addGames(response.getData().userGames);
                        } else {
                            mRecyclerView.setLoadMoreEnabled(false);
                        }
                    }
                }
            }

            @Override
            public void showError(Throwable e) {
                super.showError(e);
                // Undoes onLoadMore's increment so a later load-more retries the failed page; page
                // 1 stays 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                // The empty state appears only when no items are listed at all; otherwise the rows
                // already loaded stay visible.
                loadingTip.setLoadingTip(adapter.getItemCount() == 0 ? LoadingTip.LoadStatus.empty : LoadingTip.LoadStatus.finish);
            }

            @Override
            public void onComplete() {
                if (isFinishing()) {
                    return;
                }
                // Hides the footer and settles the loadingTip from the item count, the same way
                // showError does.
                if (mRecyclerView != null) {
                    mRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    loadingTip.setLoadingTip(adapter.getItemCount() == 0 ? LoadingTip.LoadStatus.empty : LoadingTip.LoadStatus.finish);
                }
            }
        });
    }


    @Override
    public void onLoadMore(View loadMoreView) {
        pageIndex++;
        // The footer shows loading before the request, and loadData hides it again later.
        mRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        loadData();
    }

    @Override
    protected void onConnectNetwork() {
        // Reloads only while the list is empty, for example after an offline first load showed the
        // error state.
        if (adapter.getItemCount() == 0) {
            loadData();
        }
    }

    @Override
    protected void onDisconnectNetwork() {
        super.onDisconnectNetwork();
    }

}
