/*
 * Tracks whether the user's pack tab (TYPE_PACK) or gift tab (TYPE_GIFT) has an unseen update and
 * notifies a listener. start reads the per-user timestamp and flag from prefs, and calls the
 * listener at once if an update is already pending. It then subscribes to the websocket notice for
 * its type and asks the server what changed since the stored timestamp. A false flag means an
 * update is pending; clearPackUpdate and clearGiftUpdate set it back to true. stop drops the
 * listener, so setListener must come after stop and before start to receive the immediate
 * callback.
 */
package com.dallevex.omhcg.ui.main;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.hcg.UserPackUpdatedNotice;
import com.dallevex.omhcg.hcg.UserPackUpdatedReq;
import com.dallevex.omhcg.hcg.UserPackUpdatedRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.GameApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.websocket.RxWebSocket;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class UserTabUpdateController {
    public static final int TYPE_PACK = 1;
    public static final int TYPE_GIFT = 2;
    private static final String TAG = "UserTabUpdateController";
    /**
     * Each key is a prefix plus the user id, so every account keeps its own values. Both types
     * share the same timestamp key.
     */
    private static final String KEY_TS_PREFIX = "user_tab_update_ts_";
    private static final String KEY_RESET_PREFIX = "user_tab_update_reset_";
    private static final String KEY_GIFT_RESET_PREFIX = "user_gift_tab_update_reset_";
    /**
     * Static so clearGiftUpdate can reset it without an instance, and every controller shares it.
     */
    private static boolean giftReset;
    private long updateTs;
    /**
     * False while a pack update has arrived and has not been cleared.
     */
    private boolean reset;
    private CompositeDisposable disposables;
    private Listener listener;
    private int type;

    /**
     * Expects TYPE_PACK or TYPE_GIFT. Any other value subscribes to no notice and never calls the
     * listener, although start still makes the server request.
     */
    public UserTabUpdateController(int type) {
        this.type = type;
    }

    public void start() {
        disposables = new CompositeDisposable();
        // Defaults to 0 when no timestamp is stored for this user.
        updateTs = PrefUtil.getInstance().getLongWithDefault(KEY_TS_PREFIX + UserManager.getUserId(), 0L);
        if (type == TYPE_PACK) {
            // A missing flag defaults to true, meaning nothing is pending, so a new user sees no
            // update until one is reported.
            reset = PrefUtil.getInstance().getBooleanWithDefault(KEY_RESET_PREFIX + UserManager.getUserId(), true);
            if (!reset && listener != null) {
                listener.onUpdate();
            }
            // Each push notice stores its ts as the starting point of the next request and marks
            // this type as updated before notifying.
            disposables.add(RxWebSocket.observeById(4005, UserPackUpdatedNotice.class).subscribe(new Consumer<UserPackUpdatedNotice>() {
                @Override
                public void accept(UserPackUpdatedNotice userPackUpdatedNotice) throws Exception {
                    saveUpdateTs(userPackUpdatedNotice.ts);
                    saveResetFlag(false);
                    if (listener != null) {
                        listener.onUpdate();
                    }
                }
            }));
        } else if (type == TYPE_GIFT) {
            giftReset = PrefUtil.getInstance().getBooleanWithDefault(KEY_GIFT_RESET_PREFIX + UserManager.getUserId(), true);
            if (!giftReset && listener != null) {
                listener.onUpdate();
            }
            disposables.add(RxWebSocket.observeById(4036, UserPackUpdatedNotice.class).subscribe(new Consumer<UserPackUpdatedNotice>() {
                @Override
                public void accept(UserPackUpdatedNotice userPackUpdatedNotice) throws Exception {
                    saveUpdateTs(userPackUpdatedNotice.ts);
                    saveGiftResetFlag(false);
                    if (listener != null) {
                        listener.onUpdate();
                    }
                }
            }));
        }
        // The server check runs for both types, after any immediate callback from the stored flag.
        requestUserPackUpdated();
    }

    /**
     * Sends the user id and stored timestamp, and the reply's ts replaces the stored one.
     * updatedInfo key 1 sets the pack flag and key 2 sets the gift flag, whatever this
     * controller's type, but the listener only fires for its own type. For example, a gift
     * controller receiving {1:true, 2:false} marks packs as pending and stays silent.
     */
    private void requestUserPackUpdated() {
        LogUtils.tag(TAG).d("userPackUpdated mUpdateTs %s", updateTs);
        UserPackUpdatedReq req = new UserPackUpdatedReq();
        req.tId = UserManager.getUserIdModel();

        req.ts = updateTs;
        disposables.add(RetrofitManager.getInstance().create(GameApi.class).userPackUpdated(req)
                .compose(RxThreadComposeUtil.<TafResponse<UserPackUpdatedRsp>>create())
                .subscribe(new Consumer<TafResponse<UserPackUpdatedRsp>>() {
                    @Override
                    public void accept(TafResponse<UserPackUpdatedRsp> rsp) throws Exception {
                        // An unsuccessful or empty reply only logs, leaving the stored timestamp
                        // and flags unchanged.
                        if (rsp.isSuccess() && rsp.getData() != null) {
                            LogUtils.tag(TAG).d("userPackUpdated ts %s mapSize %s", rsp.getData().ts,
                                    rsp.getData().updatedInfo != null ? rsp.getData().updatedInfo.size() : 0);
                            saveUpdateTs(rsp.getData().ts);
                            if (rsp.getData().updatedInfo != null) {
                                Map<Integer, Boolean> infos = rsp.getData().updatedInfo;
                                // Key 1 and key 2 are checked separately, so both updates are
                                // applied when both are present.
                                if (infos.containsKey(1)) {
                                    boolean hasUpdate = infos.get(1);
                                    LogUtils.tag(TAG).d("userPackUpdated 1 %s", hasUpdate);
                                    if (hasUpdate) {
                                        saveResetFlag(false);
                                        if (listener != null && type == TYPE_PACK) {
                                            listener.onUpdate();
                                        }
                                    }
                                }
                                if (infos.containsKey(2)) {
                                    boolean hasUpdate = infos.get(2);
                                    LogUtils.tag(TAG).d("userPackUpdated 2 %s", hasUpdate);
                                    if (hasUpdate) {
                                        saveGiftResetFlag(false);
                                        if (listener != null && type == TYPE_GIFT) {
                                            listener.onUpdate();
                                        }
                                    }
                                }
                            }
                        } else {
                            LogUtils.tag(TAG).d("userPackUpdated errorCode %s", rsp.getCode());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.tag(TAG).d("userPackUpdated" + e.getMessage());
                    }
                }));
    }

    /**
     * Disposing the CompositeDisposable ends the websocket and request subscriptions. start
     * creates a fresh one, so the controller can be started again.
     */
    public void stop() {
        if (disposables != null) {
            disposables.dispose();
        }
        listener = null;
    }

    public void clearPackUpdate() {
        saveResetFlag(true);
    }

    /**
     * Static so the gift marker can be cleared for the current user without holding a controller.
     */
    public static void clearGiftUpdate() {
        saveGiftResetFlag(true);
    }

    private void saveUpdateTs(long updateTs) {
        PrefUtil.getInstance().putLong(KEY_TS_PREFIX + UserManager.getUserId(), updateTs);
    }

    /**
     * The in-memory field and the prefs value are updated together, so the next start reads what
     * this call set.
     */
    private void saveResetFlag(boolean reset) {
        this.reset = reset;
        PrefUtil.getInstance().putBoolean(KEY_RESET_PREFIX + UserManager.getUserId(), this.reset);
    }

    private static void saveGiftResetFlag(boolean giftReset) {
        UserTabUpdateController.giftReset = giftReset;
        PrefUtil.getInstance().putBoolean(KEY_GIFT_RESET_PREFIX + UserManager.getUserId(), UserTabUpdateController.giftReset);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onUpdate();
    }
}
