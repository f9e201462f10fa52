/*
 * Holds a user identifier, two room ids, a second user id and two int type codes as a JCE struct
 * that can be encoded, decoded, compared, cloned and printed. The six fields map to tags 0 through
 * 5 in declaration order, and writeTo and readFrom must keep that mapping in step. Only sUser can
 * be left out of the encoding, which happens when it is null. For example, new PvpInvitaReq(null,
 * 10, 20, 30, 1, 2) writes tags 1 to 5 with 10, 20, 30, 1 and 2 and writes nothing for tag 0.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PvpInvitaReq extends JceStruct
        implements Cloneable {

    /**
     * Shared static template for decoding tag 0, created on the first readFrom call and reused by
     * every later one.
     */
    static UserId cache_sUser;
    public UserId sUser = null;
    public long lRoomId = 0L;
    public long lUid2 = 0L;
    public long lRoomId2 = 0L;
    public int iPvpType = 0;
    public int iSdkType = 0;

    /**
     * Runs each field initializer through its setter, so all numbers start at 0 and the user
     * starts null.
     */
    public PvpInvitaReq() {
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
        setLUid2(this.lUid2);
        setLRoomId2(this.lRoomId2);
        setIPvpType(this.iPvpType);
        setISdkType(this.iSdkType);
    }

    /**
     * Stores the arguments as given without any range check; a null sUser is accepted and later
     * omitted by writeTo.
     */
    public PvpInvitaReq(UserId sUser, long lRoomId, long lUid2, long lRoomId2, int iPvpType, int iSdkType) {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setLUid2(lUid2);
        setLRoomId2(lRoomId2);
        setIPvpType(iPvpType);
        setISdkType(iSdkType);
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

    public long getLUid2() {
        return this.lUid2;
    }

    public void setLUid2(long lUid2) {
        this.lUid2 = lUid2;
    }

    public long getLRoomId2() {
        return this.lRoomId2;
    }

    public void setLRoomId2(long lRoomId2) {
        this.lRoomId2 = lRoomId2;
    }

    public int getIPvpType() {
        return this.iPvpType;
    }

    public void setIPvpType(int iPvpType) {
        this.iPvpType = iPvpType;
    }

    public int getISdkType() {
        return this.iSdkType;
    }

    public void setISdkType(int iSdkType) {
        this.iSdkType = iSdkType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        PvpInvitaReq other = (PvpInvitaReq) obj;

        // All six fields must match under JceUtil.equals for two requests to count as equal; the
        // chain stops at the first mismatch.
        return (JceUtil.equals(this.sUser, other.sUser)) && (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.lUid2, other.lUid2)) && (JceUtil.equals(this.lRoomId2, other.lRoomId2)) && (JceUtil.equals(this.iPvpType, other.iPvpType)) && (JceUtil.equals(this.iSdkType, other.iSdkType));
    }

    public int hashCode() {
        // Each call prints a stack trace to standard error and returns 0.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object copy = null;
        try {
            // Returns null when the superclass raises CloneNotSupportedException.
            copy = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream out) {
        // A null user produces no tag 0 in the output; the five primitive fields follow
        // unconditionally.
        if (this.sUser != null)
            out.write(this.sUser, 0);
        out.write(this.lRoomId, 1);
        out.write(this.lUid2, 2);
        out.write(this.lRoomId2, 3);
        out.write(this.iPvpType, 4);
        out.write(this.iSdkType, 5);
    }

    /**
     * The template must exist before the tag 0 read below, which is why it is created first.
     */
    public void readFrom(JceInputStream in) {
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }
        setSUser(in.read(cache_sUser, 0, false));
        // The optional reads use the current field value as the default, so any tag missing from 1
        // to 5 leaves its field as it was, for example lUid2 stays 0 on a fresh instance.
        setLRoomId(in.read(this.lRoomId, 1, false));
        setLUid2(in.read(this.lUid2, 2, false));
        setLRoomId2(in.read(this.lRoomId2, 3, false));
        setIPvpType(in.read(this.iPvpType, 4, false));
        setISdkType(in.read(this.iSdkType, 5, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sUser, "sUser");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.lUid2, "lUid2");
        displayer.display(this.lRoomId2, "lRoomId2");
        displayer.display(this.iPvpType, "iPvpType");
        displayer.display(this.iSdkType, "iSdkType");
    }

    public String className() {
        return "Show.PvpInvitaReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.PvpInvitaReq";
    }
}
