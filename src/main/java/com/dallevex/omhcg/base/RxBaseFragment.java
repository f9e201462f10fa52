/*
 * Turns each fragment lifecycle callback into a FragmentEvent pushed into a BehaviorSubject. The
 * RxLifecycle transformers watch that subject and end subscriptions at a chosen or matching event.
 * Because the subject replays its latest event, a transformer created mid-lifecycle still sees the
 * current stage.
 */
package com.dallevex.omhcg.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.annotation.Nonnull;

public class RxBaseFragment extends Fragment implements LifecycleProvider<FragmentEvent> {
    /**
     * Protected so subclasses can emit into it as well; the overrides below feed it.
     */
    protected BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    @Nonnull
    public <T> LifecycleTransformer<T> bindUntilEvent(@Nonnull FragmentEvent event) {
        // Completes the bound stream when the given event is emitted.
        return RxLifecycle.<T, FragmentEvent>bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @Nonnull
    public Observable<FragmentEvent> lifecycle() {
        // hide() hands out a plain Observable, so callers cannot cast it back to the subject and
        // emit events.
        return lifecycleSubject.hide();
    }

    @Override
    @Nonnull
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends the stream at the event that mirrors the current one, for example CREATE until
        // DESTROY, START until STOP or RESUME until PAUSE.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Emitted before calling super here, while the other callbacks emit after super.
        this.lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.lifecycleSubject.onNext(FragmentEvent.PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.lifecycleSubject.onNext(FragmentEvent.STOP);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.lifecycleSubject.onNext(FragmentEvent.DESTROY);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.lifecycleSubject.onNext(FragmentEvent.DETACH);
    }
}
