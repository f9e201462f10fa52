/*
 * Encodes a paged room-list request as a JCE struct with five fields under tags 0 to 4: a UserId,
 * a page index, a version and two mode codes. writeTo and readFrom must use the same tag for each
 * field. The user id is written only when it is non-null, and every field is read as optional. The
 * static cache_tId tells the decoder which struct type to build for tag 0. equals compares all
 * five fields, and display prints them in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class IndexRoomListReq extends JceStruct implements Cloneable {
    /**
     * Used only as a type template: readFrom passes it so that tag 0 decodes into a UserId.
     */
    static UserId cache_tId = new UserId();
    public int modeSubType = 0;
    public int modeType = 0;
    /**
     * Starts at 1 here, while IndexRoomListRsp defaults its pageIndex to 0, so a request built
     * with the no-argument constructor asks for page 1.
     */
    public int pageIndex = 1;
    public UserId tId = null;
    public long version = 0;

    public IndexRoomListReq() {
    }

    public IndexRoomListReq(UserId tId, int pageIndex, long version, int modeType, int modeSubType) {
        this.tId = tId;
        this.pageIndex = pageIndex;
        this.version = version;
        this.modeType = modeType;
        this.modeSubType = modeSubType;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public int getModeType() {
        return this.modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public int getModeSubType() {
        return this.modeSubType;
    }

    public void setModeSubType(int modeSubType) {
        this.modeSubType = modeSubType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        IndexRoomListReq indexRoomListReq = (IndexRoomListReq) o;
        // Two requests are equal only when tId, pageIndex, version, modeType and modeSubType all
        // match; the primitive fields are compared through JceUtil's primitive overloads.
        return JceUtil.equals((Object) this.tId, (Object) indexRoomListReq.tId) && JceUtil.equals(this.pageIndex, indexRoomListReq.pageIndex) && JceUtil.equals(this.version, indexRoomListReq.version) && JceUtil.equals(this.modeType, indexRoomListReq.modeType) && JceUtil.equals(this.modeSubType, indexRoomListReq.modeSubType);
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
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is skipped, which leaves tag 0 absent on the wire; the four primitive fields
        // are always written, even when they are zero.
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        jceOutputStream.write(this.pageIndex, 1);
        jceOutputStream.write(this.version, 2);
        jceOutputStream.write(this.modeType, 3);
        jceOutputStream.write(this.modeSubType, 4);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Each field's current value is passed in as the default returned when its tag is missing,
        // so a fresh instance keeps pageIndex 1 if the peer omitted tag 1.
        this.pageIndex = jceInputStream.read(this.pageIndex, 1, false);
        this.version = jceInputStream.read(this.version, 2, false);
        this.modeType = jceInputStream.read(this.modeType, 3, false);
        this.modeSubType = jceInputStream.read(this.modeSubType, 4, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.pageIndex, "pageIndex");
        jceDisplayer.display(this.version, "version");
        jceDisplayer.display(this.modeType, "modeType");
        jceDisplayer.display(this.modeSubType, "modeSubType");
    }

    public String className() {
        return "hcg.IndexRoomListReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.IndexRoomListReq";
    }
}
