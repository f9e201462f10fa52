/*
 * Generic single-method callback that delivers one result of type T.
 */
package com.dallevex.omhcg.util;

public interface Callback<T> {
    void onCallback(T result);
}
