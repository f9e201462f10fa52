/*
 * Routes profile requests to PersonalHomeActivity.startWithoutIm, the only call made here, keyed
 * by uid alone.
 */
package com.dallevex.omhcg.util;

import android.content.Context;

import com.dallevex.omhcg.ui.user.PersonalHomeActivity;

/**
 * Shows another player's profile from inside a game or a team.
 */
public class UserInfoUtils {

    /**
     * Opens the profile of the player. Nickname, avatar, source and udb id describe the player the
     * caller knows; the profile screen loads its own data by uid.
     */
    public static void showUserInfo(Context context, long uid, String nickName, String avatarUrl, int source, long udbId) {
        // A null context or a uid of zero or below is ignored, so no screen opens for such a
        // player.
        if (context == null || uid <= 0) {
            return;
        }
        PersonalHomeActivity.startWithoutIm(context, uid);
    }

    /**
     * Like showUserInfo; onAdded is for adding the player as a friend, which the profile screen
     * does on its own.
     */
    public static void showUserProfile(Context context, long uid, String nickName, String avatarUrl, int source,
                                       Runnable onAdded, long udbId) {
        // Forwards to showUserInfo; onAdded is not passed on.
        showUserInfo(context, uid, nickName, avatarUrl, source, udbId);
    }
}
