/*
 * Shows a paged game-platform ranking with the current user's own rank in a fixed header row.
 * initViewsAndEvents reads the rank type, sets up a vertical list with a load-more footer and
 * requests the first page. Later pages are requested by onLoadMore through loadRankPage, which
 * appends rows, moves startRank past the last rank received and switches between the list and the
 * empty-state view. The shared loading flag stops a second request from starting while one is in
 * flight. The nested adapter reads rankList directly, so every change to it is followed by
 * notifyDataSetChanged.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.GetLiveRoomGamePlatformRankRsp;
import com.dallevex.omhcg.hcg.LiveRoomGamePlatformRankData;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;
import com.dallevex.omhcg.view.recyclerview.LoadMoreFooterView;
import com.dallevex.omhcg.view.recyclerview.OnLoadMoreListener;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LivingRoomGamePlatformRankFragment extends BaseFragment implements OnLoadMoreListener {
    @Bind(com.dallevex.pokogame.R.id.recyclerView)
    IRecyclerView recyclerView;
    @Bind(R.id.tv_empty_rank)
    View tvEmptyRank;

    @Bind(R.id.tv_rank)
    TextView tvRank;
    @Bind(R.id.avatar)
    NikoAvatarView mAvatarView;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.view_bg)
    View viewBg;

    /**
     * Rank category sent with every request; stays 1 when no argument is given.
     */
    private int rankType = 1;
    /**
     * Rank of the first row to request next; 1 marks the first page, which replaces the list and
     * refreshes the user's own row.
     */
    private int startRank = 1;
    private PlatformRankAdapter adapter;
    /**
     * True while a request is outstanding; onLoadMore ignores triggers until the success or error
     * handler clears it.
     */
    private boolean loading;

    /**
     * Backing data for the adapter; only a first page clears it, later pages append.
     */
    private List<LiveRoomGamePlatformRankData> rankList = new ArrayList<>();
    /**
     * Holds the most recent request's subscription; each loadRankPage call overwrites it.
     */
    private Disposable disposable;

    /**
     * The rank type goes into the arguments so it is still available when the fragment is
     * recreated by the system.
     */
    public static LivingRoomGamePlatformRankFragment newInstance(int rankType) {
        LivingRoomGamePlatformRankFragment fragment = new LivingRoomGamePlatformRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rankType", rankType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        if (getArguments() != null) {
            rankType = getArguments().getInt("rankType", 1);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Load-more is enabled and the listener set before the first request so reaching the
        // list's end can call onLoadMore.
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(this);
        adapter = new PlatformRankAdapter();
        recyclerView.setAdapter(adapter);
        loadRankPage();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the latest request's subscription through RxUtils when the fragment detaches.
        RxUtils.dispose(disposable);
    }

    public void loadRankPage() {
        // Set before subscribing so a load-more trigger during the request is ignored.
        loading = true;
        disposable = AudioRoomApi.getLiveRoomGamePlatformRank2(rankType, startRank)
                .subscribe(new Consumer<TafResponse<GetLiveRoomGamePlatformRankRsp>>() {
                    @Override
                    public void accept(TafResponse<GetLiveRoomGamePlatformRankRsp> response) throws Exception {
                        LogUtils.d("getLiveRoomGamePlatformRank code %s rankType %s startRank %s", response.getCode(), rankType, startRank);
                        if (response.isSuccess()) {
                            // A successful response with no data or no list leaves rankList and
                            // startRank unchanged; only the empty-state check below runs.
                            if (response.getData() != null && response.getData().rankList != null) {
                                LogUtils.d("getLiveRoomGamePlatformRank listSize %s", response.getData().rankList.size());
                                // On the first page the list is replaced rather than appended, and
                                // the header row is filled from myRankData only here.
                                if (startRank == 1) {
                                    rankList.clear();
                                    rankList.addAll(response.getData().rankList);
                                    showMyRank(response.getData().myRankData);
                                } else {
                                    rankList.addAll(response.getData().rankList);
                                }

                                // An empty page means the ranking is exhausted, so the footer
                                // shows the end and load-more is switched off.
                                if (response.getData().rankList.isEmpty()) {
                                    recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                                    recyclerView.setLoadMoreEnabled(false);
                                } else {
                                    // The last row's rank, narrowed to int, sets the next start.
                                    // Example: startRank 1 and a page ending at rank 20 gives
                                    // startRank 21; if a page asked from 21 ends at 21, the list
                                    // is treated as finished.
                                    int lastRank = (int) response.getData().rankList.get(response.getData().rankList.size() - 1).rank;
                                    if (lastRank == startRank) {
                                        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                                        recyclerView.setLoadMoreEnabled(false);
                                    } else {
                                        startRank = lastRank + 1;
                                        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                                    }
                                }

                                // Called after every change to rankList so the adapter's count and
                                // rows match it.
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // On an error code the code is shown in a toast and the footer is
                            // hidden; startRank is untouched, so the next load-more asks for the
                            // same page.
                            ToastUtil.showToast("Error:" + response.getCode());
                            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                        }

                        // Runs for failures as well, so a first page that fails leaves the empty
                        // view shown and the list hidden.
                        if (rankList.isEmpty()) {
                            tvEmptyRank.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            tvEmptyRank.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        // Cleared last so onLoadMore can start the next request only after this
                        // response is fully applied.
                        loading = false;
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // When the request errors, only the flag and footer are reset; startRank
                        // is unchanged, so the same page is retried on the next load-more.
                        loading = false;
                        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    }
                });
    }

    /**
     * Fills the fixed header row with the user's own entry; a null entry leaves the row as it was.
     */
    private void showMyRank(LiveRoomGamePlatformRankData data) {
        if (data != null) {
            viewBg.setBackgroundResource(R.drawable.my_rank_bg);
            // The border colour changes when sex is 2 and is used only when there is no face
            // frame.
            String sexColor = "#36A8FA";
            if (data.sex == 2) {
                sexColor = "#FF5B87";
            }
            // A non-empty face frame is drawn as a widget over a plain avatar; otherwise the
            // avatar gets the coloured border and the widget is cleared with resource 0.
            if (!StringUtil.isEmpty(data.faceFrame)) {
                mAvatarView.setAvatarUrl(data.avatarUrl);
                mAvatarView.setWidgetUrl(data.faceFrame);
            } else {
                mAvatarView.setAvatarUrlWithBorderColor(data.avatarUrl, sexColor);
                mAvatarView.setWidgetResId(0);
            }
            tvName.setText(data.nickName);
            tvScore.setText(String.valueOf(data.score));

            // Text and background are reset first so only the branch below decides what the rank
            // view shows.
            tvRank.setText("");
            tvRank.setBackgroundResource(0);
            tvRank.setTextColor(Color.WHITE);
            tvName.setTextColor(Color.WHITE);
            // Ranks 1 to 3 show rank images with no text, 0 shows the none_rank string, and other
            // ranks are formatted into desc_rank_th, so rank 7 passes "7" into that string.
            if (data.rank == 1) {
                tvRank.setBackgroundResource(R.drawable.ic_game_rank1);
            } else if (data.rank == 2) {
                tvRank.setBackgroundResource(R.drawable.ic_game_rank2);
            } else if (data.rank == 3) {
                tvRank.setBackgroundResource(R.drawable.ic_game_rank3);
            } else if (data.rank == 0) {
                tvRank.setText(R.string.none_rank);
            } else {
                tvRank.setText(String.format(getString(R.string.desc_rank_th), String.valueOf(data.rank)));
            }
        }
    }

    @Override
    public void onLoadMore(View view) {
        // Skipped while a request is in flight, so repeated footer triggers cannot send
        // overlapping requests for the same startRank.
        if (!loading) {
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            loadRankPage();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frament_game_platform_rank;
    }

    /**
     * No events, presenter, loading view or network callbacks are used by this fragment; these
     * overrides do nothing or return null or false.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(int netMobile) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Adapter over the fragment's rankList with a single row type, inflated from
     * item_game_platform_rank.
     */
    class PlatformRankAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItemView((RecyclerViewHolder) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @NonNull
        public RecyclerViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the root's layout_* attributes from the item layout
            // are not applied.
            return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_platform_rank, null, false));
        }

        public void bindItemView(@NonNull RecyclerViewHolder holder, int position) {
            LiveRoomGamePlatformRankData data = rankList.get(position);
            // Even positions get the striped background and odd ones clear it; both branches are
            // needed because a recycled row keeps its previous background.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundResource(R.drawable.bg_game_rand);
            } else {
                holder.itemView.setBackgroundResource(0);
            }

            // Same avatar rule as the header row: the border colour is used only when there is no
            // face frame.
            String sexColor = "#36A8FA";
            if (data.sex == 2) {
                sexColor = "#FF5B87";
            }
            NikoAvatarView view = (NikoAvatarView) holder.getView(R.id.avatar);
            if (!StringUtil.isEmpty(data.faceFrame)) {
                view.setAvatarUrl(data.avatarUrl);
                view.setWidgetUrl(data.faceFrame);
            } else {
                view.setAvatarUrlWithBorderColor(data.avatarUrl, sexColor);
                view.setWidgetResId(0);
            }
            holder.getTextView(R.id.tv_name).setText(data.nickName);
            holder.getTextView(R.id.tv_score).setText(String.valueOf(data.score));

            // Reset before choosing, since a recycled row may still carry a top-three image or old
            // rank text.
            holder.getTextView(R.id.tv_rank).setText("");
            holder.getTextView(R.id.tv_rank).setBackgroundResource(0);
            // The top-three images follow list position, not data.rank: positions 0 to 2 get
            // images 1 to 3, and only later rows print data.rank.
            if (position == 0) {
                holder.getTextView(R.id.tv_rank).setBackgroundResource(R.drawable.ic_game_rank1);
            } else if (position == 1) {
                holder.getTextView(R.id.tv_rank).setBackgroundResource(R.drawable.ic_game_rank2);
            } else if (position == 2) {
                holder.getTextView(R.id.tv_rank).setBackgroundResource(R.drawable.ic_game_rank3);
            } else {
                holder.getTextView(R.id.tv_rank).setText(String.format(getString(R.string.desc_rank_th), String.valueOf(data.rank)));
            }
        }

        @Override
        public int getItemCount() {
            return rankList.size();
        }
    }
}
