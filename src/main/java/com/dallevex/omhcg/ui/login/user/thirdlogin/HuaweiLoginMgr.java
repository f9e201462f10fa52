/*
 * Signs in with a Huawei ID through the HMS account kit and turns the signed-in account into a
 * ThirdLoginResult for the shared login flow. startLogin opens the kit's sign-in screen under
 * REQUEST_CODE_SIGN_IN, and the kit answers through onActivityResult, which the host must forward
 * to this object. There the open id, access token, display name and avatar are copied out and
 * reported, or a generic failure is reported. The auth service is built on first use and kept, so
 * logout signs out of that same service.
 */
package com.dallevex.omhcg.ui.login.user.thirdlogin;

import android.app.Activity;
import android.content.Intent;

import com.apkfuns.logutils.LogUtils;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.model.retrofit.exception.ThirdLoginException;
import com.dallevex.omhcg.ui.login.user.config.LoginTypeEnum;
import com.dallevex.omhcg.ui.login.user.thirdlogin.base.BaseThirdLogin;
import com.dallevex.omhcg.ui.login.user.thirdlogin.bean.ThirdLoginResult;

/**
 * Huawei ID login through the HMS account kit: the open id, the access token, the name and the
 * avatar.
 */
public class HuaweiLoginMgr extends BaseThirdLogin {
    private static final String TAG = "HuaweiLoginMgr";
    /**
     * onActivityResult ignores every other request code, so all activity results can be forwarded
     * here without filtering.
     */
    public static final int REQUEST_CODE_SIGN_IN = 9102;

    private HuaweiIdAuthService service;

    private HuaweiIdAuthService getService(Activity activity) {
        if (service == null) {
            // setAccessToken adds an access token to the default request; onActivityResult copies
            // it into result.token.
            HuaweiIdAuthParams params = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                    .setAccessToken()
                    .createParams();
            // Bound to the activity of the first call and reused for every later call, even one
            // made from another activity.
            service = HuaweiIdAuthManager.getService(activity, params);
        }
        return service;
    }

    @Override
    protected void startLogin() {
        Activity activity = getActivity();
        // Without an activity nothing starts, and neither success nor error is reported.
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(getService(activity).getSignInIntent(), REQUEST_CODE_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SIGN_IN) {
            return;
        }
        // A failed or abandoned sign-in comes back as an unsuccessful task and takes the else
        // branch below.
        Task<AuthHuaweiId> task = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
        if (task.isSuccessful()) {
            AuthHuaweiId huaweiId = task.getResult();
            ThirdLoginResult result = new ThirdLoginResult();
            result.id = huaweiId.getOpenId();
            result.token = huaweiId.getAccessToken();
            result.username = huaweiId.getDisplayName();
            result.avatorUrl = huaweiId.getAvatarUriString();
            notifySuccess(result);
        } else {
            Exception e = task.getException();
            // Logs the kit's status code when the failure is an ApiException, otherwise the
            // exception itself; the user only sees the generic message built below.
            LogUtils.tag(TAG).e("huawei sign in failed, %s", e instanceof ApiException ? ((ApiException) e).getStatusCode() : e);
            notifyError(new ThirdLoginException(failedMessage()));
        }
    }

    private static String failedMessage() {
        return String.format(BaseApp.getInstance().getString(R.string.toast_login_failed), LoginTypeEnum.HUAWEI);
    }

    @Override
    public void logout() {
        // The service exists only after a login was started on this instance, so logout on a fresh
        // instance does nothing.
        if (service != null) {
            service.signOut();
        }
    }

    @Override
    protected void onCancel() {
    }
}
