/*
 * Framework DialogFragment whose show and showAllowingStateLoss commit with state loss allowed, so
 * showing after the host saved its state does not throw. dismiss likewise uses the state-loss
 * variant and does nothing without a fragment manager. showCommit and showCommitAlt keep the
 * ordinary commit, which throws IllegalStateException once state is saved.
 */
package android.fragment.app;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class FixedDialogOldFragment extends DialogFragment {

    @Override
    public void show(FragmentManager manager, String tag) {
        showAllowingStateLoss(manager, tag);
    }

    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // A null manager makes this a silent no-op.
        if (manager == null) {
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public void showCommit(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commit();
    }

    public void showCommitAlt(FragmentManager manager, String tag) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commit();
    }
}
