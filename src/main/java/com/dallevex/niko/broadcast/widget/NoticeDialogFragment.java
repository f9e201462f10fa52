/*
 * A title-less dialog on a transparent style that inflates the audio notice layout and fixes its
 * window at 270 by 430 dp. ButterKnife binds the views in onViewCreated, then initViews runs, and
 * onDestroyView unbinds them. Disposables are released in onStop, so subscriptions end whenever
 * the dialog leaves the screen.
 */
package com.dallevex.niko.broadcast.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FixedDialogFragment;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.ScreenUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.CompositeDisposable;

public class NoticeDialogFragment extends FixedDialogFragment {
    private CompositeDisposable disposables;

    public NoticeDialogFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has effect only before the dialog is created, which is why it runs in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.dialogTransparent);
    }

    @Nullable
    @Override
    public View onCreateView(@io.reactivex.annotations.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_audio_notice, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // The dialog's window exists and can be sized by onStart. The dp values become pixels for
        // the current screen density.
        window.setLayout(ScreenUtil.dp2px(270f), ScreenUtil.dp2px(430f));
    }

    @Override
    public void onViewCreated(@io.reactivex.annotations.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViews();
    }

    void initViews() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposing a CompositeDisposable also disposes anything added to it later, so the same
        // instance cannot be reused after a stop.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
