/*
 * Receives login-proxy events and turns auth results into stored credentials, analytics events,
 * screen changes and callbacks to registered listeners. A shared instance is registered with
 * LoginProxy; onLoginRes keeps only results with one code and passes the wrapped auth event to
 * handleAuthEvent. That method branches on the event type (login, SMS verification, timeout, SMS
 * send) and on the context string each request was tagged with. Successful logins store the token
 * through UserManager, then call the app server through guestLogin, serverLogin or fastLogin,
 * chosen from the static UdbLoginClient.loginType. The three listener lists are plain ArrayLists,
 * emptied whenever the handler is unregistered.
 */
package com.dallevex.omhcg.ui.login.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.GuestLoginRsp;
import com.dallevex.omhcg.hcg.UserInfo;
import com.dallevex.omhcg.hcg.UserLoginRsp;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.entity.LoginSuccessExt;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.udb.UdbLoginClient;
import com.dallevex.omhcg.ui.login.user.config.LoginTypeEnum;
import com.dallevex.omhcg.ui.login.user.config.UserConstant;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.login.user.thirdlogin.ThirdLoginUtil;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.SplashActivity;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.sydarel.core.AuthEvent;
import com.sydarel.core.LoginEvent;
import com.sydarel.handler.HYHandler;
import com.sydarel.handler.ProxyEventHandlerEx;
import com.hysdkproxy.LoginProxy;

