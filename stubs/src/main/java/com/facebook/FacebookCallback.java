/*
 * Stand-in for the Facebook SDK (sign-in, share and app events; the project keeps sign-in and share
 * SDKs as stand-ins): plain. Told the outcome of a login or share. The app implements it under the
 * real names in some files and the one-letter names in others; the SDK calls the real names, whose
 * defaults hand on: a(result) = onSuccess, a() = onCancel, a(FacebookException) = onError.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    default void onSuccess(RESULT result) {
        a(result);
    }

    default void onCancel() {
        a();
    }

    default void onError(FacebookException error) {
        a(error);
    }

    default void a(RESULT result) {
    }

    default void a() {
    }

    default void a(FacebookException error) {
    }
}
