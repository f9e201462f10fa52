/*
 * Stand-in for Firebase (push and analytics, the served builds are AndroidX-era): plain. The app instance's id and push token, made from the app's package and
 * the device's ANDROID_ID (there is no Firebase server).
 */
package com.google.firebase.iid;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FirebaseInstanceId {
    private static volatile FirebaseInstanceId instance;

    private final String id;
    private final String token;

    private FirebaseInstanceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = context.getPackageName() + ":" + androidId;
        this.id = hex(seed + ":id", 11);
        this.token = id + ":" + hex(seed + ":token", 32);
    }

    public static FirebaseInstanceId getInstance() {
        if (instance == null) {
            synchronized (FirebaseInstanceId.class) {
                if (instance == null) {
                    instance = new FirebaseInstanceId(FirebaseApp.getInstance().getApplicationContext());
                }
            }
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        // Already complete here, while Firebase fetches the id and token from its servers.
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }

    /**
     * Never null here, while Firebase returns null until a token has been fetched.
     */
    public String getToken() {
        return token;
    }

    private static String hex(String seed, int length) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.substring(0, length);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
