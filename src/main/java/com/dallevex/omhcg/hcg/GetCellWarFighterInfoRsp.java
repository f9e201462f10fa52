/*
 * Carries a main fighter record and a list of other fighter records as a Jce struct, moving them
 * to and from the binary stream by numeric tag. writeTo puts mainFighter at tag 0 and otherFighter
 * at tag 1, skipping any field that is null. readFrom reads the same tags back as optional, using
 * shared static templates to learn the value types, and display renders both fields as labelled
 * text.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetCellWarFighterInfoRsp extends JceStruct implements Cloneable {
    /**
     * Both fields start as null and are written only when set, so a default instance produces an
     * empty encoding.
     */
    public CellWarFighterInfo mainFighter = null;
    public ArrayList<CellWarFighterInfo> otherFighter = null;

    public GetCellWarFighterInfoRsp() {
    }

    public GetCellWarFighterInfoRsp(CellWarFighterInfo mainFighter, ArrayList<CellWarFighterInfo> otherFighter) {
        this.mainFighter = mainFighter;
        this.otherFighter = otherFighter;
    }

    public CellWarFighterInfo getMainFighter() {
        return mainFighter;
    }

    public void setMainFighter(CellWarFighterInfo mainFighter) {
        this.mainFighter = mainFighter;
    }

    public ArrayList<CellWarFighterInfo> getOtherFighter() {
        return otherFighter;
    }

    public void setOtherFighter(ArrayList<CellWarFighterInfo> otherFighter) {
        this.otherFighter = otherFighter;
    }


    /**
     * Equality goes field by field through JceUtil.equals, matching both the main fighter and the
     * whole list of other fighters.
     */
    public boolean equals(java.lang.Object o) {
        if (o == null) {
            return false;
        }
        GetCellWarFighterInfoRsp t = (GetCellWarFighterInfoRsp) o;
        return (JceUtil.equals(this.mainFighter, t.mainFighter)
                && JceUtil.equals(this.otherFighter, t.otherFighter));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * The tag numbers here must match readFrom exactly; renumbering either side makes one peer
     * read the wrong field.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.mainFighter) {
            _os.write((JceStruct) this.mainFighter, 0);
        }
        if (null != this.otherFighter) {
            _os.write((java.util.Collection) this.otherFighter, 1);
        }
    }

    static CellWarFighterInfo cache_mainFighter = new CellWarFighterInfo();
    /**
     * These templates are static and shared by every instance, and readFrom only passes them to
     * the stream to name the types. The one element added to the list below is what the reader
     * uses as the element template.
     */
    static ArrayList<CellWarFighterInfo> cache_otherFighter = new ArrayList<CellWarFighterInfo>();

    static {
        com.dallevex.omhcg.hcg.CellWarFighterInfo fighterInfo = new com.dallevex.omhcg.hcg.CellWarFighterInfo();
        cache_otherFighter.add(fighterInfo);
    }

    public void readFrom(JceInputStream _is) {
        // Both reads pass false for isRequire, so an encoding that lacks tag 0 or tag 1 does not
        // raise an error.
        this.mainFighter = _is.read(cache_mainFighter, 0, false);
        this.otherFighter = (ArrayList<CellWarFighterInfo>) _is.read((Object) cache_otherFighter, 1, false);
    }

    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.mainFighter, "mainFighter");
        _ds.display((java.util.Collection) this.otherFighter, "otherFighter");
    }

    /**
     * className gives the dotted short name, while fullClassName below returns the full Java
     * package path of this class.
     */
    public String className() {
        return "hcg.GetCellWarFighterInfoRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetCellWarFighterInfoRsp";
    }

}
