/*
 * Returns a list of UserRelaInfo entries with a timestamp as a JCE struct. writeTo puts the list
 * under tag 0 when it is non-null and always writes the timestamp under tag 1. readFrom reads both
 * tags back, using a static one-element list as the sample for the element type. equals compares
 * both fields, and display prints them.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UserRelaListRsp extends JceStruct implements Cloneable {

    /**
     * The default UserRelaInfo added in the static block gives readFrom's stream an element from
     * which to derive the list's element type.
     */
    static ArrayList<UserRelaInfo> cache_vData = new ArrayList<UserRelaInfo>();

    static {
        UserRelaInfo info = new UserRelaInfo();
        cache_vData.add(info);
    }

    public ArrayList<UserRelaInfo> vData = null;
    public long timestamp = 0;

    public UserRelaListRsp() {
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up in this response.
     */
    public UserRelaListRsp(final ArrayList<UserRelaInfo> vData, final long timestamp) {
        this.vData = vData;
        this.timestamp = timestamp;
    }

    public ArrayList<UserRelaInfo> getVData() {
        return vData;
    }

    public void setVData(final ArrayList<UserRelaInfo> vData) {
        this.vData = vData;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == null) {
            return false;
        }
        UserRelaListRsp t = (UserRelaListRsp) other;
        // Compares vData and timestamp; vData is cast to Object to reach JceUtil's general object
        // overload.
        return (
                JceUtil.equals((Object) vData, (Object) t.vData)
                        && JceUtil.equals(timestamp, t.timestamp)
        );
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
        if (null != vData) {
            os.write(vData, 0);
        }
        os.write(timestamp, 1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(final JceInputStream is) {
        // The unchecked cast is needed because this generic read returns Object; timestamp keeps
        // its current value when tag 1 is absent.
        vData = (ArrayList<UserRelaInfo>) is.read((Object) cache_vData, 0, false);
        timestamp = is.read(timestamp, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(vData, "vData");
        _ds.display(timestamp, "timestamp");
    }

    public String className() {
        return "hcg.UserRelaListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserRelaListRsp";
    }
}
