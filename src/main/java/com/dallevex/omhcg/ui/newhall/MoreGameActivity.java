/*
 * Shows a More Games screen: a horizontal strip of the user's often-played games above a tab bar
 * with one page per hall game module. Tab keys come from the module map held by HallInfoManager,
 * and each key becomes a MoreGameFragment page. The strip is filled asynchronously from
 * GameClient. Tapping a strip item or a module item goes through startGame, which cancels the flow
 * stored in matchGameFlow before replacing it. initData works on the view fields that the
 * ViewBinder assigns.
 */
package com.dallevex.omhcg.ui.newhall;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GameModule;
import com.dallevex.omhcg.hcg.GameModuleItem;
import com.dallevex.omhcg.hcg.UserGame;
import com.dallevex.omhcg.hcg.UserOftenPlayGamesRsp;
import com.dallevex.omhcg.manager.HallInfoManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.MatchGameFlow;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.game.GameClient;
import com.dallevex.omhcg.ui.game.GameContext;
import com.dallevex.omhcg.util.LinkUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.TrackerHelper;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MoreGameActivity extends BaseActivity {

    @Bind(R.id.rv_recently)
    RecyclerView rvRecently;
    @Bind(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @Bind(R.id.view_page)
    ViewPager viewPage;
    @Bind(com.dallevex.pokogame.R.id.loadingTip)
    LoadingTip loadingTip;
    /**
     * Backing list of the strip adapter; it is cleared and refilled in place, so the adapter keeps
     * reading the same instance.
     */
    private List<UserGame> userGames = new ArrayList<>();
    /**
     * Module map from HallInfoManager; its key set supplies the tab titles and the keys each
     * MoreGameFragment uses to look up its games.
     */
    private Map<String, GameModule> gameModules;
    /**
     * Tab titles in the key-set iteration order of gameModules; page position n shows the module
     * stored under tabKeys[n].
     */
    private String[] tabKeys;

    /**
     * Opens the screen with a plain intent; nothing is passed, because all data is read from
     * HallInfoManager or fetched.
     */
    public static void start(FragmentActivity context) {
        context.startActivity(new Intent(context, MoreGameActivity.class));
    }

    /**
     * Most recent match flow started from this screen; startGame checks it to ignore a repeated
     * tap on a game whose flow is still running.
     */
    protected MatchGameFlow matchGameFlow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_game;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbarById(R.string.more_game);
        // The strip gets a 16dp left inset (24dp minus 8dp) before the first item and 8dp before
        // every later item.
        final int leftFirst = ScreenUtil.dp2px(24f - 8f);
        final int leftOther = ScreenUtil.dp2px(8f);
        LinearLayoutManager dl = new LinearLayoutManager(this);
        dl.setOrientation(RecyclerView.HORIZONTAL);
        rvRecently.setLayoutManager(dl);
        userGameAdapter = new UserOftenGameAdapter();
        rvRecently.setAdapter(userGameAdapter);
        rvRecently.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first item is picked by adapter position, so the wider inset stays on item 0
                // even when views are recycled.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = leftFirst;
                } else {
                    outRect.left = leftOther;
                }
            }
        });
        hideNetworkTip();
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SHOW_GAMEMORE);
    }

    /**
     * Builds the tabs from cached modules and starts the strip request. When the module map is
     * null or empty, no pager adapter is set and the pager and tab bar stay empty; the strip
     * request still runs.
     */
    private void hideNetworkTip() {
        loadingTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        gameModules = HallInfoManager.getInstance().getGameModuleMap();
        if (gameModules != null && gameModules.size() > 0) {
            Set<String> tabKeySet = gameModules.keySet();
            tabKeys = tabKeySet.toArray(new String[tabKeySet.size()]);
            viewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return MoreGameFragment.newInstance(tabKeys[position]);
                }

                @Override
                public int getCount() {
                    return tabKeys.length;
                }
            });
            tabLayout.setViewPager(viewPage, tabKeys);
        }

        // The request is bound to the DESTROY event, so the subscription is disposed when the
        // activity is destroyed.
        GameClient.getOftenPlayGames().compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CustomObserver<TafResponse<UserOftenPlayGamesRsp>>() {
                    @Override
                    public void handleResult(TafResponse<UserOftenPlayGamesRsp> rsp) {
                        // A failed response keeps the previous strip contents; on success the list
                        // is cleared first, so the strip shows only the latest games.
                        if (rsp.isSuccess()) {
                            userGames.clear();
                            if (rsp.getData().userGames != null) {
                                userGames.addAll(rsp.getData().userGames);
                                userGameAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
        // This runs right after subscribing, not in the callback, so the loading state ends before
        // the strip data arrives.
        loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    /**
     * Adapter for the strip; it reads userGames directly, so any change to that list needs a
     * notify call.
     */
    class UserOftenGameAdapter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((RecyclerViewHolder) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @NonNull
        public RecyclerViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent means the root layout params from the XML are not
            // applied to the item.
            return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_hall_only_game, null, false));
        }

        public void bindItem(@NonNull RecyclerViewHolder holder, int position) {
            final UserGame userGame = userGames.get(position);
            // The cover is loaded with a corner radius of 8, and the name comes from ename.
            GlideImageLoader.loadRoundedCorners(holder.getImageView(R.id.iv_game), (Object) userGame.game.coverImage, 8);
            holder.getTextView(R.id.tv_name).setText(userGame.game.ename);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A game whose status is 3 gets the off-game toast instead of a launch; any
                    // other status starts a free match with no team id.
                    if (userGame.game.status == 3) {
                        ToastUtil.showToast(R.string.toast_off_game);
                    } else {
                        startGame(userGame.game, "", true);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return userGames.size();
        }
    }

    /**
     * Starts matching for a game. A tap on the same gameId while the current flow is neither
     * cancelled nor finished is ignored; otherwise the old flow is marked cancelled and a new one
     * is configured and started. An empty teamMatchId leaves the team match id unset.
     */
    public void startGame(Game game, String teamMatchId, boolean isFree) {
        if (matchGameFlow != null && matchGameFlow.getGame().gameId == game.gameId
                && !matchGameFlow.isCancelled()
                && !matchGameFlow.isFinished()) {
            return;
        }
        if (matchGameFlow != null)
            matchGameFlow.markCancelled();
        matchGameFlow = new MatchGameFlow(MoreGameActivity.this, game);
        if (!TextUtils.isEmpty(teamMatchId)) {
            matchGameFlow.setTeamMatchId(teamMatchId);
        }
        // Every flow from this screen uses indie mode "1" and the GAMECENTER launch source; isFree
        // is passed through to startMatchFlow.
        matchGameFlow.setIndieMode("1");
        matchGameFlow.setLaunchSource(GameContext.Source.GAMECENTER.desc);
        matchGameFlow.startMatchFlow(isFree);
    }

    private UserOftenGameAdapter userGameAdapter;

    /**
     * Click handler in NewHallFragment's OnItemClick form; only GameModuleItem values are handled,
     * and anything else is ignored.
     */
    public NewHallFragment.OnItemClick onItemClickListener = new NewHallFragment.OnItemClick() {
        @Override
        public void onItemClick(Object item, int position) {
            if (item instanceof GameModuleItem) {
                GameModuleItem moduleItem = (GameModuleItem) item;
                // An item with a game launches it under the same status rule as the strip. An item
                // without a game is treated as an entrance and does nothing unless its URL is
                // non-null.
                if (moduleItem.game != null) {
                    Game game = moduleItem.game;
                    if (game.status == 3) {
                        ToastUtil.showToast(R.string.toast_off_game);
                    } else {
                        startGame(game, "", true);
                    }
                } else {
                    if (moduleItem.entrance != null && moduleItem.entrance.entranceUrl != null) {
                        TrackerManager.getInstance().onEvent(EventEnum.MSGBOTTLE_GAME_ENTRANCE_CLICK, "type", String.valueOf(moduleItem.entrance.id));
                        // For entranceType 3, the TrackerHelper counter is set to 11 before the
                        // URL opens.
                        if (moduleItem.entrance.entranceType == 3) {
                            TrackerHelper.getInstance().counter = 11;
                        }
                        LinkUtil.openUrl(MoreGameActivity.this, moduleItem.entrance.entranceUrl);
                    }
                }
            }
        }
    };
}
