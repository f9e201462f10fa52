/*
 * Carries a list of TexasUidResultInfo entries under tag 0 as a JCE struct. The list is written
 * only when non-null. readFrom rebuilds it using the static cache_results sample, so each decoded
 * entry becomes a TexasUidResultInfo. equals compares the list alone; hashCode returns 0 for every
 * instance after printing a stack trace.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class SaveGameResultReq extends JceStruct implements Cloneable {
    /**
     * One default TexasUidResultInfo is placed here by the static block. The list acts only as the
     * element template handed to jceInputStream.read and is shared by all instances.
     */
    static ArrayList<TexasUidResultInfo> cache_results = new ArrayList<TexasUidResultInfo>();
    public ArrayList<TexasUidResultInfo> results = null;

    static {
        TexasUidResultInfo texasUidResultInfo = new TexasUidResultInfo();
        cache_results.add(texasUidResultInfo);
    }

    public SaveGameResultReq() {
    }

    public SaveGameResultReq(ArrayList<TexasUidResultInfo> results) {
        this.results = results;
    }

    public ArrayList<TexasUidResultInfo> getResults() {
        return this.results;
    }

    public void setResults(ArrayList<TexasUidResultInfo> results) {
        this.results = results;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        SaveGameResultReq saveGameResultReq = (SaveGameResultReq) obj;
        return JceUtil.equals(this.results, saveGameResultReq.results);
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
        // Tag 0 must match the tag used in readFrom; a null list writes nothing, so the reading
        // side sees an absent tag.
        if (this.results != null) {
            jceOutputStream.write((Collection) this.results, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.results = (ArrayList) jceInputStream.read((Object) cache_results, 0, false);
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display((Collection) this.results, "results");
    }

    public String className() {
        return "hcg.SaveGameResultReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SaveGameResultReq";
    }
}
