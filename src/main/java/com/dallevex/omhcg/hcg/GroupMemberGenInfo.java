/*
 * Carries a group number at tag 0 and a member count at tag 1 as a JCE struct. writeTo and
 * readFrom must agree on the tag of each field, and equals, hashCode and display cover the same
 * pair.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * How many members a group has.
 */
public final class GroupMemberGenInfo extends JceStruct implements Cloneable {

    public long groupId = 0L;
    public int memberCount = 0;

    public GroupMemberGenInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GroupMemberGenInfo t = (GroupMemberGenInfo) o;
        return JceUtil.equals(this.groupId, t.groupId)
                && JceUtil.equals(this.memberCount, t.memberCount);
    }

    /**
     * Arrays.hashCode weights the first hash by 31: group hash 2 and count hash 3 give 31*(31+2)+3
     * = 1026.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.groupId), JceUtil.hashCode(this.memberCount)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Both fields are primitives, so both tags are always written, zeros included.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.groupId, 0);
        _os.write(this.memberCount, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read receives the field's current value as its default, so a missing tag leaves
        // that value unchanged, for example 0 on a fresh instance.
        this.groupId = _is.read(this.groupId, 0, false);
        this.memberCount = _is.read(this.memberCount, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.groupId, "groupId");
        _ds.display(this.memberCount, "memberCount");
    }

    public String className() {
        return "hcg.GroupMemberGenInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GroupMemberGenInfo";
    }
}
