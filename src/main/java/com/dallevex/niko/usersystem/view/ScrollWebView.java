/*
 * WebView that forwards every scroll-position change to one optional listener, passing itself with
 * the new and old scroll offsets; the constructors only pass their arguments through to WebView.
 */
package com.dallevex.niko.usersystem.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class ScrollWebView extends WebView {
    private OnScrollChangeListener scrollListener;

    public interface OnScrollChangeListener {
        void onScrollChanged3(View view, int x, int y, int oldx, int oldy);
    }

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, scrolling behaves as in a plain WebView; setting a listener
        // replaces the previous one, and passing null clears it.
        if (null != scrollListener) {
            scrollListener.onScrollChanged3(this, x, y, oldx, oldy);
        }
    }

    public void setOnScrollListener(OnScrollChangeListener onScrollListener) {
        this.scrollListener = onScrollListener;
    }
}
