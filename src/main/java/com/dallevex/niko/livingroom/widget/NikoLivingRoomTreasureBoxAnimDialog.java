/*
 * Plays a single full-screen animation in a transparent dialog that cannot be cancelled, and
 * dismisses itself when the animation ends. The argument bundle selects the mode. newInstance sets
 * effect mode, in which a GiftEffectLottieView plays the given PublicGiftEffectEvent.
 * newFallDownInstance sets fall-down mode, in which a Lottie asset plays and the fall-down
 * listener is notified. The arguments are read in onViewCreated, and the animation view is only
 * built in the show listener, so playback begins once the window is on screen. showDelayed either
 * schedules the show on its own timer or hands the dialog to a NikoDialogQueueManager.
 */
package com.dallevex.niko.livingroom.widget;

import android.animation.Animator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FixedDialogFragment;
import androidx.fragment.app.NikoDialogQueueManager;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.websocket.bean.PublicGiftEffectEvent;
import com.dallevex.niko.common.widget.NiMoAnimationView;
import com.dallevex.niko.common.widget.PathLottieView;
import com.dallevex.niko.livingroom.utils.note.SimpleAnimationListener;
import com.dallevex.omhcg.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class NikoLivingRoomTreasureBoxAnimDialog extends FixedDialogFragment {

    private static final String ARG_IS_EFFECT = "isEffect";
    private static final String ARG_EFFECT_EVENT = "effectEvent";

    private FrameLayout container;
    private GiftEffectLottieView effectView;
    private DialogInterface.OnDismissListener dismissListener;
    private OnFallDownShowListener fallDownListener;
    /**
     * Created lazily by addDisposable, so it stays null until something is scheduled.
     */
    private CompositeDisposable disposables;
    private boolean isEffect;
    private PublicGiftEffectEvent effectEvent;

    public static NikoLivingRoomTreasureBoxAnimDialog newInstance(@Nullable PublicGiftEffectEvent effectEvent) {
        Bundle args = new Bundle();
        // The event may be null; in that case onDialogShow dismisses without playing anything.
        args.putSerializable(ARG_EFFECT_EVENT, effectEvent);
        args.putBoolean(ARG_IS_EFFECT, true);
        NikoLivingRoomTreasureBoxAnimDialog dialog = new NikoLivingRoomTreasureBoxAnimDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public static NikoLivingRoomTreasureBoxAnimDialog newFallDownInstance() {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_EFFECT, false);
        NikoLivingRoomTreasureBoxAnimDialog dialog = new NikoLivingRoomTreasureBoxAnimDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Transparent_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container parameter is shadowed by the field. The root is a bare full-size
        // FrameLayout, and the animation views are added to it at show time.
        this.container = new FrameLayout(getContext());
        this.container.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
        return this.container;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments, isEffect keeps its default of false, so the dialog runs in fall-down
        // mode.
        if (arguments != null) {
            effectEvent = (PublicGiftEffectEvent) arguments.getSerializable(ARG_EFFECT_EVENT);
            isEffect = arguments.getBoolean(ARG_IS_EFFECT);
        }
        getDialog().setOnShowListener(this::onDialogShow);
    }

    private void onDialogShow(DialogInterface dialog) {
        if (isEffect) {
            if (effectEvent != null) {
                if (getContext() == null) {
                    return;
                }
                effectView = new GiftEffectLottieView(getContext());
                effectView.setComboShow(false);
                container.addView(effectView);
                effectView.setAnimationListener(new PathLottieView.OnAnimationListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        // The dialog closes as soon as the effect finishes playing.
                        dismiss();
                    }
                });
                effectView.playEffect(effectEvent);
            } else {
                dismiss();
            }
        } else {
            showFallDownAnimation();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window fills the screen. Because back presses and outside taps cannot close it, it
        // closes through the animation-end listeners or an explicit dismiss call.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The external listener runs after the base dismissal handling, in both modes.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            // A disposed CompositeDisposable also disposes anything added to it later, so timers
            // scheduled on this instance after the view is destroyed never fire.
            disposables.dispose();
        }
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setFallDownListener(OnFallDownShowListener listener) {
        this.fallDownListener = listener;
    }

    private void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void showDelayed(int delay, NikoDialogQueueManager manager, FragmentManager fragmentManager, String tag) {
        // delay is in seconds. Without a queue manager, the dialog shows itself after a timer on
        // the io scheduler, switched to the main thread for the fragment transaction. The timer is
        // kept in disposables until onDestroyView.
        if (manager == null) {
            addDisposable(Observable.timer(delay, TimeUnit.SECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> showAfterDelay(fragmentManager, tag, aLong), NikoLivingRoomTreasureBoxAnimDialog::logError));
        } else {
            // The manager takes milliseconds, so a delay of 3 becomes 3000L. The long literal
            // makes the product a long rather than an int.
            manager.offerDelay(fragmentManager, this, tag, delay * 1000L);
        }
    }

    /**
     * aLong is the timer's single tick value and is not used.
     */
    private void showAfterDelay(FragmentManager fragmentManager, String tag, Long aLong) throws Exception {
            showAllowingStateLoss(fragmentManager, tag);
    }

    private static void logError(Throwable throwable) throws Exception {
        KLog.error(throwable.getMessage());
    }

    private void showFallDownAnimation() {
        if (getContext() != null) {
            // Clearing the container first leaves only one animation view in it.
            container.removeAllViews();
            NiMoAnimationView animationView = new NiMoAnimationView(getContext());
            animationView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
            container.addView(animationView);
            animationView.setImageAssetsFolder("anim/treasure_fall_down/images");
            animationView.setAnimation("anim/treasure_fall_down/data.json");
            animationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            animationView.addAnimatorListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    dismiss();
                }
            });
            animationView.playAnimation();
        }
        // The listener is notified right after playback starts, not when it ends, and it is
        // notified even when no context was available to build the animation.
        if (fallDownListener != null) {
            fallDownListener.onFallDown();
        }
    }

    /**
     * Called from showFallDownAnimation, once each time fall-down mode is shown.
     */
    public interface OnFallDownShowListener {

        void onFallDown();
    }

}
