/*
 * Holds a notice made of ids for an anchor, a room and a user, two head-icon strings, and two
 * longs, lAwardAmount and lAewardLevel, converted to and from JCE format. Tags run 0 to 6 in the
 * order lAnchorId, sAnchorHeadIcon, lRoomId, lUserId, sUserHeadIcon, lAwardAmount, lAewardLevel.
 * The full constructor, display, equals, readFrom and writeTo all follow that order, which differs
 * from the order of the field declarations. The longs are always written, and the strings only
 * when they are non-null.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LuckGiftAwardNotice
  extends JceStruct
  implements Cloneable
{
  /**
   * The getter, the setter and the label passed to display all use this same lAewardLevel
   * spelling.
   */
  public long lAewardLevel = 0L;
  public long lAnchorId = 0L;
  public long lAwardAmount = 0L;
  public long lRoomId = 0L;
  public long lUserId = 0L;
  public String sAnchorHeadIcon = "";
  public String sUserHeadIcon = "";
  
  /**
   * Re-applies the initializer values, so a new notice has zero for every long and empty head-icon
   * strings.
   */
  public LuckGiftAwardNotice()
  {
    setLAnchorId(this.lAnchorId);
    setSAnchorHeadIcon(this.sAnchorHeadIcon);
    setLRoomId(this.lRoomId);
    setLUserId(this.lUserId);
    setSUserHeadIcon(this.sUserHeadIcon);
    setLAwardAmount(this.lAwardAmount);
    setLAewardLevel(this.lAewardLevel);
  }
  
  /**
   * Arguments follow tag order: anchor id, anchor icon, room id, user id, user icon, award amount,
   * then lAewardLevel. Five of the seven are longs, so swapping two of them still compiles.
   */
  public LuckGiftAwardNotice(long paramLong1, String paramString1, long paramLong2, long paramLong3, String paramString2, long paramLong4, long paramLong5)
  {
    setLAnchorId(paramLong1);
    setSAnchorHeadIcon(paramString1);
    setLRoomId(paramLong2);
    setLUserId(paramLong3);
    setSUserHeadIcon(paramString2);
    setLAwardAmount(paramLong4);
    setLAewardLevel(paramLong5);
  }
  
  public String className()
  {
    return "Show.LuckGiftAwardNotice";
  }
  
  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.lAnchorId, "lAnchorId");
    localJceDisplayer.display(this.sAnchorHeadIcon, "sAnchorHeadIcon");
    localJceDisplayer.display(this.lRoomId, "lRoomId");
    localJceDisplayer.display(this.lUserId, "lUserId");
    localJceDisplayer.display(this.sUserHeadIcon, "sUserHeadIcon");
    localJceDisplayer.display(this.lAwardAmount, "lAwardAmount");
    localJceDisplayer.display(this.lAewardLevel, "lAewardLevel");
  }
  
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject == null) || (getClass() != paramObject.getClass())) {
      return false;
    }
    LuckGiftAwardNotice localLuckGiftAwardNotice = (LuckGiftAwardNotice)paramObject;
    // All seven fields must match, so two notices that differ only in an icon string are unequal.
    return (JceUtil.equals(this.lAnchorId, localLuckGiftAwardNotice.lAnchorId)) && (JceUtil.equals((Object)this.sAnchorHeadIcon, (Object)localLuckGiftAwardNotice.sAnchorHeadIcon)) && (JceUtil.equals(this.lRoomId, localLuckGiftAwardNotice.lRoomId)) && (JceUtil.equals(this.lUserId, localLuckGiftAwardNotice.lUserId)) && (JceUtil.equals((Object)this.sUserHeadIcon, (Object)localLuckGiftAwardNotice.sUserHeadIcon)) && (JceUtil.equals(this.lAwardAmount, localLuckGiftAwardNotice.lAwardAmount)) && (JceUtil.equals(this.lAewardLevel, localLuckGiftAwardNotice.lAewardLevel));
  }
  
  public String fullClassName()
  {
    return "com.duowan.Show.LuckGiftAwardNotice";
  }
  
  public long getLAewardLevel()
  {
    return this.lAewardLevel;
  }
  
  public long getLAnchorId()
  {
    return this.lAnchorId;
  }
  
  public long getLAwardAmount()
  {
    return this.lAwardAmount;
  }
  
  public long getLRoomId()
  {
    return this.lRoomId;
  }
  
  public long getLUserId()
  {
    return this.lUserId;
  }
  
  public String getSAnchorHeadIcon()
  {
    return this.sAnchorHeadIcon;
  }
  
  public String getSUserHeadIcon()
  {
    return this.sUserHeadIcon;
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
    // Each long is read with its current value as the fallback, so a fresh notice keeps 0 for any
    // long tag that is missing from the input.
    setLAnchorId(paramJceInputStream.read(this.lAnchorId, 0, false));
    setSAnchorHeadIcon(paramJceInputStream.readString(1, false));
    setLRoomId(paramJceInputStream.read(this.lRoomId, 2, false));
    setLUserId(paramJceInputStream.read(this.lUserId, 3, false));
    setSUserHeadIcon(paramJceInputStream.readString(4, false));
    setLAwardAmount(paramJceInputStream.read(this.lAwardAmount, 5, false));
    setLAewardLevel(paramJceInputStream.read(this.lAewardLevel, 6, false));
  }
  
  public void setLAewardLevel(long paramLong)
  {
    this.lAewardLevel = paramLong;
  }
  
  public void setLAnchorId(long paramLong)
  {
    this.lAnchorId = paramLong;
  }
  
  public void setLAwardAmount(long paramLong)
  {
    this.lAwardAmount = paramLong;
  }
  
  public void setLRoomId(long paramLong)
  {
    this.lRoomId = paramLong;
  }
  
  public void setLUserId(long paramLong)
  {
    this.lUserId = paramLong;
  }
  
  public void setSAnchorHeadIcon(String paramString)
  {
    this.sAnchorHeadIcon = paramString;
  }
  
  public void setSUserHeadIcon(String paramString)
  {
    this.sUserHeadIcon = paramString;
  }
  
  public Object clone()
  {
    try
    {
      // Every field is a primitive or an immutable String, so the shallow copy shares no mutable
      // state with the original.
      Object localObject = super.clone();
      return localObject;
    }
    catch (CloneNotSupportedException localCloneNotSupportedException) {}
    return null;
  }
  
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    // A null head icon leaves tag 1 or tag 4 out while the longs around it are still written, so a
    // reader sees a gap in the tags.
    paramJceOutputStream.write(this.lAnchorId, 0);
    if (this.sAnchorHeadIcon != null) {
      paramJceOutputStream.write(this.sAnchorHeadIcon, 1);
    }
    paramJceOutputStream.write(this.lRoomId, 2);
    paramJceOutputStream.write(this.lUserId, 3);
    if (this.sUserHeadIcon != null) {
      paramJceOutputStream.write(this.sUserHeadIcon, 4);
    }
    paramJceOutputStream.write(this.lAwardAmount, 5);
    paramJceOutputStream.write(this.lAewardLevel, 6);
  }
}
