/*
 * Holds a balance reply made of a status code, a message and a map of Balance entries keyed by
 * string, serialized under tags 0, 1 and 2. writeTo and readFrom use the same tag numbers, and
 * readFrom relies on the static sample map to learn the key and value types it must build.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class BalanceRsp extends JceStruct implements Cloneable {
    /**
     * Filled by the static block with one empty-string key and a fresh Balance; readFrom hands it
     * to the stream only as the type template for tag 2.
     */
    static Map<String, Balance> cache_balanceMap = new HashMap<String, Balance>();

    static {
        Balance tmpTmp = new Balance();
        String tmpKey = "";
        cache_balanceMap.put(tmpKey, tmpTmp);

    }

    /**
     * Defaults to 200 with message SUCCESS, so a newly built reply reads as a success until the
     * fields are set otherwise.
     */
    public int code = 200;

    public String message = "SUCCESS";

    /**
     * Null until set, in which case writeTo omits tag 2.
     */
    public Map<String, Balance> balanceMap = null;

    public BalanceRsp() {
    }

    public BalanceRsp(int code, String message, Map<String, Balance> balanceMap) {
        this.code = code;
        this.message = message;
        this.balanceMap = balanceMap;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Map<String, Balance> getBalanceMap() {
        return balanceMap;
    }

    public void setBalanceMap(Map<String, Balance> balanceMap) {
        this.balanceMap = balanceMap;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        BalanceRsp t = (BalanceRsp) other;
        // Map equality goes through JceUtil, so its outcome also depends on how the Balance
        // entries compare.
        return (JceUtil.equals(code, t.code)
                && JceUtil.equals((Object) message, (Object) t.message)
                && JceUtil.equals(balanceMap, t.balanceMap));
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
        _os.write(code, 0);
        if (null != message) {
            _os.write(message, 1);
        }
        if (null != balanceMap) {
            _os.write(balanceMap, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // If tag 0 is absent, the current code is kept because it is passed in as the fallback; on
        // a fresh object that is 200.
        code = _is.read(code, 0, false);
        message = _is.readString(1, false);
        // The cast is unchecked; the stream builds the map from the key and value types of the
        // sample map.
        balanceMap = (Map<String, Balance>) _is.read((Object) cache_balanceMap, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(code, "code");
        _ds.display(message, "message");
        _ds.display(balanceMap, "balanceMap");
    }

    public String className() {
        return "hcg.BalanceRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BalanceRsp";
    }

}
