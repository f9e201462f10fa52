/*
 * Builds and keeps up to date the scrolling home hall: a single DelegateAdapter whose list of
 * sub-adapters holds game modules, banner groups, a competition block, a live-room strip and ad
 * rows. Data enters through onLoadingChanged, which fetches modules and calls onGameListLoaded to
 * rebuild the module adapters after two fixed header slots; for returning users loadBanners then
 * merges banner groups, reapplies the cached competition data and live rooms, and finally inserts
 * ad rows. Each step edits a working list, copies it into the shared adapters list and pushes it
 * to delegateAdapter, so list order is screen order. The flags bannerLoaded and gameListLoaded
 * hold back refreshCompetition until both loads are done, and findInsertIndex places extra blocks
 * by module slot and orderNum. Bound views carry tags that getGameTitles reads back to report each
 * exposure once, and click handlers report their own events before starting a match.
 */
package com.dallevex.omhcg.presenter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.LayoutViewFactory;
import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.reflect.TypeToken;
import com.dallevex.niko.common.event.RemoveAppLovinBannerEvent;
import com.dallevex.niko.common.ui.MainPageBannerViewK;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.audiomatchgame.AudioRoomMatchGameDialogFragment;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.CommonRecom;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GameModule;
import com.dallevex.omhcg.hcg.GameModuleItem;
import com.dallevex.omhcg.hcg.HomeEntrance;
import com.dallevex.omhcg.hcg.LiveRoomMini;
import com.dallevex.omhcg.hcg.RecommendListRsp;
import com.dallevex.omhcg.hcg.UserGame;
import com.dallevex.omhcg.manager.AppLovinManager;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.manager.HallInfoManager;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.model.entity.AppLovinAdWrapper;
import com.dallevex.omhcg.model.entity.GamePlayCountEntity;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.ui.adapter.HallAdapter;
import com.dallevex.omhcg.ui.adapter.HallCompetitionAdapter;
import com.dallevex.omhcg.ui.adapter.HallLiveRoomAdapter;
import com.dallevex.omhcg.ui.adapter.HorizontalVlayoutAdapter;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.FontUtils;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.LinkUtil;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.TrackerHelper;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.AutoTextView;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.SingleGameBgView;
import com.dallevex.omhcg.view.applovins.AppLovinBannerView;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;
import com.dallevex.omhcg.view.guide.GuideUtils;
import com.dallevex.omhcg.view.guide.ViewInfo;
import com.dallevex.omhcg.view.util.DownloadProgressView;
import com.dallevex.omhcg.view.util.ImageCardView;
import com.opensource.svgaplayer.SVGAImageView;

import huya.com.libcommon.eventbus.EventBusManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter for the hall list; it works on inherited state such as adapters, delegateAdapter,
 * layoutManager, gamePlayCounts and commonRecomCache, and most methods either read or rewrite that
 * shared list of sub-adapters.
 */
public class HallPresenter extends HallBasePresenter {
    /**
     * Set once banner groups have arrived, failed, or been skipped for a new user; together with
     * gameListLoaded it decides whether refreshCompetition may touch the adapter list yet.
     */
    private boolean bannerLoaded;
    /**
     * Set in the onLoadingChanged callback before onGameListLoaded runs; refreshCompetition
     * returns early while it is false.
     */
    private boolean gameListLoaded;
    private LoadingTip loadingTip;
    /**
     * Last competition data with content; kept so onGameListLoaded and loadBanners can place the
     * competition block again after they rebuild the list, and reset to null when fresh data turns
     * out empty.
     */
    private RecommendListRsp recommendRsp;

    /**
     * Modules from the latest onGameListLoaded; the create*Adapter methods read their module from
     * here by index, so any index they receive must refer to this list.
     */
    private List<GameModule> gameModules = new ArrayList<>();
    /**
     * Index items copied from HallInfoManager after each module load; onGameClicked and onResume
     * walk it, and it is cleared at the start of each reload.
     */
    private final List<GameModuleItem> moduleItems = new ArrayList<>();
    /**
     * Every strip made by createModuleAdapter, createTwoColumnAdapter or createScaledGameAdapter;
     * onStop drops the entries that report content.
     */
    private List<HorizontalVlayoutAdapter> horizontalAdapters = new ArrayList<>();

    /**
     * Maps a module id to the item position where that grid module last bound its banner row;
     * click tracking subtracts it so game positions skip the banner.
     */
    private SparseArray<Integer> bannerCountSparse = new SparseArray<>();

    //BANNER/ICON/ENTRANCE 点击事件上报参数
    Map<String, String> trackParams = new HashMap<>();
    //BANNER/ICON 曝光参数
    Map<String, String> showTrackParams = new HashMap<>();
    /**
     * Tags reported by getGameTitles; entries are only ever added, so the returned list grows
     * across calls.
     */
    List<String> shownTags = new ArrayList<>();
    /**
     * Scratch list refilled by onStop and then subtracted from horizontalAdapters.
     */
    List<HorizontalVlayoutAdapter> removedAdapters = new ArrayList<>();

    /**
     * Live-room strip found or created by the last updateLiveRoom call; reset to null on each call
     * that gets past its early returns.
     */
    HallLiveRoomAdapter<LiveRoomMini> liveRoomAdapter = null;

    public HallPresenter(BaseFragment f) {
        super(f);
    }

    /**
     * Optional; loadGuideShowTime and hideLoading do nothing while it is null.
     */
    public void setLoadingTip(LoadingTip loadingTip) {
        this.loadingTip = loadingTip;
    }

    /**
     * Makes an ad row with a 15dp or zero bottom margin. The given position is stored on the
     * adapter as its identity: removeAppLovinAdapter and the ad's load-failure event match on this
     * value, not on the adapter's current index in the list.
     */
    public HallAdapter createAppLovinAdapter(boolean highMargin, int position) {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        if (highMargin) {
            layoutHelper.setMarginBottom(ScreenUtil.dp2px(15));
        } else {
            layoutHelper.setMarginBottom(ScreenUtil.dp2px(0));
        }

        AppLovinAdapter adapter = new AppLovinAdapter(activity, layoutIds, 0, layoutHelper);
        adapter.setPosition(position);
        return adapter;
    }

    /**
     * Banner row with 8dp top and side margins; loadBanners asks for the 15dp bottom margin only
     * for the pooled banner it appends after the last module.
     */
    @Override
    public HallAdapter createBannerAdapter(boolean highMargin) {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        if (highMargin) {
            layoutHelper.setMarginBottom(ScreenUtil.dp2px(15));
        }else{
            layoutHelper.setMarginBottom(ScreenUtil.dp2px(0));
        }

        layoutHelper.setMarginTop(ScreenUtil.dp2px(8));
        layoutHelper.setMarginLeft(ScreenUtil.dp2px(8));
        layoutHelper.setMarginRight(ScreenUtil.dp2px(8));
        return new BannerAdapter(activity, layoutIds, 0, layoutHelper);
    }

    /**
     * Builds the horizontally scrolling strip for a module; when m is null the module is read from
     * gameModules at index i. The outer adapter carries a clone without games while the inner
     * adapter carries the games list, so metadata and items sit in separate adapters. The new
     * strip is also recorded in horizontalAdapters.
     */
    public HallAdapter createModuleAdapter(int i, GameModule m) {
        if (m == null) {
            m = gameModules.get(i);
        }

        // The clone is emptied, not m, so m keeps its games and that same list object becomes the
        // inner adapter's data.
        final GameModule module = (GameModule) m.clone();
        module.games = null;
        final List<GameModuleItem> games = m.games;
        // Fits four and a half tiles into the screen minus 32dp; on a 1080px screen where 32dp is
        // 96px that is 984 / 4.5 = 218px, and the height below becomes 218 / 0.75 = 290px, so
        // tiles are taller than wide.
        final int itemWidth = (int) ((ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(32)) / 4.5);
        final int itemHeight = (int) (itemWidth / 0.75);

        // One LinearLayoutHelper instance is shared by the outer strip and the inner adapter built
        // in createInnerAdapter.
        final LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        HallAdapter horizontalAdapter = new HorizontalVlayoutAdapter(activity, layoutIds, 1, layoutHelper) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bindItem((RecyclerViewHolder) holder, position);
            }

            @Override
            public void bindItem(@NonNull RecyclerViewHolder holder, int position) {
                super.bindItem(holder, position);
            }

            @Override
            public int getItemViewType(int i) {
                // The outer row always reports the titled horizontal type; the inner tiles report
                // typeLiveRoom.
                return typeHorizontalTitle;
            }

            // Builds the inner tile adapter, giving it the module's games as data and the
            // game-free clone as its module.
            @Override
            public HallAdapter<GameModuleItem> createInnerAdapter() {
                HallAdapter adapter = new HallAdapter(HallPresenter.this.activity, layoutIds, 0, layoutHelper) {
                    // Casts to RecyclerViewHolder and forwards to the typed overload, which binds
                    // fully only when there is no payload.
                    @Override
                    public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal, List payloads) {
                        onBindViewHolderWithOffset((RecyclerViewHolder) holder, position, offsetTotal, payloads);
                    }

                    @Override
                    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
                        bindItemWithPayloads((RecyclerViewHolder) holder, position, payloads);
                    }

                    // A payload-free offset bind goes through bindItem; with payloads nothing more
                    // happens in this overload.
                    @Override
                    public void onBindViewHolderWithOffset(RecyclerViewHolder holder, int position, int offsetTotal, List payloads) {
                        super.onBindViewHolderWithOffset(holder, position, offsetTotal, payloads);
                        LogUtils.tag("HorizontalVlayoutAdapter").d("onBindViewHolderWithOffset position %s offsetTotal %s", position, offsetTotal);
                        if (payloads.isEmpty()) {
                            bindItem(holder, position);
                        }
                    }

                    // Payload binds of this strip do the full tile bind through bindGameView
                    // rather than a partial refresh.
                    @Override
                    public void bindItemWithPayloads(@NonNull RecyclerViewHolder holder, int position, @NonNull List payloads) {
                        super.bindItemWithPayloads(holder, position, payloads);

                        // A missing item leaves the view as the superclass bound it.
                        if (getItem(position) == null) {
                            return;
                        }

                        GameModuleItem moduleItem = (GameModuleItem) getItem(position);
                        if (moduleItem.game != null) {
                            Game game = ((GameModuleItem) getItem(position)).getGame();
                            View view = holder.itemView;
                            // Sizing runs only while the view has no tag; bindGameView tags the
                            // view with the game id, so each new view is resized once and recycled
                            // views keep their size.
                            if (view.getTag() == null) {
                                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                                layoutParams.height = itemHeight;
                                layoutParams.width = itemWidth;
                                view.setLayoutParams(layoutParams);
                                // The icon is made square at the tile width, leaving the rest of
                                // the tile height for the name: 290 - 218 = 72px in the example
                                // above.
                                if (view.findViewById(R.id.icon_img) != null) {
                                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) view.findViewById(R.id.icon_img).getLayoutParams();
                                    View v = view.findViewById(R.id.icon_img);
                                    layoutParams2.height = itemWidth;
                                    layoutParams2.width = itemWidth;
                                    v.setLayoutParams(layoutParams2);
                                }
                            }

                            // A player count of 0 is passed, so the player text on these tiles
                            // shows 0; module type and id come from the cloned module for
                            // tracking.
                            bindGameView(holder, game, moduleItem.coverType, getGameModule().moduleType, getGameModule().id, position, 0, typeSingleGame);
                        }

