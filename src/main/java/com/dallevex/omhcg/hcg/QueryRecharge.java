/*
 * Holds a recharge query made of two ints and a transaction string, and converts it to and from
 * the Jce tagged binary format. writeTo emits businessId, coinId and tranId under tags 0, 1 and 2,
 * readFrom decodes the same tags back into the fields, and display renders them as text. The tag
 * numbers form the contract between the two directions and with any peer that reads these bytes,
 * so they must stay in step.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

@SuppressWarnings("unused")
public final class QueryRecharge extends JceStruct implements Cloneable {

    public int businessId = 0;

    public int coinId = 0;

    public String tranId = "";

    public QueryRecharge() {
    }

    public QueryRecharge(int businessId, int coinId, String tranId) {
        this.businessId = businessId;
        this.coinId = coinId;
        this.tranId = tranId;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public int getCoinId() {
        return coinId;
    }

    public void setCoinId(int coinId) {
        this.coinId = coinId;
    }

    public String getTranId() {
        return tranId;
    }

    public void setTranId(String tranId) {
        this.tranId = tranId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        QueryRecharge t = (QueryRecharge) o;
        return (JceUtil.equals(businessId, t.businessId))
                && (JceUtil.equals(coinId, t.coinId))
                && (JceUtil.equals((Object) tranId, (Object) t.tranId));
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
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Both ints are written unconditionally, so a value of 0 still takes up tags 0 and 1 in
        // the output.
        out.write(businessId, 0);
        out.write(coinId, 1);
        // A null tranId is left out rather than written, so a reader finds tag 2 absent.
        if (tranId != null) {
            out.write(tranId, 2);
        }
    }

    static int cache_businessId = 0;
    static int cache_coinId = 0;

    @Override
    public void readFrom(JceInputStream in) {
        // Each read is optional (false), and the current field value is passed in as the fallback,
        // so an object built with the no-arg constructor keeps 0 when a tag is missing.
        businessId = in.read(businessId, 0, false);

        coinId = in.read(coinId, 1, false);

        // Unlike the int reads, no fallback value is passed, so tranId takes whatever the reader
        // produces for tag 2.
        tranId = in.readString(2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(businessId, "businessId");
        displayer.display(coinId, "coinId");
        displayer.display(tranId, "tranId");
    }

    /**
     * Returns the struct name with a module prefix, which differs from the Java package path
     * returned by fullClassName.
     */
    public String className() {
        return "hcg.QueryRecharge";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.QueryRecharge";
    }

}
