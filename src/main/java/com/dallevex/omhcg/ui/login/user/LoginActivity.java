/*
 * Builds the login chooser in initData. It reads the improve flags from the intent, wires every
 * button to onClick, swaps buttons by region and push setting, rewrites the agreement links and
 * offers stored accounts. Clicks go to ThirdLoginUtil, with results fed back through
 * onActivityResult, or to the phone screen. Outcomes return as CommonEvents and through the
 * ThirdLoginListener callbacks registered with LoginHYHandler. guestDialog is shared by back
 * handling and failed-login handling, so only one offer shows at a time. onDestroy undoes the
 * listener registration and closes open dialogs.
 */
package com.dallevex.omhcg.ui.login.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.model.db.dao.FastLoginUserDao;
import com.dallevex.omhcg.model.db.table.FastLoginUserInfo;
import com.dallevex.omhcg.ui.login.user.config.UserConstant;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.login.user.thirdlogin.ThirdLoginUtil;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.FeedbackViewController;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The login chooser: Facebook (VK in VK regions), Google (Huawei where HMS push is used) and phone
 * number (UdbLoginActivity), plus the quick login with a stored account. Opened
 * "from improve" it lets a guest turn into a full account and can be closed. Leaving it without
 * logging in offers the guest login once more.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, ThirdLoginUtil.ThirdLoginListener {
    private static final String TAG = "LoginActivity";
    private static final String EXTRA_FROM_IMPROVE = "isFromGuestImprove";
    private static final String EXTRA_IMPROVE_FROM = "improveFrom";
    /** CommonEvent type sent when a third-party login failed. */
    private static final int EVENT_THIRD_LOGIN_FAILED = 21;

    private TextView btnFacebook;
    private TextView btnGoogle;
    private TextView btnHuawei;
    private TextView btnPhone;
    private TextView tvLoginTip;
    private View ivClose;

    /**
     * Read once in initData from the intent. It shows the close button, skips the quick login, is
     * passed on to the phone screen, and keeps the guest dialog away from both back presses and
     * failed logins.
     */
    private boolean fromGuestImprove;
    private ClickFilter clickFilter;
    private ThirdLoginUtil thirdLoginUtil;
    private FeedbackViewController feedbackViewController;
    /**
     * Set by the first back press or by a failed third-party login. While it shows, neither path
     * opens another. Once it exists and is closed, a back press leaves the screen.
     */
    private Dialog guestDialog;
    /** The quick login offered on opening; it listens for the login while it shows. */
    private FastLoginDialog fastLoginDialog;

    public static void start(Activity activity) {
        start(activity, false);
    }

    public static void start(Activity activity, boolean isFromImprove) {
        start(activity, isFromImprove, null);
    }

    /**
     * isFromImprove: a guest opens it to become a full account; from tells where (reported with
     * the improve).
     */
    public static void start(Activity activity, boolean isFromImprove, GuestImproveLoginEnum from) {
        // A null activity is ignored without any report. The source id is only added when given;
        // otherwise getStringExtra in initData returns null and GuestLoginManager's source stays
        // as it was.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(EXTRA_FROM_IMPROVE, isFromImprove);
        if (from != null) {
            intent.putExtra(EXTRA_IMPROVE_FROM, from.id);
        }
        activity.startActivity(intent);
    }

    /**
     * Opens the login screen from any context (a guest in a voice room asks to log in).
     */
    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws. launch never sets the improve extra, so
        // the screen opens as the normal chooser.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        fromGuestImprove = getIntent().getBooleanExtra(EXTRA_FROM_IMPROVE, false);
        String improveFrom = getIntent().getStringExtra(EXTRA_IMPROVE_FROM);
        // Recorded before anything else so that an improve done from this screen is attributed to
        // the given source.
        if (improveFrom != null) {
            GuestLoginManager.getInstance().setFromSource(improveFrom);
        }
        clickFilter = new ClickFilter(1000);
        thirdLoginUtil = ThirdLoginUtil.getInstance();
        feedbackViewController = new FeedbackViewController(this);
        // Registered here and removed in onDestroy, so onGuestLoginStateChanged and
        // onGuestLoginRequested reach this screen only while it exists.
        LoginHYHandler.getInstance().addThirdLoginListener(this);

        btnFacebook = (TextView) findViewById(R.id.btn_facebook);
        btnGoogle = (TextView) findViewById(R.id.btn_google);
        btnHuawei = (TextView) findViewById(R.id.btn_huawei);
        btnPhone = (TextView) findViewById(R.id.btn_phone);
        tvLoginTip = (TextView) findViewById(R.id.tv_login_tip);
        ivClose = findViewById(R.id.iv_close);

        btnFacebook.setOnClickListener(this);
        btnGoogle.setOnClickListener(this);
        btnHuawei.setOnClickListener(this);
        btnPhone.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        // The Facebook button is reused for VK. onClick checks the same flag to pick the login
        // type, so the label and the action stay in step.
        if (UIUtil.useVkLogin()) {
            btnFacebook.setText(R.string.login_with_vk);
        }
        // Where HMS push is used, the Huawei button takes the Google button's place.
        if (BaseApp.getInstance().isPushEnabled()) {
            btnHuawei.setVisibility(View.VISIBLE);
            btnGoogle.setVisibility(View.GONE);
        } else {
            btnHuawei.setVisibility(View.GONE);
            btnGoogle.setVisibility(View.VISIBLE);
        }
        ivClose.setVisibility(fromGuestImprove ? View.VISIBLE : View.GONE);

        // The four arguments wrap two parts of login_tip in anchor tags, which Html.fromHtml turns
        // into URLSpans for replaceLinkSpans to swap.
        tvLoginTip.setText(Html.fromHtml(String.format(getString(R.string.login_tip),
                "<a href=\"https://files.example/file/common/useragreement.html\">", "</a>",
                "<a href=\"https://files.example/file/common/privacypolicy.html\">", "</a>")));
        // Without a movement method the link spans would not receive taps; replaceLinkSpans keeps
        // relying on it.
        tvLoginTip.setMovementMethod(LinkMovementMethod.getInstance());
        replaceLinkSpans();

        UIUtil.addPressScaleEffect(btnFacebook);
        UIUtil.addPressScaleEffect(btnGoogle);
        UIUtil.addPressScaleEffect(btnHuawei);
        UIUtil.addPressScaleEffect(btnPhone);

        TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_SHOW);
        // Guests improving their account skip the quick login with stored accounts.
        if (!fromGuestImprove) {
            showFastLoginUsers();
        }
    }

    /**
     * The agreement links open in the app's web page instead of a browser.
     */
    private void replaceLinkSpans() {
        CharSequence text = tvLoginTip.getText();
        // If the text is not Spannable, the original URLSpans stay in place and open as ordinary
        // links.
        if (!(text instanceof Spannable)) {
            return;
        }
        Spannable spannable = (Spannable) text;
        URLSpan[] urls = spannable.getSpans(0, text.length(), URLSpan.class);
        // The copy keeps the text, but clearSpans drops every span, styling included. Each
        // URLSpan's range is then reapplied as a LinkClickSpan, with its positions read from the
        // original spannable because the copy no longer has them.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.clearSpans();
        for (URLSpan url : urls) {
            builder.setSpan(new LinkClickSpan(this, url.getURL()), spannable.getSpanStart(url),
                    spannable.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tvLoginTip.setText(builder);
    }

    /**
     * Offers the accounts that logged in on this device before, when there are any.
     */
    private void showFastLoginUsers() {
        List<FastLoginUserInfo> users;
        try {
            // A failing read of stored accounts is logged and treated like having none, so the
            // screen opens without the dialog.
            users = FastLoginUserDao.getInstance().getAllUsers();
        } catch (Exception e) {
            LogUtils.tag(TAG).e(e);
            return;
        }
        if (users == null || users.isEmpty()) {
            return;
        }
        fastLoginDialog = new FastLoginDialog(this);
        fastLoginDialog.showFastLoginUsers(this, thirdLoginUtil, users);
        fastLoginDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Close is handled before the network check, so it works offline. Every other button needs
        // the network and returns without acting when checkNetwork fails.
        int id = v.getId();
        if (id == R.id.iv_close) {
            finish();
            return;
        }
        if (!NetworkUtils.checkNetwork(this)) {
            return;
        }
        if (id == R.id.btn_facebook) {
            if (UIUtil.useVkLogin()) {
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_VK_CLICK);
                // Each third-party branch reports its click event, then hands the login type to
                // ThirdLoginUtil with this activity as the callback. Sign-in screens answer
                // through onActivityResult below.
                thirdLoginUtil.login(this, clickFilter, UserConstant.VK_LOGIN_TYPE, this);
            } else {
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_FB_CLICK);
                thirdLoginUtil.login(this, clickFilter, UserConstant.FACEBOOK_LOGIN_TYPE, this);
            }
        } else if (id == R.id.btn_google) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_GOOGLE_CLICK);
            thirdLoginUtil.login(this, clickFilter, UserConstant.GOOGLE_LOGIN_TYPE, this);
        } else if (id == R.id.btn_huawei) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_HUAWEI_CLICK);
            thirdLoginUtil.login(this, clickFilter, UserConstant.HUAWEI_LOGIN_TYPE, this);
        } else if (id == R.id.btn_phone) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_PHONE_CLICK);
            // The phone login opens its own screen and carries fromGuestImprove along.
            UdbLoginActivity.start(this, fromGuestImprove);
        }
    }

    /**
     * Leaving without logging in first offers the retention dialog (third-party or guest login);
     * a guest improving the account, or a user already logged in, just leaves.
     */
    @Override
    public void onBackPressed() {
        if (fromGuestImprove || UserManager.isLoggedIn()) {
            super.onBackPressed();
            return;
        }
        // Example: the first back press with no dialog creates one and stays. A back press while
        // it shows is ignored. After it is closed, the next back press reports EVENT_SIGNUP_QUIT
        // and leaves.
        if (guestDialog != null && guestDialog.isShowing()) {
            return;
        }
        if (guestDialog == null) {
            guestDialog = GuestLoginManager.getInstance().showGuestLoginDialog(this, thirdLoginUtil, clickFilter,
                    GuestFromEnum.GUEST_LOGIN_FROM_PHONE_APP_EXIT_POP, GuestFromEnum.GUEST_LOGIN_FROM_APP_EXIT_POP_AUTO,
                    feedbackViewController);
            return;
        }
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_QUIT);
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ThirdLoginUtil receives the results of the sign-in screens started from this activity
        // here. Without this call, those logins get no answer.
        thirdLoginUtil.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        // A login made from here (also on the phone login screen above) closes the chooser.
        if (event.type == 1 && !isActivityFinished()) {
            finish();
            return;
        }
        // A failed third-party login offers the other logins and the guest login.
        if (event.type == EVENT_THIRD_LOGIN_FAILED && !fromGuestImprove && !isActivityFinished()
                && (guestDialog == null || !guestDialog.isShowing())) {
            guestDialog = GuestLoginManager.getInstance().showGuestLoginDialog(this, thirdLoginUtil, clickFilter,
                    GuestFromEnum.GUEST_LOGIN_FROM_PHONE_THIRD_LOGIN_FAILD, GuestFromEnum.GUEST_LOGIN_FROM_THIRD_FAILD_POP_AUTO,
                    feedbackViewController);
        }
    }

    @Override
    public void onGuestLoginStateChanged(boolean isGuestLogin) {
        // Any change of the guest login state resets the failure count that onGuestLoginRequested
        // raises.
        GuestLoginManager.getInstance().resetLoginFailCount();
    }

    @Override
    public void onGuestLoginRequested() {
        // Each request adds one failure. The feedback view shows only when the manager asks for it
        // and no guest dialog covers the screen.
        GuestLoginManager.getInstance().updateLoginFailCount(1);
        if (GuestLoginManager.getInstance().shouldShowGuestPrompt() && (guestDialog == null || !guestDialog.isShowing())) {
            feedbackViewController.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no third-party login callback reaches the activity while it is
        // being torn down.
        LoginHYHandler.getInstance().removeThirdLoginListener(this);
        if (feedbackViewController != null) {
            // Hidden so the feedback view does not outlive the activity.
            feedbackViewController.hide();
        }
        // the quick login stops listening when it goes: a later login doesn't open the main screen again
        if (fastLoginDialog != null && fastLoginDialog.isShowing()) {
            fastLoginDialog.dismiss();
        }
        super.onDestroy();
    }
}
