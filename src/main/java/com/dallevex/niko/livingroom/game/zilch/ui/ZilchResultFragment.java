/*
 * A fragment that lists Zilch players and their histories in a vertical RecyclerView. newInstance
 * stores the player list and the history list in the argument bundle. initViewsAndEvents reads
 * both back, hands them to a ZilchResultAdapter and attaches a LinearLayoutManager to
 * mRecyclerView, which the matching ViewBinder fills from the @Bind id. It has no presenter,
 * leaves the network and event callbacks empty and supplies no loading target.
 */
package com.dallevex.niko.livingroom.game.zilch.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.duowan.Show.ZilchPlayer;
import com.duowan.Show.ZilchPlayerHistory;
import com.dallevex.niko.livingroom.game.zilch.ui.adapter.ZilchResultAdapter;
import com.dallevex.omhcg.R;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseFragment;

import java.util.ArrayList;

public class ZilchResultFragment extends BaseFragment {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.niko_layout_zilch_result_fragment;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComing(EventCenter msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * The two keys differ, so both lists can sit in one bundle side by side.
     */
    private static final String ARG_LIST = " key_list";
    private static final String ARG_LIST_HISTORY = " key_list_history";

    @Bind(R.id.recycler_view_zilch)
    RecyclerView mRecyclerView;


    private ArrayList<ZilchPlayer> players;
    private ArrayList<ZilchPlayerHistory> playerHistories;

    /**
     * Both lists travel in the argument bundle and are read back in initViewsAndEvents rather than
     * set on the instance here.
     */
    public static ZilchResultFragment newInstance(ArrayList<ZilchPlayer> players, ArrayList<ZilchPlayerHistory> playerHistories) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_LIST, players);
        args.putParcelableArrayList(ARG_LIST_HISTORY, playerHistories);
        ZilchResultFragment fragment = new ZilchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Without a context no layout manager can be built, so setup stops and no adapter is
        // attached.
        if (getContext() == null) {
            return;
        }

        // Without arguments both fields stay null, and the adapter is given those nulls.
        if (getArguments() != null) {
            this.players = getArguments().getParcelableArrayList(ARG_LIST);
            this.playerHistories = getArguments().getParcelableArrayList(ARG_LIST_HISTORY);
        }

        ZilchResultAdapter adapter = new ZilchResultAdapter();
        adapter.setData(this.players, this.playerHistories);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

}
