/*
 * Stand-in for the Facebook SDK (sign-in, share and app events; the project keeps sign-in and share
 * SDKs as stand-ins): plain. Logs in without a Facebook screen: the token is made from the input
 * (the app's package, the device's ANDROID_ID and the permissions asked for; the user id from the
 * first two) and handed to the registered callback on the main thread. A login that asks for no
 * permission fails.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.TreeSet;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile FacebookCallback<LoginResult> callback;
    private volatile AccessToken current;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * The manager is ignored; the real SDK registers the callback on it and reports the login
     * through its onActivityResult.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> cb = callback;
        if (permissions == null || permissions.isEmpty() || activity == null) {
            if (cb != null) {
                mainHandler.post(() -> cb.onError(new FacebookException("no permission asked for")));
            }
            return;
        }
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = activity.getPackageName() + ":" + androidId;
        byte[] idHash = hash("user:" + seed);
        StringBuilder userId = new StringBuilder("1");
        for (int i = 0; userId.length() < 16; i++) {
            userId.append((idHash[i] & 0xff) % 10);
        }
        // The token is derived locally from a hash; the real SDK gets it from Facebook's servers.
        final AccessToken token = new AccessToken("EAA" + hex(hash("token:" + seed + ":" + new TreeSet<>(permissions))),
                userId.toString());
        current = token;
        if (cb != null) {
            mainHandler.post(() -> cb.onSuccess(new LoginResult(token)));
        }
    }

    public void logOut() {
        current = null;
    }

    private static byte[] hash(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
