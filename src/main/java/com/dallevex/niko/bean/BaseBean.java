/*
 * A plain mutable holder that a JSON library can fill through its setters. T fixes the type of the
 * payload, and nothing here checks the code or guards data against null.
 */
package com.dallevex.niko.bean;

/**
 * The envelope of a JSON API answer: the result code (0 is success), its message and the data.
 */
public class BaseBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
