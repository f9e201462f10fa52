/*
 * Performs VK login for the third-party login base class. If the VK app is installed, startLogin
 * hands off to it through the SDK; if not, it shows VKAuthDialog on the main thread. The app path
 * depends on the host forwarding its activity result to onActivityResult, which passes it on to
 * the SDK callback. On success, both paths request the current user's profile with users.get and
 * report a ThirdLoginResult (id, token and secret, plus name and avatar when the profile loads)
 * through notifySuccess. Failures go to notifyError as a ThirdLoginException. Outcomes are also
 * recorded as EVENT_SIGNUP_VK_USERAUTH tracker events.
 */
package com.dallevex.omhcg.ui.login.user.thirdlogin;

import android.content.Intent;

import com.apkfuns.logutils.LogUtils;
import com.facebook.login.LoginManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.model.retrofit.exception.ThirdLoginException;
import com.dallevex.omhcg.ui.login.user.config.LoginTypeEnum;
import com.dallevex.omhcg.ui.login.user.thirdlogin.base.BaseThirdLogin;
import com.dallevex.omhcg.ui.login.user.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.ThirdAppPkgName;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.vk.api.sdk.VK;
import com.vk.api.sdk.VKApiCallback;
import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;
import com.vk.api.sdk.auth.VKScope;
import com.vk.api.sdk.exceptions.VKApiException;
import com.vk.api.sdk.exceptions.VKApiExecutionException;
import com.vk.api.sdk.requests.VKRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VkLoginMgr extends BaseThirdLogin {

    /**
     * Cleared and refilled with only OFFLINE on each login through the app.
     */
    private List<VKScope> scopes = new ArrayList<>();
    /**
     * Nothing happens here; cancellations show up as null data in onActivityResult or as a null
     * map from the dialog.
     */
    @Override
    protected void onCancel() {
    }

    /**
     * Used by startLogin to check whether the VK app is installed.
     */
    private String pkgName = ThirdAppPkgName.vk.pkgName;

    @Override
    public void logout() {
        if (VK.isLoggedIn()) {
            VK.logout();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If there is no activity, nothing is reported.
        final BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) return;
        try {
            // A null result intent is treated as a cancel: it reports an error and sends a
            // "cancel" event.
            if (data == null) {
                notifyError(new ThirdLoginException(String.format(activity.getString(R.string.toast_login_failed), LoginTypeEnum.VK)));
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_VK_USERAUTH, "res", "cancel");
                return;
            }
            // The SDK reads the result and calls either onLogin or onLoginFailed below.
            VK.onActivityResult(requestCode, resultCode, data, new VKAuthCallback() {
                @Override
                public void onLogin(final VKAccessToken vkAccessToken) {
                    if (vkAccessToken == null) {
                        notifyError(new ThirdLoginException(String.format(activity.getString(R.string.toast_login_failed), LoginTypeEnum.VK)));
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_VK_USERAUTH, "res", "errorcode:getVKAccessToken is NUll");
                        return;
                    }
                    final ThirdLoginResult result = new ThirdLoginResult();
                    // The numeric user id is turned into a string, matching the string userId that
                    // the dialog path puts in its map.
                    result.id = String.valueOf(vkAccessToken.getUserId());
                    result.token = vkAccessToken.getAccessToken();
                    result.secret = vkAccessToken.getSecret();
                    // Success is reported only after the profile request answers; if that request
                    // fails, vkUser is null and the result is sent without a name or avatar.
                    loadCurrentUser(new Callback<VKUser>() {
                        @Override
                        public void onCallback(VKUser vkUser) {
                            if (vkUser != null) {
                                result.username = vkUser.fullName;
                                result.avatorUrl = vkUser.photoUrl;
                            }
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_VK_USERAUTH, "res", "success");
                            notifySuccess(result);
                        }
                    });
                }

                @Override
                public void onLoginFailed(int errorCode) {
                    LogUtils.d("vkLogin %s", errorCode);
                    notifyError(new ThirdLoginException(String.format(activity.getString(R.string.toast_login_failed), LoginTypeEnum.VK)));
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_VK_USERAUTH, "res", "errorcode:" + errorCode);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            notifyError(new ThirdLoginException(String.format(activity.getString(R.string.toast_login_failed), LoginTypeEnum.VK)));
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_VK_USERAUTH, "res", "cancel");
        }
    }

    /**
     * Passes the first user in the users.get list to the callback, or null when the API call
     * fails.
     */
    private void loadCurrentUser(final Callback<VKUser> callback) {
        try {
            VK.execute(new VKUsersRequest(), new VKApiCallback<List<VKUser>>() {
                @Override
                public void success(List<VKUser> success) {
                    if (success != null && success.size() > 0 && callback != null) {
                        callback.onCallback(success.get(0));
                    }
                }

                @Override
                public void fail(VKApiExecutionException exception) {
                    exception.printStackTrace();
                    callback.onCallback(null);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void startLogin() {
        final BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) return;
        // Logs out any Facebook SDK session before starting VK login.
        if (LoginManager.getInstance() != null) {
            LoginManager.getInstance().logOut();
        }
        // If the VK app is installed, the result returns through onActivityResult; if not, the
        // WebView dialog is used.
        if (UIUtil.isPackageInstalled(activity, pkgName)) {
            scopes.clear();
            scopes.add(VKScope.OFFLINE);
            VK.login(activity, scopes);
        } else {
            // The dialog and its WebView are built and shown on the Android main thread.
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    VKAuthDialog vkAuthDialog = new VKAuthDialog(activity);
                    vkAuthDialog.setCallback(new Callback<Map<String, String>>() {
                        @Override
                        public void onCallback(final Map<String, String> map) {
                            // A null map means the user cancelled, the server returned an error,
                            // the user pressed back, or a redirect came back with no token.
                            if (map == null) {
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_VK_USERAUTH, "res", "cancel");
                                notifyError(new ThirdLoginException(String.format(activity.getString(R.string.toast_login_failed), LoginTypeEnum.VK)));
                                return;
                            }
                            loadCurrentUser(new Callback<VKUser>() {
                                @Override
                                public void onCallback(VKUser vkUser) {
                                    // The keys read here are the ones VKAuthDialog.handleUrl puts
                                    // in its map.
                                    ThirdLoginResult result = new ThirdLoginResult();
                                    result.id = map.get("userId");
                                    result.token = map.get("access_token");
                                    result.secret = map.get("secret");
                                    if (vkUser != null) {
                                        result.username = vkUser.fullName;
                                        result.avatorUrl = vkUser.photoUrl;
                                    }
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_VK_USERAUTH, "res", "success");
                                    notifySuccess(result);
                                }
                            });
                        }
                    });
                    vkAuthDialog.show();
                }
            });
        }
    }

    /**
     * Holds the profile fields that fromJson reads from one entry of the users.get response.
     */
    class VKUser {
        public int id;
        public String firstName;
        public String lastName;
        public String photoUrl;
        public String fullName;

        public VKUser fromJson(JSONObject obj) {
            id = obj.optInt("id");
            firstName = obj.optString("first_name", "");
            lastName = obj.optString("last_name", "");
            String urlLarge = obj.optString("photo_big", null);
            // photo_big is used when present; if it is absent, photo is used, and if both are
            // absent the value is an empty string.
            photoUrl = urlLarge == null ? obj.optString("photo", "") : urlLarge;
            // For example, first "A" and last "B" give "A B"; a missing last name gives "A " with
            // a trailing space.
            fullName = String.format("%s %s", firstName, lastName);
            return this;
        }
    }

    class VKUsersRequest extends VKRequest<List<VKUser>> {
        public VKUsersRequest() {
            super("users.get");
            // Asks for the photo fields that fromJson reads, along with sex and verified, and for
            // names in the nom case.
            addParam("fields", "photo_big,photo,sex,verified");
            addParam("name_case", "nom");
        }

        /**
         * Calls the given method with no added parameters.
         */
        public VKUsersRequest(String method) {
            super(method);
        }

        @Override
        public List<VKUser> parse(JSONObject response) throws Exception {
            return parseUsers(response);
        }

        public List<VKUser> parseUsers(JSONObject response) throws VKApiException {
            try {
                // Expects a top-level "response" array; if it is missing or malformed, a
                // JSONException is thrown and the method returns null.
                JSONArray jArray = response.getJSONArray("response");
                LogUtils.d("VKUser %s", jArray.toString());
                List<VKUser> ls = new ArrayList<VKUser>(jArray.length());
                for (int i = 0; i < jArray.length(); i++) {
                    ls.add(new VKUser().fromJson(jArray.getJSONObject(i)));
                }
                return ls;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
