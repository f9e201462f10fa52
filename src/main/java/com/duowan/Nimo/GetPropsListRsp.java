/*
 * Holds the reply to a props-list request, made up of a list of PropsItem entries plus the
 * language, client type and md5 strings, encoded under JCE tags 0 to 3. writeTo skips any null
 * field, and readFrom reads the same four tags in order. For tag 0, readFrom uses the shared
 * static cache_vPropsItemList as the element template; it is created on the first decode and holds
 * one PropsItem.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.omhcg.hcg.PropsItem;

import java.util.ArrayList;

public final class GetPropsListRsp extends JceStruct implements Cloneable {
    public ArrayList<PropsItem> vPropsItemList = null;
    public String sLang = "";
    public String sClientType = "";
    public String sMd5 = "";

    /**
     * Starts with a null list and empty strings, because each setter is given the field's own
     * default.
     */
    public GetPropsListRsp() {
        setVPropsItemList(this.vPropsItemList);
        setSLang(this.sLang);
        setSClientType(this.sClientType);
        setSMd5(this.sMd5);
    }

    public GetPropsListRsp(ArrayList<PropsItem> vPropsItemList, String sLang, String sClientType, String sMd5) {
        setVPropsItemList(vPropsItemList);
        setSLang(sLang);
        setSClientType(sClientType);
        setSMd5(sMd5);
    }

    public void setVPropsItemList(ArrayList<PropsItem> vPropsItemList) {
        this.vPropsItemList = vPropsItemList;
    }

    public ArrayList<PropsItem> getVPropsItemList() {
        return this.vPropsItemList;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSClientType(String sClientType) {
        this.sClientType = sClientType;
    }

    public String getSClientType() {
        return this.sClientType;
    }

    public void setSMd5(String sMd5) {
        this.sMd5 = sMd5;
    }

    public String getSMd5() {
        return this.sMd5;
    }

    /**
     * Compares the list and all three strings through JceUtil.equals, and every one of them must
     * match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetPropsListRsp other = (GetPropsListRsp) obj;
        if (JceUtil.equals((Object) this.vPropsItemList, (Object) other.vPropsItemList) && JceUtil.equals((Object) this.sLang, (Object) other.sLang) && JceUtil.equals((Object) this.sClientType, (Object) other.sClientType) && JceUtil.equals((Object) this.sMd5, (Object) other.sMd5)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for every instance after printing a stack trace, which still agrees with equals.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy is shallow, so the clone and the original share one list of PropsItem objects.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Each null field is skipped, leaving its tag absent, while an empty non-null list is still
     * written under tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.vPropsItemList != null) {
            _os.write(this.vPropsItemList, 0);
        }
        if (this.sLang != null) {
            _os.write(this.sLang, 1);
        }
        if (this.sClientType != null) {
            _os.write(this.sClientType, 2);
        }
        if (this.sMd5 != null) {
            _os.write(this.sMd5, 3);
        }
    }

    static ArrayList<PropsItem> cache_vPropsItemList = null;

    public void readFrom(JceInputStream _is) {
        // The single PropsItem gives the stream an element type for decoding the entries under tag
        // 0, and the template is built once and then shared.
        if (cache_vPropsItemList == null) {
            cache_vPropsItemList = new ArrayList<>();
            cache_vPropsItemList.add(new PropsItem());
        }
        // The raw cast turns the decoded Object into the typed list, and the string tags 1 to 3
        // that follow are each read as optional.
        setVPropsItemList((ArrayList) _is.read((Object) cache_vPropsItemList, 0, false));
        setSLang(_is.readString(1, false));
        setSClientType(_is.readString(2, false));
        setSMd5(_is.readString(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vPropsItemList, "vPropsItemList");
        _ds.display(this.sLang, "sLang");
        _ds.display(this.sClientType, "sClientType");
        _ds.display(this.sMd5, "sMd5");
    }

    public String className() {
        return "Nimo.GetPropsListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetPropsListRsp";
    }
}
