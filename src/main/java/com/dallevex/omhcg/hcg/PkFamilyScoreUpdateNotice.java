/*
 * Notice message carrying one LivePkFamilyInfo under tag 0. writeTo skips the field when it is
 * null, and readFrom decodes it as optional using a shared static instance as the type template.
 * display prints it under its field name. There is no other state, so equality depends only on
 * that nested value, compared through JceUtil.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PkFamilyScoreUpdateNotice extends JceStruct implements Cloneable {

    public PkFamilyScoreUpdateNotice() {
    }

    public PkFamilyScoreUpdateNotice(LivePkFamilyInfo livePkFamilyInfo) {
        this.livePkFamilyInfo = livePkFamilyInfo;
    }

    /**
     * Null until set by the constructor, the setter or readFrom; while null, writeTo emits nothing
     * at all.
     */
    public LivePkFamilyInfo livePkFamilyInfo = null;

    public LivePkFamilyInfo getLivePkFamilyInfo() {
        return livePkFamilyInfo;
    }

    public void setLivePkFamilyInfo(LivePkFamilyInfo livePkFamilyInfo) {
        this.livePkFamilyInfo = livePkFamilyInfo;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        PkFamilyScoreUpdateNotice other = (PkFamilyScoreUpdateNotice) o;
        return JceUtil.equals(livePkFamilyInfo, other.livePkFamilyInfo);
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
     * Shallow copy: the clone and the original share the same LivePkFamilyInfo object.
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
        if (null != livePkFamilyInfo) {
            _os.write(livePkFamilyInfo, 0);
        }
    }

    /**
     * Not required, so a stream without tag 0 still decodes without error.
     */
    public void readFrom(JceInputStream _is) {
        livePkFamilyInfo = _is.read(cacheLivePkFamilyInfo, 0, false);

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(livePkFamilyInfo, "livePkFamilyInfo");
    }

    /**
     * Built once in the static initializer, so it exists before any instance can call readFrom.
     */
    static LivePkFamilyInfo cacheLivePkFamilyInfo;

    static {
        cacheLivePkFamilyInfo = new LivePkFamilyInfo();
    }

    public String className() {
        return "hcg.PkFamilyScoreUpdateNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PkFamilyScoreUpdateNotice";
    }
}
