/*
 * Being Serializable, one bean serves both the network answer and the copy on disk. data may be
 * null, and the getter returns the stored list itself.
 */
package com.dallevex.niko.common.config.serviceapi.response;

import java.io.Serializable;
import java.util.List;

/**
 * The splash ads the server offers (and the copy kept on disk): the result code and the ads.
 */
public class SplashAdBean implements Serializable {
    private int code;
    private List<SplashAdDataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<SplashAdDataBean> getData() {
        return data;
    }

    public void setData(List<SplashAdDataBean> data) {
        this.data = data;
    }
}
