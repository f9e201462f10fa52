/*
 * Carries a uid-based request made of a RequestHeader, optional ProtoInfo and DeviceInfo, a
 * bizType, session data, a credential byte array and a biz token, and moves it to and from the Jce
 * tagged format under tags 0 to 7. writeTo writes header, uid and bizType unconditionally, and
 * readFrom reads them as required; the other five fields are optional in both directions. readFrom
 * passes static cache_ prototypes to stream.read; it creates them on first use and shares them
 * across all instances. equals compares all eight fields, and display prints them in tag order.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RegServSmsSendByUidReq
  extends JceStruct
  implements Cloneable
{
  static int cache_bizType;
  /**
   * Shared by every instance. readFrom creates these lazily and passes them to stream.read, where
   * their static types select the struct and byte-array read overloads.
   */
  static RequestHeader cache_header;
  static ProtoInfo cache_protoInfo;
  static DeviceInfo cache_deviceInfo;
  static byte[] cache_cred;
  /**
   * The struct fields start null. writeTo passes header to stream.write without a null check,
   * unlike protoInfo and deviceInfo.
   */
  public RequestHeader header = null;
  public ProtoInfo protoInfo = null;
  public DeviceInfo deviceInfo = null;
  public long uid = 0L;
  public int bizType = 0;
  public String sessiondData = "";
  /**
   * cred starts null and stays out of the output until a caller sets it.
   */
  public byte[] cred = null;
  public String biztoken = "";
  
  /**
   * Passes each field's initial value back through its setter, so the result matches plain field
   * initialisation.
   */
  public RegServSmsSendByUidReq() {
    setHeader(this.header);setProtoInfo(this.protoInfo);setDeviceInfo(this.deviceInfo);setUid(this.uid);setBizType(this.bizType);setSessiondData(this.sessiondData);setCred(this.cred);setBiztoken(this.biztoken);
  }
  
  /**
   * Parameters follow tag order 0 to 7. The setters only assign, so header, protoInfo, deviceInfo
   * and the cred array are shared with the caller rather than copied.
   */
  public RegServSmsSendByUidReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, int bizType, String sessiondData, byte[] cred, String biztoken)
  {
    setHeader(header);setProtoInfo(protoInfo);setDeviceInfo(deviceInfo);setUid(uid);setBizType(bizType);setSessiondData(sessiondData);setCred(cred);setBiztoken(biztoken);
  }
  
  public RequestHeader getHeader() {
    return this.header;
  }
  
  public void setHeader(RequestHeader header) {
    this.header = header;
  }
  
  public ProtoInfo getProtoInfo() {
    return this.protoInfo;
  }
  
  public void setProtoInfo(ProtoInfo protoInfo) {
    this.protoInfo = protoInfo;
  }
  
  public DeviceInfo getDeviceInfo() {
    return this.deviceInfo;
  }
  
  public void setDeviceInfo(DeviceInfo deviceInfo) {
    this.deviceInfo = deviceInfo;
  }
  
  public long getUid() {
    return this.uid;
  }
  
  public void setUid(long uid) {
    this.uid = uid;
  }
  
  public int getBizType() {
    return this.bizType;
  }
  
  public void setBizType(int bizType) {
    this.bizType = bizType;
  }
  
  public String getSessiondData() {
    return this.sessiondData;
  }
  
  public void setSessiondData(String sessiondData) {
    this.sessiondData = sessiondData;
  }
  
  public byte[] getCred() {
    return this.cred;
  }
  
  public void setCred(byte[] cred) {
    this.cred = cred;
  }
  
  public String getBiztoken() {
    return this.biztoken;
  }
  
  public void setBiztoken(String biztoken) {
    this.biztoken = biztoken;
  }
  
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    RegServSmsSendByUidReq other = (RegServSmsSendByUidReq)o;
    // uid and bizType go through the primitive overloads of JceUtil.equals; cred goes through the
    // Object overload, so whether arrays compare by content depends on that overload.
    return !((!JceUtil.equals(this.header, other.header)) || (!JceUtil.equals(this.protoInfo, other.protoInfo)) || (!JceUtil.equals(this.deviceInfo, other.deviceInfo)) || (!JceUtil.equals(this.uid, other.uid)) || (!JceUtil.equals(this.bizType, other.bizType)) || (!JceUtil.equals((Object)this.sessiondData, (Object)other.sessiondData)) || (!JceUtil.equals((Object)this.cred, (Object)other.cred)) || (!JceUtil.equals((Object)this.biztoken, (Object)other.biztoken)));
  }
  
  @Override
  public int hashCode()
  {
    // Prints a stack trace on every call and returns 0 for every instance.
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
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e) {}
    return copy;
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    // Tags 0, 3 and 4 are always written; tags 1, 2, 5, 6 and 7 are written only when non-null.
    // Because uid is a long and bizType an int, the primitive write overloads are chosen for them.
    stream.write(this.header, 0);
    if (this.protoInfo != null) {
      stream.write(this.protoInfo, 1);
    }
    if (this.deviceInfo != null) {
      stream.write(this.deviceInfo, 2);
    }
    stream.write(this.uid, 3);
    stream.write(this.bizType, 4);
    if (this.sessiondData != null) {
      stream.write(this.sessiondData, 5);
    }
    if (this.cred != null) {
      stream.write(this.cred, 6);
    }
    if (this.biztoken != null) {
      stream.write(this.biztoken, 7);
    }
  }
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    // Each prototype is created once per class and reused by every later readFrom. The true flags
    // on tags 0, 3 and 4 mark them as required, matching the unconditional writes in writeTo.
    if (cache_header == null) {
      cache_header = new RequestHeader();
    }
    setHeader(stream.read(cache_header, 0, true));
    if (cache_protoInfo == null) {
      cache_protoInfo = new ProtoInfo();
    }
    setProtoInfo(stream.read(cache_protoInfo, 1, false));
    if (cache_deviceInfo == null) {
      cache_deviceInfo = new DeviceInfo();
    }
    setDeviceInfo(stream.read(cache_deviceInfo, 2, false));
    // this.uid and this.bizType are passed as the value arguments, so their types select the long
    // and int read overloads for tags 3 and 4.
    setUid(stream.read(this.uid, 3, true));
    setBizType(stream.read(this.bizType, 4, true));
    setSessiondData(stream.readString(5, false));
    // cache_cred is a one-element byte array holding 0. It is passed so that the byte[] read
    // overload handles tag 6.
    if (cache_cred == null) {
      cache_cred = new byte[1];
      cache_cred[0] = 0;
    }
    setCred(stream.read(cache_cred, 6, false));
    setBiztoken(stream.readString(7, false));
  }
  
  @Override
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.header, "header");
    displayer.display(this.protoInfo, "protoInfo");
    displayer.display(this.deviceInfo, "deviceInfo");
    displayer.display(this.uid, "uid");
    displayer.display(this.bizType, "bizType");
    displayer.display(this.sessiondData, "sessiondData");
    displayer.display(this.cred, "cred");
    displayer.display(this.biztoken, "biztoken");
  }
}
