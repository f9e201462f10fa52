/*
 * Drives the audio PK plugin view from the shared AudioPkMgr. Score notices and room info push red
 * and blue scores to the view, and punishment events start a one-second CountDownTimer that writes
 * mm:ss text. The constructor registers an event listener and subscribes to the manager's status
 * stream, and detachView cancels the timer and removes the listener, so the two calls pair up.
 * Entering PK_PUNISHMENT and receiving a punish-over notice both go through startTimer, which
 * keeps at most one timer alive. isPunishmentAnimShown is shared by both timer kinds, so each run
 * posts its start event once.
 */
package com.dallevex.niko.audio_pk.presenter;

import android.os.CountDownTimer;

import com.duowan.Show.GetAudioPkRoomInfoRsp;
import com.duowan.Show.NoticeAudioPkPunOver;
import com.duowan.Show.NoticeAutioPkScoreChange;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.audio_pk.manager.AudioPkMgr;
import com.dallevex.niko.audio_pk.manager.PKStatus;
import com.dallevex.niko.audio_pk.manager.listener.BaseAudioPkEventImpl;
import com.dallevex.niko.audio_pk.view.INikoAudioPkPluginView;
import com.dallevex.niko.crossroom.bean.NikoPkStartCountDownEvent;
import com.dallevex.niko.crossroom.bean.NikoPkStartPunishmentAnimEvent;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.RxThreadComposeUtil;

import java.util.Locale;

public class NikoAudioPkPluginPresenter extends AbsBasePresenter<INikoAudioPkPluginView> {
    private static final String TAG = NikoAudioPkPluginPresenter.class.getName();
    /**
     * Cap, in seconds, on the slowed tail of the animated countdown; createPunishmentAnimTimer
     * uses min(punishTime, this) both as that tail and as the time added to the timer.
     */
    private static final int ANIM_THRESHOLD_SECONDS = 10;
    private CountDownTimer countDownTimer;
    private AudioPkMgr audioPkMgr;
    /**
     * Set by a timer's first qualifying tick so its EventBus event is posted once per run; it is
     * cleared in onFinish and when startTimer replaces a running timer.
     */
    private boolean isPunishmentAnimShown;

    private BaseAudioPkEventImpl audioPkEventListener = new BaseAudioPkEventImpl() {
        @Override
        public void onAudioPkScoreChange(NoticeAutioPkScoreChange rsp) {
            getView().updateScores(rsp.lRedScore, rsp.lBlueScore);
        }

        @Override
        public void onAudioPkRoomInfo(GetAudioPkRoomInfoRsp rsp) {
            getView().updateScores(rsp.lRedScore, rsp.lBlueScore);
        }

        @Override
        public void onAudioPkPunishOver(NoticeAudioPkPunOver rsp) {
            // iTimeOut is passed as remaining seconds; a zero or negative value is dropped by
            // startTimer and leaves any running timer untouched.
            getView().showPunishmentLabel(rsp.iReason);
            startTimer(rsp.iTimeOut, false);
        }
    };

    public NikoAudioPkPluginPresenter() {
        audioPkMgr = AudioPkMgr.getInstance();
        audioPkMgr.addEventListener(audioPkEventListener);
        addDisposable(AudioPkMgr.getInstance().getStatusProperty()
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(this::handleStatus, this::logError));
    }

    public void startTimer(long punishTime, boolean isAnim) {
        KLog.info(TAG, "pk_plugin-->time:" + punishTime + "  isStartAnim:" + isAnim);
        // Returns before the running timer is touched, so a non-positive duration does not stop a
        // countdown already in progress.
        if (punishTime <= 0L) {
            return;
        }
        // Cancelling first keeps a single timer alive, and resetting the flag lets the replacement
        // timer post its own start event.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            isPunishmentAnimShown = false;
        }

        if (isAnim) {
            countDownTimer = createPunishmentAnimTimer(punishTime);
        } else {
            countDownTimer = createPunishmentTimer(punishTime);
        }

