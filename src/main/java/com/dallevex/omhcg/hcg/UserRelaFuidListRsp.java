/*
 * Wraps a list of fuid values as a JCE struct with a single field under tag 0. writeTo emits the
 * list only when it is non-null. readFrom decodes it using a static one-element list whose Long
 * element tells the stream the element type. equals rests on that one list alone.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UserRelaFuidListRsp extends JceStruct implements Cloneable {

    /**
     * The static block adds one Long 0, so the list has an element from which readFrom's stream
     * can infer that the elements are longs.
     */
    static ArrayList<Long> cache_fuids = new ArrayList<Long>();

    static {
        long fuid = 0;
        cache_fuids.add(fuid);
    }

    /**
     * For fuids [7, 9], writeTo writes a two-element list at tag 0; a null list writes nothing at
     * all.
     */
    public ArrayList<Long> fuids = null;

    public UserRelaFuidListRsp() {
    }

    public UserRelaFuidListRsp(final ArrayList<Long> fuids) {
        this.fuids = fuids;
    }

    public ArrayList<Long> getFuids() {
        return fuids;
    }

    public void setFuids(final ArrayList<Long> fuids) {
        this.fuids = fuids;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == null) {
            return false;
        }
        UserRelaFuidListRsp t = (UserRelaFuidListRsp) other;
        // The cast to Object sends both lists to JceUtil's general object overload.
        return JceUtil.equals((Object) fuids, (Object) t.fuids);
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
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(final JceOutputStream os) {
        if (null != fuids) {
            os.write(fuids, 0);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(final JceInputStream is) {
        fuids = (ArrayList<Long>) is.read((Object) cache_fuids, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(fuids, "fuids");
    }

    public String className() {
        return "hcg.UserRelaFuidListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserRelaFuidListRsp";
    }
}
