/*
 * Adapts a Flowable subscriber to a SubscriberFlowListener and, when given one, to a view that
 * shows loading and error states. Each callback checks the current thread and, off the main
 * thread, posts its work to a main-looper Handler, so the listener and view are used on the main
 * thread. onSubscribe stores the subscription, passes it to the listener so it can request items,
 * and then runs onStart to show loading; onComplete and onError hide it again. Errors are reduced
 * to a numeric code that picks the view's error screen and is passed to the listener.
 */
package huya.com.libcommon.subscriber;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dallevex.omhcg.base.BaseApp;

import huya.com.libcommon.R;
import huya.com.libcommon.http.api.ErrorCode;
import huya.com.libcommon.network.NetworkManager;
import huya.com.libcommon.view.base.IBaseView;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import org.reactivestreams.Subscription;

/**
 * 对于观察者只做两件事：
 * 1。网络错误统一提示。
 * 2。请求数据
 * 更多的操作为事件有回调处理
 * @param <T>
 */
public class DefaultFlowSubscriber<T> implements FlowableSubscriber<T> {
    private Subscription active;
    private Handler mSubscriberHandler;
    private SubscriberFlowListener mSubscriberOnNextListener;
    private IBaseView mBaseView;
    private Context mContext;

    @Override
    public void onSubscribe(Subscription s) {
        // validate accepts the subscription only when none is held yet; a second one is cancelled
        // and reported instead of replacing the first.
        if (EndConsumerHelper.validate(this.active, s, getClass())) {
            this.active = s;
            // The listener is what requests items from the subscription, so nothing flows unless
            // its onSubscribe calls request; onStart runs after it.
            mSubscriberOnNextListener.onSubscribe(s);
            onStart();
        }
    }

    /**
     * Must follow onSubscribe, since active is null before then; the field becomes CANCELLED
     * first, so a later onSubscribe is rejected by validate.
     */
    protected final void cancel() {
        Subscription a = active;
        active = SubscriptionHelper.CANCELLED;
        a.cancel();
    }

    public DefaultFlowSubscriber(SubscriberFlowListener subscriberOnNextListener) {
        this.mSubscriberOnNextListener = subscriberOnNextListener;
        // Posts through this Handler land on the main looper; the context is the application
        // instance.
        this.mSubscriberHandler = new Handler(Looper.getMainLooper());
        mContext = BaseApp.getInstance();
    }

    public DefaultFlowSubscriber(SubscriberFlowListener subscriberOnNextListener, IBaseView baseView) {
        this.mSubscriberOnNextListener = subscriberOnNextListener;
        this.mSubscriberHandler = new Handler(Looper.getMainLooper());
        this.mBaseView = baseView;
        mContext = BaseApp.getInstance();
    }

    public void onStart() {
        // On the main thread loading is shown only if the network is available, while the posted
        // branch shows it without that check; with no listener neither loading nor onStart
        // happens.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mSubscriberOnNextListener != null) {
                if (this.mBaseView != null) {
                    if (NetworkManager.isNetworkAvailable(mContext)) {
                        mBaseView.showLoading(BaseApp.getInstance().getString(R.string.common_loading));
                    }
                }
                mSubscriberOnNextListener.onStart();
            }
        } else {
            if (mSubscriberOnNextListener != null) {
                mSubscriberHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mBaseView != null) {
                            mBaseView.showLoading(BaseApp.getInstance().getString(R.string.common_loading));
                        }
                        mSubscriberOnNextListener.onStart();
                    }
                });
            }
        }
    }

    @Override
    public void onComplete() {
        // 主线程
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mSubscriberOnNextListener != null) {
                if (this.mBaseView != null) {
                    // hideLoading comes before the listener's onComplete in both branches.
                    mBaseView.hideLoading();
                }
                mSubscriberOnNextListener.onComplete();
            }
        } else {
            if (mSubscriberOnNextListener != null) {
                mSubscriberHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mBaseView != null) {
                            mBaseView.hideLoading();
                        }
                        mSubscriberOnNextListener.onComplete();
                    }
                });
            }
        }
    }

    /**
     * Like the other callbacks this runs on the main thread, posting there when invoked elsewhere.
     */
    @Override
    public void onError(final Throwable e) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mSubscriberHandler.post(new Runnable() {
                @Override
                public void run() {
                    onError(e);
                }
            });
            return;
        }
        // fromThrowable reduces the error to one result code used for both the view switch and the
        // listener.
        int resultCode = ErrorCode.fromThrowable(e);
        if (this.mBaseView != null) {
            mBaseView.hideLoading();
            // Only 50004 shows the network error and only 50003 and 59999 reach showError; 401,
            // 500, 50000 and any other code, say 404, end at showException.
            switch (resultCode) {
                case 50004:
                    mBaseView.showNetError();
                    break;
                case 401:
                case 500:
                case 50000:
                    mBaseView.showException("");
                    break;
                case 50003:
                case 59999:
                    mBaseView.showError("");
                    break;
                default:
                    mBaseView.showException("");
                    break;
            }
        }
        // The listener hears of the error even when no view was given, getting the same code and
        // the throwable's message, which may be null.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onError(resultCode, e.getMessage());
        }
    }

    @Override
    public void onNext(final T t) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onNext(t);
            }
        } else {
            if (mSubscriberOnNextListener != null) {
                // Runnables posted from one thread run in posting order on the main looper, so
                // items keep their order; the listener is checked again when each runnable runs.
                mSubscriberHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mSubscriberOnNextListener != null) {
                            mSubscriberOnNextListener.onNext(t);
                        }
                    }
                });
            }
        }
    }
}
