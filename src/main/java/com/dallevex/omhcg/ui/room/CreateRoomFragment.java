/*
 * Builds the create-room screen: a RecyclerView of chat modes, games and, when creating, the
 * user's current room info, under a title bar whose look depends on the entry mode. initViews
 * reads the entry mode, styles the toolbar, picks a three-column grid or a vertical list from the
 * orientation, and then calls initData. initData fills the shared itemList from the cached
 * living_room_config setting. When that yields nothing it fetches the same config from the server,
 * and for FROM_CREATE it also fetches room info that goes to index 0. Each finished step pushes
 * the whole itemList to the adapter with replaceItems.
 */
package com.dallevex.omhcg.ui.room;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.dallevex.niko.broadcast.livesetting.LiveConfigProperties;
import com.dallevex.niko.broadcast.livesetting.LiveSettingApi;
import com.dallevex.niko.common.event.StartLiveEvent;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GameModule;
import com.dallevex.omhcg.hcg.LiveRoomModeTypeConfig;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.LivingRoomConfig;
import com.dallevex.omhcg.hcg.RoomConfig;
import com.dallevex.omhcg.manager.HallInfoManager;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.pokogame.R;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.StatusBarUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateRoomFragment extends BaseFragment {

    public static String TAG = "CreateRoomFragment";

    /**
     * Default entry mode, also used when the arguments bundle holds no value.
     */
    public static final int FROM_CREATE = 0;
    /**
     * 在语音房内部点击 + 号查看更多游戏，返回到语音房内逻辑不一样
     */
    public static final int FROM_LIVING_ROOM = 1;
    /**
     * 创建房间筛选
     */
    public static final int FROM_FILTER = 2;

    /**
     * Section markers stored in itemList as plain strings, ahead of the chat mode items and the
     * game items.
     */
    public static final String TYPE_CHAT = "chat";
    public static final String TYPE_GAME = "game";

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.loadingTip)
    LoadingTip loadingTip;
    @Bind(com.dallevex.omhcg.R.id.toolbar_iv_left)
    ImageView toolbar_iv_left;
    @Bind(com.dallevex.omhcg.R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(com.dallevex.omhcg.R.id.title_bar)
    View title_bar;

    private CreateRoomAdapter adapter;
    /**
     * Room info from the room-info request, kept so the config callback can put it at the head of
     * the list if that response arrived first.
     */
    private LiveRoomRsp liveRoomRsp;
    /**
     * Orientation captured once in initViews; it picks the layout manager and, through isPortrait,
     * how setLivingRoomData lays out items.
     */
    private int orientation;
    /**
     * Games resolved from the configured IDs; the list is cleared only when a new non-empty ID
     * list arrives.
     */
    private List<Game> gameList = new ArrayList<>();
    private List<LiveRoomModeTypeConfig> modeTypeConfigs;
    private OnChooseResultListener listener;
    /**
     * Entry mode. initViews overwrites it from the arguments whenever they exist, so a setFrom
     * call made before initViews is replaced there.
     */
    private int from = FROM_CREATE;

    /**
     * Mixed list handed to the adapter: marker strings, mode configs or their sub-types, games or
     * one GameModule, and possibly a LiveRoomRsp at index 0.
     */
    private List<Object> itemList = new ArrayList<>();

    /**
     * Stores the entry mode under the "from" key that initViews reads back.
     */
    public static CreateRoomFragment newInstance(int from) {
        CreateRoomFragment fragment = new CreateRoomFragment();
        Bundle args = new Bundle();
        args.putInt("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    @Override
    protected void initViews() {
        // Registers for StartLiveEvent here, and onDestroyView unregisters, so the two calls must
        // stay paired across view recreation.
        EventBusManager.register(this);
        if (getArguments() != null) {
            from = getArguments().getInt("from", FROM_CREATE);
        }
        // Pushes the title bar down by the status-bar height so it sits below the status bar.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) title_bar.getLayoutParams();
        params.topMargin = StatusBarUtil.getStatusBarHeight(BaseApp.getAppContext());
        title_bar.setLayoutParams(params);
        toolbar_iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside a living room the host is told through onBack instead of the activity
                // being finished; with no listener the click does nothing.
                if (from == FROM_LIVING_ROOM) {
                    if (listener != null) {
                        listener.onBack();
                    }
                } else if (null != getActivity()) {
                    getActivity().finish();
                }
            }
        });
        // Filter and living-room modes both use the filter title. Only the living-room mode sets
        // its own background color on the root view and the title bar, plus a white title and a
        // white back icon.
        if (from == FROM_FILTER) {
            toolbar_title.setText(com.dallevex.omhcg.R.string.title_filter);
        } else if (from == FROM_LIVING_ROOM) {
            toolbar_title.setText(com.dallevex.omhcg.R.string.title_filter);
            getView().setBackgroundColor(Color.parseColor("#E0000000"));
            title_bar.setBackgroundColor(Color.parseColor("#E0000000"));
            toolbar_title.setTextColor(ResourceUtils.getColor(com.dallevex.omhcg.R.color.white));
            toolbar_iv_left.setImageResource(com.dallevex.omhcg.R.drawable.ic_white_return);
        } else {
            toolbar_iv_left.setImageResource(com.dallevex.omhcg.R.drawable.ic_return);
            toolbar_title.setText(com.dallevex.omhcg.R.string.title_create_room);
        }
        if (from == FROM_FILTER) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SHOW_SELECTROOM_INDEX);
        } else if (from == FROM_LIVING_ROOM) {
            // The "from" attribute is 2 for a living room and 1 for a plain create; the filter
            // mode sends a separate event.
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SHOW_CREATEROOM, "from", "2");
        } else {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SHOW_CREATEROOM, "from", "1");
        }
        orientation = getResources().getConfiguration().orientation;
        // The adapter gets the listener held at this moment; a listener set on the fragment
        // afterwards never reaches it.
        adapter = new CreateRoomAdapter(from);
        adapter.setOnChooseResultListener(listener);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // With three columns, seven single-cell tiles take three rows (3+3+1), while each
            // full-row item starts a row of its own.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // view types 2 and 3 take a single grid cell, everything else the full row
                    if (adapter.getItemViewType(position) == 2
                            || adapter.getItemViewType(position) == 3) {
                        return 1;
                    } else {
                        return 3;
                    }
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            // Each item gets a 16 dp top gap in the grid and a 12 dp gap in the list.
            final int offset = ScreenUtil.dpToPx(16);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = offset;
                }
            });
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            final int offset = ScreenUtil.dpToPx(12);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = offset;
                }
            });
        }
        recyclerView.setAdapter(adapter);
        // initData must run after the adapter is attached, because its callbacks call replaceItems
        // on it.
        initData();
    }

    @Override
    protected int getLayoutId() {
        return com.dallevex.omhcg.R.layout.fragment_create_room;
    }

    @Override
    protected boolean needEventBus() {
        // This fragment registers itself in initViews and unregisters in onDestroyView.
        return false;
    }

    public boolean isPortrait() {
        return orientation != Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public boolean isBackInterceptEnabled() {
        // Runs on back: in living-room mode it notifies the listener, and it returns false in
        // every mode.
        if (from == FROM_LIVING_ROOM && listener != null) {
            listener.onBack();
        }
        return false;
    }

    /**
     * Appends to itemList without clearing it, because initData clears it first. Nothing is added
     * unless the config has a room config with at least one game ID. The chat marker is added
     * whenever mode types are non-empty, even if no entry matches below. The game section needs at
     * least one ID that HallInfoManager resolves.
     */
    private void setLivingRoomData(LivingRoomConfig config) {
        if (config != null) {
            LogUtils.tag(TAG).d("setLivingRoomData config is not null");
            RoomConfig roomConfig = config.getRoomConfig();
            if (roomConfig != null) {
                List<Integer> gameIds = roomConfig.getGameIds();
                modeTypeConfigs = roomConfig.getModeTypes();
                if (gameIds != null && gameIds.size() > 0) {
                    gameList.clear();
                    // IDs unknown to HallInfoManager are skipped, so three IDs with one unknown
                    // give two games.
                    for (Integer gameId : gameIds) {
                        Game game = HallInfoManager.getInstance().getGame(gameId);
                        if (game != null) {
                            gameList.add(game);
                        }
                    }
                    if (modeTypeConfigs != null && modeTypeConfigs.size() > 0) {
                        LogUtils.tag(TAG).d("setLivingRoomData modeTypeConfigList size %s", modeTypeConfigs.size());

                        itemList.add(TYPE_CHAT);
                        // Only the first config with modeType 1 and non-null subTypes is used.
                        // When isPortrait() is true it goes in as one item; otherwise each
                        // sub-type becomes its own item.
                        for (LiveRoomModeTypeConfig item : modeTypeConfigs) {
                            if (item.modeType == 1 && item.subTypes != null) {
                                if (isPortrait()) {
                                    itemList.add(item);
                                } else {
                                    itemList.addAll(item.subTypes);
                                }
                                break;
                            }
                        }
                    }
                    LogUtils.tag(TAG).d("setLivingRoomData gameList size %s", gameList.size());
                    if (gameList != null && gameList.size() > 0) {
                        itemList.add(TYPE_GAME);
                        // Games follow the same split. When isPortrait() is true the adapter holds
                        // the games and one GameModule item stands for all of them; otherwise each
                        // game is its own item.
                        if (isPortrait()) {
                            adapter.setGames(gameList);
                            itemList.add(new com.dallevex.omhcg.hcg.GameModule());
                        } else {
                            itemList.addAll(gameList);
                        }
                    }
                }
            }
        }
    }

    public void initData() {
        loadingTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        // Clearing here keeps repeated initData calls from stacking sections, since
        // setLivingRoomData only appends.
        itemList.clear();
        HallInfoManager.getInstance().cacheGames();
        // Tries the locally cached server setting first. A parse failure is caught and printed, so
        // the server fetch below still runs if nothing was added.
        String value = ServerGlobalSettingManager.getInstance().getSetting("living_room_config");
        LogUtils.tag(TAG).d("initData");
        if (!StringUtil.isEmpty(value)) {
            LogUtils.tag(TAG).d("initData value is not null");
            try {
                setLivingRoomData((LivingRoomConfig) GsonUtil.fromJson(value, new TypeToken<LivingRoomConfig>() {
                }.getType()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Only when the cached setting produced no items is the settings cache refreshed and the
        // config requested from the server.
        if (itemList.isEmpty()) {
            ServerGlobalSettingManager.getInstance().refreshIfExpired();
            addDisposable(AudioRoomApi.getLivingRoomConfig().subscribe(new Consumer<LivingRoomConfig>() {
                @Override
                public void accept(LivingRoomConfig livingRoomConfig) throws Exception {
                    LogUtils.tag(TAG).d("getLivingRoomConfig ");
                    setLivingRoomData(livingRoomConfig);
                    // The room-info request may have finished first and already put liveRoomRsp at
                    // index 0; the contains check stops a second copy. Nothing is prepended to an
                    // otherwise empty list.
                    if (itemList.size() > 0 && liveRoomRsp != null && !itemList.contains(liveRoomRsp)) {
                        itemList.add(0, liveRoomRsp);
                    }
                    LogUtils.tag(TAG).d("getLivingRoomConfig itemSize %s", itemList.size());
                    adapter.replaceItems(itemList);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtils.tag(TAG).d("initData mThrowable");
                }
            }));
        }

        // Only a plain create fetches the user's room info. Both outcomes push itemList and end
        // the loading state, so in this mode this request decides when loading stops.
        if (from == FROM_CREATE) {
            addDisposable(LiveSettingApi.getLiveRoomInfo().subscribe(new Consumer<TafResponse<LiveRoomRsp>>() {
                @Override
                public void accept(TafResponse<LiveRoomRsp> rsp) throws Exception {
                    if (rsp.isSuccess() && rsp.getData() != null) {
                        // Stores the returned lcid only when the stored one is zero or negative.
                        if (LiveConfigProperties.getRoomLcidData().lcid <= 0) {
                            LiveConfigProperties.setRoomLcid(rsp.getData().sLcidText, rsp.getData().iLcid);
                        }
                        liveRoomRsp = rsp.getData();
                    }
                    if (liveRoomRsp != null) {
                        // Prepended even if the config list is still empty; the config callback
                        // then skips adding it again.
                        itemList.add(0, liveRoomRsp);
                    }
                    adapter.replaceItems(itemList);
                    loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    adapter.replaceItems(itemList);
                    loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                }
            }));
        } else {
            // Other modes show whatever the cached setting produced. An empty list leaves the
            // adapter untouched, and loading ends even while the server fetch above is still
            // running.
            if (itemList.size() > 0) {
                adapter.replaceItems(itemList);
            }
            loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
        }
    }

    /**
     * Used by the back button and back handling; it reaches the adapter only if it is set before
     * initViews.
     */
    public void setOnChooseResultListener(OnChooseResultListener listener) {
        this.listener = listener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StartLiveEvent event) {
        // Starting a live session closes the hosting activity unless it is already finishing.
        LogUtils.d("start living");
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        EventBusManager.unregister(this);
        super.onDestroyView();
    }


    /**
     * Stops the back-button and back-press paths from calling the listener; the adapter got its
     * own reference in initViews and is not updated here.
     */
    public void clearListener() {
        this.listener = null;
    }
}
