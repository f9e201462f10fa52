/*
 * Reports the result of a request as a Jce struct with an int return code under tag 0 and an error
 * message string under tag 1. writeTo always writes the code but writes the message only when it
 * is not null. readFrom reads both tags back as optional.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class McReqResultRsp extends JceStruct implements Cloneable {

  /**
   * Written even when it is 0, so a stream from writeTo always has tag 0.
   */
  public int iRet = 0;

  public String sErrMsg = "";

  public McReqResultRsp() {
  }

  /**
   * Stores both values as given. Passing a null sErrMsg makes writeTo omit tag 1.
   */
  public McReqResultRsp(int iRet, String sErrMsg) {
    this.iRet = iRet;
    this.sErrMsg = sErrMsg;
  }

  public int getIRet() {
    return this.iRet;
  }

  public void setIRet(int iRet) {
    this.iRet = iRet;
  }

  public String getSErrMsg() {
    return this.sErrMsg;
  }

  public void setSErrMsg(String sErrMsg) {
    this.sErrMsg = sErrMsg;
  }

  public boolean equals(Object o) {
    if (null == o) {
      return false;
    }

    McReqResultRsp t = (McReqResultRsp) o;
    return (JceUtil.equals(this.iRet, t.iRet)) && (JceUtil.equals(this.sErrMsg, t.sErrMsg));
  }

  public int hashCode() {
    try {
      throw new Exception("Need define key first!");
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return 0;
  }

  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException ex) {
    }
    return o;
  }

  public void writeTo(JceOutputStream _os) {
    _os.write(this.iRet, 0);

    if (null != this.sErrMsg) {
      _os.write(this.sErrMsg, 1);
    }
  }

  /**
   * If tag 0 is absent, iRet keeps its current value, for example 0 on a fresh instance. sErrMsg
   * is read with readString, which gets no current value as a default.
   */
  public void readFrom(JceInputStream _is) {
    this.iRet = _is.read(this.iRet, 0, false);

    this.sErrMsg = _is.readString(1, false);
  }

  /**
   * Appends iRet and sErrMsg with their labels to _os at indent depth _level.
   */
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.iRet, "iRet");
    _ds.display(this.sErrMsg, "sErrMsg");
  }

  public String className() {
    return "hcg.McReqResultRsp";
  }

  public String fullClassName() {
    return "com.dallevex.omhcg.hcg.McReqResultRsp";
  }
}
