/*
 * Wraps a single RelationCount as the payload at JCE tag 0 of a response, leaving the encoding of
 * the two counters to that struct.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RelationCountRsp extends JceStruct
  implements Cloneable
{
  /**
   * Sample used by readFrom to decode tag 0 as a RelationCount; it is never assigned to tCount.
   */
  static RelationCount cache_tCount = new RelationCount();
  public RelationCount tCount = null;

  public RelationCountRsp()
  {
  }

  public RelationCountRsp(RelationCount tCount)
  {
    this.tCount = tCount;
  }

  public RelationCount getTCount() {
    return this.tCount;
  }

  public void setTCount(RelationCount tCount) {
    this.tCount = tCount;
  }

  public boolean equals(Object o)
  {
    if (o == null) {
      return false;
    }
    RelationCountRsp t = (RelationCountRsp)o;
    return JceUtil.equals(this.tCount, t.tCount);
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

  public void writeTo(JceOutputStream _os)
  {
    // When tCount is null nothing is written, so the encoded response is empty.
    if (this.tCount != null)
      _os.write(this.tCount, 0);
  }

  public void readFrom(JceInputStream _is)
  {
    // Decoding tag 0 yields a RelationCount whose counters are filled by that struct's own
    // readFrom.
    this.tCount = _is.read(cache_tCount, 0, false);
  }

  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.tCount, "tCount");
  }

  public String className() {
    return "hcg.RelationCountRsp";
  }

  public String fullClassName() {
    return "com.dallevex.omhcg.hcg.RelationCountRsp";
  }
}
