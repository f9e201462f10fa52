/*
 * Shows one game module as a three-column grid of tiles, each with a cover, a name and a simulated
 * player count. The page's module key arrives as a fragment argument from newInstance. initViews
 * uses that key to pull the module's games from HallInfoManager, fills playerCounts through
 * updatePlayerCounts, then hands the games to the adapter. Counts are kept in playerCounts by game
 * id and are bounded by a play-count config from HallInfoManager or by the field defaults. Taps
 * launch matching through startGame, which replaces any earlier flow unless it is for the same
 * game and still running.
 */
package com.dallevex.omhcg.ui.newhall;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GameModule;
import com.dallevex.omhcg.hcg.GameModuleItem;
import com.dallevex.omhcg.manager.HallInfoManager;
import com.dallevex.omhcg.model.entity.GamePlayCountEntity;
import com.dallevex.omhcg.presenter.MatchGameFlow;
import com.dallevex.omhcg.ui.game.GameContext;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.AutoTextView;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;
import com.dallevex.pokogame.R;

import java.util.List;
import java.util.Random;

public class MoreGameFragment extends BaseFragment {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private MoreGameAdapter adapter;
    private String title;
    /**
     * Gap of 8dp applied above every grid cell by the item decoration set in initViews.
     */
    private int itemSpacing = ScreenUtil.dp2px(8f);

    /**
     * Argument key shared by newInstance and initViews; both must use it for the title to
     * round-trip.
     */
    public static String extraTitle = "extra_title";

