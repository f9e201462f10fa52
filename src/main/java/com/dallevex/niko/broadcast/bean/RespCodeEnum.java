/*
 * Maps result codes to string resources and turns them into text through the application instance.
 */
package com.dallevex.niko.broadcast.bean;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;

/**
 * Result codes of the live-room servers the host's screens react to, each with the text shown
 * for it. The 6xxxxx codes are the client's own: they name a failed request (timeout, no
 * connection, TLS, other I/O, anything else) for the error toast.
 */
public enum RespCodeEnum {

    CODE_10305(10305, R.string.user_account_expired_10305),
    CODE_10405(10405, R.string.niko_resp_code_10405),
    CODE_10408(10408, R.string.niko_resp_code_10408),
    CODE_10411(10411, R.string.toast_livingroom_illegal),
    CODE_11057(11057, R.string.niko_resp_code_11057),
    /** The account is closed (the login server's code for it). */
    BLACKLIST(2013, R.string.niko_user_account_frozen),

    CODE_600000(600000, R.string.network_error_txt),
    CODE_600001(600001, R.string.network_error_txt),
    CODE_600003(600003, R.string.network_error_txt),
    CODE_600005(600005, R.string.network_error_txt),
    CODE_699999(699999, R.string.network_error_txt),
    ;

    private final int code;
    private final int resId;

    RespCodeEnum(int code, int resId) {
        this.code = code;
        this.resId = resId;
    }

    public int getCode() {
        return code;
    }

    public int getResId() {
        return resId;
    }

    /**
     * The text of a code in the app's current language, or the empty string for a code not listed.
     */
    public static String getMsgTxt(int code) {
        // Scans every constant in turn; the codes listed are distinct, so at most one can match.
        for (RespCodeEnum codeEnum : RespCodeEnum.values()) {
            if (codeEnum.code == code) {
                // A null application instance or a missing resource would throw here. The failure
                // is only logged, and the scan goes on to end in the empty string.
                try {
                    return BaseApp.getInstance().getString(codeEnum.resId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Unknown codes give the empty string rather than null. For example, 404 matches no
        // constant and returns "", so a caller can test isEmpty to pick its own text.
        return "";
    }
}
