/*
 * Carries the list of competition awards, returned for an award-list request, as one JCE field
 * under tag 0. A static one-element list built when the class loads serves as the template that
 * tells readFrom what element type to decode. writeTo omits the field when awards is null.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GameAwardListRsp extends JceStruct implements Cloneable {

    /**
     * Template list rather than data: the static block adds one default GameCompetitionAward so
     * the list carries an element for the stream to model decoding on.
     */
    static ArrayList<GameCompetitionAward> cacheAwards = new ArrayList<>();
    /*
        获奖列表
     */
    public ArrayList<GameCompetitionAward> awards;

    static {
        // Runs once at class load, before any readFrom can use the template; an empty template
        // list would give the stream no element type.
        GameCompetitionAward award = new GameCompetitionAward();
        cacheAwards.add(award);
    }

    /**
     * awards starts null, so a default-built response writes nothing.
     */
    public GameAwardListRsp() {
        this.awards = null;

    }

    public GameAwardListRsp(ArrayList<GameCompetitionAward> awards) {
        this.awards = awards;
    }

    public ArrayList<GameCompetitionAward> getAwards() {
        return awards;
    }

    public void setAwards(ArrayList<GameCompetitionAward> awards) {
        this.awards = awards;
    }

    public boolean equals(Object o) {
        if (o == null) return false;

        GameAwardListRsp other = (GameAwardListRsp) o;
        return (JceUtil.equals((Object) this.awards, (Object) other.awards));

    }


    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.awards) {
            _os.write(this.awards, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The stream returns Object shaped after the template, hence the unchecked cast; tag 0 is
        // read as optional.
        this.awards = (ArrayList<GameCompetitionAward>) _is.read((Object) cacheAwards, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.awards, "awards");
    }

    public String className() {
        return "hcg.GameAwardListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameAwardListRsp";
    }

}
