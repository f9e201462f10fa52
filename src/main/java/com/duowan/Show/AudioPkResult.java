/*
 * Holds the outcome of a PK: a user id, a PK id, result and reason codes, and the red and blue
 * team scores as nested PkTeamScore structs. Each field is bound to a JCE tag from 0 to 5, and
 * writeTo and readFrom must agree on these. The nested team scores are read through two static
 * cache fields that every instance of the class shares and that the first readFrom fills. equals,
 * hashCode and display walk the same six fields in the same order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AudioPkResult extends JceStruct implements Cloneable {
    /**
     * Static placeholders used by readFrom to tell the stream which struct type to decode at tags
     * 4 and 5; they are shared across all instances.
     */
    static PkTeamScore cache_tBlueTeam;
    static PkTeamScore cache_tRedTeam;
    public int iReason = 0;
    public int iResult = 0;
    public long lPkId = 0;
    public long lUId = 0;
    public PkTeamScore tBlueTeam = null;
    public PkTeamScore tRedTeam = null;

    /**
     * The no-argument form calls each setter with the field's own default, so a new result has
     * zero ids and codes and null team scores.
     */
    public AudioPkResult() {
        setLUId(this.lUId);
        setLPkId(this.lPkId);
        setIResult(this.iResult);
        setIReason(this.iReason);
        setTRedTeam(this.tRedTeam);
        setTBlueTeam(this.tBlueTeam);
    }

    public AudioPkResult(long lUId, long lPkId, int iResult, int iReason, PkTeamScore tRedTeam, PkTeamScore tBlueTeam) {
        setLUId(lUId);
        setLPkId(lPkId);
        setIResult(iResult);
        setIReason(iReason);
        setTRedTeam(tRedTeam);
        setTBlueTeam(tBlueTeam);
    }

    public long getLUId() {
        return this.lUId;
    }

    public void setLUId(long lUId) {
        this.lUId = lUId;
    }

    public long getLPkId() {
        return this.lPkId;
    }

    public void setLPkId(long lPkId) {
        this.lPkId = lPkId;
    }

    public int getIResult() {
        return this.iResult;
    }

    public void setIResult(int iResult) {
        this.iResult = iResult;
    }

    public int getIReason() {
        return this.iReason;
    }

    public void setIReason(int iReason) {
        this.iReason = iReason;
    }

    public PkTeamScore getTRedTeam() {
        return this.tRedTeam;
    }

    public void setTRedTeam(PkTeamScore tRedTeam) {
        this.tRedTeam = tRedTeam;
    }

    public PkTeamScore getTBlueTeam() {
        return this.tBlueTeam;
    }

    public void setTBlueTeam(PkTeamScore tBlueTeam) {
        this.tBlueTeam = tBlueTeam;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AudioPkResult t = (AudioPkResult) o;
        // All six fields must match, the two team scores included, for two results to be equal.
        if (JceUtil.equals(this.lUId, t.lUId) && JceUtil.equals(this.lPkId, t.lPkId) && JceUtil.equals(this.iResult, t.iResult) && JceUtil.equals(this.iReason, t.iReason) && JceUtil.equals(this.tRedTeam, t.tRedTeam) && JceUtil.equals(this.tBlueTeam, t.tBlueTeam)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The first hash is weighted by 31 to the fifth power and the last by 1, so reordering
        // this array changes every result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUId), JceUtil.hashCode(this.lPkId), JceUtil.hashCode(this.iResult), JceUtil.hashCode(this.iReason), JceUtil.hashCode(this.tRedTeam), JceUtil.hashCode(this.tBlueTeam)});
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
        // The four scalar fields are always written, at tags 0 to 3; the team scores follow only
        // when they are set.
        _os.write(this.lUId, 0);
        _os.write(this.lPkId, 1);
        _os.write(this.iResult, 2);
        _os.write(this.iReason, 3);
        // A null team is skipped entirely, so a result without scores carries only tags 0 to 3.
        if (this.tRedTeam != null) {
            _os.write(this.tRedTeam, 4);
        }
        if (this.tBlueTeam != null) {
            _os.write(this.tBlueTeam, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLUId(_is.read(this.lUId, 0, false));
        setLPkId(_is.read(this.lPkId, 1, false));
        setIResult(_is.read(this.iResult, 2, false));
        setIReason(_is.read(this.iReason, 3, false));
        // The cache is created on the first read by any instance and reused afterwards; later
        // reads never rebuild it.
        if (cache_tRedTeam == null) {
            cache_tRedTeam = new PkTeamScore();
        }
        setTRedTeam(_is.read(cache_tRedTeam, 4, false));
        if (cache_tBlueTeam == null) {
            cache_tBlueTeam = new PkTeamScore();
        }
        setTBlueTeam(_is.read(cache_tBlueTeam, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUId, "lUId");
        _ds.display(this.lPkId, "lPkId");
        _ds.display(this.iResult, "iResult");
        _ds.display(this.iReason, "iReason");
        _ds.display(this.tRedTeam, "tRedTeam");
        _ds.display(this.tBlueTeam, "tBlueTeam");
    }

    public String fullClassName() {
        return "com.duowan.Show.AudioPkResult";
    }

    public String className() {
        return "Show.AudioPkResult";
    }
}
