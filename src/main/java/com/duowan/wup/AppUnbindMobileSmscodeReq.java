/*
 * Holds a request made of request header, protocol and device structs, a long uid and an otp
 * string. It exposes the fields through getters and setters, and encodes them to and decodes them
 * from the JCE tagged stream format under tags 0 to 4. readFrom passes each decoded value through
 * the matching setter instead of assigning the field directly, so any logic later added to a
 * setter will also run on decode.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AppUnbindMobileSmscodeReq extends JceStruct
  implements Cloneable
{
  // Template instances reused when decoding nested structs
  static DeviceInfo cache_device;
  static RequestHeader cache_header;
  static ProtoInfo cache_proto;
  public DeviceInfo deviceInfo = null;
  public RequestHeader header = null;
  public String otp = "";
  public ProtoInfo protoInfo = null;
  public long uid = 0L;

  /**
   * Passes each field's own initial value back through its setter. A new instance therefore holds
   * null structs, a uid of 0 and an empty otp.
   */
  public AppUnbindMobileSmscodeReq()
  {
    setHeader(this.header);
    setProtoInfo(this.protoInfo);
    setDeviceInfo(this.deviceInfo);
    setUid(this.uid);
    setOtp(this.otp);
  }

  /**
   * Stores the arguments through the setters. The setters neither copy nor check them, so null
   * structs are accepted.
   */
  public AppUnbindMobileSmscodeReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, String otp)
  {
    setHeader(header);
    setProtoInfo(protoInfo);
    setDeviceInfo(deviceInfo);
    setUid(uid);
    setOtp(otp);
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    AppUnbindMobileSmscodeReq req = (AppUnbindMobileSmscodeReq)o;
    // Two requests are equal only when all five fields match through JceUtil.equals.
    return (JceUtil.equals(this.header, req.header)) && (JceUtil.equals(this.protoInfo, req.protoInfo)) && (JceUtil.equals(this.deviceInfo, req.deviceInfo)) && (JceUtil.equals(this.uid, req.uid)) && (JceUtil.equals((Object)this.otp, (Object)req.otp));
  }

  public String className()
  {
    return "wup.AppUnbindMobileSmscodeReq";
  }

  public String fullClassName()
  {
    // Returns the package-qualified name, while className returns the shorter "wup." form.
    return "com.duowan.wup.AppUnbindMobileSmscodeReq";
  }

  public DeviceInfo getDeviceInfo()
  {
    return this.deviceInfo;
  }

  public RequestHeader getHeader()
  {
    return this.header;
  }

  public String getOtp()
  {
    return this.otp;
  }

  public ProtoInfo getProtoInfo()
  {
    return this.protoInfo;
  }

  public long getUid()
  {
    return this.uid;
  }

  @Override
  public int hashCode()
  {
    // No key fields are defined for this struct
    try
    {
      // Every instance hashes to 0 after a stack trace is printed, which agrees with equals.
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
      // The copy is shallow and shares the header, protoInfo and deviceInfo objects with this
      // instance.
      o = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return o;
  }

  /**
   * Assigns the reference as given. All five setters follow this pattern, with no validation.
   */
  public void setDeviceInfo(DeviceInfo deviceInfo)
  {
    this.deviceInfo = deviceInfo;
  }

  public void setHeader(RequestHeader header)
  {
    this.header = header;
  }

  public void setOtp(String otp)
  {
    this.otp = otp;
  }

  public void setProtoInfo(ProtoInfo protoInfo)
  {
    this.protoInfo = protoInfo;
  }

  public void setUid(long uid)
  {
    this.uid = uid;
  }

  @Override
  public void writeTo(JceOutputStream stream)
  {
    // uid and otp are always written. protoInfo and deviceInfo are left out when null, so with
    // both null the stream carries only tags 0, 3 and 4.
    stream.write(this.header, 0);
    if (this.protoInfo != null)
      stream.write(this.protoInfo, 1);
    if (this.deviceInfo != null)
      stream.write(this.deviceInfo, 2);
    stream.write(this.uid, 3);
    stream.write(this.otp, 4);
  }

  @Override
  public void readFrom(JceInputStream stream)
  {
    // The templates here are named cache_proto and cache_device. They are shared by all instances
    // and created only on the first decode.
    if (cache_header == null)
      cache_header = new RequestHeader();
    setHeader(stream.read(cache_header, 0, true));
    if (cache_proto == null)
      cache_proto = new ProtoInfo();
    setProtoInfo(stream.read(cache_proto, 1, false));
    if (cache_device == null)
      cache_device = new DeviceInfo();
    setDeviceInfo(stream.read(cache_device, 2, false));
    // Passing the long field chooses the long overload of read. Tags 3 and 4 are required,
    // matching the fact that writeTo always writes them.
    setUid(stream.read(this.uid, 3, true));
    setOtp(stream.readString(4, true));
  }

  @Override
  public void display(StringBuilder builder, int i)
  {
    JceDisplayer displayer = new JceDisplayer(builder, i);
    displayer.display(this.header, "header");
    displayer.display(this.protoInfo, "protoInfo");
    displayer.display(this.deviceInfo, "deviceInfo");
    displayer.display(this.uid, "uid");
    displayer.display(this.otp, "otp");
  }
}
