/*
 * Wraps a list of GroupData entries as a JCE struct, with the whole list at tag 0. writeTo writes
 * the list only when it is non-null. readFrom replaces the field with the list the stream yields.
 * equals and hashCode treat the list as one value.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.ArrayList;

/**
 * New group messages.
 */
public final class GroupMsgNotice extends JceStruct implements Cloneable {

    public ArrayList<GroupData> groupDataList = null;

    public GroupMsgNotice() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GroupMsgNotice t = (GroupMsgNotice) o;
        return JceUtil.equals(this.groupDataList, t.groupDataList);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.groupDataList)});
    }

    /**
     * The copy is shallow, so the clone and the original share one list object and a change made
     * through either is seen by both.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.groupDataList) {
            _os.write(this.groupDataList, 0);
        }
    }

    /**
     * A sample list holding one GroupData, given to the read at tag 0 as an example of both the
     * container type and the element type.
     */
    static ArrayList<GroupData> cache_groupDataList;

    static {
        cache_groupDataList = new ArrayList<GroupData>();
        cache_groupDataList.add(new GroupData());
    }

    /**
     * The Object overload of read returns Object, so the result has to be cast back to the list
     * type; the cast is unchecked because of erasure.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void readFrom(JceInputStream _is) {
        this.groupDataList = (ArrayList<GroupData>) _is.read((Object) cache_groupDataList, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.groupDataList, "groupDataList");
    }

    public String className() {
        return "hcg.GroupMsgNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GroupMsgNotice";
    }
}
