/*
 * Returns a list of integer dice values as the single Jce field at tag 0, and crosses Android
 * parcels as the Jce-encoded byte array. writeToParcel encodes through writeTo. CREATOR decodes
 * through readFrom into an instance whose list starts null. The static list template is shared by
 * every instance and built on the first readFrom.
 */
package com.duowan.Show;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class DiceResultRsp extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * A one-element template list holding Integer 0. It is used only in readFrom, as the argument to
   * read for tag 0.
   */
  static ArrayList<Integer> cache_vDiceList;
  public static final Parcelable.Creator<DiceResultRsp> CREATOR = new Parcelable.Creator<DiceResultRsp>()
  {
    public DiceResultRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.wrap(bytes);
      DiceResultRsp rsp = new DiceResultRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public DiceResultRsp[] newArray(int size)
    {
      return new DiceResultRsp[size];
    }
  };
  public ArrayList<Integer> vDiceList;

  /**
   * The list starts as null, not empty, so callers of getVDiceList must handle null until a list
   * is set or read.
   */
  public DiceResultRsp()
  {
    this.vDiceList = null;
    setVDiceList(this.vDiceList);
  }

  public DiceResultRsp(ArrayList<Integer> diceList)
  {
    this.vDiceList = null;
    setVDiceList(diceList);
  }

  public int describeContents()
  {
    return 0;
  }

  public String className()
  {
    return "Show.DiceResultRsp";
  }

  public Object clone()
  {
    Object result;
    try
    {
      Object cloned = (DiceResultRsp)super.clone();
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
    DiceResultRsp rsp = (DiceResultRsp)other;
    // The Object overload of JceUtil.equals is used for the list comparison; the casts pick it.
    return JceUtil.equals((Object)this.vDiceList, (Object)rsp.vDiceList);
  }

  public String fullClassName()
  {
    return "com.duowan.Show.DiceResultRsp";
  }

  public int hashCode()
  {
    // Arrays.hashCode runs over a one-element array, so the result depends only on
    // JceUtil.hashCode of the list.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.vDiceList) });
  }

  public ArrayList<Integer> getVDiceList()
  {
    return this.vDiceList;
  }

  public void readFrom(JceInputStream stream)
  {
    // Built once and then reused by every later readFrom call on any instance.
    if (cache_vDiceList == null)
    {
      cache_vDiceList = new ArrayList();
      Integer element = Integer.valueOf(0);
      cache_vDiceList.add(element);
    }
    setVDiceList((ArrayList)stream.read((Object)cache_vDiceList, 0, false));
  }

  public void setVDiceList(ArrayList<Integer> vDiceList)
  {
    this.vDiceList = vDiceList;
  }

  public void writeTo(JceOutputStream stream)
  {
    // With a null list nothing is written, so the encoded struct is empty and a later readFrom
    // finds no tag 0.
    if (this.vDiceList != null)
      stream.write(this.vDiceList, 0);
  }

  public void display(StringBuilder builder, int indent)
  {
    new JceDisplayer(builder, indent).display(this.vDiceList, "vDiceList");
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // The byte array is the only parcel content, which matches the single createByteArray call in
    // CREATOR.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
