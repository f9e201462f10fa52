/*
 * Presents the free-style team-joining stage of an audio PK. The anchor starts or cancels the
 * round, while audience members take a free mic seat and then join team 1 (red) or team 2 (blue).
 * Local properties hold the count of empty unlocked seats and each team's member count. The
 * manager's pk-active property holds the team the user is in, with 0 meaning none. Seat, PK and
 * audience listeners update these values, and the subscriptions made in bindView turn each change
 * into view calls. Joining is two-step: requestUpMic, then a subject relays the mic result into
 * joinTeam.
 */
package com.dallevex.niko.audio_pk.presenter;

import android.widget.Toast;

import com.duowan.Show.AudioPkStartRsp;
import com.duowan.Show.AudioPkStopRsp;
import com.duowan.Show.AudioPkTeamRsp;
import com.duowan.Show.GetAudioPkRoomInfoRsp;
import com.duowan.Show.NoticeAudioPkApply;
import com.duowan.Show.NoticeAudioPkStart;
import com.duowan.Show.NoticeAudioPkStop;
import com.duowan.Show.NoticeAudioPkTeamEvent;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.audio_pk.manager.AudioPkMgr;
import com.dallevex.niko.audio_pk.manager.api.AudioPkApiHelper;
import com.dallevex.niko.audio_pk.manager.listener.BaseAudioPkEventImpl;
import com.dallevex.niko.audio_pk.view.INikoAudioPkFreeStyleView;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AnchorAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.base.BaseAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.audio_room.listener.SimpleAudioRoomEventListener;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.bind.DependencyProperty;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

public class NikoAudioPkFreeStylePresenter extends AbsBasePresenter<INikoAudioPkFreeStyleView> {

    private boolean isAnchor;
    private AudioPkMgr pkMgr;
    /**
     * Despite its name, this holds the number of empty unlocked seats from countEmptySeats. The
     * joined-team state comes from getStateProperty instead.
     */
    private DependencyProperty<Integer> stateProperty;
    /**
     * Current member counts per team. redTotal and blueTotal hold each team's size from the room
     * info, and the view shows count against size.
     */
    private DependencyProperty<Integer> redTeamNum;
    private DependencyProperty<Integer> blueTeamNum;

    /**
     * Receives 0 when the mic is taken or the error code when the request fails. The audience
     * listener emits these and upMicAndJoin consumes them.
     */
    private Subject<Integer> upMicResult;
    private Disposable upMicDisposable;
    private int redTotal;
    private int blueTotal;

    public NikoAudioPkFreeStylePresenter() {
        isAnchor = LivingRoomManager.getInstance().checkIsOwnRoom();
        pkMgr = AudioPkMgr.getInstance();
        stateProperty = DependencyProperty.create();
        // Every property is seeded with 0, so the unboxing comparisons in startPk and the handlers
        // never meet a null value before the first event.
        stateProperty.setPropertiesValue(0);
        redTeamNum = DependencyProperty.create();
        redTeamNum.setPropertiesValue(0);
        blueTeamNum = DependencyProperty.create();
        blueTeamNum.setPropertiesValue(0);
        upMicResult = PublishSubject.create();
        // If the manager already holds room info, its team sizes and counts are copied now rather
        // than waiting for onAudioPkRoomInfo.
        if (pkMgr.getRoomInfo() != null) {
            redTotal = pkMgr.getRoomInfo().redTeamNum;
            blueTotal = pkMgr.getRoomInfo().blueTeamNum;
            redTeamNum.setPropertiesValue(pkMgr.getRoomInfo().redTeamCount);
            blueTeamNum.setPropertiesValue(pkMgr.getRoomInfo().blueTeamCount);
        }

    }

    public DependencyProperty<Integer> getStateProperty() {
        // Returns the manager's shared property, not the local stateProperty field. Every read and
        // write of the joined team in this class goes through it.
        return AudioPkMgr.getInstance().getPkActiveProperty();
    }

    public void cancelPk() {
        KLog.info("cancelPk");
        pkMgr.stopPk(
                rsp -> onCancelPkResult(rsp),
                e -> onCancelPkError(e));
    }

    private static void onCancelPkError(AudioPkApiHelper.ServerError e) throws Exception {
        // The toast appends the server code in brackets to the network-error text, so code 7 shows
        // as "...[7]".
        ToastUtil.show(ResourceUtils.getString(R.string.network_error_txt)
                + "[" + e.code + "]", Toast.LENGTH_SHORT);
        KLog.error("cancelPk failed is " + e.toString());
    }

    private static void onCancelPkResult(AudioPkStopRsp rsp) throws Exception {
        KLog.info("cancelPk iRet is " + rsp.iRet);
    }

