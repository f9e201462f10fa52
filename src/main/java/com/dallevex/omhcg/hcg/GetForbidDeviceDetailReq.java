/*
 * Carries a request made of a list of gUids strings at tag 0 and an int forbidDeviceType at tag 1,
 * serialised and parsed through Jce streams. writeTo leaves the list out when it is null but
 * always writes the int. readFrom reads both tags as optional and takes the list's element type
 * from the static cache_gUids template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetForbidDeviceDetailReq extends JceStruct implements Cloneable {

    static ArrayList<String> cache_gUids;
    static int               cache_forbidDeviceType;
    public ArrayList<String> gUids              = null;
    public int               forbidDeviceType   = 0;

    static {
        // The entry added next is only a String sample for the reader; its content is not part of
        // any decoded result.
        cache_gUids = new ArrayList<String>();
        cache_gUids.add("");
    }

    static {

        cache_forbidDeviceType = 0;
    }

    public GetForbidDeviceDetailReq() {
    }

    /**
     * Keeps the given list by reference, so edits the caller makes to it afterwards change what
     * writeTo sends.
     */
    public GetForbidDeviceDetailReq(ArrayList<String> gUids, int forbidDeviceType) {
        this.gUids = gUids;
        this.forbidDeviceType = forbidDeviceType;
    }

    public ArrayList<String> getGUids() {
        return gUids;
    }

    public void setGUids(ArrayList<String> _gUids) {
        gUids = _gUids;
    }

    public int getForbidDeviceType() {
        return forbidDeviceType;
    }

    public void setForbidDeviceType(int _forbidDeviceType) {
        forbidDeviceType = _forbidDeviceType;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;

        GetForbidDeviceDetailReq o = (GetForbidDeviceDetailReq) other;
        // Both fields must match under JceUtil.equals for two requests to be equal.
        return JceUtil.equals(gUids, o.gUids) && JceUtil.equals(forbidDeviceType, o.forbidDeviceType);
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
            o = (GetForbidDeviceDetailReq) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != gUids) {
            _os.write(gUids, 0);
        }
        // Written even when 0, so tag 1 is present in every encoded request.
        _os.write(forbidDeviceType, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        gUids = _is.read(cache_gUids, 0, false);
        // The current forbidDeviceType is passed as the value the stream returns when tag 1 is
        // missing.
        forbidDeviceType = _is.read(forbidDeviceType, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(gUids, "gUids");
        _ds.display(forbidDeviceType, "forbidDeviceType");
    }

    public String className() {
        return "hcg.GetForbidDeviceDetailReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetForbidDeviceDetailReq";
    }
}
