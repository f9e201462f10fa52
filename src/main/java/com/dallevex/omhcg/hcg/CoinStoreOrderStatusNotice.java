/*
 * Carries an order status notice: a product id, an order id string, the current status code and
 * extra data defined by the calling business, as a JCE struct on tags 0 to 3. writeTo and readFrom
 * share the tag numbers and field order, and display prints the same four fields by name. The
 * status is a plain int, and nothing in this class checks it against a set of allowed values.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 功能: 订单状态通知
 */
public final class CoinStoreOrderStatusNotice extends JceStruct implements
        Cloneable {

    static int cache_status;

    /**
     * 商品id
     */
    public int storeId = 0;
    /**
     * 订单id
     */
    public String orderId = "";
    /**
     * 订单当前状态
     */
    public int status = 0;
    /**
     * 业务方自定义数据
     */
    public String extData = "";

    public CoinStoreOrderStatusNotice() {
    }

    /**
     * Keeps both strings as passed; a null orderId or extData is later dropped from the output by
     * writeTo rather than written.
     */
    public CoinStoreOrderStatusNotice(int storeId, String orderId, int status,
                                      String extData) {
        this.storeId = storeId;
        this.orderId = orderId;
        this.status = status;
        this.extData = extData;
    }

    /**
     * @return 商品id
     */
    public int getStoreId() {
        return storeId;
    }

    /**
     * @param storeId 商品id
     */
    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * @return 订单id
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * @param orderId 订单id
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * @return 订单当前状态
     */
    public int getStatus() {
        return status;
    }

    /**
     * @param status 订单当前状态
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * @return 业务方自定义数据
     */
    public String getExtData() {
        return extData;
    }

    /**
     * @param extData 业务方自定义数据
     */
    public void setExtData(String extData) {
        this.extData = extData;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CoinStoreOrderStatusNotice t = (CoinStoreOrderStatusNotice) o;
        // Two notices match only when the store id, order id, status and extra data are all equal,
        // with the strings compared as objects through JceUtil.equals.
        return (JceUtil.equals(storeId, t.storeId)
                && JceUtil.equals((Object) orderId, (Object) t.orderId)
                && JceUtil.equals(status, t.status) && JceUtil.equals((Object) extData, (Object) t.extData));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * The two ints are always written, even at 0; the two strings are written only when non-null,
     * so tags 1 and 3 may be missing from the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(storeId, 0);
        if (null != orderId) {
            _os.write(orderId, 1);
        }
        _os.write(status, 2);
        if (null != extData) {
            _os.write(extData, 3);
        }
    }

    /**
     * Reads the four tags in write order with the required flag set to false; each int passes its
     * current value so the stream knows its type.
     */
    public void readFrom(JceInputStream _is) {
        this.storeId = _is.read(this.storeId, 0, false);
        this.orderId = _is.readString(1, false);
        this.status = _is.read(this.status, 2, false);
        this.extData = _is.readString(3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(storeId, "storeId");
        _ds.display(orderId, "orderId");
        _ds.display(status, "status");
        _ds.display(extData, "extData");
    }

    public String className() {
        return "hcg.CoinStoreOrderStatusNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CoinStoreOrderStatusNotice";
    }
}
