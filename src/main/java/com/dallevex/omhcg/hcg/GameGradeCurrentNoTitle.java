/*
 * Holds a score, name, icon and uid and encodes them as JCE tags 0 to 3 in that order. writeTo
 * always writes the two longs and writes each string only when it is non-null. readFrom decodes
 * the same four tags, all optional, so the two methods must keep matching tag numbers. The four
 * fields and their tag numbers are the same as the first four of GameGradeNoTitle, which adds tags
 * 4 to 6.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameGradeCurrentNoTitle extends JceStruct implements Cloneable {

    public long score = 0L;
    /**
     * name and icon default to empty strings, so a fresh instance still writes tags 1 and 2.
     */
    public String name = "";
    public String icon = "";
    public long uid = 0L;

    public GameGradeCurrentNoTitle() {
    }

    public GameGradeCurrentNoTitle(long _score, String _name, String _icon, long _uid) {
        score = _score;
        name = _name;
        icon = _icon;
        uid = _uid;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long _score) {
        score = _score;
    }

    public String getName() {
        return name;
    }

    public void setName(String _name) {
        name = _name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String _icon) {
        icon = _icon;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long _uid) {
        uid = _uid;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) return false;
        GameGradeCurrentNoTitle t = (GameGradeCurrentNoTitle) o;
        return (JceUtil.equals(score, t.score)
                && JceUtil.equals(name, t.name)
                && JceUtil.equals(icon, t.icon)
                && JceUtil.equals(uid, t.uid));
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
            o = (GameGradeCurrentNoTitle) super.clone();
        } catch (CloneNotSupportedException e) {
            // not reached: this class implements Cloneable
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags are written 0, 1, 2, 3, in the same order readFrom reads them. Any new field needs
        // an unused tag number that is written and read at the same value.
        _os.write(score, 0);
        if (null != name) {
            _os.write(name, 1);
        }
        if (null != icon) {
            _os.write(icon, 2);
        }
        _os.write(uid, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Because every read is optional, a stream lacking tag 0 or tag 3 leaves that long at its
        // current value instead of raising an error.
        score = _is.read(score, 0, false);
        name = _is.readString(1, false);
        icon = _is.readString(2, false);
        uid = _is.read(uid, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(score, "score");
        _ds.display(name, "name");
        _ds.display(icon, "icon");
        _ds.display(uid, "uid");
    }

    public String className() {
        return "hcg.GameGradeCurrentNoTitle";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameGradeCurrentNoTitle";
    }
}
