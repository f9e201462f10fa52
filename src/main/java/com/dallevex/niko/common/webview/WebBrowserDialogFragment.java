/*
 * Hosts a web page in a dialog by embedding a WebBrowserFragment as a child fragment. The factory
 * methods store the url, height, anchor id, type and centering flag as arguments, and onCreate
 * reads them back and registers with EventBus. onCreateView builds a bare FrameLayout for the
 * child to live in. onViewCreated then loads the web fragment and sends hardware back presses to
 * the page's history first. onStart sizes and places the window. The listener set on the child
 * either closes this dialog or opens further game dialogs and floating games, and CommonEvent
 * codes 65 and 66 also dismiss it.
 */
package com.dallevex.niko.common.webview;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FixedDialogFragment;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.util.LiveGameManager;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.util.ScreenUtil;

import huya.com.libcommon.utils.SystemUI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebBrowserDialogFragment extends FixedDialogFragment {

    private String url;
    /**
     * Window height in pixels, because window.setLayout takes pixels and callers below convert dp
     * with ScreenUtil.dp2px. A value of 0 means onStart derives a height from the screen width.
     */
    private int height;
    private long anchorId;
    /**
     * Assigned in loadWebFragment and read by the back-key listener, so the listener relies on
     * loadWebFragment having run first in onViewCreated.
     */
    WebBrowserFragment webFragment;
    private FrameLayout container;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_FULL = 1;
    private int type = 0;
    /**
     * When true the window sits in the screen centre; otherwise it sits at the bottom.
     */
    private boolean showCenter;
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_DEFAULT = TYPE_NORMAL;

    /**
     * No type or showCenter is stored here, so onCreate falls back to type 0, showCenter false
     * (bottom gravity) and anchorId 0.
     */
    public static WebBrowserDialogFragment newInstance(String url, int height) {
        WebBrowserDialogFragment webBrowserDialogFragment = new WebBrowserDialogFragment();
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putInt("height", height);
        webBrowserDialogFragment.setArguments(b);

        return webBrowserDialogFragment;
    }

    public static WebBrowserDialogFragment newInstanceWithAnchor(long anchorId, String url,
                                                                 int height) {
        WebBrowserDialogFragment webBrowserDialogFragment = new WebBrowserDialogFragment();
        Bundle b = new Bundle();
        b.putLong("anchorId", anchorId);
        b.putString("url", url);
        b.putInt("height", height);
        webBrowserDialogFragment.setArguments(b);

        return webBrowserDialogFragment;
    }

    public static WebBrowserDialogFragment newInstanceWithType(long anchorId, String url,
                                                               int height, int type) {
        WebBrowserDialogFragment webBrowserDialogFragment = new WebBrowserDialogFragment();
        Bundle b = new Bundle();
        b.putLong("anchorId", anchorId);
        b.putString("url", url);
        b.putInt("height", height);
        b.putInt("type", type);
        webBrowserDialogFragment.setArguments(b);

        return webBrowserDialogFragment;
    }

    /**
     * The only factory that sets every argument onCreate reads.
     */
    public static WebBrowserDialogFragment newInstanceCentered(long anchorId, String url,
                                                               int height, int type,
                                                               boolean showCenter) {
        WebBrowserDialogFragment webBrowserDialogFragment = new WebBrowserDialogFragment();
        Bundle b = new Bundle();
        b.putLong("anchorId", anchorId);
        b.putString("url", url);
        b.putInt("height", height);
        b.putInt("type", type);
        b.putBoolean("showCenter", showCenter);
        webBrowserDialogFragment.setArguments(b);

        return webBrowserDialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        int winHeight = height;
        if (window != null && getContext() != null) {
            // A zero height falls back to 1.215 times the screen width. For example, a width of
            // 1080 gives (int) 1312.2 = 1312 pixels.
            if (height == 0) {
                winHeight = (int) (SystemUI.getScreenWidth(getContext()) * 1.215F);
            }
            LogUtils.d("WebBrowserDialogFragment height:" + winHeight);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, winHeight);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = showCenter ? Gravity.CENTER : Gravity.BOTTOM;
            // Zero dim keeps the content behind the dialog at full brightness.
            windowParams.dimAmount = 0.0f;
            window.setAttributes(windowParams);
            // Resize mode shrinks the window when the soft keyboard opens, so inputs in the page
            // stay visible.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before onCreateDialog builds the dialog, for the style to apply.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Bottom);
        Bundle b = getArguments();
        if (b != null) {
            url = b.getString("url");
            height = b.getInt("height", 0);
            anchorId = b.getLong("anchorId", 0);
            // A missing key yields 0, which equals TYPE_NORMAL.
            type = b.getInt("type");
            showCenter = b.getBoolean("showCenter");
        }
        // Paired with the unregister in onDestroy, so events arrive only between these two
        // callbacks.
        EventBus.getDefault().register(this);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return dialog;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Returns no view when detached from a context; in that case no container exists for the
        // child fragment.
        if (getContext() == null) return null;

        FrameLayout layout = new FrameLayout(getContext());
        // A FrameLayout built in code has no id, but ft.replace needs one to find the container,
        // so the layout's hash code is used as its id.
        layout.setId(layout.hashCode());
        this.container = layout;
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadWebFragment();
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Reacting only to ACTION_UP handles each back press once rather than on both
                    // down and up. Returning false lets the dialog's default back handling run.
                    if ((event.getAction() == KeyEvent.ACTION_UP) &&
                            (keyCode == KeyEvent.KEYCODE_BACK)) {
                        // When goBack reports true the key is swallowed, so back moves through
                        // page history before it closes the dialog.
                        boolean consumed = webFragment.goBack();
                        if (consumed) {
                            LogUtils.d("hardware back button pressed");
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }

    private void loadWebFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // A fresh child is created on each call and replaces any fragment already in the
        // container.
        webFragment = WebBrowserFragment.newInstance(url);
        webFragment.setListener(new WebBrowserFragment.Listener() {
            @Override
            public void onClose() {
                // The guard avoids calling dismiss after the dialog has left its fragment manager.
                if (!isAdded()) return;
                dismiss();
            }

            @Override
            public void openWebGameWithParams(int type, int height, String gameUrl) {

                LogUtils.d("live game openWebGame %s, height : %d:", gameUrl, height);
                // Type 3 uses the showWebDialog overload with the extra 0 and true arguments; any
                // other type uses the short form. In both cases the new dialog goes into the
                // parent fragment's child manager when there is a parent, else into this dialog's
                // own child manager.
                if (type == 3){
                    LivingRoomUtil.showWebDialog(getParentFragment() != null ? getParentFragment().getChildFragmentManager() : getChildFragmentManager(), LivingRoomManager.getInstance().getAnchorId(), gameUrl, ScreenUtil.dp2px(height), 0, true);
                } else {
                    LivingRoomUtil.showWebDialog(getParentFragment() != null ? getParentFragment().getChildFragmentManager() : getChildFragmentManager(), LivingRoomManager.getInstance().getAnchorId(), gameUrl, ScreenUtil.dp2px(height));
                }
            }

            @Override
            public void openWebGame2(int height, String gameUrl) {

                LogUtils.d("live game openWebGame %s, height : %d:", gameUrl, height);
                // Only positive heights are converted from dp. A height of 0 or below is passed
                // through unchanged.
                LivingRoomUtil.showWebDialog(getParentFragment() != null ? getParentFragment().getChildFragmentManager() : getChildFragmentManager(), LivingRoomManager.getInstance().getAnchorId(), gameUrl, height > 0 ? ScreenUtil.dp2px(height) : height);

            }

            @Override
            public void openOriginalGame2(int gameId, String iconUrl) {
                LogUtils.d("live game openOriginalGame %d, iconUrl : %s:", gameId, iconUrl);

                // Floating games need an RxAppCompatActivity host; any other activity only gets a
                // warning logged and nothing opens.
                if (getActivity() instanceof RxAppCompatActivity){
                    LiveGameManager.getInstance().showFloatGame((RxAppCompatActivity) getActivity(), gameId, iconUrl, true);
                } else {
                    LogUtils.w("Current window don't support original game.");
                }
            }
        });
        ft.replace(container.getId(), webFragment, WebBrowserFragment.class.getSimpleName());
        // commitAllowingStateLoss does not throw if state was already saved, but the transaction
        // can then be lost on restore.
        ft.commitAllowingStateLoss();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        // Events can arrive while the fragment is not added, and dismiss is skipped then.
        if (!isAdded()) return;
        if (event.code == 65) {
            dismiss();
        } else if (event.code == 66) {
            dismiss();
        }
    }
}
