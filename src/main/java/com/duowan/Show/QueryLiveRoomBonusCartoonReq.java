/*
 * Holds a request made of a UserId in tag 0 and a long bonus id in tag 1, and converts it to the
 * Jce tagged binary format and back. It can also travel in an Android Parcel as a single byte
 * array. writeToParcel encodes the struct through writeTo, and CREATOR rebuilds it by wrapping
 * those bytes and calling readFrom on a new instance, so the two paths must stay symmetric with
 * the Jce tag layout. equals and hashCode cover the same two fields, so equal requests hash alike.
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

public class QueryLiveRoomBonusCartoonReq extends JceStruct
  implements Parcelable, Cloneable
{
  public UserId tId = null;
  public long lLiveRoomBonusId = 0L;

  /**
   * Runs each setter with the field's own initial value, so tId stays null and lLiveRoomBonusId
   * stays 0.
   */
  public QueryLiveRoomBonusCartoonReq()
  {
    setTId(this.tId);
    setLLiveRoomBonusId(this.lLiveRoomBonusId);
  }

  public QueryLiveRoomBonusCartoonReq(UserId tId, long lLiveRoomBonusId)
  {
    setTId(tId);

    setLLiveRoomBonusId(lLiveRoomBonusId);
  }

  public UserId getTId()
  {
    return this.tId;
  }

  public void setTId(UserId tId)
  {
    this.tId = tId;
  }

  public long getLLiveRoomBonusId()
  {
    return this.lLiveRoomBonusId;
  }

  public void setLLiveRoomBonusId(long lLiveRoomBonusId)
  {
    this.lLiveRoomBonusId = lLiveRoomBonusId;
  }

  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    QueryLiveRoomBonusCartoonReq QueryLiveRoomBonusCartoonReq = (QueryLiveRoomBonusCartoonReq)o;

    return (JceUtil.equals(this.tId, QueryLiveRoomBonusCartoonReq.tId)) && (JceUtil.equals(this.lLiveRoomBonusId, QueryLiveRoomBonusCartoonReq.lLiveRoomBonusId));
  }

  public int hashCode()
  {
    // Combines the JceUtil hash of each field in the same order that equals compares them.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lLiveRoomBonusId) });
  }

  /**
   * Shallow copy from Object.clone, so the copy shares the same UserId; returns null if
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
    // When tId is null, tag 0 is omitted and only tag 1 is written.
    if (this.tId != null) {
      _os.write(this.tId, 0);
    }
    _os.write(this.lLiveRoomBonusId, 1);
  }

  /**
   * Static prototype, created once and shared across instances, that tells the stream to decode
   * tag 0 as a UserId.
   */
  static UserId cache_tId;

  public void readFrom(JceInputStream _is)
  {
    if (cache_tId == null) {
      cache_tId = new UserId();
    }
    setTId(_is.read(cache_tId, 0, false));

    // Passes the current bonus id as the fallback used when tag 1 is absent.
    setLLiveRoomBonusId(_is.read(this.lLiveRoomBonusId, 1, false));
  }

  public void display(StringBuilder _os, int _level)
  {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.tId, "tId");
    _ds.display(this.lLiveRoomBonusId, "lLiveRoomBonusId");
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Encodes the struct with writeTo and stores the result as one byte array; the flags argument is
   * ignored.
   */
  public void writeToParcel(Parcel parcel, int i) {
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    parcel.writeByteArray(_os.toByteArray());
  }

  /**
   * Rebuilds a request from the byte array that writeToParcel stored, starting from the default
   * constructor so that any missing tag keeps its default.
   */
  public static final Parcelable.Creator<QueryLiveRoomBonusCartoonReq> CREATOR = new Parcelable.Creator<QueryLiveRoomBonusCartoonReq>() {
    public QueryLiveRoomBonusCartoonReq createFromParcel(Parcel parcel) {
      byte[] buf = parcel.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.wrap(buf);
      QueryLiveRoomBonusCartoonReq result = new QueryLiveRoomBonusCartoonReq();
      result.readFrom(_is);
      return result;
    }

    // Array factory required by Parcelable; its slots start out null.
    public QueryLiveRoomBonusCartoonReq[] newArray(int i) {
      return new QueryLiveRoomBonusCartoonReq[i];
    }
  };

  public String className()
  {
    return "Show.QueryLiveRoomBonusCartoonReq";
  }

  public String fullClassName() {
    return "com.duowan.Show.QueryLiveRoomBonusCartoonReq";
  }
}
