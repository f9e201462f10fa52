/*
 * Stands in for the ObjectBox database engine (objectbox-java 2.8.0; its native library is not
 * served for every platform the tests run on): a small pure-Java store with the members the app calls.
 * Receives what a subscription publishes.
 */
package io.objectbox.reactive;

public interface DataObserver<T> {
    void onData(T data);
}
