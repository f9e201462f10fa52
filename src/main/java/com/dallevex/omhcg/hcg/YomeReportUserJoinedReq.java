/*
 * Carries a user's room id, user id, name, image URL, sex code and cross-room id, and converts
 * them to and from the JCE tagged binary format. writeTo and readFrom agree on the tags: 0 and 1
 * for the ids, 3 and 4 for the two strings, 5 for the sex code and 6 for the cross-room id. Tag 2
 * is not used. Null strings are left out when writing. On reading, the primitives keep their prior
 * values for missing tags, while the strings are always replaced by readString's result. Build
 * with the six-argument constructor or the setters, and decode into a new instance with readFrom.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class YomeReportUserJoinedReq extends JceStruct implements Cloneable {

    public long lRoomId = 0L;
    public long lUid = 0L;
    /**
     * Both strings default to empty, so a fresh object writes tags 3 and 4. They are dropped from
     * the output only when set to null.
     */
    public String sName = "";
    public String sImageUrl = "";
    /**
     * An int code that defaults to 0. The shown code places no limit on its range.
     */
    public int iSex = 0;
    public long lCrossRoomId = 0L;

    public YomeReportUserJoinedReq() {
    }

    public YomeReportUserJoinedReq(long lRoomId, long lUid, String sName, String sImageUrl, int iSex, long lCrossRoomId) {
        this.lRoomId = lRoomId;
        this.lUid = lUid;
        this.sName = sName;
        this.sImageUrl = sImageUrl;
        this.iSex = iSex;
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

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSImageUrl() {
        return sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public int getISex() {
        return iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public long getLCrossRoomId() {
        return lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId) {
        this.lCrossRoomId = lCrossRoomId;
    }

    /**
     * The two strings are cast to Object so that JceUtil.equals takes its object overload. The
     * three longs and iSex use primitive comparison, and all six fields must match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        YomeReportUserJoinedReq t = (YomeReportUserJoinedReq) o;
        return (JceUtil.equals(lRoomId, t.lRoomId))
                && (JceUtil.equals(lUid, t.lUid))
                && (JceUtil.equals((Object) sName, (Object) t.sName))
                && (JceUtil.equals((Object) sImageUrl, (Object) t.sImageUrl))
                && (JceUtil.equals(iSex, t.iSex))
                && (JceUtil.equals(lCrossRoomId, t.lCrossRoomId));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Each string gets its own null check, so either tag 3 or tag 4 can be absent independently.
     * For example, a null sImageUrl with a set sName writes tags 0, 1, 3, 5 and 6. readFrom must
     * keep the same numbers.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.lRoomId, 0);
        os.write(this.lUid, 1);
        if (null != this.sName) {
            os.write(this.sName, 3);
        }
        if (null != this.sImageUrl) {
            os.write(this.sImageUrl, 4);
        }
        os.write(this.iSex, 5);
        os.write(this.lCrossRoomId, 6);
    }

    /**
     * Reads the same tags writeTo uses, starting at 3 for sName. The primitive reads pass their
     * current value as the fallback with required false, so absent tags leave them unchanged.
     * sName and sImageUrl take readString's return value directly, with no fallback passed.
     */
    @Override
    public void readFrom(JceInputStream is) {
        this.lRoomId = is.read(this.lRoomId, 0, false);
        this.lUid = is.read(this.lUid, 1, false);
        this.sName = is.readString(3, false);
        this.sImageUrl = is.readString(4, false);
        this.iSex = is.read(this.iSex, 5, false);
        this.lCrossRoomId = is.read(this.lCrossRoomId, 6, false);
    }

    /**
     * Appends all six fields with their names to sb at the given nesting level, in declaration
     * order.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.lRoomId, "lRoomId");
        ds.display(this.lUid, "lUid");
        ds.display(this.sName, "sName");
        ds.display(this.sImageUrl, "sImageUrl");
        ds.display(this.iSex, "iSex");
        ds.display(this.lCrossRoomId, "lCrossRoomId");
    }

    /**
     * Returns the package-relative type name. fullClassName returns the full Java class name.
     */
    public String className() {
        return "hcg.YomeReportUserJoinedReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.YomeReportUserJoinedReq";
    }
}
