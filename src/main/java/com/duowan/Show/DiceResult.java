/*
 * Groups an anchor id, a user's info and a list of integer dice values into one Jce struct with
 * tags 0, 1 and 2. readFrom and writeTo walk the fields in that same tag order. Two static caches,
 * shared by every instance, are built lazily on the first readFrom and handed to the stream as
 * templates for the object-typed tags. equals and hashCode both cover all three fields, and unlike
 * the other dice types here it is not Parcelable.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class DiceResult extends JceStruct
  implements Cloneable
{
  static UserInfo cache_userinfo;
  /**
   * Built once with a single Integer 0 entry. It is used only as the template argument for tag 2
   * in readFrom.
   */
  static ArrayList<Integer> cache_vDiceList;
  public long lAnchorId;
  public UserInfo userinfo;
  public ArrayList<Integer> vDiceList;

  public DiceResult()
  {
    this.lAnchorId = 0L;
    this.userinfo = null;
    this.vDiceList = null;
    setLAnchorId(this.lAnchorId);
    setUserinfo(this.userinfo);
    setVDiceList(this.vDiceList);
  }

  public DiceResult(long anchorId, UserInfo userInfo, ArrayList<Integer> diceList)
  {
    this.lAnchorId = 0L;
    this.userinfo = null;
    this.vDiceList = null;
    setLAnchorId(anchorId);
    setUserinfo(userInfo);
    setVDiceList(diceList);
  }

  public String className()
  {
    return "Show.DiceResult";
  }

  public Object clone()
  {
    Object result;
    try
    {
      result = (DiceResult)super.clone();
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
    DiceResult result = (DiceResult)other;
    // The list is compared through the Object overload of JceUtil.equals, which the casts select.
    return (JceUtil.equals(this.lAnchorId, result.lAnchorId)) && (JceUtil.equals(this.userinfo, result.userinfo)) && (JceUtil.equals((Object)this.vDiceList, (Object)result.vDiceList));
  }

  public String fullClassName()
  {
    return "com.duowan.Show.DiceResult";
  }

  public int hashCode()
  {
    // Folds the three JceUtil hashes together in the same order that equals compares the fields,
    // so equal results hash alike.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lAnchorId), JceUtil.hashCode(this.userinfo), JceUtil.hashCode(this.vDiceList) });
  }

  public long getLAnchorId()
  {
    return this.lAnchorId;
  }

  public UserInfo getUserinfo()
  {
    return this.userinfo;
  }

  public ArrayList<Integer> getVDiceList()
  {
    return this.vDiceList;
  }

  public void readFrom(JceInputStream stream)
  {
    setLAnchorId(stream.read(this.lAnchorId, 0, false));
    if (cache_userinfo == null)
      cache_userinfo = new UserInfo();
    setUserinfo(stream.read(cache_userinfo, 1, false));
    // The template list is filled before its first use, so it is never empty when passed to read.
    if (cache_vDiceList == null)
    {
      cache_vDiceList = new ArrayList();
      Integer element = Integer.valueOf(0);
      cache_vDiceList.add(element);
    }
    // The cast selects the Object overload of read, and the result is cast back to ArrayList
    // before it is stored.
    setVDiceList((ArrayList)stream.read((Object)cache_vDiceList, 2, false));
  }

  public void setLAnchorId(long lAnchorId)
  {
    this.lAnchorId = lAnchorId;
  }

  public void setUserinfo(UserInfo userinfo)
  {
    this.userinfo = userinfo;
  }

  public void setVDiceList(ArrayList<Integer> vDiceList)
  {
    this.vDiceList = vDiceList;
  }

  public void writeTo(JceOutputStream stream)
  {
    // lAnchorId is always written. userinfo and vDiceList are each left out when null, so tags 1
    // and 2 are optional in the output.
    stream.write(this.lAnchorId, 0);
    if (this.userinfo != null)
      stream.write(this.userinfo, 1);
    if (this.vDiceList != null)
      stream.write(this.vDiceList, 2);
  }

  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.lAnchorId, "lAnchorId");
    displayer.display(this.userinfo, "userinfo");
    displayer.display(this.vDiceList, "vDiceList");
  }
}
