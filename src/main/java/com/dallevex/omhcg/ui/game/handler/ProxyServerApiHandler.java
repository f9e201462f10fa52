/*
 * Relays a game's traffic through the app's RxWebSocket connection. The page's proxyConnect,
 * proxySend and proxyDisconnect calls become a PassThroughLoginReq, a PassThroughSendDataReq or a
 * bare 504 message, sent on the main thread. Payload bytes travel as lowercase hex strings in both
 * directions. While the screen is resumed, three subscriptions in one CompositeDisposable turn
 * login responses, data responses and connection changes into proxyConnectResult, proxyReceive and
 * notifyProxyServerStatus callbacks. Each onResume builds a fresh set, and onPause disposes it.
 */
package com.dallevex.omhcg.ui.game.handler;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.hcg.PassThroughLoginReq;
import com.dallevex.omhcg.hcg.PassThroughLoginRsp;
import com.dallevex.omhcg.hcg.PassThroughSendDataReq;
import com.dallevex.omhcg.hcg.PassThroughSendDataRsp;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.ui.game.GameLifecycle;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.websocket.RxWebSocket;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class ProxyServerApiHandler extends ApiHandler {

    /**
     * Values sent as "status" in notifyProxyServerStatus: the connection subscriber sends
     * STATUS_ACTIVE when connected and STATUS_IDLE otherwise.
     */
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_ACTIVE = 1;
    private static final int STATUS_FAILED = 2;

    private CompositeDisposable disposables;

    public ProxyServerApiHandler(GameLifecycle lifecycle, AppCallInterface appCallInterface) {
        super(lifecycle, appCallInterface);
    }

    @Override
    public void onResume() {
        // A new CompositeDisposable is needed on each resume because a disposed one immediately
        // disposes anything added to it.
        disposables = new CompositeDisposable();
        disposables.add(
                RxWebSocket.observe(PassThroughLoginRsp.class)
                        .compose(lifecycle.bindUntilDestroy())
                        .subscribe(new Consumer<PassThroughLoginRsp>() {
                            @Override
                            public void accept(PassThroughLoginRsp result) throws Exception {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    // The server's code is forwarded unchanged under callback id
                                    // 1.
                                    jsonObject.put("code", result.getCode());
                                    appCallInterface.invokeCallback(
                                            "proxyConnectResult",
                                            1,
                                            jsonObject.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
        );

        disposables.add(
                RxWebSocket.observe(PassThroughSendDataRsp.class)
                        .compose(lifecycle.bindUntilDestroy())
                        .subscribe(new Consumer<PassThroughSendDataRsp>() {
                            @Override
                            public void accept(PassThroughSendDataRsp result) throws Exception {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    // bytesToHex returns null for null or empty data, and
                                    // org.json's put removes the key for a null value. Such a
                                    // response therefore reaches the page as {}.
                                    jsonObject.put("data", bytesToHex(result.data));
                                    appCallInterface.invokeCallback(
                                            "proxyReceive",
                                            1,
                                            jsonObject.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
        );

        disposables.add(
                RxWebSocket.observeConnected()
                        .compose(lifecycle.bindUntilDestroy())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean connected) throws Exception {
                                // true maps to STATUS_ACTIVE (1) and false to STATUS_IDLE (0);
                                // these callbacks carry no function id.
                                if (connected) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("status", STATUS_ACTIVE);
                                    appCallInterface.invokeCallback(
                                            "notifyProxyServerStatus",
                                            jsonObject.toString());
                                } else {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("status", STATUS_IDLE);
                                    appCallInterface.invokeCallback(
                                            "notifyProxyServerStatus",
                                            jsonObject.toString());
                                }
                            }
                        })
        );
    }

    @Override
    public void onPause() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public String[] getSupportedFuncNames() {
        return new String[]{
                "proxySend",
                "proxyConnect",
                "proxyDisconnect",
        };
    }

    @Override
    public void handle(String funcName, int functionId, String json) {
        // funcName must be non-null; unknown names are ignored, and functionId is not used.
        if (funcName.equals("proxySend")) {
            sendData(json);
        } else if (funcName.equals("proxyConnect")) {
            connect(json);
        } else if (funcName.equals("proxyDisconnect")) {
            disconnect();
        }
    }

    private void sendData(final String json) {
        // The request is built and sent on the main thread, so handle returns before anything is
        // sent.
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    PassThroughSendDataReq req = new PassThroughSendDataReq();
                    req.uid = UserManager.getUserId();
                    // An empty data string decodes to null. A missing data key throws
                    // JSONException, which is logged, and nothing is sent.
                    req.data = hexToBytes(jsonObject.getString("data"));
                    RxWebSocket.send(req);
                    LogUtils.i("send from lua");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void connect(final String json) {
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    PassThroughLoginReq req = new PassThroughLoginReq();
                    // uid comes from UserManager, not from the page; the page supplies only
                    // gameUrl.
                    req.uid = UserManager.getUserId();
                    req.gameWsUrl = jsonObject.getString("gameUrl");
                    RxWebSocket.send(req);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void disconnect() {
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // Disconnect sends only the message id 504, with no payload.
                RxWebSocket.send(504);
            }
        });
    }


    /**
     * Decodes two hex characters per byte, high nibble first, ignoring case, so "0AFF" gives
     * {0x0a, 0xff}. The result length is half the input length rounded down, so an odd trailing
     * character is dropped: "abc" gives {0xab}. A null or empty string gives null.
     */
    private static byte[] hexToBytes(String hexString) {
        if (TextUtils.isEmpty(hexString)) {
            return null;
        }
        String lowerCaseHex = hexString.toLowerCase();
        int len = lowerCaseHex.length() >> 1;
        byte[] result = new byte[len];
        for (int i = 0, j = 0; i < lowerCaseHex.length(); i++) {
            // Stops once fewer than two characters remain at j. For an even length this happens
            // exactly when i reaches the array length.
            if (j + 1 > lowerCaseHex.length() - 1) {
                return result;
            }
            byte high = (byte) (Character.digit(lowerCaseHex.charAt(j), 16) & 0xFF);
            byte low = (byte) (Character.digit(lowerCaseHex.charAt(j + 1), 16) & 0xFF);
            result[i] = (byte) (high << 4 | low);
            j += 2;
        }
        return result;
    }

    /**
     * Encodes each byte as two lowercase hex digits, padding values under 0x10 with a leading
     * zero, so {0x0a, (byte) 0xff} gives "0aff". Null or empty input gives null rather than "".
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps negative bytes to 0–255, so toHexString never returns the
            // 32-bit form such as "ffffffff".
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                sb.append(0);
            }
            sb.append(hv);
        }
        return sb.toString().toLowerCase();
    }

    @Override
    public String handleAndReturn(String funcName, String json) {
        return null;
    }
}
