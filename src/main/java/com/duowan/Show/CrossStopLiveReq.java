/*
 * Holds a cross room id, a user and a room id, and converts them to and from the JCE tagged binary
 * format. writeTo emits the fields under tags 0, 1 and 2, and readFrom reads the same tags back in
 * the same order, so the two methods must change together. The static cache_sUser template is
 * shared by every instance and is built the first time any instance decodes.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CrossStopLiveReq extends JceStruct implements Cloneable {
    public long lCrossRoomId = 0L;
    public UserId sUser = null;
    public long lRoomId = 0L;
    // Prototype instance handed to the input stream when decoding sUser
    static UserId cache_sUser;

    /**
     * Routes each field's initializer value through its setter, so a new instance starts with both
     * ids at 0 and a null user.
     */
    public CrossStopLiveReq() {
        setLCrossRoomId(this.lCrossRoomId);
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
    }

    public CrossStopLiveReq(long lCrossRoomId, UserId sUser, long lRoomId) {
        setLCrossRoomId(lCrossRoomId);
        setSUser(sUser);
        setLRoomId(lRoomId);
    }

    public long getLCrossRoomId() {
        return this.lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId) {
        this.lCrossRoomId = lCrossRoomId;
    }

    public UserId getSUser() {
        return this.sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of the exact same class can match; its three fields are then compared
        // pairwise, and the chain stops at the first mismatch.
        if (obj != null && getClass() == obj.getClass()) {
            CrossStopLiveReq crossStopLiveReq = (CrossStopLiveReq) obj;
            if (JceUtil.equals(this.lCrossRoomId, crossStopLiveReq.lCrossRoomId) && JceUtil.equals(this.sUser, crossStopLiveReq.sUser) && JceUtil.equals(this.lRoomId, crossStopLiveReq.lRoomId)) {
                return true;
            }
            return false;
        }
        return false;
    }

    // No key fields are defined, so hashing is unsupported: logs a trace and returns 0
    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the copy and the original share one sUser
            // reference. The class implements Cloneable, so the catch branch is not reached.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lCrossRoomId, 0);
        // A null user is left out of the stream, so a reader finds no tag 1 and keeps its own
        // current value.
        if (this.sUser != null) {
            jceOutputStream.write(this.sUser, 1);
        }
        jceOutputStream.write(this.lRoomId, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value as the fallback for a missing tag, and false
        // marks the tag as optional.
        setLCrossRoomId(jceInputStream.read(this.lCrossRoomId, 0, false));
        // Creates the shared template lazily, on the first decode by any instance.
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }
        setSUser(jceInputStream.read(cache_sUser, 1, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Appends each field with its label at the given indent level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lCrossRoomId, "lCrossRoomId");
        jceDisplayer.display(this.sUser, "sUser");
        jceDisplayer.display(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "Show.CrossStopLiveReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.CrossStopLiveReq";
    }
}
