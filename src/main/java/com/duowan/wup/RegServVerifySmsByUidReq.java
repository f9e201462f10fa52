/*
 * Carries a uid-based SMS-code verification request under tags 0 to 8: a RequestHeader, optional
 * ProtoInfo and DeviceInfo, uid, smsCode, bizType, session data, a credential byte array and a biz
 * token. Compared with RegServSmsSendByUidReq, smsCode takes tag 4 and every later field sits one
 * tag higher. writeTo writes header, uid and bizType unconditionally, and readFrom reads them as
 * required; the other fields are optional in both directions. readFrom relies on static cache_
 * prototypes created on first use, and equals and display cover all nine fields in tag order.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RegServVerifySmsByUidReq
  extends JceStruct
  implements Cloneable
{
  static int cache_bizType;
  /**
   * Shared by every instance. readFrom creates these lazily and passes them to stream.read as
   * prototypes whose static types pick the struct and byte[] overloads.
   */
  static RequestHeader cache_header;
  static ProtoInfo cache_protoInfo;
  static DeviceInfo cache_deviceInfo;
  static byte[] cache_cred;
  /**
   * The struct fields start null. writeTo hands header to stream.write with no null check.
   */
  public RequestHeader header = null;
  public ProtoInfo protoInfo = null;
  public DeviceInfo deviceInfo = null;
  public long uid = 0L;
  /**
   * smsCode sits at tag 4. It is written only when non-null and is read as optional, so a request
   * without it still parses.
   */
  public String smsCode = "";
  public int bizType = 0;
  public String sessionData = "";
  public byte[] cred = null;
  public String biztoken = "";
  
  /**
   * Runs each field's initial value back through its setter, so the result equals plain field
   * initialisation.
   */
  public RegServVerifySmsByUidReq() {
    setHeader(this.header);setProtoInfo(this.protoInfo);setDeviceInfo(this.deviceInfo);setUid(this.uid);setSmsCode(this.smsCode);setBizType(this.bizType);setSessionData(this.sessionData);setCred(this.cred);setBiztoken(this.biztoken);
  }
  
  /**
   * Parameters follow tag order 0 to 8. The setters only assign, so the struct arguments and the
   * cred array are shared with the caller.
   */
  public RegServVerifySmsByUidReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, String smsCode, int bizType, String sessionData, byte[] cred, String biztoken)
  {
    setHeader(header);setProtoInfo(protoInfo);setDeviceInfo(deviceInfo);setUid(uid);setSmsCode(smsCode);setBizType(bizType);setSessionData(sessionData);setCred(cred);setBiztoken(biztoken);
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
  
  public String getSmsCode() {
    return this.smsCode;
  }
  
  public void setSmsCode(String smsCode) {
    this.smsCode = smsCode;
  }
  
  public int getBizType() {
    return this.bizType;
  }
  
  public void setBizType(int bizType) {
    this.bizType = bizType;
  }
  
  public String getSessionData() {
    return this.sessionData;
  }
  
  public void setSessionData(String sessionData) {
    this.sessionData = sessionData;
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
    RegServVerifySmsByUidReq other = (RegServVerifySmsByUidReq)o;
    // All nine fields must match pairwise; cred uses the Object overload of JceUtil.equals.
    return !((!JceUtil.equals(this.header, other.header)) || (!JceUtil.equals(this.protoInfo, other.protoInfo)) || (!JceUtil.equals(this.deviceInfo, other.deviceInfo)) || (!JceUtil.equals(this.uid, other.uid)) || (!JceUtil.equals((Object)this.smsCode, (Object)other.smsCode)) || (!JceUtil.equals(this.bizType, other.bizType)) || (!JceUtil.equals((Object)this.sessionData, (Object)other.sessionData)) || (!JceUtil.equals((Object)this.cred, (Object)other.cred)) || (!JceUtil.equals((Object)this.biztoken, (Object)other.biztoken)));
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
    // Tags 0, 3 and 5 are always written. Tags 1, 2, 4, 6, 7 and 8 are written only when non-null.
    // Any renumbering here must be mirrored in readFrom.
    stream.write(this.header, 0);
    if (this.protoInfo != null) {
      stream.write(this.protoInfo, 1);
    }
    if (this.deviceInfo != null) {
      stream.write(this.deviceInfo, 2);
    }
    stream.write(this.uid, 3);
    if (this.smsCode != null) {
      stream.write(this.smsCode, 4);
    }
    stream.write(this.bizType, 5);
    if (this.sessionData != null) {
      stream.write(this.sessionData, 6);
    }
    if (this.cred != null) {
      stream.write(this.cred, 7);
    }
    if (this.biztoken != null) {
      stream.write(this.biztoken, 8);
    }
  }
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    // true on tags 0, 3 and 5 marks header, uid and bizType as required, matching the
    // unconditional writes. The prototypes are built once per class and reused by every later
    // call.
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
    setUid(stream.read(this.uid, 3, true));
    setSmsCode(stream.readString(4, false));
    setBizType(stream.read(this.bizType, 5, true));
    setSessionData(stream.readString(6, false));
    // A one-element byte array holding 0, passed so the byte[] read overload handles tag 7.
    if (cache_cred == null) {
      cache_cred = new byte[1];
      cache_cred[0] = 0;
    }
    setCred(stream.read(cache_cred, 7, false));
    setBiztoken(stream.readString(8, false));
  }
  
  @Override
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.header, "header");
    displayer.display(this.protoInfo, "protoInfo");
    displayer.display(this.deviceInfo, "deviceInfo");
    displayer.display(this.uid, "uid");
    displayer.display(this.smsCode, "smsCode");
    displayer.display(this.bizType, "bizType");
    displayer.display(this.sessionData, "sessionData");
    displayer.display(this.cred, "cred");
    displayer.display(this.biztoken, "biztoken");
  }
}
