/*
 * Wraps a single list of Taconfig entries as a JCE struct, so it can be sent and received over the
 * taf JCE wire format under tag 0. writeTo and readFrom are the matching encode and decode steps,
 * and readFrom depends on the static sample list to learn the element type. equals compares the
 * lists through JceUtil, and display renders the list into a StringBuilder at the given indent
 * level.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AllTaConfigRsp extends JceStruct implements
        Cloneable {
    /**
     * Shared by every instance; its single default Taconfig acts as the element-type sample the
     * input stream needs when decoding tag 0 into a list.
     */
    static ArrayList<Taconfig> cache_taconfigList = new ArrayList<Taconfig>();

    static {
        Taconfig taconfig =new Taconfig();
        cache_taconfigList.add(taconfig);
    }

    public ArrayList<Taconfig> taconfigList = null;

    public AllTaConfigRsp() {
    }

    public AllTaConfigRsp(ArrayList<Taconfig> taconfigList) {
        this.taconfigList = taconfigList;
    }

    public ArrayList<Taconfig> getTaconfigList() {
        return taconfigList;
    }

    public void setTaconfigList(ArrayList<Taconfig> taconfigList) {
        this.taconfigList = taconfigList;
    }

    public String className() {
        return "hcg.AllTaConfigRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.AllTaConfigRsp";
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        AllTaConfigRsp t = (AllTaConfigRsp) o;
        return JceUtil.equals((Object) (this.taconfigList), (Object) (t.taconfigList));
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
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null list writes nothing, so the reader finds tag 0 absent.
        if (null != taconfigList) {
            _os.write(taconfigList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        taconfigList = (ArrayList<Taconfig>) _is.read((Object) cache_taconfigList, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(taconfigList, "taconfigList");
    }

}
