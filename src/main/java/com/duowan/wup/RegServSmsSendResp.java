/*
 * Carries a response made of a ResponseHeader under tag 0 and a session data string under tag 1,
 * and moves it to and from the Jce tagged format. header is written unconditionally and read as
 * required; sessiondData is written only when non-null and read as optional. equals compares both
 * fields, and display prints them in tag order.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RegServSmsSendResp
  extends JceStruct
  implements Cloneable
{
  /**
   * readFrom creates this on first use, and all instances share it as the prototype for reading
   * tag 0.
   */
  static ResponseHeader cache_header;
  public ResponseHeader header = null;
  public String sessiondData = "";
  
  public RegServSmsSendResp() {}
  
  public RegServSmsSendResp(ResponseHeader header, String sessiondData)
  {
    this.header = header;this.sessiondData = sessiondData;
  }
  
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    RegServSmsSendResp other = (RegServSmsSendResp)o;
    // Two responses are equal only when both header and sessiondData match through JceUtil.equals.
    return !((!JceUtil.equals(this.header, other.header)) || (!JceUtil.equals((Object)this.sessiondData, (Object)other.sessiondData)));
  }
  
  @Override
  public int hashCode()
  {
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return 0;
  }
  
  @Override
  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e) {}
    return copy;
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    // header is written without a null check, unlike sessiondData, to match its required read in
    // readFrom.
    stream.write(this.header, 0);
    if (this.sessiondData != null) {
      stream.write(this.sessiondData, 1);
    }
  }
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    if (cache_header == null) {
      cache_header = new ResponseHeader();
    }
    this.header = stream.read(cache_header, 0, true);
    this.sessiondData = stream.readString(1, false);
  }
  
  @Override
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.header, "header");
    displayer.display(this.sessiondData, "sessiondData");
  }
}
