/*
 * Turns any Throwable into one medium toast of the form "[code]   message", choosing the code and
 * the text by the exception's type. Server-side exceptions carry their own code. Plain network
 * exceptions are mapped to fixed RespCodeEnum codes and shown with the generic network error text.
 * One BaseException code also posts a sticky logout event.
 */
package com.dallevex.niko.broadcast.util;

import android.text.TextUtils;

import com.dallevex.niko.broadcast.bean.RespCodeEnum;
import com.dallevex.niko.broadcast.bean.event.LoginOutDate;
import com.dallevex.niko.broadcast.exception.BaseException;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.http.exception.TafException;
import huya.com.libcommon.http.exception.UdbException;
import huya.com.libcommon.utils.ToastUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

/**
 * 错误提示
 */

public class ThrowbleTipsToast {

    public static void showError(Throwable e) {
        if (e instanceof UdbException) {
            ToastUtil.showMedium(e.getMessage());
        } else if (e instanceof TafException) {
            // For example, a TafException with result code 42 and message "busy" shows "[42]
            // busy".
            int code = ((TafException) e).getResultCode();
            //udb登录过期的状态码
            if (code == 103 ||
                    code == 104) {
                ToastUtil.showMedium("[" + code + "]   " + BaseApp.getInstance().getResources().getString(R.string.user_account_expired_10305));
            } else { // API服务器通信异常里的服务器返回的错误提示
                String errorInfo = e.getMessage();
                String errorCode = "[" + code + "]   ";
                ToastUtil.showMedium(errorCode + errorInfo);
            }

        } else if (e instanceof BaseException) {
            BaseException be = (BaseException) e;
            String errorInfo = RespCodeEnum.getMsgTxt(be.code);
            String errorCode = "[" + be.code + "]   ";
            // When RespCodeEnum has no text for the code, the generic network error string is
            // shown after the code.
            ToastUtil.showMedium(errorCode + (TextUtils.isEmpty(errorInfo) ? BaseApp.getInstance().getString(R.string.network_error_txt) : errorInfo));
            int code = be.code;
            if (code == RespCodeEnum.CODE_10305.getCode()) {
                // The event is sticky, so a subscriber that registers after this post still
                // receives the LoginOutDate event.
                EventBusManager.postSticky(new LoginOutDate(code));
            }
        } else if (e instanceof SocketTimeoutException) {
            showNetworkError(RespCodeEnum.CODE_600000.getCode());
        } else if (e instanceof ConnectException) {
            showNetworkError(RespCodeEnum.CODE_600001.getCode());
        } else if (e instanceof SSLHandshakeException) {
            showNetworkError(RespCodeEnum.CODE_600005.getCode());
        } else if (e instanceof IOException) {
            showNetworkError(RespCodeEnum.CODE_600003.getCode());
        } else {
            // Any other type ends here, and so does a null argument, because it fails every
            // instanceof test.
            showNetworkError(RespCodeEnum.CODE_699999.getCode());
        }
    }

    private static void showNetworkError(int code) {
        String errorName = BaseApp.getInstance().getString(R.string.network_error_txt);
        String errorCode = "[" + code + "]   ";
        ToastUtil.showMedium(errorCode + errorName);
    }


}
