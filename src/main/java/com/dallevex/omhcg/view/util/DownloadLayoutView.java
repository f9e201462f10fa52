/*
 * Custom RelativeLayout that inflates the download layout into itself and shows progress text in
 * its tv_pro TextView. Calling dismiss, directly or when the view leaves the window, disposes
 * whichever of the download and progress subscriptions are held and then hides the view with GONE.
 */
package com.dallevex.omhcg.view.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.pokogame.R;

import io.reactivex.disposables.Disposable;

public class DownloadLayoutView extends RelativeLayout {

    private TextView progressText;
    private Disposable progressDisposable;
    private Disposable downloadDisposable;

    public DownloadLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Passing this with attachToRoot true puts the inflated children directly under this
        // layout, which lets findViewById locate tv_pro.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_download, this, true);

        progressText = (TextView) findViewById(R.id.tv_pro);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Running dismiss on detach disposes held subscriptions once the view is off screen.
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
