/*
 * Holds the reply to a competition-list request as JCE tags 0 to 3: a list of CompetitionTypeData
 * groups, a flat list of SimpleCompetitionInfo entries and two strings. writeTo emits each
 * non-null field at its tag, and readFrom decodes the same tags, using the static one-element
 * lists as templates for the element types. Both methods must keep the tag numbers in step, or
 * data written by one side will not decode on the other. equals, display and the accessors all
 * work on the same four public fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CompetitionListRsp extends JceStruct implements Cloneable {
    /**
     * One-element lists filled in the static block. The decoder reads their single element to
     * learn which struct to build for each list item.
     */
    static ArrayList<CompetitionTypeData> cache_competitionTypeList;
    static ArrayList<SimpleCompetitionInfo> cache_competitionList;
    public ArrayList<SimpleCompetitionInfo> competitionList;
    public ArrayList<CompetitionTypeData> competitionTypeList;
    /**
     * Strings default to empty text while both lists start null in every constructor. writeTo
     * therefore skips the lists but writes the strings, unless the strings are later set to null.
     */
    public String bigAwardImage = "";
    public String jumpUrl = "";

    static {
        CompetitionListRsp.cache_competitionTypeList = new ArrayList<CompetitionTypeData>();

        CompetitionTypeData competitionTypeData = new CompetitionTypeData();
        CompetitionListRsp.cache_competitionTypeList.add(competitionTypeData);
        CompetitionListRsp.cache_competitionList = new ArrayList<SimpleCompetitionInfo>();
        final SimpleCompetitionInfo simpleCompetitionInfo = new SimpleCompetitionInfo();
        CompetitionListRsp.cache_competitionList.add(simpleCompetitionInfo);
    }

    public CompetitionListRsp() {
        this.competitionTypeList = null;
        this.competitionList = null;
    }

    public CompetitionListRsp(ArrayList<CompetitionTypeData> competitionTypeList, ArrayList<SimpleCompetitionInfo> competitionList, String bigAwardImage,
            String jumpUrl) {
        this.competitionTypeList = null;
        this.competitionList = null;
        this.competitionTypeList = competitionTypeList;
        this.competitionList = competitionList;
        this.bigAwardImage = bigAwardImage;
        this.jumpUrl = jumpUrl;
    }

    public ArrayList<CompetitionTypeData> getCompetitionTypeList() {
        return this.competitionTypeList;
    }

    public void setCompetitionTypeList(ArrayList<CompetitionTypeData> competitionTypeList) {
        this.competitionTypeList = competitionTypeList;
    }

    public ArrayList<SimpleCompetitionInfo> getCompetitionList() {
        return this.competitionList;
    }

    public void setCompetitionList(ArrayList<SimpleCompetitionInfo> competitionList) {
        this.competitionList = competitionList;
    }

    public String getBigAwardImage() {
        return this.bigAwardImage;
    }

    public void setBigAwardImage(String bigAwardImage) {
        this.bigAwardImage = bigAwardImage;
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Fields are compared in order and the check stops at the first difference. A null
        // argument gives false, and other types fail the unchecked cast.
        CompetitionListRsp competitionListRsp = (CompetitionListRsp) obj;
        return JceUtil.equals((Object) this.competitionTypeList, (Object) competitionListRsp.competitionTypeList) &&
                JceUtil.equals((Object) this.competitionList, (Object) competitionListRsp.competitionList) &&
                JceUtil.equals((Object) this.bigAwardImage, (Object) competitionListRsp.bigAwardImage) &&
                JceUtil.equals((Object) this.jumpUrl, (Object) competitionListRsp.jumpUrl);
    }

    @Override
    public int hashCode() {
        // Always ends by printing a stack trace and returning 0, so every instance gets the same
        // hash.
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
            // Delegates to the superclass clone and returns null if cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 carries competitionTypeList. Null fields are left out of the stream entirely
        // rather than written as empty.
        if (this.competitionTypeList != null) {
            jceOutputStream.write(this.competitionTypeList, 0);
        }
        if (this.competitionList != null) {
            jceOutputStream.write(this.competitionList, 1);
        }
        if (this.bigAwardImage != null) {
            jceOutputStream.write(this.bigAwardImage, 2);
        }
        if (this.jumpUrl != null) {
            jceOutputStream.write(this.jumpUrl, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The required flag is false, so a missing tag does not throw. The unchecked cast relies
        // on the template to have fixed the element type.
        this.competitionTypeList = (ArrayList<CompetitionTypeData>) jceInputStream.read((Object) CompetitionListRsp.cache_competitionTypeList, 0, false);
        this.competitionList = (ArrayList<SimpleCompetitionInfo>) jceInputStream.read((Object) CompetitionListRsp.cache_competitionList, 1, false);
        this.bigAwardImage = jceInputStream.readString(2, false);
        this.jumpUrl = jceInputStream.readString(3, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.competitionTypeList, "competitionTypeList");
        jceDisplayer.display(this.competitionList, "competitionList");
        jceDisplayer.display(this.bigAwardImage, "bigAwardImage");
        jceDisplayer.display(this.jumpUrl, "jumpUrl");
    }

    public String className() {
        return "hcg.CompetitionListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CompetitionListRsp";
    }
}
