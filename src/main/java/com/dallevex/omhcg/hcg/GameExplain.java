/*
 * Protocol struct with a single explain string at JCE tag 0. The string is written only when it is
 * not null and is read back with readString; equals, hashCode and display all use that one field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The explanation page (HTML) of a game.
 */
public final class GameExplain extends JceStruct implements Cloneable {

    /**
     * Starts as an empty string, so a fresh instance still writes tag 0.
     */
    public String explain = "";

    public GameExplain() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GameExplain t = (GameExplain) o;
        return JceUtil.equals(this.explain, t.explain);
    }

    @Override
    public int hashCode() {
        // The single field's hash goes through Arrays.hashCode like the other structs, so equal
        // texts hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.explain)});
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing when cloning is refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.explain) {
            _os.write(this.explain, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional.
        this.explain = _is.readString(0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.explain, "explain");
    }

    public String className() {
        return "hcg.GameExplain";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameExplain";
    }
}
