/*
 * Request holding a UserId and an order id string, serialised as JCE tags 0 and 1. Both fields are
 * objects, so writeTo writes each only when non-null, and readFrom treats both tags as optional. A
 * message with both fields null encodes no fields at all.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 查询订单状态
 */
public final class QueryPurchaseOrderReq extends JceStruct implements Cloneable {

    /**
     * Static template passed to the stream when reading tag 0, shared by every instance.
     */
    static UserId cache_userId = new UserId();
    public UserId userId = null;
    public String orderId = "";

    public QueryPurchaseOrderReq() {
    }

    public QueryPurchaseOrderReq(UserId userId, String orderId) {
        this.userId = userId;
        this.orderId = orderId;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        QueryPurchaseOrderReq other = (QueryPurchaseOrderReq) o;
        // Both userId and orderId must match; the casts route the strings to JceUtil's Object
        // overload.
        return JceUtil.equals(userId, other.userId) && JceUtil.equals((Object) orderId, (Object) other.orderId);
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
            ;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != userId) {
            _os.write(userId, 0);
        }
        // The default orderId is an empty string, which is written; only an explicit null skips
        // tag 1.
        if (null != orderId) {
            _os.write(orderId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads in tag order, matching writeTo: the UserId from tag 0, then the string from tag 1.
        userId = _is.read(cache_userId, 0, false);
        orderId = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(orderId, "orderId");
    }

    public String className() {
        return "hcg.QueryPurchaseOrderReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.QueryPurchaseOrderReq";
    }

}
