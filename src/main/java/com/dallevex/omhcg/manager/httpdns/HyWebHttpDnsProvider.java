/*
 * Queries an HTTP DNS service over OkHttp and turns its JSON answer into a DomainRecord. resolve
 * asks the default host over HTTPS first and, when that gives no IP list, retries once over plain
 * HTTP against a random backup IP and port. Every request reports an event with a numeric outcome
 * code. Every path returns a record stamped with the request time, even on failure, so callers
 * must check ipList and httpDnsEnable.
 */
package com.dallevex.omhcg.manager.httpdns;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.util.OkHttpRequestApi;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HyWebHttpDnsProvider {

    public static final String TAG = "HyWebHttpDnsProvider";

    private static HyWebHttpDnsProvider instance;
    private static final String DEFAULT_HOST = "httpdns-sg.provider.example";
    private static final Random random = new Random();
    /**
     * Replaced by setBackupIps once HttpDnsManager resolves the service's own IP domain.
     */
    private String[] backupIps = {"203.0.113.10"};
    private Integer backupPort = 9090;

    public static HyWebHttpDnsProvider getInstance() {
        if(null == instance) {
            synchronized (HyWebHttpDnsProvider.class) {
                if(null == instance) {
                    instance = new HyWebHttpDnsProvider();
                    instance.init();
                }
            }
        }

        return instance;
    }

    private void init() {
    }

    /**
     * Filled with the scheme, the service host (with port for backups) and the queried domain, in
     * that order.
     */
    String urlFormat = "%s%s/d?dn=%s&c=2&ttl=1";

    /**
     * The fallback runs only when the first record has a null ipList, which covers HTTP errors, a
     * missing body, bad JSON and service status errors; a parsed answer with no A entries has an
     * empty list and is returned without a retry.
     */
    public DomainRecord resolve(String domain) {
        DomainRecord record;
        // 首先试默认域名，若结果为空尝试IP
        record = requestRecord(domain, DEFAULT_HOST, true);
        if(null == record || null==record.ipList) {
            if(null != backupIps && backupIps.length > 0) {
                record = requestRecord(domain, backupIps[random.nextInt(backupIps.length)] + ":" + backupPort, false);
            }
        }

        return record;
    }

    /**
     * Outcome 0 is success; 1 to 8 mark the failure points in requestRecord in order. A null
     * domain or host is sent as the text null.
     */
    private void reportResult(String domain, String dnsHost, boolean hasResult, int status) {
        Map<String, String> map = new HashMap<>();
        map.put("domain", String.valueOf(domain));
        map.put("httpDnsHost", String.valueOf(dnsHost));
        map.put("hasResult", hasResult ? "1" : "0");
        map.put("status", Integer.toString(status));
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_HTTPDNS_REQUEST, map);
    }

    private DomainRecord requestRecord(String domain, String httpDnsHost, boolean https) {
        DomainRecord record = new DomainRecord(domain);
        // Stamped before the request, so failed lookups also carry a time.
        record.time = System.currentTimeMillis();

        String url = String.format(Locale.ENGLISH, urlFormat, https ? "https://" : "http://", httpDnsHost, domain);
        Request httpRequest = new Request.Builder().url(url).get().build();
        Response response;
        try {
            response = OkHttpRequestApi.getClient().newCall(httpRequest).execute();

            if (response.code() != HttpURLConnection.HTTP_OK) {
                LogUtils.tag("HyWebHttpDnsProvider").e("httpdns response.code != 200:%s, %s, %s, %s", domain, httpDnsHost, url, response.code());
                reportResult(domain, httpDnsHost, false, 1);
                return record;
            }

            ResponseBody body = response.body();
            String result = null;
            try {
                if (null == body) {
                    reportResult(domain, httpDnsHost, false, 2);
                    LogUtils.tag("HyWebHttpDnsProvider").e("httpdns result body is null:%s, %s, %s, %s", domain, httpDnsHost, url, "");
                    return record;
                }

                result = body.string();
                LogUtils.tag("HyWebHttpDnsProvider").i("httpdns:%s, %s, %s, %s", domain, httpDnsHost, url, result);

                JSONObject bodyJson = new JSONObject(result);
                // Read before the status check, so disabled answers still carry the client IP; a
                // missing key throws JSONException and ends as outcome 7.
                record.userIp = bodyJson.getString("u");

                Integer statusCode = (Integer) bodyJson.getInt("s");
                if (statusCode != 0) {
                    record.httpDnsEnable = false;
                    reportResult(domain, httpDnsHost, false, 3);
                    LogUtils.tag("HyWebHttpDnsProvider").e("httpdns result status!=0:%s, %s, %s, %s", domain, httpDnsHost, url, result);
                    return record;
                } else {
                    record.httpDnsEnable = true;
                }

                JSONArray resultArray = bodyJson.getJSONArray("data");
                if (null == resultArray || resultArray.length() <= 0) {
                    reportResult(domain, httpDnsHost, false, 4);
                    LogUtils.tag("HyWebHttpDnsProvider").e("httpdns result data is null:%s, %s, %s, %s", domain, httpDnsHost, url, result);
                    return record;
                }

                // Only the first element of data is used.
                JSONObject finalResult = (JSONObject) resultArray.get(0);
                statusCode = (Integer) finalResult.getInt("s");
                if (statusCode != 0) {
                    reportResult(domain, httpDnsHost, false, 5);
                    LogUtils.tag("HyWebHttpDnsProvider").e("httpdns result s != 0:%s, %s, %s, %s", domain, httpDnsHost, url, result);
                    return record;
                }

                JSONArray ipJsonArray = finalResult.getJSONArray("rs");
                if (ipJsonArray == null || ipJsonArray.length() <= 0) {
                    reportResult(domain, httpDnsHost, false, 6);
                    LogUtils.tag("HyWebHttpDnsProvider").e("httpdns result rs is null:%s, %s, %s, %s", domain, httpDnsHost, url, result);
                    return record;
                }

                // Only entries of type A are kept; other types and malformed entries are skipped.
                // dnsRetOrder counts kept entries from 1 and record.ttl ends as the last kept
                // entry's TTL. Example: entries CNAME, A with ttl 300, A with ttl 120 give orders
                // 1 and 2 and a record ttl of 120.
                final List<IpModel> newList = Collections.synchronizedList(new ArrayList<IpModel>());
                int totalOrder = 0;
                for (int i = 0; i < ipJsonArray.length(); i++) {
                    JSONObject entry = (JSONObject) ipJsonArray.get(i);
                    String type;
                    try {
                        type = entry.getString("type");
                        if (type.equalsIgnoreCase("A")) {
                            String rs = entry.getString("host");
                            Long ttl = entry.getLong("ttl");
                            IpModel model = new IpModel();
                            model.setIp(rs);
                            model.setTtl(ttl);
                            totalOrder++;
                            model.setDnsRetOrder(totalOrder);
                            newList.add(model);
                            record.ttl = ttl;
                        }
                    } catch (Exception ex) {
                        LogUtils.tag("HyWebHttpDnsProvider").e(ex);
                    }
                }
                // Success is reported even when no entry was of type A and the list is empty.
                record.ipList = newList;
                reportResult(domain, httpDnsHost, true, 0);
            } catch (JSONException e) {
                LogUtils.tag("HyWebHttpDnsProvider").e("body:%s , error:%s", result == null ? "" : result, e.getLocalizedMessage());
                reportResult(domain, httpDnsHost, false, 7);
            }
        } catch (IOException e) {
            LogUtils.tag("HyWebHttpDnsProvider").e(e);
            reportResult(domain, httpDnsHost, false, 8);
        }

        return record;
    }

    /**
     * resolve picks one address from this array at random for each fallback.
     */
    public void setBackupIps(String[] backupIps) {
        this.backupIps = backupIps;
    }
}
