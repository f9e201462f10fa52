/*
 * Encodes a room id, a user id, an int result code and a URL as a JCE struct under tags 0 to 3.
 * writeTo always emits lRoomId, lUid and iRet, then writes sUrl last only when it is non-null.
 * readFrom reads the same tags back in the same order. iRet and sUrl are declared before the ids,
 * but the tags in the two wire methods fix the layout. equals needs all four fields equal, and
 * display prints them in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportForwardStartReq extends JceStruct implements Cloneable {
  public int iRet = 0;
  public long lRoomId = 0L;
  public long lUid = 0L;
  public String sUrl = "";

  /**
   * Re-applies the initializer values through the setters, leaving the numbers at 0 and the URL
   * empty.
   */
  public ReportForwardStartReq() {
    setLRoomId(this.lRoomId);
    setLUid(this.lUid);
    setIRet(this.iRet);
    setSUrl(this.sUrl);
  }

  /**
   * Parameters map to tags in order: roomId 0, uid 1, ret 2, url 3.
   */
  public ReportForwardStartReq(long roomId, long uid, int ret, String url) {
    setLRoomId(roomId);
    setLUid(uid);
    setIRet(ret);
    setSUrl(url);
  }

  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if ((obj == null) || (getClass() != obj.getClass()))
      return false;
    ReportForwardStartReq other = (ReportForwardStartReq)obj;
    return (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.lUid, other.lUid)) && (JceUtil.equals(this.iRet, other.iRet)) && (JceUtil.equals((Object)this.sUrl, (Object)other.sUrl));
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
    return "Show.ReportForwardStartReq";
  }

  public void display(StringBuilder builder, int indent) {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.lRoomId, "lRoomId");
    displayer.display(this.lUid, "lUid");
    displayer.display(this.iRet, "iRet");
    displayer.display(this.sUrl, "sUrl");
  }

  public String fullClassName() {
    return "com.duowan.Show.ReportForwardStartReq";
  }

  public int getIRet() {
    return this.iRet;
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
    // Numeric tags are read as optional, each with the current field value as its default.
    setIRet(stream.read(this.iRet, 2, false));
    setSUrl(stream.readString(3, false));
  }

  public void setIRet(int iRet) {
    this.iRet = iRet;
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
    stream.write(this.iRet, 2);
    // A null URL omits tag 3, so the written struct ends after iRet.
    if (this.sUrl != null)
      stream.write(this.sUrl, 3);
  }
}
