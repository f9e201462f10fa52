/*
 * Wraps one KnockoutModeInfo struct for transport under JCE tag 0. writeTo nests the struct only
 * when it is set. readFrom decodes tag 0 into the shape of the static cache_knockout prototype,
 * and display prints it as a nested struct. equals compares the single field through JceUtil.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetKnockoutByIdRsp extends JceStruct implements Cloneable {
    /**
     * Decoding prototype shared by all instances; it is not the response value.
     */
    static KnockoutModeInfo cache_knockout = new KnockoutModeInfo();

    /**
     * Stays null until it is set, and a null value leaves the encoded struct empty.
     */
    public KnockoutModeInfo knockout = null;

    public GetKnockoutByIdRsp() {
    }

    public GetKnockoutByIdRsp(KnockoutModeInfo knockout) {
        this.knockout = knockout;
    }

    public KnockoutModeInfo getKnockout() {
        return knockout;
    }

    public void setKnockout(KnockoutModeInfo knockout) {
        this.knockout = knockout;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        GetKnockoutByIdRsp t = (GetKnockoutByIdRsp) o;
        return (JceUtil.equals(this.knockout, t.knockout));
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
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != knockout) {
            // The cast makes the call resolve to the JceStruct overload of write; tag 0 must match
            // the tag readFrom uses.
            _os.write((JceStruct) knockout, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Optional read, so an absent tag is not an error.
        knockout = _is.read(cache_knockout, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) knockout, "knockout");
    }

    public String className() {
        // Returns the short name; fullClassName gives the qualified one.
        return "hcg.GetKnockoutByIdRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetKnockoutByIdRsp";
    }
}
