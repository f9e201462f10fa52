/*
 * Describes a user's noble membership (level, validity start and end, and buy type) as a flat JCE
 * struct of four numbers on tags 0 to 3. Every field is primitive, so writeTo always writes all
 * four tags, and readFrom reads them back in the same order. Each read falls back to the field's
 * current value when its tag is missing. display prints the fields under their names for
 * debugging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户贵族信息
 */
public final class UserNobleInfo extends JceStruct implements Cloneable {
    /**
     * 贵族等级
     */
    public int nobleLevel = 0;

    /**
     * 开始时间
     */
    public long validateFrom = 0L;

    /**
     * 结束时间
     */
    public long validateTo = 0L;

    /**
     * 购买类型
     */
    public int buyType = 0;

    public UserNobleInfo() {
    }

    /**
     * Stores the values as given. No ordering between validateFrom and validateTo is enforced
     * here.
     */
    public UserNobleInfo(int nobleLevel, long validateFrom, long validateTo, int buyType) {
        this.nobleLevel = nobleLevel;
        this.validateFrom = validateFrom;
        this.validateTo = validateTo;
        this.buyType = buyType;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public long getValidateFrom() {
        return validateFrom;
    }

    public void setValidateFrom(long validateFrom) {
        this.validateFrom = validateFrom;
    }

    public long getValidateTo() {
        return validateTo;
    }

    public void setValidateTo(long validateTo) {
        this.validateTo = validateTo;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    /**
     * Two instances are equal only when the level, both validity bounds and the buy type all
     * match, each compared through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        UserNobleInfo other = (UserNobleInfo) o;
        return (JceUtil.equals(this.nobleLevel, other.nobleLevel) && JceUtil.equals(this.validateFrom, other.validateFrom)
                && JceUtil.equals(this.validateTo, other.validateTo) && JceUtil.equals(this.buyType, other.buyType));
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
     * The tag numbers here must match readFrom. Because validateFrom and validateTo are both
     * longs, swapping their tags would silently exchange the bounds rather than fail.
     */
    @Override
    public void writeTo(JceOutputStream jceos) {
        jceos.write(this.nobleLevel, 0);
        jceos.write(this.validateFrom, 1);
        jceos.write(this.validateTo, 2);
        jceos.write(this.buyType, 3);
    }

    /**
     * Each field passes its current value as the read default with the optional flag set. An
     * instance decoded from an empty stream therefore keeps its constructor values.
     */
    @Override
    public void readFrom(JceInputStream jceis) {
        this.nobleLevel = jceis.read(this.nobleLevel, 0, false);
        this.validateFrom = jceis.read(this.validateFrom, 1, false);
        this.validateTo = jceis.read(this.validateTo, 2, false);
        this.buyType = jceis.read(this.buyType, 3, false);
    }

    /**
     * Prints the four numbers under their field names, in tag order.
     */
    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.nobleLevel, "nobleLevel");
        jd.display(this.validateFrom, "validateFrom");
        jd.display(this.validateTo, "validateTo");
        jd.display(this.buyType, "buyType");
    }

    /**
     * Package-relative name; fullClassName returns the package-qualified one.
     */
    public String className() {
        return "hcg.UserNobleInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserNobleInfo";
    }
}
