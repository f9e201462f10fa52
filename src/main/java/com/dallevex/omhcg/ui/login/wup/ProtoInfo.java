/*
 * Holds seven strings about the app and client and encodes them as a JCE struct under tags 0 to 6
 * in declaration order. Both constructors and readFrom set fields through the setters. writeTo
 * skips null fields, and readFrom treats every tag as optional, so a field absent from the stream
 * does not stop decoding. equals compares all seven fields.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ProtoInfo extends JceStruct implements Cloneable {
    /**
     * All seven fields end up as empty strings, never null, so a default instance writes every tag
     * from 0 to 6.
     */
    public ProtoInfo() {
        this.appSign = "";
        this.appVer = "";
        this.sdkVer = "";
        this.lcid = "";
        this.clientIp = "";
        this.channel = "";
        this.countryCode = "";
        setAppSign(this.appSign);
        setAppVer(this.appVer);
        setSdkVer(this.sdkVer);
        setLcid(this.lcid);
        setClientIp(this.clientIp);
        setChannel(this.channel);
        setCountryCode(this.countryCode);
    }

    /**
     * Each field is reset to an empty string and then given its argument; a null argument stays
     * null, and writeTo then skips that tag.
     */
    public ProtoInfo(String appSign, String appVer, String sdkVer, String lcid, String clientIp, String channel, String countryCode) {
        this.appSign = "";
        this.appVer = "";
        this.sdkVer = "";
        this.lcid = "";
        this.clientIp = "";
        this.channel = "";
        this.countryCode = "";
        setAppSign(appSign);
        setAppVer(appVer);
        setSdkVer(sdkVer);
        setLcid(lcid);
        setClientIp(clientIp);
        setChannel(channel);
        setCountryCode(countryCode);
    }

    public String getAppSign() {
        return this.appSign;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public String getAppVer() {
        return this.appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public String getSdkVer() {
        return this.sdkVer;
    }

    public void setSdkVer(String sdkVer) {
        this.sdkVer = sdkVer;
    }

    public String getLcid() {
        return this.lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public String getClientIp() {
        return this.clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Exact class check, then JceUtil.equals on each of the seven strings; two default instances
     * are equal because all their fields are empty strings.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProtoInfo protoInfo = (ProtoInfo) obj;
        return JceUtil.equals(this.appSign, protoInfo.appSign) && JceUtil.equals(this.appVer, protoInfo.appVer) && JceUtil.equals(this.sdkVer, protoInfo.sdkVer) && JceUtil.equals(this.lcid, protoInfo.lcid) && JceUtil.equals(this.clientIp, protoInfo.clientIp) && JceUtil.equals(this.channel, protoInfo.channel) && JceUtil.equals(this.countryCode, protoInfo.countryCode);
    }

    /**
     * Every instance hashes to 0 after printing the stack trace of an exception thrown and caught
     * here; a constant hash still agrees with equals.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy through Object.clone; if that throws CloneNotSupportedException, null is
     * returned instead.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return obj;
    }

    /**
     * Tags follow field order, from 0 for appSign to 6 for countryCode. readFrom relies on the
     * same numbering, so changing a tag here without changing it there would swap field contents.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.appSign != null) {
            jceOutputStream.write(this.appSign, 0);
        }
        if (this.appVer != null) {
            jceOutputStream.write(this.appVer, 1);
        }
        if (this.sdkVer != null) {
            jceOutputStream.write(this.sdkVer, 2);
        }
        if (this.lcid != null) {
            jceOutputStream.write(this.lcid, 3);
        }
        if (this.clientIp != null) {
            jceOutputStream.write(this.clientIp, 4);
        }
        if (this.channel != null) {
            jceOutputStream.write(this.channel, 5);
        }
        if (this.countryCode != null) {
            jceOutputStream.write(this.countryCode, 6);
        }
    }

    /**
     * Each readString call passes false, making its tag optional, and the result goes through the
     * setter with no further check.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setAppSign(jceInputStream.readString(0, false));
        setAppVer(jceInputStream.readString(1, false));
        setSdkVer(jceInputStream.readString(2, false));
        setLcid(jceInputStream.readString(3, false));
        setClientIp(jceInputStream.readString(4, false));
        setChannel(jceInputStream.readString(5, false));
        setCountryCode(jceInputStream.readString(6, false));
    }

    /**
     * Writes each field with its label into the builder through JceDisplayer, at indent level i.
     */
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.appSign, "appSign");
        jceDisplayer.display(this.appVer, "appVer");
        jceDisplayer.display(this.sdkVer, "sdkVer");
        jceDisplayer.display(this.lcid, "lcid");
        jceDisplayer.display(this.clientIp, "clientIp");
        jceDisplayer.display(this.channel, "channel");
        jceDisplayer.display(this.countryCode, "countryCode");
    }

    public String className() {
        return "wup.ProtoInfo";
    }

    /**
     * A string literal rather than a name taken from the Java class, so it does not follow package
     * changes.
     */
    public String fullClassName() {
        return "com.duowan.wup.ProtoInfo";
    }

    public String appSign;
    public String appVer;
    public String sdkVer;
    public String lcid;
    public String clientIp;
    public String channel;
    public String countryCode;
}
