/*
 * Public fields let a parser fill the bean directly, and there are only getters. Unlike BaseBean,
 * success here is 200, not 0.
 */
package com.dallevex.niko.common.data.response;

/**
 * The envelope of a live-room JSON answer: the result code (200 is success), its message and
 * the data.
 */
public class CommonResponseBean<T> {
    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
