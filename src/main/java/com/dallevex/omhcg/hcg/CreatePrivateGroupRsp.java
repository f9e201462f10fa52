/*
 * Holds the reply to creating a private group: the group's GroupInfo and a list of UserMini
 * entries. writeTo and readFrom move these through Jce tags 0 and 1. Both fields are objects that
 * start as null, so a default-built instance writes nothing at all.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CreatePrivateGroupRsp extends JceStruct implements Cloneable
{
    /**
     * Sent under tag 0 and skipped by writeTo while null.
     */
    public GroupInfo groupInfo = null;
    /**
     * Sent under tag 1 as a list of UserMini structs. It is null until set or read.
     */
    public ArrayList<UserMini> onlineUsers = null;

    public CreatePrivateGroupRsp() {
    }

    public GroupInfo getGroupInfo() {
        return this.groupInfo;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public ArrayList<UserMini> getOnlineUsers() {
        return this.onlineUsers;
    }

    public void setOnlineUsers(ArrayList<UserMini> onlineUsers) {
        this.onlineUsers = onlineUsers;
    }

    /**
     * Keeps the caller's GroupInfo and list by reference, without copying either.
     */
    public CreatePrivateGroupRsp(GroupInfo groupInfo, ArrayList<UserMini> onlineUsers) 	{
        this.groupInfo = groupInfo;
        this.onlineUsers = onlineUsers;
    }

    /**
     * Compares both fields by value through JceUtil.equals. A null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CreatePrivateGroupRsp obj = (CreatePrivateGroupRsp) o;
        return JceUtil.equals(this.groupInfo, obj.groupInfo) && JceUtil.equals((Object) this.onlineUsers, (Object) obj.onlineUsers);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }


    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * These are static type templates that readFrom passes to the stream, one for tag 0 and one
     * for tag 1.
     */
    static GroupInfo cache_groupInfo = new GroupInfo();
    static ArrayList<UserMini> cache_onlineUsers = new ArrayList<>();
    static {
        // The list holds one sample UserMini so the reader knows what type each element of tag 1
        // is.
        UserMini localUserMini = new UserMini();
        cache_onlineUsers.add(localUserMini);
    }

    /**
     * Each tag is written only when its field is non-null, so an empty reply produces an empty
     * body.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.groupInfo != null)
            jceOutputStream.write(this.groupInfo, 0);
        if (this.onlineUsers != null)
            jceOutputStream.write(this.onlineUsers, 1);
    }

    /**
     * Both reads are optional. A field whose tag is missing takes whatever the stream returns for
     * an absent tag, not its previous value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.groupInfo = jceInputStream.read(cache_groupInfo, 0, false);
        this.onlineUsers = ((ArrayList) jceInputStream.read((Object) cache_onlineUsers, 1, false));
    }

    /**
     * Prints both fields by name at the nesting level paramInt.
     */
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.groupInfo, "groupInfo");
        localJceDisplayer.display(this.onlineUsers, "onlineUsers");
    }

    public String className() {
        return "hcg.CreatePrivateGroupRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CreatePrivateGroupRsp";
    }
}
