/*
 * Represents one reward line of three ints, a goods id, an amount and a validity time, encoded in
 * JCE tagged form under tags 0 to 2 and used as the list element of RewardConfig. Having no object
 * fields, it needs no decoding template and writes all three values every time.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RewardItem extends JceStruct implements Cloneable {

    public int goodId = 0;
    public int amount = 0;
    public int validityTime = 0;

    public RewardItem() {
    }

    /**
     * Takes the three values as they are; nothing checks ranges, so zero or negative amounts pass
     * through unchanged.
     */
    public RewardItem(int goodId, int amount, int validityTime) {
        this.goodId = goodId;
        this.amount = amount;
        this.validityTime = validityTime;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(int validityTime) {
        this.validityTime = validityTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RewardItem other = (RewardItem) obj;
        return JceUtil.equals(this.goodId, other.goodId) && JceUtil.equals(this.amount, other.amount) && JceUtil.equals(this.validityTime, other.validityTime);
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
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers must match readFrom and the peer's definition of this struct; all three
        // values are written even when 0.
        _os.write(this.goodId, 0);
        _os.write(this.amount, 1);
        _os.write(this.validityTime, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current value as fallback, so a message without tag 2 leaves
        // validityTime unchanged.
        this.goodId = _is.read(this.goodId, 0, false);
        this.amount = _is.read(this.amount, 1, false);
        this.validityTime = _is.read(this.validityTime, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Labels here are for printed output only; they do not affect encoding.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.goodId, "goodId");
        _ds.display(this.amount, "amount");
        _ds.display(this.validityTime, "validityTime");
    }

    public String className() {
        return "hcg.RewardItem";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RewardItem";
    }
}
