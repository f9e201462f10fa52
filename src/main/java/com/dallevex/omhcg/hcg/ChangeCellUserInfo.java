/*
 * Holds one user's level, power and weapon figures as a Jce struct serialised by numbered tags.
 * writeTo emits the eight fields under tags 0 to 7, and readFrom decodes them from the same tags,
 * so both methods and any peer must keep the same tag for each field. The static cache_userId
 * instance gives readFrom the type to decode for the nested UserId. display renders the same
 * fields as labelled text, and equals compares them in the same order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ChangeCellUserInfo extends JceStruct implements Cloneable {

    /**
     * Shared by every instance of the class. readFrom passes it to the stream only to name the
     * struct type to decode at tag 0, and nothing in this class assigns to it.
     */
    static UserId cache_userId = new UserId();
    /**
     * Null by default. While it stays null, writeTo leaves tag 0 out of the encoded bytes.
     */
    public UserId userId = null;
    public int level = 0;
    public int power = 0;
    public int mainFighterFire = 0;
    public int mainFighterShoot = 0;
    public int otherWeaponId = 0;
    public int otherWeaponFireLevel = 0;
    public int otherWeaponShootLevel = 0;

    public ChangeCellUserInfo() {
    }

    /**
     * Stores the given UserId reference as it is, so a later change to that object is also seen
     * through this instance.
     */
    public ChangeCellUserInfo(UserId userId, int level, int power, int mainFighterFire, int mainFighterShoot, int otherWeaponId, int otherWeaponFireLevel, int otherWeaponShootLevel) {
        this.userId = userId;
        this.level = level;
        this.power = power;
        this.mainFighterFire = mainFighterFire;
        this.mainFighterShoot = mainFighterShoot;
        this.otherWeaponId = otherWeaponId;
        this.otherWeaponFireLevel = otherWeaponFireLevel;
        this.otherWeaponShootLevel = otherWeaponShootLevel;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getPower() {
        return this.power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getMainFighterFire() {
        return this.mainFighterFire;
    }

    public void setMainFighterFire(int mainFighterFire) {
        this.mainFighterFire = mainFighterFire;
    }

    public int getMainFighterShoot() {
        return this.mainFighterShoot;
    }

    public void setMainFighterShoot(int mainFighterShoot) {
        this.mainFighterShoot = mainFighterShoot;
    }

    public int getOtherWeaponId() {
        return this.otherWeaponId;
    }

    public void setOtherWeaponId(int otherWeaponId) {
        this.otherWeaponId = otherWeaponId;
    }

    public int getOtherWeaponFireLevel() {
        return this.otherWeaponFireLevel;
    }

    public void setOtherWeaponFireLevel(int otherWeaponFireLevel) {
        this.otherWeaponFireLevel = otherWeaponFireLevel;
    }

    public int getOtherWeaponShootLevel() {
        return this.otherWeaponShootLevel;
    }

    public void setOtherWeaponShootLevel(int otherWeaponShootLevel) {
        this.otherWeaponShootLevel = otherWeaponShootLevel;
    }

    /**
     * Compares the eight fields in tag order with JceUtil.equals and stops at the first pair that
     * differs. Every field, including the nested UserId, must match for a true result.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ChangeCellUserInfo other = (ChangeCellUserInfo) o;
        return JceUtil.equals(this.userId, other.userId) && JceUtil.equals(this.level, other.level) && JceUtil.equals(this.power, other.power) && JceUtil.equals(this.mainFighterFire, other.mainFighterFire) && JceUtil.equals(this.mainFighterShoot, other.mainFighterShoot) && JceUtil.equals(this.otherWeaponId, other.otherWeaponId) && JceUtil.equals(this.otherWeaponFireLevel, other.otherWeaponFireLevel) && JceUtil.equals(this.otherWeaponShootLevel, other.otherWeaponShootLevel);
    }

    @Override
    public int hashCode() {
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
            o = (ChangeCellUserInfo) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.userId != null) {
            _os.write(this.userId, 0);
        }
        _os.write(this.level, 1);
        _os.write(this.power, 2);
        _os.write(this.mainFighterFire, 3);
        _os.write(this.mainFighterShoot, 4);
        _os.write(this.otherWeaponId, 5);
        _os.write(this.otherWeaponFireLevel, 6);
        _os.write(this.otherWeaponShootLevel, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes false as the required flag, so a missing tag does not abort decoding.
        // For the int fields the current value is passed as the fallback: decoding into a fresh
        // instance from bytes that hold only tags 0 and 1 leaves power and the weapon fields at 0.
        this.userId = _is.read(cache_userId, 0, false);
        this.level = _is.read(this.level, 1, false);
        this.power = _is.read(this.power, 2, false);
        this.mainFighterFire = _is.read(this.mainFighterFire, 3, false);
        this.mainFighterShoot = _is.read(this.mainFighterShoot, 4, false);
        this.otherWeaponId = _is.read(this.otherWeaponId, 5, false);
        this.otherWeaponFireLevel = _is.read(this.otherWeaponFireLevel, 6, false);
        this.otherWeaponShootLevel = _is.read(this.otherWeaponShootLevel, 7, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.level, "level");
        _ds.display(this.power, "power");
        _ds.display(this.mainFighterFire, "mainFighterFire");
        _ds.display(this.mainFighterShoot, "mainFighterShoot");
        _ds.display(this.otherWeaponId, "otherWeaponId");
        _ds.display(this.otherWeaponFireLevel, "otherWeaponFireLevel");
        _ds.display(this.otherWeaponShootLevel, "otherWeaponShootLevel");
    }

    /**
     * className returns the name with only the last package segment kept; fullClassName below
     * returns the full package path.
     */
    public String className() {
        return "hcg.ChangeCellUserInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.ChangeCellUserInfo";
    }
}
