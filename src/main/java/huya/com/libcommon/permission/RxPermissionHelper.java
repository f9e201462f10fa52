/*
 * Wraps Android permission requests in RxJava Observables by delegating to a headless
 * RxPermissionFragment attached to the activity's support FragmentManager. The fragment is found
 * by its tag, or added, when a request is subscribed, so repeated requests share one fragment. On
 * each subscription a request method first subscribes for the next list of PermissionValue results
 * from the fragment's subject, and only then starts the request, so the listener is in place
 * before the fragment publishes. Single-permission overloads emit the first list entry, varargs
 * overloads emit the whole list, and the NoRationale pair calls a different fragment method.
 */
package huya.com.libcommon.permission;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import huya.com.libcommon.utils.Singleton;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class RxPermissionHelper {

    /**
     * The simple class name is used both to look up and to add the fragment, so a fragment already
     * in the manager is found again rather than duplicated.
     */
    private static final String FRAGMENT_TAG = RxPermissionFragment.class.getSimpleName();

    /**
     * Supplies the fragment through newInstance; getInstance(null) is called on every
     * subscription, and the Void parameter is unused.
     */
    private Singleton<RxPermissionFragment, Void> mFragment;

    public RxPermissionHelper(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        mFragment = createFragment(fragmentManager);
    }

    private Singleton<RxPermissionFragment, Void> createFragment(
            final FragmentManager manager) {
        return new Singleton<RxPermissionFragment, Void>() {
            @Override
            protected RxPermissionFragment newInstance(Void param) {
                // The lookup comes first, so an existing fragment is reused and a new one is added
                // only when none carries the tag.
                RxPermissionFragment rxPermissionFragment =  (RxPermissionFragment)manager.findFragmentByTag(FRAGMENT_TAG);
                if (rxPermissionFragment == null) {
                    rxPermissionFragment = new RxPermissionFragment();
                    // commitNow attaches the fragment synchronously, so requestPermission can be
                    // called on it right after; allowing state loss avoids an
                    // IllegalStateException when the activity has already saved its state.
                    manager
                            .beginTransaction()
                            .add(rxPermissionFragment, FRAGMENT_TAG)
                            .commitNowAllowingStateLoss();
                }

                return rxPermissionFragment;
            }
        };
    }

    /**
     * Java picks this overload for a single String argument. It assumes the fragment's result list
     * has at least one entry. The request is cold: each subscription starts a new request.
     */
    public Observable<PermissionValue> request(@NonNull final String permission) {
        return Observable.create(new ObservableOnSubscribe<PermissionValue>() {
            @SuppressLint("CheckResult")
            @Override
            public void subscribe(final ObservableEmitter<PermissionValue> emitter) throws Exception {
                RxPermissionFragment fragment = mFragment.getInstance(null);
                // take(1) delivers only the next result list and then ends this inner
                // subscription. The returned Disposable is dropped, which is why CheckResult is
                // suppressed.
                fragment.getPermissionListSubject()
                        .take(1)
                        .subscribe(new Consumer<List<PermissionValue>>() {
                            @Override
                            public void accept(List<PermissionValue> permissionValueList) throws Exception {
                                emitter.onNext(permissionValueList.get(0));
                                emitter.onComplete();
                            }
                        });
                // Called only after the listener above is attached, so a result the fragment
                // publishes during this call still reaches the emitter.
                fragment.requestPermission(permission);
            }
        });
    }

    /**
     * Used for zero, two or more names, or an array. It emits the full result list once and then
     * completes.
     */
    public Observable<List<PermissionValue>> request(@NonNull final String... permission) {
        return Observable.create(new ObservableOnSubscribe<List<PermissionValue>>() {
            @SuppressLint("CheckResult")
            @Override
            public void subscribe(final ObservableEmitter<List<PermissionValue>> emitter) throws Exception {
                RxPermissionFragment fragment = mFragment.getInstance(null);
                fragment.getPermissionListSubject()
                        .take(1)
                        .subscribe(new Consumer<List<PermissionValue>>() {
                            @Override
                            public void accept(List<PermissionValue> permissionValueList) throws Exception {
                                emitter.onNext(permissionValueList);
                                emitter.onComplete();
                            }
                        });
                fragment.requestPermission(permission);
            }
        });
    }

    /**
     * Same flow as request(String), but it starts the request through
     * requestPermissionNoRationale.
     */
    public Observable<PermissionValue> requestNoRationale(@NonNull final String permission) {
        return Observable.create(new ObservableOnSubscribe<PermissionValue>() {
            @SuppressLint("CheckResult")
            @Override
            public void subscribe(final ObservableEmitter<PermissionValue> emitter) throws Exception {
                RxPermissionFragment fragment = mFragment.getInstance(null);
                fragment.getPermissionListSubject()
                        .take(1)
                        .subscribe(new Consumer<List<PermissionValue>>() {
                            @Override
                            public void accept(List<PermissionValue> permissionValueList) throws Exception {
                                emitter.onNext(permissionValueList.get(0));
                                emitter.onComplete();
                            }
                        });
                fragment.requestPermissionNoRationale(permission);
            }
        });
    }

    /**
     * Varargs counterpart of requestNoRationale(String); it emits the whole list.
     */
    public Observable<List<PermissionValue>> requestNoRationale(@NonNull final String... permission) {
        return Observable.create(new ObservableOnSubscribe<List<PermissionValue>>() {
            @SuppressLint("CheckResult")
            @Override
            public void subscribe(final ObservableEmitter<List<PermissionValue>> emitter) throws Exception {
                RxPermissionFragment fragment = mFragment.getInstance(null);
                fragment.getPermissionListSubject()
                        .take(1)
                        .subscribe(new Consumer<List<PermissionValue>>() {
                            @Override
                            public void accept(List<PermissionValue> permissionValueList) throws Exception {
                                emitter.onNext(permissionValueList);
                                emitter.onComplete();
                            }
                        });
                fragment.requestPermissionNoRationale(permission);
            }
        });
    }
}
