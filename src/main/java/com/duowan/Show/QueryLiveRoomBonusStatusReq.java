/*
 * Holds a request of a UserId in tag 0 and a long anchor id in tag 1, with conversion to and from
 * the Jce tagged binary format. writeTo and readFrom fix the tag numbers for each field, and the
 * Parcelable path reuses them: writeToParcel stores the writeTo bytes as one array, and CREATOR
 * wraps that array and calls readFrom on a new instance. equals and hashCode use the same two
 * fields, so equal requests hash alike. display renders both fields as text for debugging.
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

public class QueryLiveRoomBonusStatusReq extends JceStruct
  implements Parcelable, Cloneable
{
  public UserId tId = null;
  public long lAnchorId = 0L;

  /**
   * Runs each setter with the field's own initial value, leaving tId null and lAnchorId at 0.
   */
  public QueryLiveRoomBonusStatusReq()
  {
    setTId(this.tId);
    setLAnchorId(this.lAnchorId);
  }

  public QueryLiveRoomBonusStatusReq(UserId tId, long lAnchorId)
  {
    setTId(tId);

    setLAnchorId(lAnchorId);
  }

  public UserId getTId()
  {
    return this.tId;
  }

  public void setTId(UserId tId)
  {
    this.tId = tId;
  }

  public long getLAnchorId()
  {
    return this.lAnchorId;
  }

  public void setLAnchorId(long lAnchorId)
  {
    this.lAnchorId = lAnchorId;
  }

  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    QueryLiveRoomBonusStatusReq QueryLiveRoomBonusStatusReq = (QueryLiveRoomBonusStatusReq)o;

    // If both tIds are null, JceUtil.equals treats that field as matching.
    return (JceUtil.equals(this.tId, QueryLiveRoomBonusStatusReq.tId)) && (JceUtil.equals(this.lAnchorId, QueryLiveRoomBonusStatusReq.lAnchorId));
  }

  public int hashCode()
  {
    // Combines the JceUtil hashes of tId and lAnchorId in the same order that equals checks them.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lAnchorId) });
  }

  /**
   * Shallow copy from Object.clone, so the copy shares the same UserId object; returns null if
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
    // A null tId leaves tag 0 out of the stream, while tag 1 is always written, even when the
    // anchor id is 0.
    if (this.tId != null) {
      _os.write(this.tId, 0);
    }
    _os.write(this.lAnchorId, 1);
  }

  /**
   * Static prototype built on the first read and shared by all instances; it marks tag 0 as a
   * UserId struct for the stream.
   */
  static UserId cache_tId;

  public void readFrom(JceInputStream _is)
  {
    if (cache_tId == null) {
      cache_tId = new UserId();
    }
    setTId(_is.read(cache_tId, 0, false));

    // Tag 1 is optional, and the current anchor id is passed as the fallback, so a fresh instance
    // reads a missing tag as 0.
    setLAnchorId(_is.read(this.lAnchorId, 1, false));
  }

  public void display(StringBuilder _os, int _level)
  {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.tId, "tId");
    _ds.display(this.lAnchorId, "lAnchorId");
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Encodes with writeTo and writes the bytes as a single array; the flags argument is not used.
   */
  public void writeToParcel(Parcel parcel, int i) {
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    parcel.writeByteArray(_os.toByteArray());
  }

  /**
   * Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream and fills a
   * default-constructed request with readFrom.
   */
  public static final Parcelable.Creator<QueryLiveRoomBonusStatusReq> CREATOR = new Parcelable.Creator<QueryLiveRoomBonusStatusReq>() {
    public QueryLiveRoomBonusStatusReq createFromParcel(Parcel parcel) {
      byte[] buf = parcel.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.wrap(buf);
      QueryLiveRoomBonusStatusReq result = new QueryLiveRoomBonusStatusReq();
      result.readFrom(_is);
      return result;
    }

    // Array factory required by Parcelable; its slots start out null.
    public QueryLiveRoomBonusStatusReq[] newArray(int i) {
      return new QueryLiveRoomBonusStatusReq[i];
    }
  };

  public String className()
  {
    return "Show.QueryLiveRoomBonusStatusReq";
  }

  public String fullClassName() {
    return "com.duowan.Show.QueryLiveRoomBonusStatusReq";
  }
}
