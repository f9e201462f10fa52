/*
 * Response struct pairing an integer code with a message string, encoded in the JCE tagged format
 * with the code at tag 0 and the message at tag 1. writeTo and readFrom must keep these tags in
 * step. Both tags are read as optional, and a null message is simply not written.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserCommonRsp extends JceStruct implements Cloneable {
    public int iCode = 0;
    public String sMsg = "";

    /**
     * The setters get the initializers, leaving iCode at 0 and sMsg empty.
     */
    public UserCommonRsp() {
        this.setICode(this.iCode);
        this.setSMsg(this.sMsg);
    }

    public UserCommonRsp(int iCode, String sMsg) {
        this.setICode(iCode);
        this.setSMsg(sMsg);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    /**
     * Both the code and the message must match, and the other object must be exactly this class.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            UserCommonRsp rhs = (UserCommonRsp) o;
            return JceUtil.equals(this.iCode, rhs.iCode) && JceUtil.equals((Object) this.sMsg, (Object) rhs.sMsg);
        } else {
            return false;
        }
    }

    /**
     * Returns 0 for every instance, printing the stack trace of a self-created exception on each
     * call.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        // When sMsg is null, tag 1 is left out, so a reader gets whatever readString yields for a
        // missing tag.
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }

    }

    public void readFrom(JceInputStream _is) {
        // The code falls back to its current value if tag 0 is missing.
        this.setICode(_is.read(this.iCode, 0, false));
        this.setSMsg(_is.readString(1, false));
    }

    /**
     * Appends both fields with their names at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sMsg, "sMsg");
    }

    public String className() {
        return "Show.UserCommonRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.UserCommonRsp";
    }
}
