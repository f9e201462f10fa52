/*
 * Stands in for the ObjectBox database engine (objectbox-java 2.8.0; its native library is not
 * served for every platform the tests run on): a small pure-Java store with the members the app calls.
 * Reads the id field of an entity; 0 means the object was never put.
 */
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T entity);
}
