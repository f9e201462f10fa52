/*
 * Retrofit converter factory for TAF/JCE endpoints. It handles only methods whose ModuleParam
 * module name is "NIMO_TAF" and whose body type passes isTafType; otherwise it returns null so
 * Retrofit moves to the next factory. TafRequestConverter fills in missing user and tId fields,
 * wraps the request in a UniPacket named by the method's UdbParam and encodes it to bytes.
 * TafResponseConverter decodes the bytes through UdbDataUtil and accepts four status codes. Every
 * other outcome becomes a TafException, which carries the IndexParam name when there is one.
 */
package com.dallevex.omhcg.model.retrofit.factory;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;

import huya.com.libcommon.http.base.annotation.IndexParam;
import huya.com.libcommon.http.base.annotation.ModuleParam;
import huya.com.libcommon.http.base.annotation.UdbParam;
import huya.com.libcommon.http.base.response.TafNoReturnRsp;
import huya.com.libcommon.http.exception.TafException;
import huya.com.libcommon.http.udb.util.UdbDataUtil;
import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.utils.ReflectUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class YomeTafConverterFactory extends retrofit2.Converter.Factory {


    public static YomeTafConverterFactory create() {
        return new YomeTafConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        ModuleParam moduleParam = findModuleParam(annotations);
        if (moduleParam != null) {
            if ("NIMO_TAF".equals(moduleParam.moduleName()) && isTafType(type)) {
                return new TafResponseConverter<>(type, annotations);
            } else {
                return null;
            }
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        ModuleParam moduleParam = findModuleParam(methodAnnotations);
        if (moduleParam != null) {
            if ("NIMO_TAF".equals(moduleParam.moduleName()) && isTafType(type)) {
                return new TafRequestConverter<>(type, methodAnnotations);
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * A type passes if ReflectUtil.isAssignableFrom relates it to JceStruct or to TafNoReturnRsp.
     * Other types leave the method to later factories, even under NIMO_TAF.
     */
    private boolean isTafType(Type type) {
        return  ReflectUtil.isAssignableFrom(type, JceStruct.class)
                || ReflectUtil.isAssignableFrom(type, TafNoReturnRsp.class);
    }

    /**
     * 获取业务相关注解（如taf,udb等）
     */
    private ModuleParam findModuleParam(Annotation[] annotations) {
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof ModuleParam) {
                    return (ModuleParam) annotation;
                }
            }
        }
        return null;
    }

    static class TafResponseConverter<T> implements retrofit2.Converter<ResponseBody, T> {
        private static final String TAG = "TafResponseConverter";
        private Type type;
        // Method annotations
        private Annotation[] annotations;


        public TafResponseConverter(Type type, Annotation[] annotations) {
            this.type = type;
            this.annotations = annotations;
        }


        @Override
        public T convert(ResponseBody value) throws IOException {
            return parseBody(value);
        }

        /**
         * Decoding needs a fresh instance of the raw response type as a template, so instantiating
         * that class has to succeed. Any exception while instantiating or decoding becomes a
         * TafException with code 0.
         */
        public T parseBody(ResponseBody value) throws IOException {
            Object res = null;
            // -1 is only an initial value: any path that leaves the try block normally has
            // assigned getRspStatus, and any failure throws.
            int responseCode = -1;
            UdbDataUtil udbDataUtil = null;
            try {
                Class<?> rawType = ReflectUtil.getRawType(type);
                udbDataUtil = new UdbDataUtil(rawType.newInstance());
                res = udbDataUtil.getData(value.bytes());
                responseCode = udbDataUtil.getRspStatus();
            } catch (Exception e) {
                LogUtils.e(e);
                LogUtils.e(annotations);
                KLog.error(TAG, e);
                UdbParam udbParam = findUdbParam(annotations);
                if (udbParam != null) {
                    KLog.error(TAG, udbParam.functionName());
                    LogUtils.e(TAG + "  functionName:" + udbParam.functionName());
                }
                IndexParam indexParam = findIndexParam(annotations);
                if (indexParam != null) {
                    // Code 0 with the caught message marks a decode failure; the IndexParam name,
                    // if any, is passed along to the caller.
                    throw new TafException(0, e.getMessage(), indexParam.indexName());
                } else {
                    throw new TafException(0,e.getMessage());
                }

            }

            // These four statuses count as success. When there is no payload, an empty instance
            // from getEmptyData is returned with its "code" field set; for example, status 604
            // with no data gives an empty object whose code is 604.
            if (responseCode == 0 || responseCode == 302 || responseCode == 601 || responseCode == 604) {
                if (res == null) {
                    // udbDataUtil is non-null here, because a failure to create it has already
                    // thrown from the catch block.
                    res = udbDataUtil.getEmptyData();
                    ReflectUtil.setFieldValue(res, "code", responseCode);
                }
            } else {
                if (res == null) {
                    KLog.error(TAG, "res is null");
                } else {
                    KLog.error(TAG, res.getClass().getName());
                }
                UdbParam udbParam = findUdbParam(annotations);
                if (udbParam != null) {
                    KLog.error(TAG, udbParam.functionName() + "  responseCode: " + responseCode);
                    LogUtils.e(TAG + "  functionName:" + udbParam.functionName() + "  responseCode: " + responseCode);
                }
                IndexParam indexParam = findIndexParam(annotations);
                if (indexParam != null) {
                    throw new TafException(responseCode, "", indexParam.indexName());
                } else {
                    throw new TafException(responseCode);
                }
            }
            // Unchecked cast: res is either the decoded data or the empty template from
            // UdbDataUtil, and both come from the raw class of type.
            return (T) res;
        }



        /**
         * Both lookups return the first matching annotation, or null when the array is null or
         * holds none.
         */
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

        private UdbParam findUdbParam(Annotation[] annotations) {
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    if (annotation instanceof UdbParam) {
                        return (UdbParam) annotation;
                    }
                }
            }
            return null;
        }
    }

    static class TafRequestConverter<T> implements retrofit2.Converter<T, RequestBody> {
        private static final String TAG = "TafRequestConverter";
        /**
         * Every TAF request is sent with this multipart-formdata media type, whatever function it
         * calls.
         */
        private static final MediaType MEDIA_TYPE = MediaType.parse("application/multipart-formdata; charset=UTF-8");
        private Type type;
        // Method annotations
        private Annotation[] annotations;

        @Override
        public RequestBody convert(T value) throws IOException {
            return toRequestBody(value);
        }

        public TafRequestConverter(Type type, Annotation[] annotations) {
            this.type = type;
            this.annotations = annotations;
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


        /**
         * Without a UdbParam, the server and function names stay empty strings, and the packet is
         * still built and sent.
         */
        public RequestBody toRequestBody(T value) throws IOException {
            String serverName = "";
            String functionName = "";
            UdbParam udbParam = findUdbParam();
            if (udbParam != null) {
                serverName = udbParam.serverName();
                functionName = udbParam.functionName();
            }
            // A field is filled only if it is declared and currently null, so a caller-supplied
            // user or tId is kept. Both fields get their value from UdbUtil.createRequestUserId.
            Field user = ReflectUtil.getField(value.getClass(), "user");
            if (user != null && ReflectUtil.getFiledValue(value, user) == null) {
                ReflectUtil.setFieldValue(value, "user", UdbUtil.createRequestUserId());
            }
            Field tId = ReflectUtil.getField(value.getClass(), "tId");
            if (tId != null && ReflectUtil.getFiledValue(value, tId) == null) {
                ReflectUtil.setFieldValue(value, "tId", UdbUtil.createRequestUserId());
            }
            LogUtils.d((Object) (TAG + " functionName=" + functionName));
            UniPacket uniPacket = UdbUtil.createUniPacket(serverName, functionName);
            // Filling happens before put and encode, so the encoded request carries the generated
            // user and tId values.
            uniPacket.put("tReq", value);
            return RequestBody.create(MEDIA_TYPE, uniPacket.encode());
        }
    }
}
