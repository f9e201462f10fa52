/*
 * Carries four values (a UserId, an int type, a country code string and a long id) and converts
 * them to and from the JCE tagged binary form. writeTo puts each field under tags 0 to 3, and
 * readFrom takes them back from the same tags, so the two must change together. display prints the
 * same fields as text, and equals compares them one by one.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryWeeklyNrReq extends JceStruct
        implements Cloneable {
    public UserId tUserId = null;

    public int iType = 0;

    public String sCountryCode = "";

    public long lSpecUid = 0L;

    /**
     * Passes each field its own initial value, so a new instance holds null, 0, an empty string
     * and 0L.
     */
    public QueryWeeklyNrReq() {
        setTUserId(this.tUserId);
        setIType(this.iType);
        setSCountryCode(this.sCountryCode);
        setLSpecUid(this.lSpecUid);
    }

    public QueryWeeklyNrReq(UserId tUserId, int iType, String sCountryCode, long lSpecUid) {
        setTUserId(tUserId);
        setIType(iType);
        setSCountryCode(sCountryCode);
        setLSpecUid(lSpecUid);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public long getLSpecUid() {
        return this.lSpecUid;
    }

    public void setLSpecUid(long lSpecUid) {
        this.lSpecUid = lSpecUid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        QueryWeeklyNrReq other = (QueryWeeklyNrReq) o;
        if ((!(JceUtil.equals(this.tUserId, other.tUserId))) || (!(JceUtil.equals(this.iType, other.iType))) || (!(JceUtil.equals((Object) this.sCountryCode, (Object) other.sCountryCode))) || (!(JceUtil.equals(this.lSpecUid, other.lSpecUid))))
            return false;
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone copies shallowly, so the clone shares the original's UserId object; since the
     * class implements Cloneable, super.clone does not throw here.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream stream) {
        // A null tUserId or sCountryCode is left out instead of written, so tags 0 and 2 may be
        // absent in the output; tags 1 and 3 are always written.
        if (this.tUserId != null)
            stream.write(this.tUserId, 0);
        stream.write(this.iType, 1);
        if (this.sCountryCode != null)
            stream.write(this.sCountryCode, 2);
        stream.write(this.lSpecUid, 3);
    }

    /**
     * Created on the first readFrom and then shared by every instance; it is handed to the stream
     * as the type prototype for tag 0.
     */
    static UserId cache_tUserId;

    public void readFrom(JceInputStream stream) {
        if (cache_tUserId == null)
            cache_tUserId = new UserId();
        setTUserId(stream.read(cache_tUserId, 0, false));
        // Each tag is read as optional (the false flag), and the numeric reads pass the current
        // field value as the default.
        setIType(stream.read(this.iType, 1, false));
        setSCountryCode(stream.readString(2, false));
        setLSpecUid(stream.read(this.lSpecUid, 3, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.iType, "iType");
        displayer.display(this.sCountryCode, "sCountryCode");
        displayer.display(this.lSpecUid, "lSpecUid");
    }

    public String className() {
        return "Show.QueryWeeklyNrReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.QueryWeeklyNrReq";
    }
}
