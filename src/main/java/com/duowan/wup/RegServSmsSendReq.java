/*
 * Carries a mobile-number request made of a RequestHeader, optional ProtoInfo and DeviceInfo, a
 * mobile string, a bizType and session data, and moves it to and from the Jce tagged format under
 * tags 0 to 5. There are no accessors: the constructors, readFrom and callers assign the public
 * fields directly. header, mobile and bizType are written unconditionally and read as required;
 * the other three fields are optional. readFrom relies on static prototypes shared by all
 * instances, and equals and display cover all six fields in tag order.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RegServSmsSendReq
  extends JceStruct
  implements Cloneable
{
  /**
   * readFrom creates cache_header, cache_protoInfo and cache_deviceInfo on first use and shares
   * them among all instances as read prototypes.
   */
  static int cache_bizType;
  static RequestHeader cache_header;
  static ProtoInfo cache_protoInfo;
  static DeviceInfo cache_deviceInfo;
  public RequestHeader header = null;
  public ProtoInfo protoInfo = null;
  public DeviceInfo deviceInfo = null;
  public String mobile = "";
  public int bizType = 0;
  public String sessiondData = "";
  
  /**
   * Leaves every field at its initialiser: header, protoInfo and deviceInfo are null, mobile and
   * sessiondData are empty, and bizType is 0.
   */
  public RegServSmsSendReq() {}
  
  /**
   * Parameters follow tag order 0 to 5 and are assigned as given, without copying.
   */
  public RegServSmsSendReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, int bizType, String sessiondData)
  {
    this.header = header;this.protoInfo = protoInfo;this.deviceInfo = deviceInfo;this.mobile = mobile;this.bizType = bizType;this.sessiondData = sessiondData;
  }
  
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    RegServSmsSendReq other = (RegServSmsSendReq)o;
    return !((!JceUtil.equals(this.header, other.header)) || (!JceUtil.equals(this.protoInfo, other.protoInfo)) || (!JceUtil.equals(this.deviceInfo, other.deviceInfo)) || (!JceUtil.equals((Object)this.mobile, (Object)other.mobile)) || (!JceUtil.equals(this.bizType, other.bizType)) || (!JceUtil.equals((Object)this.sessiondData, (Object)other.sessiondData)));
  }
  
  @Override
  public int hashCode()
  {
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
    stream.write(this.header, 0);
    if (this.protoInfo != null) {
      stream.write(this.protoInfo, 1);
    }
    if (this.deviceInfo != null) {
      stream.write(this.deviceInfo, 2);
    }
    // mobile is written without a null check and is read back as required under tag 3.
    // sessiondData under tag 5 is written only when non-null.
    stream.write(this.mobile, 3);
    stream.write(this.bizType, 4);
    if (this.sessiondData != null) {
      stream.write(this.sessiondData, 5);
    }
  }
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    if (cache_header == null) {
      cache_header = new RequestHeader();
    }
    // The required flags on tags 0, 3 and 4 match the three unconditional writes in writeTo. Tags
    // 1, 2 and 5 are optional.
    this.header = stream.read(cache_header, 0, true);
    if (cache_protoInfo == null) {
      cache_protoInfo = new ProtoInfo();
    }
    this.protoInfo = stream.read(cache_protoInfo, 1, false);
    if (cache_deviceInfo == null) {
      cache_deviceInfo = new DeviceInfo();
    }
    this.deviceInfo = stream.read(cache_deviceInfo, 2, false);
    this.mobile = stream.readString(3, true);
    this.bizType = stream.read(this.bizType, 4, true);
    this.sessiondData = stream.readString(5, false);
  }
  
  @Override
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.header, "header");
    displayer.display(this.protoInfo, "protoInfo");
    displayer.display(this.deviceInfo, "deviceInfo");
    displayer.display(this.mobile, "mobile");
    displayer.display(this.bizType, "bizType");
    displayer.display(this.sessiondData, "sessiondData");
  }
}
