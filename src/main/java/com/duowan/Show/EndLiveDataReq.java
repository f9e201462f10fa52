/*
 * Holds a nested RecommendModuleReq plus room, anchor and fan ids, and serialises them as a Jce
 * struct. Tag 0 carries the nested request and tags 1 to 3 carry the three longs, and writeTo and
 * readFrom must keep these tag numbers in step. equals and hashCode both use the same four fields,
 * so equal requests hash alike. The class is not final, and equals requires the exact runtime
 * class, so a subclass instance never equals a base instance.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * * <li>tReq,请求的结构</li>
 * <li>lRoomId,直播间id</li>
 * <li>lAnchorId,主播id</li>
 * <li>lFanId,粉丝id</li>
 */
public class EndLiveDataReq extends JceStruct implements Cloneable {

    public RecommendModuleReq tReq = null;
    public long lRoomId = 0L;
    public long lAnchorId = 0L;
    public long lFanId = 0L;

    /**
     * Leaves tReq null and the three ids at zero; each setter call reassigns a field its own
     * initial value.
     */
    public EndLiveDataReq() {
        setTReq(this.tReq);
        setLRoomId(this.lRoomId);
        setLAnchorId(this.lAnchorId);
        setLFanId(this.lFanId);
    }

    public EndLiveDataReq(RecommendModuleReq tReq, long lRoomId, long lAnchorId, long lFanId) {
        setTReq(tReq);
        setLRoomId(lRoomId);
        setLAnchorId(lAnchorId);
        setLFanId(lFanId);
    }

    public RecommendModuleReq getTReq() {
        return tReq;
    }

    public void setTReq(RecommendModuleReq tReq) {
        this.tReq = tReq;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLAnchorId() {
        return lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public long getLFanId() {
        return lFanId;
    }

    public void setLFanId(long lFanId) {
        this.lFanId = lFanId;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o) {
            return false;
        }

        if (getClass() != o.getClass()) {
            return false;
        }

        final EndLiveDataReq that = (EndLiveDataReq) o;

        return JceUtil.equals(this.tReq, that.tReq)
                && JceUtil.equals(this.lRoomId, that.lRoomId)
                && JceUtil.equals(this.lAnchorId, that.lAnchorId)
                && JceUtil.equals(this.lFanId, that.lFanId);
    }

    @Override
    public int hashCode() {
        // Each field is hashed through JceUtil, and Arrays.hashCode combines the four results.
        // Because that combination depends on position, the order of the array entries affects the
        // hash.
        int[] _nHash = {
                JceUtil.hashCode(this.tReq),
                JceUtil.hashCode(this.lRoomId),
                JceUtil.hashCode(this.lAnchorId),
                JceUtil.hashCode(this.lFanId)
        };
        return Arrays.hashCode(_nHash);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the nested request is optional on output. The three long ids are always written, so
        // a zero id still appears in the stream under its tag.
        if (null != this.tReq) {
            _os.write(this.tReq, 0);
        }
        _os.write(this.lRoomId, 1);
        _os.write(this.lAnchorId, 2);
        _os.write(this.lFanId, 3);
    }

    /**
     * Static template for tag 0, built once on the first read and shared by all instances that
     * decode this type.
     */
    static RecommendModuleReq cache_tReq;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tReq == null) {
            cache_tReq = new RecommendModuleReq();
        }
        setTReq(_is.read(cache_tReq, 0, false));
        // Each long is read as a not-required tag, and the field's current value is passed to the
        // read call along with the tag number.
        setLRoomId(_is.read(this.lRoomId, 1, false));
        setLAnchorId(_is.read(this.lAnchorId, 2, false));
        setLFanId(_is.read(this.lFanId, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tReq, "tReq");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lAnchorId, "lAnchorId");
        _ds.display(this.lFanId, "lFanId");
    }

    public String className() {
        return "Show.EndLiveDataReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.EndLiveDataReq";
    }
}
