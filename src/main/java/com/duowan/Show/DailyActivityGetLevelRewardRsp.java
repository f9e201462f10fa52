/*
 * Carries a result code and a message, and converts them to and from the JCE tagged format, with
 * the code under tag 0 and the message under tag 1. It has no struct-typed field, so it needs no
 * static decoding cache, and readFrom reads the message with readString.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DailyActivityGetLevelRewardRsp extends JceStruct
  implements Cloneable
{
  public int iCode = 0;
  public String sMsg = "";

  /**
   * Routes the defaults through the setters, so a new instance has code 0 and an empty message.
   */
  public DailyActivityGetLevelRewardRsp()
  {
    setICode(this.iCode);
    setSMsg(this.sMsg);
  }

  public DailyActivityGetLevelRewardRsp(int code, String msg)
  {
    setICode(code);
    setSMsg(msg);
  }

  public int getICode()
  {
    return this.iCode;
  }

  public void setICode(int code)
  {
    this.iCode = code;
  }

  public String getSMsg()
  {
    return this.sMsg;
  }

  public void setSMsg(String msg)
  {
    this.sMsg = msg;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if ((obj == null) || (getClass() != obj.getClass()))
      return false;
    DailyActivityGetLevelRewardRsp other = (DailyActivityGetLevelRewardRsp)obj;
    // The casts to Object select the object overload of JceUtil.equals, so the message is compared
    // as an object rather than through a primitive overload.
    return (JceUtil.equals(this.iCode, other.iCode)) && (JceUtil.equals((Object)this.sMsg, (Object)other.sMsg));
  }

  // No key fields are defined for this struct, so every instance hashes to 0.
  @Override
  public int hashCode()
  {
    try
    {
      // Every call prints this exception's stack trace and then returns 0.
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
      // Shallow copy; because String is immutable, sharing sMsg does not let one copy change the
      // other.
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
    // The code is always written; the message is skipped when null, so the output then has no tag
    // 1.
    out.write(this.iCode, 0);
    if (this.sMsg != null)
      out.write(this.sMsg, 1);
  }

  @Override
  public void readFrom(JceInputStream in)
  {
    // Both tags are optional; a missing tag 0 keeps the current code.
    setICode(in.read(this.iCode, 0, false));
    setSMsg(in.readString(1, false));
  }

  @Override
  public void display(StringBuilder sb, int level)
  {
    JceDisplayer displayer = new JceDisplayer(sb, level);
    displayer.display(this.iCode, "iCode");
    displayer.display(this.sMsg, "sMsg");
  }

  public String className()
  {
    // Package-relative form of the name returned by fullClassName.
    return "Show.DailyActivityGetLevelRewardRsp";
  }

  public String fullClassName() {
    return "com.duowan.Show.DailyActivityGetLevelRewardRsp";
  }
}
