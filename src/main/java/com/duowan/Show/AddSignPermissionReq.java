/*
 * Holds a sign-permission request: a list of long ids, an integer custody mode and a long business
 * id. It converts them to and from JCE tagged binary form under tags 0, 1 and 2. The id list is
 * decoded through a static one-element prototype that is shared by every instance and built on
 * first use. equals compares all three fields, with the list compared as an object.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 签约权限申请
 *
 */
public final class AddSignPermissionReq extends JceStruct implements Cloneable {
    /**
     * Sample for decoding tag 0. It is created on the first readFrom call and reused afterwards,
     * and its single 0 entry serves only to mark the element type as long.
     */
    static ArrayList<Long> cache_vUdbIds;

    public AddSignPermissionReq() {
        setVUdbIds(vUdbIds);
        setIFinancialCustody(iFinancialCustody);
        setLBussId(lBussId);
    }

    /**
     * Stores the list by reference, so later changes to the caller's list are visible in this
     * request and in what writeTo sends.
     */
    public AddSignPermissionReq(ArrayList<Long> vUdbIds, int iFinancialCustody, long lBussId) {
        setVUdbIds(vUdbIds);
        setIFinancialCustody(iFinancialCustody);
        setLBussId(lBussId);
    }

    // 申请人id
    public ArrayList<Long> vUdbIds = null;

    // 资金托管方式
    public int iFinancialCustody = 0;

    // 业务id
    public long lBussId = 0L;

    public ArrayList<Long> getVUdbIds() {
        return vUdbIds;
    }

    public void setVUdbIds(ArrayList<Long> vUdbIds) {
        this.vUdbIds = vUdbIds;
    }

    public int getIFinancialCustody() {
        return iFinancialCustody;
    }

    public void setIFinancialCustody(int iFinancialCustody) {
        this.iFinancialCustody = iFinancialCustody;
    }

    public long getLBussId() {
        return lBussId;
    }

    public void setLBussId(long lBussId) {
        this.lBussId = lBussId;
    }

    /**
     * Requires an exact class match, then compares the id list, the custody mode and the business
     * id in that order.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AddSignPermissionReq other = (AddSignPermissionReq) o;
        return (JceUtil.equals((Object) vUdbIds, (Object) other.vUdbIds) &&
                JceUtil.equals(iFinancialCustody, other.iFinancialCustody) &&
                JceUtil.equals(lBussId, other.lBussId));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    /**
     * A null id list is left out of the stream, while both numbers are written unconditionally.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != vUdbIds) {
            _os.write(vUdbIds, 0);
        }
        _os.write(iFinancialCustody, 1);
        _os.write(lBussId, 2);
    }

    /**
     * Every tag is optional. Absent numeric tags keep the current field values, which are 0 on a
     * fresh request.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_vUdbIds) {
            cache_vUdbIds = new ArrayList<Long>();
            // The long 0 is autoboxed to a Long when added, so the sample matches the
            // ArrayList<Long> element type.
            long tmp = 0;
            cache_vUdbIds.add(tmp);
        }

        setVUdbIds((ArrayList<Long>) _is.read((Object) cache_vUdbIds, 0, false));
        setIFinancialCustody(_is.read(this.iFinancialCustody, 1, false));
        setLBussId(_is.read(this.lBussId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vUdbIds, "vUdbIds");
        _ds.display(iFinancialCustody, "iFinancialCustody");
        _ds.display(lBussId, "lBussId");
    }

    public String className() {
        return "Show.AddSignPermissionReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.AddSignPermissionReq";
    }
}
