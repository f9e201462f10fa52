/*
 * Wraps a list of ForbidDeviceDetail entries at tag 0 so it can be written to and read from Jce
 * streams. writeTo skips the tag when the list is null, and readFrom reads it as optional,
 * decoding against the shared cache_forbidDeviceDetails template, whose one sample element tells
 * the stream which struct to build for each entry.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetForbidDeviceDetailRsp extends JceStruct implements Cloneable {

    static ArrayList<ForbidDeviceDetail> cache_forbidDeviceDetails;
    static {
        // Built once for the class; the default ForbidDeviceDetail added below serves only as the
        // element sample and is shared by every read.
        cache_forbidDeviceDetails = new ArrayList<ForbidDeviceDetail>();
        ForbidDeviceDetail detail = new ForbidDeviceDetail();
        cache_forbidDeviceDetails.add(detail);
    }
    public ArrayList<ForbidDeviceDetail> forbidDeviceDetails = null;

    public GetForbidDeviceDetailRsp() {
    }

    /**
     * Holds the caller's list itself, not a copy, so mutating it later alters this response.
     */
    public GetForbidDeviceDetailRsp(ArrayList<ForbidDeviceDetail> forbidDeviceDetails) {
        this.forbidDeviceDetails = forbidDeviceDetails;
    }

    public ArrayList<ForbidDeviceDetail> getForbidDeviceDetails() {
        return forbidDeviceDetails;
    }

    public void setForbidDeviceDetails(ArrayList<ForbidDeviceDetail> _forbidDeviceDetails) {
        forbidDeviceDetails = _forbidDeviceDetails;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;

        GetForbidDeviceDetailRsp o = (GetForbidDeviceDetailRsp) other;
        return JceUtil.equals(forbidDeviceDetails, o.forbidDeviceDetails);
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
            // Object.clone copies the reference only, so the clone and the original share one
            // forbidDeviceDetails list.
            o = (GetForbidDeviceDetailRsp) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list means tag 0 is absent from the output; an empty list is still written.
        if (null != forbidDeviceDetails) {
            _os.write(forbidDeviceDetails, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        forbidDeviceDetails = _is.read(cache_forbidDeviceDetails, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Hands the list to JceDisplayer under the label forbidDeviceDetails at the caller's
        // indent level, appending to the given StringBuilder.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(forbidDeviceDetails, "forbidDeviceDetails");
    }

    public String className() {
        return "hcg.GetForbidDeviceDetailRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetForbidDeviceDetailRsp";
    }
}
