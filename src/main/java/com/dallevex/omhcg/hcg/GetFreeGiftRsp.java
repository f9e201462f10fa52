/*
 * Holds a reply of a PropsItem list at tag 0 and three strings, sLang, sClientType and sMd5, at
 * tags 1 to 3, read and written through Jce streams. These three strings sit under the same tag
 * numbers as in GetFreeGiftReq. Every field is an object, so writeTo checks each one for null and
 * readFrom reads all four tags as optional. The static cache_vPropsItemList template, filled once
 * with a single PropsItem, is shared by all reads and tells the stream what element type to build.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetFreeGiftRsp extends JceStruct implements Cloneable {

    static ArrayList<PropsItem> cache_vPropsItemList;
    static {
        // The default PropsItem added here acts only as the element-type sample that readFrom
        // hands to the stream.
        cache_vPropsItemList = new ArrayList<PropsItem>();
        PropsItem item = new PropsItem();
        cache_vPropsItemList.add(item);
    }
    public ArrayList<PropsItem> vPropsItemList = null;
    /**
     * The three strings default to empty rather than null, so a newly made response writes tags 1
     * to 3; only the list at tag 0 starts null and is skipped.
     */
    public String               sLang          = "";
    public String               sClientType    = "";
    public String               sMd5           = "";

    public GetFreeGiftRsp() {
    }

    /**
     * The list is stored by reference; the caller and this response then share it.
     */
    public GetFreeGiftRsp(ArrayList<PropsItem> vPropsItemList, String sLang, String sClientType, String sMd5) {
        this.vPropsItemList = vPropsItemList;
        this.sLang = sLang;
        this.sClientType = sClientType;
        this.sMd5 = sMd5;
    }

    public ArrayList<PropsItem> getVPropsItemList() {
        return vPropsItemList;
    }

    public void setVPropsItemList(ArrayList<PropsItem> _vPropsItemList) {
        vPropsItemList = _vPropsItemList;
    }

    public String getSLang() {
        return sLang;
    }

    public void setSLang(String _sLang) {
        sLang = _sLang;
    }

    public String getSClientType() {
        return sClientType;
    }

    public void setSClientType(String _sClientType) {
        sClientType = _sClientType;
    }

    public String getSMd5() {
        return sMd5;
    }

    public void setSMd5(String _sMd5) {
        sMd5 = _sMd5;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;

        GetFreeGiftRsp o = (GetFreeGiftRsp) other;
        // A response equals another only if the list and all three strings match under
        // JceUtil.equals.
        return JceUtil.equals(vPropsItemList, o.vPropsItemList) && JceUtil.equals(sLang, o.sLang) && JceUtil.equals(sClientType, o.sClientType) && JceUtil.equals(sMd5, o.sMd5);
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
            // The clone holds the same vPropsItemList as the original, since Object.clone copies
            // references, not the list.
            o = (GetFreeGiftRsp) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != vPropsItemList) {
            _os.write(vPropsItemList, 0);
        }
        if (null != sLang) {
            _os.write(sLang, 1);
        }
        if (null != sClientType) {
            _os.write(sClientType, 2);
        }
        if (null != sMd5) {
            _os.write(sMd5, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The list is decoded against cache_vPropsItemList; the strings come from readString,
        // whose result replaces the empty-string defaults.
        vPropsItemList = _is.read(cache_vPropsItemList, 0, false);
        sLang = _is.readString(1, false);
        sClientType = _is.readString(2, false);
        sMd5 = _is.readString(3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Fields are printed in tag order, each under its own name, at the indent level given by
        // the caller.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vPropsItemList, "vPropsItemList");
        _ds.display(sLang, "sLang");
        _ds.display(sClientType, "sClientType");
        _ds.display(sMd5, "sMd5");
    }

    public String className() {
        // className gives the short hcg-prefixed name, while fullClassName gives the full package
        // path.
        return "hcg.GetFreeGiftRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetFreeGiftRsp";
    }
}
