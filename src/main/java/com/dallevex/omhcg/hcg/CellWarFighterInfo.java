/*
 * Holds eight numeric fields, six ints and two longs, written under tags 0 to 7 in declaration
 * order. writeTo emits every field on each call, since none can be null, and readFrom reads each
 * tag back with the field's current value as fallback. equals requires all eight fields to match,
 * and display prints them in tag order; the struct has no static state and no list or struct
 * fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CellWarFighterInfo extends JceStruct implements Cloneable {

    /**
     * Tags are hard-coded in writeTo and readFrom, not derived from field order, so a new field
     * needs a new tag such as 8 added to both.
     */
    public int id = 0;

    public int shootLevel = 0;

    public int fireLevel = 0;

    /**
     * upgradeShootGold and upgradeFireGold are the only long fields; changing either to int would
     * change the overload used in writeTo and readFrom.
     */
    public long upgradeShootGold = 0L;

    public long upgradeFireGold = 0L;

    public int upgradeShootLevel = 0;

    public int upgradeFireLevel = 0;

    public int unLockLevel = 0;


    public CellWarFighterInfo() {
    }

    public CellWarFighterInfo(int id, int shootLevel, int fireLevel, long upgradeShootGold, long upgradeFireGold, int upgradeShootLevel, int upgradeFireLevel, int unLockLevel) {
        // Takes the eight values in tag order, 0 through 7, which matches the order writeTo uses.
        this.id = id;
        this.shootLevel = shootLevel;
        this.fireLevel = fireLevel;
        this.upgradeShootGold = upgradeShootGold;
        this.upgradeFireGold = upgradeFireGold;
        this.upgradeShootLevel = upgradeShootLevel;
        this.upgradeFireLevel = upgradeFireLevel;
        this.unLockLevel = unLockLevel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShootLevel() {
        return shootLevel;
    }

    public void setShootLevel(int shootLevel) {
        this.shootLevel = shootLevel;
    }

    public int getFireLevel() {
        return fireLevel;
    }

    public void setFireLevel(int fireLevel) {
        this.fireLevel = fireLevel;
    }

    public long getUpgradeShootGold() {
        return upgradeShootGold;
    }

    public void setUpgradeShootGold(long upgradeShootGold) {
        this.upgradeShootGold = upgradeShootGold;
    }

    public long getUpgradeFireGold() {
        return upgradeFireGold;
    }

    public void setUpgradeFireGold(long upgradeFireGold) {
        this.upgradeFireGold = upgradeFireGold;
    }

    public int getUpgradeShootLevel() {
        return upgradeShootLevel;
    }

    public void setUpgradeShootLevel(int upgradeShootLevel) {
        this.upgradeShootLevel = upgradeShootLevel;
    }

    public int getUpgradeFireLevel() {
        return upgradeFireLevel;
    }

    public void setUpgradeFireLevel(int upgradeFireLevel) {
        this.upgradeFireLevel = upgradeFireLevel;
    }

    public int getUnLockLevel() {
        return unLockLevel;
    }

    public void setUnLockLevel(int unLockLevel) {
        this.unLockLevel = unLockLevel;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CellWarFighterInfo t = (CellWarFighterInfo) o;
        // Compared in tag order with short-circuiting, so the first differing field, for example a
        // shootLevel of 2 against 3, ends the check without reading the rest.
        return (JceUtil.equals(id, t.id))
                && (JceUtil.equals(shootLevel, t.shootLevel))
                && (JceUtil.equals(fireLevel, t.fireLevel))
                && (JceUtil.equals(upgradeShootGold, t.upgradeShootGold))
                && (JceUtil.equals(upgradeFireGold, t.upgradeFireGold))
                && (JceUtil.equals(upgradeShootLevel, t.upgradeShootLevel))
                && (JceUtil.equals(upgradeFireLevel, t.upgradeFireLevel))
                && (JceUtil.equals(unLockLevel, t.unLockLevel));
    }

    // no key fields are defined, so this only logs and returns 0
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
        // Object.clone copies all eight primitive fields, so the copy is fully independent of the
        // source.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // No null checks are needed here, unlike the string and struct fields in the other types,
        // since every field is primitive.
        _os.write(id, 0);
        _os.write(shootLevel, 1);
        _os.write(fireLevel, 2);
        _os.write(upgradeShootGold, 3);
        _os.write(upgradeFireGold, 4);
        _os.write(upgradeShootLevel, 5);
        _os.write(upgradeFireLevel, 6);
        _os.write(unLockLevel, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing id as the fallback means a stream lacking tag 0 leaves id unchanged; on a fresh
        // object that is 0.
        id = _is.read(id, 0, false);

        shootLevel = _is.read(shootLevel, 1, false);

        fireLevel = _is.read(fireLevel, 2, false);

        upgradeShootGold = _is.read(upgradeShootGold, 3, false);

        upgradeFireGold = _is.read(upgradeFireGold, 4, false);

        upgradeShootLevel = _is.read(upgradeShootLevel, 5, false);

        upgradeFireLevel = _is.read(upgradeFireLevel, 6, false);

        unLockLevel = _is.read(unLockLevel, 7, false);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Prints each field under its own name at the given indent level, one call per field in
        // tag order.
        _ds.display(id, "id");

        _ds.display(shootLevel, "shootLevel");

        _ds.display(fireLevel, "fireLevel");

        _ds.display(upgradeShootGold, "upgradeShootGold");

        _ds.display(upgradeFireGold, "upgradeFireGold");

        _ds.display(upgradeShootLevel, "upgradeShootLevel");

        _ds.display(upgradeFireLevel, "upgradeFireLevel");

        _ds.display(unLockLevel, "unLockLevel");

    }

    /**
     * Short name with the hcg prefix, distinct from the Java package name that fullClassName
     * returns.
     */
    public String className() {
        return "hcg.CellWarFighterInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CellWarFighterInfo";
    }
}
