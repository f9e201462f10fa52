/*
 * A JCE response struct holding two lists of McUser, two auto flags and a LivePkRoomInfo. writeTo
 * encodes these under tags 0 to 4, readFrom decodes the same tags, and display prints them in that
 * order. Three static templates, built in the static initializer, tell readFrom which element and
 * struct types to decode. They are shared by every instance and are never assigned to the fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetCrossRoomMcInfoRsp extends JceStruct implements Cloneable {
    /**
     * Built here with no elements; the static block at the end adds one McUser, and the stream
     * takes the list's element type from that entry when it decodes tag 0.
     */
    static ArrayList<McUser> cache_mcUsers = new ArrayList();
    /**
     * Left unassigned at declaration and filled in by the static block. Static initializers run in
     * textual order, so this list is ready before any instance can call readFrom.
     */
    static ArrayList<McUser> cache_crossRoomUsers;
    static LivePkRoomInfo cache_pkRoomInfo;
    public ArrayList<McUser> mcUsers = null;
    public ArrayList<McUser> crossRoomUsers = null;
    /**
     * Both flags default to true, so a fresh object read from a stream with no tag 2 or 3 reports
     * true.
     */
    public boolean isAutoMc = true;
    public boolean isCrossRoomAutoMc = true;
    public LivePkRoomInfo pkRoomInfo = null;

    public GetCrossRoomMcInfoRsp() {
    }

    public GetCrossRoomMcInfoRsp(ArrayList<McUser> mcUsers, ArrayList<McUser> crossRoomUsers, boolean isAutoMc, boolean isCrossRoomAutoMc, LivePkRoomInfo pkRoomInfo) {
        this.mcUsers = mcUsers;
        this.crossRoomUsers = crossRoomUsers;
        this.isAutoMc = isAutoMc;
        this.isCrossRoomAutoMc = isCrossRoomAutoMc;
        this.pkRoomInfo = pkRoomInfo;
    }

    public ArrayList<McUser> getMcUsers() {
        return mcUsers;
    }

    public void setMcUsers(ArrayList<McUser> mcUsers) {
        this.mcUsers = mcUsers;
    }

    public ArrayList<McUser> getCrossRoomUsers() {
        return crossRoomUsers;
    }

    public void setCrossRoomUsers(ArrayList<McUser> crossRoomUsers) {
        this.crossRoomUsers = crossRoomUsers;
    }

    public boolean getIsAutoMc() {
        return isAutoMc;
    }

    public void setIsAutoMc(boolean isAutoMc) {
        this.isAutoMc = isAutoMc;
    }

    public boolean getIsCrossRoomAutoMc() {
        return isCrossRoomAutoMc;
    }

    public void setIsCrossRoomAutoMc(boolean isCrossRoomAutoMc) {
        this.isCrossRoomAutoMc = isCrossRoomAutoMc;
    }

    public LivePkRoomInfo getPkRoomInfo() {
        return pkRoomInfo;
    }

    public void setPkRoomInfo(LivePkRoomInfo pkRoomInfo) {
        this.pkRoomInfo = pkRoomInfo;
    }

    @Override
    public boolean equals(Object o) {
        if(o == null) {
            return false;
        } else {
            GetCrossRoomMcInfoRsp rsp = (GetCrossRoomMcInfoRsp)o;
            // Compares the lists, both flags and the room info in that order through
            // JceUtil.equals; a null argument returns false.
            return JceUtil.equals((Object)this.mcUsers, (Object)rsp.mcUsers) && JceUtil.equals((Object)this.crossRoomUsers, (Object)rsp.crossRoomUsers) && JceUtil.equals(this.isAutoMc, rsp.isAutoMc) && JceUtil.equals(this.isCrossRoomAutoMc, rsp.isCrossRoomAutoMc) && JceUtil.equals(this.pkRoomInfo, rsp.pkRoomInfo);
        }
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0.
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
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null list produces no tag, whereas an empty list is still written; so only the null
        // case looks absent to the reader.
        if(this.mcUsers != null) {
            stream.write(this.mcUsers, 0);
        }

        if(this.crossRoomUsers != null) {
            stream.write(this.crossRoomUsers, 1);
        }

        stream.write(this.isAutoMc, 2);
        stream.write(this.isCrossRoomAutoMc, 3);
        if(this.pkRoomInfo != null) {
            stream.write(this.pkRoomInfo, 4);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The stream returns the decoded list as a raw Object, and the cast restores it as an
        // ArrayList.
        this.mcUsers = (ArrayList)stream.read((Object)cache_mcUsers, 0, false);
        this.crossRoomUsers = (ArrayList)stream.read((Object)cache_crossRoomUsers, 1, false);
        this.isAutoMc = stream.read(this.isAutoMc, 2, false);
        this.isCrossRoomAutoMc = stream.read(this.isCrossRoomAutoMc, 3, false);
        // cache_pkRoomInfo is the type template for tag 4, and the struct decoded from it becomes
        // pkRoomInfo.
        this.pkRoomInfo = stream.read(cache_pkRoomInfo, 4, false);
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.mcUsers, "mcUsers");
        displayer.display(this.crossRoomUsers, "crossRoomUsers");
        displayer.display(this.isAutoMc, "isAutoMc");
        displayer.display(this.isCrossRoomAutoMc, "isCrossRoomAutoMc");
        displayer.display(this.pkRoomInfo, "pkRoomInfo");
    }
    public String className() {
        return "hcg.GetCrossRoomMcInfoRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetCrossRoomMcInfoRsp";
    }

    static {
        // Adding one McUser lets the reader tell what each element of tag 0 should be; without it,
        // the template list would have no element to derive the type from.
        cache_mcUsers.add(new McUser());
        // This is a separate list from cache_mcUsers but holds the same single McUser template,
        // this time for tag 1.
        cache_crossRoomUsers = new ArrayList();
        cache_crossRoomUsers.add(new McUser());
        cache_pkRoomInfo = new LivePkRoomInfo();
    }
}
