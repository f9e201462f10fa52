/*
 * Carries a RequestHeader, a ProtoInfo, a DeviceInfo, a list of app id strings and a needCookie
 * flag, and serialises them as JCE tags 0 to 4. Only the header is read as required. The header
 * and the flag are written unconditionally, while the other three fields are skipped when null.
 * The constructors and readFrom assign through the setters. readFrom relies on four static
 * prototypes, built on the first decode and shared by all instances, to learn each nested type,
 * including the element type of the list.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GuestLoginReq
    extends JceStruct
    implements Cloneable
{

    /**
     * needCookie defaults to true, and protoInfo, deviceInfo and bizAppids default to null, so a
     * default instance skips tags 1 to 3 in writeTo.
     */
    public GuestLoginReq()
    {
        header = null;
        protoInfo = null;
        deviceInfo = null;
        bizAppids = null;
        needCookie = true;
        setHeader(header);
        setProtoInfo(protoInfo);
        setDeviceInfo(deviceInfo);
        setBizAppids(bizAppids);
        setNeedCookie(needCookie);
    }

    /**
     * Every field first gets its no-argument default and is then set from the arguments through
     * the setters; a null list is stored as null, not as an empty list.
     */
    public GuestLoginReq(RequestHeader requestheader, ProtoInfo protoinfo, DeviceInfo deviceinfo, ArrayList<String> appIds, boolean cookieNeeded)
    {
        header = null;
        protoInfo = null;
        deviceInfo = null;
        bizAppids = null;
        needCookie = true;
        setHeader(requestheader);
        setProtoInfo(protoinfo);
        setDeviceInfo(deviceinfo);
        setBizAppids(appIds);
        setNeedCookie(cookieNeeded);
    }

    public RequestHeader getHeader()
    {
        return header;
    }

    public void setHeader(RequestHeader requestheader)
    {
        header = requestheader;
    }

    public ProtoInfo getProtoInfo()
    {
        return protoInfo;
    }

    public void setProtoInfo(ProtoInfo protoinfo)
    {
        protoInfo = protoinfo;
    }

    public DeviceInfo getDeviceInfo()
    {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceinfo)
    {
        deviceInfo = deviceinfo;
    }

    public ArrayList<String> getBizAppids()
    {
        return bizAppids;
    }

    /**
     * The list is stored by reference, so any later change the caller makes to it shows up when
     * this request is written.
     */
    public void setBizAppids(ArrayList<String> appIds)
    {
        bizAppids = appIds;
    }

    public boolean getNeedCookie()
    {
        return needCookie;
    }

    public void setNeedCookie(boolean cookieNeeded)
    {
        needCookie = cookieNeeded;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        GuestLoginReq guestloginreq = (GuestLoginReq)obj;
        return JceUtil.equals(header, guestloginreq.header) && JceUtil.equals(protoInfo, guestloginreq.protoInfo) && JceUtil.equals(deviceInfo, guestloginreq.deviceInfo) && JceUtil.equals(bizAppids, guestloginreq.bizAppids) && JceUtil.equals(needCookie, guestloginreq.needCookie);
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
     * Tag 4 is written even though readFrom treats it as optional, so a request written here
     * always carries the flag.
     */
    public void writeTo(JceOutputStream output)
    {
        output.write(header, 0);
        if(protoInfo != null)
            output.write(protoInfo, 1);
        if(deviceInfo != null)
            output.write(deviceInfo, 2);
        if(bizAppids != null)
            output.write(bizAppids, 3);
        output.write(needCookie, 4);
    }

    public void readFrom(JceInputStream input)
    {
        if(cache_header == null)
            cache_header = new RequestHeader();
        setHeader(input.read(cache_header, 0, true));
        if(cache_protoInfo == null)
            cache_protoInfo = new ProtoInfo();
        setProtoInfo(input.read(cache_protoInfo, 1, false));
        if(cache_deviceInfo == null)
            cache_deviceInfo = new DeviceInfo();
        setDeviceInfo(input.read(cache_deviceInfo, 2, false));
        if(cache_bizAppids == null)
        {
            // A single empty element marks the list's element type for the reader.
            cache_bizAppids = new ArrayList<>();
            cache_bizAppids.add("");
        }
        // The prototype is cast to Object to select the generic read overload, and the result is
        // cast back to ArrayList before it is passed to the setter.
        setBizAppids((ArrayList)input.read((Object)cache_bizAppids, 3, false));
        // The current needCookie value is passed as the fallback that the reader keeps when tag 4
        // is absent, so a request decoded into a fresh instance defaults to true.
        setNeedCookie(input.read(needCookie, 4, false));
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(stringbuilder, level);
        displayer.display(header, "header");
        displayer.display(protoInfo, "protoInfo");
        displayer.display(deviceInfo, "deviceInfo");
        displayer.display(bizAppids, "bizAppids");
        displayer.display(needCookie, "needCookie");
    }

    public String className()
    {
        return "wup.GuestLoginReq";
    }

    public String fullClassName()
    {
        return "GuestLoginReq";
    }

    // Prototype instances that tell the reader which types to decode.
    static DeviceInfo cache_deviceInfo;
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static ArrayList<String> cache_bizAppids;
    public RequestHeader header;
    public ProtoInfo protoInfo;
    public DeviceInfo deviceInfo;
    public ArrayList<String> bizAppids;
    public boolean needCookie;
}
