/*
 * Response reporting a status code, a free bullet amount and a message, encoded as a JCE struct
 * under tags 0, 1 and 2. The int fields are always written, while sMsg is written only when
 * non-null. readFrom reads the same tags in the same order, and equals compares all three fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserFreeBulletAmountRsp extends JceStruct implements Cloneable {

    public int iCode = 0;

    public int iFreeAmount = 0;

    public String sMsg = "";

    public UserFreeBulletAmountRsp() {
    }

    public UserFreeBulletAmountRsp(int iCode, int iFreeAmount, String sMsg) {
        this.iCode = iCode;
        this.iFreeAmount = iFreeAmount;
        this.sMsg = sMsg;
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getIFreeAmount() {
        return iFreeAmount;
    }

    public void setIFreeAmount(int iFreeAmount) {
        this.iFreeAmount = iFreeAmount;
    }

    public String getSMsg() {
        return sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }


    /**
     * Returns false for null; otherwise it casts o and compares each field pairwise with
     * JceUtil.equals, passing the strings as objects.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        UserFreeBulletAmountRsp t = (UserFreeBulletAmountRsp) o;
        return (JceUtil.equals(iCode, t.iCode) && JceUtil.equals(iFreeAmount, t.iFreeAmount) && JceUtil.equals((Object) sMsg, (Object) t.sMsg));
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
     * Object.clone copies the three fields shallowly; the int values are independent copies and
     * sMsg is shared.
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
     * Example: iCode 0, iFreeAmount 5 and sMsg null encode as tag 0 = 0 and tag 1 = 5, with no tag
     * 2.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iCode, 0);
        _os.write(iFreeAmount, 1);
        if (null != sMsg) {
            _os.write(sMsg, 2);
        }
    }

    /**
     * Every tag is optional here; for the ints the current field value is passed as the default,
     * so an absent tag keeps it.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        iCode = _is.read(iCode, 0, false);
        iFreeAmount = _is.read(iFreeAmount, 1, false);
        sMsg = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCode, "iCode");
        _ds.display(iFreeAmount, "iFreeAmount");
        _ds.display(sMsg, "sMsg");
    }

    public String className() {
        return "hcg.UserFreeBulletAmountRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserFreeBulletAmountRsp";
    }
}
