/*
 * Converts a TAF reply into a TafResponse that carries both the result code and the entity decoded
 * under the response key, so non-zero codes are returned to the caller instead of thrown. Two
 * codes also post app-wide signals on the default EventBus before the response is built.
 */
package com.dallevex.omhcg.taf.converter;

import android.text.TextUtils;
import android.util.Log;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.taf.TafResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Converter;

/**
 * @description 解析Taf\JceStruct转换为TafResponse\${JceStruct}
 */
public final class TafResponseConverter implements Converter<ResponseBody, TafResponse> {
    private static final String TAG = "TafResponsecvt";
    private Class entityClass;
    private String responseKey;

    public TafResponseConverter(Class entityClass, String responseKey) {
        this.entityClass = entityClass;
        this.responseKey = responseKey;
    }

    @Override
    public TafResponse convert(ResponseBody value) throws IOException {
        return parse(value);
    }

    public TafResponse parse(ResponseBody responseBody) throws IOException {
        UniPacket uniPacket = new UniPacket();
        uniPacket.decode(responseBody.bytes());

        int tafResponseCode = OverrideWupUtils.getInt(uniPacket, "");

        // Code 101, logged as an auth error, posts Integer -101. Code 9, logged as an app version
        // that is too low, posts -9. The response is still returned normally, so the caller sees
        // the raw code while EventBus subscribers handle these signals.
        if (tafResponseCode == 101) {
            Log.e(TAG, "auth err:" + tafResponseCode);
            EventBus.getDefault().post(Integer.valueOf(-101));
        } else if (tafResponseCode == 9) {
            Log.w(TAG, "your app version is too low :" + tafResponseCode);
            EventBus.getDefault().post(Integer.valueOf(-9));
        }

        TafResponse tafResponse = new TafResponse();
        tafResponse.setCode(tafResponseCode);
        // Data is null when the key is empty or the class cannot be instantiated. A reply that
        // fails to read yields a fresh empty instance instead.
        Object entity = decodeEntity(uniPacket, responseKey, entityClass);
        tafResponse.setData(entity);

        if (!BaseApp.getInstance().isReleaseBuild() && tafResponse.getData() != null) {
            Log.d(TAG, "response data:" + tafResponse.getData().toString().replaceAll("\n", " "));
        }

        return tafResponse;
    }

    private static <T> T decodeEntity(UniPacket packet, String key, Class entityClass) {
        T entity = null;
        if (!TextUtils.isEmpty(key)) {
            try {
                entity = (T) entityClass.newInstance();
                T value = OverrideWupUtils.getValue(packet, key, entity);
                if (value != null)
                    entity = value;
            } catch (InstantiationException | IllegalAccessException e) {
                // 无法实例化时返回null
            }
        }
        return entity;
    }
}
