/*
 * Converts a TAF reply into the bare JceStruct that a service method declares. It decodes the
 * UniPacket, reads the result code and decodes the entity stored under the response key. A zero
 * code yields the entity, and a non-zero code throws TafException out of convert.
 */
package com.dallevex.omhcg.taf.converter;

import android.text.TextUtils;
import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.taf.TafException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * @description 把响应体转换成taf对象
 */
public final class TafResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final String TAG = "TafResponseBodycvt";
    private Class entityClass;
    private String responseKey;

    public TafResponseBodyConverter(Class entityClass, String responseKey) {
        this.entityClass = entityClass;
        this.responseKey = responseKey;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parse(value);
    }

    public T parse(ResponseBody responseBody) throws IOException {
        UniPacket uniPacket = new UniPacket();
        uniPacket.decode(responseBody.bytes());
        int tafResponseCode = OverrideWupUtils.getInt(uniPacket, "");

        T entity = decodeEntity(uniPacket, responseKey, entityClass);

        LogUtils.tag("tafdebug").d("entityclass : " + entityClass + ", response:" + entity);

        // A null entity occurs only when the key is empty or the class cannot be instantiated, and
        // it returns null before the code is checked.
        if (entity != null) {
            if (tafResponseCode == 0) {
                if (!BaseApp.getInstance().isReleaseBuild()) {
                    Log.d(TAG, "ResponseBody:" + entity.toString().replaceAll("\n", " "));
                }
                return entity;
            } else {
                LogUtils.e("code:" + tafResponseCode + "  mResponseEntityClass:" + entityClass.getName());
                throw new TafException(tafResponseCode);
            }
        }
        return null;
    }

    /**
     * The entity class needs an accessible no-argument constructor. The fresh instance serves as
     * the template for getValue and is kept when getValue returns null, so a reply that fails to
     * read still yields an empty struct rather than null.
     */
    private static <T> T decodeEntity(UniPacket packet, String key, Class entityClass) {
        T entity = null;
        if (!TextUtils.isEmpty(key)) {
            try {
                entity = (T) entityClass.newInstance();
                T value = OverrideWupUtils.getValue(packet, key, entity);
                if (value != null)
                    entity = value;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return entity;
    }
}
