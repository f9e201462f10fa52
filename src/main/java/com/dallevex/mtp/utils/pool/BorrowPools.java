/*
 * Provides a fixed-capacity LIFO pool backed by an array, plus a variant that serializes pop and
 * push on a private lock; IPool is the contract AbsPoolFactory uses.
 */
package com.dallevex.mtp.utils.pool;

import android.util.Log;

/**
 * 对象池
 */
public class BorrowPools {
    private static final String TAG = ObjectPool.class.getSimpleName();

    public interface IPool<T> {
        T pop();

        boolean push(T t);
    }

    /**
     * 线程安全的对象池
     *
     */
    public static class SynchronizedObjectPool<T> extends ObjectPool<T> {
        /**
         * A private lock, so outside code synchronizing on the pool object cannot hold up these
         * calls.
         */
        private Object lock = new Object();

        public SynchronizedObjectPool(int maxPoolSize) {
            super(maxPoolSize);
        }

        @Override
        public T pop() {
            synchronized (lock) {
                return super.pop();
            }
        }

        @Override
        public boolean push(T item) {
            synchronized (lock) {
                return super.push(item);
            }
        }
    }

    /**
     * 非线程安全的对象池
     *
     * @param <T>
     */
    public static class ObjectPool<T> implements IPool<T> {

        private int size;

        /**
         * Slots below size hold pooled items; pop nulls each slot it vacates.
         */
        private final Object[] items;

        public ObjectPool(int maxPoolSize) {
            if (maxPoolSize <= 0) {
                throw new RuntimeException("The max pool size must be > 0");
            }
            items = new Object[maxPoolSize];
        }

        @SuppressWarnings("unchecked")
        @Override
        public T pop() {
            if (size > 0) {
                // Takes the last pushed item, e.g. with size 3 it returns items[2].
                int nextPos = size - 1;
                final T item = (T) items[nextPos];
                items[nextPos] = null;
                size--;
                return item;
            }
            return null;
        }

        @Override
        public boolean push(T item) {

            // An identity scan over the pooled items; pushing one already held throws, so two
            // obtain calls cannot later get the same instance.
            if (contains(item)) {
                Log.e("pool", "already in the pool");
                throw new RuntimeException("Already in the pool!");
            }

            // When full, nothing is stored and false is returned.
            if (size < items.length) {
                items[size] = item;
                size++;
                return true;
            }

            return false;
        }

        private boolean contains(T item) {
            for (int i = 0; i < size; i++) {
                if (items[i] == item) {
                    return true;
                }
            }
            return false;
        }
    }
}
