/*
 * Request message pairing a user identity (tId) with a list of numeric group ids, encoded with JCE
 * tags 0 and 1. writeTo writes each field only when it is non-null. readFrom decodes tag 0 through
 * the UserId template and tag 1 through a one-element Long list template, so the element type is
 * known. display prints both fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetGroupMemberGenInfoReq extends JceStruct implements Cloneable {
    /**
     * UserId prototype handed to the stream so tag 0 is decoded as that struct; it is shared by
     * all instances.
     */
    static UserId cache_tId = new UserId();
    /**
     * List template for tag 1, filled in the static block below; it is kept for decoding only and
     * never holds request ids.
     */
    static ArrayList<Long> cache_groupIds;
    public UserId tId = null;
    public ArrayList<Long> groupIds = null;

    static {
        // Adds a single 0L so the template carries one Long sample; that element supplies the type
        // for decoding and is not a real group id.
        ArrayList<Long> arrayList = new ArrayList<>();
        cache_groupIds = arrayList;
        arrayList.add(0L);
    }

    public GetGroupMemberGenInfoReq() {
    }

    public GetGroupMemberGenInfoReq(UserId tId, ArrayList<Long> groupIds) {
        this.tId = tId;
        this.groupIds = groupIds;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<Long> getGroupIds() {
        return this.groupIds;
    }

    public void setGroupIds(ArrayList<Long> groupIds) {
        this.groupIds = groupIds;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetGroupMemberGenInfoReq getGroupMemberGenInfoReq = (GetGroupMemberGenInfoReq) obj;
        return JceUtil.equals(this.tId, getGroupMemberGenInfoReq.tId) && JceUtil.equals((Object) this.groupIds, (Object) getGroupMemberGenInfoReq.groupIds);
    }

    @Override
    public int hashCode() {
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
            return (GetGroupMemberGenInfoReq) super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        ArrayList<Long> arrayList = this.groupIds;
        // A null list writes no tag 1. A non-null list, even an empty one, is written under tag 1.
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both reads are optional because of the false flag, so a request carrying only tag 0, or
        // neither tag, still decodes without an error.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        // The decoded list comes back as a raw ArrayList and is cast to the declared Long list
        // type.
        this.groupIds = (ArrayList) jceInputStream.read((Object) cache_groupIds, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.groupIds, "groupIds");
    }

    public String className() {
        return "hcg.GetGroupMemberGenInfoReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGroupMemberGenInfoReq";
    }
}
