/*
 * Carries a record of room id, user id, a URL, a type and a cross-room id, and moves it to and
 * from the JCE tagged format. writeTo and readFrom use tags 0 to 4 in the same order, and that
 * numbering is what other readers depend on. sUrl is the only field that can be left out on write,
 * which happens when it is null. display renders all five fields by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class YomeReportForwardEndReq extends JceStruct
        implements Cloneable {

    public long lRoomId = 0L;

    public long lUid = 0L;

    /**
     * Tag 2; defaults to "" but may be set to null, in which case writeTo skips it.
     */
    public String sUrl = "";
    /**
     * Tag 3.
     */
    public int iType = 0;

    /**
     * 跨房间id
     */
    public long lCrossRoomId = 0L;

    public YomeReportForwardEndReq() {
    }

    public YomeReportForwardEndReq(long lRoomId, long lUid, String sUrl, int iType, long lCrossRoomId) {
        this.lRoomId = lRoomId;
        this.lUid = lUid;
        this.sUrl = sUrl;
        this.iType = iType;
        this.lCrossRoomId = lCrossRoomId;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSUrl() {
        return sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public long getLCrossRoomId() {
        return lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId) {
        this.lCrossRoomId = lCrossRoomId;
    }


    @Override
    public boolean equals(Object o) {
        if (null == o)
            return false;

        YomeReportForwardEndReq other = (YomeReportForwardEndReq) o;
        // Equal when all five fields match; sUrl goes through the object overload because of the
        // casts.
        return (JceUtil.equals(lRoomId, other.lRoomId))
                && (JceUtil.equals(lUid, other.lUid))
                && (JceUtil.equals((Object) sUrl, (Object) other.sUrl))
                && (JceUtil.equals(iType, other.iType))
                && (JceUtil.equals(lCrossRoomId, other.lCrossRoomId));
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
        Object o = null;
        try {
            // Shallow copy; sUrl is shared, which is harmless because String is immutable.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }


    @Override
    public void writeTo(JceOutputStream os) {
        // The tag order 0 to 4 must match readFrom; changing one side alone makes fields land in
        // the wrong members.
        os.write(lRoomId, 0);
        os.write(lUid, 1);
        // A null URL leaves tag 2 out of the output.
        if (null != sUrl) {
            os.write(sUrl, 2);
        }
        os.write(iType, 3);
        os.write(lCrossRoomId, 4);
    }


    @Override
    public void readFrom(JceInputStream is) {
        // Optional reads: a tag missing from the input keeps the value passed in, so a record
        // lacking tag 3 leaves iType at its prior value.
        this.lRoomId = is.read(lRoomId, 0, false);
        this.lUid = is.read(lUid, 1, false);
        // Unlike the numeric reads, this call takes no default, so a missing tag 2 replaces sUrl
        // with the stream's own result.
        this.sUrl = is.readString(2, false);
        this.iType = is.read(iType, 3, false);
        this.lCrossRoomId = is.read(lCrossRoomId, 4, false);
    }


    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(lRoomId, "lRoomId");
        jd.display(lUid, "lUid");
        jd.display(sUrl, "sUrl");
        jd.display(iType, "iType");
        jd.display(lCrossRoomId, "lCrossRoomId");
    }


    public String className() {
        return "hcg.YomeReportForwardEndReq";
    }


    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.YomeReportForwardEndReq";
    }
}
