/*
 * Carries one user's live-streaming grade (user id, level, experience and level icon) as a JCE
 * struct that can be written to and read from the tagged binary stream. writeTo emits the fields
 * under tags 0 to 3, and readFrom reads the same tags back, so the tag numbers in the two methods
 * must stay paired. display prints the same fields in the same order for debugging output.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 直播经验值信息
 */
public final class UserLiveGradeData extends JceStruct implements Cloneable {
    /**
     * 用户ID
     */
    public long uid = 0L;

    /**
     * 等级
     */
    public int liveLevel = 0;

    /**
     * 经验值
     */
    public long exp = 0L;

    /**
     * 等级icon
     */
    public String icon = "";

    public UserLiveGradeData() {
    }

    /**
     * Stores the given values directly. A null icon is kept as null, and writeTo then leaves tag 3
     * off the stream.
     */
    public UserLiveGradeData(long uid, int liveLevel, long exp, String icon) {
        this.uid = uid;
        this.liveLevel = liveLevel;
        this.exp = exp;
        this.icon = icon;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getLiveLevel() {
        return liveLevel;
    }

    public void setLiveLevel(int liveLevel) {
        this.liveLevel = liveLevel;
    }

    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Compares the four fields one by one through JceUtil.equals. The icon strings are cast to
     * Object so that the object overload is chosen over the primitive ones.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        UserLiveGradeData other = (UserLiveGradeData) o;
        return (JceUtil.equals(this.uid, other.uid) && JceUtil.equals(this.liveLevel, other.liveLevel)
                && JceUtil.equals(this.exp, other.exp) && JceUtil.equals((Object) this.icon, (Object) other.icon));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * The three numbers are written on every call, but icon goes under tag 3 only when it is
     * non-null. For example, uid 5, level 2, exp 100 and a null icon produce tags 0, 1 and 2 only.
     */
    @Override
    public void writeTo(JceOutputStream jceos) {
        jceos.write(this.uid, 0);
        jceos.write(this.liveLevel, 1);
        jceos.write(this.exp, 2);
        if (this.icon != null) {
            jceos.write(this.icon, 3);
        }
    }

    /**
     * Every tag is read as optional (the false flag). For the numeric fields the current value is
     * passed in as the default, so readFrom must use the same tag numbers as writeTo.
     */
    @Override
    public void readFrom(JceInputStream jceis) {
        this.uid = jceis.read(this.uid, 0, false);
        this.liveLevel = jceis.read(this.liveLevel, 1, false);
        this.exp = jceis.read(this.exp, 2, false);
        this.icon = jceis.readString(3, false);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.uid, "uid");
        jd.display(this.liveLevel, "liveLevel");
        jd.display(this.exp, "exp");
        jd.display(this.icon, "icon");
    }

    /**
     * Returns the name without the com.dallevex.omhcg prefix; fullClassName below returns the
     * package-qualified form.
     */
    public String className() {
        return "hcg.UserLiveGradeData";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserLiveGradeData";
    }
}