                        // Only positive cover types get the press-scale effect.
                        if (moduleItem.coverType > 0) {
                            UIUtil.addPressScaleEffect(holder.itemView);
                        }
                    }

                    @Override
                    public int getItemViewType(int i) {
                        return typeLiveRoom;
                    }
                }.setData(games).setGameModule(module);
                return adapter;
            }
        }.setPresenter(this)
                .setEdgeSpacing(ScreenUtil.dp2px(8))
                .setItemSpacing(ScreenUtil.dp2px(4))
                .setItemHeight(itemHeight + ScreenUtil.dp2px(33)).setGameModule(module);
        // The chain above gives the outer row the tile height plus 33dp, 8dp edges and 4dp gaps;
        // the strip is kept in horizontalAdapters for onStop.
        horizontalAdapters.add((HorizontalVlayoutAdapter) horizontalAdapter);
        return horizontalAdapter;
    }

    /**
     * Builds a strip of large square tiles for the module at index i in gameModules, with the same
     * split of metadata clone and games list as createModuleAdapter.
     */
    private HallAdapter createTwoColumnAdapter(int i) {
        final GameModule module = gameModules.get(i);
        final GameModule mModule = (GameModule) module.clone();
        mModule.games = null;
        // Half of the screen minus 32dp per column; on a 1080px screen where 32dp is 96px that is
        // 492px, and itemHeight becomes 492 / 1.3 = 378px.
        final int itemWidth = (int) ((ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(32)) / 2f);
        final List<GameModuleItem> games = module.games;
        final int itemHeight = (int) (itemWidth / 1.3f);
        // Used below as the strip's edge spacing.
        final int margin = ScreenUtil.dp2px(12);

        final LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setMarginTop(ScreenUtil.dp2px(4));

        HallAdapter horizontalAdapter = new HorizontalVlayoutAdapter(activity, layoutIds, 1, layoutHelper) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bindItem((RecyclerViewHolder) holder, position);
            }

            @Override
            public void bindItem(@NonNull RecyclerViewHolder holder, int position) {
                super.bindItem(holder, position);
            }

            @Override
            public int getItemViewType(int i) {
                return typeHorizontalNoDrag;
            }

            @Override
            public HallAdapter<GameModuleItem> createInnerAdapter() {
                HallAdapter adapter = new HallAdapter(HallPresenter.this.activity, layoutIds, 0, layoutHelper) {
                    @Override
                    public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal, List payloads) {
                        onBindViewHolderWithOffset((RecyclerViewHolder) holder, position, offsetTotal, payloads);
                    }

                    @Override
                    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                        bindItem((RecyclerViewHolder) holder, position);
                    }

                    @Override
                    public void onBindViewHolderWithOffset(RecyclerViewHolder holder, int position, int offsetTotal, List payloads) {
                        super.onBindViewHolderWithOffset(holder, position, offsetTotal, payloads);
                        LogUtils.tag("HorizontalVlayoutAdapter").d("initHorizontalGameModuleNoFrontBg onBindViewHolderWithOffset position %s offsetTotal %s", position, offsetTotal);
                        // An empty payload list means a full rebind; the payload "startAnimal"
                        // only refreshes the player text and animations through bindGameExtras
                        // with a count of 0, leaving name and cover as they were.
                        if (payloads.isEmpty()) {
                            bindItem(holder, position);
                        } else if (payloads.get(0).equals("startAnimal")) {
                            Game game = ((GameModuleItem) getItem(position)).getGame();
                            if (game != null) {
                                bindGameExtras(holder, game, 0);
                            }
                        }
                    }

                    @Override
                    public void bindItem(@NonNull RecyclerViewHolder holder, int position) {
                        super.bindItem(holder, position);
                        LogUtils.tag("HorizontalVlayoutAdapter").d("initHallAdapter onBindViewHolder");

                        if (getItem(position) == null) return;
                        GameModuleItem moduleItem = (GameModuleItem) getItem(position);
                        if (moduleItem.game != null) {
                            Game game = ((GameModuleItem) getItem(position)).getGame();

                            View view = holder.itemView;
                            // Tiles here are square: width and height both take itemHeight, set
                            // once per untagged view.
                            if (view.getTag() == null) {
                                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                                layoutParams.height = itemHeight;
                                layoutParams.width = itemHeight;
                                view.setLayoutParams(layoutParams);
                            }
                            bindGameView(holder, game, moduleItem.coverType, getGameModule().moduleType, getGameModule().id, position, 0, typeSingleGame);
                        }

                        if (moduleItem.coverType > 0) {
                            UIUtil.addPressScaleEffect(holder.itemView);
                        }
                    }

                    @Override
                    public int getItemViewType(int i) {
                        return typeHorizontalGame;
                    }
                }.setData(games).setGameModule(mModule);
                return adapter;
            }
        }.setPresenter(this).setEdgeSpacing(margin).setItemSize(itemWidth, 0, 0).setGameModule(mModule);
        // Kept in horizontalAdapters for onStop like the other strips.
        horizontalAdapters.add((HorizontalVlayoutAdapter) horizontalAdapter);
        return horizontalAdapter;
    }

    /**
     * Builds a strip whose square tiles get smaller when the module has three or more games. The
     * module is read from gameModules at this index, and its games list must be non-null because
     * its size is read directly.
     */
    private HallAdapter createScaledGameAdapter(int position) {
        LogUtils.d("reportVisibilityGameView initHorizontalGameModule");

        final GameModule module = gameModules.get(position);
        final GameModule mModule = (GameModule) module.clone();
        mModule.games = null;
        final int itemWidth = (int) ((ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(32)) / 2f);
        final int size = module.games.size();
        final List<GameModuleItem> games = module.games;
        // Fewer than three games use ratio 1.55, otherwise 1.7; with a 492px column that gives
        // 317px or 289px square tiles.
        final int itemHeight = (int) (itemWidth / (size < 3 ? 1.55 : 1.7));
        final LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setMarginLeft(ScreenUtil.dp2px(8));
        layoutHelper.setMarginRight(ScreenUtil.dp2px(8));
        HallAdapter horizontalAdapter = new HorizontalVlayoutAdapter(activity, layoutIds, 1, layoutHelper) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bindItem((RecyclerViewHolder) holder, position);
            }

            @Override
            public void bindItem(@NonNull RecyclerViewHolder holder, int position) {
                super.bindItem(holder, position);
            }

            @Override
            public int getItemViewType(int i) {
                return typeHorizontal;
            }

            @Override
            public HallAdapter<GameModuleItem> createInnerAdapter() {
                HallAdapter adapter = new HallAdapter(HallPresenter.this.activity, layoutIds, 0, layoutHelper) {
                    @Override
                    public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal, List payloads) {
                        onBindViewHolderWithOffset((RecyclerViewHolder) holder, position, offsetTotal, payloads);
                    }

                    @Override
                    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                        bindItem((RecyclerViewHolder) holder, position);
                    }

                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        return createItemViewHolder(parent, viewType);
                    }

                    // Sizes every new item view to the square tile when it is created, so it has
                    // the right size before its first bind; bindItem repeats the same sizing for
                    // untagged views.
                    @Override
                    public RecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                        RecyclerViewHolder recyclerViewHolder =
                                super.createItemViewHolder(parent, viewType);
                        RecyclerView.LayoutParams layoutParams =
                                (RecyclerView.LayoutParams) recyclerViewHolder.itemView.getLayoutParams();
                        layoutParams.height = itemHeight;
                        layoutParams.width = itemHeight;
                        recyclerViewHolder.itemView.setLayoutParams(layoutParams);
                        return recyclerViewHolder;
                    }

                    @Override
                    public void onBindViewHolderWithOffset(RecyclerViewHolder holder, int position, int offsetTotal, List payloads) {
                        super.onBindViewHolderWithOffset(holder, position, offsetTotal, payloads);
                        LogUtils.tag("HorizontalVlayoutAdapter").d("initHorizontalGameModule onBindViewHolderWithOffset position %s offsetTotal %s", position, offsetTotal);
                        // Same payload rule as the two-column strip: empty means full bind,
                        // "startAnimal" refreshes only count and animations.
                        if (payloads.isEmpty()) {
                            bindItem(holder, position);
                        } else if (payloads.get(0).equals("startAnimal")) {
                            Game game = ((GameModuleItem) getItem(position)).getGame();
                            if (game != null) {
                                bindGameExtras(holder, game, 0);
                            }
                        }
                    }

                    @Override
                    public void bindItem(@NonNull RecyclerViewHolder holder, int position) {
                        super.bindItem(holder, position);
                        LogUtils.tag("HorizontalVlayoutAdapter").d("initHallAdapter onBindViewHolder");

                        if (getItem(position) == null) return;
                        GameModuleItem moduleItem = (GameModuleItem) getItem(position);
                        if (moduleItem.game != null) {
                            Game game = ((GameModuleItem) getItem(position)).getGame();
                            View view = holder.itemView;
                            if (view.getTag() == null) {
                                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                                layoutParams.height = itemHeight;
                                layoutParams.width = itemHeight;
                                view.setLayoutParams(layoutParams);
                            }

                            bindGameView(holder, game, moduleItem.coverType, getGameModule().moduleType, getGameModule().id, position, 0, typeSingleGame);
                        }
                        if (moduleItem.coverType > 0) {
                            UIUtil.addPressScaleEffect(holder.itemView);
                        }
                    }

                    @Override
                    public int getItemViewType(int i) {
                        return typeHorizontalGame;
                    }
                }.setData(games).setGameModule(mModule);
                return adapter;
            }
        }.setPresenter(this).setItemHeight(itemWidth)
                .setGameModule(mModule);
        // Kept in horizontalAdapters for onStop.
        horizontalAdapters.add((HorizontalVlayoutAdapter) horizontalAdapter);
        return horizontalAdapter;
    }

    /**
     * New competition data is applied to a copy of the live adapter list and pushed.
     */
    @Override
    public void onRecommendLoaded(RecommendListRsp competitionData) {
        this.refreshCompetition(competitionData, null, true);
    }

    /**
     * Keeps the competition block in step with the data. Data counts as empty when it is null, or
     * when its competition list is empty and either the count is below 1 or the award list is
     * empty. The data is cached first, then nothing more happens until both game list and banners
     * have loaded. A null container means a copy of adapters; with a caller's container the edit
     * lands there, and an insertion is not pushed when needRefresh is false.
     */
    public void refreshCompetition(RecommendListRsp competitionData, List<DelegateAdapter.Adapter> container, boolean needRefresh) {
        // Nothing cached and nothing usable arriving: there is no block to add or remove.
        if (recommendRsp == null && (competitionData == null || (CollectionUtils.isEmpty(competitionData.competitionList) && (competitionData.competitionCount < 1 || CollectionUtils.isEmpty(competitionData.awardList))))) {
            LogUtils.tag("HallPresenter").d("onCompetitionDataChanged no data");
            return;
        }

        // Cached even while loads are pending, so a later onGameListLoaded or loadBanners can
        // place it.
        recommendRsp = competitionData;
        LogUtils.tag("HallPresenter").d("onCompetitionDataChanged hasLoadGameList:" + gameListLoaded + ", hasLoadBanner:" + bannerLoaded + ", needRefresh:" + needRefresh);
        if (!gameListLoaded || !bannerLoaded) return;
        List<DelegateAdapter.Adapter> adapterHolder = container;
        if (container == null) {
            // A LinkedList copy, so insertion and removal leave the live adapters list alone until
            // it is replaced wholesale.
            adapterHolder = new LinkedList<>(adapters);
        }
        HallCompetitionAdapter cAdapter = null;
        // Only the first competition adapter found is considered.
        for (DelegateAdapter.Adapter adapter : adapterHolder) {
            if (adapter instanceof HallCompetitionAdapter) {
                cAdapter = (HallCompetitionAdapter) adapter;
                LogUtils.tag("HallPresenter").d("onCompetitionDataChanged find adapter");
                break;
            }

        }
        if (cAdapter != null) {
            // Existing block and empty data: the block is removed and the change pushed at once,
            // whatever needRefresh says.
            if (competitionData == null || (CollectionUtils.isEmpty(competitionData.competitionList) && (competitionData.competitionCount < 1 || CollectionUtils.isEmpty(competitionData.awardList)))) {
                adapterHolder.remove(cAdapter);
                recommendRsp = null;
                adapters.clear();
                adapters.addAll(adapterHolder);
                delegateAdapter.setAdapters(adapters);
                delegateAdapter.notifyDataSetChanged();
            } else {
                // Existing block with content: its children are updated in place and the adapter
                // list keeps its shape.
                cAdapter.updateChildData(competitionData.competitionList, competitionData.competitionCount, competitionData.awardList);
            }
        } else if (competitionData == null || (CollectionUtils.isEmpty(competitionData.competitionList) && (competitionData.competitionCount < 1 || CollectionUtils.isEmpty(competitionData.awardList)))) {
            // No block and no content: only the cache is cleared.
            recommendRsp = null;
        } else {
            LogUtils.tag("HallPresenter").d("onCompetitionDataChanged new adapter, position:" + recommendRsp.position);
            final HallCompetitionAdapter adapter = (HallCompetitionAdapter) createCompetitionAdapter(competitionData);
            // orderNum becomes the adapter's extra so findInsertIndex can order other blocks in
            // the same module slot around it.
            adapter.setExtra(competitionData.orderNum);
            adapterHolder.add(findInsertIndex(adapterHolder, competitionData.position, competitionData.orderNum), adapter);
            // Callers that pass their own container set needRefresh to false and push the whole
            // container themselves afterwards.
            if (needRefresh) {
                adapters.clear();
                adapters.addAll(adapterHolder);
                delegateAdapter.setAdapters(adapters);
                delegateAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Wraps the competition data in a row with a 4dp bottom margin and a new module whose front
     * and back images are both the first index image, when there is one.
     */
    private HallAdapter createCompetitionAdapter(RecommendListRsp competitionData) {
        final LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setMarginBottom(ScreenUtil.dp2px(4));
        GameModule module = new GameModule();
        if (competitionData.indexImageList != null && competitionData.indexImageList.size() > 0) {
            module.frontUrl = competitionData.indexImageList.get(0);
            module.backUrl = competitionData.indexImageList.get(0);
        }
        return new HallCompetitionAdapter<GameModule>(activity, layoutIds, 1, layoutHelper, competitionData) {
        }.setGameModule(module);
    }

    /**
     * Builds the special grid for a module read from gameModules at index i: a background layout
     * view from the layout factory, a header filled by the bind listener, and a grid of tiles in
     * two or three columns.
     */
    private HallAdapter createSpecialGamesAdapter(final int i) {
        // Header title height: a sixth of the block height at ratio 2.1; on a 1080px screen where
        // 32dp is 96px, 984 / 2.1 / 6 = 78px.
        final int itemHeight = (int) ((ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(32)) / 2.1f / 6f);
        final GameModule module = gameModules.get(i);
        final GameModule mModule = (GameModule) module.clone();
        mModule.games = null;
        final List<GameModuleItem> games = module.games;
        final int size = games.size();
        GridLayoutHelper layoutHelper;
        // Three columns for more than two games, otherwise two; the same count picks the tile type
        // through setColumnCount.
        if (size > 2) {
            layoutHelper = new GridLayoutHelper(3);
        } else {
            layoutHelper = new GridLayoutHelper(2);
        }
        layoutHelper.setMarginLeft(ScreenUtil.dp2px(10));
        layoutHelper.setMarginRight(ScreenUtil.dp2px(10));
        layoutHelper.setAutoExpand(false);
        // With a back image the block gets ratio 2.1 plus margins and paddings around the tiles;
        // without one it is the flatter 2.2 with no padding.
        if (!StringUtil.isEmpty(module.backUrl)) {
            layoutHelper.setAspectRatio(2.1f);
            layoutHelper.setMarginTop(ScreenUtil.dp2px(4));
            layoutHelper.setPaddingBottom(ScreenUtil.dp2px(6));
            layoutHelper.setMarginBottom(ScreenUtil.dp2px(4));
            layoutHelper.setPaddingLeft(ScreenUtil.dp2px(4));
            layoutHelper.setPaddingRight(ScreenUtil.dp2px(4));
        } else {
            layoutHelper.setAspectRatio(2.2f);
        }

        // set layout view factory
        layoutManager.setLayoutViewFactory(new LayoutViewFactory() {
            // The factory is set on the shared layout manager, so each call replaces it and every
            // layout view it creates from then on is a SingleGameBgView.
            @Override
            public View generateLayoutView(@NonNull Context context) {
                return new SingleGameBgView(context);
            }
        });
        // The constructor takes icon, image, title and description in that order, so the module's
        // back image becomes the background and its module tag becomes the description line.
        layoutHelper.setLayoutViewBindListener(new SingleGameBindListener(module.getIconUrl(), module.getBackUrl(), module.getEname(), module.getModuleTag(), itemHeight, module.moduleType, module.titleColor));
        // Clearing the bind tag on unbind lets the next bind fill a recycled background view
        // again.
        layoutHelper.setLayoutViewUnBindListener(new SingleGameUnBindListener());
        final SpecialGamesAdapter adapter = new SpecialGamesAdapter(activity, layoutIds, 0, layoutHelper);
        // The game count is stored so SpecialGamesAdapter can switch to its alternate tile type
        // above 2.
        adapter.setColumnCount(size);
        adapter.setGameModule(mModule);
        adapter.setData(games);
        return adapter;
    }

    /**
     * Builds the default two-column grid for the module at index i. Its item list starts with a
     * synthetic label item followed by the module's entries, which may be games, home entrances or
     * banner markers; view type and span size are both decided from each item's fields.
     */
    private HallAdapter createGridGameAdapter(int i) {
        final GameModule module = gameModules.get(i);
        List<GameModuleItem> itemList = new ArrayList<>();
        GameModuleItem dataItem = new GameModuleItem();
        // A negative cover type marks the label row and differs per module: index 0 gives -1,
        // index 4 gives -5.
        dataItem.coverType = -(i + 1);
        itemList.add(dataItem);
        if (module.games != null) {
            itemList.addAll(module.games);
        }

        final GameModule mModule = (GameModule) module.clone();
        mModule.games = null;


        // Two spans: single tiles take one and full-width rows take both, as decided by the span
        // lookup below.
        final GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
        layoutHelper.setWeights(new float[]{50f});
        // Only a start value; getSpanSize sets the ratio again for each item it measures.
        layoutHelper.setAspectRatio(2.6f);
        layoutHelper.setAutoExpand(true);
        layoutHelper.setMarginLeft(ScreenUtil.dp2px(8));
        layoutHelper.setMarginRight(ScreenUtil.dp2px(8));
        // Only moduleType 5 grids get the extra 15dp below.
        if (module.moduleType == 5) {
            layoutHelper.setMarginBottom(ScreenUtil.dp2px(15));
        }

        final HallAdapter hallAdapter = new HallAdapter(activity, layoutIds, 0, layoutHelper) {
            @Override
            public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
                onBindViewHolderWithOffset((RecyclerViewHolder) holder, position, offsetTotal);
            }

            @Override
            public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal, List payloads) {
                onBindViewHolderWithOffset((RecyclerViewHolder) holder, position, offsetTotal, payloads);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bindItem((RecyclerViewHolder) holder, position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createItemViewHolder(parent, viewType);
            }

            // Order matters: an entrance wins over everything, a game-less item with a negative
            // cover is the label, a game-less item or a coverType 1 game is a full-width banner
            // row, and anything else is a normal tile.
            @Override
            public int getItemViewType(int position) {
                if (((GameModuleItem) getItem(position)).entrance != null) {
                    return typeAdBanner;
                } else if (((GameModuleItem) getItem(position)).game == null && ((GameModuleItem) getItem(position)).coverType < 0) {
                    return typeGameLabel;
                } else if (((GameModuleItem) getItem(position)).game == null || (((GameModuleItem) getItem(position)).game != null && ((GameModuleItem) getItem(position)).coverType == 1)) {
                    return typeBanner;
                } else {
                    return typeGameList;
                }
            }

            // Entrance rows inflate their own layout with the press effect; every other type uses
            // the base holder.
            @Override
            public RecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                if (viewType == typeAdBanner) {
                    View v =
                            LayoutInflater.from(context).inflate(R.layout.item_game_hall_home_entrance, parent, false);
                    UIUtil.addPressScaleEffect(v);
                    return new RecyclerViewHolder(context, v);
                }
                return super.createItemViewHolder(parent, viewType);
            }

            @Override
            public void bindItem(@NonNull RecyclerViewHolder holder, int position) {
                super.bindItem(holder, position);
            }

            // Binds entrance rows fully here, exposure tags included; other rows either go to the
            // three-argument bind for a full bind or, with the "startAnimal" payload, only refresh
            // count and animations.
            @Override
            public void onBindViewHolderWithOffset(RecyclerViewHolder holder, int position, int offsetTotal, List payloads) {
                int typeViewType = getItemViewType(position);
                if (typeViewType == typeAdBanner) {
                    final HomeEntrance entrance = ((GameModuleItem) getItem(position)).entrance;
                    if (entrance == null) return;
                    holder.setText(R.id.tv_game_name, entrance.getEname());
                    ((ImageCardView)holder.findView(R.id.item_game_image)).setImageView(entrance.getCoverImage());
                    if (holder.findTextView(R.id.tv_game_name).getTag() == null) {
                        holder.findTextView(R.id.tv_game_name).setTag("fontSet");
                        FontUtils.applyFont(holder.findTextView(R.id.tv_game_name));
                    }
                    if (holder.findView(R.id.tv_game_player) != null) {
                        AutoTextView autoTextView = ((AutoTextView) holder.findView(R.id.tv_game_player));
                        autoTextView.setAnimatedText(true,String.valueOf(randomPlayerCount(((GameModuleItem) getItem(position)).gameId)));
                    }
                    // These tags feed getGameTitles: the main tag is the dedup key, tag_third
                    // names the event, and tag_second is a ";"-joined key/value list, here
                    // "type;<id>" giving type = entrance id.
                    holder.itemView.setTag("bottle"+entrance.id);
                    holder.itemView.setTag(R.id.tag_third, EventEnum.MSGBOTTLE_GAME_ENTRANCE.eventId);
                    holder.itemView.setTag(R.id.tag_second, "type"+";"+entrance.id);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogUtils.d("initHallGameNormalAdapter - onClick:");
                            if (entrance.entranceUrl != null) {
                                // The click is reported and the link opened only when a URL
                                // exists; entranceType 3 also sets the shared tracker counter
                                // first.
                                TrackerManager.getInstance().onEvent(EventEnum.MSGBOTTLE_GAME_ENTRANCE_CLICK, "type", String.valueOf(entrance.id));
                                if (entrance.entranceType == 3) {
                                    TrackerHelper.getInstance().counter = 11;
                                }
                                LinkUtil.openUrl(context, entrance.entranceUrl);
                            }
                        }
                    });
                } else {
                    if (payloads.isEmpty()) {
                        onBindViewHolderWithOffset(holder, position, offsetTotal);
                    } else if (payloads.get(0).equals("startAnimal")) {
                        Game game = ((GameModuleItem) getItem(position)).getGame();
                        if (game != null) {
                            LogUtils.tag("HallPresenter").d("onBindViewHolderWithOffset startAnimal");
                            // A cached count is reused so the number does not jump between binds;
                            // otherwise a random count in [playCountInterval, playCountInterval +
                            // playCountBase) is drawn and cached.
                            int playCount = 0;
                            if (gamePlayCounts.containsKey(game.gameId)) {
                                playCount = gamePlayCounts.get(game.gameId);
                            } else {
                                playCount = new Random().nextInt(playCountBase) + playCountInterval;
                                gamePlayCounts.put(game.gameId, playCount);
                            }

                            // Status 3 shows 0 players while the cached count is kept.
                            if (game.status == 3) playCount = 0;
                            bindGameExtras(holder, game, playCount);
                        }
                    }
                }
            }

            // Full bind used for empty payloads; the superclass binds first. Entrance rows bound
            // here get name, count and click handler but not the exposure tags set by the
            // four-argument path.
            @Override
            public void onBindViewHolderWithOffset(RecyclerViewHolder holder, int position, int offsetTotal) {
                if (getItem(position) == null) return;
                super.onBindViewHolderWithOffset(holder, position, offsetTotal);
                final GameModuleItem moduleItem = (GameModuleItem) getItem(position);
                int typeViewType = getItemViewType(position);
                if (typeViewType == typeAdBanner) {
                    holder.setText(R.id.tv_game_name, ((GameModuleItem) getItem(position)).entrance.getEname());
                    if (holder.findTextView(R.id.tv_game_name).getTag() == null) {
                        holder.findTextView(R.id.tv_game_name).setTag("fontSet");
                        FontUtils.applyFont(holder.findTextView(R.id.tv_game_name));
                    }
                    if (holder.findView(R.id.tv_game_player) != null) {
                        AutoTextView autoTextView = ((AutoTextView) holder.findView(R.id.tv_game_player));
                        autoTextView.setAnimatedText(true,String.valueOf(randomPlayerCount(moduleItem.gameId)));
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogUtils.d("initHallGameNormalAdapter - onClick:");
                            if (moduleItem.entrance != null &&moduleItem.entrance.entranceUrl != null) {
                                LinkUtil.openUrl(context, moduleItem.entrance.entranceUrl);
                            }
                        }
                    });
                    // Entrance rows stop here, skipping the press-scale step at the end.
                    return;

                } else if (moduleItem.game == null && moduleItem.coverType < 0 && getGameModule() != null) {
                    final GameModule module = getGameModule();
                    if (!StringUtil.isEmpty(module.getIconUrl())) {
                        holder.findImageView(R.id.iv_label).setVisibility(View.VISIBLE);
                        GlideImageLoader.loadImageWithPlaceholder(holder.findImageView(R.id.iv_label), module.iconUrl, R.drawable.icon_game);
                    } else {
                        holder.findImageView(R.id.iv_label).setVisibility(View.GONE);
                    }
                    holder.findTextView(R.id.tv_label).setText(getGameModule().ename);
                } else if (moduleItem.game != null) {
                    Game game = ((GameModuleItem) getItem(position)).getGame();
                    int playCount = 0;
                    // Same cached-or-random count as the payload path; the put below stores that
                    // value again.
                    if(gamePlayCounts.containsKey(game.gameId)){
                        playCount = gamePlayCounts.get(game.gameId);
                    }else{
                        playCount = new Random().nextInt(playCountBase) + playCountInterval;
                        gamePlayCounts.put(game.gameId,playCount);
                    }

                    gamePlayCounts.put(game.gameId, playCount);
                    int gameType = typeGameList;
                    // coverType 1 games use the banner tile type, which in bindGameView reveals
                    // the content area and prefers the wide cover.
                    if (moduleItem.coverType == 1) {
                        gameType = typeBanner;
                    }
                    bindGameView(holder, game, moduleItem.coverType, getGameModule().moduleType, getGameModule().id, position, playCount, gameType);
                } else {
                    // Remaining rows are banner markers: their coverType is a banner group key
                    // built in loadBanners, and the bound position is remembered per module id for
                    // click tracking.
                    try {
                        int recomType = moduleItem.getCoverType();
                        bindBannerView(holder, commonRecomCache.get(recomType), position);
                        bannerCountSparse.put(getGameModule().id, position);
                        LogUtils.tag("HallPresenter").d("bannerCountSparse id %s ,pop %s", getGameModule().id, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (moduleItem.coverType > 0) {
                    UIUtil.addPressScaleEffect(holder.itemView);
                }
            }
        }.setGameModule(mModule).setData(itemList);

        // Span lookup for this grid. The index it receives runs over the whole DelegateAdapter, so
        // getStartPosition is subtracted to reach the item. Entrances and normal games take one
        // span; label and banner rows take both, labels at a thin 12:1 ratio. The ratio is written
        // to the shared helper on every path, so it matches the item just measured.
        layoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int index) {

                try {

                    int itemIndex = index - getStartPosition();
                    boolean bigCover = ((GameModuleItem) hallAdapter.getItem(itemIndex)).coverType == 1;

                    if (((GameModuleItem) hallAdapter.getItem(itemIndex)).entrance != null) {
                        layoutHelper.setAspectRatio(2.6f);
                        return 1;
                    } else if (((GameModuleItem) hallAdapter.getItem(itemIndex)).game != null && (((GameModuleItem) hallAdapter.getItem(itemIndex)).game == null || !bigCover)) {
                        layoutHelper.setAspectRatio(2.6f);
                        return 1;
                    } else if (((GameModuleItem) hallAdapter.getItem(itemIndex)).coverType < 0) {
                        layoutHelper.setAspectRatio(12f);
                    } else {
                        layoutHelper.setAspectRatio(2.6f);
                    }
                    return 2;
                } catch (Exception e) {
                    e.printStackTrace();
                    layoutHelper.setAspectRatio(2.6f);
                    return 1;
                }
            }
        });
        return hallAdapter;
    }

    /**
     * Count shown on entrance rows: cached per id, otherwise minPlayCount plus a draw below
     * playCountBase, moved up or down by a draw below playCountInterval. With playCountBase 100,
     * minPlayCount 500 and playCountInterval 50, draws of 30 and 20 with a sign draw of 0 give 530
     * - 20 = 510, which is then cached.
     */
    private int randomPlayerCount(int gameId) {
        int playCount = 0;
        if (gamePlayCounts.containsKey(gameId)) {
            playCount = gamePlayCounts.get(gameId);
        } else {
            playCount = new Random().nextInt(playCountBase) + minPlayCount;

            int temp = new Random().nextInt(playCountInterval);
            int symbol = new Random().nextInt(2) == 1 ? 1 : 0;
            if (symbol == 0) {
                temp *= -1;
            }
            playCount += temp;
            //记录人数，以后人数增加就不用随机
            gamePlayCounts.put(gameId, playCount);
        }
        return playCount;
    }

    /**
     * Loads hall modules. A non-forced load shows the loading state on tip first; the callback
     * finishes it, marks the game list loaded before building, then runs onFinish. onGameSelected
     * forces a load with neither tip nor callback.
     */
    @Override
    public void onLoadingChanged(boolean bForce, final LoadingTip tip, final Runnable onFinish) {
        if (!bForce && tip != null) tip.setLoadingTip(LoadingTip.LoadStatus.loading);
        HallInfoManager.getInstance().loadHallGameData(bForce, new Callback<List<GameModule>>() {
            @Override
            public void onCallback(List<GameModule> value) {
                if (tip != null) tip.setLoadingTip(LoadingTip.LoadStatus.finish);
                gameListLoaded = true;
                onGameListLoaded(value);
                if (onFinish != null) onFinish.run();
            }
        });
    }

    /**
     * Rebuilds the adapter list from new modules. The first two entries of adapters are kept as
     * header slots, so adapters must already hold at least two or subList throws; loadBanners
     * later fills slot 0 with banner group 1. A null or empty list changes nothing.
     */
    @Override
    public void onGameListLoaded(List<GameModule> list) {
        LogUtils.tag(HallInfoManager.TAG).d("initHallView");
        if (list == null || list.size() <= 0) {
            return;
        }
        // Clearing happens after the null check, so an empty load keeps the previous hall.
        moduleItems.clear();
        gameModules.clear();
        gameModules.addAll(list);
        List<DelegateAdapter.Adapter> adaptersHolder = new LinkedList<>();
        adaptersHolder.addAll(adapters.subList(0, 2));

        for (int index = 0; index < gameModules.size(); index++) {
            GameModule gameModule = gameModules.get(index);
            //去掉没内容的模块
            if (gameModule.games == null || gameModule.games.size() == 0) {

                continue;
            }
            HallAdapter adapter = null;
            // moduleType 9 is left out for new users and its games emptied, so later lookups see
            // no items there; other users get the horizontal strip.
            if (gameModule.moduleType == 9) {
                if (PrefUtil.getInstance().isNewUser()) {
                    gameModule.games = new ArrayList<>();
                    continue;
                } else {
                    adapter = createModuleAdapter(index, null);
                }
            } else if (gameModule.moduleType == 7) {
                adapter = createScaledGameAdapter(index);
            } else if (gameModule.moduleType == 8) {
                adapter = createTwoColumnAdapter(index);
            } else if (gameModule.moduleType == 6 || gameModule.moduleType == 3) {
                adapter = createSpecialGamesAdapter(index);
            } else {
                adapter = createGridGameAdapter(index);
            }

            if (adapter != null) {
                adaptersHolder.add(adapter);
            }
        }

        // Returning users fetch banners, which then place competition, live rooms and ads as well;
        // for new users banners are skipped, so the banner flag is set here and competition and
        // live rooms go straight into the working list.
        if (!PrefUtil.getInstance().isNewUser()) {
            LogUtils.d("updateLiveRoomModules loadBannerData");
            loadBanners(adaptersHolder);
        } else {
            bannerLoaded = true;
            if (recommendRsp != null) {
                refreshCompetition(recommendRsp, adaptersHolder, false);
            }
            LogUtils.d("updateLiveRoomModules newUser");
            this.updateLiveRoom(adaptersHolder);
        }

        // Pushed now; for returning users loadBanners may push a newer list when its result
        // arrives.
        adapters.clear();
        adapters.addAll(adaptersHolder);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();

        // Index items are mirrored into GameInfoManager and moduleItems, then onResume refreshes
        // their player counts.
        final List<GameModuleItem> items = HallInfoManager.getInstance().getIndexGameItems();
        cacheGameInfo(items);
        moduleItems.addAll(items);
        this.onResume();
    }

    /**
     * Drops every ad row and every banner adapter after the two header slots, then reloads banners
     * into the trimmed copy; loadBanners or its ad step pushes the result, so nothing is notified
     * here.
     */
    @Override
    public void onPause() {
        clearAppLovinAdapters();
        List<DelegateAdapter.Adapter> adaptersHolder = new ArrayList<>();
        adaptersHolder.addAll(adapters);
        // Walks backwards so removing an entry does not shift indexes still to be visited.
        for (int i = adaptersHolder.size() - 1; i >= 2; i--) {
            if (adaptersHolder.get(i) instanceof BannerAdapter) {
                adaptersHolder.remove(i);
            }
        }
        loadBanners(adaptersHolder);
    }

    /**
     * Fetches banner groups and merges them into container. Groups are keyed by groupCode2. Group
     * 1 fills the header adapter at index 0; groups whose key is below the container size get
     * their own banner near that index; larger keys are pooled into one banner appended at the
     * end. Competition, live rooms and ad rows are placed afterwards, so container should be the
     * working list meant to be pushed.
     */
    public void loadBanners(final List<DelegateAdapter.Adapter> container) {
        HallInfoManager.getInstance().loadAdBannerData(activity)
                .map(new Function<List<CommonRecom>, SparseArray<List<CommonRecom>>>() {

                    @Override
                    public SparseArray<List<CommonRecom>> apply(List<CommonRecom> commonRecoms) throws Exception {
                        // commonRecomCache is cleared and refilled on each load; grid banner rows
                        // look their group up in it by coverType.
                        commonRecomCache.clear();
                        if (commonRecoms != null && commonRecoms.size() > 0) {
                            for (CommonRecom recom : commonRecoms) {
                                int orderNum2 = recom.getGroupCode2();
                                // Group code 0 is folded into group 1.
                                if (orderNum2 == 0) orderNum2 = 1;
                                List<CommonRecom> list = commonRecomCache.get(orderNum2);
                                if (list == null) list = new ArrayList<>();
                                list.add(recom);
                                commonRecomCache.put(orderNum2, list);
                            }
                        }
                        return commonRecomCache;
                    }
                })
                .subscribe(new CustomObserver<SparseArray<List<CommonRecom>>>() {

                    @Override
                    public void handleResult(SparseArray<List<CommonRecom>> mListSparseArray) {
                        bannerLoaded = true;
                        LogUtils.tag("HallPresenter").d("mListSparseArray==========" + mListSparseArray.toString());
                        if (mListSparseArray.size() > 0) {
                            if (mListSparseArray.get(1) != null) {
                                List<CommonRecom> recomList = commonRecomCache.get(1);

                                if (recomList != null && recomList.size() > 0) {
                                    // Group 1 goes to header slot 0, which must be a HallAdapter.
                                    HallAdapter first = (HallAdapter) container.get(0);
                                    first.setData(recomList);
                                    first.notifyDataSetChanged();
                                }
                            }

                            // cloneArray re-keys the other groups: a key below the container size
                            // is shifted by the number of entries already placed, so each earlier
                            // banner pushes later ones one step on; larger keys are merged under
                            // -1. With keys 2 and 4 and a container of 6, group 2 stays at 2 and
                            // group 4 becomes 5.
                            SparseArray<List<CommonRecom>> cloneArray = new SparseArray<>();
                            for (int i = 0; i < mListSparseArray.size(); i++) {
                                int key = mListSparseArray.keyAt(i);
                                if (key == 1) {
                                    continue;
                                }

                                List<CommonRecom> list = mListSparseArray.get(key);
                                if (key < container.size() && list != null) {
                                    cloneArray.put(key + cloneArray.size(), list);
                                } else {
                                    List<CommonRecom> cachedList = cloneArray.get(-1);
                                    if (cachedList == null) cachedList = new ArrayList<>();
                                    if (list != null) {
                                        cachedList.addAll(list);
                                    }
                                    cloneArray.put(-1, cachedList);
                                }
                            }

                            // SparseArray iterates keys in ascending order, so the pooled -1 group
                            // is appended first and the positioned groups are inserted after it.
                            int cloneSize = cloneArray.size();
                            if (cloneSize > 0) {
                                for (int i = 0; i < cloneSize; i++) {
                                    final int key = cloneArray.keyAt(i);

                                    List<CommonRecom> list = cloneArray.get(key);
                                    if (key == -1) {
                                        // The pooled banner gets the 15dp bottom margin, and a
                                        // grid just before it loses its own bottom margin and gets
                                        // 8dp sides.
                                        HallAdapter bannerAdapter = createBannerAdapter(key == -1);
                                        bannerAdapter.setData(cloneArray.get(key));

                                        HallAdapter last = (HallAdapter) container.get(container.size() - 1);
                                        if (last.getLayoutHelper() != null && last.getLayoutHelper() instanceof GridLayoutHelper) {
                                            ((GridLayoutHelper) last.getLayoutHelper()).setMarginBottom(ScreenUtil.dp2px(0));
                                            ((GridLayoutHelper) last.getLayoutHelper()).setMarginLeft(ScreenUtil.dp2px(8));
                                            ((GridLayoutHelper) last.getLayoutHelper()).setMarginRight(ScreenUtil.dp2px(8));
                                        }
                                        container.add(bannerAdapter);
                                    } else if (key <= 2) {//三个以内直接放在前面
                                        HallAdapter bannerAdapter = createBannerAdapter(key == -1);
                                        bannerAdapter.setData(cloneArray.get(key));
                                        container.add(key, bannerAdapter);
                                    } else {
                                        // Later groups are ordered by ascending orderNum and
                                        // placed after the module at that slot through
                                        // findInsertIndex with orderNum 0.
                                        Collections.sort(list, new BannerSortClass());
                                        LogUtils.tag("HallPresenter").d("Collections.sort(recomList, new BannerSortClass()" + list.toString());
                                        final int index = findInsertIndex(container, key, 0);
                                        int position = index;
                                        HallAdapter bannerAdapter = createBannerAdapter(false);
                                        bannerAdapter.setData(list);
                                        container.add(position, bannerAdapter);
                                    }
                                }
                            }

                            LogUtils.tag("HallPresenter").d("update banner-competitionListRsp:" + recommendRsp);
                            // With the banners placed, the cached competition block is reapplied
                            // into the same container without a push.
                            if (recommendRsp != null) {
                                refreshCompetition(recommendRsp, container, false);
                            }
                            LogUtils.d("updateLiveRoomModules after load banner and competion");

                            // Pushed only when something may have changed: live rooms present,
                            // banners added or competition data cached.
                            boolean change = updateLiveRoom(container);
                            if (change || cloneSize > 0 || recommendRsp != null) {
                                adapters.clear();
                                adapters.addAll(container);
                                delegateAdapter.setAdapters(adapters);
                                delegateAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // No banner groups at all: competition and live rooms are still
                            // applied.
                            if (recommendRsp != null) {
                                refreshCompetition(recommendRsp, container, false);
                            }
                            LogUtils.d("updateLiveRoomModules after competion");
                            boolean change = updateLiveRoom(container);
                            if (change || recommendRsp != null) {
                                adapters.clear();
                                adapters.addAll(container);
                                delegateAdapter.setAdapters(adapters);
                                delegateAdapter.notifyDataSetChanged();
                            }
                        }

                        // Ad rows come last so they see the final order; loadAppLovinAds does its
                        // own push.
                        loadAppLovinAds(container);
                    }

                    @Override
                    public void showError(Throwable e) {
                        super.showError(e);
                        // A failure still marks banners as loaded so the competition block is not
                        // held back, and ad rows are still placed.
                        bannerLoaded = true;
                        loadAppLovinAds(container);
                    }
                });
    }

    /**
     * Removes every ad row from the live adapters list without notifying; an exception is printed
     * and may leave the list partly cleared.
     */
    private void clearAppLovinAdapters() {
        try {
            Iterator<DelegateAdapter.Adapter> iterator = adapters.iterator();
            while (iterator.hasNext()) {
                DelegateAdapter.Adapter adapter = iterator.next();

                if (adapter instanceof AppLovinAdapter) {
                    LogUtils.d("clearAdLovin()");
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the first ad row whose stored position equals position, then pushes the list even if
     * none matched; that value is the one the ad row posts in RemoveAppLovinBannerEvent when its
     * load fails.
     */
    public void removeAppLovinAdapter(int position) {
        Iterator<DelegateAdapter.Adapter> iterator = adapters.iterator();
        while (iterator.hasNext()) {
            DelegateAdapter.Adapter adapter = iterator.next();
            if (!(adapter instanceof AppLovinAdapter)) continue;
            LogUtils.d("clearAdLovin()");
            if (((AppLovinAdapter) adapter).position == position) {
                iterator.remove();
                break;
            }
        }

        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * When ads are enabled, places an ad row after each non-ad adapter from index 1 on, unless the
     * next adapter is a banner, a live-room strip or a moduleType 3 or 8 block. The container
     * grows during the loop; the new ad at i + 1 is skipped on the next pass by the instanceof
     * check. Errors are logged and then nothing is pushed.
     */
    private void loadAppLovinAds(List<DelegateAdapter.Adapter> container) {
        if (!AppLovinManager.getInstance().isAdEnabled()) {
            return;
        }

        LogUtils.d("loadAppLovinAd()");
        try {
            // For h0, h1, gridA, banner, gridB this gives h0, h1, ad, gridA, banner, ad, gridB,
            // ad: gridA is followed by a banner, and the last adapter always counts as not
            // followed.
            for (int i = 1; i < container.size(); i++) {
                if (!(container.get(i) instanceof AppLovinAdapter) && !isFollowedByBanner(i, container)) {
                    insertAppLovinAdapter(container, i + 1);
                }
            }

            adapters.clear();
            adapters.addAll(container);
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * True when the adapter after index i is a banner, a live-room strip or a module of type 3 or
     * 8; false when i is the last index. The next entry must be a HallAdapter because it is cast.
     */
    public boolean isFollowedByBanner(int i, List<DelegateAdapter.Adapter> container) {
        if (i + 1 < container.size()) {
            HallAdapter adapterNext = (HallAdapter) container.get(i + 1);
            if (adapterNext instanceof BannerAdapter) return true;
            if (adapterNext instanceof HallLiveRoomAdapter) return true;
            if (adapterNext.getGameModule() != null && adapterNext.getGameModule().moduleType == 3)
                return true;
            if (adapterNext.getGameModule() != null && adapterNext.getGameModule().moduleType == 8)
                return true;
        }
        return false;
    }

    /**
     * 插入广告
     *
     * @param container 数据源
     * @param i         位置
     */
    private void insertAppLovinAdapter(List<DelegateAdapter.Adapter> container, int i) {
        // The ad's position is the container index it is about to take.
        HallAdapter appLovinAdapter = createAppLovinAdapter(false, i);
        AppLovinAdWrapper wrapper = new AppLovinAdWrapper();
        // The ad row is the adapter's one item.
        appLovinAdapter.addData(wrapper);
        // Inserting at the list size is allowed; a larger index appends instead.
        if (container.size() >= i) {
            container.add(i, appLovinAdapter);
        } else {
            container.add(appLovinAdapter);
        }
    }

    /**
     * Takes the game of each index item and merges the list into GameInfoManager, blocking the
     * calling thread until the synchronous map finishes; null or empty input does nothing.
     */
    private void cacheGameInfo(final List<GameModuleItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        final List<Game> games = Observable.fromIterable(items).map(new Function<GameModuleItem, Game>() {
            @Override
            public Game apply(GameModuleItem moduleItem) throws Exception {
                return moduleItem.game;
            }
        }).toList().blockingGet();
        GameInfoManager.getInstance().mergePendingGames(games);
    }

    /**
     * A type change is handled as a certain invite with no room.
     */
    @Override
    public void onGameTypeChanged(final int gameId) {
        onGameInviteChanged(gameId, "", true);
    }

    /**
     * Scans the index items synchronously for this game id and starts a flagged match for each
     * match that has a game, so an id present in several modules starts once per copy.
     */
    @Override
    public void onGameInviteChanged(final int gameId, final String roomId, final boolean isCertain) {

        Observable.fromIterable(HallInfoManager.getInstance().getIndexGameItems())
                .filter(new Predicate<GameModuleItem>() {
                    @Override
                    public boolean test(GameModuleItem moduleItem) throws Exception {
                        if (moduleItem.game.gameId == gameId) {
                            return true;
                        }
                        return false;
                    }
                }).subscribe(new CustomObserver<GameModuleItem>() {

            @Override
            public void handleResult(GameModuleItem moduleItem) {
                if (moduleItem.game != null) {
                    startMatchWithFlag(moduleItem.game, roomId, isCertain);
                }
            }
        });
    }

    /**
     * Same lookup as onGameInviteChanged, but the match is started with status and notify flag.
     */
    @Override
    public void onGameStatusChanged(final int gameId, final String roomId, final int status, final boolean isNofity) {

        Observable.fromIterable(HallInfoManager.getInstance().getIndexGameItems())
                .filter(new Predicate<GameModuleItem>() {
                    @Override
                    public boolean test(GameModuleItem moduleItem) throws Exception {
                        if (moduleItem.game.gameId == gameId) {
                            return true;
                        }
                        return false;
                    }
                }).subscribe(new CustomObserver<GameModuleItem>() {

            @Override
            public void handleResult(GameModuleItem moduleItem) {
                if (moduleItem.game != null) {
                    startMatchWithSource(moduleItem.game, roomId, status, isNofity);
                }

            }
        });
    }

    /**
     * Searches moduleItems only, so nothing is found before the first module load; the first
     * matching game starts a tagged match and the result tells the caller whether one was found.
     */
    @Override
    public boolean onGameClicked(int gameId, String roomId) {
        LogUtils.tag("HallPresenter").i("gameId=%s, teamId=%s", gameId, roomId);
        for (GameModuleItem mGame : moduleItems) {
            if (mGame != null && mGame.game != null && mGame.game.gameId == gameId) {
                startMatchWithTag(mGame.game, roomId);
                return true;
            }
        }
        return false;
    }

    /**
     * Refreshes player counts for every game in moduleItems. isFriendsLoaded is raised for the
     * duration and lowered at the end, so a call made while one is running returns at once. Player
     * config comes from the index_game_players server setting and is parsed only while
     * gamePlayConfigs is empty.
     */
    @Override
    public void onResume() {
        if (HallPresenter.this.isFriendsLoaded) return;
        HallPresenter.this.isFriendsLoaded = true;
        if (gamePlayConfigs.isEmpty()) {
            String config = ServerGlobalSettingManager.getInstance().getSetting("index_game_players");
            List<GamePlayCountEntity> playCounts = (List<GamePlayCountEntity>) GsonUtil.fromJson(config, new TypeToken<List<GamePlayCountEntity>>() {}.getType());
            if (playCounts != null && playCounts.size() > 0) {
                for (GamePlayCountEntity entity : playCounts) {
                    gamePlayConfigs.put(entity.gameId, entity);
                }
            }
        }

        for (final GameModuleItem mGame : moduleItems) {
            if (mGame.game == null) continue;
            updateGamePlayCount(mGame.game.gameId);
        }

        HallPresenter.this.isFriendsLoaded = false;

    }

    /**
     * Refreshes only the player text and animations of an already bound tile; running animations
     * are left alone, so repeated "startAnimal" payloads do not restart them. Mark 2 runs mark and
     * ribbon, mark 1 only the mark.
     */
    private void bindGameExtras(RecyclerViewHolder holder, Game game, int playCount) {
        ((AutoTextView) holder.findView(R.id.tv_game_player)).setAnimatedText(true,String.valueOf(playCount));

        if (holder.findView(R.id.sv_ribbon) != null && holder.findView(R.id.sv_game_mark) != null) {
            SVGAImageView ribbon = (SVGAImageView) holder.findView(R.id.sv_ribbon);
            SVGAImageView mark = (SVGAImageView) holder.findView(R.id.sv_game_mark);
            if (game.mark == 2) {
                if (!mark.isAnimating()) {
                    mark.startAnimation();
                }
                if (!ribbon.isAnimating()) {
                    ribbon.startAnimation();
                }
            } else if (game.mark == 1) {
                if (!mark.isAnimating()) {
                    mark.startAnimation();
                }
            }
        }

        if (holder.findView(R.id.sv_game_icon) != null) {
            updateGameIconAnimal(game.gameId, game.svgaCoverImage, (SVGAImageView) holder.findView(R.id.sv_game_icon));
        }
    }

    /**
     * Binds a banner carousel; a null list leaves it untouched though the press effect is still
     * added. A click opens the redirect URL and reports once the link callback returns, with the
     * callback's params plus bannerId, or with bannerId alone.
     */
    private void bindBannerView(RecyclerViewHolder holder, final List<CommonRecom> recomList, final int position) {
        if (recomList != null) {
            MainPageBannerViewK bannerView = (MainPageBannerViewK)holder.findView(R.id.banner);
            bannerView.setOnBannerListener(new MainPageBannerViewK.OnBannerListener() {

                @Override
                public void onItemShow(@NotNull CommonRecom commonRecom) {
                    LogUtils.d("bindBannerView onItemShow..........");
                }

                @Override
                public void onItemClick(@NotNull final CommonRecom commonRecom, final int position) {
                    LinkUtil.openUrlWithCallback(activity, commonRecom.getRedirectUrl(), new Callback<Map<String, String>>() {
                                @Override
                                public void onCallback(Map<String, String> paramsMap) {
                                    trackBannerClick(paramsMap);
                                }

                                private void trackBannerClick(Map<String, String> paramsMap) {
                                    if (paramsMap != null && paramsMap.size() > 0) {
                                        paramsMap.put("bannerId", String.valueOf(commonRecom.recomId));
                                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_AD_BANNER_CLICK, paramsMap);
                                    } else {
                                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_AD_BANNER_CLICK, "bannerId", String.valueOf(commonRecom.recomId));
                                    }
                                }
                            }
                    );
                }

                @Override
                public void onPageChange(int position) {
                    LogUtils.d("bindBannerView onPageChange..........");
                }
            });
            bannerView.setBannerData( recomList);

        }

        UIUtil.addPressScaleEffect(holder.itemView);
    }

    /**
     * Binds one game tile and its click handler. Status 3 forces a count of 0; typeBanner shows
     * the content area and prefers the wide cover. Mark values pick animated or static labels, and
     * moduleType 12 always shows the multi label. The main view tag becomes the game id and
     * tag_second a ";"-joined track string that getGameTitles turns into exposure params.
     */
    private void bindGameView(RecyclerViewHolder holder, final Game game, final int coverType, final int moduleType, final int recomId, final int position, final int playerCount, final int gameType) {
        if (game != null) {

            final int playCount = game.status == 3 ? 0 : playerCount;

            if (gameType == typeBanner) {
                holder.findView(R.id.rl_content).setVisibility(View.VISIBLE);
            }
            holder.setText(R.id.tv_game_name, game.getEname());

            // The font is applied once per text view, marked with the fontSet tag.
            if (holder.findTextView(R.id.tv_game_name).getTag() == null) {
                holder.findTextView(R.id.tv_game_name).setTag("fontSet");
                FontUtils.applyFont(holder.findTextView(R.id.tv_game_name));
            }

            DownloadProgressView downloadProgressView = (DownloadProgressView) holder.findView(R.id.download_progress_view);
            downloadProgressView.bindGame(game);

            if (holder.findView(R.id.tv_game_player) != null) {
                AutoTextView autoTextView = ((AutoTextView) holder.findView(R.id.tv_game_player));
                autoTextView.setAnimatedText(true,String.valueOf(playCount));
            }

            // moduleType 9 tiles keep a static icon.
            if (holder.findView(R.id.sv_game_icon) != null && moduleType != 9) {
                updateGameIconAnimal(game.gameId, game.svgaCoverImage, (SVGAImageView) holder.findView(R.id.sv_game_icon));
            }

            // Mark labels need both SVGA views in the layout; moduleType 12 goes to the next
            // branch instead.
            if (holder.findView(R.id.sv_game_mark) != null && holder.findView(R.id.sv_ribbon) != null && moduleType != 12) {

                SVGAImageView mark = (SVGAImageView) holder.findView(R.id.sv_game_mark);
                SVGAImageView ribbon = (SVGAImageView) holder.findView(R.id.sv_ribbon);

                if (game.mark == 2) {
                    holder.findImageView(R.id.item_game_mark).setVisibility(View.GONE);
                    mark.setVisibility(View.VISIBLE);
                    ribbon.setVisibility(View.VISIBLE);
                    playLabels(mark, ribbon);
                } else if (game.mark == 1) {
                    mark.setVisibility(View.VISIBLE);
                    playHotLabel(mark);
                    holder.findImageView(R.id.item_game_mark).setVisibility(View.GONE);
                    stopAndHideSvga(ribbon);
                } else if (game.mark == 3) {
                    holder.findImageView(R.id.item_game_mark).setVisibility(View.VISIBLE);
                    GlideImageLoader.loadResource(holder.findImageView(R.id.item_game_mark), R.drawable.label_test);
                    stopAndHideSvga(mark);
                    stopAndHideSvga(ribbon);
                } else if (game.mark == 4) {
                    holder.findImageView(R.id.item_game_mark).setVisibility(View.VISIBLE);
                    GlideImageLoader.loadResource(holder.findImageView(R.id.item_game_mark), R.drawable.label_maintain);
                    stopAndHideSvga(mark);
                    stopAndHideSvga(ribbon);
                } else if (game.mark == 5) {
                    holder.findImageView(R.id.item_game_mark).setVisibility(View.VISIBLE);
                    GlideImageLoader.loadResource(holder.findImageView(R.id.item_game_mark), R.drawable.label_recom);
                    stopAndHideSvga(mark);
                    stopAndHideSvga(ribbon);
                } else {
                    stopAndHideSvga(mark);
                    stopAndHideSvga(ribbon);
                    holder.findImageView(R.id.item_game_mark).setVisibility(View.GONE);
                }
            } else if (moduleType == 12) {
                SVGAImageView mark = (SVGAImageView) holder.findView(R.id.sv_game_mark);
                SVGAImageView ribbon = (SVGAImageView) holder.findView(R.id.sv_ribbon);
                holder.findImageView(R.id.item_game_mark).setVisibility(View.VISIBLE);
                GlideImageLoader.loadResource(holder.findImageView(R.id.item_game_mark), R.drawable.ic_mark_multi);
                stopAndHideSvga(mark);
                stopAndHideSvga(ribbon);
            }

            if (holder.findView(R.id.item_game_image) != null) {

                ImageCardView cardView = (ImageCardView) holder.findView(R.id.item_game_image);

                // The wide cover is used only for banner-type tiles that have one; every other
                // tile uses the normal cover.
                if (StringUtil.isEmpty(game.widthCoverImage) || gameType != typeBanner) {
                    cardView.setImageView(game.coverImage);
                } else {
                    cardView.setImageView(game.widthCoverImage);
                }

            } else if (holder.findView(R.id.icon_img) != null) {
                // Layouts without an ImageCardView show the cover as a rounded icon.
                GlideImageLoader.loadCornerImage(holder.findImageView(R.id.icon_img), game.coverImage, 15, false, false, true, true);
            }

            try {
                // moduleType 9 tints the name background from indexColor: a ";"-separated value
                // such as "#FF8800;#FFCC00" becomes a bottom-to-top gradient of those colors, a
                // single value a solid fill, and an empty value restores the default drawable.
                // mutate keeps the change off other views sharing that drawable; a bad color is
                // printed and skipped.
                if (moduleType == 9 && holder.findTextView(R.id.tv_game_name) != null) {
                    if (!TextUtils.isEmpty(game.indexColor)) {

                        GradientDrawable bkgColor = (GradientDrawable) holder.findTextView(R.id.tv_game_name).getBackground().mutate();

                        LogUtils.d("indexColorXX:" + position + ",:" + game.indexColor);
                        if (game.indexColor.contains(";")) {
                            String[] ss = game.indexColor.split(";");
                            int[] cc = new int[ss.length];
                            for (int i = 0; i < ss.length; i++) {
                                cc[i] = Color.parseColor(ss[i].trim());
                            }
                            bkgColor.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                            bkgColor.setColors(cc);
                        } else {
                            bkgColor.setColor(Color.parseColor(game.indexColor));
                        }

                        holder.findTextView(R.id.tv_game_name).setBackground(bkgColor);
                    } else {
                        holder.findTextView(R.id.tv_game_name).setBackgroundResource(R.drawable.bottom_corners_bg);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The tracked position is position - 1, except for module types 6, 3, 7 and 9, which
            // use position as it is.
            int posValue = position - 1;
            int activityPos = posValue;
            if (moduleType == 6 || moduleType == 3 || moduleType == 7 || moduleType == 9) {
                activityPos = position;
            }
            // Six key/value pairs joined by ";"; for game 12 at position 3 in a moduleType 2 grid
            // with cover type 0 and module id 40 this gives
            // res;12;pos;2;type;0;section;2;moduleId;40;info;1. moduleType 12 adds a roominfo pair
            // and sets info to 2.
            final String track = String.format("%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s", "res", game.gameId, "pos", activityPos, "type", coverType, "section", moduleType, "moduleId", recomId, "info", "1");

            String activityTrack = track;
            if (moduleType == 12) {
                activityTrack = String.format("%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s", "res", game.gameId, "pos", activityPos, "type", coverType, "section", moduleType, "moduleId", recomId, "info", "2", "roominfo", String.valueOf(game.getScreenMode()));
            }

            holder.itemView.setTag(String.valueOf(game.gameId));
            holder.itemView.setTag(R.id.tag_second, activityTrack);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // moduleType 12 tiles open a match room: guests get the login prompt instead,
                    // others are tracked and, once the game is downloaded, see the audio room
                    // match dialog.
                    if (moduleType == 12) {
                        RxUtils.dispose(hallDisposable);
                        if (UserManager.isGuest()) {
                            GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_MATCH_ROOM.id);
                            GuestLoginManager.getInstance().showImproveLoginDialogFull(activity, new ClickFilter(), R.string.livingroom_start_live_guest_improve, R.drawable.livingroom_guest_improve_bg);
                            return;
                        }

                        // trackParams is one map shared by all tiles; each click overwrites the
                        // keys it sets.
                        trackParams.put("res", String.valueOf(game.gameId));

                        // When this module has a banner row, later positions are shifted past it:
                        // a game at position 6 behind a banner bound at 2 reports 6 - 2 - 2 = 2;
                        // without one, pos is position - 1.
                        if (bannerCountSparse.indexOfKey(recomId) > -1) {
                            trackParams.put("pos", String.valueOf(position - 2 - bannerCountSparse.get(recomId)));
                        } else {
                            trackParams.put("pos", String.valueOf(position - 1));
                        }

                        trackParams.put("type", String.valueOf(coverType));
                        trackParams.put("section", String.valueOf(moduleType));
                        trackParams.put("moduleId", String.valueOf(recomId));
                        trackParams.put("info", String.valueOf(2));
                        trackParams.put("roominfo", String.valueOf(game.getScreenMode()));
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAMECENTER_GAMELIST_CLICK, trackParams);
                        startMatchWithListener(game, false, new MatchGameFlow.OnDownloadSuccessListener() {
                            @Override
                            public void onSuccess(Game downloadedGame) {
                                AudioRoomMatchGameDialogFragment.show(activity, game.getScreenMode(), game.gameId, game.ename, game.coverImage);
                            }
                        });
                    } else if (game.status == 3) {
                        ToastUtil.showToast2(R.string.toast_off_game);
                    } else {

                        // Module types 6, 8, 3, 7 and 9 report position unchanged; other modules
                        // use the same banner shift as above.
                        trackParams.put("res", String.valueOf(game.gameId));
                        if (moduleType == 6 || moduleType == 8 || moduleType == 3
                                || moduleType == 7 || moduleType == 9) {
                            trackParams.put("pos", String.valueOf(position));
                        } else {
                            if (bannerCountSparse.indexOfKey(recomId) > -1) {
                                trackParams.put("pos", String.valueOf(position - 2 - bannerCountSparse.get(recomId)));
                            } else {
                                trackParams.put("pos", String.valueOf(position - 1));
                            }
                        }

                        trackParams.put("type", String.valueOf(coverType));
                        trackParams.put("section", String.valueOf(moduleType));
                        trackParams.put("moduleId", String.valueOf(recomId));
                        trackParams.put("info", String.valueOf(1));
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAMECENTER_GAMELIST_CLICK, trackParams);

                        // A click that came through the guide is one-shot: the flag is cleared,
                        // and unless matchMode is 2 a clone with matchMode 4 is started so the
                        // shared Game stays unchanged; if cloning fails the original starts.
                        if (GuideUtils.guideClicked) {
                            GuideUtils.guideClicked = false;
                            if (game.matchMode == 2) {
                                startMatch(game);
                            } else {
                                try {
                                    Game copy = (Game) game.clone();
                                    copy.setMatchMode(4);
                                    startMatch(copy);
                                } catch (Exception e) {
                                    startMatch(game);
                                }
                            }
                        } else {
                            startMatch(game);
                        }
                    }
                }
            });
        }
    }



    /**
     * Shows the first-run guide once, pointing at game id in the hall grid, and marks the user as
     * no longer new. The walk over index items counts grid cells: a coverType 1 game fills two and
     * lowers the row threshold bIndex to 1, others fill one. Choosing a game starts it with
     * matchMode 4, hands it to onGameChosen and posts event 27.
     */
    @Override
    public void showHallGuide(int id, final Consumer<Game> onGameChosen) {

        // 984 / 10.5 = 93px on a 1080px screen where 32dp is 96px; added to the guide's vertical
        // offset.
        final int padding = (int) ((ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(32)) / 10.5);
        if (!isGameLoaded) {

            TrackerManager.getInstance().onEvent(EventEnum.EVENT_AF_GET_GAME, "res", String.valueOf(id));
            LogUtils.tag("showHallGuide").i("mFlyerGameId %s ", id);
            Game game = null;
            int position = -1;
            int base = 0;
            int bIndex = 2;
            boolean failed = false;
            if (id > -1) {
                int index = 0;
                try {
                    for (GameModuleItem item : HallInfoManager.getInstance().getIndexGameItems()) {
                        if (item.game == null) continue;
                        if (item.coverType == 1) {
                            base += 2;
                            bIndex = 1;
                        } else {
                            base++;
                        }

                        if (item.game.gameId == id) {
                            game = item.game;
                            // A target reached with 5 or more cells counted falls back to the
                            // first tile.
                            if (base >= 5) {
                                base = 0;
                                position = 0;
                            } else {
                                position = index;
                            }

                            break;
                        }

                        index++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    failed = true;
                }
            }

            // An id of -1 or one not among the index items points at the first tile; after an
            // exception, position and base keep what the walk had reached.
            if (!failed && game == null) {
                position = 0;
                base = 0;
            }

            ViewInfo info = new ViewInfo();
            // The highlight spans two tile rows plus 11dp and nearly the full width.
            info.height = ScreenUtil.dp2px(11) + (getItemWidth() * 2);
            info.offsetY = getItemHeight() + UIUtil.getStatusBarHeight() + ScreenUtil.dp2px(62) + padding;
            info.width = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(10);
            info.offsetX = ScreenUtil.dp2px(10);
            // A target third among plain games gives base 3 and position 2: the hand goes to the
            // lower row because 2 >= bIndex 2, and to the left column because base is odd; an even
            // non-zero base puts it in the right half.
            info.handY = info.offsetY + (position >= bIndex ? getItemWidth() + ScreenUtil.dp2px(18) : ScreenUtil.dp2px(18));
            info.handX = base == 0 ? ScreenUtil.dp2px(10) : (base % 2 == 0 ? ScreenUtil.getScreenWidth() / 2 + ScreenUtil.dp2px(18) : ScreenUtil.dp2px(10));

            // Set before the guide shows, so any later call does nothing.
            this.isGameLoaded = true;
            PrefUtil.getInstance().setNewUser(false);
            GuideUtils.showHallGuide(activity, info, game, guideShowTime, new Callback<Game>() {
                @Override
                public void onCallback(Game value) {
                    final Game game = value;
                    GuideUtils.guideClicked = false;
                    // matchMode 4 is set on the chosen Game itself, not on a copy.
                    game.setMatchMode(4);
                    startMatch(game);
                    if (onGameChosen != null) {
                        try {
                            onGameChosen.accept(game);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    EventBusUtil.postEvent(27);
                }
            });
        }
    }


    /**
     * Applies a changed game's status and mark to the first matching tile in adapters from index 2
     * on and notifies only that item; a null game forces a full reload with no loading tip. Every
     * adapter searched must be a HallAdapter.
     */
    @Override
    public void onGameSelected(Game game) {
        int indexPos = 2;

        if (game != null) {
            boolean isFound = false;
            int nSize = delegateAdapter.getAdaptersCount();
            for (int i = indexPos; i < nSize; i++) {
                HallAdapter adapter = (HallAdapter) delegateAdapter.findAdapterByIndex(i);
                if (adapter.getGameModule() == null) continue;
                List<GameModuleItem> list = adapter.getItems();
                if (list == null) continue;
                int count = list.size();
                for (int j = 0; j < count; j++) {
                    GameModuleItem moduleItem = list.get(j);
                    if (moduleItem.getGame() != null && moduleItem.getGame().gameId == game.gameId) {
                        moduleItem.getGame().status = game.status;
                        moduleItem.getGame().mark = game.mark;
                        adapter.notifyItemChanged(j);
                        isFound = true;
                        break;
                    }
                }

                if (isFound) break;

            }
        } else {
            onLoadingChanged(true, null, null);
        }

    }

    /**
     * Drops every strip that reports content from horizontalAdapters, so later calls revisit only
     * strips still without content.
     */
    @Override
    public void onStop() {
        if (horizontalAdapters.size() > 0) {
            removedAdapters.clear();
            Observable.fromIterable(horizontalAdapters).subscribe(new CustomObserver<HorizontalVlayoutAdapter>() {
                @Override
                public void handleResult(HorizontalVlayoutAdapter horizontalVlayoutAdapter) {
                    if (horizontalVlayoutAdapter.hasContent()) {
                        removedAdapters.add(horizontalVlayoutAdapter);
                    }
                }
            });

            if (removedAdapters.size() > 0) {
                horizontalAdapters.removeAll(removedAdapters);
            }
        }
    }


    /**
     * 上报当前屏幕完整展示的条目曝光，返回已上报的标签
     *
     * @return
     */
    @Override
    public List<String> getGameTitles(RecyclerView recyclerView) {
        // Exposure runs only while the list is shown and only with a LinearLayoutManager; the
        // range covers first through last completely visible positions, so partly visible rows are
        // not reported.
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE && recyclerView.isShown() && recyclerView.getGlobalVisibleRect(new Rect())) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int[] range = null;
            if (layoutManager instanceof LinearLayoutManager) {
                range = new int[2];
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                range[0] = llm.findFirstCompletelyVisibleItemPosition();
                range[1] = llm.findLastCompletelyVisibleItemPosition();
                // Makes the end exclusive for the loop below.
                range[1] += 1;
            }
            if (range != null) {

                int totalCount = range[1];
                int s = range[0];
                for (int i = s; i < totalCount; i++) {
                    View view = layoutManager.findViewByPosition(i);
                    // Banner carousels report their shown items on every pass, outside the dedup
                    // below.
                    if (view instanceof MainPageBannerViewK) {
                        MainPageBannerViewK bannerView = (MainPageBannerViewK)view;
                        bannerView.reportBanner(EventEnum.EVENT_AD_BANNER_SHOW);
                    }

                    if (view != null && view.getTag() != null) {
                        String tag = view.getTag().toString();
                        //直播房有专门的曝光事件
                        if (tag.equals("HallLiveRoomAdapter")) {
                            // An already reported live-room tag ends the scan of the remaining
                            // positions for this pass.
                            if (reportedKeys.contains(tag)) {
                                break;
                            }
                            reportedKeys.add("HallLiveRoomAdapter");
                            TrackerManager.getInstance().onEvent(EventEnum.GAMELIST_LIVEBANNER_SHOW);
                        } else if (!tag.equals("hasSet") && !reportedKeys.contains(tag)) {
                            Object value = view.getTag(R.id.tag_second);
                            if (value != null) {
                                // A Map in tag_second is sent as banner exposure params.
                                if (value instanceof Map) {
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_AD_BANNER_SHOW, (Map<String, String>) value);
                                    reportedKeys.add(tag);
                                } else if (value instanceof String) {
                                    String trackEventId = null;
                                    if (view.getTag(R.id.tag_third) != null) {
                                        trackEventId = view.getTag(R.id.tag_third).toString();
                                    }

                                    showTrackParams.clear();
                                    // The string is read as alternating keys and values, so
                                    // "type;7" gives type=7; an odd count sends nothing but the
                                    // tag is still marked reported.
                                    String[] mapValue = value.toString().split(";");
                                    if (mapValue.length > 0 && mapValue.length % 2 == 0) {
                                        for (int j = 0; j < mapValue.length; j = j + 2) {
                                            String key = mapValue[j];
                                            String vvvv = mapValue[j + 1];
                                            showTrackParams.put(key, vvvv);
                                        }

                                        // tag_third, when present, names the event: its id is
                                        // written into the shared EVENT_NONE constant before
                                        // sending.
                                        if (!StringUtil.isEmpty(trackEventId)) {
                                            EventEnum event = EventEnum.EVENT_NONE;
                                            event.eventId = trackEventId;
                                            event.description = trackEventId;
                                            TrackerManager.getInstance().onEvent(event, showTrackParams);
                                        } else {
                                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAMECENTER_GAMELIST_SHOW, showTrackParams);
                                        }
                                    }
                                    reportedKeys.add(tag);
                                    shownTags.add(tag);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Cumulative across calls.
        return shownTags;
    }

    /**
     * Gives the first module of moduleType the items as its games and returns it, or null when
     * none matches; blockingFirst stops after the first emission, so only that module is changed.
     */
    public GameModule findModuleByType(final int moduleType, final ArrayList<GameModuleItem> items) {

        return Observable.fromIterable(gameModules).filter(new Predicate<GameModule>() {
            @Override
            public boolean test(GameModule module) throws Exception {
                return module.moduleType == moduleType;
            }
        }).doOnNext(new Consumer<GameModule>() {
            @Override
            public void accept(GameModule module) throws Exception {
                module.games = items;
            }
        }).blockingFirst(null);

    }

    /**
     * On an io thread, saves the whole module list and, when items is non-empty, the items' games
     * wrapped as UserGame entries. items is read later on that thread, so the caller should not
     * change it afterwards.
     */
    public void saveUserGames(final List<GameModuleItem> items) {

        Schedulers.io().scheduleDirect(new Runnable() {

            @Override
            public void run() {
                HallDataHelper.saveGameModules(gameModules);

                if (items.size() > 0) {
                    final List<UserGame> list = Observable.fromIterable(items).map(new Function<GameModuleItem, UserGame>() {

                        @Override
                        public UserGame apply(GameModuleItem moduleItem) throws Exception {
                            UserGame item = new UserGame();
                            item.game = moduleItem.game;
                            return item;
                        }
                    }).toList().blockingGet();
                    HallInfoManager.saveUserLastPlayGames(list);
                }

            }
        });
    }

    /**
     * Fills the module header inside a special grid's layout view. A view is filled only while its
     * tag is null and then tagged bind, so recycled views are not reloaded until
     * SingleGameUnBindListener clears the tag; only the label visibility is set on every bind.
     */
    static class SingleGameBindListener implements BaseLayoutHelper.LayoutViewBindListener {

        private String title;
        private String desc;
        private String imgUrl;
        private String iconUrl;
        private int titleHeight;
        private int bgType;
        private String titleColor;

        private SingleGameBindListener(String iconUrl, String imgUrl, String title, String desc, int titleHeight, int bgType, String titleColor) {
            this.title = title;
            this.desc = desc;
            this.titleHeight = titleHeight;
            this.imgUrl = imgUrl;
            this.bgType = bgType;
            this.titleColor = titleColor;
            this.iconUrl = iconUrl;
        }

        @Override
        public void onBind(View view, BaseLayoutHelper helper) {

            if (view.getTag() == null) {
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                ImageView imgBg = (ImageView) view.findViewById(R.id.iv_bg);
                ImageView imgLabel = (ImageView) view.findViewById(R.id.iv_label);
                LogUtils.d("=================mImgUrl %s  mIconUrl %s", imgUrl, iconUrl);
                if (!StringUtil.isEmpty(imgUrl)) {
                    // The background loads through the RTL variant when the layout is not
                    // left-to-right.
                    if (HallBasePresenter.isLtr) {
                        GlideImageLoader.loadImage(imgBg, (Object) imgUrl);
                    } else {
                        GlideImageLoader.loadImageRtl(imgBg, (Object) imgUrl);
                    }
                }

                tvTitle.setText(title);
                if (!StringUtil.isEmpty(iconUrl)) {
                    GlideImageLoader.loadImageWithPlaceholder(imgLabel, iconUrl, R.drawable.icon_game);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
                    layoutParams.height = titleHeight;
                    layoutParams.topMargin = ScreenUtil.dp2px(2);
                    layoutParams.leftMargin = ScreenUtil.dp2px(13);
                    tvTitle.setLayoutParams(layoutParams);
                    if (!StringUtil.isEmpty(titleColor)) {
                        try {
                            tvTitle.setTextColor(Color.parseColor("#" + titleColor));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (!StringUtil.isEmpty(desc)) {
                    tvDesc.setText(desc);
                    tvDesc.setVisibility(View.VISIBLE);
                } else {
                    tvDesc.setVisibility(View.GONE);
                }

                // Background type 3 starts the floating animation that unbind stops.
                if (view instanceof SingleGameBgView && this.bgType == 3) {
                    ((SingleGameBgView) view).startFloat();
                }
                view.setTag("bind");
            }

            if (!StringUtil.isEmpty(iconUrl)) {
                view.findViewById(R.id.iv_label).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.iv_label).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Undoes a bind: clearing the tag lets the next bind fill the view again, and the float
     * animation stops.
     */
    static class SingleGameUnBindListener implements BaseLayoutHelper.LayoutViewUnBindListener {
        private SingleGameUnBindListener() {}

        @Override
        public void onUnbind(View view, BaseLayoutHelper helper) {
            view.setTag(null);
            if (view instanceof SingleGameBgView) {
                ((SingleGameBgView) view).stopFloat();
            }
        }
    }

    /**
     * Single-row ad adapter; position is its identity in the hall, fixed at creation, not its
     * current list index.
     */
    public class AppLovinAdapter extends HallAdapter {

        private int position = 0;

        @Override
        public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
            onBindViewHolderWithOffset((RecyclerViewHolder) holder, position, offsetTotal);
        }

        @Override
        public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal, List payloads) {
            onBindViewHolderWithOffset((RecyclerViewHolder) holder, position, offsetTotal, payloads);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((RecyclerViewHolder) holder, position);
        }

        public AppLovinAdapter(@NonNull Context context, @NonNull int[] layoutIds, int viewType, @NonNull LayoutHelper layoutHelper) {
            super(context, layoutIds, viewType, layoutHelper);
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public int getItemViewType(int position) {
            return typeAdList;
        }

        @Override
        public void onBindViewHolderWithOffset(RecyclerViewHolder holder, int position, int offsetTotal, List payloads) {
            // Payload updates do nothing; only full binds load the ad.
            if (payloads.isEmpty()) {
                onBindViewHolderWithOffset(holder, position, offsetTotal);
            }
        }

        @Override
        public void onBindViewHolderWithOffset(RecyclerViewHolder holder, int position, int offsetTotal) {
            if (getItem(position) == null) {
                return;
            }
            LogUtils.tag("ApplovinAdAdapter").d("onBindViewHolderWithOffset position %s offsetTotal %s", position, offsetTotal);
            super.onBindViewHolderWithOffset(holder, position, offsetTotal);

            // Each bind sets a fresh load listener and shows the ad; on failure the row posts
            // RemoveAppLovinBannerEvent with its stored position, the value removeAppLovinAdapter
            // matches on.
            AppLovinBannerView appLovinView = (AppLovinBannerView) holder.findView(R.id.lovinAdView);
            appLovinView.setOnLoadListener(new AppLovinBannerView.OnLoadListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailed() {
                    //applovin广告位填充失败通知移除
                    EventBusManager.post(new RemoveAppLovinBannerEvent(AppLovinAdapter.this.position));
                }
            });
            appLovinView.setAdFrom(2);
            appLovinView.show();
        }

        @Override
        public void bindItem(@NonNull RecyclerViewHolder holder, int position) {
            super.bindItem(holder, position);
        }
    }

    /**
     * Row adapter holding banner carousels.
     */
    public class BannerAdapter extends HallAdapter {

        @Override
        public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
            onBindViewHolderWithOffset((RecyclerViewHolder) holder, position, offsetTotal);
        }

        @Override
        public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal, List payloads) {
            onBindViewHolderWithOffset((RecyclerViewHolder) holder, position, offsetTotal, payloads);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((RecyclerViewHolder) holder, position);
        }

        public BannerAdapter(@NonNull Context context, @NonNull int[] layoutIds, int viewType, @NonNull LayoutHelper layoutHelper) {
            super(context, layoutIds, viewType, layoutHelper);
        }

        @Override
        public int getItemViewType(int position) {
            return typeBanner;
        }

        @Override
        public void onBindViewHolderWithOffset(RecyclerViewHolder holder, int position, int offsetTotal, List payloads) {
            if (payloads.isEmpty()) {
                onBindViewHolderWithOffset(holder, position, offsetTotal);
            }
        }

        @Override
        public void onBindViewHolderWithOffset(RecyclerViewHolder holder, int position, int offsetTotal) {
            if (getItem(position) == null) {
                return;
            }
            LogUtils.tag("BannerAdapter").d("onBindViewHolderWithOffset position %s offsetTotal %s", position, offsetTotal);
            super.onBindViewHolderWithOffset(holder, position, offsetTotal);

            // Each item is cast to a list of CommonRecom entries and handed to bindBannerView.
            final List<CommonRecom> recomList = (List) this.getItem(position);
            if (recomList != null) {
                LogUtils.tag("BannerAdapter").d(recomList.toString());
                bindBannerView(holder, recomList, position);
            }
        }

        @Override
        public void bindItem(@NonNull RecyclerViewHolder holder, int position) {
            super.bindItem(holder, position);
        }
    }

    /**
     * Tile adapter for the special grid; tiles use the alternate layout when columnCount is above
     * 2.
     */
    public class SpecialGamesAdapter extends HallAdapter {

        /**
         * Cover height from the block width at ratio 2.1 divided by 1.3: 984 / 2.1 / 1.3 = 360px
         * on a 1080px screen where 32dp is 96px.
         */
        int itemHeight = (int) ((ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(32)) / 2.1f / 1.3f);

        private int columnCount = 0;

        @Override
        public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
            onBindViewHolderWithOffset((RecyclerViewHolder) holder, position, offsetTotal);
        }

        @Override
        public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal, List payloads) {
            onBindViewHolderWithOffset((RecyclerViewHolder) holder, position, offsetTotal, payloads);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((RecyclerViewHolder) holder, position);
        }

        public SpecialGamesAdapter(@NonNull Context context, @NonNull int[] layoutIds, int viewType, @NonNull LayoutHelper layoutHelper) {
            super(context, layoutIds, viewType, layoutHelper);
        }

        public int getColumnCount() {
            return columnCount;
        }

        public void setColumnCount(int columnCount) {
            this.columnCount = columnCount;
        }

        @Override
        public int getItemViewType(int position) {
            if (columnCount > 2) {
                return typeSingleGameAlt;
            } else {
                return typeSingleGame;
            }

        }

        @Override
        public void bindItem(@NonNull RecyclerViewHolder holder, int position) {
            super.bindItem(holder, position);
        }

        @Override
        public void onBindViewHolderWithOffset(RecyclerViewHolder holder, int position, int offsetTotal, List payloads) {
            if (payloads.isEmpty()) {
                onBindViewHolderWithOffset(holder, position, offsetTotal);
            }
        }

        @Override
        public void onBindViewHolderWithOffset(RecyclerViewHolder holder, int position, int offsetTotal) {
            if (getItem(position) == null) {
                return;
            }
            super.onBindViewHolderWithOffset(holder, position, offsetTotal);

            GameModuleItem moduleItem = (GameModuleItem) getItem(position);
            if (moduleItem.game != null) {
                Game game = ((GameModuleItem) getItem(position)).getGame();
                // Count 0 and typeSingleGame, so these tiles show 0 players and the normal cover.
                bindGameView(holder, game, moduleItem.coverType, getGameModule().moduleType, getGameModule().id, position, 0, typeSingleGame);
                ImageCardView imageCardView = (ImageCardView) holder.findView(R.id.item_game_image);
                // The cover height is set once per image view, marked with the heightSet tag.
                if (imageCardView.getTag() == null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageCardView.getLayoutParams();
                    layoutParams.height = itemHeight;
                    imageCardView.setLayoutParams(layoutParams);
                    imageCardView.setTag("heightSet");
                }
            }

            if (moduleItem.coverType > 0) {
                UIUtil.addPressScaleEffect(holder.itemView);
            }
        }
    }

    /**
     * Finds where to insert a block meant for module slot position - 2. A position of 2 or less is
     * the index itself. Otherwise module adapters (moduleType above 0) from index 2 on are counted
     * from 1; orderNum 0 puts the block right after the matching module, while a non-zero orderNum
     * places it among the non-module blocks after it, after one with equal extra, before one with
     * larger extra, or before the next module. A null container means the live delegateAdapter
     * list.
     */
    private int findInsertIndex(List<DelegateAdapter.Adapter> container, int position, int orderNum) {
        int adapterSize = 0;
        if (container != null) {
            adapterSize = container.size();
        } else {
            adapterSize = delegateAdapter.getAdaptersCount();
        }
        if (position - 2 <= 0) {
            return position;
        }
        // With h0, h1, A, B, X (extra 1), Y (extra 3), C, where X and Y are non-module blocks, and
        // position 4: B is module 2, so orderNum 0 returns 4, right after B, while orderNum 2
        // passes X and returns 5, before Y.
        int index = 1;
        boolean insert = false;
        for (int i = 2; i < adapterSize; i++) {
            HallAdapter adapter = null;
            if (container != null) {
                adapter = (HallAdapter) container.get(i);
            } else {
                adapter = (HallAdapter) delegateAdapter.findAdapterByIndex(i);
            }

            // Adapters without a module, or with moduleType 0 or below, are treated as non-module
            // blocks and ordered by their extra.
            if (adapter.getGameModule() != null && adapter.getGameModule().moduleType > 0) {
                if (insert) {
                    return i;
                }

                if (position - 2 == index) {
                    if (orderNum == 0) {
                        return i + 1;
                    } else {
                        insert = true;
                    }
                }
                index++;
            } else {
                if (insert) {
                    if (adapter.getExtra() == orderNum) {
                        return i + 1;
                    } else if (adapter.getExtra() > orderNum) {
                        return i;
                    }
                }
            }
        }

        // no matching slot among the adapters
        return insert ? adapterSize - 1 : 3;
    }

    /**
     * 更新直播房模块，返回是否有直播房数据
     *
     * @param container
     * @return
     */
    public boolean updateLiveRoom(final List<DelegateAdapter.Adapter> container) {
        LogUtils.d("updateLiveRoomModules container is null %s", container == null);
        // The refresh flag is raised on every call, even when nothing below changes.
        HallInfoManager.getInstance().setNeedRefresh(true);
        // No banner list means false; with a container, an empty room list also means false and
        // any existing strip stays in place.
        if (HallInfoManager.getInstance().getLiveRoomBannerList() == null) return false;
        if (container != null && HallInfoManager.getInstance().getLiveRoomBannerList().getLiveRooms().isEmpty())
            return false;

        liveRoomAdapter = null;

        // Without a container the strip is looked up in the live delegateAdapter, and an empty
        // room list releases and removes it there before returning false.
        if (container == null) {
            int count = delegateAdapter.getAdaptersCount();
            for (int i = 0; i < count; i++) {
                HallAdapter adapter = (HallAdapter) delegateAdapter.findAdapterByIndex(i);
                if (adapter.getGameModule() == null && adapter instanceof HallLiveRoomAdapter) {
                    liveRoomAdapter = (HallLiveRoomAdapter) adapter;
                    break;
                }
            }
            if (HallInfoManager.getInstance().getLiveRoomBannerList().getLiveRooms().isEmpty()) {
                if (liveRoomAdapter != null) {
                    liveRoomAdapter.release();
                    delegateAdapter.removeAdapter(liveRoomAdapter);
                    delegateAdapter.notifyDataSetChanged();
                }
                return false;
            }
        } else {
            int size = container.size();
            for (int i = 0; i < size; i++) {
                HallAdapter adapter = (HallAdapter) container.get(i);
                if (adapter.getGameModule() == null && adapter instanceof HallLiveRoomAdapter) {
                    liveRoomAdapter = (HallLiveRoomAdapter) adapter;
                    break;
                }
            }
        }

        // A new strip is placed by the list's position and orderNum through findInsertIndex and
        // keeps orderNum as its extra so other blocks in that slot order around it; with a
        // container it is only added there, otherwise it goes straight into delegateAdapter.
        if (liveRoomAdapter == null) {
            int index = findInsertIndex(container, HallInfoManager.getInstance().getLiveRoomBannerList().position, HallInfoManager.getInstance().getLiveRoomBannerList().orderNum);
            LogUtils.d("updateLiveRoomModules  index %s position %s", index, HallInfoManager.getInstance().getLiveRoomBannerList().position);
            liveRoomAdapter = new HallLiveRoomAdapter<LiveRoomMini>(activity, layoutIds, 1, new LinearLayoutHelper()) {
                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    bindItem((RecyclerViewHolder) holder, position);
                }

                @Override
                public void bindItem(@NonNull RecyclerViewHolder holder, int position) {
                    super.bindItem(holder, position);
                }

                @Override
                public int getItemViewType(int i) {
                    return typeLiveRoomList;
                }

                @Override
                public HallAdapter<LiveRoomMini> createRoomAdapter() {
                    // The room list is read again when the inner adapter is created, falling back
                    // to an empty list.
                    if (HallInfoManager.getInstance().getLiveRoomBannerList() != null)
                        return super.createRoomAdapter()
                                .setData(HallInfoManager.getInstance().getLiveRoomBannerList().getLiveRooms());
                    else {
                        return super.createRoomAdapter().setData(new ArrayList<LiveRoomMini>());
                    }
                }
            }.setRightMargin(ScreenUtil.dp2px(8)).setLeftMargin(ScreenUtil.dp2px(12));
            liveRoomAdapter.setExtra(HallInfoManager.getInstance().getLiveRoomBannerList().orderNum);
            if (container != null) {
                LogUtils.d("updateLiveRoomModules container add index %s adapter %s", index, container.size());
                container.add(index, liveRoomAdapter);
            } else {
                LogUtils.d("updateLiveRoomModules container add index %s adapter %s", index, delegateAdapter.getItemCount());
                delegateAdapter.addAdapter(index, liveRoomAdapter);
                delegateAdapter.notifyDataSetChanged();
            }
        } else {
            // An existing strip only receives the new rooms.
            if (liveRoomAdapter.getRoomAdapter() != null) {
                liveRoomAdapter.getRoomAdapter().setData(HallInfoManager.getInstance().getLiveRoomBannerList().getLiveRooms());
            }
        }


        // True whenever rooms exist, whether the strip was created or refreshed.
        return true;
    }

    /**
     * Only shows the loading state on loadingTip; it loads nothing itself.
     */
    public void loadGuideShowTime() {

        if (loadingTip != null)
            loadingTip.setLoadingTip(LoadingTip.LoadStatus.loading);
    }

    public void hideLoading() {
        if (loadingTip != null)
            loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    /**
     * Comparator used by loadBanners for banner groups placed past index 2.
     */
    @Keep
    class BannerSortClass implements Comparator<CommonRecom> {

        /*
         * int compare(CommonRecom lhs, CommonRecom rhs) 方法
         * 		 作用是比较lhs，rhs的大小
         *		 返回负数：lhs排在rhs前面
         *		 返回0 ：顺序不变
         *       返回正数：lhs排在rhs后面
         * @see java.util.Comparator#compare(java.lang.Object,
         * 	java.lang.Object)
         */

        @Override
        public int compare(CommonRecom rhs, CommonRecom lhs) {
            // First argument's orderNum minus the second's, so the order is ascending despite the
            // parameter names: orderNums 3, 1, 2 sort to 1, 2, 3.
            return rhs.orderNum - lhs.orderNum;
        }

    }


}
