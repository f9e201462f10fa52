/*
 * Holds two experience counters and three strings (grade, title and icon) and converts them to and
 * from a JCE struct. writeTo sends the longs under tags 1 and 2 every time, and each string under
 * tags 0, 3 and 4 only when it is non-null. readFrom reads back the same five tags, each as
 * optional. No static templates are needed because every field is a String or a long. equals
 * compares all five fields, and display lists them as text.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameGrade extends JceStruct implements Cloneable {

    /**
     * The string fields start as empty strings, so a new instance writes all three string tags
     * unless a setter or the constructor stores null.
     */
    public String currGrade = "";
    /**
     * Both counters are stored as given. Nothing here ties currGradeHasExp to nextGradeNeedExp or
     * keeps either one non-negative.
     */
    public long nextGradeNeedExp = 0L;
    public long currGradeHasExp = 0L;
    public String currGradeTitle = "";
    public String icon = "";

    public GameGrade() {
    }

    public GameGrade(String _currGrade, long _nextGradeNeedExp, long _currGradeHasExp, String _currGradeTitle, String _icon) {
        currGrade = _currGrade;
        nextGradeNeedExp = _nextGradeNeedExp;
        currGradeHasExp = _currGradeHasExp;
        currGradeTitle = _currGradeTitle;
        icon = _icon;
    }

    public String getCurrGrade() {
        return currGrade;
    }

    public void setCurrGrade(String _currGrade) {
        currGrade = _currGrade;
    }

    public long getNextGradeNeedExp() {
        return nextGradeNeedExp;
    }

    public void setNextGradeNeedExp(long _nextGradeNeedExp) {
        nextGradeNeedExp = _nextGradeNeedExp;
    }

    public long getCurrGradeHasExp() {
        return currGradeHasExp;
    }

    public void setCurrGradeHasExp(long _currGradeHasExp) {
        currGradeHasExp = _currGradeHasExp;
    }

    public String getCurrGradeTitle() {
        return currGradeTitle;
    }

    public void setCurrGradeTitle(String _currGradeTitle) {
        currGradeTitle = _currGradeTitle;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String _icon) {
        icon = _icon;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) return false;
        GameGrade t = (GameGrade) o;
        return (JceUtil.equals(currGrade, t.currGrade)
                && JceUtil.equals(nextGradeNeedExp, t.nextGradeNeedExp)
                && JceUtil.equals(currGradeHasExp, t.currGradeHasExp)
                && JceUtil.equals(currGradeTitle, t.currGradeTitle)
                && JceUtil.equals(icon, t.icon));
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
            o = (GameGrade) super.clone();
        } catch (CloneNotSupportedException e) {
            // not reached: this class implements Cloneable
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // These null checks keep null strings out of the stream, and a later readFrom then finds
        // those tags absent.
        if (null != currGrade) {
            _os.write(currGrade, 0);
        }
        _os.write(nextGradeNeedExp, 1);
        _os.write(currGradeHasExp, 2);
        if (null != currGradeTitle) {
            _os.write(currGradeTitle, 3);
        }
        if (null != icon) {
            _os.write(icon, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Strings are read with readString, which takes no fallback value. The long reads below do
        // take one, and they pass the current field value.
        currGrade = _is.readString(0, false);
        nextGradeNeedExp = _is.read(nextGradeNeedExp, 1, false);
        currGradeHasExp = _is.read(currGradeHasExp, 2, false);
        currGradeTitle = _is.readString(3, false);
        icon = _is.readString(4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(currGrade, "currGrade");
        _ds.display(nextGradeNeedExp, "nextGradeNeedExp");
        _ds.display(currGradeHasExp, "currGradeHasExp");
        _ds.display(currGradeTitle, "currGradeTitle");
        _ds.display(icon, "icon");
    }

    public String className() {
        return "hcg.GameGrade";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameGrade";
    }
}
