/*
 * Holds a user identifier and an int count as a Jce struct under tags 0 and 1. It is Parcelable
 * because it carries its Jce encoding as one byte array. writeToParcel runs writeTo into a fresh
 * JceOutputStream and stores the bytes. CREATOR reads that array back, wraps it in a
 * JceInputStream and fills a new instance with readFrom, so both paths rely on writeTo and
 * readFrom using the same tags.
 */
package com.duowan.Show;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DiceAnchorNumReq extends JceStruct
  implements Parcelable, Cloneable
{
  static UserId cache_tId;
  /**
   * createFromParcel must read exactly the one byte array that writeToParcel wrote. Writing any
   * other parcel value between them would break the pairing.
   */
  public static final Parcelable.Creator<DiceAnchorNumReq> CREATOR = new Parcelable.Creator<DiceAnchorNumReq>()
  {
    public DiceAnchorNumReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.wrap(bytes);
      DiceAnchorNumReq req = new DiceAnchorNumReq();
      req.readFrom(stream);
      return req;
    }

    public DiceAnchorNumReq[] newArray(int size)
    {
      return new DiceAnchorNumReq[size];
    }
  };
  public int iNum;
  public UserId tId;

  public DiceAnchorNumReq()
  {
    this.tId = null;
    this.iNum = 0;
    setTId(this.tId);
    setINum(this.iNum);
  }

  public DiceAnchorNumReq(UserId userId, int num)
  {
    this.tId = null;
    this.iNum = 0;
    setTId(userId);
    setINum(num);
  }

  /**
   * Zero marks that the parcel holds no file descriptors.
   */
  public int describeContents()
  {
    return 0;
  }

  public String className()
  {
    return "Show.DiceAnchorNumReq";
  }

  public Object clone()
  {
    Object result;
    try
    {
      Object cloned = (DiceAnchorNumReq)super.clone();
      result = cloned;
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
    DiceAnchorNumReq req = (DiceAnchorNumReq)other;
    return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.iNum, req.iNum));
  }

  public String fullClassName()
  {
    return "com.duowan.Show.DiceAnchorNumReq";
  }

  /**
   * Combines the JceUtil hashes of tId and iNum in the same field order that equals checks, so
   * equal objects give equal hashes.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iNum) });
  }

  public int getINum()
  {
    return this.iNum;
  }

  public UserId getTId()
  {
    return this.tId;
  }

  public void readFrom(JceInputStream stream)
  {
    if (cache_tId == null)
      cache_tId = new UserId();
    // Tag 0 uses the shared UserId template. Tag 1 passes the current iNum together with the false
    // flag.
    setTId(stream.read(cache_tId, 0, false));
    setINum(stream.read(this.iNum, 1, false));
  }

  public void setINum(int iNum)
  {
    this.iNum = iNum;
  }

  public void setTId(UserId tId)
  {
    this.tId = tId;
  }

  public void writeTo(JceOutputStream stream)
  {
    // A null tId is skipped, so tag 0 may be missing from the bytes while tag 1 is always written.
    if (this.tId != null)
      stream.write(this.tId, 0);
    stream.write(this.iNum, 1);
  }

  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.tId, "tId");
    displayer.display(this.iNum, "iNum");
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
