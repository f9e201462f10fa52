/*
 * Carries a UserId, an anchor id and a room id, and converts them to and from the JCE tagged
 * format under tags 0, 1 and 2. Fields, tags and methods match DailyActivityLeaveMcReq, and only
 * the reported class names differ. writeTo and readFrom must keep the same tag for each field. The
 * static cache_tId is shared by every instance and is created on the first readFrom.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DailyActivityJoinMcReq extends JceStruct
  implements Cloneable
{
  public UserId tId = null;
  public long lAnchorId = 0L;
  public long lRoomId = 0L;

  /**
   * Passes the initial values through the setters, so tId stays null and both ids stay 0.
   */
  public DailyActivityJoinMcReq()
  {
    setTId(this.tId);
    setLAnchorId(this.lAnchorId);
    setLRoomId(this.lRoomId);
  }

  public DailyActivityJoinMcReq(UserId userId, long anchorId, long roomId)
  {
    setTId(userId);
    setLAnchorId(anchorId);
    setLRoomId(roomId);
  }

  public UserId getTId()
  {
    return this.tId;
  }

  public void setTId(UserId userId)
  {
    this.tId = userId;
  }

  public long getLAnchorId()
  {
    return this.lAnchorId;
  }

  public void setLAnchorId(long anchorId)
  {
    this.lAnchorId = anchorId;
  }

  public long getLRoomId()
  {
    return this.lRoomId;
  }

  public void setLRoomId(long roomId)
  {
    this.lRoomId = roomId;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if ((obj == null) || (getClass() != obj.getClass()))
      return false;
    DailyActivityJoinMcReq other = (DailyActivityJoinMcReq)obj;
    // Equal only when tId, the anchor id and the room id all match; hashCode always returns 0, so
    // equal instances always hash alike.
    return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.lAnchorId, other.lAnchorId)) && (JceUtil.equals(this.lRoomId, other.lRoomId));
  }

  // No key fields are defined for this struct, so every instance hashes to 0.
  @Override
  public int hashCode()
  {
    try
    {
      // Each hash computation prints this exception's stack trace before returning 0.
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
      // The copy is shallow and shares tId with the original; a refused clone is ignored and
      // yields null.
      copy = super.clone();
    }
    catch (CloneNotSupportedException ignored)
    {
    }
    return copy;
  }

  @Override
  public void writeTo(JceOutputStream out)
  {
    // tId is omitted when null; the anchor id (tag 1) and the room id (tag 2) are always written.
    if (this.tId != null)
      out.write(this.tId, 0);
    out.write(this.lAnchorId, 1);
    out.write(this.lRoomId, 2);
  }

  // Template instance used when decoding tId.
  static UserId cache_tId;

  @Override
  public void readFrom(JceInputStream in)
  {
    // Created on the first decode and reused by every instance afterwards.
    if (cache_tId == null)
      cache_tId = new UserId();
    // Tags are optional, and each long falls back to its current value when its tag is absent.
    setTId(in.read(cache_tId, 0, false));
    setLAnchorId(in.read(this.lAnchorId, 1, false));
    setLRoomId(in.read(this.lRoomId, 2, false));
  }

  @Override
  public void display(StringBuilder sb, int level)
  {
    JceDisplayer displayer = new JceDisplayer(sb, level);
    displayer.display(this.tId, "tId");
    displayer.display(this.lAnchorId, "lAnchorId");
    displayer.display(this.lRoomId, "lRoomId");
  }

  public String className()
  {
    // Without the package prefix that fullClassName includes.
    return "Show.DailyActivityJoinMcReq";
  }

  public String fullClassName() {
    return "com.duowan.Show.DailyActivityJoinMcReq";
  }
}
