/*
 * Requests the current room mc info and the room's mc list and pairs one response from each into a
 * RoomMicInfo with Observable.zip. The pair is handed to the INikoAudioWaitingListView on the
 * Android main thread. The subscription is registered through addDisposable.
 */
package com.dallevex.niko.broadcast.activity.audio.viewer.presenter;

import com.dallevex.niko.broadcast.activity.audio.viewer.bean.RoomMicInfo;
import com.dallevex.niko.broadcast.activity.audio.viewer.view.INikoAudioWaitingListView;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.omhcg.hcg.GetRoomMcInfoRsp;
import com.dallevex.omhcg.hcg.GetRoomMcListRsp;

import huya.com.libcommon.presenter.AbsBasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

public class NikoAudioWaitingListPresenter extends AbsBasePresenter<INikoAudioWaitingListView> {

    public void loadWaitingList() {
        // The room id is read once, at the moment loadWaitingList is called.
        Observable<GetRoomMcListRsp> mcList = AudioRoomApi.getRoomMcList(LivingRoomManager.getInstance()
                .getRoomId());

        // zip emits only after both sources have emitted. An error from either source ends the
        // stream in showWaitingError. A source that completes without emitting ends it with
        // neither consumer called.
        addDisposable(Observable.zip(
                AudioRoomApi.getCurrentRoomMcInfo(),
                mcList,
                new BiFunction<GetRoomMcInfoRsp, GetRoomMcListRsp, RoomMicInfo>() {
                    @Override
                    public RoomMicInfo apply(GetRoomMcInfoRsp getRoomMcInfoRsp, GetRoomMcListRsp getRoomMcListRsp) throws Exception {
                        return combineMicInfo(getRoomMcInfoRsp, getRoomMcListRsp);
                    }

                    public RoomMicInfo combineMicInfo(GetRoomMcInfoRsp mcInfo, GetRoomMcListRsp mcList) throws Exception {
                        return new RoomMicInfo(mcInfo, mcList);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    showWaitingList(info);
                }, throwable -> {
                    showWaitingError(throwable);
                }));
    }

    private void showWaitingList(RoomMicInfo micInfo) throws Exception {
        // The view takes the list first and the info second, the reverse of the RoomMicInfo
        // constructor order. The trailing argument is null.
        getView().showWaitingList(micInfo.mcList, micInfo.mcInfo, null);
    }

    private void showWaitingError(Throwable throwable) throws Exception {
        getView().showWaitingError(throwable, null);
    }
}
