/*
 * Carries a record of room id, user id, a return code iRet, a URL and a cross-room id, and moves
 * it to and from the JCE tagged format. writeTo and readFrom share tags 0 to 4, with iRet under
 * tag 2 and sUrl under tag 3. A null sUrl is skipped on write; no field is required on read.
 * display renders the fields by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class YomeReportForwardStartReq extends JceStruct implements Cloneable {

    public long lRoomId = 0L;

    public long lUid = 0L;

    /**
     * Tag 2; 0 when not set.
     */
    public int iRet = 0;

    /**
     * Tag 3; may hold null through the constructor or setter.
     */
    public String sUrl = "";

    /**
     * 跨房间id
     */
    public long lCrossRoomId = 0L;

    public YomeReportForwardStartReq() {
    }

    public YomeReportForwardStartReq(long lRoomId, long lUid, int iRet, String sUrl, long lCrossRoomId) {
        this.lRoomId = lRoomId;
        this.lUid = lUid;
        this.iRet = iRet;
        this.sUrl = sUrl;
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

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getSUrl() {
        return sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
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

        YomeReportForwardStartReq other = (YomeReportForwardStartReq) o;
        // Compares all five fields; the casts make sUrl use the object overload of JceUtil.equals.
        return (JceUtil.equals(lRoomId, other.lRoomId))
                && (JceUtil.equals(lUid, other.lUid))
                && (JceUtil.equals(iRet, other.iRet))
                && (JceUtil.equals((Object) sUrl, (Object) other.sUrl))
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
            // Shallow copy of the five fields; the shared sUrl String cannot be changed through
            // either instance.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }


    @Override
    public void writeTo(JceOutputStream os) {
        os.write(lRoomId, 0);
        os.write(lUid, 1);
        // iRet comes before sUrl here, so tags 2 and 3 differ from the end-report layout, where
        // the URL is tag 2.
        os.write(iRet, 2);
        // A null sUrl produces no tag 3 in the output.
        if (null != sUrl) {
            os.write(sUrl, 3);
        }
        os.write(lCrossRoomId, 4);
    }


    @Override
    public void readFrom(JceInputStream is) {
        // required is false for every tag, so a read that finds only tags 0 and 1 leaves iRet,
        // sUrl and lCrossRoomId as they were, apart from the string read below.
        this.lRoomId = is.read(lRoomId, 0, false);
        this.lUid = is.read(lUid, 1, false);
        this.iRet = is.read(iRet, 2, false);
        // No default is passed here, so a missing tag 3 sets sUrl to whatever readString returns
        // rather than keeping the old value.
        this.sUrl = is.readString(3, false);
        this.lCrossRoomId = is.read(lCrossRoomId, 4, false);
    }


    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(lRoomId, "lRoomId");
        jd.display(lUid, "lUid");
        jd.display(iRet, "iRet");
        jd.display(sUrl, "sUrl");
        jd.display(lCrossRoomId, "lCrossRoomId");
    }


    public String className() {
        return "hcg.YomeReportForwardStartReq";
    }


    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.YomeReportForwardStartReq";
    }

}
