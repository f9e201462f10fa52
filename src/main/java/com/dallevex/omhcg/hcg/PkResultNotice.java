/*
 * Reports a pk outcome as a JCE struct under tags 0 to 3: the pk room id, the winning room id, a
 * finish reason code and a string-to-string extension map. The three numbers are always written
 * and the map only when it is non-null. readFrom reads all four as optional, using a static
 * one-entry map as the template that fixes the key and value types. Equality compares all four
 * fields through JceUtil.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class PkResultNotice extends JceStruct implements Cloneable {

    public PkResultNotice() {
    }

    public PkResultNotice(long pkRoomId, long winRoomId, int finsihReason, Map<String, String> extMap) {
        this.pkRoomId = pkRoomId;
        this.winRoomId = winRoomId;
        this.finsihReason = finsihReason;
        this.extMap = extMap;
    }

    public long pkRoomId = 0L;

    public long getPkRoomId() {
        return pkRoomId;
    }

    public void setPkRoomId(long pkRoomId) {
        this.pkRoomId = pkRoomId;
    }

    public long winRoomId = 0L;

    public long getWinRoomId() {
        return winRoomId;
    }

    public void setWinRoomId(long winRoomId) {
        this.winRoomId = winRoomId;
    }

    /**
     * Kept under this spelling, which display also uses as the field label; any int is accepted,
     * and nothing here limits it to known reason codes.
     */
    public int finsihReason = 0;

    public int getFinsihReason() {
        return finsihReason;
    }

    public void setFinsihReason(int finsihReason) {
        this.finsihReason = finsihReason;
    }

    /**
     * Null by default, so a default-constructed notice writes no tag 3.
     */
    public Map<String, String> extMap = null;

    public Map<String, String> getExtMap() {
        return extMap;
    }

    public void setExtMap(Map<String, String> extMap) {
        this.extMap = extMap;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        PkResultNotice other = (PkResultNotice) o;
        return JceUtil.equals(pkRoomId, other.pkRoomId)
                && JceUtil.equals(winRoomId, other.winRoomId)
                && JceUtil.equals(finsihReason, other.finsihReason)
                && JceUtil.equals(extMap, other.extMap);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: extMap is the same map object in the clone and the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(pkRoomId, 0);
        _os.write(winRoomId, 1);
        _os.write(finsihReason, 2);
        // A null map leaves tag 3 out of the stream, so a reader sees the field as absent, not as
        // an empty map.
        if (null != extMap) {
            _os.write(extMap, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        pkRoomId = _is.read(pkRoomId, 0, false);
        winRoomId = _is.read(winRoomId, 1, false);
        finsihReason = _is.read(finsihReason, 2, false);
        // The cast is unchecked; the template entry is what gives both key and value the type
        // String.
        extMap = (Map<String, String>) _is.read((Object) cacheExtMap, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(pkRoomId, "pkRoomId");
        _ds.display(winRoomId, "winRoomId");
        _ds.display(finsihReason, "finsihReason");
        _ds.display(extMap, "extMap");
    }

    /**
     * Holds one entry only to show the reader the map's key and value types; it is shared across
     * all instances.
     */
    static Map<String, String> cacheExtMap;

    static {
        cacheExtMap = new HashMap<String, String>();
        String key = "";
        String value = "";
        cacheExtMap.put(key, value);
    }

    public String className() {
        return "hcg.PkResultNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PkResultNotice";
    }
}
