/*
 * Drives a scrolling screen of game sections: it installs a vlayout DelegateAdapter on a
 * RecyclerView and supplies adapters for an online-friends strip and for a top card of rotating
 * avatars, while other section adapters and lifecycle hooks default to no-ops, null or false.
 * Results from FriendOnlineManager and GameClient fill shared user-list fields, and popup
 * recommendations are announced through EventBus events. SVGA animations come from one lazily
 * created SVGAParser and are cached in fields, by download step and by game id. Game launches
 * reuse one MatchGameFlow while it stays active for the same game. release nulls activity, so it
 * must come last.
 */
package com.dallevex.omhcg.presenter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.CommonRecom;
import com.dallevex.omhcg.hcg.DiscoverUser;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GameModule;
import com.dallevex.omhcg.hcg.GetPopupRecomsRsp;
import com.dallevex.omhcg.hcg.IndexDiscoverUsersRsp;
import com.dallevex.omhcg.hcg.IndexRecomUsersRsp;
import com.dallevex.omhcg.hcg.PopupRecom;
import com.dallevex.omhcg.hcg.RecomRule;
import com.dallevex.omhcg.hcg.RecommendListRsp;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.hcg.UserRecomUser;
import com.dallevex.omhcg.manager.FriendOnlineManager;
import com.dallevex.omhcg.manager.HallInfoManager;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.entity.GamePlayCountEntity;
import com.dallevex.omhcg.model.entity.HallBannerEntity;
import com.dallevex.omhcg.model.entity.HallUserEntity;
import com.dallevex.omhcg.model.entity.IndexUser;
import com.dallevex.omhcg.model.entity.SvgaEntity;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.adapter.HallAdapter;
import com.dallevex.omhcg.ui.friendmsg.DiscoverActivity;
import com.dallevex.omhcg.ui.friendmsg.InviteFriendsActivity;
import com.dallevex.omhcg.ui.game.GameClient;
import com.dallevex.omhcg.ui.game.GameContext;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.LivingUtils;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.animator.AnimatorUtils;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONObject;

public class HallBasePresenter {
    protected static final String TAG = "HallPresenter";
    /**
     * Section type numbers from 1 to 15, shared by every instance; 1 to 9 are visible to the
     * package and subclasses, 10 to 15 to all code.
     */
    protected static int typeGameList = 1;
    protected static int typeBanner = 2;
    protected static int typeGameLabel = 3;
    protected static int typeSingleGame = 4;
    protected static int typeSingleGameAlt = 5;
    protected static int typeHorizontal = 6;
    protected static int typeHorizontalGame = 7;
    protected static int typeHorizontalNoDrag = 8;
    protected static int typeHorizontalTitle = 9;
    /**
     * Static view type that the top adapter reports for each of its rows; this class never assigns
     * it, so it keeps its default 0 unless other code sets it.
     */
    protected static int gameTopViewType;
    public static int typeOftenGame = 10;
    public static int typeLiveRoom = 11;
    public static int typeLiveRoomList = 12;
    public static int typeOther = 13;
    public static int typeAdBanner = 14;
    public static int typeAdList = 15;
    /**
     * Static, so the last instance built with a fragment sets it for all instances; it is true
     * when the app's configured layout direction is left to right.
     */
    protected static boolean isLtr;
    /**
     * Computed by initDelegateAdapter and returned by getItemWidth; it is 0 until then.
     */
    protected int itemWidth;
    /**
     * Set by createGameTopAdapter and returned by getItemHeight; it is 0 before that adapter is
     * built.
     */
    protected int itemHeight;
    /**
     * One decoder for every SVGA load here; whichever method needs it first creates it, and
     * release drops it.
     */
    protected SVGAParser svgaParser;
    /**
     * Decoded once from assets and reused by loadGameRibbon, loadNewLabel and loadHotLabel until
     * release clears them.
     */
    protected SVGAVideoEntity ribbonSvga;
    protected SVGAVideoEntity newLabelSvga;
    protected SVGAVideoEntity hotLabelSvga;
    /**
     * Adapter given to initFriendsView; loadOnlineFriends pushes friendList into it.
     */
    protected HallAdapter<IndexUser> friendsAdapter;
    protected DelegateAdapter delegateAdapter;
    /**
     * The current match attempt; the startMatch methods replace it only when it is absent, for
     * another game, cancelled or finished.
     */
    protected MatchGameFlow matchGameFlow;
    protected SVGAImageView downloadSvgaView;
    protected ViewStub downloadViewStub;
    protected BaseActivity activity;
    protected RecyclerView gameRecyclerView;
    protected Disposable hallDisposable;
    /**
     * Filled by loadHallUsers or setFriendRecomList; the top card draws three random avatars from
     * it once it holds three or more users.
     */
    protected List<UserRecomUser> friendRecomList;
    /**
     * Filled by loadHallUsers; used for the discover avatars under the same three-or-more rule.
     */
    protected List<DiscoverUser> discoverList;
    /**
     * Current displayed play count per game id, rewritten on each updateGamePlayCount call.
     */
    protected Map<Integer, Integer> gamePlayCounts = new HashMap();
    /**
     * Play-count bounds per game id; the entry under key 0 serves as the fallback for games
     * without their own.
     */
    protected Map<Integer, GamePlayCountEntity> gamePlayConfigs = new HashMap();
    /**
     * Deduplicated online entries; addDistinctFriends clears and refills this same list object.
     */
    protected List<IndexUser> friendList = new ArrayList();
    protected SparseArray<List<CommonRecom>> commonRecomCache = new SparseArray();
    /**
     * Asset paths of the download mascot steps; while empty, showDownloadAnimation and
     * playNextDownloadSvga set the steps up again.
     */
    protected List<String> downloadSvgaPaths = new ArrayList();
    /**
     * Decoded download steps keyed by step index, so revisiting a step skips decoding.
     */
    protected Map<Integer, SVGAVideoEntity> downloadSvgaCache = new HashMap();
    /**
     * Index of the current download step into downloadSvgaPaths and downloadSvgaCache.
     */
    protected int downloadIndex = 0;
    protected BaseFragment fragment;
    protected Random random = new Random();
    public List<DelegateAdapter.Adapter> adapters = new LinkedList();
    protected RecyclerView friendsRecyclerView;
    protected View emptyView;
    /**
     * Per-game icon animations keyed by game id; each entry is either finished or marked as
     * downloading with its start time.
     */
    protected SparseArray<SvgaEntity> svgaEntities = new SparseArray();
    protected boolean isFriendsLoaded;
    protected boolean isGameLoaded;
    /**
     * Play-count bounds used by updateGamePlayCount; the constructors set defaults and a matching
     * gamePlayConfigs entry overwrites all four.
     */
    protected int maxPlayCount;
    protected int minPlayCount;
    protected int playCountInterval;
    protected int playCountBase;
    /**
     * Layout resources handed to the top adapter; both constructors build the same table.
     */
    protected int[] layoutIds;
    protected View downloadView;
    protected Disposable recomDisposable;
    /**
     * Subscription of the last addDistinctFriends pass, disposed before the next pass and by
     * release.
     */
    protected Disposable friendsDisposable;
    protected VirtualLayoutManager layoutManager;
    /**
     * Holds the server value for new users, and 5 otherwise or when that setting cannot be read.
     */
    protected int guideShowTime;
    public Set<String> reportedKeys = new HashSet();

    /**
     * activity and fragment stay null here and the guide time keeps its default of 5, unlike in
     * the fragment constructor.
     */
    public HallBasePresenter() {
        this.maxPlayCount = 30000;
        this.minPlayCount = 10000;
        this.playCountInterval = 500;
        this.playCountBase = 12000;
        // Sixteen entries; positions 10 and 14 hold 0 instead of a layout, and positions 4 and 5
        // share one layout.
        this.layoutIds = new int[]{R.layout.item_hall_game_btn, R.layout.item_hall_game_list, R.layout.layout_hall_banner, R.layout.item_game_label, R.layout.item_single_game_view, R.layout.item_single_game_view, R.layout.item_hall_horizontal_layout, R.layout.item_horizontal_game_view, R.layout.item_hall_horizontal_no_drag_layout, R.layout.item_hall_horizontal_title_layout, 0, R.layout.item_often_game_view, R.layout.item_hall_live_room_layout, R.layout.hall_living_room_list_item, 0, R.layout.layout_applovin_banner};
        this.guideShowTime = 5;
    }

