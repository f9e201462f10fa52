/*
 * Builds a request that pairs a user id structure with a list of string keys, encoded in the Jce
 * format with the id at tag 0 and the key list at tag 1. Both fields are optional on the wire.
 * writeTo omits a null field, and readFrom reads both tags with required set to false. It passes
 * lazily built static templates for the nested id and for the string list.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CosReq extends JceStruct implements Cloneable {
    static UserId cache_tId;
    static ArrayList<String> cache_vKeyList;
    public UserId tId = null;
    public ArrayList<String> vKeyList = null;

    /**
     * Both fields start null, so a default request encodes to no tags at all.
     */
    public CosReq() {
        setTId(this.tId);
        setVKeyList(this.vKeyList);
    }

    public String fullClassName() {
        return "com.duowan.Show.CosReq";
    }

    public String className() {
        return "Show.CosReq";
    }

    public CosReq(UserId tId, ArrayList<String> vKeyList) {
        setTId(tId);
        setVKeyList(vKeyList);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<String> getVKeyList() {
        return this.vKeyList;
    }

    public void setVKeyList(ArrayList<String> vKeyList) {
        this.vKeyList = vKeyList;
    }

    /**
     * Equal when both the user id and the key list match under JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CosReq t = (CosReq) o;
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals((Object) this.vKeyList, (Object) t.vKeyList)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace on every call and always returns 0.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.vKeyList != null) {
            _os.write(this.vKeyList, 1);
        }
    }

    /**
     * Builds the id template on first use and shares it with all later reads of tag 0.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));
        // The single empty string only marks String as the list's element type for the stream.
        if (cache_vKeyList == null) {
            cache_vKeyList = new ArrayList<>();
            cache_vKeyList.add("");
        }
        setVKeyList((ArrayList) _is.read((Object) cache_vKeyList, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.vKeyList, "vKeyList");
    }
}
