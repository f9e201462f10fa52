/*
 * Posts a byte payload on a new thread per call and hands the reply bytes to the callback on that
 * thread, so sendWup returns at once.
 */
package com.sydarel.request;

import com.sydarel.HuyaAuth;
import com.sydarel.inter.IIHttpCallBack;

public class HuyaWupNetRequestUtil {

    static String url = "https://api.example";

    static String urlDev = "http://203.0.113.10:8084";


    public static void sendWup(final byte[] data, final IIHttpCallBack iiHttpCallBack) {

        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        // HuyaAuth's developer flag is read when the thread runs, not at the
                        // sendWup call, to pick urlDev over url.
                        byte[] post  = HuyaWupUrlRequestUtil
                                                .post(
                                                        HuyaAuth.getInstance().isDeveloper() ? urlDev : url,
                                                        data
                                                );

                        if (iiHttpCallBack != null) {
                            iiHttpCallBack.onResponse(post,0,0);
                        }
                    }
                }
        ).start();
    }


}
