/*
 * Requests a recommendation popup for the hall or party tab and later shows it once, using a
 * stored notice whose background image is loaded first. One shared instance keeps per-tab flags so
 * each tab asks only once, and an alreadyShown flag so only one popup appears. The request runs on
 * an IO thread and is handled on the main thread. Its response is only logged and tracked; the
 * notice to show comes from setDgNotice. reset clears the request flags, the shown flag and the
 * notice so the cycle can start again.
 */
package com.dallevex.omhcg.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.RecommendationDgNotice;
import com.dallevex.omhcg.hcg.RecommendationReq;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.UserApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.util.DialogUtil;
import com.dallevex.websocket.RxWebSocket;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LivingRoomDiversionManager {
    private static LivingRoomDiversionManager instance;
    private static final String TAG = "LivingRoomDiversionManager";
    /**
     * The popup data read by showNewGamePop; it is set only through setDgNotice and cleared by
     * reset.
     */
    private RecommendationDgNotice dgNotice;
    /**
     * Set either by markAlreadyShown or by showNewGamePop before its image loads; after that, no
     * popup shows until reset.
     */
    private boolean alreadyShown = false;
    /**
     * Per-tab request flags that make requestDialogForEntrance send at most one request per tab
     * until reset.
     */
    private boolean homeDialogRequested = false;
    private boolean partyDialogRequested = false;
    /**
     * Kept so that a new request can dispose of the one still running.
     */
    private Disposable recommendDisposable;

    /**
     * These four flags are only stored and returned here; reset leaves them unchanged.
     */
    private boolean homeShowing = false;
    private boolean partyShowing = false;
    private boolean newGamePending = false;
    private boolean popupDismissed = false;

    private LivingRoomDiversionManager() {
    }

    public boolean isHomeShowing() {
        return homeShowing;
    }

    public void setHomeShowing(boolean homeShowing) {
        this.homeShowing = homeShowing;
    }

    public boolean isPartyShowing() {
        return partyShowing;
    }

    public void setPartyShowing(boolean partyShowing) {
        this.partyShowing = partyShowing;
    }

    public boolean isNewGamePending() {
        return newGamePending;
    }

    public void setNewGamePending(boolean pending) {
        this.newGamePending = pending;
    }

    /** The living room being opened came from the diversion invitation popup. */
    private boolean fromInvitation = false;
    /** The diversion was taken up while the main screen was showing. */
    private boolean fromMainActivity = false;

    public boolean isFromInvitation() {
        return fromInvitation;
    }

    public void setFromInvitation(boolean fromInvitation) {
        this.fromInvitation = fromInvitation;
    }

    public boolean isFromMainActivity() {
        return fromMainActivity;
    }

    public void setFromMainActivity(boolean fromMainActivity) {
        this.fromMainActivity = fromMainActivity;
    }

    /**
     * Double-checked lazy creation. The constructor is private, so this is the only way to get the
     * manager.
     */
    public static LivingRoomDiversionManager getInstance() {
        if (instance == null) {
            synchronized (LivingRoomDiversionManager.class) {
                if (instance == null) {
                    instance = new LivingRoomDiversionManager();
                }
            }
        }
        return instance;
    }

    public void onDestroy() {
    }

    /**
     * Lets the hall and party requests and the popup run again on the next call. The showing,
     * pending, invitation and dismissal flags are kept.
     */
    public void reset() {
        this.alreadyShown = false;
        this.homeDialogRequested = false;
        this.partyDialogRequested = false;
        this.dgNotice = null;
    }

    /**
     * Needs a logged-in user and a network connection; otherwise it returns without a request or
     * any tracking. Any request still running is disposed first, so only the newest one reports. A
     * failed request is retried up to three more times before the error consumer logs the message.
     */
    @SuppressLint("CheckResult")
    public void requestRecommendation(int entrance) {
        if (!UserManager.isLoggedIn()) {
            return;
        }

        if (!UIUtil.isNetworkConnected()) {
            return;
        }

        RecommendationReq req = new RecommendationReq();
        req.setTId(UserManager.getUserIdModel());
        req.entrance = entrance;

        if (null != recommendDisposable && !recommendDisposable.isDisposed()) {
            recommendDisposable.dispose();
        }
        TrackerManager.getInstance().onEvent(EventEnum.SYS_REQUEST_INVITATION_POP_UP);
        recommendDisposable = RetrofitManager.getInstance()
                .create(UserApi.class)
                .recommendation(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(new Consumer<TafResponse<JceStruct>>() {
                    @Override
                    public void accept(TafResponse<JceStruct> response) throws Exception {
                        // Logs the websocket connection state, not the response, next to the
                        // return event.
                        LogUtils.i("recommendation response.sucess() = %s", RxWebSocket.isConnected());
                        TrackerManager.getInstance().onEvent(EventEnum.SYS_RETURN_INVITATION_POP_UP);
                        if (response.isSuccess()) {
                            LogUtils.i("recommendation response.sucess()");
                        } else {
                            LogUtils.i("recommendation response fail");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.i("recommendation request error = %s", throwable.getMessage());
                    }
                });
    }

    /**
     * Maps the tab to a server entrance: the hall tab sends 0 and the party tab sends 1. Each of
     * these tabs requests only once until reset. Any other index also sends 0, with no flag, so it
     * can request every time.
     */
    public void requestDialogForEntrance(int entrance) {
        int recommendEntrance = 0;
        if (entrance == MainActivity.HALL_TAB_INDEX) {
            if (homeDialogRequested) {
                LogUtils.d("isAleadyRequestHomeDialog..... return");

                return;
            }
            homeDialogRequested = true;
        } else if (entrance == MainActivity.GROUP_TAB_INDEX) {
            if (partyDialogRequested) {
                LogUtils.d("isAleadyRequestPartyDialog..... return");

                return;
            }
            partyDialogRequested = true;
            recommendEntrance = 1;
        }

        requestRecommendation(recommendEntrance);
    }

    public void markAlreadyShown() {
        LogUtils.d("setIsAleadyShow.....");

        alreadyShown = true;
    }

    public boolean isPopupDismissed() {
        return popupDismissed;
    }

    public void setPopupDismissed(boolean popupDismissed) {
        this.popupDismissed = popupDismissed;
    }

    /**
     * Clears the dismissed flag on every call, even when it then returns because a popup was
     * already shown or there is no notice.
     */
    public void showNewGamePop(final Activity activity) {
        popupDismissed = false;
        if (alreadyShown) {
            return;
        }

        if (dgNotice == null) {
            return;
        }

        // Set before the image download starts, so a second call during the download returns early
        // and the popup cannot appear twice.
        alreadyShown = true;
        GlideImageLoader.loadDrawable(dgNotice.background, new Callback<Drawable>() {
            @Override
            public void onCallback(Drawable drawable) {
                LogUtils.d("showNewGamePop download image complete");

                // The image loads asynchronously, and the activity may have closed in the
                // meantime. In that case the dialog is skipped, but alreadyShown stays true.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                DialogUtil.showRecommendDialog(activity, dgNotice, drawable);
            }
        });
    }

    public void dismissPopup() {
        popupDismissed = true;
    }

    public RecommendationDgNotice getDgNotice() {
        return dgNotice;
    }

    public void setDgNotice(RecommendationDgNotice notice) {
        dgNotice = notice;
    }
}
