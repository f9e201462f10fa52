/*
 * Carries an order id at tag 0 and a balance at tag 1. Encoding, decoding, display and comparison
 * all handle these two fields in the same order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Answer to a purchase: the order and the balance after it.
 */
public final class PurchaseRsp extends JceStruct implements Cloneable {

    public String orderId = "";
    public long balance = 0L;

    public PurchaseRsp() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PurchaseRsp t = (PurchaseRsp) o;
        return JceUtil.equals(this.orderId, t.orderId)
                && JceUtil.equals(this.balance, t.balance);
    }

    @Override
    public int hashCode() {
        // Both fields feed the hash, in line with equals, which compares the same two fields
        // through JceUtil.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.orderId), JceUtil.hashCode(this.balance)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null orderId leaves tag 0 out of the output. The balance is a primitive, so it is
        // always written.
        if (null != this.orderId) {
            _os.write(this.orderId, 0);
        }
        _os.write(this.balance, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // readString is given no current value, so when tag 0 is absent orderId does not fall back
        // to the "" initializer.
        this.orderId = _is.readString(0, false);
        // The current balance is kept if the optional tag 1 is missing.
        this.balance = _is.read(this.balance, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.orderId, "orderId");
        _ds.display(this.balance, "balance");
    }

    public String className() {
        return "hcg.PurchaseRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PurchaseRsp";
    }
}
