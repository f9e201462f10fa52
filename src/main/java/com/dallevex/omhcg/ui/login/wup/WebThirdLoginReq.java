/*
 * Encodes a third-party login request as a JCE struct: request header, protocol and device
 * descriptors, an openId string and an int openType. writeTo emits tags 0 to 4 in order, and
 * readFrom reads the same tags back. Every field except deviceInfo is required on read and written
 * unconditionally. Its tags and required flags are identical to the third-party registration
 * request, so the two differ only in class and name strings.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class WebThirdLoginReq extends JceStruct implements Cloneable {
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    static int cache_openType;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String openId = "";
    /**
     * Primitive int written under tag 4 on every call, so 0 is what a default instance sends.
     */
    public int openType = 0;

    public WebThirdLoginReq() {
    }

    public WebThirdLoginReq(final RequestHeader header, final ProtoInfo protoInfo,
                            final DeviceInfo deviceInfo, final String openId, final int openType) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.openId = openId;
        this.openType = openType;
    }

    public boolean equals(final Object obj) {
        // Matches on all five fields, openType by value, for an object of the exact same class.
        return this == obj || obj != null && this.getClass() == obj.getClass() && (JceUtil.equals(this.header, ((WebThirdLoginReq) obj).header) && JceUtil.equals(this.protoInfo, ((WebThirdLoginReq) obj).protoInfo) && JceUtil.equals(this.deviceInfo, ((WebThirdLoginReq) obj).deviceInfo) && JceUtil.equals(this.openId, ((WebThirdLoginReq) obj).openId) && JceUtil.equals(this.openType, ((WebThirdLoginReq) obj).openType));
    }

    public int hashCode() {
        // No key fields are defined, so hashing only reports the problem and yields 0
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            // Every instance hashes to 0, consistent with equals.
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            // Shallow copy; the nested header, protoInfo and deviceInfo are shared.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(final JceOutputStream os) {
        // header and protoInfo go out without a null check, matching their required reads.
        os.write(this.header, 0);
        os.write(this.protoInfo, 1);
        if (this.deviceInfo != null) {
            os.write(this.deviceInfo, 2);
        }
        // openId and openType are always written, and both are required in readFrom.
        os.write(this.openId, 3);
        os.write(this.openType, 4);
    }

    public void readFrom(final JceInputStream is) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        this.header = is.read(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = is.read(cache_protoInfo, 1, true);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        // deviceInfo, tag 2, is the only optional field.
        this.deviceInfo = is.read(cache_deviceInfo, 2, false);
        this.openId = is.readString(3, true);
        // The current openType is passed as the read's default argument, but because the tag is
        // required a missing tag fails decoding rather than falling back.
        this.openType = is.read(this.openType, 4, true);
    }

    public void display(final StringBuilder sb, final int n) {
        // Appends each field, named, to sb at nesting level n in tag order.
        final JceDisplayer ds = new JceDisplayer(sb, n);
        ds.display(this.header, "header");
        ds.display(this.protoInfo, "protoInfo");
        ds.display(this.deviceInfo, "deviceInfo");
        ds.display(this.openId, "openId");
        ds.display(this.openType, "openType");
    }

    public String className() {
        return "wup.WebThirdLoginReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.WebThirdLoginReq";
    }
}
