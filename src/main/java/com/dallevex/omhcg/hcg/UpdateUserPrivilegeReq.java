/*
 * Carries a request to change a user's privilege. It holds a numeric user id, a type code, a
 * score, a goods id and image string, an amount and two time-related values. writeTo encodes the
 * eight fields as tags 0 to 7 in declaration order, and readFrom decodes the same tags, none of
 * them required. goodImg, the only reference field, is the only one that can be left out of the
 * output. equals compares all eight fields, and display prints them in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpdateUserPrivilegeReq extends JceStruct implements Cloneable {

    static int cache_iTypeId = 0;

    public long uid = 0L;      //用户id
    public int iTypeId = 0;
    public long score = 0L;
    public long goodId = 0L;
    /**
     * Defaults to empty, so a default request still writes tag 4. If it is set to null, tag 4 is
     * dropped and the reader finds that tag absent.
     */
    public String goodImg = "";
    public int amount = 0;
    /**
     * The code applies no relation between validityTime and expireSeconds. Each is sent under its
     * own tag, 6 and 7, with validityTime as a long and expireSeconds as an int.
     */
    public long validityTime = 0L;
    public int expireSeconds = 0;
    public UpdateUserPrivilegeReq() {
    }

    /**
     * The arguments follow tag order 0 to 7, so each value's position matches the tag it is
     * written under.
     */
    public UpdateUserPrivilegeReq(long uid, int iTypeId, long score, long goodId, String goodImg, int amount, long validityTime, int expireSeconds) {
        this.uid = uid;
        this.iTypeId = iTypeId;
        this.score = score;
        this.goodId = goodId;
        this.goodImg = goodImg;
        this.amount = amount;
        this.validityTime = validityTime;
        this.expireSeconds = expireSeconds;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getITypeId() {
        return iTypeId;
    }

    public void setITypeId(int iTypeId) {
        this.iTypeId = iTypeId;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public long getGoodId() {
        return goodId;
    }

    public void setGoodId(long goodId) {
        this.goodId = goodId;
    }

    public String getGoodImg() {
        return goodImg;
    }

    public void setGoodImg(String goodImg) {
        this.goodImg = goodImg;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(long validityTime) {
        this.validityTime = validityTime;
    }

    public int getExpireSeconds() {
        return expireSeconds;
    }

    public void setExpireSeconds(int expireSeconds) {
        this.expireSeconds = expireSeconds;
    }

    /**
     * Compares all eight fields, including goodImg, through JceUtil.equals. A null argument yields
     * false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UpdateUserPrivilegeReq other = (UpdateUserPrivilegeReq) o;
        return JceUtil.equals(this.uid, other.uid) && JceUtil.equals(this.iTypeId, other.iTypeId) && JceUtil.equals(this.score, other.score) && JceUtil.equals(this.goodId, other.goodId) && JceUtil.equals(this.goodImg, other.goodImg) && JceUtil.equals(this.amount, other.amount) && JceUtil.equals(this.validityTime, other.validityTime) && JceUtil.equals(this.expireSeconds, other.expireSeconds);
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
     * Tags 0 to 7 here must match readFrom one for one. A new field would need an unused tag in
     * both methods.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        _os.write(this.iTypeId, 1);
        _os.write(this.score, 2);
        _os.write(this.goodId, 3);
        if (null != this.goodImg) {
            _os.write(this.goodImg, 4);
        }
        _os.write(this.amount, 5);
        _os.write(this.validityTime, 6);
        _os.write(this.expireSeconds, 7);
    }

    /**
     * Numeric reads fall back to the field's current value when a tag is missing. If an instance
     * is reused for a second decode and that stream omits some tags, values from the first decode
     * carry over.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.uid = _is.read(this.uid, 0, false);
        this.iTypeId = _is.read(this.iTypeId, 1, false);
        this.score = _is.read(this.score, 2, false);
        this.goodId = _is.read(this.goodId, 3, false);
        this.goodImg = _is.readString(4, false);
        this.amount = _is.read(this.amount, 5, false);
        this.validityTime = _is.read(this.validityTime, 6, false);
        this.expireSeconds = _is.read(this.expireSeconds, 7, false);

    }

    /**
     * Prints the fields in the same order as their tags, each under its own name, at the indent
     * level the caller passes.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");

        _ds.display(this.iTypeId, "iTypeId");

        _ds.display(this.score, "score");

        _ds.display(this.goodId, "goodId");

        _ds.display(this.goodImg, "goodImg");

        _ds.display(this.amount, "amount");

        _ds.display(this.validityTime, "validityTime");

        _ds.display(this.expireSeconds, "expireSeconds");
    }

    public String className() {
        return "hcg.UpdateUserPrivilegeReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UpdateUserPrivilegeReq";
    }

}
