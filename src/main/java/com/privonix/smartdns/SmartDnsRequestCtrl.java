/*
 * Schedules the work for each lookup. dispatchRequests posts requests to the worker thread at
 * once. scheduleTasks and scheduleWithTimeout park delayed tasks in pendingTasks, keyed by host
 * and then by server IP or the timeout key, and a timer polls every second to post the tasks whose
 * delay has passed. apiStatus holds one claim flag per rid, which request threads take before a
 * system-lookup fallback; a second timer drops entries older than five minutes. Each map is
 * guarded by synchronizing on the map itself.
 */
package com.privonix.smartdns;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

//主要用于控制httpdns的调度

public class SmartDnsRequestCtrl {
    public static final String TIMEOUT_TASK_KEY = "timeoutTask";
    /**
     * TYPE_LOCAL tasks resend the HTTP request to a queued server; TYPE_HTTP marks the per-host
     * timeout task that runs the system lookup directly.
     */
    public static final int TYPE_LOCAL = 1;
    public static final int TYPE_HTTP = 2;

    SmartDnsImpl impl;

    Timer pollTimer;
    TimerTask pollTask;
    HashMap<String, HashMap<String, ReqTask>> pendingTasks;
    int counter = 0;

    Timer cleanupTimer;
    TimerTask cleanupTask;

    /**
     * Per-rid claim flag for the system-lookup fallback; createdAt decides when cleanupStatus
     * removes it.
     */
    public class GetAPITaskStatus {
        public long createdAt;
        AtomicBoolean assigned;
        int rid;

        public GetAPITaskStatus(int id) {
            createdAt = System.currentTimeMillis();
            assigned = new AtomicBoolean(false);
        }

        public boolean getAndSetAssigned(boolean s) {
            return assigned.getAndSet(s);
        }
    }

    HashMap<Integer, GetAPITaskStatus> apiStatus;

    public SmartDnsRequestCtrl(SmartDnsImpl di) {
        impl = di;
        pendingTasks = new HashMap<String, HashMap<String, ReqTask>>();
        pollTimer = new Timer();
        pollTask = new TimerTask() {
            @Override
            public void run() {
                pollTasks();
            }
        };

        cleanupTimer = new Timer();
        cleanupTask = new TimerTask() {
            @Override
            public void run() {
                cleanupStatus();
            }
        };

        apiStatus = new HashMap<Integer, SmartDnsRequestCtrl.GetAPITaskStatus>();
    }

    /**
     * Poll every 1000 ms and cleanup every 300000 ms, each first after 100 ms; each
     * java.util.Timer runs its task on its own background thread.
     */
    public void start() {
        pollTimer.schedule(pollTask, 100, 1000);
        cleanupTimer.schedule(cleanupTask, 100, 300000L);
    }

    //下发请求, 返回下发的任务数
    public int dispatchRequests(ArrayList<String> ipList, String host, int rid, Integer waiter, int maxReq) {
        // Returns min(list size, maxReq); for example, three IPs with maxReq 2 post two requests
        // and return 2.
        if (ipList == null || ipList.size() == 0 || maxReq == 0) {
            return 0;
        }

        int ipCount = 0;
        boolean first = true;
        for (String ip : ipList) {
            if (ipCount >= maxReq) {
                break;
            }
            ipCount++;
            //创建任务并交给线程执行
            final SmartDnsRequest req = new SmartDnsRequest(impl, host, ip, rid, this);
            // Only the first request of this batch gets allowGetApi true.
            final boolean firstArg = first;
            impl.getThread().post(new Runnable() {
                @Override
                public void run() {
                    req.run(waiter, firstArg);
                }
            });
            first = false;
        }
        return ipCount;
    }

    //返回true表示该rid的getApi已被领取（或状态已不存在）
    public boolean tryAssignRid(int rid) {
        synchronized (apiStatus) {
            GetAPITaskStatus st = apiStatus.get(rid);
            if (st != null) {
                return st.getAndSetAssigned(true);
            }
            return true;
        }
    }

    public void scheduleTasks(ArrayList<String> ipList, String host, int rid, Integer waiter) {
        if (ipList == null || ipList.size() == 0 || host == null) {
            return;
        }

        synchronized (pendingTasks) {
            HashMap<String, ReqTask> taskMap = pendingTasks.get(host);
            if (taskMap == null) {
                taskMap = new HashMap<String, ReqTask>();
                pendingTasks.put(host, taskMap);
            }

            int ipCount = 0;
            for (String ip : ipList) {
                // The first three newly queued IPs wait 1000 ms and the rest 1500 ms; ipCount
                // counts only IPs actually added, so an IP already queued for this host is skipped
                // and does not shift the delays.
                long t = ipCount < 3 ? 1000 : 1500;
                if (taskMap.containsKey(ip) == false) {
                    ReqTask ru = new ReqTask(t, host, TYPE_LOCAL, waiter, ip, rid);
                    taskMap.put(ip, ru);
                    ipCount++;
                }
            }
        }
    }

