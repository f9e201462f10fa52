/*
 * Holds the result of a payment check, made up of an int code, a message and a gateway code, and
 * encodes them as JCE tags 0, 1 and 2. writeTo always writes the code and writes each string only
 * when it is non-null. readFrom reads the same tags back as optional fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 谷歌支付校验响应
 */
public final class GooglePayCheckRsp extends JceStruct implements Cloneable {

    /**
     * A fresh instance reports code 200 with message SUCCESS until a setter, the constructor or
     * readFrom replaces them.
     */
    public int code = 200;
    public String message = "SUCCESS";
    /**
     * Empty rather than null by default, so writeTo still includes tag 2.
     */
    public String gatewayCode = "";

    public GooglePayCheckRsp() {
    }

    public GooglePayCheckRsp(int code, String message, String gatewayCode) {
        this.code = code;
        this.message = message;
        this.gatewayCode = gatewayCode;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getGatewayCode() {
        return gatewayCode;
    }

    public void setGatewayCode(String gatewayCode) {
        this.gatewayCode = gatewayCode;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        GooglePayCheckRsp t = (GooglePayCheckRsp) other;
        // All three fields must match; the strings go through JceUtil's Object comparison.
        return (JceUtil.equals(code, t.code) && JceUtil.equals((Object) message, (Object) t.message)
                && JceUtil.equals((Object) gatewayCode, (Object) t.gatewayCode));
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
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // These tag numbers must stay aligned with readFrom for a round trip to restore the same
        // fields.
        jceOutputStream.write(code, 0);
        if (null != message) {
            jceOutputStream.write(message, 1);
        }
        if (null != gatewayCode) {
            jceOutputStream.write(gatewayCode, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current code is the default, so an input without tag 0 leaves 200 on a fresh
        // instance. The two strings instead take readString's result for their tags.
        this.code = jceInputStream.read(this.code, 0, false);
        this.message = jceInputStream.readString(1, false);
        this.gatewayCode = jceInputStream.readString(2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.code, "code");
        jd.display(this.message, "message");
        jd.display(this.gatewayCode, "gatewayCode");
    }

    public String className() {
        return "hcg.GooglePayCheckRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GooglePayCheckRsp";
    }
}
