/*
 * Carries a user's live level, experience and icon as a tagged structure whose tags start at 1.
 * writeTo emits liveLevel, exp and icon under tags 1, 2 and 3, and readFrom reads the same three
 * tags. Nothing is ever written or read under tag 0, and both ints are sent every time.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BaseUserLiveGradeData extends JceStruct implements Cloneable {
    /**
     * Defaults to 0, which is also what remains after readFrom on a fresh object whose input lacks
     * tag 1.
     */
    public int liveLevel = 0;

    public int exp = 0;

    public String icon = "";

    public BaseUserLiveGradeData() {
    }

    public BaseUserLiveGradeData(int liveLevel, int exp, String icon) {
        this.liveLevel = liveLevel;
        this.exp = exp;
        this.icon = icon;
    }

    public int getLiveLevel() {
        return liveLevel;
    }

    public void setLiveLevel(int liveLevel) {
        this.liveLevel = liveLevel;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        BaseUserLiveGradeData t = (BaseUserLiveGradeData) other;
        return (JceUtil.equals(liveLevel, t.liveLevel)
                && JceUtil.equals(exp, t.exp)
                && JceUtil.equals((Object) icon, (Object) t.icon));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // will not happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 1, not 0; a peer reading liveLevel under tag 0 would not find it.
        _os.write(liveLevel, 1);
        _os.write(exp, 2);
        // icon is the only field that can be left out, and only when it is null.
        if (null != icon) {
            _os.write(icon, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Current values serve as fallbacks, so absent tags leave liveLevel and exp unchanged.
        liveLevel = _is.read(liveLevel, 1, false);
        exp = _is.read(exp, 2, false);
        icon = _is.readString(3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(liveLevel, "liveLevel");
        _ds.display(exp, "exp");
        _ds.display(icon, "icon");
    }

    public String className() {
        return "hcg.BaseUserLiveGradeData";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BaseUserLiveGradeData";
    }

}
