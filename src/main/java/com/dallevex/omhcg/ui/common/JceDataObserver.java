/*
 * Observer for server calls whose reply carries only a status code: code 0 calls the subclass's
 * onSuccess, and any other code is mapped to a message and toasted. A null response is only
 * logged, and a transport error shows a generic network toast after the base handling.
 */
package com.dallevex.omhcg.ui.common;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.util.ServerErrorCodeHandler;
import com.dallevex.omhcg.util.ToastUtil;

public abstract class JceDataObserver extends CustomObserver<TafResponse<JceStruct>> {

    @Override
    public void handleResult(TafResponse<JceStruct> tafResponse) {
        if (tafResponse != null) {
            LogUtils.w(tafResponse.getCode());
            if (tafResponse.getCode() == 0) {
                onSuccess();
            } else {
                showErrorCode(tafResponse.getCode());
            }
        } else {
            LogUtils.w("tafResponse null");
        }
    }

    public void showErrorCode(int code) {
        String message = ServerErrorCodeHandler.getErrorMessage(code);
        // Codes with no mapped message show nothing.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        ToastUtil.showToast(R.string.network_error);
    }

    public abstract void onSuccess();
}
