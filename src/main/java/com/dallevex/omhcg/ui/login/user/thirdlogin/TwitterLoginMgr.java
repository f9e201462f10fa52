/*
 * Signs in to Twitter through the Twitter kit's TwitterAuthClient and reports the session's user
 * id, user name, token and secret as a ThirdLoginResult. startLogin starts the kit's
 * authorization. The kit finishes it only after onActivityResult has handed it the activity
 * result, so the host must forward results here. onCancel stops an authorization in progress.
 */
package com.dallevex.omhcg.ui.login.user.thirdlogin;

import android.app.Activity;
import android.content.Intent;

import com.apkfuns.logutils.LogUtils;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.model.retrofit.exception.ThirdLoginException;
import com.dallevex.omhcg.ui.login.user.config.LoginTypeEnum;
import com.dallevex.omhcg.ui.login.user.thirdlogin.base.BaseThirdLogin;
import com.dallevex.omhcg.ui.login.user.thirdlogin.bean.ThirdLoginResult;

/**
 * Twitter login through the Twitter kit, used before sharing to Twitter: the kit keeps the
 * session, and the result carries the user id, token and secret.
 */
public class TwitterLoginMgr extends BaseThirdLogin {
    private static final String TAG = "TwitterLoginMgr";

    /**
     * Created on the first start and reused; before that, onActivityResult and onCancel do
     * nothing.
     */
    private TwitterAuthClient authClient;

    @Override
    protected void startLogin() {
        Activity activity = getActivity();
        // No activity: nothing starts and nothing is reported.
        if (activity == null) {
            return;
        }
        if (authClient == null) {
            authClient = new TwitterAuthClient();
        }
        authClient.authorize(activity, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                // A success callback without a session counts as a failure.
                TwitterSession session = result == null ? null : result.data;
                if (session == null) {
                    notifyError(new ThirdLoginException(failedMessage()));
                    return;
                }
                TwitterAuthToken token = session.getAuthToken();
                ThirdLoginResult loginResult = new ThirdLoginResult();
                // The numeric user id becomes text, e.g. 12345 gives "12345".
                loginResult.id = String.valueOf(session.getUserId());
                loginResult.username = session.getUserName();
                // A session without a token still counts as a success, with token and secret left
                // unset.
                if (token != null) {
                    loginResult.token = token.token;
                    loginResult.secret = token.secret;
                }
                notifySuccess(loginResult);
            }

            @Override
            public void failure(TwitterException exception) {
                LogUtils.tag(TAG).e(exception);
                // The kit's exception is only logged; the caller gets the generic failure text.
                notifyError(new ThirdLoginException(failedMessage()));
            }
        });
    }

    private static String failedMessage() {
        return String.format(BaseApp.getInstance().getString(R.string.toast_login_failed), LoginTypeEnum.TWITTER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded whatever the request code, since the kit checks the code itself.
        if (authClient != null) {
            authClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Does nothing, so the kit's stored session outlives logout and clearThirdPartyLogin.
     */
    @Override
    public void logout() {
    }

    @Override
    protected void onCancel() {
        if (authClient != null) {
            authClient.cancelAuthorize();
        }
    }
}
