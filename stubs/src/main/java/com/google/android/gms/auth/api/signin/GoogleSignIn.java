/*
 * Stand-in for Google Sign-In (play-services-auth), a sign-in service: plain. getClient makes the client; getSignedInAccountFromIntent reads the
 * account the result intent carries (see GoogleSignInClient) or fails with SIGN_IN_CANCELLED.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** The status of a sign-in that ended without an account. */
    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra(GoogleSignInClient.EXTRA_ID);
        if (id == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        // Name and photo are always null here, even when the profile was asked for, unlike the
        // real service.
        return Tasks.forResult(new GoogleSignInAccount(id,
                data.getStringExtra(GoogleSignInClient.EXTRA_ID_TOKEN), null, null));
    }
}
