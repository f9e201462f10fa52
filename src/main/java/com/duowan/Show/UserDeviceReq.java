/*
 * Holds a user's device and login details and moves them to and from the JCE tagged format. It
 * uses tags 0–3 in field order, and writeTo, readFrom, equals and display all follow that same
 * order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserDeviceReq extends JceStruct implements Cloneable {

    // 用户id
    public long lUdbUserId = 0L;
    // 设备id
    public String sDeviceId = "";
    // 登录账号
    public String sLoginAccount = "";
    // 登录类型
    public int iLoginType = 0;

    /**
     * Re-applies the declared defaults through the setters: 0 for the two numbers and empty
     * strings for the two texts.
     */
    public UserDeviceReq() {
        setLUdbUserId(this.lUdbUserId);
        setSDeviceId(this.sDeviceId);
        setSLoginAccount(this.sLoginAccount);
        setILoginType(this.iLoginType);
    }

    /**
     * Stores the arguments through the setters without checks. Null strings are allowed and are
     * omitted later by writeTo.
     */
    public UserDeviceReq(long lUdbUserId, String sDeviceId,
            String sLoginAccount, int iLoginType) {
        setLUdbUserId(lUdbUserId);
        setSDeviceId(sDeviceId);
        setSLoginAccount(sLoginAccount);
        setILoginType(iLoginType);
    }

    public String className() {
        return "Show.UserDeviceReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.UserDeviceReq";
    }

    public long getLUdbUserId() {
        return this.lUdbUserId;
    }

    public void setLUdbUserId(long lUdbUserId) {
        this.lUdbUserId = lUdbUserId;
    }

    public String getSDeviceId() {
        return this.sDeviceId;
    }

    public void setSDeviceId(String sDeviceId) {
        this.sDeviceId = sDeviceId;
    }

    public String getSLoginAccount() {
        return this.sLoginAccount;
    }

    public void setSLoginAccount(String sLoginAccount) {
        this.sLoginAccount = sLoginAccount;
    }

    public int getILoginType() {
        return this.iLoginType;
    }

    public void setILoginType(int iLoginType) {
        this.iLoginType = iLoginType;
    }

    /**
     * Equal only for the same runtime class with all four fields matching, checked in tag order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        UserDeviceReq other = (UserDeviceReq) o;
        if (!JceUtil.equals(this.lUdbUserId, other.lUdbUserId)) {
            return false;
        }
        if (!JceUtil.equals((Object) this.sDeviceId, (Object) other.sDeviceId)) {
            return false;
        }
        if (!JceUtil.equals((Object) this.sLoginAccount,
                (Object) other.sLoginAccount)) {
            return false;
        }
        if (!JceUtil.equals(this.iLoginType, other.iLoginType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null, not a copy, if super.clone throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * The two numbers are always written. Strings are written only when non-null, so a default
     * instance writes all four tags, and one with a null sDeviceId writes tags 0, 2 and 3.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUdbUserId, 0);
        if (null != this.sDeviceId) {
            _os.write(this.sDeviceId, 1);
        }
        if (null != this.sLoginAccount) {
            _os.write(this.sLoginAccount, 2);
        }
        _os.write(this.iLoginType, 3);
    }

    /**
     * Reads tags 0–3 back through the setters, with every tag marked optional. The number reads
     * also pass in the fields' current values.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setLUdbUserId(_is.read(this.lUdbUserId, 0, false));
        this.setSDeviceId(_is.readString(1, false));
        this.setSLoginAccount(_is.readString(2, false));
        this.setILoginType(_is.read(this.iLoginType, 3, false));
    }

    /**
     * Appends the four fields and their names at the given indent level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUdbUserId, "lUdbUserId");
        _ds.display(this.sDeviceId, "sDeviceId");
        _ds.display(this.sLoginAccount, "sLoginAccount");
        _ds.display(this.iLoginType, "iLoginType");
    }

}
