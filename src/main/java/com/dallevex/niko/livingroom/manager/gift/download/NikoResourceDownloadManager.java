/*
 * Downloads a batch of gift effect resources on a priority thread pool. Each file is written to a
 * temporary file, checked against its md5 when one is given, and renamed to its local path. The
 * listener registered for that URL is then called. init must be called first. executeList builds
 * the pool and OkHttp client on demand and submits one NikoDownloadCancellableTask per entry.
 * Later calls add entries with rising priority values. Failures resubmit the same task, whose own
 * counter caps network attempts at three. When completedCount reaches the size of dataList, or on
 * release, the pool, client, lists and counters are torn down, and the next executeList rebuilds
 * them.
 */
package com.dallevex.niko.livingroom.manager.gift.download;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.FP;
import com.duowan.ark.util.IOUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.bean.GiftEffectResourceMd5List;
import com.dallevex.niko.livingroom.manager.gift.GiftResourceUtil;
import com.dallevex.niko.livingroom.manager.gift.download.threadpool.CancellableTask;
import com.dallevex.niko.livingroom.manager.gift.download.threadpool.PriorityFutureTask;
import com.dallevex.niko.livingroom.manager.gift.download.threadpool.PriorityThreadPoolExecutor;
import com.dallevex.omhcg.util.MD5Util;

import huya.com.libcommon.utils.SSLSocketFactoryCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

public class NikoResourceDownloadManager {

    private final int maxRetries = 3;
    private final String tag = "NikoResourceDownloadManager";
    /**
     * Set by init and cleared by release. While it is false, executeList tears the pool down, and
     * submitTask and the rejection handler drop work.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * IDLE until the first pool is built, RUNNING while a pool exists, RELEASED after teardown. A
     * later executeList moves RELEASED back to RUNNING.
     */
    private final AtomicInteger state = new AtomicInteger(STATE_IDLE);
    private static final int STATE_IDLE = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_RELEASED = 2;

    /**
     * Every future returned by submit since the last clear, so cancelFutures can abort both queued
     * and running downloads.
     */
    private final List<Future<Void>> futures;
    /**
     * Every entry of the current batch. Its size is the count completedCount must reach before the
     * pool is released.
     */
    private final List<GiftEffectResourceMd5List.Data> dataList;
    /**
     * Entries whose task is on a worker right now: added in beforeExecute, removed in
     * afterExecute. Worker threads change it, hence copy-on-write.
     */
    private final List<GiftEffectResourceMd5List.Data> downloadingList;
    /**
     * Keyed by resource filename. Entries stay until removeListener or clearListeners, so a later
     * download of the same URL notifies again.
     */
    private final Map<String, OnDownloadCompleteListener> listeners;
    /**
     * Incremented once per verified and renamed file. Reset to zero when the batch is cancelled or
     * the pool released.
     */
    private final AtomicInteger completedCount = new AtomicInteger();
    private ThreadPoolExecutor threadPool;
    private OkHttpClient httpClient;
    /**
     * Assigned only when still unset, and nothing here resets it, so the logged duration counts
     * from the first executeList.
     */
    private long startTime;
    /**
     * Priority value for the next submissions: zero for a fresh batch, and one higher on each call
     * that adds to an unfinished batch.
     */
    private int retryRound;
    private int threadCount;

    public static NikoResourceDownloadManager getInstance() {
        // The holder class is initialised on first access, which creates the single instance
        // lazily and once.
        return Holder.INSTANCE;
    }

    private NikoResourceDownloadManager() {
        dataList = new ArrayList<>();
        downloadingList = new CopyOnWriteArrayList<>();
        listeners = new ConcurrentHashMap<>();
        futures = new CopyOnWriteArrayList<>();
    }

    public void init() {
        LogUtils.tag(tag).i("init");
        if (!initialized.get()) {
            initialized.getAndSet(true);
        }
    }

    /**
     * Does nothing unless initialized, so a second release returns without touching the pool.
     */
    public synchronized void release() {
        LogUtils.tag(tag).i("release");
        if (initialized.get()) {
            initialized.getAndSet(false);
            releaseThreadPool();
        }
    }

