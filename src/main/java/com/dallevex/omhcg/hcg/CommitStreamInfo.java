/*
 * Carries a user identity, a stream name, a stream status and a room number, and encodes them to
 * and decodes them from JCE tagged binary. writeTo uses tags 0 to 4, readFrom reads the same tags
 * in the same order and treats each one as optional, and display labels each field by name. Field
 * order in the constructor, writeTo, readFrom and display is the same, and that order must be kept
 * when fields are added.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CommitStreamInfo extends JceStruct implements Cloneable {
    /**
     * Prototype passed to the stream reader for tag 0 so that it decodes a UserId, and it is
     * shared by all instances.
     */
    static UserId cache_tId = new UserId();
    /**
     * Null by default, in which case nothing is written for tag 0.
     */
    public UserId tId = (UserId) null;
    public long uid = 0;
    public String streamName = "";
    public int streamStatus = 0;
    public long roomId = 0;

    public CommitStreamInfo() {
    }

    public CommitStreamInfo(UserId userId, long uid, String streamName, int streamStatus, long roomId) {
        this.tId = userId;
        this.uid = uid;
        this.streamName = streamName;
        this.streamStatus = streamStatus;
        this.roomId = roomId;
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

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Any non-null argument of another type makes this cast throw ClassCastException, so
        // equals assumes both objects are of this class.
        CommitStreamInfo commitStreamInfo = (CommitStreamInfo) obj;
        return JceUtil.equals((Object) this.tId, (Object) commitStreamInfo.tId) && JceUtil.equals(this.uid, commitStreamInfo.uid) && JceUtil.equals((Object) this.streamName, (Object) commitStreamInfo.streamName) && JceUtil.equals(this.streamStatus, commitStreamInfo.streamStatus) && JceUtil.equals(this.roomId, commitStreamInfo.roomId);
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and then returns 0.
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
            // Yields null rather than an exception if cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null tId and streamName are skipped, while uid, streamStatus and roomId are always
        // written.
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        jceOutputStream.write(this.uid, 1);
        if (this.streamName != null) {
            jceOutputStream.write(this.streamName, 2);
        }
        jceOutputStream.write(this.streamStatus, 3);
        jceOutputStream.write(this.roomId, 4);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Passing each field as the default means a missing optional tag keeps the current value.
        // For example, a fresh object decoded from input that lacks tag 4 keeps roomId at 0.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        this.uid = jceInputStream.read(this.uid, 1, false);
        this.streamName = jceInputStream.readString(2, false);
        this.streamStatus = jceInputStream.read(this.streamStatus, 3, false);
        this.roomId = jceInputStream.read(this.roomId, 4, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.streamName, "streamName");
        jceDisplayer.display(this.streamStatus, "streamStatus");
        jceDisplayer.display(this.roomId, "roomId");
    }

    public String className() {
        return "hcg.CommitStreamInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CommitStreamInfo";
    }
}
