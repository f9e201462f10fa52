/*
 * A fragment that lists per-round Zilch history in a vertical RecyclerView. newInstance stores the
 * history list under ARG_LIST. initViewsAndEvents reads it back, passes it to a
 * ZilchRoundResultAdapter through setHistory, and attaches a LinearLayoutManager to mRecyclerView,
 * which the matching ViewBinder fills. It uses the same layout as ZilchResultFragment, has no
 * presenter and leaves the network and event callbacks empty.
 */
package com.dallevex.niko.livingroom.game.zilch.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.duowan.Show.ZilchPlayerHistory;
import com.dallevex.niko.livingroom.game.zilch.ui.adapter.ZilchRoundResultAdapter;
import com.dallevex.omhcg.R;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseFragment;

import java.util.ArrayList;

public class ZilchRoundResultFragment extends BaseFragment {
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

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    private static final String ARG_LIST = " key_list";

    @Bind(R.id.recycler_view_zilch)
    RecyclerView mRecyclerView;



    private ArrayList<ZilchPlayerHistory> playerHistories;

    /**
     * The list travels in the argument bundle and is read back in initViewsAndEvents rather than
     * set on the instance here.
     */
    public static ZilchRoundResultFragment newInstance(ArrayList<ZilchPlayerHistory> histories) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_LIST, histories);
        ZilchRoundResultFragment fragment = new ZilchRoundResultFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initViewsAndEvents() {

        // With no context, neither the adapter nor the layout manager is attached.
        if (getContext() == null) {
            return;
        }

        // Missing arguments leave playerHistories null, and the adapter receives that null.
        if (getArguments() != null) {
            this.playerHistories = getArguments().getParcelableArrayList(ARG_LIST);
        }

        ZilchRoundResultAdapter adapter = new ZilchRoundResultAdapter();
        adapter.setHistory(this.playerHistories);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
