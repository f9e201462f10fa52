/*
 * Stand-in for the HMS SDK (not served by the registry), AGConnect: the app's AGConnect settings. fromContext(Context) is the
 * config of a context, overlayWith(LazyInputStream) reads the given JSON config file over it (a file that can't be
 * opened or read leaves the settings as they were). No setting is read back by the app.
 */
package com.huawei.agconnect.config;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AGConnectServicesConfig {
    private static AGConnectServicesConfig instance;

    private JSONObject config = new JSONObject();

    /**
     * The context is unused here, while the real config loads the app's settings from it.
     */
    public static synchronized AGConnectServicesConfig fromContext(Context context) {
        if (instance == null) {
            instance = new AGConnectServicesConfig();
        }
        return instance;
    }

    public void overlayWith(LazyInputStream input) {
        InputStream in = input.loadInputStream();
        if (in == null) {
            Log.w("AGConnectServicesConfig", "no config file");
            return;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            config = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            Log.w("AGConnectServicesConfig", "bad config file: " + e);
        } finally {
            input.close();
        }
    }
}
