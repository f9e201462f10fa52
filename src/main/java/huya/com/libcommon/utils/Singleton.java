/*
 * Lazily creates one instance per Singleton object using double-checked locking on a volatile
 * field; params reach newInstance only on the first creation and are ignored afterwards.
 */
package huya.com.libcommon.utils;

/**
 * 自定义泛型单例模式
 */
public abstract class Singleton<T, V> {

    private volatile T mInstance;

    protected abstract T newInstance(V params);

    public final T getInstance(V params) {
        if (mInstance == null) {
            // The lock is the Singleton class itself, so first-time creation is serialized across
            // all Singleton objects.
            synchronized (Singleton.class) {
                if (mInstance == null) {
                    mInstance = newInstance(params);
                }
            }
        }

        return mInstance;
    }

    public final T getInstance() {
        if (mInstance == null) {
            synchronized (Singleton.class) {
                if (mInstance == null) {
                    mInstance = newInstance(null);
                }
            }
        }

        return mInstance;
    }
}
