/*
 * Holds one page of rank entries, a separate owner rank entry and the start value for the next
 * page, serialized with userRanks at tag 0, ownerRank at tag 1 and nextStart at tag 2. writeTo
 * skips a null list or a null owner entry but writes nextStart every time. readFrom reads all
 * three tags as optional, and static templates supply the list element type and the struct type.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetCellWarRankListRsp extends JceStruct implements Cloneable {
    public ArrayList<CellWarUserRank> userRanks = null;
    /**
     * ownerRank is a single entry kept apart from the userRanks list and written under its own
     * tag.
     */
    public CellWarUserRank ownerRank = null;

    /**
     * 下次调用时的start参数
     */
    public long nextStart = 0L;

    public GetCellWarRankListRsp() {
    }

    public GetCellWarRankListRsp(ArrayList<CellWarUserRank> userRanks, CellWarUserRank ownerRank, long nextStart) {
        this.userRanks = userRanks;
        this.ownerRank = ownerRank;
        this.nextStart = nextStart;
    }

    public ArrayList<CellWarUserRank> getUserRanks() {
        return userRanks;
    }

    public void setUserRanks(ArrayList<CellWarUserRank> userRanks) {
        this.userRanks = userRanks;
    }

    public CellWarUserRank getOwnerRank() {
        return ownerRank;
    }

    public void setOwnerRank(CellWarUserRank ownerRank) {
        this.ownerRank = ownerRank;
    }

    public long getNextStart() {
        return nextStart;
    }

    public void setNextStart(long nextStart) {
        this.nextStart = nextStart;
    }


    public boolean equals(java.lang.Object o) {
        if (o == null) {
            return false;
        }
        GetCellWarRankListRsp t = (GetCellWarRankListRsp) o;
        // Two responses are equal only when the rank list, the owner entry and nextStart all
        // match.
        return (JceUtil.equals(this.userRanks, t.userRanks)
                && JceUtil.equals(this.ownerRank, t.ownerRank)
                && JceUtil.equals(this.nextStart, t.nextStart));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.userRanks) {
            _os.write((java.util.Collection) this.userRanks, 0);
        }
        if (null != this.ownerRank) {
            _os.write((JceStruct) this.ownerRank, 1);
        }
        // nextStart is a primitive, so it is written even at its default of 0.
        _os.write(this.nextStart, 2);
    }

    /**
     * The static block below fills this template list with one blank entry; the reader takes that
     * entry as the element template for tag 0.
     */
    static ArrayList<CellWarUserRank> cache_userRanks = new ArrayList<CellWarUserRank>();

    static {
        CellWarUserRank userRank = new CellWarUserRank();
        cache_userRanks.add(userRank);
    }

    /**
     * Although it is declared after the static block, this template is still initialised during
     * class loading, so it is ready before any readFrom call.
     */
    static CellWarUserRank cache_ownerRank = new CellWarUserRank();

    public void readFrom(JceInputStream _is) {
        this.userRanks = (ArrayList<CellWarUserRank>) _is.read((Object) cache_userRanks, 0, false);
        this.ownerRank = _is.read(cache_ownerRank, 1, false);
        // If tag 2 is absent, nextStart keeps its value from before the call, because the current
        // value is passed as the fallback.
        this.nextStart = _is.read(this.nextStart, 2, false);
    }

    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((java.util.Collection) this.userRanks, "userRanks");
        _ds.display((JceStruct) this.ownerRank, "ownerRank");
        _ds.display(this.nextStart, "nextStart");
    }

    public String className() {
        return "hcg.GetCellWarRankListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetCellWarRankListRsp";
    }

}
