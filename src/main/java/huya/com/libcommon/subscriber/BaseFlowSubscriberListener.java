package huya.com.libcommon.subscriber;

import org.reactivestreams.Subscription;

/**
 * Callbacks for a Flowable request; errors arrive already turned into an integer code.
 */
public interface BaseFlowSubscriberListener<T> {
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
     * @param s
     */
    void onSubscribe(Subscription s);
}
