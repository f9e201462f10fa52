/*
 * Stand-in for the HMS game SDK (not served by the registry): a player.
 */
package com.huawei.hms.jos.games;

import android.os.Parcelable;

public interface Player extends Parcelable {
    String getPlayerId();

    String getDisplayName();
}
