/*
 * Decodes a WUP UniPacket response body into an instance of the class given at construction,
 * reading the object stored under "_wup_data".
 */
package com.dallevex.omhcg.ui.login.retrofit;

import com.duowan.jce.wup.UniPacket;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * {@link Converter}
 * <h1>Udb应答消息解码类</h1>
 */
public class UdbResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private Class type;

    public UdbResponseBodyConverter(Class type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        return parseBody(responseBody);
    }

    /**
     * 从"_wup_data"中解出应答对象，失败时返回null
     */
    public T parseBody(ResponseBody body) throws IOException {
        UniPacket packet = new UniPacket();
        packet.decode(body.bytes());
        try {
            // A fresh instance from the no-argument constructor is the template that packet.get
            // fills; if it cannot be created, the exception is printed and null is returned.
            T response = (T) type.newInstance();
            T result = packet.get("_wup_data", response);
            return result;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
