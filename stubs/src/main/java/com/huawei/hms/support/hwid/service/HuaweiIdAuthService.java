/*
 * Stand-in for the HMS account kit (HMS SDK, not served), a sign-in service: plain. The sign-in intent needs no HUAWEI ID screen here: it already carries the
 * ID, made from its input (the app's package and the device's ANDROID_ID make the open id; the
 * access token, when asked for, is a hash of the open id). Handing that intent back as the result
 * (as the account screen would) signs in.
 */
package com.huawei.hms.support.hwid.service;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HuaweiIdAuthService {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";
    public static final String EXTRA_OPEN_ID = "hwidOpenId";
    public static final String EXTRA_ACCESS_TOKEN = "hwidAccessToken";

    private final Activity activity;
    private final HuaweiIdAuthParams params;

    public HuaweiIdAuthService(Activity activity, HuaweiIdAuthParams params) {
        this.activity = activity;
        this.params = params;
    }

    public Intent getSignInIntent() {
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String openId = hex("openid:" + activity.getPackageName() + ":" + androidId);
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.setPackage(activity.getPackageName());
        intent.putExtra(EXTRA_OPEN_ID, openId);
        if (params.isAccessToken()) {
            intent.putExtra(EXTRA_ACCESS_TOKEN, hex("token:" + openId));
        }
        return intent;
    }

    public Task<Void> signOut() {
        return TaskCompletionSource.succeeded(null);
    }

    private static String hex(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
