/*
 * Shows a web page in a dialog that fills the real screen height, with a configurable background
 * colour behind the embedded WebBrowserFragment. newInstance stores the url and, only when
 * non-empty, a colour string. onCreate reads them, onViewCreated loads the child into a
 * FrameLayout built in onCreateView, and resolveBgColor turns the string into a colour with a
 * fallback. It stays registered on EventBusManager from onAttach to onDetach, and any
 * CloseDialogEvent dismisses it.
 */
package com.dallevex.niko.common.webview;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FixedDialogFragment;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.webview.event.CloseDialogEvent;
import com.dallevex.omhcg.R;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.SystemUI;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebFullScreenDialogFrament extends FixedDialogFragment {

    static final String TAG = "WebFullScreenDialogFrament";
    static final String KEY_URL = "url";
    static final String KEY_BG_COLOR = "bgColor";
    /**
     * Used whenever no colour was given or the given string fails to parse.
     */
    static final String DEFAULT_BG_COLOR = "#80000000";

    private FrameLayout container;
    private String url;
    private String bgColor;

    public static WebFullScreenDialogFrament newInstance(@NonNull String url,
                                                         @Nullable String bgColor) {
        WebFullScreenDialogFrament webBrowserDialogFragment = new WebFullScreenDialogFrament();
        final Bundle b = new Bundle();
        b.putString(KEY_URL, url);
        // Empty colours are left out of the bundle, so onCreate reads null and the default colour
        // is used.
        if (!TextUtils.isEmpty(bgColor)) {
            b.putString(KEY_BG_COLOR, bgColor);
        }
        webBrowserDialogFragment.setArguments(b);

        return webBrowserDialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null && getActivity() != null) {
            int winWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            // Real height covers the whole physical screen including system bars, not just the app
            // area.
            int winHeight = SystemUI.getScreenRealHeight(getActivity());
            window.setLayout(winWidth, winHeight);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.CENTER;
            windowParams.dimAmount = 0.0f;
            window.setAttributes(windowParams);
            // STATE_HIDDEN keeps the keyboard closed when the dialog opens, and ADJUST_RESIZE
            // shrinks the window once it does open.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters in onDetach to mirror the registration in onAttach, so events are received
        // only while the fragment is attached.
        EventBusManager.unregister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBusManager.register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme);
        Bundle b = getArguments();
        if (b != null) {
            url = b.getString(KEY_URL);
            bgColor = b.getString(KEY_BG_COLOR);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getContext() == null) return null;

        FrameLayout layout = new FrameLayout(getContext());
        // ft.replace looks the container up by id, and a layout built in code has none, so its
        // hash code is assigned.
        layout.setId(layout.hashCode());
        this.container = layout;
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadWebFragment();
    }

    private void loadWebFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        final WebBrowserFragment webFragment = WebBrowserFragment.newInstance(url);
        // The colour is resolved before the transaction so the child starts with it.
        webFragment.setBackgroundColor2(resolveBgColor());
        ft.replace(container.getId(), webFragment, WebBrowserFragment.class.getSimpleName());
        ft.commitAllowingStateLoss();
    }

    /**
     * A separate hasBgColor flag is used instead of testing for 0, because a valid fully
     * transparent colour parses to 0 and must not be replaced by the default. A string
     * Color.parseColor rejects, such as "abc", is logged and replaced with DEFAULT_BG_COLOR.
     */
    private int resolveBgColor() {
        int bgColor = 0;
        boolean hasBgColor = false;
        if (!TextUtils.isEmpty(this.bgColor)) {
            try {
                bgColor = Color.parseColor(this.bgColor);
                hasBgColor = true;
            } catch (Exception e) {
                KLog.error(TAG, " initView mBgColor = " + this.bgColor, e);
            }
        }
        if (!hasBgColor) {
            bgColor = Color.parseColor(DEFAULT_BG_COLOR);
        }
        return bgColor;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseDialogEvent event) {
        // No check of the event's contents, so every CloseDialogEvent closes every attached
        // instance.
        dismiss();
    }

}
