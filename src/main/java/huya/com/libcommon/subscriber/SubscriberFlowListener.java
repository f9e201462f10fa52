/*
 * Base listener for DefaultFlowSubscriber that turns errors into a toast and asks for unbounded
 * items on subscribe; subclasses supply onNext, onStart and onComplete.
 */
package huya.com.libcommon.subscriber;

import huya.com.libcommon.R;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;

import org.reactivestreams.Subscription;

public abstract class SubscriberFlowListener<T> implements BaseFlowSubscriberListener<T> {

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Code 10305 gets the login-expired toast; any other code, say 500, is formatted into the
        // common error string, and errorMessage is not shown.
        if (errorCode != 10305) {
            ToastUtil.showShort(String.format(ResourceUtils.getString(R.string.nm_error_common_format), String.valueOf(errorCode)));
        } else {
            ToastUtil.showShort(R.string.nm_error_login_expired);
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Long.MAX_VALUE requests unbounded demand, so this subscriber never limits the Flowable.
        if (s != null)
            s.request(Long.MAX_VALUE);
    }

}
