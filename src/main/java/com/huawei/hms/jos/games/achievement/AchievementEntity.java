/*
 * Holds one achievement's data as a parcelable message object and serves it through the
 * Achievement getters. An instance is built in one of three ways: the empty constructor, the
 * package-private copy constructor that reads another Achievement through its getters, or the
 * CREATOR, which rebuilds one from a Parcel written by writeToParcel. The step fields are copied
 * from a source only when its getType() returns 1; for any other type they are reset to zero and
 * null. The class has no setters, so fields are set only by the constructors.
 */
package com.huawei.hms.jos.games.achievement;

import android.database.CharArrayBuffer;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.jos.games.Player;
import com.huawei.hms.jos.games.PlayerEntity;
import com.huawei.hms.jos.games.maneger.CharArrayBufferUtil;

public class AchievementEntity implements IMessageEntity, Achievement {
    /**
     * Lets Android rebuild entities from a Parcel. createFromParcel delegates to the private
     * Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<AchievementEntity> CREATOR = new Parcelable.Creator<AchievementEntity>() {
        @Override
        public AchievementEntity createFromParcel(Parcel p) {
            return new AchievementEntity(p);
        }

        @Override
        public AchievementEntity[] newArray(int size) {
            return new AchievementEntity[size];
        }
    };

    private String achievementId;

    private String name;

    private String description;

    private Uri revealedImageUri;

    private Uri unlockedImageUri;

    private int type;

    private int totalSteps;

    private String formattedTotalSteps;

    private int currentSteps;

    private String formattedCurrentSteps;

    private Player player;

    private int state;

    private long lastUpdatedTimestamp;

    public AchievementEntity() {
    }

    /**
     * Takes a snapshot of another Achievement through its getters. The player is wrapped in a new
     * PlayerEntity instead of keeping the source's reference.
     */
    AchievementEntity(Achievement achievement) {
        achievementId = achievement.getAchievementId();
        type = achievement.getType();
        name = achievement.getName();
        description = achievement.getDescription();
        unlockedImageUri = achievement.getUnlockedImageUri();
        revealedImageUri = achievement.getRevealedImageUri();
        player = new PlayerEntity(achievement.getPlayer());
        state = achievement.getState();
        lastUpdatedTimestamp = achievement.getLastUpdatedTimestamp();
        // Type 1 is the only case where step values are read from the source. For example, a
        // source of type 0 that reports 5 total steps still yields totalSteps 0 and
        // formattedTotalSteps null here.
        if (achievement.getType() == 1) {
            totalSteps = achievement.getTotalSteps();
            formattedTotalSteps = achievement.getFormattedTotalSteps();
            currentSteps = achievement.getCurrentSteps();
            formattedCurrentSteps = achievement.getFormattedCurrentSteps();
        } else {
            totalSteps = 0;
            formattedTotalSteps = null;
            currentSteps = 0;
            formattedCurrentSteps = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final Achievement freeze() {
        return this;
    }

    @Override
    public String getAchievementId() {
        return achievementId;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void getName(CharArrayBuffer dataOut) {
        // Fills the caller's buffer through CharArrayBufferUtil.copy instead of returning a
        // String. The description and both formatted step strings use the same pattern.
        CharArrayBufferUtil.copy(name, dataOut);
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void getDescription(CharArrayBuffer dataOut) {
        CharArrayBufferUtil.copy(description, dataOut);
    }

    @Override
    public Uri getUnlockedImageUri() {
        return unlockedImageUri;
    }

    @Override
    public Uri getRevealedImageUri() {
        return revealedImageUri;
    }

    @Override
    public int getTotalSteps() {
        return this.totalSteps;
    }

    @Override
    public String getFormattedTotalSteps() {
        return formattedTotalSteps;
    }

    @Override
    public void getFormattedTotalSteps(CharArrayBuffer dataOut) {
        CharArrayBufferUtil.copy(formattedTotalSteps, dataOut);
    }

    @Override
    public Player getPlayer() {
        return player;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public int getCurrentSteps() {
        return this.currentSteps;
    }

    @Override
    public String getFormattedCurrentSteps() {
        return formattedCurrentSteps;
    }

    @Override
    public void getFormattedCurrentSteps(CharArrayBuffer dataOut) {
        CharArrayBufferUtil.copy(formattedCurrentSteps, dataOut);
    }

    @Override
    public long getLastUpdatedTimestamp() {
        return lastUpdatedTimestamp;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: strings and ints first, then
     * the player and both image URIs as parcelables, then the timestamp and state last. A change
     * to the order or types in one method must be mirrored in the other, or every later field is
     * read from the wrong position.
     */
    private AchievementEntity(Parcel p) {
        achievementId = p.readString();
        name = p.readString();
        description = p.readString();
        type = p.readInt();
        totalSteps = p.readInt();
        formattedTotalSteps = p.readString();
        currentSteps = p.readInt();
        formattedCurrentSteps = p.readString();

        // Passes this class's own class loader so the nested parcelables can be instantiated while
        // the parcel is read.
        player = p.readParcelable(getClass().getClassLoader());
        unlockedImageUri = p.readParcelable(getClass().getClassLoader());
        revealedImageUri = p.readParcelable(getClass().getClassLoader());
        lastUpdatedTimestamp = p.readLong();
        state = p.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract for the Parcel constructor. All step fields are written
        // whatever the type, so zeros and nulls travel too.
        dest.writeString(achievementId);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(type);
        dest.writeInt(totalSteps);
        dest.writeString(formattedTotalSteps);
        dest.writeInt(currentSteps);
        dest.writeString(formattedCurrentSteps);
        dest.writeParcelable(player, flags);
        dest.writeParcelable(unlockedImageUri, flags);
        dest.writeParcelable(revealedImageUri, flags);
        dest.writeLong(lastUpdatedTimestamp);
        dest.writeInt(state);
    }

    @Override
    public boolean isDataValid() {
        return false;
    }
}
