/*
 * Two unrelated static helpers: one fills a RecommendModuleReq from the user, region-language and
 * device singletons, and the other normalises whitespace in a chat string in a single pass.
 */
package com.dallevex.niko.common.utils;

import com.duowan.Show.RecommendModuleReq;
import com.dallevex.niko.homepage.util.NumberConvertUtil;
import com.dallevex.niko.usersystem.UserRegionLanguageMgr;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.utils.CommonUtil;

/**
 * Small helpers of the live module: the home page's recommend request and the cleaning of chat
 * text before it is sent.
 */
public class Util {

    /**
     * A recommend request for the user: id, device, language (1028 when unknown), country and
     * sex (0 when logged out), client type 200.
     */
    public static RecommendModuleReq createRecommendModuleReq() {
        RecommendModuleReq req = new RecommendModuleReq();
        req.tId = UdbUtil.createRequestUserId();
        req.iClientType = 200;
        req.sCountryCode = UserRegionLanguageMgr.getLanguage();
        // iLanguage takes the app language id and iLcid the final language, each converted with
        // 1028 as the fallback; sCountryCode is filled from getLanguage.
        req.iLanguage = NumberConvertUtil.toInt(UserRegionLanguageMgr.getAppLanguageId(), 1028);
        req.iLcid = NumberConvertUtil.toInt(UserRegionLanguageMgr.getFinalLanguage(), 1028);
        req.sDeviceId = CommonUtil.getAndroidId(BaseApp.getInstance());
        req.iSex = UserManager.isLogin() ? UserManager.getSex() : 0;
        return req;
    }

    /**
     * Chat text as it is sent: line breaks and other control characters become spaces, runs of
     * spaces become one and the ends are trimmed. Null gives null.
     */
    public static String filterContent(String content) {
        if (content == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(content.length());
        // Tracks whether the previous character was mapped to a space, so a run of whitespace or
        // control characters emits a single space. For example, "  a\n\n b\t" becomes " a b "
        // before trimming and "a b" after.
        boolean lastSpace = false;
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            // A non-breaking space (U+00A0) is neither Java whitespace nor an ISO control
            // character, so it is kept as it is.
            boolean space = Character.isWhitespace(c) || Character.isISOControl(c);
            if (space) {
                if (!lastSpace) {
                    sb.append(' ');
                }
            } else {
                sb.append(c);
            }
            lastSpace = space;
        }
        return sb.toString().trim();
    }
}
