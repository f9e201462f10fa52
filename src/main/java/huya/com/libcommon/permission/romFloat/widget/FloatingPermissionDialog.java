/*
 * A full-screen dialog fragment with confirm and ignore buttons whose clicks go to listeners set
 * by the caller. newInstance hands out one cached instance. A static mShown flag is set in show
 * and cleared in dismiss or onDestroy, and while it is set further show calls return early.
 * onViewCreated installs a back-key handler that routes through dismiss, and onStart stretches the
 * dialog window to match its parent. The cover URL is read from the fragment arguments under
 * COVER_URL.
 */
package huya.com.libcommon.permission.romFloat.widget;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import huya.com.libcommon.R;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.CrashUtil;

/**
 * @Description 悬浮窗权限Dialog
 */
public class FloatingPermissionDialog extends DialogFragment {
    private static final String TAG = "FloatingPermissionDialog";
    private static boolean mShown = false;
    private static FloatingPermissionDialog sDialog;
    public static final String COVER_URL = "floating_permission_cover_url";
    private View.OnClickListener mConfirmClickListener;
    private View.OnClickListener mIgnoreClickListener;

    /**
     * Creates the shared instance on the first request and returns that same object on every later
     * call.
     */
    public static FloatingPermissionDialog newInstance() {
        if (null == sDialog) {
            sDialog = new FloatingPermissionDialog();
        }
        return sDialog;
    }

    /**
     * Requires arguments on the fragment: getArguments() is read without a null check once the
     * view and image lookups have succeeded.
     */
    public void onImageUrlChanged() {
        View view = getView();
        if (view == null) return;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_floating_dialog_fake);
        if (imageView == null) return;
        String url = getArguments().getString(COVER_URL);
        if (CommonUtil.isEmpty(url)) return;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The layout from getLayoutResId must contain both button ids, since findViewById returns
        // null otherwise and setting the listener below would throw.
        View rootView = inflater.inflate(getLayoutResId(), container, false);
        ImageView ignore = (ImageView) rootView.findViewById(R.id.btn_floating_dialog_ignore);
        ImageView confirm = (ImageView) rootView.findViewById(R.id.btn_floating_dialog_confirm);
        // The wrappers read the listener fields at click time, so setOnConfirmListener and
        // setOnIgnoreListener work whether called before or after the view is built, and a null
        // listener makes the click do nothing.
        ignore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIgnoreClickListener != null) {
                    mIgnoreClickListener.onClick(v);
                }
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(v);
                }
            }
        });

        rootView.findViewById(R.id.iv_floating_dialog_fake);
        return rootView;
    }

    /**
     * Subclasses can supply another layout, as long as it keeps the button ids looked up in
     * onCreateView.
     */
    protected int getLayoutResId() {
        return R.layout.common_floating_dialog_layout_game;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog exists by this point, so the key listener can attach to it; the image step
        // runs once the view is in place.
        initBackKeyListener();
        onImageUrlChanged();
    }

    private void initBackKeyListener() {
        Dialog dialog = getDialog();
        if (dialog == null) return;
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the back key is consumed; it goes through the overridden dismiss, so it
                // does nothing while the activity is finishing, and other keys return false and
                // keep their default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        this.mConfirmClickListener = listener;
    }

    public void setOnIgnoreListener(View.OnClickListener listener) {
        this.mIgnoreClickListener = listener;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        // Applied after super.onStart, when the dialog window exists, so the dialog fills the
        // screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    public void show(Activity activity) {
        // mShown is static, so one visible instance blocks all further show calls until dismiss()
        // or onDestroy clears it.
        if (isAdded() || mShown || CommonViewUtil.isValidActivity(activity)) return;
        // Set before the transaction is built, so a second call that arrives before this one
        // finishes is turned away by the guard above.
        mShown = true;
        FragmentManager fragmentManager = activity.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Any fragment already registered under TAG is removed in the same transaction, so only
        // one copy stays in the manager.
        Fragment prev = fragmentManager.findFragmentByTag(TAG);
        if (prev != null) {
            transaction.remove(prev);
        }

        // A failure from the framework show goes to crashIfDebug instead of propagating to the
        // caller.
        try {
            super.show(transaction, TAG);
        } catch (Exception e) {
            CrashUtil.crashIfDebug(TAG, e);
        }
    }

    @Override
    public void dismiss() {
        Activity activity = getActivity();
        // Does nothing while the activity is gone or finishing; in that case mShown is cleared
        // in onDestroy.
        if (activity == null || activity.isFinishing()) return;
        if (isAdded() && mShown) {
            // The state-loss variant avoids the exception a normal commit throws after the
            // activity has saved its state.
            dismissAllowingStateLoss();
            mShown = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared flag even when dismiss returned early, so a later show is not blocked.
        mShown = false;
    }

    public boolean isShowing() {
        // Reports the class-wide flag, not whether this particular instance is added.
        return mShown;
    }

}
