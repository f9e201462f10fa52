/*
 * Holds a room id and a user id as a JCE struct and carries them over the wire. writeTo puts
 * lRoomId under tag 0 and lUid under tag 1, and readFrom reads the same tags back in the same
 * order. The tag numbers in both methods must therefore stay in step with each other and with the
 * peer. equals compares both ids by value, and display prints them by name for debugging.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportChannelCloseReq extends JceStruct implements Cloneable {
  public long lRoomId = 0L;
  public long lUid = 0L;

  /**
   * Assigns each field its own initializer value through the setters, so a new instance starts
   * with both ids at 0.
   */
  public ReportChannelCloseReq() {
    setLRoomId(this.lRoomId);
    setLUid(this.lUid);
  }

  public ReportChannelCloseReq(long roomId, long uid) {
    setLRoomId(roomId);
    setLUid(uid);
  }

  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if ((obj == null) || (getClass() != obj.getClass()))
      return false;
    ReportChannelCloseReq other = (ReportChannelCloseReq)obj;
    return (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.lUid, other.lUid));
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
    return "Show.ReportChannelCloseReq";
  }

  public void display(StringBuilder builder, int indent) {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.lRoomId, "lRoomId");
    displayer.display(this.lUid, "lUid");
  }

  public String fullClassName() {
    return "com.duowan.Show.ReportChannelCloseReq";
  }

  public long getLRoomId() {
    return this.lRoomId;
  }

  public long getLUid() {
    return this.lUid;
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
    // Each read marks its tag optional and passes the current field value as its default.
    setLRoomId(stream.read(this.lRoomId, 0, false));
    setLUid(stream.read(this.lUid, 1, false));
  }

  public void setLRoomId(long lRoomId) {
    this.lRoomId = lRoomId;
  }

  public void setLUid(long lUid) {
    this.lUid = lUid;
  }

  public void writeTo(JceOutputStream stream) {
    // Fields are identified on the wire by tag number, not call order, so renumbering these tags
    // changes what the other side decodes.
    stream.write(this.lRoomId, 0);
    stream.write(this.lUid, 1);
  }
}
