/*
 * A dialog that lists saved quick-login accounts, one inflated row each, with the avatar, nickname
 * and a login-type icon. Tapping the avatar or nickname starts a credential login for that account
 * through UserManager and LoginProxy. The remove button deletes the account from the database and
 * from the shared list, then either rebuilds the rows or dismisses the dialog when none are left.
 * The dialog is subscribed to EventBus from show until onStop, and a type-1 CommonEvent in that
 * window opens the main screen and finishes the host activity.
 */
package com.dallevex.omhcg.ui.login.user;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.model.db.dao.FastLoginUserDao;
import com.dallevex.omhcg.model.db.table.FastLoginUserInfo;
import com.dallevex.omhcg.ui.login.user.config.UserConstant;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.login.user.thirdlogin.ThirdLoginUtil;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.hysdkproxy.LoginProxy;

import huya.com.libcommon.http.udb.util.UdbUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FastLoginDialog extends Dialog {

    private static final String TAG = "FastLoginDialog";

    private LinearLayout container;
    private TextView closeTextView;
    private Activity activity;
    private ClickFilter clickFilter;

    public FastLoginDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.fast_login_dialog_layout);
        container = findViewById(R.id.container);
        closeTextView = findViewById(R.id.closeTextView);
        // A null window background removes the dialog's default frame, so only the layout's own
        // drawing shows.
        getWindow().setBackgroundDrawable(null);
        setCanceledOnTouchOutside(false);
        clickFilter = new ClickFilter();
        closeTextView.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        TrackerManager.getInstance().onEvent(EventEnum.CLICK_FAST_LOGIN_CLOSE);
        dismiss();
    }

    /**
     * Clears and rebuilds every row. The fastUsers list is kept by the remove listeners and later
     * changed in place by removeAccount.
     */
    public void showFastLoginUsers(LoginActivity loginActivity, ThirdLoginUtil thirdLoginUtil, List<FastLoginUserInfo> fastUsers) {
        container.removeAllViews();
        for (int i = 0; i < fastUsers.size(); i++) {
            final FastLoginUserInfo user = fastUsers.get(i);
            LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.fast_login_item, container, false);
            ImageView avatarImageView = (ImageView) layout.findViewById(R.id.avatarImageView);
            ImageView iconImageView = (ImageView) layout.findViewById(R.id.iconImageView);
            TextView nickTextView = (TextView) layout.findViewById(R.id.nickTextView);
            ImageView closeImageView = (ImageView) layout.findViewById(R.id.closeImageView);
            GlideImageLoader.loadImageWithPlaceholder(avatarImageView, user.avatarUrl, R.drawable.user_profile_default);
            nickTextView.setText(user.nickName);
            View.OnClickListener listener = (v) -> loginWithFastAccount(user, loginActivity, v);
            avatarImageView.setOnClickListener(listener);
            nickTextView.setOnClickListener(listener);
            // The row index stored as a tag is how removal finds the account. It stays valid
            // because the rows are rebuilt after each removal.
            closeImageView.setTag(i);
            closeImageView.setOnClickListener((v) -> onRemoveButtonClick(loginActivity, thirdLoginUtil, fastUsers, v));
            // An unmatched login type leaves 0 here, and setImageResource(0) shows no icon.
            int iconRes = 0;
            if (user.loginType == UserConstant.GOOGLE_LOGIN_TYPE) {
                iconRes = R.drawable.fast_login_google;
            } else if (user.loginType == UserConstant.FACEBOOK_LOGIN_TYPE) {
                iconRes = R.drawable.fast_login_facebook;
            } else if (user.loginType == UserConstant.HUAWEI_LOGIN_TYPE) {
                iconRes = R.drawable.fast_login_huawei;
            } else if (user.loginType == UserConstant.PHONE_LOGIN_TYPE) {
                iconRes = R.drawable.fast_login_phone;
            }
            iconImageView.setImageResource(iconRes);
            container.addView(layout);
        }
    }

    /**
     * Stores the saved account's identity in UserManager, then asks LoginProxy to log in with
     * credentials. It does not wait for the result; success is handled through the EventBus event
     * below. A udbId that is not a valid long makes Long.parseLong throw before anything past the
     * loading dialog runs.
     */
    private static void loginWithFastAccount(FastLoginUserInfo user, LoginActivity loginActivity, View view) {
        TrackerManager.getInstance().onEvent(EventEnum.CLICK_FAST_LOGIN, "login_type", user.loginType + "");
        // The cache is cleared before the new account's token and ids are written, so the writes
        // that follow are not erased by it.
        UserManager.clearAllCache();
        LoadingDialog.show(loginActivity);
        long udbId = Long.parseLong(user.udbId);
        String bizToken = LoginProxy.getInstance().getToken(udbId).getToken();
        UserManager.setCookies("1.0");

        UserManager.setBizToken(bizToken);
        UserManager.setUdbUserId(udbId);
        UserManager.setUserId(user.uid);
        UserManager.clearKeyCache();
        UserManager.setLanguage(user.phoneNum);

        UdbUtil.updateUserId(udbId, bizToken);
        String hyCred = UserManager.getLoginChannel();
        LogUtils.d("fastLogin hyCred %s", hyCred);
        LoginProxy.getInstance().credLogin(udbId, "", hyCred, false, LoginKey.KEY_AUTIO_LOGIN.name());
    }

    private void onRemoveButtonClick(LoginActivity loginActivity, ThirdLoginUtil thirdLoginUtil, List<FastLoginUserInfo> fastUsers, View v) {
        // The tag set in showFastLoginUsers is the row's current position in fastUsers.
        int pos = (int) v.getTag();
        removeAccount(loginActivity, thirdLoginUtil, pos, fastUsers);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        // Only type 1 is acted on; other event types are ignored.
        if (event.type == 1) { // login success
            TrackerManager.getInstance().onEvent(EventEnum.FAST_LOGIN_SUCCESS, "login_type", UserManager.getUserRole() + "");
            MainActivity.launchFromLogin(activity, true);
            dismiss();
            activity.finish();
        }
    }

    private void removeAccount(LoginActivity loginActivity, ThirdLoginUtil thirdLoginUtil, int pos, List<FastLoginUserInfo> fastUsers) {
        // The database row and the in-memory entry are both removed, so the list and the stored
        // accounts stay in step.
        FastLoginUserInfo user = fastUsers.get(pos);
        FastLoginUserDao.getInstance().deleteUser(user);
        fastUsers.remove(pos);
        TrackerManager.getInstance().onEvent(EventEnum.REMOVE_FAST_LOGIN_ACCOUNT, "login_type", user.loginType + "");
        if (fastUsers.isEmpty()) {
            dismiss();
        } else {
            showFastLoginUsers(loginActivity, thirdLoginUtil, fastUsers);
        }
    }

    @Override
    public void show() {
        super.show();
        // Registration is tied to showing; onStop unregisters, so events only arrive while the
        // dialog is up.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
