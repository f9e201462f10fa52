/*
 * Carries four int values about a user's energy as a JCE struct, which writeTo and readFrom map to
 * tags 0 through 3 in field order. With no reference fields, every tag is written each time and
 * clone yields a fully separate copy.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserEnergy extends JceStruct implements Cloneable {

    public int energy = 0;

    public int maxEnergy = 0;

    public int remainTime = 0;

    public int recoverPeriodTime = 0;

    public UserEnergy() {
    }

    /**
     * Stores the four values as given with no range checks, so nothing here ties energy to
     * maxEnergy.
     */
    public UserEnergy(int energy, int maxEnergy, int remainTime, int recoverPeriodTime) {
        this.energy = energy;
        this.maxEnergy = maxEnergy;
        this.remainTime = remainTime;
        this.recoverPeriodTime = recoverPeriodTime;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getMaxEnergy() {
        return maxEnergy;
    }

    public void setMaxEnergy(int maxEnergy) {
        this.maxEnergy = maxEnergy;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public int getRecoverPeriodTime() {
        return recoverPeriodTime;
    }

    public void setRecoverPeriodTime(int recoverPeriodTime) {
        this.recoverPeriodTime = recoverPeriodTime;
    }

    /**
     * Compares the four ints through JceUtil.equals; a null argument yields false before the cast.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserEnergy t = (UserEnergy) o;
        return (JceUtil.equals(energy, t.energy) && JceUtil.equals(maxEnergy, t.maxEnergy)
                && JceUtil.equals(remainTime, t.remainTime) && JceUtil
                .equals(recoverPeriodTime, t.recoverPeriodTime));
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
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * All four ints are written unconditionally, zero included, so a reader of these bytes finds
     * tags 0 to 3.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(energy, 0);
        _os.write(maxEnergy, 1);
        _os.write(remainTime, 2);
        _os.write(recoverPeriodTime, 3);
    }

    /**
     * Each read is optional and defaults to the field's current value, e.g. a stream holding only
     * tag 0 changes energy and leaves the other three as they were.
     */
    public void readFrom(JceInputStream _is) {
        this.energy = _is.read(this.energy, 0, false);
        this.maxEnergy = _is.read(this.maxEnergy, 1, false);
        this.remainTime = _is.read(this.remainTime, 2, false);
        this.recoverPeriodTime = _is.read(this.recoverPeriodTime, 3, false);
    }

    /**
     * Appends the four fields by name through JceDisplayer at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(energy, "energy");
        _ds.display(maxEnergy, "maxEnergy");
        _ds.display(remainTime, "remainTime");
        _ds.display(recoverPeriodTime, "recoverPeriodTime");
    }

    public String className() {
        return "hcg.UserEnergy";
    }

    /**
     * Returns the package-qualified name as a fixed string, while className drops the
     * com.dallevex.omhcg prefix.
     */
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserEnergy";
    }
}
