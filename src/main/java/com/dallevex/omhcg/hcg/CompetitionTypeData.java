/*
 * Groups SimpleCompetitionInfo entries under one competition name as a JCE struct at tags 0 and 1.
 * CompetitionListRsp decodes its competitionTypeList as a list of these, so this struct's encoding
 * sits inside that response's tag 0. writeTo skips null fields. readFrom decodes both tags, using
 * a static one-element list as the element-type template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CompetitionTypeData extends JceStruct implements Cloneable {
    /**
     * Filled with one default SimpleCompetitionInfo in the static block; only that element's type
     * guides readFrom. CompetitionListRsp keeps a separate template of the same kind for its own
     * flat list.
     */
    static ArrayList<SimpleCompetitionInfo> cache_competitionList;
    public ArrayList<SimpleCompetitionInfo> competitionList;
    public String competitionName = "";

    static {
        CompetitionTypeData.cache_competitionList = new ArrayList<SimpleCompetitionInfo>();
        final SimpleCompetitionInfo simpleCompetitionInfo = new SimpleCompetitionInfo();
        CompetitionTypeData.cache_competitionList.add(simpleCompetitionInfo);
    }

    /**
     * competitionName starts empty but competitionList starts null, so a fresh instance writes
     * only tag 0.
     */
    public CompetitionTypeData() {
        this.competitionList = null;
    }

    public CompetitionTypeData(final String competitionName, final ArrayList<SimpleCompetitionInfo> competitionList) {
        this.competitionList = null;
        this.competitionName = competitionName;
        this.competitionList = competitionList;
    }

    public String getCompetitionName() {
        return this.competitionName;
    }

    public void setCompetitionName(final String competitionName) {
        this.competitionName = competitionName;
    }

    public ArrayList<SimpleCompetitionInfo> getCompetitionList() {
        return this.competitionList;
    }

    public void setCompetitionList(final ArrayList<SimpleCompetitionInfo> competitionList) {
        this.competitionList = competitionList;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        final CompetitionTypeData competitionTypeData = (CompetitionTypeData)obj;
        // A null argument gives false. The name is compared before the list, stopping at the first
        // mismatch.
        return JceUtil.equals((Object)this.competitionName, (Object)competitionTypeData.competitionName) && JceUtil.equals((Object)this.competitionList, (Object)competitionTypeData.competitionList);
    }

    @Override
    public int hashCode() {
        try {
            // Always prints a stack trace and returns 0.
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.competitionName != null) {
            jceOutputStream.write(this.competitionName, 0);
        }
        if (this.competitionList != null) {
            jceOutputStream.write(this.competitionList, 1);
        }
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.competitionName = jceInputStream.readString(0, false);
        // This is an optional read, so a missing tag 1 does not throw. The unchecked cast relies
        // on the template's element type.
        this.competitionList = (ArrayList<SimpleCompetitionInfo>)jceInputStream.read((Object)CompetitionTypeData.cache_competitionList, 1, false);
    }

    @Override
    public void display(final StringBuilder sb, final int n) {
        // Prints the name, then the list, at indent level n.
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.competitionName, "competitionName");
        jceDisplayer.display(this.competitionList, "competitionList");
    }

    public String className() {
        return "hcg.CompetitionTypeData";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CompetitionTypeData";
    }
}
