/*
 * Drives the PK content view from AudioPkMgr. subscribe first registers a listener that forwards
 * PK results to the view. It then subscribes to the manager's status stream, mapping each PKStatus
 * to a fixed set of view show/hide calls. stopPk forwards to the manager, and unsubscribe removes
 * the listener registered in subscribe.
 */
package com.dallevex.niko.audio_pk.presenter;

import com.duowan.Show.AudioPkStopRsp;
import com.duowan.Show.NoticeAudioPkResult;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.audio_pk.manager.AudioPkMgr;
import com.dallevex.niko.audio_pk.manager.PKStatus;
import com.dallevex.niko.audio_pk.manager.api.AudioPkApiHelper;
import com.dallevex.niko.audio_pk.manager.listener.BaseAudioPkEventImpl;
import com.dallevex.niko.audio_pk.view.INikoAudioPkContentView;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.RxThreadComposeUtil;

public class NikoAudioPkContentPresenter extends AbsBasePresenter<INikoAudioPkContentView> {
    private static final String TAG = NikoAudioPkContentPresenter.class.getName();

    private boolean isPkOpen;
    private boolean isPkRunning;
    private AudioPkMgr pkMgr;
    private boolean isAnchor;
    private BaseAudioPkEventImpl pkEventListener;


    private void initPkEvents() {
        // getUdbUserId() is unboxed with longValue(), so == compares two primitive longs rather
        // than object references.
        isAnchor = LivingRoomManager.getInstance().getAnchorId() == UserManager.getUdbUserId().longValue();
        //PK事件监听
        pkEventListener = new BaseAudioPkEventImpl() {

            @Override
            public void onAudioPkResult(NoticeAudioPkResult notice) {
                getView().showResult(notice);
            }


            @Override
            public void onRoomReset() {
            }
        };

        pkMgr = AudioPkMgr.getInstance();
        // unsubscribe removes this same instance through pkMgr, so both fields must be set here
        // before unsubscribe runs. Only subscribe sets them.
        pkMgr.addEventListener(pkEventListener);
    }


    @Override
    public void subscribe() {
        // Must come before the status subscription, since onPkStatus reads pkMgr, which is set
        // only here.
        initPkEvents();
        //PK状态监听
        addDisposable(AudioPkMgr.getInstance().getStatusProperty()
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(pkStatus -> onPkStatus(pkStatus),
                        t -> onPkError(t)));
    }

    /**
     * Each status gets its own sequence of view calls, and any status not listed makes no view
     * call.
     */
    private void onPkStatus(PKStatus pkStatus) throws Exception {
        switch (pkStatus) {
            case PK_NONE:
            // PK_NONE falls through, so no PK and a finished PK reset the view the same way.
            case PK_END:
                getView().hidePkViews();
                getView().showPkIdle();
                getView().showPkProgress();
                break;
            case PK_INVITING:
                getView().hidePkViews();
                getView().showPkIdle();
                getView().showPkStart();
                break;
            case PK_ING:
                getView().setContentVisible(true);
                // The end control appears only with more than 10 seconds left. Because
                // AudioPkRoomInfo averages times under 10 with 10, a remaining 4 becomes 7 and
                // still hides it. Exactly 10 hides it too. A missing room info skips it entirely.
                if (pkMgr.getRoomInfo() != null && pkMgr.getRoomInfo().pkTime > 10) {
                    getView().showPkEnd();
                }
                getView().showPkProgress();
                break;
            case PK_PUNISHMENT:
                getView().setContentVisible(true);
                getView().showPkIdle();
                getView().showPkProgress();
                break;
        }
    }

    private void onPkError(Throwable t) {
        KLog.error(TAG, t);
    }

    public void stopPk() {
        // Both handlers have empty bodies, so the outcome of the stop request has no effect here.
        pkMgr.stopPk(
                result -> onStopPkResult(result),
                error -> onStopPkError(error));

    }

    private void onStopPkError(AudioPkApiHelper.ServerError error) throws Exception {

    }

    private void onStopPkResult(AudioPkStopRsp result) throws Exception {

    }

    @Override
    public void unsubscribe() {
        // Removes the listener that initPkEvents registered.
        pkMgr.removeEventListener(pkEventListener);
    }
}
