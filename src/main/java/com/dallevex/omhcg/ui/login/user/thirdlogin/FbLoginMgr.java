/*
 * Drives Facebook login through LoginManager and routes its single callback to one of two
 * consumers. When tokenObserver is set by loginWithActivity, the raw AccessToken or error goes to
 * it. Otherwise, on the startLogin path from BaseThirdLogin, the token becomes a ThirdLoginResult
 * for notifySuccess, and a cancel or error becomes a ThirdLoginException through notifyError. The
 * result only arrives if onActivityResult is forwarded to callbackManager. permissions only grows,
 * so once the friends permission is added, every later login asks for it.
 */
package com.dallevex.omhcg.ui.login.user.thirdlogin;

import android.app.Activity;
import android.content.Intent;

import com.apkfuns.logutils.LogUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.model.retrofit.exception.ThirdLoginException;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.ui.login.user.config.LoginTypeEnum;
import com.dallevex.omhcg.ui.login.user.thirdlogin.base.BaseThirdLogin;
import com.dallevex.omhcg.ui.login.user.thirdlogin.bean.ThirdLoginResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Facebook login through the Facebook SDK's LoginManager. Used as a third-party login of
 * ThirdLoginUtil, or on its own (loginWithActivity) to get a token with the friends permission
 * for finding Facebook friends.
 */
public class FbLoginMgr extends BaseThirdLogin {
    private static final String TAG = "FbLoginMgr";
    private static final String PERMISSION_PUBLIC_PROFILE = "public_profile";
    private static final String PERMISSION_USER_FRIENDS = "user_friends";

    /**
     * One CallbackManager for this object's lifetime. Each login registers a fresh callback
     * against it, so the latest callback handles the result.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private final List<String> permissions = new ArrayList<>();
    /**
     * Null selects the notify path; a set observer selects the raw token path.
     */
    private CustomObserver<AccessToken> tokenObserver;

    public FbLoginMgr() {
        permissions.add(PERMISSION_PUBLIC_PROFILE);
    }

    /**
     * Asks for the friend list too on the next login.
     */
    public void enableFriendsPermission() {
        // The contains check keeps repeated calls from adding the permission twice.
        if (!permissions.contains(PERMISSION_USER_FRIENDS)) {
            permissions.add(PERMISSION_USER_FRIENDS);
        }
    }

    /**
     * Logs in and hands the access token to the observer (null when the user cancels).
     */
    public void loginWithActivity(Activity activity, CustomObserver<AccessToken> observer) {
        this.tokenObserver = observer;
        registerCallback();
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
    }

    @Override
    protected void startLogin() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Cleared so that an observer left by an earlier loginWithActivity does not take this
        // login's result.
        tokenObserver = null;
        registerCallback();
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
    }

    private void registerCallback() {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // On the observer path a null result or token is passed on as null, the same value
                // a cancel gives. On the notify path it counts as a failure.
                AccessToken token = loginResult == null ? null : loginResult.getAccessToken();
                if (tokenObserver != null) {
                    tokenObserver.onNext(token);
                    return;
                }
                if (token == null) {
                    notifyError(new ThirdLoginException(failedMessage()));
                    return;
                }
                ThirdLoginResult result = new ThirdLoginResult();
                // Only the user id and token are filled. Name and photo stay unset, unlike the
                // Google result.
                result.id = token.getUserId();
                result.token = token.getToken();
                notifySuccess(result);
            }

            @Override
            public void onCancel() {
                LogUtils.tag(TAG).d("facebook login cancelled");
                if (tokenObserver != null) {
                    tokenObserver.onNext(null);
                    return;
                }
                notifyError(new ThirdLoginException(failedMessage()));
            }

            @Override
            public void onError(FacebookException error) {
                LogUtils.tag(TAG).e(error);
                if (tokenObserver != null) {
                    tokenObserver.onError(error);
                    return;
                }
                notifyError(new ThirdLoginException(failedMessage()));
            }
        });
    }

    private static String failedMessage() {
        // The toast_login_failed format receives the FACEBOOK enum value, formatted through its
        // toString.
        return String.format(BaseApp.getInstance().getString(R.string.toast_login_failed), LoginTypeEnum.FACEBOOK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void logout() {
        LoginManager.getInstance().logOut();
    }

    @Override
    protected void onCancel() {
        // Dropping the observer sends any later callback down the notify path instead.
        tokenObserver = null;
    }
}
