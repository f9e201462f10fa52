/*
 * Builds the server-side purchase verification calls for both stores and returns them as
 * Observables from the PayApi Retrofit service. The Google path fills a GooglePayCheckReq and
 * sends it directly. The Huawei path serializes an AppstoreCheckRequest to JSON, encrypts it with
 * AESUtil and posts it to a URL built from BaseConfig. Both read the current user from
 * UserManager, so they depend on that state at call time.
 */
package com.dallevex.omhcg.payment.server;

import com.dallevex.niko.bean.BaseBean;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.base.model.AppstoreCheckRespone;
import com.dallevex.omhcg.hcg.GooglePayCheckReq;
import com.dallevex.omhcg.hcg.GooglePayCheckRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.PayApi;
import com.dallevex.omhcg.payment.server.bean.AppstoreCheckRequest;
import com.dallevex.omhcg.payment.server.bean.IAPType;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxThreadComposeUtil;

import huya.com.libcommon.utils.AESUtil;
import huya.com.libcommon.utils.CommonUtil;

import io.reactivex.Observable;

public class VerifyHelper {

    /**
     * Google 内购校验请求
     *
     * @param channelId 集团支付渠道标识
     */
    public static Observable<TafResponse<GooglePayCheckRsp>> checkGooglePay(String channelId,
                                                                            String thirdpartyToken,
                                                                            String thirdpartyCode,
                                                                            String transactionId) {
        // thirdpartyToken goes into purchaseData and thirdpartyCode into purchaseSign, so callers
        // must pass the store token and signature in that order.
        GooglePayCheckReq req = new GooglePayCheckReq();
        req.userId = UserManager.getUserIdModel();
        // channelId must parse as a decimal int. Otherwise Integer.valueOf throws
        // NumberFormatException before any request is made.
        req.businessId = Integer.valueOf(channelId);//集团支付渠道标识
        req.businessOrderId = transactionId;//订单号
        req.purchaseSign = thirdpartyCode;//google返回的签名
        req.purchaseData = thirdpartyToken;//google返回的token相关信息
        req.requestSource = "Android";

        // The call is wrapped with the shared RxThreadComposeUtil transformer before it is
        // returned to the caller.
        return RetrofitManager.getInstance()
                .create(PayApi.class)
                .googlePayCheck(req)
                .compose(RxThreadComposeUtil.<TafResponse<GooglePayCheckRsp>>create());
    }

    /**
     * App Store 内购校验请求，目前只处理华为
     *
     * @param bizOrderId   订单id
     * @param purchaseData 数据
     * @param purchaseSign 签名
     */
    public static Observable<BaseBean<AppstoreCheckRespone>> checkAppstore(int type, String bizOrderId, String purchaseData, String purchaseSign) {
        // Only IAPType.HUAWEI (type 1) builds a request. Any other type, including GOOGLE (0),
        // falls through and returns null.
        if (type == IAPType.HUAWEI.type) {
            AppstoreCheckRequest appstoreCheckRequest = new AppstoreCheckRequest();
            appstoreCheckRequest.bizOrderId = bizOrderId;
            // Appending "" turns the UDB user id into the String that the bean field holds.
            appstoreCheckRequest.bizUid = UserManager.getUdbUserId() + "";
            appstoreCheckRequest.purchaseData = purchaseData;
            appstoreCheckRequest.purchaseSign = purchaseSign;
            // toString yields the JSON of the four request fields. That JSON is the plaintext that
            // gets encrypted, and the bean's getKeyType value is sent next to the ciphertext.
            String requestData = appstoreCheckRequest.toString();
            String crypt_content = AESUtil.encode(CommonUtil.getKey(3), requestData);
            String appstoreUrl = BaseConfig.appstorePayCheck;
            // The full endpoint is the configured appstorePayCheck base with the fixed Huawei
            // check path appended, so the base must not end in a slash.
            String realUrl = appstoreUrl + "/oversea/api/v1/appstore/check/huawei";
            return RetrofitManager.getInstance()
                    .create(PayApi.class)
                    .appstoreCheck(realUrl, appstoreCheckRequest.getKeyType(), crypt_content);
        }

        return null;
    }

}
