/*
 * Sends every show through the shared DialogManager queue, so only one such dialog is on screen at
 * a time. On dismissal it tells the manager, so the next queued dialog can appear.
 */
package androidx.fragment.app;

import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;

public class BaseDialogFragment extends FixedDialogFragment {

    @Override
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        if (manager == null) {
            return;
        }
        // These fields are null if reflection failed in the parent constructor, and the resulting
        // exception is swallowed here. Despite the name, showNow below only queues the dialog.
        try {
            mDismissed.set(this, false);
            mShownByMe.set(this, true);
        } catch (Exception e) {
            // reflection failures are ignored
        }
        DialogManager.getInstance().enqueue(this, tag, manager);
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        try {
            mDismissed.set(this, false);
            mShownByMe.set(this, true);
        } catch (Exception e) {
            // reflection failures are ignored
        }
        DialogManager.getInstance().enqueue(this, tag, manager);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DialogManager.getInstance().onDismiss();
    }
}
