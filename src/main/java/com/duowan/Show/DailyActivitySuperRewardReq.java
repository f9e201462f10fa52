/*
 * Carries a user identifier and a long uid as a Jce struct under tags 0 and 1, so writeTo can
 * encode it and readFrom can rebuild it. The static cache_tId is shared by all instances. It is
 * created lazily on the first readFrom and passed to the stream as the UserId template. equals
 * compares both fields through JceUtil.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DailyActivitySuperRewardReq
  extends JceStruct
  implements Cloneable
{
  /**
   * Shared across every instance. It is created only once, inside readFrom, and nothing else in
   * the class assigns it.
   */
  static UserId cache_tId;
  public long lUid;
  public UserId tId;

  public DailyActivitySuperRewardReq()
  {
    this.tId = null;
    this.lUid = 0L;
    setTId(this.tId);
    setLUid(this.lUid);
  }

  public DailyActivitySuperRewardReq(UserId userId, long uid)
  {
    this.tId = null;
    this.lUid = 0L;
    setTId(userId);
    setLUid(uid);
  }

  public String className()
  {
    return "Show.DailyActivitySuperRewardReq";
  }

  public Object clone()
  {
    Object result;
    try
    {
      result = (DailyActivitySuperRewardReq)super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      result = null;
    }
    return result;
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    DailyActivitySuperRewardReq req = (DailyActivitySuperRewardReq)other;
    return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.lUid, req.lUid));
  }

  public String fullClassName()
  {
    return "com.duowan.Show.DailyActivitySuperRewardReq";
  }

  public int hashCode()
  {
    try
    {
      Exception exception = new Exception("Need define key first!");
      throw exception;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return 0;
  }

  public long getLUid()
  {
    return this.lUid;
  }

  public UserId getTId()
  {
    return this.tId;
  }

  public void readFrom(JceInputStream stream)
  {
    // The tags read here must stay 0 and 1 to match writeTo, and tId is read before lUid in the
    // same order.
    if (cache_tId == null)
      cache_tId = new UserId();
    setTId(stream.read(cache_tId, 0, false));
    setLUid(stream.read(this.lUid, 1, false));
  }

  public void setLUid(long lUid)
  {
    this.lUid = lUid;
  }

  public void setTId(UserId tId)
  {
    this.tId = tId;
  }

  public void writeTo(JceOutputStream stream)
  {
    // A null tId is left out of the output instead of being written, so only tag 1 is always
    // present.
    if (this.tId != null)
      stream.write(this.tId, 0);
    stream.write(this.lUid, 1);
  }

  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.tId, "tId");
    displayer.display(this.lUid, "lUid");
  }
}
