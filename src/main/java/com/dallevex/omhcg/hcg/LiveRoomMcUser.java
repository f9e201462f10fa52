/*
 * Describes one user seated in a live room as a Jce struct: id, nickname, avatar image, seat
 * index, sex, score, a list of activity privileges and a noble level, all public and mutable with
 * plain accessors. writeTo encodes the eight fields under tags 0 to 7 and readFrom decodes the
 * same tags, so a peer must share that numbering. The static block seeds cache_vPrivilegeList with
 * one UserActivityPrivilege, which readFrom passes to the reader as the element template for tag
 * 6. display prints all eight fields for logs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LiveRoomMcUser extends JceStruct implements Cloneable {
    /**
     * Shared template list used only by readFrom. It holds the one element added in the static
     * block so the reader can tell the element type at tag 6.
     */
    static ArrayList<UserActivityPrivilege> cache_vPrivilegeList = new ArrayList();
    public long lUid = 0L;                        //用户id
    /**
     * Strings start as empty strings, not null, so a default object writes tags 1 and 2.
     */
    public String sName = "";                    //用户昵称
    public String sImageUrl = "";                //用户头像
    public int iIndex = 0;                        //座次
    public int iSex = 0;                        //性别
    public int iScore = 0;                        //用户当前积分
    public ArrayList<UserActivityPrivilege> vPrivilegeList = null;                    //用户活动特权列表
    public int iNobleLevel = 0;                        //用户贵族等级

    public LiveRoomMcUser() {
    }

    /**
     * Stores each argument as given, including null strings or a null list, which writeTo then
     * leaves out.
     */
    public LiveRoomMcUser(long lUid, String sName, String sImageUrl, int iIndex, int iSex, int iScore, ArrayList<UserActivityPrivilege> vPrivilegeList, int iNobleLevel) {
        this.lUid = lUid;
        this.sName = sName;
        this.sImageUrl = sImageUrl;
        this.iIndex = iIndex;
        this.iSex = iSex;
        this.iScore = iScore;
        this.vPrivilegeList = vPrivilegeList;
        this.iNobleLevel = iNobleLevel;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public int getIIndex() {
        return this.iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public int getIScore() {
        return this.iScore;
    }

    public void setIScore(int iScore) {
        this.iScore = iScore;
    }

    public ArrayList<UserActivityPrivilege> getVPrivilegeList() {
        return this.vPrivilegeList;
    }

    public void setVPrivilegeList(ArrayList<UserActivityPrivilege> vPrivilegeList) {
        this.vPrivilegeList = vPrivilegeList;
    }

    public int getINobleLevel() {
        return this.iNobleLevel;
    }

    public void setINobleLevel(int iNobleLevel) {
        this.iNobleLevel = iNobleLevel;
    }

    @Override
    public boolean equals(Object o) {
        if(null == o) {
            return false;
        } else {
            LiveRoomMcUser other = (LiveRoomMcUser)o;
            // Compares all eight fields through JceUtil, the strings and the privilege list
            // included, so two users with the same id but a different score or seat are not equal.
            return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals((Object) this.sName, (Object) other.sName) && JceUtil.equals((Object) this.sImageUrl, (Object) other.sImageUrl) && JceUtil.equals(this.iIndex, other.iIndex) && JceUtil.equals(this.iSex, other.iSex) && JceUtil.equals(this.iScore, other.iScore) && JceUtil.equals((Object) this.vPrivilegeList, (Object) other.vPrivilegeList) && JceUtil.equals(this.iNobleLevel, other.iNobleLevel);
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
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The five primitives are always written, while sName, sImageUrl and vPrivilegeList are
        // written only when non-null. Example: lUid 42, sName null, sImageUrl empty, iIndex 3,
        // iSex 1, iScore 0, vPrivilegeList null, iNobleLevel 0 gives tags 0, 2, 3, 4, 5 and 7.
        jceOutputStream.write(this.lUid, 0);
        if(null != this.sName) {
            jceOutputStream.write(this.sName, 1);
        }

        if(null != this.sImageUrl) {
            jceOutputStream.write(this.sImageUrl, 2);
        }

        jceOutputStream.write(this.iIndex, 3);
        jceOutputStream.write(this.iSex, 4);
        jceOutputStream.write(this.iScore, 5);
        if(null != this.vPrivilegeList) {
            jceOutputStream.write(this.vPrivilegeList, 6);
        }

        jceOutputStream.write(this.iNobleLevel, 7);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        // Strings are read by tag with readString and get no current value passed in. The
        // primitive reads differ: they return the current field value when their tag is missing.
        this.sName = jceInputStream.readString(1, false);
        this.sImageUrl = jceInputStream.readString(2, false);
        this.iIndex = jceInputStream.read(this.iIndex, 3, false);
        this.iSex = jceInputStream.read(this.iSex, 4, false);
        this.iScore = jceInputStream.read(this.iScore, 5, false);
        this.vPrivilegeList = (ArrayList)jceInputStream.read((Object) cache_vPrivilegeList, 6, false);
        this.iNobleLevel = jceInputStream.read(this.iNobleLevel, 7, false);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer disp = new JceDisplayer(sb, l);
        disp.display(this.lUid, "lUid");
        disp.display(this.sName, "sName");
        disp.display(this.sImageUrl, "sImageUrl");
        disp.display(this.iIndex, "iIndex");
        disp.display(this.iSex, "iSex");
        disp.display(this.iScore, "iScore");
        disp.display(this.vPrivilegeList, "vPrivilegeList");
        disp.display(this.iNobleLevel, "iNobleLevel");
    }

    public String className() {
        return "hcg.LiveRoomMcUser";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomMcUser";
    }

    static {
        // Runs once at class load, so the template list holds exactly one element before any
        // readFrom call.
        UserActivityPrivilege privilege = new UserActivityPrivilege();
        cache_vPrivilegeList.add(privilege);
    }
}
