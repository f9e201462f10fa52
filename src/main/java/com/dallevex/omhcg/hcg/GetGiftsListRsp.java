/*
 * A response for a gift list, holding a list of PropsItem plus language, client type and md5
 * strings under JCE tags 0 to 3. A static one-element list is the template that tells the input
 * stream the list's element type at tag 0. Every field is a reference, so writeTo checks each one
 * for null and may emit anything from no tags to all four.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetGiftsListRsp extends JceStruct implements Cloneable {
    /**
     * The single PropsItem added in the static block marks the element type. This list is shared
     * by every instance.
     */
    static ArrayList<PropsItem> cache_vPropsItemList;
    public ArrayList<PropsItem> vPropsItemList = null;
    public String sLang = "";
    public String sClientType = "";
    public String sMd5 = "";

    static {
        PropsItem propsItem = new PropsItem();
        cache_vPropsItemList = new ArrayList<>();
        cache_vPropsItemList.add(propsItem);
    }

    public GetGiftsListRsp() {
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show up in this
     * response.
     */
    public GetGiftsListRsp(ArrayList<PropsItem> vPropsItemList, String sLang, String sClientType, String sMd5) {
        this.vPropsItemList = vPropsItemList;
        this.sLang = sLang;
        this.sClientType = sClientType;
        this.sMd5 = sMd5;
    }

    public ArrayList<PropsItem> getVPropsItemList() {
        return this.vPropsItemList;
    }

    public void setVPropsItemList(ArrayList<PropsItem> vPropsItemList) {
        this.vPropsItemList = vPropsItemList;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public String getSClientType() {
        return this.sClientType;
    }

    public void setSClientType(String sClientType) {
        this.sClientType = sClientType;
    }

    public String getSMd5() {
        return this.sMd5;
    }

    public void setSMd5(String sMd5) {
        this.sMd5 = sMd5;
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        GetGiftsListRsp o = (GetGiftsListRsp) other;
        // The lists are compared through the Object overload first, then the three strings. The
        // first mismatch returns false.
        if (!JceUtil.equals((Object) this.vPropsItemList, (Object) o.vPropsItemList) || !JceUtil.equals((Object) this.sLang, (Object) o.sLang) || !JceUtil.equals((Object) this.sClientType, (Object) o.sClientType) || !JceUtil.equals((Object) this.sMd5, (Object) o.sMd5)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object cl = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return cl;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A default instance writes tags 1, 2 and 3 as empty strings but no tag 0, because the
        // list field starts as null.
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

    public void readFrom(JceInputStream _is) {
        // The cast is to a raw ArrayList because read returns Object. The optional flag means a
        // missing tag 0 does not make the decode fail.
        this.vPropsItemList = (ArrayList) _is.read((Object) cache_vPropsItemList, 0, false);
        this.sLang = _is.readString(1, false);
        this.sClientType = _is.readString(2, false);
        this.sMd5 = _is.readString(3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Each field is printed under its own label in tag order, the list first.
        _ds.display(this.vPropsItemList, "vPropsItemList");
        _ds.display(this.sLang, "sLang");
        _ds.display(this.sClientType, "sClientType");
        _ds.display(this.sMd5, "sMd5");
    }

    public String className() {
        return "hcg.GetGiftsListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGiftsListRsp";
    }
}
