/*
 * Keeps a cache of HTTP DNS answers for a growing set of domains and hands out up to two IPs per
 * domain, fastest first. The singleton registers for network events, loads the persisted cache and
 * starts a one-minute timer on first use. Each refresh runs on its own thread: it fetches a record
 * from HyWebHttpDnsProvider, probes every IP with an HTTP HEAD request, reorders the list by
 * round-trip time, reports the outcome and saves the whole cache. The timer refreshes only domains
 * that are missing, empty or near their TTL, while a network event refreshes every known domain
 * after a delay.
 */
package com.dallevex.omhcg.manager.httpdns;

import android.os.Handler;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.model.NetworkEvent;
import com.dallevex.omhcg.base.report.PokoMonitorManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.KVUtils;
import com.dallevex.omhcg.util.NetworkUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HttpDnsManager {

    public static final String TAG = "HttpDnsManager";

    /**
     * Period of the expiry check; the first run happens immediately when startTimer schedules it.
     */
    private final static int TIMER_PERIOD_MS = 60000;
    // 网络事件出现后最短多少毫秒才开始httpdns更新
    private final static int EVENT_DELAY_MS = 5 * 1000;
    /**
     * Floor applied to a record's TTL in seconds, so an answer with a shorter TTL is still kept
     * for 600 seconds.
     */
    private final static int MIN_TTL_SEC = 600;
    private final static int PING_TIMEOUT_MS = 10000;
    /**
     * getIpAddresses never returns more than this many addresses.
     */
    private final static int MAX_RESULT_IPS = 2;
    /**
     * pingHost sends its HEAD request to this port on each IP.
     */
    private final static int PING_PORT = 80; // 连接ping

    /**
     * KVUtils key holding the whole cache as one JSON object keyed by domain.
     */
    private static final String CACHE_KEY = "dns-cache";

    private static HttpDnsManager instance = null;

    /**
     * Every domain ever requested; refreshAll and the timer walk this set, and this class only
     * adds to it.
     */
    private static final Set<String> domains = Collections.synchronizedSet(new HashSet<String>());
    // httpdns缓存
    private final static ConcurrentHashMap<String, DomainRecord> recordCache = new ConcurrentHashMap<>();
    private static final Gson gson = new Gson();
    private static final Gson exposeGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    /**
     * One permit: saveCache uses tryAcquire, so a save that finds another one running is skipped
     * instead of waiting.
     */
    private static final Semaphore cacheLock = new Semaphore(1);
    // 网络事件出现的时候，会被更新为true
    private static Boolean updating = false;

    /**
     * Refresh in flight per domain; the task's thread removes its own entry when done, so a new
     * task can then be created.
     */
    private ConcurrentHashMap<String, UpdateTask> runningTasks = new ConcurrentHashMap<>();

    private Timer timer = null;

    /**
     * Last non-empty client IP reported by the DNS service, from any domain's lookup.
     */
    private String userIp = null;

    /**
     * The first caller creates the instance and runs init inside the lock, so event registration,
     * cache loading and the timer are set up once.
     */
    public static HttpDnsManager getInstance() {
        if(instance == null) {
            synchronized (HttpDnsManager.class) {
                if(instance == null) {
                    instance = new HttpDnsManager();
                    instance.init();
                }
            }
        }
        return instance;
    }

    private void init() {
        // 主要是HTTPDNS刷新事件
        EventBus.getDefault().register(this);
        // Loading before the timer starts lets the first, immediate timer run see persisted
        // records and skip domains that are still fresh.
        loadCache();
        startTimer();
    }

    // 返回顺序根据ping rtt的结果，从小到大
    public String[] getIpAddresses(String host) {
        if(!domains.contains(host)) {
            addDomain(host);
        }
        if(!recordCache.containsKey(host)) {
            return null;
        }

        DomainRecord record = recordCache.get(host);
        if(record == null || null == record.ipList || record.ipList.isEmpty()) {
            return null;
        }

        // Smaller of the list size and MAX_RESULT_IPS: one IP gives an array of one, five give
        // two.
        int resultSize = MAX_RESULT_IPS > record.ipList.size() ? record.ipList.size() : MAX_RESULT_IPS;
        String[] result = new String[resultSize];
        for(int i = 0 ; i < result.length ; i++) {
            result[i] = record.ipList.get(i).getIp();
        }

        return result;
    }

    public String getUserIp() {
        return userIp;
    }

    /**
     * 请求HTTPDNS记录
     */
    final private DomainRecord fetchRecord(final String domain) {
        DomainRecord record = HyWebHttpDnsProvider.getInstance().resolve(domain);

        if(null != record && !TextUtils.isEmpty(record.userIp)) {
            userIp = record.userIp;
        }

        if(null != record && record.httpDnsEnable) {
            recordCache.put(domain, record);
        } else if(null != record && recordCache.containsKey(domain) && null != recordCache.get(domain) && !record.httpDnsEnable) {
            recordCache.get(domain).httpDnsEnable = false;
            recordCache.get(domain).time = record.time;
        }

        // Answers for this domain become the provider's backup server addresses, used when the
        // default service host gives no list.
        if(domain.equalsIgnoreCase("httpdns-ip.provider.example")) {
            if(null != record && null != record.ipList && record.ipList.size() > 0) {
                List<IpModel> models = record.ipList;
                String[] ips = new String[models.size()];
                int i = 0;
                for (IpModel ipModel: models ) {
                    ips[i++] = ipModel.getIp();
                }
                HyWebHttpDnsProvider.getInstance().setBackupIps(ips);
            }
        }

        return record;
    }

    /**
     * Writes the full map with the plain Gson, so httpDnsEnable, time and userIp persist along
     * with the IP lists.
     */
    private void saveCache() {
        if(cacheLock.tryAcquire()) {
            try {
                KVUtils.putString(CACHE_KEY, gson.toJson(recordCache));
            } finally {
                cacheLock.release();
            }
        }
    }

    /**
     * A missing key reads as an empty JSON object and a parse error is swallowed; both leave the
     * in-memory cache as it was.
     */
    private void loadCache() {
        String json = KVUtils.getString(CACHE_KEY, "{}");
        Map<String, DomainRecord> map = null;
        try{
            map = gson.fromJson(json, new TypeToken<Map<String, DomainRecord>>(){}.getType());
        } catch (Exception ex) {
        }
        if(map == null || map.isEmpty()) {
            return;
        }

        for(String domain : map.keySet()) {
            if(map.containsKey(domain)) {
                recordCache.put(domain, Objects.requireNonNull(map.get(domain)));
            }
        }
    }

    /**
     * Only starts one refresh thread per domain and does not wait for them; updating is cleared
     * afterwards so the next network event can schedule another round.
     */
    public void refreshAll() {
        try {
            for(String domain : domains) {
                refreshDomain(domain);
            }
        } finally {
            updating = false;
        }
    }

    /**
     * With no task for the domain a new one is created and started. An existing task started more
     * than 30 seconds ago has its runnable run again on another thread; a younger one is left
     * alone. Example: a second call 10 s after the first does nothing, one at 40 s starts a second
     * thread. Exceptions here are only logged.
     */
    public void refreshDomain(final String domain) {
        try {
            UpdateTask task = runningTasks.get(domain);
            if(task == null) {
                UpdateTask updateTask = new UpdateTask(new Runnable() {
                    @Override
                    public void run() {
                        Thread.currentThread().setName("Get Http Dns Data");
                        DomainRecord record = fetchRecord(domain);
                        pingAndSort(record);
                        saveCache();

                        // Removed only after the save, so calls during the whole fetch, probe and
                        // save see the task as running.
                        runningTasks.remove(domain);
                    }
                });
                runningTasks.put(domain, updateTask);
                updateTask.start2();
            } else {
                long st = task.getStartTime();
                long diff = System.currentTimeMillis() - st;
                if(diff > 30000) {
                    task.start2();
                }
            }
        } catch (Exception e) {
            LogUtils.tag("HttpDnsManager").e(e);
        }
    }

    public HttpDnsManager addDomain(String domain) {
        domains.add(domain);
        refreshDomain(domain);
        return this;
    }

    /**
     * A negative gap makes a record count as stale 5 seconds before its TTL runs out.
     */
    private boolean isStale(DomainRecord record) {
        return isExpired(record, -5L);
    }
    /**
     * Time is taken in seconds and the TTL is raised to MIN_TTL_SEC. Example: fetched at 1000 s
     * with ttl 60, the TTL becomes 600 and with gap -5 the record is expired once now passes 1595
     * s.
     */
    private boolean isExpired(DomainRecord record, long gapTime) {
        long recordTime = record.time / 1000;
        long ttl = record.ttl;
        if(ttl < MIN_TTL_SEC) {
            ttl = MIN_TTL_SEC;
        }

        long now = System.currentTimeMillis() / 1000;
        return (now - recordTime) > (ttl + gapTime);
    }

    // 用于fetch新数据的候选域名
    private List<String> getExpiredDomains() {
        final List<String> expiredDomains = Collections.synchronizedList(new ArrayList<String>());
        try {
            for(String domain : domains) {
                if(!recordCache.containsKey(domain)) {
                    expiredDomains.add(domain);
                } else {
                    DomainRecord record = recordCache.get(domain);
                    if(record == null || record.ipList == null || record.ipList.isEmpty()) {
                        expiredDomains.add(domain);
                    } else if(isStale(record)) {
                        expiredDomains.add(domain);
                    }
                }
            }
        } catch (Exception ex) {
            LogUtils.tag("HttpDnsManager").e(ex);
        }

        return expiredDomains;
    }

    /**
     * Works on copies of the IP models and swaps the sorted copy list into record.ipList, so the
     * cache sees the new order only when the record passed in is the cached object. A null record
     * throws inside the try and is only logged.
     */
    private void pingAndSort(DomainRecord record) {
        try {
            final List<IpModel> ipList = record.ipList;
            if(ipList == null || ipList.size() < 1) {
                return;
            }
            final List<IpModel> pingResult = Collections.synchronizedList(new ArrayList<IpModel>());
            for(final IpModel model : ipList) {
                if(model == null) {
                    continue;
                } else {
                    pingResult.add(model.cloneIpModel());
                }
            }

            for(final IpModel model : pingResult) {
                try {
                    // pingHost returns 0 on any failure, so a failed IP keeps an rtt of 0.
                    final int rtt = pingHost(model.getIp(), PING_PORT);
                    model.setRtt(rtt);
                    model.setLastPingTime(System.currentTimeMillis());
                } catch (Exception e) {
                    LogUtils.tag("HttpDnsManager").e(e);
                }
            }

            // rtt为0（ping失败）的排在最后
            Collections.sort(pingResult, new Comparator<IpModel>() {
                @Override
                public int compare(IpModel model1, IpModel model2) {
                    if(model1.getRtt() == 0) {
                        return 1;
                    } else if(model2.getRtt() == 0) {
                        return -1;
                    } else {
                        return model1.getRtt() - model2.getRtt();
                    }
                }
            });

            // Ranks start at 1 in sorted order: in the example above 45 ms gets 1, 120 ms gets 2
            // and the failed IP gets 3.
            int priority = 0;
            for(IpModel pingModel : pingResult) {
                priority++;
                pingModel.setPriority(priority);
            }

            record.ipList = pingResult;

            // 上报结果
            reportRecord(record);

            LogUtils.tag("HttpDnsManager").i("httpdns ping info: %s", gson.toJson(record));
        } catch (Exception e) {
            LogUtils.tag("HttpDnsManager").e(e);
        }
    }

    // 上报结果
    private void reportRecord(DomainRecord record) {
        if (record.ipList == null || record.ipList.isEmpty()) {
            PokoMonitorManager.getInstance().getHttpDnsPingResultCollector().reportPing(record.domain, UserManager.getUserId().toString(), null, record.userIp, false, exposeGson.toJson(record.ipList));
        } else {
            IpModel ip = record.ipList.get(0);
            boolean bestVerified = (ip.getDnsRetOrder() == 1);
            PokoMonitorManager.getInstance().getHttpDnsPingResultCollector().reportPing(record.domain, UserManager.getUserId().toString(), ip.getIp(), record.userIp, bestVerified, exposeGson.toJson(record.ipList));
        }
    }

    // 连接ping
    private int pingHost(String host, int port) {
        int rtt = 0;
        HttpClient httpClient = new DefaultHttpClient();
        httpClient.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, PING_TIMEOUT_MS);
        httpClient.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, PING_TIMEOUT_MS);

        String pingUrl = String.format(Locale.ENGLISH, "http://%s:%d/", host, port);
        HttpHead head = new HttpHead(pingUrl);
        try {
            long startTime = System.currentTimeMillis();
            HttpResponse response = httpClient.execute(head);
            LogUtils.tag("HttpDnsManager").d("httpPingTest: %s , %s", pingUrl, (response != null && response.getStatusLine() != null ? response.getStatusLine() : ""));
            if(response != null && response.getStatusLine() != null
                    && (response.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK
                    || response.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_FORBIDDEN
                    || response.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND)) {
                rtt = (int) (System.currentTimeMillis() - startTime);
            }
        } catch (Exception e) {
            LogUtils.tag("HttpDnsManager").e("httpPingTest error: %s , %s", pingUrl, e);
        }
        try {
            httpClient.getConnectionManager().shutdown();
        } catch (Exception e) {
            LogUtils.tag("HttpDnsManager").e("httpPingTest error: %s , %s", pingUrl, e);
        }

        LogUtils.tag("HttpDnsManager").i("httpPingTest rtt: %s , %s", pingUrl, rtt);
        return rtt;
    }

    /**
     * Runs on the Timer's thread and does nothing while offline; refreshDomain starts its own
     * threads, so this run only does the expiry check.
     */
    private TimerTask refreshTask = new TimerTask() {

        @Override
        public void run() {
            if (!NetworkUtils.isNetworkAvailable(BaseApp.getInstance())) {
                return;
            }

            // 主要进行过期检查
            Thread.currentThread().setName("HTTP DNS TimerTask");
            List<String> expiredDomains = getExpiredDomains();
            for(String domain : expiredDomains) {
                refreshDomain(domain);
            }
        }
    };

    /**
     * No initial delay, then repeated with TIMER_PERIOD_MS between runs.
     */
    private void startTimer() {
        timer = new Timer();
        timer.schedule(refreshTask, 0, TIMER_PERIOD_MS);
    }

    /**
     * Bursts of network events collapse into one refresh: once updating is true, later events are
     * ignored until refreshAll clears it. The Handler is created on the main thread, so refreshAll
     * also runs there after EVENT_DELAY_MS, only starting refresh threads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkEvent event) {
        // 刷新HTTPDNS
        synchronized (updating) {
            if(updating) {
                return;
            }

            updating = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshAll();
                }
            }, EVENT_DELAY_MS);
        }
    }

    /**
     * startTime is fixed at creation; each start2 call starts a new thread running the same
     * runnable.
     */
    static class UpdateTask {
        public Runnable runnable;
        public long startTime;

        public UpdateTask(Runnable runnable) {
            this.runnable = runnable;
            this.startTime = System.currentTimeMillis();
        }

        public void start2() {
            new Thread(runnable).start();
        }

        public long getStartTime() {
            return startTime;
        }
    }
}
