/*
 * Carries a RequestHeader, a ProtoInfo and a DeviceInfo, followed by a mobile string, a
 * new-password string, an SMS code and session data, and serialises them as JCE tags 0 to 6. Two
 * tags are required when reading: the header at tag 0 and the mobile at tag 3. writeTo writes
 * those two unconditionally and skips any other field that is null. readFrom decodes in the same
 * tag order and builds three static struct prototypes on first use. display lists all seven
 * fields.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class FindPasswordBySmsReq
    extends JceStruct
    implements Cloneable
{

    public FindPasswordBySmsReq()
    {
        header = null;
        protoInfo = null;
        deviceInfo = null;
        mobile = "";
        newPassword = "";
        smsCode = "";
        sessionData = "";
    }

    /**
     * Fields are reset to the same defaults as in the no-argument constructor before the arguments
     * replace them, so passing null stores null.
     */
    public FindPasswordBySmsReq(RequestHeader requestheader, ProtoInfo protoinfo, DeviceInfo deviceinfo, String mobileNumber, String password, String code, String session)
    {
        header = null;
        protoInfo = null;
        deviceInfo = null;
        mobile = "";
        newPassword = "";
        smsCode = "";
        sessionData = "";
        header = requestheader;
        protoInfo = protoinfo;
        deviceInfo = deviceinfo;
        mobile = mobileNumber;
        newPassword = password;
        smsCode = code;
        sessionData = session;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        FindPasswordBySmsReq findpasswordbysmsreq = (FindPasswordBySmsReq)obj;
        return JceUtil.equals(header, findpasswordbysmsreq.header) && JceUtil.equals(protoInfo, findpasswordbysmsreq.protoInfo) && JceUtil.equals(deviceInfo, findpasswordbysmsreq.deviceInfo) && JceUtil.equals(mobile, findpasswordbysmsreq.mobile) && JceUtil.equals(newPassword, findpasswordbysmsreq.newPassword) && JceUtil.equals(smsCode, findpasswordbysmsreq.smsCode) && JceUtil.equals(sessionData, findpasswordbysmsreq.sessionData);
    }

    // No key fields are defined for this struct, so hashing is unsupported.
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            return null;
        }
    }

    /**
     * Fields are written in ascending tag order, the same order readFrom uses. Changing a tag
     * number here without changing it there would make decoded values land in the wrong fields or
     * go missing.
     */
    public void writeTo(JceOutputStream output)
    {
        output.write(header, 0);
        if(protoInfo != null)
            output.write(protoInfo, 1);
        if(deviceInfo != null)
            output.write(deviceInfo, 2);
        output.write(mobile, 3);
        if(newPassword != null)
            output.write(newPassword, 4);
        if(smsCode != null)
            output.write(smsCode, 5);
        if(sessionData != null)
            output.write(sessionData, 6);
    }

    public void readFrom(JceInputStream input)
    {
        // Each prototype is created once, on the first decode, and shared by every instance
        // afterwards; the reader uses its type to decode the nested struct at that tag.
        if(cache_header == null)
            cache_header = new RequestHeader();
        header = input.read(cache_header, 0, true);
        if(cache_protoInfo == null)
            cache_protoInfo = new ProtoInfo();
        protoInfo = input.read(cache_protoInfo, 1, false);
        if(cache_deviceInfo == null)
            cache_deviceInfo = new DeviceInfo();
        deviceInfo = input.read(cache_deviceInfo, 2, false);
        // The mobile number is not optional: it is read with the required flag set, matching its
        // unconditional write in writeTo.
        mobile = input.readString(3, true);
        newPassword = input.readString(4, false);
        smsCode = input.readString(5, false);
        sessionData = input.readString(6, false);
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(stringbuilder, level);
        displayer.display(header, "header");
        displayer.display(protoInfo, "protoInfo");
        displayer.display(deviceInfo, "deviceInfo");
        displayer.display(mobile, "mobile");
        displayer.display(newPassword, "newPassword");
        displayer.display(smsCode, "smsCode");
        displayer.display(sessionData, "sessionData");
    }

    public String className()
    {
        return "wup.FindPasswordBySmsReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.ui.login.wup.FindPasswordBySmsReq";
    }

    // Prototype instances that tell the reader which types to decode.
    static DeviceInfo cache_deviceInfo;
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    public DeviceInfo deviceInfo;
    public RequestHeader header;
    public String mobile;
    public String newPassword;
    public ProtoInfo protoInfo;
    public String sessionData;
    public String smsCode;
}
