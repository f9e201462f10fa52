/*
 * A request carrying an anchor id and a game code string, written to and read from a Jce stream
 * under tags 0 and 1. The code string is dropped from the output when null. readFrom reads the
 * code with no fallback, so the current value never survives a read.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SaveGameReq extends JceStruct implements Cloneable {

    public long lAnchorId = 0L;

    public String sGameCode = "";

    /**
     * Feeds the defaults through the setters, leaving id 0 and an empty code.
     */
    public SaveGameReq() {
        setLAnchorId(lAnchorId);
        setSGameCode(sGameCode);
    }

    public SaveGameReq(long lAnchorId, String sGameCode) {
        setLAnchorId(lAnchorId);
        setSGameCode(sGameCode);
    }

    public long getLAnchorId() {
        return lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public String getSGameCode() {
        return sGameCode;
    }

    public void setSGameCode(String sGameCode) {
        this.sGameCode = sGameCode;
    }

    /**
     * Equal only for the same runtime class with a matching id and a matching code.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SaveGameReq that = (SaveGameReq) o;

        return (JceUtil.equals(lAnchorId, that.lAnchorId))
                && (JceUtil.equals((Object) sGameCode, (Object) that.sGameCode));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lAnchorId), JceUtil.hashCode(sGameCode)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ce) {
        }
        return o;
    }

    /**
     * Writes tag 0 always and tag 1 only for a non-null code. readFrom uses the same two tags.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lAnchorId, 0);
        if (null != sGameCode) {
            _os.write(sGameCode, 1);
        }
    }

    /**
     * The id keeps its current value when tag 0 is missing. The code is taken from readString as
     * returned.
     */
    public void readFrom(JceInputStream _is) {
        this.setLAnchorId(_is.read(lAnchorId, 0, false));
        this.setSGameCode(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lAnchorId, "lAnchorId");
        _ds.display(sGameCode, "sGameCode");
    }

    public String className() {
        return "Show.SaveGameReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.SaveGameReq";
    }
}
