/*
 * Replaces the IActivityManager instance held inside the framework's Singleton with a
 * java.lang.reflect.Proxy whose Handler forwards each call to the original object. hook reads the
 * singleton field that matches the SDK level, forces the lazy instance to exist, and then swaps it
 * in; any reflection failure is logged and leaves hooked false. Handler unwraps exceptions from
 * the real call and returns a zero value only for runtime failures of the names in TOLERATED.
 * Repeated hook calls are no-ops once the flag is set.
 */
package com.dallevex.omhcg.util;

import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Wraps the process' IActivityManager binder proxy so that a few system calls known to throw from
 * inside the framework on some ROMs (activity bookkeeping reported after the activity is gone,
 * size configurations reported twice) are logged and swallowed instead of crashing the app.
 * Every other call goes through unchanged. Installed once from MyApplication.onCreate; when the
 * platform hides the fields (newer Android, unusual ROMs) the hook simply stays off.
 */
public final class IActivityManagerHook {

    /**
     * A single shared instance, so there is one hooked flag per process.
     */
    public static final IActivityManagerHook INSTANCE = new IActivityManagerHook();

    private static final String TAG = "IActivityManagerHook";

    /** Calls whose framework-side failure only concerns bookkeeping of an activity. */
    private static final Set<String> TOLERATED = new HashSet<>(Arrays.asList(
            "reportSizeConfigurations",
            "activityPaused",
            "activityStopped",
            "activityDestroyed",
            "activityResumed",
            "activityIdle",
            "finishActivity",
            "overridePendingTransition"));

    /**
     * volatile so that isHooked on another thread sees the result; hook itself is synchronized, so
     * two threads cannot wrap the instance twice.
     */
    private volatile boolean hooked;

    private IActivityManagerHook() {
    }

    public boolean isHooked() {
        return hooked;
    }

    public synchronized void hook() {
        if (hooked) {
            return;
        }
        try {
            Object singleton;
            // From Android O the singleton is ActivityManager.IActivityManagerSingleton, and
            // before that ActivityManagerNative.gDefault; both are android.util.Singleton objects.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Field field = Class.forName("android.app.ActivityManager")
                        .getDeclaredField("IActivityManagerSingleton");
                field.setAccessible(true);
                singleton = field.get(null);
            } else {
                Field field = Class.forName("android.app.ActivityManagerNative")
                        .getDeclaredField("gDefault");
                field.setAccessible(true);
                singleton = field.get(null);
            }
            // Returning here leaves hooked false, so a later hook call tries again.
            if (singleton == null) {
                return;
            }
            Class<?> singletonClass = Class.forName("android.util.Singleton");
            Field instanceField = singletonClass.getDeclaredField("mInstance");
            instanceField.setAccessible(true);
            // mInstance holds the binder proxy once Singleton.get has created it.
            Object original = instanceField.get(singleton);
            if (original == null) {
                // Created lazily by Singleton.get().
                Method get = singletonClass.getDeclaredMethod("get");
                get.setAccessible(true);
                original = get.invoke(singleton);
            }
            // An instance that is already a dynamic proxy is left alone, and hooked stays false.
            if (original == null || Proxy.isProxyClass(original.getClass())) {
                return;
            }
            Class<?> iActivityManager = Class.forName("android.app.IActivityManager");
            // Uses IActivityManager's own class loader so the proxy implements the same interface
            // type the framework uses.
            Object proxy = Proxy.newProxyInstance(iActivityManager.getClassLoader(),
                    new Class<?>[]{iActivityManager}, new Handler(original));
            // From here on, every framework call that goes through the singleton passes through
            // Handler.invoke.
            instanceField.set(singleton, proxy);
            hooked = true;
        } catch (Throwable t) {
            Log.w(TAG, "hook failed: " + t);
        }
    }

    private static final class Handler implements InvocationHandler {
        private final Object target;

        Handler(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                // method.invoke wraps anything the real call throws in InvocationTargetException;
                // the catch below unwraps it so callers see the original exception.
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                // Only unchecked failures of the listed calls are swallowed; a RemoteException, or
                // a failure of any other method, is rethrown unchanged. For example, an
                // IllegalStateException from activityDestroyed is logged and the void call returns
                // null.
                if (TOLERATED.contains(method.getName()) && cause instanceof RuntimeException) {
                    Log.w(TAG, method.getName() + " failed: " + cause);
                    return defaultValue(method.getReturnType());
                }
                throw cause;
            }
        }

        /**
         * A proxy returning null for a primitive return type would fail on unboxing, so each
         * primitive gets its zero; void and object types get null.
         */
        private static Object defaultValue(Class<?> type) {
            if (type == boolean.class) {
                return false;
            } else if (type == int.class) {
                return 0;
            } else if (type == short.class) {
                return (short) 0;
            } else if (type == byte.class) {
                return (byte) 0;
            } else if (type == char.class) {
                return (char) 0;
            } else if (type == long.class) {
                return 0L;
            } else if (type == float.class) {
                return 0f;
            } else if (type == double.class) {
                return 0d;
            }
            return null;
        }
    }
}
