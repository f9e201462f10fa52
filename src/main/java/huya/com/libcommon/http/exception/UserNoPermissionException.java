/*
 * The message is the decimal code, so 405 gives "405".
 */
package huya.com.libcommon.http.exception;

/**
 * 405 账号没有操作权限. The message is the code itself, which ErrorCode.fromThrowable parses back.
 */
public class UserNoPermissionException extends RuntimeCodeException {

    public UserNoPermissionException(int code) {
        super(code);
    }
}
