/*
 * Holds the same score, name, icon and uid as GameGradeCurrentNoTitle, at the same tags 0 to 3,
 * and adds nextScore, grade and vgrade at tags 4 to 6. writeTo writes the five numbers every time
 * and the two strings only when they are non-null. readFrom reads all seven tags as optional, in
 * the same order. equals checks all seven fields through JceUtil.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameGradeNoTitle extends JceStruct implements Cloneable {

    public long score = 0L;
    public String name = "";
    public String icon = "";
    public long uid = 0L;
    /**
     * nextScore is stored independently of score, and no method here compares the two or derives
     * one from the other.
     */
    public long nextScore = 0L;
    /**
     * grade and vgrade are ints written under tags 5 and 6. They default to 0 and are not
     * range-checked.
     */
    public int grade = 0;
    public int vgrade = 0;

    public GameGradeNoTitle() {
    }

    public GameGradeNoTitle(long _score, String _name, String _icon, long _uid, long _nextScore, int _grade, int _vgrade) {
        score = _score;
        name = _name;
        icon = _icon;
        uid = _uid;
        nextScore = _nextScore;
        grade = _grade;
        vgrade = _vgrade;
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

    public long getNextScore() {
        return nextScore;
    }

    public void setNextScore(long _nextScore) {
        nextScore = _nextScore;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int _grade) {
        grade = _grade;
    }

    public int getVgrade() {
        return vgrade;
    }

    public void setVgrade(int _vgrade) {
        vgrade = _vgrade;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) return false;
        GameGradeNoTitle t = (GameGradeNoTitle) o;
        return (JceUtil.equals(score, t.score)
                && JceUtil.equals(name, t.name)
                && JceUtil.equals(icon, t.icon)
                && JceUtil.equals(uid, t.uid)
                && JceUtil.equals(nextScore, t.nextScore)
                && JceUtil.equals(grade, t.grade)
                && JceUtil.equals(vgrade, t.vgrade));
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
            o = (GameGradeNoTitle) super.clone();
        } catch (CloneNotSupportedException e) {
            // not reached: this class implements Cloneable
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(score, 0);
        // A null name or icon skips its tag, so a later readString finds no tag 1 or tag 2.
        if (null != name) {
            _os.write(name, 1);
        }
        if (null != icon) {
            _os.write(icon, 2);
        }
        _os.write(uid, 3);
        _os.write(nextScore, 4);
        _os.write(grade, 5);
        _os.write(vgrade, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Fields are read in ascending tag order, the same order writeTo emits them. The numeric
        // reads fall back to their current values when a tag is missing. So calling readFrom on a
        // reused instance whose stream lacks, say, tag 5 keeps the grade it already held.
        score = _is.read(score, 0, false);
        name = _is.readString(1, false);
        icon = _is.readString(2, false);
        uid = _is.read(uid, 3, false);
        nextScore = _is.read(nextScore, 4, false);
        grade = _is.read(grade, 5, false);
        vgrade = _is.read(vgrade, 6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(score, "score");
        _ds.display(name, "name");
        _ds.display(icon, "icon");
        _ds.display(uid, "uid");
        _ds.display(nextScore, "nextScore");
        _ds.display(grade, "grade");
        _ds.display(vgrade, "vgrade");
    }

    public String className() {
        return "hcg.GameGradeNoTitle";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameGradeNoTitle";
    }
}