    /**
     * The title is used as a key into HallInfoManager's module map, so the page shows games only
     * when the title matches a key there.
     */
    public static MoreGameFragment newInstance(String title) {
        MoreGameFragment f = new MoreGameFragment();
        Bundle args = new Bundle();
        args.putString(extraTitle, title);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return com.dallevex.omhcg.R.layout.fragment_more_game;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    /**
     * Latest match flow started from this page; startGame compares against it to drop repeated
     * taps.
     */
    protected MatchGameFlow matchGameFlow;

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            title = getArguments().getString(extraTitle);
            if (title != null) {
                // If the module key is not found, games stays null, and updatePlayerCounts then
                // does nothing.
                if (HallInfoManager.getInstance().getGameModuleMap() != null && HallInfoManager.getInstance().getGameModuleMap().get(title) != null) {
                    GameModule m = HallInfoManager.getInstance().getGameModuleMap().get(title);
                    games = m.games;
                }
            }
        }
        adapter = new MoreGameAdapter();
        // Three columns; bindItem sizes each tile image by dividing the screen width by the same
        // 3.
        GridLayoutManager gm = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gm);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = itemSpacing;
            }
        });
        // Counts are computed before setItems, so the first bind already finds values in
        // playerCounts.
        updatePlayerCounts();
        adapter.setItems(games);
    }

    private boolean updating;

    // Shown player counts: kept within the configured range and jittered by a random signed delta
    public void updatePlayerCounts() {
        // The updating flag makes a nested call return at once. Example with the defaults min
        // 10000, base 12000 and interval 500: a game with no stored count gets
        // nextInt(12000)+10000, which is 10000 to 21999, and then 0 to 499 is added or subtracted,
        // giving 9501 to 22498.
        if (updating || games == null) {
            return;
        }
        updating = true;
        for (GameModuleItem item : games) {
            if (item.game == null) {
                continue;
            }
            int gameId = item.game.gameId;
            Integer playerCount = null;
            // The config is looked up only while playCountConfig is null: the game's own entry
            // first, else the entry under key 0. Once found, it stays in the field and is used for
            // later games and later calls.
            if (playCountConfig == null) {
                if (HallInfoManager.getInstance().getGamePlayCounts().indexOfKey(gameId) > -1) {
                    playCountConfig = HallInfoManager.getInstance().getGamePlayCounts().get(gameId);
                } else if (HallInfoManager.getInstance().getGamePlayCounts().indexOfKey(0) > -1) {
                    playCountConfig = HallInfoManager.getInstance().getGamePlayCounts().get(0);
                }
            }
            if (playerCounts.indexOfKey(gameId) > -1) {
                playerCount = playerCounts.get(gameId);
            }
            // With no config found, the limits keep their previous values, starting from the field
            // defaults.
            if (playCountConfig != null) {
                maxPlayers = playCountConfig.max;
                minPlayers = playCountConfig.min;
                playerInterval = playCountConfig.interval;
                basePlayers = playCountConfig.base;
            }
            // A missing count, or one outside min..max, is drawn anew; a count inside the range is
            // kept and only jittered. A stored 9600 is below 10000, so the next call replaces it.
            Integer playerCountNew = (playerCount == null
                    || playerCount > maxPlayers
                    || playerCount < minPlayers)
                    ? new Random().nextInt(basePlayers) + minPlayers
                    : playerCount;
            // nextInt needs a positive bound, so a config with an interval or base of 0 or less
            // throws IllegalArgumentException here or just above.
            int deltaInterval = new Random().nextInt(playerInterval);
            boolean deltaSign = new Random().nextInt(2) == 1 ? true : false;
            playerCounts.put(gameId, playerCountNew +
                    (deltaSign ? deltaInterval : -deltaInterval)
            );
        }
        updating = false;
    }

    /**
     * Displayed counts by game id; updatePlayerCounts writes them and bindItem reads them.
     */
    private SparseIntArray playerCounts = new SparseIntArray();
    private List<GameModuleItem> games = null;
    private int cursor = 0;
    private int maxPlayers = 30000;
    private int minPlayers = 10000;
    private int playerInterval = 500;
    private int basePlayers = 12000;
    private GamePlayCountEntity playCountConfig = null;

    class MoreGameAdapter extends RecyclerView.Adapter {
        private List<GameModuleItem> items;
        /**
         * Tile side in pixels, computed on the first bind and reused for every holder.
         */
        private int itemSize;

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
            return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.dallevex.omhcg.R.layout.item_new_hall_game, null, false));
        }

        public void bindItem(@NonNull RecyclerViewHolder holder, int position) {
            if (itemSize == 0) {
                // Screen width minus 24dp on each side, split into 3 and rounded. On a 1080px
                // screen where 48dp is 144px, that gives 312px.
                itemSize = Math.round((ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(24f*2)) / 3.0f);
            }
            // The tag_second tag marks an image whose size is already set, so a recycled holder
            // skips resetting its layout params.
            if (holder.getImageView(com.dallevex.omhcg.R.id.iv_game).getTag(com.dallevex.omhcg.R.id.tag_second) == null) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.getImageView(com.dallevex.omhcg.R.id.iv_game).getLayoutParams();
                lp.width = itemSize;
                lp.height = itemSize;
                holder.getImageView(com.dallevex.omhcg.R.id.iv_game).setLayoutParams(lp);
                holder.getImageView(com.dallevex.omhcg.R.id.iv_game).setTag(com.dallevex.omhcg.R.id.tag_second, "hasSet");
            }

            final GameModuleItem item = items.get(position);
            if (item != null && item.game != null) {
                GlideImageLoader.loadRoundedCorners(holder.getImageView(com.dallevex.omhcg.R.id.iv_game), (Object) item.game.coverImage, 14);
                holder.getTextView(com.dallevex.omhcg.R.id.tv_name).setText(item.game.ename);
                // The count is looked up by item.gameId and is shown only if a value exists and
                // the layout has the player view.
                if (playerCounts != null && playerCounts.indexOfKey(item.gameId) > -1 && holder.getView(com.dallevex.omhcg.R.id.tv_game_player) != null) {
                    ((AutoTextView) holder.getView(com.dallevex.omhcg.R.id.tv_game_player))
                            .setAnimatedText(true, String.valueOf(playerCounts.get(item.gameId)));
                }
            }

            UIUtil.addPressScaleEffect(holder.itemView);
            // The click listener is set on every bind, replacing the one from the holder's
            // previous item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item != null && item.game != null) {
                        // Click tracking records the module title and the game id before the
                        // launch.
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_GAMEMORE_INDEX, "type", title, "gameid", String.valueOf(item.gameId));
                        startGame(item.game, "", true);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        /**
         * Keeps the given list by reference; null is allowed and shows no items.
         */
        public void setItems(List<GameModuleItem> newItems) {
            this.items = newItems;
            notifyDataSetChanged();
        }
    }

    /**
     * Ignores a tap on the gameId of a flow that is neither cancelled nor finished. Otherwise it
     * cancels the previous flow and starts a new one on the host activity, which must be a
     * BaseActivity for the cast to succeed.
     */
    public void startGame(Game game, String teamMatchId, boolean isFree) {
        if (matchGameFlow != null && matchGameFlow.getGame().gameId == game.gameId
                && !matchGameFlow.isCancelled()
                && !matchGameFlow.isFinished()) {
            return;
        }
        if (matchGameFlow != null) {
            matchGameFlow.markCancelled();
        }
        matchGameFlow = new MatchGameFlow((BaseActivity)getActivity(), game);
        if (!TextUtils.isEmpty(teamMatchId)) {
            matchGameFlow.setTeamMatchId(teamMatchId);
        }
        matchGameFlow.setIndieMode("1");
        matchGameFlow.setLaunchSource(GameContext.Source.GAMECENTER.desc);
        matchGameFlow.startMatchFlow(isFree);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
