/*
 * Runs one audio PK session for one room as a process-wide singleton. init stores the room id,
 * registers on the event bus, enables apiHelper and subscribes handleStatus to statusProperty on
 * the main thread. The request methods send the stored roomId and pkId through apiHelper and log
 * failures; applyPk records the new pkId and a successful stopPk clears it. Server notices
 * arriving on the event bus update pkId, roomInfo, teamInfos and status, and pass each notice to
 * the registered listeners. release undoes init, so init can run again for another room.
 */
package com.dallevex.niko.audio_pk.manager;

import com.duowan.Show.AudioPkApplyRsp;
import com.duowan.Show.AudioPkResult;
import com.duowan.Show.AudioPkStartRsp;
import com.duowan.Show.AudioPkStopRsp;
import com.duowan.Show.AudioPkTeamRsp;
import com.duowan.Show.GetAudioPkRoomInfoRsp;
import com.duowan.Show.GetAudioPkScoresRsp;
import com.duowan.Show.NoticeAudioPkApply;
import com.duowan.Show.NoticeAudioPkPunOver;
import com.duowan.Show.NoticeAudioPkPunStart;
import com.duowan.Show.NoticeAudioPkResult;
import com.duowan.Show.NoticeAudioPkStart;
import com.duowan.Show.NoticeAudioPkStop;
import com.duowan.Show.NoticeAudioPkTeamEvent;
import com.duowan.Show.NoticeAutioPkScoreChange;
import com.duowan.Show.PkUserScore;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.audio_pk.PkTeam;
import com.dallevex.niko.audio_pk.manager.api.AudioPkApiHelper;
import com.dallevex.niko.audio_pk.manager.bean.AudioPkRoomInfo;
import com.dallevex.niko.audio_pk.manager.bean.PkTeamInfo;
import com.dallevex.niko.audio_pk.manager.listener.BaseAudioPkEventImpl;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;

