/*
 * Displays a pull-to-refresh ranking list for a room, backed by a presenter that the base
 * frame-layout view obtains through createPresenter. Queries go out with roomId, rankScope and
 * rankType on refresh, on loadData and each time the view becomes visible. The presenter answers
 * through showRankList or clearRank, which also end the refresh spinner that initView turns on.
 * Item taps from the adapter are forwarded to an optional listener.
 */
package com.dallevex.niko.livingroom.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.niko.livingroom.bean.NikoRankBean;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.presenter.impl.NikoLivingRoomRankPresenterImpl;
import com.dallevex.niko.livingroom.view.INikoLivingRoomRankView;
import com.dallevex.niko.livingroom.view.adapter.NikoLivingRoomRankAdapter;
import com.dallevex.omhcg.R;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.NikoBaseFrameLayoutView;
import huya.com.libcommon.widget.OnRefreshListener;
import huya.com.libcommon.widget.SnapPlayRecyclerView;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.List;

public class NikoLivingRoomRankView extends NikoBaseFrameLayoutView implements INikoLivingRoomRankView
        , OnRefreshListener {

    private SnapPlayRecyclerView rankListView;
    private View emptyView;

    private NikoLivingRoomRankAdapter adapter;

    /**
     * rankType and rankScope stay 0 until setParams is called.
     */
    private int rankType;
    private int rankScope;

    private OnItemClickListener itemClickListener;

    private long roomId;
    private long anchorUid;

    @Override
    protected AbsBasePresenter createPresenter() {
        // Delegates to createPresenterImpl, so a subclass can supply a different presenter by
        // overriding that one method.
        return createPresenterImpl();
    }

    public NikoLivingRoomRankView(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor seeds roomId and anchorUid from LivingRoomManager; the one-argument
     * constructor leaves roomId at 0 until setParams.
     */
    public NikoLivingRoomRankView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        roomId = LivingRoomManager.getInstance().getRoomId();
        anchorUid = LivingRoomManager.getInstance().getAnchorId();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void showRankList(List<NikoRankBean.Rank> rankList) {
        rankListView.setRefreshing(false);
        if (null != rankList && rankList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            if(rankListView.getVisibility() != View.VISIBLE) {
                rankListView.setVisibility(View.VISIBLE);
            }
            adapter.setRanks(rankList);
        } else {
            rankListView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearRank() {
        rankListView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        rankListView.setRefreshing(false);
    }

    public interface OnItemClickListener {
        void onItemClick(NikoRankBean.Rank rank);
    }


    @Override
    protected void loadData() {
        ((NikoLivingRoomRankPresenterImpl) mPresenter).queryRanking(roomId, rankScope, rankType);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Re-queries each time this view or an ancestor becomes VISIBLE, so the list reloads
        // whenever its page is shown again.
        if (visibility == VISIBLE) {
            ((NikoLivingRoomRankPresenterImpl) mPresenter).queryRanking(roomId, rankScope, rankType);
        }
    }

    @Override
    protected void initListener() {
        // Uses rankListView and adapter, so initView must have run first.
        rankListView.setOnRefreshListener(this);

        adapter.setOnItemViewClickListener(new NikoLivingRoomRankAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(NikoRankBean.Rank rank) {
                if(null != itemClickListener) {
                    itemClickListener.onItemClick(rank);
                }
            }
        });
    }

    @Override
    protected void initView() {
        emptyView = findViewById(R.id.ll_empty_panel);
        rankListView = (SnapPlayRecyclerView) findViewById(R.id.rank_list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rankListView.setLayoutManager(layoutManager);
        adapter = new NikoLivingRoomRankAdapter(getContext());
        rankListView.setRecycleViewAdapter(adapter);
        rankListView.setRefreshEnabled(true);
        // Starts in the refreshing state; showRankList or clearRank turns it off.
        rankListView.setRefreshing(true);
    }

    @Override
    public void onClick(View v) {
    }

    protected NikoLivingRoomRankPresenterImpl createPresenterImpl() {
        return new NikoLivingRoomRankPresenterImpl();
    }

    /**
     * Only stores the values; the next query, from refresh, loadData or becoming visible, uses
     * them.
     */
    public void setParams(long roomId, int rankType, int rankScope) {
        this.roomId = roomId;
        this.rankType = rankType;
        this.rankScope = rankScope;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.niko_living_room_rank_layout;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
