/*
 * Carries a balance request for one user as a tagged structure of seven public fields. writeTo
 * sends the fields to a JceOutputStream under tags 0 to 6, and readFrom rebuilds them from a
 * JceInputStream under the same numbers. The two methods must stay in step: a field written under
 * one tag and read under another is treated as absent. display prints the same fields in tag order
 * as text, and equals compares them one by one through JceUtil.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BalanceReq extends JceStruct implements Cloneable {
    /**
     * Shared by every BalanceReq and passed to readFrom for tag 1, so the stream knows which
     * struct type to decode userId as.
     */
    static UserId cache_userId = new UserId();
    /**
     * Primitive, so writeTo emits it under tag 0 every time, even while it is still 0.
     */
    public int businessId = 0;

    /**
     * Stays null after the no-argument constructor; writeTo then leaves tag 1 out of the output
     * entirely.
     */
    public UserId userId = null;

    public String requestSource = "";

    public String appVersion = "";

    public String reqInterface = "";

    public String reqSerialNum = "";

    public String ip = "";

    public BalanceReq() {
    }

    /**
     * Stores each argument as given, with no null checks; a null string passed here makes writeTo
     * skip that field's tag.
     */
    public BalanceReq(int businessId, UserId userId, String requestSource, String appVersion, String reqInterface, String reqSerialNum, String ip) {
        this.businessId = businessId;
        this.userId = userId;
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

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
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
        BalanceReq t = (BalanceReq) other;
        // A request equals another only when all seven fields match in turn through JceUtil, from
        // businessId through ip.
        return (JceUtil.equals(businessId, t.businessId)
                && JceUtil.equals(userId, t.userId)
                && JceUtil.equals((Object) requestSource, (Object) t.requestSource)
                && JceUtil.equals((Object) appVersion, (Object) t.appVersion)
                && JceUtil.equals((Object) reqInterface, (Object) t.reqInterface)
                && JceUtil.equals((Object) reqSerialNum, (Object) t.reqSerialNum)
                && JceUtil.equals((Object) ip, (Object) t.ip));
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

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // will not happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Example: businessId 7, userId null and all five strings non-null produce tags 0, 2, 3,
        // 4, 5 and 6, with tag 1 missing.
        _os.write(businessId, 0);
        if (null != userId) {
            _os.write((JceStruct) userId, 1);
        }
        if (null != requestSource) {
            _os.write(requestSource, 2);
        }
        if (null != appVersion) {
            _os.write(appVersion, 3);
        }
        if (null != reqInterface) {
            _os.write(reqInterface, 4);
        }
        if (null != reqSerialNum) {
            _os.write(reqSerialNum, 5);
        }
        if (null != ip) {
            _os.write(ip, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes false, so no tag is required; for the int, the current field value is
        // handed in and kept if tag 0 is absent.
        businessId = _is.read(businessId, 0, false);
        // cache_userId only tells the stream the struct type for tag 1; the decoded value is what
        // lands in userId.
        userId = _is.read(cache_userId, 1, false);
        requestSource = _is.readString(2, false);
        appVersion = _is.readString(3, false);
        reqInterface = _is.readString(4, false);
        reqSerialNum = _is.readString(5, false);
        ip = _is.readString(6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name at indent level _level, in the same order as the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(businessId, "businessId");
        _ds.display(userId, "userId");
        _ds.display(requestSource, "requestSource");
        _ds.display(appVersion, "appVersion");
        _ds.display(reqInterface, "reqInterface");
        _ds.display(reqSerialNum, "reqSerialNum");
        _ds.display(ip, "ip");
    }

    /**
     * Name relative to com.dallevex.omhcg; fullClassName returns the fully qualified form.
     */
    public String className() {
        return "hcg.BalanceReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BalanceReq";
    }

}
