/*
 * Singleton queue that shows FixedDialogFragment instances one at a time through a Handler,
 * optionally after a delay. offer and offerDelay append a wrapper and call show. show takes the
 * head only while isShow is false, sets the flag and posts the wrapper, and the handler then calls
 * showAllowingStateLoss. Callers must call dismiss when a dialog closes, since only dismiss and
 * destroy clear the flag and let the next entry through. getInstance returns null until init runs,
 * and release drops pending work and the instance.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Queue that shows dialog fragments one at a time.
 */
public final class NikoDialogQueueManager {
    private static final String TAG = "DialogManager";

    private static volatile NikoDialogQueueManager sInstance;
    private final Queue<DialogFragmentWrapper> mDialogQueue
            = new ConcurrentLinkedQueue<>();

    /**
     * Set when a wrapper is posted, not when its dialog appears, so entries offered during a delay
     * still wait.
     */
    private final AtomicBoolean isShow = new AtomicBoolean(false);
    private DialogHandler mDialogHandler;

    private NikoDialogQueueManager(Context context) {
        // A Handler built with no Looper argument binds to the Looper of the thread calling init.
        mDialogHandler = new DialogHandler(context);
    }

    public static NikoDialogQueueManager getInstance() {
        return sInstance;
    }

    public static NikoDialogQueueManager init(Context context) {
        // Later calls keep the first context; any different context passed afterwards is ignored.
        if (sInstance == null) {
            sInstance = new NikoDialogQueueManager(context);
        }
        return sInstance;
    }

    public static void release() {
        if (sInstance != null) {
            sInstance.destroy();
        }
        sInstance = null;
    }

    public void offer(FragmentManager fm, FixedDialogFragment df, String tag) {
        DialogFragmentWrapper wrapper = new DialogFragmentWrapper(fm, df, tag);
        mDialogQueue.offer(wrapper);
        show();
    }

    public void offerDelay(FragmentManager fm, FixedDialogFragment df, String tag, long delayTime) {
        DialogFragmentWrapper wrapper = new DialogFragmentWrapper(fm, df, tag);
        // Example: a delayTime of 500 posts the dialog 500 ms after show takes it from the head of
        // the queue, not 500 ms after offer.
        wrapper.setDelayTime(delayTime);
        mDialogQueue.offer(wrapper);
        show();
    }

    public void dismiss() {
        isShow.getAndSet(false);
        show();
    }

    private void show() {
        if (!isShow.get()) {
            DialogFragmentWrapper wrapper = mDialogQueue.poll();
            if (wrapper != null) {
                isShow.getAndSet(true);
                mDialogHandler.post(wrapper, wrapper.delayTime);
            }
        }
    }

    public void destroy() {
        if (mDialogHandler != null) {
            // A null token removes every pending message, so dialogs that are posted but not yet
            // shown are dropped.
            mDialogHandler.removeCallbacksAndMessages(null);
        }
        mDialogQueue.clear();
        isShow.getAndSet(false);
    }

    private class DialogFragmentWrapper {
        private FragmentManager mFragmentManager;
        private FixedDialogFragment mDialogFragment;
        private String mTag;

        /**
         * Zero unless offerDelay sets it, in which case the wrapper is posted with no delay.
         */
        private long delayTime;

        public DialogFragmentWrapper(FragmentManager fragmentManager,
                                     FixedDialogFragment dialogFragment, String tag) {
            this.mFragmentManager = fragmentManager;
            this.mDialogFragment = dialogFragment;
            this.mTag = tag;
        }

        public void setDelayTime(long delayTime) {
            this.delayTime = delayTime;
        }

        @Override
        public String toString() {
            return "DialogFragmentWrapper{" +
                    "mFragmentManager=" + mFragmentManager +
                    ", mDialogFragment=" + mDialogFragment +
                    ", mTag='" + mTag + '\'' +
                    '}';
        }
    }

    private static class DialogHandler extends Handler {
        /**
         * The message code this handler both sends and accepts; messages with other codes are
         * ignored.
         */
        private final int MSG_WHAT = 1;
        private final WeakReference<Context> mContextRef;

        public DialogHandler(Context context) {
            mContextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            // The context is held weakly. Once it is collected, or while its activity is finishing
            // or destroyed, the message is dropped without showing anything.
            Context context = mContextRef.get();
            if (context == null) {
                return;
            }

            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
            }
            if (msg.what == MSG_WHAT) {
                if (null != msg.obj) {
                    DialogFragmentWrapper wrapper = (DialogFragmentWrapper) msg.obj;
                    // Both the manager and the fragment are required; a wrapper missing either is
                    // skipped.
                    if (wrapper.mFragmentManager != null && wrapper.mDialogFragment != null) {
                        wrapper.mDialogFragment.showAllowingStateLoss(wrapper.mFragmentManager, wrapper.mTag);
                    }
                }
            }
        }

        public void post(DialogFragmentWrapper wrapper, long delayTime) {
            if (wrapper != null) {
                Message message = obtainMessage(MSG_WHAT);
                message.what = MSG_WHAT;
                message.obj = wrapper;
                sendMessageDelayed(message, delayTime);
            }
        }
    }
}
