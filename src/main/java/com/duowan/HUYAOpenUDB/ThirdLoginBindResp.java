/*
 * Carries one response header as a serializable struct for a third-party login binding reply.
 * writeTo puts the header at tag 0 only when it is set, and readFrom reads tag 0 back through a
 * shared template header, so writer and reader must agree on that tag. equals compares just the
 * header, and display prints it by name for logs.
 */
package com.duowan.HUYAOpenUDB;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ThirdLoginBindResp extends JceStruct implements Cloneable {

    /**
     * Template instance handed to the stream reader so it knows which struct type to build for tag
     * 0; it is created on the first read and then shared by every instance of this class.
     */
    static CommonResponseHeader cache_commonResponseHeader;

    //响应公共头
    public CommonResponseHeader commonResponseHeader = null;

    /**
     * Leaves the header null, and a null header is simply left out when writing.
     */
    public ThirdLoginBindResp() {
        setCommonResponseHeader(commonResponseHeader);
    }

    public ThirdLoginBindResp(CommonResponseHeader responseHeader) {
        setCommonResponseHeader(responseHeader);
    }

    public CommonResponseHeader getCommonResponseHeader() {
        return this.commonResponseHeader;
    }

    public void setCommonResponseHeader(CommonResponseHeader responseHeader) {
        this.commonResponseHeader = responseHeader;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            ThirdLoginBindResp that = (ThirdLoginBindResp) obj;
            return JceUtil.equals(this.commonResponseHeader, that.commonResponseHeader);
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Skipping a null header means the reader on the other side finds no tag 0 at all, rather
        // than an empty header.
        if (this.commonResponseHeader != null) {
            _os.write(this.commonResponseHeader, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_commonResponseHeader == null) {
            cache_commonResponseHeader = new CommonResponseHeader();
        }
        // The read is marked optional, so a message without tag 0 does not fail here.
        setCommonResponseHeader(_is.read(cache_commonResponseHeader, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.commonResponseHeader, "commonResponseHeader");
    }

    public String className() {
        return "HUYAOpenUDB.ThirdLoginBindResp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAOpenUDB.ThirdLoginBindResp";
    }
}
