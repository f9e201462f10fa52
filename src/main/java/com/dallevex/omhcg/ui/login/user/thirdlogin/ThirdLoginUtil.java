/*
 * Routes the app's third-party logins through one process-wide object that keeps the login in
 * progress as currentLogin. login builds the provider's manager, starts it, and wires its success
 * to the UDB login and its failure to a toast, the listener and a failure event. The host activity
 * must forward onActivityResult here, because the provider SDKs answer through it. Starting any
 * login releases the one before; reset, logout and clearThirdPartyLogin tear that shared state
 * down.
 */
package com.dallevex.omhcg.ui.login.user.thirdlogin;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.ui.login.udb.UdbLoginClient;
import com.dallevex.omhcg.ui.login.user.config.UserConstant;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.login.user.thirdlogin.base.BaseThirdLogin;
import com.dallevex.omhcg.ui.login.user.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Runs the third-party logins (Facebook, VK, Google, Huawei) of the app. A login first gets the
 * provider's token from its SDK, keeps the provider's user id as the session's third-party id and
 * hands the token to the UDB login (UdbLoginClient); the UDB result then reaches LoginHYHandler.
 * loginTwitter only signs in to Twitter, for sharing.
 */
public class ThirdLoginUtil {
    private static final String TAG = "ThirdLoginUtil";
    /** CommonEvent type that asks the login screen for its guest-login offer after a failure. */
    private static final int EVENT_THIRD_LOGIN_FAILED = 21;

    /**
     * volatile lets the double-checked locking in getInstance see a fully built instance.
     */
    private static volatile ThirdLoginUtil instance;

    /**
     * The single login in progress; each new login releases the previous one, and activity results
     * reach only this one.
     */
    private BaseThirdLogin currentLogin;
    /** The provider of the last login started, 0 before any or after reset(). */
    private int loginType;

    public static ThirdLoginUtil getInstance() {
        if (instance == null) {
            synchronized (ThirdLoginUtil.class) {
                if (instance == null) {
                    instance = new ThirdLoginUtil();
                }
            }
        }
        return instance;
    }

    public int getLoginType() {
        return loginType;
    }

    /**
     * Unknown types give null, and login then logs and stops without any callback.
     * TWITTER_LOGIN_TYPE is accepted here too, so a Twitter result started through login would go
     * to the UDB login like the others.
     */
    private static BaseThirdLogin create(int loginType) {
        if (loginType == UserConstant.FACEBOOK_LOGIN_TYPE) {
            return new FbLoginMgr();
        } else if (loginType == UserConstant.VK_LOGIN_TYPE) {
            return new VkLoginMgr();
        } else if (loginType == UserConstant.GOOGLE_LOGIN_TYPE) {
            return new GoogleLoginMgr();
        } else if (loginType == UserConstant.HUAWEI_LOGIN_TYPE) {
            return new HuaweiLoginMgr();
        } else if (loginType == UserConstant.TWITTER_LOGIN_TYPE) {
            return new TwitterLoginMgr();
        }
        return null;
    }

    /**
     * Logs in with the provider of loginType. The listener (or the activity, when it is a
     * ThirdLoginListener and no listener is given) hears onLoginFinished(false) once the UDB
     * login has been started, or onLoginFailed and onLoginFinished(true) when the provider
     * failed or was cancelled. A second tap inside the click filter's window is ignored.
     */
    public void login(final FragmentActivity activity, ClickFilter clickFilter, final int loginType, ThirdLoginListener listener) {
        // A missing or finishing activity ends the call silently: no callback, no toast, no event.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (clickFilter != null && clickFilter.isDoubleClick()) {
            return;
        }
        // An explicit listener wins. With none, and an activity that is not a ThirdLoginListener,
        // callback is null and only the toast and the event report a failure.
        final ThirdLoginListener callback = listener != null ? listener
                : (activity instanceof ThirdLoginListener ? (ThirdLoginListener) activity : null);
        BaseThirdLogin login = create(loginType);
        if (login == null) {
            LogUtils.tag(TAG).e("no third-party login of type %s", loginType);
            return;
        }
        if (currentLogin != null) {
            currentLogin.release();
        }
        currentLogin = login;
        // Both copies are set before the provider flow starts and stay until the next login; reset
        // clears only this class's copy.
        this.loginType = loginType;
        UdbLoginClient.loginType = loginType;
        login.login(activity, new BaseThirdLogin.OnLoginListener() {
            @Override
            public void onSuccess(ThirdLoginResult result) {
                LogUtils.tag(TAG).d("third login of type %s succeeded, id %s", loginType, result.id);
                UserManager.setSessionSecret(result.id);
                LoadingDialog.show(activity);
                // Of the managers shown, only TwitterLoginMgr fills result.secret.
                UdbLoginClient.loginWithThirdParty(result.id, result.secret, result.token, loginType);
                if (callback != null) {
                    // false here is not a success report: the server outcome arrives later through
                    // onLoginSuccess or onLoginFailed.
                    callback.onLoginFinished(false);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.tag(TAG).e(throwable);
                // The managers shown fail with a ThirdLoginException carrying their formatted
                // failure text, and that text is what gets toasted.
                if (throwable != null && throwable.getMessage() != null) {
                    ToastUtil.showToast3(throwable.getMessage());
                }
                if (callback != null) {
                    // onLoginFailed runs first and by default calls onGuestLoginRequested;
                    // onLoginFinished(true) follows it.
                    callback.onLoginFailed();
                    callback.onLoginFinished(true);
                }
                // Sent even when no listener was found.
                EventBusUtil.sendEmptyEvent(EVENT_THIRD_LOGIN_FAILED);
            }
        });
    }

