package com.dallevex.omhcg.util;

/**
 * Live status of a user as the server reports it.
 */
public class LivingUtils {

    /**
     * The living flag is 0 while the user is not broadcasting.
     */
    public static boolean isLiving(long living) {
        return living != 0;
    }
}
