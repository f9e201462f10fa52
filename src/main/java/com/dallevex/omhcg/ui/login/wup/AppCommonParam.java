/*
 * Holds the parameters shared by requests as a JCE struct: header, protocol and device info, a
 * credential byte array, uid, a cookie flag and business app ids. writeTo emits them at tags 0 to
 * 6 in that order, always writing header, uid and needCookie and skipping other fields when null.
 * readFrom reads the same tags and marks only header as required. Static prototypes are created on
 * the first readFrom, passed to the stream to name the type expected at each tag, and shared by
 * all instances.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppCommonParam extends JceStruct implements Cloneable {
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    static byte[] cache_credential;
    static ArrayList<String> cache_bizAppids;

    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public byte[] credential = null;
    public long uid = 0;
    /**
     * Defaults to true; readFrom passes this value when reading tag 5, so a message without that
     * tag leaves it true.
     */
    public boolean needCookie = true;
    public ArrayList<String> bizAppids = null;

    public AppCommonParam() {
    }

    public AppCommonParam(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, byte[] credential, long uid, boolean needCookie, ArrayList<String> bizAppids) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.credential = credential;
        this.uid = uid;
        this.needCookie = needCookie;
        this.bizAppids = bizAppids;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut first, then the class check turns away null and any other type before
        // fields are compared.
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            AppCommonParam other = (AppCommonParam) obj;
            // The nested conditionals stop at the first field that differs, checking in tag order
            // from header to bizAppids.
            return !JceUtil.equals(this.header, other.header) ? false : (!JceUtil.equals(this.protoInfo, other.protoInfo) ? false : (!JceUtil.equals(this.deviceInfo, other.deviceInfo) ? false : (!JceUtil.equals(this.credential, other.credential) ? false : (!JceUtil.equals(this.uid, other.uid) ? false : (!JceUtil.equals(this.needCookie, other.needCookie) ? false : JceUtil.equals(this.bizAppids, other.bizAppids))))));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            // Always returns 0 after printing a stack trace, so all instances share one hash code.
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
        // header is written without a null check, matching readFrom, which treats tag 0 as
        // required.
        _os.write(this.header, 0);
        if (null != this.protoInfo) {
            _os.write(this.protoInfo, 1);
        }

        if (null != this.deviceInfo) {
            _os.write(this.deviceInfo, 2);
        }

        if (null != this.credential) {
            _os.write(this.credential, 3);
        }

        // uid and needCookie are primitives, so they are always written, even as 0 or true.
        _os.write(this.uid, 4);
        _os.write(this.needCookie, 5);
        if (null != this.bizAppids) {
            _os.write(this.bizAppids, 6);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each prototype is built once on the first decode and then reused by later calls on any
        // instance.
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }

        this.header = _is.read(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }

        this.protoInfo = _is.read(cache_protoInfo, 1, false);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }

        this.deviceInfo = _is.read(cache_deviceInfo, 2, false);
        if (cache_credential == null) {
            // A one-element byte array whose type tells the stream to read tag 3 as bytes.
            cache_credential = new byte[]{0};
        }

        this.credential = _is.read(cache_credential, 3, false);
        this.uid = _is.read(this.uid, 4, false);
        this.needCookie = _is.read(this.needCookie, 5, false);
        if (cache_bizAppids == null) {
            // Raw list with one empty string, so tag 6 decodes as a list of strings; the raw cast
            // on the result lets it be assigned to ArrayList<String>.
            cache_bizAppids = new ArrayList();
            cache_bizAppids.add("");
        }

        this.bizAppids = (ArrayList) _is.read(cache_bizAppids, 6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The casts select the JceStruct overload of display for the three nested structs.
        _ds.display((JceStruct) this.header, "header");
        _ds.display((JceStruct) this.protoInfo, "protoInfo");
        _ds.display((JceStruct) this.deviceInfo, "deviceInfo");
        _ds.display(this.credential, "credential");
        _ds.display(this.uid, "uid");
        _ds.display(this.needCookie, "needCookie");
        _ds.display(this.bizAppids, "bizAppids");
    }

    public String className() {
        return "wup.AppCommonParam";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.AppCommonParam";
    }
}
