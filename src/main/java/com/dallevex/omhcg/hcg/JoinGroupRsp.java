/*
 * Wraps a single GroupInfo as a JCE struct at tag 0: writeTo writes it only when non-null, and
 * readFrom decodes it using the static cache_group template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class JoinGroupRsp extends JceStruct implements Cloneable {
    /**
     * Class-wide GroupInfo template passed to the stream when decoding tag 0.
     */
    static GroupInfo cache_group = new GroupInfo();
    public GroupInfo group;

    /**
     * With group left null, writeTo emits nothing.
     */
    public JoinGroupRsp() {
        this.group = null;
    }

    public JoinGroupRsp(GroupInfo groupInfo) {
        this.group = null;
        this.group = groupInfo;
    }

    public GroupInfo getGroup() {
        return this.group;
    }

    public void setGroup(GroupInfo groupInfo) {
        this.group = groupInfo;
    }

    /**
     * Compares only the group field; the argument is cast unchecked and must be a JoinGroupRsp.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return JceUtil.equals(this.group, ((JoinGroupRsp) obj).group);
    }

    /**
     * Prints a stack trace and returns 0 on each call.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Null comes back if the superclass clone throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        GroupInfo groupInfo = this.group;
        if (groupInfo != null) {
            jceOutputStream.write((JceStruct) groupInfo, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.group = (GroupInfo) jceInputStream.read((JceStruct) cache_group, 0, false);
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display((JceStruct) this.group, "group");
    }

    public String className() {
        return "hcg.JoinGroupRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.JoinGroupRsp";
    }
}
