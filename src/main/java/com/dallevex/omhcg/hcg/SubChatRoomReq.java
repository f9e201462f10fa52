/*
 * Carries a user identifier, an int type and a long groupId as a serializable request struct.
 * writeTo writes the user under tag 0 only when non-null and always writes type and groupId under
 * tags 1 and 2. readFrom reads the same tags as optional, decoding the user through the static
 * template.
 */
package com.dallevex.omhcg.hcg;

public final class SubChatRoomReq extends com.duowan.taf.jce.JceStruct implements Cloneable {

    /**
     * Template telling the reader to decode tag 0 as a UserId; one instance is shared by every
     * readFrom call.
     */
    static UserId cache_tId = new UserId();

    public UserId tId = null;

    public int type = 0;

    /**
     * Sent as a long under tag 2; defaults to 0 on a fresh instance.
     */
    public long groupId = 0L;

    public SubChatRoomReq() {
    }

    public SubChatRoomReq(UserId tId, int type, long groupId) {
        this.tId = tId;
        this.type = type;
        this.groupId = groupId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        } else {
            SubChatRoomReq tmpSubChatRoomReq = (SubChatRoomReq) o;
            return (com.duowan.taf.jce.JceUtil.equals(this.tId, tmpSubChatRoomReq.tId)) && (com.duowan.taf.jce.JceUtil.equals(this.type, tmpSubChatRoomReq.type)) && (com.duowan.taf.jce.JceUtil.equals(this.groupId, tmpSubChatRoomReq.groupId));
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // Primitive fields are written even when zero, so type 0 and groupId 0 are sent, unlike a
        // null tId, which is skipped.
        _os.write(this.type, 1);
        _os.write(this.groupId, 2);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        // Current values act as fallbacks, so a stream without tag 1 or tag 2 leaves type and
        // groupId as they were.
        this.type = _is.read(this.type, 1, false);
        this.groupId = _is.read(this.groupId, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.type, "type");
        _ds.display(this.groupId, "groupId");
    }

    public String className() {
        return "hcg.SubChatRoomReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SubChatRoomReq";
    }
}
