/*
 * Encodes a request made of a user identifier at JCE tag 0 and an entrance number at tag 1, with
 * readFrom mirroring the tag order of writeTo.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RecommendationReq extends JceStruct
  implements Cloneable
{
  static UserId cache_tId = new UserId();
  public UserId tId = null;

  static int cache_entrance = 0;
  /**
   * Starts at 0, the same number as RecommendationEntrance._HOME.
   */
  public int entrance = 0;

  public RecommendationReq()
  {
  }

  public RecommendationReq(UserId tId, int entrance)
  {
    this.tId = tId;
    this.entrance = entrance;
  }

  public UserId getTId() {
    return this.tId;
  }

  public void setTId(UserId tId) {
    this.tId = tId;
  }

  public int getEntrance() {
    return this.entrance;
  }

  public void setEntrance(int entrance) {
    this.entrance = entrance;
  }

  public boolean equals(Object o)
  {
    if (o == null) {
      return false;
    }
    RecommendationReq t = (RecommendationReq)o;
    // Equal only when both tId, compared through JceUtil.equals, and entrance match.
    return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.entrance, t.entrance));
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
   * tId is left out when null, while entrance is always written, so the smallest encoding holds
   * just tag 1.
   */
  public void writeTo(JceOutputStream _os)
  {
    if (this.tId != null) {
      _os.write(this.tId, 0);
    }
    _os.write(this.entrance, 1);
  }

  public void readFrom(JceInputStream _is)
  {
    // A missing tag 1 leaves entrance at its current value, because that value is the fallback
    // passed to read.
    this.tId = _is.read(cache_tId, 0, false);
    this.entrance = _is.read(this.entrance, 1, false);
  }

  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.tId, "tId");
    _ds.display(this.entrance, "entrance");
  }

  public String className() {
    return "hcg.RecommendationReq";
  }

  public String fullClassName() {
    return "com.dallevex.omhcg.hcg.RecommendationReq";
  }
}
