/*
 * Adapts an RxJava Observer to a BaseObservableListener and an optional view that shows loading
 * and error states. Each callback runs its work on the main thread, posting through a main-looper
 * Handler when called from elsewhere. onSubscribe only calls start, which shows loading and calls
 * the listener's onStart; the Disposable is neither stored nor passed on, so the listener's
 * onSubscribe is never called from this class. onComplete and onError hide loading, and errors
 * become a code that selects the view's error screen and is passed to the listener.
 */
package huya.com.libcommon.subscriber;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dallevex.omhcg.base.BaseApp;

import huya.com.libcommon.R;
import huya.com.libcommon.http.api.ErrorCode;
import huya.com.libcommon.http.exception.TafException;
import huya.com.libcommon.network.NetworkManager;
import huya.com.libcommon.view.base.IBaseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 对于观察者只做两件事：
 * 1。网络错误统一提示。
 * 2。请求数据
 * 更多的操作为事件有回调处理
 * @param <T>
 */
public class DefaultObservableSubscriber<T> implements Observer<T> {
    private Handler mSubscriberHandler;
    private BaseObservableListener mObservableListener;
    private IBaseView mBaseView;
    private Context mContext;

    public DefaultObservableSubscriber(BaseObservableListener observableListener) {
        this.mObservableListener = observableListener;
        // The Handler targets the main looper, so posts land on the UI thread whatever thread
        // calls.
        this.mSubscriberHandler = new Handler(Looper.getMainLooper());
        mContext = BaseApp.getInstance();
    }

    public DefaultObservableSubscriber(BaseObservableListener observableListener, IBaseView baseView) {
        this.mObservableListener = observableListener;
        this.mSubscriberHandler = new Handler(Looper.getMainLooper());
        this.mBaseView = baseView;
        mContext = BaseApp.getInstance();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // start does its own thread switch, so this can be invoked on any thread.
        start();
    }

    @Override
    public void onNext(final T t) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mObservableListener != null) {
                mObservableListener.onNext(t);
            }
        } else {
            if (mObservableListener != null) {
                // The listener is read again inside the runnable, since it runs later on the main
                // looper.
                mSubscriberHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mObservableListener != null) {
                            mObservableListener.onNext(t);
                        }
                    }
                });
            }
        }
    }

    /**
     * Posted to the main thread when called from another thread.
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
        int resultCode = ErrorCode.fromThrowable(e);
        // A TafException carries its own result code, which replaces the one from fromThrowable;
        // for example a TafException with code 50003 leads to showError whatever fromThrowable
        // returned.
        if (e instanceof TafException) {
            TafException tafException = (TafException) e;
            resultCode = tafException.getResultCode();
        }
        if (this.mBaseView != null) {
            mBaseView.hideLoading();
            // Codes other than 50004, 50003 and 59999 end at showException, like the explicit 401,
            // 500 and 50000.
            switch (resultCode) {
                case 50004:
                    //手机无网络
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
                    //普通错误
                    mBaseView.showException("");
                    break;
            }
        }
        // Runs on the main thread after the view update, with the code after any TafException
        // override.
        if (mObservableListener != null) {
            mObservableListener.onError(resultCode, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        // 主线程
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mObservableListener != null) {
                if (this.mBaseView != null) {
                    mBaseView.hideLoading();
                }
                mObservableListener.onComplete();
            }
        } else {
            // hideLoading runs before the listener's onComplete in both branches.
            if (mObservableListener != null) {
                mSubscriberHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mBaseView != null) {
                            mBaseView.hideLoading();
                        }
                        mObservableListener.onComplete();
                    }
                });
            }
        }
    }

    /**
     * 订阅开始时调用
     */
    private final void start() {
        // Loading is shown on this branch only when the network is available; the posted branch
        // shows it without checking.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mObservableListener != null) {
                if (this.mBaseView != null) {
                    if (NetworkManager.isNetworkAvailable(mContext)) {
                        mBaseView.showLoading(BaseApp.getInstance().getString(R.string.common_loading));
                    }
                }
                mObservableListener.onStart();
            }
        } else {
            if (mObservableListener != null) {
                mSubscriberHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mBaseView != null) {
                            mBaseView.showLoading(BaseApp.getInstance().getString(R.string.common_loading));
                        }
                        mObservableListener.onStart();
                    }
                });
            }
        }
    }
}
