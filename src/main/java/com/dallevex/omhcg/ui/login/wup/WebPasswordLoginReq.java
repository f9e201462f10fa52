/*
 * Encodes a user-and-password login request as a JCE struct with the request header, protocol and
 * device descriptors, the user and password strings, and a needCookie flag. writeTo emits tags 0
 * to 5 in ascending order, and readFrom reads back the same tags. Unlike the mobile registration
 * request, password is required on read and written with no null check. Only deviceInfo (tag 2)
 * and needCookie (tag 5) are optional on read, and only deviceInfo is skipped on write when null.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class WebPasswordLoginReq extends JceStruct implements Cloneable {
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String user = "";
    public String password = "";
    /**
     * Defaults to true and is written under tag 5 on every call, so a request built with the
     * no-argument constructor carries true.
     */
    public boolean needCookie = true;

    public WebPasswordLoginReq() {
    }

    public WebPasswordLoginReq(final RequestHeader header, final ProtoInfo protoInfo,
                               final DeviceInfo deviceInfo, final String user,
                               final String password, final boolean needCookie) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.user = user;
        this.password = password;
        this.needCookie = needCookie;
    }

    public boolean equals(final Object obj) {
        // Compares all six fields, needCookie included, for an object of the exact same class.
        return this == obj || obj != null && this.getClass() == obj.getClass() && (JceUtil.equals(this.header, ((WebPasswordLoginReq) obj).header) && JceUtil.equals(this.protoInfo, ((WebPasswordLoginReq) obj).protoInfo) && JceUtil.equals(this.deviceInfo, ((WebPasswordLoginReq) obj).deviceInfo) && JceUtil.equals(this.user, ((WebPasswordLoginReq) obj).user) && JceUtil.equals(this.password, ((WebPasswordLoginReq) obj).password) && JceUtil.equals(this.needCookie, ((WebPasswordLoginReq) obj).needCookie));
    }

    public int hashCode() {
        // No key fields are defined, so hashing only reports the problem and yields 0
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            // All instances hash to 0, so equal objects agree but hash-based collections degrade
            // to one bucket.
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            // Shallow copy; the nested header, protoInfo and deviceInfo objects are shared.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(final JceOutputStream os) {
        // header, protoInfo, user and password are written with no null check and are all required
        // in readFrom.
        os.write(this.header, 0);
        os.write(this.protoInfo, 1);
        if (this.deviceInfo != null) {
            os.write(this.deviceInfo, 2);
        }
        os.write(this.user, 3);
        os.write(this.password, 4);
        // needCookie is emitted on every write even though its read is optional.
        os.write(this.needCookie, 5);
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
        this.deviceInfo = is.read(cache_deviceInfo, 2, false);
        // Tags 3 and 4 are both required here, so a message missing user or password fails to
        // decode.
        this.user = is.readString(3, true);
        this.password = is.readString(4, true);
        this.needCookie = is.read(this.needCookie, 5, false);
    }

    public void display(final StringBuilder sb, final int n) {
        // Appends each field with its name to sb at nesting level n, in tag order.
        final JceDisplayer ds = new JceDisplayer(sb, n);
        ds.display(this.header, "header");
        ds.display(this.protoInfo, "protoInfo");
        ds.display(this.deviceInfo, "deviceInfo");
        ds.display(this.user, "user");
        ds.display(this.password, "password");
        ds.display(this.needCookie, "needCookie");
    }

    public String className() {
        return "wup.WebPasswordLoginReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.WebPasswordLoginReq";
    }
}
