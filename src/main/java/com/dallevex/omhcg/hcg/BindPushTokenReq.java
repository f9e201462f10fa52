/*
 * Holds the request that binds a push registration id to a user: the caller's UserId, the
 * registration id string, and two int codes for the push SDK and the device type. The four fields
 * map to tags 0 to 3. writeTo skips tId or regId when they are null, and readFrom reads the four
 * tags back in the same order, treating each as optional. cache_tId is the type sample readFrom
 * passes so the nested UserId can be decoded.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 绑定推送token
 */
public final class BindPushTokenReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    static int cache_deviceType = 0;

    /**
     * 用户信息
     */
    public UserId tId = null;
    /**
     * 推送注册id
     */
    public String regId = "";
    /**
     * 推送sdk类型
     */
    public int sdk = 0;
    /**
     * 设备类型
     */
    public int deviceType = 0;

    public BindPushTokenReq() {
    }

    /**
     * Stores the arguments as given, and the UserId object stays shared with the caller.
     */
    public BindPushTokenReq(UserId tId, String regId, int sdk, int deviceType) {
        this.tId = tId;
        this.regId = regId;
        this.sdk = sdk;
        this.deviceType = deviceType;
    }

    /**
     * 用户信息
     */
    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * 推送注册id
     */
    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    /**
     * 推送sdk类型
     */
    public int getSdk() {
        return sdk;
    }

    public void setSdk(int sdk) {
        this.sdk = sdk;
    }

    /**
     * 设备类型
     */
    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        BindPushTokenReq t = (BindPushTokenReq) o;
        // Equal only when all four fields match under JceUtil.equals. A new field must be added
        // here, in writeTo, in readFrom and in display together.
        return (JceUtil.equals(tId, t.tId)) && (JceUtil.equals((Object) regId, (Object) t.regId)) && (JceUtil.equals(sdk, t.sdk)) && (JceUtil.equals(deviceType, t.deviceType));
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
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only tId and regId can be left out. For example, with regId set to null the stream holds
        // tags 0, 2 and 3, and tag 1 is absent.
        if (null != tId) {
            jceOutputStream.write(tId, 0);
        }
        if (null != regId) {
            jceOutputStream.write(regId, 1);
        }
        jceOutputStream.write(sdk, 2);
        jceOutputStream.write(deviceType, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The tag numbers and their order match writeTo. sdk and deviceType pass their current
        // values as defaults, so an absent tag leaves them unchanged.
        tId = jceInputStream.read(cache_tId, 0, false);
        regId = jceInputStream.readString(1, false);
        sdk = jceInputStream.read(sdk, 2, false);
        deviceType = jceInputStream.read(deviceType, 3, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int n) {
        // Writes the four fields, each with its name, at indent level n.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(tId, "tId");
        jceDisplayer.display(regId, "regId");
        jceDisplayer.display(sdk, "sdk");
        jceDisplayer.display(deviceType, "deviceType");
    }

    public String className() {
        // A fixed literal that does not follow a rename of the class or package.
        return "hcg.BindPushTokenReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BindPushTokenReq";
    }

}
