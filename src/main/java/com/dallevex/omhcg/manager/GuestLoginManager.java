/*
 * Decides whether a guest (device-based) login may be offered, starts it, and shows the dialogs
 * that push a guest toward a full account or offer guest login as a fallback. One shared instance
 * holds the state for the whole flow: whether guest login was already granted, the count of failed
 * formal logins, and the source ids that go into tracking events. Formal sign-in goes through
 * ThirdLoginUtil, which this manager also feeds activity results to. Guest login itself goes
 * through LoginProxy after a network check and a loading dialog. The three upgrade-prompt methods
 * share one dialog field, so only one of them can be on screen at a time.
 */
package com.dallevex.omhcg.manager;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.ui.login.udb.UdbLoginClient;
import com.dallevex.omhcg.ui.login.user.GuestFromEnum;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.config.LoginTypeEnum;
import com.dallevex.omhcg.ui.login.user.config.UserConstant;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.login.user.thirdlogin.ThirdLoginUtil;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.DeviceUtil;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.FeedbackViewController;
import com.hysdkproxy.LoginProxy;

import org.json.JSONObject;

public class GuestLoginManager {
    public static final String TAG = "GuestLoginManager";
    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static GuestLoginManager instance;
    private ThirdLoginUtil thirdLoginUtil;
    /**
     * Set to true once a guest check passes; checkGuestLogin then refuses further checks until
     * reset clears it.
     */
    private boolean guestBound;
    /**
     * Number of formal login failures in a row; shouldShowGuestPrompt reads it to choose between
     * the guest path and a plain prompt.
     */
    private int loginFailCount;
    /**
     * Source tag sent with the formal-signup success event; "-1" means no source was set.
     */
    private String fromSource="-1";
    /**
     * Id of the entry point that started guest login, written by guestLogin as the text form of
     * the GuestFromEnum id.
     */
    private String guestFromId="-1";
    /**
     * Only stored and returned here; this class never reads it itself.
     */
    private boolean loginInProgress;

    /**
     * Returns the shared instance, creating it on first use. initThirdLogin runs straight after
     * construction, so thirdLoginUtil is set before the instance is returned to a caller.
     */
    public static GuestLoginManager getInstance() {
        if (instance == null) {
            synchronized (GuestLoginManager.class) {
                instance = new GuestLoginManager();
                instance.initThirdLogin();
            }
        }
        return instance;
    }

    private void initThirdLogin() {
        thirdLoginUtil = ThirdLoginUtil.getInstance();
    }

    public boolean getLoginInProgress() {
        return loginInProgress;
    }

    public void setLoginInProgress(boolean git) {
        this.loginInProgress= git;
    }

    /**
     * Passes activity results to the third-party login helper so Facebook, Google or VK sign-in
     * can finish; nothing happens if the helper was never set.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (thirdLoginUtil != null) {
            thirdLoginUtil.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Clears the guest grant, the failure count and the signup source, and resets the shared
     * ThirdLoginUtil. guestFromId and loginInProgress are left as they are.
     */
    public void reset() {
        guestBound = false;
        loginFailCount=0;
        fromSource="-1";
        ThirdLoginUtil.getInstance().reset();
    }

