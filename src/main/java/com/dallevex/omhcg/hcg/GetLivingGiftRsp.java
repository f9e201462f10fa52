/*
 * Holds a response made of a list of PropsItemExt entries plus three strings, and serializes it
 * under Jce tags 0 to 3 through writeTo, readFrom and display. writeTo and readFrom must agree on
 * each tag and its type, since that pairing is the only thing tying the encoded bytes to the
 * fields. The list field starts null while the strings start empty, so a default instance writes
 * tags 1 to 3 only.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLivingGiftRsp extends JceStruct implements Cloneable {
    /**
     * Template list passed to readFrom; the one element it holds tells the stream that the entries
     * at tag 0 are PropsItemExt.
     */
    static ArrayList<PropsItemExt> cache_vPropsItemExtList = new ArrayList<>();
    public ArrayList<PropsItemExt> vPropsItemExtList = null;
    public String sLang = "";
    public String sClientType = "";
    public String sMd5 = "";

    static {
        // Runs once at class load, so the template list has its single element before any readFrom
        // can use it.
        PropsItemExt ext = new PropsItemExt();
        cache_vPropsItemExtList.add(ext);
    }

    public GetLivingGiftRsp() {
    }

    public GetLivingGiftRsp(ArrayList<PropsItemExt> vPropsItemExtList, String sLang, String sClientType, String sMd5) {
        this.vPropsItemExtList = vPropsItemExtList;
        this.sLang = sLang;
        this.sClientType = sClientType;
        this.sMd5 = sMd5;
    }

    public ArrayList<PropsItemExt> getVPropsItemExtList() {
        return this.vPropsItemExtList;
    }

    public void setVPropsItemExtList(ArrayList<PropsItemExt> vPropsItemExtList) {
        this.vPropsItemExtList = vPropsItemExtList;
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

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            GetLivingGiftRsp other = (GetLivingGiftRsp) o;
            return JceUtil.equals((Object) this.vPropsItemExtList, (Object) other.vPropsItemExtList) && JceUtil.equals((Object) this.sLang, (Object) other.sLang) && JceUtil.equals((Object) this.sClientType, (Object) other.sClientType) && JceUtil.equals((Object) this.sMd5, (Object) other.sMd5);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy is shallow: both objects hold the same ArrayList, so adding an item through one
     * shows in the other.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * A null list is omitted and the reader sees tag 0 as absent, whereas an empty list is still
     * written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.vPropsItemExtList) {
            _os.write(this.vPropsItemExtList, 0);
        }

        if (null != this.sLang) {
            _os.write(this.sLang, 1);
        }

        if (null != this.sClientType) {
            _os.write(this.sClientType, 2);
        }

        if (null != this.sMd5) {
            _os.write(this.sMd5, 3);
        }

    }

    public void readFrom(JceInputStream _is) {
        // read returns Object shaped after the template, so the unchecked cast relies on the
        // template's element type being PropsItemExt.
        this.vPropsItemExtList = (ArrayList<PropsItemExt>) _is.read((Object) cache_vPropsItemExtList, 0, false);
        this.sLang = _is.readString(1, false);
        this.sClientType = _is.readString(2, false);
        this.sMd5 = _is.readString(3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vPropsItemExtList, "vPropsItemExtList");
        _ds.display(this.sLang, "sLang");
        _ds.display(this.sClientType, "sClientType");
        _ds.display(this.sMd5, "sMd5");
    }

    public String className() {
        return "hcg.GetLivingGiftRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetLivingGiftRsp";
    }
}
