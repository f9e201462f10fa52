/*
 * Holds a response of an int status in tag 0, a message string in tag 1 and a list of
 * LiveRoomBonusCartoon entries in tag 2, and converts it to and from the Jce tagged binary format.
 * The same bytes also carry the response through an Android Parcel: writeToParcel encodes with
 * writeTo, and CREATOR decodes them with readFrom into a new instance. The constructors and
 * readFrom both go through the setters. equals and hashCode use the same three fields, so equal
 * responses hash alike.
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

public class QueryLiveRoomBonusCartoonRsp extends JceStruct
  implements Parcelable, Cloneable
{
  public int iStatus = 0;
  public String sMsg = "";

  /**
   * Stays null until it is set or decoded; a null list is left out of the written output.
   */
  public ArrayList<LiveRoomBonusCartoon> vLiveRoomBonusCartoonList = null;

  /**
   * Runs each setter with the field's own initial value: status 0, an empty message and a null
   * list.
   */
  public QueryLiveRoomBonusCartoonRsp()
  {
    setIStatus(this.iStatus);
    setSMsg(this.sMsg);
    setVLiveRoomBonusCartoonList(this.vLiveRoomBonusCartoonList);
  }

  public QueryLiveRoomBonusCartoonRsp(int iStatus, String sMsg, ArrayList<LiveRoomBonusCartoon> vLiveRoomBonusCartoonList)
  {
    setIStatus(iStatus);
    setSMsg(sMsg);
    setVLiveRoomBonusCartoonList(vLiveRoomBonusCartoonList);
  }

  public int getIStatus() {
    return this.iStatus;
  }

  public void setIStatus(int iStatus) {
    this.iStatus = iStatus;
  }

  public String getSMsg() {
    return this.sMsg;
  }

  public void setSMsg(String sMsg) {
    this.sMsg = sMsg;
  }

  public ArrayList<LiveRoomBonusCartoon> getVLiveRoomBonusCartoonList() {
    return this.vLiveRoomBonusCartoonList;
  }

  public void setVLiveRoomBonusCartoonList(ArrayList<LiveRoomBonusCartoon> vLiveRoomBonusCartoonList)
  {
    this.vLiveRoomBonusCartoonList = vLiveRoomBonusCartoonList;
  }

  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    QueryLiveRoomBonusCartoonRsp QueryLiveRoomBonusCartoonRsp = (QueryLiveRoomBonusCartoonRsp)o;

    // The list is compared as a whole through JceUtil.equals, and each side is cast to Object to
    // select the object overload.
    return (JceUtil.equals(this.iStatus, QueryLiveRoomBonusCartoonRsp.iStatus)) && (JceUtil.equals((Object) this.sMsg, (Object) QueryLiveRoomBonusCartoonRsp.sMsg)) && (JceUtil.equals((Object) this.vLiveRoomBonusCartoonList, (Object) QueryLiveRoomBonusCartoonRsp.vLiveRoomBonusCartoonList));
  }

  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.vLiveRoomBonusCartoonList) });
  }

  /**
   * Shallow copy from Object.clone, so the copy shares the same list object; returns null if
   * super.clone throws.
   */
  public Object clone()
  {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  public void writeTo(JceOutputStream _os)
  {
    _os.write(this.iStatus, 0);
    // Null fields are skipped, so tags 1 and 2 appear only when sMsg and the list are set; the
    // status in tag 0 is always written.
    if (this.sMsg != null) {
      _os.write(this.sMsg, 1);
    }
    if (this.vLiveRoomBonusCartoonList != null)
      _os.write(this.vLiveRoomBonusCartoonList, 2);
  }

  /**
   * Static template shared by every instance and created on the first read; it holds one entry so
   * the stream knows to decode the list elements as LiveRoomBonusCartoon.
   */
  static ArrayList<LiveRoomBonusCartoon> cache_vLiveRoomBonusCartoonList;
  public void readFrom(JceInputStream _is) {
    setIStatus(_is.read(this.iStatus, 0, false));

    // Tag 1 is read with readString as an optional field.
    setSMsg(_is.readString(1, false));
    if (cache_vLiveRoomBonusCartoonList == null) {
      cache_vLiveRoomBonusCartoonList = new ArrayList<>();
      LiveRoomBonusCartoon cartoon = new LiveRoomBonusCartoon();
      cache_vLiveRoomBonusCartoonList.add(cartoon);
    }
    // The template is passed as an Object, and the raw ArrayList cast then turns the decoded
    // result into the list of cartoons.
    setVLiveRoomBonusCartoonList((ArrayList)_is.read((Object) cache_vLiveRoomBonusCartoonList, 2, false));
  }

  public void display(StringBuilder _os, int _level)
  {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.iStatus, "iStatus");
    _ds.display(this.sMsg, "sMsg");
    _ds.display(this.vLiveRoomBonusCartoonList, "vLiveRoomBonusCartoonList");
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Writes the Jce encoding as one byte array; the flags argument is not used.
   */
  public void writeToParcel(Parcel parcel, int i) {
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    parcel.writeByteArray(_os.toByteArray());
  }

  /**
   * Decodes the parcel's byte array into a fresh response, so any tag that is missing keeps the
   * constructor's default.
   */
  public static final Parcelable.Creator<QueryLiveRoomBonusCartoonRsp> CREATOR = new Parcelable.Creator<QueryLiveRoomBonusCartoonRsp>() {
    public QueryLiveRoomBonusCartoonRsp createFromParcel(Parcel parcel) {
      byte[] buf = parcel.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.wrap(buf);
      QueryLiveRoomBonusCartoonRsp result = new QueryLiveRoomBonusCartoonRsp();
      result.readFrom(_is);
      return result;
    }

    // Array factory required by Parcelable; its slots start out null.
    public QueryLiveRoomBonusCartoonRsp[] newArray(int i) {
      return new QueryLiveRoomBonusCartoonRsp[i];
    }
  };

  public String className()
  {
    return "Show.QueryLiveRoomBonusCartoonRsp";
  }

  public String fullClassName() {
    return "com.duowan.Show.QueryLiveRoomBonusCartoonRsp";
  }
}
