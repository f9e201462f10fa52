/*
 * Models a password login request and converts it to and from the JCE tagged binary format.
 * writeTo puts each field under a fixed tag from 0 to 6, readFrom reads the same tags back into
 * the fields, and display renders them as indented text. The tag numbers and field types in
 * writeTo and readFrom must stay paired, because a value written under one tag is only found again
 * under that tag. readFrom uses static prototype objects that are created on first use and shared
 * by all instances of the class.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppPasswordLoginReq extends JceStruct implements Cloneable {

    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String user = "";
    public String password = "";
    /**
     * When null, writeTo leaves tag 5 out, and readFrom reads that tag as optional.
     */
    public ArrayList<String> bizAppids = null;
    /**
     * Starts as true. readFrom passes the current value into the read of tag 6, so a fresh
     * instance keeps true when that tag is missing.
     */
    public boolean needCookie = true;

    public AppPasswordLoginReq() {

    }

    public AppPasswordLoginReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String user, String password, ArrayList<String> bizAppids, boolean needCookie) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.user = user;
        this.password = password;
        this.bizAppids = bizAppids;
        this.needCookie = needCookie;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        AppPasswordLoginReq other = (AppPasswordLoginReq) obj;
        // Two requests are equal only when they have exactly the same runtime class and all seven
        // fields match under JceUtil.equals, including the list and the flag.
        if (JceUtil.equals(this.header, other.header) && JceUtil.equals(this.protoInfo, other.protoInfo) && JceUtil.equals(this.deviceInfo, other.deviceInfo) && JceUtil.equals((Object) this.user, (Object) other.user) && JceUtil.equals((Object) this.password, (Object) other.password) && JceUtil.equals(this.bizAppids, other.bizAppids) && JceUtil.equals(this.needCookie, other.needCookie)) {
            return true;
        } else
            return false;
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

    /**
     * Delegates to the superclass clone and returns null instead of throwing if that raises
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The header, info structs, user, password and flag are written unconditionally and line up
     * with the tags readFrom requires or reads with a fallback; only bizAppids is skipped when
     * null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.header, 0);
        _os.write(this.protoInfo, 1);
        _os.write(this.deviceInfo, 2);
        _os.write(this.user, 3);
        _os.write(this.password, 4);
        if (null != this.bizAppids) {
            _os.write(this.bizAppids, 5);
        }
        _os.write(this.needCookie, 6);
    }

    /**
     * Static prototypes handed to the stream's read calls so it knows what type to build for each
     * tag; they are created on the first readFrom and then reused by every instance.
     */
    static RequestHeader cache_header;

    static ProtoInfo cache_protoInfo;

    static DeviceInfo cache_deviceInfo;

    static ArrayList<String> cache_bizAppids;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new RequestHeader();
        }
        this.header = _is.read(cache_header, 0, true);
        if (null == cache_protoInfo) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = _is.read(cache_protoInfo, 1, true);
        if (null == cache_deviceInfo) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = _is.read(cache_deviceInfo, 2, true);
        this.user = _is.readString(3, true);
        this.password = _is.readString(4, true);
        // The single empty-string element gives the stream a sample of the element type, so tag 5
        // is decoded as a list of strings.
        if (null == cache_bizAppids) {
            cache_bizAppids = new ArrayList<String>();
            cache_bizAppids.add("");
        }
        this.bizAppids = (ArrayList<String>) _is.read((Object) cache_bizAppids, 5, false);
        this.needCookie = _is.read(this.needCookie, 6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.user, "user");
        _ds.display(this.password, "password");
        _ds.display(this.bizAppids, "bizAppids");
        _ds.display(this.needCookie, "needCookie");
    }

    public String className() {
        return "wup.AppPasswordLoginReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.AppPasswordLoginReq";
    }

}
