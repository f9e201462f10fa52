/*
 * Serializes JCE request objects into WUP packets and parses WUP responses back into JCE structs
 * for Retrofit calls whose method carries @UdbParam. The factory answers only when that annotation
 * is present and the type passes the JceStruct check. Otherwise it returns null so Retrofit moves
 * on to its next converter factory. Outgoing, the request converter fills the header, protoInfo,
 * deviceInfo and bizAppids fields by reflection, hashes password fields, and wraps the object in a
 * UniPacket named by the annotation's server and function. Incoming, the response converter
 * decodes the body into a fresh instance of the raw type and turns a non-zero header return code
 * into a UdbException tagged with the optional @IndexParam name.
 */
package com.dallevex.omhcg.model.retrofit.factory;

import android.text.TextUtils;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;
import com.duowan.wup.ResponseHeader;

import huya.com.libcommon.http.base.annotation.IndexParam;
import huya.com.libcommon.http.base.annotation.UdbParam;
import huya.com.libcommon.http.exception.UdbException;
import huya.com.libcommon.http.udb.util.UdbDataUtil;
import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.utils.ReflectUtil;
import huya.com.libcommon.utils.SHA1Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class YomeUdbConverterFactory extends Converter.Factory {

    /**
     * Holds no state, so every instance behaves the same.
     */
    public static YomeUdbConverterFactory create() {
        return new YomeUdbConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Both checks must pass; a @UdbParam method whose return type is not a JCE struct still
        // falls through to later factories via the null return.
        if (!hasUdbParam(annotations) || !isJceType(type)) {
            return null;
        }
        return new UdbResponseConverter(type, annotations);
    }

    private boolean hasUdbParam(Annotation[] annotations) {
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof UdbParam) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isJceType(Type type) {
        return ReflectUtil.isAssignableFrom(type, JceStruct.class);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only the method's annotations are searched, so @UdbParam placed on the parameter itself
        // does not enable this converter.
        if (!hasUdbParam(methodAnnotations) || !isJceType(type)) {
            return null;
        }
        return new UdbRequestConverter(type, methodAnnotations);
    }

    static class UdbResponseConverter<T> implements Converter<ResponseBody, T> {

        private Type responseType;
        private Annotation[] annotations;
        private static final String logTag = "UdbResponseConverter";

        public UdbResponseConverter(Type responseType, Annotation[] annotations) {
            this.responseType = responseType;
            this.annotations = annotations;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            return parseResponse(value);
        }

        public T parseResponse(ResponseBody responseBody) throws IOException {
            try {
                Class<?> rawType = ReflectUtil.getRawType(responseType);
                // A new instance of the raw declared type is the decode template, so the class
                // needs an accessible no-argument constructor; otherwise newInstance throws and
                // the catch below reports code -1.
                UdbDataUtil<?> udbDataUtil = new UdbDataUtil<>(rawType.newInstance());
                Object data = udbDataUtil.getData(responseBody.bytes());
                // Structs without a field named header skip the return-code check and are returned
                // as decoded.
                Field field = ReflectUtil.getField(rawType, "header");
                if (field != null) {
                    Object filedValue = ReflectUtil.getFiledValue(data, field);
                    ResponseHeader responseHeared = (ResponseHeader) filedValue;
                    // A null header value fails here with a NullPointerException, which the catch
                    // turns into a UdbException with code -1.
                    if (responseHeared.returnCode != 0) {
                        IndexParam indexParam = findIndexParam(annotations);
                        String indexName = "";
                        if (indexParam != null) {
                            indexName = indexParam.indexName();
                        }
                        // Description is preferred, and message is used only when description is
                        // null or empty; for example, returnCode 5 with an empty description
                        // throws UdbException(5, message, indexName).
                        if (TextUtils.isEmpty(responseHeared.description)) {
                            throw new UdbException(responseHeared.returnCode, responseHeared.message, indexName);
                        } else {
                            throw new UdbException(responseHeared.returnCode, responseHeared.description, indexName);
                        }
                    } else {
                        return (T) data;
                    }
                }
                return (T) data;
            } catch (Exception e) {
                int errorCode = -1;
                if (e instanceof UdbException) {
                    errorCode = ((UdbException) e).code;
                }
                // The index name is reattached only when @IndexParam exists; otherwise the
                // two-argument constructor is used.
                IndexParam indexParam = findIndexParam(annotations);
                if (indexParam != null) {
                    throw new UdbException(errorCode, e.getMessage(), indexParam.indexName());
                }
                throw new UdbException(errorCode, e.getMessage());
            }
        }

        private IndexParam findIndexParam(Annotation[] annotations) {
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    if (annotation instanceof IndexParam) {
                        return (IndexParam) annotation;
                    }
                }
            }
            return null;
        }
    }


    /**
     * Mutates the outgoing object in place before encoding, so after the call the caller's object
     * holds the filled header and hashed passwords.
     */
    static class UdbRequestConverter<T> implements Converter<T, RequestBody> {
        private Type requestType;
        private Annotation[] annotations;
        private static final String logTag = "UdbRequestConverter";

        public UdbRequestConverter(Type requestType, Annotation[] methodAnnotations) {
            this.requestType = requestType;
            this.annotations = methodAnnotations;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            return toRequestBody(value);
        }

        private UdbParam findUdbParam() {
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    if (annotation instanceof UdbParam) {
                        return (UdbParam) annotation;
                    }
                }
            }
            return null;
        }

        public RequestBody toRequestBody(T value) throws IOException {
            String serverName = "";
            String functionName = "";
            UdbParam udbParam = findUdbParam();
            if (udbParam != null) {
                serverName = udbParam.serverName();
                functionName = udbParam.functionName();
            }
            // Each block below looks up a field by name and sets it only when the request class
            // declares it, so one converter serves structs with different field sets.
            Field headerField = ReflectUtil.getField(value.getClass(), "header");
            if (headerField != null) {
                ReflectUtil.setFieldValue(value, headerField, UdbUtil.createRequestHeader());
            }
            Field protoInfoField = ReflectUtil.getField(value.getClass(), "protoInfo");
            if (protoInfoField != null) {
                ReflectUtil.setFieldValue(value, protoInfoField, UdbUtil.createProtoInfo());
            }
            Field deviceInfoField = ReflectUtil.getField(value.getClass(), "deviceInfo");
            if (deviceInfoField != null) {
                ReflectUtil.setFieldValue(value, deviceInfoField, UdbUtil.createDeviceInfo());
            }
            Field bizAppidsField = ReflectUtil.getField(value.getClass(), "bizAppids");
            if (bizAppidsField != null) {
                // Uses the name-based setter overload and stores a one-element list.
                ReflectUtil.setFieldValue(value, "bizAppids", new ArrayList<String>() {{
                    add("YOUR_BIZ_APP_ID");
                }});
            }
            Field passwordField = ReflectUtil.getField(value.getClass(), "password");
            if (passwordField != null) {
                // Any non-null password, even an empty one, is replaced by its SHA1Util digest;
                // because the field is overwritten, converting the same object twice hashes the
                // digest again.
                String password = (String) ReflectUtil.getFiledValue(value, passwordField);
                if (password != null) {
                    ReflectUtil.setFieldValue(value, passwordField, SHA1Util.SHA1(password));
                }
            }
            Field newPasswordField = ReflectUtil.getField(value.getClass(), "newPassword");
            if (newPasswordField != null) {
                String password = (String) ReflectUtil.getFiledValue(value, newPasswordField);
                // Unlike password, a null or empty newPassword is left untouched.
                if (!TextUtils.isEmpty(password)) {
                    ReflectUtil.setFieldValue(value, newPasswordField, SHA1Util.SHA1(password));
                }
            }
            UniPacket uniPacket = UdbUtil.createUniPacket(serverName, functionName);
            // The same object is stored under two keys, _wup_data and tReq, in one packet.
            uniPacket.put("_wup_data", value);
            uniPacket.put("tReq", value);
            return RequestBody.create(MediaType.parse("application/x-wup"), uniPacket.encode());
        }
    }
}
