/*
 * Stand-in for the HMS game SDK (not served by the registry): a game event and its value.
 */
package com.huawei.hms.jos.games.event;

import android.database.CharArrayBuffer;
import android.net.Uri;
import android.os.Parcelable;

import com.huawei.hms.jos.games.Player;

public interface Event extends Parcelable {
    String getEventId();

    String getName();

    void getName(CharArrayBuffer dataOut);

    String getDescription();

    void getDescription(CharArrayBuffer dataOut);

    Uri getIconImageUri();

    Player getPlayer();

    long getValue();

    String getFormattedValue();

    void getFormattedValue(CharArrayBuffer dataOut);

    boolean isVisible();

    Event freeze();

    boolean isDataValid();
}
