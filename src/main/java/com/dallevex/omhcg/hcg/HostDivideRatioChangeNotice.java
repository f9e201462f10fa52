/*
 * Pairs a room id with a String-to-String map as a JceStruct. roomId is always written under tag
 * 0, and the map is written under tag 1 only when it is non-null. readFrom reads both tags back as
 * optional. A static one-entry map, built at class load, tells the decoder the key and value types
 * for tag 1.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class HostDivideRatioChangeNotice extends JceStruct implements Cloneable {
    /**
     * Decode prototype for tag 1, shared by every readFrom call.
     */
    static Map<String, String> cache_multiLang;
    public long roomId;
    public Map<String, String> multiLang;

    public HostDivideRatioChangeNotice() {
        this.roomId = 0L;
        this.multiLang = null;
    }

    /**
     * The map is stored by reference and not copied, so the caller's later changes to it show
     * here.
     */
    public HostDivideRatioChangeNotice(long roomId, Map<String, String> multiLang) {
        this.roomId = 0L;
        this.multiLang = null;
        this.roomId = roomId;
        this.multiLang = multiLang;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public Map<String, String> getMultiLang() {
        return this.multiLang;
    }

    public void setMultiLang(Map<String, String> multiLang) {
        this.multiLang = multiLang;
    }

    @Override
    public boolean equals(Object o) {
        if(null == o) {
            return false;
        } else {
            HostDivideRatioChangeNotice t = (HostDivideRatioChangeNotice)o;
            // The room ids must match before the maps are compared through JceUtil.equals.
            return JceUtil.equals(this.roomId, t.roomId) && JceUtil.equals(this.multiLang, t.multiLang);
        }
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

    /**
     * The shallow copy shares the same map object with the original.
     */
    @Override
    public Object clone() {
        Object _obj = null;

        try {
            _obj = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return _obj;
    }

    /**
     * Example: a notice with roomId 42 and a null map encodes as tag 0 alone.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.roomId, 0);
        if(this.multiLang != null) {
            _os.write(this.multiLang, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // A missing tag 0 leaves roomId at its current value, because that value is passed as the
        // fallback.
        this.roomId = _is.read(this.roomId, 0, false);
        this.multiLang = (Map)_is.read((Object)cache_multiLang, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.roomId, "roomId");
        _ds.display(this.multiLang, "multiLang");
    }

    public String className() {
        return "hcg.HostDivideRatioChangeNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.HostDivideRatioChangeNotice";
    }

    static {
        // Runs once at class load. The entry's key and value only show the decoder that both sides
        // of the map are Strings.
        cache_multiLang = new HashMap();
        cache_multiLang.put("", "");
    }
}
