/*
 * Wraps the list of InviteeRoomElement entries returned by a room-list query and moves it through
 * the Jce tagged format at tag 0. A static one-element list, filled in a static initializer, acts
 * as the element-type template that readFrom hands to the reader. writeTo omits the list entirely
 * when it is null.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class QueryRoomListRsp extends JceStruct implements Cloneable {

    public ArrayList<InviteeRoomElement> list = null;

    public QueryRoomListRsp() {
    }

    public QueryRoomListRsp(ArrayList<InviteeRoomElement> list) {
        this.list = list;
    }

    public ArrayList<InviteeRoomElement> getList() {
        return list;
    }

    public void setList(ArrayList<InviteeRoomElement> list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        QueryRoomListRsp t = (QueryRoomListRsp) o;
        return (JceUtil.equals((Object) list, (Object) t.list));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // An empty list is still written; only a null list is skipped.
        if (list != null) {
            out.write(list, 0);
        }
    }

    /**
     * A generic ArrayList carries no element type at runtime, so this sample list gets one dummy
     * element below to show the reader what each entry decodes into.
     */
    static ArrayList<InviteeRoomElement> cache_list = new ArrayList<>();

    static {
        InviteeRoomElement element = new InviteeRoomElement();
        cache_list.add(element);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The reader returns Object, hence the unchecked cast; the decoded list replaces the
        // field.
        list = (ArrayList<InviteeRoomElement>) in.read((Object) cache_list, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(list, "list");
    }

    public String className() {
        return "hcg.QueryRoomListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.QueryRoomListRsp";
    }

}
