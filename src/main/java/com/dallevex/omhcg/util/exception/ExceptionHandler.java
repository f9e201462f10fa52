/*
 * Converts any Throwable from a network call into an ApiException that carries a category code and
 * a message. The message is a fixed label line, a newline, then the original exception's message.
 * toApiException tests the type in a fixed order and the first match wins: an ApiException passed
 * in is returned as it is, and anything unmatched falls to UNKNOWN.
 */
package com.dallevex.omhcg.util.exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandler {

    /**
     * Category codes set on the resulting ApiException; the no-network and timeout branches use
     * the literal codes 999 and 408 rather than constants from this list.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int CONNECT_ERROR = 1002;
    public static final int NET_ERROR = 1003;
    public static final int SSL_ERROR = 1005;

    /**
     * Every branch returns a non-null ApiException for a non-null argument. A null argument fails
     * all the instanceof tests, reaches the last branch and throws NullPointerException on
     * getMessage().
     */
    public static ApiException toApiException(Throwable throwable) {
        int code;
        String msg;
        // HTTP error responses of every status map to NET_ERROR, so callers see one code for all
        // of them.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            code = httpException.code();
            msg = "网络错误\n" + throwable.getMessage();
            return new ApiException(throwable, msg, NET_ERROR);
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            msg = "解析错误\n" + throwable.getMessage();
            return new ApiException(throwable, msg, PARSE_ERROR);
        } else if (throwable instanceof ConnectException) {
            msg = "连接失败\n" + throwable.getMessage();
            return new ApiException(throwable, msg, CONNECT_ERROR);
        } else if (throwable instanceof SSLHandshakeException) {
            msg = "证书验证失败\n" + throwable.getMessage();
            return new ApiException(throwable, msg, SSL_ERROR);
        } else if (throwable instanceof UnknownHostException) {
            msg = "没有网络\n" + throwable.getMessage();
            return new ApiException(throwable, msg, 999);
        } else if (throwable instanceof SocketTimeoutException){
            msg = "请求超时\n" + throwable.getMessage();
            return new ApiException(throwable, msg, 408);
        } else if (throwable instanceof ApiException) {
            return (ApiException) throwable;
        } else {
            msg = "未知错误\n" + throwable.getMessage();
            return new ApiException(throwable, msg, UNKNOWN);
        }
    }
}
