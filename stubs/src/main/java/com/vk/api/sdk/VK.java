/*
 * Stand-in for the VK SDK (sign-in; the project keeps sign-in SDKs as stand-ins): plain. initialize(Context) initialises; login(Activity, scopes) logs in without a VK
 * screen: it starts the login intent already carrying the token made from the input (the app's
 * package and the device's ANDROID_ID give the user id; token and secret are hashes of it and the
 * scopes), which the login screen would hand back; onActivityResult(requestCode, resultCode, data, callback)
 * reads it (no token in the data: the login was cancelled). isLoggedIn() is whether a user is signed in,
 * logout() logs out, getApiVersion() is the API version. execute(request, callback) calls the API: there is no VK server
 * here, so it fails with an execution error.
 */
package com.vk.api.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;
import com.vk.api.sdk.auth.VKScope;
import com.vk.api.sdk.exceptions.VKApiExecutionException;
import com.vk.api.sdk.requests.VKRequest;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.TreeSet;

public final class VK {
    public static final int REQUEST_CODE_LOGIN = 282;
    static final String ACTION_LOGIN = "com.vk.api.sdk.LOGIN";
    static final String EXTRA_USER_ID = "vk_user_id";
    static final String EXTRA_TOKEN = "vk_access_token";
    static final String EXTRA_SECRET = "vk_secret";
    private static final String API_VERSION = "5.90";

    private static volatile Context appContext;
    private static volatile VKAccessToken current;

    private VK() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void login(Activity activity, Collection<VKScope> scopes) {
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        byte[] h = hash(activity.getPackageName() + ":" + androidId);
        int userId = ((h[0] & 0x7f) << 24 | (h[1] & 0xff) << 16 | (h[2] & 0xff) << 8 | (h[3] & 0xff)) | 1;
        Intent intent = new Intent(ACTION_LOGIN);
        intent.setPackage(activity.getPackageName());
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_TOKEN, hex(hash("token:" + userId + ":" + new TreeSet<>(scopes))));
        intent.putExtra(EXTRA_SECRET, hex(hash("secret:" + userId)));
        activity.startActivityForResult(intent, REQUEST_CODE_LOGIN);
    }

    /** Reads the login result; false when the result is not a VK login's. */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKAuthCallback callback) {
        if (requestCode != REQUEST_CODE_LOGIN) {
            return false;
        }
        if (data == null || data.getStringExtra(EXTRA_TOKEN) == null) {
            callback.onLoginFailed(VKAuthCallback.AUTH_CANCELED);
            return true;
        }
        VKAccessToken token = new VKAccessToken(data.getIntExtra(EXTRA_USER_ID, 0),
                data.getStringExtra(EXTRA_TOKEN), data.getStringExtra(EXTRA_SECRET));
        current = token;
        callback.onLogin(token);
        return true;
    }

    public static <T> void execute(VKRequest<T> request, final VKApiCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.fail(
                new VKApiExecutionException(-1, "no VK API server for " + request.getMethod())));
    }

    public static boolean isLoggedIn() {
        return current != null;
    }

    public static void logout() {
        current = null;
    }

    public static String getApiVersion() {
        return API_VERSION;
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
