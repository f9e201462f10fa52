/*
 * Posts work to the main looper and watches the owner's lifecycle. When the owner is destroyed it
 * clears the queue and stops observing. It is built on the main thread with a live owner, and
 * there is no separate release call.
 */
package huya.com.libcommon.utils;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Handler;
import android.os.Looper;

/**
 * A main-thread handler bound to a lifecycle owner: when the owner is destroyed, everything still
 * queued is dropped, so posted work never runs against a dead screen.
 */
public class LifecycleHandler extends Handler implements GenericLifecycleObserver {

    private final LifecycleOwner owner;

    public LifecycleHandler(LifecycleOwner owner) {
        super(Looper.getMainLooper());
        this.owner = owner;
        // Registering here means the handler is tied to the owner from the start, with no extra
        // call needed by the user.
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // A null token removes every queued callback and message from this handler, whatever
            // posted them.
            removeCallbacksAndMessages(null);
            // Stops observing so the owner's lifecycle no longer holds this handler after destroy.
            owner.getLifecycle().removeObserver(this);
        }
    }
}
