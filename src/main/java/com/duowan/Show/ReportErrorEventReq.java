/*
 * Bundles six values about an error event into a JCE struct: three ints, two long ids and a
 * message. writeTo emits them in tag order, iCdn 0, lRoomId 1, lUid 2, iType 3, iCode 4 and
 * sMessage 5, and readFrom reads back the same sequence. The field declaration order differs from
 * this, so the tags in these two methods, not the declarations, define the wire layout. sMessage
 * is the only field that can be left out, when it is null. equals compares all six fields, and
 * display lists them in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportErrorEventReq extends JceStruct implements Cloneable {
  public int iCdn = 0;
  public int iCode = 0;
  public int iType = 0;
  public long lRoomId = 0L;
  public long lUid = 0L;
  public String sMessage = "";

  /**
   * Passes each field's initializer value through its setter, so every number starts at 0 and
   * sMessage starts as the empty string.
   */
  public ReportErrorEventReq() {
    setICdn(this.iCdn);
    setLRoomId(this.lRoomId);
    setLUid(this.lUid);
    setIType(this.iType);
    setICode(this.iCode);
    setSMessage(this.sMessage);
  }

  /**
   * Parameters follow tag order, so new ReportErrorEventReq(1, 100L, 200L, 3, 4, "m") stores
   * iCdn=1, lRoomId=100, lUid=200, iType=3, iCode=4 and sMessage="m".
   */
  public ReportErrorEventReq(int cdn, long roomId, long uid, int type, int code, String message)
  {
    setICdn(cdn);
    setLRoomId(roomId);
    setLUid(uid);
    setIType(type);
    setICode(code);
    setSMessage(message);
  }

  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if ((obj == null) || (getClass() != obj.getClass()))
      return false;
    ReportErrorEventReq other = (ReportErrorEventReq)obj;
    // Compares the three ints and two longs by value and the message through the Object overload;
    // all six must match for equality.
    return (JceUtil.equals(this.iCdn, other.iCdn)) && (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.lUid, other.lUid)) && (JceUtil.equals(this.iType, other.iType)) && (JceUtil.equals(this.iCode, other.iCode)) && (JceUtil.equals((Object)this.sMessage, (Object)other.sMessage));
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
    return "Show.ReportErrorEventReq";
  }

  public void display(StringBuilder builder, int indent) {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.iCdn, "iCdn");
    displayer.display(this.lRoomId, "lRoomId");
    displayer.display(this.lUid, "lUid");
    displayer.display(this.iType, "iType");
    displayer.display(this.iCode, "iCode");
    displayer.display(this.sMessage, "sMessage");
  }

  public String fullClassName() {
    return "com.duowan.Show.ReportErrorEventReq";
  }

  public int getICdn() {
    return this.iCdn;
  }

  public int getICode() {
    return this.iCode;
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

  public String getSMessage() {
    return this.sMessage;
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
    // Every tag is read as optional, and each numeric read is given the current field value as its
    // default.
    setICdn(stream.read(this.iCdn, 0, false));
    setLRoomId(stream.read(this.lRoomId, 1, false));
    setLUid(stream.read(this.lUid, 2, false));
    setIType(stream.read(this.iType, 3, false));
    setICode(stream.read(this.iCode, 4, false));
    setSMessage(stream.readString(5, false));
  }

  public void setICdn(int iCdn) {
    this.iCdn = iCdn;
  }

  public void setICode(int iCode) {
    this.iCode = iCode;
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

  public void setSMessage(String sMessage) {
    this.sMessage = sMessage;
  }

  public void writeTo(JceOutputStream stream) {
    stream.write(this.iCdn, 0);
    stream.write(this.lRoomId, 1);
    stream.write(this.lUid, 2);
    stream.write(this.iType, 3);
    stream.write(this.iCode, 4);
    // A null message means tag 5 is not written, while the five numeric tags are always present.
    if (this.sMessage != null)
      stream.write(this.sMessage, 5);
  }
}
