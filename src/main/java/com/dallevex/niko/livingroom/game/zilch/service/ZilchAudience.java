/*
 * Runs the viewer side of the game. attach sets up the shared view model, binds observers and
 * queries the current game at once. A qualifying query response replaces any old layout with a new
 * one built from the response's dice count, amount and round, then fills it with that response.
 * Status values from the view model go on to the listener, except -100. pause and resume forward
 * to the layout, and release removes the observers added here and in ZilchBase.
 */
package com.dallevex.niko.livingroom.game.zilch.service;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.duowan.Show.QueryZilchRsp;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.game.zilch.ZilchModule;
import com.dallevex.niko.livingroom.game.zilch.ui.ZilchLayout;

public class ZilchAudience extends ZilchBase implements ZilchModule {


    private Observer<QueryZilchRsp> rspObserver;

    private Observer<Integer> integerObserver;

    /**
     * This is the same object as the base listener, kept with its wider type so that
     * onValueChanged can be called.
     */
    private ZilchAudienceListner audienceListener;

    public void attach(Fragment fragment, FrameLayout container, ZilchAudienceListner listner) {
        super.init(fragment, container, listner);
        this.audienceListener = listner;
        bindObservers();
        loadQuery();
    }

    private void loadQuery() {
        viewModel.queryGame();
    }

    @Override
    protected void bindObservers() {
        super.bindObservers();
        viewModel.getZilchResult().observeForever(rspObserver = new Observer<QueryZilchRsp>() {
            @Override
            public void onChanged(@Nullable QueryZilchRsp rsp) {
                onQueryRsp(rsp);
            }
        });

        viewModel.getStatus().observeForever(integerObserver = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                onIntegerEvent(integer);
            }
        });

    }

    private void onQueryRsp(QueryZilchRsp rsp) {
        if (rsp == null) {
            return;
        }
        // A response builds a layout only when sExtras equals "need", ignoring case, and iStatus
        // is 1 or 604; any other response is dropped and the existing layout stays.
        if (NEED_EXTRAS.equalsIgnoreCase(rsp.sExtras)) {
            if (rsp.iStatus == 1 || rsp.iStatus == 604) {
                KLog.info("Zilch NikoLivingRoomFragmentForAudio lZilchId=" + rsp.lZilchId);
                clearLayout();
                zilchId = rsp.lZilchId;
                layout = new ZilchLayout(fragment.getActivity(), fragment);
                ZilchSetting setting = new ZilchSetting(rsp.iDiceNum, rsp.iAmount);
                // The third argument here is the response's round, where ZilchAnchor passes
                // TYPE_PRIMARY.
                layout.setupGame(setting, rsp.lZilchId, rsp.iRound);
                container.addView(layout, 0);
                // updateData runs after the layout is added to the container, so the layout is
                // already attached when it gets the data.
                layout.updateData(rsp);
                if (audienceListener != null) {
                    audienceListener.onVisibilityChanged(true);
                }
            }
        }
    }

    private void onIntegerEvent(Integer type) {
        // -100 is ignored
        if (type == -100) {
            return;
        }

        if (audienceListener != null) {
            audienceListener.onValueChanged(type);
        }
    }

    @Override
    public void release() {
        super.release();
        if (viewModel != null) {
            if (rspObserver != null) {
                viewModel.getZilchResult().removeObserver(rspObserver);
            }

            if (integerObserver != null) {
                viewModel.getStatus().removeObserver(integerObserver);
            }
        }

    }

    /**
     * pause calls onUpMic and resume calls onDownMic on the current layout; both do nothing before
     * a layout exists.
     */
    public void pause() {
        if (layout != null) {
            layout.onUpMic();
        }
    }

    public void resume() {
        if (layout != null) {
            layout.onDownMic();
        }
    }

    public interface ZilchAudienceListner extends ZilchBase.ZilchListner {
        void onValueChanged(Integer type);
    }
}
