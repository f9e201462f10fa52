/*
 * Carries a UserId, a user id, a level and a reward gold amount, and converts them to and from the
 * JCE tagged format under tags 0 to 3. writeTo and readFrom use the same tag for each field, so
 * the two must be kept in step. The static cache_tId is shared by all instances and is created on
 * the first decode.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DailyActivityGetLevelRewardReq extends JceStruct
  implements Cloneable
{
  public UserId tId = null;
  public long lUid = 0L;
  public int iLevel = 0;

  public int iRewardGold = 0;

  /**
   * Feeds each field's initial value through its setter, so tId starts null and the numbers start
   * at 0.
   */
  public DailyActivityGetLevelRewardReq()
  {
    setTId(this.tId);
    setLUid(this.lUid);
    setILevel(this.iLevel);
    setIRewardGold(this.iRewardGold);
  }

  public DailyActivityGetLevelRewardReq(UserId userId, long uid, int level, int rewardGold)
  {
    setTId(userId);
    setLUid(uid);
    setILevel(level);
    setIRewardGold(rewardGold);
  }

  public UserId getTId()
  {
    return this.tId;
  }

  public void setTId(UserId userId)
  {
    this.tId = userId;
  }

  public long getLUid()
  {
    return this.lUid;
  }

  public void setLUid(long uid)
  {
    this.lUid = uid;
  }

  public int getILevel()
  {
    return this.iLevel;
  }

  public void setILevel(int level)
  {
    this.iLevel = level;
  }

  public int getIRewardGold()
  {
    return this.iRewardGold;
  }

  public void setIRewardGold(int rewardGold)
  {
    this.iRewardGold = rewardGold;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if ((obj == null) || (getClass() != obj.getClass()))
      return false;
    DailyActivityGetLevelRewardReq other = (DailyActivityGetLevelRewardReq)obj;
    // Equal only when the UserId, the uid, the level and the reward gold all match; this agrees
    // with hashCode, which always returns 0.
    return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.lUid, other.lUid)) && (JceUtil.equals(this.iLevel, other.iLevel)) && (JceUtil.equals(this.iRewardGold, other.iRewardGold));
  }

  // No key fields are defined for this struct, so every instance hashes to 0.
  @Override
  public int hashCode()
  {
    try
    {
      // Every hash computation creates and prints this exception's stack trace before returning 0.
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
      // The clone is shallow and shares tId with the original; a refused clone is ignored and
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
    // A null tId produces no tag 0; tags 1 to 3 are always written, even for zero values.
    if (this.tId != null)
      out.write(this.tId, 0);
    out.write(this.lUid, 1);
    out.write(this.iLevel, 2);
    out.write(this.iRewardGold, 3);
  }

  // Template instance used when decoding tId.
  static UserId cache_tId;

  @Override
  public void readFrom(JceInputStream in)
  {
    // Built once and reused across all instances.
    if (cache_tId == null)
      cache_tId = new UserId();
    // Tags are optional; an absent number tag keeps the field's current value.
    setTId(in.read(cache_tId, 0, false));
    setLUid(in.read(this.lUid, 1, false));
    setILevel(in.read(this.iLevel, 2, false));
    setIRewardGold(in.read(this.iRewardGold, 3, false));
  }

  @Override
  public void display(StringBuilder sb, int level)
  {
    JceDisplayer displayer = new JceDisplayer(sb, level);
    displayer.display(this.tId, "tId");
    displayer.display(this.lUid, "lUid");
    displayer.display(this.iLevel, "iLevel");
    displayer.display(this.iRewardGold, "iRewardGold");
  }

  /**
   * className omits the package prefix, while fullClassName includes it.
   */
  public String className()
  {
    return "Show.DailyActivityGetLevelRewardReq";
  }

  public String fullClassName() {
    return "com.duowan.Show.DailyActivityGetLevelRewardReq";
  }
}
