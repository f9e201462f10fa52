/*
 * Caches one service object per interface class and creates it on first request, using
 * double-checked locking on the service map. Creation looks for an NSApi annotation first and
 * builds the service through the protocol registered under the annotation's value class; otherwise
 * it matches the six signal API classes by identity. It also owns a cached pool of daemon threads
 * named ns-call-1, ns-call-2 and so on, handed out through executor().
 */
package com.dallevex.mtp.hyns;

import com.dallevex.mtp.hyns.api.NSDnsApi;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSPushControlApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.hysignal.HyDnsImpl;
import com.dallevex.mtp.hyns.hysignal.HyLaunchImpl;
import com.dallevex.mtp.hyns.hysignal.HyLongLinkImpl;
import com.dallevex.mtp.hyns.hysignal.HyPushControlImpl;
import com.dallevex.mtp.hyns.hysignal.HyRegisterImpl;
import com.dallevex.mtp.hyns.hysignal.HyUserInfoImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The entry of the network services. {@link #get(Class)} gives the one instance of a service:
 * for an interface marked {@link NSApi}, the object its protocol makes (the protocol must be
 * registered first); for the signal APIs (user info, push control, registration, DNS, long
 * link, launch), their implementation over the signal layer.
 */
public final class NS {

    /**
     * Keyed by the class passed to registerProtocol; create looks up the annotation's value class,
     * so both must be the same class.
     */
    private static final Map<Class<?>, NSProtocol> PROTOCOLS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "ns-call-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    private NS() {
    }

    static ExecutorService executor() {
        return EXECUTOR;
    }

    /**
     * Registers the protocol under its class; services made before keep the old one.
     */
    public static <P extends NSProtocol> void registerProtocol(Class<P> type, P protocol) {
        // A later registration under the same class replaces the earlier one for services not yet
        // created.
        PROTOCOLS.put(type, protocol);
    }

    @SuppressWarnings("unchecked")
    public static <P extends NSProtocol> P getProtocol(Class<P> type) {
        // Null when nothing is registered under that class.
        return (P) PROTOCOLS.get(type);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> api) {
        Object service = SERVICES.get(api);
        if (service == null) {
            // The lock makes creation happen once per class even when several threads ask
            // together; the first unlocked read keeps later calls lock-free.
            synchronized (SERVICES) {
                service = SERVICES.get(api);
                if (service == null) {
                    // If create throws, nothing is stored, so the next get tries again.
                    service = create(api);
                    SERVICES.put(api, service);
                }
            }
        }
        return (T) service;
    }

    private static Object create(Class<?> api) {
        NSApi annotation = api.getAnnotation(NSApi.class);
        if (annotation != null) {
            NSProtocol protocol = PROTOCOLS.get(annotation.value());
            if (protocol == null) {
                throw new IllegalStateException("protocol " + annotation.value().getName() + " of "
                        + api.getName() + " is not registered");
            }
            return protocol.createService(api);
        }
        // Classes are compared by identity, so a subinterface of one of these APIs is not matched
        // here.
        if (api == NSUserInfoApi.class) {
            return new HyUserInfoImpl();
        } else if (api == NSPushControlApi.class) {
            return new HyPushControlImpl();
        } else if (api == NSRegisterApi.class) {
            return new HyRegisterImpl();
        } else if (api == NSDnsApi.class) {
            return new HyDnsImpl();
        } else if (api == NSLongLinkApi.class) {
            return new HyLongLinkImpl();
        } else if (api == NSLaunchApi.class) {
            return new HyLaunchImpl();
        }
        // Reached for a class that is neither annotated nor one of the six signal APIs.
        throw new IllegalArgumentException("no network service for " + api.getName());
    }
}
