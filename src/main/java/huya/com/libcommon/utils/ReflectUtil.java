/*
 * Resolves reflective types to classes, and reads, writes and calls members regardless of access.
 * getField finds a Field by walking up the superclasses. The value helpers use it and turn every
 * failure into null or false. invoke matches a method by name and by the runtime types of its
 * arguments, through fits and box. Nothing is cached, so each lookup scans the classes again.
 */
package huya.com.libcommon.utils;

import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Reflection helpers. Field lookups walk the class hierarchy and answer null when the field
 * does not exist; value access makes the field accessible first.
 */
public class ReflectUtil {

    private ReflectUtil() {
    }

    /**
     * The class a (possibly generic) type stands for, e.g. List for List&lt;String&gt;.
     */
    public static Class<?> getRawType(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        // Builds an empty array of the resolved component class only to get its class, so T[] with
        // T a type variable gives Object[].
        if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            return java.lang.reflect.Array.newInstance(getRawType(componentType), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        // Uses the first upper bound: ? extends Number gives Number, and ? super Integer gives
        // Object.
        if (type instanceof WildcardType) {
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        // A null type also ends here, and the message reports it as null.
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <"
                + type + "> is of type " + (type == null ? "null" : type.getClass().getName()));
    }

    /**
     * Whether values of the given type can be assigned to {@code clazz}.
     */
    public static boolean isAssignableFrom(Type type, Class<?> clazz) {
        if (type == null || clazz == null) {
            return false;
        }
        return clazz.isAssignableFrom(getRawType(type));
    }

    /**
     * Searches the declared fields of clazz, then of each superclass, stopping before Object. The
     * first hit wins, so a subclass field hides an inherited one of the same name. A null clazz or
     * no match gives null.
     */
    public static Field getField(Class<?> clazz, String name) {
        Class<?> current = clazz;
        while (current != null && current != Object.class) {
            try {
                return current.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                current = current.getSuperclass();
            }
        }
        return null;
    }

    /**
     * Returns null both on failure and for a field whose value is null, so a caller cannot tell
     * the two apart.
     */
    public static Object getFiledValue(Object target, Field field) {
        if (target == null || field == null) {
            return null;
        }
        try {
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            return field.get(target);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the field even when it is private.
     */
    public static Object getFieldValueIgnoreAccessible(Object target, Field field) {
        if (target == null || field == null) {
            return null;
        }
        try {
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean setFieldValue(Object target, Field field, Object value) {
        if (target == null || field == null) {
            return false;
        }
        try {
            field.setAccessible(true);
            field.set(target, value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean setFieldValue(Object target, String fieldName, Object value) {
        if (target == null) {
            return false;
        }
        // An unknown name makes getField return null, which the other overload turns into false.
        return setFieldValue(target, getField(target.getClass(), fieldName), value);
    }

    /**
     * Calls the named method whose parameter count and types fit the arguments; primitive
     * parameters accept their boxed values.
     */
    public static Object invoke(Object target, String methodName, Object... args) throws Exception {
        // A null varargs array, as from invoke(target, name, (Object[]) null), means no arguments.
        Object[] arguments = args == null ? new Object[0] : args;
        Class<?> current = target.getClass();
        while (current != null) {
            // Tries the declared methods of each class from the target's own class up to Object,
            // so private and inherited methods are found. When two overloads both fit, the first
            // one returned by getDeclaredMethods is called, and that order is not specified.
            for (Method method : current.getDeclaredMethods()) {
                if (method.getName().equals(methodName) && fits(method.getParameterTypes(), arguments)) {
                    method.setAccessible(true);
                    return method.invoke(target, arguments);
                }
            }
            current = current.getSuperclass();
        }
        // Reached only when no class in the chain has a fitting method. An exception thrown by the
        // called method itself comes out of method.invoke wrapped in InvocationTargetException
        // instead.
        throw new NoSuchMethodException(target.getClass().getName() + "." + methodName);
    }

    /**
     * The counts must match exactly and no widening is done: a Long argument does not fit an int
     * parameter, because box(int) is Integer. A null argument fits any non-primitive parameter.
     */
    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (args[i] == null) {
                if (types[i].isPrimitive()) {
                    return false;
                }
            } else if (!box(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        // void is the only primitive left at this point.
        return Void.class;
    }
}
