/*
 * Describes one enroll item (an amount, a goods type and a goods id) as a JCE struct of three
 * numbers at tags 0, 1 and 2. All three are primitives, so writeTo writes each one on every call
 * with no null checks, and readFrom reads each back by the same tag. RoomEnrollConfig decodes
 * lists of this type with a default instance as its template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomEnrollItem extends JceStruct implements Cloneable {

    /**
     * amount and goodsType are int while goodsId is long, and each read and write uses the
     * matching overload, so changing a field's type changes the encoding on both sides.
     */
    public int amount = 0;

    public int goodsType = 0;

    public long goodsId = 0L;

    public RoomEnrollItem() {
    }

    public RoomEnrollItem(int amount, int goodsType, long goodsId) {
        this.amount = amount;
        this.goodsType = goodsType;
        this.goodsId = goodsId;
    }

    public int getAmount() {
        return this.amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getGoodsType() {
        return this.goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public long getGoodsId() {
        return this.goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        RoomEnrollItem t = (RoomEnrollItem) o;

        return (JceUtil.equals(this.amount, t.amount) &&
                JceUtil.equals(this.goodsType, t.goodsType) && JceUtil.equals(this.goodsId, t.goodsId));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * These tags must mirror readFrom. If tags 0 and 1 were swapped in one method only, amount
     * would land in goodsType and the other way round, with no decode error, since both are ints.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.amount, 0);

        _os.write(this.goodsType, 1);

        _os.write(this.goodsId, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Because each read passes false, a message without a tag leaves that field at its prior
        // value, which is 0 for a new instance.
        this.amount = _is.read(this.amount, 0, false);

        this.goodsType = _is.read(this.goodsType, 1, false);

        this.goodsId = _is.read(this.goodsId, 2, false);
    }

    /**
     * Prints the fields in tag order with their names.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.amount, "amount");
        _ds.display(this.goodsType, "goodsType");
        _ds.display(this.goodsId, "goodsId");
    }

    public String className() {
        return "hcg.RoomEnrollItem";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomEnrollItem";
    }
}
