/*
 * Carries a requester identifier, a list of user ids and an int type, serialized at tags 0, 1 and
 * 2. writeTo skips a null tId or a null userIdList but writes type every time. readFrom reads the
 * tags back as optional, taking the struct type and the list element type from static templates,
 * and display prints all three fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 获取冠军排行榜
 */
public final class GetChampionRankListByUserIdReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    /**
     * Ids are boxed Long values sent as one collection at tag 1; an empty list is still written,
     * unlike a null one.
     */
    public ArrayList<Long> userIdList = null;
    /**
     * type is read and written as a plain int, and this class attaches no meaning to any
     * particular value.
     */
    public int type = 0;

    public GetChampionRankListByUserIdReq() {
    }

    public GetChampionRankListByUserIdReq(UserId tId, ArrayList<Long> userIdList, int type) {
        this.tId = tId;
        this.userIdList = userIdList;
        this.type = type;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<Long> getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(ArrayList<Long> userIdList) {
        this.userIdList = userIdList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public boolean equals(java.lang.Object o) {
        if (o == null) {
            return false;
        }
        GetChampionRankListByUserIdReq t = (GetChampionRankListByUserIdReq) o;
        // Equality requires the identifier, the whole id list and the type all to match.
        return (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.userIdList, t.userIdList)
                && JceUtil.equals(this.type, t.type));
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
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (null != this.userIdList) {
            _os.write((java.util.Collection) this.userIdList, 1);
        }
        // type is a primitive and is written even when it is 0.
        _os.write(this.type, 2);
    }

    static UserId cache_tId = new UserId();
    /**
     * The template list is filled below with one long of value 0, which gives the reader the
     * element type for tag 1.
     */
    static ArrayList<Long> cache_userIdList = new ArrayList<Long>();

    static {
        long userIdItem = 0;
        cache_userIdList.add(userIdItem);
    }

    static int cache_type = 0;

    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        this.userIdList = (ArrayList<Long>) _is.read((Object) cache_userIdList, 1, false);
        // type is read with its current value as the fallback for an absent tag 2.
        this.type = _is.read(this.type, 2, false);
    }

    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display((java.util.Collection) this.userIdList, "userIdList");
        _ds.display(this.type, "type");
    }

    public String className() {
        return "hcg.GetChampionRankListByUserIdReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetChampionRankListByUserIdReq";
    }

}
