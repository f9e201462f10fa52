/*
 * Encodes a relation count query: a user identifier at tag 0, a long anchorId at tag 1 and an int
 * iRelation at tag 2. readFrom reads the same three tags in the same order, with cache_tId
 * supplying the struct type for tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RelationCountReq extends JceStruct
  implements Cloneable
{
  static UserId cache_tId = new UserId();
  public UserId tId = null;

  /**
   * Declared long, so Java overload resolution picks the long versions of write and read for this
   * field.
   */
  public long anchorId = 0L;

  public int iRelation = 0;

  public RelationCountReq()
  {
  }

  public RelationCountReq(UserId tId, long anchorId, int iRelation)
  {
    this.tId = tId;
    this.anchorId = anchorId;
    this.iRelation = iRelation;
  }

  public UserId getTId() {
    return this.tId;
  }

  public void setTId(UserId tId) {
    this.tId = tId;
  }

  public long getAnchorId() {
    return this.anchorId;
  }

  public void setAnchorId(long anchorId) {
    this.anchorId = anchorId;
  }

  public int getIRelation() {
    return this.iRelation;
  }

  public void setIRelation(int iRelation) {
    this.iRelation = iRelation;
  }

  public boolean equals(Object o)
  {
    if (o == null) {
      return false;
    }
    RelationCountReq t = (RelationCountReq)o;
    // Equal when tId, anchorId and iRelation all match under JceUtil.equals.
    return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.anchorId, t.anchorId)) && (JceUtil.equals(this.iRelation, t.iRelation));
  }

  public int hashCode()
  {
    try {
      throw new Exception("Need define key first!");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  public Object clone()
  {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  /**
   * tId is optional in the output, while anchorId and iRelation are always written, even when they
   * are 0.
   */
  public void writeTo(JceOutputStream _os)
  {
    if (this.tId != null) {
      _os.write(this.tId, 0);
    }
    _os.write(this.anchorId, 1);
    _os.write(this.iRelation, 2);
  }

  /**
   * Reads are optional; for an absent tag 1 or 2 the current field value is kept.
   */
  public void readFrom(JceInputStream _is)
  {
    this.tId = _is.read(cache_tId, 0, false);
    this.anchorId = _is.read(this.anchorId, 1, false);
    this.iRelation = _is.read(this.iRelation, 2, false);
  }

  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.tId, "tId");
    _ds.display(this.anchorId, "anchorId");
    _ds.display(this.iRelation, "iRelation");
  }

  public String className() {
    return "hcg.RelationCountReq";
  }

  public String fullClassName() {
    return "com.dallevex.omhcg.hcg.RelationCountReq";
  }
}
