/*
 * Holds a request made of request header, protocol and device structs, a long uid, an smscode
 * string and a sessionData string. It offers getters and setters and encodes the fields to and
 * decodes them from the JCE tagged stream format under tags 0 to 5. readFrom passes every decoded
 * value through a setter, so the setters are the single point where fields are assigned, both on
 * construction and on decode. Only protoInfo and deviceInfo may be absent from the stream.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AppUnbindMobileSmscodeVerifyReq extends JceStruct
  implements Cloneable
{
  // Template instances reused when decoding nested structs
  static DeviceInfo cache_device;
  static RequestHeader cache_header;
  static ProtoInfo cache_proto;
  public DeviceInfo deviceInfo = null;
  public RequestHeader header = null;
  public String sessionData = "";
  public String smscode = "";
  public ProtoInfo protoInfo = null;
  public long uid = 0L;

  /**
   * Passes each field's initial value back through its setter. A new instance ends up with null
   * structs, a uid of 0, and empty smscode and sessionData strings.
   */
  public AppUnbindMobileSmscodeVerifyReq()
  {
    setHeader(this.header);
    setProtoInfo(this.protoInfo);
    setDeviceInfo(this.deviceInfo);
    setUid(this.uid);
    setSmscode(this.smscode);
    setSessionData(this.sessionData);
  }

  /**
   * Assigns all six arguments through the setters, with no copying or null checks.
   */
  public AppUnbindMobileSmscodeVerifyReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, String smscode, String sessionData)
  {
    setHeader(header);
    setProtoInfo(protoInfo);
    setDeviceInfo(deviceInfo);
    setUid(uid);
    setSmscode(smscode);
    setSessionData(sessionData);
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    AppUnbindMobileSmscodeVerifyReq req = (AppUnbindMobileSmscodeVerifyReq)o;
    // Equality requires all six fields to match through JceUtil.equals, and that includes the
    // nested structs.
    return (JceUtil.equals(this.header, req.header)) && (JceUtil.equals(this.protoInfo, req.protoInfo)) && (JceUtil.equals(this.deviceInfo, req.deviceInfo)) && (JceUtil.equals(this.uid, req.uid)) && (JceUtil.equals((Object)this.smscode, (Object)req.smscode)) && (JceUtil.equals((Object)this.sessionData, (Object)req.sessionData));
  }

  public String className()
  {
    return "wup.AppUnbindMobileSmscodeVerifyReq";
  }

  public String fullClassName()
  {
    // Returns the package-qualified name, while className returns the "wup." form.
    return "com.duowan.wup.AppUnbindMobileSmscodeVerifyReq";
  }

  public DeviceInfo getDeviceInfo()
  {
    return this.deviceInfo;
  }

  public RequestHeader getHeader()
  {
    return this.header;
  }

  public String getSessionData()
  {
    return this.sessionData;
  }

  public String getSmscode()
  {
    return this.smscode;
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
      // Prints a stack trace and returns 0 for every instance. Equal objects therefore share a
      // hash code, but hashed collections get no spread.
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
      // The copy is shallow, so the nested header, protoInfo and deviceInfo objects are shared
      // with the original.
      o = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return o;
  }

  /**
   * Assigns the reference as given. Every setter in this class follows this pattern without
   * validating.
   */
  public void setDeviceInfo(DeviceInfo deviceInfo)
  {
    this.deviceInfo = deviceInfo;
  }

  public void setHeader(RequestHeader header)
  {
    this.header = header;
  }

  public void setSessionData(String sessionData)
  {
    this.sessionData = sessionData;
  }

  public void setSmscode(String smscode)
  {
    this.smscode = smscode;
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
    // header, uid, smscode and sessionData are always written. protoInfo and deviceInfo are
    // skipped when null.
    stream.write(this.header, 0);
    if (this.protoInfo != null)
      stream.write(this.protoInfo, 1);
    // With deviceInfo null, for example, the stream holds tags 0, 1, 3, 4 and 5. The optional read
    // of tag 2 in readFrom handles the missing tag.
    if (this.deviceInfo != null)
      stream.write(this.deviceInfo, 2);
    stream.write(this.uid, 3);
    stream.write(this.smscode, 4);
    stream.write(this.sessionData, 5);
  }

  @Override
  public void readFrom(JceInputStream stream)
  {
    // Each template is created only once and is then reused by every later decode in any instance.
    if (cache_header == null)
      cache_header = new RequestHeader();
    setHeader(stream.read(cache_header, 0, true));
    if (cache_proto == null)
      cache_proto = new ProtoInfo();
    setProtoInfo(stream.read(cache_proto, 1, false));
    if (cache_device == null)
      cache_device = new DeviceInfo();
    setDeviceInfo(stream.read(cache_device, 2, false));
    // Passing the long field chooses the long overload of read. Tags 3 to 5 are read as required,
    // which matches writeTo always writing them.
    setUid(stream.read(this.uid, 3, true));
    setSmscode(stream.readString(4, true));
    // sessionData is read from tag 5 with the required flag set. The shorter request class ends at
    // tag 4, where it reads otp.
    setSessionData(stream.readString(5, true));
  }

  @Override
  public void display(StringBuilder builder, int i)
  {
    JceDisplayer displayer = new JceDisplayer(builder, i);
    displayer.display(this.header, "header");
    displayer.display(this.protoInfo, "protoInfo");
    displayer.display(this.deviceInfo, "deviceInfo");
    displayer.display(this.uid, "uid");
    displayer.display(this.smscode, "smscode");
    displayer.display(this.sessionData, "sessionData");
  }
}
