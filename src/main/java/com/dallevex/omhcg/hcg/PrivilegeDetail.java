/*
 * Holds one privilege entry as a Jce struct: a type code, two URL strings, a start and an end
 * grade, and a score. writeTo emits the fields under tags 0 to 5 in declaration order and readFrom
 * reads the same tags back, so both methods must keep their tag numbers in step with each other
 * and with any peer that encodes this struct. equals compares all six fields, and display prints
 * them in the same order with their names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PrivilegeDetail extends JceStruct implements Cloneable {

    public PrivilegeDetail() {

    }

    /**
     * Copies all six values as given; nothing checks that gradeStart is at most gradeEnd.
     */
    public PrivilegeDetail(int type, String url, String actUrl, long gradeStart, long gradeEnd, long score) {
        this.type = type;
        this.url = url;
        this.actUrl = actUrl;
        this.gradeStart = gradeStart;
        this.gradeEnd = gradeEnd;
        this.score = score;
    }

    /**
     * 类型
     */
    public int type = 0;

    /**
     * URL
     */
    public String url = "";

    /**
     * 活动URL
     */
    public String actUrl = "";

    /**
     * 开始等级
     */
    public long gradeStart = 0;

    /**
     * 结束等级
     */
    public long gradeEnd = 0;

    /**
     * 积分
     */
    public long score = 0;

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getActUrl() {
        return this.actUrl;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    public long getGradeStart() {
        return this.gradeStart;
    }

    public void setGradeStart(long gradeStart) {
        this.gradeStart = gradeStart;
    }

    public long getGradeEnd() {
        return this.gradeEnd;
    }

    public void setGradeEnd(long gradeEnd) {
        this.gradeEnd = gradeEnd;
    }

    public long getScore() {
        return this.score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument gives false; otherwise each of the six fields is compared with
        // JceUtil.equals, and all of them must match.
        if (null == o) {
            return false;
        }

        PrivilegeDetail t = (PrivilegeDetail) o;
        return (JceUtil.equals(this.type, t.type)
                && JceUtil.equals(this.url, t.url)
                && JceUtil.equals(this.actUrl, t.actUrl)
                && JceUtil.equals(this.gradeStart, t.gradeStart)
                && JceUtil.equals(this.gradeEnd, t.gradeEnd)
                && JceUtil.equals(this.score, t.score));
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

    @Override
    public void writeTo(JceOutputStream _os) {
        // The numeric fields are written every time, so zero values also go on the wire; only the
        // two strings are checked for null. For example, with url null and the rest set, the
        // stream holds tags 0, 2, 3, 4 and 5 and no tag 1.
        _os.write(this.type, 0);
        if (null != this.url) {
            _os.write(this.url, 1);
        }
        if (null != this.actUrl) {
            _os.write(this.actUrl, 2);
        }
        _os.write(this.gradeStart, 3);
        _os.write(this.gradeEnd, 4);
        _os.write(this.score, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the field's current value as the default, with required set to
        // false, so a tag missing from the stream leaves that field at its prior value, which is 0
        // on a fresh instance.
        this.type = _is.read(this.type, 0, false);

        // Strings are read by tag alone, with no current value passed in, unlike the numeric
        // fields around them.
        this.url = _is.readString(1, false);

        this.actUrl = _is.readString(2, false);

        this.gradeStart = _is.read(this.gradeStart, 3, false);

        this.gradeEnd = _is.read(this.gradeEnd, 4, false);

        this.score = _is.read(this.score, 5, false);
    }

    /**
     * Short name prefixed with the hcg module, while fullClassName gives the Java package path.
     */
    public String className() {
        return "hcg.PrivilegeDetail";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PrivilegeDetail";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        // Output order here follows the tag order used in writeTo and readFrom.
        _ds.display(this.type, "type");

        _ds.display(this.url, "url");

        _ds.display(this.actUrl, "actUrl");

        _ds.display(this.gradeStart, "gradeStart");

        _ds.display(this.gradeEnd, "gradeEnd");

        _ds.display(this.score, "score");
    }
}
