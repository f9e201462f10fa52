/*
 * Holds a room id and a participant count as a JCE struct. Equality, hashing and text display
 * cover both fields, and serialization writes and reads them under tags 0 and 1.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 房间参与人数总览
 */
public class ParticipantCount extends JceStruct implements Cloneable {
    public ParticipantCount() {
        // Field initializers run before this body, so these calls only pass the default 0 values
        // back through the setters.
        setLRoomId(this.lRoomId);
        setLCount(this.lCount);
    }

    public ParticipantCount(long roomId, long count) {
        setLRoomId(roomId);
        setLCount(count);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ParticipantCount participantCount = (ParticipantCount) obj;
        return JceUtil.equals(this.lRoomId, participantCount.lRoomId) && JceUtil.equals(this.lCount, participantCount.lCount);
    }

    public String className() {
        return "Nimo.ParticipantCount";
    }

    /**
     * Makes a shallow copy through Object.clone, and returns null instead of throwing if cloning
     * is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.lCount, "lCount");
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ParticipantCount";
    }

    public long getLCount() {
        return this.lCount;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lCount)});
    }

    /**
     * The current field value is passed to read alongside false, which marks the tag as not
     * required. The tag numbers must stay in step with writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLRoomId(jceInputStream.read(this.lRoomId, 0, false));
        setLCount(jceInputStream.read(this.lCount, 1, false));
    }

    public void setLCount(long count) {
        this.lCount = count;
    }

    public void setLRoomId(long roomId) {
        this.lRoomId = roomId;
    }

    /**
     * Both longs are written every time, even when they are 0, at the tags readFrom expects.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lRoomId, 0);
        jceOutputStream.write(this.lCount, 1);
    }

    public long lRoomId = 0;
    public long lCount = 0;
}
