/*
 * Carries a request to record a user's grade, holding a numeric user id, a grade type code and a
 * score. All three fields are primitives, so writeTo always emits tags 0, 1 and 2. readFrom reads
 * those tags back and keeps a field's prior value when its tag is absent. Unlike the sibling
 * requests, the user is named by a plain long rather than a UserId struct.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpdateUserGradeReq extends JceStruct implements Cloneable {

    static int cache_gradeType = 0;

    public long uid = 0L;
    public int gradeType = 0;
    public long score = 0L;

    public UpdateUserGradeReq() {
    }

    public UpdateUserGradeReq(long uid, int gradeType, long score) {
        this.uid = uid;
        this.gradeType = gradeType;
        this.score = score;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getGradeType() {
        return gradeType;
    }

    public void setGradeType(int gradeType) {
        this.gradeType = gradeType;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UpdateUserGradeReq other = (UpdateUserGradeReq) o;
        return JceUtil.equals(this.uid, other.uid) && JceUtil.equals(this.gradeType, other.gradeType) && JceUtil.equals(this.score, other.score);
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
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Tag numbers follow the declaration order: uid is 0, gradeType is 1 and score is 2. readFrom
     * must use the same numbers, or values land in the wrong fields.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        _os.write(this.gradeType, 1);
        _os.write(this.score, 2);
    }

    /**
     * Each read passes the field itself as the fallback. A stream carrying only tag 0 updates uid
     * and leaves gradeType and score unchanged.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.uid = _is.read(this.uid, 0, false);
        this.gradeType = _is.read(this.gradeType, 1, false);
        this.score = _is.read(this.score, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.gradeType, "gradeType");
        _ds.display(this.score, "score");
    }

    public String className() {
        return "hcg.UpdateUserGradeReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UpdateUserGradeReq";
    }

}
