/*
 * Returns one page of AdminCompetitionInfo records plus an int total, coded as JCE tag 0 for the
 * list and tag 1 for the count. A null list is not written. readFrom decodes the list using
 * cache_competitionList, whose single element tells the stream the type of each item.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AllCompetitionRsp extends JceStruct implements Cloneable {

    /**
     * Set once in the static block and never handed out as a result.
     */
    static ArrayList<AdminCompetitionInfo> cache_competitionList;

    public ArrayList<AdminCompetitionInfo> competitionList = null;

    /**
     * Sent separately from the list; nothing here ties it to competitionList.size().
     */
    public int total = 0;

    public AllCompetitionRsp() {
    }

    static {
        // One empty AdminCompetitionInfo is enough as the element template; an empty list would
        // leave the element type unknown.
        cache_competitionList = new ArrayList<>();
        AdminCompetitionInfo adminCompetitionInfo=new AdminCompetitionInfo();
        cache_competitionList.add(adminCompetitionInfo);
    }

    public AllCompetitionRsp(ArrayList<AdminCompetitionInfo> competitionList, int total) {
        this.competitionList = competitionList;
        this.total = total;
    }

    public ArrayList<AdminCompetitionInfo> getCompetitionList() {
        return this.competitionList;
    }

    public void setCompetitionList(ArrayList<AdminCompetitionInfo> competitionList) {
        this.competitionList = competitionList;
    }

    public int getTotal() {
        return this.total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            AllCompetitionRsp rsp = (AllCompetitionRsp) o;
            return JceUtil.equals((Object) this.competitionList, (Object) rsp.competitionList)
                    && JceUtil.equals(this.total, rsp.total);
        }
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException clne) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null list drops tag 0, while total at tag 1 is written in every case.
        if (this.competitionList != null) {
            stream.write(this.competitionList, 0);
        }
        stream.write(this.total, 1);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The raw ArrayList cast skips generic checks; each element's type comes from decoding it
        // against the template element.
        this.competitionList = (ArrayList) stream.read((Object) cache_competitionList, 0, false);
        this.total = stream.read(this.total, 1, false);
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.competitionList, "competitionList");
        displayer.display(this.total, "total");
    }

    public String className() {
        return "hcg.AllCompetitionRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.AllCompetitionRsp";
    }
}
