/*
 * Carries a UserId struct plus two long ids, lComId and lMomId, as a JCE struct. writeTo emits tId
 * under tag 0 only when it is non-null, then lComId and lMomId under tags 1 and 2. readFrom
 * decodes the same tags, using a static UserId instance as the template for tag 0. equals compares
 * all three fields, and display prints them by name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportCommentReq extends JceStruct implements Cloneable {
  /**
   * Created lazily on the first readFrom and then shared by every instance of the class. It is
   * handed to stream.read to supply the struct type for tag 0.
   */
  static UserId cacheTId;
  public UserId tId = null;
  public long lComId = 0L;
  public long lMomId = 0L;

  public ReportCommentReq()
  {
    setTId(this.tId);
    setLComId(this.lComId);
    setLMomId(this.lMomId);
  }

  public ReportCommentReq(UserId id, long comId, long momId) {
    setTId(id);
    setLComId(comId);
    setLMomId(momId);
  }

  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if ((obj == null) || (getClass() != obj.getClass()))
      return false;
    ReportCommentReq other = (ReportCommentReq)obj;
    return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.lComId, other.lComId)) && (JceUtil.equals(this.lMomId, other.lMomId));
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
    return "Show.ReportCommentReq";
  }

  public void display(StringBuilder builder, int indent) {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.tId, "tId");
    displayer.display(this.lComId, "lComId");
    displayer.display(this.lMomId, "lMomId");
  }

  public String fullClassName() {
    return "com.duowan.Show.ReportCommentReq";
  }

  public long getLComId() {
    return this.lComId;
  }

  public long getLMomId() {
    return this.lMomId;
  }

  public UserId getTId() {
    return this.tId;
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
    // Because of the null check, only the first call allocates; later reads reuse the same
    // template object.
    if (cacheTId == null) {
      cacheTId = new UserId();
    }
    // The value returned by the read is what setTId stores, not cacheTId itself.
    setTId(stream.read(cacheTId, 0, false));
    setLComId(stream.read(this.lComId, 1, false));
    setLMomId(stream.read(this.lMomId, 2, false));
  }

  public void setLComId(long lComId) {
    this.lComId = lComId;
  }

  public void setLMomId(long lMomId) {
    this.lMomId = lMomId;
  }

  public void setTId(UserId tId) {
    this.tId = tId;
  }

  public void writeTo(JceOutputStream stream) {
    // A null tId is left out of the stream entirely, so the receiver sees tag 0 as absent; the two
    // longs are always written.
    if (this.tId != null) {
      stream.write(this.tId, 0);
    }
    stream.write(this.lComId, 1);
    stream.write(this.lMomId, 2);
  }
}
