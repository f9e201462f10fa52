/*
 * Shows one of three things in a profile area: a noble expiry panel, a button to pay for noble
 * status, or a login prompt. The choice depends on the user's role, a server switch for the noble
 * feature, the given noble level and the login state. Each child comes from a ViewStub and is
 * inflated the first time it is shown, then kept in a field and switched by visibility after that.
 * updateStatus makes the noble decision and then the login decision. Clicks on the inflated views
 * all go through one onClick, which opens either the pay page or the login screen.
 */
package com.dallevex.omhcg.view.nobleman;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.web.PayWebActivity;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import org.json.JSONObject;

public class ProfileNobleStatusView extends FrameLayout implements View.OnClickListener {

    /**
     * Each of these fields stays null until the matching show method inflates its ViewStub.
     */
    private AppCompatTextView payNobleView; // 开通贵族
    private AppCompatTextView loginView; // 登录
    private NobleExpiryView expiryView; // 贵族到期时间

    public ProfileNobleStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_profile_noble_status, this);
    }

    public ProfileNobleStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_profile_noble_status, this);
    }

    public ProfileNobleStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.view_profile_noble_status, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * For users whose role is not 1, showNobleStatus already calls showLogin, so the login check
     * runs twice; the second run reuses the inflated view.
     */
    public void updateStatus(int level) {
        showNobleStatus(level);
        showLogin();
    }

    private void showNobleStatus(int level) {
        // Only role 1 gets noble content; any other role goes straight to the login check.
        if (UserManager.getUserRole() == 1) {
            // When the noble feature is closed, or its setting can't be read, neither noble view
            // is touched, but the login view is still hidden.
            if (!isNobleClosed()) {
                // 有贵族等级显示到期时间，否则显示开通贵族按钮
                if (level > 0) {
                    showExpiry();
                    // The other view is hidden only if it was inflated earlier; a stub that was
                    // never inflated stays invisible on its own.
                    if (payNobleView != null) payNobleView.setVisibility(View.GONE);
                } else {
                    showPayNoble();
                    if (expiryView != null) expiryView.setVisibility(View.GONE);
                }
            }
            if (loginView != null) loginView.setVisibility(View.GONE);
        } else {
            showLogin();
        }
    }

    /**
     * The feature defaults to closed. A missing or empty setting, a setting without
     * closeUserNoble, or JSON that fails to parse all give true, so only an explicit
     * {"closeUserNoble":false} opens the noble views.
     */
    private boolean isNobleClosed() {
        String configStr = ServerGlobalSettingManager.getInstance().getSetting("live_room_setting");
        if (!StringUtil.isEmpty(configStr)) {
            try {
                JSONObject jsonObject = new JSONObject(configStr);
                if (jsonObject.has("closeUserNoble")) {
                    return jsonObject.getBoolean("closeUserNoble");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    private void showPayNoble() {
        // The lookup happens only once, because inflate replaces the stub in the hierarchy and the
        // field then holds the inflated view.
        if (payNobleView == null) {
            ViewStub vs = findViewById(R.id.tv_pay_nobleman);
            if (vs != null) {
                payNobleView = (AppCompatTextView) vs.inflate();
            }
        }

        // The gradient, the click listener and the touch feedback are applied again on every call,
        // not only right after inflation.
        UIUtil.setTextGradient(payNobleView, "#D5AC73", "#986846");
        payNobleView.setVisibility(View.VISIBLE);
        payNobleView.setOnClickListener(this);
        UIUtil.addTouchFeedback(payNobleView);
    }

    private void showExpiry() {
        if (expiryView == null) {
            ViewStub vs = findViewById(R.id.noble_expiry_date_layout);
            if (vs != null) {
                expiryView = (NobleExpiryView) vs.inflate();
            }
        }

        expiryView.setVisibility(View.VISIBLE);
        expiryView.setOnClickListener(this);
        // The panel re-reads the stored noble info on every call; the level argument only decides
        // whether this panel is shown.
        expiryView.updateNobleInfo();
        UIUtil.addTouchFeedback(expiryView);
    }

    private void showLogin() {
        // Logged-in users return early unless they are special users whose prompt was never
        // inflated. For example, a logged-in special user with a null loginView falls through and
        // sees the prompt. On the early return, the prompt is hidden only for role 1.
        if (UserManager.isLoggedIn() && (!UserManager.isSpecialUser() || loginView != null)) {
            if(loginView != null && UserManager.getUserRole() == 1) {
                loginView.setVisibility(GONE);
            }
            return;
        }
        if (loginView == null) {
            ViewStub vs = findViewById(R.id.tv_login);
            if (vs != null) {
                loginView = (AppCompatTextView) vs.inflate();
            }
        }

        loginView.setOnClickListener(this);
        UIUtil.addTouchFeedback(loginView);
        if (loginView != null) loginView.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // onClick matches views by the same ids used for their stubs, so the inflated views have
        // to carry those ids. Both noble views open the same pay page.
        switch (view.getId()) {
            case R.id.tv_pay_nobleman:
            case R.id.noble_expiry_date_layout:
                PayWebActivity.launch(getContext(), 16, 1, 3 );
                break;
            case R.id.tv_login:
                // The cast needs this view's context to be an Activity. The login tap is also
                // reported to the tracker.
                LoginActivity.start((Activity) getContext(), true, GuestImproveLoginEnum.IMPROVE_FROM_ME);
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_GUEST_USERCENTER_SIGNUPCLICK);
                break;
        }
    }
}
