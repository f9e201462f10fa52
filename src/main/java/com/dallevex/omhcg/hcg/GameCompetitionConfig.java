/*
 * Wraps a single list of SubCompetition under JCE tag 0. writeTo omits the tag when the list is
 * null. readFrom decodes the list using the static cache_competitions list as the element
 * template, so both sides agree only while the field stays on tag 0. equals defers to JceUtil on
 * the list, and display prints it under the name competitions.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GameCompetitionConfig extends JceStruct implements Cloneable {

    /**
     * Static, so every instance shares it, and it holds one SubCompetition added at class load.
     * readFrom passes it to the stream but assigns only the returned value to competitions.
     */
    static ArrayList<SubCompetition> cache_competitions = new ArrayList<SubCompetition>();

    static {
        cache_competitions.add(new SubCompetition());
    }

    public ArrayList<SubCompetition> competitions = null;

    public GameCompetitionConfig() {
    }

    public GameCompetitionConfig(ArrayList<SubCompetition> _competitions) {
        competitions = _competitions;
    }

    public ArrayList<SubCompetition> getCompetitions() {
        return competitions;
    }

    public void setCompetitions(ArrayList<SubCompetition> _competitions) {
        competitions = _competitions;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) return false;
        GameCompetitionConfig t = (GameCompetitionConfig) o;
        return (JceUtil.equals(competitions, t.competitions));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (GameCompetitionConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            // not reached: this class implements Cloneable
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A non-null list is written even when empty, whereas a null list writes nothing. So the
        // two cases differ on the wire by whether tag 0 is present at all.
        if (null != competitions) {
            _os.write(competitions, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Optional read: a stream lacking tag 0 does not fail decoding here.
        competitions = _is.read(cache_competitions, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(competitions, "competitions");
    }

    public String className() {
        return "hcg.GameCompetitionConfig";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameCompetitionConfig";
    }
}
