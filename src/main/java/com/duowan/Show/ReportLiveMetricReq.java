/*
 * Holds one set of live-stream playback metrics as a JCE struct: a CDN code, room and user ids,
 * four int rates, a delay, a float frame rate and a client address string. writeTo encodes them
 * under tags 0 through 9, and readFrom decodes them from the same tags. The tag, not the field
 * order, links each written value to the field it is read back into, so both methods must keep the
 * same tag numbers and types. Constructors and readFrom both assign through the setters, and
 * display renders the fields in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportLiveMetricReq extends JceStruct implements Cloneable {
    public int iCdn = 0;
    public long lRoomId = 0L;
    public long lUid = 0L;
    public int fps = 0;
    public int ofps = 0;
    public int bps = 0;
    public int obps = 0;
    public int delay = 0;
    public float lfps = 0.0F;
    /**
     * This is the only non-primitive field; when it is null, writeTo leaves tag 9 out of the
     * encoded message instead of writing an empty string.
     */
    public String clientIp = "";

    /**
     * Passes each field's initializer value back through its setter, so every number stays 0 and
     * clientIp stays empty.
     */
    public ReportLiveMetricReq() {
        this.setICdn(this.iCdn);
        this.setLRoomId(this.lRoomId);
        this.setLUid(this.lUid);
        this.setFps(this.fps);
        this.setOfps(this.ofps);
        this.setBps(this.bps);
        this.setObps(this.obps);
        this.setDelay(this.delay);
        this.setLfps(this.lfps);
        this.setClientIp(this.clientIp);
    }

    public ReportLiveMetricReq(int iCdn, long lRoomId, long lUid, int fps, int ofps, int bps, int obps, int delay, float lfps, String clientIp) {
        this.setICdn(iCdn);
        this.setLRoomId(lRoomId);
        this.setLUid(lUid);
        this.setFps(fps);
        this.setOfps(ofps);
        this.setBps(bps);
        this.setObps(obps);
        this.setDelay(delay);
        this.setLfps(lfps);
        this.setClientIp(clientIp);
    }

    public int getICdn() {
        return this.iCdn;
    }

    public void setICdn(int iCdn) {
        this.iCdn = iCdn;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getFps() {
        return this.fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getOfps() {
        return this.ofps;
    }

    public void setOfps(int ofps) {
        this.ofps = ofps;
    }

    public int getBps() {
        return this.bps;
    }

    public void setBps(int bps) {
        this.bps = bps;
    }

    public int getObps() {
        return this.obps;
    }

    public void setObps(int obps) {
        this.obps = obps;
    }

    public int getDelay() {
        return this.delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public float getLfps() {
        return this.lfps;
    }

    public void setLfps(float lfps) {
        this.lfps = lfps;
    }

    public String getClientIp() {
        return this.clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ReportLiveMetricReq that = (ReportLiveMetricReq)o;
            // Compares fields in tag order and returns false at the first mismatch; clientIp is
            // cast to Object to pick JceUtil's object overload. For example, two requests equal in
            // everything but clientIp "a" and "b" pass the nine numeric checks and fail only on
            // the last.
            return !JceUtil.equals(this.iCdn, that.iCdn) ? false : (!JceUtil.equals(this.lRoomId, that.lRoomId) ? false : (!JceUtil.equals(this.lUid, that.lUid) ? false : (!JceUtil.equals(this.fps, that.fps) ? false : (!JceUtil.equals(this.ofps, that.ofps) ? false : (!JceUtil.equals(this.bps, that.bps) ? false : (!JceUtil.equals(this.obps, that.obps) ? false : (!JceUtil.equals(this.delay, that.delay) ? false : (!JceUtil.equals(this.lfps, that.lfps) ? false : JceUtil.equals((Object)this.clientIp, (Object)that.clientIp)))))))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone gives a shallow, field-by-field copy, and because the class implements
     * Cloneable the catch branch is not reached, so a copy is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 8 are primitives and are written on every call, in the same ascending order
        // readFrom reads them.
        _os.write(this.iCdn, 0);
        _os.write(this.lRoomId, 1);
        _os.write(this.lUid, 2);
        _os.write(this.fps, 3);
        _os.write(this.ofps, 4);
        _os.write(this.bps, 5);
        _os.write(this.obps, 6);
        _os.write(this.delay, 7);
        _os.write(this.lfps, 8);
        if (null != this.clientIp) {
            _os.write(this.clientIp, 9);
        }

    }

    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the current field value as its default and false as the
        // required flag, so a missing tag keeps what the field already held, for example 0 on a
        // fresh instance.
        this.setICdn(_is.read(this.iCdn, 0, false));
        this.setLRoomId(_is.read(this.lRoomId, 1, false));
        this.setLUid(_is.read(this.lUid, 2, false));
        this.setFps(_is.read(this.fps, 3, false));
        this.setOfps(_is.read(this.ofps, 4, false));
        this.setBps(_is.read(this.bps, 5, false));
        this.setObps(_is.read(this.obps, 6, false));
        this.setDelay(_is.read(this.delay, 7, false));
        this.setLfps(_is.read(this.lfps, 8, false));
        // readString takes no default, so unlike the numeric reads the previous clientIp is not
        // offered as a fallback for an absent tag 9.
        this.setClientIp(_is.readString(9, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name at indentation _level, in tag order, for logging.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCdn, "iCdn");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.fps, "fps");
        _ds.display(this.ofps, "ofps");
        _ds.display(this.bps, "bps");
        _ds.display(this.obps, "obps");
        _ds.display(this.delay, "delay");
        _ds.display(this.lfps, "lfps");
        _ds.display(this.clientIp, "clientIp");
    }

    public String className() {
        // Short protocol name with the Show prefix; fullClassName below returns the Java package
        // path instead.
        return "Show.ReportLiveMetricReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.ReportLiveMetricReq";
    }
}
