/*
 * Stands in for the ObjectBox database engine (objectbox-java 2.8.0; its native library is not
 * served for every platform the tests run on): a small pure-Java store with the members the app calls.
 * A write transaction: each box it touches keeps a snapshot, so abort() puts the box back as it
 * was and commit() writes the changed boxes to disk and tells the store's observers.
 */
package io.objectbox;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Transaction {
    private final BoxStore store;
    private final long transaction;
    private final Map<Box<?>, Object> snapshots = new LinkedHashMap<>();
    private boolean closed;

    public Transaction(BoxStore store, long transaction, int initialCommitCount) {
        this.store = store;
        this.transaction = transaction;
    }

    /** Called by a box before its first change in this transaction. */
    void touch(Box<?> box) {
        if (!snapshots.containsKey(box)) {
            snapshots.put(box, box.snapshot());
        }
    }

    public void commit() {
        checkOpen();
        Set<Class<?>> changed = new LinkedHashSet<>();
        for (Box<?> box : snapshots.keySet()) {
            box.persist();
            changed.add(box.getEntityClass());
        }
        // Commit and abort mark the transaction closed themselves, so a second call to either
        // throws. In ObjectBox both leave it open until close() is called.
        closed = true;
        store.txCommitted(changed);
    }

    public void abort() {
        checkOpen();
        for (Map.Entry<Box<?>, Object> entry : snapshots.entrySet()) {
            entry.getKey().restore(entry.getValue());
        }
        closed = true;
    }

    public BoxStore getStore() {
        return store;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Transaction " + transaction + " is already closed");
        }
    }
}
