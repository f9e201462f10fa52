/*
 * Wraps a list of long user ids as the only field of a JCE message, under tag 0. writeTo writes
 * the list when present, and readFrom rebuilds it using cache_uids as the type sample for the
 * decoder.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUsersByUidsReq extends JceStruct implements Cloneable {
    /**
     * Shared sample list, read by readFrom only for its element type.
     */
    static ArrayList<Long> cache_uids = new ArrayList();
    public ArrayList<Long> uids = null;

    static {
        // One Long sample element tells the decoder that tag 0 holds a list of longs.
        cache_uids.add(Long.valueOf(0));
    }

    public GetUsersByUidsReq() {
    }

    public GetUsersByUidsReq(ArrayList<Long> uids) {
        this.uids = uids;
    }

    public ArrayList<Long> getUids() {
        return this.uids;
    }

    public void setUids(ArrayList<Long> uids) {
        this.uids = uids;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetUsersByUidsReq that = (GetUsersByUidsReq) o;
        if (JceUtil.equals((Object) this.uids, (Object) that.uids)) {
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
        if (this.uids != null) {
            // A null list writes nothing, so a reader sees tag 0 as absent rather than as an empty
            // list.
            os.write(this.uids, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        // The read is optional, so a message without tag 0 does not raise an error.
        this.uids = (ArrayList) is.read((Object) cache_uids, 0, false);
    }

    public void display(StringBuilder sb, int _level) {
        // Renders the list under the label uids at the depth given by _level.
        new JceDisplayer(sb, _level).display(this.uids, "uids");
    }

    public String className() {
        return "hcg.GetUsersByUidsReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUsersByUidsReq";
    }
}
