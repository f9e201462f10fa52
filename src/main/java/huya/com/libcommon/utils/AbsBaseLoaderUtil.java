/*
 * Runs doInBackground on one worker thread shared by every subclass, then delivers the result to
 * onPostExecute on the main thread through postResult and a main-looper Handler. Both hooks
 * default to doing nothing.
 */
package huya.com.libcommon.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步任务基类，在单线程池中执行doInBackground，结果回调到UI线程。
 *
 * @param <T> 结果类型
 */
public abstract class AbsBaseLoaderUtil<T> {

    protected static final Handler sHandler = new Handler(
            Looper.getMainLooper());

    /**
     * These are static, so one executor serves every subclass: tasks run one at a time in
     * submission order, and a slow doInBackground delays all later tasks from any loader.
     */
    protected static final ExecutorService sDbEngine = Executors
            .newSingleThreadExecutor();

    /**
     * 异步执行后，在UI主线程回调返回结果。
     *
     * @param result value of doInBackground
     */
    protected void onPostExecute(T result) {
    }

    /**
     * 在线程池中执行这里的代码，请不要执行大量计算，可以执行网络操作和逻辑计算。注意不要在这里操作UI。
     *
     * @return 返回的结果，执行完后会被发送到UI线程。
     */
    protected T doInBackground() {
        return null;
    }

    /**
     * 下达在线程池中执行任务，等待doInBackground返回结果后，解析并通知回UI线程回调onPostExecute。
     */
    public final void execute() {

        sDbEngine.execute(new Runnable() {
            @Override
            public void run() {
                // The lowered priority stays on the shared worker thread for later tasks. An
                // exception from doInBackground is printed and dropped, and onPostExecute is not
                // called for that task.
                try {
                    // 这里设为后台普通级别的线程。
                    android.os.Process
                            .setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

                    // 执行事务操作。
                    final T result = doInBackground();
                    // 异步回来后，到UI线程中调用onPostExecute。
                    postResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    protected void postResult(final T result) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                onPostExecute(result);
            }
        });
    }

}
