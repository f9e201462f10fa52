/*
 * Stand-in for the HMS game SDK (not served by the registry): an achievement.
 */
package com.huawei.hms.jos.games.achievement;

import android.database.CharArrayBuffer;
import android.net.Uri;
import android.os.Parcelable;

import com.huawei.hms.jos.games.Player;

public interface Achievement extends Parcelable {
    String getAchievementId();

    int getType();

    String getName();

    void getName(CharArrayBuffer dataOut);

    String getDescription();

    void getDescription(CharArrayBuffer dataOut);

    Uri getUnlockedImageUri();

    Uri getRevealedImageUri();

    int getTotalSteps();

    String getFormattedTotalSteps();

    void getFormattedTotalSteps(CharArrayBuffer dataOut);

    Player getPlayer();

    int getState();

    int getCurrentSteps();

    String getFormattedCurrentSteps();

    void getFormattedCurrentSteps(CharArrayBuffer dataOut);

    long getLastUpdatedTimestamp();

    Achievement freeze();

    boolean isDataValid();
}
