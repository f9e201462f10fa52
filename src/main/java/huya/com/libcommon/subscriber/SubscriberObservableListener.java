/*
 * Base listener usable with DefaultObservableSubscriber that turns errors into a toast and leaves
 * onSubscribe empty; subclasses supply onNext, onStart and onComplete.
 */
package huya.com.libcommon.subscriber;

import huya.com.libcommon.R;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

public abstract class SubscriberObservableListener<T> implements BaseObservableListener<T> {
    @Override
    public void onError(int errorCode, String errorMessage) {
        // Code 10305 shows the login-expired toast; any other code is formatted into the common
        // error message.
        if (errorCode != 10305) {
            ToastUtil.showShort(String.format(ResourceUtils.getString(R.string.nm_error_common_format), String.valueOf(errorCode)));
        } else {
            ToastUtil.showShort(R.string.nm_error_login_expired);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
