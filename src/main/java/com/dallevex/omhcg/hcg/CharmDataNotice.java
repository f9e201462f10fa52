/*
 * Carries a map from Long keys to Integer values, together with a time, a status and a further
 * long, under Jce tags 0 to 3. The static cache_charmData map, seeded with one 0L-to-0 entry in
 * the static block, tells readFrom the key and value types of the map at tag 0. writeTo and
 * readFrom use the same tags, and display and equals go through the fields in the same order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class CharmDataNotice extends JceStruct implements Cloneable {

    static Map<Long, Integer> cache_charmData = new HashMap<>();
    public Map<Long, Integer> charmData = null;
    public long time = 0L;
    public int status = 0;
    public long charmMaxUid = 0L;

    static {
        // The single entry carries both the key type and the value type, which erasure would
        // otherwise hide from the stream. It is set once, at class initialisation, before any
        // readFrom call.
        cache_charmData.put(0L, 0);
    }

    public CharmDataNotice() {
    }

    public CharmDataNotice(Map<Long, Integer> charmData, long time, int status, long charmMaxUid) {
        this.charmData = charmData;
        this.time = time;
        this.status = status;
        this.charmMaxUid = charmMaxUid;
    }

    public Map<Long, Integer> getCharmData() {
        return this.charmData;
    }

    public void setCharmData(Map<Long, Integer> charmData) {
        this.charmData = charmData;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCharmMaxUid() {
        return this.charmMaxUid;
    }

    public void setCharmMaxUid(long charmMaxUid) {
        this.charmMaxUid = charmMaxUid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CharmDataNotice other = (CharmDataNotice) o;
        // Compares the map first, then the three scalars, and stops at the first mismatch.
        return JceUtil.equals(this.charmData, other.charmData) && JceUtil.equals(this.time, other.time) && JceUtil.equals(this.status, other.status) && JceUtil.equals(this.charmMaxUid, other.charmMaxUid);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (CharmDataNotice) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.charmData != null) {
            // The map is written only when non-null. time, status and charmMaxUid follow under
            // tags 1 to 3 on every call.
            _os.write(this.charmData, 0);
        }
        _os.write(this.time, 1);
        _os.write(this.status, 2);
        _os.write(this.charmMaxUid, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template is passed as Object so the generic object overload decodes the map, and the
        // Object result is cast back to the map type.
        this.charmData = (Map<Long, Integer>) _is.read((Object) cache_charmData, 0, false);
        // These three reads fall back to the current values. Bytes carrying only tag 0 therefore
        // leave time, status and charmMaxUid at 0 on a fresh instance.
        this.time = _is.read(this.time, 1, false);
        this.status = _is.read(this.status, 2, false);
        this.charmMaxUid = _is.read(this.charmMaxUid, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.charmData, "charmData");
        _ds.display(this.time, "time");
        _ds.display(this.status, "status");
        _ds.display(this.charmMaxUid, "charmMaxUid");
    }

    public String className() {
        return "hcg.CharmDataNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CharmDataNotice";
    }
}
