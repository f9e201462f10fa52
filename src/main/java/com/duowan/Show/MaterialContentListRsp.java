/*
 * Wraps a list of MaterialContentRsp entries as the material-list response, encoded as a single
 * Jce field at tag 0. readFrom relies on a static one-element template list to tell the stream
 * which element type to decode. writeTo skips the tag when the list is null.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 获取素材列表相应
 *
 */
public final class MaterialContentListRsp extends JceStruct implements Cloneable {
    /**
     * Starts as null rather than an empty list, so a fresh instance writes nothing and getVlist
     * can return null.
     */
    public ArrayList<MaterialContentRsp> vlist = null;

    public MaterialContentListRsp() {
        setVlist(this.vlist);
    }

    public MaterialContentListRsp(ArrayList<MaterialContentRsp> vlist) {
        setVlist(vlist);
    }

    public ArrayList<MaterialContentRsp> getVlist() {
        return this.vlist;
    }

    public void setVlist(ArrayList<MaterialContentRsp> vlist) {
        this.vlist = vlist;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        MaterialContentListRsp materialContentListRsp = (MaterialContentListRsp) o;
        return JceUtil.equals((Object) this.vlist, (Object) materialContentListRsp.vlist);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone copies the field reference, so a clone shares the same vlist with the original
     * and changes to the list show through both.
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
        if (this.vlist != null)
            _os.write(this.vlist, 0);
    }

    /**
     * Shared by every instance and filled lazily on the first readFrom. Its single default
     * MaterialContentRsp serves as the type sample for decoding the list elements.
     */
    static ArrayList<MaterialContentRsp> cache_vlist;

    public void readFrom(JceInputStream _is) {
        if (cache_vlist == null) {
            cache_vlist = new ArrayList<MaterialContentRsp>();
            MaterialContentRsp materialContentRsp = new MaterialContentRsp();
            cache_vlist.add(materialContentRsp);
        }
        setVlist((ArrayList) _is.read((Object) cache_vlist, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vlist, "vlist");
    }

    public String className() {
        return "Show.MaterialContentListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.MaterialContentListRsp";
    }
}
