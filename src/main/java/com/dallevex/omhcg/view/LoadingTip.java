/*
 * A vertical layout of spinner, text and retry button whose visibility setLoadingTip drives. The
 * page's empty text, empty picture and reload listener are kept in fields and applied whenever the
 * empty state is entered. The setters also update the view at once when the tip is already empty.
 * A new tip starts in the loading state.
 */
package com.dallevex.omhcg.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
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
    /**
     * Read on each click, not captured, so a listener set later still receives the retry.
     */
    private OnReloadListener onReloadListener;
    /**
     * Initial value only; the constructor switches to loading before the tip is shown.
     */
    private LoadStatus status = LoadStatus.finish;
    /** A page's own empty text / picture, used instead of the defaults in the empty state. */
    private CharSequence emptyText;
    /**
     * Drawable resource placed above the empty text; 0 means none.
     */
    private int emptyLogo;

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
        // A fixed 36 dp spinner, whatever the theme's default size.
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
        // With no listener, a click does nothing.
        reloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.reload();
                }
            }
        });
        // Starts as loading, so a freshly built page shows the spinner until it reports its
        // result.
        setLoadingTip(LoadStatus.loading);
    }

    public LoadStatus getLoadStatus() {
        return status;
    }

    /**
     * Each shown state sets the visibility of all three children, so switching between them never
     * leaves a child from the previous state showing.
     */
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
                if (emptyText != null) {
                    tipText.setText(emptyText);
                } else {
                    tipText.setText(R.string.base_empty);
                }
                // A logo of 0 removes any picture, which also clears one left over from an earlier
                // state.
                tipText.setCompoundDrawablesWithIntrinsicBounds(0, emptyLogo, 0, 0);
                // When empty, retry is offered only if the page can reload.
                reloadButton.setVisibility(onReloadListener == null ? GONE : VISIBLE);
                break;
            case error:
                setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                tipText.setVisibility(VISIBLE);
                tipText.setText(R.string.base_load_error);
                // The error text never shows the empty picture.
                tipText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Shown even without a listener, in which case a click does nothing.
                reloadButton.setVisibility(VISIBLE);
                break;
            case finish:
            default:
                // Only the tip is hidden; its children keep their last state until the next shown
                // state resets them.
                setVisibility(GONE);
                break;
        }
    }

    /** The empty state's text (instead of the default); shown at once when the tip is empty. */
    public void setTips(String text) {
        emptyText = text;
        if (status == LoadStatus.empty) {
            // Null falls back to the default empty text, the same as setLoadingTip(empty) does.
            tipText.setText(text != null ? text : getContext().getString(R.string.base_empty));
        }
    }

    /** A picture above the empty state's text (0 for none). */
    public void setTipLogo(@DrawableRes int resId) {
        emptyLogo = resId;
        // The padding between picture and text is set on every call, even for 0.
        tipText.setCompoundDrawablePadding(ScreenUtil.dp2px(8));
        if (status == LoadStatus.empty) {
            // Outside the empty state the logo is only stored, and it is applied on the next
            // switch to empty.
            tipText.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        }
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
        if (status == LoadStatus.empty) {
            // Follows the same rule as the empty case of setLoadingTip; in the error state the
            // button is shown anyway.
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
