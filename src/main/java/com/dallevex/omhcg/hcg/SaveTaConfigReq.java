/*
 * Wraps a list of TaData entries under tag 0 as a JCE struct. writeTo omits the tag when
 * taDataList is null. readFrom decodes it with the static cache_taDataList as a template, so each
 * entry comes back as a TaData. equals compares the list only; hashCode prints a stack trace and
 * returns 0 for every instance.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class SaveTaConfigReq extends JceStruct implements Cloneable {
    /**
     * Filled with a single default TaData in the static block before any read. It is shared across
     * instances and used only as the element template.
     */
    static ArrayList<TaData> cache_taDataList = new ArrayList<TaData>();
    public ArrayList<TaData> taDataList = null;

    static {
        TaData taData = new TaData();
        cache_taDataList.add(taData);
    }

    public SaveTaConfigReq() {
    }

    public SaveTaConfigReq(ArrayList<TaData> taDataList) {
        this.taDataList = taDataList;
    }

    public ArrayList<TaData> getTaDataList() {
        return this.taDataList;
    }

    public void setTaDataList(ArrayList<TaData> taDataList) {
        this.taDataList = taDataList;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        SaveTaConfigReq saveTaConfigReq = (SaveTaConfigReq) obj;
        return JceUtil.equals(this.taDataList, saveTaConfigReq.taDataList);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.taDataList != null) {
            jceOutputStream.write((Collection) this.taDataList, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 and the false required flag match writeTo, which may have skipped the tag for a
        // null list.
        this.taDataList = (ArrayList) jceInputStream.read((Object) cache_taDataList, 0, false);
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display((Collection) this.taDataList, "taDataList");
    }

    public String className() {
        return "hcg.SaveTaConfigReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SaveTaConfigReq";
    }
}
