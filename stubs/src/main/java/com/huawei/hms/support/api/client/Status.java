/*
 * Stand-in for the HMS SDK (not served by the registry): the status of an HMS call, a code and a
 * message. A resolution (a screen of HMS Core that would resolve it) is never present here, since
 * HMS Core is not.
 */
package com.huawei.hms.support.api.client;

import android.app.Activity;
import android.content.IntentSender;

public class Status {
    public static final Status SUCCESS = new Status(0, null);

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    /**
     * Always false in this stub, while in the HMS SDK it is true when the status carries a
     * PendingIntent, which startResolutionForResult then launches.
     */
    public boolean hasResolution() {
        return false;
    }

    /** Starts the resolution screen; there is none, so this says it can't be sent. */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("Status " + statusCode + " has no resolution");
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", statusMessage=" + statusMessage + "}";
    }
}
