/*
 * Pairs a UserCheckinInfo with a list of CheckinAwardInfo entries and moves both through Jce
 * encoding at tags 0 and 1. Both fields start null and writeTo omits whichever is still null, so a
 * default instance encodes no fields at all. readFrom rebuilds them from static templates, and
 * display prints them under their field names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLobbyCheckinAndDayAwardInfoRsp extends JceStruct implements Cloneable {
    /**
     * Static templates for readFrom: this object sets the type decoded at tag 0, and the
     * one-element list below sets the element type for tag 1.
     */
    static UserCheckinInfo cache_userCheckinInfo = new UserCheckinInfo();
    static ArrayList<CheckinAwardInfo> cache_conditionAward = new ArrayList<>();
    public UserCheckinInfo userCheckinInfo = null;
    public ArrayList<CheckinAwardInfo> conditionAward = null;

    static {
        // Added once at class load, so the list template has exactly one element before any
        // decode.
        CheckinAwardInfo info = new CheckinAwardInfo();
        cache_conditionAward.add(info);
    }

    public GetLobbyCheckinAndDayAwardInfoRsp() {
    }

    public GetLobbyCheckinAndDayAwardInfoRsp(UserCheckinInfo userCheckinInfo, ArrayList<CheckinAwardInfo> conditionAward) {
        this.userCheckinInfo = userCheckinInfo;
        this.conditionAward = conditionAward;
    }

    public UserCheckinInfo getUserCheckinInfo() {
        return this.userCheckinInfo;
    }

    public void setUserCheckinInfo(UserCheckinInfo userCheckinInfo) {
        this.userCheckinInfo = userCheckinInfo;
    }

    public ArrayList<CheckinAwardInfo> getConditionAward() {
        return this.conditionAward;
    }

    public void setConditionAward(ArrayList<CheckinAwardInfo> conditionAward) {
        this.conditionAward = conditionAward;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            GetLobbyCheckinAndDayAwardInfoRsp other = (GetLobbyCheckinAndDayAwardInfoRsp) o;
            return JceUtil.equals(this.userCheckinInfo, other.userCheckinInfo) && JceUtil.equals((Object) this.conditionAward, (Object) other.conditionAward);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: the clone shares the same UserCheckinInfo and the same list with the original.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.userCheckinInfo) {
            _os.write(this.userCheckinInfo, 0);
        }

        if (null != this.conditionAward) {
            _os.write(this.conditionAward, 1);
        }

    }

    /**
     * Both tags are read as optional and in the same 0-then-1 order that writeTo uses.
     */
    public void readFrom(JceInputStream _is) {
        this.userCheckinInfo = _is.read(cache_userCheckinInfo, 0, false);
        this.conditionAward = (ArrayList<CheckinAwardInfo>) _is.read((Object) cache_conditionAward, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userCheckinInfo, "userCheckinInfo");
        _ds.display(this.conditionAward, "conditionAward");
    }

    public String className() {
        return "hcg.GetLobbyCheckinAndDayAwardInfoRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetLobbyCheckinAndDayAwardInfoRsp";
    }
}