    public void startPk() {
        KLog.info("startPk");
        // Both teams empty gets its own tip and is checked first. Otherwise, red 0 with blue 2
        // would show only the red tip below.
        if (redTeamNum.getPropertiesValue() == 0 &&
                blueTeamNum.getPropertiesValue() == 0) {
            ToastUtil.show(R.string.niko_audio_pk_free_style_start_tips1, Toast.LENGTH_SHORT);
            KLog.info("red && blue team num is 0 ");
            return;
        }
        if (redTeamNum.getPropertiesValue() == 0 ||
                blueTeamNum.getPropertiesValue() == 0) {
            if (redTeamNum.getPropertiesValue() == 0) {
                ToastUtil.show(R.string.niko_audio_pk_free_style_start_tips2_red, Toast.LENGTH_SHORT);
            } else {
                ToastUtil.show(R.string.niko_audio_pk_free_style_start_tips2_blue, Toast.LENGTH_SHORT);
            }
            KLog.info("red || blue team num is 0 ");
            return;
        }
        pkMgr.startPk(
                rsp -> onStartPkResult(rsp),
                e -> onStartPkError(e));
    }

    private static void onStartPkError(AudioPkApiHelper.ServerError e) throws Exception {
        ToastUtil.show(ResourceUtils.getString(R.string.network_error_txt)
                + "[" + e.code + "]", Toast.LENGTH_SHORT);
        KLog.error("startPk failed is " + e.toString());
    }

    private static void onStartPkResult(AudioPkStartRsp rsp) throws Exception {
        KLog.info("startPk iRet is " + rsp.iRet);
    }