    /**
     * Takes the activity from the fragment, so the fragment must already be attached or activity
     * ends up null; it also records the layout direction and loads the guide time.
     */
    public HallBasePresenter(BaseFragment fragment) {
        this.maxPlayCount = 30000;
        this.minPlayCount = 10000;
        this.playCountInterval = 500;
        this.playCountBase = 12000;
        this.layoutIds = new int[]{R.layout.item_hall_game_btn, R.layout.item_hall_game_list, R.layout.layout_hall_banner, R.layout.item_game_label, R.layout.item_single_game_view, R.layout.item_single_game_view, R.layout.item_hall_horizontal_layout, R.layout.item_horizontal_game_view, R.layout.item_hall_horizontal_no_drag_layout, R.layout.item_hall_horizontal_title_layout, 0, R.layout.item_often_game_view, R.layout.item_hall_live_room_layout, R.layout.hall_living_room_list_item, 0, R.layout.layout_applovin_banner};
        this.guideShowTime = 5;
        this.activity = (BaseActivity)fragment.getActivity();
        this.fragment = fragment;
        isLtr = BaseApp.getInstance().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
        this.loadGuideShowTime();
    }

    /**
     * Only new users get a server value. The setting is JSON whose "time" field is a numeric
     * string, for example {"time":"8"} gives 8; a missing key, bad JSON or a non-number throws
     * into the catch and leaves the current value, and an empty string keeps it too.
     */
    private void loadGuideShowTime() {
        if (PrefUtil.getInstance().isNewUser()) {
            String json = ServerGlobalSettingManager.getInstance().getSetting("hall_new_user_guide");
            LogUtils.tag("HallPresenter").d("initGuideShowTime json %s", new Object[]{json});
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String str = jsonObject.getString("time");
                    if (!StringUtil.isEmpty(str)) {
                        this.guideShowTime = Integer.valueOf(str);
                    }

                    LogUtils.tag("HallPresenter").d("initGuideShowTime guideShowTime %s", new Object[]{this.guideShowTime});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Installs the virtual layout manager, a private view pool and a DelegateAdapter on
     * recyclerView and returns that adapter. adapterList is kept by reference, so when release
     * clears adapters the caller's list empties as well.
     */
    public DelegateAdapter initDelegateAdapter(RecyclerView recyclerView, List<DelegateAdapter.Adapter> adapterList) {
        this.adapters = adapterList;
        this.gameRecyclerView = recyclerView;
        // Orientation 1 is portrait, where the width comes from the screen width; otherwise it
        // comes from the screen height. With a 1080-pixel dimension and dp2px(32) of 96, (1080 −
        // 96) / 2.6 = 378.46, stored as 378.
        if(BaseApp.getInstance().getResources().getConfiguration().orientation ==1) {
            this.itemWidth = (int) ((ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(32.0F)) / 2.6D);
        } else {
            this.itemWidth = (int) ((ScreenUtil.getScreenHeight() - ScreenUtil.dp2px(32f)) / 2.6);
        }

        ScreenUtil.dp2px(15.0F);
        // The overrides pass the scrolling calls unchanged to the base class.
        this.layoutManager = new VirtualLayoutManager(this.activity) {
            public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
                return super.scrollVerticallyBy(dy, recycler, state);
            }

            public void onScrollStateChanged(int state) {
                super.onScrollStateChanged(state);
            }

            public boolean g() {
                return false;
            }
        };
        // Number of items prepared ahead by RecyclerView prefetch when this list is nested inside
        // another scrolling list.
        this.layoutManager.setInitialPrefetchItemCount(10);
        recyclerView.setLayoutManager(this.layoutManager);
        // A pool used by this list alone; the caps keep up to 2 recycled holders of view type 0,
        // 20 of type 1 and 5 each of types 2 and 3.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 2);
        viewPool.setMaxRecycledViews(1, 20);
        viewPool.setMaxRecycledViews(2, 5);
        viewPool.setMaxRecycledViews(3, 5);
        // The true flag makes the sub-adapters' item view types be used as they are, so the pool
        // caps above apply to those type numbers.
        this.delegateAdapter = new DelegateAdapter(this.layoutManager, true);
        recyclerView.setAdapter(this.delegateAdapter);
        return this.delegateAdapter;
    }

    /**
     * The download animation methods all inflate or toggle this stub, so it must be set before any
     * of them runs.
     */
    public void setViewStub(ViewStub stubView) {
        this.downloadViewStub = stubView;
    }

    public void setHorizontalLayoutManager(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Builds the adapter for the online-friends strip, with 8 dp side margins and one row layout.
     * Each row binds from its item's userOnlineStatusNotice; a row whose item or notice is null is
     * left showing whatever the recycled view held.
     */
    public HallAdapter createFriendsAdapter() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setMarginLeft(ScreenUtil.dp2px(8.0F));
        layoutHelper.setMarginRight(ScreenUtil.dp2px(8.0F));
        return new HallAdapter(this.activity, new int[]{R.layout.item_hall_friends}, 0, layoutHelper) {
            // Sends every bind straight to bindItem below.
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                this.bindItem((RecyclerViewHolder) holder, position);
            }

            public void bindItem(final RecyclerViewHolder holder, int position) {
                final IndexUser item = (IndexUser) this.getItem(position);
                if (item != null && item.userOnlineStatusNotice != null) {
                    GlideImageLoader.loadCircleImage(holder.getImageView(R.id.iv_face), item.userOnlineStatusNotice.avatarUrl, R.drawable.user_profile_default);
                    // The frame image shows only when the notice carries a frame; INVISIBLE hides
                    // it but keeps its layout space.
                    if (!TextUtils.isEmpty(item.userOnlineStatusNotice.faceFrame)) {
                        GlideImageLoader.loadImage(holder.getImageView(R.id.iv_beautify), item.userOnlineStatusNotice.faceFrame);
                        holder.getImageView(R.id.iv_beautify).setVisibility(View.VISIBLE);
                    } else {
                        holder.getImageView(R.id.iv_beautify).setVisibility(View.INVISIBLE);
                    }

                    holder.setText(R.id.tv_name, item.userOnlineStatusNotice.getNickName());
                    UIUtil.applyPressEffect(new View[]{holder.getTextView(R.id.tv_btn)});
                    // Tapping the avatar joins the friend's live room when they are live and
                    // otherwise opens a chat session; the reported type is 1 when any listed
                    // friend is live and 2 otherwise, so it does not depend on this row.
                    holder.getImageView(R.id.iv_face).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (item.isInLiving) {
                                HallBasePresenter.this.joinLivingRoom(item);
                            } else {
                                IMSessionActivity.start(HallBasePresenter.this.activity, item.userOnlineStatusNotice.getUid(), item.userOnlineStatusNotice.getNickName(), item.userOnlineStatusNotice.getAvatarUrl(), item.userOnlineStatusNotice.faceFrame, "");
                            }

                            String type = "" + (HallBasePresenter.this.hasLivingFriend() ? 1 : 2);
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAMECENTER_ONLINEFRIENDS_CLICK, new String[]{"type", type});
                        }
                    });
                    // The button acts like the avatar but reports this row's own relateType.
                    holder.getTextView(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (item.isInLiving) {
                                HallBasePresenter.this.joinLivingRoom(item);
                            } else {
                                IMSessionActivity.start(HallBasePresenter.this.activity, item.userOnlineStatusNotice.getUid(), item.userOnlineStatusNotice.getNickName(), item.userOnlineStatusNotice.getAvatarUrl(), item.userOnlineStatusNotice.faceFrame, "");
                            }

                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAMECENTER_ONLINEFRIENDS_CLICK, new String[]{"type", String.valueOf(item.relateType)});
                        }
                    });
                    // Live rows show the live marker and a join button; other rows show the online
                    // marker and the pk button text and background.
                    if (item.isInLiving) {
                        holder.getView(R.id.live_status).setVisibility(View.VISIBLE);
                        holder.getView(R.id.iv_online).setVisibility(View.GONE);
                        holder.getTextView(R.id.tv_btn).setText(R.string.join);
                        holder.getTextView(R.id.tv_btn).setBackgroundResource(R.drawable.selector_index_user_join);
                    } else {
                        holder.getView(R.id.live_status).setVisibility(View.GONE);
                        holder.getView(R.id.iv_online).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.tv_btn).setText(R.string.pk);
                        holder.getTextView(R.id.tv_btn).setBackgroundResource(R.drawable.selector_index_user_pk);
                    }
                }

            }
        };
    }

    /**
     * Opens the room only when the live tab is shown, item.living has the form "<app id>-<room
     * id>" with both ids positive (for example "12-345" gives app 12 and room 345), and
     * LivingUtils accepts the string. A string without a dash or with non-numeric parts throws
     * from the split or parse, and nothing here catches it.
     */
    private void joinLivingRoom(IndexUser item) {
        if (!TextUtils.isEmpty(item.living) && UIUtil.isLiveTabShown()) {
            String[] livingId = item.living.split("-");
            long appId = Long.parseLong(livingId[0]);
            long roomId = Long.parseLong(livingId[1]);
            if (appId > 0L && roomId > 0L && LivingUtils.isLiving(item.living)) {
                OpenLivingRoomUtil.openLivingRoom(this.activity, appId, roomId, null, null, 5);
            }
        }

    }

    /**
     * Builds the adapter for the top card with its play-with-friends and discover buttons. Sizes
     * are fixed when the adapter is created: itemHeight comes from the screen width, and each of
     * the twelve avatar images becomes a square of size6 pixels.
     */
    public HallAdapter createGameTopAdapter() {
        // With a 1080-pixel width and dp2px(40) of 120, (1080 − 120) / 2 = 480 and 480 / 3.4 =
        // 141.2, stored as 141.
        this.itemHeight = (int) ((double) ((ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(40.0F)) / 2) / 3.4D);
        final int size2 = ScreenUtil.dp2px(1.1F);
        final int size4 = ScreenUtil.dp2px(3.0F);
        // Avatar side: with itemHeight 141, 141 / 3.8 = 37.1, so 37 pixels.
        final int size6 = (int) ((double) this.itemHeight / 3.8D);
        final int white_color = this.activity.getResources().getColor(R.color.white);
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setMarginLeft(ScreenUtil.dp2px(8.0F));
        layoutHelper.setMarginRight(ScreenUtil.dp2px(8.0F));
        // Each row reports the shared static gameTopViewType as its view type.
        return new HallAdapter(this.activity, this.layoutIds, 1, layoutHelper) {
            public int getItemViewType(int position) {
                return HallBasePresenter.gameTopViewType;
            }

            public void bindItem(@NonNull RecyclerViewHolder holder, int position) {
                super.bindItem(holder, position);
            }

            // Full bind. A non-null tag on the item view marks a holder that is already set up,
            // and such a holder only has its animations restarted; a fresh holder gets the avatar
            // mode, sizes and click listeners and is then tagged.
            public void onBindViewHolderWithOffset(final RecyclerViewHolder holder, int position, int offsetTotal) {
                LogUtils.d("initGameTopButton onBindViewHolderWithOffset");
                if (holder.itemView.getTag() != null) {
                    SVGAImageView sv_discover = (SVGAImageView) holder.getView(R.id.sv_discover);
                    if (!sv_discover.isAnimating()) {
                        sv_discover.startAnimation();
                    }

                    // A set-up holder restarts whichever of the head and play animations its
                    // invited-view state selects.
                    if (holder.getView(R.id.view_invited).getVisibility() == View.VISIBLE) {
                        SVGAImageView sv_head = (SVGAImageView) holder.getView(R.id.sv_head);
                        if (!sv_head.isAnimating()) {
                            sv_head.startAnimation();
                        }
                    } else {
                        SVGAImageView sv_play = (SVGAImageView) holder.getView(R.id.sv_play);
                        if (!sv_play.isAnimating()) {
                            sv_play.startAnimation();
                        }
                    }

                    return;
                }
                SVGAImageView sv_play = (SVGAImageView) holder.getView(R.id.sv_play);
                SVGAImageView sv_head = (SVGAImageView) holder.getView(R.id.sv_head);
                UserMini userInfo = CacheManager.getCachedUser();
                // With a cached user, the invited view with the user's own avatar replaces the
                // play animation; without one, the play animation shows. Each switch runs only
                // when the visibility differs, so repeated binds do not reload the avatar.
                if (userInfo != null) {
                    View viewInvited;
                    if (holder.getView(R.id.view_invited).getVisibility() != View.VISIBLE) {
                        viewInvited = holder.getView(R.id.view_invited);
                        viewInvited.setVisibility(View.VISIBLE);
                        sv_play.stopAnimation();
                        sv_play.setVisibility(View.GONE);
                        GlideImageLoader.loadCircleImage(holder.getImageView(R.id.iv_head), userInfo.getAvatarUrl(), R.drawable.user_profile_default);
                    }

                    if (!sv_head.isAnimating()) {
                        sv_head.startAnimation();
                    }
                } else {
                    if (holder.getView(R.id.view_invited).getVisibility() != View.GONE) {
                        sv_head.stopAnimation(true);
                        sv_head.setVisibility(View.GONE);
                        holder.getView(R.id.view_invited).setVisibility(View.GONE);
                        sv_play.setVisibility(View.VISIBLE);
                    }

                    if (!sv_play.isAnimating()) {
                        sv_play.startAnimation();
                    }
                }

                UIUtil.applyPressEffect(new View[]{holder.getView(R.id.rl_play_friends)});
                UIUtil.applyPressEffect(new View[]{holder.getView(R.id.rl_discover)});
                // The button row takes itemHeight as its height.
                RelativeLayout.LayoutParams lpLayout = (RelativeLayout.LayoutParams) holder.getView(R.id.ly_button).getLayoutParams();
                lpLayout.height = HallBasePresenter.this.itemHeight;
                holder.getView(R.id.ly_button).setLayoutParams(lpLayout);
                ImageView ivPlay1 = holder.getImageView(R.id.iv_play1);
                ImageView ivPlay2 = holder.getImageView(R.id.iv_play2);
                ImageView ivPlay3 = holder.getImageView(R.id.iv_play3);
                ImageView ivPlay4 = holder.getImageView(R.id.iv_play4);
                ImageView ivPlay5 = holder.getImageView(R.id.iv_play5);
                ImageView ivPlay6 = holder.getImageView(R.id.iv_play6);
                // Of the six play images, 1 and 4 get the 3 dp top margin and the rest get 1.1 dp,
                // all as size6 squares.
                RelativeLayout.LayoutParams lpPlay11 = (RelativeLayout.LayoutParams) ivPlay1.getLayoutParams();
                lpPlay11.height = size6;
                lpPlay11.width = size6;
                lpPlay11.topMargin = size4;
                ivPlay1.setLayoutParams(lpPlay11);
                RelativeLayout.LayoutParams lpPlay21 = (RelativeLayout.LayoutParams) ivPlay2.getLayoutParams();
                lpPlay21.height = size6;
                lpPlay21.width = size6;
                lpPlay21.topMargin = size2;
                ivPlay2.setLayoutParams(lpPlay21);
                RelativeLayout.LayoutParams lpPlay31 = (RelativeLayout.LayoutParams) ivPlay3.getLayoutParams();
                lpPlay31.height = size6;
                lpPlay31.width = size6;
                lpPlay31.topMargin = size2;
                ivPlay3.setLayoutParams(lpPlay31);
                RelativeLayout.LayoutParams lpPlay41 = (RelativeLayout.LayoutParams) ivPlay4.getLayoutParams();
                lpPlay41.height = size6;
                lpPlay41.width = size6;
                lpPlay41.topMargin = size4;
                ivPlay4.setLayoutParams(lpPlay41);
                RelativeLayout.LayoutParams lpPlay51 = (RelativeLayout.LayoutParams) ivPlay5.getLayoutParams();
                lpPlay51.height = size6;
                lpPlay51.width = size6;
                lpPlay51.topMargin = size2;
                ivPlay5.setLayoutParams(lpPlay51);
                RelativeLayout.LayoutParams lpPlay61 = (RelativeLayout.LayoutParams) ivPlay6.getLayoutParams();
                lpPlay61.height = size6;
                lpPlay61.width = size6;
                lpPlay61.topMargin = size2;
                ivPlay6.setLayoutParams(lpPlay61);
                ImageView ivDiscover1 = holder.getImageView(R.id.iv_discover1);
                ImageView ivDiscover2 = holder.getImageView(R.id.iv_discover2);
                ImageView ivDiscover3 = holder.getImageView(R.id.iv_discover3);
                ImageView ivDiscover4 = holder.getImageView(R.id.iv_discover4);
                ImageView ivDiscover5 = holder.getImageView(R.id.iv_discover5);
                ImageView ivDiscover6 = holder.getImageView(R.id.iv_discover6);
                // The discover images are sized in the same way as the play images.
                RelativeLayout.LayoutParams lpDiscover11 = (RelativeLayout.LayoutParams) ivDiscover1.getLayoutParams();
                lpDiscover11.height = size6;
                lpDiscover11.width = size6;
                lpDiscover11.topMargin = size4;
                ivDiscover1.setLayoutParams(lpDiscover11);
                RelativeLayout.LayoutParams lpDiscover21 = (RelativeLayout.LayoutParams) ivDiscover2.getLayoutParams();
                lpDiscover21.height = size6;
                lpDiscover21.width = size6;
                lpDiscover21.topMargin = size2;
                ivDiscover2.setLayoutParams(lpDiscover21);
                RelativeLayout.LayoutParams lpDiscover31 = (RelativeLayout.LayoutParams) ivDiscover3.getLayoutParams();
                lpDiscover31.height = size6;
                lpDiscover31.width = size6;
                lpDiscover31.topMargin = size2;
                ivDiscover3.setLayoutParams(lpDiscover31);
                RelativeLayout.LayoutParams lpDiscover41 = (RelativeLayout.LayoutParams) ivDiscover4.getLayoutParams();
                lpDiscover41.height = size6;
                lpDiscover41.width = size6;
                lpDiscover41.topMargin = size4;
                ivDiscover4.setLayoutParams(lpDiscover41);
                RelativeLayout.LayoutParams lpDiscover51 = (RelativeLayout.LayoutParams) ivDiscover5.getLayoutParams();
                lpDiscover51.height = size6;
                lpDiscover51.width = size6;
                lpDiscover51.topMargin = size2;
                ivDiscover5.setLayoutParams(lpDiscover51);
                RelativeLayout.LayoutParams lpDiscover61 = (RelativeLayout.LayoutParams) ivDiscover6.getLayoutParams();
                lpDiscover61.height = size6;
                lpDiscover61.width = size6;
                lpDiscover61.topMargin = size2;
                ivDiscover6.setLayoutParams(lpDiscover61);
                // The report's ver value tells whether the invited view with the user's avatar was
                // showing at the tap: 2 if it was, 1 if not.
                holder.getView(R.id.rl_play_friends).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        InviteFriendsActivity.start(HallBasePresenter.this.activity, "1");
                        if (holder.getView(R.id.view_invited).getVisibility() == View.VISIBLE) {
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAMECENTER_INVITE_CLICK, new String[]{"ver", "2"});
                        } else {
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAMECENTER_INVITE_CLICK, new String[]{"ver", "1"});
                        }

                    }
                });
                holder.getView(R.id.rl_discover).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        DiscoverActivity.start(HallBasePresenter.this.activity);
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAMECENTER_DISCOVER_CLICK, new String[0]);
                    }
                });
                // Marks the holder as set up, so later full binds take the short path above.
                holder.itemView.setTag("set");
            }

            // Partial bind. An empty payload list falls back to the full bind; a first payload
            // equal to "startAnimal" refreshes the avatar mode and rotates the avatars; any other
            // payload does nothing.
            public void onBindViewHolderWithOffset(final RecyclerViewHolder holder, int position, int offsetTotal, List payloads) {
                if (payloads.isEmpty()) {
                    this.onBindViewHolderWithOffset(holder, position, offsetTotal);
                } else {
                    if (payloads.get(0).equals("startAnimal")) {
                        SVGAImageView sv_play = (SVGAImageView) holder.getView(R.id.sv_play);
                        SVGAImageView sv_head = (SVGAImageView) holder.getView(R.id.sv_head);
                        // Repeats the full bind's cached-user check, so a change of the cached
                        // user since the last bind is reflected.
                        UserMini userInfo = CacheManager.getCachedUser();
                        if (userInfo != null) {
                            View viewInvited;
                            if (holder.getView(R.id.view_invited).getVisibility() != View.VISIBLE) {
                                viewInvited = holder.getView(R.id.view_invited);
                                viewInvited.setVisibility(View.VISIBLE);
                                sv_play.stopAnimation();
                                sv_play.setVisibility(View.GONE);
                                GlideImageLoader.loadCircleImage(holder.getImageView(R.id.iv_head), userInfo.getAvatarUrl(), R.drawable.user_profile_default);
                            }

                            if (!sv_head.isAnimating()) {
                                sv_head.startAnimation();
                            }
                        } else {
                            if (holder.getView(R.id.view_invited).getVisibility() != View.GONE) {
                                sv_head.stopAnimation(true);
                                sv_head.setVisibility(View.GONE);
                                holder.getView(R.id.view_invited).setVisibility(View.GONE);
                                sv_play.setVisibility(View.VISIBLE);
                            }

                            if (!sv_play.isAnimating()) {
                                sv_play.startAnimation();
                            }
                        }

                        SVGAImageView sv_discover = (SVGAImageView) holder.getView(R.id.sv_discover);
                        if (!sv_discover.isAnimating()) {
                            sv_discover.startAnimation();
                        }

                        ImageView ivPlay1 = holder.getImageView(R.id.iv_play1);
                        ImageView ivPlay2 = holder.getImageView(R.id.iv_play2);
                        ImageView ivPlay3 = holder.getImageView(R.id.iv_play3);
                        ImageView ivPlay4 = holder.getImageView(R.id.iv_play4);
                        ImageView ivPlay5 = holder.getImageView(R.id.iv_play5);
                        ImageView ivPlay6 = holder.getImageView(R.id.iv_play6);
                        // Swaps the play images with their partners 4, 5 and 6; the new avatars
                        // below then load into images 1 to 3.
                        AnimatorUtils.switchViews(ivPlay1, ivPlay4);
                        AnimatorUtils.switchViews(ivPlay2, ivPlay5);
                        AnimatorUtils.switchViews(ivPlay3, ivPlay6);
                        // New avatars load only when the list holds at least three users, so three
                        // distinct indices exist; the catch only logs failures such as an entry
                        // whose user is null.
                        if (HallBasePresenter.this.friendRecomList != null && HallBasePresenter.this.friendRecomList.size() >= 3) {
                            try {
                                // Indices are drawn from 0 to size − 1 inclusive; for a list of 5
                                // this gives three distinct values out of 0 to 4.
                                List<Integer> indexes = HallBasePresenter.this.pickRandomIndices(0, HallBasePresenter.this.friendRecomList.size() - 1, 3);
                                GlideImageLoader.loadCircleImageWithBorder(ivPlay1, HallBasePresenter.this.friendRecomList.get(indexes.get(0)).user.avatarUrl, R.drawable.z_matching_p1, 1.0F, white_color);
                                GlideImageLoader.loadCircleImageWithBorder(ivPlay2, HallBasePresenter.this.friendRecomList.get(indexes.get(1)).user.avatarUrl, R.drawable.z_matching_p2, 1.0F, white_color);
                                GlideImageLoader.loadCircleImageWithBorder(ivPlay3, HallBasePresenter.this.friendRecomList.get(indexes.get(2)).user.avatarUrl, R.drawable.z_matching_p3, 1.0F, white_color);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        ImageView ivDiscover1 = holder.getImageView(R.id.iv_discover1);
                        ImageView ivDiscover2 = holder.getImageView(R.id.iv_discover2);
                        ImageView ivDiscover3 = holder.getImageView(R.id.iv_discover3);
                        ImageView ivDiscover4 = holder.getImageView(R.id.iv_discover4);
                        ImageView ivDiscover5 = holder.getImageView(R.id.iv_discover5);
                        ImageView ivDiscover6 = holder.getImageView(R.id.iv_discover6);
                        // For the discover images, the views returned by switchViews receive the
                        // new avatars.
                        ImageView ivDiscoverL = AnimatorUtils.switchViews(ivDiscover1, ivDiscover4);
                        ImageView ivDiscoverM = AnimatorUtils.switchViews(ivDiscover2, ivDiscover5);
                        ImageView ivDiscoverR = AnimatorUtils.switchViews(ivDiscover3, ivDiscover6);
                        if (HallBasePresenter.this.discoverList != null && HallBasePresenter.this.discoverList.size() >= 3) {
                            try {
                                List<Integer> indexes = HallBasePresenter.this.pickRandomIndices(0, HallBasePresenter.this.discoverList.size() - 1, 3);
                                GlideImageLoader.loadCircleImageWithBorder(ivDiscoverL, HallBasePresenter.this.discoverList.get(indexes.get(0)).user.avatarUrl, R.drawable.z_matching_p1, 1.0F, white_color);
                                GlideImageLoader.loadCircleImageWithBorder(ivDiscoverM, HallBasePresenter.this.discoverList.get(indexes.get(1)).user.avatarUrl, R.drawable.z_matching_p2, 1.0F, white_color);
                                GlideImageLoader.loadCircleImageWithBorder(ivDiscoverR, HallBasePresenter.this.discoverList.get(indexes.get(2)).user.avatarUrl, R.drawable.z_matching_p3, 1.0F, white_color);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            }
        };
    }

    /**
     * Stores the friends view parts and loads online friends at once, without a callback.
     */
    public void initFriendsView(RecyclerView recyclerView, View emptyView, HallAdapter<IndexUser> friendsAdapter) {
        this.friendsRecyclerView = recyclerView;
        this.emptyView = emptyView;
        this.friendsAdapter = friendsAdapter;
        this.loadOnlineFriends(recyclerView, (Runnable) null);
    }

    /**
     * Fetches online friends and shows either the list or emptyView. It uses the emptyView and
     * friendsAdapter fields, so initFriendsView must have stored them first; callback, when given,
     * runs after both success and error.
     */
    public void loadOnlineFriends(final RecyclerView recyclerView, final Runnable callback) {
        FriendOnlineManager.getInstance().fetchOnlineFriends(this.activity,
                new CustomObserver<List<IndexUser>>() {
                    @Override
                    public void handleResult(List<IndexUser> result) {
                        // A non-empty result replaces friendList with its deduplicated entries; an
                        // empty or null result shows emptyView but leaves friendList as it was.
                        if (result != null && result.size() > 0) {
                            HallBasePresenter.this.addDistinctFriends(result);
                            HallBasePresenter.this.emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            HallBasePresenter.this.friendsAdapter.setData(HallBasePresenter.this.friendList);
                            HallBasePresenter.this.friendsAdapter.notifyDataSetChanged();
                        } else {
                            HallBasePresenter.this.emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }

                        if (callback != null) {
                            callback.run();
                        }

                    }

                    @Override
                    public void showError(Throwable e) {
                        // On error the list and empty view keep their current state, and only the
                        // callback runs after the base handling.
                        super.showError(e);
                        if (callback != null) {
                            callback.run();
                        }

                    }
                });
    }

    /**
     * Replaces friendList with newList minus items without status notice and repeated uids,
     * keeping each uid's first occurrence.
     * fromIterable without a scheduler emits synchronously, so the list is filled before this
     * returns.
     */
    public void addDistinctFriends(List<IndexUser> newList) {
        if (null != this.friendsDisposable && !this.friendsDisposable.isDisposed()) {
            this.friendsDisposable.dispose();
        }

        this.friendList.clear();
        // The filter runs before distinct, so the uid key is never read from an entry whose notice
        // is null.
        this.friendsDisposable =
                Observable.fromIterable(newList).filter(new Predicate<IndexUser>() {
                    public boolean test(IndexUser item) throws Exception {
                        return item.userOnlineStatusNotice != null;
                    }
                }).distinct(new Function<IndexUser, Long>() {
                    public Long apply(IndexUser item) throws Exception {
                        return item.userOnlineStatusNotice.uid;
                    }
                }).subscribe(new Consumer<IndexUser>() {
                    public void accept(IndexUser userOnlineStatusNotify) throws Exception {
                        HallBasePresenter.this.friendList.add(userOnlineStatusNotify);
                    }
                });
    }

    /**
     * Counts every online entry, whether a friend or not.
     */
    public int getFriendCount() {
        return this.friendList == null ? 0 : this.friendList.size();
    }

    /**
     * True when at least one online entry has isFriend set; entries for non-friends do not count.
     */
    public boolean hasFriend() {
        if (this.friendList != null && this.friendList.size() > 0) {
            for (int i = 0; i < this.friendList.size(); ++i) {
                if (this.friendList.get(i).isFriend()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True when at least one online entry is live; the avatar click report uses this.
     */
    public boolean hasLivingFriend() {
        if (this.friendList != null && this.friendList.size() > 0) {
            for (int i = 0; i < this.friendList.size(); ++i) {
                if (this.friendList.get(i).isInLiving) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns up to count distinct values from min to max inclusive, in random order, as a subList
     * view of a fresh shuffled list. Example: min 0, max 9 and count 3 give three of the ten
     * values, while max 1 and count 3 return only two.
     */
    public List<Integer> pickRandomIndices(int min, int max, int count) {
        List<Integer> indices = new ArrayList();
        for (int i = min; i <= max; ++i) {
            indices.add(i);
        }

        Collections.shuffle(indices);
        List<Integer> result = indices.subList(0, Math.min(count, max - min + 1));
        return result;
    }

    /**
     * Loads popup recommendations and ends with an event: 28 after storing a non-empty filtered
     * list in HallInfoManager, and 72 for a non-zero code, an error or nothing left to show. When
     * the activity is finishing or destroyed at response time, no event is sent.
     */
    public void loadPopupRecoms() {
        GameClient.loadPopupRecoms(this.activity, new CustomObserver<TafResponse<GetPopupRecomsRsp>>() {
            @Override
            public void handleResult(final TafResponse<GetPopupRecomsRsp> response) {
                if (response.getCode() != 0) {
                    EventBusUtil.sendEvent(72);
                    LogUtils.tag("HallPresenter").e("getPopupRecoms return %s", new Object[]{response.getCode()});
                } else if (!HallBasePresenter.this.activity.isFinishing() && !HallBasePresenter.this.activity.isDestroyed()) {
                    // Filtering reads preferences and parses JSON, so it runs on the io scheduler
                    // and hands the result back to the main thread.
                    Schedulers.io().scheduleDirect(new Runnable() {
                        public void run() {
                            ArrayList<PopupRecom> recomList = response.getData().getPopupRecoms();
                            final List<PopupRecom> popupRecomList = new ArrayList();
                            LogUtils.tag("HallPresenter").d("getPopupRecoms code %s", new Object[]{response.getCode()});
                            if (recomList != null && !recomList.isEmpty()) {
                                for (PopupRecom recom : recomList) {
                                    String prefKey = "new_recoms_pop_" + recom.recomId;
                                    // The shown time is stored per recommendation id under
                                    // "new_recoms_pop_<id>"; the default 0 means it was never
                                    // shown, and such an item qualifies outright.
                                    long shownTime = PrefUtil.getInstance().getLongWithDefault(prefKey, 0L);
                                    if (shownTime == 0L) {
                                        popupRecomList.add(recom);
                                    } else {
                                        LogUtils.tag("HallPresenter").d("getPopupRecoms extData %s", new Object[]{recom.extData});
                                        // An item shown before qualifies only when its extData
                                        // gives a non-null rule whose display is 0 or for which
                                        // UIUtil.shouldShowToday agrees.
                                        RecomRule rule = GsonUtil.fromJson(recom.extData, RecomRule.class);
                                        if (rule != null && (rule.display == 0 || UIUtil.shouldShowToday(prefKey, rule.display))) {
                                            popupRecomList.add(recom);
                                        }
                                    }
                                }

                                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                    public void run() {
                                        LogUtils.tag("HallPresenter").i("popupRecomList.size = %s", new Object[]{popupRecomList.size()});
                                        if (!popupRecomList.isEmpty()) {
                                            HallInfoManager.getInstance().setPopupRecoms(popupRecomList);
                                            EventBusUtil.sendEvent(28);
                                        } else {
                                            EventBusUtil.sendEvent(72);
                                        }

                                    }
                                });
                            } else {
                                // A null or empty server list also ends with event 72, sent
                                // straight from the io thread.
                                EventBusUtil.sendEvent(72);
                            }

                        }
                    });
                }

            }

            @Override
            public void showError(Throwable e) {
                // A failed request also ends with event 72.
                super.showError(e);
                EventBusUtil.sendEvent(72);
            }
        });
    }

    /**
     * Requests recommended and discover users together; zip waits for both replies and merges them
     * into one HallUserEntity.
     */
    public void loadHallUsers() {
        Observable.zip(GameClient.loadRecomUsers(this.activity), GameClient.loadDiscoverUsers(this.activity), new BiFunction<TafResponse<IndexRecomUsersRsp>, TafResponse<IndexDiscoverUsersRsp>, HallUserEntity>() {
            public HallUserEntity apply(TafResponse<IndexRecomUsersRsp> recomResponse, TafResponse<IndexDiscoverUsersRsp> discoverResponse) throws Exception {
                HallUserEntity hallUserEntity = new HallUserEntity();
                // Each half is used only when its own code is 0; a failed half leaves that field
                // as the new entity holds it, and handleResult still overwrites the stored list
                // with it.
                if (recomResponse.getCode() == 0) {
                    hallUserEntity.firendRecomList = recomResponse.getData().users;
                }

                if (discoverResponse.getCode() == 0) {
                    hallUserEntity.discoverList = discoverResponse.getData().list;
                }

                return hallUserEntity;
            }
        }).subscribe(new CustomObserver<HallUserEntity>() {
            @Override
            public void handleResult(HallUserEntity result) {
                HallBasePresenter.this.discoverList = result.discoverList;
                HallBasePresenter.this.friendRecomList = result.firendRecomList;
            }

            @Override
            public void showError(Throwable e) {
                // If either request errors, zip reports the error and both stored lists stay
                // unchanged.
                super.showError(e);
            }
        });
    }

    /**
     * Updates the shown play count for gameId: it picks bounds, redraws a count outside them, then
     * jitters the count up or down.
     */
    public void updateGamePlayCount(int gameId) {
        // Falls back to the entry under key 0 when gameId has none; with neither, the current
        // bounds stay.
        GamePlayCountEntity countEntity = this.gamePlayConfigs.containsKey(gameId)
                ? this.gamePlayConfigs.get(gameId)
                : (this.gamePlayConfigs.containsKey(0)
                ? this.gamePlayConfigs.get(0)
                : null);
        Integer playCount = this.gamePlayCounts.containsKey(gameId)
                ? this.gamePlayCounts.get(gameId)
                : null;
        // The bounds are fields, so a config applied for one game stays in effect for later games
        // that have none.
        if (null != countEntity) {
            this.maxPlayCount = countEntity.max;
            this.minPlayCount = countEntity.min;
            this.playCountInterval = countEntity.interval;
            this.playCountBase = countEntity.base;
        }

        // A missing count, or one outside min to max, is redrawn as min plus a random value below
        // base: with the defaults, 10000 to 21999.
        if (null == playCount || playCount > this.maxPlayCount || playCount < this.minPlayCount) {
            playCount = (new Random()).nextInt(this.playCountBase) + this.minPlayCount;
        }

        // Jitter of 0 to interval − 1 goes either way by a coin flip. A stored 29800 moved by +400
        // becomes 30200, which the next call finds above 30000 and redraws. base and interval must
        // be positive, since Random.nextInt rejects bounds of zero or less.
        int per = (new Random()).nextInt(this.playCountInterval);
        boolean p = (new Random()).nextInt(2) == 1;
        playCount += p ? per : -per;
        this.gamePlayCounts.put(gameId, playCount);
    }

    /**
     * Sets up the mascot download animation when no step paths exist, then shows the stub and
     * starts an endless loop if nothing is running. The stub is inflated and the click handler
     * wired only while downloadView is still null, so a later setup only refills the paths.
     */
    public void showDownloadAnimation() {
        if (this.downloadSvgaPaths.size() == 0) {
            if (this.svgaParser == null) {
                this.svgaParser = new SVGAParser(this.activity);
            }

            this.downloadSvgaPaths.clear();
            this.downloadSvgaPaths.add("svga-anim/mascor_downlaod_a.svga");
            this.downloadSvgaPaths.add("svga-anim/mascor_downlaod_b.svga");
            this.downloadSvgaPaths.add("svga-anim/mascor_downlaod_c.svga");
            this.downloadSvgaPaths.add("svga-anim/mascor_downlaod_d.svga");
            if (null == this.downloadView) {
                this.downloadViewStub.inflate();
                this.downloadView = this.activity.findViewById(R.id.rl_download);
                this.downloadSvgaView = (SVGAImageView) this.activity.findViewById(R.id.svg_download);
                this.downloadSvgaView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        HallBasePresenter.this.downloadIndex++;
                        // Advances the step and wraps to 0 once it reaches size − 1: with four
                        // paths, taps from step 0 go 1, 2, then back to 0.
                        if (HallBasePresenter.this.downloadIndex >= HallBasePresenter.this.downloadSvgaPaths.size() - 1) {
                            HallBasePresenter.this.downloadIndex = 0;
                        }

                        HallBasePresenter.this.playNextDownloadSvga();
                    }
                });
            }
        }

        // After inflation a ViewStub forwards setVisibility to the inflated view, so the stub
        // stands for the whole download layout.
        if (this.downloadViewStub.getVisibility() == View.GONE) {
            this.downloadViewStub.setVisibility(View.VISIBLE);
        }

        // Loops of -1 play without end.
        if (!this.downloadSvgaView.isAnimating()) {
            this.downloadSvgaView.setLoops(-1);
            this.downloadSvgaView.startAnimation();
        }

    }

    /**
     * Stops the animation but keeps the paths and cached steps, so a later show needs no new
     * setup.
     */
    public void hideDownloadAnimation() {
        if (this.downloadSvgaView != null) {
            this.downloadSvgaView.stopAnimation();
        }

        this.downloadViewStub.setVisibility(View.GONE);
    }

    /**
     * Hides the stub, stops with clearing, then empties the paths and cached steps, so the next
     * showDownloadAnimation or playNextDownloadSvga sets the steps up again; downloadIndex carries
     * over.
     */
    public void resetDownloadAnimation() {
        this.downloadViewStub.setVisibility(View.GONE);
        if (this.downloadSvgaView != null) {
            this.downloadSvgaView.setClearsAfterStop(true);
            this.downloadSvgaView.stopAnimation();
        }

        this.downloadSvgaPaths.clear();
        this.downloadSvgaCache.clear();
    }

    /**
     * Plays the step already loaded into the view. Step 1 plays once and, when finished, advances,
     * slides downloadView by 30 dp and loads the next step; every other step loops with the
     * callback removed. At step 0 downloadView is hidden while the animation keeps running.
     */
    public void playDownloadAnimation() {
        if (this.downloadIndex == 1) {
            this.downloadSvgaView.setLoops(1);
            this.downloadSvgaView.startAnimation();
            this.downloadSvgaView.setCallback(new SVGACallback() {
                public void onPause() {
                }

                public void onStep(int frame, double percentage) {
                }

                // From step 1 this lands on step 2, which then loops until a tap.
                public void onFinished() {
                    HallBasePresenter.this.downloadIndex++;
                    if (HallBasePresenter.this.downloadIndex >= HallBasePresenter.this.downloadSvgaPaths.size() - 1) {
                        HallBasePresenter.this.downloadIndex = 0;
                    }

                    AnimatorUtils.playTranslateAnimation(HallBasePresenter.this.downloadView, ScreenUtil.dp2px(30.0F));
                    HallBasePresenter.this.playNextDownloadSvga();
                }

                public void onRepeat() {
                }
            });
        } else {
            this.downloadSvgaView.setCallback((SVGACallback) null);
            this.downloadSvgaView.setLoops(-1);
            this.downloadSvgaView.startAnimation();
        }

        if (this.downloadIndex == 0) {
            this.downloadView.setVisibility(View.GONE);
        }

    }

    /**
     * A null list is ignored and the existing list stays.
     */
    public void setFriendRecomList(List<UserRecomUser> userList) {
        if (userList != null) {
            this.friendRecomList = userList;
        }

    }

    /**
     * Loads the current step into the view and plays it: it sets the steps up when empty, reuses a
     * cached decode, or decodes the asset and caches it.
     */
    public void playNextDownloadSvga() {
        if (this.downloadSvgaPaths.size() == 0) {
            this.showDownloadAnimation();
        } else if (this.downloadSvgaCache.containsKey(this.downloadIndex)) {
            this.downloadSvgaView.setVideoItem(this.downloadSvgaCache.get(this.downloadIndex));
            this.playDownloadAnimation();
        } else {
            this.svgaParser.decodeFromAssets(this.downloadSvgaPaths.get(this.downloadIndex), new SVGAParser.ParseCompletion() {
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (videoItem != null && HallBasePresenter.this.downloadSvgaView != null) {
                        // A result arriving after the activity is finishing, or after release
                        // nulled the view or activity, is dropped.
                        if (HallBasePresenter.this.activity == null || HallBasePresenter.this.activity.isFinishing()) {
                            return;
                        }

                        // Cached under downloadIndex as it stands when decoding completes.
                        HallBasePresenter.this.downloadSvgaCache.put(HallBasePresenter.this.downloadIndex, videoItem);
                        HallBasePresenter.this.downloadSvgaView.setVideoItem(videoItem);
                        HallBasePresenter.this.playDownloadAnimation();
                    }

                }

                // Decode errors are ignored, and the view keeps its previous step.
                public void onError() {
                }
            });
        }

    }

    /**
     * Loads the hot label once, then plays it on the view in an endless loop that clears its frame
     * when stopped.
     */
    public void playHotLabel(final SVGAImageView svgaImageView) {
        this.loadHotLabel(new Callback<SVGAVideoEntity>() {
            public void onCallback(SVGAVideoEntity svgaVideoEntity) {
                svgaImageView.clearAnimation();
                svgaImageView.setVideoItem(svgaVideoEntity);
                svgaImageView.setLoops(-1);
                svgaImageView.setClearsAfterStop(true);
                svgaImageView.startAnimation();
            }
        });
    }

    /**
     * The new label loops without end; the ribbon plays once and is left alone when already
     * running, so repeated binds do not restart it.
     */
    public void playLabels(final SVGAImageView svgaImageView, final SVGAImageView ribbonImageView) {
        this.loadNewLabel(new Callback<SVGAVideoEntity>() {
            public void onCallback(SVGAVideoEntity svgaVideoEntity) {
                svgaImageView.clearAnimation();
                svgaImageView.setVideoItem(svgaVideoEntity);
                svgaImageView.setLoops(-1);
                svgaImageView.setClearsAfterStop(true);
                svgaImageView.startAnimation();
            }
        });
        this.loadGameRibbon(new Callback<SVGAVideoEntity>() {
            public void onCallback(SVGAVideoEntity svgaVideoEntity) {
                if (!ribbonImageView.isAnimating()) {
                    ribbonImageView.clearAnimation();
                    ribbonImageView.setVideoItem(svgaVideoEntity);
                    ribbonImageView.setLoops(1);
                    ribbonImageView.setClearsAfterStop(true);
                    ribbonImageView.startAnimation();
                }
            }
        });
    }

    /**
     * Decodes the asset on first use and keeps the result, so later calls answer at once. On a
     * decode error the callback is not called, and calls made before the first decode finishes
     * each start their own decode.
     */
    public void loadNewLabel(final Callback<SVGAVideoEntity> callback) {
        if (this.newLabelSvga == null) {
            if (this.svgaParser == null) {
                this.svgaParser = new SVGAParser(this.activity);
            }

            this.svgaParser.decodeFromAssets("svga-anim/new_label.svga", new SVGAParser.ParseCompletion() {
                public void onComplete(SVGAVideoEntity videoItem) {
                    HallBasePresenter.this.newLabelSvga = videoItem;
                    callback.onCallback(HallBasePresenter.this.newLabelSvga);
                }

                public void onError() {
                }
            });
        } else {
            callback.onCallback(this.newLabelSvga);
        }

    }

    /**
     * Same lazy load-and-keep as loadNewLabel, for the ribbon asset.
     */
    public void loadGameRibbon(final Callback<SVGAVideoEntity> callback) {
        if (this.ribbonSvga == null) {
            if (this.svgaParser == null) {
                this.svgaParser = new SVGAParser(this.activity);
            }

            this.svgaParser.decodeFromAssets("svga-anim/game_ribbon.svga", new SVGAParser.ParseCompletion() {
                public void onComplete(SVGAVideoEntity videoItem) {
                    HallBasePresenter.this.ribbonSvga = videoItem;
                    callback.onCallback(HallBasePresenter.this.ribbonSvga);
                }

                public void onError() {
                }
            });
        } else {
            callback.onCallback(this.ribbonSvga);
        }

    }

    /**
     * Same lazy load-and-keep as loadNewLabel, for the hot label asset.
     */
    public void loadHotLabel(final Callback<SVGAVideoEntity> callback) {
        if (this.hotLabelSvga == null) {
            if (this.svgaParser == null) {
                this.svgaParser = new SVGAParser(this.activity);
            }

            this.svgaParser.decodeFromAssets("svga-anim/hot_label.svga", new SVGAParser.ParseCompletion() {
                public void onComplete(SVGAVideoEntity videoItem) {
                    HallBasePresenter.this.hotLabelSvga = videoItem;
                    callback.onCallback(HallBasePresenter.this.hotLabelSvga);
                }

                public void onError() {
                }
            });
        } else {
            callback.onCallback(this.hotLabelSvga);
        }

    }

    /**
     * Shows the per-game icon animation for svgaPath on a view that may be recycled. The plain tag
     * holds the path last requested for the view and tag_second holds the path whose animation the
     * view already has; a callback applies a loaded entity only while its path still equals the
     * plain tag.
     */
    public void updateGameIconAnimal(final int gameId, final String svgaPath, final SVGAImageView svgaImageView) {
        // An empty path stops, hides and clears both tags, so the next non-empty path loads
        // afresh.
        if (TextUtils.isEmpty(svgaPath)) {
            if (svgaImageView.isAnimating()) {
                svgaImageView.setClearsAfterStop(true);
                svgaImageView.stopAnimation();
            }

            svgaImageView.setVisibility(View.GONE);
            svgaImageView.setTag(R.id.tag_second, null);
            svgaImageView.setTag(null);
        } else {
            LogUtils.tag("HallPresenter")
                    .d("startGameIconAnimal gameId %s startAnimal svgaPath %s",
                            new Object[]{gameId, svgaPath});
            svgaImageView.setTag(svgaPath);
            String prevPath = (String) svgaImageView.getTag(R.id.tag_second);
            // The same path is already loaded into this view, so it only shows it and resumes
            // animating.
            if (prevPath != null && prevPath.equals(svgaPath)) {
                svgaImageView.setVisibility(View.VISIBLE);
                if (!svgaImageView.isAnimating()) {
                    svgaImageView.startAnimation();
                }

            } else {
                // Stays hidden until the matching entity arrives. Example: a view bound to game
                // A's path a and rebound to game B's path b before a finishes holds tag b when a's
                // callback runs, so a is not applied.
                svgaImageView.setVisibility(View.GONE);
                this.loadSvgaEntity(gameId, svgaPath, new Callback<SvgaEntity>() {
                    public void onCallback(SvgaEntity svgaEntity) {
                        if (svgaEntity != null) {
                            LogUtils.tag("HallPresenter")
                                    .d("startGameIconAnimal onCallback gameId %s startAnimal svgaPath %s mSVGAImageView %s",
                                            new Object[]{gameId, svgaPath, svgaImageView.getTag()});
                            if (TextUtils.equals(svgaEntity.svgPath, (String) svgaImageView.getTag())) {
                                svgaImageView.setVisibility(View.VISIBLE);
                                svgaImageView.clearAnimation();
                                svgaImageView.setVideoItem(svgaEntity.svgaVideoEntity);
                                svgaImageView.setLoops(-1);
                                svgaImageView.setClearsAfterStop(true);
                                svgaImageView.startAnimation();
                                // Records the loaded path, so later binds with the same path skip
                                // loading.
                                svgaImageView.setTag(R.id.tag_second, svgaPath);
                            }
                        }

                    }
                });
            }
        }
    }

    /**
     * Looks up the game's animation in svgaEntities, which is keyed by game id only, and starts a
     * network parse when there is no entry or the running one has gone stale. A finished entry is
     * handed back whatever svgaPath is passed, so callers compare its svgPath themselves.
     */
    private void loadSvgaEntity(final int gameId, final String svgaPath,
                                final Callback<SvgaEntity> callback) {
        int index = this.svgaEntities.indexOfKey(gameId);
        boolean downloadTimeout = false;
        SvgaEntity svgaEntity = null;
        SvgaEntity downloadingEntity;
        if (index > -1) {
            downloadingEntity = this.svgaEntities.get(gameId);
            // a download running longer than five minutes is treated as stale and restarted
            if (downloadingEntity.isDownloading &&
                    (System.currentTimeMillis() - downloadingEntity.startDownloadTime) / 60000L > 5L) {
                // Whole elapsed minutes are compared, so 5 minutes 59 seconds counts as 5 and
                // still waits, while 6 minutes counts as stale.
                downloadTimeout = true;
            }

            // A fresh download is in progress: no callback now, and the flag makes its completion
            // also send event 51.
            if (downloadingEntity.isDownloading && !downloadTimeout) {
                downloadingEntity.isNeedRefreshUI = true;
                return;
            }

            // Either not downloading or stale; kept so a stale entry can be restarted in place.
            svgaEntity = downloadingEntity;
        }

        // An existing entry that is not downloading goes back to the caller at once.
        if (index >= 0 && !downloadTimeout) {
            callback.onCallback(this.svgaEntities.get(gameId));
        } else {
            try {
                // A stale entry is reused with a new start time and the new path; otherwise a
                // downloading entry is stored before the parse begins, so later calls for the same
                // game wait instead of starting another.
                if (svgaEntity != null) {
                    svgaEntity.startDownloadTime = System.currentTimeMillis();
                    svgaEntity.svgPath = svgaPath;
                } else {
                    downloadingEntity = this.createDownloadingEntity(svgaPath);
                    this.svgaEntities.put(gameId, downloadingEntity);
                }

                if (this.svgaParser == null) {
                    this.svgaParser = new SVGAParser(this.activity);
                }

                // If the URL cannot be built the catch only logs, and the entry just stored stays
                // marked downloading until it counts as stale.
                this.svgaParser.parse(new URL(svgaPath), new SVGAParser.ParseCompletion() {
                    public void onComplete(SVGAVideoEntity videoItem) {
                        // A null video leaves the entry downloading until it goes stale.
                        if (videoItem != null) {
                            SvgaEntity cacheEntity;
                            // Rebuilds the entry if it was removed in the meantime, for example by
                            // release or by a failed parse for the same game.
                            if (HallBasePresenter.this.svgaEntities.indexOfKey(gameId) <= -1) {
                                cacheEntity = new SvgaEntity();
                            } else {
                                cacheEntity = HallBasePresenter.this.svgaEntities.get(gameId);
                            }

                            cacheEntity.svgaVideoEntity = videoItem;
                            cacheEntity.svgPath = svgaPath;
                            cacheEntity.isDownloading = false;
                            cacheEntity.startDownloadTime = 0L;
                            // The refresh flag is read and reset before the callback, so only
                            // calls that arrived during the download trigger event 51.
                            boolean isNeedRefreshUI = cacheEntity.isNeedRefreshUI;
                            cacheEntity.isNeedRefreshUI = false;
                            HallBasePresenter.this.svgaEntities.put(gameId, cacheEntity);
                            callback.onCallback(cacheEntity);
                            if (isNeedRefreshUI) {
                                EventBusUtil.sendEvent(51);
                            }
                        }

                    }

                    // Removing the entry lets the next call start a new download at once.
                    public void onError() {
                        if (HallBasePresenter.this.svgaEntities.indexOfKey(gameId) > -1) {
                            HallBasePresenter.this.svgaEntities.remove(gameId);
                        }

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Entry placed in the cache while a parse runs; its start time drives the staleness check.
     */
    private SvgaEntity createDownloadingEntity(String svgaPath) {
        SvgaEntity downloadingEntity = new SvgaEntity();
        downloadingEntity.isDownloading = true;
        downloadingEntity.startDownloadTime = System.currentTimeMillis();
        downloadingEntity.svgPath = svgaPath;
        return downloadingEntity;
    }

    /**
     * Only a visible view is stopped with clearing and hidden; a hidden one is left as it is.
     */
    public void stopAndHideSvga(SVGAImageView svgaImageView) {
        if (svgaImageView.getVisibility() == View.VISIBLE) {
            svgaImageView.stopAnimation(true);
            svgaImageView.setVisibility(View.GONE);
        }

    }

    /**
     * Starts a match with no team id and normalMode false.
     */
    public void startMatch(Game game) {
        this.startMatchWithTag(game, "");
    }

    public void startMatchWithTag(Game game, String tag) {
        this.startMatchWithFlag(game, tag, false);
    }

    /**
     * When the current flow belongs to the same game and is neither cancelled nor finished,
     * nothing happens. Otherwise the old flow is marked cancelled, and a new one is configured
     * with the team id when non-empty, the competition id and the launch source, and then started.
     */
    public void startMatchWithSource(Game game, String tag, int competitionId, boolean normalMode) {
        if (this.matchGameFlow == null || this.matchGameFlow.getGame().gameId != game.gameId || this.matchGameFlow.isCancelled() || this.matchGameFlow.isFinished()) {
            if (this.matchGameFlow != null) {
                this.matchGameFlow.markCancelled();
            }

            this.matchGameFlow = new MatchGameFlow(this.activity, game);
            if (!TextUtils.isEmpty(tag)) {
                this.matchGameFlow.setTeamMatchId(tag);
            }

            this.matchGameFlow.setIndieMode("1");
            this.matchGameFlow.setLaunchSource(GameContext.Source.GAMECENTER.desc);
            this.matchGameFlow.setCompetitionId(competitionId);
            this.matchGameFlow.startMatchFlow(normalMode);
        }
    }

    /**
     * Same as startMatchWithSource but without a competition id, and a repeated request for the
     * active game shows the live room dialog when recording is enabled.
     */
    public void startMatchWithFlag(Game game, String tag, boolean normalMode) {
        if (this.matchGameFlow == null || this.matchGameFlow.getGame().gameId != game.gameId || this.matchGameFlow.isCancelled() || this.matchGameFlow.isFinished()) {
            if (this.matchGameFlow != null) {
                this.matchGameFlow.markCancelled();
            }

            this.matchGameFlow = new MatchGameFlow(this.activity, game);
            if (!TextUtils.isEmpty(tag)) {
                this.matchGameFlow.setTeamMatchId(tag);
            }

            this.matchGameFlow.setIndieMode("1");
            this.matchGameFlow.setLaunchSource(GameContext.Source.GAMECENTER.desc);
            this.matchGameFlow.startMatchFlow(normalMode);
        } else if (LivingRoomManager.getInstance().isRecordingEnabled()) {
            this.matchGameFlow.showLiveRoomDialog();
        }

    }

    /**
     * Builds a flow with auto start turned off and successListener attached, and sets no team id;
     * a request for the still-active game only shows the live room dialog when recording is
     * enabled.
     */
    public void startMatchWithListener(Game game, boolean normalMode, MatchGameFlow.OnDownloadSuccessListener successListener) {
        if (this.matchGameFlow != null && this.matchGameFlow.getGame().gameId == game.gameId && !this.matchGameFlow.isCancelled() && !this.matchGameFlow.isFinished()) {
            if (LivingRoomManager.getInstance().isRecordingEnabled()) {
                this.matchGameFlow.showLiveRoomDialog();
            }
        } else {
            if (this.matchGameFlow != null) {
                this.matchGameFlow.markCancelled();
            }

            this.matchGameFlow = new MatchGameFlow(this.activity, game);
            this.matchGameFlow.setIndieMode("1");
            this.matchGameFlow.setAutoStart(false);
            this.matchGameFlow.setLaunchSource(GameContext.Source.GAMECENTER.desc);
            this.matchGameFlow.setSuccessListener(successListener);
            this.matchGameFlow.startMatchFlow(normalMode);
        }
    }

    /**
     * Ends this instance's use: it disposes subscriptions, empties collections and nulls the
     * views, parser, flow, fragment and activity. Methods that use activity cannot run after this.
     */
    public void release() {
        if (this.recomDisposable != null && !this.recomDisposable.isDisposed()) {
            this.recomDisposable.dispose();
        }

        if (this.friendsDisposable != null && !this.friendsDisposable.isDisposed()) {
            this.friendsDisposable.dispose();
        }

        this.reportedKeys.clear();
        this.svgaEntities.clear();
        this.downloadSvgaCache.clear();
        this.downloadSvgaPaths.clear();
        this.commonRecomCache.clear();
        this.friendList.clear();
        // adapters may be the list passed to initDelegateAdapter, so the caller's list empties
        // too.
        this.adapters.clear();
        // These lists come from responses or setFriendRecomList and are emptied in place, so
        // whatever else holds them sees them empty.
        if (null != this.friendRecomList) {
            this.friendRecomList.clear();
        }

        if (null != this.discoverList) {
            this.discoverList.clear();
        }

        this.svgaEntities.clear();
        this.ribbonSvga = null;
        this.newLabelSvga = null;
        this.hotLabelSvga = null;
        this.downloadSvgaView = null;
        this.matchGameFlow = null;
        this.svgaParser = null;
        this.fragment = null;
        this.activity = null;
        RxUtils.dispose(this.hallDisposable);
    }

    /**
     * The default only logs: no guide is shown and gameConsumer is not called.
     */
    public void showHallGuide(int style, Consumer<Game> gameConsumer) {
        LogUtils.d("com into showHallGuide");
    }

    /**
     * This hook and those below do nothing or return null or false by default, so callers using
     * this class as it is must accept a null adapter or title list.
     */
    public void onLoadingChanged(boolean isLoading, LoadingTip loadingTip, Runnable callback) {
    }

    public HallAdapter createEmptyAdapter() {
        return null;
    }

    public void onGameTypeChanged(int position) {
    }

    public void onGameListLoaded(List<GameModule> modules) {
    }

    public HallAdapter<HallBannerEntity> createBannerAdapter(boolean buttonEnabled) {
        return null;
    }

    public List<String> getGameTitles(RecyclerView recyclerView) {
        return null;
    }

    public boolean onGameClicked(int gameId, String source) {
        return false;
    }

    public void onGameSelected(Game game) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRecommendLoaded(RecommendListRsp rsp) {
    }

    public void onGameStatusChanged(int gameId, String source, int gameType, boolean idleGame) {
    }

    public void onGameInviteChanged(int gameId, String source, boolean idleGame) {
    }

    public int getItemWidth() {
        return this.itemWidth;
    }

    public int getItemHeight() {
        return this.itemHeight;
    }

    /**
     * Restores full size and opacity on every attached child, undoing scaleChildrenOnScroll.
     */
    protected void resetChildTransform(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        for (int i = 0; i < layoutManager.getChildCount(); ++i) {
            View child = layoutManager.getChildAt(i);
            child.setScaleX(1.0F);
            child.setScaleY(1.0F);
            child.setAlpha(1.0F);
        }

    }

    /**
     * Children whose decorated top is below the list's top edge stay at full size; the rest are
     * scaled and faded by the share of their height still visible.
     */
    protected void scaleChildrenOnScroll(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        for (int i = 0; i < layoutManager.getChildCount(); ++i) {
            View child = layoutManager.getChildAt(i);
            float top = (float) layoutManager.getDecoratedTop(child);
            if (top > 0.0F) {
                child.setScaleX(1.0F);
                child.setScaleY(1.0F);
                child.setAlpha(1.0F);
            } else {
                // children scrolled past the top shrink and fade down to 0.75
                float bottom = (float) layoutManager.getDecoratedBottom(child);
                // Example: top −50 and bottom 150 give 150 / 200 × 0.25 + 0.75 = 0.9375, and a top
                // of exactly 0 gives 1.
                float scale = bottom / (bottom - top) * 0.25F + 0.75F;
                child.setScaleX(scale);
                child.setScaleY(scale);
                child.setAlpha(scale);
            }
        }

    }
}
