/*
 * Starts third-party sign-in through the LoginProxy SDK and sends the request that binds a
 * third-party account to the signed-in UDB user. loginWithThirdParty maps the app's login type to
 * a numeric provider type and fills a ThirdLoginOption. bindThirdParty builds a ThirdLoginBindReq
 * from the uid, biz token and cookies held by UserManager and posts it through UdbApi. Neither
 * method returns a result: the bind response goes to the caller's observer.
 */
package com.dallevex.omhcg.ui.login.udb;

import com.duowan.HUYAOpenUDB.BindInfo;
import com.duowan.HUYAOpenUDB.BizToken;
import com.duowan.HUYAOpenUDB.CommonRequestHeader;
import com.duowan.HUYAOpenUDB.Cookie;
import com.duowan.HUYAOpenUDB.LoginStateData;
import com.duowan.HUYAOpenUDB.ThirdLoginBindReq;
import com.duowan.HUYAOpenUDB.ThirdLoginBindResp;
import com.dallevex.omhcg.MyApplication;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.ui.login.user.config.UserConstant;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.sydarel.bean.ThirdLoginOption;
import com.hysdkproxy.LoginProxy;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UdbLoginClient {

    public static int loginType;

    /**
     * 三方登录接口
     */
    public static void loginWithThirdParty(String partnerUid, String tokenSecret, String accessToken, int thirdType) {
        // 加improve参数
        ThirdLoginOption option = new ThirdLoginOption();
        // Sets improve only for users that UserManager marks as special, and otherwise leaves the
        // field untouched.
        if (UserManager.isSpecialUser()) {
            option.improve = 1;
        }
        // Stays -1 when thirdType matches none of the listed login types, and in that case it is
        // passed to thirdLogin unchanged.
        int type = -1;

        if (thirdType == UserConstant.FACEBOOK_LOGIN_TYPE) {
            type = 1;
        } else if (thirdType == UserConstant.GOOGLE_LOGIN_TYPE) {
            type = 0;
        } else if (thirdType == UserConstant.INS_LOGIN_TYPE) {
            type = 13;
        } else if (thirdType == UserConstant.VK_LOGIN_TYPE) {
            type = 21;
            // 回调地址
            option.oauthUrl = BaseConfig.udbInsRedirectLoginUrl;
        } else if (thirdType == UserConstant.HUAWEI_LOGIN_TYPE) {
            type = 25;
        }

        option.partnerUid = partnerUid;
        option.tokenSecret = tokenSecret;
        option.oauthType = "1";
        option.channel = MyApplication.getInstance().getChannel();

        LoginProxy.getInstance().thirdLogin(type, accessToken, option, "", false);

    }

    /**
     * 绑定三方账号接口
     */
    public static void bindThirdParty(BaseActivity context, String accesstoken, String openId, CustomObserver<ThirdLoginBindResp> mObserver) {
        ThirdLoginBindReq req = new ThirdLoginBindReq();

        CommonRequestHeader header = new CommonRequestHeader();
        // 业务分配给APP的id
        header.setAppId(UdbConstant.APP_ID);

        req.setCommonRequestHeader(header);

        // The login state carries the current session twice, once as a Cookie and once as a
        // BizToken, and both are filled from the same UserManager uid and biz token.
        LoginStateData loginStateData = new LoginStateData();
        loginStateData.setLoginStateType(0);

        Cookie cookie = new Cookie();
        cookie.biztoken = UserManager.getBizToken();
        // Concatenating an empty string turns the numeric uid into the string that the Cookie
        // field holds.
        cookie.uid = UserManager.getUdbUserId() + "";
        cookie.version = UserManager.getCookies();
        loginStateData.setCookie(cookie);

        BizToken bizToken = new BizToken();
        bizToken.uid = UserManager.getUdbUserId();
        bizToken.sToken = UserManager.getBizToken();
        bizToken.etokenType = 2;

        loginStateData.setBizToken(bizToken);

        req.setLoginStateData(loginStateData);

        BindInfo bindInfo = new BindInfo();
        bindInfo.accesstoken = accesstoken;
        bindInfo.openId = openId;
        bindInfo.uid = UserManager.getUdbUserId();
        // Uses the same value, 1, that loginWithThirdParty assigns to Facebook logins.
        bindInfo.openType = 1;

        req.setBindInfo(bindInfo);

        // Runs the request through the shared threading transformer and cancels it when the
        // activity is destroyed, so mObserver is not called after DESTROY.
        RetrofitManager.getInstance().create(UdbApi.UdbThirdBindApiService.class)
                .udbFaceBookBind(req)
                .compose(RxThreadComposeUtil.create())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(mObserver);
    }

}
