/*
 * Carries a code that tells subscribers what happened, plus an optional payload typed by T. The
 * no-arg constructor leaves the code at -1, so an unset code reads as -1; toString prints both for
 * logs.
 */
package huya.com.libcommon.eventbus.entity;

/**
 * A general event: a code that says what happened and an optional payload.
 */
public class EventCenter<T> {

    private int eventCode = -1;
    private T data;

    public EventCenter() {
    }

    public EventCenter(int eventCode) {
        // Leaves data null, so code-only events carry no payload.
        this(eventCode, null);
    }

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{eventCode=" + eventCode + ", data=" + data + '}';
    }
}
