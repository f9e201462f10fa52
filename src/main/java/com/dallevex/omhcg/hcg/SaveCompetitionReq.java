/*
 * Carries a single list of CompetitionData records as a JCE struct, encoded under tag 0. writeTo
 * and readFrom mirror each other. A null list is simply not written. On read, the static
 * cache_list supplies a sample element so the stream can rebuild each entry as a CompetitionData.
 * equals compares only the list, while hashCode returns the same value for every instance.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class SaveCompetitionReq extends JceStruct implements Cloneable {
    /**
     * Static and shared by all instances. It holds exactly one default CompetitionData, added in
     * the static block below, and is only passed to the reader as a template for list entries.
     */
    static ArrayList<CompetitionData> cache_list = new ArrayList<CompetitionData>();
    public ArrayList<CompetitionData> list = null;

    static {
        CompetitionData competitionData = new CompetitionData();
        cache_list.add(competitionData);
    }

    public SaveCompetitionReq() {
    }

    public SaveCompetitionReq(ArrayList<CompetitionData> list) {
        this.list = list;
    }

    public ArrayList<CompetitionData> getList() {
        return this.list;
    }

    public void setList(ArrayList<CompetitionData> list) {
        this.list = list;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        SaveCompetitionReq saveCompetitionReq = (SaveCompetitionReq) obj;
        return JceUtil.equals(this.list, saveCompetitionReq.list);
    }

    public int hashCode() {
        try {
            // Thrown and caught at once, so each call prints a stack trace and yields 0.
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
        if (this.list != null) {
            jceOutputStream.write((Collection) this.list, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.list = (ArrayList) jceInputStream.read((Object) cache_list, 0, false);
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display((Collection) this.list, "list");
    }

    public String className() {
        return "hcg.SaveCompetitionReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SaveCompetitionReq";
    }
}
