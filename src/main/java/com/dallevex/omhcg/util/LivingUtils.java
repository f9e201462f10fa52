/*
 * Decides liveness from the server's "living" string alone, by splitting it on "-" and requiring
 * two positive longs.
 */
package com.dallevex.omhcg.util;

/**
 * Live status of a user as the server reports it: the "living" field names the room the user is
 * broadcasting in as "appId-roomId", and is empty while the user is not live.
 */
public class LivingUtils {

    /**
     * True when living is "appId-roomId" with both ids positive.
     */
    public static boolean isLiving(String living) {
        if (living == null || living.isEmpty()) {
            return false;
        }
        // Example: "3-1024" splits into two parts and is live. "3-1024-5" has three parts, and
        // "-3-1024" starts with an empty part, so both are false.
        String[] parts = living.split("-");
        if (parts.length != 2) {
            return false;
        }
        try {
            // trim lets " 3 - 1024 " pass. "0-5" fails the positive check, and text or values
            // beyond the long range throw and give false.
            return Long.parseLong(parts[0].trim()) > 0 && Long.parseLong(parts[1].trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
