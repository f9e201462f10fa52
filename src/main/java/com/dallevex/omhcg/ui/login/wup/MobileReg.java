/*
 * Collects the fields of a mobile-number registration as a Jce struct. The seven strings (phone,
 * password, SMS code, nickname, session data, wup data and domain list) sit under tags 0 to 6.
 * Only phone is always written and read as required, and the other six are skipped on write when
 * null and read as optional. Every field starts as the empty string, so a default instance encodes
 * all seven tags. The constructors and readFrom assign the fields directly, without checks.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 手机号注册
 */
public final class MobileReg extends JceStruct implements Cloneable {

    /**
     * 手机号
     */
    public String phone = "";

    /**
     * 密码
     */
    public String password = "";

    /**
     * 短信验证码
     */
    public String smsCode = "";

    /**
     * 昵称
     */
    public String nickName = "";

    /**
     * 会话数据
     */
    public String sessionData = "";

    /**
     * wup数据
     */
    public String wupData = "";

    /**
     * 域列表
     */
    public String domainList = "";


    /**
     * Keeps every field at its empty-string default.
     */
    public MobileReg() {
    }

    public MobileReg(String phone, String password, String smsCode, String nickName, String sessionData, String wupData, String domainList) {
        this.phone = phone;
        this.password = password;
        this.smsCode = smsCode;
        this.nickName = nickName;
        this.sessionData = sessionData;
        this.wupData = wupData;
        this.domainList = domainList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        MobileReg that = (MobileReg) o;

        return JceUtil.equals(this.phone, that.phone)
                && JceUtil.equals(this.password, that.password)
                && JceUtil.equals(this.smsCode, that.smsCode)
                && JceUtil.equals(this.nickName, that.nickName)
                && JceUtil.equals(this.sessionData, that.sessionData)
                && JceUtil.equals(this.wupData, that.wupData)
                && JceUtil.equals(this.domainList, that.domainList);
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

    @Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // phone is written even when null, since tag 0 is the only one readFrom demands; the six
        // guarded fields below drop out of the encoding when null.
        _os.write(phone, 0);

        if(null != this.password)
            _os.write(password, 1);

        if(null != this.smsCode)
            _os.write(smsCode, 2);

        if(null != this.nickName)
            _os.write(nickName, 3);

        if(null != this.sessionData)
            _os.write(sessionData, 4);

        if(null != this.wupData)
            _os.write(wupData, 5);

        if(null != this.domainList)
            _os.write(domainList, 6);

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each result is assigned directly, so for an absent optional tag the field takes whatever
        // readString yields instead of its previous value; a message carrying only tags 0 and 1
        // therefore overwrites smsCode through domainList.
        this.phone = _is.readString(0, true);

        this.password = _is.readString(1, false);

        this.smsCode = _is.readString(2, false);

        this.nickName = _is.readString(3, false);

        this.sessionData = _is.readString(4, false);

        this.wupData = _is.readString(5, false);

        this.domainList = _is.readString(6, false);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends all seven fields with their labels at nesting level _level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.phone, "phone");
        _ds.display(this.password, "password");
        _ds.display(this.smsCode, "smsCode");
        _ds.display(this.nickName, "nickName");
        _ds.display(this.sessionData, "sessionData");
        _ds.display(this.wupData, "wupData");
        _ds.display(this.domainList, "domainList");
    }

    public String className() {
        return "wup.MobileReg";
    }

    public String fullClassName() {
        return "com.example.beans.wup.MobileReg";
    }

}
