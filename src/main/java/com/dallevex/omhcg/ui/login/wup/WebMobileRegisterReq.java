/*
 * Carries a mobile-number registration request as a JCE struct: a request header, protocol and
 * device descriptors, then the mobile number, password, SMS code and session data. writeTo emits
 * the fields under tags 0 to 6 in ascending order, and readFrom decodes the same tags. The two
 * methods must stay in step with each other and with the peer that reads or writes this message.
 * Tags 0, 1 and 3 are required on read and written without a null check, while the rest are
 * optional and skipped on write when null. equals, display and clone all walk the same seven
 * fields.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class WebMobileRegisterReq extends JceStruct implements Cloneable {
    /**
     * Type templates handed to readFrom for the nested structs; being static, every instance
     * shares them, and each is created lazily on the first read that needs it.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    /**
     * String fields start as empty strings rather than null, so a default-built request still
     * emits tags 3 to 6 from writeTo.
     */
    public String mobile = "";
    public String password = "";
    public String smsCode = "";
    public String sessionData = "";

    public WebMobileRegisterReq() {
    }

    /**
     * Stores the arguments as given; passing null for password, smsCode or sessionData makes
     * writeTo omit that tag.
     */
    public WebMobileRegisterReq(final RequestHeader header, final ProtoInfo protoInfo,
                                final DeviceInfo deviceInfo, final String mobile, final String password,
                                final String smsCode, final String sessionData) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.password = password;
        this.smsCode = smsCode;
        this.sessionData = sessionData;
    }

    public boolean equals(final Object obj) {
        // Equal only for an object of the exact same runtime class whose seven fields all match
        // pairwise through JceUtil.equals.
        return this == obj || obj != null && this.getClass() == obj.getClass() && JceUtil.equals(this.header, ((WebMobileRegisterReq) obj).header) && JceUtil.equals(this.protoInfo, ((WebMobileRegisterReq) obj).protoInfo) && JceUtil.equals(this.deviceInfo, ((WebMobileRegisterReq) obj).deviceInfo) && JceUtil.equals(this.mobile, ((WebMobileRegisterReq) obj).mobile) && JceUtil.equals(this.password, ((WebMobileRegisterReq) obj).password) && JceUtil.equals(this.smsCode, ((WebMobileRegisterReq) obj).smsCode) && JceUtil.equals(this.sessionData, ((WebMobileRegisterReq) obj).sessionData);
    }

    public int hashCode() {
        // No key fields are defined, so hashing only reports the problem and yields 0
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            // Every instance hashes to 0, which stays consistent with equals but puts all
            // instances in one bucket of a hash-based collection.
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone gives a shallow copy, so header, protoInfo and deviceInfo are shared
            // with the original; null is returned only if the call throws.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(final JceOutputStream os) {
        // header and protoInfo are written without a null check, matching their required reads in
        // readFrom; the tag numbers here must equal those used there.
        os.write(this.header, 0);
        os.write(this.protoInfo, 1);
        if (this.deviceInfo != null) {
            os.write(this.deviceInfo, 2);
        }
        // mobile, tag 3, is likewise written unconditionally and is required on read.
        os.write(this.mobile, 3);
        if (this.password != null) {
            os.write(this.password, 4);
        }
        if (this.smsCode != null) {
            os.write(this.smsCode, 5);
        }
        if (this.sessionData != null) {
            os.write(this.sessionData, 6);
        }
    }

    public void readFrom(final JceInputStream is) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        // The true flag marks tag 0 as required, so a message without it fails to decode here.
        this.header = is.read(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = is.read(cache_protoInfo, 1, true);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        // deviceInfo and the strings from tag 4 on are optional, matching the null-guarded writes.
        this.deviceInfo = is.read(cache_deviceInfo, 2, false);
        this.mobile = is.readString(3, true);
        this.password = is.readString(4, false);
        this.smsCode = is.readString(5, false);
        this.sessionData = is.readString(6, false);
    }

    public void display(final StringBuilder sb, final int n) {
        // Appends each field, labelled by its name, to sb at nesting level n, in the same order as
        // the tags.
        final JceDisplayer ds = new JceDisplayer(sb, n);
        ds.display(this.header, "header");
        ds.display(this.protoInfo, "protoInfo");
        ds.display(this.deviceInfo, "deviceInfo");
        ds.display(this.mobile, "mobile");
        ds.display(this.password, "password");
        ds.display(this.smsCode, "smsCode");
        ds.display(this.sessionData, "sessionData");
    }

    public String className() {
        return "wup.WebMobileRegisterReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.WebMobileRegisterReq";
    }
}
