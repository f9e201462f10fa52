/*
 * Shows a dialog that plays a looping Lottie guide animation over a half-dimmed background and
 * dismisses itself either on a tap or on a timer. onCreateView inflates the layout and keeps its
 * root in contentView. onViewCreated then configures the animation and installs the tap and show
 * listeners, and onStart sizes and centres the window. The countdown starts in the show listener
 * rather than at creation, so it only runs once the dialog is actually on screen. Its result is
 * observed on the main thread before dismiss is called.
 */
package com.dallevex.niko.livingroom.widget;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.widget.NiMoAnimationView;
import com.dallevex.omhcg.R;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Guide dialog for switching living rooms; closes on tap or five seconds after it is shown.
 */
public class NikoLivingRoomSwitchGuideDialog extends NikoBaseDialogFragment {

    /**
     * Filled by the generated ViewBinder's bind; initViews dereferences it, so it must be bound
     * before onViewCreated reaches initViews.
     */
    @Bind(R.id.v_lottie)
    NiMoAnimationView mNiMoAnimationView;

    private View contentView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is built, which is why it sits
        // in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_HalfBlackBg_FullScreen);
    }

    private void initViews() {
        mNiMoAnimationView.setImageResource(R.drawable.ic_living_room_treasure_box);
        mNiMoAnimationView.setImageAssetsFolder("anim/living_room_switch_guide/images");
        mNiMoAnimationView.setAnimation("anim/living_room_switch_guide/data.json");
        mNiMoAnimationView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mNiMoAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        mNiMoAnimationView.playAnimation();

        // The listener is on the inflated root, so a tap anywhere on the content dismisses, not
        // only on a close control.
        contentView.setOnClickListener(this::onCloseClick);
        // getDialog() is null when the fragment is not being shown as a dialog; in that case no
        // show listener is set and the timer never starts.
        if (getDialog() != null) {
            getDialog().setOnShowListener(this::onDialogShow);
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onDialogShow(DialogInterface dialog) {
        // The timer emits once after 5 seconds on the io scheduler; observeOn moves the dismiss
        // call to the main thread, where fragment and view work must happen.
        addDisposable(Observable.timer(5, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimerFinished, NikoLivingRoomSwitchGuideDialog::logError));
    }

    private void onTimerFinished(Long aLong) throws Exception {
        dismiss();
    }

    private static void logError(Throwable throwable) throws Exception {
        KLog.error(throwable.getMessage());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.niko_dialog_living_room_switch_guide, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Returns before getResources(), which needs the fragment to be attached to a context.
        if (window == null || getContext() == null) {
            return;
        }
        // Width is fixed to the dp295 dimension and height wraps the content.
        window.setLayout(getResources().getDimensionPixelSize(R.dimen.dp295), WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // 0.5 dims the screen behind the dialog to half strength.
        layoutParams.dimAmount = 0.5f;
        window.setAttributes(layoutParams);
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

}
