/*
 * Holds the constants shared across the smartdns package (result labels, ISP keys, endpoint URL
 * lists and the cache lifetime) and two blocking HTTP helpers. pingUrl sends a request with a
 * query string and discards the reply. httpRequest writes a body and returns the reply text, or
 * null on an I/O failure. CACHE_EXPIRE_MS is an AtomicLong so any thread can change the lifetime,
 * and SmartDatabase.getCachedIps reads it on every entry it checks. Both helpers block the calling
 * thread for up to their timeouts and always disconnect in finally.
 */
package com.privonix.smartdns;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicLong;

public class SDnsCommon {


    /**
     * Log tag used by both helpers; it is not final, so a reassignment changes every later log
     * line.
     */
    public static String TAG = "smartdns";
    /**
     * Result labels are plain strings that callers pass or compare; nothing in this class reads
     * them.
     */
    public static final String RES_SUCCESS = "res_success";
    public static final String RES_FAIL = "res_fail";
    public static final String UNRES_TIMEOUT = "unres_timeout";
    public static final String UNKNOW_ERROR = "unknow_error";    
    public static final String RES_LOCAL_CACHE = "res_local_cache";
    public static final String RES_HTTP = "res_http";
    public static final String RES_GET_API = "res_getApi";

    /**
     * Keys for SmartDatabase.ispIps; getBalancedIps and getOtherIspIps walk the last four in this
     * order, and ISP_UNKNOWN makes getIpsForIsp fall back to balanced selection.
     */
    public static final String ISP_UNKNOWN = "ISP_UNKNWON";
    public static final String ISP_DIANXIN = "ISP_DianXin";
    public static final String ISP_LIANTONG = "ISP_LianTong";
    public static final String ISP_YIDONG = "ISP_YiDong";
    public static final String ISP_JIAOYUWANG = "ISP_JiaoYuWang";

    public static final String VERSION = "1.0.8";
    /**
     * The URL arrays are public and non-final, so other code can replace a whole list at run time.
     */
    public static String[] DEFAULT_IP_URLS = 
        new String[]{"http://203.0.113.1:15189/ip.php",
                     "http://203.0.113.2:15189/ip.php", 
                     "http://203.0.113.3:15189/ip.php",
                     "http://203.0.113.4:15189/ip.php",
                     "http://203.0.113.5:15189/ip.php"};
    public static String[] BACKUP_IP_URLS = 
        new String[]{"http://203.0.113.6:15189/ip.php",
                     "http://203.0.113.7:15189/ip.php"};
    public static String[] FALLBACK_IP_URLS = 
        new String[]{"http://203.0.113.8:15189/ip.php"};
    
    public static String[] ALT_IP_URLS = 
        new String[]{"http://203.0.113.9:15189/ip.php",
                     "http://203.0.113.10:15189/ip.php"};

    /**
     * 3 * 60 * 1000 = 180000 ms, so an entry is dropped on the first getCachedIps for its domain
     * that runs more than three minutes after it was stored or refreshed.
     */
    public static AtomicLong CACHE_EXPIRE_MS = new AtomicLong(3 * 60 * 1000);

    public static void pingUrl(String httpApiUrl, String param) {
               
        HttpURLConnection httpUrlConn = null;
        try {
            java.net.URL url = new java.net.URL(new String(httpApiUrl) + "?" + new String(param));
            httpUrlConn = (HttpURLConnection) url.openConnection();

            if(httpUrlConn == null) {
                Log.i(TAG, "fail to url.openConnection");
                return;
            }            
            // Allows up to 5 s to connect and 5 s more for the reply, so one call can block for
            // about 10 s.
            httpUrlConn.setConnectTimeout(5000);
            httpUrlConn.setReadTimeout(5000);
            // opening the stream sends the request; the response is not read
            httpUrlConn.getInputStream();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (httpUrlConn != null) {
                httpUrlConn.disconnect();
            }
        }

    }
         
    /**
     * Connects with a 2000 ms connect and 1500 ms read timeout, writes param as UTF-8, then reads
     * the reply. Returns null on any IOException. param must be non-null, because getBytes on null
     * throws outside the caught type.
     */
    public static String httpRequest(String endUrl, String param) {
        HttpURLConnection con = null;
        String response = null;
       
        try {
            java.net.URL url = new java.net.URL(endUrl);
            con = (HttpURLConnection) url.openConnection();

            // 设置通用的请求属性          
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setRequestMethod("GET");    
            con.setUseCaches(false); //禁用Cache  
            con.setConnectTimeout(2000);      
            con.setReadTimeout(1500);      
            con.connect(); 
            
            // The body has to be written and closed before getInputStream, which waits for the
            // reply.
            DataOutputStream out = new DataOutputStream(con.getOutputStream());
            out.write(param.getBytes("UTF-8"));
            out.flush(); 
            out.close(); 

            BufferedReader reader = new BufferedReader(new
                    InputStreamReader(con.getInputStream(),"utf-8"));
            
            StringBuffer buffer = new StringBuffer();
            String line="";
            // readLine strips line terminators, so a reply of "a\nb" comes back as "ab".
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }   
            reader.close();
            response = buffer.toString();
            return response;
        } catch (IOException e) {
            Log.i(TAG, "getHttpURLConnectionResult exception, time="+System.currentTimeMillis());
            e.printStackTrace();
            return null;
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        
    }
    
    
}
