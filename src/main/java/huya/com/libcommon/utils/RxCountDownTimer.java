/*
 * Holds a PublishSubject of Long and exposes it as an Observable; the constructor and start, stop
 * and pause have empty bodies, so nothing in this class pushes a value to the subject.
 */
package huya.com.libcommon.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

public final class RxCountDownTimer {

    private Subject<Long> mTimerSubject = PublishSubject.create();
    private long mCurrentTime;
    private boolean isStop = false;

    public Observable<Long> getSubject() {
        return mTimerSubject;
    }

    public RxCountDownTimer(long duration, TimeUnit unit) {
    }

    public void start() {
    }

    public void stop() {
    }


    public void pause() {
    }

}
