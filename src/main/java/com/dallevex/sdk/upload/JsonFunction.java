/*
 * Builds HTTP requests from a map of string parameters and turns the response body into an object
 * of the subclass's type argument. The URL is the server URL plus an optional function path. For
 * GET, the URL-encoded parameters go in the query string; for other methods, encodeBody sends the
 * same encoded string as the body. On reading, the body bytes are decoded with the charset from
 * the response headers, falling back to utf-8. The text is then parsed as JSON into the type found
 * by walking the subclass's generic superclasses; subclasses supply only the server URL and
 * function path.
 */
package com.dallevex.sdk.upload;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.internal.$Gson$Types;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.JsonParseException;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.http.HttpFunction;
import com.dallevex.mtp.http.NetworkResponse;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.sdk.live.utils.YCLog;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

public abstract class JsonFunction<T> extends HttpFunction<T> {

    protected static final String PROTOCOL_CHARSET = "utf-8";

    private static final String TAG = "JsonFunction";

    /**
     * getBodyContentType returns the form type for POST and the JSON type for every other method.
     */
    private static final String PROTOCOL_CONTENT_TYPE_GET = String.format("application/json; charset=%s", PROTOCOL_CHARSET);
    private static final String PROTOCOL_CONTENT_TYPE_POST = String.format("application/x-www-form-urlencoded ; charset=%s", PROTOCOL_CHARSET);

    /**
     * Set by the constructor and returned as is by getParams; a map that FP.empty treats as empty
     * encodes to an empty string.
     */
    private Map<String, String> mRequestParamsMap;

    public JsonFunction(Map<String, String> paramsMap) {
        mRequestParamsMap = paramsMap;
    }

    @Override
    public T onReadResponse(NetworkResult result) throws DataException {
        // Parse failures surface as JsonParseException carrying the decoded text.
        return parseJson(readJsonFromResponse(result), getResponseType());
    }

    @Override
    public Class<T> getResponseType() {
        // Resolves T from the runtime class, so some class in the chain must extend JsonFunction
        // with a concrete type argument, as an anonymous new JsonFunction<Foo>(map){...} does.
        return getSuperclassTypeParameter(getClass(), JsonFunction.class);
    }

    protected String readJsonFromResponse(NetworkResult result) throws DataException {
        try {
            // An unknown charset name in the headers becomes a DataException.
            return new String(((NetworkResponse) result.response).data,
                    HttpHeaderParser.parseCharset(((NetworkResponse) result.response).headers, PROTOCOL_CHARSET));
        } catch (UnsupportedEncodingException e) {
            throw new DataException(e);
        }
    }

    protected <E> E parseJson(String json, Class<? extends E> clazz) throws DataException {
        try {
            // Any Throwable from the parser, including runtime errors, is wrapped, so callers only
            // see DataException subtypes.
            return JsonUtils.fromJson(json, clazz);

        } catch (Throwable t) {
            throw new JsonParseException(json, t);
        }
    }

    /**
     * A plain Class superclass carries no type arguments, so the walk steps up one class; at the
     * first parameterized superclass it returns the first argument if the raw type is parentclass,
     * otherwise it recurses from the next class up. Example: A extends B<X>, B extends
     * JsonFunction<Foo>: B<X> does not match, recursion from B finds JsonFunction<Foo> and returns
     * Foo after Gson canonicalizes it.
     */
    static public <T extends Type> T getSuperclassTypeParameter(Class<?> subclass, Type parentclass) {
        // 获取父类参数化类型
        Class<?> clazz = subclass;
        while (clazz != null) {
            Type genType = clazz.getGenericSuperclass();
            if (genType instanceof Class) {
                clazz = clazz.getSuperclass();
                continue;
            }
            ParameterizedType pt = (ParameterizedType) genType;
            if (pt.getRawType().equals(parentclass)) {
               return (T) $Gson$Types.canonicalize(pt.getActualTypeArguments()[0]);
            } else {
               return getSuperclassTypeParameter(clazz.getSuperclass(), parentclass);
            }
        }
        // Reached when the chain runs out before a match is returned.
        throw new RuntimeException("Missing type parameter.");
    }

    @Override
    public String getBodyContentType() {
        if (getMethod() == Request.Method.POST) {
            return PROTOCOL_CONTENT_TYPE_POST;
        } else {
            return PROTOCOL_CONTENT_TYPE_GET;
        }
    }

    @Override
    public final String getUrl() {
        StringBuilder url = new StringBuilder(getServerUrl());
        String path = getFuncPath();
        if (!TextUtils.isEmpty(path)) {
            url.append("/").append(path);
        }
        if (getMethod() == Request.Method.GET) {
            if (url.indexOf("?") < 0) {
                url.append('?');
            } else {
                url.append('&');
            }
            url.append(getParamsString());
        }
        return url.toString();
    }

    @Override
    protected byte[] encodeBody() {
        // UTF-8 is a charset every Java platform must support, so the catch branch is not expected
        // to run and the body is the encoded parameter string.
        byte[] body = null;
        try {
            String params = getParamsString();
            body = params.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    protected String encodeParameters(Map<String, String> params, String paramsEncoding) {
        if (FP.empty(params)) {
            return "";
        }

        StringBuilder encodedParams = new StringBuilder();
        try {
            Set<Map.Entry<String, String>> entrySet = params.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue();

                // Null keys are logged and skipped; a null value is sent as empty, so {a=null}
                // encodes as a=&.
                if (key == null) {
                    MTPApi.LOG_API.error(TAG, "key is empty, entrySet = " + entrySet);
                    continue;
                }

                if (value == null) {
                    value = "";
                    YCLog.info(TAG, "value is empty, key = " + key);
                }

                encodedParams.append(encode(key, paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(encode(value, paramsEncoding));
                // Every pair, the last included, ends with '&', in the map's iteration order.
                encodedParams.append('&');
            }
            return encodedParams.toString();

        } catch (UnsupportedEncodingException e) {
            // If encoding fails partway, the partly built string is dropped and an empty string is
            // returned.
            e.printStackTrace();
        }

        return "";
    }

    private String getParamsString() {
        return encodeParameters(getParams(), PROTOCOL_CHARSET);
    }

    protected String encode(String str, String paramsEncoding) throws UnsupportedEncodingException {
        // URLEncoder form-encodes: spaces become '+', and other unsafe characters become percent
        // escapes of their bytes in the given charset.
        return URLEncoder.encode(str, paramsEncoding);
    }

    @Override
    public final Map<String, String> getParams() {
        // Final, so every request sends exactly the map given to the constructor.
        return mRequestParamsMap;
    }

    abstract protected String getFuncPath();

    abstract protected String getServerUrl();

}