    public void scheduleWithTimeout(String host, int rid, Integer waiter, long timeoutMs) {
        if (host == null) {
            return;
        }

        //新建rid的status
        synchronized (apiStatus) {
            // A fresh unclaimed status per rid; putting the same rid again replaces it.
            apiStatus.put(rid, new GetAPITaskStatus(rid));
            Log.i(SDnsCommon.TAG, "sendWithSchedule, put rid" + rid);
        }

        synchronized (pendingTasks) {
            HashMap<String, ReqTask> taskMap = pendingTasks.get(host);
            if (taskMap == null) {
                taskMap = new HashMap<String, ReqTask>();
                pendingTasks.put(host, taskMap);
            }

            // 1000 ms when the caller's timeout is under 1500 ms, else 1500 ms; for example,
            // timeoutMs 5000 gives 1500. The fixed key means this replaces any timeout task
            // already queued for the host.
            long t = timeoutMs < 1500 ? 1000 : 1500;
            ReqTask ru = new ReqTask(t, host, TYPE_HTTP, waiter, TIMEOUT_TASK_KEY, rid);
            taskMap.put(TIMEOUT_TASK_KEY, ru);

        }
    }

    /**
     * Drops every queued task for host, including its timeout task; apiStatus entries are left in
     * place.
     */
    public void removeHost(String host) {
        if (host == null) {
            return;
        }
        synchronized (pendingTasks) {
            pendingTasks.remove(host);
        }
    }

    /**
     * Cancelling the timers stops future polls and cleanups; runnables already posted to the
     * worker thread are not affected here.
     */
    void stop() {
        pollTimer.cancel();
        cleanupTimer.cancel();
    }

    public void pollTasks() {
        //1.找到超时的任务
        ArrayList<ReqTask> runList = new ArrayList<ReqTask>();
        synchronized (pendingTasks) {
            if (pendingTasks.size() == 0) {
                return;
            }
            long now = System.currentTimeMillis();
            Set<String> hosts = pendingTasks.keySet();
            if (hosts == null) {
                return;
            }

            ArrayList<String> removeTasks = new ArrayList<String>();
            ArrayList<String> removeHosts = new ArrayList<String>();
            for (String host : hosts) {
                HashMap<String, ReqTask> taskMap = pendingTasks.get(host);
                Set<String> ips = taskMap.keySet();
                if (ips == null) {
                    continue;
                }
                for (String ip : ips) {
                    ReqTask ru = taskMap.get(ip);
                    // A task is due once strictly more than delayMs has passed since creation;
                    // with a one-second poll, it can start up to about a second late.
                    if ((now - ru.createdAt) > ru.delayMs) {
                        runList.add(ru);
                        removeTasks.add(ip);
                    }
                }

                // Keys are removed after the loop because removing from a HashMap while iterating
                // its keySet throws ConcurrentModificationException; emptied hosts are handled the
                // same way below.
                for (String s : removeTasks) {
                    taskMap.remove(s);
                }
                removeTasks.clear();
                if (taskMap.size() == 0) {
                    removeHosts.add(host);
                }
            }
            //删除pendingtask中已没有任务的host
            for (String s : removeHosts) {
                pendingTasks.remove(s);
            }
        }

        // Due tasks are posted after the pendingTasks lock is released.
        for (final ReqTask ru : runList) {
            final Integer lockRef = ru.waiter;
            synchronized (lockRef) {
                // scheduleTasks only creates TYPE_LOCAL tasks, so firstArgs is false for them, and
                // they may fall back only after a failed reply, not after an HTTP timeout.
                if ((ru.type & TYPE_LOCAL) != 0) { //向listIP列表中的ip发起请求
                    //2.向超时的ip发起getApi请求，以及重新发起httpdns请求
                    boolean firstEnable = false;
                    if ((ru.type & TYPE_HTTP) != 0) {
                        firstEnable = true;
                    }
                    final boolean firstArgs = firstEnable;
                    final SmartDnsRequest req = new SmartDnsRequest(impl, ru.host, ru.ip, ru.rid, this);
                    impl.getThread().post(new Runnable() {
                        @Override
                        public void run() {
                            req.run(lockRef, firstArgs);
                        }
                    });
                } else if ((ru.type & TYPE_HTTP) != 0) {//直接使用getApi向dns发起请求
                    // The timeout task's ip is the TIMEOUT_TASK_KEY string rather than a server,
                    // and runAssigned sends no HTTP request, so this task only runs the system
                    // lookup for the host.
                    final SmartDnsRequest req = new SmartDnsRequest(impl, ru.host, ru.ip, ru.rid, this);
                    impl.getThread().post(new Runnable() {
                        @Override
                        public void run() {
                            req.runAssigned(lockRef, req.getRid());
                        }
                    });
                }
            }
        }
    }

    private void cleanupStatus() {
        synchronized (apiStatus) {
            Set<Integer> ids = apiStatus.keySet();
            if (ids == null) {
                return;
            }
            long now = System.currentTimeMillis();
            ArrayList<Integer> removeRids = new ArrayList<Integer>();
            for (Integer rid : ids) {
                GetAPITaskStatus status = apiStatus.get(rid);
                // Entries older than 300000 ms, or null, are collected and then removed after the
                // loop.
                if (status != null && (now - status.createdAt) <= 300000L) {
                    continue;
                }
                removeRids.add(rid);
            }

            for (Integer rid : removeRids) {
                apiStatus.remove(rid);
            }
        }
    }

    /**
     * A delayed request parked in pendingTasks; host and ip are copied into new Strings, and
     * waiter is the host's shared monitor.
     */
    public class ReqTask {
        public long delayMs; //任务延迟执行时间
        public long createdAt; //任务创建的时间
        int type; //任务类型，TYPE_LOCAL或TYPE_HTTP
        Integer waiter;
        String host;
        String ip;
        int rid;

        public ReqTask(long delay, String h, int t, Integer ref, String ipRef, int id) {
            delayMs = delay;
            host = new String(h);
            ip = new String(ipRef);
            type = t;
            waiter = ref;
            rid = id;
            createdAt = System.currentTimeMillis();
        }
    }
}
