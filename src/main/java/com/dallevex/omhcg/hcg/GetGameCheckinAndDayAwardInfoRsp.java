/*
 * Carries two optional lists of check-in award entries as a JCE struct. writeTo encodes each
 * non-null list under tags 0 and 1, readFrom decodes them back using the static one-element sample
 * lists as type templates, and display renders both for debug output. The static block builds
 * those templates when the class initializes, so they exist before any instance can call readFrom.
 * Field order, tag numbers and templates must stay in step between writeTo and readFrom, or a peer
 * decoding this struct would put the wrong list into the wrong field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetGameCheckinAndDayAwardInfoRsp extends JceStruct implements Cloneable {

    /**
     * Sample lists with one default element each. readFrom hands them to the stream so it knows
     * which element type to build for each tag. They are static and are shared by every instance.
     */
    static ArrayList<CheckinAwardInfo> cache_conditionAward;
    static ArrayList<UserCheckinAwardInfo> cache_canGetAwards;
    public ArrayList<CheckinAwardInfo> conditionAward;
    public ArrayList<UserCheckinAwardInfo> canGetAwards;

    public GetGameCheckinAndDayAwardInfoRsp() {
        this.conditionAward = null;
        this.canGetAwards = null;
    }

    /**
     * Stores the given list references as they are. Either argument may be null, in which case
     * writeTo leaves that tag out.
     */
    public GetGameCheckinAndDayAwardInfoRsp(ArrayList<CheckinAwardInfo> conditionAward, ArrayList<UserCheckinAwardInfo> canGetAwards) {
        this.conditionAward = null;
        this.canGetAwards = null;
        this.conditionAward = conditionAward;
        this.canGetAwards = canGetAwards;
    }

    public ArrayList<CheckinAwardInfo> getConditionAward() {
        return conditionAward;
    }

    public void setConditionAward(ArrayList<CheckinAwardInfo> conditionAward) {
        this.conditionAward = conditionAward;
    }

    public ArrayList<UserCheckinAwardInfo> getCanGetAwards() {
        return canGetAwards;
    }

    public void setCanGetAwards(ArrayList<UserCheckinAwardInfo> canGetAwards) {
        this.canGetAwards = canGetAwards;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetGameCheckinAndDayAwardInfoRsp t = (GetGameCheckinAndDayAwardInfoRsp) o;
        return JceUtil.equals((Object) this.conditionAward, (Object) t.conditionAward) && JceUtil.equals((Object) this.canGetAwards, (Object) t.canGetAwards);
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
     * Returns whatever super.clone() produces, or null if it throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null list is omitted rather than written as an empty list. A reader then sees tag 0 or
        // tag 1 as absent, not as present with zero entries.
        if (this.conditionAward != null) {
            _os.write(this.conditionAward, 0);
        }
        if (this.canGetAwards != null) {
            _os.write(this.canGetAwards, 1);
        }
    }

    static {
        // Each template list gets exactly one default element, so the stream can tell the element
        // type of each list from it.
        cache_conditionAward = new ArrayList<>();
        cache_conditionAward.add(new CheckinAwardInfo());
        cache_canGetAwards = new ArrayList<>();
        cache_canGetAwards.add(new UserCheckinAwardInfo());
    }

    public void readFrom(JceInputStream _is) {
        // Both tags are read with the required flag false, so a stream lacking either tag does not
        // fail here. The stream returns Object, and the cast relies on the template being an
        // ArrayList of the matching element type.
        this.conditionAward = (ArrayList) _is.read((Object) cache_conditionAward, 0, false);
        this.canGetAwards = (ArrayList) _is.read((Object) cache_canGetAwards, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.conditionAward, "conditionAward");
        _ds.display(this.canGetAwards, "canGetAwards");
    }

    public String className() {
        return "hcg.GetGameCheckinAndDayAwardInfoRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGameCheckinAndDayAwardInfoRsp";
    }
}
