/*
 * Holds a list of GroupComInfo entries and moves it through the Jce format as tag 0. writeTo only
 * emits the list when it is set. readFrom decodes the list element by element, with the static
 * one-item list telling the reader each element's type. equals, display and the accessors all act
 * on that one list field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetPublicGroupsRsp extends JceStruct implements Cloneable {
    /**
     * Shared decoding template. Its single GroupComInfo element fixes the element type for
     * readFrom, so it must not be emptied or altered.
     */
    static ArrayList<GroupComInfo> cache_list;
    public ArrayList<GroupComInfo> list = null;

    static {
        cache_list = new ArrayList<>();
        cache_list.add(new GroupComInfo());
    }

    public GetPublicGroupsRsp() {
    }

    public GetPublicGroupsRsp(ArrayList<GroupComInfo> list) {
        this.list = list;
    }

    public ArrayList<GroupComInfo> getList() {
        return this.list;
    }

    public void setList(ArrayList<GroupComInfo> list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Equality rests only on the list contents, compared through JceUtil after casting o to
        // this type.
        return JceUtil.equals((Object) this.list, (Object) ((GetPublicGroupsRsp) o).list);
    }

    @Override
    public int hashCode() {
        // Prints a stack trace and returns 0 on every call, so all instances share a single hash
        // value.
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
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list is left out of the stream entirely, and an empty list is still written under
        // tag 0.
        if (this.list != null) {
            jceOutputStream.write(this.list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The tag is optional (false). The raw cast gives back the ArrayList type that cache_list
        // stands for.
        this.list = (ArrayList) jceInputStream.read((Object) cache_list, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.list, "list");
    }

    public String className() {
        return "hcg.GetPublicGroupsRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetPublicGroupsRsp";
    }
}
