/*
 * Stand-in for HttpsSupportStack of the modified Volley the app was built against: an HTTP stack
 * for http and https URLs. The served Volley's HurlStack does the work (HttpsURLConnection with
 * the platform's TLS settings).
 */
package com.android.volley.toolbox;

public class HttpsSupportStack extends HurlStack {

    public HttpsSupportStack() {
        super();
    }
}
