/*
 * Wraps a single int count, stored under Jce tag 0, and passes through Android parcels as the byte
 * array that writeTo produces. CREATOR rebuilds it by wrapping those bytes in a JceInputStream and
 * calling readFrom on a newly built instance.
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

public class DiceAnchorNumRsp extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<DiceAnchorNumRsp> CREATOR = new Parcelable.Creator<DiceAnchorNumRsp>()
  {
    public DiceAnchorNumRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.wrap(bytes);
      DiceAnchorNumRsp rsp = new DiceAnchorNumRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public DiceAnchorNumRsp[] newArray(int size)
    {
      return new DiceAnchorNumRsp[size];
    }
  };
  public int iNum;

  public DiceAnchorNumRsp()
  {
    // Unlike the request types, the default count is 1, so an instance created without an argument
    // starts at 1.
    this.iNum = 1;
    setINum(this.iNum);
  }

  /**
   * The field is set to 1 first and then replaced by num, so num alone decides the final value.
   * For example, new DiceAnchorNumRsp(3) holds 3.
   */
  public DiceAnchorNumRsp(int num)
  {
    this.iNum = 1;
    setINum(num);
  }

  public int describeContents()
  {
    return 0;
  }

  public String className()
  {
    return "Show.DiceAnchorNumRsp";
  }

  public Object clone()
  {
    Object result;
    try
    {
      Object cloned = (DiceAnchorNumRsp)super.clone();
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
    DiceAnchorNumRsp rsp = (DiceAnchorNumRsp)other;
    return JceUtil.equals(this.iNum, rsp.iNum);
  }

  public String fullClassName()
  {
    return "com.duowan.Show.DiceAnchorNumRsp";
  }

  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iNum) });
  }

  public int getINum()
  {
    return this.iNum;
  }

  public void readFrom(JceInputStream stream)
  {
    // Passes the current iNum as the value argument. For an instance built by CREATOR, that value
    // is the default 1.
    setINum(stream.read(this.iNum, 0, false));
  }

  public void setINum(int iNum)
  {
    this.iNum = iNum;
  }

  /**
   * iNum is a primitive, so tag 0 is always written, unlike the nullable fields of the request
   * types.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.iNum, 0);
  }

  public void display(StringBuilder builder, int indent)
  {
    new JceDisplayer(builder, indent).display(this.iNum, "iNum");
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
