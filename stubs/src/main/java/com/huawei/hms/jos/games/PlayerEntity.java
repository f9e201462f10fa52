/*
 * Stand-in for the HMS game SDK (not served by the registry): a player as a parcelable value.
 */
package com.huawei.hms.jos.games;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerEntity implements Player {
    public static final Parcelable.Creator<PlayerEntity> CREATOR = new Parcelable.Creator<PlayerEntity>() {
        @Override
        public PlayerEntity createFromParcel(Parcel source) {
            return new PlayerEntity(source.readString(), source.readString());
        }

        @Override
        public PlayerEntity[] newArray(int size) {
            return new PlayerEntity[size];
        }
    };

    private final String playerId;
    private final String displayName;

    public PlayerEntity(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    /** A copy of another player (null gives a player with no id). */
    public PlayerEntity(Player player) {
        this(player == null ? null : player.getPlayerId(), player == null ? null : player.getDisplayName());
    }

    @Override
    public String getPlayerId() {
        return playerId;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playerId);
        dest.writeString(displayName);
    }
}
