/*
 * Sets up a viewer's living room. joinRoom asks the model for the room info and passes its live
 * type to the shared LivingRoomManager. refreshRoom restarts the subscription to the manager's
 * stream-info property and turns PK off. Stream updates go through handleStreamState, which tells
 * the view only about a failed stream fetch. Subscriptions are registered with addDisposable, and
 * refreshRoom clears them with disposeAll before it subscribes again.
 */
package com.dallevex.niko.livingroom.presenter.impl;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.GetRoomInfoRsp;
import com.duowan.ark.util.NetworkUtil;
import com.dallevex.niko.livingroom.bean.StreamInfoBean;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.model.ILivingRoomModel;
import com.dallevex.niko.livingroom.model.impl.LivingRoomModelImpl;
import com.dallevex.niko.livingroom.presenter.AbsLiveRoomPresenter;
import com.dallevex.omhcg.base.BaseApp;

import io.reactivex.functions.Consumer;

/**
 * @Description:  房间Presenter
 */
public class NikoLivingRoomPresenter extends AbsLiveRoomPresenter {

    private static final String TAG = "NikoLivingRoomPresenter";
    /**
     * Stays false until the first refreshRoom, so the first refresh keeps the current stream info
     * and every later refresh resets it.
     */
    private boolean hasEntered; //是否已经进过房间
    private ILivingRoomModel livingRoomModel=new LivingRoomModelImpl();

    public NikoLivingRoomPresenter() {

    }


    @Override
    public void joinRoom(long roomId, long anchorId) {
        // Only iLiveType from the response is used; on failure it is only logged, and the manager
        // keeps whatever live type it already had.
        addDisposable(livingRoomModel.getRoomInfo(roomId, anchorId)
                .subscribe(new Consumer<GetRoomInfoRsp>() {
                    @Override
                    public void accept(GetRoomInfoRsp rsp) throws Exception {
                        LogUtils.tag(TAG).i("getLivingRoomType success liveType:%s roomId:%s  anchorId:%s"
                                , String.valueOf(rsp.iLiveType), String.valueOf(roomId), String.valueOf(anchorId));
                        LivingRoomManager.getInstance().setLivingTypeForAudience(rsp.iLiveType, false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.tag(TAG).e("getLivingRoomType error:%s"
                                , throwable.getMessage());
                    }
                }));
    }

    @Override
    public void refreshRoom() {
        // Runs before the new subscription below, so a repeated refresh does not leave an earlier
        // stream-state subscriber running next to the new one.
        disposeAll();
        if (hasEntered)
            LivingRoomManager.getInstance().resetStreamInfo();
        hasEntered = true;
        // subscribe 拉流状态
        subscribeStreamState();
        //设置pk开关
        LivingRoomManager.getInstance().setPkEnabled(false);
    }

    private void subscribeStreamState() {
        addDisposable(LivingRoomManager.getInstance().getStreamInfoProperty().subscribe(
                streamInfo -> handleStreamState(streamInfo)
                , error -> printError(error)));
    }

    private void handleStreamState(StreamInfoBean streamInfo) throws Exception {
        // Updates can arrive when no view is attached, and then there is nothing to notify.
        if (getView() == null)
            return;
        // Only GET_STREAM_FAILED triggers anything; the log line records whether the network was
        // available when the fetch failed.
        switch (streamInfo.streamState) {
            case GET_STREAM_FAILED:
                LogUtils.tag(TAG).e((Object) ("subscribeStreamState GET_STREAM_FAILED net state:" + NetworkUtil.isNetworkAvailable(BaseApp.getInstance())));
                getView().onStreamFailed();
                break;
            default:
                break;
        }
    }

    private static void printError(Throwable e) throws Exception {
        e.printStackTrace();
    }


}
