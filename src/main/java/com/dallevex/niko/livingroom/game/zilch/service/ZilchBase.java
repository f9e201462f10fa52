/*
 * Holds the state and observers shared by ZilchAnchor and ZilchAudience: the fragment, the
 * container, the current layout, the view model and the id of the game on screen. init must run
 * before bindObservers, since bindObservers reads the view model. Observers are registered with
 * observeForever, which ties them to no lifecycle, so each is kept in a field and removed in
 * release. A successful close clears the layout and resets the id, while round and final results
 * open a dialog only when they carry the current id and the fragment is attached.
 */
package com.dallevex.niko.livingroom.game.zilch.service;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.duowan.Show.CloseZilchRsp;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.game.zilch.ZilchModule;
import com.dallevex.niko.livingroom.game.zilch.ui.ResultDialog;
import com.dallevex.niko.livingroom.game.zilch.ui.RoundResultDialog;
import com.dallevex.niko.livingroom.game.zilch.ui.ZilchLayout;

import huya.com.libcommon.eventbus.EventBusManager;

public class ZilchBase implements ZilchModule {

    protected Fragment fragment;
    protected FrameLayout container;
    protected ZilchLayout layout;
    /**
     * ViewModelProviders.of(fragment) supplies this, so every ZilchBase attached to the same
     * fragment shares one ZilchViewModel instance.
     */
    protected ZilchViewModel viewModel;

    protected Observer<ApiError> apiErrorObserver;

    private Observer<CloseZilchRsp> closeObserver;

    protected Observer<Long> countDownObserver;

    protected Observer<ZilchArgs> roundResultObserver;

    protected Observer<ZilchArgs> resultObserver;

    protected ZilchListner listener;

    /**
     * -1 means no game is on screen; a start or query response sets it, and a successful close
     * resets it to -1.
     */
    protected long zilchId = -1;

    protected void init(Fragment fragment, FrameLayout container, ZilchListner zilchListner) {
        this.fragment = fragment;
        this.container = container;
        viewModel = ViewModelProviders.of(fragment).get(ZilchViewModel.class);
        viewModel.init();
        this.listener = zilchListner;
    }

    protected void bindObservers() {
        viewModel.getCloseResult().observeForever(closeObserver = new Observer<CloseZilchRsp>() {
            @Override
            public void onChanged(@Nullable CloseZilchRsp rsp) {
                onCloseRsp(rsp);
            }
        });

        viewModel.getError().observeForever(apiErrorObserver = new Observer<ApiError>() {
            @Override
            public void onChanged(@Nullable ApiError error) {
                onApiError(error);
            }
        });

        // The values observed here come from getZilchId; onCountDown drops -100 and treats any
        // other value as a timeout.
        viewModel.getZilchId().observeForever(countDownObserver = new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long countDown) {
                onCountDown(countDown);
            }
        });

        viewModel.getRoundArgs().observeForever(roundResultObserver = new Observer<ZilchArgs>() {
            @Override
            public void onChanged(@Nullable ZilchArgs args) {
                onRoundResult(args);
            }
        });

        viewModel.getBetArgs().observeForever(resultObserver = new Observer<ZilchArgs>() {
            @Override
            public void onChanged(@Nullable ZilchArgs args) {
                showResultDialog(args);
            }
        });
    }

    private void onCloseRsp(CloseZilchRsp rsp) {
        if (rsp != null && rsp.iStatus == 1) {
            clearLayout();
            if (listener != null) {
                listener.onVisibilityChanged(false);
            }
            // Because the id is reset after clearLayout, later results that carry the old game id
            // no longer match and are dropped.
            zilchId = -1;
        }
    }

    private static void onApiError(ApiError error) {
        if (error == null) {
            return;
        }
        KLog.error("ZilchViewModel ApiError error=" + error);
        error.apiCode.ordinal();
    }

    private void onCountDown(Long countDown) {
        // -100 is ignored
        if (countDown == -100L) {
            return;
        }
        if (listener != null) {
            listener.onTimeout();
        }
    }

    private void onRoundResult(ZilchArgs args) {
        if (args == null) {
            return;
        }
        // Results whose game id differs from zilchId are ignored, which drops stale ones after a
        // close.
        if (args.zilchId != zilchId) {
            return;
        }
        // Showing a dialog needs the fragment's FragmentManager, which an unattached fragment
        // cannot supply.
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The args travel in the Bundle as a Serializable under DIALOG_DATA_KEY, so ZilchArgs must
        // be Serializable.
        bundle.putSerializable(DIALOG_DATA_KEY, args);
        RoundResultDialog dialog = RoundResultDialog.newInstance(bundle);
        dialog.setListener(layout);
        dialog.show(fragment.getFragmentManager(), RoundResultDialog.class.getName());
    }

    private void showResultDialog(ZilchArgs args) {
        if (args == null) {
            return;
        }
        if (args.zilchId != zilchId) {
            return;
        }
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(DIALOG_DATA_KEY, args);
        ResultDialog dialog = ResultDialog.newInstance(bundle);
        dialog.show(fragment.getFragmentManager(), RoundResultDialog.class.getName());
    }

    /**
     * Removes the layout only while it is still a child of this container, and only then resets
     * the view model; a layout that was never added, or was already removed, leaves the view model
     * untouched.
     */
    protected void clearLayout() {
        if (container != null && layout != null && layout.getParent() == container) {
            container.removeView(layout);
            viewModel.reset();
        }
    }

    /**
     * With no view model, only the event bus unregistration runs.
     */
    public void release() {
        if (viewModel != null) {
            if (closeObserver != null) {
                viewModel.getCloseResult().removeObserver(closeObserver);
            }
            if (apiErrorObserver != null) {
                viewModel.getError().removeObserver(apiErrorObserver);
            }

            if (countDownObserver != null) {
                viewModel.getZilchId().removeObserver(countDownObserver);
            }
            if (roundResultObserver != null) {
                viewModel.getRoundArgs().removeObserver(roundResultObserver);
            }
            if (resultObserver != null) {
                viewModel.getBetArgs().removeObserver(resultObserver);
            }
        }
        EventBusManager.unregister(this);
    }

    /**
     * True only when a layout exists and its getGameStatus returns 2.
     */
    public boolean isGameRunning() {
        return layout != null && layout.getGameStatus() == 2;
    }


    public interface ZilchListner {
        void onVisibilityChanged(boolean visible);

        void onTimeout();
    }
}
