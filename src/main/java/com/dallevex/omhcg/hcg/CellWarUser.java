/*
 * Returns a player's cell-war account figures: a long gold balance and six int counters and times.
 * Every field is primitive, so writeTo writes all seven under tags 0 to 6 with no null checks.
 * readFrom reads them back in the same order and needs no template objects. equals and display
 * cover the same seven fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 细胞战返回数据
 */
public final class CellWarUser extends JceStruct implements Cloneable {

    /**
     * Declared long, unlike the six int fields, so a balance beyond the int range still fits.
     */
    public long goldBalance = 0L;
    public int power = 0;
    public int diamond = 0;
    public int level = 0;
    public int goldGetNum = 0;
    public int powerRecoverTime = 0;
    public int goldNextTime = 0;

    public CellWarUser() {
    }

    public CellWarUser(long goldBalance, int power, int diamond, int level, int goldGetNum, int powerRecoverTime, int goldNextTime) {
        this.goldBalance = goldBalance;
        this.power = power;
        this.diamond = diamond;
        this.level = level;
        this.goldGetNum = goldGetNum;
        this.powerRecoverTime = powerRecoverTime;
        this.goldNextTime = goldNextTime;
    }

    public long getGoldBalance() {
        return goldBalance;
    }

    public void setGoldBalance(long goldBalance) {
        this.goldBalance = goldBalance;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getGoldGetNum() {
        return goldGetNum;
    }

    public void setGoldGetNum(int goldGetNum) {
        this.goldGetNum = goldGetNum;
    }

    public int getPowerRecoverTime() {
        return powerRecoverTime;
    }

    public void setPowerRecoverTime(int powerRecoverTime) {
        this.powerRecoverTime = powerRecoverTime;
    }

    public int getGoldNextTime() {
        return goldNextTime;
    }

    public void setGoldNextTime(int goldNextTime) {
        this.goldNextTime = goldNextTime;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument is unequal; otherwise all seven values must be equal for the objects to
        // match.
        if (null == obj) {
            return false;
        }
        CellWarUser other = (CellWarUser) obj;
        return (JceUtil.equals(this.goldBalance, other.goldBalance)) && (JceUtil.equals(this.power, other.power)) && (JceUtil.equals(this.diamond, other.diamond)) && (JceUtil.equals(this.level, other.level)) && (JceUtil.equals(this.goldGetNum, other.goldGetNum)) && (JceUtil.equals(this.powerRecoverTime, other.powerRecoverTime)) && (JceUtil.equals(this.goldNextTime, other.goldNextTime));
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share one hash code and
        // equal objects still hash alike.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Since every field is primitive, the shallow copy from Object.clone leaves nothing
            // shared with the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers tie writeTo to readFrom; renumbering one side without the other would put
        // values into the wrong fields.
        _os.write(this.goldBalance, 0);
        _os.write(this.power, 1);
        _os.write(this.diamond, 2);
        _os.write(this.level, 3);
        _os.write(this.goldGetNum, 4);
        _os.write(this.powerRecoverTime, 5);
        _os.write(this.goldNextTime, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current value as the default, so a field whose tag is missing keeps
        // its value. For example, an object built with power 5 still has 5 if tag 1 is absent.
        this.goldBalance = _is.read(this.goldBalance, 0, false);
        this.power = _is.read(this.power, 1, false);
        this.diamond = _is.read(this.diamond, 2, false);
        this.level = _is.read(this.level, 3, false);
        this.goldGetNum = _is.read(this.goldGetNum, 4, false);
        this.powerRecoverTime = _is.read(this.powerRecoverTime, 5, false);
        this.goldNextTime = _is.read(this.goldNextTime, 6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints each field under its own name at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.goldBalance, "goldBalance");
        _ds.display(this.power, "power");
        _ds.display(this.diamond, "diamond");
        _ds.display(this.level, "level");
        _ds.display(this.goldGetNum, "goldGetNum");
        _ds.display(this.powerRecoverTime, "powerRecoverTime");
        _ds.display(this.goldNextTime, "goldNextTime");
    }

    public String className() {
        return "hcg.CellWarUser";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CellWarUser";
    }
}
