/*
 * Holds a response made of a UserLiveGradeData struct and three numeric values, and converts it to
 * and from the JCE tagged binary form. writeTo writes userLiveGrade under tag 0 only when it is
 * not null, then always writes nextlevelExp, ceiling and isMax under tags 1 to 3. readFrom reads
 * all four tags as optional, with the static cache_userLiveGrade from the static block as the type
 * template for tag 0. The numeric fields use their current values as fallbacks when absent.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserLiveGradeRsp extends JceStruct
        implements Cloneable {
    /**
     * The only field that may be null; a null value is left out of the stream and may also come
     * back as null from readFrom.
     */
    public UserLiveGradeData userLiveGrade = null;
    public long nextlevelExp = 0L;
    public long ceiling = 0L;
    /**
     * An int flag rather than a boolean; it is written under tag 3 with its numeric value, 0 by
     * default.
     */
    public int isMax = 0;

    public GetUserLiveGradeRsp() {
    }

    public GetUserLiveGradeRsp(UserLiveGradeData userLiveGrade, long nextlevelExp, long ceiling, int isMax) {
        this.userLiveGrade = userLiveGrade;
        this.nextlevelExp = nextlevelExp;
        this.ceiling = ceiling;
        this.isMax = isMax;
    }

    public UserLiveGradeData getUserLiveGrade() {
        return this.userLiveGrade;
    }

    public void setUserLiveGrade(UserLiveGradeData userLiveGrade) {
        this.userLiveGrade = userLiveGrade;
    }

    public long getNextlevelExp() {
        return this.nextlevelExp;
    }

    public void setNextlevelExp(long nextlevelExp) {
        this.nextlevelExp = nextlevelExp;
    }

    public long getCeiling() {
        return this.ceiling;
    }

    public void setCeiling(long ceiling) {
        this.ceiling = ceiling;
    }

    public int getIsMax() {
        return this.isMax;
    }

    public void setIsMax(int isMax) {
        this.isMax = isMax;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Callers must pass a GetUserLiveGradeRsp; any other non-null type makes this cast throw
        // ClassCastException.
        GetUserLiveGradeRsp other = (GetUserLiveGradeRsp) o;
        return (JceUtil.equals(this.userLiveGrade, other.userLiveGrade)) && (JceUtil.equals(this.nextlevelExp, other.nextlevelExp))
                && (JceUtil.equals(this.ceiling, other.ceiling))
                && (JceUtil.equals(this.isMax, other.isMax));
    }

    @Override
    public int hashCode() {
        // Each call prints a stack trace and returns 0, so all instances hash alike.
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
            // The copy is shallow: the clone shares the same UserLiveGradeData object, and a
            // refused clone returns null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.userLiveGrade != null) {
            _os.write(this.userLiveGrade, 0);
        }
        // Primitive fields are always written, so a zero value still appears in the stream under
        // its tag.
        _os.write(this.nextlevelExp, 1);
        _os.write(this.ceiling, 2);
        _os.write(this.isMax, 3);
    }

    /**
     * Shared by all instances; it only tells the decoder which struct type to build for tag 0.
     */
    static UserLiveGradeData cache_userLiveGrade;

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is optional. For example, on a new object, input with only tag 0 leaves
        // nextlevelExp, ceiling and isMax at 0.
        this.userLiveGrade = _is.read(cache_userLiveGrade, 0, false);
        this.nextlevelExp = _is.read(this.nextlevelExp, 1, false);
        this.ceiling = _is.read(this.ceiling, 2, false);
        this.isMax = _is.read(this.isMax, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userLiveGrade, "userLiveGrade");
        _ds.display(this.nextlevelExp, "nextlevelExp");
        _ds.display(this.ceiling, "ceiling");
        _ds.display(this.isMax, "isMax");
    }

    public String className() {
        return "hcg.GetUserLiveGradeRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUserLiveGradeRsp";
    }

    static {
        cache_userLiveGrade = new UserLiveGradeData();
    }
}
