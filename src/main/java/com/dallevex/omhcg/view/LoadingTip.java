package com.dallevex.omhcg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.ScreenUtil;

/**
 * The state of a page's content: a spinner while loading, an empty text, or an error text with a
 * retry button that calls the OnReloadListener. "finish" hides the tip.
 */
public class LoadingTip extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView tipText;
    private final Button reloadButton;
    private OnReloadListener onReloadListener;
    private LoadStatus status = LoadStatus.finish;

    public LoadingTip(Context context) {
        this(context, null);
    }

    public LoadingTip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingTip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(ScreenUtil.dp2px(36), ScreenUtil.dp2px(36)));
        tipText = new TextView(context);
        tipText.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = ScreenUtil.dp2px(8);
        addView(tipText, textParams);
        reloadButton = new Button(context);
        reloadButton.setText(R.string.base_retry);
        reloadButton.setBackgroundResource(R.drawable.base_button_bg);
        LayoutParams buttonParams = new LayoutParams(ScreenUtil.dp2px(120), ScreenUtil.dp2px(40));
        buttonParams.topMargin = ScreenUtil.dp2px(12);
        addView(reloadButton, buttonParams);
        reloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.reload();
                }
            }
        });
        setLoadingTip(LoadStatus.loading);
    }

    public LoadStatus getLoadStatus() {
        return status;
    }

    public void setLoadingTip(LoadStatus loadStatus) {
        status = loadStatus;
        switch (loadStatus) {
            case loading:
                setVisibility(VISIBLE);
                progressBar.setVisibility(VISIBLE);
                tipText.setVisibility(GONE);
                reloadButton.setVisibility(GONE);
                break;
            case empty:
                setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                tipText.setVisibility(VISIBLE);
                tipText.setText(R.string.base_empty);
                reloadButton.setVisibility(onReloadListener == null ? GONE : VISIBLE);
                break;
            case error:
                setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                tipText.setVisibility(VISIBLE);
                tipText.setText(R.string.base_load_error);
                reloadButton.setVisibility(VISIBLE);
                break;
            case finish:
            default:
                setVisibility(GONE);
                break;
        }
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
        if (status == LoadStatus.empty) {
            reloadButton.setVisibility(listener == null ? GONE : VISIBLE);
        }
    }

    public enum LoadStatus {
        loading, empty, error, finish
    }

    public interface OnReloadListener {
        void reload();
    }
}
