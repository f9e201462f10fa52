/*
 * An event object whose only field, the result code, is final and set once in the constructor.
 */
package com.dallevex.niko.broadcast.bean.event;

/**
 * Posted (sticky) when a request answers that the login has expired; carries that result code.
 */
public class LoginOutDate {
    public final int code;

    public LoginOutDate(int code) {
        this.code = code;
    }
}
