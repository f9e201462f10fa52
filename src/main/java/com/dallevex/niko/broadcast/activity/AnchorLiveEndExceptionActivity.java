/*
 * Screen with a single back button whose tap closes this activity and opens
 * NikoBroadcastGroupActivity. Every other base-class hook is left empty, and it supplies no
 * presenter, loading view or page name.
 */
package com.dallevex.niko.broadcast.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dallevex.omhcg.R;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseActivity;

import io.reactivex.annotations.NonNull;

public class AnchorLiveEndExceptionActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_anchor_live_end_exception;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void handleIntent(@NonNull Intent intent) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {


    }

    @Override
    protected void loadData() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected String getCurrentPage() {
        return null;
    }


    /**
     * Invoked by the generated ViewBinder's debounced listener. The activity finishes itself and
     * launches the broadcast group screen, so leaving goes there instead of just popping back to
     * the previous screen.
     */
    @OnClick(R.id.btn_back)
    void onBack(){
        this.finish();
        startActivity(new Intent(this, NikoBroadcastGroupActivity.class));
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
