/*
 * Carries one stream metrics sample: a CDN number, room and user ids, frame and bit rates, a
 * delay, a float lfps, a client IP string and a cross-room id. writeTo emits the eleven fields
 * under tags 0 to 10 in declaration order, and readFrom reads the same tags back, so both must
 * keep that mapping. Only clientIp can be absent from the output, when it is null. Every read is
 * optional, so input lacking a tag leaves the numeric field unchanged. display prints all eleven
 * fields with their names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 上报流指标信息
 */
public final class YomeReportLiveMetricReq extends JceStruct implements Cloneable {

    /**
     * Tag 0.
     */
    public int iCdn = 0;

    public long lRoomId = 0L;

    public long lUid = 0L;

    /**
     * Tags 3 to 7 follow in order: fps, ofps, bps, obps, delay.
     */
    public int fps = 0;

    public int ofps = 0;


    public int bps = 0;

    public int obps = 0;

    public int delay = 0;

    /**
     * Tag 8; the only float field, written and read through the float overloads of the stream.
     */
    public float lfps = 0.0F;

    /**
     * Tag 9; may be set to null, and writeTo then leaves it out.
     */
    public String clientIp = "";


    /**
     * Tag 10, the last tag.
     */
    public long lCrossRoomId = 0L;

    public YomeReportLiveMetricReq() {
    }

    public YomeReportLiveMetricReq(int iCdn, long lRoomId, long lUid, int fps, int ofps, int bps, int obps, int delay, float lfps, String clientIp, long lCrossRoomId) {
        this.iCdn = iCdn;
        this.lRoomId = lRoomId;
        this.lUid = lUid;
        this.fps = fps;
        this.ofps = ofps;
        this.bps = bps;
        this.obps = obps;
        this.delay = delay;
        this.lfps = lfps;
        this.clientIp = clientIp;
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

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getOfps() {
        return ofps;
    }

    public void setOfps(int ofps) {
        this.ofps = ofps;
    }

    public int getBps() {
        return bps;
    }

    public void setBps(int bps) {
        this.bps = bps;
    }

    public int getObps() {
        return obps;
    }

    public void setObps(int obps) {
        this.obps = obps;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public float getLfps() {
        return lfps;
    }

    public void setLfps(float lfps) {
        this.lfps = lfps;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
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

        YomeReportLiveMetricReq other = (YomeReportLiveMetricReq) o;
        // Field-by-field equality across all eleven fields; the casts route clientIp to the object
        // overload of JceUtil.equals.
        return (JceUtil.equals(iCdn, other.iCdn))
                && (JceUtil.equals(lRoomId, other.lRoomId))
                && (JceUtil.equals(lUid, other.lUid))
                && (JceUtil.equals(fps, other.fps))
                && (JceUtil.equals(ofps, other.ofps))
                && (JceUtil.equals(bps, other.bps))
                && (JceUtil.equals(obps, other.obps))
                && (JceUtil.equals(delay, other.delay))
                && (JceUtil.equals(lfps, other.lfps))
                && (JceUtil.equals((Object) clientIp, (Object) other.clientIp))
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
            // Shallow copy of the eleven fields; the clientIp String is shared, which is harmless
            // because String is immutable.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }


    @Override
    public void writeTo(JceOutputStream os) {
        // The tag for each field must stay equal to the one readFrom uses for it; moving a tag
        // shifts every value a reader sees.
        os.write(iCdn, 0);
        os.write(lRoomId, 1);
        os.write(lUid, 2);
        os.write(fps, 3);
        os.write(ofps, 4);
        os.write(bps, 5);
        os.write(obps, 6);
        os.write(delay, 7);
        // Selects the float overload because lfps is a float, so it is encoded as a float value
        // and not as an int.
        os.write(lfps, 8);
        // When clientIp is null, tag 9 does not appear in the output.
        if (null != clientIp) {
            os.write(clientIp, 9);
        }
        os.write(lCrossRoomId, 10);
    }


    @Override
    public void readFrom(JceInputStream is) {
        // Each numeric read passes the current value as its default with required false, so a
        // sample carrying only tags 0 to 2 keeps the previous rates, delay and lfps.
        this.iCdn = is.read(iCdn, 0, false);
        this.lRoomId = is.read(lRoomId, 1, false);
        this.lUid = is.read(lUid, 2, false);
        this.fps = is.read(fps, 3, false);
        this.ofps = is.read(ofps, 4, false);
        this.bps = is.read(bps, 5, false);
        this.obps = is.read(obps, 6, false);
        this.delay = is.read(delay, 7, false);
        // The float default keeps this read on the float overload of the stream.
        this.lfps = is.read(lfps, 8, false);
        // readString takes no default, so a missing tag 9 gives the stream's result instead of the
        // old clientIp.
        this.clientIp = is.readString(9, false);
        this.lCrossRoomId = is.read(lCrossRoomId, 10, false);
    }


    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(iCdn, "iCdn");
        jd.display(lRoomId, "lRoomId");
        jd.display(lUid, "lUid");
        jd.display(fps, "fps");
        jd.display(ofps, "ofps");
        jd.display(bps, "bps");
        jd.display(obps, "obps");
        jd.display(delay, "delay");
        jd.display(lfps, "lfps");
        jd.display(clientIp, "clientIp");
        jd.display(lCrossRoomId, "lCrossRoomId");
    }


    /**
     * Short name with the "hcg" prefix; fullClassName below returns the Java package name.
     */
    public String className() {
        return "hcg.YomeReportLiveMetricReq";
    }


    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.YomeReportLiveMetricReq";
    }

}
