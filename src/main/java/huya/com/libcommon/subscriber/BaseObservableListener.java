package huya.com.libcommon.subscriber;

import io.reactivex.disposables.Disposable;

/**
 * Callbacks for an Observable request; errors arrive already turned into an integer code.
 */
public interface BaseObservableListener<T> {
    /**
     * 开始
     */
    void onStart();

    /**
     * 完成
     */
    void onComplete();

    /**
     * 订阅
     * @param d
     */
    void onSubscribe(Disposable d);

    /**
     * 出错
     * @param errorCode
     * @param errorMessage
     */
    void onError(int errorCode, String errorMessage);

    /**
     * 成功
     * @param t
     */
    void onNext(T t);
}
