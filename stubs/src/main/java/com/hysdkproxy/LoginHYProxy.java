/*
 * Stand-in for the maker's login SDK (com.hysdkproxy, private: can't be had): the proxy for phone
 * changes. It binds the new phone through LoginProxy, which tells the handlers.
 */
package com.hysdkproxy;

public class LoginHYProxy {
    private static final LoginHYProxy INSTANCE = new LoginHYProxy();

    public static LoginHYProxy getInstance() {
        return INSTANCE;
    }

    /** Binds phone to uid in place of the old one once its SMS code is verified. */
    public void bindChangeMobile_VerifySms(long uid, String phone, String code, String context) {
        LoginProxy.getInstance().verifyAndBind(uid, phone, code, context);
    }
}
