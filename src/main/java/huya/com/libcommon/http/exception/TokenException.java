/*
 * The message is the decimal code, so 305 gives "305".
 */
package huya.com.libcommon.http.exception;

/**
 * 305 用户 token 不正确. The message is the code itself, which ErrorCode.fromThrowable parses back.
 */
public class TokenException extends RuntimeCodeException {

    public TokenException(int code) {
        super(code);
    }
}
