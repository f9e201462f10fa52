/*
 * Support-library DialogFragment base that forwards each lifecycle callback to an
 * RxFragmentLifeManager, shows itself with state-loss-tolerant commits, and can hide the
 * navigation bar while the dialog is visible. Because those commits bypass the library's own show,
 * the constructor opens its private mDismissed and mShownByMe fields by reflection, and each show
 * path sets them before committing. Subclasses share those Field handles and may send showing
 * elsewhere, as the queued subclass does.
 */
package androidx.fragment.app;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.util.KLog;

import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;

import java.lang.reflect.Field;

public class FixedDialogFragment extends DialogFragment {
    /**
     * Created per fragment. Every lifecycle override below forwards to it after calling super,
     * except onDestroy.
     */
    protected volatile RxFragmentLifeManager rxFragmentLifeManager = new RxFragmentLifeManager();
    protected Field mDismissed;
    protected Field mShownByMe;

    public RxFragmentLifeManager getRxFragmentLifeManager() {
        return rxFragmentLifeManager;
    }

    /**
     * Set before showing; onStart reads it to decide whether hideNav runs.
     */
    private boolean isHideNav;
    private boolean isShowNav;

    public FixedDialogFragment() {
        try {
            // If this fails the fields stay null, so later set calls throw NullPointerException,
            // which their own catch blocks swallow.
            mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mDismissed.setAccessible(true);
            mShownByMe.setAccessible(true);
        } catch (Exception e) {
            // reflection failures are ignored
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getRxFragmentLifeManager().onAttach();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getRxFragmentLifeManager().onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getRxFragmentLifeManager().onCreateView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        try {
            // Exceptions from super.onStart or from hideNav, such as a null dialog, are only
            // logged, so the rx manager still gets onStart.
            super.onStart();
            if (isHideNav) {
                hideNav();
            }
        } catch (Exception e) {
            KLog.error(e.getMessage());
        }
        getRxFragmentLifeManager().onStart();
    }

    public void setIsShowNav(boolean isShowNav) {
        this.isShowNav = isShowNav;
    }

    public void setIsHideNav(boolean isHideNav) {
        this.isHideNav = isHideNav;
    }

    @Override
    public void onResume() {
        super.onResume();
        getRxFragmentLifeManager().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getRxFragmentLifeManager().onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        getRxFragmentLifeManager().onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getRxFragmentLifeManager().onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The rx manager is told before the base class tears down, the reverse of the order in the
        // other callbacks.
        getRxFragmentLifeManager().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getRxFragmentLifeManager().onDetach();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Returns when the fragment is already added, so repeated calls do not add it again.
        if (isAdded()) {
            return;
        }
        showAllowingStateLoss(manager, tag);
    }

    @Override
    public void dismiss() {
        // Dismissal is skipped when the fragment is detached or its activity is gone, so no
        // transaction is started against a destroyed activity.
        if (getFragmentManager() != null && getActivity() != null && !getActivity().isDestroyed()) {
            dismissAllowingStateLoss();
        }
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        if (manager == null) {
            return;
        }
        try {
            // Puts the base class in the not-dismissed, shown-by-me state before adding the
            // fragment.
            mDismissed.set(this, false);
            mShownByMe.set(this, true);
        } catch (Exception e) {
            // reflection failures are ignored
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        try {
            mDismissed.set(this, false);
            mShownByMe.set(this, true);
        } catch (Exception e) {
            // reflection failures are ignored
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Runs the add synchronously, so the dialog is attached when this returns.
        ft.commitNowAllowingStateLoss();
    }

    public boolean isShownByMe() {
        try {
            return mShownByMe.getBoolean(this);
        } catch (Exception e) {
            // When the field cannot be read, the dialog is assumed to be shown by itself.
            return true;
        }
    }

    private void hideNav() {
        // Hides the navigation bar once. The listener then reapplies full-screen flags on every
        // system UI visibility change, so bars that reappear are hidden again.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        getDialog().getWindow().
                getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Immersive sticky mode exists only from KitKat; older versions fall back to
                // low-profile with the same layout flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    getDialog().getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                } else {
                    getDialog().getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LOW_PROFILE);
                }
            }
        });
    }
}