        countDownTimer.start();
    }

    private CountDownTimer createPunishmentTimer(long punishTime) {
        long timerCountDownInterval = 1000L;
        // The duration is one second longer than punishTime, e.g. 180 gives (180 + 1) * 1000 =
        // 181000 ms, ticked every 1000 ms.
        long millisInFuture = (punishTime + 1) * timerCountDownInterval;
        return new CountDownTimer(millisInFuture, timerCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                // Only the first tick posts the punishment-animation event; later ticks only
                // refresh the text.
                if (!isPunishmentAnimShown) {
                    isPunishmentAnimShown = true;
                    EventBusManager.post(new NikoPkStartPunishmentAnimEvent());
                }
                // Whole seconds are split into minutes and seconds, e.g. 125 s left shows 02:05.
                String timerInfo = String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
                getView().showCountDownText(timerInfo);
            }

            @Override
            public void onFinish() {
                isPunishmentAnimShown = false;
            }
        };
    }

    /**
     * 动画-PK惩罚结束倒计时
     *
     * @param punishTime 剩余的惩罚时间（秒）
     */
    private CountDownTimer createPunishmentAnimTimer(long punishTime) {
        long timerCountDownInterval = 1000L;//按1秒计时
        int animTime;
        // animTime is punishTime capped at ANIM_THRESHOLD_SECONDS, e.g. 180 gives 10 and 6 gives
        // 6.
        if (punishTime < ANIM_THRESHOLD_SECONDS) {
            animTime = (int) punishTime;
        } else {
            animTime = ANIM_THRESHOLD_SECONDS;
        }
        int timeShift = animTime;

        // timeShift extra seconds are added so the last timeShift displayed seconds can each last
        // two real seconds; e.g. 180 gives (180 + 10 + 1) * 1000 = 191000 ms.
        long totalTime = (punishTime + timeShift + 1) * timerCountDownInterval;
        return new CountDownTimer(totalTime, timerCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Without a manager or room info the tick is skipped entirely, so neither text nor
                // event is produced for it.
                if (AudioPkMgr.getInstance() == null ||
                        AudioPkMgr.getInstance().getRoomInfo() == null) {
                    return;
                }

                boolean animEnabled = AudioPkMgr.getInstance().getRoomInfo().animEnabled;

                long secondsUntilFinished = millisUntilFinished / timerCountDownInterval;
                long showAnim = 0;
                // Outside the tail the shown value is the remaining time minus the added shift,
                // e.g. 100 s left shows 90, which is 01:30.
                long countDown = secondsUntilFinished - timeShift;//真实读秒展示
                // Inside the last 2 * timeShift seconds, odd seconds are skipped and even ones
                // show half. For example, 20 left shows 00:10 and 18 shows 00:09, so each shown
                // second lasts two real seconds, and 21 left (00:11) joins it without a jump.
                if (secondsUntilFinished <= timeShift * 2) {//阈值前两倍时间段坐动画
                    if (secondsUntilFinished % 2 == 1) {//阈值动画的1/2时间显示动画
                        return;
                    }
                    showAnim = secondsUntilFinished / 2;//倍速播放
                    // The countdown animation is posted once, on the first even tail tick, with
                    // the asset for the value shown then, and only when the room has animations
                    // enabled; the text still updates when they are off.
                    if (!isPunishmentAnimShown && animEnabled) {
                        isPunishmentAnimShown = true;
                        EventBusManager.post(new NikoPkStartCountDownEvent(getCountDownAnimPath(showAnim)));
                    }
                }

                long timeBaseAfterAnimTime = secondsUntilFinished > timeShift * 2 ? countDown : showAnim;
                String timerInfo = String.format(Locale.ENGLISH, "%02d:%02d", timeBaseAfterAnimTime / 60, timeBaseAfterAnimTime % 60);
                getView().showCountDownText(timerInfo);
            }

            @Override
            public void onFinish() {
                isPunishmentAnimShown = false;
            }
        };
    }

    /**
     * Only PK_PUNISHMENT acts: it shows the punishment view and starts a plain countdown from the
     * room's punDurTime, or 180 s when room info is absent.
     */
    private void handleStatus(PKStatus pkStatus) throws Exception {
        switch (pkStatus) {
            case PK_PUNISHMENT:
                getView().showPunishment();
                long pkPunishTime = 180;
                if (AudioPkMgr.getInstance().getRoomInfo() != null) {
                    pkPunishTime = AudioPkMgr.getInstance().getRoomInfo().punDurTime;
                }
                startTimer(pkPunishTime, false);
                break;
            default:
                break;
        }
    }

    private void logError(Throwable throwable) throws Exception {
        KLog.error(throwable.getMessage());
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling here stops ticks from reaching the view after detach; the listener removed
        // next is the one registered in the constructor.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        audioPkMgr.removeEventListener(audioPkEventListener);
    }

    /**
     * Maps 1 to 10 to the matching countdown asset; any other value leaves the initial name
     * unchanged. The animated timer passes the halved tail value, which is at most 10.
     */
    private String getCountDownAnimPath(long countDown) {
        String name = "";
        if (countDown == 1) {
            name = "anim/pkCountDown/pk_countdown_1.json";
        } else if (countDown == 2) {
            name = "anim/pkCountDown/pk_countdown_2.json";
        } else if (countDown == 3) {
            name = "anim/pkCountDown/pk_countdown_3.json";
        } else if (countDown == 4) {
            name = "anim/pkCountDown/pk_countdown_4.json";
        } else if (countDown == 5) {
            name = "anim/pkCountDown/pk_countdown_5.json";
        } else if (countDown == 6) {
            name = "anim/pkCountDown/pk_countdown_6.json";
        } else if (countDown == 7) {
            name = "anim/pkCountDown/pk_countdown_7.json";
        } else if (countDown == 8) {
            name = "anim/pkCountDown/pk_countdown_8.json";
        } else if (countDown == 9) {
            name = "anim/pkCountDown/pk_countdown_9.json";
        } else if (countDown == 10) {
            name = "anim/pkCountDown/pk_countdown_10.json";
        }
        return name;
    }

}