    /**
     * Grants guest login at most once per reset. It returns false if a grant was already made, if
     * guest mode is off in preferences, or if there is no device id. Only the last case is
     * tracked. A pass sets guestBound, so the next call returns false.
     */
    public boolean checkGuestLogin() {
        if (guestBound) {
            return false;
        }

        if (!PrefUtil.getInstance().isGuestModeEnabled()) {
            return false;
        }

        String deviceId = DeviceUtil.getDeviceId();
        if (StringUtil.isEmpty(deviceId)) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_GUESTGUID_NULL);
            return false;
        }

        guestBound = true;
        return true;
    }

    /**
     * Same checks as checkGuestLogin, except it ignores guestBound and can pass again and again.
     * It still sets guestBound on success, so a later checkGuestLogin call returns false.
     */
    public boolean isGuestAvailable() {
        // 是否开启游客模式
        if (!PrefUtil.getInstance().isGuestModeEnabled()) {
            return false;
        }

        // 获取deviceId
        String deviceId = DeviceUtil.getDeviceId();
        if (StringUtil.isEmpty(deviceId)) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_GUESTGUID_NULL);
            return false;
        }

        guestBound = true;
        return true;
    }

    /**
     * Shared by all three upgrade-prompt methods so that only one such prompt shows at once. The
     * dismiss listener sets it back to null.
     */
    Dialog dialog = null;
    /**
     * Shows the upgrade prompt with the layout's default text and image. It returns null without
     * tracking anything if a prompt from this manager is already showing. Otherwise it returns the
     * dialog it created.
     */
    public Dialog showImproveLoginDialog(final RxAppCompatActivity activity, final ClickFilter clickFilter) {
        if (null != dialog && dialog.isShowing()) {
            return null;
        }
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_GUEST_FORMALSIGNUP_FRAMESHOW);
        dialog = new Dialog(activity, R.style.custom_dialog);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The dialog is dismissed before the switch runs. The close icon matches no
                    // case, so for that icon dismissing is the whole action.
                    dialog.dismiss();
                    switch (view.getId()) {
                        case R.id.tv_facebook:
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_GUEST_FORMALSIGNUP_FB_CLICK);
                            thirdLoginUtil.login(activity, clickFilter, UserConstant.FACEBOOK_LOGIN_TYPE, null);
                            break;
                        case R.id.tv_other:
                            // With the flag set to true, the full login screen opens on top of the
                            // current activity.
                            LoginActivity.start(activity, true);
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_GUEST_FORMALSIGNUP_OTHER_CLICK);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_guest_improve_login);

        View vLoginOther = dialog.findViewById(R.id.tv_other);
        View vLoginFacebook = dialog.findViewById(R.id.tv_facebook);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);

        ivClose.setOnClickListener(onClickListener);
        vLoginOther.setOnClickListener(onClickListener);
        vLoginFacebook.setOnClickListener(onClickListener);

        // Clearing the field here lets the next call of any prompt method pass its showing check
        // and build a new dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog = null;
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * 显示带文案的升级账号提示弹窗
     */
    public Dialog showImproveLoginDialogWithContent(final RxAppCompatActivity activity, String bg, String content, final ClickFilter clickFilter) {
        // Same flow as showImproveLoginDialog, except that a non-empty bg and content replace the
        // top image and the description text. If either is null or empty, that part of the layout
        // keeps its default.
        if (null != dialog && dialog.isShowing()) {
            return null;
        }
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_GUEST_FORMALSIGNUP_FRAMESHOW);
        dialog = new Dialog(activity, R.style.custom_dialog);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialog.dismiss();
                    switch (view.getId()) {
                        case R.id.tv_facebook:
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_GUEST_FORMALSIGNUP_FB_CLICK);
                            thirdLoginUtil.login(activity, clickFilter, UserConstant.FACEBOOK_LOGIN_TYPE, null);
                            break;
                        case R.id.tv_other:
                            LoginActivity.start(activity, true);
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_GUEST_FORMALSIGNUP_OTHER_CLICK);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_guest_improve_login);

        View vLoginOther = dialog.findViewById(R.id.tv_other);
        View vLoginFacebook = dialog.findViewById(R.id.tv_facebook);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);

        ivClose.setOnClickListener(onClickListener);
        vLoginOther.setOnClickListener(onClickListener);
        vLoginFacebook.setOnClickListener(onClickListener);

        if (!TextUtils.isEmpty(bg)) {
            // bg is passed to Glide as the image source, with bg_guest_improve_login as the
            // fallback drawable, so the top area has an image even while bg is loading.
            GlideImageLoader.loadImage((ImageView) dialog.findViewById(R.id.iv_top), bg, 16, R.drawable.bg_guest_improve_login, false, false, true, true);
        }
        if (!TextUtils.isEmpty(content)) {
            ((TextView) dialog.findViewById(R.id.tv_desc)).setText(content);
        }

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog = null;
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * 显示带文案的升级账号提示弹窗
     */
    public Dialog showImproveLoginDialogWithText(final RxAppCompatActivity activity, final ClickFilter clickFilter, int textStringRes) {
        // Passes -1 as the image resource, which fails the positive check in
        // showImproveLoginDialogFull, so the layout's own top image stays.
        return showImproveLoginDialogFull(activity, clickFilter, textStringRes, -1);
    }

    /**
     * 显示带文案的升级账号提示弹窗
     */
    public Dialog showImproveLoginDialogFull(final RxAppCompatActivity activity, final ClickFilter clickFilter, int textStringRes, int topImageRes) {

        // Same single-prompt guard and same click handling as the other prompt methods. The
        // description always comes from textStringRes, and the top image is replaced only for a
        // positive resource id.
        if (null != dialog && dialog.isShowing()) {
            return null;
        }
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_GUEST_FORMALSIGNUP_FRAMESHOW);
        dialog = new Dialog(activity, R.style.custom_dialog);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialog.dismiss();
                    switch (view.getId()) {
                        case R.id.tv_facebook:
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_GUEST_FORMALSIGNUP_FB_CLICK);
                            thirdLoginUtil.login(activity, clickFilter, UserConstant.FACEBOOK_LOGIN_TYPE, null);
                            break;
                        case R.id.tv_other:
                            LoginActivity.start(activity, true);
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_GUEST_FORMALSIGNUP_OTHER_CLICK);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_guest_improve_login);

        ((TextView) dialog.findViewById(R.id.tv_desc)).setText(BaseApp.getInstance().getText(textStringRes));
        View vLoginOther = dialog.findViewById(R.id.tv_other);
        View vLoginFacebook = dialog.findViewById(R.id.tv_facebook);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        if (topImageRes > 0) {
            ((ImageView) dialog.findViewById(R.id.iv_top)).setImageResource(topImageRes);
        }

        ivClose.setOnClickListener(onClickListener);
        vLoginOther.setOnClickListener(onClickListener);
        vLoginFacebook.setOnClickListener(onClickListener);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog = null;
            }
        });

        dialog.show();
        return dialog;
    }


    /**
     * Starts a guest login through LoginProxy. It does nothing if the activity is null or
     * finishing, or if the network check fails. The loading dialog and the start event are skipped
     * for special users, but the source id is still recorded and the login still runs.
     */
    public void guestLogin(BaseActivity activity, GuestFromEnum guestFromEnum) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!NetworkUtils.checkNetwork(activity)) {
            return;
        }
        if (!UserManager.isSpecialUser()) {
            LoadingDialog.show(activity);
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_GUEST_QUESTUDBSTART);
        }
        // setGuestFromId also sets UdbLoginClient.loginType to 100 before the proxy call, so the
        // login that follows sees that value.
        GuestLoginManager.getInstance().setGuestFromId(String.valueOf(guestFromEnum.id));
        LoginProxy.getInstance().loginGuest();
    }


    /**
     * Builds and shows the dialog offered when a user quits sign-up. It has Google and Facebook/VK
     * buttons and a guest link. The close icon and the back key can fall back to guest login when
     * guestFromEnumForBackKey is non-null and the country is supported. This method uses a local
     * dialog, not the shared field, so the one-at-a-time guard does not apply here.
     */
    public Dialog showGuestLoginDialog(final BaseActivity activity, final ThirdLoginUtil thirdLoginUtil,
                                       final ClickFilter clickFilter, final GuestFromEnum guestFromEnumForClickGuestLogin,
                                       final GuestFromEnum guestFromEnumForBackKey, final FeedbackViewController feedbackViewController) {
        final Dialog dialog = new Dialog(activity, R.style.custom_dialog);
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    switch (view.getId()) {
                        case R.id.iv_google:
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_QUIT_GGLOGIN);
                            thirdLoginUtil.login(activity, clickFilter, UserConstant.GOOGLE_LOGIN_TYPE, null);
                            break;
                        case R.id.iv_facebook:
                            // The Facebook image view also serves as the VK button. Its tag, "VK"
                            // or "FB", decides which provider to call and which event to track.
                            if (view.getTag() != null && view.getTag().equals("VK")) {
                                thirdLoginUtil.login(activity, clickFilter, UserConstant.VK_LOGIN_TYPE, null);
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_QUIT_VKLOGIN);
                            } else {
                                thirdLoginUtil.login(activity, clickFilter, UserConstant.FACEBOOK_LOGIN_TYPE, null);
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_QUIT_FBLOGIN);
                            }
                            break;
                        case R.id.tv_guest_login:
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_QUIT_GUEST);
                            dialog.dismiss();
                            GuestLoginManager.getInstance().guestLogin(activity, guestFromEnumForClickGuestLogin);
                            break;
                        case R.id.iv_close:
                            dialog.dismiss();
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_QUIT_CLOSE);
                            // Closing starts guest login only if a back-key source was given and
                            // the country is allowed. Otherwise the feedback view opens, so
                            // feedbackViewController must be non-null whenever that condition can
                            // fail.
                            if (guestFromEnumForBackKey != null && isGuestCountrySupported()) {
                                GuestLoginManager.getInstance().guestLogin(activity, guestFromEnumForBackKey);
                            } else {
                                feedbackViewController.show();
                            }
                            break;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface di, int keyCode, KeyEvent event) {
                // Back consumes the key and starts guest login under the same condition as the
                // close icon. Without a guest source or a supported country it returns false, so
                // the dialog's default back handling applies.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (guestFromEnumForBackKey != null && isGuestCountrySupported()) {
                        di.dismiss();
                        GuestLoginManager.this.guestLogin(activity, guestFromEnumForBackKey);
                        return true;
                    }
                }
                return false;
            }
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog window is fixed at 293 by 399 dp, converted to pixels for the current screen
        // density.
        int height = ScreenUtil.dp2px(399);
        int width = ScreenUtil.dp2px(293);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_guest_login, null);
        ImageView iv_google = (ImageView) dialogView.findViewById(R.id.iv_google);
        ImageView iv_facebook = (ImageView) dialogView.findViewById(R.id.iv_facebook);
        TextView tvGuest = (TextView) dialogView.findViewById(R.id.tv_guest_login);
        ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);

        UIUtil.applyPressedEffect(iv_google);

        UIUtil.applyPressedEffect(iv_facebook);

        iv_close.setOnClickListener(onClickListener);
        iv_google.setOnClickListener(onClickListener);
        iv_facebook.setOnClickListener(onClickListener);
        tvGuest.setOnClickListener(onClickListener);

        // Sets the provider that the shared button starts with. The login-type branch below can
        // override it.
        if (UIUtil.isVkRegion()) {
            iv_facebook.setImageResource(R.drawable.vk_login_btn_bg);
            iv_facebook.setTag("VK");
        } else {
            iv_facebook.setTag("FB");
        }
        dialog.setContentView(dialogView);
        if (dialog.getWindow() != null)
            dialog.getWindow().setLayout(width, height);

        // Hides the provider the user last signed in with. After Google, Google is hidden. After
        // VK, the shared button turns back into Facebook. After Facebook, the shared button
        // becomes VK in VK regions and is hidden elsewhere. Any other type shows both buttons. The
        // image and the tag are changed together, so the click handler matches what is drawn.
        if (!dialog.isShowing()) {
            if (ThirdLoginUtil.getInstance().getLoginType() == LoginTypeEnum.GOOGLE.getType()) {
                dialog.findViewById(R.id.iv_google).setVisibility(View.GONE);
                dialog.findViewById(R.id.iv_facebook).setVisibility(View.VISIBLE);
            } else if (ThirdLoginUtil.getInstance().getLoginType() == LoginTypeEnum.VK.getType()) {
                ((ImageView) dialog.findViewById(R.id.iv_facebook)).setImageResource(R.drawable.fb_login_btn_bg);
                dialog.findViewById(R.id.iv_facebook).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.iv_google).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.iv_facebook).setTag("FB");
            } else if (ThirdLoginUtil.getInstance().getLoginType() == LoginTypeEnum.FACEBOOK.getType()) {
                if (UIUtil.isVkRegion()) {
                    ((ImageView) dialog.findViewById(R.id.iv_facebook)).setImageResource(R.drawable.vk_login_btn_bg);
                    dialog.findViewById(R.id.iv_facebook).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.iv_google).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.iv_facebook).setTag("VK");
                } else {
                    dialog.findViewById(R.id.iv_facebook).setVisibility(View.GONE);
                    dialog.findViewById(R.id.iv_google).setVisibility(View.VISIBLE);
                }
            } else {
                dialog.findViewById(R.id.iv_facebook).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.iv_google).setVisibility(View.VISIBLE);
            }

            if(!dialog.isShowing()) {
                dialog.show();
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_QUIT_SHOW);
            }
        }

        return dialog;
    }

    /**
     * 当前地域是否支持游客信息
     */
    public boolean isGuestCountrySupported() {
        // Reads the server setting "guest_country" as JSON and checks whether its "country" string
        // contains the current country code. A missing setting, bad JSON or a missing key (the
        // exception is caught) all give false.
        String settings = ServerGlobalSettingManager.getInstance().getSetting("guest_country");
        if (!StringUtil.isEmpty(settings)) {
            try {
                JSONObject json = new JSONObject(settings);
                String countryStr = json.getString("country");
                // This is a substring match, not a list lookup: for a country value of "US,BR" and
                // a code of "BR", contains returns true.
                if (!StringUtil.isEmpty(countryStr) && countryStr.contains(LanguageUtil.getCountryCode())) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public void resetLoginFailCount() {
        loginFailCount = 0;
    }

    /**
     * The argument only selects the branch: any positive value adds exactly one to the field, and
     * zero or a negative value resets it. For example, calling with 5 and then with 3 leaves the
     * count at 2.
     */
    public void updateLoginFailCount(int loginFailCount) {
        if (loginFailCount > 0) {
            ++this.loginFailCount;
        } else {
            this.loginFailCount = 0;
        }
    }

    /**
     * With two or more failures and guest mode available, it posts event 21 on the event bus and
     * returns false. That path also sets guestBound through isGuestAvailable. Otherwise it returns
     * true for one or more failures, and false when the count is zero.
     */
    public boolean shouldShowGuestPrompt() {
        if (loginFailCount >= 2 && isGuestAvailable()) {
            EventBusUtil.post(21);
            return false;
        }
        return loginFailCount > 0;
    }

    public void reportFormalSignupSuccess(){
        // Reports the current source and then sets it back to "-1", so a later success with no new
        // setFromSource call is reported as "-1".
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_FORMALSIGNUP_SUCCESS,"from",fromSource);
        fromSource="-1";
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public void setGuestFromId(String guestFromId) {
        UdbLoginClient.loginType = 100;
        this.guestFromId = guestFromId;
    }

    public String getFromSource() {
        return fromSource;
    }

    public String getGuestFromId() {
        return guestFromId;
    }
}
