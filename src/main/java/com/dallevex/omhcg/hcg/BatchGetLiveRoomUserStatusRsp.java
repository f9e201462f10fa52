/*
 * Answers a batch status query with one map from Long keys to Integer values, stored under tag 0.
 * writeTo leaves the tag out when the map is null, and readFrom rebuilds the map using a static
 * one-entry sample to learn the key and value types.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class BatchGetLiveRoomUserStatusRsp extends JceStruct implements Cloneable {
    /**
     * Filled with the single pair 0L to 0 by the static block; readFrom uses it only as a type
     * template.
     */
    static Map<Long, Integer> cache_statusMap = new HashMap<Long, Integer>();

    static {
        long tmpKey = 0L;
        int tmpValue = 0;
        cache_statusMap.put(tmpKey, tmpValue);

    }

    /**
     * The only field; when it is null, writeTo emits nothing at all for this struct.
     */
    public Map<Long, Integer> statusMap = null;

    public BatchGetLiveRoomUserStatusRsp() {
    }

    public BatchGetLiveRoomUserStatusRsp(Map<Long, Integer> statusMap) {
        this.statusMap = statusMap;
    }

    public Map<Long, Integer> getStatusMap() {
        return statusMap;
    }

    public void setStatusMap(Map<Long, Integer> statusMap) {
        this.statusMap = statusMap;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        BatchGetLiveRoomUserStatusRsp t = (BatchGetLiveRoomUserStatusRsp) other;
        // Equality rests on the map alone, compared through JceUtil.
        return (JceUtil.equals(statusMap, t.statusMap));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // will not happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != statusMap) {
            _os.write(statusMap, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is not required, and the cast to Map<Long, Integer> is unchecked.
        statusMap = (Map<Long, Integer>) _is.read((Object) cache_statusMap, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Appends the map under its name at indent level _level.
        _ds.display(statusMap, "statusMap");
    }

    public String className() {
        return "hcg.BatchGetLiveRoomUserStatusRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BatchGetLiveRoomUserStatusRsp";
    }

}
