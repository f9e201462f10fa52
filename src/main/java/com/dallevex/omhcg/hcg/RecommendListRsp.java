/*
 * Holds a recommendation list response as a JCE struct: three lists and three ints under tags 0 to
 * 5. writeTo leaves out any list that is null and always writes the ints. readFrom decodes each
 * list using a static prototype list set up in the static block. The element in each prototype
 * tells the stream what type of element to build, because Java generics keep no element type at
 * run time.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RecommendListRsp extends JceStruct implements Cloneable {
    /**
     * The three static lists are prototypes shared by all instances; readFrom passes them only to
     * describe the shape to decode, never as the result.
     */
    static ArrayList<SimpleCompetitionInfo> cache_competitionList;
    static ArrayList<String> cache_indexImageList;
    static ArrayList<TicketAward> cache_awardList;
    public ArrayList<SimpleCompetitionInfo> competitionList = null;
    public int position = 0;
    public ArrayList<String> indexImageList = null;
    public ArrayList<TicketAward> awardList = null;
    /**
     * Sent as its own field under tag 4; nothing in this class derives it from, or checks it
     * against, the size of competitionList.
     */
    public int competitionCount = 0;
    public int orderNum = 0;

    public RecommendListRsp() {
    }

    /**
     * Stores the lists by reference without copying them, so later changes to a caller's list show
     * up in this response.
     */
    public RecommendListRsp(ArrayList<SimpleCompetitionInfo> competitionList, int position, ArrayList<String> indexImageList, ArrayList<TicketAward> awardList, int competitionCount, int orderNum) {
        this.competitionList = competitionList;
        this.position = position;
        this.indexImageList = indexImageList;
        this.awardList = awardList;
        this.competitionCount = competitionCount;
        this.orderNum = orderNum;
    }

    /**
     * Returns false for null, then compares the six fields in declaration order; the lists go
     * through JceUtil's object overload.
     */
    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        RecommendListRsp rsp = (RecommendListRsp) o;
        return (JceUtil.equals((Object) this.competitionList, (Object) rsp.competitionList)) && (JceUtil.equals(this.position, rsp.position)) && (JceUtil.equals((Object) this.indexImageList, (Object) rsp.indexImageList)) && (JceUtil.equals((Object) this.awardList, (Object) rsp.awardList)) && (JceUtil.equals(this.competitionCount, rsp.competitionCount)) && (JceUtil.equals(this.orderNum, rsp.orderNum));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone copies the list references, not the lists themselves, so the copy and the
     * source share all three lists.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * A null list leaves its tag out, but an empty non-null list is still written under its tag;
     * the three ints are always written, even when 0.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        if (null != this.competitionList) {
            stream.write(this.competitionList, 0);
        }
        stream.write(this.position, 1);
        if (null != this.indexImageList) {
            stream.write(this.indexImageList, 2);
        }
        if (null != this.awardList) {
            stream.write(this.awardList, 3);
        }
        stream.write(this.competitionCount, 4);
        stream.write(this.orderNum, 5);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The raw ArrayList cast is unchecked, so it relies on the decoded elements matching the
        // prototype's SimpleCompetitionInfo element.
        this.competitionList = ((ArrayList) stream.read((Object) cache_competitionList, 0, false));
        // The int reads use the current field value as the fallback when a tag is missing, so a
        // fresh instance keeps 0.
        this.position = stream.read(this.position, 1, false);
        this.indexImageList = ((ArrayList) stream.read((Object) cache_indexImageList, 2, false));
        this.awardList = ((ArrayList) stream.read((Object) cache_awardList, 3, false));
        this.competitionCount = stream.read(this.competitionCount, 4, false);
        this.orderNum = stream.read(this.orderNum, 5, false);
    }

    /**
     * Writes all six fields with their names into builder at the given indent level, in tag order.
     */
    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.competitionList, "competitionList");
        displayer.display(this.position, "position");
        displayer.display(this.indexImageList, "indexImageList");
        displayer.display(this.awardList, "awardList");
        displayer.display(this.competitionCount, "competitionCount");
        displayer.display(this.orderNum, "orderNum");
    }

    public ArrayList<SimpleCompetitionInfo> getCompetitionList() {
        return this.competitionList;
    }

    public void setCompetitionList(ArrayList<SimpleCompetitionInfo> competitionList) {
        this.competitionList = competitionList;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ArrayList<String> getIndexImageList() {
        return this.indexImageList;
    }

    public void setIndexImageList(ArrayList<String> indexImageList) {
        this.indexImageList = indexImageList;
    }

    public ArrayList<TicketAward> getAwardList() {
        return this.awardList;
    }

    public void setAwardList(ArrayList<TicketAward> awardList) {
        this.awardList = awardList;
    }

    public int getCompetitionCount() {
        return this.competitionCount;
    }

    public void setCompetitionCount(int competitionCount) {
        this.competitionCount = competitionCount;
    }

    public int getOrderNum() {
        return this.orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * A literal name that must be updated by hand if the class moves.
     */
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RecommendListRsp";
    }

    /**
     * The full name without the "com.dallevex.omhcg." prefix, which gives "hcg.RecommendListRsp".
     */
    public String className() {
        return "hcg.RecommendListRsp";
    }

    static {
        // Each prototype list gets exactly one element because the element type is taken from that
        // element; removing it would leave readFrom with no element type to build.
        cache_competitionList = new ArrayList<>();
        cache_competitionList.add(new SimpleCompetitionInfo());
        cache_indexImageList = new ArrayList<>();
        // An empty string is enough as the sample element; it marks the elements of indexImageList
        // as strings.
        cache_indexImageList.add("");

        cache_awardList = new ArrayList<>();
        // A fresh TicketAward marks the elements of awardList as that struct type; its field
        // values do not matter here.
        cache_awardList.add(new TicketAward());
    }
}
