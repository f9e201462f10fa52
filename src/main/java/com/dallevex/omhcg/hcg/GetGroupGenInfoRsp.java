/*
 * Response message holding a group's info struct, a list of member-info entries and a member
 * count, under JCE tags 0, 1 and 2. writeTo writes the struct and the list only when they are
 * non-null, and always writes the count. readFrom decodes the struct and the list through the
 * static templates, which tell the stream which types to build. display prints all three fields in
 * tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetGroupGenInfoRsp extends JceStruct implements Cloneable {
    /**
     * Template passed to the stream so tag 0 is decoded as a GroupInfo; it is shared by all
     * instances and is not response data.
     */
    static GroupInfo cache_groupInfo = new GroupInfo();
    /**
     * List template for tag 1, set up in the static block below with one sample element of type
     * GroupMemberInfo.
     */
    static ArrayList<GroupMemberInfo> cache_managerUsers;
    public GroupInfo groupInfo = null;
    public ArrayList<GroupMemberInfo> managerUsers = null;
    /**
     * Primitive int defaulting to 0, so tag 2 is present in every encoding of this response.
     */
    public int memberCount = 0;

    static {
        // Builds the list template and adds one empty GroupMemberInfo, so the reader has a sample
        // to learn the element type of tag 1.
        ArrayList<GroupMemberInfo> arrayList = new ArrayList<>();
        cache_managerUsers = arrayList;
        arrayList.add(new GroupMemberInfo());
    }

    public GetGroupGenInfoRsp() {
    }

    public GetGroupGenInfoRsp(GroupInfo groupInfo, ArrayList<GroupMemberInfo> managerUsers, int memberCount) {
        this.groupInfo = groupInfo;
        this.managerUsers = managerUsers;
        this.memberCount = memberCount;
    }

    public GroupInfo getGroupInfo() {
        return this.groupInfo;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public ArrayList<GroupMemberInfo> getManagerUsers() {
        return this.managerUsers;
    }

    public void setManagerUsers(ArrayList<GroupMemberInfo> managerUsers) {
        this.managerUsers = managerUsers;
    }

    public int getMemberCount() {
        return this.memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetGroupGenInfoRsp getGroupGenInfoRsp = (GetGroupGenInfoRsp) obj;
        return JceUtil.equals(this.groupInfo, getGroupGenInfoRsp.groupInfo) && JceUtil.equals((Object) this.managerUsers, (Object) getGroupGenInfoRsp.managerUsers) && JceUtil.equals(this.memberCount, getGroupGenInfoRsp.memberCount);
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
        try {
            return (GetGroupGenInfoRsp) super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        GroupInfo groupInfo = this.groupInfo;
        // Null struct or list fields are left out, so a receiver sees tag 0 or tag 1 missing
        // rather than an empty value.
        if (groupInfo != null) {
            jceOutputStream.write((JceStruct) groupInfo, 0);
        }
        ArrayList<GroupMemberInfo> arrayList = this.managerUsers;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 1);
        }
        // The count is written without a check, so it is sent even when it is 0.
        jceOutputStream.write(this.memberCount, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both object reads pass false, so tags 0 and 1 are optional and an encoding without them
        // still decodes without an error.
        this.groupInfo = (GroupInfo) jceInputStream.read((JceStruct) cache_groupInfo, 0, false);
        this.managerUsers = (ArrayList) jceInputStream.read((Object) cache_managerUsers, 1, false);
        // The current memberCount is passed as the fallback, so an encoding with no tag 2 leaves
        // it as it was, 0 on a new instance.
        this.memberCount = jceInputStream.read(this.memberCount, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.groupInfo, "groupInfo");
        jceDisplayer.display(this.managerUsers, "managerUsers");
        jceDisplayer.display(this.memberCount, "memberCount");
    }

    public String className() {
        return "hcg.GetGroupGenInfoRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGroupGenInfoRsp";
    }
}
