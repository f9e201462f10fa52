/*
 * Turns press-and-hold on a button into a voice message. A touch listener runs a 200 ms
 * main-thread timer: it starts recording once the press has lasted more than 200 ms, after
 * checking the microphone permission, and stops it at 60 s. Lifting the finger inside the button
 * keeps the recording, and lifting it outside discards it. While recording, a dot animation, an
 * SVGA animation and a floating tip view show progress. If the host's voice channel has its mic
 * on, local audio is switched off for the recording and switched back on in the recorder's onStop.
 * Completed recordings are sent through IMService to the peer set by setPeerInfo.
 */
package com.dallevex.omhcg.ui.im;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.permission.MCPermissionCallBack;
import com.dallevex.omhcg.base.permission.PermissionDialog;
import com.dallevex.omhcg.base.permission.PermissionHandler;
import com.dallevex.omhcg.base.permission.Utils;
import com.dallevex.omhcg.manager.IMService;
import com.dallevex.omhcg.manager.VoiceChannelManager;
import com.dallevex.omhcg.model.entity.VoiceInfo;
import com.dallevex.omhcg.ui.im.record.AudioRecording;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.customDialog.CusDialog;
import com.opensource.svgaplayer.SVGAImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class VoiceRecordFragment extends BaseFragment {

    @Bind(R.id.btn_record)
    ImageView btn_record;

    @Bind(R.id.btn_record_bg)
    View btn_record_bg;

    @Bind(R.id.svga_record)
    SVGAImageView svga_record;

    @Bind(R.id.tv_dot)
    TextView tv_dot;

    @Bind(R.id.tv_record_status)
    TextView tv_record_status;

    /**
     * Created in initViews, so the touch handler and stopRecording depend on initViews having run
     * first.
     */
    AudioRecording recorder;

    long peerUid;
    String peerName;
    String peerAvatar;

    View tipView;
    TextView recordStopTipView;

    /**
     * Set on touch-down, then reset to the recorder's real start time in onStart, and set to 0 by
     * resetRecordingUi. isRecording reads it as a flag, and the 60 s cap and the 300 ms minimum
     * both measure from it.
     */
    long recordStartTime;
    /**
     * Non-null only while a press is in progress; cancelTouchTimer disposes it and clears it so
     * the next ACTION_DOWN can create a new timer.
     */
    Disposable touchTimerDisposable;

    Disposable dotAnimDisposable;

    /**
     * Fetched lazily from the host IMSessionActivity, so the fragment must be hosted by that
     * activity.
     */
    VoiceChannelManager.Channel voiceChannel;
    //录音时，是否暂停了音频通道
    boolean channelPausedForRecord;

    /**
     * Marks that the current press has already been ended, by the 60 s cap, ACTION_UP,
     * ACTION_CANCEL or recorder error 4. Later touch events then skip a second stop.
     */
    boolean recordCanceled;

    /**
     * Keeps showOccupyDialog to one dialog at a time; the dialog's dismiss listener clears it.
     */
    boolean occupyDialogShown;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voice_record;
    }

    @Override
    protected void onLoadData() {
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    /**
     * Stores the peer both in fields and in the arguments Bundle, so initViews can restore it when
     * the fragment is rebuilt from its arguments alone.
     */
    public void setPeerInfo(long peerUid, String peerName, String peerAvatar) {
        this.peerUid = peerUid;
        this.peerName = peerName;
        this.peerAvatar = peerAvatar;
        Bundle args = new Bundle();
        args.putLong("peerUid", peerUid);
        args.putString("peerName", peerName);
        args.putString("peerAvatar", peerAvatar);
        setArguments(args);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        // A peerUid of 0 or less means the fields were never set on this instance, so the
        // arguments are used instead.
        if (peerUid <= 0 && getArguments() != null) {
            peerUid = getArguments().getLong("peerUid");
            peerName = getArguments().getString("peerName");
            peerAvatar = getArguments().getString("peerAvatar");
        }
        svga_record.setClearsAfterStop(true);
        recorder = new AudioRecording();

        // Inflated with no parent so that showTipView can attach it to the activity's content and
        // hideTipView can detach it later.
        tipView = LayoutInflater.from(getContext()).inflate(R.layout.record_tip, null);
        recordStopTipView = (TextView) tipView.findViewById(R.id.tv_record_stop_tip);

        btn_record.setOnTouchListener(new View.OnTouchListener() {
            // 500 / 30 is integer division and gives 16. Moves that this filter flags are ignored,
            // which limits how often the in/out check runs.
            ClickFilter clickFilter = new ClickFilter(500 / 30);
            boolean recordStarted;
            long touchDownTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Starts a new press: the cancel flag is cleared, and both times are
                        // stamped so the timer can measure the hold.
                        recordCanceled = false;
                        touchDownTime = recordStartTime = System.currentTimeMillis();
                        // The null check prevents a second timer when a stale one is still held,
                        // because cancelTouchTimer nulls the field on UP and CANCEL.
                        if (touchTimerDisposable == null) {
                            touchTimerDisposable = Observable.interval(200, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            // Fires on the first tick where more than 200 ms have
                                            // passed since touch-down, so recording starts after
                                            // about 200–400 ms of holding. recordStarted stops it
                                            // from starting twice in one press.
                                            if (!recordStarted && (System.currentTimeMillis() - touchDownTime > 200)) {
                                                recordStarted = true;
                                                startRecordWithPermission();
                                            }
                                            // recordings are capped at 60 seconds
                                            if (System.currentTimeMillis() - recordStartTime >= 60000L) {
                                                // The cap ends the recording with cancel false, the
                                                // same call as a normal release inside the button,
                                                // and marks the press as ended so ACTION_UP does
                                                // nothing more.
                                                recordCanceled = true;
                                                LogUtils.tag("nadiee").d("ACTION_MOVE >= 60000");
                                                stopRecording(false);
                                            }
                                        }
                                    });
                        }
                        LogUtils.tag("nadiee").d("ACTION_DOWN startRecordTime:" + recordStartTime);
                        break;
                    case MotionEvent.ACTION_UP:
                        cancelTouchTimer();
                        recordStarted = false;
                        touchDownTime = 0;
                        // The press was already ended by the cap or by an error, so lifting the
                        // finger has nothing left to stop.
                        if (recordCanceled) {
                            break;
                        }
                        // A press under 300 ms is discarded with cancel true. For example, a tap
                        // released at 150 ms hits this branch, even if the timer never started the
                        // recorder.
                        if (System.currentTimeMillis() - recordStartTime < 300) {
                            stopRecording(true);
                            LogUtils.tag("nadiee").d("ACTION_UP < 300");
                            break;
                        }
                        recordCanceled = true;
                        // The raw screen coordinates are checked against the button's bounds:
                        // lifting inside keeps the recording, and lifting outside counts as a user
                        // cancel and is tracked.
                        if (UIUtil.isTouchInView(btn_record, (int) event.getRawX(), (int) event.getRawY())) {
                            stopRecording(false);
                        } else {
                            TrackerManager.getInstance().onEvent(EventEnum.CHATBOX_VOICEMSG_CANCEL);
                            stopRecording(true);
                        }
                        break;
                    // The system took the gesture away, so any recording in progress is discarded
                    // rather than sent.
                    case MotionEvent.ACTION_CANCEL:
                        cancelTouchTimer();
                        recordStarted = false;
                        touchDownTime = 0;
                        if (!recordCanceled) {
                            recordCanceled = true;
                            stopRecording(true);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // While the finger is outside the button, the floating tip is shown as a
                        // cancel warning, and it is hidden again when the finger comes back.
                        if (recordCanceled || clickFilter.isDoubleClick()) {
                            break;
                        }
                        int[] location = new int[2];
                        btn_record.getLocationOnScreen(location);
                        if (UIUtil.isTouchInView(btn_record, (int) event.getRawX(), (int) event.getRawY())) {
                            hideTipView(tipView);
                        } else {
                            showTipView(tipView);
                        }
                        break;
                }
                return true;
            }
        });
    }

    private void showTipView(View v) {
        // Returns early when the view is already attached, because adding a view that has a parent
        // throws.
        if (v.getParent() != null) {
            return;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        getActivity().addContentView(v, lp);
    }

    private void hideTipView(View v) {
        // Removes the view only when it is both parented and attached, so calling this with no tip
        // on screen does nothing.
        if (v.getParent() != null && v.isAttachedToWindow()) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    private void startRecordWithPermission() {
        if (PermissionHandler.hasPermission(getActivity(), Manifest.permission.RECORD_AUDIO)) {
            // The activity may be gone if the timer fires late, so the cast happens only when
            // getActivity() is non-null.
            if (voiceChannel == null && getActivity() != null) {
                voiceChannel = ((IMSessionActivity) getActivity()).getVoiceChannel();
            }
            // The flag remembers whether this fragment itself turned the mic off, so onStop
            // re-enables local audio only in that case.
            if (voiceChannel != null && voiceChannel.isSelfMicOn()) {
                channelPausedForRecord = true;
                voiceChannel.disableLocalAudio();
            } else {
                channelPausedForRecord = false;
            }
            startRecording();
        } else {
            // With no permission, the recording UI is reset at once. The request callbacks only
            // report the result, and a new press is needed to record.
            resetRecordingUi();
            requestPermission(202, new String[]{Manifest.permission.RECORD_AUDIO}, "",
                    new MCPermissionCallBack() {
                        @Override
                        public void onPermissionsGranted(int requestCode, String... perms) {
                            TrackerManager.getInstance().onEvent(EventEnum.PERMISSION_MIC_APPLY, "res", "1");
                        }

                        @Override
                        public void onPermissionsDenied(int requestCode, String... perms) {
                            // On a permanent denial, a PermissionDialog is shown instead.
                            // Confirming it calls startRecordWithPermission again, which records
                            // only if permission is now present.
                            if (Utils.isPermissionPermanentlyDenied(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                                TrackerManager.getInstance().onEvent(EventEnum.PERMISSION_MIC_APPLY, "res", "2");
                                PermissionDialog dialog = new PermissionDialog(getContext());
                                dialog.show(9, new PermissionDialog.DialogClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        startRecordWithPermission();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                TrackerManager.getInstance().onEvent(EventEnum.PERMISSION_MIC_APPLY, "res", "3");
                            }
                        }
                    });
        }
    }

    private void cancelTouchTimer() {
        if (touchTimerDisposable != null && !touchTimerDisposable.isDisposed()) {
            touchTimerDisposable.dispose();
            touchTimerDisposable = null;
        }
    }

    private void disposeDotAnimation() {
        if (dotAnimDisposable != null && !dotAnimDisposable.isDisposed()) {
            dotAnimDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        cancelTouchTimer();
        // A recording still running when the fragment is destroyed is stopped with cancel true, so
        // it is not sent.
        if (recorder != null && isRecording() && !recordCanceled) {
            recordCanceled = true;
            recorder.stop(true);
        }
        super.onDestroy();
        disposeDotAnimation();
    }

    private void startRecording() {
        disposeDotAnimation();
        // Emits 1 through 180 every 350 ms, starting at once, which covers about 62.6 s and so
        // outlasts the 60 s cap. The values run on RxJava's computation scheduler by default,
        // which is why each text update is posted to the main thread.
        dotAnimDisposable = Observable.intervalRange(1, 180L, 0, 350, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        String dotsText = "...";
                        // The value cycles through the dot patterns. For example, 1 gives ".", 2
                        // gives "..", and 3 gives "..." because 3 % 3 == 0, and then the cycle
                        // repeats.
                        long i = aLong % 3;
                        if (i == 0) {
                            dotsText = "...";
                        } else if (i == 1) {
                            dotsText = ".";
                        } else if (i == 2) {
                            dotsText = "..";
                        }
                        final String finalDotsText = dotsText;
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                tv_dot.setText(finalDotsText);
                            }
                        });
                    }
                });
        svga_record.startAnimation();

        tv_record_status.setSelected(true);
        tv_record_status.setText(getString(R.string.recording));
        tv_dot.setVisibility(View.VISIBLE);
        recordStopTipView.setVisibility(View.VISIBLE);
        // Each recording gets its own file under the app's files dir, named after the current
        // millis, e.g. record/1712345678901.aac.
        final String filePath = StringUtils.formatString("%s/%d.aac", new File(BaseApp.getInstance().getFilesDir(), "record").getPath(), System.currentTimeMillis());
        recorder.setOnAudioRecordListener(new AudioRecording.OnAudioRecordListener() {
            long recordStartMillis;

            @Override
            public void onError(int error) {
                // The callbacks may arrive after the fragment is detached; in that case they do
                // nothing, so no UI is touched and no message is sent.
                if (!isAdded()) {
                    return;
                }
                // Only error 4 ends the press and shows the occupy dialog, with the work posted to
                // the main thread. Other codes are only logged.
                if (4 == error) {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            recordCanceled = true;
                            cancelTouchTimer();
                            resetRecordingUi();
                            showOccupyDialog();
                        }
                    });

                }
                LogUtils.tag("nadiee").d("onError " + error);
            }

            @Override
            public void onFinish() {
                if (!isAdded()) {
                    return;
                }
                LogUtils.tag("nadiee").d("onFinish ");
                VoiceInfo voiceInfo = new VoiceInfo();
                voiceInfo.path = filePath;
                // Rounds the elapsed time since onStart up to whole seconds. For example, 4200 ms
                // gives ceil(4.2) = 5.
                voiceInfo.duration = (long) Math.ceil((System.currentTimeMillis() - recordStartMillis) / 1000.0);
                IMService.getInstance().sendVoiceMessage(peerUid, peerName, peerAvatar, voiceInfo);
            }

            @Override
            public void onStop() {
                // Re-enabling local audio is skipped while the activity is finishing, so a paused
                // channel stays paused in that case.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (voiceChannel == null) {
                    voiceChannel = ((IMSessionActivity) getActivity()).getVoiceChannel();
                }
                if (voiceChannel != null && channelPausedForRecord) {
                    voiceChannel.enableLocalAudio();
                    channelPausedForRecord = false;
                }
            }

            @Override
            public void onStart() {
                // Restarts both the listener's own clock and the fragment's clock at the
                // recorder's real start. The 300 ms minimum and the 60 s cap then count from here,
                // not from touch-down.
                recordStartMillis = recordStartTime = System.currentTimeMillis();
                LogUtils.tag("nadiee").d("onStart ");
            }
        });
        LogUtils.tag("nadiee").d("startRecording ");
        recorder.setOutputFile(filePath);
        recorder.start();
        TrackerManager.getInstance().onEvent(EventEnum.CHATBOX_VOICEMSG_RECORD);
    }

    private void showOccupyDialog() {
        if (occupyDialogShown) {
            return;
        }
        final CusDialog dialog = new CusDialog(getActivity(), R.layout.dialog_record_occupy, R.style.dialogTransparent);
        dialog.setListener(new CusDialog.CusDialogListener() {
            @Override
            public void onViewCreated(View view) {
                TextView btn_confirm = (TextView) view.findViewById(R.id.btn_confirm);
                btn_confirm.setText(getString(R.string.label_ok));
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                occupyDialogShown = false;
            }
        });
        // The dialog is 260 dp wide and wraps its height. The flag is set before show() so that a
        // second error 4 arriving meanwhile is ignored.
        dialog.getWindow().setLayout(ScreenUtil.dp2px(260), WindowManager.LayoutParams.WRAP_CONTENT);
        occupyDialogShown = true;
        dialog.show();
    }

    private void resetRecordingUi() {
        disposeDotAnimation();
        svga_record.stopAnimation();
        tv_record_status.setSelected(false);
        tv_record_status.setText(getString(R.string.hold_and_talk));
        recordStopTipView.setVisibility(View.INVISIBLE);
        btn_record_bg.setVisibility(View.GONE);
        // Setting this to 0 makes isRecording return false until the next touch-down.
        recordStartTime = 0;
        tv_dot.setVisibility(View.INVISIBLE);
        hideTipView(tipView);
    }

    private void stopRecording(boolean cancel) {
        resetRecordingUi();
        LogUtils.tag("nadiee").d("stopRecording ");
        if (recorder != null) {
            // The cancel flag goes to the recorder: true on the short-press, outside-release,
            // cancel and destroy paths, and false on an inside release and at the 60 s cap.
            recorder.stop(cancel);
        }
    }

    public boolean isRecording() {
        // This is true from touch-down, before the recorder has actually started, until
        // resetRecordingUi runs.
        return recordStartTime > 0;
    }
}
