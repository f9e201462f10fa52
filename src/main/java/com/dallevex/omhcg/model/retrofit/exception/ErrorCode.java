/*
 * Integer constants for HTTP status codes and app-specific result codes, used for example by
 * ServerException to build its message.
 */
package com.dallevex.omhcg.model.retrofit.exception;

public class ErrorCode {

    public static final int HTTP_OK = 200;
    public static final int HTTP_NOT_MODIFIED = 304;// 文档的内容（自从上一次请求之后）并没发生改变
    public static final int HTTP_USE_PROXY = 305; // 必须 使用 指定的代理,才能 访问 请求的 资源. 该代理 的位置 由 Location域 给出
    //client_err
    public static final int HTTP_BAD_REQUEST = 400;// 请求的语义或是格式有错，服务器无法理解
    public static final int HTTP_UNAUTHORIZED = 401;// 在发送这个错误信息的时候，同时会送一个适用的WWW-Authenticate信息头用来询问用户取得权限
    public static final int HTTP_NOT_FOUND = 404;// 请求的文档在服务器上并不存在
    public static final int HTTP_BAD_METHOD = 405;// 客户端请求中的方法被禁止
    public static final int HTTP_REQUEST_TIMEOUT = 408;// 请求超时

    /**
     * These values have no named HTTP meaning. ServerException gives only 1002 and 1003 their own
     * message; the others fall to the unknown code.
     */
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1004 = 1004;
    public static final int CODE_1005 = 1005;
    public static final int CODE_1006 = 1006;

    public static final int CODE_UNKNOWN_ERROR = 9999; // 未知异常

    //success
    public static final int HTTP_CREATED = 201;// 请求已经被实现

    public static final int HTTP_CONFLICT = 409;// 请求的资源的当前状态之间存在冲突
    //redirect
    public static final int HTTP_MOVED_PERMANENTLY = 301; // 请求的资源已永久的移除
    public static final int HTTP_MULTIPLE_CHOICES = 300;
    /**
     * Same value as HTTP_NOT_MODIFIED, and REDIRECT_USE_PROXY repeats HTTP_USE_PROXY, so either
     * name compares equal.
     */
    public static final int REDIRECT_NOT_MODIFIED = 304;
    public static final int REDIRECT_USE_PROXY = 305;

    public static final int CODE_604 = 604;
    /**
     * Shares 409 with HTTP_CONFLICT, so a switch can list only one of the two as a case label.
     */
    public static final int CODE_DUPLICATE = 409;
}
