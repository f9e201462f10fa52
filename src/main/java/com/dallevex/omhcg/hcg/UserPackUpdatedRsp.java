/*
 * Response struct reporting pack updates as a map from integer keys to boolean flags, plus a long
 * timestamp. The map goes under tag 0 and the timestamp under tag 1; readFrom decodes the map
 * using a static prototype holding one entry, 0 mapped to false, whose key and value show the
 * stream which types to build. Equality compares the map and timestamp through JceUtil.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class UserPackUpdatedRsp extends JceStruct implements Cloneable {

    static Map<Integer, Boolean> cacheUpdatedInfo;

    static {
        // The single dummy entry fixes the Integer key and Boolean value types for decoding; its
        // values carry no meaning of their own.
        cacheUpdatedInfo = new HashMap<Integer, Boolean>();
        int key = 0;
        boolean value = false;
        cacheUpdatedInfo.put(key, value);
    }

    public UserPackUpdatedRsp() {
    }

    /**
     * The map is stored by reference, not copied, so the caller and this struct share it.
     */
    public UserPackUpdatedRsp(Map<Integer, Boolean> updatedInfo, long ts) {
        this.updatedInfo = updatedInfo;
        this.ts = ts;
    }

    /**
     * 玩家背包更新数据
     */
    public Map<Integer, Boolean> updatedInfo = null;

    public Map<Integer, Boolean> getUpdatedInfo() {
        return updatedInfo;
    }

    public void setUpdatedInfo(Map<Integer, Boolean> updatedInfo) {
        this.updatedInfo = updatedInfo;
    }

    /**
     * 时间戳
     */
    public long ts = 0L;

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        UserPackUpdatedRsp t = (UserPackUpdatedRsp) o;
        return (JceUtil.equals(updatedInfo, t.updatedInfo))
                && (JceUtil.equals(ts, t.ts));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null map writes no tag 0, and the timestamp is written regardless, so a response with
        // no map still carries tag 1.
        if (updatedInfo != null) {
            _os.write(updatedInfo, 0);
        }

        _os.write(ts, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.updatedInfo = (Map<Integer, Boolean>) _is.read((Object) cacheUpdatedInfo, 0, false);
        this.ts = _is.read(this.ts, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.updatedInfo, "updatedInfo");
        _ds.display(this.ts, "ts");
    }

    public String className() {
        return "hcg.UserPackUpdatedRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserPackUpdatedRsp";
    }
}
