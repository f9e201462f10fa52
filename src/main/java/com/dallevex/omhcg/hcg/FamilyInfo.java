/*
 * Describes one family as a JCE struct: its id, name, icon, brief, level, member count, total
 * experience, nickname, previous experience and an embedded FamilyConfigInfo. writeTo sends the
 * fields under tags 0 to 9 in declaration order, skipping the string and config tags when they are
 * null. readFrom walks the same tags in the same order, decoding tag 7 with the shared
 * cache_config template. display prints each field, and equals compares all ten, including the
 * nested config.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 家族信息
 */
public final class FamilyInfo extends JceStruct implements Cloneable {

    /**
     * 家族ID
     */
    public long familyId = 0;
    /**
     * 家族名称
     */
    public String familyName = "";
    /**
     * 家族图标
     */
    public String iconUrl = "";
    /**
     * 家族简介
     */
    public String brief = "";
    /**
     * 家族等级
     */
    public int level = 0;
    /**
     * 成员数量
     */
    public long memberCount = 0;
    /**
     * 总经验
     */
    public long totalExp = 0;
    /**
     * 当前家族等级配置
     */
    public FamilyConfigInfo config = null;

    /**
     * Sent under tag 8, after config, and left out of the stream when null.
     */
    public String nickName = "";

    /**
     * Tag 9 is the last one written and read; as a primitive it is always written.
     */
    public long previousExp = 0;

    public FamilyInfo() {
    }

    /**
     * The config reference is stored as passed and not copied, so later changes to that
     * FamilyConfigInfo show through this object too.
     */
    public FamilyInfo(long familyId, String familyName, String iconUrl, String brief, int level, long memberCount, long totalExp, FamilyConfigInfo config, String nickName, long previousExp) {
        this.familyId = familyId;
        this.familyName = familyName;
        this.iconUrl = iconUrl;
        this.brief = brief;
        this.level = level;
        this.memberCount = memberCount;
        this.totalExp = totalExp;
        this.config = config;
        this.nickName = nickName;
        this.previousExp = previousExp;
    }

    public long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(long memberCount) {
        this.memberCount = memberCount;
    }

    public long getTotalExp() {
        return totalExp;
    }

    public void setTotalExp(long totalExp) {
        this.totalExp = totalExp;
    }

    public FamilyConfigInfo getConfig() {
        return config;
    }

    public void setConfig(FamilyConfigInfo config) {
        this.config = config;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getPreviousExp() {
        return previousExp;
    }

    public void setPreviousExp(long previousExp) {
        this.previousExp = previousExp;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument is unequal. The nested config goes through JceUtil as an object without
        // the explicit cast the strings use, because its static type already selects the Object
        // overload.
        if (null == o)
            return false;

        FamilyInfo t = (FamilyInfo) o;
        return (JceUtil.equals(this.familyId, t.familyId)
                && JceUtil.equals((Object) this.familyName, (Object) t.familyName)
                && JceUtil.equals((Object) this.iconUrl, (Object) t.iconUrl)
                && JceUtil.equals((Object) this.brief, (Object) t.brief)
                && JceUtil.equals(this.level, t.level)
                && JceUtil.equals(this.memberCount, t.memberCount)
                && JceUtil.equals(this.totalExp, t.totalExp)
                && JceUtil.equals(this.config, t.config)
                && JceUtil.equals((Object) this.nickName, (Object) t.nickName)
                && JceUtil.equals(this.previousExp, t.previousExp));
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
            // No deep copy of config is added on top of super.clone; a null result from the catch
            // reaches the caller as null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Tags run from 0 to 9 in field order. familyId, level, memberCount, totalExp and
        // previousExp are always written, while the four strings and config are written only when
        // non-null.
        os.write(this.familyId, 0);
        if (null != this.familyName) {
            os.write(this.familyName, 1);
        }
        if (null != this.iconUrl) {
            os.write(this.iconUrl, 2);
        }
        if (null != this.brief) {
            os.write(this.brief, 3);
        }
        os.write(this.level, 4);
        os.write(this.memberCount, 5);
        os.write(this.totalExp, 6);
        // A null config leaves tag 7 out of the stream entirely; a present one is written as a
        // nested struct.
        if (null != this.config) {
            os.write(this.config, 7);
        }
        if (null != this.nickName) {
            os.write(this.nickName, 8);
        }
        os.write(previousExp, 9);
    }

    /**
     * A single static instance shared by every FamilyInfo, created once when the class loads and
     * passed to is.read as the template for tag 7.
     */
    static FamilyConfigInfo cache_config = new FamilyConfigInfo();

    @Override
    public void readFrom(JceInputStream is) {
        // Tags are read in the same ascending order writeTo used. Each numeric read falls back to
        // the value passed in when its tag is missing; for example, a fresh instance reading a
        // stream without tag 9 keeps previousExp at 0.
        this.familyId = is.read(familyId, 0, false);
        this.familyName = is.readString(1, false);
        this.iconUrl = is.readString(2, false);
        this.brief = is.readString(3, false);
        this.level = is.read(level, 4, false);
        this.memberCount = is.read(memberCount, 5, false);
        this.totalExp = is.read(totalExp, 6, false);
        // The implicit cast relies on tag 7 being read against cache_config, so the returned object
        // is typed as FamilyConfigInfo.
        this.config = is.read(cache_config, 7, false);
        this.nickName = is.readString(8, false);
        this.previousExp = is.read(previousExp, 9, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // The level parameter is the display depth, not the family level. The fields are printed
        // in tag order, so the text follows the wire layout.
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.familyId, "familyId");
        _os.display(this.familyName, "familyName");
        _os.display(this.iconUrl, "iconUrl");
        _os.display(this.brief, "brief");
        _os.display(this.level, "level");
        _os.display(this.memberCount, "memberCount");
        _os.display(this.totalExp, "totalExp");
        _os.display(this.config, "config");
        _os.display(this.nickName, "nickName");
        _os.display(previousExp, "previousExp");
    }

    /**
     * Both names are hard-coded strings, so renaming or moving the class will not update them.
     */
    public String className() {
        return "hcg.FamilyInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.FamilyInfo";
    }
}
