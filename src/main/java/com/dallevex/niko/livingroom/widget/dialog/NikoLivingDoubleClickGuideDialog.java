/*
 * Shows a full-screen, undimmed guide that animates a pulsing finger and a spreading ring, and
 * watches its window for a double tap. onViewCreated binds the two images and calls
 * setupAnimation, which starts an endlessly repeating animator and swaps the window's callback for
 * windowCallback, where taps are timed. onResume starts a ten-second auto-dismiss countdown that
 * onPause cancels, and onDestroy stops the animator and clears the images. A detected double tap
 * goes to the listener along with this dialog; the dialog itself does not close on it.
 */
package com.dallevex.niko.livingroom.widget.dialog;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.FixedDialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class NikoLivingDoubleClickGuideDialog extends FixedDialogFragment {

    @Bind(R.id.niko_dialog_double_click_cycle)
    ImageView mIvCycleView;

    @Bind(R.id.niko_dialog_double_click_finger)
    ImageView mIvFingerView;

    /**
     * Time of the previous touch-down in milliseconds; it stays 0 until the first touch.
     */
    private long lastTouchTime = 0L;

    private View rootView;

    private ValueAnimator valueAnimator;

    public static NikoLivingDoubleClickGuideDialog newInstance(){
        return new NikoLivingDoubleClickGuideDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A dim of zero leaves the content behind the guide fully visible.
        params.dimAmount = 0f;
        window.setAttributes(params);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Transparent_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.niko_dialog_double_click, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        setupAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rootView != null) {
            // Each resume posts a fresh 10-second countdown and each pause removes it. Time spent
            // paused does not count, and the countdown restarts from 10 s on return.
            rootView.postDelayed(dismissRunnable, DISMISS_DELAY);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rootView != null) {
            rootView.removeCallbacks(dismissRunnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (valueAnimator != null) {
            // The animator repeats forever, so without cancel it would keep running its update
            // listener after the dialog is gone.
            valueAnimator.cancel();
        }
        if(mIvFingerView != null){
            mIvFingerView.clearAnimation();
        }
        if(mIvCycleView != null){
            mIvCycleView.clearAnimation();
        }
    }

    /**
     * 10 * 1000 ms, i.e. 10 seconds before the guide closes itself.
     */
    private static final int DISMISS_DELAY = 10 * 1000;

    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private void setupAnimation() {
        // With cancel turned off, the back key and outside touches do not close the guide.
        setCancelable(false);

        // v runs from 0 to 2 over 2500 ms at a steady rate and then restarts, so each unit of v
        // lasts 1250 ms.
        valueAnimator = ValueAnimator.ofFloat(0f, 2f);
        valueAnimator.setTarget(mIvCycleView);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setDuration(2500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                final float v = (float) animation.getAnimatedValue();
                // up to 0.7 the finger pulses; after that the ring grows and fades out
                if(v < 0.7){
                    // The absolute sine over one full period gives two bumps while v goes from 0
                    // to 0.7 (875 ms). For example, v = 0.175 gives sin(π/2) = 1 and scale 1.15,
                    // and v = 0.35 brings the scale back to 1, so the finger taps twice.
                    float scale = Math.abs((float) Math.sin(v / 0.7f * (2 * Math.PI))) * 0.15f + 1;
                    mIvFingerView.setScaleX(scale);
                    mIvFingerView.setScaleY(scale);

                    mIvCycleView.setScaleX(1);
                    mIvCycleView.setScaleY(1);
                    mIvCycleView.setAlpha(1f);
                }else{
                    // cycleScale grows from 0 to 1.3 as v goes from 0.7 to 2. At v = 1.2 the ring
                    // has scale 1.5 and alpha 0.5, and its alpha reaches 0 at v = 1.7.
                    float cycleScale = v - 0.7f;
                    mIvFingerView.setScaleX(1);
                    mIvFingerView.setScaleY(1);

                    mIvCycleView.setScaleX( 1 + cycleScale);
                    mIvCycleView.setScaleY( 1 + cycleScale);
                    mIvCycleView.setAlpha(1 - cycleScale);
                }
            }
        });
        valueAnimator.start();
        // getDialog() is available here because onViewCreated runs after the dialog is created.
        // Setting this callback replaces the dialog's own, so window events reach windowCallback
        // instead.
        getDialog().getWindow().setCallback(windowCallback);
    }


    private void onDoubleClick() {
        if(listener != null){
            // The listener receives this dialog; nothing here dismisses it.
            listener.onDoubleClick(this);
        }
    }

    /**
     * Apart from dispatchTouchEvent, every method does nothing or returns false or null, so no
     * event is reported as handled.
     */
    private Window.Callback windowCallback = new Window.Callback() {
        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            return false;
        }

        @Override
        public boolean dispatchKeyShortcutEvent(KeyEvent event) {
            return false;
        }

        // two touch-downs within 200 ms count as a double click
        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // While lastTouchTime is still 0, the difference is the whole clock value, so the
                // first tap never matches.
                if (System.currentTimeMillis() - lastTouchTime <= 200) {
                    lastTouchTime = 0;
                    onDoubleClick();
                }
                // The time is recorded after the check, so the next touch-down is measured from
                // this one even right after a double tap. Three touch-downs 150 ms apart therefore
                // report two double taps.
                lastTouchTime = System.currentTimeMillis();
            }
            // Returning false reports the touch as not handled.
            return false;
        }

        @Override
        public boolean dispatchTrackballEvent(MotionEvent event) {
            return false;
        }

        @Override
        public boolean dispatchGenericMotionEvent(MotionEvent event) {
            return false;
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
            return false;
        }

        @Nullable
        @Override
        public View onCreatePanelView(int featureId) {
            return null;
        }

        @Override
        public boolean onCreatePanelMenu(int featureId, Menu menu) {
            return false;
        }

        @Override
        public boolean onPreparePanel(int featureId, View view, Menu menu) {
            return false;
        }

        @Override
        public boolean onMenuOpened(int featureId, Menu menu) {
            return false;
        }

        @Override
        public boolean onMenuItemSelected(int featureId, MenuItem item) {
            return false;
        }

        @Override
        public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {

        }

        @Override
        public void onContentChanged() {

        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {

        }

        @Override
        public void onAttachedToWindow() {

        }

        @Override
        public void onDetachedFromWindow() {

        }

        @Override
        public void onPanelClosed(int featureId, Menu menu) {

        }

        @Override
        public boolean onSearchRequested() {
            return false;
        }

        @Override
        public boolean onSearchRequested(SearchEvent searchEvent) {
            return false;
        }

        @Nullable
        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
            return null;
        }

        @Nullable
        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
            return null;
        }

        @Override
        public void onActionModeStarted(ActionMode mode) {

        }

        @Override
        public void onActionModeFinished(ActionMode mode) {

        }

    };

    public void setListener(DoubleClickGuideDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the dialog itself on each detected double tap.
     */
    public interface DoubleClickGuideDialogListener{
        void onDoubleClick(DialogFragment dialog);
    }

    private DoubleClickGuideDialogListener listener;

}