import huya.com.libcommon.bind.DependencyProperty;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioPkMgr {
    public static final String LOG_TAG = "AudioPkMgr : ";

    /**
     * Created eagerly; the private constructor makes getInstance the only access path.
     */
    private static final AudioPkMgr INSTANCE = new AudioPkMgr();

    /**
     * addEventListener rejects null and equal duplicates; notices reach listeners in the order
     * they were added.
     */
    private List<BaseAudioPkEventImpl> eventListeners = new ArrayList<>();

    protected AudioPkApiHelper apiHelper = new AudioPkApiHelper();
    /**
     * Created lazily by addDisposable. release disposes it and sets it to null so the next init
     * gets a fresh container.
     */
    private CompositeDisposable disposables;
    /**
     * Makes repeated init calls no-ops until release resets it to false.
     */
    private boolean initialized;
    private long roomId;
    /**
     * 0 means no PK is known. Notices and onRoomInfoLoaded adopt the server id only while it is 0;
     * a successful stopPk and resetPkState set it back to 0.
     */
    protected long pkId;

    /**
     * Holds one entry per user udbId. It is filled by onRoomInfoLoaded and team events and cleared
     * by resetPkState.
     */
    private List<PkTeamInfo> teamInfos = new ArrayList<>();
    private AudioPkRoomInfo roomInfo;

    /**
     * Both team states start at 4 and return to 4 on every reset.
     */
    private final static int DEFAULT_TEAM_STATE = 4;
    private int redTeamState = DEFAULT_TEAM_STATE;
    private int blueTeamState = DEFAULT_TEAM_STATE;


    /**
     * Plain copy of the last status, used by setStatus to skip repeats and by the isX queries;
     * statusProperty carries the same value to observers.
     */
    private PKStatus status = PKStatus.PK_NONE;
    private DependencyProperty<PKStatus> statusProperty = DependencyProperty.create();
    /**
     * Stays null until the first init, so isPkActive checks for null.
     */
    private DependencyProperty<Integer> pkActiveProperty;
    private boolean pending;

    private AudioPkMgr() {
        // Seeds the property with PK_NONE so it agrees with status from construction.
        statusProperty.setPropertiesValue(status);
    }

    public static AudioPkMgr getInstance() {
        return INSTANCE;
    }

    public int getRedTeamState() {
        return redTeamState;
    }

    public void setRedTeamState(int redTeamState) {
        this.redTeamState = redTeamState;
    }

    public int getBlueTeamState() {
        return blueTeamState;
    }

    public void setBlueTeamState(int blueTeamState) {
        this.blueTeamState = blueTeamState;
    }

    public void resetTeamStates() {
        redTeamState = DEFAULT_TEAM_STATE;
        blueTeamState = DEFAULT_TEAM_STATE;
    }

    public long getPkId() {
        return pkId;
    }

    public AudioPkRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(AudioPkRoomInfo mRoomInfo) {
        // A null argument keeps the previous info; only release clears roomInfo.
        if (mRoomInfo != null) {
            this.roomInfo = mRoomInfo;
        }
    }

    public DependencyProperty<Integer> getPkActiveProperty() {
        return pkActiveProperty;
    }

    public boolean isPkActive() {
        // Returns false before init and whenever the flag holds 0.
        return pkActiveProperty != null && pkActiveProperty.getPropertiesValue() != 0;
    }


    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    protected void disposeQuietly(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Synchronized and guarded, so a second call with another roomId is ignored until release.
     * pkActiveProperty is created before the status subscription because handleStatus writes to
     * it.
     */
    public synchronized void init(long roomId) {
        if (initialized) {
            return;
        }
        this.roomId = roomId;
        EventBusManager.register(this);
        apiHelper.enable();
        this.initialized = true;
        this.pkActiveProperty = DependencyProperty.create();
        this.pkActiveProperty.setPropertiesValue(0);

        KLog.info(LOG_TAG, "init roomId=" + roomId);

        addDisposable(statusProperty
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleStatus, AudioPkMgr::logError)
        );
    }

    /**
     * PK_NONE clears the active flag and resets session state. PK_END only clears the flag,
     * because the stop notice has already reset the state. Other statuses do nothing.
     */
    private void handleStatus(PKStatus status) throws Exception {
        switch (status) {
            case PK_NONE:
                pkActiveProperty.setPropertiesValue(0);
                resetPkState();
                break;
            case PK_END:
                pkActiveProperty.setPropertiesValue(0);
                break;
            default:
                break;
        }
    }

    private static void logError(Throwable throwable) throws Exception {
        // Logs only the message; the stack trace is dropped.
        KLog.error(throwable.getMessage());
    }

    /**
     * Both consumers are called directly, so they must be non-null; only stopPk accepts null
     * consumers. Before applyPk or a notice sets pkId, the request carries pkId 0.
     */
    public void requestTeam(int team, int action, Consumer<AudioPkTeamRsp> successConsumer, Consumer<AudioPkApiHelper.ServerError> errConsumer) {
        KLog.info(LOG_TAG, "audioPkTeam, roomId=" + roomId + " pkId=" + pkId);
        apiHelper.joinTeam(roomId, pkId, team, action, new Consumer<AudioPkTeamRsp>() {
            @Override
            public void accept(AudioPkTeamRsp rsp) throws Exception {
                successConsumer.accept(rsp);
            }
        }, new Consumer<AudioPkApiHelper.ServerError>() {
            @Override
            public void accept(AudioPkApiHelper.ServerError err) throws Exception {
                KLog.info(LOG_TAG, "AudioPkTeam failed:" + err.toString());
                errConsumer.accept(err);
            }
        });
    }

    public void applyPk(int duration, int maxForceTime, boolean showPkRsl, String keyword, int punishment, int maxOpenNum, ArrayList<Long> toUsers, ArrayList<Long> redUsers,
                        Consumer<AudioPkApplyRsp> successConsumer, Consumer<AudioPkApiHelper.ServerError> errConsumer) {
        apiHelper.applyPk(roomId, duration, maxForceTime, showPkRsl, keyword, punishment, maxOpenNum, toUsers, redUsers, new Consumer<AudioPkApplyRsp>() {
            @Override
            public void accept(AudioPkApplyRsp rsp) throws Exception {
                // pkId is stored before the caller's consumer runs, so getPkId inside that
                // callback already returns the new id.
                pkId = rsp.lPkId;
                successConsumer.accept(rsp);
                KLog.info(LOG_TAG, "AudioPkApply mPkId:" + pkId);
            }
        }, new Consumer<AudioPkApiHelper.ServerError>() {
            @Override
            public void accept(AudioPkApiHelper.ServerError err) throws Exception {
                KLog.info(LOG_TAG, "AudioPkApply failed:" + err.toString());
                errConsumer.accept(err);
            }
        });

    }

    /**
     * Uses the stored pkId, which applyPk or an apply notice must have set.
     */
    public void startPk(Consumer<AudioPkStartRsp> successConsumer, Consumer<AudioPkApiHelper.ServerError> errConsumer) {
        apiHelper.startPk(roomId, pkId, new Consumer<AudioPkStartRsp>() {
            @Override
            public void accept(AudioPkStartRsp rsp) throws Exception {
                successConsumer.accept(rsp);
            }
        }, new Consumer<AudioPkApiHelper.ServerError>() {
            @Override
            public void accept(AudioPkApiHelper.ServerError err) throws Exception {
                KLog.info(LOG_TAG, "AudioPkStart failed:" + err.toString());
                errConsumer.accept(err);
            }
        });
    }

    /**
     * Null consumers are allowed because results go through notifyConsumer; release relies on this
     * when it stops a PK without callbacks.
     */
    public void stopPk(Consumer<AudioPkStopRsp> successConsumer, Consumer<AudioPkApiHelper.ServerError> errConsumer) {
        apiHelper.stopPk(roomId, pkId, new Consumer<AudioPkStopRsp>() {
            @Override
            public void accept(AudioPkStopRsp rsp) throws Exception {
                KLog.info(LOG_TAG, "AudioPkStop success:" + rsp.iRet);
                // Clearing pkId here means later requests send 0 until a new PK is applied or
                // announced.
                pkId = 0;
                notifyConsumer(successConsumer, rsp);
            }
        }, new Consumer<AudioPkApiHelper.ServerError>() {
            @Override
            public void accept(AudioPkApiHelper.ServerError err) throws Exception {
                KLog.info(LOG_TAG, "AudioPkStop failed:" + err.toString());
                notifyConsumer(errConsumer, err);
            }
        });
    }

    public void fetchRoomInfo(Consumer<GetAudioPkRoomInfoRsp> successConsumer, Consumer<AudioPkApiHelper.ServerError> errConsumer) {
        apiHelper.getRoomInfo(roomId, new Consumer<GetAudioPkRoomInfoRsp>() {
            @Override
            public void accept(GetAudioPkRoomInfoRsp rsp) throws Exception {
                successConsumer.accept(rsp);
            }
        }, new Consumer<AudioPkApiHelper.ServerError>() {
            @Override
            public void accept(AudioPkApiHelper.ServerError err) throws Exception {
                KLog.info(LOG_TAG, "getAudioPkRoomInfo failed:" + err.toString());
                errConsumer.accept(err);
            }
        });
    }


    /**
     * Unlike the other requests, this one returns apiHelper's Disposable, so the caller can cancel
     * it. The Disposable is not added to disposables, so the caller owns it.
     */
    public Disposable fetchScores(Consumer<GetAudioPkScoresRsp> successConsumer, Consumer<AudioPkApiHelper.ServerError> errConsumer) {
        return apiHelper.getScores(roomId, pkId, new Consumer<GetAudioPkScoresRsp>() {
            @Override
            public void accept(GetAudioPkScoresRsp rsp) throws Exception {
                successConsumer.accept(rsp);
            }
        }, new Consumer<AudioPkApiHelper.ServerError>() {
            @Override
            public void accept(AudioPkApiHelper.ServerError err) throws Exception {
                KLog.info(LOG_TAG, "getAudioPkScores failed:" + err.toString());
                errConsumer.accept(err);
            }
        });
    }



    public synchronized void addEventListener(BaseAudioPkEventImpl listener) {
        if (listener != null && !eventListeners.contains(listener)) {
            eventListeners.add(listener);
        }
    }

    public synchronized void removeEventListener(BaseAudioPkEventImpl listener) {
        if (listener != null) {
            eventListeners.remove(listener);
        }
    }

    public DependencyProperty<PKStatus> getStatusProperty() {
        return statusProperty;
    }

    /**
     * A status equal to the current one is dropped, so observers and handleStatus never see a
     * repeat.
     */
    public synchronized void setStatus(PKStatus status) {
        if (this.status == status) {
            return;
        }
        statusProperty.setPropertiesValue(status);
        this.status = status;
    }

    /**
     * pkId is taken from the response only if none is known yet. When the response has a result,
     * each red and blue user is appended with a result of -1 while iStatus is below 3, otherwise
     * result.iResult. For example, iStatus 2 gives -1 and iStatus 3 gives iResult. Each listener
     * then gets the room info followed by onRoomReset.
     */
    public void onRoomInfoLoaded(GetAudioPkRoomInfoRsp rsp) {
        if (pkId == 0) {
            pkId = rsp.lPkId;
        }
        AudioPkResult result = rsp.pkResult;
        if (result != null) {
            for (PkUserScore score : result.tRedTeam.vPkUse) {
                PkTeamInfo pkTeamInfo = new PkTeamInfo();
                pkTeamInfo.setPkResult(rsp.iStatus < 3 ? -1 : result.iResult);
                pkTeamInfo.setTeam(PkTeam.RED.getValue());
                pkTeamInfo.setUdbId(score.lUId);
                teamInfos.add(pkTeamInfo);
            }
            for (PkUserScore score : result.tBlueTeam.vPkUse) {
                PkTeamInfo pkTeamInfo = new PkTeamInfo();
                pkTeamInfo.setPkResult(rsp.iStatus < 3 ? -1 : result.iResult);
                pkTeamInfo.setTeam(PkTeam.BLUE.getValue());
                pkTeamInfo.setUdbId(score.lUId);
                teamInfos.add(pkTeamInfo);
            }
        }

        setRoomInfo(new AudioPkRoomInfo(rsp, pkId));

        for (BaseAudioPkEventImpl listener : eventListeners) {
            listener.onAudioPkRoomInfo(rsp);
            listener.onRoomReset();
        }

    }


    /**
     * A null consumer is skipped silently.
     */
    protected <T> void notifyConsumer(Consumer<T> successConsumer, T rsp) throws Exception {
        if (successConsumer != null) {
            successConsumer.accept(rsp);
        }
    }


    /**
     * Adopts the notice's pkId only if none is known, rebuilds roomInfo, notifies listeners, and
     * only then moves the status to PK_INVITING.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeAudioPkApply event) {
        if (pkId == 0) {
            pkId = event.lPkId;
        }
        setRoomInfo(new AudioPkRoomInfo(event, pkId));
        KLog.info(LOG_TAG, "NoticeAudioPkApply " + event.toString());

        for (BaseAudioPkEventImpl listener : eventListeners) {
            listener.onAudioPkApply(event);
        }
        setStatus(PKStatus.PK_INVITING);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeAudioPkTeamEvent event) {
        KLog.info(LOG_TAG, "NoticeAudioPkTeamEvent, iEvent=" + event.iEvent + " lUId=" + event.lUId
                + " iOptUid=" + event.iOptUid + " iTeam=" + event.iTeam + " iStatus=" + event.iStatus
                + " iWinner=" + event.iWinner);
        // Action codes 1 and 4 update the existing entry for iOptUid or add one. Codes 0 and 3
        // remove that user's entry. Any other code only notifies listeners. The result is iWinner
        // once iStatus is above 2, so 3 gives iWinner and 2 gives -1.
        if (event.iEvent == AudioPkConst.ACTION_CODE_1 || event.iEvent == AudioPkConst.ACTION_CODE_4) {
            PkTeamInfo pkTeamInfo = findTeamInfo(event.iOptUid);
            if (pkTeamInfo != null) {
                pkTeamInfo.setTeam(event.iTeam);
                pkTeamInfo.setPkResult(event.iStatus > 2 ? event.iWinner : -1);
            } else {
                pkTeamInfo = new PkTeamInfo();
                pkTeamInfo.setTeam(event.iTeam);
                pkTeamInfo.setPkResult(event.iStatus > 2 ? event.iWinner : -1);
                pkTeamInfo.setUdbId(event.iOptUid);
                teamInfos.add(pkTeamInfo);
            }
        } else if (event.iEvent == AudioPkConst.ACTION_CODE_0 || event.iEvent == AudioPkConst.ACTION_CODE_3) {
            // Removing through the iterator lets the list shrink during the loop; break stops at
            // the first entry with that udbId.
            Iterator<PkTeamInfo> iterator = teamInfos.iterator();
            while (iterator.hasNext()) {
                PkTeamInfo pkTeamInfo = iterator.next();
                KLog.info(LOG_TAG, "NoticeAudioPkTeamEvent, pkTeamInfo.mUdbId=" + pkTeamInfo.udbId + " iOptUid=" + event.iOptUid);
                if (pkTeamInfo.udbId == event.iOptUid) {
                    iterator.remove();
                    break;
                }
            }
        }

        for (BaseAudioPkEventImpl listener : eventListeners) {
            listener.onAudioPkTeamEvent(event);
            listener.onRoomReset();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeAudioPkStart event) {
        KLog.info(LOG_TAG, "NoticeAudioPkStart");
        for (BaseAudioPkEventImpl listener : eventListeners) {
            listener.onAudioPkStart(event);
        }

        setStatus(PKStatus.PK_ING);

    }

    /**
     * Listeners run before the reset, so they still see pkId and teamInfos. Reasons 1, 2, 4 and 5
     * show a toast; any other reason shows none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeAudioPkStop event) {
        KLog.info(LOG_TAG, "NoticeAudioPkStop iReson=" + event.iReson);
        for (BaseAudioPkEventImpl listener : eventListeners) {
            listener.onAudioPkStop(event);
        }

        if (event.iReson == 1) {
            ToastUtil.show(R.string.niko_audio_pk_cancel_by_anchor, 1);
        } else if (event.iReson == 2) {
            ToastUtil.show(R.string.niko_audio_pk_skip_punishment, 1);
        } else if (event.iReson == 4) {
            ToastUtil.show(R.string.niko_audio_pk_end_error, 1);
        } else if (event.iReson == 5) {
            ToastUtil.show(R.string.niko_audio_pk_team_timeout, 1);
        }
        // The reset must come before PK_END, because handleStatus for PK_END only clears the
        // active flag.
        resetPkState();
        setStatus(PKStatus.PK_END);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeAutioPkScoreChange event) {
        KLog.info(LOG_TAG, "NoticeAutioPkScoreChange  event.lBlueScore=" + event.lBlueScore + " event.lRedScore=" + event.lRedScore);
        for (BaseAudioPkEventImpl listener : eventListeners) {
            listener.onAudioPkScoreChange(event);
        }
        if (roomInfo != null) {
            roomInfo.setScores(event.lRedScore, event.lBlueScore);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeAudioPkResult event) {
        KLog.info(LOG_TAG, "NoticeAudioPkResult " + event.toString());
        // Every stored entry, red or blue, gets the same iResult.
        for (PkTeamInfo pkTeamInfo : teamInfos) {
            pkTeamInfo.setPkResult(event.iResult);

        }
        for (BaseAudioPkEventImpl listener : eventListeners) {
            listener.onAudioPkResult(event);
            listener.onRoomReset();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeAudioPkPunStart event) {
        KLog.info(LOG_TAG, "NoticeAudioPkPunStart");
        for (BaseAudioPkEventImpl listener : eventListeners) {
            listener.onAudioPkPunishStart(event);
        }
        // The status changes after listeners have handled the notice.
        setStatus(PKStatus.PK_PUNISHMENT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeAudioPkPunOver event) {
        KLog.info(LOG_TAG, "NoticeAudioPkPunOver");
        for (BaseAudioPkEventImpl listener : eventListeners) {
            listener.onAudioPkPunishOver(event);
        }
    }

    public void setPkId(long pkId) {
        this.pkId = pkId;
    }

    public boolean isPkIng() {
        return status == PKStatus.PK_ING;
    }

    public boolean isPunishing() {
        return status == PKStatus.PK_PUNISHMENT;
    }

    public boolean isInviting() {
        return status == PKStatus.PK_INVITING;
    }

    public List<PkTeamInfo> getTeamInfos() {
        // Returns the live list, so callers see later updates and any change they make alters the
        // manager's state.
        return teamInfos;
    }

    public PkTeamInfo findTeamInfo(long udbId) {
        // Linear scan that returns the first entry with a matching udbId, or null if none matches.
        for (PkTeamInfo pkTeamInfo : teamInfos) {
            if (pkTeamInfo.udbId == udbId) {
                return pkTeamInfo;
            }
        }
        return null;
    }

    /**
     * Listeners get onRoomReset after the ids and lists are cleared, so they read the empty state.
     */
    private void resetPkState() {
        pkId = 0;
        redTeamState = DEFAULT_TEAM_STATE;
        blueTeamState = DEFAULT_TEAM_STATE;
        if (teamInfos != null) {
            teamInfos.clear();
        }
        for (BaseAudioPkEventImpl listener : eventListeners) {
            listener.onRoomReset();
        }
    }

    public void release() {
        // Without a prior init there are no subscriptions or registrations to undo.
        if (!initialized) {
            return;
        }

        //destroy, stop pk if in Pk active mutex
        if (status != PKStatus.PK_NONE && status != PKStatus.PK_END
                && LivingRoomManager.getInstance().checkIsOwnRoom()) {
            KLog.info(LOG_TAG, "audioPkStop");
            stopPk(null, null);
        }
        resetPkState();
        setStatus(PKStatus.PK_NONE);

        // Listeners are cleared after the reset, so they still receive its onRoomReset.
        if (eventListeners != null) {
            eventListeners.clear();
        }
        if (pkActiveProperty != null) {
            pkActiveProperty.setPropertiesValue(0);
        }

        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables = null;
        }

        EventBusManager.unregister(this);
        apiHelper.disable();
        // Clearing initialized, roomId and roomInfo lets a later init bind to a different room.
        initialized = false;
        roomId = 0;
        roomInfo = null;
    }
}