    /**
     * Signs in to Twitter; emits the result once, or an error when it failed.
     */
    public Observable<ThirdLoginResult> loginTwitter(final FragmentActivity activity) {
        // Nothing starts until subscription, and each subscription starts a new Twitter login that
        // replaces currentLogin. UdbLoginClient.loginType is left alone, since this result never
        // reaches the UDB login.
        return Observable.create(new ObservableOnSubscribe<ThirdLoginResult>() {
            @Override
            public void subscribe(final ObservableEmitter<ThirdLoginResult> emitter) throws Exception {
                if (currentLogin != null) {
                    currentLogin.release();
                }
                TwitterLoginMgr login = new TwitterLoginMgr();
                currentLogin = login;
                loginType = UserConstant.TWITTER_LOGIN_TYPE;
                login.login(activity, new BaseThirdLogin.OnLoginListener() {
                    @Override
                    public void onSuccess(ThirdLoginResult tokenData) {
                        emitter.onNext(tokenData);
                        // One value per subscription, then completion.
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // tryOnError drops the error instead of passing it to the global RxJava
                        // error handler when the subscriber is already gone.
                        emitter.tryOnError(throwable);
                    }
                });
            }
        });
    }

    /**
     * Hands an activity result to the login in progress (the SDKs answer through it).
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded; each manager picks out its own, Huawei by request code and
        // Twitter through its kit. With no login in progress the result is dropped.
        if (currentLogin != null) {
            currentLogin.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Drops the login in progress: its result no longer reaches anyone.
     */
    public void reset() {
        if (currentLogin != null) {
            // Cancelled before it is released and then forgotten, so a result arriving later finds
            // no login.
            currentLogin.cancel();
            currentLogin.release();
            currentLogin = null;
        }
        // 0 is the value before any login; UdbLoginClient.loginType keeps its last value.
        loginType = 0;
    }

    /**
     * Signs out of the provider of the last login.
     */
    public void logout() {
        // Only the provider of the last login is signed out, and after reset nothing is.
        if (currentLogin != null) {
            currentLogin.logout();
        }
    }

    /**
     * Signs out of every provider SDK that keeps a session.
     */
    public void clearThirdPartyLogin() {
        // Facebook and VK are signed out through fresh instances, so their stored sessions are
        // cleared even when no login of theirs ran in this process. Other providers are signed out
        // only through currentLogin, and reset then drops it.
        new FbLoginMgr().logout();
        new VkLoginMgr().logout();
        if (currentLogin != null) {
            currentLogin.logout();
        }
        reset();
    }

    /**
     * Hears how a third-party login ended. The screens implement the callbacks they need.
     */
    public interface ThirdLoginListener {
        /**
         * The UDB or server login failed after the provider's token was handed on. By default it
         * counts as a failed attempt (onGuestLoginRequested), after which a screen may offer the
         * guest login.
         */
        default void onLoginFailed() {
            onGuestLoginRequested();
        }

        /**
         * The server login succeeded; registSuccess when a new account was made. By default it
         * ends the run of failed attempts (onGuestLoginStateChanged).
         */
        default void onLoginSuccess(boolean registSuccess) {
            // registSuccess is passed on as isGuestLogin.
            onGuestLoginStateChanged(registSuccess);
        }

        /** The provider step ended: isCancel when it failed or was cancelled. */
        default void onLoginFinished(boolean isCancel) {
        }

        /** The login state changed, so earlier failed attempts no longer count. */
        default void onGuestLoginStateChanged(boolean isGuestLogin) {
        }

        /** A login attempt failed; a screen may now offer the guest login. */
        default void onGuestLoginRequested() {
        }
    }
}
