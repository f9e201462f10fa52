/*
 * Base for protocols that build service implementations: subclasses implement createService and
 * isSupported, and their service methods can use the call-adapter factories when a return type is
 * not a plain call.
 */
package com.dallevex.mtp.hyns;

import java.util.ArrayList;
import java.util.List;

/**
 * A way to call remote services (WUP, Retrofit...): it turns a service interface into an
 * object whose methods make the calls. Call adapter factories let methods return other types
 * than {@link NSCall} (e.g. Rx types).
 */
public abstract class NSProtocol {

    protected final List<NSCallAdapter.Factory> callAdapterFactories = new ArrayList<>();

    public abstract <T> T createService(Class<T> clazz);

    /**
     * Whether this protocol can carry the interface's calls.
     */
    public abstract boolean isSupported(Class<?> interfaceClass);

    public void addCallAdapterFactory(NSCallAdapter.Factory factory) {
        // Null factories and factories that are already registered are ignored, so the list keeps
        // insertion order and holds no duplicates.
        if (factory != null && !callAdapterFactories.contains(factory)) {
            callAdapterFactories.add(factory);
        }
    }
}
