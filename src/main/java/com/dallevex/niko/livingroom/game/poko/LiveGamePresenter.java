/*
 * Presenter that registers with the event bus between subscribe and unsubscribe, logs dice
 * anchor-number responses, and sends one live game result to the server per sendResult call. The
 * request carries the registry's result entry at the chosen index, the index itself, the current
 * user id and the room's anchor id. Starting a new send disposes the previous one, so only the
 * latest reply is handled.
 */
package com.dallevex.niko.livingroom.game.poko;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.DiceAnchorNumRsp;
import com.duowan.ark.util.KLog;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.niko.livingroom.game.INikoLivingRoomGameView;
import com.dallevex.niko.livingroom.game.poko.model.LiveGameApi;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.hcg.LiveGameResultReq;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxUtils;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.RxThreadComposeUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveGamePresenter extends AbsBasePresenter<INikoLivingRoomGameView> {

    /**
     * Created once in the constructor from the shared RetrofitManager.
     */
    private LiveGameApi api;

    @Override
    public void subscribe() {
        EventBusManager.register(this);
    }

    @Override
    public void unsubscribe() {
        EventBusManager.unregister(this);
    }

    /**
     * Subscription of the latest sendResult request; replaced on each call.
     */
    private Disposable disposable;

    public LiveGamePresenter() {
        super();
        api = RetrofitManager.getInstance().create(LiveGameApi.class);
    }

    /**
     * Delivered on the main thread, and only while registered; it only logs the response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiceAnchorNumRsp(DiceAnchorNumRsp response) {
        KLog.info("onDiceAnchorNumRsp is " + response.toString());
    }

    /**
     * gameId must be registered and position must lie within its result list; otherwise a
     * NullPointerException or IndexOutOfBoundsException is thrown before any request is sent.
     * Example: position 2 puts the game's result.get(2) in results and 2 in newResults.
     */
    public void sendResult(int gameId, int position) {
        LiveGameResultReq req = new LiveGameResultReq();
        ArrayList results = new ArrayList<>();
        results.add(LiveGameDataManager.getGame(gameId).result.get(position));

        ArrayList<Integer> newResults = new ArrayList<>();
        newResults.add(position);

        req.tId = UserManager.getUserIdModel();
        req.gameId = gameId;
        req.results = results;
        req.newResults = newResults;
        req.lAnchorId = LivingRoomManager.getInstance().getAnchorId();

        // Disposing first cancels any earlier send still in flight, so its reply is dropped.
        RxUtils.dispose(disposable);

        disposable = api.sendLiveGameResult(req)
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new Consumer() {
                               @Override
                               public void accept(Object tafResponse) throws Exception {
                                   onResponse((TafResponse<JceStruct>) tafResponse);
                               }

                               public void onResponse(TafResponse<JceStruct> response) throws Exception {
                                   LogUtils.d((Object) ("sendLiveGameResult rsp:" + response.toString()));
                                   // Releases the subscription once the reply has been logged.
                                   RxUtils.dispose(disposable);
                               }
                           },
                        new Consumer() {
                            @Override
                            public void accept(Object throwable) throws Exception {
                                onError((Throwable) throwable);
                            }

                            public void onError(Throwable t) throws Exception {
                                // Failures are only logged; nothing is retried or reported to the
                                // view.
                                LogUtils.e(t.getMessage());
                                RxUtils.dispose(disposable);
                            }
                        });
    }
}
