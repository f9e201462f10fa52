/*
 * Adds nothing to BaseException, so only a catch clause or an instanceof test tells a user-caused
 * failure apart.
 */
package com.dallevex.niko.broadcast.exception;

/**
 * A failure caused by the user's own action (such as cancelling), not by the service.
 */
public class UserException extends BaseException {

    public UserException(int code, String message) {
        super(code, message);
    }
}
