/*
 * Stands in for the ObjectBox database engine (objectbox-java 2.8.0; its native library is not
 * served for every platform the tests run on): a small pure-Java store with the members the app calls.
 * Told the result of a transaction, or the error that ended it.
 */
package io.objectbox;

public interface TxCallback<T> {
    void txFinished(T result, Throwable error);
}
