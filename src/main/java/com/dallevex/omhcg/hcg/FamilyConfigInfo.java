/*
 * Carries one family level's settings as a JCE struct: the level number, the member cap, the
 * experience that level needs, a medal level and three display strings. writeTo emits each field
 * under a fixed tag from 0 to 6, and readFrom reads those tags back in the same ascending order,
 * so the tag numbers are the contract with whatever sits on the other end of the stream. display
 * renders the fields as text through JceDisplayer, and equals compares all seven fields through
 * JceUtil. FamilyInfo embeds one of these under its own tag 7 as the current level's
 * configuration.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 家族等级配置
 */
public final class FamilyConfigInfo extends JceStruct implements Cloneable {

    /**
     * 等级
     */
    public int level = 0;
    /**
     * 成员数量上限
     */
    public long memberLimit = 0;
    /**
     * 该等级需要经验
     */
    public long levelUpExp = 0;


    /**
     * 家族头衔等级
     */
    public int medalLevel = 0;


    /**
     * 在家族头衔图标
     */
    public String medalIcon = "";


    /**
     * 在家族中等级图标
     */
    public String levelIcon = "";


    /**
     * 等级背景色值
     */
    public String bgColor = "";

    /**
     * The field initializers give 0 for the numbers and empty strings for the text, so a blank
     * instance still writes all seven tags.
     */
    public FamilyConfigInfo() {
    }

    /**
     * Values are stored as given; passing null for medalIcon, levelIcon or bgColor makes writeTo
     * leave out tag 4, 5 or 6 respectively.
     */
    public FamilyConfigInfo(int level, long memberLimit, long levelUpExp, int medalLevel, String medalIcon, String levelIcon, String bgColor) {
        this.level = level;
        this.memberLimit = memberLimit;
        this.levelUpExp = levelUpExp;
        this.medalLevel = medalLevel;
        this.medalIcon = medalIcon;
        this.levelIcon = levelIcon;
        this.bgColor = bgColor;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getMemberLimit() {
        return memberLimit;
    }

    public void setMemberLimit(long memberLimit) {
        this.memberLimit = memberLimit;
    }

    public long getLevelUpExp() {
        return levelUpExp;
    }

    public void setLevelUpExp(long levelUpExp) {
        this.levelUpExp = levelUpExp;
    }

    public int getMedalLevel() {
        return medalLevel;
    }

    public void setMedalLevel(int medalLevel) {
        this.medalLevel = medalLevel;
    }

    public String getMedalIcon() {
        return medalIcon;
    }

    public void setMedalIcon(String medalIcon) {
        this.medalIcon = medalIcon;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument is never equal. Otherwise the seven fields are compared one by one, and
        // the string fields are cast to Object so that JceUtil's Object overload is chosen for
        // them.
        if (null == o)
            return false;

        FamilyConfigInfo t = (FamilyConfigInfo) o;
        return (JceUtil.equals(this.level, t.level)
                && JceUtil.equals(this.memberLimit, t.memberLimit)
                && JceUtil.equals(this.levelUpExp, t.levelUpExp)
                && JceUtil.equals(this.medalLevel, t.medalLevel)
                && JceUtil.equals((Object) this.medalIcon, (Object) t.medalIcon)
                && JceUtil.equals((Object) this.levelIcon, (Object) t.levelIcon)
                && JceUtil.equals((Object) this.bgColor, (Object) t.bgColor));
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
        // If super.clone throws CloneNotSupportedException, the empty catch leaves o as null, and
        // that null is what the caller gets back.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Tags 0 to 3 are primitives and are written unconditionally, ahead of the string tags, so
        // the tags go out in ascending order.
        os.write(this.level, 0);
        os.write(this.memberLimit, 1);
        os.write(this.levelUpExp, 2);
        os.write(this.medalLevel, 3);
        // Only a null string is skipped. A non-null empty string is still written, so the receiver
        // sees the tag with an empty value.
        if (null != this.medalIcon) {
            os.write(this.medalIcon, 4);
        }
        if (null != this.levelIcon) {
            os.write(this.levelIcon, 5);
        }
        if (null != this.bgColor) {
            os.write(this.bgColor, 6);
        }
    }


    @Override
    public void readFrom(JceInputStream is) {
        // Each primitive read passes the field's current value and false for the required flag, so
        // a stream without that tag is accepted rather than rejected.
        this.level = is.read(level, 0, false);
        this.memberLimit = is.read(memberLimit, 1, false);
        this.levelUpExp = is.read(levelUpExp, 2, false);
        this.medalLevel = is.read(medalLevel, 3, false);
        // readString gets no fallback value, so these three assignments replace the initial empty
        // strings with whatever the stream yields for tags 4 to 6.
        this.medalIcon = is.readString(4, false);
        this.levelIcon = is.readString(5, false);
        this.bgColor = is.readString(6, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // The level parameter is JceDisplayer's indent depth and shadows the level field, which is
        // why the field is written as this.level below.
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.level, "level");
        _os.display(this.memberLimit, "memberLimit");
        _os.display(this.levelUpExp, "levelUpExp");
        _os.display(this.medalLevel, "medalLevel");
        _os.display(this.medalIcon, "medalIcon");
        _os.display(this.levelIcon, "levelIcon");
        _os.display(this.bgColor, "bgColor");
    }

    /**
     * Both names are fixed literals rather than taken from getClass: the short one uses the hcg
     * prefix and fullClassName gives the Java package path.
     */
    public String className() {
        return "hcg.FamilyConfigInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.FamilyConfigInfo";
    }

}
