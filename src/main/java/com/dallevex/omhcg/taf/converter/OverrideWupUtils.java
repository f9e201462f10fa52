/*
 * Builds outgoing UniPacket requests and reads values back from decoded ones. Requests go through
 * createPacket, which wraps a JceStruct under a parameter name together with the servant and
 * function names. Replies are read with getInt for the result code and getValue for the payload.
 * getValue passes what it reads through a reflective walk that replaces null public fields with
 * empty or zero values and descends into nested structs, lists and arrays, so later code can read
 * those fields without null checks.
 */
package com.dallevex.omhcg.taf.converter;

import com.apkfuns.logutils.LogUtils;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @defaultDescription 重写Wup相关的工具方法
 */
public class OverrideWupUtils {
    /**
     * @defaultDescription 创建uni包
     */
    public static UniPacket createPacket(String servantName, String funcName, String paramName, JceStruct jceStruct, Map<String, Object> params) {
        // A null map is replaced with a new one. A map passed in is modified by adding the struct,
        // and any existing entry under paramName is overwritten.
        if (params == null) {
            params = new HashMap<String, Object>();
        }

        params.put(paramName, jceStruct);

        return createPacket(servantName, funcName, params);
    }

    /**
     * @defaultDescription 包装uni包
     */
    public static UniPacket createPacket(String servantName, String funcName, Map<String, Object> params) {
        UniPacket uniPacket = new UniPacket();
        uniPacket.useVersion3();

        uniPacket.setServantName(servantName);
        uniPacket.setFuncName(funcName);


        if (params != null) {
            Set<String> keySet = params.keySet();
            for (String key : keySet) {
                Object value = params.get(key);
                uniPacket.put(key, value);
            }
        }
        return uniPacket;
    }

