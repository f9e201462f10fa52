/*
 * Carries a UserId plus five long ids (cross room, inviter room and uid, invitee room and uid) and
 * converts them to and from the JCE tagged binary format. writeTo emits the fields under tags 0 to
 * 5 and readFrom reads them back from the same tags, so the two must be changed together. display
 * prints the fields in that same order. The static cache_tId is shared by every instance and is
 * created on the first readFrom.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DailyActivityCrossOverReq extends JceStruct
  implements Cloneable
{
  public UserId tId = null;
  public long lCrossRoomId = 0L;
  public long lInviterRoomId = 0L;
  public long lInviterUid = 0L;
  public long lInviteeRoomId = 0L;
  public long lInviteeUid = 0L;

  /**
   * Passes each field's own initial value back through its setter, so a new instance keeps tId
   * null and every id at 0.
   */
  public DailyActivityCrossOverReq()
  {
    setTId(this.tId);
    setLCrossRoomId(this.lCrossRoomId);
    setLInviterRoomId(this.lInviterRoomId);
    setLInviterUid(this.lInviterUid);
    setLInviteeRoomId(this.lInviteeRoomId);
    setLInviteeUid(this.lInviteeUid);
  }

  public DailyActivityCrossOverReq(UserId userId, long crossRoomId, long inviterRoomId, long inviterUid, long inviteeRoomId, long inviteeUid)
  {
    setTId(userId);
    setLCrossRoomId(crossRoomId);
    setLInviterRoomId(inviterRoomId);
    setLInviterUid(inviterUid);
    setLInviteeRoomId(inviteeRoomId);
    setLInviteeUid(inviteeUid);
  }

  public UserId getTId()
  {
    return this.tId;
  }

  public void setTId(UserId userId)
  {
    this.tId = userId;
  }

  public long getLCrossRoomId()
  {
    return this.lCrossRoomId;
  }

  public void setLCrossRoomId(long crossRoomId)
  {
    this.lCrossRoomId = crossRoomId;
  }

  public long getLInviterRoomId()
  {
    return this.lInviterRoomId;
  }

  public void setLInviterRoomId(long inviterRoomId)
  {
    this.lInviterRoomId = inviterRoomId;
  }

  public long getLInviterUid()
  {
    return this.lInviterUid;
  }

  public void setLInviterUid(long inviterUid)
  {
    this.lInviterUid = inviterUid;
  }

  public long getLInviteeRoomId()
  {
    return this.lInviteeRoomId;
  }

  public void setLInviteeRoomId(long inviteeRoomId)
  {
    this.lInviteeRoomId = inviteeRoomId;
  }

  public long getLInviteeUid()
  {
    return this.lInviteeUid;
  }

  public void setLInviteeUid(long inviteeUid)
  {
    this.lInviteeUid = inviteeUid;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if ((obj == null) || (getClass() != obj.getClass()))
      return false;
    DailyActivityCrossOverReq other = (DailyActivityCrossOverReq)obj;
    // Two instances are equal only when all six fields match; because hashCode always returns 0,
    // equal instances always share a hash.
    return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.lCrossRoomId, other.lCrossRoomId)) && (JceUtil.equals(this.lInviterRoomId, other.lInviterRoomId)) && (JceUtil.equals(this.lInviterUid, other.lInviterUid)) && (JceUtil.equals(this.lInviteeRoomId, other.lInviteeRoomId)) && (JceUtil.equals(this.lInviteeUid, other.lInviteeUid));
  }

  // No key fields are defined for this struct, so every instance hashes to 0.
  @Override
  public int hashCode()
  {
    try
    {
      // Each call creates this exception and prints its stack trace to standard error before
      // returning, so hashing these objects, for example as map keys, writes a trace every time.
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
      // The copy is shallow, so it and the original refer to the same tId object and changes to
      // that UserId show in both; a CloneNotSupportedException is swallowed and leaves null as the
      // result.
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
    // tId is written only when set, so a reader then finds no tag 0; the five ids are always
    // written, even when they are 0.
    if (this.tId != null)
      out.write(this.tId, 0);
    out.write(this.lCrossRoomId, 1);
    out.write(this.lInviterRoomId, 2);
    out.write(this.lInviterUid, 3);
    out.write(this.lInviteeRoomId, 4);
    out.write(this.lInviteeUid, 5);
  }

  // Template instance used when decoding tId.
  static UserId cache_tId;

  @Override
  public void readFrom(JceInputStream in)
  {
    // Created once, on the first decode, and reused by every later readFrom of any instance.
    if (cache_tId == null)
      cache_tId = new UserId();
    // Every read passes false, so a missing tag does not fail decoding; the primitive reads pass
    // the current field value as the fallback, so an absent tag leaves that field as it was.
    setTId(in.read(cache_tId, 0, false));
    setLCrossRoomId(in.read(this.lCrossRoomId, 1, false));
    setLInviterRoomId(in.read(this.lInviterRoomId, 2, false));
    setLInviterUid(in.read(this.lInviterUid, 3, false));
    setLInviteeRoomId(in.read(this.lInviteeRoomId, 4, false));
    setLInviteeUid(in.read(this.lInviteeUid, 5, false));
  }

  @Override
  public void display(StringBuilder sb, int level)
  {
    // Writes each field with its name at the given nesting level, in tag order.
    JceDisplayer displayer = new JceDisplayer(sb, level);
    displayer.display(this.tId, "tId");
    displayer.display(this.lCrossRoomId, "lCrossRoomId");
    displayer.display(this.lInviterRoomId, "lInviterRoomId");
    displayer.display(this.lInviterUid, "lInviterUid");
    displayer.display(this.lInviteeRoomId, "lInviteeRoomId");
    displayer.display(this.lInviteeUid, "lInviteeUid");
  }

  public String className()
  {
    // Short name without the Java package prefix; fullClassName adds the prefix.
    return "Show.DailyActivityCrossOverReq";
  }

  public String fullClassName() {
    return "com.duowan.Show.DailyActivityCrossOverReq";
  }
}
