/*
 * Keeps a single-file queue of support-library dialog fragments. enqueue adds one unless the same
 * fragment instance is already waiting. showNext adds the head to its fragment manager only when
 * no dialog is marked as showing, and a dismissing dialog calls onDismiss to clear that flag and
 * pull the next one. The manager of the last shown dialog is remembered, so a flag left set by a
 * destroyed host can be cleared.
 */
package androidx.fragment.app;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.duowan.ark.util.KLog;

import huya.com.libcommon.utils.Singleton;

import java.util.LinkedList;
import java.util.List;

public class DialogManager {
    private static final String TAG = "DialogManager";

    public static DialogManager getInstance() {
        return sDialogManager.getInstance();
    }

    private static Singleton<DialogManager, Void> sDialogManager =
            new Singleton<DialogManager, Void>() {
                @Override
                protected DialogManager newInstance(Void aVoid) {
                    return new DialogManager();
                }
            };

    private boolean isShow;
    // Host of the dialog last added; once it is destroyed that dialog can no longer dismiss.
    private FragmentManager mShowHost;
    private final List<DialogItem> mQueue = new LinkedList<>();

    public synchronized void enqueue(Fragment fragment, String tag, FragmentManager fragmentManager) {
        DialogItem dialogItem = new DialogItem(fragment, tag, fragmentManager);
        // Duplicates are judged by fragment identity through DialogItem.equals. A fragment already
        // taken off the queue for showing is no longer in the list, so it can be queued again.
        if (!mQueue.contains(dialogItem)) {
            mQueue.add(dialogItem);
        }
        showNext();
    }

    public void onDismiss() {
        isShow = false;
        showNext();
    }

    private synchronized void showNext() {
        // A dialog whose host was destroyed before it showed and dismissed never calls onDismiss.
        if (isShow && mShowHost != null && mShowHost.isDestroyed()) {
            isShow = false;
        }
        // Example: A then B are enqueued. A is added and isShow is true while B waits; when A is
        // dismissed the flag clears and B is taken.
        if (!isShow && !mQueue.isEmpty()) {
            DialogItem item = mQueue.remove(0);
            if (item == null) {
                return;
            }
            isShow = true;
            mShowHost = item.fragmentManager;
            FragmentTransaction ft = item.fragmentManager.beginTransaction();
            ft.add(item.fragment, item.tag);
            ft.commitAllowingStateLoss();
        } else {
            // This branch is also reached when the queue is simply empty.
            KLog.error(TAG, "isShow = %s, mQueue = %s", isShow, mQueue);
        }
    }

    public class DialogItem {
        private FragmentManager fragmentManager;
        private String tag;
        private Fragment fragment;

        public DialogItem(Fragment fragment, String tag, FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            this.fragment = fragment;
            this.tag = tag;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            return !(!(obj instanceof DialogItem)) && ((DialogItem)obj).fragment == fragment;
        }
    }

    /**
     * True only when nothing is shown and nothing waits.
     */
    public boolean canShowWithoutOtherDialog() {
        return !isShow && mQueue.isEmpty();
    }

}
