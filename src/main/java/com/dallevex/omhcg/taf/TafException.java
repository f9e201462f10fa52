/*
 * IOException carrying a non-zero TAF result code, so it can be thrown from Retrofit converters
 * whose convert method declares IOException.
 */
package com.dallevex.omhcg.taf;

import java.io.IOException;

/**
 * @description tars相关的异常
 */
public class TafException extends IOException {
    public int code;

    public TafException(int errCode) {
        super(String.format("taf exception: %s", errCode));
        code = errCode;
    }

    public int getCode() {
        return code;
    }
}
