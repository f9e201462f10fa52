/*
 * Carries a room id, a user id, a country string and a cross-room id, and converts them to and
 * from the JCE tagged binary format. writeTo emits tags 0 to 3 but skips tag 2 when sCountry is
 * null. readFrom reads the same four tags. The longs fall back to their current values, and the
 * string is read through readString, which takes no fallback argument. Build a value with the
 * constructor or the setters before writeTo. Decode into a new instance with readFrom.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class YomeReportUserDownMcReq extends JceStruct implements Cloneable {

    public long lRoomId = 0L;
    public long lUid = 0L;
    /**
     * Starts as an empty string. The constructor and the setter accept any value, including null.
     */
    public String sCountry = "";
    public long lCrossRoomId = 0L;

    public YomeReportUserDownMcReq() {
    }

    public YomeReportUserDownMcReq(long lRoomId, long lUid, String sCountry, long lCrossRoomId) {
        this.lRoomId = lRoomId;
        this.lUid = lUid;
        this.sCountry = sCountry;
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

    public String getSCountry() {
        return sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public long getLCrossRoomId() {
        return lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId) {
        this.lCrossRoomId = lCrossRoomId;
    }

    /**
     * The strings are cast to Object so that JceUtil.equals uses its object overload for sCountry,
     * while the ids go through the primitive overloads. All four fields must match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        YomeReportUserDownMcReq t = (YomeReportUserDownMcReq) o;
        return (JceUtil.equals(lRoomId, t.lRoomId))
                && (JceUtil.equals(lUid, t.lUid))
                && (JceUtil.equals((Object) sCountry, (Object) t.sCountry))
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
     * For example, new YomeReportUserDownMcReq(5, 7, null, 9) writes tags 0, 1 and 3 only, because
     * the null check drops tag 2. The numbers must stay aligned with readFrom.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.lRoomId, 0);
        os.write(this.lUid, 1);
        if (null != this.sCountry) {
            os.write(this.sCountry, 2);
        }
        os.write(this.lCrossRoomId, 3);
    }

    /**
     * The long reads pass the current value as the fallback, so an absent tag keeps it. The
     * sCountry read passes no current value, so it is overwritten with whatever readString
     * returns, even when tag 2 is absent.
     */
    @Override
    public void readFrom(JceInputStream is) {
        this.lRoomId = is.read(this.lRoomId, 0, false);
        this.lUid = is.read(this.lUid, 1, false);
        this.sCountry = is.readString(2, false);
        this.lCrossRoomId = is.read(this.lCrossRoomId, 3, false);
    }

    /**
     * Appends the four fields with their names to sb at the given nesting level, in tag order.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.lRoomId, "lRoomId");
        ds.display(this.lUid, "lUid");
        ds.display(this.sCountry, "sCountry");
        ds.display(this.lCrossRoomId, "lCrossRoomId");
    }

    /**
     * Returns the package-relative type name. fullClassName returns the full Java class name.
     */
    public String className() {
        return "hcg.YomeReportUserDownMcReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.YomeReportUserDownMcReq";
    }
}
