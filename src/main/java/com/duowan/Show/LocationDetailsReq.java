/*
 * Holds a request made of a user struct and two strings, and converts it to and from the JCE wire
 * format. readFrom and writeTo share tag 0 for user, tag 1 for sPlaceId and tag 2 for sLang, so
 * both methods must change together. display and equals walk the fields in the same order. The
 * static cache_user is created on the first read and is then reused by every instance.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LocationDetailsReq
  extends JceStruct
  implements Cloneable
{
  // Prototype instance handed to the stream when reading the user struct
  static UserId cache_user;
  public String sLang = "";
  public String sPlaceId = "";
  public UserId user = null;
  
  /**
   * Passes each field's initializer value back through its setter, so a new request starts with a
   * null user and two empty strings.
   */
  public LocationDetailsReq()
  {
    setUser(this.user);
    setSPlaceId(this.sPlaceId);
    setSLang(this.sLang);
  }
  
  /**
   * Stores the arguments as given, with no copying or null checks: user goes to tag 0, the first
   * string to sPlaceId and the second to sLang.
   */
  public LocationDetailsReq(UserId paramUserId, String paramString1, String paramString2)
  {
    setUser(paramUserId);
    setSPlaceId(paramString1);
    setSLang(paramString2);
  }
  
  public String className()
  {
    return "Show.LocationDetailsReq";
  }
  
  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.user, "user");
    localJceDisplayer.display(this.sPlaceId, "sPlaceId");
    localJceDisplayer.display(this.sLang, "sLang");
  }
  
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    // Comparing classes rather than using instanceof means only two objects of exactly this class
    // can be equal.
    if ((paramObject == null) || (getClass() != paramObject.getClass())) {
      return false;
    }
    LocationDetailsReq localLocationDetailsReq = (LocationDetailsReq)paramObject;
    return (JceUtil.equals(this.user, localLocationDetailsReq.user)) && (JceUtil.equals((Object)this.sPlaceId, (Object)localLocationDetailsReq.sPlaceId)) && (JceUtil.equals((Object)this.sLang, (Object)localLocationDetailsReq.sLang));
  }
  
  public String fullClassName()
  {
    return "com.duowan.Show.LocationDetailsReq";
  }
  
  public String getSLang()
  {
    return this.sLang;
  }
  
  public String getSPlaceId()
  {
    return this.sPlaceId;
  }
  
  public UserId getUser()
  {
    return this.user;
  }
  
  // No key fields are defined, so hashing only reports the problem and yields 0
  public int hashCode()
  {
    int i = 0;
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return i;
  }
  
  public void readFrom(JceInputStream paramJceInputStream)
  {
    // The first read allocates the prototype, and later reads by any instance reuse the same
    // static object.
    if (cache_user == null) {
      cache_user = new UserId();
    }
    // The false flag marks each field as optional, so a message that lacks one of these tags still
    // decodes.
    setUser(paramJceInputStream.read(cache_user, 0, false));
    setSPlaceId(paramJceInputStream.readString(1, false));
    setSLang(paramJceInputStream.readString(2, false));
  }
  
  public void setSLang(String paramString)
  {
    this.sLang = paramString;
  }
  
  public void setSPlaceId(String paramString)
  {
    this.sPlaceId = paramString;
  }
  
  public void setUser(UserId paramUserId)
  {
    this.user = paramUserId;
  }
  
  public Object clone()
  {
    try
    {
      // Object.clone makes a shallow copy, so the clone shares the original's UserId instance.
      Object localObject = super.clone();
      return localObject;
    }
    catch (CloneNotSupportedException localCloneNotSupportedException) {}
    return null;
  }
  
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    // A null field is left out of the output entirely rather than written under its tag.
    if (this.user != null) {
      paramJceOutputStream.write(this.user, 0);
    }
    if (this.sPlaceId != null) {
      paramJceOutputStream.write(this.sPlaceId, 1);
    }
    if (this.sLang != null) {
      paramJceOutputStream.write(this.sLang, 2);
    }
  }
}
