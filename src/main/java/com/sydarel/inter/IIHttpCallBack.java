package com.sydarel.inter;

/**
 * WUP网络请求回调接口类,
 */

public interface IIHttpCallBack {
    //注：回调成功时，byte[]为返回的实体数据、第一个int为http返回码，第二个int为内部返回码
    void onResponse(byte[] bytes, int httpCode, int innerCode);
}