    /**
     * @defaultDescription 获取字段的值
     */
    public static <T> T getValue(UniPacket tafPacket, String strKey, T tDefault) {
        // Any failure while reading or filling is logged and turned into null instead of an
        // exception. The response converters then fall back to their fresh default instance.
        try {
            return fillDefaults(tafPacket.get(strKey, tDefault));
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }

    /**
     * @defaultDescription 获取int值
     */
    public static int getInt(UniPacket tafPacket, String strKey) {
        return tafPacket.get(strKey, 0, -1).intValue();
    }

    /**
     * 填充默认值,如果元素是简单类型,将赋以默认值,如果元素为jcestruct实例递归填默认值
     *
     * @param tData 要处理的对象
     */
    private static <T> T fillDefaults(T tData) throws IllegalAccessException, InstantiationException {
        if (tData == null) {
            return null;
        }

        return fillFieldsRecursively(tData);
    }

    /**
     * 填充默认值,如果元素是简单类型,将赋以默认值,如果元素为jcestruct实例递归填默认值
     */
    private static <T> T fillFieldsRecursively(T tData) throws IllegalAccessException, InstantiationException {
        // A plain Object, such as an untyped element, has no fields to fill and is returned as is.
        if (tData.getClass().equals(Object.class)) {
            return tData;
        }

        // getFields returns public fields, inherited ones included. Primitive fields are skipped
        // because they already hold zero or false.
        Field[] fields = tData.getClass().getFields();
        for (Field field : fields) {
            Class<?> type = field.getType();
            if (type == null || type.isPrimitive()) {
                // 为基本类型(包括int,boolean等基本类型)
                continue;
            }

            int modifier = field.getModifiers();
            if (Modifier.isStatic(modifier) || Modifier.isFinal(modifier) || !Modifier.isPublic(modifier)) {
                // 属性不是public|属性为static|属性为final的跳过不处理
                continue;
            }

            Object obj = field.get(tData);
            // A non-null list is kept and each element is filled in place; the field then needs no
            // further handling.
            if (obj != null && obj instanceof List) {
                List<Object> list = (List<Object>) obj;
                for (Object dataObj : list) {
                    fillFieldsRecursively(dataObj);
                }
                continue;
            }

            // Null array elements are skipped. Elements of primitive arrays come back boxed, for
            // example a Byte from a byte[], and their public fields are all static, so the
            // recursion changes nothing for them.
            if (obj != null && type.isArray()) {
                int len = Array.getLength(obj);
                for (int i = 0; i < len; i++) {
                    Object dataObj = Array.get(obj, i);
                    if (dataObj == null) {
                        continue;
                    }
                    fillFieldsRecursively(dataObj);
                }
                continue;
            }

            // A field that was null gets a default chosen by its declared type. A non-null field
            // skips this block and is only considered for recursion below.
            if (field.get(tData) == null) {
                // 属性为空时赋以默认值
                if (type.isArray()) {
                    // 属性为数组时根据属性类型创建空数组
                    Class<?> arrayContentType = type.getComponentType();
                    if (arrayContentType != null) {
                        // For example, a null String[] becomes a String[0].
                        field.set(tData, Array.newInstance(arrayContentType, 0));
                    }
                    continue;
                }

                if (Collection.class.isAssignableFrom(type)) {
                    // 属性为集合类型时根据类型创建空集合
                    if (type.equals(LinkedList.class)) {
                        field.set(tData, new LinkedList<Object>());
                        continue;
                    }
                    if (type.equals(ArrayList.class)) {
                        field.set(tData, new ArrayList<Object>());
                        continue;
                    }
                    // Other collection types get the shared immutable Collections.EMPTY_LIST, so
                    // code that later adds to such a field must replace it first.
                    field.set(tData, Collections.EMPTY_LIST);
                    continue;
                }

                if (type.equals(Byte.class)) {
                    field.set(tData, (byte) 0);
                    continue;
                }

                if (Map.class.isAssignableFrom(type)) {
                    // Maps likewise get the shared immutable Collections.EMPTY_MAP.
                    field.set(tData, Collections.EMPTY_MAP);
                    continue;
                }

                if (type.equals(Integer.class)) {
                    field.set(tData, 0);
                    continue;
                }

                if (type.equals(Long.class)) {
                    field.set(tData, 0L);
                    continue;
                }

                if (type.equals(Boolean.class)) {
                    field.set(tData, false);
                    continue;
                }

                if (type.equals(Double.class)) {
                    field.set(tData, 0D);
                    continue;
                }

                if (type.equals(Float.class)) {
                    field.set(tData, 0F);
                    continue;
                }

                if (type.equals(String.class)) {
                    field.set(tData, "");
                    continue;
                }
            }

            // Non-null nested structs are filled recursively. A struct field that was null stays
            // null, because no default instance is created for it. Non-null maps and collections
            // that are not lists are neither replaced nor walked.
            if (obj != null && isBeanType(type)) {
                // 属性为bean|i.e. jcestruct类型时递归处理
                fillFieldsRecursively(obj);
                continue;
            }
        }

        return tData;
    }

    /**
     * 判断是否为bean类型
     *
     * @param type 要判断的类型
     * @return true表示复杂类型,false表示简单类型
     */
    private static boolean isBeanType(Class<?> type) {
        // Everything except arrays, collections, maps, String and the six listed boxed types
        // counts as a bean. Short or Character therefore count as beans, which changes nothing
        // because their public fields are static.
        if (type == null) {
            return false;
        }

        if (type.isArray()) {
            return false;
        }

        if (Collection.class.isAssignableFrom(type)) {
            return false;
        }

        if (type.equals(Byte.class)) {
            return false;
        }

        if (Map.class.isAssignableFrom(type)) {
            return false;
        }

        if (type.equals(Integer.class)) {
            return false;
        }

        if (type.equals(Long.class)) {
            return false;
        }

        if (type.equals(Boolean.class)) {
            return false;
        }

        if (type.equals(Double.class)) {
            return false;
        }

        if (type.equals(Float.class)) {
            return false;
        }

        if (type.equals(String.class)) {
            return false;
        }

        return true;
    }
}
