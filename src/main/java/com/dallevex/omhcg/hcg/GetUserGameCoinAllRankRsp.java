/*
 * Wraps a list of GetUserGameCoinRankRsp structs as a JCE message on tag 0. writeTo writes the
 * list only when it is non-null. readFrom decodes tag 0 using the static
 * cache_getUserGameCoinAllRanks list, whose one default GetUserGameCoinRankRsp gives the decoder
 * the element type. The field starts null, so a default object encodes no tags.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserGameCoinAllRankRsp extends JceStruct implements Cloneable {

    /**
     * Holds the list reference as given by the constructor or setter, with no copy made.
     */
    public ArrayList<GetUserGameCoinRankRsp> getUserGameCoinAllRanks;

    public GetUserGameCoinAllRankRsp() {
        getUserGameCoinAllRanks = null;

    }

    public GetUserGameCoinAllRankRsp(ArrayList<GetUserGameCoinRankRsp> getUserGameCoinAllRanks) {
        this.getUserGameCoinAllRanks = getUserGameCoinAllRanks;

    }

    public ArrayList<GetUserGameCoinRankRsp> getGetUserGameCoinAllRanks() {
        return getUserGameCoinAllRanks;
    }

    public void setGetUserGameCoinAllRanks(ArrayList<GetUserGameCoinRankRsp> getUserGameCoinAllRanks0) {
        this.getUserGameCoinAllRanks = getUserGameCoinAllRanks0;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        GetUserGameCoinAllRankRsp t = (GetUserGameCoinAllRankRsp) o;
        // Equality depends only on the list, through JceUtil's object comparison.
        return (JceUtil.equals((Object) getUserGameCoinAllRanks, (Object) t.getUserGameCoinAllRanks));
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
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null list is omitted entirely, so the reader then finds tag 0 absent.
        if (null != getUserGameCoinAllRanks) {
            _os.write(getUserGameCoinAllRanks, 0);
        }
    }

    static ArrayList<GetUserGameCoinRankRsp> cache_getUserGameCoinAllRanks = new ArrayList<GetUserGameCoinRankRsp>();

    static {
        // One default element serves as the decoder's type sample for the list.
        cache_getUserGameCoinAllRanks.add(new GetUserGameCoinRankRsp());
    }

    public void readFrom(JceInputStream _is) {
        // The tag is optional, and the returned object is cast to the list type without a check.
        getUserGameCoinAllRanks = (ArrayList<GetUserGameCoinRankRsp>) _is.read((Object) cache_getUserGameCoinAllRanks, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(getUserGameCoinAllRanks, "getUserGameCoinAllRanks");
    }

    public String className() {
        return "hcg.GetUserGameCoinAllRankRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUserGameCoinAllRankRsp";
    }
}
