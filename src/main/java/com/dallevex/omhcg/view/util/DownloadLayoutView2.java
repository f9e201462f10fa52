/*
 * RelativeLayout that inflates the second download progress layout into itself and writes progress
 * strings to its tv_pro TextView. dismiss, also run automatically on detach from the window,
 * disposes any non-null download and progress subscriptions before setting visibility to GONE.
 */
package com.dallevex.omhcg.view.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.pokogame.R;

import io.reactivex.disposables.Disposable;

public class DownloadLayoutView2 extends RelativeLayout {

    private TextView progressText;
    private Disposable progressDisposable;
    private Disposable downloadDisposable;

    public DownloadLayoutView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // attachToRoot true adds the inflated views as children here, so the lookup below works on
        // this view.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_download_progress_2, this, true);

        progressText = (TextView) findViewById(R.id.tv_pro);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching triggers dismiss so subscriptions are disposed when the view goes away.
        dismiss();
    }

    public void dismiss() {
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        setVisibility(GONE);
    }

    private void setProgress(String text) {
        progressText.setText(text);
    }

}
