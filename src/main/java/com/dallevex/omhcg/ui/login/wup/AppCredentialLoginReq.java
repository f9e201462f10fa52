/*
 * Encodes a login request carrying a credential, as a JCE struct. The field order differs from the
 * common parameters: uid sits at tag 3, credential at 4, bizAppids at 5 and needCookie at 6. Tags
 * 0 to 4 are written without null checks and read back as required, bizAppids is optional on both
 * sides, and needCookie is always written but optional on read. Static prototypes are created on
 * the first readFrom and shared by all instances.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppCredentialLoginReq extends JceStruct implements Cloneable {
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    static byte[] cache_credential;
    static ArrayList<String> cache_bizAppids;

    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public long uid = 0;
    public byte[] credential = null;
    public ArrayList<String> bizAppids = null;
    /**
     * Defaults to true, which readFrom keeps when tag 6 is absent, since the field itself is
     * passed as the fallback.
     */
    public boolean needCookie = true;

    public AppCredentialLoginReq() {
    }

    public AppCredentialLoginReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, byte[] credential, ArrayList<String> bizAppids, boolean needCookie) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.uid = uid;
        this.credential = credential;
        this.bizAppids = bizAppids;
        this.needCookie = needCookie;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            AppCredentialLoginReq other = (AppCredentialLoginReq) obj;
            // The nested conditionals return false at the first differing field, in tag order from
            // header to needCookie.
            return !JceUtil.equals(this.header, other.header) ? false : (!JceUtil.equals(this.protoInfo, other.protoInfo) ? false : (!JceUtil.equals(this.deviceInfo, other.deviceInfo) ? false : (!JceUtil.equals(this.uid, other.uid) ? false : (!JceUtil.equals(this.credential, other.credential) ? false : (!JceUtil.equals(this.bizAppids, other.bizAppids) ? false : JceUtil.equals(this.needCookie, other.needCookie))))));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Always returns 0 after printing a stack trace, so every instance has the same hash code.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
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
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 4 are written with no null check, and readFrom requires each of them, so
        // header, protoInfo, deviceInfo and credential need to be set before encoding.
        _os.write(this.header, 0);
        _os.write(this.protoInfo, 1);
        _os.write(this.deviceInfo, 2);
        _os.write(this.uid, 3);
        _os.write(this.credential, 4);
        // bizAppids is the only reference field left out when null; readFrom marks tag 5 optional
        // to match.
        if (null != this.bizAppids) {
            _os.write(this.bizAppids, 5);
        }

        _os.write(this.needCookie, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Prototypes are built once on the first decode and reused afterwards.
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }

        this.header = _is.read(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }

        // protoInfo and deviceInfo are required here, unlike in AppCommonParam, where they are
        // optional.
        this.protoInfo = _is.read(cache_protoInfo, 1, true);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }

        this.deviceInfo = _is.read(cache_deviceInfo, 2, true);
        // uid at tag 3 is required; passing the current value only selects the long overload.
        this.uid = _is.read(this.uid, 3, true);
        if (cache_credential == null) {
            // A one-element byte array whose type tells the stream to read tag 4 as bytes.
            cache_credential = new byte[]{0};
        }

        this.credential = _is.read(cache_credential, 4, true);
        if (cache_bizAppids == null) {
            // Raw list with one empty string so tag 5 decodes as strings; the raw cast lets the
            // result be assigned to ArrayList<String>.
            cache_bizAppids = new ArrayList();
            cache_bizAppids.add("");
        }

        this.bizAppids = (ArrayList) _is.read(cache_bizAppids, 5, false);
        this.needCookie = _is.read(this.needCookie, 6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The casts select the JceStruct overload of display for the nested structs.
        _ds.display((JceStruct) this.header, "header");
        _ds.display((JceStruct) this.protoInfo, "protoInfo");
        _ds.display((JceStruct) this.deviceInfo, "deviceInfo");
        _ds.display(this.uid, "uid");
        _ds.display(this.credential, "credential");
        _ds.display(this.bizAppids, "bizAppids");
        _ds.display(this.needCookie, "needCookie");
    }

    public String className() {
        return "wup.AppCredentialLoginReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.AppCredentialLoginReq";
    }
}
