/*
 * Holds a request made of a user struct, two ints iLx and iLy, and two strings sKeyWord and sLang.
 * These are serialized under tags 0 to 4 in that order. readFrom reads the tags in the same order
 * that writeTo emits them. The ints are always written, while the user and the strings are skipped
 * when null. The class keeps its own static cache_user prototype, created on the first read and
 * reused afterward.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LocationSearchNearbyReq
  extends JceStruct
  implements Cloneable
{
  // Prototype instance handed to the stream when reading the user struct
  static UserId cache_user;
  public int iLx = 0;
  public int iLy = 0;
  public String sKeyWord = "";
  public String sLang = "";
  public UserId user = null;
  
  /**
   * Re-applies the initializer values, so a new request has a null user, zero for both ints and
   * two empty strings.
   */
  public LocationSearchNearbyReq()
  {
    setUser(this.user);
    setILx(this.iLx);
    setILy(this.iLy);
    setSKeyWord(this.sKeyWord);
    setSLang(this.sLang);
  }
  
  /**
   * Arguments follow tag order (user, iLx, iLy, sKeyWord, sLang), and the strings and the user
   * reference are stored as given.
   */
  public LocationSearchNearbyReq(UserId paramUserId, int paramInt1, int paramInt2, String paramString1, String paramString2)
  {
    setUser(paramUserId);
    setILx(paramInt1);
    setILy(paramInt2);
    setSKeyWord(paramString1);
    setSLang(paramString2);
  }
  
  public String className()
  {
    return "Show.LocationSearchNearbyReq";
  }
  
  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.user, "user");
    localJceDisplayer.display(this.iLx, "iLx");
    localJceDisplayer.display(this.iLy, "iLy");
    localJceDisplayer.display(this.sKeyWord, "sKeyWord");
    localJceDisplayer.display(this.sLang, "sLang");
  }
  
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject == null) || (getClass() != paramObject.getClass())) {
      return false;
    }
    LocationSearchNearbyReq localLocationSearchNearbyReq = (LocationSearchNearbyReq)paramObject;
    // All five fields must match, so two requests that differ only in sLang are unequal.
    return (JceUtil.equals(this.user, localLocationSearchNearbyReq.user)) && (JceUtil.equals(this.iLx, localLocationSearchNearbyReq.iLx)) && (JceUtil.equals(this.iLy, localLocationSearchNearbyReq.iLy)) && (JceUtil.equals((Object)this.sKeyWord, (Object)localLocationSearchNearbyReq.sKeyWord)) && (JceUtil.equals((Object)this.sLang, (Object)localLocationSearchNearbyReq.sLang));
  }
  
  public String fullClassName()
  {
    return "com.duowan.Show.LocationSearchNearbyReq";
  }
  
  public int getILx()
  {
    return this.iLx;
  }
  
  public int getILy()
  {
    return this.iLy;
  }
  
  public String getSKeyWord()
  {
    return this.sKeyWord;
  }
  
  public String getSLang()
  {
    return this.sLang;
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
    // The prototype is built lazily on the first read and then shared by every instance of this
    // class.
    if (cache_user == null) {
      cache_user = new UserId();
    }
    setUser(paramJceInputStream.read(cache_user, 0, false));
    // For the ints the current value is the fallback, so a fresh instance reading a message
    // without tag 1 or 2 keeps 0 there.
    setILx(paramJceInputStream.read(this.iLx, 1, false));
    setILy(paramJceInputStream.read(this.iLy, 2, false));
    setSKeyWord(paramJceInputStream.readString(3, false));
    setSLang(paramJceInputStream.readString(4, false));
  }
  
  public void setILx(int paramInt)
  {
    this.iLx = paramInt;
  }
  
  public void setILy(int paramInt)
  {
    this.iLy = paramInt;
  }
  
  public void setSKeyWord(String paramString)
  {
    this.sKeyWord = paramString;
  }
  
  public void setSLang(String paramString)
  {
    this.sLang = paramString;
  }
  
  public void setUser(UserId paramUserId)
  {
    this.user = paramUserId;
  }
  
  public Object clone()
  {
    try
    {
      // The shallow copy shares the same UserId object with the original, while the ints and
      // strings need no deeper copy.
      Object localObject = super.clone();
      return localObject;
    }
    catch (CloneNotSupportedException localCloneNotSupportedException) {}
    return null;
  }
  
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    // A null user leaves tag 0 out, but tags 1 and 2 are still written because a primitive int
    // always has a value.
    if (this.user != null) {
      paramJceOutputStream.write(this.user, 0);
    }
    paramJceOutputStream.write(this.iLx, 1);
    paramJceOutputStream.write(this.iLy, 2);
    if (this.sKeyWord != null) {
      paramJceOutputStream.write(this.sKeyWord, 3);
    }
    if (this.sLang != null) {
      paramJceOutputStream.write(this.sLang, 4);
    }
  }
}
