/*
 * Carries a request to upgrade a fighter for a user, holding a UserId, an int fighter id and an
 * int type code. writeTo encodes them as tags 0, 1 and 2, leaving out userId when it is null.
 * readFrom decodes the same tags as optional. The nested id field is named userId here, not tId as
 * in the sibling requests, and display uses that label.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpgradeCellWarFighterReq extends JceStruct implements Cloneable {

    /**
     * Static template shared by all instances. readFrom passes it to decode the UserId at tag 0.
     */
    static UserId cache_userId = new UserId();

    public UserId userId = null;
    public int fighterId = 0;
    public int type = 0;

    public UpgradeCellWarFighterReq() {
    }

    public UpgradeCellWarFighterReq(UserId userId, int fighterId, int type) {
        this.userId = userId;
        this.fighterId = fighterId;
        this.type = type;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public int getFighterId() {
        return fighterId;
    }

    public void setFighterId(int fighterId) {
        this.fighterId = fighterId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UpgradeCellWarFighterReq other = (UpgradeCellWarFighterReq) o;
        // Compares userId through JceUtil.equals and the two ints by value. A null argument yields
        // false.
        return JceUtil.equals(this.userId, other.userId) && JceUtil.equals(this.fighterId, other.fighterId) && JceUtil.equals(this.type, other.type);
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

    /**
     * fighterId and type are always written, even at 0. A default request, whose userId is null,
     * therefore encodes only tags 1 and 2.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.userId) {
            _os.write((JceStruct) this.userId, 0);
        }
        _os.write(this.fighterId, 1);
        _os.write(this.type, 2);
    }

    /**
     * All three reads are not required. The two ints fall back to their current values when their
     * tags are absent.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.userId = (UserId) _is.read((JceStruct) cache_userId, 0, false);
        this.fighterId = _is.read(this.fighterId, 1, false);
        this.type = _is.read(this.type, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.userId, "userId");
        _ds.display(this.fighterId, "fighterId");
        _ds.display(this.type, "type");
    }

    /**
     * Returns the module-qualified name, while fullClassName gives the Java package path; the two
     * differ only in their prefix.
     */
    public String className() {
        return "hcg.UpgradeCellWarFighterReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UpgradeCellWarFighterReq";
    }

}
