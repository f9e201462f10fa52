/*
 * A response holding a list of LiveRoomUser entries and an int count, serialized with JCE under
 * tags 1 and 2. Tag 0 is not used. writeTo leaves the list out when it is null. readFrom decodes
 * it by the element type of a static one-element sample list. equals compares both fields, and
 * display prints them.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 获取直播间用户/观众列表
 */
public final class LiveRoomGenInfoRsp extends JceStruct implements Cloneable {
    /**
     * members starts as null, and readFrom assigns whatever the stream yields for tag 1, so
     * callers should be ready for a null list as well as an empty one.
     */
    public ArrayList<LiveRoomUser> members = null;
    public int subscribeCount = 0;

    public LiveRoomGenInfoRsp() {
    }

    public LiveRoomGenInfoRsp(ArrayList<LiveRoomUser> members, int subscribeCount) {
        this.members = members;
        this.subscribeCount = subscribeCount;
    }

    public ArrayList<LiveRoomUser> getMembers() {
        return members;
    }

    public void setMembers(ArrayList<LiveRoomUser> members) {
        this.members = members;
    }

    public int getSubscribeCount() {
        return subscribeCount;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
    }

    @Override
    public boolean equals(final Object o) {
        // A null argument gives false. Otherwise the argument is cast to LiveRoomGenInfoRsp, and
        // both the full list and the count must match.
        if (o == null) {
            return false;
        }
        LiveRoomGenInfoRsp t = (LiveRoomGenInfoRsp) o;
        return (
                JceUtil.equals((Object) this.members, (Object) t.members)
                        && JceUtil.equals(this.subscribeCount, t.subscribeCount)
        );
    }

    /**
     * Every call prints a stack trace from a caught exception and returns 0, so all instances
     * share one hash code.
     */
    @Override
    public int hashCode() {
        //simple JavaBean factory cannot use as key
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // the result.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numbering starts at tag 1. The list is written only when non-null, and subscribeCount is
        // always written under tag 2.
        if (null != this.members) {
            _os.write(this.members, 1);
        }
        _os.write(this.subscribeCount, 2);
    }

    static ArrayList<LiveRoomUser> cache_members;

    static {
        // The sample list holds one default LiveRoomUser so the stream knows which struct type to
        // build for each element of tag 1.
        cache_members = new ArrayList<LiveRoomUser>();
        LiveRoomUser tmp = new LiveRoomUser();
        cache_members.add(tmp);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both reads are optional. The list read returns Object and is cast back to the list type
        // of the sample.
        this.members = (ArrayList<LiveRoomUser>) _is.read((Object) cache_members, 1, false);
        this.subscribeCount = _is.read(this.subscribeCount, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.members, "members");
        _ds.display(this.subscribeCount, "subscribeCount");
    }

    public String className() {
        return "hcg.LiveRoomGenInfoRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomGenInfoRsp";
    }
}
