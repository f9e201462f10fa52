/*
 * Helpers for unwrapping a service method's generic return type. getRawType reduces any reflective
 * Type to a Class, and getParameterType extracts one type argument. For example,
 * Observable<NSResponse<Foo>> yields Observable, then NSResponse<Foo>, then Foo.
 */
package com.dallevex.mtp.hyns.rx;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Reflection on generic return types (e.g. Observable&lt;NSResponse&lt;Foo&gt;&gt;).
 */
final class Utils {

    private Utils() {
    }

    static Class<?> getRawType(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();
            if (!(rawType instanceof Class)) {
                throw new IllegalArgumentException();
            }
            return (Class<?>) rawType;
        }
        if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            // Arrays are rebuilt from their erased component: for List<String>[] the component
            // erases to List, and an empty List array supplies List[].class.
            return java.lang.reflect.Array.newInstance(getRawType(componentType), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            // A type variable such as T has no single class, so Object is used.
            return Object.class;
        }
        if (type instanceof WildcardType) {
            // A wildcard reduces to its first upper bound: ? extends Foo gives Foo, and ? super
            // Foo gives Object.
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <"
                + type + "> is of type " + (type == null ? "null" : type.getClass().getName()));
    }

    /**
     * The index-th type argument; a wildcard gives its upper bound.
     */
    static Type getParameterType(int index, ParameterizedType type) {
        Type[] types = type.getActualTypeArguments();
        if (index < 0 || index >= types.length) {
            throw new IllegalArgumentException("Index " + index + " not in range [0," + types.length + ") for " + type);
        }
        Type paramType = types[index];
        if (paramType instanceof WildcardType) {
            return ((WildcardType) paramType).getUpperBounds()[0];
        }
        return paramType;
    }
}
