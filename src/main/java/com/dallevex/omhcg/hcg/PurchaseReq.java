/*
 * A request with a user identifier, a long SKU id and two int codes, one for payment type and one
 * for coin. It is encoded in the Jce tagged form under tags 0 to 3, and readFrom decodes the
 * identifier through a static sample built when the class loads. display lists the four fields by
 * name in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 购买请求
 */
public final class PurchaseReq extends JceStruct implements Cloneable {

    /**
     * 用户ID
     */
    public UserId userId = null;
    /**
     * SKU ID
     */
    public long skuId = 0L;
    /**
     * 支付类型
     */
    public int payType = 0;
    /**
     * 币种
     */
    public int coinId = 0;

    public PurchaseReq() {
    }

    /**
     * Stores all four values as given; the two codes are not checked against any range.
     */
    public PurchaseReq(UserId userId, long skuId, int payType, int coinId) {
        this.userId = userId;
        this.skuId = skuId;
        this.payType = payType;
        this.coinId = coinId;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getCoinId() {
        return coinId;
    }

    public void setCoinId(int coinId) {
        this.coinId = coinId;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument gives false; otherwise userId, skuId, payType and coinId must all match
        // through JceUtil.equals.
        if (o == null) {
            return false;
        }
        PurchaseReq t = (PurchaseReq) o;
        return (JceUtil.equals(userId, t.userId))
                && (JceUtil.equals(skuId, t.skuId))
                && (JceUtil.equals(payType, t.payType))
                && (JceUtil.equals(coinId, t.coinId));
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, after the stack trace of the exception caught here is
        // printed.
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
            // A shallow copy: the clone shares the same userId object with the source.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only userId may be missing from the output. The three primitives are always written
        // under tags 1 to 3, even when 0.
        if (null != userId) {
            _os.write(userId, 0);
        }
        _os.write(skuId, 1);
        _os.write(payType, 2);
        _os.write(coinId, 3);
    }

    static UserId userIdCache;
    static int payTypeCache;
    static int coinIdCache;

    static {
        // userIdCache is the sample that tells the stream which struct type to build for tag 0,
        // and it is shared by all instances.
        userIdCache = new UserId();
        payTypeCache = 0;
        coinIdCache = 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All four tags are optional. For tags 1 to 3 the current field value is passed as the
        // default, so a missing tag leaves that field unchanged.
        this.userId = _is.read(userIdCache, 0, false);
        this.skuId = _is.read(this.skuId, 1, false);
        this.payType = _is.read(this.payType, 2, false);
        this.coinId = _is.read(this.coinId, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field, labelled by name, at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(skuId, "skuId");
        _ds.display(payType, "payType");
        _ds.display(coinId, "coinId");
    }

    /**
     * Returns the package tail plus the class name; fullClassName gives the full Java name.
     */
    public String className() {
        return "hcg.PurchaseReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PurchaseReq";
    }
}
