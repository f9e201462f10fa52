/*
 * Carries a request made of a user identity struct and a list of long ids in the JCE tagged
 * format. writeTo puts tId under tag 0 and fuids under tag 1, and readFrom reads the same tags
 * back as optional fields. The static cache fields are sample values that readFrom hands to the
 * input stream so it knows which types to decode. They are shared by every instance and are only
 * filled during class loading.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserRelasReq extends JceStruct implements Cloneable {
    /**
     * Prototype given to the stream when reading tag 0. It is not the instance's own value, which
     * lives in tId.
     */
    static UserId cache_tId = new UserId();
    static ArrayList<Long> cache_fuids = new ArrayList();
    public UserId tId = null;
    public ArrayList<Long> fuids = null;

    static {
        // Gives the prototype list one Long element so the decoder can tell the element type of
        // tag 1. An empty sample list would carry no element type.
        cache_fuids.add(Long.valueOf(0));
    }

    public GetUserRelasReq() {
    }

    public GetUserRelasReq(UserId tId, ArrayList<Long> fuids) {
        this.tId = tId;
        this.fuids = fuids;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<Long> getFuids() {
        return this.fuids;
    }

    public void setFuids(ArrayList<Long> fuids) {
        this.fuids = fuids;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetUserRelasReq that = (GetUserRelasReq) o;
        if (JceUtil.equals(this.tId, that.tId) && JceUtil.equals((Object) this.fuids, (Object) that.fuids)) {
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

    /**
     * Null fields are skipped, so tags 0 and 1 appear only when set. readFrom must use the same
     * tag numbers.
     */
    public void writeTo(JceOutputStream os) {
        if (this.tId != null) {
            os.write(this.tId, 0);
        }
        if (this.fuids != null) {
            os.write(this.fuids, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        // The false flag marks each tag optional, so a message lacking tag 0 or 1 does not make
        // the read fail.
        this.tId = is.read(cache_tId, 0, false);
        this.fuids = (ArrayList) is.read((Object) cache_fuids, 1, false);
    }

    public void display(StringBuilder sb, int _level) {
        JceDisplayer _ds = new JceDisplayer(sb, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.fuids, "fuids");
    }

    /**
     * Returns the short name with the hcg prefix; fullClassName below returns the Java package
     * path.
     */
    public String className() {
        return "hcg.GetUserRelasReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUserRelasReq";
    }
}
