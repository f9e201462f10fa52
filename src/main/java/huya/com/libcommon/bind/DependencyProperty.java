/*
 * Pairs a volatile value field with a BehaviorSubject. Writes go through setPropertiesValue, which
 * updates the field and then pushes to the subject. subscribeActual hands each observer to the
 * subject, so subscribers get the subject's last pushed value first. After a null is set, the
 * field reads null while the subject still holds the previous non-null value, and new subscribers
 * receive that one.
 */
package huya.com.libcommon.bind;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A value that can be observed: it always holds its latest value ({@link #getPropertiesValue()})
 * and new subscribers get that value first, then every change. Setting an equal value again
 * tells no one unless forced; setting null stores it without emitting, since Rx streams carry no
 * nulls.
 */
public class DependencyProperty<T> extends Observable<T> {

    private final BehaviorSubject<T> subject;
    /**
     * Volatile, so reads from other threads see the latest write.
     */
    private volatile T value;

    private DependencyProperty(BehaviorSubject<T> subject, T value) {
        this.subject = subject;
        this.value = value;
    }

    public static <T> DependencyProperty<T> create() {
        // The subject starts empty, so subscribers receive nothing until the first non-null value
        // is set.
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

    /**
     * Sets the value; observers are told only when it differs from the current one.
     */
    public void setPropertiesValue(T newValue) {
        setPropertiesValue(newValue, false);
    }

    /**
     * Sets the value; with force, observers are told even when it equals the current one.
     */
    public void setPropertiesValue(T newValue, boolean force) {
        T old = value;
        value = newValue;
        // The comparison is against the field, not the subject. With value "a", setting "a" again
        // emits nothing, while the forced form emits "a". After a null was stored, setting "a"
        // emits even if the subject already held "a".
        if (newValue == null || (!force && newValue.equals(old))) {
            return;
        }
        subject.onNext(newValue);
    }

    /**
     * Sets the value and tells observers even when it is unchanged (an event, not a state).
     */
    public void onNext(T newValue) {
        setPropertiesValue(newValue, true);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }
}
