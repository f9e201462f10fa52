/*
 * Runs the host side of the game. attach sets up the shared view model, binds observers and
 * registers for events. A ToStartZilchEvent, taken only while the fragment is resumed, writes a
 * ZilchSetting into the view model; the setting observer stores it and asks the view model to
 * start a game. A successful start response replaces any old layout with a new one added to the
 * container. release must run to remove the forever-observers and unregister from the event bus.
 */
package com.dallevex.niko.livingroom.game.zilch.service;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.StartZilchRsp;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.game.event.ToStartZilchEvent;
import com.dallevex.niko.livingroom.game.zilch.ZilchModule;
import com.dallevex.niko.livingroom.game.zilch.ui.ZilchLayout;

import huya.com.libcommon.eventbus.EventBusManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZilchAnchor extends ZilchBase implements ZilchModule {

    /**
     * applySetting sets this before the start request goes out, and onStartZilch reads it when it
     * sets up the new layout.
     */
    private ZilchSetting setting;

    private Observer<ZilchSetting> settingObserver;

    private Observer<StartZilchRsp> startObserver;

    public void attach(Fragment fragment, FrameLayout container, ZilchListner zilchListner) {
        super.init(fragment, container, zilchListner);
        bindObservers();
        EventBusManager.register(this);
    }

    @Override
    protected void bindObservers() {
        super.bindObservers();
        viewModel.getZilchSetting().observeForever(settingObserver = new Observer<ZilchSetting>() {
            @Override
            public void onChanged(@Nullable ZilchSetting setting) {
                applySetting(setting);
            }
        });

        viewModel.getStartResult().observeForever(startObserver = new Observer<StartZilchRsp>() {
            @Override
            public void onChanged(@Nullable StartZilchRsp rsp) {
                onStartZilch(rsp);
            }
        });

    }

    private void applySetting(ZilchSetting setting) {
        if (setting != null) {
            this.setting = setting;
            viewModel.startZilch(setting.diceSum, setting.diamondSum);
        }
    }

    private void onStartZilch(StartZilchRsp rsp) {
        // Only status 1 goes on; a null response or any other status leaves the current layout in
        // place.
        if (rsp == null || rsp.iStatus != 1) {
            return;
        }

        KLog.debug("Zilch: observe StartZilchRsp= " + rsp);
        clearLayout();
        zilchId = rsp.lZilchId;
        layout = new ZilchLayout(fragment.getActivity(), fragment);
        layout.setupGame(setting, rsp.lZilchId, ZilchModule.TYPE_PRIMARY);
        // Index 0 puts the layout beneath the container's other children.
        container.addView(layout, 0);
        if (listener != null) {
            listener.onVisibilityChanged(true);
        }


    }

    @Override
    public void release() {
        super.release();
        if (viewModel != null) {
            if (settingObserver != null) {
                viewModel.getZilchSetting().removeObserver(settingObserver);
            }
            if (startObserver != null) {
                viewModel.getStartResult().removeObserver(startObserver);
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, which LiveData.setValue requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toStartZilchEvent(ToStartZilchEvent event) {
        if (event == null) return;
        if (fragment.isResumed()) {
            LogUtils.d("Zilch: mDiceSum=%d, mDiamondSum=%d", event.gameId, event.count);
            // event.gameId becomes the dice count and event.count the diamond amount, as the log
            // line shows.
            viewModel.getZilchSetting().setValue(new ZilchSetting(event.gameId, event.count));
        }
    }
}
