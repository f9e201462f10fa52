/*
 * Turns a JceStruct request into an OkHttp body. The struct is put into a UniPacket under the
 * configured parameter name with the servant and function names, encoded to bytes, and sent as
 * multipart/form-data. Outside release builds, the function name and the struct's text on one line
 * are logged first.
 */
package com.dallevex.omhcg.taf.converter;

import android.util.Log;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.base.BaseApp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * @description 把taf对象请求参数转换成请求体
 */
public final class TafRequestBodyConverter<T extends JceStruct> implements Converter<T, RequestBody> {
    private static final String TAG = "TafRequestBodyConverter";

    private static final MediaType MEDIA_TYPE = MediaType.parse("multipart/form-data; charset=UTF-8");
    private String servantName;
    private String funcName;
    private String paramName;

    public TafRequestBodyConverter(String servantName, String funcName, String paramName) {
        this.servantName = servantName;
        this.funcName = funcName;
        this.paramName = paramName;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return toRequestBody(value);
    }

    public RequestBody toRequestBody(T t) throws IOException {
        // Any failure while logging, building or encoding is printed, and the method returns null
        // instead of throwing.
        try {
            if (!BaseApp.getInstance().isReleaseBuild()) {
                Log.d(TAG, "mFuncName:" + funcName + ",RequestParams:{" + t.toString().replaceAll("\n", "") + "}");
            }

            UniPacket pkg = OverrideWupUtils.createPacket(servantName, funcName, paramName, t, null);
            return RequestBody.create(MEDIA_TYPE, pkg.encode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
