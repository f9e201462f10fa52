/*
 * Publishes each activity lifecycle callback as an ActivityEvent on one shared BehaviorSubject, so
 * Rx streams can be tied to this screen with bindUntilEvent or bindToLifecycle. The lifecycle
 * overrides are the only producers of events. A subclass that overrides one of them must call
 * super (CallSuper), or that event is never emitted and streams waiting for it keep running.
 */
package com.dallevex.omhcg.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.annotation.Nonnull;

/**
 * An AppCompatActivity that publishes its lifecycle, so streams can be bound to it
 * (bindUntilEvent / bindToLifecycle), like RxBaseFragment for fragments.
 */
public class RxAppCompatActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {
    /**
     * Replays the latest event, so a late subscriber still learns the current state.
     */
    protected final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    @Nonnull
    public final Observable<ActivityEvent> lifecycle() {
        // hide() hands out a view that cannot be cast back to the subject, so outside code can
        // only listen and never push events.
        return lifecycleSubject.hide();
    }

    @Override
    @Nonnull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@Nonnull ActivityEvent event) {
        // The returned transformer ends the bound stream when the given event is emitted, for
        // example DESTROY for a stream started in onCreate.
        return RxLifecycle.<T, ActivityEvent>bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @Nonnull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // RxLifecycleAndroid pairs each event with its opposite (CREATE ends at DESTROY, START at
        // STOP, RESUME at PAUSE), using the latest event the subject replays when the stream is
        // bound.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    /**
     * Whether the voice-room float ball stays hidden over this screen (false by default; the
     * living-room screens say true).
     */
    public boolean ignoreAudioRoomFloatBall() {
        return false;
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Emitted after super so subscribers see a fully set-up activity; the teardown events
        // below are emitted before super, so bound streams end while views still exist.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        // Emitted before super.onPause so streams bound at RESUME stop before the activity pauses.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
