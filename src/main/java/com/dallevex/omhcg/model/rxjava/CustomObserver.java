/*
 * Base RxJava observer that sends each emitted item to the subclass's handleResult and turns every
 * error into a toast. onNext and onError are final, so subclasses can only supply handleResult and
 * may override showError. The error toast depends first on network state, then on the exception
 * type, then on the message text.
 */
package com.dallevex.omhcg.model.rxjava;

import android.text.TextUtils;

import com.dallevex.omhcg.MyApplication;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.model.retrofit.exception.ServerException;
import com.dallevex.omhcg.model.retrofit.exception.UdbLoginException;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.ToastUtil;

public abstract class CustomObserver<T> extends BaseObserver<T> {

    /**
     * Final so subclasses cannot skip the single handleResult path for items.
     */
    @Override
    public final void onNext(T t) {
        handleResult(t);
    }

    /**
     * Final so every error goes through showError, which subclasses may override.
     */
    @Override
    public final void onError(Throwable e) {
        showError(e);
    }

    public abstract void handleResult(T t);

    public void showError(Throwable e) {
        if (null == e) {
            return;
        }
        try {
            // Connectivity is checked before the exception is inspected, so with no network the
            // generic network-error toast wins whatever the exception says.
            if (!NetworkUtils.isNetworkAvailable(MyApplication.getInstance().getApplicationContext())) {
                ToastUtil.showToast2(R.string.net_error);
            } else if (e instanceof UdbLoginException) {
                UdbLoginException uLoginEx = (UdbLoginException) e;
                // A login exception whose code equals UserClient.loginRequestType is dropped with
                // no toast and no stack trace.
                if (uLoginEx.getExceptionCode() == UserClient.loginRequestType) {
                    return;
                } else {
                    ToastUtil.showRedToast(e.getMessage());
                }
            } else {
                String errorMessage;
                if (e instanceof ServerException) {
                    ServerException se = (ServerException) e;
                    errorMessage = se.getMessage();
                } else {
                    errorMessage = e.getMessage();
                }

                // Empty messages or connection, host and timeout text all map to the generic
                // network-error string; for example "Unable to resolve host x" shows net_error
                // rather than the raw text.
                if (TextUtils.isEmpty(errorMessage)
                        || errorMessage.contains("Failed to connect to")
                        || errorMessage.contains("Unable to resolve host")
                        || errorMessage.contains("Hostname")
                        || errorMessage.contains("time out")) {
                    ToastUtil.showToast2(R.string.net_error);
                } else {
                    ToastUtil.showToast3(errorMessage);
                }
                e.printStackTrace();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
