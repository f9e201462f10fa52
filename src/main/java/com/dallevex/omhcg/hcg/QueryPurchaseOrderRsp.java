/*
 * Reply describing an order: a string order id, an int status and a string of extra data, at JCE
 * tags 0, 1 and 2. The two strings are written only when non-null, while status is always written.
 * readFrom reads the tags back in the same order, all as optional. No meaning is attached to
 * status values here; it is carried as a plain int.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryPurchaseOrderRsp extends JceStruct implements Cloneable {

    static int cache_status;
    public String orderId = "";
    public int status = 0;
    public String extData = "";

    public QueryPurchaseOrderRsp() {
    }

    public QueryPurchaseOrderRsp(String orderId, int status, String extData) {
        this.orderId = orderId;
        this.status = status;
        this.extData = extData;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExtData() {
        return this.extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        QueryPurchaseOrderRsp other = (QueryPurchaseOrderRsp) o;
        // All three fields must match, with the two strings passed through JceUtil's Object
        // overload.
        return JceUtil.equals((Object) orderId, (Object) other.orderId) && JceUtil.equals(status, other.status) && JceUtil.equals((Object) extData, (Object) other.extData);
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
        // Example: with orderId set, status 2 and extData null, writeTo writes tags 0 and 1 and
        // omits tag 2.
        if (null != orderId) {
            _os.write(orderId, 0);
        }
        _os.write(status, 1);
        if (null != extData) {
            _os.write(extData, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        orderId = _is.readString(0, false);
        // status uses its current value as the default, so a missing tag 1 leaves it unchanged.
        status = _is.read(status, 1, false);
        extData = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Fields appear in tag order under their own names.
        _ds.display(orderId, "orderId");
        _ds.display(status, "status");
        _ds.display(extData, "extData");
    }

    public String className() {
        return "hcg.QueryPurchaseOrderRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.QueryPurchaseOrderRsp";
    }

}
