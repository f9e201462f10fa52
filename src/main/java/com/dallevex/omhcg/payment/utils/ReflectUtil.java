/*
 * Wraps Java reflection for looking up classes, annotations, methods and fields and for invoking
 * or reading them. invokeMethod first searches the runtime class and its superclasses with
 * matchesArgs, and if nothing fits searches again with matchesBoxedArgs, which compares primitive
 * parameters as their wrapper types via toWrapperClass. Lookups of methods and fields make them
 * accessible before use. Most helpers print checked reflection exceptions and return null instead
 * of throwing them.
 */
package com.dallevex.omhcg.payment.utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public class ReflectUtil {


    public static boolean isClassAssignable(Type  type, Class classs){
        // Only a plain Class can pass; a ParameterizedType such as List<String> gives false even
        // when its raw class would be assignable.
        if (!(type instanceof Class)){
            return false;
        }
        return classs.isAssignableFrom((Class<?>)type);
    }


    public static <T extends Annotation> T getRequiredAnnotation(Class clazz,Class<T> annotationClazz){
        // A missing annotation throws NullPointerException with the class and annotation names
        // instead of returning null.
        if (!clazz.isAnnotationPresent(annotationClazz)){
            throw new NullPointerException(clazz.getName()+" hasn't "+annotationClazz.getName()+" annotation");
        }
        return getAnnotation(clazz,annotationClazz);
    }

    public static <T extends Annotation> T getAnnotation(Class clazz, Class<T> annotationClazz){
        return (T)clazz.getAnnotation(annotationClazz);
    }


    public static Class<?> loadClass(String className){
        try {
            // Uses Class.forName with its default loader; a missing class is printed and null is
            // returned.
            Class<?> clazz=Class.forName(className);
            return clazz;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static Class<?> toRawClass(Type type){
        // Examples: List<String> gives List; a generic array List<String>[] resolves its component
        // to List and builds an empty List array to get List[].class; a type variable T gives
        // Object; a wildcard uses its first upper bound, so ? extends Number gives Number and ?
        // super Integer gives Object.
        if (type instanceof Class){
            return (Class) type;
        } else if (type instanceof ParameterizedType){
            final Type rawType = ((ParameterizedType)type).getRawType();
            if (!(rawType instanceof Class)) throw new IllegalArgumentException();
            return (Class) rawType;
        } else if (type instanceof GenericArrayType){
            final Type componentType = ((GenericArrayType)type).getGenericComponentType();
            return Array.newInstance(toRawClass(componentType),0).getClass();
        } else if (type instanceof TypeVariable){
            return Object.class;
        } else if (type instanceof WildcardType){
            return toRawClass(((WildcardType)type).getUpperBounds()[0]);
        } else {
            throw new IllegalArgumentException("Expected a Class, ParameterizedType, or "
                    + "GenericArrayType, but <" + type + "> is of type " + type.getClass().getName());
        }

    }


    //创建类型变量的实例
    public static <T> T createTypeArgument(Object object,int position){
        // Reads the type arguments of the object's direct generic superclass and calls the
        // no-argument constructor of the one at position; for class Foo extends Base<Bar>,
        // position 0 yields a new Bar. Instantiation, access and cast failures (for example a raw
        // superclass or a type-variable argument) are printed and null is returned.
        T t=null;
        try {
            Type  type= object.getClass().getGenericSuperclass();
            //ParameterizedType中储存的是超类的实际类型变量，实参
            ParameterizedType parameterizedType= (ParameterizedType)type;
            t=(T)(((Class<?>)parameterizedType.getActualTypeArguments()[position]).newInstance());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }
        return t;
    }


    public static Method getMethod(Class clazz,String name,Class<?>... parameterTypes){
        Method method=null;
        try {
            // getDeclaredMethod searches only this class, not its superclasses; a missing method
            // is printed and null is returned.
            method=clazz.getDeclaredMethod(name,parameterTypes);
            if (!method.isAccessible()){
                method.setAccessible(true);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return method;
    }


    /**
     * 调用对应的方法
     * @param type  调用的目标对象
     */
    public static Object invokeMethod(Object type, String methodName,
                                      Object[] parameters) {

        // The first lookup fails for a primitive parameter: for foo(int) called with an Integer 5,
        // int.class is not assignable from Integer.class, so matchesArgs rejects it and the boxed
        // second lookup finds it. If neither lookup finds a method, or the call throws, the
        // exception is printed and null is returned.
        try {
            Class clazz=type.getClass();
            Method method=findMethod(clazz,methodName,parameters);
            if (clazz!=null&&method==null){
                method=findMethodBoxed(clazz,methodName,parameters);
            }

            method.setAccessible(true);
            Object result = method.invoke(type, parameters);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 基本类型转为对应的包装类型
     */
    public static Class<?> toWrapperClass(Class<?> type) {
        // Null gives null and reference types come back unchanged; each primitive, including void,
        // maps to its wrapper, so int.class gives Integer.class.
        if (type == null) {
            return null;
        }
        if (!type.isPrimitive()) {
            return type;
        } else {
            if (Boolean.TYPE == type) {
                return Boolean.class;
            }

            if (Integer.TYPE == type) {
                return Integer.class;
            }

            if (Long.TYPE == type) {
                return Long.class;
            }

            if (Short.TYPE == type) {
                return Short.class;
            }

            if (Byte.TYPE == type) {
                return Byte.class;
            }

            if (Double.TYPE == type) {
                return Double.class;
            }

            if (Float.TYPE == type) {
                return Float.class;
            }

            if (Character.TYPE == type) {
                return Character.class;
            }

            if (Void.TYPE == type) {
                return Void.class;
            }

        }
        return type;
    }

    /**
     * 比较参数类型是否匹配（基本类型按包装类型比较）
     */
    private static boolean matchesBoxedArgs(Class<?>[] paramimterType,
                                     Object[] paramimterType1){
        // No parameters match only a null or empty argument array; a length mismatch fails; a null
        // argument matches any parameter type because its class cannot be checked.
        if (paramimterType==null||paramimterType.length==0){
            return !(paramimterType1!=null&&paramimterType1.length!=0);
        }
        if (paramimterType1==null||paramimterType.length!=paramimterType1.length){
            return false;
        }
        for (int i=0;i<paramimterType.length;i++){
            // Both sides are wrapped, so an int parameter accepts an Integer argument and a long
            // parameter accepts a Long.
            if (paramimterType1[i]!=null&&!toWrapperClass(paramimterType[i])
                    .isAssignableFrom(toWrapperClass(paramimterType1[i].getClass()))){
                //返回以指定的对象表示该类表示的接口或类继承
                return false;
            }
        }
        return true;
    }

    /**
     * 比较参数类型是否匹配
     */
    private static boolean matchesArgs(Class<?>[] paramimterType,
                                       Object[] paramimterType1){


        // Same rules as matchesBoxedArgs but without wrapping, so a primitive parameter never
        // matches a non-null argument, whose runtime class is always a reference type.
        if (paramimterType==null||paramimterType.length==0){
            return !(paramimterType1!=null&&paramimterType1.length!=0);
        }
        if (paramimterType1==null||paramimterType.length!=paramimterType1.length){
            return false;
        }
        for (int i=0;i<paramimterType.length;i++){
            if (paramimterType1[i]!=null&&!paramimterType[i]
                    .isAssignableFrom(paramimterType1[i].getClass())){
                //返回以指定的对象表示该类表示的接口或类继承
                return false;
            }
        }
        return true;

    }

    private static Method findMethodBoxed(Class<? extends  Object> clazz,String methodName,Object[] values){
        // Declared methods of the subclass are tried before its superclass, and within one class
        // the first match in getDeclaredMethods order wins, so overloads that both fit may resolve
        // either way.
        for (Method method:clazz.getDeclaredMethods()){
            if (method.getName().equals(methodName) && matchesBoxedArgs(method.getParameterTypes(),values)){
                return method;
            }
        }

        // search superclass recursively
        Class<?> superclass = clazz.getSuperclass();
        // Recursion ends after Object, whose superclass is null.
        if (superclass != null) {
            return findMethodBoxed(superclass, methodName, values);
        }
        return null;
    }

    private static Method findMethod(Class<? extends  Object> clazz,String methodName,Object[] values){
        // Same search order as findMethodBoxed, with the stricter matchesArgs test.
        for (Method method:clazz.getDeclaredMethods()){
            if (method.getName().equals(methodName) && matchesArgs(method.getParameterTypes(),values)){
                return method;
            }
        }

        // search superclass recursively
        Class<?> superclass = clazz.getSuperclass();
        if (superclass != null) {
            return findMethod(superclass, methodName, values);
        }
        return null;
    }


    private static Class<?>[] getArgTypes(Object... args) {
        if (args == null) {
            return new Class<?>[0];
        }
        Class<?>[] argTypes = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            argTypes[i] = (args[i] == null) ? NULL.class : args[i].getClass();
        }
        return argTypes;
    }

    private static class NULL {

    }


    //获取field
    public static Field findField(Class clazz,String name){
        // Only fields declared on this exact class are found, so an inherited field gives null
        // here.
        try {

            Field field= null;
            field = clazz.getDeclaredField(name);
            if (!field.isAccessible()){
                field.setAccessible(true);
            }
            return field;

        } catch (NoSuchFieldException e) {
            return null;
        }
    }


    //根据name设置field的值
    public static void setField(Object instance,String name, Object val) {
        // When the field is not found the call does nothing and reports nothing.
        final Field field = findField(instance.getClass(), name);
        if (field != null) {
            setField(instance, field, val);
        }
    }

    public static void setField(Object instance, Field field, Object val){
        try {
            // The field must already be accessible, as findField leaves it; an access failure is
            // only printed.
            field.set(instance,val);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    //根据field获取值
    public static Object getFieldValue(Object obj, Field field)  {
        // An access failure is printed and null returned, the same as a field holding null.
        Object result=null;
        try {
            result = field.get(obj);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }

    //根据name获取值
    public static Object getFieldValue(Object obj, String fieldname) {
        // Null is returned for a missing field, a field holding null and an access failure alike.
        try {
            final Field field = findField(obj.getClass(),fieldname);
            if (field != null){
                return field.get(obj);
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 获取Accessible 类型的值
     */
    public static Object getFieldValueAccessible(Object instance, Field field) {
        // The accessible flag is put back to its prior value after reading, so a field that
        // started inaccessible ends inaccessible.
        try {
            boolean accessible = field.isAccessible();
            final Object object;
            if(!accessible){
                field.setAccessible(true);
            }
            object = field.get(instance);
            if(!accessible){
                field.setAccessible(false);
            }
            return object;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

}