    public void upMicAndJoin(int team) {
        // Takes the first seat that is both empty and unlocked. If none exists, targetIndex stays
        // 0 and seat 0 is requested.
        List<SeatInfo> seatInfos = getRoomMgr().getDisplayMicSeats();
        int targetIndex = 0;
        for (int i = 0; i < seatInfos.size(); i++) {
            SeatInfo info = seatInfos.get(i);
            if (info.isEmptySeat && !info.isLocked) {
                targetIndex = info.index;
                break;
            }
        }
        // Only one pending join may listen to the subject, otherwise a single mic result could
        // trigger joinTeam once per earlier call.
        if (upMicDisposable != null && !upMicDisposable.isDisposed()) {
            upMicDisposable.dispose();
        }
        // A PublishSubject does not replay, so this subscription must exist before requestUpMic
        // can produce a result.
        addDisposable(upMicDisposable =
                upMicResult.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ret -> onUpMicResult(team, ret),
                                e -> onUpMicError(e)));
        KLog.info("upMicAndJoin team is " + team + ",index is " + targetIndex);
        AudienceAudioRoomMgr.getInstance().requestUpMic(targetIndex);
    }

    private void onUpMicResult(int team, Integer ret) throws Exception {
        KLog.info("upMicAndJoin team is " + team + ",ret is " + ret);
        // Only a 0 result leads to joining the team; any error code is just logged.
        if (ret == 0) {
            joinTeam(team, true);
        }
    }

    private static void onUpMicError(Throwable e) throws Exception {
        KLog.error(e.getMessage());
    }

    public void joinTeam(int team, boolean isJoin) {
        // Disposes the mic-result subscription, so a later mic event cannot start a second join.
        // This holds whether joinTeam is called by the user or from onUpMicResult.
        if (upMicDisposable != null && !upMicDisposable.isDisposed()) {
            upMicDisposable.dispose();
        }
        // The first argument is 1 to join and 0 to leave.
        pkMgr.requestTeam(isJoin ? 1 : 0, team, rsp -> onJoinTeamResult(team, isJoin, rsp), e -> onJoinTeamError(isJoin, team, e));
    }

    private void onJoinTeamError(boolean isJoin, int team, AudioPkApiHelper.ServerError e) throws Exception {
        // Codes 0 and 5 update the joined-team state exactly as onJoinTeamResult does. Code 4 may
        // show a team tip, and any other code shows the network-error toast with the code.
        if (e.code == 0 || e.code == 5) {
            getStateProperty().setPropertiesValue(isJoin ? team : NONE);
        } else if (e.code == 4) {
            showJoinTips(team);
        } else {
            ToastUtil.show(ResourceUtils.getString(R.string.network_error_txt) + "[" + e.code + "]", Toast.LENGTH_SHORT);
        }
        KLog.error("joinTeam failed,team is " + team + ", " + e.toString());
    }

    /**
     * A tip appears only when that team's current count equals its size, for example red at 3 of
     * 3. Any team number other than 1 or 2 leaves showTips false.
     */
    private void showJoinTips(int team) {
        int strId = 0;
        boolean showTips = false;
        switch (team) {
            case 1:
                showTips = redTeamNum.getPropertiesValue() == redTotal;
                strId = R.string.niko_audio_pk_free_style_join_tips_red;
                break;
            case 2:
                showTips = blueTeamNum.getPropertiesValue() == blueTotal;
                strId = R.string.niko_audio_pk_free_style_join_tips_blue;
                break;
        }
        if (showTips) {
            ToastUtil.show(strId, Toast.LENGTH_SHORT);
        }
    }

    private void onJoinTeamResult(int team, boolean isJoin, AudioPkTeamRsp rsp) throws Exception {
        KLog.info("joinTeam iRet is " + rsp.iRet + ",team is " + team);
        // Stores the team number after a join and NONE after a leave.
        getStateProperty().setPropertiesValue(!isJoin ? NONE : team);
    }

    private static final int NONE = 0;

    /**
     * Any seat update, lock or emptying recounts the free seats into stateProperty, which drives
     * onMicUserNumChanged.
     */
    private final SimpleAudioRoomEventListener roomListener = new SimpleAudioRoomEventListener() {
        @Override
        public void onSeatUpdated(SeatInfo newSeatInfo) {
            stateProperty.setPropertiesValue(countEmptySeats());
        }

        @Override
        public void onSeatLocked(SeatInfo newSeatInfo) {
            stateProperty.setPropertiesValue(countEmptySeats());
        }

        @Override
        public void onSeatEmptied(SeatInfo newSeatInfo) {
            stateProperty.setPropertiesValue(countEmptySeats());
        }
    };

    private final BaseAudioPkEventImpl pkListener = new BaseAudioPkEventImpl() {
        @Override
        public void onAudioPkStart(NoticeAudioPkStart notice) {
        }

        @Override
        public void onAudioPkTeamEvent(NoticeAudioPkTeamEvent notice) {
            KLog.info("onAudioPkTeamEvent red is " + notice.iRedTeamNum +
                    ",blue is " + notice.iBlueTeamNum);
            // The team counts come straight from the notice, and each set drives onRedNumChanged
            // or onBlueNumChanged.
            redTeamNum.setPropertiesValue(notice.iRedTeamNum);
            blueTeamNum.setPropertiesValue(notice.iBlueTeamNum);
        }

        @Override
        public void onAudioPkStop(NoticeAudioPkStop notice) {
        }

        @Override
        public void onAudioPkApply(NoticeAudioPkApply notice) {
        }

        @Override
        public void onAudioPkRoomInfo(GetAudioPkRoomInfoRsp rsp) {
            // The team sizes are read from pkMgr.getRoomInfo(), so the manager's room info must
            // already be set when this callback runs. The counts come from the response itself.
            redTotal = pkMgr.getRoomInfo().redTeamNum;
            blueTotal = pkMgr.getRoomInfo().blueTeamNum;
            redTeamNum.setPropertiesValue(rsp.iRedTeamCount);
            blueTeamNum.setPropertiesValue(rsp.iBlueTeamCount);
            KLog.info("onAudioPkRoomInfo red is " + rsp.iRedTeamCount +
                    ",blue is " + rsp.iBlueTeamCount);
            KLog.info("onAudioPkRoomInfo mRedNumTotal is " + redTotal + ",mBlueNumTotal is " + blueTotal);
        }
    };

    private final AudienceAudioRoomMgr.OnAudienceEventListener audienceListener = new AudienceAudioRoomMgr.OnAudienceEventListener() {

        @Override
        public void onMicRequestReceived() {
        }

        @Override
        public void onMicUpSuccess() {
            KLog.info("onUpMicSuccess");
            // A successful mic request emits 0 through upMicResult, and onUpMicResult then joins
            // the chosen team.
            upMicResult.onNext(0);
        }

        @Override
        public void onStopWaitSuccess() {

        }

        @Override
        public void onMicDown() {
            KLog.info("onDownMicSuccess");
            // Leaving the mic also clears the joined team. The check avoids writing the same NONE
            // again.
            if (getStateProperty().getPropertiesValue() != NONE) {
                getStateProperty().setPropertiesValue(NONE);
            }
        }

        @Override
        public void onMicRequestError(int reqType, int errorCode, String msg) {
            KLog.info("onUpMicError errorCode is " + errorCode);
            // The error code is emitted unchanged, so onUpMicResult sees a non-zero value and does
            // not join.
            upMicResult.onNext(errorCode);
        }

        @Override
        public void onKickedFromMic() {
            KLog.info("onKickOut");
            if (getStateProperty().getPropertiesValue() != NONE) {
                getStateProperty().setPropertiesValue(NONE);
            }
        }
    };

    private void bindView() {
        // The anchor gets the start control and the audience the end control. Then the property
        // observers are attached.
        if (isAnchor) {
            getView().showFreeStyleStart();
        } else {
            getView().showFreeStyleEnd();
        }
        observeMicUsers();
        observeTeamNums();
    }

    private void observeTeamNums() {
        addDisposable(redTeamNum
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        num -> onRedNumChanged(num),
                        e -> onRedNumError(e)
                ));
        addDisposable(blueTeamNum
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        num -> onBlueNumChanged(num),
                        e -> onBlueNumError(e)
                ));
        // Subscribes to the manager's pk-active property, the same one that joinTeam and the
        // audience listener write.
        addDisposable(getStateProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        state -> onStateChanged(state),
                        e -> onStateError(e)
                ));
    }

    private static void onBlueNumError(Throwable e) throws Exception {
        KLog.error(e.getMessage());
    }

    private void onBlueNumChanged(Integer num) throws Exception {
        // While the user is in the blue team (state 2), blue count updates do not reach the view.
        // onRedNumChanged likewise skips red updates while the user is in red.
        if (getStateProperty().getPropertiesValue() == 2) return;
        KLog.info("blue num is " + num);
        getView().updateFreeStyleScore(num, blueTotal);
    }

    private static void onRedNumError(Throwable e) throws Exception {
        KLog.error(e.getMessage());
    }

    private void onRedNumChanged(Integer num) throws Exception {
        if (getStateProperty().getPropertiesValue() == 1) return;
        KLog.info("red num is " + num);
        getView().updateScore(num, redTotal);
    }

    private void onStateChanged(Integer state) throws Exception {
        KLog.info("state is " + state);
        // NONE refreshes both scores. Team 1 shows the progress view and refreshes blue, and team
        // 2 refreshes red and hides the free-style views. Any other value changes nothing.
        switch (state) {
            case NONE:
                getView().updateScore(redTeamNum.getPropertiesValue(), redTotal);
                getView().updateFreeStyleScore(blueTeamNum.getPropertiesValue(), blueTotal);
                break;
            case 1:
                getView().showFreeStyleProgress();
                getView().updateFreeStyleScore(blueTeamNum.getPropertiesValue(), blueTotal);
                break;
            case 2:
                getView().updateScore(redTeamNum.getPropertiesValue(), redTotal);
                getView().hideFreeStyleViews();
                break;
        }
    }

    private static void onStateError(Throwable e) throws Exception {
        KLog.error(e.getMessage());
    }

    private void observeMicUsers() {
        addDisposable(stateProperty
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(num -> onMicUserNumChanged(num),
                        e -> onMicUserError(e)));
    }

    private void onMicUserNumChanged(Integer integer) throws Exception {
        KLog.info("mice user num is " + integer);
        // The idle view appears only when no free seat is left and the user is an audience member
        // who is neither on the mic nor in a team. For example, 0 free seats with an off-mic
        // viewer in state 0 gives idle, while 1 free seat resets the view.
        if (integer == 0 && !isAnchor && !getRoomMgr().isUidOnMic(UserManager.getUdbUserId()) && getStateProperty().getPropertiesValue() == 0) {
            getView().showFreeStyleIdle();
        } else {
            getView().resetFreeStyle();
        }
    }

    private static void onMicUserError(Throwable e) throws Exception {
        KLog.error(e.getMessage());
    }


    @Override
    public void subscribe() {
        super.subscribe();
        // The room listener is added before seeding the count, and both happen before bindView
        // observes stateProperty, so it starts from the current seats.
        getRoomMgr().addEventListener(roomListener);
        stateProperty.setPropertiesValue(countEmptySeats());
        pkMgr.addEventListener(pkListener);
        bindView();
        // Only non-anchors register the audience listener, and unsubscribe removes it under the
        // same test.
        if (!isAnchor) {
            AudienceAudioRoomMgr.getInstance().addListener(audienceListener);
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        getRoomMgr().removeEventListener(roomListener);
        pkMgr.removeEventListener(pkListener);
        if (!isAnchor) {
            AudienceAudioRoomMgr.getInstance().removeListener(audienceListener);
        }
    }

    private BaseAudioRoomMgr getRoomMgr() {
        // The role is fixed in the constructor, so subscribe and unsubscribe reach the same room
        // manager.
        return (!isAnchor) ? AudienceAudioRoomMgr.getInstance() : AnchorAudioRoomMgr.getInstance();
    }


    /**
     * Counts seats with the same empty-and-unlocked test that upMicAndJoin uses to choose a seat,
     * so a count of 0 means there is no seat to request.
     */
    private int countEmptySeats() {
        List<SeatInfo> finalSeats = new ArrayList<>();
        List<SeatInfo> micSeats = getRoomMgr().getDisplayMicSeats();
        for (int i = 0; i < micSeats.size(); i++) {
            SeatInfo info = micSeats.get(i);
            if (info.isEmptySeat && !info.isLocked) {
                finalSeats.add(info);
            }
        }
        return finalSeats.size();
    }
}
