/*
 * Holds a login request made of request header, protocol and device structs, a user string, a
 * password string, an optional list of strings and a cookie flag. It encodes these to and decodes
 * them from the JCE tagged stream format under tags 0 to 6. writeTo and readFrom must keep the
 * same tag for each field. The static templates that readFrom fills in on first use are shared by
 * all instances.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppPasswordLoginReq extends JceStruct
  implements Cloneable
{
  // Template instances reused when decoding nested structs
  static ArrayList<String> cache_bizAppids;
  static DeviceInfo cache_deviceInfo;
  static RequestHeader cache_header;
  static ProtoInfo cache_protoInfo;
  public ArrayList<String> bizAppids = null;
  public DeviceInfo deviceInfo = null;
  public RequestHeader header = null;
  /**
   * Starts as true. readFrom passes the current value into its read of tag 6.
   */
  public boolean needCookie = true;
  public String password = "";
  public ProtoInfo protoInfo = null;
  public String user = "";

  public AppPasswordLoginReq()
  {
  }

  public AppPasswordLoginReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String user, String password, ArrayList<String> bizAppids, boolean needCookie)
  {
    this.header = header;
    this.protoInfo = protoInfo;
    this.deviceInfo = deviceInfo;
    this.user = user;
    this.password = password;
    this.bizAppids = bizAppids;
    this.needCookie = needCookie;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    AppPasswordLoginReq req = (AppPasswordLoginReq)o;
    // Every one of the seven fields must match through JceUtil.equals for two requests to be
    // equal, and that includes the nested structs and the list.
    return (JceUtil.equals(this.header, req.header)) && (JceUtil.equals(this.protoInfo, req.protoInfo)) && (JceUtil.equals(this.deviceInfo, req.deviceInfo)) && (JceUtil.equals((Object)this.user, (Object)req.user)) && (JceUtil.equals((Object)this.password, (Object)req.password)) && (JceUtil.equals((Object)this.bizAppids, (Object)req.bizAppids)) && (JceUtil.equals(this.needCookie, req.needCookie));
  }

  /**
   * Returns a fixed string. Neither this method nor fullClassName is called anywhere in this
   * class.
   */
  public String className()
  {
    return "wup.AppPasswordLoginReq";
  }

  public String fullClassName()
  {
    return "AppPasswordLoginReq";
  }

  @Override
  public int hashCode()
  {
    // No key fields are defined for this struct
    try
    {
      // Every instance hashes to 0 after a stack trace is printed. This stays consistent with
      // equals but gives no spread in hashed collections.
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
      // The copy is shallow, so it shares the nested structs and the bizAppids list with this
      // instance. Changing the list through one object changes it for the other.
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
    // Fields go out in tag order, 0 to 6. Only bizAppids is checked for null, so every other field
    // is written as it stands.
    stream.write(this.header, 0);
    stream.write(this.protoInfo, 1);
    stream.write(this.deviceInfo, 2);
    stream.write(this.user, 3);
    stream.write(this.password, 4);
    // For example, when bizAppids is null the stream holds tags 0 to 4 and then 6. The optional
    // read of tag 5 in readFrom covers that gap.
    if (this.bizAppids != null)
      stream.write(this.bizAppids, 5);
    stream.write(this.needCookie, 6);
  }

  @Override
  public void readFrom(JceInputStream stream)
  {
    // Tags 0 to 4 are read with the required flag set, and tags 5 and 6 with it cleared. That
    // matches the only field that writeTo can leave out.
    if (cache_header == null)
      cache_header = new RequestHeader();
    this.header = stream.read(cache_header, 0, true);
    if (cache_protoInfo == null)
      cache_protoInfo = new ProtoInfo();
    this.protoInfo = stream.read(cache_protoInfo, 1, true);
    if (cache_deviceInfo == null)
      cache_deviceInfo = new DeviceInfo();
    this.deviceInfo = stream.read(cache_deviceInfo, 2, true);
    this.user = stream.readString(3, true);
    this.password = stream.readString(4, true);
    if (cache_bizAppids == null)
    {
      // The template list holds one String element, so it carries an example of the element type
      // that the decoded list is built from.
      cache_bizAppids = new ArrayList<>();
      cache_bizAppids.add("");
    }
    this.bizAppids = (ArrayList)stream.read((Object)cache_bizAppids, 5, false);
    // Passing the boolean field chooses the boolean overload of read. The result replaces the
    // field.
    this.needCookie = stream.read(this.needCookie, 6, false);
  }

  @Override
  public void display(StringBuilder builder, int i)
  {
    JceDisplayer displayer = new JceDisplayer(builder, i);
    displayer.display(this.header, "header");
    displayer.display(this.protoInfo, "protoInfo");
    displayer.display(this.deviceInfo, "deviceInfo");
    displayer.display(this.user, "user");
    displayer.display(this.password, "password");
    displayer.display(this.bizAppids, "bizAppids");
    displayer.display(this.needCookie, "needCookie");
  }
}
