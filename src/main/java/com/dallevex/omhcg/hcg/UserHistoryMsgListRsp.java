/*
 * Carries a list of GroupData entries back in the JCE tagged format, under tag 0 only. A null list
 * is not written at all. readFrom decodes tag 0 with cache_list as its type sample.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UserHistoryMsgListRsp extends JceStruct implements Cloneable {
    /**
     * Holds one empty GroupData from the static block; the JCE reader uses that first element to
     * learn the element type, so the list must stay non-empty.
     */
    static ArrayList<GroupData> cache_list;
    public ArrayList<GroupData> list = null;

    public UserHistoryMsgListRsp() {
    }

    public UserHistoryMsgListRsp(ArrayList<GroupData> list) {
        this.list = list;
    }

    public ArrayList<GroupData> getList() {
        return list;
    }

    public void setList(ArrayList<GroupData> list) {
        this.list = list;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        UserHistoryMsgListRsp t = (UserHistoryMsgListRsp) o;
        return (JceUtil.equals((Object) list, (Object) t.list));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // An empty but non-null list is still written; only null is skipped.
        if (null != list) {
            _os.write(list, 0);
        }
    }

    static {
        cache_list = new ArrayList();
        GroupData data = new GroupData();
        cache_list.add(data);
    }

    public void readFrom(JceInputStream _is) {
        // The cast back to ArrayList is needed because this read overload returns Object.
        list = (ArrayList) _is.read((Object) cache_list, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(list, "list");
    }

    public String className() {
        return "hcg.UserHistoryMsgListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserHistoryMsgListRsp";
    }
}
