/*
 * Shared helper for request monitoring. It keeps per-trace request data and call counts in two LRU
 * caches, lends NSStatData objects from a static pool, and turns a DataException's cause chain
 * into an error class and a numeric code, logging signal-layer and business-layer failures. The
 * constructor starts a background HandlerThread, whose Handler getReportHandler exposes, and
 * counts started activities. When that count reaches zero, a check on EasyTimer records a long gap
 * between its runs, and getActiveOverlap matches that gap against a request's time span.
 */
package com.dallevex.mtp.hyns.stat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.LruCache;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dallevex.data.MonitorReqData;
import com.dallevex.hysignal.core.HySignalException;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.CacheNotFoundError;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.exception.NoParserException;
import com.dallevex.mtp.data.exception.NoStrategyException;
import com.dallevex.mtp.data.exception.NoValidatorException;
import com.dallevex.mtp.data.exception.NullResponseException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.exception.PermissionException;
import com.dallevex.mtp.data.exception.TransportException;
import com.dallevex.mtp.data.exception.ValidationException;
import com.dallevex.mtp.hyns.util.EasyTimer;
import com.dallevex.mtp.hyns.util.Pools;
import com.dallevex.mtp.hyns.wup.WupError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NSStatManager {

    /**
     * Android LruCache sizes each entry as 1 by default, so at most 300 traces are kept and the
     * least recently used is evicted.
     */
    private LruCache<String, MonitorReqData> reqDataCache = new LruCache<>(300);
    /**
     * Holds the per-trace call counts for allowRequest; an evicted trace restarts at 1 on its next
     * call.
     */
    private LruCache<String, Integer> retryCountCache = new LruCache<>(300);

    private Handler reportHandler;
    private HandlerThread reportThread;

    /**
     * Counts timer runs since going to background or since the last recorded gap; the first run is
     * skipped and the second sets the baseline.
     */
    private int checkCount;
    private static final int CHECK_DELAY_MS = 5000;
    private static final int ACTIVE_WINDOW_MS = 10000;
    /**
     * activeEndTime and lastActiveTime bound the last recorded gap, with lastActiveTime as its
     * start; both begin at 0, so there is no gap until one is recorded.
     */
    private long activeEndTime;
    private long lastActiveTime;
    private int activityCount = 0;
    private final EasyTimer timer = new EasyTimer();

    private static final int MAX_REQUESTS_PER_KEY = 10;

    private static NSStatManager instance;
    private static Pools.SynchronizedPool<NSStatData> dataPool = new Pools.SynchronizedPool<>(200);
    private static final Object LOCK = new Object();

    public static NSStatManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new NSStatManager();
                }
            }
        }

        return instance;
    }

    public NSStatManager() {
        this.reportThread = new HandlerThread("hyns-report-checker");
        this.reportThread.start();
        // The thread must be started before getLooper, because the handler posts onto that looper.
        this.reportHandler = new Handler(reportThread.getLooper());

        // Only the started and stopped callbacks matter; together they keep a count-based
        // foreground/background signal.
        MTPApi.CONTEXT_API.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NotNull Activity activity) {
                // Only the change from 0 to 1 reports foreground, so a second activity starting
                // does nothing extra.
                if (activityCount == 0) {
                    onForegroundChange(true);
                }

                activityCount++;
            }

            @Override
            public void onActivityResumed(@NotNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NotNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NotNull Activity activity) {
                // Decrementing first makes the stop that takes the count from 1 to 0 the one that
                // reports background.
                activityCount--;
                if (activityCount == 0) {
                    onForegroundChange(false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NotNull Activity activity) {
            }
        });

    }

    public Handler getReportHandler() {
        return reportHandler;
    }

    public void putReqData(String traceId, MonitorReqData data) {
        reqDataCache.put(traceId, data);
    }

    public MonitorReqData getReqData(String traceId) {
        return reqDataCache.get(traceId);
    }

    /**
     * Also clears the call count, so a reused traceId gets its full allowance again.
     */
    public void removeReqData(String traceId) {
        reqDataCache.remove(traceId);
        retryCountCache.remove(traceId);
    }

    /**
     * Counts this call against the trace: calls 1 through 10 return true, later calls return
     * false, and the count keeps growing while calls are refused.
     */
    public boolean allowRequest(String traceId) {
        Integer count = retryCountCache.get(traceId);
        if (count == null) {
            count = 1;
            retryCountCache.put(traceId, count);
        } else {
            count = count + 1;
            retryCountCache.put(traceId, count);
        }

        return count <= MAX_REQUESTS_PER_KEY;
    }

    /**
     * 回到前台时停止计时；退到后台后定时检查，两次检查间隔超过10秒时记录这段时间
     */
    private void onForegroundChange(boolean fore) {
        if (fore) {
            timer.stop();
        } else {
            // Resetting the count makes each background entry skip one run and set its baseline on
            // the next.
            checkCount = 0;
            timer.schedule(CHECK_DELAY_MS, new Runnable() {
                @Override
                public void run() {
                    checkCount++;
                    if (checkCount == 1) {
                        return;
                    }
                    long now = System.currentTimeMillis();

                    // The baseline run sees a difference of 0 below, so it only stores now.
                    if (checkCount == 2) {
                        lastActiveTime = now;
                    }

                    // For example, a previous check at 20000 and this one at 35000 differ by
                    // 15000, which is over 10000, so the gap 20000..35000 is kept and counting
                    // restarts. Otherwise now becomes the new start.
                    if (now - lastActiveTime > ACTIVE_WINDOW_MS) {
                        activeEndTime = now;
                        checkCount = 0;
                    } else {
                        lastActiveTime = now;
                    }
                }
            });
        }
    }

    /**
     * Returns the gap's length only when the gap lies strictly inside (from, to). For example, the
     * gap 20000..35000 with from 10000 and to 40000 gives 15000, while from 25000 gives 0, since
     * partial overlaps are not split.
     */
    public long getActiveOverlap(long from, long to) {
        // This case covers no gap yet (both values 0) and the point two runs after a gap, when the
        // baseline step moves lastActiveTime past activeEndTime.
        if (lastActiveTime >= activeEndTime) {
            return 0;
        }

        if (lastActiveTime <= from || activeEndTime >= to) {
            return 0;
        }

        return activeEndTime - lastActiveTime;
    }

    public NSStatData obtainData() {
        NSStatData data = dataPool.acquire();
        if (data == null) {
            data = new NSStatData();
        }

        return data;
    }

    public void recycleData(NSStatData data) {
        if (data == null) {
            return;
        }

        // Resetting before release clears stale fields before the object is lent again.
        data.reset();
        dataPool.release(data);
    }

    public void setWupDataType(NSStatData data) {
        data.dataType = NSStatData.DataType.wup;
    }

    /**
     * Walks the whole cause chain and returns the deepest cause that is a VolleyError,
     * DataException or HySignalException, or the argument itself if none is. For example, a
     * DataException wrapping an IllegalStateException that wraps a TimeoutError yields the
     * TimeoutError.
     */
    public Throwable unwrapCause(DataException dataException) {
        Throwable lastCause = dataException;
        Throwable cause = dataException.getCause();
        while (cause != null) {
            if (cause instanceof VolleyError) {
                lastCause = cause;
            } else if (cause instanceof DataException) {
                lastCause = cause;
            } else if (cause instanceof HySignalException) {
                lastCause = cause;
            }

            cause = cause.getCause();
        }

        return lastCause;
    }

    /**
     * Returns 3 for one signal failure. Otherwise the class comes from the first WupError in
     * dataException's chain, and failing that it is 1 for a DataNetworkException and 2 for
     * anything else.
     */
    public int classifyError(DataException dataException, Throwable cause) {
        if (cause instanceof HySignalException) {
            HySignalException signalException = (HySignalException) cause;
            // Error type 9 with code -4, which logSignalError labels as local anti-avalanche
            // protection being triggered.
            if (signalException.getErrorType() == 9 && signalException.getErrorCode() == -4) {
                return 3;
            }
        }

        // The search starts at dataException itself rather than at cause, so it finds a WupError
        // even when unwrapCause returned something deeper.
        Throwable outer = dataException;
        while (outer != null) {
            if (outer instanceof WupError) {
                return classifyWupError((WupError) outer);
            }

            outer = outer.getCause();
        }

        return dataException instanceof DataNetworkException ? 1 : 2;
    }

    private int classifyWupError(WupError error) {
        // A negative business code classes as 2, the same as a generic failure, and any other code
        // gives 0.
        if (error.mCode < 0) {
            return 2;
        }

        return 0;
    }

    /**
     * Branches are tested in order and the first match wins, so a subclass must stay above its
     * superclass. For example, a Volley NoConnectionError is also a NetworkError and gets 603, not
     * 604.
     */
    public int toErrorCode(Throwable cause) {
        int errorCode = 999;
        // Signal and business errors pass their own codes through and are logged; every other type
        // gets a fixed code.
        if (cause instanceof HySignalException) {
            HySignalException signalException = (HySignalException)cause;
            errorCode = signalException.getErrorCode();
            logSignalError(signalException);
        } else if (cause instanceof TimeoutError) {
            errorCode = 600;
        } else if (cause instanceof ParseError) {
            errorCode = 601;
        } else if (cause instanceof AuthFailureError) {
            errorCode = 602;
        } else if (cause instanceof NoConnectionError) {
            errorCode = 603;
        } else if (cause instanceof NetworkError) {
            errorCode = 604;
        } else if (cause instanceof ServerError) {
            errorCode = 605;
        } else if (cause instanceof com.android.volley.VolleyError) {
            errorCode = 606;
        } else if (cause instanceof DataNetworkException) {
            errorCode = 700;
        } else if (cause instanceof TransportException) {
            errorCode = 701;
        } else if (cause instanceof WupError) {
            WupError wupError = (WupError) cause;
            errorCode = wupError.mCode;
            logWupError(wupError);
        } else if (cause instanceof NoParserException) {
            errorCode = 801;
        } else if (cause instanceof ParseException) {
            errorCode = 802;
        } else if (cause instanceof PermissionException) {
            errorCode = 900;
        } else if (cause instanceof NullResponseException) {
            errorCode = 901;
        } else if (cause instanceof NoValidatorException) {
            errorCode = 902;
        } else if (cause instanceof ValidationException) {
            errorCode = 903;
        } else if (cause instanceof CacheNotFoundError) {
            errorCode = 904;
        } else if (cause instanceof NoStrategyException) {
            errorCode = 905;
        }

        // The code stays 999 for null or for any type not listed.
        return errorCode;
    }


    private void logWupError(@NotNull WupError wupError) {
        MTPApi.LOG_API.e("NetService", "【业务层接口异常】：WupCode:%d, FuncName: %s", wupError.mCode, wupError.mFuncName);
    }

    /**
     * Maps known signal codes to a message, falls back to unknown, and logs the code, type and
     * message together.
     */
    private void logSignalError(HySignalException signalException) {
        int errCode = signalException.getErrorCode();
        int errorType = signalException.getErrorType();
        String errInfo = "unknown";
        switch (errCode) {
            case -5:
                errInfo = "任务通道选择错误";
                break;
            case -6:
                errInfo = "网络不可用";
                break;
            case -7:
                errInfo = "本地任务被取消";
                break;
            case -12:
                errInfo = "任务参数配置错误";
                break;
            case -13:
                errInfo = "任务在一段时间内达到cgi频率限制阈值";
                break;
            case -3:
                errInfo = "本地开始任务失败";
                break;
            case -9:
                errInfo = "任务管理器被重置";
                break;
            case -10:
                errInfo = "信令未初始化时进行请求";
                break;
            case -14:
                errInfo = "任务channel_id异常";
                break;
            case -2:
                errInfo = "本地任务重试";
                break;
            case -1:
                errInfo = "本地任务超时";
                break;
            case -4:
                errInfo = "本地防雪崩被触发";
                break;
            case -10086:
                errInfo = "socket网络状态变化";
                break;
            case -10087:
                errInfo = "socket就绪异常";
                break;
            case -10088:
                errInfo = "socket非阻塞写网络异常";
                break;
            case -10089:
                errInfo = "socket读取异常";
                break;
            case -10090:
                errInfo = "socket关闭";
                break;
            case -10091:
                errInfo = "socket接收异常";
                break;
            case -10092:
                errInfo = "socket发送异常";
                break;
            case -10093:
                errInfo = "noop服务器超时";
                break;
            case -500:
                errInfo = "长/短连接首包异常";
                break;
            case -501:
                errInfo = "长/短连接接收包超时";
                break;
            case -502:
                errInfo = "长/短连接读写网络超时";
                break;
            case -503:
                errInfo = "长/短连接任务超时";
                break;
            case -10504:
                errInfo = "解析流消息失败";
                break;
            case -10606:
                errInfo = "DNS失败";
                break;
            case -10194:
                errInfo = "HTTP头和消息体结束不完整";
                break;
            case -10195:
                errInfo = "读取HTTP响应状态码失败";
                break;
            default:
                break;
        }

        MTPApi.LOG_API.e("NetService", "【信令层通道异常】：ErrorCode:%d, ErrorType:%d, 错误信息：%s", errCode, errorType, errInfo);
    }
}
