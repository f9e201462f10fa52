/*
 * One item in a user's pack as a flat JCE struct of ten numeric fields: owner uid, goods id,
 * expiry, use status, source, last update time, pack record id, goods type, amount and use time.
 * writeTo and readFrom map the fields to tags 0 through 9 in the constructor's parameter order,
 * and both must keep that mapping for peers to decode the same values. Since every field is a
 * primitive written without a null check, each encoding carries all ten tags. Equality compares
 * all ten fields through JceUtil, and display prints them in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserPackage extends JceStruct implements Cloneable {

    static int cacheGoodsType;

    public UserPackage() {
    }

    /**
     * Arguments follow tag order, with uid first and useTime last; swapping two of the several
     * long parameters, such as expireDate and lastUpdateTime, still compiles but stores the values
     * under the wrong tags.
     */
    public UserPackage(long uid, long goodsId, long expireDate, int useStatus, int sourceType, long lastUpdateTime, long id, int goodsType, int amount, long useTime) {
        this.uid = uid;
        this.goodsId = goodsId;
        this.expireDate = expireDate;
        this.useStatus = useStatus;
        this.sourceType = sourceType;
        this.lastUpdateTime = lastUpdateTime;
        this.id = id;
        this.goodsType = goodsType;
        this.amount = amount;
        this.useTime = useTime;
    }

    /**
     * 用户id
     */
    public long uid = 0L;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * 物品id
     */
    public long goodsId = 0L;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * 过期时间
     */
    public long expireDate = 0L;

    public long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * 使用状态
     */
    public int useStatus = 0;

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    /**
     * 物品来源
     */
    public int sourceType = 0;

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * 最后更新时间
     */
    public long lastUpdateTime = 0L;

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * 用户背包id
     */
    public long id = 0L;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * 商品类型
     */
    public int goodsType = 0;

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * 数量
     */
    public int amount = 0;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * 使用时间
     */
    public long useTime = 0L;

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        UserPackage t = (UserPackage) o;
        // Every field takes part, so two records with the same id but a different amount are
        // unequal.
        return (JceUtil.equals(uid, t.uid))
                && (JceUtil.equals(goodsId, t.goodsId))
                && (JceUtil.equals(expireDate, t.expireDate))
                && (JceUtil.equals(useStatus, t.useStatus))
                && (JceUtil.equals(sourceType, t.sourceType))
                && (JceUtil.equals(lastUpdateTime, t.lastUpdateTime))
                && (JceUtil.equals(id, t.id))
                && (JceUtil.equals(goodsType, t.goodsType))
                && (JceUtil.equals(amount, t.amount))
                && (JceUtil.equals(useTime, t.useTime));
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
        // Object.clone copies all ten primitive fields, so the copy does not share state with the
        // original.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Every field is written even when 0, since primitives have no absent state; an
        // all-default package still encodes tags 0 to 9.
        _os.write(uid, 0);
        _os.write(goodsId, 1);
        _os.write(expireDate, 2);
        _os.write(useStatus, 3);
        _os.write(sourceType, 4);
        _os.write(lastUpdateTime, 5);
        // Tag 6 holds the pack record id, separate from the goods id at tag 1 and the owner uid at
        // tag 0.
        _os.write(id, 6);
        _os.write(goodsType, 7);
        _os.write(amount, 8);
        _os.write(useTime, 9);
    }

    static {
        cacheGoodsType = 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current value as default, so a stream missing a tag leaves that
        // field as it was, for example 0 on a fresh instance.
        this.uid = _is.read(this.uid, 0, false);
        this.goodsId = _is.read(this.goodsId, 1, false);
        this.expireDate = _is.read(this.expireDate, 2, false);
        this.useStatus = _is.read(this.useStatus, 3, false);
        this.sourceType = _is.read(this.sourceType, 4, false);
        this.lastUpdateTime = _is.read(this.lastUpdateTime, 5, false);
        this.id = _is.read(this.id, 6, false);
        this.goodsType = _is.read(this.goodsType, 7, false);
        this.amount = _is.read(this.amount, 8, false);
        this.useTime = _is.read(this.useTime, 9, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.goodsId, "goodsId");
        _ds.display(this.expireDate, "expireDate");
        _ds.display(this.useStatus, "useStatus");
        _ds.display(this.sourceType, "sourceType");
        _ds.display(this.lastUpdateTime, "lastUpdateTime");
        _ds.display(this.id, "id");
        _ds.display(this.goodsType, "goodsType");
        _ds.display(this.amount, "amount");
        _ds.display(this.useTime, "useTime");
    }

    /**
     * Short name with the hcg prefix, while fullClassName returns the Java package path; the two
     * differ only in that prefix.
     */
    public String className() {
        return "hcg.UserPackage";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserPackage";
    }
}
