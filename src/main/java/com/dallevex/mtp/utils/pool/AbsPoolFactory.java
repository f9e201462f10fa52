/*
 * Lends objects from a bounded synchronized pool, calling the subclass to create one when the pool
 * is empty and to reset one before it goes back.
 */
package com.dallevex.mtp.utils.pool;

public abstract class AbsPoolFactory<T> {

    private static final int DEFAULT_POOL_SIZE = 10;
    private BorrowPools.IPool<T> pool;

    protected static final String TAG = "AbsPoolFactory";

    public AbsPoolFactory() {
        pool = new BorrowPools.SynchronizedObjectPool<>(DEFAULT_POOL_SIZE);
    }

    public AbsPoolFactory(int defaultPoolSize) {
        pool = new BorrowPools.SynchronizedObjectPool<>(defaultPoolSize);
    }

    public T obtain() {
        T t = pool.pop();
        if (null == t) {
            t = createObject();
        }
        return t;
    }

    public void recycle(T t) {
        resetObject(t);
        // If the pool is full, push returns false and the object is dropped.
        pool.push(t);
    }

    /**
     * 创建一个Object
     */
    protected abstract T createObject();

    protected abstract void resetObject(T t);
}
