/*
 * Holds a login request for a third-party account: header, protocol and device structs, an openId,
 * an int openType, an optional list of strings, a cookie flag, an access token, and a
 * string-to-string map. writeTo puts the fields out under tags 0 to 8 and readFrom reads them back
 * under the same tags. Some fields are null-checked on writing and read as optional, and the two
 * methods must agree on which ones. The nested templates are created lazily and then shared across
 * instances.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AppThirdLoginReq extends JceStruct
  implements Cloneable
{
  // Template instances reused when decoding nested structs
  static ArrayList<String> cache_bizAppids;
  static DeviceInfo cache_deviceInfo;
  static RequestHeader cache_header;
  static int cache_openType;
  static ProtoInfo cache_protoInfo;
  static Map<String, String> cache_thirdParams;
  public String accessToken = "";
  public ArrayList<String> bizAppids = null;
  public DeviceInfo deviceInfo = null;
  public RequestHeader header = null;
  public boolean needCookie = true;
  public String openId = "";
  public int openType = 0;
  public ProtoInfo protoInfo = null;
  /**
   * Left null unless it is set directly, passed to the constructor, or filled from tag 8 by
   * readFrom.
   */
  public Map<String, String> thirdParams = null;

  public AppThirdLoginReq()
  {
  }

  public AppThirdLoginReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String openId, int openType, ArrayList<String> bizAppids, boolean needCookie, String accessToken, Map<String, String> thirdParams)
  {
    this.header = header;
    this.protoInfo = protoInfo;
    this.deviceInfo = deviceInfo;
    this.openId = openId;
    this.openType = openType;
    this.bizAppids = bizAppids;
    this.needCookie = needCookie;
    this.accessToken = accessToken;
    this.thirdParams = thirdParams;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    AppThirdLoginReq req = (AppThirdLoginReq)o;
    // Compares all nine fields. The map, list and nested structs are compared through
    // JceUtil.equals.
    return (JceUtil.equals(this.header, req.header)) && (JceUtil.equals(this.protoInfo, req.protoInfo)) && (JceUtil.equals(this.deviceInfo, req.deviceInfo)) && (JceUtil.equals((Object)this.openId, (Object)req.openId)) && (JceUtil.equals(this.openType, req.openType)) && (JceUtil.equals((Object)this.bizAppids, (Object)req.bizAppids)) && (JceUtil.equals(this.needCookie, req.needCookie)) && (JceUtil.equals((Object)this.accessToken, (Object)req.accessToken)) && (JceUtil.equals(this.thirdParams, req.thirdParams));
  }

  @Override
  public int hashCode()
  {
    // No key fields are defined for this struct
    try
    {
      // Every instance hashes to 0 once a stack trace has been printed, so hashing cannot tell
      // requests apart.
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
      // The copy is shallow: the bizAppids list, the thirdParams map and the nested structs are
      // shared with the original.
      o = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return o;
  }

  @Override
  public void writeTo(JceOutputStream stream)
  {
    // header, protoInfo, openId, openType and needCookie are always written. deviceInfo,
    // bizAppids, accessToken and thirdParams are written only when they are non-null.
    stream.write(this.header, 0);
    stream.write(this.protoInfo, 1);
    // For example, with deviceInfo and thirdParams both null, the stream carries tags 0, 1 and 3
    // to 7. readFrom treats tags 2 and 8 as optional.
    if (this.deviceInfo != null)
      stream.write(this.deviceInfo, 2);
    stream.write(this.openId, 3);
    stream.write(this.openType, 4);
    if (this.bizAppids != null)
      stream.write(this.bizAppids, 5);
    stream.write(this.needCookie, 6);
    if (this.accessToken != null)
      stream.write(this.accessToken, 7);
    if (this.thirdParams != null)
      stream.write(this.thirdParams, 8);
  }

  @Override
  public void readFrom(JceInputStream stream)
  {
    // Tags 0, 1, 3 and 4 are read with the required flag set. Tags 2 and 5 to 8 are read with it
    // cleared, covering every field that writeTo may skip.
    if (cache_header == null)
      cache_header = new RequestHeader();
    this.header = stream.read(cache_header, 0, true);
    if (cache_protoInfo == null)
      cache_protoInfo = new ProtoInfo();
    this.protoInfo = stream.read(cache_protoInfo, 1, true);
    if (cache_deviceInfo == null)
      cache_deviceInfo = new DeviceInfo();
    this.deviceInfo = stream.read(cache_deviceInfo, 2, false);
    this.openId = stream.readString(3, true);
    // Passing the int field chooses the int overload of read.
    this.openType = stream.read(this.openType, 4, true);
    if (cache_bizAppids == null)
    {
      // A list holding one String serves as the template, so the decoder has an example of the
      // element type.
      cache_bizAppids = new ArrayList<>();
      cache_bizAppids.add("");
    }
    this.bizAppids = (ArrayList)stream.read((Object)cache_bizAppids, 5, false);
    this.needCookie = stream.read(this.needCookie, 6, false);
    this.accessToken = stream.readString(7, false);
    if (cache_thirdParams == null)
    {
      // A one-entry map from String to String serves as the template, giving examples of both the
      // key type and the value type.
      cache_thirdParams = new HashMap<>();
      cache_thirdParams.put("", "");
    }
    this.thirdParams = (Map)stream.read((Object)cache_thirdParams, 8, false);
  }

  @Override
  public void display(StringBuilder builder, int i)
  {
    JceDisplayer displayer = new JceDisplayer(builder, i);
    displayer.display(this.header, "header");
    displayer.display(this.protoInfo, "protoInfo");
    displayer.display(this.deviceInfo, "deviceInfo");
    displayer.display(this.openId, "openId");
    displayer.display(this.openType, "openType");
    displayer.display(this.bizAppids, "bizAppids");
    displayer.display(this.needCookie, "needCookie");
    displayer.display(this.accessToken, "accessToken");
    displayer.display(this.thirdParams, "thirdParams");
  }
}
