/*
 * Holds one record that pairs a user identity with a stream name, a stream status and two room
 * numbers, and converts it to and from the JCE tagged binary format. writeTo emits the six fields
 * under tags 0 to 5, and readFrom reads the same tags back in the same order, so any change to one
 * method must be matched in the other. Every tag is read as optional. display prints each field
 * under its name, and equals compares all six fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CommitCrossStreamInfo extends JceStruct implements Cloneable {
    /**
     * Shared by every instance as the prototype that readFrom hands to the stream reader for tag
     * 0, so the reader knows which struct type to decode.
     */
    static UserId cache_tId = new UserId();
    /**
     * Starts as null, and writeTo leaves it out of the encoded output entirely until it is set.
     */
    public UserId tId = (UserId) null;
    public long uid = 0;
    public String streamName = "";
    public int streamStatus = 0;
    public long roomId = 0;
    public long crossRoomId = 0;

    public CommitCrossStreamInfo() {
    }

    public CommitCrossStreamInfo(UserId userId, long uid, String streamName, int streamStatus, long roomId, long crossRoomId) {
        this.tId = userId;
        this.uid = uid;
        this.streamName = streamName;
        this.streamStatus = streamStatus;
        this.roomId = roomId;
        this.crossRoomId = crossRoomId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getStreamName() {
        return this.streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public int getStreamStatus() {
        return this.streamStatus;
    }

    public void setStreamStatus(int streamStatus) {
        this.streamStatus = streamStatus;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getCrossRoomId() {
        return this.crossRoomId;
    }

    public void setCrossRoomId(long crossRoomId) {
        this.crossRoomId = crossRoomId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // The cast has no type check, so callers must pass null or an instance of this class,
        // because any other type throws ClassCastException.
        CommitCrossStreamInfo commitCrossStreamInfo = (CommitCrossStreamInfo) obj;
        return JceUtil.equals((Object) this.tId, (Object) commitCrossStreamInfo.tId) && JceUtil.equals(this.uid, commitCrossStreamInfo.uid) && JceUtil.equals((Object) this.streamName, (Object) commitCrossStreamInfo.streamName) && JceUtil.equals(this.streamStatus, commitCrossStreamInfo.streamStatus) && JceUtil.equals(this.roomId, commitCrossStreamInfo.roomId) && JceUtil.equals(this.crossRoomId, commitCrossStreamInfo.crossRoomId);
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, whatever the field values are.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            // Returns null instead of throwing if cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The two reference fields, tags 0 and 2, are written only when they are non-null, while
        // the numeric tags are written every time, even when they are zero.
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        jceOutputStream.write(this.uid, 1);
        if (this.streamName != null) {
            jceOutputStream.write(this.streamName, 2);
        }
        jceOutputStream.write(this.streamStatus, 3);
        jceOutputStream.write(this.roomId, 4);
        jceOutputStream.write(this.crossRoomId, 5);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the field's current value as its default, so a tag missing from
        // the input keeps that value. For example, input without tag 5 leaves crossRoomId at 0 on
        // a freshly built object.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        this.uid = jceInputStream.read(this.uid, 1, false);
        this.streamName = jceInputStream.readString(2, false);
        this.streamStatus = jceInputStream.read(this.streamStatus, 3, false);
        this.roomId = jceInputStream.read(this.roomId, 4, false);
        this.crossRoomId = jceInputStream.read(this.crossRoomId, 5, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.streamName, "streamName");
        jceDisplayer.display(this.streamStatus, "streamStatus");
        jceDisplayer.display(this.roomId, "roomId");
        jceDisplayer.display(this.crossRoomId, "crossRoomId");
    }

    public String className() {
        return "hcg.CommitCrossStreamInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CommitCrossStreamInfo";
    }
}
