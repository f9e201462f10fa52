/*
 * Holds a request with a UserId struct and a long room id, encoded under JCE tags 0 and 1. Unlike
 * the other request and response types here it has no Parcelable methods, so it moves only through
 * writeTo, readFrom and display. A null sUser is allowed: writeTo leaves tag 0 out, and equals and
 * hashCode pass the field to JceUtil as it is.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetHisInvitaListReq extends JceStruct implements Cloneable {
    /**
     * Every instance shares this static field. readFrom creates it once and hands it to the stream
     * as the template for decoding tag 0, and the value that the read returns is what goes into
     * sUser.
     */
    static UserId cache_sUser;
    public UserId sUser = null;

    public long lRoomId = 0;

    public GetHisInvitaListReq() {
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
    }

    public GetHisInvitaListReq(UserId sUser, long lRoomId) {
        setSUser(sUser);
        setLRoomId(lRoomId);
    }

    public String className() {
        return "Show.GetHisInvitaListReq";
    }

    public String fullClassName() {
        return "GetHisInvitaListReq";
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

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        GetHisInvitaListReq other = (GetHisInvitaListReq) o;
        // JceUtil.equals is given sUser from both sides, and either of them may be null.
        if (!JceUtil.equals(this.sUser, other.sUser)) {
            return false;
        }
        if (!JceUtil.equals(this.lRoomId, other.lRoomId)) {
            return false;
        }
        return true;
    }

    /**
     * Both the user struct's hash and the room id's hash are folded as 31*(31 + h0) + h1, in the
     * same field order as equals.
     */
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.sUser);
        hashes[1] = JceUtil.hashCode(this.lRoomId);
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 is written only when sUser is set. Tag 1 always follows, so a request with no user
        // still carries its room id.
        if (this.sUser != null) {
            jceOutputStream.write(this.sUser, 0);
        }
        jceOutputStream.write(this.lRoomId, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template is created only on the first readFrom by any instance, and later reads
        // reuse it.
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }
        // Tag 0 is read as optional with the cached template.
        setSUser(jceInputStream.read(cache_sUser, 0, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.sUser, "sUser");
        jceDisplayer.display(this.lRoomId, "lRoomId");
    }
}
