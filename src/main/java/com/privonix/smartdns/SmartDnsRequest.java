/*
 * One lookup attempt for a host against a single HTTP DNS server, run on the worker thread. run
 * sends "dns=<host>" to the server; a JSON reply with status 1 is parsed into IPs, stored in the
 * database, and may update the ISP name on SmartDnsImpl. If the server gives no response or the
 * reply yields nothing, the request may fall back to the platform resolver. It does so only after
 * claiming the rid's fallback flag from the controller, so among these requests only the first
 * claimant falls back. The outcome is gathered into resultJson and handed to stats, and the host's
 * waiter is notified only on success.
 */
package com.privonix.smartdns;

import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmartDnsRequest {
    private String host;
    private String httpDns;
    private int rid;
    /**
     * Collects httpRes, msg, httpDns, httpCost, getApiRes and getApiCost for this attempt; it is
     * passed to stats at the end of run.
     */
    JSONObject resultJson;
    private SmartDnsImpl impl;
    private SmartDnsRequestCtrl ctrl;

    SmartDnsRequest(SmartDnsImpl di, String hd, String ip, int id, SmartDnsRequestCtrl c) {
        host = hd;
        httpDns = ip;
        this.impl = di;
        resultJson = new JSONObject();
        this.setRid(id);
        ctrl = c;
    }

    /**
     * Returns true only when status is 1 and the database accepted at least one IP. Status 0,
     * another status or malformed JSON return false after recording httpRes and msg; status 1 with
     * no accepted IP returns false without recording them.
     */
    private boolean handleHttpJson(String response) {
        String ret = new String("res_success");
        String errMsg = new String("0");
        try {
            JSONObject resObj = new JSONObject(response);
            int status = resObj.getInt("status");
            if (status == 1) {
                JSONArray msgArray = resObj.getJSONArray("message");
                ArrayList<String> ipslist = new ArrayList<String>();
                for (int i = 0; i < msgArray.length(); i++) {
                    ipslist.add(msgArray.getString(i));
                }

                // Starts as the unknown marker and is replaced by the normalized dns_isp value; a
                // value containing none of the four names is kept as the raw string.
                String ipDb = "ISP_UNKNWON";
                // org.json getJSONObject and getString throw JSONException on a missing key, so a
                // reply without results, result, user_isp or dns_isp lands in the catch below and
                // counts as failed even when message held IPs.
                JSONObject results = resObj.getJSONObject("results");
                if (results != null) {
                    JSONObject result = results.getJSONObject("result");
                    if (result != null) {
                        String user_isp = result.getString("user_isp");
                        if (user_isp != null) {
                            Log.i(SDnsCommon.TAG, "user_isp=" + user_isp);
                            // Substring match tested in this order; the first name found sets the
                            // process-wide ISP used to pick local servers on the next resolveHost.
                            if (user_isp.contains("DianXin")) {
                                impl.setIspName("ISP_DianXin");
                                Log.i(SDnsCommon.TAG, "user_isp=CTL");
                            } else if (user_isp.contains("JiaoYuWang")) {
                                impl.setIspName("ISP_JiaoYuWang");
                                Log.i(SDnsCommon.TAG, "user_isp=ISP_EDU");
                            } else if (user_isp.contains("LianTong")) {
                                impl.setIspName("ISP_LianTong");
                                Log.i(SDnsCommon.TAG, "user_isp=ISP_CNC");
                            } else if (user_isp.contains("YiDong")) {
                                impl.setIspName("ISP_YiDong");
                                Log.i(SDnsCommon.TAG, "user_isp=ISP_CMC");
                            }
                        }

                        ipDb = result.getString("dns_isp");
                        if (ipDb == null) {
                            ipDb = "ISP_UNKNWON";
                        } else {
                            Log.i(SDnsCommon.TAG, "dns_isp=" + ipDb);
                            if (ipDb.contains("DianXin")) {
                                Log.i(SDnsCommon.TAG, "dns_isp=CTL");
                                ipDb = "ISP_DianXin";
                            } else if (ipDb.contains("JiaoYuWang")) {
                                Log.i(SDnsCommon.TAG, "user_isp=ISP_EDU");
                                ipDb = "ISP_JiaoYuWang";
                            } else if (ipDb.contains("LianTong")) {
                                Log.i(SDnsCommon.TAG, "user_isp=ISP_CNC");
                                ipDb = "ISP_LianTong";
                            } else if (ipDb.contains("YiDong")) {
                                Log.i(SDnsCommon.TAG, "user_isp=ISP_CMC");
                                ipDb = "ISP_YiDong";
                            }
                        }
                    }
                }

                // The returned count of IPs accepted by the database decides success, so a list it
                // accepts none of counts as failure.
                int retSize = impl.getDatabase().addHostIps(host, ipslist, true, ipDb);
                if (retSize <= 0) {
                    Log.i(SDnsCommon.TAG, "handleHttpJson shit message, status field is 1, but no valid ip in messages filed");
                    return false;
                }
                //标识获取到httpdns
                Integer.valueOf(retSize).toString();
                return true;
            } else if (status == 0) {//解析错误
                errMsg = resObj.getString("message");
                Log.i(SDnsCommon.TAG, "handleHttpJson fail, err msg =" + errMsg + "rid=" + this.getRid());
                ret = "res_fail";
            }
        } catch (JSONException e) {
            ret = "res_fail";
            errMsg = new String("res_json_exception");
            e.printStackTrace();
        }

        try {
            resultJson.put("httpRes", ret);
            resultJson.put("msg", errMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Falls back to InetAddress.getAllByName, stores every returned address with flag false, and
     * returns true when at least one came back. Only UnknownHostException is caught here; a
     * JSONException from resultJson.put propagates to the caller.
     */
    private boolean queryGetApi() throws JSONException {
        boolean bRet = false;
        long ts = System.currentTimeMillis();
        try {
            InetAddress[] addrs = InetAddress.getAllByName(host);
            if (addrs.length > 0) {
                //收集解析到的ip地址
                ArrayList<String> ips = new ArrayList<String>();
                for (InetAddress addr : addrs) {
                    ips.add(addr.getHostAddress());
                }
                //将结果加入数据库
                impl.getDatabase().addHostIps(host, ips, false, "ISP_UNKOWN");

                Log.i(SDnsCommon.TAG, "finish gethostbyname: name=" + host + " addr=" + addrs.toString());
                bRet = true;
                resultJson.put("getApiRes", Integer.valueOf(ips.size()).toString());
                resultJson.put("getApiCost", System.currentTimeMillis() - ts);
            }
        } catch (UnknownHostException e) {
            Log.i(SDnsCommon.TAG, "InetAddress.getByName exception, name=" + host);
            e.printStackTrace();
            resultJson.put("getApiRes", "UnknownHostException");
            resultJson.put("getApiCost", System.currentTimeMillis() - ts);
        }

        return bRet;
    }

    /**
     * waiter is the host's shared monitor. allowGetApi lets only the first request of a dispatched
     * batch fall back after an HTTP timeout, while a failed reply may always try the fallback.
     */
    public void run(Integer waiter, boolean allowGetApi) {
        //httpDns查询后的返回值
        long t = System.currentTimeMillis();
        Log.i(SDnsCommon.TAG, "SmartDnsRequest.run begin, time=" + System.currentTimeMillis() + " tid=" + Thread.currentThread().getId() + " rid =" + this.getRid() + " httpDns=" + httpDns);
        String param = "dns=" + host;
        String response = SDnsCommon.sendHttpRequest(httpDns, param);
        boolean bRet = false;
        try {
            if (response == null) {//httpdns访问超时
                resultJson.put("httpRes", "unres_timeout");
                resultJson.put("msg", "0");
                if (allowGetApi) { //只有新发起的允许在超时之后做
                    bRet = queryIfNotAssigned();
                }
            } else {  //解析httpDns访问结果
                Log.i(SDnsCommon.TAG, "res: " + response + " host=" + host + " httpdns=" + httpDns + " rid=" + this.getRid());
                bRet = handleHttpJson(response);
                // httpDns and httpCost are recorded only when a reply arrived.
                resultJson.put("httpDns", httpDns);
                resultJson.put("httpCost", System.currentTimeMillis() - t);
                if (bRet == false) { //如果失败，继续调用getApi
                    bRet = queryIfNotAssigned();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Stats get the record whether or not the attempt succeeded.
        impl.getStats().addRequestResult(this.getRid(), resultJson);
        if (bRet == true) {
            // notifyAll must be called while holding the monitor; it wakes every caller waiting on
            // this host, and each then reads the database.
            synchronized (waiter) {
                Log.i(SDnsCommon.TAG, "SmartDnsRequest.run notify , time=" + System.currentTimeMillis());
                waiter.notifyAll();
            }
        }
    }


    /**
     * tryAssignRid returns true when another request already claimed the fallback or the rid's
     * status was cleaned up, and then this returns false without querying; otherwise this request
     * has just claimed it and runs the system lookup.
     */
    private boolean queryIfNotAssigned() throws JSONException {
        if (ctrl.tryAssignRid(rid)) {
            Log.i(SDnsCommon.TAG, "gethostbyname for rid " + rid + "is assigned, so return now");
            return false;
        } else { //可以继续
            return queryGetApi();
        }
    }

    /**
     * Runs the system lookup without claiming the rid; the controller's timeout task uses it, and
     * the rid parameter is only logged. JSONException is caught, so nothing propagates.
     */
    public void runAssigned(Object waiter, int rid) {
        boolean bRet = false;
        Log.i(SDnsCommon.TAG, "assigned gethostbyname for rid " + rid);
        try {
            bRet = queryGetApi();
            if (bRet == true) {
                synchronized (waiter) {
                    Log.i(SDnsCommon.TAG, "SmartDnsRequest.run notify , time=" + System.currentTimeMillis());
                    waiter.notifyAll();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }
}
