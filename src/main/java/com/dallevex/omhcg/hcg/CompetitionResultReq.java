/*
 * Carries a UserId and a room id string as a JCE request, at tags 0 and 1. writeTo skips whichever
 * field is null. readFrom decodes both tags, with the static UserId template standing for the type
 * of tag 0. The two methods must keep the same numbering.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CompetitionResultReq extends JceStruct implements Cloneable {
    static UserId cache_tId;
    public String roomId = "";
    /**
     * tId starts null even in the no-arg constructor, so a fresh instance writes only roomId, as
     * an empty string at tag 1.
     */
    public UserId tId = null;

    public CompetitionResultReq() {
    }

    public CompetitionResultReq(UserId userId, String roomId) {
        this.tId = null;
        this.tId = userId;
        this.roomId = roomId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        CompetitionResultReq competitionResultReq = (CompetitionResultReq) obj;
        // A null argument gives false. Otherwise tId and roomId must both match, checked in that
        // order.
        return JceUtil.equals(this.tId, competitionResultReq.tId) && JceUtil.equals((Object) this.roomId, (Object) competitionResultReq.roomId);
    }

    @Override
    public int hashCode() {
        try {
            // Always prints a stack trace and returns 0.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        if (this.roomId != null) {
            jceOutputStream.write(this.roomId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // These are optional reads, so a missing tag does not throw. cache_tId only fixes the
        // struct type built for tag 0.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        this.roomId = jceInputStream.readString(1, false);
    }

    static {
        // Runs at class initialization, before any readFrom call, even though it sits after
        // readFrom in the file.
        CompetitionResultReq.cache_tId = new UserId();
    }

    @Override
    public void display(StringBuilder sb, int i) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.roomId, "roomId");
    }

    public String className() {
        return "hcg.CompetitionResultReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CompetitionResultReq";
    }
}
