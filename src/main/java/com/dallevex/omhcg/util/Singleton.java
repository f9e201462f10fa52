/*
 * Subclasses supply create. get reads the volatile field without locking and takes the lock only
 * while the instance is still missing.
 */
package com.dallevex.omhcg.util;

/**
 * Lazily created, thread-safe holder of one instance, built from the argument of the first
 * {@link #get} call; later arguments are ignored.
 *
 * @param <T> the held type
 * @param <P> the argument the instance is built from
 */
public abstract class Singleton<T, P> {

    private volatile T instance;

    protected abstract T create(P param);

    public final T get(P param) {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                // Reading again under the lock stops a thread that waited here from calling create
                // a second time.
                result = instance;
                if (result == null) {
                    result = create(param);
                    instance = result;
                }
            }
        }
        return result;
    }

    public final T get() {
        // This passes null, so create must accept null whenever this overload is the first call.
        return get(null);
    }

    /** True once the instance has been built. */
    public final boolean isCreated() {
        return instance != null;
    }
}
