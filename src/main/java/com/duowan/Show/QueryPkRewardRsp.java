/*
 * Holds a reply made of an int result, a long id and a list of PkReward entries, encoded to and
 * decoded from JCE tagged binary form. writeTo writes iRet, lUid and vPkRewards under tags 0, 1
 * and 2, and readFrom reads those tags back in the same order. The static cache_vPkRewards is a
 * one-element list built on the first decode and shared by all instances so the stream knows the
 * element type of tag 2.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QueryPkRewardRsp extends JceStruct implements Cloneable {
    /**
     * Holds a single PkReward as a type sample for decoding; it is never handed to setVPkRewards
     * directly.
     */
    static ArrayList<PkReward> cache_vPkRewards;
    public int iRet = 0;
    public long lUid = 0;
    public ArrayList<PkReward> vPkRewards = null;

    /**
     * Passes each field's initial value to its setter, leaving 0, 0 and a null list.
     */
    public QueryPkRewardRsp() {
        setIRet(this.iRet);
        setLUid(this.lUid);
        setVPkRewards(this.vPkRewards);
    }

    public QueryPkRewardRsp(int iRet, long lUid, ArrayList<PkReward> vPkRewards) {
        setIRet(iRet);
        setLUid(lUid);
        setVPkRewards(vPkRewards);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public ArrayList<PkReward> getVPkRewards() {
        return this.vPkRewards;
    }

    public void setVPkRewards(ArrayList<PkReward> vPkRewards) {
        this.vPkRewards = vPkRewards;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryPkRewardRsp queryPkRewardRsp = (QueryPkRewardRsp) o;
        // The (Object) casts select the generic JceUtil.equals overload for the list; the numeric
        // fields are compared first and any mismatch returns false.
        if (!JceUtil.equals(this.iRet, queryPkRewardRsp.iRet) || !JceUtil.equals(this.lUid, queryPkRewardRsp.lUid) || !JceUtil.equals((Object) this.vPkRewards, (Object) queryPkRewardRsp.vPkRewards)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share one hash value.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from super.clone is swallowed, and null is returned in
            // that case.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRet, 0);
        jceOutputStream.write(this.lUid, 1);
        // Only a null list drops tag 2; iRet and lUid are written on every call.
        if (this.vPkRewards != null) {
            jceOutputStream.write(this.vPkRewards, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current iRet and lUid are passed as fallbacks, so a missing tag keeps the existing
        // value.
        setIRet(jceInputStream.read(this.iRet, 0, false));
        setLUid(jceInputStream.read(this.lUid, 1, false));
        if (cache_vPkRewards == null) {
            // The single PkReward gives the decoder the element type; the list is filled once and
            // reused by every later decode.
            cache_vPkRewards = new ArrayList<>();
            cache_vPkRewards.add(new PkReward());
        }
        // The result of read is cast to a raw ArrayList before it is stored, so its element type
        // is not checked at compile time.
        setVPkRewards((ArrayList) jceInputStream.read((Object) cache_vPkRewards, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iRet, "iRet");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.vPkRewards, "vPkRewards");
    }

    public String className() {
        return "Show.QueryPkRewardRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.QueryPkRewardRsp";
    }
}
