/*
 * Carries an error report made of a CDN number, room and user ids, a type and code pair, a message
 * and a cross-room id, and moves it to and from the JCE tagged format. writeTo emits tags 0 to 6
 * in field order, and readFrom reads the same tags back, so the two methods must change together.
 * A null sMessage is left out on write, and no field is required on read. display writes each
 * field with its name for logs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 上报错误事件
 */
public final class YomeReportErrorEventReq extends JceStruct implements Cloneable {

    /**
     * Tag 0; like the other numeric fields it defaults to 0, and sMessage defaults to "", so a
     * fresh instance writes all seven tags.
     */
    public int iCdn = 0;

    public long lRoomId = 0L;

    public long lUid = 0L;


    public int iType = 0;

    public int iCode = 0;

    /**
     * Tag 5; the constructor and setter accept null, and writeTo then omits this tag.
     */
    public String sMessage = "";

    public long lCrossRoomId = 0L;

    public YomeReportErrorEventReq() {
    }

    public YomeReportErrorEventReq(int iCdn, long lRoomId, long lUid, int iType, int iCode, String sMessage, long lCrossRoomId) {
        this.iCdn = iCdn;
        this.lRoomId = lRoomId;
        this.lUid = lUid;
        this.iType = iType;
        this.iCode = iCode;
        this.sMessage = sMessage;
        this.lCrossRoomId = lCrossRoomId;
    }

    public int getICdn() {
        return iCdn;
    }

    public void setICdn(int iCdn) {
        this.iCdn = iCdn;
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

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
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

        YomeReportErrorEventReq other = (YomeReportErrorEventReq) o;
        // The Object casts send sMessage to the object overload of JceUtil.equals instead of a
        // primitive one; the other fields compare as numbers.
        return (JceUtil.equals(iCdn, other.iCdn))
                && (JceUtil.equals(lRoomId, other.lRoomId))
                && (JceUtil.equals(lUid, other.lUid))
                && (JceUtil.equals(iType, other.iType))
                && (JceUtil.equals(iCode, other.iCode))
                && (JceUtil.equals((Object) sMessage, (Object) other.sMessage))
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
            // Shallow copy: the clone shares the same sMessage String, which is immutable, so the
            // two instances still change independently.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }


    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iCdn, 0);
        os.write(lRoomId, 1);
        os.write(lUid, 2);
        os.write(iType, 3);
        os.write(iCode, 4);
        // A null message writes nothing for tag 5, so a reader sees the tag as absent rather than
        // as a string.
        if (null != sMessage) {
            os.write(sMessage, 5);
        }
        os.write(lCrossRoomId, 6);
    }


    @Override
    public void readFrom(JceInputStream is) {
        // With required set to false, a missing tag yields the default passed in, here the field's
        // current value.
        this.iCdn = is.read(iCdn, 0, false);
        this.lRoomId = is.read(lRoomId, 1, false);
        this.lUid = is.read(lUid, 2, false);
        this.iType = is.read(iType, 3, false);
        this.iCode = is.read(iCode, 4, false);
        // readString takes no default value, so a missing tag 5 gives whatever the stream returns
        // for it instead of the current sMessage.
        this.sMessage = is.readString(5, false);
        this.lCrossRoomId = is.read(lCrossRoomId, 6, false);
    }


    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(iCdn, "iCdn");
        jd.display(lRoomId, "lRoomId");
        jd.display(lUid, "lUid");
        jd.display(iType, "iType");
        jd.display(iCode, "iCode");
        jd.display(sMessage, "sMessage");
        jd.display(lCrossRoomId, "lCrossRoomId");
    }


    /**
     * Short name with the "hcg" prefix; fullClassName gives the Java package name.
     */
    public String className() {
        return "hcg.YomeReportErrorEventReq";
    }


    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.YomeReportErrorEventReq";
    }

}