    public boolean isReady() {
        return initialized.get() && state.get() == STATE_RUNNING;
    }

    /**
     * Only executeList calls this, under the manager lock, so no submit can run between setting
     * RUNNING and building the pool.
     */
    private void initThreadPool() {
        LogUtils.i((Object) "initThreadPool!");
        if (state.get() == STATE_RUNNING) {
            return;
        }
        state.getAndSet(STATE_RUNNING);

        threadCount = calcThreadCount();
        LogUtils.i((Object) ("init thread count:" + threadCount));
        // The core and maximum sizes are equal, so the pool keeps a fixed number of workers and
        // extra tasks wait in its queue.
        threadPool = new PriorityThreadPoolExecutor(threadCount, threadCount, 30, TimeUnit.SECONDS) {
            @Override
            protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
                // Makes submit return the task's own PriorityFutureTask, whose cancel also aborts
                // the HTTP call and which carries the priority set on the task.
                if (callable instanceof CancellableTask) {
                    return ((CancellableTask) callable).getFuture();
                }
                return super.newTaskFor(callable);
            }

            //Performs the given action immediately before a given thread executes a given Runnable.
            @Override
            protected void beforeExecute(Thread thread, Runnable runnable) {
                if (runnable instanceof PriorityFutureTask) {
                    PriorityFutureTask future = (PriorityFutureTask) runnable;
                    if (future.getCallable() instanceof NikoDownloadCancellableTask) {
                        NikoDownloadCancellableTask task = (NikoDownloadCancellableTask) future.getCallable();
                        // Marks the entry as running so executeList will not start a second
                        // download of it.
                        downloadingList.add(task.getDownloadInfo().data);
                        LogUtils.i((Object) ("TestFuck downloading size:" + downloadingList.size()));
                    }
                }
            }

            //If the task ends with an exception, throwable is non-null. Otherwise, throwable is null.
            @Override
            protected void afterExecute(Runnable runnable, Throwable throwable) {
                if (runnable instanceof PriorityFutureTask) {
                    PriorityFutureTask future = (PriorityFutureTask) runnable;
                    if (future.getCallable() instanceof NikoDownloadCancellableTask) {
                        NikoDownloadCancellableTask task = (NikoDownloadCancellableTask) future.getCallable();
                        // Removed before any resubmit, so the entry counts as not running again.
                        downloadingList.remove(task.getDownloadInfo().data);
                        if (throwable != null) {
                            LogUtils.e(task.getDownloadInfo().toString());
                            LogUtils.e(throwable);
                            // Resubmitting the same object keeps its retry counter, so repeated
                            // failures still end at the give-up limit.
                            submitTask(task);
                        } else if (new File(task.getDownloadInfo().savePath).exists()) {
                            // The task hands its failures to its listener and returns normally,
                            // so only an attempt that saved its file is a completed download.
                            LogUtils.i((Object) ("TestFuck downloading size:" + downloadingList.size()));
                            notifyComplete(task.getDownloadInfo().data);
                        }
                    }
                }
            }
        };
        threadPool.setThreadFactory(createThreadFactory());
        threadPool.setRejectedExecutionHandler(new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
                LogUtils.e("Task " + runnable.toString() + " rejected from " + threadPoolExecutor.toString());
                // After release or without init a rejected task is dropped; otherwise the same
                // task is submitted again.
                if (!checkInitialized() || state.get() != STATE_RUNNING) {
                    return;
                }
                if (runnable instanceof PriorityFutureTask) {
                    PriorityFutureTask future = (PriorityFutureTask) runnable;
                    if (future.getCallable() instanceof NikoDownloadCancellableTask) {
                        submitTask((NikoDownloadCancellableTask) future.getCallable());
                    }
                }
            }
        });
        initHttpClient();
    }

    private void releaseThreadPool() {
        LogUtils.i((Object) "releaseThreadPool!");
        if (state.get() == STATE_RELEASED) {
            return;
        }
        // State changes first, so submitTask and the rejection handler stop resubmitting while
        // futures are cancelled and the pool shuts down.
        state.getAndSet(STATE_RELEASED);
        cancelFutures();
        if (httpClient != null) {
            // Stops OkHttp's dispatcher threads, drops pooled connections and closes any cache;
            // the next initThreadPool builds a new client.
            httpClient.dispatcher().executorService().shutdown();
            httpClient.connectionPool().evictAll();
            try {
                if (httpClient.cache() != null) {
                    httpClient.cache().close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        httpClient = null;
        if (threadPool != null && !threadPool.isShutdown()) {
            // shutdownNow interrupts running workers and discards queued tasks.
            threadPool.shutdownNow();
        }
        retryRound = 0;
        completedCount.set(0);
        dataList.clear();
        downloadingList.clear();
        futures.clear();
    }

    private void initHttpClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        try {
            // platform default trust manager, so server certificates are verified
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // Only the first trust manager is taken, cast to the X509TrustManager type that
            // OkHttp's sslSocketFactory needs.
            final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            SSLSocketFactoryCompat sslSocketFactoryCompat = new SSLSocketFactoryCompat(trustManager);
            clientBuilder.sslSocketFactory(sslSocketFactoryCompat, trustManager);
        } catch (Exception e) {
            // A setup failure is rethrown unchecked and propagates out of initThreadPool and
            // executeList.
            throw new RuntimeException(e);
        }

        httpClient = clientBuilder.build();

        // These limits govern calls queued through OkHttp's dispatcher.
        httpClient.dispatcher().setMaxRequests(128);
        httpClient.dispatcher().setMaxRequestsPerHost(10);
    }

    public synchronized void executeList(List<GiftEffectResourceMd5List.Data> list, boolean isCancelBefore) {
        if (FP.empty(list)) {
            LogUtils.i((Object) "list is empty!");
            return;
        }
        // Without init, any leftover pool and client are torn down and the list is ignored.
        if (!checkInitialized()) {
            releaseThreadPool();
            return;
        }
        initThreadPool();
        LogUtils.i((Object) ("execute list size:" + list.size() + " ,isCancelBefore:" + isCancelBefore));
        if (startTime <= 0) {
            startTime = System.currentTimeMillis();
        }
        // Discards the current batch entirely, so the fresh-batch branch below takes the new list.
        if (isCancelBefore) {
            cancelFutures();
            dataList.clear();
            downloadingList.clear();
            if (threadPool.getQueue() != null) {
                threadPool.getQueue().clear();
            }
            completedCount.getAndSet(0);
            retryRound = 0;
        }


        // dataList is empty on the first call, after isCancelBefore, and after a finished batch
        // released the pool; every entry then starts at priority 0.
        if (dataList.isEmpty()) {
            dataList.addAll(list);
            retryRound = 0;
            downloadingList.clear();
            futures.clear();
            for (GiftEffectResourceMd5List.Data data : dataList) {
                NikoDownloadCancellableTask task = new NikoDownloadCancellableTask(httpClient, createDownloadInfo(data), new Request.Builder());
                task.setPriority(retryRound);
                submitTask(task);
            }
        } else {
            // Example: the first call that adds to an unfinished batch submits at priority 1 and
            // the next at 2. New entries join dataList once, raising the completion target.
            retryRound++;
            for (GiftEffectResourceMd5List.Data data : list) {
                if (!dataList.contains(data)) {
                    dataList.add(data);
                }
            }

            BlockingQueue<Runnable> queue = threadPool.getQueue();

            for (GiftEffectResourceMd5List.Data data : list) {

                // Entries running on a worker are skipped. Others, including ones already waiting
                // in the queue, get a fresh task.
                if (!downloadingList.contains(data)) {
                    NikoDownloadCancellableTask task = new NikoDownloadCancellableTask(httpClient, createDownloadInfo(data), new Request.Builder());
                    task.setPriority(retryRound);
                    queue.remove(task.getFuture());
                    submitTask(task);
                }
            }
        }


    }

    private void notifyComplete(GiftEffectResourceMd5List.Data data) {
        // Looks up the listener by the entry's filename and passes it the local path.
        OnDownloadCompleteListener tmp = listeners.get(data.filename);
        if (tmp != null) {
            tmp.onComplete(GiftResourceUtil.getLocalPath(data.filename));
        }
    }

    /**
     * Registers the listener before the existence check, so the mapping stays even when the
     * callback fires at once. A known batch entry is reused so its md5 is checked. Otherwise an
     * entry with only filename set is queued.
     */
    public synchronized void requestResource(@NonNull String url, OnDownloadCompleteListener listener) {
        listeners.put(url, listener);
        if (GiftResourceUtil.isResourceExists(url)) {
            listener.onComplete(GiftResourceUtil.getLocalPath(url));
            return;
        }
        GiftEffectResourceMd5List.Data targetData = null;
        if (!dataList.isEmpty()) {
            for (GiftEffectResourceMd5List.Data data : dataList) {
                if (data.filename.equals(url)) {
                    targetData = data;
                    break;
                }
            }
        }
        if (targetData != null) {
            executeList(Collections.singletonList(targetData), false);
        } else {
            targetData = new GiftEffectResourceMd5List.Data();
            targetData.filename = url;
            executeList(Collections.singletonList(targetData), false);
        }
    }

    /**
     * An empty or null url leaves the map unchanged.
     */
    public void removeListener(String url) {
        if (!TextUtils.isEmpty(url)) {
            listeners.remove(url);
        }
    }

    public void clearListeners() {
        listeners.clear();
    }

    /**
     * The save path comes from GiftResourceUtil.getLocalPath, the same path notifyComplete reports
     * and afterExecute checks.
     */
    private DownloadInfo createDownloadInfo(GiftEffectResourceMd5List.Data data) {
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.savePath = GiftResourceUtil.getLocalPath(data.filename);
        downloadInfo.data = data;
        return downloadInfo;
    }


    /**
     * Attaches a fresh listener on each submission. Without init or outside RUNNING it submits
     * nothing, which ends retry loops after release.
     */
    private void submitTask(final NikoDownloadCancellableTask task) {
        if (!checkInitialized() || state.get() != STATE_RUNNING) {
            return;
        }
        task.setListener(new NikoDownloadCancellableTask.Listener() {
            @Override
            public void onSuccess(ResponseBody response) throws Throwable {
                // Writing goes to a ".temp" sibling, so the real path only appears after
                // verification and rename.
                File tmpFile = new File(task.getDownloadInfo().savePath + ".temp");
                if (tmpFile.exists()) {
                    tmpFile.delete();
                }
                tmpFile.createNewFile();
                // Calls GiftResourceUtil.deleteResource for this filename before new bytes are
                // written.
                GiftResourceUtil.deleteResource(task.getDownloadInfo().data.filename);
                InputStream in = null;
                NikoOutputStream nikoOutputStream = null;

                try {
                    in = response.byteStream();
                    long contentLength = response.contentLength();
                    nikoOutputStream = new NikoResourceOkioOutputStream(tmpFile);
                    nikoOutputStream.writeStream(in);
                    // Closed before hashing, so every byte is written before the file's md5 is
                    // taken.
                    nikoOutputStream.close();
                    if (!TextUtils.isEmpty(task.getDownloadInfo().data.md5)) {
                        String fileMd5 = MD5Util.md5File(tmpFile);
                        // Compared ignoring case with the expected value passed through
                        // GiftResourceUtil.padWithZeros. A mismatch throws into the catch below
                        // and retries.
                        if (!fileMd5.toUpperCase().equals(GiftResourceUtil.padWithZeros(task.getDownloadInfo().data.md5).toUpperCase())) {
                            throw new RuntimeException("Different md5!"
                                    + "\nData.md5:" + task.getDownloadInfo().data.md5
                                    + "\nfile md5:" + fileMd5
                                    + "\ndownloadInfo:" + task.getDownloadInfo().toString()
                            );
                        }
                    }
                    // afterExecute treats the existence of this renamed file as the sign that the
                    // download completed.
                    tmpFile.renameTo(new File(task.getDownloadInfo().savePath));
                    // Size in megabytes: a contentLength of 5242880 gives 5120 after the integer
                    // division and 5.0 after the second. An unknown length of -1 gives 0.0.
                    LogUtils.i("url=%s path=%s size=%s download success!", task.getDownloadInfo().data.filename, task.getDownloadInfo().savePath, contentLength / 1024 / 1024.0 + "m");
                    // Holds the manager lock so the count and the size check agree with
                    // executeList changes to dataList. Example: with 5 entries, the fifth success
                    // makes completedCount 5 and releases the pool.
                    synchronized (NikoResourceDownloadManager.this) {
                        NikoResourceDownloadManager.this.completedCount.getAndIncrement();
                        boolean isDone = NikoResourceDownloadManager.this.dataList.size() == NikoResourceDownloadManager.this.completedCount.get();

                        LogUtils.i((Object) ("mDataList.size():" + NikoResourceDownloadManager.this.dataList.size() + " , mTaskCount.get():" + NikoResourceDownloadManager.this.completedCount.get()));

                        LogUtils.i((Object) ("thread pool is done? " + (isDone) + " ,taskCount:" + NikoResourceDownloadManager.this.threadPool.getTaskCount() + ", completeTaskCount:" + NikoResourceDownloadManager.this.threadPool.getCompletedTaskCount()));
                        LogUtils.i((Object) ("thread pool active count:" + NikoResourceDownloadManager.this.threadPool.getActiveCount()));

                        if (isDone) {
                            LogUtils.i((Object) ("time:" + (System.currentTimeMillis() - startTime) / 1000f / 60f));
                            releaseThreadPool();
                        }
                    }
                } catch (Exception e) {
                    KLog.error(tag, task.getDownloadInfo().toString());
                    KLog.error(tag, e);
                    // The same task goes back to the pool, so its retry counter keeps running.
                    submitTask(task);
                } finally {
                    IOUtils.closeSilent(in);
                    IOUtils.closeSilent(nikoOutputStream);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                KLog.error(tag, task.getDownloadInfo().toString());
                KLog.error(tag, t.getMessage());
                submitTask(task);
            }

            @Override
            public void onGiveUp() {
                // Nothing is resubmitted here, so this entry never adds to completedCount.
                KLog.warn(tag, task.getDownloadInfo().toString());
                KLog.warn(tag, "This task retry limited! Give up download!");
            }
        });

        Future<Void> future = threadPool.submit(task);
        futures.add(future);
    }

    private void cancelFutures() {
        if (futures.isEmpty()) {
            return;
        }
        for (Future<Void> future : futures) {
            boolean isCanceled = future.isCancelled();
            if (!isCanceled) {
                // Cancelling a PriorityFutureTask from getFuture also cancels the task's HTTP
                // call.
                future.cancel(true);
            }
        }
        futures.clear();
    }

    private int calcThreadCount() {
        // Example: 4 processors give 4 * 2 + 1 = 9 workers.
        int count = Runtime.getRuntime().availableProcessors() * 2 + 1;
        return count < 3 ? 3 : count;
    }

    private boolean checkInitialized() {
        if (!initialized.get()) {
            KLog.error(tag, tag + " Uninitialized!");
            return false;
        }
        return true;
    }

    private ThreadFactory createThreadFactory() {
        return new ThreadFactory() {
            final String name = "NikoResourceDownloadFactory";
            final AtomicInteger threadCounter = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                // Threads are named NikoResourceDownloadFactory-thread-1, -2 and so on, counted
                // per factory.
                Thread t = new Thread(r, name + "-thread-" + threadCounter.getAndIncrement());

                if (t.isDaemon()) {
                    // Forced to non-daemon and normal priority 5, whatever the creating thread
                    // had.
                    t.setDaemon(false);
                }

                if (t.getPriority() != 5) {
                    t.setPriority(5);
                }
                return t;
            }
        };
    }


    public interface OnDownloadCompleteListener {
        void onComplete(String filePath);
    }

    private static final class Holder {
        private static final NikoResourceDownloadManager INSTANCE = new NikoResourceDownloadManager();
    }
}
