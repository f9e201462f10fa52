/*
 * Observer for server calls that return data: code 0 with data goes to the subclass's onData,
 * while code 0 without data or a null response goes to onEmpty, which does nothing unless
 * overridden. Any other code toasts the mapped error message.
 */
package com.dallevex.omhcg.ui.common;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.util.ServerErrorCodeHandler;
import com.dallevex.omhcg.util.ToastUtil;

/**
 * 处理Taf数据。有数据时{@link TafDataObserver#onData(Object)}, 数据为null，{@link TafDataObserver#onEmpty()}
 */
public abstract class TafDataObserver<D> extends CustomObserver<TafResponse<D>> {
    @Override
    public void handleResult(TafResponse<D> tafResponse) {
        if (tafResponse != null) {
            LogUtils.i("code: " + tafResponse.getCode());
            if (tafResponse.getCode() == 0) {
                if (tafResponse.getData() != null) {
                    onData(tafResponse.getData());
                } else {
                    LogUtils.w("data null");
                    onEmpty();
                }
            } else {
                showErrorCode(tafResponse.getCode());
            }
        } else {
            LogUtils.w("tafResponse null");
            onEmpty();
        }
    }

    public abstract void onData(D data);

    public void onEmpty() {
    }

    public void showErrorCode(int code) {
        // Unlike JceDataObserver, the message is passed to showToast3 even when it is empty.
        ToastUtil.showToast3(ServerErrorCodeHandler.getErrorMessage(code));
    }

}
