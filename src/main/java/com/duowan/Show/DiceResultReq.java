/*
 * Requests dice results with three tagged Jce fields: a user identifier at tag 0, an anchor id at
 * tag 1 and an int count at tag 2. It is Parcelable because it stores the whole Jce encoding as
 * one byte array. writeToParcel encodes through writeTo, and CREATOR wraps the bytes and decodes
 * them through readFrom into a default instance. Since both routes rely on the same pair of
 * methods, the tag numbers in readFrom and writeTo must stay in step.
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

public class DiceResultReq extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Static and shared by every instance. It is created on the first readFrom and then reused as
   * the tag 0 template.
   */
  static UserId cache_tId;
  public static final Parcelable.Creator<DiceResultReq> CREATOR = new Parcelable.Creator<DiceResultReq>()
  {
    public DiceResultReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.wrap(bytes);
      DiceResultReq req = new DiceResultReq();
      req.readFrom(stream);
      return req;
    }

    public DiceResultReq[] newArray(int size)
    {
      return new DiceResultReq[size];
    }
  };
  public long lAnchorId;
  public int iNum;
  public UserId tId;

  public DiceResultReq()
  {
    this.tId = null;
    this.lAnchorId = 0L;
    this.iNum = 0;
    setTId(this.tId);
    setLAnchorId(this.lAnchorId);
    setINum(this.iNum);
  }

  /**
   * The fields are first reset to their defaults, then each argument goes through its setter. For
   * example, (id, 42L, 3) leaves lAnchorId at 42 and iNum at 3.
   */
  public DiceResultReq(UserId userId, long anchorId, int num)
  {
    this.tId = null;
    this.lAnchorId = 0L;
    this.iNum = 0;
    setTId(userId);
    setLAnchorId(anchorId);
    setINum(num);
  }

  public int describeContents()
  {
    return 0;
  }

  public String className()
  {
    return "Show.DiceResultReq";
  }

  public Object clone()
  {
    Object result;
    try
    {
      Object cloned = (DiceResultReq)super.clone();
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
    DiceResultReq req = (DiceResultReq)other;
    return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.lAnchorId, req.lAnchorId)) && (JceUtil.equals(this.iNum, req.iNum));
  }

  public String fullClassName()
  {
    return "com.duowan.Show.DiceResultReq";
  }

  public int hashCode()
  {
    // Hashes the fields in the same order that equals compares them, which keeps hashCode
    // consistent with equals.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lAnchorId), JceUtil.hashCode(this.iNum) });
  }

  public int getINum()
  {
    return this.iNum;
  }

  public long getLAnchorId()
  {
    return this.lAnchorId;
  }

  public UserId getTId()
  {
    return this.tId;
  }

  /**
   * The decoding order tId, lAnchorId, iNum mirrors writeTo. The primitive reads pass the field's
   * current value along with the false flag.
   */
  public void readFrom(JceInputStream stream)
  {
    if (cache_tId == null)
      cache_tId = new UserId();
    setTId(stream.read(cache_tId, 0, false));
    setLAnchorId(stream.read(this.lAnchorId, 1, false));
    setINum(stream.read(this.iNum, 2, false));
  }

  public void setINum(int iNum)
  {
    this.iNum = iNum;
  }

  public void setLAnchorId(long lAnchorId)
  {
    this.lAnchorId = lAnchorId;
  }

  public void setTId(UserId tId)
  {
    this.tId = tId;
  }

  public void writeTo(JceOutputStream stream)
  {
    // Only tId may be omitted. The anchor id and the count are primitives and always go into the
    // stream.
    if (this.tId != null)
      stream.write(this.tId, 0);
    stream.write(this.lAnchorId, 1);
    stream.write(this.iNum, 2);
  }

  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.tId, "tId");
    displayer.display(this.lAnchorId, "lAnchorId");
    displayer.display(this.iNum, "iNum");
  }

  /**
   * flags is ignored. The parcel receives one byte array, which createFromParcel reads back with
   * createByteArray.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
