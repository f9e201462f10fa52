/*
 * Carries one list of UserMini records as a Jce struct under tag 0. writeTo sends it, readFrom
 * rebuilds it, and getters, setters, equals, display and clone all work on that single field. The
 * static cache_list is seeded with one empty UserMini. readFrom hands it to the stream so the
 * reader knows the element type of the list it builds.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GroupOnlineUserListRsp extends JceStruct implements Cloneable {
    /**
     * Shared by every instance; its single element only shows the reader what type each list entry
     * must be.
     */
    static ArrayList<UserMini> cache_list = new ArrayList<>();

    static {
        cache_list.add(new UserMini());
    }

    public ArrayList<UserMini> getList() {
        return this.list;
    }

    public void setList(ArrayList<UserMini> arrayList) {
        this.list = arrayList;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return JceUtil.equals((Object) this.list, (Object) ((GroupOnlineUserListRsp) obj).list);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.list != null) {
            // A null list writes nothing, so tag 0 is simply absent. The read side asks with
            // require false, so it does not fail.
            jceOutputStream.write(this.list, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.list = (ArrayList) jceInputStream.read((Object) cache_list, 0, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).display(this.list, "list");
    }

    public String className() {
        return "hcg.GroupOnlineUserListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GroupOnlineUserListRsp";
    }

    public GroupOnlineUserListRsp() {
        this.list = null;
    }

    public GroupOnlineUserListRsp(ArrayList<UserMini> arrayList) {
        this.list = null;
        this.list = arrayList;
    }

    public ArrayList<UserMini> list;
}