import huya.com.libcommon.http.udb.util.UdbUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LoginHYHandler extends HYHandler {

    public static final String TAG = "LoginHYHandler";

    /**
     * Null until the first getInstance call creates it.
     */
    public static LoginHYHandler instance;

    private List<ThirdLoginUtil.ThirdLoginListener> thirdLoginListeners = new ArrayList<>();
    private List<SendSmsListener> sendSmsListeners = new ArrayList<>();
    private List<BindPhoneListener> bindPhoneListeners = new ArrayList<>();

    /**
     * Public, so other instances can be built, but registerHandler and unregisterHandler always
     * act on the shared instance from getInstance, never on the object they are called on.
     */
    public LoginHYHandler(Looper looper) {
        super(looper);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one. The handler is
     * built with the main Looper.
     */
    public static LoginHYHandler getInstance() {
        if (instance == null) {
            synchronized (LoginHYHandler.class) {
                if (instance == null) {
                    instance = new LoginHYHandler(Looper.getMainLooper());
                }
            }
        }
        return instance;
    }

    /**
     * Unregistering first keeps the proxy from holding the shared instance twice. Because
     * unregisterHandler also clears every listener list, listeners must be added after
     * registerHandler, not before, or they are dropped.
     */
    public void registerHandler() {
        unregisterHandler();
        LogUtils.tag(TAG).i("add " + TAG);

        LoginProxy.getInstance().addHandler(getInstance());
    }

    /**
     * Drops all listeners as well as the proxy registration.
     */
    public void unregisterHandler() {
        LogUtils.tag(TAG).i("remove " + TAG);

        LoginProxy.getInstance().removeHandler(getInstance());

        clearListeners();
    }

    /**
     * Called from unregisterHandler, and so from registerHandler as well.
     */
    public void clearListeners() {
        thirdLoginListeners.clear();
        sendSmsListeners.clear();
        bindPhoneListeners.clear();
    }

    /**
     * Duplicates are not filtered, so the same listener added twice is called twice for each
     * event.
     */
    public void addThirdLoginListener(ThirdLoginUtil.ThirdLoginListener listener) {
        thirdLoginListeners.add(listener);
    }

    public void addSendSmsListener(SendSmsListener listener) {
        sendSmsListeners.add(listener);
    }

    public void addBindPhoneListener(BindPhoneListener listener) {
        bindPhoneListeners.add(listener);
    }

    /**
     * ArrayList.remove drops only the first equal entry, so a listener added twice needs two
     * removals.
     */
    public void removeThirdLoginListener(ThirdLoginUtil.ThirdLoginListener listener) {
        thirdLoginListeners.remove(listener);
    }

    public void removeSendSmsListener(SendSmsListener listener) {
        sendSmsListeners.remove(listener);
    }

    public void removeBindPhoneListener(BindPhoneListener listener) {
        bindPhoneListeners.remove(listener);
    }


    /**
     * Entry point for proxy message 110004. Only results whose uSrvResCode is 4 are handled, and
     * the event is then cast to ProxyLoginResNGEvent, so such results must arrive as that subtype
     * or the cast throws ClassCastException.
     */
    @MessageHandler(message = 110004)
    public void onLoginRes(LoginEvent.LoginResNGEvent event) {
        LogUtils.tag(TAG).i("onAuthRes %s", event.uSrvResCode);
        if (event.uSrvResCode == 4) {
            handleAuthEvent(((ProxyEventHandlerEx.ProxyLoginResNGEvent) event).event);
        }
    }

    /**
     * Dispatches on the runtime type of the event; any other type is ignored. CheckResult is
     * suppressed because the Disposables returned by the subscribe calls below are discarded.
     */
    @SuppressLint("CheckResult")
    private void handleAuthEvent(AuthEvent.AuthBaseEvent event) {
        if (event instanceof AuthEvent.LoginEvent) {
            final AuthEvent.LoginEvent loginEvent = (AuthEvent.LoginEvent) event;
            // Requests tagged KEY_AUTIO_LOGIN take this path, which ends in fastLogin; every other
            // login context goes to the full server login in the else branch.
            if (loginEvent.context.equals(LoginKey.KEY_AUTIO_LOGIN.name())) {
                // A missing uid leaves the token empty, which the check below treats as an
                // expired credential.
                String token = loginEvent.getUid() == null ? "" : LoginProxy.getInstance().getToken(Long.valueOf(loginEvent.getUid())).getToken();
                // Any listed error code, or an empty token, is treated as an expired credential: a
                // toast is shown, LoginActivity replaces the top activity and the stored login
                // state is cleared. For example, errCode 40001 takes this path even when the token
                // is present.
                if (loginEvent.errCode == -3 || loginEvent.errCode == 40154 || loginEvent.errCode == 40001
                        || loginEvent.errCode == 40067 || loginEvent.errCode == 40178 || loginEvent.errCode == 40179
                        || loginEvent.errCode == 40180 || StringUtil.isEmpty(token)) {
                    LogUtils.tag(TAG).e("udbFastLogin Code %s %s", loginEvent.errCode, loginEvent.description);

                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_LOGIN_UDB_FASTLOGIN_FAILED, "res", "errorcode:" + loginEvent.errCode);
                    ToastUtil.showToast(R.string.credit_expire);
                    // When getTopActivity returns null no screen is opened, but the login state is
                    // still cleared.
                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    if (activity != null) {
                        LoginActivity.start(activity);
                        activity.finish();
                    }
                    UserClient.clearLoginState();
                } else {
                    // Once the error code is accepted, only a uiAction of 0 counts as success. Any
                    // other uiAction is only logged and reported, and the screen and stored state
                    // are left as they are.
                    if (loginEvent.uiAction == 0) {
                        // The success flag and token are stored before fastLogin starts the server
                        // call.
                        UserManager.onUdbLoginSuccess();
                        UserManager.setUdbToken(LoginProxy.getInstance().getToken(Long.valueOf(loginEvent.getUid())).getToken());


                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_LOGIN_UDB_FASTLOGIN_SUCCESS);
                        fastLogin();
                    } else {
                        LogUtils.tag(TAG).e("udbFastLogin Code %s %s", loginEvent.errCode, loginEvent.description);

                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_LOGIN_UDB_FASTLOGIN_FAILED, "res", "errorcode:" + loginEvent.errCode);
                    }
                }
            } else {
                // A null uid falls to the failure branch even when uiAction is 0, so Long.valueOf
                // below never receives null.
                if (loginEvent.uiAction == 0 && loginEvent.getUid() != null) {
                    long uid = Long.valueOf(loginEvent.getUid());
                    String newToken = LoginProxy.getInstance().getToken(uid).getToken();
                    // Version, token, uid, success flag and mobile mask are all stored before any
                    // server call is made; the version is always the literal "1.0".
                    UserManager.setUdbVersion("1.0");
                    UserManager.setUdbToken(newToken);
                    UserManager.setUdbUid(uid);
                    UserManager.onUdbLoginSuccess();
                    UserManager.setMobileMask(loginEvent.mobileMask);

                    UdbUtil.updateUserId(uid, newToken);

                    LogUtils.tag(TAG).d("onEvent newToken received");
                    // Guests (loginType 100) go to guestLogin. Every other type goes through
                    // serverLogin, and third-party and phone logins are first reported as a
                    // successful udb auth.
                    if (isGuestLogin()) {
                        guestLogin(loginEvent.getUid(), newToken);
                    } else {
                        if(isThirdPartyLogin()){
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_SOCIAL_UDBAUTH,"res","success");
                        }else if(UdbLoginClient.loginType== UserConstant.PHONE_LOGIN_TYPE){
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_PHONE_CODE_UDBAUTH,"res","success");
                        }
                        serverLogin(loginEvent.getUid(), newToken);
                    }
                } else {
                    // Reached when uiAction is nonzero or uid is null. Exactly one outcome
                    // follows: third-party listeners get onLoginFailed, phone-login SMS listeners
                    // get the error, or a toast shows the description if it has any text.
                    LogUtils.tag(TAG).d("onAuthRes LoginEvent faild action %s", loginEvent.uiAction);
                    LoadingDialog.dismiss();
                    if (isThirdPartyLogin() && thirdLoginListeners.size() > 0) {
                        // fromIterable walks the list at subscription, and observeOn queues each
                        // callback onto the main thread, so listeners run after this method rather
                        // than inline.
                        Observable.fromIterable(thirdLoginListeners)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ThirdLoginUtil.ThirdLoginListener>() {
                                    @Override
                                    public void accept(ThirdLoginUtil.ThirdLoginListener listener) throws Exception {
                                        listener.onLoginFailed();
                                    }
                                });

                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_SOCIAL_UDBAUTH, "res", "errorcode:" + loginEvent.errCode + ":" + loginEvent.description);
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_SOCIAL_QUESTUDBFAILD, "error", "" + loginEvent.errCode + ":" + loginEvent.description);

                    } else if(sendSmsListeners.size()>0&& UdbLoginClient.loginType==UserConstant.PHONE_LOGIN_TYPE){
                        // Phone login only: SMS listeners receive the failed login's error code
                        // and description through the same callback used for send-SMS results.
                        Observable.fromIterable(sendSmsListeners)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<SendSmsListener>() {
                                    @Override
                                    public void accept(SendSmsListener listener) throws Exception {
                                        listener.onSendSmsResult(loginEvent.errCode,loginEvent.description);
                                    }
                                });

                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_PHONE_LOGIN_QUESTUDBFAILED, "error", "" + loginEvent.errCode + ":" + loginEvent.description);
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_PHONE_CODE_UDBAUTH,"res", "errorcode:" + loginEvent.errCode + ":" + loginEvent.description);
                    }else{
                        // Guest failures are reported here, but the user only sees the description
                        // toast.
                        if(isGuestLogin()){
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_GUEST_QUESTUDBFAILD,"error",loginEvent.errCode+":"+loginEvent.description);
                        }
                        if (!TextUtils.isEmpty(loginEvent.description))
                            ToastUtil.showToast3(loginEvent.description);
                    }
                }

            }
        } else if (event instanceof AuthEvent.VerifySmsCodeEvent) {
            LogUtils.tag(TAG).d("onAuthRes VerifySmsCodeEvent ");
            final AuthEvent.VerifySmsCodeEvent verifySmsEvent = (AuthEvent.VerifySmsCodeEvent) event;
            // Bind, rebind and unbind are told apart only by context: bind reports type 1, rebind
            // type 2, and unbind a separate event. Other contexts are not reported but still reach
            // the bind-phone listeners below.
            if(verifySmsEvent.uiAction == 0){
                if(verifySmsEvent.context.equals(LoginKey.KEY_BIND_PHONE.name())){
                    TrackerManager.getInstance().onEvent(EventEnum.BINDINGPHONE_RESULT,"type","1","res","success");
                }else if(verifySmsEvent.context.equals(LoginKey.KEY_REBIND_PHONE.name())){
                    TrackerManager.getInstance().onEvent(EventEnum.BINDINGPHONE_RESULT,"type","2","res","success");
                }else if(verifySmsEvent.context.equals(LoginKey.KEY_UNBIND_PHONE.name())){
                    TrackerManager.getInstance().onEvent(EventEnum.CHANGE_BINDINGPHONE_VERIFY_RESULT,"res","success");
                }
            }else{
                if(verifySmsEvent.context.equals(LoginKey.KEY_BIND_PHONE.name())){
                    TrackerManager.getInstance().onEvent(EventEnum.BINDINGPHONE_RESULT,"type","1","res","errorcode:"+verifySmsEvent.errCode);
                }else if(verifySmsEvent.context.equals(LoginKey.KEY_REBIND_PHONE.name())){
                    TrackerManager.getInstance().onEvent(EventEnum.BINDINGPHONE_RESULT,"type","2","res","errorcode:"+verifySmsEvent.errCode);
                }else if(verifySmsEvent.context.equals(LoginKey.KEY_UNBIND_PHONE.name())){
                    TrackerManager.getInstance().onEvent(EventEnum.CHANGE_BINDINGPHONE_VERIFY_RESULT,"res","errorcode:"+verifySmsEvent.errCode);
                }
            }
            // Every bind-phone listener gets the result whatever the context or outcome, with
            // errCode and description passed through unchanged.
            if (bindPhoneListeners.size() > 0) {
                Observable.fromIterable(bindPhoneListeners)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BindPhoneListener>() {
                            @Override
                            public void accept(BindPhoneListener listener) throws Exception {
                                listener.onBindPhoneResult(verifySmsEvent.errCode, verifySmsEvent.description);
                            }
                        });
            }
            LogUtils.tag(TAG).d("onAuthRes VerifySmsCodeEvent code %s,description %s",
                    verifySmsEvent.errCode, verifySmsEvent.description);
            // Dismissed after the listener callbacks are queued; the callbacks themselves run
            // later on the main thread.
            LoadingDialog.dismiss();
        } else if (event instanceof AuthEvent.TimeoutEvent) {
            LogUtils.tag(TAG).i("onAuthRes TimeoutEvent faild");
            AuthEvent.TimeoutEvent timeoutEvent = (AuthEvent.TimeoutEvent) event;
            // A null description is reported as "timeout".
            String errorDscription = timeoutEvent.description == null ? "timeout" : timeoutEvent.description;
            // One analytics event is sent, chosen in order third-party, phone, guest. Only
            // third-party listeners are notified; SMS and bind-phone listeners hear nothing about
            // a timeout.
            if (isThirdPartyLogin() && thirdLoginListeners != null) {
                Observable.fromIterable(thirdLoginListeners)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ThirdLoginUtil.ThirdLoginListener>() {
                            @Override
                            public void accept(ThirdLoginUtil.ThirdLoginListener listener) throws Exception {
                                listener.onLoginFailed();
                            }
                        });
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_SOCIAL_QUESTUDBFAILD, "error", errorDscription);
            }else if(UdbLoginClient.loginType==UserConstant.PHONE_LOGIN_TYPE){
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_PHONE_SEND_QUESTUDBFAILED,"error",errorDscription);
            }else if(isGuestLogin()){
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_GUEST_QUESTUDBFAILD,"error",errorDscription);
            }
            LoadingDialog.dismiss();
        } else if (event instanceof AuthEvent.SendSmsEvent) {
            // Dismissed before any branching, so the dialog closes for every send result.
            LoadingDialog.dismiss();
            final AuthEvent.SendSmsEvent sendSmsEvent = (AuthEvent.SendSmsEvent) event;
            LogUtils.tag(TAG).d("onAuthRes SendSmsEvent resutl %s errorCode %s",
                    sendSmsEvent.uiAction, sendSmsEvent.errCode);
            // Context selects which analytics event is sent: login SMS, bind (type 1), rebind
            // (type 2) or unbind. An unrecognised context is not reported, but the listeners below
            // are still called.
            if(sendSmsEvent.context.equals(LoginKey.KEY_LOGIN_SEND_SMS.name())){
                if(sendSmsEvent.uiAction!=0){
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_PHONE_CODE_SEND,"res","errorcode:"+sendSmsEvent.errCode);
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_PHONE_SEND_QUESTUDBFAILED,"error",sendSmsEvent.errCode+":"+sendSmsEvent.description);
                }else{
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_PHONE_CODE_SEND,"res","success");
                }
            }else if(sendSmsEvent.context.equals(LoginKey.KEY_BIND_PHONE_SEND_SMS.name())){
                if(sendSmsEvent.uiAction!=0){
                    TrackerManager.getInstance().onEvent(EventEnum.BINDINGPHONE_CODE_SEND,"type","1","res","errorcode:"+sendSmsEvent.errCode);
                }else{
                    TrackerManager.getInstance().onEvent(EventEnum.BINDINGPHONE_CODE_SEND,"type","1","res","success");
                }
            }else if(sendSmsEvent.context.equals(LoginKey.KEY_REBIND_PHONE_SEND_SMS.name())){
                if(sendSmsEvent.uiAction!=0){
                    TrackerManager.getInstance().onEvent(EventEnum.BINDINGPHONE_CODE_SEND,"type","2","res","errorcode:"+sendSmsEvent.errCode);
                }else{
                    TrackerManager.getInstance().onEvent(EventEnum.BINDINGPHONE_CODE_SEND,"type","2","res","success");
                }
            }else if(sendSmsEvent.context.equals(LoginKey.KEY_UNBIND_PHONE_SEND_SMS.name())){
                if(sendSmsEvent.uiAction!=0){
                    TrackerManager.getInstance().onEvent(EventEnum.CHAGNE_BINDINGPHONE_VERIFY_SENDCODE,"res","errorcode:"+sendSmsEvent.errCode);
                }else{
                    TrackerManager.getInstance().onEvent(EventEnum.CHAGNE_BINDINGPHONE_VERIFY_SENDCODE,"res","success");
                }
            }
            // All SMS listeners receive every send result whatever the context; an empty list
            // simply emits nothing.
            Observable.fromIterable(sendSmsListeners)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<SendSmsListener>() {
                        @Override
                        public void accept(SendSmsListener listener) throws Exception {
                            listener.onSendSmsResult(sendSmsEvent.errCode, sendSmsEvent.description);
                        }
                    });
        }
    }

    /**
     * Sends the udb id and token to the app server as a guest login. The top activity is captured
     * before the request, so navigation targets the screen that was on top when the login began.
     */
    private void guestLogin(final String udbId, final String token) {
        LogUtils.tag(TAG).d("udb guestLogin udbId %s", udbId);
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        UserClient.guestLogin2(new String[]{udbId, token}).subscribe(new CustomObserver<TafResponse<GuestLoginRsp>>() {

            @Override
            public void handleResult(TafResponse<GuestLoginRsp> resultObject) {

                // Codes 0 and 100 both count as success, and 100 also marks a new user. A reply
                // with data but any other code only shows a network-error toast.
                if (resultObject != null && resultObject.getData() != null) {
                    if (resultObject.getCode() == 0 || resultObject.getCode() == 100) {
                        // Read before the guest credentials and user info are stored below.
                        boolean isSepecialAcc = UserManager.isSpecialAccount() ? true : false;
                        UserInfo userInfo = resultObject.getData().userInfo;
                        UserManager.setGuestUid(Long.valueOf(udbId));
                        UserManager.setGuestToken(token);
                        UserManager.setLoginType(LoginTypeEnum.GUEST.type);
                        UserManager.setUserInfo(userInfo);
                        // For such accounts the credentials are still stored, but the user store,
                        // events and navigation are skipped, and the dialog is dismissed here
                        // because the return bypasses the final dismiss.
                        if (isSepecialAcc) {
                            LoadingDialog.dismiss();
                            return;
                        }
                        DBManager.getInstance().openUserBoxStore();
                        LoginSuccessExt loginSuccessExt = new LoginSuccessExt();
                        loginSuccessExt.isNewUser = resultObject.getCode() == 100;
                        loginSuccessExt.isFromGuestImprove = false;
                        // Event 1 carries LoginSuccessExt. isNewUser is true only for code 100;
                        // for example, code 0 sends false.
                        EventBusUtil.sendEvent(1, loginSuccessExt);
                        if (resultObject.getCode() == 100){
                            PrefUtil.getInstance().setNewUser(true);
                            TrackerManager.getInstance().onEventAd(EventEnum.EVENT_SIGNUP_USERSYSTEM_SUCCESS, "from", "guest", "type", "signup" ,"guestfrom",GuestLoginManager.getInstance().getGuestFromId());
                        }else{
                            TrackerManager.getInstance().onEventAd(EventEnum.EVENT_SIGNUP_USERSYSTEM_SUCCESS, "from", "guest", "type", "login","guestfrom",GuestLoginManager.getInstance().getGuestFromId());
                        }
                        EventBusUtil.sendEmptyEvent(8);
                        PrefUtil.getInstance().putBoolean("has_auto_login", true);
                        // If no activity was on top when the request began, state is saved but no
                        // navigation happens.
                        if (activity != null) {
                            MainActivity.launchFromLogin(activity, true);
                            activity.finish();
                        }
                    } else {
                        ToastUtil.showToast3(BaseApp.getInstance().getString(R.string.net_error));
                    }
                } else {
                    // No data: on the splash screen the user is sent to LoginActivity and the
                    // splash finishes, with the code logged when a response exists; on any other
                    // screen only a toast appears.
                    if (activity instanceof SplashActivity) {
                        if (resultObject != null) {
                            LogUtils.tag(TAG).e("udb guestLogin errorCode %s", resultObject.getCode());
                        }
                        LoginActivity.start(activity);
                        activity.finish();
                    } else {
                        ToastUtil.showToast3(BaseApp.getInstance().getString(R.string.net_error));
                    }
                }
                // Runs after every path of handleResult except the special-account return.
                LoadingDialog.dismiss();
            }

            @Override
            public void showError(Throwable e) {
                LoadingDialog.dismiss();
                // Request errors mirror the missing-data case: the splash screen goes to
                // LoginActivity, and other screens use the inherited CustomObserver handling.
                if (activity instanceof SplashActivity) {
                    LogUtils.tag(TAG).e("udb guestLogin onFailed %s", e.getMessage());
                    LoginActivity.start(activity);
                    activity.finish();
                } else {
                    super.showError(e);
                }
            }
        });
    }

    /**
     * Sends udb uid, token and the numeric login type to the app server. The type is passed both
     * as a separate argument and as the third array element.
     */
    private void serverLogin(final String udbUid, final String udbToken) {
        final Activity activity = ActivityStack.getInstance().getTopActivity();

        LogUtils.tag(TAG).d("udb loginServer udbId %s loginType %s", udbUid, UdbLoginClient.loginType);
        UserClient.userLogin2(UdbLoginClient.loginType, new String[]{udbUid, udbToken, String.valueOf(UdbLoginClient.loginType)}).subscribe(new CustomObserver<TafResponse<UserLoginRsp>>() {
            @SuppressLint("CheckResult")
            @Override
            public void handleResult(TafResponse<UserLoginRsp> resultObject) {
                // Dismissed first so the dialog closes for every reply, including a null reply or
                // one without data, which is otherwise ignored.
                LoadingDialog.dismiss();
                if (resultObject != null && resultObject.getData() != null) {
                    LogUtils.tag(TAG).d("serverLogin:" + resultObject.getCode());
                    boolean isSepecialAcc = UserManager.isSpecialAccount() ? true : false;
                    UserManager.setUdbLoginType(UdbLoginClient.loginType);
                    // Codes 100 and 109 both count as a registration; code 0, for example, gives
                    // false. Only 109 also resets the stored userOftenTime value for that uid to
                    // 0.
                    boolean registSuccess = resultObject.getCode() == 100 || resultObject.getCode() == 109;
                    if (resultObject.getCode() == 109) {
                        PrefUtil.getInstance().putLong("userOftenTime" + resultObject.getData().userInfo.getUid(), 0L);
                    }
                    // Third-party listeners are told whether this was a registration; their
                    // callbacks are queued on the main thread, while onLoginResult below runs
                    // immediately.
                    if (isThirdPartyLogin() && thirdLoginListeners != null) {
                        final boolean finalRegistSuccess = registSuccess;
                        Observable.fromIterable(thirdLoginListeners)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ThirdLoginUtil.ThirdLoginListener>() {
                                    @Override
                                    public void accept(ThirdLoginUtil.ThirdLoginListener listener) throws Exception {
                                        listener.onLoginSuccess(finalRegistSuccess);
                                    }
                                });
                    }

                    // Receives the special-account flag read before setUdbLoginType, along with
                    // the full response.
                    UserClient.onLoginResult(activity, UdbLoginClient.loginType, isSepecialAcc, resultObject);


                }
            }

            @Override
            public void showError(Throwable e) {
                // Unlike guestLogin, errors always go to the inherited handling, with no redirect
                // from the splash screen.
                super.showError(e);
                LogUtils.tag(TAG).e("udb loginServer onFailed %s", e.getMessage());
                LoadingDialog.dismiss();
            }
        });
    }


    /**
     * Called only from the KEY_AUTIO_LOGIN success path, after the token has been stored.
     */
    private void fastLogin() {
        LogUtils.tag(TAG).i("fastLogin");
        UserClient.serverFastLogin();
    }

    /**
     * Four login-type constants count as third party. This check and the phone and guest checks
     * all read the static UdbLoginClient.loginType, so it must be set before the request whose
     * result arrives here.
     */
    private boolean isThirdPartyLogin() {
        return UdbLoginClient.loginType == UserConstant.GOOGLE_LOGIN_TYPE
                || UdbLoginClient.loginType == UserConstant.FACEBOOK_LOGIN_TYPE
                || UdbLoginClient.loginType == UserConstant.HUAWEI_LOGIN_TYPE
                || UdbLoginClient.loginType == UserConstant.VK_LOGIN_TYPE;
    }

    /**
     * Guest is identified by the literal 100 rather than a UserConstant value.
     */
    private boolean isGuestLogin() {
        return UdbLoginClient.loginType == 100;
    }

    /**
     * Receives send-SMS results and also failed phone logins; errorCode is the proxy's errCode.
     */
    interface SendSmsListener {
        void onSendSmsResult(int errorCode, String description);
    }

    /**
     * Receives every SMS verification result, success or failure, for bind, rebind and unbind.
     */
    interface BindPhoneListener {
        void onBindPhoneResult(int erroCode, String description);
    }
}
