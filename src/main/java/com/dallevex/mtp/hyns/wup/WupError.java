/*
 * Data exception carrying the nonzero WUP result code and the servant.function name; WupFunction
 * throws it as the cause of an NSException.
 */
package com.dallevex.mtp.hyns.wup;

import com.dallevex.mtp.data.exception.DataException;

/**
 * The server answered a WUP function with a result code other than 0.
 */
public class WupError extends DataException {

    public final int mCode;
    public final String mFunction;

    public WupError(int code, String function) {
        super("wup " + function + " returned " + code);
        this.mCode = code;
        this.mFunction = function;
    }
}
