/*
 * Stands in for the ObjectBox database engine (objectbox-java 2.8.0; its native library is not
 * served for every platform the tests run on): a small pure-Java store with the members the app calls.
 * Registers an observer with the store that made this builder.
 */
package io.objectbox.reactive;

public interface SubscriptionBuilder<T> {
    DataSubscription observer(DataObserver<T> observer);
}
