/*
 * Carries a team score as a JCE struct: a team number, a score, a list of PkUserScore entries and
 * a list of PkFans entries, under tags 0 through 3. readFrom decodes both lists with static
 * prototype lists that it builds lazily and that all instances share. Through the PkFans
 * prototype, each entry of vTops is decoded as a PkFans. equals and hashCode cover all four
 * fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class PkTeamScore extends JceStruct implements Cloneable {
    // Prototype lists that tell the reader the element types of the list fields
    static ArrayList<PkUserScore> cache_vPkUse;
    static ArrayList<PkFans> cache_vTops;
    public int iTeam = 0;
    public int lScore = 0;
    public ArrayList<PkUserScore> vPkUse = null;
    public ArrayList<PkFans> vTops = null;

    /**
     * Runs each setter on its initializer, leaving both ints at 0 and both lists null.
     */
    public PkTeamScore() {
        setITeam(iTeam);
        setLScore(lScore);
        setVPkUse(vPkUse);
        setVTops(vTops);
    }

    public PkTeamScore(int iTeam, int lScore, ArrayList<PkUserScore> vPkUse, ArrayList<PkFans> vTops) {
        setITeam(iTeam);
        setLScore(lScore);
        setVPkUse(vPkUse);
        setVTops(vTops);
    }

    public int getITeam() {
        return iTeam;
    }

    public void setITeam(int iTeam) {
        this.iTeam = iTeam;
    }

    public int getLScore() {
        return lScore;
    }

    public void setLScore(int lScore) {
        this.lScore = lScore;
    }

    public ArrayList<PkUserScore> getVPkUse() {
        return vPkUse;
    }

    public void setVPkUse(ArrayList<PkUserScore> vPkUse) {
        this.vPkUse = vPkUse;
    }

    public ArrayList<PkFans> getVTops() {
        return vTops;
    }

    public void setVTops(ArrayList<PkFans> vTops) {
        this.vTops = vTops;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is not final, so comparing getClass keeps a subclass instance from ever
        // equalling a PkTeamScore.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PkTeamScore pkTeamScore = (PkTeamScore) obj;
        if (!JceUtil.equals(this.iTeam, pkTeamScore.iTeam) || !JceUtil.equals(this.lScore, pkTeamScore.lScore) || !JceUtil.equals(this.vPkUse, pkTeamScore.vPkUse) || !JceUtil.equals(this.vTops, pkTeamScore.vTops)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the four per-field JceUtil hashes with Arrays.hashCode, matching the fields
        // equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTeam), JceUtil.hashCode(this.lScore), JceUtil.hashCode(this.vPkUse), JceUtil.hashCode(this.vTops)});
    }

    @Override
    public Object clone() {
        try {
            // Object.clone gives a shallow copy, so the clone shares both lists, and the PkFans
            // objects inside them, with the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // iTeam and lScore are always written. Each list is written only when non-null, so a new
        // PkTeamScore() produces only tags 0 and 1.
        jceOutputStream.write(this.iTeam, 0);
        jceOutputStream.write(this.lScore, 1);
        ArrayList<PkUserScore> arrayList = this.vPkUse;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 2);
        }
        ArrayList<PkFans> arrayList2 = this.vTops;
        if (arrayList2 != null) {
            jceOutputStream.write(arrayList2, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Absent int tags keep the field's current value, since that value is passed as the
        // default.
        setITeam(jceInputStream.read(this.iTeam, 0, false));
        setLScore(jceInputStream.read(this.lScore, 1, false));
        // Built once, on the first readFrom, with a single blank PkUserScore so the stream decodes
        // tag 2 with that element type.
        if (cache_vPkUse == null) {
            cache_vPkUse = new ArrayList<>();
            cache_vPkUse.add(new PkUserScore());
        }
        setVPkUse((ArrayList) jceInputStream.read((Object) cache_vPkUse, 2, false));
        // The blank PkFans built here runs the PkFans no-arg constructor once, and the result is
        // then reused for every later decode of tag 3.
        if (cache_vTops == null) {
            cache_vTops = new ArrayList<>();
            cache_vTops.add(new PkFans());
        }
        setVTops((ArrayList) jceInputStream.read((Object) cache_vTops, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Prints the fields in tag order, each labelled with its field name.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iTeam, "iTeam");
        jceDisplayer.display(this.lScore, "lScore");
        jceDisplayer.display(this.vPkUse, "vPkUse");
        jceDisplayer.display(this.vTops, "vTops");
    }

    public String className() {
        return "Show.PkTeamScore";
    }

    public String fullClassName() {
        return "com.duowan.Show.PkTeamScore";
    }
}
