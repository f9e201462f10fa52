/*
 * Parses a JSON string with Gson into the class given at construction and passes the result to the
 * subclass's hyCallBack, where a failed parse arrives as null.
 */
package com.sydarel.inter;

import com.google.gson.Gson;

/**
 * 授权接口用户回调类，封装有默认的解析器
 */

public abstract class HuyaAuthCallBack<T> {

    private Class modelClass;


    public HuyaAuthCallBack(Class modelClass) {
        this.modelClass = modelClass;
    }


    /**
     * 默认回调json 默认json解析对象，或者使用自己定义解析
     *
     * @param dataJson
     */
    public void hyCallBackData(String dataJson) {
        // The cast to T is unchecked, so a modelClass unlike T fails only where the subclass uses
        // the object.
        hyCallBack((T) parseJson(dataJson, modelClass));
    }


    /**
     * 用户实现该方法接收泛型对象的方法
     *
     * @param obj
     */
    public abstract void hyCallBack(T obj);

    /**
     * json 转对象，解析失败时返回 null
     *
     * @param json
     * @param classOfT
     */
    public static Object parseJson(String json, Class classOfT) {
        Object obj = null;
        try {
            obj = new Gson().fromJson(json, classOfT);
        } catch (Exception e) {

        } catch (Error err) {

        }
        return obj;
    }


}
