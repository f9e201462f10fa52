/*
 * Describes a user's grade for the JCE wire format: a grade type code, a long score and four
 * strings for an image, two names and a detail address. writeTo and readFrom use tags 0 to 5 in
 * field order. The two numbers are always written and each string only when it is non-null.
 * readFrom passes no sample objects to the stream, since every field is a primitive or a String.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserGradeData extends JceStruct implements Cloneable {
    static int cache_gradeType;
    public int gradeType = 0;
    public long score = 0L;
    /**
     * The string fields start as "" rather than null, so a fresh instance writes all six tags;
     * only setting one to null drops its tag.
     */
    public String gradeImg = "";
    public String gradeEame = "";
    public String gradeCame = "";
    public String gradeDetailUrl = "";

    public UserGradeData() {
    }

    /**
     * Takes values in tag order 0 to 5, and strings are stored as given, null included.
     */
    public UserGradeData(int gradeType, long score, String gradeImg, String gradeEame, String gradeCame, String gradeDetailUrl) {
        this.gradeType = gradeType;
        this.score = score;
        this.gradeImg = gradeImg;
        this.gradeEame = gradeEame;
        this.gradeCame = gradeCame;
        this.gradeDetailUrl = gradeDetailUrl;
    }

    /**
     * 用户段位类型
     */
    public int getGradeType() {
        return gradeType;
    }

    /**
     * 用户段位类型
     */
    public void setGradeType(int gradeType) {
        this.gradeType = gradeType;
    }

    /**
     * 用户积分
     */
    public long getScore() {
        return score;
    }

    /**
     * 用户积分
     */
    public void setScore(long score) {
        this.score = score;
    }

    /**
     * 等级图片
     */
    public String getGradeImg() {
        return gradeImg;
    }

    /**
     * 等级图片
     */
    public void setGradeImg(String gradeImg) {
        this.gradeImg = gradeImg;
    }

    /**
     * 段位名称
     */
    public String getGradeEame() {
        return gradeEame;
    }

    /**
     * 段位名称
     */
    public void setGradeEame(String gradeEame) {
        this.gradeEame = gradeEame;
    }

    /**
     * 中文段位名称
     */
    public String getGradeCame() {
        return gradeCame;
    }

    /**
     * 中文段位名称
     */
    public void setGradeCame(String gradeCame) {
        this.gradeCame = gradeCame;
    }

    /**
     * 段位详情地址
     */
    public String getGradeDetailUrl() {
        return gradeDetailUrl;
    }

    /**
     * 段位详情地址
     */
    public void setGradeDetailUrl(String gradeDetailUrl) {
        this.gradeDetailUrl = gradeDetailUrl;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        UserGradeData t = (UserGradeData) o;
        // The strings go through the Object overload of JceUtil.equals and score is compared as a
        // long; all six fields must match.
        return (JceUtil.equals(gradeType, t.gradeType) && JceUtil.equals(score, t.score) && JceUtil.equals((Object) gradeImg, (Object) t.gradeImg) && JceUtil.equals((Object) gradeEame, (Object) t.gradeEame) && JceUtil.equals((Object) gradeCame, (Object) t.gradeCame) && JceUtil.equals((Object) gradeDetailUrl, (Object) t.gradeDetailUrl));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(gradeType, 0);
        _os.write(score, 1);
        // Each null string is left out, so a reader finds that tag absent.
        if (null != gradeImg) {
            _os.write(gradeImg, 2);
        }
        if (null != gradeEame) {
            _os.write(gradeEame, 3);
        }
        if (null != gradeCame) {
            _os.write(gradeCame, 4);
        }
        if (null != gradeDetailUrl) {
            _os.write(gradeDetailUrl, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        // gradeType and score fall back to their current values when their tags are missing; the
        // string reads take no fallback argument.
        gradeType = _is.read(gradeType, 0, false);
        score = _is.read(score, 1, false);
        gradeImg = _is.readString(2, false);
        gradeEame = _is.readString(3, false);
        gradeCame = _is.readString(4, false);
        gradeDetailUrl = _is.readString(5, false);
    }

    /**
     * Prints every field by name at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(gradeType, "gradeType");
        _ds.display(score, "score");
        _ds.display(gradeImg, "gradeImg");
        _ds.display(gradeEame, "gradeEame");
        _ds.display(gradeCame, "gradeCame");
        _ds.display(gradeDetailUrl, "gradeDetailUrl");
    }

    public String className() {
        return "hcg.UserGradeData";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserGradeData";
    }
}
