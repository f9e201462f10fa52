/*
 * Pairs a TAF result code with decoded data. The code starts at -1, so a response whose code was
 * never set does not report success, because only 0 counts as success.
 */
package com.dallevex.omhcg.taf;

/**
 * @description Tars响应的响应数据
 */
public class TafResponse<T> {
    public static final int SUCCESS = 0;

    private T data;

    private int code = -1;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getCode() {
        return this.code;
    }

    public boolean isSuccess() {
        return this.code == SUCCESS;
    }

    public T getData() {
        return this.data;
    }
}
