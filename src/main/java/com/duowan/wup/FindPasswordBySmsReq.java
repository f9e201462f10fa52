/*
 * Carries what a password reset by SMS code needs. Three nested structs (RequestHeader, ProtoInfo
 * and DeviceInfo) sit beside mobile, new password, SMS code and session strings, encoded under JCE
 * tags 0 to 6. header at tag 0 and mobile at tag 3 are written without null checks and read as
 * required. The other five are skipped on write when null and read as optional. readFrom decodes
 * the nested structs through static template objects it creates on first use.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

//通过短信验证码找回密码
public final class FindPasswordBySmsReq extends JceStruct implements Cloneable
{

    /**
     * 请求核心数据头
     */
    public RequestHeader header = null;

    /**
     * body字段协议信息
     */
    public ProtoInfo protoInfo = null;

    /**
     * body字段设备信息
     */
    public DeviceInfo deviceInfo = null;

    /**
     * 手机号
     */
    public String mobile = "";

    /**
     * 新密码
     */
    public String newPassword = "";

    /**
     * 短信验证码
     */
    public String smsCode = "";

    /**
     * 会话字段
     */
    public String sessionData = "";

    public FindPasswordBySmsReq()
    {
    }

    public FindPasswordBySmsReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, String newPassword, String smsCode, String sessionData)
    {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.newPassword = newPassword;
        this.smsCode = smsCode;
        this.sessionData = sessionData;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        FindPasswordBySmsReq that = (FindPasswordBySmsReq) o;
        // Compares the three nested structs and the four strings pairwise with JceUtil.equals, in
        // tag order, after an exact class check.
        return (JceUtil.equals(header, that.header)) && (JceUtil.equals(protoInfo, that.protoInfo)) && (JceUtil.equals(deviceInfo, that.deviceInfo)) && (JceUtil.equals((Object) mobile, (Object) that.mobile)) && (JceUtil.equals((Object) newPassword, (Object) that.newPassword)) && (JceUtil.equals((Object) smsCode, (Object) that.smsCode)) && (JceUtil.equals((Object) sessionData, (Object) that.sessionData));
    }

    @Override
    public int hashCode()
    {
        // Prints the stack trace of a self-thrown exception on each call and always returns 0.
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // A shallow copy: the clone shares the same header, protoInfo and deviceInfo objects,
            // so a change to a nested struct through one is seen through the other.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Written without a null check, as mobile is at tag 3. These are the two tags that
        // readFrom treats as required.
        _os.write(this.header, 0);
        if (null != this.protoInfo)
        {
            _os.write(this.protoInfo, 1);
        }
        if (null != this.deviceInfo)
        {
            _os.write(this.deviceInfo, 2);
        }
        _os.write(this.mobile, 3);
        if (null != this.newPassword)
        {
            _os.write(this.newPassword, 4);
        }
        if (null != this.smsCode)
        {
            _os.write(this.smsCode, 5);
        }
        if (null != this.sessionData)
        {
            _os.write(this.sessionData, 6);
        }
    }

    /**
     * Static templates shared by every instance and built lazily in readFrom. Each is passed to
     * the stream's read to tell it which struct type to decode for tags 0, 1 and 2.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;

    @Override
    public void readFrom(JceInputStream _is)
    {

        if (null == cache_header)
        {
            cache_header = new RequestHeader();
        }
        // Tag 0 must be present, while tags 1 and 2 below are read as optional.
        this.header = _is.read(cache_header, 0, true);
        if (null == cache_protoInfo)
        {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = _is.read(cache_protoInfo, 1, false);
        if (null == cache_deviceInfo)
        {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = _is.read(cache_deviceInfo, 2, false);
        // Tag 3 is the only other required field; tags 4 to 6 are optional strings.
        this.mobile = _is.readString(3, true);
        this.newPassword = _is.readString(4, false);
        this.smsCode = _is.readString(5, false);
        this.sessionData = _is.readString(6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.mobile, "mobile");
        _ds.display(this.newPassword, "newPassword");
        _ds.display(this.smsCode, "smsCode");
        _ds.display(this.sessionData, "sessionData");
    }

}
