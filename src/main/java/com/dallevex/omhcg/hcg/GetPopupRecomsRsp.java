/*
 * Holds a list of PopupRecom entries and converts it to and from the Jce binary format as tag 0,
 * its only field. writeTo emits the list only when it is non-null. readFrom rebuilds the list
 * using the static one-element list as a type template. equals and display both work from that
 * same single field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetPopupRecomsRsp extends JceStruct implements Cloneable {
    /**
     * Type template shared by every instance. Its one PopupRecom element tells the Jce reader how
     * to decode each list item, so the list must stay non-empty and unchanged.
     */
    static ArrayList<PopupRecom> cache_popupRecoms;
    public ArrayList<PopupRecom> popupRecoms = null;

    static {
        cache_popupRecoms = new ArrayList<>();
        cache_popupRecoms.add(new PopupRecom());
    }

    public GetPopupRecomsRsp() {
    }

    public GetPopupRecomsRsp(ArrayList<PopupRecom> popupRecoms) {
        this.popupRecoms = popupRecoms;
    }

    public ArrayList<PopupRecom> getPopupRecoms() {
        return this.popupRecoms;
    }

    public void setPopupRecoms(ArrayList<PopupRecom> popupRecoms) {
        this.popupRecoms = popupRecoms;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Delegates the comparison to JceUtil. The cast assumes o is a GetPopupRecomsRsp.
        return JceUtil.equals((Object) this.popupRecoms, (Object) ((GetPopupRecomsRsp) o).popupRecoms);
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share a single hash
        // value.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.popupRecoms != null) {
            // When popupRecoms is null nothing is written, and a reader then finds no tag 0.
            jceOutputStream.write(this.popupRecoms, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The false flag marks tag 0 as optional. The raw cast restores the ArrayList type that
        // the template implies.
        this.popupRecoms = (ArrayList) jceInputStream.read((Object) cache_popupRecoms, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.popupRecoms, "popupRecoms");
    }

    public String className() {
        return "hcg.GetPopupRecomsRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetPopupRecomsRsp";
    }
}
