/*
 * Stand-in for Google Sign-In (play-services-auth), a sign-in service: plain. The sign-in intent needs no Google account screen here: it already
 * carries the account, made from its input (the app's package, the device's ANDROID_ID and the
 * server client id: the id is a hash of the first two, the id token a hash of all three). Handing
 * that intent back as the result (as the account screen would) signs in; an intent without an
 * account is a cancelled sign-in, and so is a missing server client id.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GoogleSignInClient {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_ID = "googleSignInAccountId";
    static final String EXTRA_ID_TOKEN = "googleSignInIdToken";

    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.setPackage(activity.getPackageName());
        String clientId = options.getServerClientId();
        if (!TextUtils.isEmpty(clientId)) {
            String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            String id = digits(hash(activity.getPackageName() + ":" + androidId), 21);
            intent.putExtra(EXTRA_ID, id);
            // The id token is a plain hex digest, not the signed JWT that Google issues.
            intent.putExtra(EXTRA_ID_TOKEN, hex(hash(clientId + ":" + id)));
        }
        return intent;
    }

    public Task<Void> signOut() {
        // Clears nothing and completes at once, while the real client signs the account out.
        return Tasks.forResult(null);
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

    private static String digits(byte[] bytes, int length) {
        StringBuilder sb = new StringBuilder("1");
        for (int i = 0; sb.length() < length; i++) {
            sb.append((bytes[i % bytes.length] & 0xff) % 10);
        }
        return sb.toString();
    }
}
