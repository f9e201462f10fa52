/*
 * startLogin opens the Google Sign-In screen with REQUEST_CODE_SIGN_IN. onActivityResult, which
 * the hosting activity must forward, turns the returned account into a ThirdLoginResult for
 * notifySuccess, or reports a ThirdLoginException through notifyError. The GoogleSignInClient is
 * built once, lazily, from the first activity that logs in, and is reused for later logins and for
 * logout.
 */
package com.dallevex.omhcg.ui.login.user.thirdlogin;

import android.app.Activity;
import android.content.Intent;

import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.model.retrofit.exception.ThirdLoginException;
import com.dallevex.omhcg.ui.login.user.config.LoginTypeEnum;
import com.dallevex.omhcg.ui.login.user.thirdlogin.base.BaseThirdLogin;
import com.dallevex.omhcg.ui.login.user.thirdlogin.bean.ThirdLoginResult;

/**
 * Google login through Google Sign-In: the account id, the id token for the server (client id
 * from the string google_server_client_id), the name and the photo.
 */
public class GoogleLoginMgr extends BaseThirdLogin {
    private static final String TAG = "GoogleLoginMgr";
    /**
     * onActivityResult ignores every other request code, so this value must not clash with other
     * requests of the same activity.
     */
    public static final int REQUEST_CODE_SIGN_IN = 9101;

    private GoogleSignInClient client;

    private GoogleSignInClient getClient(Activity activity) {
        // Built with the first activity's options and kept. A logout before any login finds no
        // client and does nothing.
        if (client == null) {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(activity.getString(R.string.google_server_client_id))
                    .requestProfile()
                    .build();
            client = GoogleSignIn.getClient(activity, options);
        }
        return client;
    }

    @Override
    protected void startLogin() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(getClient(activity).getSignInIntent(), REQUEST_CODE_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SIGN_IN) {
            return;
        }
        // getResult throws ApiException for every failure, including the user closing the screen,
        // so a cancel also reports the failure message.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            if (account == null) {
                notifyError(new ThirdLoginException(failedMessage()));
                return;
            }
            ThirdLoginResult result = new ThirdLoginResult();
            result.id = account.getId();
            // The id token fills both idToken and token, so a reader of either gets the same
            // value.
            result.idToken = account.getIdToken();
            result.token = account.getIdToken();
            result.username = account.getDisplayName();
            // getPhotoUrl is null when the account has no photo, and avatorUrl then stays null.
            result.avatorUrl = account.getPhotoUrl() == null ? null : account.getPhotoUrl().toString();
            notifySuccess(result);
        } catch (ApiException e) {
            LogUtils.tag(TAG).e("google sign in failed, status %s", e.getStatusCode());
            notifyError(new ThirdLoginException(failedMessage()));
        }
    }

    private static String failedMessage() {
        return String.format(BaseApp.getInstance().getString(R.string.toast_login_failed), LoginTypeEnum.GOOGLE);
    }

    @Override
    public void logout() {
        if (client != null) {
            client.signOut();
        }
    }

    @Override
    protected void onCancel() {
    }
}
