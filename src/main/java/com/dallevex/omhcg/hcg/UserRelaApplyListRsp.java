/*
 * Returns a list of relation applications together with a timestamp as a JCE struct. writeTo puts
 * the list under tag 0 and the timestamp under tag 1, and readFrom decodes them from the same
 * tags. readFrom uses a static one-element list as the sample that tells the stream the list holds
 * UserRelaApply structs. equals compares the list and the timestamp, and display prints both.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UserRelaApplyListRsp extends JceStruct implements Cloneable {

    /**
     * Holds one default UserRelaApply added by the static block; keeping an element in the list is
     * what lets readFrom's stream learn the element type.
     */
    static ArrayList<UserRelaApply> cache_userRelaApplys = new ArrayList<UserRelaApply>();

    static {
        UserRelaApply apply = new UserRelaApply();
        cache_userRelaApplys.add(apply);
    }

    /**
     * Null until it is set or decoded; writeTo omits tag 0 when it is null.
     */
    public ArrayList<UserRelaApply> userRelaApplys = null;
    public long timestamp = 0;

    public UserRelaApplyListRsp() {
    }

    public UserRelaApplyListRsp(final ArrayList<UserRelaApply> userRelaApplys, final long timestamp) {
        this.userRelaApplys = userRelaApplys;
        this.timestamp = timestamp;
    }

    public ArrayList<UserRelaApply> getUserRelaApplys() {
        return userRelaApplys;
    }

    public void setUserRelaApplys(final ArrayList<UserRelaApply> userRelaApplys) {
        this.userRelaApplys = userRelaApplys;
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
        UserRelaApplyListRsp t = (UserRelaApplyListRsp) other;
        // The casts to Object route the lists to JceUtil's general object overload of equals.
        return (
                JceUtil.equals((Object) userRelaApplys, (Object) t.userRelaApplys)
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
        if (null != userRelaApplys) {
            os.write(userRelaApplys, 0);
        }
        os.write(timestamp, 1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(final JceInputStream is) {
        // The unchecked cast is needed because this generic read returns Object; the annotation
        // above suppresses the warning.
        userRelaApplys = (ArrayList<UserRelaApply>) is.read((Object) cache_userRelaApplys, 0, false);
        timestamp = is.read(timestamp, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(userRelaApplys, "userRelaApplys");
        _ds.display(timestamp, "timestamp");
    }

    public String className() {
        return "hcg.UserRelaApplyListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserRelaApplyListRsp";
    }
}
