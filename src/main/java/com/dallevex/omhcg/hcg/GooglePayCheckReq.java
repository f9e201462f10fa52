/*
 * Bundles the fields of a payment check request and maps them one-to-one onto JCE tags 0 through
 * 10 in declaration order: an int business id, a user id struct, and nine strings of order,
 * purchase and request details. writeTo emits the fields in that tag order, and readFrom reads
 * them back by the same numbers, using a static UserId sample to decode tag 2. equals compares all
 * eleven fields, display prints them with their names, and clone delegates to the superclass.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 谷歌支付校验请求
 */
public final class GooglePayCheckReq extends JceStruct implements Cloneable {

    /**
     * Shared by all instances and passed to the tag 2 read in readFrom only to tell the reader
     * which struct type to decode.
     */
    static UserId userIdCache = new UserId();

    public int businessId = 0;
    /**
     * String fields start as empty strings rather than null, so a fresh instance writes all nine
     * of them; writeTo leaves out only a string that has been set to null.
     */
    public String businessOrderId = "";
    /**
     * The one reference field that starts null, so a default instance sends no tag 2.
     */
    public UserId userId = null;
    public String orderId = "";
    public String purchaseSign = "";
    public String purchaseData = "";
    public String requestSource = "";
    public String appVersion = "";
    public String reqInterface = "";
    public String reqSerialNum = "";
    public String ip = "";

    public GooglePayCheckReq() {
    }

    public GooglePayCheckReq(int businessId, String businessOrderId, UserId userId, String orderId, String purchaseSign, String purchaseData,
                             String requestSource, String appVersion, String reqInterface, String reqSerialNum, String ip) {
        // Stores each argument as given, references included, with no null checks; a null string
        // passed here is later skipped by writeTo.
        this.businessId = businessId;
        this.businessOrderId = businessOrderId;
        this.userId = userId;
        this.orderId = orderId;
        this.purchaseSign = purchaseSign;
        this.purchaseData = purchaseData;
        this.requestSource = requestSource;
        this.appVersion = appVersion;
        this.reqInterface = reqInterface;
        this.reqSerialNum = reqSerialNum;
        this.ip = ip;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getBusinessOrderId() {
        return businessOrderId;
    }

    public void setBusinessOrderId(String businessOrderId) {
        this.businessOrderId = businessOrderId;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPurchaseSign() {
        return purchaseSign;
    }

    public void setPurchaseSign(String purchaseSign) {
        this.purchaseSign = purchaseSign;
    }

    public String getPurchaseData() {
        return purchaseData;
    }

    public void setPurchaseData(String purchaseData) {
        this.purchaseData = purchaseData;
    }

    public String getRequestSource() {
        return requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getReqInterface() {
        return reqInterface;
    }

    public void setReqInterface(String reqInterface) {
        this.reqInterface = reqInterface;
    }

    public String getReqSerialNum() {
        return reqSerialNum;
    }

    public void setReqSerialNum(String reqSerialNum) {
        this.reqSerialNum = reqSerialNum;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        GooglePayCheckReq t = (GooglePayCheckReq) other;
        // Compares field by field through JceUtil.equals and stops at the first mismatch; the int
        // field is compared by value and the rest through the Object overload.
        return (JceUtil.equals(businessId, t.businessId) && JceUtil.equals((Object) businessOrderId, (Object) t.businessOrderId) && JceUtil.equals(userId, t.userId)
                && JceUtil.equals((Object) orderId, (Object) t.orderId) && JceUtil.equals((Object) purchaseSign, (Object) t.purchaseSign)
                && JceUtil.equals((Object) purchaseData, (Object) t.purchaseData)
                && JceUtil.equals((Object) requestSource, (Object) t.requestSource) && JceUtil.equals((Object) appVersion, (Object) t.appVersion)
                && JceUtil.equals((Object) reqInterface, (Object) t.reqInterface)
                && JceUtil.equals((Object) reqSerialNum, (Object) t.reqSerialNum) && JceUtil.equals((Object) ip, (Object) t.ip));
    }

    @Override
    public int hashCode() {
        // Prints a stack trace on every call and then returns 0, the same value for all instances.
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
            // Returns null instead of throwing if the superclass refuses to clone.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // businessId is a primitive, so tag 0 is written unconditionally, while each reference
        // field below is written only when it is non-null.
        jceOutputStream.write(businessId, 0);
        if (null != businessOrderId) {
            jceOutputStream.write(businessOrderId, 1);
        }
        if (null != userId) {
            jceOutputStream.write(userId, 2);
        }
        if (null != orderId) {
            jceOutputStream.write(orderId, 3);
        }
        if (null != purchaseSign) {
            jceOutputStream.write(purchaseSign, 4);
        }
        if (null != purchaseData) {
            jceOutputStream.write(purchaseData, 5);
        }
        if (null != requestSource) {
            jceOutputStream.write(requestSource, 6);
        }
        if (null != appVersion) {
            jceOutputStream.write(appVersion, 7);
        }
        if (null != reqInterface) {
            jceOutputStream.write(reqInterface, 8);
        }
        if (null != reqSerialNum) {
            jceOutputStream.write(reqSerialNum, 9);
        }
        if (null != ip) {
            jceOutputStream.write(ip, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The false argument makes every tag optional. For businessId the current value is the
        // default, so a missing tag 0 keeps what the object already held.
        this.businessId = jceInputStream.read(this.businessId, 0, false);
        // Each string read replaces the field with whatever readString returns for its tag, so the
        // empty-string defaults are not passed as fallbacks here.
        this.businessOrderId = jceInputStream.readString(1, false);
        this.userId = jceInputStream.read(userIdCache, 2, false);
        this.orderId = jceInputStream.readString(3, false);
        this.purchaseSign = jceInputStream.readString(4, false);
        this.purchaseData = jceInputStream.readString(5, false);
        this.requestSource = jceInputStream.readString(6, false);
        this.appVersion = jceInputStream.readString(7, false);
        this.reqInterface = jceInputStream.readString(8, false);
        this.reqSerialNum = jceInputStream.readString(9, false);
        this.ip = jceInputStream.readString(10, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field with its label to sb at the given indent level, in tag order.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.businessId, "businessId");
        jd.display(this.businessOrderId, "businessOrderId");
        jd.display(this.userId, "userId");
        jd.display(this.orderId, "orderId");
        jd.display(this.purchaseSign, "purchaseSign");
        jd.display(this.purchaseData, "purchaseData");
        jd.display(this.requestSource, "requestSource");
        jd.display(this.appVersion, "appVersion");
        jd.display(this.reqInterface, "reqInterface");
        jd.display(this.reqSerialNum, "reqSerialNum");
        jd.display(this.ip, "ip");
    }

    /**
     * Returns the short name with only the package's last segment, beside the fully qualified one
     * returned below.
     */
    public String className() {
        return "hcg.GooglePayCheckReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GooglePayCheckReq";
    }
}
