/*
 * A page of results: a list of VisitorUser under tag 0 and a long lastId under tag 1. writeTo
 * skips a null list but always writes lastId. readFrom decodes the list using the shared
 * cache_list sample and reads lastId with its current value as the fallback.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetVisiteesRsp extends JceStruct implements Cloneable {
    /**
     * Shared decoding sample, not instance data. Its single element is added in the static block.
     */
    static ArrayList<VisitorUser> cache_list = new ArrayList();
    public ArrayList<VisitorUser> list = null;
    public long lastId = 0;

    static {
        // One VisitorUser sample element tells the stream what struct to build for each entry of
        // tag 0.
        cache_list.add(new VisitorUser());
    }

    public GetVisiteesRsp() {
    }

    public GetVisiteesRsp(ArrayList<VisitorUser> list, long lastId) {
        this.list = list;
        this.lastId = lastId;
    }

    public ArrayList<VisitorUser> getList() {
        return this.list;
    }

    public void setList(ArrayList<VisitorUser> list) {
        this.list = list;
    }

    public long getLastId() {
        return this.lastId;
    }

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetVisiteesRsp that = (GetVisiteesRsp) o;
        if (JceUtil.equals((Object) this.list, (Object) that.list) && JceUtil.equals(this.lastId, that.lastId)) {
            return true;
        }
        return false;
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream os) {
        // A null list writes no tag 0, so a reader gets the list as absent rather than empty.
        if (this.list != null) {
            os.write(this.list, 0);
        }
        // lastId is written even when it is 0, so messages from this method always contain tag 1.
        os.write(this.lastId, 1);
    }

    public void readFrom(JceInputStream is) {
        this.list = (ArrayList) is.read((Object) cache_list, 0, false);
        // If tag 1 is missing, lastId keeps its current value, for example 0 on a fresh instance.
        this.lastId = is.read(this.lastId, 1, false);
    }

    public void display(StringBuilder sb, int _level) {
        // Prints list then lastId, the same order as their tags.
        JceDisplayer _ds = new JceDisplayer(sb, _level);
        _ds.display(this.list, "list");
        _ds.display(this.lastId, "lastId");
    }

    public String className() {
        return "hcg.GetVisiteesRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetVisiteesRsp";
    }
}
