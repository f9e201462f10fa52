/*
 * Request struct carrying a user id and a list of Long uids. writeTo emits tId under tag 0 and the
 * list under tag 1, skipping either when null, and readFrom decodes the same tags. The list read
 * relies on a static sample list whose single element tells the stream the element type. The
 * result is then cast back to ArrayList<Long>.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UsersOnlineStatusReq extends JceStruct implements Cloneable {

    public UserId tId;
    public ArrayList<Long> uids;

    public UsersOnlineStatusReq() {
        tId = null;
        uids = null;
    }

    public UsersOnlineStatusReq(UserId tId, ArrayList<Long> uids) {
        this.tId = tId;
        this.uids = uids;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<Long> getUids() {
        return uids;
    }

    public void setUids(ArrayList<Long> uids) {
        this.uids = uids;
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        UsersOnlineStatusReq req = (UsersOnlineStatusReq) other;
        return JceUtil.equals(tId, req.tId)
                && JceUtil.equals((Object) uids, (Object) req.uids);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    /**
     * A non-null uids list is written even when it is empty; only a null list leaves tag 1 out.
     */
    public void writeTo(JceOutputStream out) {
        if (tId != null) {
            out.write(tId, 0);
        }
        if (uids != null) {
            out.write(uids, 1);
        }
    }

    static UserId cache_tId = new UserId();
    /**
     * Shared sample for tag 1; the stream uses its first element as the type sample for each
     * entry, so it must not be empty.
     */
    static ArrayList<Long> cache_uids = new ArrayList<>();

    static {
        // The 0L entry exists only to give the sample a Long element type.
        cache_uids.add(0L);
    }

    public void readFrom(JceInputStream in) {
        tId = in.read(cache_tId, 0, false);
        // When tag 1 is absent the read returns null, so uids becomes null.
        uids = (ArrayList<Long>) in.read((Object) cache_uids, 1, false);
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer ds = new JceDisplayer(sb, l);
        ds.display(tId, "tId");
        ds.display(uids, "uids");
    }

    public String className() {
        return "hcg.UsersOnlineStatusReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UsersOnlineStatusReq";
    }
}
