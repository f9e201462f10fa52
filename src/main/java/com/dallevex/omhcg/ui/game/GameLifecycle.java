/*
 * Tracks a game screen's lifecycle as an integer state and publishes each change through a
 * BehaviorSubject, so that Rx streams can be cut off when the screen pauses or is destroyed.
 */
package com.dallevex.omhcg.ui.game;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public class GameLifecycle {
    public static final int STATE_CREATE = 0;
    public static final int STATE_START = 1;
    public static final int STATE_RESUME = 2;
    public static final int STATE_PAUSE = 3;
    public static final int STATE_DESTROY = 4;

    private int state = STATE_CREATE;

    /**
     * Setting the current state again emits nothing.
     */
    public void setState(int state) {
        if (this.state != state) {
            this.state = state;
            stateSubject.onNext(state);
        }
    }

    public int getState() {
        return state;
    }

    private BehaviorSubject<Integer> stateSubject = BehaviorSubject.createDefault(STATE_CREATE);

    public Subject<Integer> getStateObservable() {
        return stateSubject;
    }

    /**
     * Ends the bound stream at the first PAUSE or DESTROY. The subject replays its latest state,
     * so binding while already paused ends the stream at once.
     */
    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        Observable<Integer> stateOb = getStateObservable().filter(new Predicate<Integer>() {
            @Override
            public boolean test(Integer state) throws Exception {
                return state == STATE_DESTROY || state == STATE_PAUSE;
            }
        });

        return RxLifecycle.bind(stateOb);
    }
}
