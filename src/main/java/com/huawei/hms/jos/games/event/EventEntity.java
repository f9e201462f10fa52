/*
 * Holds one game event's data (id, name, description, a numeric value and its display text,
 * visibility, owning player and icon URI) so that it can be passed between processes as a
 * Parcelable. The package-private constructor copies every getter of any Event, and the Parcel
 * constructor rebuilds an entity from the stream that writeToParcel produced. Both must handle the
 * fields in the same order. freeze hands back this same object, because all values already live in
 * plain fields.
 */
package com.huawei.hms.jos.games.event;

import android.database.CharArrayBuffer;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.jos.games.Player;
import com.huawei.hms.jos.games.maneger.CharArrayBufferUtil;

public class EventEntity implements IMessageEntity, Event {
    /**
     * Parcel-based rebuilding goes through the private Parcel constructor; Android looks this
     * field up by the name CREATOR.
     */
    public static final Parcelable.Creator<EventEntity> CREATOR = new Parcelable.Creator<EventEntity>() {
        @Override
        public EventEntity createFromParcel(Parcel source) {
            return new EventEntity(source);
        }

        @Override
        public EventEntity[] newArray(int size) {
            return new EventEntity[size];
        }
    };

    private String eventId;
    private String name;
    private String description;
    private long value;
    private String formattedValue;
    private boolean visible;
    private Player player;
    private Uri iconImageUrl;

    EventEntity(Event eventEntity) {
        eventId = eventEntity.getEventId();
        name = eventEntity.getName();
        description = eventEntity.getDescription();
        iconImageUrl = eventEntity.getIconImageUri();
        value = eventEntity.getValue();
        formattedValue = eventEntity.getFormattedValue();
        visible = eventEntity.isVisible();
        player = eventEntity.getPlayer();
    }

    /**
     * Reads in exactly the order writeToParcel writes: three strings, the long, the formatted
     * string, a byte, then two parcelables. Reordering one side without the other shifts values
     * into the wrong fields.
     */
    private EventEntity(Parcel source) {
        this.eventId = source.readString();
        this.name = source.readString();
        this.description = source.readString();
        this.value = source.readLong();
        this.formattedValue = source.readString();
        // The boolean is sent as one byte: true is written as 1 and false as 0, and any nonzero
        // byte reads back as true.
        this.visible = source.readByte() != 0;
        // Player and Uri are resolved with this class's class loader.
        this.player = source.readParcelable(getClass().getClassLoader());
        this.iconImageUrl = source.readParcelable(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eventId);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeLong(this.value);
        dest.writeString(this.formattedValue);
        dest.writeByte((byte) (this.visible ? 1 : 0));
        dest.writeParcelable(this.player, flags);
        dest.writeParcelable(this.iconImageUrl, flags);
    }

    @Override
    public boolean isDataValid() {
        return false;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void getDescription(CharArrayBuffer charArrayBuffer) {
        CharArrayBufferUtil.copy(description, charArrayBuffer);
    }

    @Override
    public String getEventId() {
        return eventId;
    }

    @Override
    public Uri getIconImageUri() {
        return iconImageUrl;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void getName(CharArrayBuffer charArrayBuffer) {
        CharArrayBufferUtil.copy(name, charArrayBuffer);
    }

    @Override
    public Player getPlayer() {
        return player;
    }

    @Override
    public long getValue() {
        return value;
    }

    @Override
    public String getFormattedValue() {
        return formattedValue;
    }

    @Override
    public void getFormattedValue(CharArrayBuffer charArrayBuffer) {
        CharArrayBufferUtil.copy(formattedValue, charArrayBuffer);
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Event freeze() {
        return this;
    }
}
