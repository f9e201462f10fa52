/*
 * Encodes a room id, a user id, a URL and an int type as a JCE struct under tags 0 to 3. writeTo
 * writes lRoomId, lUid, sUrl (only when non-null) and iType, and readFrom decodes them in that
 * same sequence. iType is declared first but sits last on the wire, so the tag numbers in those
 * methods are what fix the layout. equals requires all four fields to match, and display prints
 * them in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportForwardEndReq extends JceStruct implements Cloneable {
  public int iType = 0;
  public long lRoomId = 0L;
  public long lUid = 0L;
  public String sUrl = "";

  /**
   * Sets each field to its own initializer value through the setters, leaving the ids and type at
   * 0 and the URL empty.
   */
  public ReportForwardEndReq() {
    setLRoomId(this.lRoomId);
    setLUid(this.lUid);
    setSUrl(this.sUrl);
    setIType(this.iType);
  }

  /**
   * Argument order is the tag order: roomId 0, uid 1, url 2, type 3.
   */
  public ReportForwardEndReq(long roomId, long uid, String url, int type) {
    setLRoomId(roomId);
    setLUid(uid);
    setSUrl(url);
    setIType(type);
  }

  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if ((obj == null) || (getClass() != obj.getClass()))
      return false;
    ReportForwardEndReq other = (ReportForwardEndReq)obj;
    return (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.lUid, other.lUid)) && (JceUtil.equals((Object)this.sUrl, (Object)other.sUrl)) && (JceUtil.equals(this.iType, other.iType));
  }

  public Object clone() {
    Object copy = null;
    try {
      copy = super.clone();
    } catch (CloneNotSupportedException e) {
      // left null when cloning fails
    }
    return copy;
  }

  public String className()
  {
    return "Show.ReportForwardEndReq";
  }

  public void display(StringBuilder builder, int indent) {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.lRoomId, "lRoomId");
    displayer.display(this.lUid, "lUid");
    displayer.display(this.sUrl, "sUrl");
    displayer.display(this.iType, "iType");
  }

  public String fullClassName() {
    return "com.duowan.Show.ReportForwardEndReq";
  }

  public int getIType() {
    return this.iType;
  }

  public long getLRoomId() {
    return this.lRoomId;
  }

  public long getLUid() {
    return this.lUid;
  }

  public String getSUrl() {
    return this.sUrl;
  }

  public int hashCode() {
    try {
      throw new Exception("Need define key first!");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  public void readFrom(JceInputStream stream) {
    setLRoomId(stream.read(this.lRoomId, 0, false));
    setLUid(stream.read(this.lUid, 1, false));
    // The URL is read with readString, which takes no default, while the numeric reads pass the
    // current value.
    setSUrl(stream.readString(2, false));
    setIType(stream.read(this.iType, 3, false));
  }

  public void setIType(int iType) {
    this.iType = iType;
  }

  public void setLRoomId(long lRoomId) {
    this.lRoomId = lRoomId;
  }

  public void setLUid(long lUid) {
    this.lUid = lUid;
  }

  public void setSUrl(String sUrl) {
    this.sUrl = sUrl;
  }

  public void writeTo(JceOutputStream stream) {
    stream.write(this.lRoomId, 0);
    stream.write(this.lUid, 1);
    // Skipping a null URL leaves a gap at tag 2, and iType is still written under tag 3
    // afterwards.
    if (this.sUrl != null) {
      stream.write(this.sUrl, 2);
    }
    stream.write(this.iType, 3);
  }
}
