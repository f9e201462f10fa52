/*
 * An immutable event that holds one int under four field names and an optional payload of any
 * type.
 */
package com.dallevex.omhcg.base.model;

/**
 * The app-wide EventBus event: a numeric type and an optional payload. The callers read the type
 * as type, code, key or action, and the payload as data; all of them hold the same values.
 */
public class CommonEvent<T> {
    public final int type;
    public final int code;
    public final int key;
    public final int action;
    public final T data;

    /**
     * Payload is null for events that carry only a type.
     */
    public CommonEvent(int type) {
        this(type, null);
    }

    /**
     * All four int fields always hold the same value, so readers of any one of them agree.
     */
    public CommonEvent(int type, T data) {
        this.type = type;
        this.code = type;
        this.key = type;
        this.action = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CommonEvent{type=" + type + ", data=" + data + "}";
    }
}
