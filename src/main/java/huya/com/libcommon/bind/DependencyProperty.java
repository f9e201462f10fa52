package huya.com.libcommon.bind;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A value that can be observed: it always holds its latest value ({@link #getPropertiesValue()})
 * and new subscribers get that value first, then every later one. Setting null stores it
 * without emitting, since Rx streams carry no nulls.
 */
public class DependencyProperty<T> extends Observable<T> {

    private final BehaviorSubject<T> subject;
    private volatile T value;

    private DependencyProperty(BehaviorSubject<T> subject, T value) {
        this.subject = subject;
        this.value = value;
    }

    public static <T> DependencyProperty<T> create() {
        return new DependencyProperty<>(BehaviorSubject.<T>create(), null);
    }

    /**
     * A property that starts with the given value.
     */
    public static <T> DependencyProperty<T> createDefault(T defaultValue) {
        return new DependencyProperty<>(BehaviorSubject.createDefault(defaultValue), defaultValue);
    }

    public T getPropertiesValue() {
        return value;
    }

    public T getValue() {
        return value;
    }

    public void setPropertiesValue(T newValue) {
        value = newValue;
        if (newValue != null) {
            subject.onNext(newValue);
        }
    }

    public void onNext(T newValue) {
        setPropertiesValue(newValue);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }
}
