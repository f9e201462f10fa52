/*
 * Holds the result of one recharge as a JCE struct with eight fields. writeTo encodes the fields
 * under tags 0 to 7, and readFrom decodes them from the same tags, so the two methods must keep
 * the same tag-to-field mapping for peers to decode correctly. display writes the same fields as
 * labelled text. The getters and setters only read and write the public fields, which callers may
 * also touch directly.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RechargeResultNotice extends JceStruct implements Cloneable {
    static int cache_businessId;
    public long udbId = 0;
    public int businessId = 0;
    /**
     * The String fields start as "" rather than null, so a notice built with the no-argument
     * constructor writes every tag; setting one of them to null makes writeTo leave its tag out.
     */
    public String businessOrderId = "";
    public int chargeAmount = 0;
    public String useableBalance = "";
    public String accountType = "";
    public long dealTime = 0;
    public String productId = "";

    public RechargeResultNotice() {
    }

    /**
     * Stores each argument as given with no null check, so a null String here later means that
     * field's tag is omitted on write.
     */
    public RechargeResultNotice(long udbId, int businessId, String businessOrderId, int chargeAmount, String useableBalance, String accountType, long dealTime, String productId) {
        this.udbId = udbId;
        this.businessId = businessId;
        this.businessOrderId = businessOrderId;
        this.chargeAmount = chargeAmount;
        this.useableBalance = useableBalance;
        this.accountType = accountType;
        this.dealTime = dealTime;
        this.productId = productId;
    }

    /**
     * Returns false for null, then compares all eight fields in declaration order through
     * JceUtil.equals; the String fields are cast to Object to select its object overload.
     */
    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        RechargeResultNotice notice = (RechargeResultNotice) o;
        return (JceUtil.equals(this.udbId, notice.udbId)) && (JceUtil.equals(this.businessId, notice.businessId)) && (JceUtil.equals((Object) this.businessOrderId, (Object) notice.businessOrderId)) && (JceUtil.equals(this.chargeAmount, notice.chargeAmount)) && (JceUtil.equals((Object) this.useableBalance, (Object) notice.useableBalance)) && (JceUtil.equals((Object) this.accountType, (Object) notice.accountType)) && (JceUtil.equals(this.dealTime, notice.dealTime)) && (JceUtil.equals((Object) this.productId, (Object) notice.productId));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Copies fields through Object.clone, so the copy shares its String references with the
     * source; null is returned only if cloning is refused.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Numeric fields are always written, even when 0; each String field is written only when
     * non-null, so a null string appears to the reader as a missing tag.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.udbId, 0);
        stream.write(this.businessId, 1);
        if (null != this.businessOrderId) {
            stream.write(this.businessOrderId, 2);
        }
        stream.write(this.chargeAmount, 3);
        if (null != this.useableBalance) {
            stream.write(this.useableBalance, 4);
        }
        if (null != this.accountType) {
            stream.write(this.accountType, 5);
        }
        stream.write(this.dealTime, 6);
        if (null != this.productId) {
            stream.write(this.productId, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Each read passes required as false, so a missing tag is not an error; numeric reads get
        // the current field value as the fallback, which means a fresh instance decodes a missing
        // number as 0.
        this.udbId = stream.read(this.udbId, 0, false);
        this.businessId = stream.read(this.businessId, 1, false);
        // readString takes no fallback value, so a missing string tag does not keep the "" default
        // the way the numeric fields keep theirs.
        this.businessOrderId = stream.readString(2, false);
        this.chargeAmount = stream.read(this.chargeAmount, 3, false);
        this.useableBalance = stream.readString(4, false);
        this.accountType = stream.readString(5, false);
        this.dealTime = stream.read(this.dealTime, 6, false);
        this.productId = stream.readString(7, false);
    }

    /**
     * Appends each field with its name to builder through JceDisplayer at the given indent level,
     * in tag order.
     */
    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.udbId, "udbId");
        displayer.display(this.businessId, "businessId");
        displayer.display(this.businessOrderId, "businessOrderId");
        displayer.display(this.chargeAmount, "chargeAmount");
        displayer.display(this.useableBalance, "useableBalance");
        displayer.display(this.accountType, "accountType");
        displayer.display(this.dealTime, "dealTime");
        displayer.display(this.productId, "productId");
    }

    public long getUdbId() {
        return this.udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public int getBusinessId() {
        return this.businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getBusinessOrderId() {
        return this.businessOrderId;
    }

    public void setBusinessOrderId(String businessOrderId) {
        this.businessOrderId = businessOrderId;
    }

    public int getChargeAmount() {
        return this.chargeAmount;
    }

    public void setChargeAmount(int chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public String getUseableBalance() {
        return this.useableBalance;
    }

    public void setUseableBalance(String useableBalance) {
        this.useableBalance = useableBalance;
    }

    public String getAccountType() {
        return this.accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public long getDealTime() {
        return this.dealTime;
    }

    public void setDealTime(long dealTime) {
        this.dealTime = dealTime;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * A literal rather than getClass().getName(), so it has to be edited by hand if the class is
     * moved or renamed.
     */
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RechargeResultNotice";
    }

    /**
     * The full name with the "com.dallevex.omhcg." prefix dropped, which gives
     * "hcg.RechargeResultNotice".
     */
    public String className() {
        return "hcg.RechargeResultNotice";
    }
}
