/*
 * Wraps one X509TrustManager in a one-element array for the TLSSocketFactoryCompat constructor,
 * whose key-management and algorithm exceptions pass straight through; all socket behaviour comes
 * from that superclass.
 */
package huya.com.libcommon.utils;

import com.dallevex.websocket.TLSSocketFactoryCompat;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS socket factory of the websocket module, built from a single trust manager as OkHttp's
 * sslSocketFactory(factory, trustManager) wants it.
 */
public class SSLSocketFactoryCompat extends TLSSocketFactoryCompat {

    public SSLSocketFactoryCompat(X509TrustManager trustManager)
            throws KeyManagementException, NoSuchAlgorithmException {
        super(new TrustManager[]{trustManager});
    }
}
