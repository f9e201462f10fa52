/*
 * Builds a fresh TubeId on each call from the current login state.
 */
package com.dallevex.omhcg.util;

import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.TubeId;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

public class TubeHelper {
    public static TubeId buildTubeId(){
        TubeId tid = new TubeId();
        // When logged out, the TubeId is returned as its constructor left it.
        if (UserManager.isLoggedIn()) {
            tid.iIdType = 1;
            tid.lUserid = UserManager.getUserId();
            tid.sToken = UserManager.getBizToken();
            tid.sUDBVer = UserManager.getCookies();
            tid.iRegOrigin = UserManager.getAccountType();
            // For example, version name 1.2, channel abc and user agent X give "adr&1.2&abc&X".
            tid.sUA = "adr&" + PackageUtil.getVersionName() + "&" + BaseApp.getInstance().getChannel() + "&" + PrefUtil.getInstance().getUserAgent();
        }
        return tid;
    }
}
