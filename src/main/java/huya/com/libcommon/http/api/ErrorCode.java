/*
 * Holds the app's numeric error codes for HTTP, account (UDB), SMS-verification and follow
 * requests, and maps a caught Throwable to one of them. fromThrowable tests the throwable's type
 * in a fixed order, and the first match wins. Network and token exceptions get fixed codes.
 * Several server-side exceptions carry their code as message text, while the UDB and profile
 * exceptions carry it as a field. Anything else is classified by whether the network is up, and
 * any failure while mapping leaves SERVER_UNKNOWN_ERROR.
 */
package huya.com.libcommon.http.api;

import com.dallevex.omhcg.base.BaseApp;

import huya.com.libcommon.http.exception.CommentFrequencyException;
import huya.com.libcommon.http.exception.ProhibitionProfileException;
import huya.com.libcommon.http.exception.ServerException;
import huya.com.libcommon.http.exception.TafException;
import huya.com.libcommon.http.exception.TokenException;
import huya.com.libcommon.http.exception.TokenNotExistException;
import huya.com.libcommon.http.exception.UdbException;
import huya.com.libcommon.http.exception.UpdateFrequencyException;
import huya.com.libcommon.http.exception.UserExpiredException;
import huya.com.libcommon.http.exception.UserNoPermissionException;
import huya.com.libcommon.network.NetworkManager;
import huya.com.libcommon.utils.CommonUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class ErrorCode {

    public static final int SERVER_INTERNAL_ERROR = 500;
    public static final int TOKEN_NOT_EXIST = 304;
    public static final int TOKEN_INVALID = 305;
    public static final int LOGIN_ERROR = 409;

    public static final int REQUEST_PARAM_ERROR = 301;  //参数校验出错
    public static final int NO_USER = 404;  //用户不存在

    public static final int NO_USER_LOGIN = 401;
    public static final int ACCOUNT_EXPIRED = 10305;
    public static final int USER_OPERATION_ERROR = 400;
    public static final int USER_NO_PERMISSION = 405;   //账号没有操作权限
    public static final int USER_DEVICE_NO_PERMISSION = 408;   //设备没有操作权限

    public static final int UPDATE_FREQUENCY = 604;  //更新频率过高

    //直播间相关错误码
    public static final int LIVINGG_ROOM_NOT_EXIST = 202;  //房间不存在
    /**
     * Same value as LOGIN_ERROR, so the two cannot be told apart by number and cannot both be case
     * labels in one switch.
     */
    public static final int COMMENT_FREQUENCY = 409;    //发言频率过快

    public static final int ERR_DISK_NOT_ENOUGH = 50001;        //磁盘满
    public static final int ERR_OTHER_IO_EXCEPTION = 50002;     //其他IO异常
    public static final int SERVER_RESOURCE_ERROR = 50000;
    public static final int SERVER_TIMEOUT = 50003;
    public static final int SERVER_CONNECT_ERROR = 50004;

    /**
     * Default result of fromThrowable when nothing more specific applies, including when a message
     * does not parse as an integer.
     */
    public static final int SERVER_UNKNOWN_ERROR = 59999;


    /**
     * UDB相关错误码
     */
    public static final int UDB_ERROR = 8000;

    public static final int UDB_ACCOUNT_NOT_EXIT = 2001;    //账号不存在
    public static final int UDB_ACCOUNT_HAS_EXIT = 2002;    //账号已经被注册
    public static final int UDB_PASSWORD_ERROR = 10005;
    public static final int UDB_MOBILE_HAS_REGISTER = 2003;     //手机号码已被注册
    public static final int UDB_MOBILE_NOT_REGISTER = 2004; //手机号码尚未注册
    public static final int UDB_USER_NOT_LOGIN = 2005;  //用户未登录
    public static final int UDB_ACCOUNT_NOT_REGISTER = 2017;    //用户账户未注册
    public static final int UDB_ACCOUNT_CLOSURE = 2013; //账号被封停
    public static final int NICKNAME_CLOSURE = 10411; //昵称不合法
    public static final int AVATAR_CLOSURE = 10412; //头像不合法

    public static final int UDB_SMS_CODE_FREQUENCY_REQ = 210003;   //获取验证码过于频繁
    public static final int UDB_SMS_CODE_MOBILE_SEND_COUNT_LIMIT = 210004; //手机号码获取验证码次数超限
    public static final int UDB_SMS_CODE_TOTAL_SEND_COUNT_LIMIT = 210005;      //获取验证码总次数超限
    public static final int UDB_SMS_CODE_VERIFY_EXPIRE = 210007; //验证码已过期
    public static final int UDB_SMS_CODE_VERIFY_LIMIT = 210008; //验证错误次数超限
    public static final int UDB_SMS_CODE_WRONG = 210009;  //验证码错误

    public static final int FOLLOW_ANCHOR_REQUEST_FREQUENTLY = 16003;//请求过于频繁
    public static final int FOLLOW_ANCHOR_REPEAT = 16004;//关注主播重复
    public static final int UDB_USER_NOT_LOGIN_THRID = 60006; //第三方用户未登录

    /**
     * Returns a code for the throwable and does not throw, because every step sits inside the try
     * block. A null throwable fails every instanceof test and so reaches the network check at the
     * end.
     */
    public static int fromThrowable(Throwable throwable) {
        int code = SERVER_UNKNOWN_ERROR;
        try {
            if (throwable instanceof SocketTimeoutException) {
                code = SERVER_TIMEOUT;
            } else if (throwable instanceof ConnectException) {
                code = SERVER_CONNECT_ERROR;
            } else if (throwable instanceof TokenException) {
                code = TOKEN_INVALID;
            } else if (throwable instanceof TokenNotExistException) {
                code = TOKEN_NOT_EXIST;
            } else if (throwable instanceof ServerException) {
                // The message is expected to be the decimal code, so "604" becomes 604. An empty
                // message keeps 59999, and non-numeric text throws NumberFormatException, which
                // the catch below absorbs, also leaving 59999.
                String message = throwable.getMessage();
                if (!CommonUtil.isEmpty(message)) {
                    code = Integer.parseInt(message);
                }
            } else if (throwable instanceof UpdateFrequencyException) {
                String message = throwable.getMessage();
                if (!CommonUtil.isEmpty(message)) {
                    code = Integer.parseInt(message);
                }
            } else if (throwable instanceof UserExpiredException) {
                String message = throwable.getMessage();
                if (!CommonUtil.isEmpty(message)) {
                    code = Integer.parseInt(message);
                }
            } else if (throwable instanceof CommentFrequencyException) {
                String message = throwable.getMessage();
                if (!CommonUtil.isEmpty(message)) {
                    code = Integer.parseInt(message);
                }
            } else if (throwable instanceof UserNoPermissionException) {
                String message = throwable.getMessage();
                if (!CommonUtil.isEmpty(message)) {
                    code = Integer.parseInt(message);
                }
            } else if (throwable instanceof TafException) {
                String message = throwable.getMessage();
                if (!CommonUtil.isEmpty(message)) {
                    // Only the text after the last colon is parsed, so "abc:def:305" gives 305. A
                    // message with no colon is parsed whole.
                    if (message.contains(":")) {
                        code = Integer.parseInt(message.substring(message.lastIndexOf(":") + 1));
                    } else {
                        code = Integer.parseInt(message);
                    }
                }
            } else if (throwable instanceof UdbException) {
                code = ((UdbException) throwable).code;
            } else if (throwable instanceof ProhibitionProfileException) {
                code = ((ProhibitionProfileException) throwable).getCode();
            } else {
                // For unclassified errors, an available network means the cause is taken to be
                // some other IO problem (50002). Without a network it is reported as a connection
                // error (50004).
                boolean networkAvailable = NetworkManager.isNetworkAvailable(BaseApp.getInstance());
                code = networkAvailable ? ERR_OTHER_IO_EXCEPTION : SERVER_CONNECT_ERROR;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return code;
    }
}
