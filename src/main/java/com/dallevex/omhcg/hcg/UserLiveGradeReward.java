/*
 * Holds the reward attached to one live-streaming level (the level number, an icon and a corner
 * badge) as a JCE struct. writeTo puts the level at tag 0 and the two strings at tags 1 and 2, and
 * readFrom reads those same tags, so both methods must change together. Here the level is a long
 * rather than the int used in UserLiveGradeData.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 直播等级奖励信息
 */
public final class UserLiveGradeReward extends JceStruct implements Cloneable {

    /**
     * 等级
     */
    public long liveLevel = 0L;

    /**
     * 图标icon
     */
    public String icon = "";

    /**
     * 等级角标
     */
    public String corner = "";

    public UserLiveGradeReward() {
    }

    /**
     * Assigns the arguments as given. Null strings are allowed and are simply skipped when
     * writing.
     */
    public UserLiveGradeReward(long liveLevel, String icon, String corner) {
        this.liveLevel = liveLevel;
        this.icon = icon;
        this.corner = corner;
    }

    public long getLiveLevel() {
        return liveLevel;
    }

    public void setLiveLevel(long liveLevel) {
        this.liveLevel = liveLevel;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCorner() {
        return corner;
    }

    public void setCorner(String corner) {
        this.corner = corner;
    }

    /**
     * Compares the level and both strings through JceUtil.equals, casting the strings to Object to
     * select the object overload.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        UserLiveGradeReward other = (UserLiveGradeReward) o;
        return (JceUtil.equals(this.liveLevel, other.liveLevel) && JceUtil.equals((Object) this.icon, (Object) other.icon)
                && JceUtil.equals((Object) this.corner, (Object) other.corner));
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
     * The level is always written, and each string only when non-null. A reward whose icon and
     * corner are both null serializes as tag 0 alone.
     */
    @Override
    public void writeTo(JceOutputStream jceos) {
        jceos.write(this.liveLevel, 0);
        if (this.icon != null) {
            jceos.write(this.icon, 1);
        }
        if (this.corner != null) {
            jceos.write(this.corner, 2);
        }
    }

    /**
     * Reads tags 0 to 2 as optional, with the current level passed as the numeric default. The
     * order and numbers mirror writeTo.
     */
    @Override
    public void readFrom(JceInputStream jceis) {
        this.liveLevel = jceis.read(this.liveLevel, 0, false);
        this.icon = jceis.readString(1, false);
        this.corner = jceis.readString(2, false);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.liveLevel, "liveLevel");
        jd.display(this.icon, "icon");
        jd.display(this.corner, "corner");
    }

    /**
     * Short, package-relative name; fullClassName gives the complete one.
     */
    public String className() {
        return "hcg.UserLiveGradeReward";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserLiveGradeReward";
    }
}
