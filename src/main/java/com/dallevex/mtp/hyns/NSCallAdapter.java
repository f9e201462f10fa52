/*
 * Lets a protocol convert its call object into a service method's declared return type; a
 * per-method factory either supplies the adapter or declines.
 */
package com.dallevex.mtp.hyns;

import java.lang.reflect.Method;

/**
 * Turns a call into what a service method returns (an Observable, a Single...).
 */
public interface NSCallAdapter<R, T> {

    R adapt(T call);

    /**
     * Makes the adapter for a service method, or answers null when the method's return type is
     * not one it handles.
     */
    abstract class Factory {
        public abstract NSCallAdapter get(Method method);
    }
}
