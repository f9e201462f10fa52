/*
 * Base for a third-party login flow. login stores the caller's listener and a weak reference to
 * the activity, then hands control to the subclass's startLogin. The subclass reports back through
 * notifySuccess or notifyError, and each of these delivers once and then drops the listener, so
 * any later report is ignored. cancel forwards to onCancel, and release drops both references.
 */
package com.dallevex.omhcg.ui.login.user.thirdlogin.base;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.ui.login.user.thirdlogin.bean.ThirdLoginResult;

import java.lang.ref.WeakReference;

public abstract class BaseThirdLogin {
    /**
     * Held weakly so this object does not keep the activity alive; getActivity returns null before
     * login, after release, or once the activity has been collected.
     */
    private WeakReference<FragmentActivity> activityRef;
    protected OnLoginListener listener;

    public abstract void logout();

    protected abstract void startLogin();
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public void cancel() {
        onCancel();
    }

    protected abstract void onCancel();

    public FragmentActivity getActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }

    protected void notifySuccess(ThirdLoginResult result) {
        if (listener != null) {
            listener.onSuccess(result);
            listener = null;
        }
    }

    protected void notifyError(Throwable throwable) {
        if (listener != null) {
            LogUtils.e("doError()");
            listener.onError(throwable);
            listener = null;
        }
    }

    /**
     * 触发第三方登陆
     */
    public void login(FragmentActivity activity, OnLoginListener listener) {
        LogUtils.i((Object) "BaseThirdLogin-login");
        // Both references are set before startLogin because startLogin may read them or report a
        // result at once.
        this.listener = listener;
        this.activityRef = new WeakReference<>(activity);
        startLogin();
    }

    public void release() {
        listener = null;
        if (activityRef != null) {
            activityRef.clear();
        }
    }


    public interface OnLoginListener {
        void onSuccess(ThirdLoginResult tokenData);

        void onError(Throwable throwable);
    }
}
