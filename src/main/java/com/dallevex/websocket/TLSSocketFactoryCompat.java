/*
 * An SSLSocketFactory that wraps the socket factory of a TLS SSLContext and, on each socket it
 * creates, keeps only TLS protocol names and adds TLSv1.1 and TLSv1.2. Every createSocket overload
 * delegates to the inner factory and then passes the result through applyTlsProtocols; the cipher
 * suite queries pass straight through.
 */
package com.dallevex.websocket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class TLSSocketFactoryCompat extends SSLSocketFactory {
    /**
     * Set once in a constructor and used by every overload; it is never reassigned afterward.
     */
    private SSLSocketFactory socketFactory;

    public TLSSocketFactoryCompat()
            throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make SSLContext fall back to the
        // provider defaults, so this context checks certificates against the platform's default
        // trust store.
        sslContext.init(null, null, null);
        socketFactory = sslContext.getSocketFactory();
    }

    public TLSSocketFactoryCompat(TrustManager[] tm)
            throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Uses the caller's trust managers in place of the default ones, with default key managers
        // and a fresh SecureRandom.
        sslContext.init(null, tm, new SecureRandom());
        socketFactory = sslContext.getSocketFactory();
    }

    @Override public String[] getDefaultCipherSuites() {
        return socketFactory.getDefaultCipherSuites();
    }

    @Override public String[] getSupportedCipherSuites() {
        return socketFactory.getSupportedCipherSuites();
    }

    @Override public Socket createSocket() throws IOException {
        return applyTlsProtocols(socketFactory.createSocket());
    }

    @Override public Socket createSocket(Socket s, String host, int port,
                                         boolean autoClose) throws IOException {
        return applyTlsProtocols(socketFactory.createSocket(s, host, port,
                autoClose));
    }

    @Override public Socket createSocket(String host, int port) throws IOException,
            UnknownHostException {
        return applyTlsProtocols(socketFactory.createSocket(host, port));
    }

    @Override public Socket createSocket(String host, int port,
                                         InetAddress localHost, int localPort) throws IOException,
            UnknownHostException {
        return applyTlsProtocols(socketFactory.createSocket(host, port,
                localHost, localPort));
    }

    @Override public Socket createSocket(InetAddress host, int port)
            throws IOException {
        return applyTlsProtocols(socketFactory.createSocket(host, port));
    }

    @Override public Socket createSocket(InetAddress address, int port,
                                         InetAddress localAddress, int localPort) throws IOException {
        return applyTlsProtocols(socketFactory.createSocket(address, port,
                localAddress, localPort));
    }

    /**
     * Set the enable TLS protocols.
     */
    private Socket applyTlsProtocols(Socket s) {
        // instanceof is already false for null, so sockets that are null or not SSL come back
        // unchanged.
        if (s != null && s instanceof SSLSocket) {
            List<String> lst = new ArrayList<>();
            SSLSocket ssl = (SSLSocket) s;
            // Keeps names containing TLS in any letter case; e.g. enabled {SSLv3, TLSv1} becomes
            // [TLSv1], and the two checks below then append to give [TLSv1, TLSv1.1, TLSv1.2].
            for (String e : ssl.getEnabledProtocols()) {
                if (e.toUpperCase().contains("TLS")) {
                    lst.add(e);
                }
            }
            if (!lst.contains("TLSv1.1"))
                lst.add("TLSv1.1");
            if (!lst.contains("TLSv1.2"))
                lst.add("TLSv1.2");
            // setEnabledProtocols throws IllegalArgumentException for a name the socket doesn't
            // support, so where TLSv1.1 or TLSv1.2 is unavailable socket creation fails here.
            ssl.setEnabledProtocols(lst.toArray(new String[lst.size()]));
        }
        return s;
    }
}
