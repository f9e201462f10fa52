/*
 * Dialog that asks the user to accept or reject an invitation to take the microphone, with a
 * ten-second countdown shown on the accept button. onCreate subscribes to the media player state,
 * and onViewCreated reads the tips argument, fills the views and starts the countdown on a
 * main-thread handler. A reject tap, an accept tap, the countdown running out, the stream stopping
 * and the dialog pausing unanswered all end in dismissWithAction. That method may notify the
 * listener, then marks the dialog as answered, cancels the countdown and dismisses it. Accepting
 * by tap first requests audio permission and reports acceptance only if it is granted.
 */
package com.dallevex.niko.livingroom.activity.fragment.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FixedDialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dallevex.niko.broadcast.LivingRoomPlayerStateMgr;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.livingroom.manager.audio_room.AudioRoomEventHelper;
import com.dallevex.niko.multimedia_chat.util.NikoMediaCallPermissionHelper;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.ScreenUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NikoLivingRoomInviteMicDialog extends FixedDialogFragment {

    /**
     * Label-length thresholds for adjustTextSize: labels longer than 9 characters shrink to 3/4
     * size, and labels longer than 15 shrink to 2/3.
     */
    static final int MEDIUM_TEXT_LENGTH = 9;
    static final int LONG_TEXT_LENGTH = 15;

    /**
     * Action codes for dismissWithAction. Only ALLOW and REJECT have a case there, so
     * STREAM_STOPPED closes the dialog without any listener callback.
     */
    static final int ACTION_ALLOW = 1;
    static final int ACTION_REJECT = 2;
    static final int ACTION_STREAM_STOPPED = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {}

    @Bind(R.id.tv_invite_info)
    TextView mTvInviteInfo;
    @Bind(R.id.tv_reject)
    TextView mTvReject;
    @Bind(R.id.tv_allow)
    TextView mTvAllow;

    /**
     * Assigned directly by show rather than kept in the arguments, so it can be null;
     * dismissWithAction then skips all callbacks but still dismisses.
     */
    OnEventListener listener;
    /**
     * Player-state subscription opened in onCreate and disposed in onPause.
     */
    Disposable subscription;
    NikoMediaCallPermissionHelper permissionHelper;

    /**
     * Set by dismissWithAction so that onPause does not report a second rejection after an answer
     * has been given.
     */
    boolean responded = false;
    String tips;

    static final int COUNTDOWN_TICK_MILLIS = 1000;
    static final int COUNTDOWN_SECONDS = 10;
    /**
     * Seconds remaining, shown in the accept label. It starts at 10 and countdownTask decrements
     * it.
     */
    int countdown = COUNTDOWN_SECONDS;

    /**
     * Bound to the main looper so that countdown ticks can update the views directly.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    // Ticks once per second; rejects the invitation when the countdown runs out
    Runnable countdownTask = new Runnable() {

        @Override
        public void run() {
            // Trace: the label starts at 10, and each tick one second apart lowers it, so the
            // tenth tick shows 0. The eleventh tick, about eleven seconds after the dialog
            // appears, finds 0 and rejects.
            if (countdown > 0) {
                countdown--;
                mTvAllow.setText(mTvInviteInfo.getContext().getString(R.string.niko_cross_room_accept, countdown + ""));
                handler.postDelayed(this, COUNTDOWN_TICK_MILLIS);
            } else {
                // Reports the message box closing with 3, a value used only on this timeout path;
                // rejects use 1 and accepts use 2.
                AudioRoomEventHelper.reportInviteMsgboxDisappear(3);
                dismissWithAction(ACTION_REJECT, false);
            }
        }
    };

    public interface OnEventListener {

        void onReject();

        void onAccept();
    }

    /**
     * The only place a listener is attached. The tips text goes into the arguments under "tips" so
     * that onViewCreated can read it.
     */
    public static void show(FragmentManager fm, String tips, OnEventListener listener) {
        NikoLivingRoomInviteMicDialog dialog = new NikoLivingRoomInviteMicDialog();

        Bundle args = new Bundle();
        args.putString("tips", tips);
        dialog.setArguments(args);

        dialog.listener = listener;

        dialog.show(fm, "NikoLivingRoomInviteMicDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.Dialog_Transparent_FullScreen);

        // Built here because dismissWithAction needs it to check or request audio permission when
        // accepting.
        permissionHelper = new NikoMediaCallPermissionHelper(getActivity(), getFragmentManager());

        observeStreamState();
    }

    private void observeStreamState() {
        subscription = MediaSDKWrapper.getInstance().getPlayerState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LivingRoomPlayerStateMgr.State>() {

                    @Override
                    public void accept(LivingRoomPlayerStateMgr.State state) throws Exception {
                        // Only STOP is handled. It closes the dialog as ACTION_STREAM_STOPPED, so
                        // neither onAccept nor onReject is called.
                        switch (state) {
                            case STOP:
                                dismissWithAction(ACTION_STREAM_STOPPED, false);
                                break;

                            default:
                                break;
                        }
                    }

                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed, and the dialog stays open with the countdown
                        // still running.
                        throwable.printStackTrace();
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.living_room_dialog_invite_mic, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        // Read after binding because initViews immediately puts this text into mTvInviteInfo.
        tips = getArguments().getString("tips");

        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // With no window the dialog keeps its default size and dim.
        if (window == null) {
            return;
        }
        // Fixed size: the width comes from the dp295 dimension and the height is 230dp converted
        // to pixels; the background dims by 0.5.
        int dialogWidth = getResources().getDimensionPixelOffset(R.dimen.dp295);
        int dialogHeight = ScreenUtil.dpToPx(230.0f);
        window.setLayout(dialogWidth, dialogHeight);

        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.5f;
        window.setAttributes(windowParams);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the dialog without an answer counts as a rejection
        if (!responded) {
            AudioRoomEventHelper.reportInviteMsgboxDisappear(1);
            dismissWithAction(ACTION_REJECT, false);
        }

        // subscription is set in onCreate, which runs before onPause, so it is not null here; it
        // is disposed only if still live.
        if (!subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    private void initViews() {
        // Not cancelable, so a back press or an outside tap cannot close the dialog without going
        // through one of the handled paths.
        setCancelable(false);

        mTvInviteInfo.setText(tips);
        // Shows the full countdown at once; the first tick is posted one second later.
        mTvAllow.setText(mTvInviteInfo.getContext().getString(R.string.niko_cross_room_accept, countdown + ""));
        handler.postDelayed(countdownTask, COUNTDOWN_TICK_MILLIS);

        mTvReject.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AudioRoomEventHelper.reportInviteMsgboxDisappear(1);
                dismissWithAction(ACTION_REJECT, false);
            }
        });
        mTvAllow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AudioRoomEventHelper.reportInviteMsgboxDisappear(2);
                dismissWithAction(ACTION_ALLOW, true);
            }
        });

        // Sizes are adjusted once, based on the initial labels; the countdown later changes the
        // allow label's text but not its size.
        adjustTextSize(mTvAllow);
        adjustTextSize(mTvReject);
    }

    // Shrinks long button labels so they still fit
    private void adjustTextSize(TextView tvInviteAllow) {
        // An empty label keeps its size.
        if (TextUtils.isEmpty(tvInviteAllow.getText())) {
            return;
        }
        int length = tvInviteAllow.getText().length();
        float textSize = tvInviteAllow.getTextSize();
        // Sizes are in pixels. For example, at 36px a 20-character label drops to 24px, a
        // 12-character label drops to 27px, and a label of 9 characters or fewer keeps 36px.
        if (length > LONG_TEXT_LENGTH) {
            tvInviteAllow.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 2.0f / 3.0f);
        } else if (length > MEDIUM_TEXT_LENGTH) {
            tvInviteAllow.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 3.0f / 4.0f);
        }
    }

    private void dismissWithAction(int action, boolean userChoice) {
        if (listener != null) {
            switch (action) {
                case ACTION_ALLOW:
                    // A tap requests permission, and onAccept arrives later through notifyAllowed
                    // only if it is granted. Without a tap, acceptance is reported only when
                    // permission is already held, and no prompt is shown.
                    if (userChoice) {
                        permissionHelper.requestAudioPermission(isGranted -> notifyAllowed(isGranted));
                    } else {
                        if (permissionHelper.hasAudioPermission()) {
                            listener.onAccept();
                        }
                    }
                    break;
                case ACTION_REJECT:
                    listener.onReject();
                    break;
            }
        }

        // These run even when no listener exists. Setting responded stops onPause from rejecting
        // again, and removing the callback stops a pending tick from firing after dismissal.
        responded = true;
        handler.removeCallbacks(countdownTask);
        dismiss();
    }

    private void notifyAllowed(boolean isGranted) {
        // If permission is denied nothing is reported; the dialog was already dismissed when the
        // request was made.
        if (isGranted) {
            listener.onAccept();
        }
    }
}
