/*
 * Static helpers that map a reflective Type to a Class. getRawType recurses through generic arrays
 * and wildcards until it reaches a Class, and isSubtypeOf tests assignability for plain classes
 * only.
 */
package com.dallevex.omhcg.taf;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Small helpers on java.lang.reflect types, used to pick a converter from the declared type of a
 * Retrofit call.
 */
public final class TypeUtils {

    private TypeUtils() {
    }

    /**
     * The class behind a type: the type itself for a class, the raw type of a parameterized type,
     * an array class for a generic array, the upper bound for a wildcard and Object for a type
     * variable.
     */
    public static Class<?> getRawType(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            // e.g. List<String> gives List.class.
            Type raw = ((ParameterizedType) type).getRawType();
            if (raw instanceof Class<?>) {
                return (Class<?>) raw;
            }
            throw new IllegalArgumentException("unexpected raw type " + raw);
        }
        if (type instanceof GenericArrayType) {
            Type component = ((GenericArrayType) type).getGenericComponentType();
            // An empty array of the component's raw type supplies the array class; e.g.
            // List<String>[] gives List[].class and T[] gives Object[].class.
            return java.lang.reflect.Array.newInstance(getRawType(component), 0).getClass();
        }
        if (type instanceof WildcardType) {
            // Only the first upper bound is used; "? extends Number" gives Number, and a bare "?"
            // has the upper bound Object.
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        throw new IllegalArgumentException("unexpected type " + type);
    }

    /**
     * True when the type is a plain class that is the given class or extends / implements it.
     * Parameterized and other generic types are not counted, since callers cast the type to Class.
     */
    public static boolean isSubtypeOf(Type type, Class<?> superClass) {
        // e.g. isSubtypeOf(ArrayList.class, List.class) is true, but isSubtypeOf(List<String>,
        // List.class) is false.
        return type instanceof Class<?> && superClass.isAssignableFrom((Class<?>) type);
    }
}
