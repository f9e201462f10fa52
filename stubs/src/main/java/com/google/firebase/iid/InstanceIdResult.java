/*
 * Stand-in for Firebase (push and analytics, the served builds are AndroidX-era): plain. An instance id and its push token.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
