/*
 * IOException carrying a login error text, which getMessage returns in place of the superclass
 * message; that message is never set.
 */
package com.dallevex.omhcg.model.retrofit.exception;

import java.io.IOException;

public class ThirdLoginException extends IOException {
    private String errorMsg;

    public ThirdLoginException(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String getMessage() {
        return errorMsg;
    }
}
