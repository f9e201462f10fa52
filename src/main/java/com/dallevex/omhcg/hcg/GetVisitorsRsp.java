/*
 * Holds a visitor-list response as a JCE struct with a total count, a daily count, a list of
 * VisitorUser entries and a lastId. writeTo encodes these four fields under tags 0 to 3, and
 * readFrom decodes the same tags back into the public fields. display prints them through
 * JceDisplayer.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 获取最近来访用户rsp
 */
public final class GetVisitorsRsp extends JceStruct implements Cloneable {
    /**
     * Template for readFrom. The JCE reader takes the list and its single VisitorUser element as
     * the shape to decode tag 2 into. It is static, so every instance and every read shares it.
     */
    static ArrayList<VisitorUser> cacheList;

    static {
        cacheList = new ArrayList<>();
        cacheList.add(new VisitorUser());
    }

    public int totalCount = 0;
    /**
     * 某天的来访量
     */
    public int todayCount = 0;
    /**
     * When this is null, writeTo leaves tag 2 out, so a peer sees the tag as absent rather than as
     * an empty list.
     */
    public ArrayList<VisitorUser> list = null;
    public long lastId = 0L;

    public GetVisitorsRsp() {
    }

    public GetVisitorsRsp(int totalCount, int todayCount, ArrayList<VisitorUser> list, long lastId) {
        this.totalCount = totalCount;
        this.todayCount = todayCount;
        this.list = list;
        this.lastId = lastId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTodayCount() {
        return todayCount;
    }

    public void setTodayCount(int todayCount) {
        this.todayCount = todayCount;
    }

    public ArrayList<VisitorUser> getList() {
        return list;
    }

    public void setList(ArrayList<VisitorUser> list) {
        this.list = list;
    }

    public long getLastId() {
        return lastId;
    }

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetVisitorsRsp t = (GetVisitorsRsp) o;
        return (JceUtil.equals(totalCount, t.totalCount) && JceUtil.equals(todayCount, t.todayCount) && JceUtil.equals((Object) list, (Object) t.list) && JceUtil.equals(lastId, t.lastId));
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

    /**
     * The tag numbers are the wire contract with whatever decodes this struct. Renumbering a field
     * on one side only makes the two sides disagree.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(totalCount, 0);
        _os.write(todayCount, 1);
        if (null != list) {
            _os.write(list, 2);
        }
        _os.write(lastId, 3);
    }

    /**
     * Every tag is read as optional, so a missing tag is not an error. For the two ints and the
     * long, the current field value passed in comes back unchanged. The cast on tag 2 is unchecked
     * and relies on cacheList holding VisitorUser.
     */
    public void readFrom(JceInputStream _is) {
        totalCount = _is.read(totalCount, 0, false);
        todayCount = _is.read(todayCount, 1, false);
        list = (ArrayList<VisitorUser>) _is.read((Object) cacheList, 2, false);
        lastId = _is.read(lastId, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(totalCount, "totalCount");
        _ds.display(todayCount, "todayCount");
        _ds.display(list, "list");
        _ds.display(lastId, "lastId");
    }

    public String className() {
        return "hcg.GetVisitorsRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetVisitorsRsp";
    }
}
