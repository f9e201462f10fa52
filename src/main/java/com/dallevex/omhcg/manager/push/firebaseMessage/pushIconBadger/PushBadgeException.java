/*
 * Checked exception signalling that the icon badge could not be set, optionally wrapping its
 * cause.
 */
package com.dallevex.omhcg.manager.push.firebaseMessage.pushIconBadger;

public class PushBadgeException extends Exception {

    public PushBadgeException(String message) {
        super(message);
    }

    public PushBadgeException(String message, Exception e) {
        super(message, e);
    }

}
