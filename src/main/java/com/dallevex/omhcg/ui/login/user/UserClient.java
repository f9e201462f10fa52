/*
 * Static gateway between screens and the user service. Most methods build a request stamped with
 * UserManager's current UserId and send it through a Retrofit UserApi (or FriendApi) proxy. They
 * then either return the RxJava Observable or subscribe a caller's observer, often bound to an
 * activity's destroy event. Login paths (userLogin2, guestLogin2, autoLogin, serverFastLogin,
 * onLoginResult) write the session into UserManager and post EventBus events, while logout, a
 * pushed kick and a banned reply all end in clearLoginState. Face, image and voice uploads follow
 * a fixed order: get a presigned URL, upload the file to it, then tell the server the object key.
 */
package com.dallevex.omhcg.ui.login.user;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.dallevex.logupload.Response.DataResponse;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.MyApplication;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.base.UserPrefUtils;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.base.report.PokoMonitorManager;
import com.dallevex.omhcg.hcg.CommonPageReq;
import com.dallevex.omhcg.hcg.CommonReq;
import com.dallevex.omhcg.hcg.GetAccessRoomsReq;
import com.dallevex.omhcg.hcg.GetAccessRoomsRsp;
import com.dallevex.omhcg.hcg.GetFollowUsersRsp;
import com.dallevex.omhcg.hcg.GetNewVisitorsRsp;
import com.dallevex.omhcg.hcg.GetPhoneReq;
import com.dallevex.omhcg.hcg.GetPhoneRsp;
import com.dallevex.omhcg.hcg.GetRelaCountReq;
import com.dallevex.omhcg.hcg.GetRelationCountRsp;
import com.dallevex.omhcg.hcg.GetSubscribeRoomsRsp;
import com.dallevex.omhcg.hcg.GetTaskListReq;
import com.dallevex.omhcg.hcg.GetTaskListRsp;
import com.dallevex.omhcg.hcg.GetUserGradePrivilegeReq;
import com.dallevex.omhcg.hcg.GetUserGradePrivilegeRsp;
import com.dallevex.omhcg.hcg.GetUserLiveGradeReq;
import com.dallevex.omhcg.hcg.GetUserLiveGradeRsp;
import com.dallevex.omhcg.hcg.GetUserProfileGamesReq;
import com.dallevex.omhcg.hcg.GetUserProfileGamesRsp;
import com.dallevex.omhcg.hcg.GetVisiteesReq;
import com.dallevex.omhcg.hcg.GetVisiteesRsp;
import com.dallevex.omhcg.hcg.GetVisitorsReq;
import com.dallevex.omhcg.hcg.GetVisitorsRsp;
import com.dallevex.omhcg.hcg.GiftWallReq;
import com.dallevex.omhcg.hcg.GiftWallRsp;
import com.dallevex.omhcg.hcg.GuestForm;
import com.dallevex.omhcg.hcg.GuestLoginReq;
import com.dallevex.omhcg.hcg.GuestLoginRsp;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.OperChildModeReq;
import com.dallevex.omhcg.hcg.OperLiveRoomAdminReq;
import com.dallevex.omhcg.hcg.ReportContentReq;
import com.dallevex.omhcg.hcg.TKickRsp;
import com.dallevex.omhcg.hcg.UpdateFaceAuditQueryReq;
import com.dallevex.omhcg.hcg.UpdateFaceAuditQueryRsp;
import com.dallevex.omhcg.hcg.UpdateFaceAuditReq;
import com.dallevex.omhcg.hcg.UpdateFaceAuditRsp;
import com.dallevex.omhcg.hcg.UpdateUserCardTypeReq;
import com.dallevex.omhcg.hcg.UpdateUserPrivacyReq;
import com.dallevex.omhcg.hcg.UserCardReq;
import com.dallevex.omhcg.hcg.UserDataRsp;
import com.dallevex.omhcg.hcg.UserFastLoginReq;
import com.dallevex.omhcg.hcg.UserFastLoginRsp;
import com.dallevex.omhcg.hcg.UserFavoriteGamesRsp;
import com.dallevex.omhcg.hcg.UserForm;
import com.dallevex.omhcg.hcg.UserId;
import com.dallevex.omhcg.hcg.UserInfo;
import com.dallevex.omhcg.hcg.UserInfoResetMsgRsp;
import com.dallevex.omhcg.hcg.UserLoginReq;
import com.dallevex.omhcg.hcg.UserLoginRsp;
import com.dallevex.omhcg.hcg.UserLogoutReq;
import com.dallevex.omhcg.hcg.UserPreSignedFaceUrlReq;
import com.dallevex.omhcg.hcg.UserPreSignedFaceUrlRsp;
import com.dallevex.omhcg.hcg.UserPrivacy;
import com.dallevex.omhcg.hcg.UserPrivacyRsp;
import com.dallevex.omhcg.hcg.UserProfileReq;
import com.dallevex.omhcg.hcg.UserProfileRsp;
import com.dallevex.omhcg.hcg.UserUpdateFaceRsp;
import com.dallevex.omhcg.hcg.UserUpdateInfoReq;
import com.dallevex.omhcg.hcg.UserUpdateInfoRsp;
import com.dallevex.omhcg.manager.GiftBagManager;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.manager.PokoLogManager;
import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.dao.FastLoginUserDao;
import com.dallevex.omhcg.model.db.dao.MsgDao;
import com.dallevex.omhcg.model.db.dao.MsgSessionDao;
import com.dallevex.omhcg.model.db.dao.UserDao;
import com.dallevex.omhcg.model.entity.LoginSuccessExt;
import com.dallevex.omhcg.model.entity.VoiceInfo;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.retrofit.exception.ServerException;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.FriendApi;
import com.dallevex.omhcg.model.server.UserApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.game.GameClient;
import com.dallevex.omhcg.ui.login.udb.UdbLoginClient;
import com.dallevex.omhcg.ui.login.user.config.LoginTypeEnum;
import com.dallevex.omhcg.ui.login.user.config.UserConstant;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.login.user.thirdlogin.ThirdLoginUtil;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.DeviceUtil;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.OkHttpRequestApi;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.websocket.RxWebSocket;
import com.hysdkproxy.LoginProxy;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.http.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class UserClient {

    /**
     * Sign names indexed so a zero-based month picks the sign that begins within that month: index
     * 0 (January) is aquarius, index 11 (December) is capricorn. getConstellationRes builds
     * "constellation_<name>" string and "con_<name>" drawable resource names from these entries,
     * so each entry must match a resource name.
     */
    private static String[] constellationNames = {"aquarius", "pisces", "aries", "taurus", "gemini",
            "cancer", "leo", "virgo", "libra", "scorpio", "sagittarius", "capricorn"
    };

    // first day of the next sign in each month
    private static int[] constellationDayBounds = {20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};

    /**
     * Wall-clock start of the automatic login, in milliseconds. autoLogin sets it when the network
     * is up, and serverFastLogin subtracts it from the current time to report the fast-login
     * duration to the launch collector.
     */
    public static long loginStartTime;

    public static int loginRequestType = 1014;

    /**
     * Builds the formal login request from params[0] (udb id, parsed as long), params[1] (token)
     * and params[2] (registration origin, parsed as int), plus device and UserManager values.
     * Returns a cold Observable of the server reply. Fewer than three params, or a non-numeric
     * params[0] or params[2], throws here before any Observable exists. Failures after the request
     * starts are logged, tracked and replaced by an empty TafResponse, so callers must judge the
     * outcome from the response contents.
     */
    public static Observable<TafResponse<UserLoginRsp>> userLogin2(int loginType, final String... params) {
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_USERSYSTEM_QUESTSTART);
        String ip = DeviceUtil.getIpAddress(MyApplication.getInstance().getBaseContext());
        UserLoginReq req = new UserLoginReq();
        req.userForm = new UserForm();
        req.userForm.udbId = Long.valueOf(params[0]);
        req.userForm.token = params[1];
        req.userForm.regOrigin = Integer.valueOf(params[2]);
        req.userForm.guid = DeviceUtil.getGuid();
        req.userForm.ip = ip;
        // The nickName, uploadFaceUrl, birthday and sex fields carry the values of the UserManager
        // getters named on each line, whatever the field names suggest.
        req.userForm.nickName = UserManager.getPhoneNumber();
        req.userForm.uploadFaceUrl = UserManager.getDeviceModel();
        req.userForm.birthday = UserManager.getDeviceId();
        req.userForm.sex = UserManager.getLoginPlatform();
        req.userForm.hyVer = "1.0";
        // For a special user, values from getLastUpdateTime and getSessionKey go in the guest
        // fields of this formal login request.
        if (UserManager.isSpecialUser()) {
            req.userForm.guestUdbId = UserManager.getLastUpdateTime();
            req.userForm.guestToken = UserManager.getSessionKey();
        }
        req.userForm.lastCountryCode = LanguageUtil.getCountryCode();

        // Fills at most one provider id field, chosen by loginType. Facebook, Google, INS, VK and
        // Huawei all take UserManager.getSessionSecret(), phone login takes the push-token value
        // and the area code instead, and any other type sets none of them.
        if (loginType == UserConstant.FACEBOOK_LOGIN_TYPE) {
            req.userForm.facebookId = UserManager.getSessionSecret();
        } else if (loginType == UserConstant.GOOGLE_LOGIN_TYPE) {
            req.userForm.googleId = UserManager.getSessionSecret();
        } else if (loginType == UserConstant.PHONE_LOGIN_TYPE) {
            req.userForm.phoneNumber = UserManager.getPushToken();
            req.userForm.phoneNumberCountry = UserManager.getPhoneNumberAreaCode();
        } else if (loginType == UserConstant.INS_LOGIN_TYPE) {
            req.userForm.instagramId = UserManager.getSessionSecret();
        } else if (loginType == UserConstant.VK_LOGIN_TYPE) {
            req.userForm.vkId = UserManager.getSessionSecret();
        }else if (loginType == UserConstant.HUAWEI_LOGIN_TYPE) {
            req.userForm.huaweiId = UserManager.getSessionSecret();
        }
        req.userForm.deviceInfo = DeviceUtil.getDeviceInfo();
        // tId comes from UserManager at call time, so it reflects whatever session is stored when
        // the request is built.
        req.tId = UserManager.getUserIdModel();
        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .userLogin(req)
                .retryWhen(RxUtils.retryWithDelay(3, 2000))
                .compose(RxThreadComposeUtil.<TafResponse<UserLoginRsp>>create())
                .onErrorReturn(new Function<Throwable, TafResponse<UserLoginRsp>>() {
                    @Override
                    public TafResponse<UserLoginRsp> apply(Throwable throwable) throws Exception {
                        // Turns any remaining failure into an empty response after logging and
                        // tracking it, so subscribers always receive onNext and never onError.
                        LogUtils.e(throwable);
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_USERSYSTEM_QUESTFAILED, "error:", throwable.getMessage());
                        return new TafResponse<>();
                    }
                });
    }

    /**
     * Guest counterpart of userLogin2: params[0] must parse as a long guest udb id and params[1]
     * is the token, and missing or non-numeric input throws before the Observable is built. Device
     * guid, IP, device info and country code are added here. Failures end in an empty TafResponse
     * exactly as in userLogin2.
     */
    public static Observable<TafResponse<GuestLoginRsp>> guestLogin2(String... params) {
        GuestLoginReq req = new GuestLoginReq();
        GuestForm guestForm = new GuestForm();
        guestForm.guestUdbId = Long.valueOf(params[0]);
        guestForm.token = params[1];
        guestForm.guid = DeviceUtil.getGuid();
        guestForm.ip = DeviceUtil.getIpAddress(BaseApp.getInstance());
        guestForm.deviceInfo = DeviceUtil.getDeviceInfo();
        guestForm.lastCountryCode = LanguageUtil.getCountryCode();
        guestForm.hyVer = "1.0";
        req.setTId(UserManager.getUserIdModel());
        req.setUserForm(guestForm);

        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .guestLogin(req)
                .retryWhen(RxUtils.retryWithDelay(3, 2000))
                .compose(RxThreadComposeUtil.<TafResponse<GuestLoginRsp>>create())
                .onErrorReturn(new Function<Throwable, TafResponse<GuestLoginRsp>>() {
                    @Override
                    public TafResponse<GuestLoginRsp> apply(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_USERSYSTEM_QUESTFAILED, "error:", throwable.getMessage());
                        return new TafResponse<>();
                    }
                });
    }

    /**
     * Restores a session at launch. Without a stored login it opens LoginActivity and finishes the
     * caller. With one, it logs in again only when the network is available; offline it does
     * nothing and the caller stays on screen. Special users go straight to serverFastLogin; others
     * use LoginProxy's credential login, whose outcome is not handled in this method.
     */
    public static void autoLogin(BaseActivity activity) {
        if (!UserPrefUtils.isLogin()) {
            LoginActivity.start(activity);
            activity.finish();
            return;
        }

        if (NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
            // Recorded before either branch, so serverFastLogin's duration measurement starts
            // here.
            loginStartTime = System.currentTimeMillis();
            if (UserManager.isSpecialUser()) {
                serverFastLogin();
            } else {
                String hyCred = UserManager.getLoginChannel();
                // The credential itself is written to the log only as "***".
                LogUtils.d("fastLogin hyCred %s", "***");
                // Sends the stored udb user id, an empty second argument, the credential from
                // getLoginChannel and false, tagged with the name of LoginKey.KEY_AUTIO_LOGIN.
                LoginProxy.getInstance().credLogin(UserManager.getUdbUserId(), "", hyCred, false, LoginKey.KEY_AUTIO_LOGIN.name());
            }
        }
    }

    /**
     * Re-establishes the session with only the stored UserId, then acts on the returned code: 0
     * and 112 count as success, 108 and 101 sign the user out, and any other code is only tracked,
     * leaving the session untouched. A transport error resubscribes up to 8 more times through
     * retry(8). If every attempt fails, showError only logs and the user stays where they are.
     */
    public static void serverFastLogin() {
        LogUtils.tag("LoginHYHandler").i("serverFastLogin ");
        // One map shared by both branches; the success branch clears it first, so only the "from"
        // key is sent there.
        final Map<String, String> extras = new HashMap<>();
        UserFastLoginReq req = new UserFastLoginReq();
        req.setTId(UserManager.getUserIdModel());
        RetrofitManager.getInstance()
                .create(UserApi.class)
                .userFastLogin(req)
                .retry(8)
                .compose(RxThreadComposeUtil.<TafResponse<UserFastLoginRsp>>create())
                .subscribe(new CustomObserver<TafResponse<UserFastLoginRsp>>() {
                    @Override
                    public void handleResult(TafResponse<UserFastLoginRsp> resp) {
                        LogUtils.tag("LoginHYHandler").i("fastLogin code: %s", resp.getCode());
                        // Measured from loginStartTime; when autoLogin started this call, the
                        // value covers the whole round trip including retries.
                        PokoMonitorManager.getInstance().getAppLaunchCollector().setFastLoginTime(System.currentTimeMillis() - loginStartTime);

                        if (resp.getCode() == 0 || resp.getCode() == 112) {
                            // Code 112 takes the success path but also marks the guest login
                            // manager as in progress.
                            if (resp.getCode() == 112) {
                                GuestLoginManager.getInstance().setLoginInProgress(true);
                            }

                            // The user info is saved before event 1 is posted, with isNewUser and
                            // isFromGuestImprove both false.
                            UserManager.saveUserInfo(resp.getData().getUserInfo());
                            LoginSuccessExt loginSuccessExt = new LoginSuccessExt();
                            loginSuccessExt.isNewUser = false;
                            loginSuccessExt.isFromGuestImprove = false;
                            EventBusUtil.postEvent(1, loginSuccessExt);

                            extras.clear();
                            // Reports the launch count as the source of a successful fast login.
                            extras.put("from", String.valueOf(UserManager.getLaunchCount()));
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_LOGIN_FASTLOGIN_SUCCESS, extras);
                        } else {
                            if (resp.getCode() != 0 && resp.getCode() != 112) {
                                extras.put("errorcode", String.valueOf(resp.getCode()));
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_LOGIN_FASTLOGIN_FAILED, extras);
                            }

                            // Code 108 with a body is a ban. bannedType 1 and 2 pick different
                            // localized messages, each filled with the remaining ban time passed
                            // through DateTime.formatDuration; any other type gets a generic toast
                            // with the code.
                            if (resp.getData() != null && resp.getCode() == 108) {
                                if (resp.getData().bannedType == 1) {
                                    ToastUtil.showToast3(String.format(MyApplication
                                            .getInstance().getString(R.string.login_failed_by_profile), DateTime.formatDuration((long) resp.getData().getBannedLeftTime())));
                                } else if (resp.getData().bannedType == 2) {
                                    ToastUtil.showToast3(String.format(MyApplication
                                            .getInstance().getString(R.string.login_failed_by_comment), DateTime.formatDuration((long) resp.getData().getBannedLeftTime())));
                                } else {
                                    ToastUtil.showToast2("Login failed:" + resp.getCode());
                                }

                                // Opens LoginActivity from whatever activity is on top and
                                // finishes that one, then clearLoginState removes the rest of the
                                // stack except LoginActivity instances. With no top activity, only
                                // the state is cleared.
                                Activity activity = ActivityStack.getInstance().getTopActivity();
                                if (activity != null) {
                                    LoginActivity.start(activity);
                                    activity.finish();
                                }
                                clearLoginState();
                            } else if (resp.getCode() == 101) {
                                LogUtils.tag("LoginHYHandler").i("fastLogin return code 3");
                                ToastUtil.showToast2("Login failed:" + resp.getCode());

                                Activity activity = ActivityStack.getInstance().getTopActivity();
                                if (activity != null) {
                                    LoginActivity.start(activity);
                                    activity.finish();
                                }
                                clearLoginState();
                            }
                        }
                    }

                    @Override
                    public void showError(Throwable e) {
                        super.showError(e);
                        LogUtils.tag("jdoe").d("fastlogin fail");
                    }
                });
    }

    /**
     * Sends a full profile edit. params needs at least four entries in order: nickname, birthday,
     * sex and face URL. Entries five to seven (signature, country code, face URL list) are read
     * only when present. String.valueOf turns a null entry into the text "null". params[2] must be
     * non-null integer text and params[6] an ArrayList, or the call throws here. Location comes
     * from UserConstant's static fields, not from the caller.
     */
    public static void updateUserInfo(BaseActivity activity, CustomObserver<TafResponse<UserUpdateInfoRsp>> customObserver,
                                      Object... params) {
        UserUpdateInfoReq req = new UserUpdateInfoReq();
        UserForm userForm = new UserForm();
        userForm.nickName = String.valueOf(params[0]);
        userForm.birthday = String.valueOf(params[1]);
        userForm.sex = Integer.valueOf(params[2].toString());
        userForm.uploadFaceUrl = String.valueOf(params[3]);
        if (params.length >= 5) {
            userForm.signature = String.valueOf(params[4]);
        }
        if (params.length >= 6) {
            userForm.countryCode = String.valueOf(params[5]);
        }
        if (params.length >= 7) {
            userForm.faceUrls = (ArrayList<String>) params[6];
        }
        userForm.longitude = UserConstant.longitude;
        userForm.latitude = UserConstant.latitude;
        userForm.locateCity = UserConstant.locationName;
        req.setTId(UserManager.getUserIdModel());
        req.setUserForm(userForm);

        RetrofitManager.getInstance()
                .create(UserApi.class)
                .userUpdateInfo(req)
                .compose(RxThreadComposeUtil.<TafResponse<UserUpdateInfoRsp>>create())
                .compose(activity.<TafResponse<UserUpdateInfoRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(customObserver);
    }

    /**
     * Logs out on the server, but the local sign-out runs whether the request succeeds or fails.
     * Both callbacks clear third-party login, dismiss the loading dialog, open LoginActivity,
     * finish the caller and clear login state. They do this only while the activity is not
     * finishing. If it is finishing, or is destroyed before the reply, this code neither dismisses
     * the dialog nor clears local state.
     */
    public static void logout(final BaseActivity activity) {
        LoadingDialog.show(activity);
        UserLogoutReq req = new UserLogoutReq();
        req.setTId(UserManager.getUserIdModel());
        RetrofitManager.getInstance()
                .create(UserApi.class)
                .userLogout(req)
                .compose(RxThreadComposeUtil.<TafResponse<JceStruct>>create())
                .compose(activity.<TafResponse<JceStruct>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CustomObserver<TafResponse<JceStruct>>() {

                    @Override
                    public void handleResult(TafResponse<JceStruct> response) {
                        // The finishing check guards every step, including clearLoginState, so a
                        // reply that arrives during finish leaves the session in place.
                        if (!activity.isFinishing()) {
                            ThirdLoginUtil.getInstance().clearThirdPartyLogin();
                            LoadingDialog.dismiss();
                            LoginActivity.start(activity);
                            activity.finish();
                            clearLoginState();
                        }
                    }

                    @Override
                    public void showError(Throwable error) {
                        if (!activity.isFinishing()) {
                            LoadingDialog.dismiss();
                            ThirdLoginUtil.getInstance().clearThirdPartyLogin();
                            LoginActivity.start(activity);
                            activity.finish();
                            clearLoginState();
                        }
                    }
                });
    }

    /**
     * Sends only latitude, longitude and city on a UserForm to the location endpoint; other
     * profile fields stay unset on this request. The result goes to customObserver until the
     * activity is destroyed.
     */
    public static void updateLocation(BaseActivity activity, double latitude, double longitude, String locateCity,
                                      CustomObserver<TafResponse<UserUpdateInfoRsp>> customObserver) {
        UserUpdateInfoReq req = new UserUpdateInfoReq();
        UserForm userForm = new UserForm();
        userForm.latitude = latitude;
        userForm.longitude = longitude;
        userForm.locateCity = locateCity;
        req.setTId(UserManager.getUserIdModel());
        req.setUserForm(userForm);
        RetrofitManager.getInstance()
                .create(UserApi.class)
                .userUpdateLngLat(req)
                .compose(RxThreadComposeUtil.<TafResponse<UserUpdateInfoRsp>>create())
                .compose(activity.<TafResponse<UserUpdateInfoRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(customObserver);
    }

    /**
     * Same location request as updateLocation, but returned unsubscribed and not tied to any
     * activity. Retrofit Observables are cold, so nothing is sent until the caller subscribes, and
     * each subscription sends it again.
     */
    public static Observable<TafResponse<UserUpdateInfoRsp>> observeLocationUpdate(double latitude, double longitude, String locateCity) {
        UserUpdateInfoReq req = new UserUpdateInfoReq();
        UserForm userForm = new UserForm();
        userForm.latitude = latitude;
        userForm.longitude = longitude;
        userForm.locateCity = locateCity;
        req.setTId(UserManager.getUserIdModel());
        req.setUserForm(userForm);
        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .userUpdateLngLat(req)
                .compose(RxThreadComposeUtil.<TafResponse<UserUpdateInfoRsp>>create());
    }

    /**
     * Here the date part of the key comes from DateTime.toString(), the "yyyyMM/dd" the upload
     * methods below format.
     */
    public static Observable<TafResponse<UserPreSignedFaceUrlRsp>> genFaceUploadUrl(final BaseActivity activity) {
        UserPreSignedFaceUrlReq userPreSignedFaceUrlReq = new UserPreSignedFaceUrlReq();
        // Key segments are the DateTime string, the current millis and the user id: user 42 at
        // millis 123 gives image/face/<date>/123/42.png. Only a presigned URL is requested here;
        // nothing is uploaded.
        userPreSignedFaceUrlReq.objectKey = String.format("image/face/%s/%s/%s.png"
                , (new DateTime()).toString()
                , System.currentTimeMillis()
                , UserManager.getUserId());
        userPreSignedFaceUrlReq.setTId(UserManager.getUserIdModel());

        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .userGenPreSignedFaceUrl(userPreSignedFaceUrlReq)
                .compose(RxThreadComposeUtil.<TafResponse<UserPreSignedFaceUrlRsp>>create())
                .compose(activity.<TafResponse<UserPreSignedFaceUrlRsp>>bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * Disposable of the running face-audit poll, shared by pollFaceAuditStatus and its callbacks.
     * They dispose it once an audit result or the timeout arrives, and each new poll overwrites
     * it.
     */
    static Disposable faceAuditTimer;

    /**
     * Chains three server steps in order, each retried up to twice more on error. It gets a
     * presigned URL for a fresh object key, uploads compressedImg to that URL, then submits the
     * object key for face audit. callBack receives the audit response. A nonzero presigned-URL
     * code, a non-2xx upload or any thrown error ends the chain as an error instead.
     */
    @SuppressLint("CheckResult")
    public static void uploadProfileFace(final BaseActivity activity, String compressedImg,
                                         final CustomObserver<TafResponse<UpdateFaceAuditRsp>> callBack) {
        LogUtils.tag("uploadProfile").i("uploadFaceImage start");
        final UserPreSignedFaceUrlReq userPreSignedFaceUrlReq = new UserPreSignedFaceUrlReq();
        String srcUrl = String.format("image/face/%s/%s/%s.png"
                , (new DateTime()).format2("yyyyMM/dd")
                , System.currentTimeMillis()
                , UserManager.getUserId());
        userPreSignedFaceUrlReq.objectKey = srcUrl;
        userPreSignedFaceUrlReq.setTId(UserManager.getUserIdModel());

        // One-element array so the inner function can record the object key it submits for audit.
        final String[] bakUploadFaceUrl = {null};

        RetrofitManager.getInstance()
                .create(UserApi.class)
                .userGenPreSignedFaceUrl(userPreSignedFaceUrlReq)
                .compose(RxThreadComposeUtil.<TafResponse<UserPreSignedFaceUrlRsp>>create())
                .compose(activity.<TafResponse<UserPreSignedFaceUrlRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .retry(2)
                .map(new Function<TafResponse<UserPreSignedFaceUrlRsp>, String>() {
                    @Override
                    public String apply(TafResponse<UserPreSignedFaceUrlRsp> rsp) throws Exception {
                        LogUtils.tag("uploadProfile").i("userGenPreSignedFaceUrl code:" + rsp.getCode());
                        // Collapses success and failure into one String: the presigned URL on code
                        // 0, otherwise the code as text (for example "5"). The next step tells the
                        // two apart by the "http" prefix.
                        if (rsp.getCode() == 0) {
                            return rsp.getData().getPreSignedFaceUrl();
                        } else {
                            return String.valueOf(rsp.getCode());
                        }
                    }
                })
                .flatMap(new Function<String, Observable<Response<ResponseBody>>>() {
                    @Override
                    public Observable<Response<ResponseBody>> apply(String s) throws Exception {
                        // The "http" prefix marks a URL; anything else is the numeric code from
                        // the previous step and becomes a ServerException carrying it.
                        if (s.startsWith("http")) {
                            LogUtils.tag("uploadProfile").i("uploadImage s:" + s);
                            // OkHttp reads the file at compressedImg when the request body is
                            // written, not when it is created here.
                            RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type:application/octet-stream"),
                                                                         new File(compressedImg));
                            return RetrofitManager
                                    .getInstance()
                                    .create(UserApi.class)
                                    .uploadImage(s, requestBody)
                                    .compose(RxThreadComposeUtil.<Response<ResponseBody>>create())
                                    .compose(activity.<Response<ResponseBody>>bindUntilEvent(ActivityEvent.DESTROY))
                                    .retry(2);
                        } else {
                            // Integer.valueOf also throws for text that is neither a URL nor a
                            // number, which still ends the chain as an error.
                            return Observable.error(new ServerException("upload faild:" + Integer.valueOf(s)));
                        }
                    }
                })
                .map(new Function<Response<ResponseBody>, String>() {
                    @Override
                    public String apply(Response<ResponseBody> rsp) throws Exception {
                        LogUtils.tag("uploadProfile").i("uploadImage code:" + rsp.code());
                        // Turns the HTTP outcome into a String again: the object key on a 2xx
                        // status, otherwise the status message.
                        if (rsp.isSuccessful()) {
                            return userPreSignedFaceUrlReq.objectKey;
                        } else {
                            return rsp.message();
                        }
                    }
                })
                .flatMap(new Function<String, Observable<TafResponse<UpdateFaceAuditRsp>>>() {
                    @Override
                    public Observable<TafResponse<UpdateFaceAuditRsp>> apply(String s) throws Exception {
                        // Equality with the object key is the success signal from the previous
                        // step; any other string is an HTTP message and becomes the error.
                        if (s.equals(userPreSignedFaceUrlReq.objectKey)) {
                            UpdateFaceAuditReq params = new UpdateFaceAuditReq();
                            // The audit request carries the object key, not the presigned URL used
                            // for the upload.
                            params.uploadFaceUrl = s;
                            bakUploadFaceUrl[0] = s;
                            params.setTId(UserManager.getUserIdModel());

                            return RetrofitManager
                                    .getInstance()
                                    .create(UserApi.class)
                                    .updateFaceAudit(params)
                                    .compose(RxThreadComposeUtil.<TafResponse<UpdateFaceAuditRsp>>create())
                                    .compose(activity.<TafResponse<UpdateFaceAuditRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                                    .retry(2);
                        } else {
                            return Observable.error(new Throwable(s));
                        }
                    }
                })
                .subscribe(callBack);

    }

    /**
     * Polls the face-audit status once a second for up to ten queries. intervalRange(0, 11, 0,
     * 1000 ms) emits ticks 0 to 10, the first at once. Ticks 0 to 9 each send a query; tick 10
     * stops the timer and reports auditStatus 2 as the timeout result. A reply with auditStatus 1
     * or 2 stops the timer early and goes to callBack, while other statuses and errors wait for
     * the next tick.
     */
    @SuppressLint("CheckResult")
    public static void pollFaceAuditStatus(final BaseActivity activity, final CustomObserver<UpdateFaceAuditQueryRsp> callBack) {
        faceAuditTimer =  Observable.intervalRange(0, 11, 0, 1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Timeout branch. callBack.handleResult runs on the interval's thread (RxJava's
                // computation scheduler by default), not through the main-thread compose used for
                // the queries.
                if (aLong >= 10) {
                    if (faceAuditTimer != null && !faceAuditTimer.isDisposed()) {
                        faceAuditTimer.dispose();
                    }
                    // The synthetic result sets only auditStatus, to 2; every other field keeps
                    // its default.
                    UpdateFaceAuditQueryRsp data = new UpdateFaceAuditQueryRsp();
                    data.auditStatus = 2;
                    LogUtils.tag("uploadProfile").i("updateFaceAuditQuery timeout sucess");
                    callBack.handleResult(data);
                    return;
                }
                LogUtils.tag("uploadProfile").i("updateFaceAuditQuery start");
                final UpdateFaceAuditQueryReq params = new UpdateFaceAuditQueryReq();
                params.setTId(UserManager.getUserIdModel());

                // Each query is bound to the activity, but the timer is not, so ticks continue
                // after the activity is destroyed until the timeout or disposal.
                RetrofitManager
                        .getInstance()
                        .create(UserApi.class)
                        .updateFaceAuditQuery(params)
                        .compose(RxThreadComposeUtil.<TafResponse<UpdateFaceAuditQueryRsp>>create())
                        .compose(activity.<TafResponse<UpdateFaceAuditQueryRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new CustomObserver<TafResponse<UpdateFaceAuditQueryRsp>>() {
                            @Override
                            public void handleResult(TafResponse<UpdateFaceAuditQueryRsp> rsp) {
                                // rsp.getData() may be null, so the status is logged only when a
                                // body is present.
                                LogUtils.tag("uploadProfile").i("updateFaceAuditQuery sucess code : " + rsp.getCode() + ", status:" + (rsp.getData() != null ? String.valueOf(rsp.getData().auditStatus) : "null"));
                                if(rsp.isSuccess()) {
                                    // Only statuses 1 and 2 end polling; any other status, or a
                                    // missing body, leaves the timer running.
                                    if(rsp.getData() != null && (rsp.getData().auditStatus == 1 || rsp.getData().auditStatus == 2)) {
                                        if (faceAuditTimer != null && !faceAuditTimer.isDisposed()) {
                                            faceAuditTimer.dispose();
                                        }
                                        callBack.handleResult(rsp.getData());
                                    }
                                }
                            }
                            @Override
                            public void showError(Throwable e){
                                // A failed query is only logged, and the next tick tries again.
                                LogUtils.tag("uploadProfile").i("updateFaceAuditQuery failed");
                            }
                        });
            }
        });
    }


    /**
     * Uploads a local image as the user's face without tying the work to any activity. It returns
     * at once for a null or missing file. Otherwise it requests a presigned URL in bucket for a
     * new key, uploads the file, then calls userUpdateFace with that key and srcUrl. Only success
     * is logged; failures go to CustomObserver's default error handling.
     */
    @SuppressLint("CheckResult")
    public static void uploadFaceImage(final String srcUrl, final File imageFile, String bucket) {
        if (imageFile == null || !imageFile.exists()) {
            return;
        }

        LogUtils.d("uploadFaceImage imageFile %s bucket %s", imageFile.getAbsoluteFile(), bucket);

        UserPreSignedFaceUrlReq userPreSignedFaceUrlReq = new UserPreSignedFaceUrlReq();
        // Same key pattern as uploadProfileFace: date path, current millis, user id.
        final String objectKey = String.format("image/face/%s/%s/%s.png"
                , (new DateTime()).format2("yyyyMM/dd")
                , System.currentTimeMillis()
                , UserManager.getUserId());
        userPreSignedFaceUrlReq.objectKey = objectKey;
        userPreSignedFaceUrlReq.bucket = bucket;
        userPreSignedFaceUrlReq.setTId(UserManager.getUserIdModel());

        RetrofitManager
                .getInstance()
                .create(UserApi.class)
                .userGenPreSignedFaceUrl(userPreSignedFaceUrlReq)
                .compose(RxThreadComposeUtil.<TafResponse<UserPreSignedFaceUrlRsp>>create())
                .flatMap(new Function<TafResponse<UserPreSignedFaceUrlRsp>, Observable<Response<ResponseBody>>>() {
                    @Override
                    public Observable<Response<ResponseBody>> apply(TafResponse<UserPreSignedFaceUrlRsp> rsp) throws Exception {
                        // A nonzero code skips the upload and ends the chain with a Throwable
                        // whose message is the code.
                        if (rsp.getCode() == 0) {
                            LogUtils.d("uploadFaceImage orgUrl %s imgUrlv %s", srcUrl, rsp.getData().imageUrl);
                            final RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type:application/octet-stream"),
                                                                               imageFile);
                            return RetrofitManager
                                    .getInstance()
                                    .create(UserApi.class)
                                    .uploadImage(rsp.getData().getPreSignedFaceUrl(), requestBody)
                                    .compose(RxThreadComposeUtil.<Response<ResponseBody>>create());
                        } else {
                            return Observable.error(new Throwable(String.valueOf(rsp.getCode())));
                        }
                    }
                })
                .flatMap(new Function<Response<ResponseBody>, Observable<TafResponse<UserUpdateFaceRsp>>>() {
                    @Override
                    public Observable<TafResponse<UserUpdateFaceRsp>> apply(Response<ResponseBody> rsp) throws Exception {
                        // Reaching here means the upload got an HTTP reply; only a 2xx reply leads
                        // to the profile update.
                        if (rsp.isSuccessful()) {
                            UserUpdateInfoReq userUpdateInfoReq = new UserUpdateInfoReq();
                            UserForm userForm = new UserForm();
                            // The stored face is the object key, while srcUrl records where the
                            // image came from.
                            userForm.uploadFaceUrl = objectKey;
                            userForm.srcUploadFaceUrl = srcUrl;
                            userUpdateInfoReq.setTId(UserManager.getUserIdModel());
                            userUpdateInfoReq.setUserForm(userForm);

                            return RetrofitManager
                                    .getInstance()
                                    .create(UserApi.class)
                                    .userUpdateFace(userUpdateInfoReq)
                                    .compose(RxThreadComposeUtil.<TafResponse<UserUpdateFaceRsp>>create());
                        } else {
                            return Observable.error(new Throwable(String.valueOf(rsp.message())));
                        }
                    }
                })
                .subscribe(new CustomObserver<TafResponse<UserUpdateFaceRsp>>() {
                    @Override
                    public void handleResult(TafResponse<UserUpdateFaceRsp> rsp) {
                        if (rsp.isSuccess()) {
                            LogUtils.d((Object) "uploadFaceImage success");
                        }
                    }
                });
    }


    /**
     * Uploads compressedImg under a caller-chosen objectKey, with no retries: it gets a presigned
     * URL, then uploads to it. callBack receives the raw Retrofit Response, so a non-2xx upload
     * still arrives as a value and the caller must check isSuccessful. A nonzero presigned-URL
     * code arrives as a ServerException holding that code.
     */
    @SuppressLint("CheckResult")
    public static void uploadImageToObject(final BaseActivity activity, String objectKey, String compressedImg,
                                           final CustomObserver<Response<ResponseBody>> callBack) {
        UserPreSignedFaceUrlReq userPreSignedFaceUrlReq = new UserPreSignedFaceUrlReq();
        userPreSignedFaceUrlReq.objectKey = objectKey;
        userPreSignedFaceUrlReq.setTId(UserManager.getUserIdModel());

        RetrofitManager.getInstance()
                .create(UserApi.class)
                .userGenPreSignedFaceUrl(userPreSignedFaceUrlReq)
                .compose(RxThreadComposeUtil.<TafResponse<UserPreSignedFaceUrlRsp>>create())
                .compose(activity.<TafResponse<UserPreSignedFaceUrlRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .map(new Function<TafResponse<UserPreSignedFaceUrlRsp>, String>() {
                    @Override
                    public String apply(TafResponse<UserPreSignedFaceUrlRsp> rsp) throws Exception {
                        // The code as text is the failure marker that the next step recognises by
                        // its missing "http" prefix.
                        if (rsp.getCode() == 0) {
                            return rsp.getData().getPreSignedFaceUrl();
                        } else {
                            return String.valueOf(rsp.getCode());
                        }
                    }
                })
                .flatMap(new Function<String, Observable<Response<ResponseBody>>>() {
                    @Override
                    public Observable<Response<ResponseBody>> apply(String s) throws Exception {
                        if (s.startsWith("http")) {
                            final RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type:application/octet-stream"),
                                                                               new File(compressedImg));
                            return RetrofitManager
                                    .getInstance()
                                    .create(UserApi.class)
                                    .uploadImage(s, requestBody)
                                    .compose(RxThreadComposeUtil.<Response<ResponseBody>>create())
                                    .compose(activity.<Response<ResponseBody>>bindUntilEvent(ActivityEvent.DESTROY));
                        } else {
                            return Observable.error(new ServerException(Integer.valueOf(s).intValue()));
                        }
                    }
                })
                .subscribe(callBack);
    }

    /**
     * Returns a cold Observable that, once subscribed, gets a presigned URL for objectKey and
     * uploads compressedImg to it. It then emits the imageUrl field of the presigned-URL response.
     * A nonzero presigned-URL code, or an upload status other than exactly 200, fails with
     * ServerException(100).
     */
    @SuppressLint("CheckResult")
    public static Observable<String> getUploadedFaceUrl(String objectKey, final String compressedImg, String ignore) {
        UserPreSignedFaceUrlReq userPreSignedFaceUrlReq = new UserPreSignedFaceUrlReq();
        userPreSignedFaceUrlReq.objectKey = objectKey;
        userPreSignedFaceUrlReq.setTId(UserManager.getUserIdModel());

        return RetrofitManager
                .getInstance()
                .create(UserApi.class)
                .userGenPreSignedFaceUrl(userPreSignedFaceUrlReq)
                .compose(RxThreadComposeUtil.<TafResponse<UserPreSignedFaceUrlRsp>>create())
                .flatMap(new Function<TafResponse<UserPreSignedFaceUrlRsp>, Observable<String>>() {
                    @Override
                    public Observable<String> apply(final TafResponse<UserPreSignedFaceUrlRsp> rsp) throws Exception {
                        if (rsp.getCode() == 0) {
                            String s = rsp.getData().getPreSignedFaceUrl();
                            final RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type:application/octet-stream"),
                                                                               new File(compressedImg));
                            return RetrofitManager
                                    .getInstance()
                                    .create(UserApi.class)
                                    .uploadImage(s, requestBody)
                                    .map(new HttpResultFunc<Response<ResponseBody>>())
                                    .map(new Function<Response<ResponseBody>, String>() {
                                        @Override
                                        public String apply(Response<ResponseBody> resp) throws Exception {
                                            // Only status 200 counts: a 204 reply throws
                                            // ServerException(100) just like a missing response.
                                            if (resp == null || resp.code() != 200) {
                                                throw new ServerException(100);
                                            }
                                            // rsp is the outer presigned-URL response, captured as
                                            // final, so its imageUrl is emitted rather than
                                            // anything from the upload reply.
                                            return rsp.getData().imageUrl;
                                        }
                                    })
                                    .compose(RxThreadComposeUtil.<String>create());
                        } else {
                            // Thrown inside flatMap, so it becomes an error on the returned
                            // Observable instead of escaping to the caller.
                            throw new ServerException(100);
                        }
                    }
                });

    }

    /**
     * Uploads the file at voiceInfo.path to objectKey in bucket through a presigned URL, then
     * hands the same voiceInfo back to callback wrapped in Response.success. Errors from either
     * step go to callback.showError.
     */
    @SuppressLint("CheckResult")
    public static void uploadVoice(String bucket, final String objectKey, final VoiceInfo voiceInfo, final CustomObserver<Response<VoiceInfo>> callback) {

        UserPreSignedFaceUrlReq userPreSignedFaceUrlReq = new UserPreSignedFaceUrlReq();
        userPreSignedFaceUrlReq.objectKey = objectKey;
        userPreSignedFaceUrlReq.setTId(UserManager.getUserIdModel());
        userPreSignedFaceUrlReq.bucket = bucket;

        RetrofitManager.getInstance().create(UserApi.class)
                .userGenPreSignedFaceUrl(userPreSignedFaceUrlReq)
                .compose(RxThreadComposeUtil.<TafResponse<UserPreSignedFaceUrlRsp>>create())
                .map(new Function<TafResponse<UserPreSignedFaceUrlRsp>, String>() {
                    @Override
                    public String apply(TafResponse<UserPreSignedFaceUrlRsp> rsp) throws Exception {
                        if (rsp.getCode() == 0) {
                            // voiceInfo is changed here, in the first step, so its url is already
                            // set by the time the upload runs or fails.
                            voiceInfo.url = rsp.getData().imageUrl ;
                            return rsp.getData().getPreSignedFaceUrl();
                        } else {
                            return String.valueOf(rsp.getCode());
                        }
                    }
                })
                .flatMap(new Function<String, Observable<Response<ResponseBody>>>() {
                    @Override
                    public Observable<Response<ResponseBody>> apply(String s) throws Exception {
                        // Same "http" prefix test as in uploadImageToObject: a code string becomes
                        // a ServerException with that code.
                        if (s.startsWith("http")) {
                            final RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type:application/octet-stream"), new File(voiceInfo.path));
                            return RetrofitManager
                                    .getInstance()
                                    .create(UserApi.class)
                                    .uploadImage(s, requestBody)
                                    .compose(RxThreadComposeUtil.<Response<ResponseBody>>create());
                        } else {
                            return Observable.error(new ServerException(Integer.valueOf(s).intValue()));
                        }
                    }
                })
                .subscribe(new CustomObserver<Response<ResponseBody>>() {
                    @Override
                    public void handleResult(Response<ResponseBody> response) {
                        // Response.success wraps voiceInfo, whose url came from the presigned-URL
                        // response; the upload reply itself is not passed on.
                        Response<VoiceInfo> resp = Response.success(voiceInfo);
                        callback.handleResult(resp);
                    }

                    @Override
                    public void showError(Throwable e) {
                        callback.showError(e);
                    }
                });
    }

    /**
     * Loads the signed-in user's own profile through loadUserProfile, so no local-store writes
     * happen for it.
     */
    public static void getUserProfile(RxAppCompatActivity activity, final CustomObserver<TafResponse<UserProfileRsp>> callback) {
        loadUserProfile(activity, UserManager.getUserId(), callback);
    }

    /**
     * Fetches the profile for uid and delivers it to callback until the activity is destroyed. For
     * another user's profile, the returned name and avatar are first written into the local user,
     * message and session stores.
     */
    public static void loadUserProfile(RxAppCompatActivity activity, long uid,
                                       final CustomObserver<TafResponse<UserProfileRsp>> callback) {
        UserProfileReq userProfileReq = new UserProfileReq();
        userProfileReq.setTId(UserManager.getUserIdModel());
        userProfileReq.uid = uid;
        RetrofitManager.getInstance()
                .create(UserApi.class)
                .userProfile(userProfileReq)
                .doOnNext(new Consumer<TafResponse<UserProfileRsp>>() {
                    @Override
                    public void accept(TafResponse<UserProfileRsp> rsp) throws Exception {
                        // Skipped for the signed-in user's own uid and for replies without
                        // userInfo.
                        if(uid != UserManager.getUserId() && rsp != null && rsp.getData()!= null && rsp.getData().userInfo != null) {
                            UserInfo userInfo = rsp.getData().userInfo;
                            UserDao.getInstance().updateUserInfo(userInfo);
                            MsgDao.getInstance().updateUserInfo(userInfo.uid, userInfo.nickName, userInfo.avatarUrl);
                            MsgSessionDao.getInstance().updateSessionUserInfo(userInfo.uid, userInfo.nickName, userInfo.avatarUrl);
                        }
                    }
                })
                .compose(RxThreadComposeUtil.<TafResponse<UserProfileRsp>>create())
                .compose(activity.<TafResponse<UserProfileRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(callback);
    }

    /**
     * Variant of loadUserProfile not bound to any activity, with the same local-store writes for
     * other users; nothing is sent until the returned Observable is subscribed.
     */
    public static Observable<TafResponse<UserProfileRsp>> fetchUserProfile(long uid) {
        UserProfileReq userProfileReq = new UserProfileReq();
        userProfileReq.setTId(UserManager.getUserIdModel());
        userProfileReq.uid = uid;
        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .userProfile(userProfileReq)
                .doOnNext(new Consumer<TafResponse<UserProfileRsp>>() {
                    @Override
                    public void accept(TafResponse<UserProfileRsp> rsp) throws Exception {
                        if(uid != UserManager.getUserId() && rsp != null && rsp.getData()!= null && rsp.getData().userInfo != null) {
                            UserInfo userInfo = rsp.getData().userInfo;
                            UserDao.getInstance().updateUserInfo(userInfo);
                            MsgDao.getInstance().updateUserInfo(userInfo.uid, userInfo.nickName, userInfo.avatarUrl);
                            MsgSessionDao.getInstance().updateSessionUserInfo(userInfo.uid, userInfo.nickName, userInfo.avatarUrl);
                        }
                    }
                })
                .compose(RxThreadComposeUtil.<TafResponse<UserProfileRsp>>create());

    }

    /**
     * Requests the profile card data for anchorId with the current session tId.
     */
    public static Observable<TafResponse<UserDataRsp>> getPersonHomePage(long anchorId) {
        UserCardReq userCardReq = new UserCardReq();
        userCardReq.setTId(UserManager.getUserIdModel());
        userCardReq.setAnchorId(anchorId);
        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .personHomePage(userCardReq)
                .compose(RxThreadComposeUtil.<TafResponse<UserDataRsp>>create());
    }

    /**
     * Asks the server to reset the user's profile-info message. Only the session tId goes on the
     * request, and callback is dropped when the activity is destroyed.
     */
    public static void resetUserInfoMsg(RxAppCompatActivity activity, long uid,
                                       final CustomObserver<TafResponse<UserInfoResetMsgRsp>> callback) {
        CommonReq commonReq = new CommonReq();
        commonReq.setTId(UserManager.getUserIdModel());
        RetrofitManager.getInstance()
                .create(UserApi.class)
                .userInfoResetMsg(commonReq)
                .compose(RxThreadComposeUtil.<TafResponse<UserInfoResetMsgRsp>>create())
                .compose(activity.<TafResponse<UserInfoResetMsgRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(callback);
    }

    /**
     * Ends the local session. It leaves any live room, signs out of UserManager, resets the guest
     * login source to "-1" and posts event 2. It then releases the gift bag manager and removes
     * every stacked activity that is not a LoginActivity. Callers start LoginActivity first, so
     * the login screen is what remains.
     */
    public static void clearLoginState() {
        LivingRoomManager.getInstance().leaveRoom();

        // Captured before UserManager.logout, so event 2 carries the id of the user who is signing
        // out.
        UserId userId = UserManager.getUserIdModel();
        UserManager.logout();
        GuestLoginManager.getInstance().setFromSource("-1");
        EventBusUtil.postEvent(2, userId);

        GiftBagManager.getInstance().release();

        ActivityStack.getInstance().removeActivities(new Predicate<Activity>() {
            @Override
            public boolean test(Activity activity) throws Exception {
                // The predicate selects the activities to remove: everything except LoginActivity
                // instances.
                return !(activity instanceof LoginActivity);
            }
        });
    }

    /**
     * Applies a login reply; a null response is ignored. Codes 0, 100 and 109 are successes: 0 is
     * an existing account, 100 a new signup and 109 a guest account made formal. Every other code
     * is tracked and shown as an error. On a success code the response body must be present.
     */
    public static void onLoginResult(Activity activity, int loginType, boolean isGuestLogin, TafResponse<UserLoginRsp> response) {
        if(response == null) {
            return;
        }
        Map<String, String> extras = new HashMap<>();
        if (response.getCode() == 0 || response.getCode() == 100 || response.getCode() == 109) {
            UserInfo userInfo = response.getData().userInfo;
            UserManager.saveUserInfo(userInfo);
            // The user info is saved first because the fast-login record below reads its fields
            // back through UserManager.toUserInfoBean.
            UserManager.setSubscribeState(loginType);
            // Guest logins are not added to the saved fast-login accounts.
            if (!isGuestLogin) {
                FastLoginUserDao.getInstance().saveLoginUser(
                        UserManager.toUserInfoBean().udbUserId.toString(),
                        UserManager.toUserInfoBean().userId,
                        UserManager.toUserInfoBean().nickName,
                        UserManager.toUserInfoBean().avatarUrl,
                        UdbLoginClient.loginType);
            }

            // Worked cases: 100 gives newUser true and isFromGuestImprove false, 109 gives both
            // true, and 0 gives both false.
            boolean newUser = response.getCode() == 100 || response.getCode() == 109;
            boolean isFromGuestImprove = response.getCode() == 109;
            if (response.getCode() == 100 || response.getCode() == 109) {
                // A new account first uploads its third-party avatar, then continues in
                // LoginSettingActivity with the returned nickname, avatar and sex plus the stored
                // birthday.
                UserClient.uploadThirdPartyFace(userInfo.avatarUrl);
                extras.put("type", "signup");
                if (activity != null) {
                        LoginSettingActivity.start(activity, userInfo.nickName, userInfo.avatarUrl, UserManager.getBirthday(),
                                                   userInfo.sex, loginType, isFromGuestImprove);
                }
                // A guest upgrade reports the formal signup and clears the stored user id and
                // session key; a plain signup marks the user as new in preferences instead.
                if (response.getCode() == 109) {
                    GuestLoginManager.getInstance().reportFormalSignupSuccess();
                    UserManager.clearUserIdAndSessionKey();
                } else {
                    PrefUtil.getInstance().setNewUser(true);
                }
            } else {
                extras.put("type", "login");

                // Existing accounts go to MainActivity unless this is a guest login.
                if (!isGuestLogin) {
                    MainActivity.launchFromLogin(activity, true);
                }
            }
            extras.put("from", LoginTypeEnum.getName(loginType));
            extras.put("guestfrom", GuestFromEnum.GUEST_LOGIN_OTHER.id);
            TrackerManager.getInstance().onEventAd(EventEnum.EVENT_SIGNUP_USERSYSTEM_SUCCESS, extras);
            // After tracking, the per-user box store is opened and all stored logs are deleted,
            // before event 1 is posted.
            DBManager.getInstance().openUserBoxStore();

            PokoLogManager.getInstance().deleteAllLogs();

            LoginSuccessExt loginSuccessExt = new LoginSuccessExt();
            loginSuccessExt.isNewUser = newUser;
            loginSuccessExt.isFromGuestImprove = isFromGuestImprove;
            EventBusUtil.postEvent(1, loginSuccessExt);

            // Only the login screens finish themselves here, followed by event 8; other callers
            // stay open.
            if (activity instanceof LoginActivity || activity instanceof UdbLoginActivity) {
                activity.finish();
                EventBusUtil.postEvent(8);
            }
        } else {
            extras.clear();
            extras.put("errorcode", String.valueOf(response.getCode()));
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_USERSYSTEM_ERROR, extras);
            // showLoginError picks the message; the tracker has already received the code.
            showLoginError(response);
            LogUtils.tag("LoginHYHandler").e("udb loginServer errorCode %s", response.getCode());
        }

    }


    /**
     * Returns {string resource id, drawable resource id} for the sign of birthday. birthday is
     * either Integer unix seconds or a String of year, month and day split on "-". With month
     * index m = month - 1, a day before constellationDayBounds[m] steps back to the previous sign,
     * and -1 wraps to capricorn. Any other type, or a malformed string, throws inside and falls
     * back to aquarius.
     */
    public static int[] getConstellationRes(Object birthday) {
        try {
            String sBirthday = "";
            if (birthday instanceof Integer) {
                sBirthday = DateTime.formatUnixSeconds((Integer) birthday);
            } else if (birthday instanceof String) {
                sBirthday = String.valueOf(birthday);
            }

            // An empty string (birthday neither Integer nor String) splits into a single element,
            // so s[1] throws and the catch returns aquarius.
            String[] s = sBirthday.split("-");
            int month = Integer.valueOf(s[1]) - 1;
            int day = Integer.valueOf(s[2]);
            // Example: a birthday ending in -03-15 gives m 2, and 15 is below 21, so m becomes 1
            // (pisces); one ending in -03-25 stays at 2 (aries).
            if (day < constellationDayBounds[month]) {
                month--;
            }
            String constellationName;
            // m is -1 only for January days before the 20th, which belong to capricorn, the last
            // entry.
            if (month >= 0) {
                constellationName = constellationNames[month];
            } else {
                constellationName = constellationNames[11];
            }

            // getIdentifier looks the name up at run time and returns 0 when no such resource
            // exists, so a missing resource yields 0 rather than an exception.
            int resID = MyApplication.getInstance().getResources().getIdentifier(String.format("constellation_%s", constellationName),
                    "string", MyApplication.getInstance().getPackageName());

            int resImageId = MyApplication.getInstance().getBaseContext().getResources().getIdentifier("con_" + constellationName,
                    "drawable", MyApplication.getInstance().getBaseContext().getPackageName());


            return new int[]{resID, resImageId};

        } catch (Exception e) {
            // Any parse or index failure falls back to the first sign, aquarius.
            e.printStackTrace();
            String constellationName = constellationNames[0];
            int resID = MyApplication.getInstance().getResources().getIdentifier(String.format("constellation_%s", constellationName),
                    "string", MyApplication.getInstance().getPackageName());
            int resImageId = MyApplication.getInstance().getBaseContext().getResources().getIdentifier("con_" + constellationName,
                    "drawable", MyApplication.getInstance().getBaseContext().getPackageName());

            return new int[]{resID, resImageId};
        }
    }


    /**
     * Loads the user's favourite games through GameClient. On code 0 with a game list it stores
     * their cover images in UserManager and posts event 6; errors are ignored.
     */
    public static void loadFavoriteGames(BaseActivity activity) {
        GameClient.loadOftenFavoriteGames(activity, new CustomObserver<TafResponse<UserFavoriteGamesRsp>>() {
            @Override
            public void handleResult(TafResponse<UserFavoriteGamesRsp> response) {
                // Code 0 alone is not enough: a null game list leaves the stored covers untouched
                // and posts nothing.
                if (response.getCode() == 0 && response.getData().userGames != null) {
                    UserManager.setGameCoverImages(response.getData().userGames);
                    EventBusUtil.postEvent(6);
                }
            }

            @Override
            public void showError(Throwable throwable) {
            }
        });
    }

    /**
     * Copies the server's privacy settings into local preferences. Each flag is true only when the
     * server value is exactly 1, so 2, 0 or any other value means false. Nothing changes on a
     * nonzero code or a missing privacy object.
     */
    public static void loadPrivacy(BaseActivity activity) {
        CommonReq commonReq = new CommonReq();
        commonReq.setTId(UserManager.getUserIdModel());
        RetrofitManager.getInstance()
                .create(UserApi.class)
                .userPrivacy(commonReq)
                .compose(RxThreadComposeUtil.<TafResponse<UserPrivacyRsp>>create())
                .compose(activity.<TafResponse<UserPrivacyRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CustomObserver<TafResponse<UserPrivacyRsp>>() {
                    @Override
                    public void handleResult(TafResponse<UserPrivacyRsp> resp) {
                        if (resp.getCode() == 0) {
                            UserPrivacy userPrivacy = resp.getData().getPrivacy();
                            if (userPrivacy != null) {
                                UserPrefUtils.setShowLocationOfPersonal(userPrivacy.showGeo == 1);
                                UserPrefUtils.setRecommendMeToFriends(userPrivacy.recom2Address == 1);
                                UserPrefUtils.setRecommendMeToStranger(userPrivacy.recom2Stranger == 1);
                                // Example: childMode 2 gives setPending(false); 0 or 1 gives
                                // setPending(true).
                                UIUtil.setPending(userPrivacy.childMode != 2);
                            }
                        }
                    }
                });
    }

    /**
     * Encodes each boolean as 1 for true and 2 for false, the values loadPrivacy reads back.
     * Stamps the send time in milliseconds and the user's id, then sends the request bound to the
     * activity.
     */
    public static void updatePrivacy(BaseActivity activity, boolean showLocation, boolean recomToFriends, boolean recomToStranger,
                                     CustomObserver<TafResponse<UserPrivacyRsp>> customObserver) {
        UpdateUserPrivacyReq req = new UpdateUserPrivacyReq();
        UserPrivacy userPrivacy = new UserPrivacy();
        userPrivacy.showGeo = showLocation ? 1 : 2;
        userPrivacy.recom2Address = recomToFriends ? 1 : 2;
        userPrivacy.recom2Stranger = recomToStranger ? 1 : 2;
        userPrivacy.lastUpdateTime = System.currentTimeMillis();
        userPrivacy.uid = UserManager.getUserId();
        req.setTId(UserManager.getUserIdModel());
        req.setPrivacy(userPrivacy);
        RetrofitManager.getInstance()
                .create(UserApi.class)
                .userUpdatePrivacy(req)
                .compose(RxThreadComposeUtil.<TafResponse<UserPrivacyRsp>>create())
                .compose(activity.<TafResponse<UserPrivacyRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(customObserver);
    }

    /**
     * Report with no context or extra data: both go as empty strings.
     */
    public static void reportContent2(BaseActivity activity, long uid, int contentType, String content, CustomObserver<TafResponse<JceStruct>> customObserver) {
        reportContentFull(activity, uid, contentType, content, "", "", customObserver);
    }

    /**
     * Report with preceding context; the extra data goes as an empty string.
     */
    public static void reportContentWithContext(Activity activity, long uid, int contentType, String content, String beforeContext, CustomObserver<TafResponse<JceStruct>> customObserver) {
        reportContentFull(activity, uid, contentType, content, beforeContext, "", customObserver);
    }

    /**
     * Sends a content report. The request is tied to the activity's destroy event only when
     * activity is a BaseActivity; for any other Activity it runs to completion regardless. The raw
     * Observable type lets the conditional compose reassign the same variable.
     */
    public static void reportContentFull(Activity activity, long uid, int contentType, String content, String beforeContext, String  reportData, CustomObserver<TafResponse<JceStruct>> customObserver) {
        ReportContentReq req = new ReportContentReq();
        req.uid = uid;
        req.setTId(UserManager.getUserIdModel());
        req.contentType = contentType;
        req.content = content;
        req.beforeContext = beforeContext;
        req.reportData = reportData;
        Observable observable = RetrofitManager.getInstance()
                .create(UserApi.class)
                .reportContent(req)
                .compose(RxThreadComposeUtil.<TafResponse<JceStruct>>create());
        if (activity instanceof BaseActivity) {
            // The binding ends the stream, with no result, when that activity is destroyed.
            observable = observable.compose(((BaseActivity) activity).<TafResponse<JceStruct>>bindUntilEvent(ActivityEvent.DESTROY));
        }
        observable.subscribe(customObserver);
    }

    /**
     * Subscribes to kick messages pushed over the web socket. Every kick is tracked, and reason
     * 4000 also shows a toast. Then, for any reason, it clears third-party login, starts
     * LoginActivity from the top activity and clears login state. The subscription is not kept, so
     * each call adds another listener and each kick is then handled once per call.
     */
    @SuppressLint("CheckResult")
    public static void listenForceLogout() {
       RxWebSocket.observe(TKickRsp.class)
                .subscribe(new Consumer<TKickRsp>() {
                    @Override
                    public void accept(TKickRsp tKickRsp) throws Exception {

                        // Tracked first, with the uid and reason that the push carries.
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_FORCE_LOGOUT, "uid", String.valueOf(tKickRsp.uid), "reason", String.valueOf(tKickRsp.reason));

                        // Only reason 4000 gets a visible message; other reasons sign out
                        // silently.
                        if (tKickRsp.reason == 4000) {
                            ToastUtil.showToast2(R.string.kick_login_out);
                        }

                        ThirdLoginUtil.getInstance().clearThirdPartyLogin();

                        Activity activity = ActivityStack.getInstance().getTopActivity();
                        // Unlike the other sign-out paths, the top activity is not finished here;
                        // clearLoginState's stack cleanup removes it if it is not a LoginActivity.
                        if (activity != null) {
                            LoginActivity.start(activity);
                        }
                        clearLoginState();
                    }
                });
    }

    /**
     * Toast for a failed login. Code 108 with a body is a ban, and the message is chosen by
     * bannedType and filled with the remaining time. Everything else, including 108 without a
     * body, shows "Login failed:" plus the code.
     */
    private static void showLoginError(final TafResponse<UserLoginRsp> rsp) {
        if (rsp.getData() != null && rsp.getCode() == 108) {
            if (rsp.getData().bannedType == 1) {
                ToastUtil.showToast3(String.format(MyApplication
                        .getInstance().getString(R.string.login_failed_by_profile), DateTime.formatDuration((long) rsp.getData().getBannedLeftTime())));
            } else if (rsp.getData().bannedType == 2) {
                ToastUtil.showToast3(String.format(MyApplication
                        .getInstance().getString(R.string.login_failed_by_comment), DateTime.formatDuration((long) rsp.getData().getBannedLeftTime())));
            } else {
                ToastUtil.showToast2("Login failed:" + rsp.getCode());
            }

        } else {
            ToastUtil.showToast2("Login failed:" + rsp.getCode());
        }
    }

    /**
     * Re-uploads a third-party avatar as the user's face in a larger size. Only Facebook graph and
     * Google user-content URLs qualify, and their size parts are rewritten. For example
     * "height=200&width=200" becomes "height=720&width=720" and "/s96-c/photo.jpg" becomes
     * "/s720-c/photo.jpg". Any other URL is ignored; a qualifying URL without the size part is
     * downloaded unchanged.
     */
    public static void uploadThirdPartyFace(final String imageUrl) {
        LogUtils.d("uploadThirdFace imageUrl %s ", imageUrl);
        String url = "";
        boolean isUrlReady = false;
        if (imageUrl.contains("graph.facebook.com")) {
            url = imageUrl.replace("height=200&width=200", "height=720&width=720");
            isUrlReady = true;
        } else if (imageUrl.contains("googleusercontent")) {
            url = imageUrl.replace("/s96-c/photo.jpg", "/s720-c/photo.jpg");
            isUrlReady = true;
        }

        if (isUrlReady) {
            // The original address, not the resized one, is passed on as srcUrl.
            final String orgUrl = imageUrl;
            GlideImageLoader.downloadImageFile(url, new Callback() {
                @Override
                public void onCallback(Object obj) {
                    // If the download yields null, uploadFaceImage returns early because it
                    // rejects a null or missing file.
                    File imageFile = (File)obj;
                    uploadFile(imageFile);
                }

                private void uploadFile(final File imageFile) {
                    // Uploads into the configured face bucket.
                    uploadFaceImage(orgUrl, imageFile, BaseConfig.uploadFaceImgBucket);
                }
            });
        }
    }


    /**
     * Fetches the banned uid list and emits it to customObserver. A parse failure or missing data
     * yields an empty list, so bad JSON shows up as an empty list rather than an error. Parsing
     * runs on the IO scheduler and no observeOn is applied here, so customObserver is not moved to
     * the main thread by this method.
     */
    @SuppressLint("CheckResult")
    public static void getBannedUids(final CustomObserver<List<Long>> customObserver) {
        // Endpoint is BaseConfig.indexGameUrl with "/banUids/v1" appended.
        String url = BaseConfig.indexGameUrl + "/banUids/v1";
        LogUtils.tag("jdoe").d("getforbiddenUids  url %s", url);
        OkHttpRequestApi.requestAsync(url).subscribeOn(Schedulers.io()).map(new Function<String, List<Long>>() {
            @Override
            public List<Long> apply(String s) throws Exception {
                JsonReader br = null;
                Reader reader = null;
                try{
                    reader = new StringReader(s);
                    br = new Gson().newJsonReader(reader);
                    // GsonUtil reads straight from the StringReader into a DataResponse whose data
                    // is a list of Long.
                    DataResponse<List<Long>> resp = GsonUtil.fromJson(reader, new TypeToken<DataResponse<List<Long>>>(){}.getType());
                    if (resp != null && resp.data != null) {
                        return resp.data;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Both readers are closed on every path, including after a parse failure.
                    if (reader != null) {
                        reader.close();
                    }

                    if (br != null) {
                        br.close();
                    }
                }

                // Reached on a parse failure or when the response or its data is null.
                return new ArrayList<>();
            }
        }).subscribe(customObserver);
    }

    /**
     * Fetches the phone record and, on success, stores its sPhone value through
     * UserManager.setLanguage; errors are only logged. The request stops when the activity is
     * destroyed.
     */
    public static void getPhone2(BaseActivity activity) {
        GetPhoneReq req = new GetPhoneReq();
        req.tId = UserManager.getUserIdModel();
        RetrofitManager.getInstance()
                .create(UserApi.class)
                .getPhone(req)
                .compose(RxThreadComposeUtil.<TafResponse<GetPhoneRsp>>create())
                .compose(activity.<TafResponse<GetPhoneRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<TafResponse<GetPhoneRsp>>() {
                    @Override
                    public void accept(TafResponse<GetPhoneRsp> resp) throws Exception {
                        if (resp.isSuccess()) {
                            UserManager.setLanguage(resp.getData().sPhone);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                    }
                });
    }

    /**
     * Games shown on uid's profile, requested with the current session tId.
     */
    public static Observable<TafResponse<GetUserProfileGamesRsp>> getUserProfileGames2(long uid) {
        GetUserProfileGamesReq req = new GetUserProfileGamesReq();
        req.tId = UserManager.getUserIdModel();
        req.uid = uid;
        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .getUserProfileGames(req)
                .compose(RxThreadComposeUtil.<TafResponse<GetUserProfileGamesRsp>>create());
    }

    /**
     * Sets the signed-in user's card type to cardType.
     */
    public static Observable<TafResponse<JceStruct>> updateUserCardType2(int cardType) {
        UpdateUserCardTypeReq req = new UpdateUserCardTypeReq();
        req.tId = UserManager.getUserIdModel();
        req.cardType = cardType;
        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .updateUserCardType(req)
                .compose(RxThreadComposeUtil.<TafResponse<JceStruct>>create());
    }

    /**
     * Relation counts for uid from FriendApi. Threads are set explicitly: the request runs on IO
     * and results arrive on the Android main thread.
     */
    public static Observable<TafResponse<GetRelationCountRsp>> getFanCount(long uid) {
        GetRelaCountReq req = new GetRelaCountReq();
        req.tId = UserManager.getUserIdModel();
        req.uid = uid;

        return RetrofitManager.getInstance()
                .create(FriendApi.class)
                .fanCount(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * New-visitor summary for the signed-in user, with the same explicit IO and main-thread
     * scheduling.
     */
    public static Observable<TafResponse<GetNewVisitorsRsp>> getNewVisitors2() {
        CommonReq req = new CommonReq();
        req.tId = UserManager.getUserIdModel();

        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .getNewVisitors(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * One page of the user's visitors, 20 per page. The signed-in uid is always the subject, and
     * lastVisitedId is sent as lastId alongside pageIndex.
     */
    public static Observable<TafResponse<GetVisitorsRsp>> getVisitors2(int pageIndex, long lastVisitedId) {
        GetVisitorsReq req = new GetVisitorsReq();
        req.tId = UserManager.getUserIdModel();
        req.pageIndex = pageIndex;
        req.pageSize = 20;
        req.uid = UserManager.getUserId();
        req.lastId = lastVisitedId;
        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .getVisitors(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same paging as getVisitors2, for the users this user has visited.
     */
    public static Observable<TafResponse<GetVisiteesRsp>> getVisitees2(int pageIndex, long lastVisiteeId) {
        GetVisiteesReq req = new GetVisiteesReq();
        req.tId = UserManager.getUserIdModel();
        req.pageIndex = pageIndex;
        req.pageSize = 20;
        req.uid = UserManager.getUserId();
        req.lastId = lastVisiteeId;
        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .getVisitees(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Child-mode operation operType, carrying the password pwd.
     */
    public static Observable<TafResponse<JceStruct>> operChildMode2(int operType, String pwd) {
        OperChildModeReq req = new OperChildModeReq();
        req.tId = UserManager.getUserIdModel();
        req.operType = operType;
        req.pwd = pwd;

        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .operChildMode(req)
                .compose(RxThreadComposeUtil.<TafResponse<JceStruct>>create());
    }

    /**
     * Admin operation on the current live room. LivingRoomManager must already hold room info; a
     * null value throws here before any request. Its getLId value is sent as both liveId and
     * roomId.
     */
    public static Observable<TafResponse<JceStruct>> operLiveRoomAdmin2(final int operType, long adminUdbId) {
        LiveRoomRsp resp = LivingRoomManager.getInstance().getRoomInfoProperty().getValue();

        final OperLiveRoomAdminReq req = new OperLiveRoomAdminReq();
        req.tId = UserManager.getUserIdModel();
        req.liveId = resp.getLId();
        req.roomId = resp.getLId();
        req.adminUdbId = adminUdbId;
        req.operType = operType;
        LogUtils.d("operLiveRoomAdmin LiveId %s", resp.getLId());

        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .operLiveRoomAdmin(req)
                .compose(RxThreadComposeUtil.<TafResponse<JceStruct>>create());
    }

    /**
     * Gift wall for uid; only uid is set on this request.
     */
    public static Observable<TafResponse<GiftWallRsp>> getGiftWall(long uid) {
        GiftWallReq req = new GiftWallReq();
        req.uid = uid;
        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .getGiftWallList(req)
                .compose(RxThreadComposeUtil.<TafResponse<GiftWallRsp>>create());
    }


    /**
     * The caller builds the whole request, including tId.
     */
    public static Observable<TafResponse<GetAccessRoomsRsp>> getAccessRooms2(GetAccessRoomsReq req) {
        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .getAccessRooms(req)
                .compose(RxThreadComposeUtil.<TafResponse<GetAccessRoomsRsp>>create());
    }

    /**
     * Subscribed rooms, sent with a page request the caller fills in.
     */
    public static Observable<TafResponse<GetSubscribeRoomsRsp>> getSubscribeRooms(CommonPageReq req) {
        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .getSubscribeRoomsList(req)
                .compose(RxThreadComposeUtil.<TafResponse<GetSubscribeRoomsRsp>>create());
    }

    /**
     * Followed users, sent with a page request the caller fills in.
     */
    public static Observable<TafResponse<GetFollowUsersRsp>> getFollowUsers(CommonPageReq req) {
        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .getFollowUsersList(req)
                .compose(RxThreadComposeUtil.<TafResponse<GetFollowUsersRsp>>create());
    }

    /**
     * Builds the page request itself, with the session tId and pageIndex.
     */
    public static Observable<TafResponse<GetSubscribeRoomsRsp>> getSubscribeRoomsPage(int pageIndex) {
        CommonPageReq req = new CommonPageReq();
        req.tId = UserManager.getUserIdModel();
        req.pageIndex = pageIndex;
        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .getSubscribeRoomsList(req)
                .compose(RxThreadComposeUtil.<TafResponse<GetSubscribeRoomsRsp>>create());
    }

    /**
     * Same as getSubscribeRoomsPage, for followed users.
     */
    public static Observable<TafResponse<GetFollowUsersRsp>> getFollowUsersPage(int pageIndex) {
        CommonPageReq req = new CommonPageReq();
        req.tId = UserManager.getUserIdModel();
        req.pageIndex = pageIndex;
        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .getFollowUsersList(req)
                .compose(RxThreadComposeUtil.<TafResponse<GetFollowUsersRsp>>create());
    }

    /**
     * Each call sends a fresh random UUID as seq.
     */
    public static Observable<TafResponse<GetUserLiveGradeRsp>> getUserLiveGrade2(long uid) {
        GetUserLiveGradeReq req = new GetUserLiveGradeReq();
        req.tId = UserManager.getUserIdModel();
        req.uid = uid;
        req.seq = UUID.randomUUID().toString();
        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .getUserLiveGrade(req)
                .compose(RxThreadComposeUtil.<TafResponse<GetUserLiveGradeRsp>>create());
    }

    /**
     * Same fresh random seq on every call as getUserLiveGrade2.
     */
    public static Observable<TafResponse<GetUserGradePrivilegeRsp>> getUserGradePrivilege2(long uid) {
        GetUserGradePrivilegeReq req = new GetUserGradePrivilegeReq();
        req.tId = UserManager.getUserIdModel();
        req.uid = uid;
        req.seq = UUID.randomUUID().toString();
        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .getUserGradePrivilege(req)
                .compose(RxThreadComposeUtil.<TafResponse<GetUserGradePrivilegeRsp>>create());
    }

    /**
     * Task list page for the given object type and id.
     */
    public static Observable<TafResponse<GetTaskListRsp>> getTaskList2(int pageIndex, int objectType, int objectId){
        GetTaskListReq req = new GetTaskListReq();
        req.tId = UserManager.getUserIdModel();
        req.pageIndex = pageIndex;
        req.objectType = objectType;
        req.objectId = objectId;
        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .getTaskList(req)
                .compose(RxThreadComposeUtil.<TafResponse<GetTaskListRsp>>create());

    }

    /**
     * Same request shape as getTaskList2, sent to the user-grade task endpoint.
     */
    public static Observable<TafResponse<GetTaskListRsp>> getUserGradeTaskList2(int pageIndex, int objectType, int objectId){
        GetTaskListReq req = new GetTaskListReq();
        req.tId = UserManager.getUserIdModel();
        req.pageIndex = pageIndex;
        req.objectType = objectType;
        req.objectId = objectId;
        return RetrofitManager.getInstance()
                .create(UserApi.class)
                .getUserGradeTaskList(req)
                .compose(RxThreadComposeUtil.<TafResponse<GetTaskListRsp>>create());
    }

}
