/*
 * Live data whose writes are dropped once its owning BaseViewModel reports it was cleared.
 * setValue on the main thread sets at once; from any other thread it posts, so callers need not
 * pick the thread-specific method themselves.
 */
package huya.com.libcommon.mvvmbase;

import android.arch.lifecycle.MutableLiveData;
import android.os.Looper;

/**
 * Live data owned by a {@link BaseViewModel}. Values may be set from any thread (off the main
 * thread they are posted), and are ignored once the owning model has been cleared.
 */
public class BaseLiveData<T> extends MutableLiveData<T> {

    private final BaseViewModel owner;

    public BaseLiveData(BaseViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(T value) {
        // A null owner means no clearing check, so the value is always passed on.
        if (owner != null && owner.isCleared()) {
            return;
        }
        // MutableLiveData.setValue may only run on the main thread, so from other threads the
        // value is posted and observers see it later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            super.postValue(value);
        }
    }

    @Override
    public void postValue(T value) {
        if (owner != null && owner.isCleared()) {
            return;
        }
        super.postValue(value);
    }
}
