/*
 * Holds a target class so getFromDataString can turn a JSON string into T with Gson, giving null
 * when parsing throws; subclasses implement onResponse to receive such objects.
 */
package com.sydarel.inter;

import com.google.gson.Gson;

public abstract class IResponseCallBack<T> {
    private Class modelClass;

    public IResponseCallBack(Class modelClass) {
        this.modelClass = modelClass;
    }


    public abstract void onResponse(T responseObj);

    public T getFromDataString(String s) {
        return (T) parseJson(s,modelClass);
    }

    private static Object parseJson(String json, Class classOfT) {
        Object obj = null;

        try {
            obj = (new Gson()).fromJson(json, classOfT);
        } catch (Exception e) {
            ;
        } catch (Error err) {
            ;
        }

        return obj;
    }

}
