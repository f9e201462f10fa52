/*
 * Holds two int counters, iSubscribeToCount at JCE tag 0 and iSubscribeFromCount at tag 1, and
 * serialises them in that order. RelationCountRsp embeds one instance as its payload. Both fields
 * are primitives, so writeTo emits both tags on every call.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RelationCount extends JceStruct
  implements Cloneable
{
  public int iSubscribeToCount = 0;

  public int iSubscribeFromCount = 0;

  public RelationCount()
  {
  }

  /**
   * There is no range check, so negative counts are stored and encoded exactly as given.
   */
  public RelationCount(int iSubscribeToCount, int iSubscribeFromCount)
  {
    this.iSubscribeToCount = iSubscribeToCount;
    this.iSubscribeFromCount = iSubscribeFromCount;
  }

  public int getISubscribeToCount() {
    return this.iSubscribeToCount;
  }

  public void setISubscribeToCount(int iSubscribeToCount) {
    this.iSubscribeToCount = iSubscribeToCount;
  }

  public int getISubscribeFromCount() {
    return this.iSubscribeFromCount;
  }

  public void setISubscribeFromCount(int iSubscribeFromCount) {
    this.iSubscribeFromCount = iSubscribeFromCount;
  }

  public boolean equals(Object o)
  {
    if (o == null) {
      return false;
    }
    RelationCount t = (RelationCount)o;
    // Two instances are equal when both counters match.
    return (JceUtil.equals(this.iSubscribeToCount, t.iSubscribeToCount)) && (JceUtil.equals(this.iSubscribeFromCount, t.iSubscribeFromCount));
  }

  /**
   * Each call prints the stack trace of an exception it throws itself, then returns 0.
   */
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
    _os.write(this.iSubscribeToCount, 0);
    _os.write(this.iSubscribeFromCount, 1);
  }

  /**
   * With required=false, an absent tag keeps the counter's current value; on a freshly built
   * instance that value is 0.
   */
  public void readFrom(JceInputStream _is)
  {
    this.iSubscribeToCount = _is.read(this.iSubscribeToCount, 0, false);
    this.iSubscribeFromCount = _is.read(this.iSubscribeFromCount, 1, false);
  }

  /**
   * Lists the counters by name in tag order, at the nesting depth given by _level.
   */
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.iSubscribeToCount, "iSubscribeToCount");
    _ds.display(this.iSubscribeFromCount, "iSubscribeFromCount");
  }

  public String className() {
    return "hcg.RelationCount";
  }

  public String fullClassName() {
    return "com.dallevex.omhcg.hcg.RelationCount";
  }
}
