/*
 * Pairs an int result code with a message string as a JCE struct. writeTo puts iRet under tag 0
 * and sMsg under tag 1, skipping tag 1 when the message is null. readFrom decodes the same two
 * tags in that order. equals compares both fields, the string through the Object overload of
 * JceUtil.equals, and display prints both by name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportCommentRsp extends JceStruct implements Cloneable {
  public int iRet = 0;
  public String sMsg = "";

  /**
   * Routes the initializer values, 0 and the empty string, through the setters, so a fresh
   * instance is left unchanged.
   */
  public ReportCommentRsp() {
    setIRet(this.iRet);
    setSMsg(this.sMsg);
  }

  public ReportCommentRsp(int ret, String msg) {
    setIRet(ret);
    setSMsg(msg);
  }

  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if ((obj == null) || (getClass() != obj.getClass()))
      return false;
    ReportCommentRsp other = (ReportCommentRsp)obj;
    return (JceUtil.equals(this.iRet, other.iRet)) && (JceUtil.equals((Object)this.sMsg, (Object)other.sMsg));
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
    return "Show.ReportCommentRsp";
  }

  public void display(StringBuilder builder, int indent) {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.iRet, "iRet");
    displayer.display(this.sMsg, "sMsg");
  }

  public String fullClassName() {
    return "com.duowan.Show.ReportCommentRsp";
  }

  public int getIRet() {
    return this.iRet;
  }

  public String getSMsg() {
    return this.sMsg;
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
    setIRet(stream.read(this.iRet, 0, false));
    // readString takes no default argument, unlike the int read above, which passes the current
    // iRet.
    setSMsg(stream.readString(1, false));
  }

  public void setIRet(int iRet) {
    this.iRet = iRet;
  }

  public void setSMsg(String sMsg) {
    this.sMsg = sMsg;
  }

  public void writeTo(JceOutputStream stream) {
    stream.write(this.iRet, 0);
    // An empty string is still written; only a null message is omitted from the stream.
    if (this.sMsg != null)
      stream.write(this.sMsg, 1);
  }
}
