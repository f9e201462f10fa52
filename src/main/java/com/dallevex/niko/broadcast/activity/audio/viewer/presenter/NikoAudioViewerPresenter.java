/*
 * Turns a room-level switch on or off through LiveMicApi for the current room. When the server
 * reports success, the INikoAudioViewerView is told the new state; failures and errors are only
 * logged. One subscription at a time is kept in switchSubscription.
 */
package com.dallevex.niko.broadcast.activity.audio.viewer.presenter;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.broadcast.activity.audio.viewer.view.INikoAudioViewerView;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.api.LiveMicApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.util.RxUtils;

import huya.com.libcommon.presenter.AbsBasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class NikoAudioViewerPresenter extends AbsBasePresenter<INikoAudioViewerView> {

    Disposable switchSubscription;

    public void switchRoomUpSwitch(boolean isSwitchOn) {
        // The earlier request's handle goes to RxUtils.dispose before the field is overwritten, so
        // the field only ever holds the newest call's subscription.
        RxUtils.dispose(switchSubscription);
        // true maps to 1 and false to 2, the same values as IAudioViewerModule.SWITCH_ON and
        // SWITCH_OFF. No schedulers are applied, so both consumers run on whatever thread the
        // returned stream emits on.
        switchSubscription = LiveMicApi.switchRoomUpSwitch2(LivingRoomManager.getInstance().getRoomId(),
                isSwitchOn ? 1 : 2)
                .subscribe(new Consumer<TafResponse<?>>() {
                    @Override
                    public void accept(TafResponse<?> tafResponse) throws Exception {
                        onSwitchResponse(tafResponse);
                    }

                    public void onSwitchResponse(TafResponse<?> rsp) throws Exception {
                        LogUtils.i("switchRoomUpSwitch code:" + rsp.getCode());
                        if (rsp.isSuccess()) {
                            getView().switchRoomUp(isSwitchOn);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onSwitchError(throwable);
                    }

                    public void onSwitchError(Throwable throwable) throws Exception {
                        LogUtils.i("switchRoomUpSwitch error:" + throwable.getMessage());
                    }
                });
    }
}
