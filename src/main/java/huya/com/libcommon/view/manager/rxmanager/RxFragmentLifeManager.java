/*
 * Keeps the latest fragment lifecycle event in a BehaviorSubject, fed by the on* methods that the
 * owning fragment calls from its matching callbacks. lifecycle() exposes the stream read-only, and
 * bindUntilEvent ends a stream when the chosen event arrives.
 */
package huya.com.libcommon.view.manager.rxmanager;

import android.os.Bundle;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Carries a fragment's lifecycle as an Rx stream, so requests can be bound to it: the fragment
 * forwards each callback here, and {@link #bindUntilEvent} ends
 * subscriptions at the given event.
 */
public class RxFragmentLifeManager {

    /**
     * A BehaviorSubject replays the current event to each new subscriber, so a binding made late
     * still sees where the fragment stands.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    public Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        // Binding to an event that is already the latest one ends the stream at once, because the
        // replayed event matches.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    public void onAttach() {
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    public void onCreate(Bundle savedInstanceState) {
        // The saved state is not used; only the event is emitted.
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    public void onCreateView() {
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    public void onStart() {
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    public void onResume() {
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
    }

    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
    }

    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
    }

    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
    }

    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
    }
}
