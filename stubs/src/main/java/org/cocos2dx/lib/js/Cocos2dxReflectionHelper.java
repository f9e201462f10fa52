/*
 * Stand-in for cocos2d-x's Cocos2dxReflectionHelper: calls methods by name through reflection,
 * as the engine does for Java calls made from script. Private methods are reached too, as JNI
 * reaches them.
 */
package org.cocos2dx.lib.js;

import java.lang.reflect.Method;

public class Cocos2dxReflectionHelper {

    /** Returns the method's result, or null when it is missing or throws. */
    public static <T> T invokeInstanceMethod(Object instance, String methodName, Class[] parameterTypes, Object[] parameters) {
        // A null instance gives null in this stub, unlike cocos2d-x, which throws a
        // NullPointerException.
        if (instance == null) {
            return null;
        }
        try {
            Method method = findMethod(instance.getClass(), methodName, parameterTypes);
            method.setAccessible(true);
            @SuppressWarnings("unchecked")
            T result = (T) method.invoke(instance, parameters);
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Calls a static method of the named class. The exception of the called method is thrown on,
     * wrapped; a missing class or method is an IllegalArgumentException.
     */
    public static Object invokeStaticMethod(String className, String methodName, Class[] parameterTypes, Object[] parameters) {
        Method method;
        try {
            method = findMethod(Class.forName(className.replace('/', '.')), methodName, parameterTypes);
        } catch (Exception e) {
            throw new IllegalArgumentException("no method " + className + "." + methodName, e);
        }
        method.setAccessible(true);
        try {
            return method.invoke(null, parameters);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Method findMethod(Class<?> cls, String name, Class[] types) throws NoSuchMethodException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(name, types);
            } catch (NoSuchMethodException ignored) {
            }
        }
        return cls.getMethod(name, types);
    }
}
