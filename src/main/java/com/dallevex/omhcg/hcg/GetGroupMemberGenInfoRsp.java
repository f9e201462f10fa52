/*
 * Carries a single list of GroupMemberGenInfo entries as a TAF/JCE struct. writeTo puts the list
 * under tag 0, and readFrom takes it back from the same tag, using the static one-element list as
 * a type template. display renders the list for debugging, and equals compares the lists through
 * JceUtil. Callers fill the list through the constructor or setter before writing; a null list is
 * left out of the stream.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetGroupMemberGenInfoRsp extends JceStruct implements Cloneable {
    /**
     * Shared by every instance and only handed to the reader as a template; its single element
     * tells the stream what type the decoded list holds, so changing it would affect all later
     * reads.
     */
    static ArrayList<GroupMemberGenInfo> cache_list = new ArrayList<GroupMemberGenInfo>();

    static {
        GroupMemberGenInfo tmp = new GroupMemberGenInfo();
        cache_list.add(tmp);
    }

    public ArrayList<GroupMemberGenInfo> list = null;

    public GetGroupMemberGenInfoRsp() {
    }

    public GetGroupMemberGenInfoRsp(ArrayList<GroupMemberGenInfo> list) {
        this.list = list;
    }

    public ArrayList<GroupMemberGenInfo> getList() {
        return list;
    }

    public void setList(ArrayList<GroupMemberGenInfo> list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        GetGroupMemberGenInfoRsp t = (GetGroupMemberGenInfoRsp) o;
        // The list is the struct's sole state, so equality rests on it alone.
        return (JceUtil.equals((Object) (this.list), (Object) (t.list)));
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

    @Override
    public Object clone() {
        Object o = null;
        try {
            // super.clone makes a shallow copy, so the clone and the original share the same list
            // object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != list) {
            // Tag 0 must match the tag readFrom uses; changing one side alone breaks decoding
            // between the two.
            _os.write(list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The false flag marks the tag as not required, so a stream without tag 0 is not an error.
        // The cast is unchecked; the element type comes from cache_list.
        list = (ArrayList<GroupMemberGenInfo>) _is
                .read((Object) cache_list, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(list, "list");
    }

    public String className() {
        // Returns the short name without the Java package prefix; fullClassName below returns the
        // qualified Java name.
        return "hcg.GetGroupMemberGenInfoRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGroupMemberGenInfoRsp";
    }
}
