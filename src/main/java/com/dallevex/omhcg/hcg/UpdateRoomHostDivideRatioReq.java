/*
 * Sends a UserId, a long room id and a double ratio as JCE tags 0, 1 and 2. writeTo drops tId when
 * it is null but always writes the two numbers. readFrom decodes the tags in the same order, using
 * cache_tId as the struct template, and display prints all three by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * JCE structure for updateRoomHostDivideRatioReq
 */
public final class UpdateRoomHostDivideRatioReq extends JceStruct implements Cloneable {
    /**
     * Shared type template used by readFrom for tag 0. No method of this class modifies it.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long roomId = 0;
    /**
     * Stored and encoded as a double with no range check here. Any value a caller sets, negative
     * or otherwise, is passed to the stream as is.
     */
    public double ratio = 0.0d;

    public UpdateRoomHostDivideRatioReq() {
    }

    public UpdateRoomHostDivideRatioReq(UserId tId, long roomId, double ratio) {
        this.tId = tId;
        this.roomId = roomId;
        this.ratio = ratio;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    /**
     * @see JceStruct#equals
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        UpdateRoomHostDivideRatioReq o = (UpdateRoomHostDivideRatioReq) obj;
        // The double is compared with the primitive double overload of JceUtil after the id and
        // room checks. The chain stops at the first mismatch.
        return JceUtil.equals(tId, o.tId) && JceUtil.equals(roomId, o.roomId) && JceUtil.equals(ratio, o.ratio);

    }

    /**
     * @see JceStruct#hashCode()
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");

        } catch (Exception e) {
            e.printStackTrace();

        }
        return 0;
    }

    /**
     * @see JceStruct#clone()
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();

        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * @see JceStruct#writeTo(JceOutputStream)
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);

        }
        _os.write(roomId, 1);
        // ratio is written after roomId, under tag 2. readFrom must use the same number so that
        // the double decodes into the right field.
        _os.write(ratio, 2);
    }

    /**
     * @see JceStruct#readFrom(JceInputStream)
     */
    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cache_tId, 0, false);
        roomId = _is.read(roomId, 1, false);
        ratio = _is.read(ratio, 2, false);
    }

    /**
     * @see JceStruct#display(StringBuilder, int)
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(roomId, "roomId");
        _ds.display(ratio, "ratio");
    }

    public String className() {
        return "hcg.UpdateRoomHostDivideRatioReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UpdateRoomHostDivideRatioReq";
    }
}
