/*
 * Ties Rx subscriptions to the view model's life: onCleared sets the cleared flag first and then
 * disposes every subscription added so far. BaseLiveData reads isCleared to drop values once the
 * model is gone.
 */
package huya.com.libcommon.mvvmbase;

import android.arch.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A view model whose Rx subscriptions end when it is cleared. Once cleared, its
 * {@link BaseLiveData} values no longer change.
 */
public class BaseViewModel extends ViewModel {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private volatile boolean cleared;

    protected final void addDisposable(Disposable disposable) {
        // A subscription added after clearing is disposed at once, because onCleared will not run
        // again to end it.
        if (cleared) {
            disposable.dispose();
            return;
        }
        compositeDisposable.add(disposable);
    }

    public boolean isCleared() {
        return cleared;
    }

    @Override
    protected void onCleared() {
        // The flag is set before the subscriptions are cleared, so a subscription added during or
        // after clearing takes the dispose branch in addDisposable.
        cleared = true;
        compositeDisposable.clear();
        super.onCleared();
    }
}
