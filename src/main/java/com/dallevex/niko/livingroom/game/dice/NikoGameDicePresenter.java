/*
 * Sends the dice requests and feeds the anchor's dice number back to the view. Numbers reach
 * setDiceNum by two routes: the reply to fetchAnchorDiceNum, and DiceAnchorNumRsp messages from
 * the event bus, which only arrive between subscribe and unsubscribe. Changes of the face and roll
 * results go out through the Retrofit service; their replies and any errors are only logged. Each
 * request's subscription goes to addDisposable.
 */
package com.dallevex.niko.livingroom.game.dice;

import com.duowan.Show.DiceAnchorNumReq;
import com.duowan.Show.DiceAnchorNumRsp;
import com.duowan.Show.DiceResultReq;
import com.duowan.Show.DiceResultRsp;
import com.duowan.Show.GetAnchorDiceNumReq;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.game.dice.api.NikoGameDiceService;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.http.base.response.TafNoReturnRsp;
import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.RxThreadComposeUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NikoGameDicePresenter extends AbsBasePresenter<INikoGameDiceView> {

    /**
     * Built once in the constructor and used by all three requests.
     */
    private NikoGameDiceService service;

    public NikoGameDicePresenter(){
        service = RetrofitManager.getInstance().create(NikoGameDiceService.class);

    }


    @Override
    public void subscribe() {
        // Registration is what lets onDiceAnchorNumRsp receive pushed updates.
        EventBusManager.register(this);
    }

    @Override
    public void unsubscribe() {
        EventBusManager.unregister(this);
    }


    /**
     * ============================================Receiver==========================================
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiceAnchorNumRsp(final DiceAnchorNumRsp rsp){
        KLog.info("onDiceAnchorNumRsp is " + rsp.toString());
        // ThreadMode.MAIN delivers this on the main thread, so setDiceNum can touch views
        // directly.
        getView().setDiceNum(rsp.iNum);
    }


    /**
     * ============================================Sender==========================================
     */
    public void sendAnchorDiceNum(int num){

        KLog.info("setAnchorDiceNum num is " + num);
        DiceAnchorNumReq req = new DiceAnchorNumReq();
        // Only the user id and the number are sent; unlike the other two requests this one carries
        // no anchor id.
        req.tId = UdbUtil.createRequestUserId();
        req.iNum = num;
        addDisposable(service.setAnchorDiceNum(req).compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(NikoGameDicePresenter.this::onSetAnchorDiceNumRsp
                                    , NikoGameDicePresenter::onRequestError));
    }

    private void onSetAnchorDiceNumRsp(TafNoReturnRsp tafNoReturnRsp) throws Exception {
        KLog.info("setAnchorDiceNum tafNoReturnRsp is " + tafNoReturnRsp.code);
    }

    /**
     * Error handler for all three requests; a failure only logs and leaves the view unchanged.
     */
    private static void onRequestError(Throwable throwable) throws Exception {
        KLog.error(throwable.getMessage());
    }

    public void fetchAnchorDiceNum(){
        GetAnchorDiceNumReq req = new GetAnchorDiceNumReq();
        req.tId = UdbUtil.createRequestUserId();
        // The anchor is the current room's, as LivingRoomManager reports it.
        req.lAnchorId = LivingRoomManager.getInstance().getAnchorId();
        addDisposable(service.getAnchorDiceNum(req).compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(NikoGameDicePresenter.this::onGetAnchorDiceNumRsp
                       , NikoGameDicePresenter::onRequestError));
    }

    private void onGetAnchorDiceNumRsp(DiceAnchorNumRsp rsp) throws Exception {
        KLog.info("getAnchorDiceNum num is " + rsp.iNum);
        // Same path as a pushed update, so setDiceNum drops numbers outside 1 to 6.
        getView().setDiceNum(rsp.iNum);
    }

    public void sendDiceResult(int diceNum){
        DiceResultReq req = new DiceResultReq();
        req.tId = UdbUtil.createRequestUserId();
        req.iNum = diceNum;
        // The roll carries the room's anchor id; the reply is only logged, so the view shows
        // nothing from it.
        req.lAnchorId = LivingRoomManager.getInstance().getAnchorId();
        addDisposable(service.getDiceResult(req).compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(NikoGameDicePresenter.this::onDiceResultRsp
                       , NikoGameDicePresenter::onRequestError));
    }

    private void onDiceResultRsp(DiceResultRsp rsp) throws Exception {
        KLog.info("diceResultRsp is " + rsp.toString());
    }
}
